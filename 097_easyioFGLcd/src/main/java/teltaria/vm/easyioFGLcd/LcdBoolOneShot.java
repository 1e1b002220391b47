/*
 * Boolean Lcd line that, when the display sends 1, forces out to triggerValue for triggerPeriod
 * milliseconds and then falls back to in. trigger arms the timeout and execute checks it on each
 * call, ending the pulse once it has passed. changed mirrors in to out only while no pulse is
 * active, so the pulse is not cut short. The packet layout matches LcdBool apart from the header.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdBoolOneShot extends line 
{
  /** text string if true */
  public Buf trueText = new Buf();

  /** text string if false */
  public Buf falseText = new Buf();

  /** restart the trigger period when triggered again */
  public byte retriggerEnabled;

  /** period to trigger output in milliseconds */
  public int triggerPeriod;

  /** triggered value - could be true/false/null */
  public byte triggerValue;

  /** input bool */
  public byte in;

  /** output bool */
  public byte out;

  /** time in milliseconds at which the trigger ends */
  public long triggerTimeout;

  /** boolean to indicate trigger-on */
  public byte triggerOn;

  public void changed(Slot slot)
  {
    super.changed(slot);
    // While a pulse is running, an input change is held back; execute copies in to out when the
    // pulse ends.
    if ((slot.name == KitConst.str10) && (triggerOn != 1)) setBool(KitConst.slotLcdBoolOneShot_out, in);
  }

  public void execute()
  {
    if (triggerOn != 0)
    {
      // The comparison is in milliseconds, using ticks divided by 1,000,000 as setTriggerPeriod
      // does. The bound is inclusive, so triggerValue holds up to and including the timeout
      // millisecond.
      if (Sys_n.ticks(Sys.context) / 1000000L <= triggerTimeout)
      {
        setBool(KitConst.slotLcdBoolOneShot_out, triggerValue);
      }
      else
      {
        setBool(KitConst.slotLcdBoolOneShot_out, in);
        triggerOn = 0;
      }
    }
  }

  public void trigger()
  {
    // Without retrigger, a second trigger during a pulse keeps the old timeout. For example, a
    // pulse started at 5000 ms with period 1000 still ends at 6000 if triggered again at 5500;
    // with retrigger it moves to 6500.
    if ((retriggerEnabled != 0) || (triggerOn != 1)) setTriggerPeriod();
    triggerOn = 1;
  }

  public void setTriggerPeriod()
  {
    triggerTimeout = (Sys_n.ticks(Sys.context) / 1000000L) + this.triggerPeriod;
  }

  public void writePacket(BufOutStream os, byte fullPacket)
  {
    // Fixed header 0x102 (0x01, 0x02), with no variant for access right.
    os.write((0x100+0x02 >> 8) & 0xFF);
    os.write((0x100+0x02 >> 0) & 0xFF);

    if (fullPacket != 0)
    {
      os.writeBytes(this.title.bytes, 0, 16);
      FGUtil.writeEmptyBytes(6, os);
      os.writeBytes(this.trueText.bytes, 0, 12);
      os.writeBytes(this.falseText.bytes, 0, 12);
      FGUtil.writeEmptyBytes(10, os);
    }

    if (this.out == 2) FGUtil.intToByte4(2, os);
    else FGUtil.intToByte4(this.out != 0 ? 1 : 0, os);
  }

  public byte editLine(int value)
  {
    // Only 1 starts a pulse; any other value returns 0 and leaves the state alone.
    if (value != 1)
    {
      return 0;
    }
    trigger();
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLcdBoolOneShot;
    this.trueText._iInit(12);
    this.trueText.copyFromStr(KitConst.str11);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str11);
    this.retriggerEnabled = (byte)0;
    this.triggerPeriod = 1000;
    this.triggerValue = (byte)1;
    this.triggerTimeout = 0L;
    this.triggerOn = (byte)0;
  }

}

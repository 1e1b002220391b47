/*
 * Float Lcd line that, when the display sends 1, outputs triggerValue for triggerPeriod
 * milliseconds and then returns to in. trigger sets the timeout and execute holds or ends the
 * pulse on each call. changed mirrors in to out only while no pulse runs, and out is sent as the
 * int produced by Sys_n.floatToBits.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdFloatOneShot extends line 
{
  /** restart the trigger period when triggered again */
  public byte retriggerEnabled;

  /** period to trigger output in millisec */
  public int triggerPeriod;

  /** value output while triggered */
  public float triggerValue;

  /** digit after point displayed */
  public short precision;

  /** unit of value */
  public Buf unit = new Buf();

  /** input float */
  public float in;

  /** output float */
  public float out;

  /** time in milliseconds at which the trigger ends */
  public long triggerTimeout;

  /** boolean to indicate trigger-on */
  public byte triggerOn;

  public void changed(Slot slot)
  {
    super.changed(slot);
    // While a pulse is running, an input change is held back; execute restores in when the pulse
    // ends.
    if ((slot.name == KitConst.str10) && (triggerOn != 1)) setFloat(KitConst.slotLcdFloatOneShot_out, in);
  }

  public void execute()
  {
    if (triggerOn != 0)
    {
      // Milliseconds are taken as ticks divided by 1,000,000, matching setTriggerPeriod. The bound
      // is inclusive, so out stays at triggerValue through the timeout millisecond itself.
      if (Sys_n.ticks(Sys.context) / 1000000L <= triggerTimeout)
      {
        setFloat(KitConst.slotLcdFloatOneShot_out, triggerValue);
      }
      else
      {
        setFloat(KitConst.slotLcdFloatOneShot_out, in);
        triggerOn = 0;
      }
    }
  }

  public void trigger()
  {
    // With the default period of 1000, a pulse triggered at 2000 ms ends at 3000. Triggering again
    // at 2400 moves the end to 3400 only if retriggerEnabled is nonzero.
    if ((retriggerEnabled != 0) || (triggerOn != 1)) setTriggerPeriod();
    triggerOn = 1;
  }

  public void setTriggerPeriod()
  {
    triggerTimeout = (Sys_n.ticks(Sys.context) / 1000000L) + this.triggerPeriod;
  }

  public void writePacket(BufOutStream os, byte fullPacket)
  {
    // Fixed header 0x302 (0x01, 0x02), whatever the access right.
    os.write((0x300+0x02 >> 8) & 0xFF);
    os.write((0x300+0x02 >> 0) & 0xFF);

    if(fullPacket != 0)
    {
      // The same 48 bytes up to and including precision as LcdFloat, then 8 filler bytes where
      // LcdFloat sends min and max.
      os.writeBytes(this.title.bytes, 0, 16);
      os.writeBytes(this.unit.bytes, 0, 6);
      FGUtil.writeEmptyBytes(24, os);
      os.write(((this.precision & 0xFFFF) >> 8) & 0xFFFF);
      os.write((this.precision >> 0) & 0xFFFF);
      FGUtil.writeEmptyBytes(8, os);
    }

    FGUtil.intToByte4(Sys_n.floatToBits(this.out, Sys.context), os);
  }

  public byte editLine(int value)
  {
    // Only 1 starts a pulse; any other value returns 0.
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
    this.type = KitConst.typeLcdFloatOneShot;
    this.retriggerEnabled = (byte)0;
    this.triggerPeriod = 1000;
    this.triggerValue = 0f;
    this.precision = 2;
    this.unit._iInit(6);
    this.in = 0f;
    this.out = 0f;
    this.triggerTimeout = 0L;
    this.triggerOn = (byte)0;
  }

}

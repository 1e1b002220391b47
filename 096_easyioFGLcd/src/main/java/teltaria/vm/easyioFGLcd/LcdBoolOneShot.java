/*
 * Boolean line that, on a client edit of 1, forces out to triggerValue for triggerPeriod
 * milliseconds and then returns it to in. trigger() arms the pulse and sets its deadline, and
 * execute() holds or releases out on each call. changed() stops in from reaching out while a pulse
 * is active, so out follows in again only once execute sees the deadline pass.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdBoolOneShot
  extends line
{

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str29 && this.triggerOn != 1)
    {
      setBool(KitConst.slotLcdBoolOneShot_out, this.in);
    }

  }

  public void execute()
  {
    if (this.triggerOn != 0)
    {
      // The comparison is inclusive. With triggerPeriod 1000 and a trigger at 5000 ms, out keeps
      // triggerValue through 6000 ms and reverts to in at the first execute after that.
      if (Sys_n.ticks(Sys.context) / 1000000L <= this.triggerTimeout)
      {
        setBool(KitConst.slotLcdBoolOneShot_out, this.triggerValue);
      }
      else
      {
        setBool(KitConst.slotLcdBoolOneShot_out, this.in);
        this.triggerOn = 0;
      }
    }
  }

  public void trigger()
  {
    // With retrigger off, a trigger during an active pulse keeps the old deadline, so repeated
    // edits cannot stretch the pulse. With retrigger on, each trigger restarts the window from
    // now.
    if (this.retriggerEnabled != 0 || this.triggerOn != 1)
    {
      setTriggerPeriod();
    }
    this.triggerOn = 1;
  }

  public void setTriggerPeriod() {
    // ticks are nanoseconds, the timeout is kept in milliseconds
    int delay = this.triggerPeriod;
    this.triggerTimeout = (Sys_n.ticks(Sys.context) / 1000000L + delay);
  }

  public void writePacket(BufOutStream bos, byte full)
  {
    bos.write(258 >> 8 & 0xFF);
    bos.write(0x102 & 0xFF);

    if (full != 0)
    {
      bos.writeBytes(this.title.bytes, 0, 16);

      FGUtil.writeEmptyBytes(6, bos);

      bos.writeBytes(this.trueText.bytes, 0, 12);
      bos.writeBytes(this.falseText.bytes, 0, 12);

      FGUtil.writeEmptyBytes(10, bos);
    }

    if (this.out == 2)
      FGUtil.intToByte4(2, bos);
    else {
      FGUtil.intToByte4((this.out != 0) ? 1 : 0, bos);
    }
  }

  /**
   * Only a value of 1 triggers; the edit value itself is never written to out.
   */
  public byte editLine(int value)
  {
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
    this.trueText.copyFromStr(KitConst.str30);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str30);
    this.retriggerEnabled = 0;
    this.triggerPeriod = 1000;
    this.triggerValue = 1;
    this.triggerTimeout = 0L;
    this.triggerOn = 0;
  }

  public byte retriggerEnabled;
  public int triggerPeriod;
  public byte triggerValue;
  public byte in;
  public byte out;
  public Buf trueText = new Buf();

  public Buf falseText = new Buf();
  public long triggerTimeout;
  public byte triggerOn;
}

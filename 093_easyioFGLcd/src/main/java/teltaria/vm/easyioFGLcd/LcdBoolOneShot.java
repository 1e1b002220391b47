/*
 * Boolean pass-through whose trigger method forces out to triggerValue for triggerPeriod
 * milliseconds. trigger sets the deadline and raises triggerOn. execute, called each cycle, holds
 * triggerValue until the deadline passes, then copies in back and clears triggerOn.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdBoolOneShot extends Component
{
  public Buf title = new Buf();
  public Buf trueText = new Buf();
  public Buf falseText = new Buf();
  public byte retriggerEnabled;
  public int triggerPeriod;
  public byte triggerValue;
  public byte in;
  public byte out;
  /**
   * Deadline in milliseconds of the tick clock; out goes back to in once the clock passes it.
   */
  public long triggerTimeout;
  public byte triggerOn;

  public void changed(Slot slot)
  {
    super.changed(slot);

    // While a trigger holds out, changes to in are not passed on; execute copies in when the hold
    // ends.
    if ((slot.name == KitConst.str11) && (this.triggerOn != 1))
      setBool(KitConst.slotLcdBoolOneShot_out, this.in);
  }

  public void execute()
  {
    if (this.triggerOn != 0)
    {
      // The test is strictly greater, so with a deadline of 6000 ms the hold still applies at 6000
      // and ends on the first execute after it.
      if (Sys_n.ticks(Sys.context) / 1000000L > this.triggerTimeout)
      {
        setBool(KitConst.slotLcdBoolOneShot_out, this.in);
        this.triggerOn = ((byte)0);
      }
      else {
        setBool(KitConst.slotLcdBoolOneShot_out, this.triggerValue);
      }

    }

  }

  public void trigger()
  {
    // With retriggerEnabled off, a trigger during an active hold keeps the old deadline instead of
    // extending it.
    if ((this.retriggerEnabled != 0) || (this.triggerOn != 1))
    {
      setTriggerPeriod();
    }

    this.triggerOn = ((byte)1);
  }

  public void setTriggerPeriod()
  {
    // ticks are in nanoseconds; the timeout is kept in milliseconds
    this.triggerTimeout = (Sys_n.ticks(Sys.context) / 1000000L + this.triggerPeriod);
  }

  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeLcdBoolOneShot;
    this.title._iInit(16);
    this.trueText._iInit(12);
    this.trueText.copyFromStr(KitConst.str12);
    this.falseText._iInit(12);
    this.falseText.copyFromStr(KitConst.str12);
    this.retriggerEnabled = ((byte)0);
    this.triggerPeriod = 1000;
    this.triggerValue = ((byte)1);
    this.triggerTimeout = 0L;
    this.triggerOn = ((byte)0);
  }
}

/*
 * Turns a rising edge on in into a timed pulse on out. changed() detects the edge and calls
 * trigger(), which toggles triggerOn; when triggerOn becomes set, trigger() stamps triggerTimeout
 * from triggerPeriod. execute() then holds out at 1 until the tick clock passes that deadline, and
 * then drops both out and triggerOn to 0. A second rising edge while the pulse is active toggles
 * triggerOn off, so out falls on the next execute.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PushButton extends Component
{
  public byte out;
  public byte in;
  public int triggerPeriod;
  public byte lastIn;
  public long triggerTimeout;
  public byte triggerOn;

  public void start()
  {
    this.lastIn = this.in;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if ((slot.name == KitConst.str8 ? 1 : 0) != 0)
    {
      // rising edge on "in"
      if ((this.lastIn ^ 1) != 0 && this.in != 0)
        trigger();

      this.lastIn = this.in;
    }
  }

  public void execute()
  {
    if (this.triggerOn != 0)
    {
      if ((Sys_n.ticks(Sys.context) > this.triggerTimeout ? 0 : 1) != 0)
        setBool(KitConst.slotPushButton_out, (byte)1);
      else
      {
        setBool(KitConst.slotPushButton_out, (byte)0);
        this.triggerOn = (byte)0;
      }
    }
    else
      setBool(KitConst.slotPushButton_out, (byte)0);
  }

  public void trigger()
  {
    this.triggerOn = (byte)(this.triggerOn ^ 1);

    if (this.triggerOn != 0)
      setTriggerPeriod();
  }

  public void setTriggerPeriod()
  {
    // triggerPeriod is in seconds, ticks are nanoseconds
    this.triggerTimeout = (Sys_n.ticks(Sys.context) + this.triggerPeriod * 1000000000L);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typePushButton;
    // The default 60-second pulse adds 60,000,000,000 ticks in setTriggerPeriod.
    this.triggerPeriod = 60;
    this.lastIn = 0;
    this.triggerTimeout = 0L;
    this.triggerOn = 0;
  }
}

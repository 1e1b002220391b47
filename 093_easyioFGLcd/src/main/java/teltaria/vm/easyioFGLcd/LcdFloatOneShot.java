/*
 * Float counterpart of the boolean one-shot. trigger holds out at triggerValue for triggerPeriod
 * milliseconds, and execute ends the hold by copying in back once the tick clock passes
 * triggerTimeout. changed forwards in only while no hold is active.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LcdFloatOneShot extends Component
{
  public Buf title = new Buf();
  public byte retriggerEnabled;
  public int triggerPeriod;
  public float triggerValue;
  public float in;
  public float out;
  public long triggerTimeout;
  public byte triggerOn;

  public void changed(Slot slot)
  {
    super.changed(slot);

    if ((slot.name == KitConst.str11) && (this.triggerOn != 1))
      setFloat(KitConst.slotLcdFloatOneShot_out, this.in);
  }

  public void execute()
  {
    if (this.triggerOn != 0)
    {
      // Example: triggerPeriod 1000 set at tick 5,000,000,000 ns gives a deadline of 6000 ms; out
      // stays at triggerValue until the clock reads more than 6000 ms.
      if (Sys_n.ticks(Sys.context) / 1000000L > this.triggerTimeout)
      {
        setFloat(KitConst.slotLcdFloatOneShot_out, this.in);
        this.triggerOn = ((byte)0);
      }
      else {
        setFloat(KitConst.slotLcdFloatOneShot_out, this.triggerValue);
      }

    }

  }

  public void trigger()
  {
    // A trigger during a hold resets the deadline only if retriggerEnabled is set; otherwise the
    // first deadline stands.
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
    super.type = KitConst.typeLcdFloatOneShot;
    this.title._iInit(16);
    this.retriggerEnabled = ((byte)0);
    this.triggerPeriod = 1000;
    this.triggerValue = 0.0F;
    this.in = 0.0F;
    this.out = 0.0F;
    this.triggerTimeout = 0L;
    this.triggerOn = ((byte)0);
  }
}

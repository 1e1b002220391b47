/*
 * Turns each rising edge of in into a toggle: the first edge starts a pulse on out lasting
 * triggerPeriod seconds, and an edge during the pulse ends it early. changed detects edges and
 * sets the deadline, while execute drives out on each cycle.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PushButton extends Component 
{

  public void start()
  {
    lastIn = in;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // lastIn is read here before it is updated below; that order keeps the edge detectable.
    if (slot.name == KitConst.str8 && lastIn == 0 && in != 0)
    {
      trigger();
    }
    if (slot.name == KitConst.str8) lastIn = in;
  }

  public void execute()
  {
    if (triggerOn != 0) {
      if (Sys_n.ticks(Sys.context) <= triggerTimeout) {
        setBool(KitConst.slotPushButton_out, (byte) 1);
      } else {
        setBool(KitConst.slotPushButton_out, (byte) 0);
        triggerOn = 0;
      }
    } else {
      setBool(KitConst.slotPushButton_out, (byte) 0);
    }
  }

  public void trigger()
  {
    triggerOn = (byte) (triggerOn != 0 ? 0 : 1);
    if (triggerOn != 0) setTriggerPeriod();
  }

  public void setTriggerPeriod()
  {
    // Converts seconds to ticks: the default 60 gives 60,000,000,000 ticks, and the long cast
    // keeps the product from overflowing an int.
    triggerTimeout = Sys_n.ticks(Sys.context) + ((long)triggerPeriod) * 1000000000;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePushButton;
    triggerPeriod = 60;
    lastIn = 0;
    triggerTimeout = 0;
    triggerOn = 0;
  }

  public byte out;
  public byte in;
  public int triggerPeriod;

  public byte lastIn;
  public long triggerTimeout;
  public byte triggerOn;
}

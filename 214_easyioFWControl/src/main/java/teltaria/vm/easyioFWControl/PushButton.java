/*
 * Turns a rising edge on in into a timed pulse on out: changed() sees the edge and calls
 * trigger(), which toggles triggerOn and, when it switches on, sets triggerTimeout. execute()
 * holds out at 1 until the ticks pass that deadline, so a second edge during the pulse ends it
 * early.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PushButton
  extends Component
{  
  public byte in;
  public byte lastIn;
  public byte out;
  
  public int triggerPeriod;
  public byte triggerOn;
  public long triggerTimeout;
  
  public void start() 
  {
    // Seeds lastIn from the current in so that the first edge test in changed() compares against
    // the value present at start.
    lastIn = in;
  }
  
  public void changed(Slot slot) 
  {
    super.changed(slot);
    if (slot.name == KitConst.str8) 
    {
      // toggle on a rising edge of in
      if (((lastIn ^ 1) != 0) && (in != 0)) 
      {
        trigger();
      }
      lastIn = in;
    }
  }
  
  public void execute()
  {
    if (triggerOn != 0)
    {
      if (Sys_n.ticks(Sys.context) <= triggerTimeout)
      {
        setBool(KitConst.slotPushButton_out, (byte) 1);
      }
      else 
      {
        setBool(KitConst.slotPushButton_out, (byte) 0);
        triggerOn = 0;
      }
    }
    else 
    {
      setBool(KitConst.slotPushButton_out, (byte) 0);
    }
  }

  public void trigger()
  {
    triggerOn = (byte) (triggerOn ^ 1);
    if (triggerOn != 0) setTriggerPeriod();
  }
  
  // triggerPeriod is in seconds, ticks are in nanoseconds
  public void setTriggerPeriod()
  {
    // Example: triggerPeriod 60 adds 60 000 000 000 ticks; the long cast keeps the product from
    // overflowing int.
    triggerTimeout = Sys_n.ticks(Sys.context) + (long)triggerPeriod * 1000000000;
  }
  
  public void _iInit() 
  {
    super._iInit(); super.type = KitConst.typePushButton;
    triggerPeriod = 60;
    lastIn = 0;
    triggerTimeout = 0;
    triggerOn = 0;
  }
}

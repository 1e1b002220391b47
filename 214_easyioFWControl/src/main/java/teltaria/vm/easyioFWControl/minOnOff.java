/*
 * Delays copying in to out so that each output state holds for a minimum time. When the slot named
 * KitConst.str13 changes, changed() sets the deadline counter from minOnTime or minOffTime,
 * depending on out. execute() copies in to out only once the ticks reach counter, and until then
 * publishes the remaining whole seconds in timer.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class minOnOff
  extends Component 
{
  public byte in;
  public byte out;
  public int minOnTime;
  public int minOffTime;
  public long counter;
  public int timer;
  public byte lastIn;
  
  public void changed(Slot slot) 
  {
    super.changed(slot);
    if (slot.name == KitConst.str13) 
    {
      // hold the new output state for the minimum on/off time
      if (out != 0) 
      {  
        counter = Sys_n.ticks(Sys.context) + ((long)minOnTime * 1000000000);    
      }
      else 
      {    
        counter = Sys_n.ticks(Sys.context) + ((long)minOffTime * 1000000000);  
      }
    }
  }
  
  public void execute() 
  {
    if (Sys_n.ticks(Sys.context) >= counter)
    {
      setBool(KitConst.slotminOnOff_out, in);
      setInt(KitConst.slotminOnOff_timer, 0);
    }
    else 
    {
      // Integer division truncates, so 6.5 seconds left reports 6.
      setInt(KitConst.slotminOnOff_timer, (int) ((counter - Sys_n.ticks(Sys.context)) / 1000000000));
    }
  }
  
  public void _iInit() 
  {
    super._iInit();  super.type = KitConst.typeminOnOff;
    timer = 0;
    minOnTime = 0;
    minOffTime = 0;
    counter = 0;
  }
}

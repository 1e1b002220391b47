/*
 * Saves and restarts the app once in has stayed set for longer than holdtime seconds. A rising
 * edge on in stamps triggerTimer and arms trigger, and any other change on that slot disarms it.
 * execute() polls the elapsed ticks and calls save() before restart().
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class restrtApp
  extends Component 
{
  public byte in;
  public int holdtime;
  public long triggerTimer;
  public byte lastIn;
  public byte trigger;
  
  public void changed(Slot slot) 
  {
    super.changed(slot);
    if (slot.name == KitConst.str8) 
    {
      // start timing on a rising edge, cancel when in drops
      if (((lastIn ^ 1) != 0) && (in != 0)) 
      {
        triggerTimer = Sys_n.ticks(Sys.context); 
        trigger = 1;
      }
      else 
      {
        trigger = 0;
      }
      // Stores in as lastIn through its slot for the next edge test.
      setBool(KitConst.slotrestrtApp_lastIn, in);
    }
  }
  
  public void execute()
  {
    if (trigger != 0)
    {
      // With the default holdtime 5, more than 5 000 000 000 ticks must pass after the edge.
      if ((Sys_n.ticks(Sys.context) - triggerTimer) > ((long)holdtime * 1000000000))
      {
        Sys.app.save();
        Sys.app.restart();
        trigger = 0;
      }
    }
  }
  
  public void _iInit() 
  {
    super._iInit();  super.type = KitConst.typerestrtApp;
    holdtime = 5;
    triggerTimer = 0;
    trigger = 0;
  }
}

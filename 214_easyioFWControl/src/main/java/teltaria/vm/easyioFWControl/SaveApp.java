/*
 * Saves the app on a fixed interval by counting second boundaries of the tick clock: each time the
 * whole-second value changes, saveCounter grows by one, and at saveFrequency * 60 counts
 * Sys.app.save() runs and the count restarts.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SaveApp
  extends Component 
{
  public int saveFrequency;  
  public long now;
  public long notEqual;
  public long current;
  public int saveCounter;
  
  public void start()
  {
    saveCounter = 0;
  }
  
  // counts elapsed seconds and saves the app every saveFrequency minutes
  public void execute()
  {
    now = Sys_n.ticks(Sys.context);
    notEqual = now / 1000000000;
    if (current != notEqual) 
    {
      current = notEqual;
      saveCounter = saveCounter + 1;
      if (saveCounter >= (saveFrequency * 60)) 
      {
        saveCounter = 0; 
        Sys.app.save();
      }
    }
  }
  
  public void _iInit() 
  {
    super._iInit();  super.type = KitConst.typeSaveApp;
    // The default 6 means a save every 360 counted seconds.
    saveFrequency = 6;
    saveCounter = 0;
  }
}

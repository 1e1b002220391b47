/*
 * Saves the running application on a timer, counting whole seconds with the same new-second check
 * as the other timed blocks. It calls Sys.app.save each time saveFrequency minutes' worth of
 * seconds has accumulated.
 */
package teltaria.vm.easyioControl;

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


  public SaveApp() {}


  public void start()
  {
    this.saveCounter = 0;
  }


  public void execute()
  {
    // count seconds; save the app every saveFrequency minutes
    this.now = Sys_n.ticks(Sys.context);
    this.notEqual = (this.now / 1000000000L);
    if (this.current != this.notEqual)
    {
      this.current = this.notEqual;
      this.saveCounter += 1;
      // With the default of 6, a save happens every 360 seconds. A saveFrequency of 0 or less
      // saves on every new second.
      if (this.saveCounter >= this.saveFrequency * 60)
      {
        // The counter is cleared before saving, so the next interval starts counting at once.
        this.saveCounter = 0;
        Sys.app.save();
      }
    }
  }


  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSaveApp;
    this.saveFrequency = 6;
    this.saveCounter = 0;
  }
}

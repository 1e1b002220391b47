/*
 * Platform service backed by native calls. start fills in the platform id and version. restart
 * asks the native layer to restart, then quits the app, while reboot only makes the native call.
 * work polls a stop code on each call and always returns 0. refreshMemory copies the native
 * free-memory figure into the memAvailable slot.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

public class fcPlatformService
  extends PlatformService
{
  public void start()
  {
    // The base start runs first, then the platform id and version are overwritten with values from
    // the native layer.
    super.start();
    ((PlatformService)this).updatePlatformId(fcPlatformService_n.getPlatformId(Sys.context));
    this.platformVer.copyFromStr(fcPlatformService_n.getPlatformVersion(Sys.context));
  }
  
  public void restart()
  {
    fcPlatformService_n.platformRestart(Sys.context);
    // The app quits only after the native restart request has returned.
    Sys.app.quit();
  }
  
  public void reboot()
  {
    fcPlatformService_n.platformReboot(Sys.context);
  }
  
  public byte work()
  {
    // the native layer reports pending quit or save requests as magic codes
    int stopCode = fcPlatformService_n.checkStop(Sys.context);
    if (stopCode == 1437226410) {
      Sys.app.quit();
    }
    if (stopCode == 287454020) {
      Sys.app.save();
    }
    return 0;
  }
  
  public void refreshMemory()
  {
    ((Component)this).setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, 
      fcPlatformService_n.getMemAvailable(Sys.context));
  }
  
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typefcPlatformService;
  }
}

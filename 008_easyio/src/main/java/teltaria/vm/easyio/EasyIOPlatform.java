package teltaria.vm.easyio;

import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

/**
 * Platform service for the EasyIO platform.
 */

public class EasyIOPlatform extends PlatformService
{
//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    super.start();
    // Calls super.start first, then records the platform id reported by the native side.
    updatePlatformId(EasyIOPlatform_n.getPlatformId(Sys.context));
  }

//////////////////////////////////////////////////////////////////////////
// Work
//////////////////////////////////////////////////////////////////////////

  public byte work()
  {
    // quit if the platform reports the stop code
    int val = EasyIOPlatform_n.checkStop(Sys.context);
    // Only this exact value counts as a stop; any other value leaves the app running.
    boolean quitted = val == 1437226410;
    if (quitted) {
      Sys.app.quit();
    }
    return 0;
  }

  public void refreshMemory()
  {
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, EasyIOPlatform_n.getMemAvailable(Sys.context));
  }

//////////////////////////////////////////////////////////////////////////
// Actions
//////////////////////////////////////////////////////////////////////////

  /**
   * Restart - ask the platform to restart, then quit the VM.
   */
  public void restart()
  {
    // The native restart request is sent before quit, while the VM is still running.
    EasyIOPlatform_n.platformRestart(Sys.context);
    Sys.app.quit();
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeEasyIOPlatform;
  }

}

/*
 * Platform service that, on start, records the platform id and fills three identity buffers from
 * native calls. It forwards restart and reboot commands to the native layer. work polls a native
 * stop check on each call and quits the app when it returns one specific value. refreshMemory
 * writes native available memory into the inherited memAvailable slot, and _iInit gives each
 * identity buffer a size of 25.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

public class EasyIOPlatform extends PlatformService
{
  public Buf macAddress = new Buf();
  public Buf serialNo = new Buf();
  public Buf hostId = new Buf();

//////////////////////////////////////////////////////////////////////////
// Component Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void start()
  {
    // The inherited start runs before the platform id and identity buffers are set.
    super.start();
    this.updatePlatformId(EasyIOPlatform_n.getPlatformId(Sys.context));
    this.hostId.copyFromStr(Lib_n.GetHostID(Sys.context));
    this.macAddress.copyFromStr(Lib_n.GetMAC(Sys.context));
    this.serialNo.copyFromStr(Lib_n.GetSerialNo(Sys.context));
  }

////////////////////////////////////////////////////////////////
// Operator Commands
////////////////////////////////////////////////////////////////
  public void restart()
  {
    EasyIOPlatform_n.platformRestart(Sys.context);
    // Once the native restart request is made, the VM app ends itself with quit.
    Sys.app.quit();
  }

  public void reboot()
  {
    EasyIOPlatform_n.platformReboot(Sys.context);
  }

////////////////////////////////////////////////////////////////
// Work
////////////////////////////////////////////////////////////////
  public byte work()
  {
    // Only this one native return value quits the app; any other result leaves it running, and
    // work returns 0 either way.
    if((EasyIOPlatform_n.checkStop(Sys.context)==1437226410)!=false)
      Sys.app.quit();
    return 0;
  }

////////////////////////////////////////////////////////////////
// Memory
////////////////////////////////////////////////////////////////
  public void refreshMemory()
  {
    // The native memory figure goes into the slot defined by the base service kit, not by this
    // kit.
    this.setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, EasyIOPlatform_n.getMemAvailable(Sys.context));
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeEasyIOPlatform;

    this.macAddress._iInit(25);
    this.serialNo._iInit(25);
    this.hostId._iInit(25);
  }

}

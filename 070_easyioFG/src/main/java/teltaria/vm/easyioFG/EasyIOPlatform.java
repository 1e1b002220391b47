/*
 * Platform service: start records the platform ID and copies host ID, MAC and serial number
 * strings from Lib_n into buffers. work polls the power-failure status and saves the app, and
 * restart and reboot forward to the native layer.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

public class EasyIOPlatform
  extends PlatformService
{


  @Override
  public void start()
  {
    super.start();

    updatePlatformId(EasyIOPlatform_n.getPlatformId(Sys.context));

    hostId.copyFromStr(Lib_n.GetHostID(Sys.context));
    macAddress.copyFromStr(Lib_n.GetMAC(Sys.context));
    serialNo.copyFromStr(Lib_n.GetSerialNo(Sys.context));
  }

  public void restart()
  {
	  // The native restart is requested first, and then the app quits.
	  EasyIOPlatform_n.platformRestart(Sys.context);
	  Sys.app.quit();
  }

  public void reboot()
  {
	  EasyIOPlatform_n.platformReboot(Sys.context);
  }

  @Override
  public byte work()
  {
    int currentStatus = EasyIOPlatform_n.checkPowerFailure(Sys.context);
    boolean isPowerLost = currentStatus == 1;
    // The save fires only when the status changes from 0 to 1; while it stays 1, PrvPwrStatus is 1
    // and no further save happens.
    boolean wasPowerLost = PrvPwrStatus == 0;
    
    if (isPowerLost && wasPowerLost)
    {
    	Sys.app.save();
    }
    // The current status is stored on every poll, whatever its value, so the next poll can detect
    // a change.
    PrvPwrStatus = currentStatus;

    return 0;
  }

  @Override
  public void refreshMemory()
  {
    long mem = EasyIOPlatform_n.getMemAvailable(Sys.context);
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, mem);
  }

  @Override
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeEasyIOPlatform;
    // Each buffer gets a size of 25 here, before start copies strings into it.
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    PrvPwrStatus = 0;
  }
public int PrvPwrStatus;
public Buf macAddress = new teltaria.vm.sys.Buf();
public Buf serialNo = new teltaria.vm.sys.Buf();
public Buf hostId = new teltaria.vm.sys.Buf();
}

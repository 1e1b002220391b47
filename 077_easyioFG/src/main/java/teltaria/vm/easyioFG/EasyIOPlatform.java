/*
 * On start, a platform service fills its identity fields from a series of CallFunc string results,
 * all routed through the shared param1. They arrive in this order: platform id, hostId,
 * macAddress, serialNo, Version. work polls CallFunc 7 on each run and remembers the last result
 * in PrvPwrStatus, so the app is saved only when that result moves from 0 to 1. restart and reboot
 * hand off to CallFunc 5 and 6, and refreshMemory publishes the long from CallFunc 8 as the
 * available memory slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

public class EasyIOPlatform extends PlatformService {

///////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////// 

  public Buf macAddress = new Buf();
  public Buf serialNo = new Buf();
  public Buf hostId = new Buf();
  public Buf Version = new Buf();

  public int PrvPwrStatus;
  public Param__Str param1 = new Param__Str();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  

///////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////// 

  public void start()
  {
    super.start();

    Lib_n.CallFunc(0, param1, Sys.context);
    updatePlatformId(param1.Out);

    Lib_n.CallFunc(3, param1, Sys.context);    
    hostId.copyFromStr(param1.Out);

    Lib_n.CallFunc(2, param1, Sys.context);    
    macAddress.copyFromStr(param1.Out);

    Lib_n.CallFunc(1, param1, Sys.context);    
    serialNo.copyFromStr(param1.Out);

    Lib_n.CallFunc(4, param1, Sys.context);    
    Version.copyFromStr(param1.Out);

  }

  public void restart()
  {
    Lib_n.CallFunc(5, null, Sys.context);
    // Only restart also quits the app; reboot returns after its call.
    Sys.app.quit();
  }

  public void reboot()
  {
    Lib_n.CallFunc(6, null, Sys.context);
  }

  public byte work()
  {
	Lib_n.CallFunc(7, param2, Sys.context);
    // save the app once when power failure is first reported
    if (param2.Out == 1 && PrvPwrStatus == 0)
    {
      Sys.app.save();
    }
    // The value is stored on every poll, so a run of 1 results saves once, and a later drop to 0
    // re-arms the save.
    PrvPwrStatus = param2.Out;

    // Returns 0 whatever power status was read.
    return 0;
  }

  public void refreshMemory()
  {
    Lib_n.CallFunc(8, param3, Sys.context);
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, param3.Out);
  }

  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typeEasyIOPlatform;
    // Each identity buffer is sized to 25.
    this.macAddress._iInit(25);
    this.serialNo._iInit(25);
    this.hostId._iInit(25);
    this.Version._iInit(25);

    this.PrvPwrStatus = 0;

    this.param1._iInit();
    this.param2._iInit();
    this.param3._iInit();

    return;
  }

}

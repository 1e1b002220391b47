/*
 * Exposes device facts and power handling for the platform service. start fills the identity
 * buffers from a sequence of native calls. work polls a power status each cycle and reboots on its
 * first change away from 0. refreshMemory publishes a native memory figure into a slot, and
 * restart and reboot hand off to native calls. Three reusable parameter holders carry every native
 * result back through their Out field.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

public class EasyIOPlatform extends PlatformService
{ 
  ////////////////////////////////////////////////////////////////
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
  ////////////////////////////////////////////////////////////////
  // Actions
  ////////////////////////////////////////////////////////////////
  
  public void start()
  {  
    super.start();
    // param1 is shared by all five calls, so each Out value must be copied out before the next
    // call overwrites it.
    Lib_n.CallFunc(0,param1,Sys.context);
    updatePlatformId(param1.Out);   
    Lib_n.CallFunc(3,param1,Sys.context);
    hostId.copyFromStr(param1.Out);
    Lib_n.CallFunc(2,param1,Sys.context);
    macAddress.copyFromStr(param1.Out);
    Lib_n.CallFunc(1,param1,Sys.context);
    serialNo.copyFromStr(param1.Out);
    Lib_n.CallFunc(4,param1,Sys.context);
    Version.copyFromStr(param1.Out);
  }
  
 /**
  * Restart kit.
  */
  public void restart()
  {
    Sys.app.quit();
    Lib_n.CallFunc(5,null,Sys.context);
  }

 /**
  * Reboot machine.
  */
  public void reboot()
  {
    Lib_n.CallFunc(6,null,Sys.context);    
  }

  // Reboots when the power status leaves 0; a status of 1 saves the app first.
   public byte work()
  {
    Lib_n.CallFunc(7,param2,Sys.context);
    // Acting only on the edge from 0 means a status that stays nonzero reboots just once: statuses
    // 0, 2, 2 give one reboot and no save.
    if(( param2.Out != 0)&&(PrvPwrStatus == 0))
    {
      if(param2.Out ==1) Sys.app.save();
      Lib_n.CallFunc(6,null,Sys.context);
    }
    PrvPwrStatus = param2.Out;
    return 0;
  }
  
  public void refreshMemory()
  {
    Lib_n.CallFunc(8,param3,Sys.context);    
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, param3.Out);
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeEasyIOPlatform;
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    Version._iInit(25);
    PrvPwrStatus = 0;
    param1._iInit();
    param2._iInit();
    param3._iInit();
  }
}

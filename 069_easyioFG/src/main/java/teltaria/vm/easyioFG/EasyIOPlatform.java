/*
 * Extends PlatformService for a device reached through Lib_n.CallFunc. start() fills the platform
 * id and four identity buffers from successive calls. work() checks a power status on each cycle
 * and can quit the app and reboot. refreshMemory() publishes the available memory to a slot. All
 * the calls share three reusable parameter objects, so each result is consumed before the next
 * call writes into the same object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;

public class EasyIOPlatform extends PlatformService {

  public void start()
  {
    super.start();
    // param1 is shared by all five calls, so each Out is handed on before the next call writes
    // param1 again; moving a call would mix up the results.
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
  
  public void restart()
  {
      // The app is told to quit before call 5 is issued.
      Sys.app.quit();
      Lib_n.CallFunc(5,null,Sys.context);
  }
  
  public void reboot()
  {
      Lib_n.CallFunc(6,null,Sys.context);
  }

  public byte work()
  {
      //check Power Fail / Power Restore
      int status=0;
      Lib_n.CallFunc(7,param2,Sys.context);
      status=param2.Out;
      // An unchanged status, 0 and 2 all do nothing. For example, with a previous status of 0, a
      // new status of 1 and autoSave 0, only call 6 is issued, which is the same call reboot()
      // makes.
      if (PrvPwrStatus!=status && status!=0 && status!=2){
          if (status==1 && autoSave==1){
              //quit
              Sys.app.quit();
              Lib_n.CallFunc(158,null,Sys.context);
          }
          Lib_n.CallFunc(6,null,Sys.context);
      }
      // The status is stored on every cycle, so a status that stays the same is acted on only
      // once, at its first appearance.
      PrvPwrStatus=status;
      return 0;
  }
  
  public void refreshMemory()  
  {
    Lib_n.CallFunc(8,param3,Sys.context);
    // The slot comes from teltaria.vm.sys.KitConst, not from this package's KitConst.
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, param3.Out);
  }

  public Buf macAddress = new Buf();
  
  public Buf serialNo = new Buf();
  
  public Buf hostId = new Buf();

  public Buf Version = new Buf();

  public byte autoSave;
  
  public int PrvPwrStatus;
  
  public static StrRef autosaveRange;
  
  public Param__Str param1 = new Param__Str();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeEasyIOPlatform;
    // Each identity buffer is given size 25 here, before start() copies into it.
    macAddress._iInit((int)25);
    serialNo._iInit((int)25);
    hostId._iInit((int)25);
    Version._iInit((int)25);
    autoSave=(byte)0;
    PrvPwrStatus=0;
    param1._iInit();
    param2._iInit();
    param3._iInit();
  }
}

/*
 * Platform service driven by native calls: start fills the platform id and four identity buffers
 * from string results, refreshMemory copies a long result into the memory-available slot, and work
 * polls an integer status each cycle. Every call goes through Lib_n.CallFunc with a numeric code
 * and either null or one of three reused parameter objects whose Out field carries the result.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class EasyIOPlatform
  extends PlatformService
{
  public static StrRef autosaveRange;
  public Buf macAddress = new Buf();
  public Buf serialNo = new Buf();
  public Buf hostId = new Buf();
  public Buf Version = new Buf();
  public byte autoSave;
  public int PrvPwrStatus;
  public Param__Str param1 = new Param__Str();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  
  public void start()
  {
    super.start();
    


    // param1 is reused by all five calls, so each Out string must be consumed before the next call
    // overwrites it.
    Lib_n.CallFunc(0, param1, Sys.context);
    updatePlatformId(param1.Out);
    

    Lib_n.CallFunc(3, param1, Sys.context);
    this.hostId.copyFromStr(param1.Out);
    

    Lib_n.CallFunc(2, param1, Sys.context);
    this.macAddress.copyFromStr(param1.Out);
    

    Lib_n.CallFunc(1, param1, Sys.context);
    this.serialNo.copyFromStr(param1.Out);
    

    Lib_n.CallFunc(4, param1, Sys.context);
    this.Version.copyFromStr(param1.Out);
  }
  
  public void restart()
  {
    Sys.app.quit();
    
    Lib_n.CallFunc(5, null, Sys.context);
  }
  
  public void reboot()
  {
    Lib_n.CallFunc(6, null, Sys.context);
  }
  
  public byte work()
  {
    Lib_n.CallFunc(7, param2, Sys.context);
    

    // power status changed to a non-zero state: optionally save, then reboot
    if ((this.PrvPwrStatus != param2.Out ? 1 : 0) != 0 && (param2.Out != 0 ? 1 : 0) != 0)
    {
      // The save path needs status 1 and autoSave exactly 1; a change from 0 to 2 skips it and
      // goes straight to code 6, the same call reboot() makes.
      if ((param2.Out == 1 ? 1 : 0) != 0 && ((this.autoSave & 0xFF) == 1 ? 1 : 0) != 0)
      {
        Sys.app.save();
        

        Sys_n.sleep(500000000L, Sys.context);
      }
      
      Lib_n.CallFunc(6, null, Sys.context);
    }
    
    // Recorded after every poll, so a status that stays at 1 triggers nothing on later polls.
    this.PrvPwrStatus = param2.Out;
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
    this.type = KitConst.typeEasyIOPlatform;
    this.macAddress._iInit(25);
    this.serialNo._iInit(25);
    this.hostId._iInit(25);
    this.Version._iInit(25);
    this.autoSave = 0;
    this.PrvPwrStatus = 0;
    this.param1._iInit();
    this.param2._iInit();
    this.param3._iInit();
  }
}

/*
 * Platform service for the easyioFT hardware. On start it pulls identity strings and a version
 * from native code through Lib_n.CallFunc, copies each into a Buf, and announces it with changed.
 * Handling the Version change sets the checkSox flag from the build number that follows the
 * version prefix. While that flag is set, execute polls native code each cycle and reopens the sox
 * port on request. param1 and param3 are reused output holders, so each native result must be
 * copied before the next call overwrites it.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sox.SoxService;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class easyioFTPlatform extends PlatformService
{
  /**
   * easyioFT hardware platform Mac address
   */
  public Buf macAddress = new Buf();
  public Buf serialNo = new Buf();
  public Buf hostId = new Buf();
  public Buf Version = new Buf();
  public int autoSaveInterval;
  public Param__Str param1 = new Param__Str();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  public Param_Strs_ param4 = new Param_Strs_();

  public static int REQ_SOX_RESTART;
  
  public byte checkSox;
  public static StrRef autosaveRange;
  public long saveTimer;

  public void start()

  {
    super.start();
    // Each call refills param1.Out, so its value is used immediately, before the next call
    // replaces it.
    Lib_n.CallFunc(0,param1, Sys.context);
    updatePlatformId(param1.Out);
    Lib_n.CallFunc(3,param1, Sys.context);
    hostId.copyFromStr(param1.Out);
    Lib_n.CallFunc(2,param1, Sys.context);
    macAddress.copyFromStr(param1.Out);
    Lib_n.CallFunc(1,param1, Sys.context);
    serialNo.copyFromStr(param1.Out);
    Lib_n.CallFunc(4,param1, Sys.context);
    Version.copyFromStr(param1.Out);
    saveTimer = Sys_n.ticks(Sys.context);
    // Changes are announced only after all four buffers are filled; the Version notification
    // triggers the checkSox evaluation in changed.
    changed(KitConst.sloteasyioFTPlatform_hostId);
    changed(KitConst.sloteasyioFTPlatform_macAddress);
    changed(KitConst.sloteasyioFTPlatform_serialNo);
    changed(KitConst.sloteasyioFTPlatform_Version);
  }
  
  /**
   * Quits the app and restarts the platform.
   */
  public void restart()

  {
    // The app quits before native call 5 is issued.
    Sys.app.quit();
    Lib_n.CallFunc(5,null, Sys.context);
  }
  /**
   * Reboots the platform.
   */
  public void reboot()
  
  {
    Lib_n.CallFunc(6,null, Sys.context);
    
  }
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot == KitConst.sloteasyioFTPlatform_Version)
    {
      StrRef curVersion = Buf_n.toStr(Version, Sys.context); 
      // When neither prefix matches, checkSox keeps its previous value (0 after _iInit), but the
      // flag is still printed below.
      if ((Str_n.startsWith(curVersion,KitConst.str0,Sys.context) != 0) || (Str_n.startsWith(curVersion,KitConst.str1,Sys.context) != 0))
      {
        int len =  Str_n.length(curVersion, Sys.context); // the version prefix is 10 characters long; the build number follows it
        // Example: "V1.0beta_p3" has length 11, the substring from index 10 is "3", parseInt gives
        // 3 and checkSox becomes 1; a build of 2 would give 0.
        if (len >= 10)
        {
            if (Str_n.parseInt(Str_n.substr(curVersion,10, (len - 10 + 1), Sys.context), Sys.context)>=3)  // sub string will give the figure after the prefix string  like 1.0beta_p3 or 1.0beta_b3
            {
              checkSox = 1;
            }
            else
            {
              checkSox = 0;
            }
        }
        else 
        {
          checkSox = 0;
        }
      }

      ((OutStream) Sys.out).print(KitConst.str2).printBool(checkSox).nl();

    }
  }
  
  public void execute()
  {
    super.execute();
    // checkSox stays 0 until a Version change qualifies, so until then execute makes no native
    // poll.
    if (checkSox != 0)
    {
      if (Lib_n.CallFunc(10,null, Sys.context) == 1)  // sox restart requested by the platform
      {
        SoxService soxService;
        soxService = ((SoxService)Sys.app.lookupService(teltaria.vm.sox.KitConst.typeSoxService));
        if (soxService != null) // Enabled sox and located Service
        {
          // The running service is stopped before the port is opened again with argument 1.
          soxService.stop();
          soxService.openPort((byte)1);
        }
      }
    }
  }
  

  public byte work()
  {
    return 0;
  }
  public void refreshMemory()
  {
    // Native call 7 writes a long into param3.Out, which is then published on the inherited
    // memAvailable slot.
    Lib_n.CallFunc(7,param3, Sys.context);
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable,param3.Out);
  }
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeeasyioFTPlatform;
    // Each identity buffer is initialized with size 25 before start copies native strings into it.
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    Version._iInit(25);
    // The default autoSaveInterval is 12; saveTimer starts at 0 and is set to the current ticks in
    // start.
    autoSaveInterval = 12;
    param1._iInit();
    param2._iInit();
    param3._iInit();
    param4._iInit();
    checkSox = 0;
    saveTimer = 0L;
  }
}

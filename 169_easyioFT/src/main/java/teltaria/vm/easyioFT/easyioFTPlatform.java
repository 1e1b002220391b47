/*
 * A platform service that reads its identity strings from native calls on start and derives
 * version numbers from the version text. Once per execute() cycle it does housekeeping: autosave,
 * backup notice, sox port reopen, model name and runtime. param1 carries strings, param2 ints and
 * param3 longs to and from Lib_n.CallFunc, and each call reuses these objects. The static
 * platVersion and buildVersion are set when the Version slot changes and are read by
 * updateModelName. Version has to be filled before that slot change for either value to be
 * meaningful.
 */
package teltaria.vm.easyioFT;

public class easyioFTPlatform extends teltaria.vm.sys.PlatformService {

  public void start()   
  {
    super.start();
    
    // platform id, host id, mac, serial number and version from the native layer
    Lib_n.CallFunc(0, param1, teltaria.vm.sys.Sys.context);
    updatePlatformId(param1.Out);
    Lib_n.CallFunc(3, param1, teltaria.vm.sys.Sys.context);
    hostId.copyFromStr(param1.Out);
    Lib_n.CallFunc(2, param1, teltaria.vm.sys.Sys.context);
    macAddress.copyFromStr(param1.Out);
    Lib_n.CallFunc(1, param1, teltaria.vm.sys.Sys.context);
    serialNo.copyFromStr(param1.Out);
    Lib_n.CallFunc(4, param1, teltaria.vm.sys.Sys.context);
    Version.copyFromStr(param1.Out);

    // Starting the autosave clock here makes the first save wait a full interval after start.
    saveTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    
    setRecoveryMode(recoveryMode);

    // Version is copied above before its change is announced. changed() parses it at that point to
    // set platVersion, buildVersion and checkSox.
    changed(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_hostId);
    changed(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_macAddress);
    changed(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_serialNo);
    changed(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_Version);
  }
  
  public void restart()   
  {
    // The app quits before native 5 is asked to restart.
    teltaria.vm.sys.Sys.app.quit();
    Lib_n.CallFunc(5, null, teltaria.vm.sys.Sys.context);
    return;
  }

  public void reboot()   
  {
    Lib_n.CallFunc(6, null, teltaria.vm.sys.Sys.context);
    return;
  }

  public void changed(teltaria.vm.sys.Slot slot)   
  {
    super.changed(slot);    
    if (slot == teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_Version)
    {
      updatePlatVersion();
      // With a build number of 3 or more, checkSox is enabled, for example b5 gives 1. Builds 0 to
      // 2 disable it.
      if (buildVersion < 3)
        checkSox = 0;
      else
        checkSox = 1;          
      teltaria.vm.sys.Sys.out.print(teltaria.vm.easyioFT.KitConst.str8).printBool(checkSox).nl();
    }
    else if (slot == teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_recoveryMode)
    {
      setRecoveryMode(recoveryMode);
    }
    
  }

  public void execute()   
  {
    super.execute();
    
    if (autoSaveInterval > 0)
    {
      // Ticks are nanoseconds and the interval is in hours. The long cast keeps the product from
      // overflowing int: an interval of 12 gives 12 × 3600 × 10^9 = 43,200,000,000,000 ns.
      if( (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - saveTimer) >= ((long)autoSaveInterval * 3600L * 1000000000L)) //hr
      {
      	teltaria.vm.sys.Sys.app.save();
      	saveTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
      }
    } 
    else 
    {
      // With autosave off, the timer keeps being reset, so turning it on later counts a full
      // interval from that moment.
      saveTimer = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);   // recycled timer
    }

    if (teltaria.vm.sys.Sys.app.lastGoodSavedNotify != 0)
    {
      triggerLastGoodBackup();
      // Clearing the flag after forwarding it means each notice triggers native 80 only once.
      teltaria.vm.sys.Sys.app.lastGoodSavedNotify = 0;
    }    
    
    if (checkSox != 0)
    {
      // native 10 reports whether the sox port has to be reopened
      if (Lib_n.CallFunc(10, null, teltaria.vm.sys.Sys.context) == 1)
      {
        teltaria.vm.sox.SoxService ss = (teltaria.vm.sox.SoxService)teltaria.vm.sys.Sys.app.lookupService(teltaria.vm.sox.KitConst.typeSoxService);
        if (ss != null)
        {
          ss.stop();
          // The sox service is stopped before its port is reopened, and only if the app has such a
          // service.
          ss.openPort((byte) 1);          
        }
      }
    }
        
    // initModel stays 1 until updateModelName finishes, so the lookup is retried every cycle while
    // no version is known.
    if (initModel != 0)
      updateModelName();    
    
    // Runs at most about every 5 seconds (5,000,000,000 ns). For example, 9,000 s since boot gives
    // 2 hours and a remainder of 1,800 s, which is 30 minutes.
    if ((teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - bootTick) > 5000000000L)
    {
      this.setInt(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_runTimeHour, (int)((teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - teltaria.vm.sys.Sys.bootTime) / 3600000000000L));
      this.setInt(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_runTimeMins, (int)((teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - teltaria.vm.sys.Sys.bootTime) % 3600000000000L / 60000000000L));
      getWifiStrength();
      bootTick = teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    }
  }

  public byte work()   
  {
    return 0;
  }

  public void refreshMemory()   
  {
    Lib_n.CallFunc(7, param3, teltaria.vm.sys.Sys.context);
    this.setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, param3.Out);
    return;
  }

  public int triggerLastGoodBackup()   
  {
    // param2 is shared with setRecoveryMode and getWifiStrength, and this value is overwritten by
    // their next call.
    param2.Out = 1;
    return Lib_n.CallFunc(80, param2, teltaria.vm.sys.Sys.context);
  }
  
  public int setRecoveryMode(int mode)   
  {
    param2.Out = mode;
    return Lib_n.CallFunc(81, param2, teltaria.vm.sys.Sys.context);
  }
  
  public void getWifiStrength()   
  {
    Lib_n.CallFunc(82, param2, teltaria.vm.sys.Sys.context);
    this.setInt(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_SignalStrength, param2.Out);
  }
  
  public void updatePlatVersion()   
  {
    // Example: "V2.1b16" starts with "V2.", giving platVersion 2. Digits are then read from the
    // character after 'b' up to the first non-digit (codes 48 to 57), giving buildVersion 16.
    teltaria.vm.StrRef vstr = teltaria.vm.sys.Buf_n.toStr(Version, teltaria.vm.sys.Sys.context);
    
    if (teltaria.vm.sys.Str_n.startsWith(vstr, teltaria.vm.easyioFT.KitConst.str9, teltaria.vm.sys.Sys.context) != 0)
      platVersion = 2;
    else
    if (teltaria.vm.sys.Str_n.startsWith(vstr, teltaria.vm.easyioFT.KitConst.str10, teltaria.vm.sys.Sys.context) != 0)
      platVersion = 1;
    else
      platVersion = 0;
    
    // build number is the run of digits following 'b'
    int dindx = teltaria.vm.sys.Str_n.indexOf(vstr, 98, 0, teltaria.vm.sys.Sys.context);
    int vpos = dindx + 1;
    buildVersion = 0;
    while (vpos < teltaria.vm.sys.Str_n.length(vstr, teltaria.vm.sys.Sys.context))
    {
      int chr = teltaria.vm.sys.Str_n.get(vstr, vpos, teltaria.vm.sys.Sys.context);
      if ((chr >= 48) && (chr <= 57))
      {
        buildVersion *= 10;
        buildVersion += (chr - 48);
        ++vpos;
      }
      else
        break;
    }    
  }
  
  public void updateModelName()   
  {
    // Leaves initModel set when nothing has been parsed yet, so execute calls this again later.
    if ((platVersion == 0) && (buildVersion == 0))
      return;
    
    // Queries the device record only for platVersion above 2, or platVersion 2 with build 16 or
    // higher. Anything else gets "-". If ftdr_get fails, modelName is left as it was, but the
    // change is still announced and initModel is still cleared.
    if (!((platVersion < 2) || ((platVersion == 2) && (buildVersion < 16))))
    {
      if (teltaria.vm.easyioFT.Lib.ftdr_get(3) == 0)
      {
        if (teltaria.vm.easyioFT.Lib.ftdrparams.s0 != null)
          modelName.copyFromStr(teltaria.vm.easyioFT.Lib.ftdrparams.s0);  
        else
          modelName.copyFromStr(teltaria.vm.easyioFT.KitConst.str11);
      }      
    }
    else
      modelName.copyFromStr(teltaria.vm.easyioFT.KitConst.str11);
    
    changed(teltaria.vm.easyioFT.KitConst.sloteasyioFTPlatform_modelName);
    initModel = 0;
  }
  
  public void _iInit()
  {
    super._iInit();
    
    ((teltaria.vm.sys.Component)this).type = teltaria.vm.easyioFT.KitConst.typeeasyioFTPlatform;
    // Buffer capacities are 25 for the identity strings and 32 for the model name.
    // autoSaveInterval defaults to 12 hours.
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    Version._iInit(25);
    autoSaveInterval = 12;
    recoveryMode = 0;
    modelName._iInit(32);
    param1._iInit();
    param2._iInit();
    param3._iInit();
    param4._iInit();
    checkSox = 0;
    initModel = 1;
    saveTimer = 0L;
    bootTick = 0L;
  }

  public static void _sInit()
  {
    // These are static, so every instance shares one parsed version.
    platVersion = 0;
    buildVersion = 0;
  }

  public teltaria.vm.sys.Buf macAddress = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf serialNo = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf hostId = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Version = new teltaria.vm.sys.Buf();
  public int autoSaveInterval;
  public int runTimeHour;
  public int runTimeMins;
  public static teltaria.vm.StrRef autosaveRange;
  public int recoveryMode;
  public static teltaria.vm.StrRef recoveryRange;
  public int SignalStrength;
  public teltaria.vm.sys.Buf modelName = new teltaria.vm.sys.Buf();
  public teltaria.vm.easyioFT.Param__Str param1 = new teltaria.vm.easyioFT.Param__Str();
  public teltaria.vm.easyioFT.Param__Int param2 = new teltaria.vm.easyioFT.Param__Int();
  public teltaria.vm.easyioFT.Param__Long param3 = new teltaria.vm.easyioFT.Param__Long();
  public teltaria.vm.easyioFT.Param_Strs_ param4 = new teltaria.vm.easyioFT.Param_Strs_();
  public byte checkSox;
  public static int REQ_SOX_RESTART;
  public static int platVersion;
  public static int buildVersion;
  public byte initModel;
  public long saveTimer;
  public long bootTick;

}

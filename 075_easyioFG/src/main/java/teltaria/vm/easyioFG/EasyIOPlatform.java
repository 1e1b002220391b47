/*
 * Runs the platform service for this device kit. start() fills the identity buffers from a series
 * of native Lib_n.CallFunc queries that all share the param1 block, then derives platform and
 * build numbers from the version text. execute() drives four tick-based timers: periodic app save,
 * the uptime slots, a one-shot recovery-mode call and the SQL startup flags. work() polls a native
 * status into param2 and either reboots or restores a backup, depending on whether that status
 * changed. Ticks count nanoseconds, as the hour constant 3,600,000,000,000 applied to
 * autoSaveInterval shows.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class EasyIOPlatform extends PlatformService
{

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public teltaria.vm.sys.Buf macAddress = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf serialNo = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf hostId = new teltaria.vm.sys.Buf();
  public teltaria.vm.sys.Buf Version = new teltaria.vm.sys.Buf();
  
  /**
   * power failure save status.
   */
  public byte powerFailureSave;
  
  /**
   * auto save interval in hours.
   */
  public int autoSaveInterval;
  
  public static StrRef autosaveRange;
  
  /**
   * recovery mode range.
   */
  public static StrRef recoveryRange;
  
  /**
   * recovery mode.
   */
  public int recoveryMode;
  
  /**
   * power Time Counter hour.
   */
  public int runTimeHour;
  
  /**
   * power Time Counter mins.
   */
  public int runTimeMins;

  public teltaria.vm.sys.Buf model = new teltaria.vm.sys.Buf();
  /**
   * Status from the previous work() call, kept so that only a change of status triggers the reboot
   * branch.
   */
  public int PrvPwrStatus;
  
  /**
   * param1 is reused for every string query in start(), so each result is copied out of param1.Out
   * before the next CallFunc overwrites it.
   */
  public Param__Str param1 = new Param__Str();
  /**
   * param2 receives the status polled by work(), param3 the value refreshMemory() publishes, and
   * param4 carries the text argument of SetRecoveryMode().
   */
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  public Param_Strs_ param4 = new Param_Strs_();
  
  
////////////////////////////////////////////////////////////////
// Platform Support
////////////////////////////////////////////////////////////////

  public static int platVersion;
  public static int buildVersion;

  public void start()
  {
    super.start();

    // call native method store in platIo
    Lib_n.CallFunc(0, param1, Sys.context);
    updatePlatformId(param1.Out);
  
    // call native method store in platIo
    Lib_n.CallFunc(3, param1, Sys.context);
    hostId.copyFromStr(param1.Out);

    // call native method store in platIo
    Lib_n.CallFunc(2, param1, Sys.context);
    macAddress.copyFromStr(param1.Out);
    
    // call native method store in platIo
    Lib_n.CallFunc(1, param1, Sys.context);
    serialNo.copyFromStr(param1.Out);
    
    // call native method store in platIo
    Lib_n.CallFunc(4, param1, Sys.context);
    Version.copyFromStr(param1.Out);
    
    Lib_n.CallFunc(351, param1, Sys.context);
    model.copyFromStr(param1.Out);
    // Must follow the copy into Version above, because the platform and build numbers are parsed
    // from that buffer.
    updatePlatBuilVersion();
    // Both timers start from this tick, so the first auto save and the delayed recovery-mode call
    // are measured from start() rather than from the zero values _iInit leaves.
    saveTimer = Sys_n.ticks(Sys.context);
    initDelayTimer = Sys_n.ticks(Sys.context);
  }

  public void restart()
  {
    Sys.app.quit();

    // prepare to restart soon as possible
    Lib_n.CallFunc(5, null, Sys.context);
  }

  public void reboot()
  {
    Lib_n.CallFunc(6, null, Sys.context);
  }

  ////////////////////////////////////////////////////////////////
// Callbacks
////////////////////////////////////////////////////////////////

  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference (==) with the KitConst constants, not by text. Changing
    // the autoSave slot while powerFailureSave is 1 restarts the save countdown, and changing
    // recoveryMode passes recoveryMode+1 to the native side.
    if(slot.name == KitConst.str0) 
    {
      if(powerFailureSave == 1)
        saveTimer = Sys_n.ticks(Sys.context);
    }
    else if(slot.name == KitConst.str1) 
    {
      SetRecoveryMode(recoveryMode + 1);
    }
  }
  
  public long saveTimer;
  //Auto Save Config File
  //if fixed time passed save the app.sab file
  public void execute()
  {
    super.execute();
    //if autoSaveInterval positive value
    if(autoSaveInterval > 0)
    {
      // With the default interval of 12 hours, the threshold is 12 × 3,600,000,000,000 =
      // 43,200,000,000,000 ticks. The long literal widens the int, so the product does not
      // overflow.
      if((Sys_n.ticks(Sys.context) - saveTimer) >= autoSaveInterval*3600000000000l)
      {
        Sys.app.save();
        saveTimer = Sys_n.ticks(Sys.context);
      }
    }
    else
    {
      // A zero or negative interval disables saving but keeps the timer current, so re-enabling it
      // waits a full interval from then instead of saving at once.
      saveTimer = Sys_n.ticks(Sys.context);
    }
    // update the uptime
    if(Sys_n.ticks(Sys.context) - bootTick > 5000000000l)
    {
      // The uptime slots refresh at most every 5 s. Example: 5,430 s since boot gives hours
      // 5430/3600 = 1 and minutes (5430 mod 3600)/60 = 30.
      setInt(KitConst.slotEasyIOPlatform_runTimeHour, (int)((Sys_n.ticks(Sys.context) - Sys.bootTime)/ 3600000000000l));
      setInt(KitConst.slotEasyIOPlatform_runTimeMins, (int)(((Sys_n.ticks(Sys.context) - Sys.bootTime) % 3600000000000l) / 60000000000l));  
      bootTick = Sys_n.ticks(Sys.context);
    }
    //set recovery mode once after the init delay
    if(checkInit != 0)
    {
      // initDelay defaults to 5,000,000,000 ticks (5 s), and clearing checkInit afterwards makes
      // this a one-shot call.
      if((Sys_n.ticks(Sys.context) - initDelayTimer) >= initDelay)
      {
        SetRecoveryMode(recoveryMode + 1);
        checkInit = 0;
      }
    }
    //check sql startup operation
    if(serviceStartup != 0)
    {
      // While the table count is positive, sqlStartup stays 1 and the delay sequence resets.
      // Otherwise two expiries of startupDelay seconds are needed: the first only sets delayFlag
      // and restarts the timer, and the second clears sqlStartup and serviceStartup, which ends
      // this check.
      if(tableStartupCount > 0)
      {
        sqlStartup = 1;
        delayFlag = 0;
      }
      else
      {
        if((Sys_n.ticks(Sys.context) - startupTimer) >= (startupDelay*1000000000l))
        { 
          if(delayFlag != 0)
          {
            sqlStartup = 0;
            serviceStartup = 0;
          }
          else
          {
            startupTimer = Sys_n.ticks(Sys.context);
            delayFlag = 1;
          }
        }
      }
    }
  }


  public byte work()
  {
    Lib_n.CallFunc(7, param2, Sys.context);

    // Acts only when the polled status differs from the previous one and is neither 0 nor 2, and
    // each such change ends in CallFunc(6), the same call reboot() makes. Status 1 with
    // powerFailureSave set first quits the app, clears lastGoodSavedNotify and issues
    // CallFunc(158).
    if((PrvPwrStatus != param2.Out) && (param2.Out != 0) && (param2.Out != 2))
    {
      //save for auto save recovery
      if((param2.Out == 1))
      {
        if(powerFailureSave == 1)
        {
          Sys.app.quit();
          Sys.app.lastGoodSavedNotify = 0;
          Lib_n.CallFunc(158, null, Sys.context);
        }
      }
      Lib_n.CallFunc(6, null, Sys.context);
    }
    else //last good backup
    {
      // Otherwise a pending lastGoodSavedNotify is consumed: LastGoodBackup() runs only when
      // recoveryMode is 1, and the flag is cleared either way.
      if(Sys.app.lastGoodSavedNotify != 0)
      {
        if(recoveryMode == 1)
        {
          LastGoodBackup();
        }
        Sys.app.lastGoodSavedNotify = 0;
      }
    }
    PrvPwrStatus = param2.Out;
    return (byte)0;
  }
  
  public void refreshMemory()
  {
    Lib_n.CallFunc(8, param3, Sys.context);
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable,  param3.Out) ;
  } 
  
  public void SetRecoveryMode(int val)
  {
    // The mode reaches the native call as decimal text, not as an int.
    param4.In1 = Sys_n.intStr(val,Sys.context);
    Lib_n.CallFunc(263, param4, Sys.context);
  }
  
  public void LastGoodBackup()
  {
    Lib_n.CallFunc(262, null, Sys.context);
  }
  
  
  public void updatePlatBuilVersion()
  {
    StrRef verR = Buf_n.toStr(Version, Sys.context);
    // initialize version
    if(Str_n.startsWith(verR, KitConst.str2,Sys.context) != 0)
    {
      platVersion = 3;
    }
    else if(Str_n.startsWith(verR, KitConst.str3,Sys.context) != 0)
    {
      platVersion = 2;
    }
    else if(Str_n.startsWith(verR, KitConst.str4,Sys.context) != 0)
    {
      platVersion = 1;
    }
    else
    {
      platVersion = 0;
    }
    // build version starts after the 'b' in the version string
    int i;
    int ret = Str_n.indexOf(verR, 'b' , 0, Sys.context);
  
    // convert ASCII to numeric
    buildVersion = 0;
    // Digits right after the first 'b' accumulate until the first non-digit. Example: "V3.2b45-x"
    // gives platVersion 3 and buildVersion 45.
    for(i=ret+1; i<Str_n.length(verR, Sys.context); ++i)
    {
      ret = (int) Str_n.get(verR, i, Sys.context);
      if (ret < '0' || ret > '9')
        break;
      buildVersion = buildVersion*10 + ret - '0';
    }
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeEasyIOPlatform;
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    Version._iInit(25);
    powerFailureSave = 0;
    // Defaults are an auto save every 12 hours, recovery mode 1, a 5 s delay before the one-shot
    // recovery call and a 10 s SQL startup delay.
    autoSaveInterval = 12;
    recoveryMode = 1;
    model._iInit(32);
    PrvPwrStatus = 0;
    param1._iInit();
    param2._iInit();
    param3._iInit();
    param4._iInit();
    saveTimer = 0L;
    checkInit = 1;
    initDelayTimer = 0L;
    initDelay = 5000000000L;
    serviceStartup = 1;
    startupDelay = 10;
    startupTimer = 0L;
    delayFlag = 0;
    bootTick = 0L;
  }

  public static void _sInit()
  {
    // Static state shared by all instances: the parsed versions and the SQL startup flags, with
    // sqlStartup starting at 1 and no startup tables counted.
    platVersion = 0;
    buildVersion = 0;
    sqlStartup = 1;
    tableStartupCount = 0;
  }
  
  // Last uptime update tick
    public long bootTick;
    
    //Initial recovery mode update
    public byte checkInit;
    /**
     * Tick from which the one-shot recovery countdown runs; start() sets it.
     */
    public long initDelayTimer;
    public long initDelay;
    
    //SQL Startup
    public static byte sqlStartup;
    /**
     * Setting serviceStartup to 0 stops the SQL startup check in execute(), and delayFlag marks
     * that the first startupDelay expiry has already passed.
     */
    public byte serviceStartup;
    public int startupDelay;
    public long startupTimer;
    public static int tableStartupCount;
    public byte delayFlag;
}

/*
 * Platform service that fills identity fields through native Lib_n.CallFunc calls at start and
 * keeps runtime figures up to date in execute. execute also triggers timed autosaves, forwards
 * last-good-save notices and restarts the Sox service when asked. The native calls share the param
 * objects: each call writes its result into a param's Out, which must be copied before the next
 * call reuses it. A change to Version recomputes checkSox, and a change to recoveryMode is passed
 * to native code.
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

/**
 * easyioFTPlatform is a component that provides limited information
 * about the operating environment it is running in and can be used
 * to the application for noticing and responding to changes or events.
 *
 * The intended use of this implementation is to perform periodic checks/updates
 * to the properties.
 */
public class easyioFTPlatform extends PlatformService
{

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////
  public Buf macAddress = new Buf ();
  public Buf serialNo = new Buf ();
  public Buf hostId = new Buf ();
  public Buf Version = new Buf ();
  public int autoSaveInterval;
  public int runTimeHour;
  public int runTimeMins;
  public int recoveryMode;

  /**
   * Reused for every string-returning native call in start; its Out is overwritten on each call.
   */
  public Param__Str param1 = new Param__Str();
  /**
   * Carries the int argument for native calls 80 and 81.
   */
  public Param__Int param2 = new Param__Int();
  /**
   * Receives the long result of native call 7 in refreshMemory.
   */
  public Param__Long param3 = new Param__Long();
  public Param_Strs_ param4 = new Param_Strs_();

  /**
   * When 1, execute asks native call 10 whether the Sox service must be restarted.
   */
  public byte checkSox;
  /**
   * Tick of the last autosave, or of the last execute while autosave is disabled.
   */
  public long saveTimer;
  /**
   * Tick of the last runtime update. Starting at 0 makes the first eligible execute update the
   * runtime at once.
   */
  public long bootTick;

  //////////////////////////////////////////////////////////////////////////
  // Component
  //////////////////////////////////////////////////////////////////////////

  public void start()
  {
    super.start();

    // The result of call 0 goes to updatePlatformId, and calls 3, 2, 1 and 4 fill hostId,
    // macAddress, serialNo and Version in turn.
    Lib_n.CallFunc(0,this.param1, Sys.context);
    this.updatePlatformId(this.param1.Out);

    Lib_n.CallFunc(3,this.param1, Sys.context);
    this.hostId.copyFromStr(this.param1.Out);

    Lib_n.CallFunc(2,this.param1, Sys.context);
    this.macAddress.copyFromStr(this.param1.Out);

    Lib_n.CallFunc(1,this.param1, Sys.context);
    this.serialNo.copyFromStr(this.param1.Out);

    Lib_n.CallFunc(4,this.param1, Sys.context);
    this.Version.copyFromStr(this.param1.Out);
    // The autosave interval is counted from start.
    this.saveTimer = Sys_n.ticks(Sys.context);
    // Passes the stored recoveryMode to native code on every start.
    this.setRecoveryMode(this.recoveryMode);

    // The changed call for Version is the one that computes checkSox.
    changed(KitConst.sloteasyioFTPlatform_hostId);
    changed(KitConst.sloteasyioFTPlatform_macAddress);
    changed(KitConst.sloteasyioFTPlatform_serialNo);
    changed(KitConst.sloteasyioFTPlatform_Version);
  }

  public void restart()
  {
    // The app is stopped before native call 5 runs.
    Sys.app.quit();
    Lib_n.CallFunc(5,null, Sys.context);
  }

  public void reboot()
  {
    Lib_n.CallFunc(6,null, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Reads the version text and folds every digit found from index 10 onward into a number.
    if (slot == KitConst.sloteasyioFTPlatform_Version)
    {
      //checkSox is set when the number formed by the digits of the version
      //string from position 10 onwards is at least 3.
      StrRef val = Buf_n.toStr(this.Version, Sys.context);

      int strLen = Str_n.length(val, Sys.context);

      // A string shorter than 10 characters gives checkSox 0. A string of exactly 10 leaves no
      // digits, so result stays 0.
      if (strLen >= 10)
      {
        val = Str_n.substr(val, 10, strLen - 10 + 1, Sys.context);

        int result = 0;

        for (int i = 0; i < Str_n.length(val, Sys.context); i++)
        {
          // Non-digit characters are skipped. For example, "1.5" after index 10 folds to 15, so
          // checkSox becomes 1, while "2" gives 0.
          int digit = Str_n.get(val, i, Sys.context) - 48;

          if ((digit >= 0) && (digit <= 9))
          {
            result = (result * 10) + digit;
          }
        }

        if (result >= 3)
        {
          this.checkSox = (byte)1;
        }
        else
        {
          this.checkSox = (byte)0;
        }
      }
      else
      {
        this.checkSox = (byte)0;
      }

      ((OutStream)Sys.out).print(KitConst.msgCheckSoxNeeded)
        .printBool(this.checkSox).nl();
    }

    else if (slot == KitConst.sloteasyioFTPlatform_recoveryMode)
    {
      // Forwards the new value to native call 81.
      this.setRecoveryMode(this.recoveryMode);
    }
  }


  public void execute()
  {
    super.execute();

    // Interval in hours. Ticks are nanoseconds, so 12 hours is 12·3600·10^9 ticks; the cast to
    // long keeps that product from overflowing an int.
    if (this.autoSaveInterval > 0)
    {
      byte saveDue = ((Sys_n.ticks(Sys.context) - this.saveTimer) >= (((long)this.autoSaveInterval) * 3600 * 1000 * 1000 * 1000) ? (byte)1 : (byte)0);

      if (saveDue != 0)
      {
        Sys.app.save();
        this.saveTimer = Sys_n.ticks(Sys.context);
      }
    }
    else
    {
      // While autosave is disabled the timer is kept current, so enabling it later starts a full
      // interval.
      this.saveTimer = Sys_n.ticks(Sys.context);
    }

    // The flag is cleared after the backup call, so each notice triggers exactly one call.
    if (Sys.app.lastGoodSavedNotify != 0)
    {
      this.triggerLastGoodBackup();
      Sys.app.lastGoodSavedNotify = 0;
    }

    // native call 10 is made only while checkSox is 1, and the restart runs when it returns 1.
    if ((this.checkSox != 0) && (Lib_n.CallFunc(10,null, Sys.context) == 1))
    {
      SoxService soxService = (SoxService)(Object)(Sys.app.lookupService(teltaria.vm.sox.KitConst.typeSoxService));

      if (soxService != null)
      {
        soxService.stop();
        // Reopens the Sox port right after stopping the service.
        soxService.openPort((byte)1);
      }
    }

    //run runtime monitoring for run time hours and minutes
    byte Min5DLY = ((((Sys_n.ticks(Sys.context) - this.bootTick) > 5L * 1000 * 1000 * 1000) ? (byte)1: (byte)0));

    // Runs once more than 5·10^9 ticks, five seconds, have passed since bootTick. Hours and
    // minutes are both taken from the uptime since Sys.bootTime; for example, 7500 s gives hour 2
    // and minute 5.
    if (Min5DLY != 0)
    {
      ((Component)this).setInt(KitConst.sloteasyioFTPlatform_runTimeHour, (int)((Sys_n.ticks(Sys.context) - Sys.bootTime) / (3600L * 1000 * 1000 * 1000)));
      ((Component)this).setInt(KitConst.sloteasyioFTPlatform_runTimeMins, (int)(((Sys_n.ticks(Sys.context) - Sys.bootTime) % (3600L * 1000 * 1000 * 1000)) / (60L * 1000 * 1000 * 1000)));
      // Resetting bootTick spaces the runtime updates five seconds apart.
      this.bootTick = Sys_n.ticks(Sys.context);
    }
  }

  public byte work() {
    return (byte)0;
  }

  public void refreshMemory()
  {
   // The long result of call 7 is written to the memAvailable slot.
   Lib_n.CallFunc(7,this.param3, Sys.context);
    ((Component)this).setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, this.param3.Out);
  }

  public int triggerLastGoodBackup()
  {
    // Sends the value 1 to native call 80 and returns that call's result.
    this.param2.Out = 1;
    return Lib_n.CallFunc(80,this.param2, Sys.context);
  }

  public int setRecoveryMode(int recoveryMode)
  {
    // Sends the mode value to native call 81 and returns that call's result.
    this.param2.Out = recoveryMode;
    return Lib_n.CallFunc(81,this.param2, Sys.context);
  }

  //////////////////////////////////////////////////////////////////////////
  // easyioFTPlatform
  //////////////////////////////////////////////////////////////////////////
  public static StrRef autosaveRange;
  public static StrRef recoveryRange;
  public static int REQ_SOX_RESTART;

  public void _iInit()
  {
    super._iInit();

    ((Component)this).type = KitConst.typeeasyioFTPlatform;
    this.macAddress._iInit (25);
    this.serialNo._iInit (25);
    this.hostId._iInit (25);
    this.Version._iInit (25);
    // Default autosave interval of 12 hours; a value of 0 or less disables autosave in execute.
    this.autoSaveInterval = 12;
    this.recoveryMode = 0;

    this.param1._iInit();
    this.param2._iInit();
    this.param3._iInit();
    this.param4._iInit();

    this.checkSox = (byte)0;
    this.saveTimer = (long)0;
    this.bootTick = (long)0;
  }
}

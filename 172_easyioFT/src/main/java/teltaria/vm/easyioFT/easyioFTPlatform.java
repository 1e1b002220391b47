/*
 * Platform service that fills its identity buffers from numbered native calls through
 * Lib_n.CallFunc and keeps several device settings in step with the native layer. A change to the
 * Version slot parses platform and build numbers into static fields. Those fields decide whether
 * the sox port is watched and, later, what model name is shown. Each execute call handles timed
 * auto-save, forwards last-good-save notices, reopens the sox port when the native layer asks,
 * names the model once, and periodically refreshes run time and signal strength. param1, param2
 * and param3 are shared holders that carry native inputs and outputs between these calls.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sox.SoxService;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class easyioFTPlatform
  extends PlatformService
{

///////////////////////////////////////////////////////////////////////////
// easyioFTPlatform
///////////////////////////////////////////////////////////////////////////

  public Buf macAddress = new Buf();
  public Buf serialNo = new Buf();
  public Buf hostId = new Buf();
  public Buf Version = new Buf();
  /**
   * Hours between automatic saves; 0 turns auto-save off, and _iInit sets 12.
   */
  public int autoSaveInterval = 0;
  public int runTimeHour;
  public int runTimeMins;
  public static StrRef autosaveRange;
  public int recoveryMode = 0;
  public static StrRef recoveryRange;
  public int SignalStrength;
  public Buf model = new Buf();
  /**
   * Reused native parameter blocks: param1 returns strings, param2 carries ints both in and out,
   * param3 returns a long.
   */
  public Param__Str param1 = new Param__Str();
  public Param__Int param2 = new Param__Int();
  public Param__Long param3 = new Param__Long();
  public Param_Strs_ param4 = new Param_Strs_();
  /**
   * Set to 1 for build 3 or later when Version changes; while it is set, execute polls native code
   * 10.
   */
  public byte checkSox = 0;
  public static int REQ_SOX_RESTART;
  /**
   * Static, so shared by every instance; _sInit resets both version fields.
   */
  public static int platVersion = 0;
  public static int buildVersion = 0;
  /**
   * Stays 1 until updateModelName sees a known version, so execute keeps retrying the model name.
   */
  public byte initModel = 1;
  public long saveTimer = 0;
  public long bootTick = 0;

@Override

  public void start()
  {
    // Base start runs first, then the native lookups.
    super.start();

    // Codes 0, 3, 2, 1 and 4 fill param1.Out for the platform id, host id, MAC, serial and
    // version; every result is copied out before the next call reuses param1.
    Lib_n.CallFunc(0, param1, Sys.context);
    this.updatePlatformId(param1.Out);

    Lib_n.CallFunc(3, param1, Sys.context);
    this.hostId.copyFromStr(param1.Out);

    Lib_n.CallFunc(2, param1, Sys.context);
    this.macAddress.copyFromStr(param1.Out);

    Lib_n.CallFunc(1, param1, Sys.context);
    this.serialNo.copyFromStr(param1.Out);

    Lib_n.CallFunc(4, param1, Sys.context);
    this.Version.copyFromStr(param1.Out);

    // Starts the auto-save window at startup.
    saveTimer = Sys_n.ticks(Sys.context);

    this.setRecoveryMode(this.recoveryMode);

    // Announcing Version here runs changed, which parses the version and sets checkSox.
    this.changed(KitConst.sloteasyioFTPlatform_hostId);
    this.changed(KitConst.sloteasyioFTPlatform_macAddress);
    this.changed(KitConst.sloteasyioFTPlatform_serialNo);
    this.changed(KitConst.sloteasyioFTPlatform_Version);
  }


  
///////////////////////////////////////////////////////////////////////////
// easyioFTPlatform -> KitConst.sloteasyioFTPlatform_restart::
///////////////////////////////////////////////////////////////////////////

@Override

  public void restart()
  {
    // quit the app, then ask the native layer to restart it
    Sys.app.quit();
    Lib_n.CallFunc(5, null, Sys.context);
  }




///////////////////////////////////////////////////////////////////////////
// easyioFTPlatform -> KitConst.sloteasyioFTPlatform_reboot::
///////////////////////////////////////////////////////////////////////////

@Override

  public void reboot()
  {
    Lib_n.CallFunc(6, null, Sys.context);
  }






  
///////////////////////////////////////////////////////////////////////////
// easyioFTPlatform -> Slot changed
///////////////////////////////////////////////////////////////////////////

@Override

  public void changed(Slot slot)
  {
    // Base handling runs before the local checks.
    super.changed(slot);

    boolean b = slot == KitConst.sloteasyioFTPlatform_Version;
    if (b) {
      updatePlatVersion();

      // For example, build 16 sets checkSox to 1 and build 2 sets it to 0.
      if (buildVersion >= 3) checkSox = 1;
      else checkSox = 0;

      Sys.out.print(KitConst.str8).printBool(checkSox).nl();

      return;
    }

    b = (slot == KitConst.sloteasyioFTPlatform_recoveryMode);
    if (b) {
      // Each change of the slot is pushed to the native layer.
      this.setRecoveryMode(this.recoveryMode);
    }
  }

@Override

  public byte work()
  {
    return 0;
  }

@Override

  public void refreshMemory()
  {
    // Native code 7 writes available memory into param3.Out, which is stored in the base service's
    // memAvailable slot.
    Lib_n.CallFunc(7, this.param3, Sys.context);
    this.setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, this.param3.Out);
  }

///////////////////////////////////////////////////////////////////////////
// Other methods
///////////////////////////////////////////////////////////////////////////

  // Override
  public void execute()
  {
    super.execute();

    if (autoSaveInterval > 0) {
      // 3600L comes first so the product is computed as a long; 12 hours gives 43,200,000,000,000
      // ticks.
      if (Sys_n.ticks(Sys.context) - saveTimer >= (3600L * autoSaveInterval * 1000000000L)) {
        Sys.app.save();
        saveTimer = Sys_n.ticks(Sys.context);
      }
    }else {
      // With auto-save off, the timer tracks the current tick, so turning auto-save on waits a
      // full interval before the first save.
      saveTimer = Sys_n.ticks(Sys.context);
    }

    if (Sys.app.lastGoodSavedNotify != 0) {
      this.triggerLastGoodBackup();
      // Clearing the flag makes each notice trigger one backup.
      Sys.app.lastGoodSavedNotify = 0;
    }

    if (checkSox != 0) {
      // A result of 1 makes the sox service stop and reopen its port, but only if the service is
      // found.
      int isRev = Lib_n.CallFunc(10, null, Sys.context);
      if (isRev == 1) {
        SoxService soxservice = (SoxService)Sys.app.lookupService(teltaria.vm.sox.KitConst.typeSoxService);
        if (soxservice != null) {
          soxservice.stop();
          soxservice.openPort((byte)1);
        }
      }
    }

    if (initModel != 0) {
      updateModelName();
    }

    // Refreshes at most once per 5,000,000,000 ticks; the hour math treats ticks as nanoseconds.
    if ((Sys_n.ticks(Sys.context) - bootTick) > 5000000000L) {
      // For example, an uptime of 7,500,000,000,000 ticks gives 2 hours, and the 300,000,000,000
      // remainder gives 5 minutes.
      this.setInt(KitConst.sloteasyioFTPlatform_runTimeHour, (int)((Sys_n.ticks(Sys.context) - Sys.bootTime) / 3600000000000L));// hour
      this.setInt(KitConst.sloteasyioFTPlatform_runTimeMins, (int)(((Sys_n.ticks(Sys.context) - Sys.bootTime) % 3600000000000L) / 60000000000L));// min
      this.getWifiStrength();
      bootTick = Sys_n.ticks(Sys.context);
    }
  }
  public int triggerLastGoodBackup(){
    this.param2.Out = 1;
    // Sets the param2 input to 1 and returns the native result of code 80.
    return Lib_n.CallFunc(80, this.param2, Sys.context);
  }

  public int setRecoveryMode(int newMode){
    this.param2.Out = newMode;
    // Sends the mode as input to native code 81 and returns its result.
    return Lib_n.CallFunc(81, this.param2, Sys.context);
  }

  public void getWifiStrength(){
    // Native code 82 writes the strength into param2.Out.
    Lib_n.CallFunc(82, this.param2, Sys.context);
    this.setInt(KitConst.sloteasyioFTPlatform_SignalStrength, this.param2.Out);
  }

  public void updatePlatVersion() {
    StrRef ver = Buf_n.toStr(this.Version, Sys.context);

    // Prefixes are tried from V3 down; any other text leaves platVersion at 0.
    if (Str_n.startsWith(ver, KitConst.str9, Sys.context) != 0) {
      platVersion = 3;
    }else if (Str_n.startsWith(ver, KitConst.str10, Sys.context) != 0) {
      platVersion = 2;
    }else if (Str_n.startsWith(ver, KitConst.str11, Sys.context) != 0) {
      platVersion = 1;
    }else {
      platVersion = 0;
    }

    // build number is the run of digits following the 'b'
    int b = 0;
    int bver = 0;
    // Digits are read from just after the first 'b' and stop at the first non-digit; "V3.1b16x"
    // gives 16.
    b = Str_n.indexOf(ver, 'b', 0, Sys.context);
    bver = 0;
    int i = b + 1;
    for (; i < Str_n.length(ver, Sys.context); i++) {
      int ch = Str_n.get(ver, i, Sys.context);
      if (ch >= '0' && ch <= '9') {
        bver *= 10;
        bver += (ch - '0');
      }else {
        break;
      }
    }
    buildVersion = bver;
  }

  public void updateModelName() {
    // When both values are 0, nothing changes and initModel stays set, so a later execute tries
    // again.
    if ((platVersion != 0 || buildVersion != 0)) 
    {
      // Platforms below V2, and V2 below build 16, get the "-" placeholder.
      if ( platVersion < 2 ||
           (platVersion == 2 && buildVersion < 16)){
        model.copyFromStr(KitConst.str12);
      }else {
        // The name is used only when ftdr_get(3) returns 0; otherwise model keeps its contents,
        // but the change is still announced and initModel is cleared.
        if(Lib.ftdr_get(3) == 0){//NAME
          if(Lib.ftdrparams.s0 != null){
            // name refers to the same string, so the edits below show up in it.
            StrRef name = Lib.ftdrparams.s0;
            int i = 0;
            for (i = 0; i < Str_n.length(Lib.ftdrparams.s0, Sys.context); i++)
            {
              int ch = Str_n.get(Lib.ftdrparams.s0, i, Sys.context);
              // A 0 is written over the first dash of a doubled pair and over a dash at the last
              // index; in "AB--C", index 2 is overwritten when i is 3.
              if (ch == '-')
              {
                if ((i > 0) && (Str_n.get(Lib.ftdrparams.s0, i - 1, Sys.context) == '-')){
                  Str_n.set(Lib.ftdrparams.s0, i - 1, 0, Sys.context);
                }else if (i == Str_n.length(Lib.ftdrparams.s0, Sys.context) - 1){
                  Str_n.set(Lib.ftdrparams.s0, i, 0, Sys.context);
                }
              }
            }
            this.model.copyFromStr(name);
          }else {
            model.copyFromStr(KitConst.str12);
          }
        }
      }
      this.changed(KitConst.sloteasyioFTPlatform_model);
      // Clearing the flag stops execute from renaming again.
      this.initModel = 0;
    }
  }

  public void _iInit()
  {
    // Base init first, then the type and the buffer capacities.
    super._iInit();
    this.type = KitConst.typeeasyioFTPlatform;
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    Version._iInit(25);
    // Defaults are a 12-hour auto-save and recovery mode 0.
    autoSaveInterval = 12;
    recoveryMode = 0;
    model._iInit(32);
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
    // Resets the version numbers shared by all instances.
    platVersion = 0;
    buildVersion = 0;
  }

}

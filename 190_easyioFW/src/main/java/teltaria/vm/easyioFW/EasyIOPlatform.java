/*
 * Platform service that fills its identity buffers from native calls at start, then on each
 * execute saves the app on one timer and rechecks the UTC offset on another. The native calls
 * reuse one Param__Str, param1, whose Out each call overwrites, so every result is copied out
 * before the next call. saveTimer and updateTimer hold the tick of the last save and the last
 * offset check. start sets both to now, so neither fires on the first cycle.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class EasyIOPlatform extends PlatformService
{
  public static StrRef autosaveRange;
  public Buf macAddress;
  public Buf serialNo;
  public Buf hostId;
  public Buf Version;
  public int autoSaveInterval;
  public int PrvPwrStatus;
  public Param__Str param1;
  public Param__Int param2;
  public Param__Long param3;
  public Param_Strs_ param4;
  public Param__Int param5;
  public long saveTimer;
  public int updateUTCInterval;
  public long updateTimer;
  public int lastUTCOffset;

  public EasyIOPlatform()
  {
    this.macAddress = new Buf();
    this.serialNo = new Buf();
    this.hostId = new Buf();
    this.Version = new Buf();
    this.param1 = new Param__Str();
    this.param2 = new Param__Int();
    this.param3 = new Param__Long();
    this.param4 = new Param_Strs_();
    this.param5 = new Param__Int();
  }

  public void start()
  {
    super.start();
    // Call 0's result goes to updatePlatformId. Calls 3, 2, 1 and 4 then fill hostId, macAddress,
    // serialNo and Version, in that order.
    Lib_n.CallFunc(0,this.param1,Sys.context);

    updatePlatformId(this.param1.Out);
    Lib_n.CallFunc(3,this.param1,Sys.context);

    this.hostId.copyFromStr(this.param1.Out);

    Lib_n.CallFunc(2,this.param1,Sys.context);

    this.macAddress.copyFromStr(this.param1.Out);

    Lib_n.CallFunc(1,this.param1,Sys.context);

    this.serialNo.copyFromStr(this.param1.Out);

    Lib_n.CallFunc(4,this.param1,Sys.context);

    this.Version.copyFromStr(this.param1.Out);

    getUTCOffset();

    this.saveTimer = Sys_n.ticks(Sys.context);
    this.updateTimer = Sys_n.ticks(Sys.context);
  }

  public void restart()
  {
    Sys.app.quit();
    Lib_n.CallFunc(5,null,Sys.context);
  }

  public void reboot()
  {
    Lib_n.CallFunc(6,null,Sys.context);
  }

  public void changed(Slot paramSlot)
  {
    super.changed(paramSlot);
  }

  public void execute()
  {
    super.execute();

    // ticks are nanoseconds; both intervals are given in hours
    if ((this.autoSaveInterval <= 0 ? 0 : 1) != 0)
    {
      // With the default of 12 hours the threshold is 12 * 3600000000000 = 43200000000000 ticks.
      // The long literal makes the product a long, so it does not overflow int.
      if ((Sys_n.ticks(Sys.context) - this.saveTimer < this.autoSaveInterval * 3600000000000L ? 0 : 1) != 0)
      {
        Sys.app.save();
        this.saveTimer = Sys_n.ticks(Sys.context);
      }
    }
    else
    {
      this.saveTimer = Sys_n.ticks(Sys.context);
    }

    // With updateUTCInterval at 0 the threshold is 0, so the offset is rechecked on every execute.
    if ((Sys_n.ticks(Sys.context) - this.updateTimer < this.updateUTCInterval * 3600000000000L ? 0 : 1) != 0)
    {
      getUTCOffset();
      this.updateTimer = Sys_n.ticks(Sys.context);
    }
  }

  public void refreshMemory()
  {
    Lib_n.CallFunc(8,this.param3,Sys.context);
    // Call 8 fills param3.Out, which is then published on the memAvailable slot.
    setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable,this.param3.Out);
  }

  public void getUTCOffset()
  {
    DateTimeServiceStd localDateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without a registered DateTimeServiceStd nothing happens. The offset is sent through call 130
    // only when it differs from lastUTCOffset. That field starts at 0, so an offset of 0 is never
    // sent.
    if ((localDateTimeServiceStd == null ? 0 : 1) != 0)
    {
      if ((this.lastUTCOffset == localDateTimeServiceStd.utcOffset ? 0 : 1) != 0)
      {
        this.lastUTCOffset = localDateTimeServiceStd.utcOffset;

        this.param5.Out = localDateTimeServiceStd.utcOffset;
        Sys.out.print(teltaria.vm.easyioFW.KitConst.str0).printInt(localDateTimeServiceStd.utcOffset).nl();
        Lib_n.CallFunc(130,this.param5,Sys.context);
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform;
    this.macAddress._iInit(25);
    this.serialNo._iInit(25);
    this.hostId._iInit(25);
    this.Version._iInit(25);
    // Defaults: autosave every 12 hours and an offset check every hour.
    this.autoSaveInterval = 12;
    this.PrvPwrStatus = 0;
    this.param1._iInit();
    this.param2._iInit();
    this.param3._iInit();
    this.param4._iInit();
    this.param5._iInit();
    this.saveTimer = 0L;
    this.updateUTCInterval = 1;
    this.updateTimer = 0L;
    this.lastUTCOffset = 0;
  }
}

/*
 * Runs one analog schedule point for the BACnet server: it registers itself in a shared table by
 * instance number, checks the health of the BACnet service and network, and on each update
 * evaluates the stored schedule against the current date and time. Schedule data comes from static
 * BACSvrScheduleClass getters that return 0 on success and leave their results in the shared
 * param_sch record, so each value must be read before the next getter call overwrites it. execute
 * drives two timers: one calls updateStatus, which can register the point through regPoint, and
 * the other calls updatePoint. updatePoint checks the effective period, lets runSchedule pick the
 * exception, weekly or default value for out, then searches up to eight days for the next change
 * of value through getNextEvent. The entry in force is kept in excpTemp and the next one in
 * nextTemp, and both feed the text slots currentEvent and nextEventTime; until start finds a
 * matching firmware string, execute does nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * All instances share the static ScheduleA table and the BACSvrScheduleClass.param_sch record, so
 * each evaluation relies on nothing else using param_sch between a getter call and the reads that
 * follow it.
 */
public class BACSvrSchAnalog extends FgPoint {
/**
 * BACnet instance number of this schedule; -1 means unset. Accepted values are 32 to 63 on a V3
 * platform and 16 to 31 otherwise, further limited by BACServerNetwork.svrCount_schA in
 * isValidMaxInstance.
 */
public int instanceNumber; // prop=-1;facets="";
/**
 * Object name copied from the schedule data by updatePoint whenever getScheduleName succeeds and
 * the name is non-null.
 */
public Buf objName = new Buf(); // prop=;facets="";
/**
 * Present value chosen by runSchedule or by the default path of updatePoint; the next-event search
 * also compares candidates against it, so only entries giving a different value count as the next
 * change.
 */
public float out; // prop=;facets="";
public Buf currentEvent = new Buf(); // prop=;facets="";
/**
 * Date and time of the next change as text, built by updateNextEvent and emptied by
 * clearNextEvent.
 */
public Buf nextEventTime = new Buf(); // prop=;facets="";
/**
 * Next change as whole seconds, from nextDT.toNanos() divided by 1,000,000,000; 0 when the
 * eight-day search found no change.
 */
public long nextEventSeconds; // prop=;facets="";
public float nextOut; // prop=;facets="";
/**
 * Set to 1 by checkFirmware when the platform version passes the string test; while it is 0,
 * execute returns at once and changed forwards only two slots to FgPoint.
 */
public byte firmwareMatched; // prop=0;facets="";
/**
 * Scratch record for the next-event search; reset at each getNextEvent call and filled by
 * processNextExcpEntry or processNextWeeklyEntry.
 */
public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime(); // prop=;facets="";
/**
 * Tick at which updateStatus last ran; execute compares the elapsed ticks with checkStateTimeout
 * times 1,000,000,000.
 */
public long checkStateCounter; // prop=0;facets="";
public long checkStateTimeout; // prop=5;facets="";
public static int STATUS_OK; // prop=0;facets="";
public static int STATUS_DOWN; // prop=0;facets="";
public static int STATUS_FAULT; // prop=0;facets="";
public static int STATUS_DISABLED; // prop=0;facets="";
/**
 * Instance number under which this point holds a ScheduleA slot, or -1 when it holds none;
 * unregPoint uses this rather than instanceNumber, so renumbering frees the old slot, not the new
 * one.
 */
public int lastInstanceNumber; // prop=-1;facets="";
/**
 * Registry shared by all instances. An index is instanceNumber minus instanceStart, which spans 0
 * to 31 on V3 and 0 to 15 otherwise, so 32 slots cover both layouts.
 */
public static BACSvrSchAnalog[] ScheduleA = new BACSvrSchAnalog[32]; // prop=;facets="";
/**
 * Tick at which the last update window ended; with updateTimeout 1, updatePoint is attempted once
 * per 1,000,000,000 ticks.
 */
public long updateCounter; // prop=0;facets="";
public long updateTimeout; // prop=1;facets="";
/**
 * 1 after a registration attempt failed; updateStatus then returns without restoring status 0, and
 * a later successful regPoint clears it.
 */
public byte regPointFailed; // prop=0;facets="";
public byte initObjName; // prop=0;facets="";
public byte onPointUpdate; // prop=0;facets="";
public byte started; // prop=0;facets="";
public byte startupWrite; // prop=1;facets="";
/**
 * Scratch record for the value in force now; runSchedule, processExcpEntry and processWeeklyEntry
 * fill it and updateEvent formats it.
 */
public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime(); // prop=;facets="";
public static int EVENT_EXCP; // prop=0;facets="";
public static int EVENT_MON; // prop=0;facets="";
public static int EVENT_TUE; // prop=0;facets="";
public static int EVENT_WED; // prop=0;facets="";
public static int EVENT_THU; // prop=0;facets="";
public static int EVENT_FRI; // prop=0;facets="";
public static int EVENT_SAT; // prop=0;facets="";
public static int EVENT_SUN; // prop=0;facets="";
public static int EVENT_DEF; // prop=0;facets="";
public static int EVENT_INACTIVE; // prop=0;facets="";
/**
 * Fifteen entries, so any index from 0 to 14 is in range; updateNextEvent indexes it with a month
 * number and updateEvent with a stored month, which checkWeekNDay also accepts as 13 or 14.
 */
public static StrRef[] monthStr = new StrRef[] { 
	KitConst.str86, 
	KitConst.str87, 
	KitConst.str88, 
	KitConst.str89, 
	KitConst.str90, 
	KitConst.str91, 
	KitConst.str92, 
	KitConst.str93, 
	KitConst.str94, 
	KitConst.str95, 
	KitConst.str96, 
	KitConst.str97, 
	KitConst.str98, 
	KitConst.str99, 
	KitConst.str100 }; // prop=;facets="";
/**
 * Seven entries indexed by day of week minus 1, so day 7 uses index 6.
 */
public static StrRef[] dowStr = new StrRef[] { 
	KitConst.str101, 
	KitConst.str102, 
	KitConst.str103, 
	KitConst.str104, 
	KitConst.str105, 
	KitConst.str106, 
	KitConst.str107 }; // prop=;facets="";
/**
 * Lowest instance number, the one that maps to ScheduleA index 0; start sets it to 32 or 16 to
 * match the ranges checked in regPoint and isValidMaxInstance.
 */
public int instanceStart; // prop=16;facets="";
/**
 * Date and time cursor for the next-event search; updatePoint moves it forward a day at a time,
 * and updateNextEvent overwrites its fields with the event found.
 */
public DateTime nextDT = new DateTime(); // prop=;facets="";

/**
 * The three 0/1 bytes are combined with bitwise AND, so the result is 1 only when all three hold.
 * The upper instance limit is not tested here; updateStatus and updatePoint check it separately
 * through isValidMaxInstance.
 */
public byte isConfigOk()
  {
    byte retval = 0;
    byte cond0 = super.enable != 0? (byte)1: (byte)0; 
    byte cond1 = instanceNumber >= 0? (byte)1: (byte)0; 
    byte cond2 = BACServerNetwork.net != null? (byte)1: (byte)0; 
    retval = (byte)(cond0 & cond1 & cond2);
    return retval;
  }

public void checkFirmware()
  {

    // When the platform service is missing, firmwareMatched keeps its previous value, which is 0
    // after _iInit, so the point stays idle.
    EasyIOPlatform eioPlatform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    byte cond0 = eioPlatform != null? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      // firmwareMatched becomes 1 when Str_n.startsWith, applied to the platform Version text and
      // KitConst.str66, returns 0.
      byte cond1 = Str_n.startsWith(Buf_n.toStr(eioPlatform.Version, Sys.context), KitConst.str66, Sys.context) == 0? (byte)1: (byte)0; 
      if(cond1 != 0)
      {
        firmwareMatched = (byte)1;            
      }
      else
      {
        firmwareMatched = (byte)0;        
      }
    }
  }

public void start()
  {
    // The firmware test runs only here; if it fails, execute and changed keep the point idle until
    // start runs again.
    checkFirmware();
    byte cond0 = firmwareMatched == 0? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      // Status 2 with fault cause KitConst.str108 stays in place, because execute returns early
      // and never reaches updateStatus.
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str108);
    }
    else
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      super.setFaultCause(KitConst.str5);
      // Both timers start from now, so the first status check and the first update come one full
      // timeout after start, not at once.
      checkStateCounter = Sys_n.ticks(Sys.context);
      updateCounter = Sys_n.ticks(Sys.context);
      started = (byte)1;
      initObjName = (byte)1;
      startupWrite = (byte)1;
      // instanceStart must be set before any regPoint call, because regPoint, unregPoint and
      // isValidInstNumber all subtract it to index ScheduleA.
      byte cond1 = BACnetService.isPlatformV3() != 0? (byte)1: (byte)0; 
      if(cond1 != 0)
      {
        instanceStart = 32;
      }
      else
      {
        instanceStart = 16;
      }
    }
  }

public void stop()
  {
    // Releases the ScheduleA slot, if this point holds one, so another point can claim the same
    // instance number.
    unregPoint();
  }

public void execute()
  {
    // Nothing runs, not even FgPoint's execute, until start has found a matching firmware.
    byte cond0 = firmwareMatched == 0? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      return;
    }

    super.execute();
    // Status is refreshed every checkStateTimeout units of 1,000,000,000 ticks; with the default 5
    // that is after 5,000,000,000 ticks. The counter restarts from the current tick rather than
    // advancing by the timeout.
    long elapse1 = Sys_n.ticks(Sys.context) - checkStateCounter;
    byte cond1 = elapse1 >= checkStateTimeout * ((long)1000000000)? (byte)1: (byte)0; 
    if(cond1 != 0)
    {
      this.updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }

    long elapse2 = Sys_n.ticks(Sys.context) - updateCounter;
    byte cond2 = elapse2 >= updateTimeout * ((long)1000000000)? (byte)1: (byte)0; 
    if(cond2 != 0)
    {
      // The schedule is evaluated only while the point is configured, reports status 0 and has
      // been started; the update counter restarts whether or not the evaluation ran.
      byte cond3 = this.isConfigOk() != 0 && super.status == 0? (byte)1: (byte)0; 
      if(cond3 != 0 & started != 0)
      {
        // onPointUpdate is 1 only while updatePoint runs and is cleared as soon as it returns.
        onPointUpdate = (byte)1;
        this.updatePoint();
        onPointUpdate = (byte)0;
      }

      updateCounter = Sys_n.ticks(Sys.context);
    }

  }

public void changed(Slot slot)
  {
    // Before the firmware matched, only slots named KitConst.str37 or KitConst.str68 reach
    // FgPoint.changed; slot names are compared by reference, not by content.
    byte cond0 = firmwareMatched == 0? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      byte cond1 = slot.name == KitConst.str37? (byte)1: (byte)0; 
      byte cond2 = slot.name == KitConst.str68? (byte)1: (byte)0; 
      byte cond3 = (cond1 | cond2) != 0? (byte)1: (byte)0; 
      if(cond3 != 0)
      {
        super.changed(slot);
      }

      return;
    }

    super.changed(slot);
    byte cond4 = slot.name == KitConst.str0? (byte)1: (byte)0; 
    if(cond4 != 0)
    {
    }

    // A change to the slot named KitConst.str26 or KitConst.str27 while configured starts a new
    // registration; regPoint first releases the slot held under lastInstanceNumber, so renumbering
    // moves the point to its new slot if that slot is free.
    byte cond5 = this.isConfigOk() != 0? (byte)1: (byte)0; 
    if(cond5 != 0)
    {
      byte cond6 = slot.name == KitConst.str26? (byte)1: (byte)0; 
      byte cond7 = slot.name == KitConst.str27? (byte)1: (byte)0; 
      byte cond8 = (cond6 | cond7) != 0? (byte)1: (byte)0; 
      if(cond8 != 0)
      {
        this.regPoint();
      }
    }

  }

/**
 * Checks the prerequisites in a fixed order and stops at the first failure, setting status and
 * fault cause and signalling changed on the fault-cause slot. The order matters: the instance
 * range is verified before isValidInstNumber indexes ScheduleA, and registration is retried here
 * whenever the point holds no slot.
 */
public void updateStatus()
  {

    BACnetService sysService = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    byte cond0 = sysService == null? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str1);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    byte cond1 = BACServerNetwork.net == null? (byte)1: (byte)0; 
    if(cond1 != 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str2);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // The network's own status must be 0; any other value faults this point with KitConst.str3.
    byte cond2 = ((FgNetwork)BACServerNetwork.net).status == 0? (byte)1: (byte)0; 
    if(cond2 == 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str3);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // The point faults only when ipServiceStatus and mstpServiceStatus are both non-zero; one of
    // them at 0 is enough to continue.
    byte cond3 = BACServerNetwork.net.ipServiceStatus == 0? (byte)1: (byte)0; 
    byte cond4 = BACServerNetwork.net.mstpServiceStatus == 0? (byte)1: (byte)0; 
    byte cond5 = (cond3 | cond4) != 0? (byte)1: (byte)0; 
    if(cond5 == 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str4);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // A disabled point gets status 3 with fault cause KitConst.str5, the same cause written on
    // success, rather than status 2.
    byte cond6 = super.enable != 0? (byte)1: (byte)0; 
    if(cond6 == 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      super.setFaultCause(KitConst.str5);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // This range check has to come before isValidInstNumber below, which indexes ScheduleA with
    // instanceNumber minus instanceStart; for example, instance 40 on a non-V3 platform fails here
    // instead of reaching ScheduleA index 24.
    byte cond7 = instanceNumber >= 0? (byte)1: (byte)0; 
    byte cond8 = this.isValidMaxInstance(instanceNumber) != 0? (byte)1: (byte)0; 
    byte cond9 = (cond7 & cond8) != 0? (byte)1: (byte)0; 
    if(cond9 == 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str7);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // A point without a slot retries registration on every status check, so it picks up a slot
    // that another point has released. The return value is ignored here, and isValidInstNumber
    // below checks the table itself.
    byte cond10 = lastInstanceNumber < 0? (byte)1: (byte)0; 
    if(cond10 != 0)
    {
      this.regPoint();
    }

    // Fails when the slot for instanceNumber holds another point, which happens when regPoint
    // found it taken; clearing lastInstanceNumber makes the next status check try regPoint again.
    byte cond11 = this.isValidInstNumber() != 0? (byte)1: (byte)0; 
    if(cond11 == 0)
    {
      super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str8);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = (byte)1;
      return;
    }

    // A failure left over from an earlier attempt keeps the current status and fault cause
    // unchanged.
    byte cond12 = regPointFailed != 0? (byte)1: (byte)0; 
    if(cond12 != 0)
    {
      return;
    }

    // All checks passed, so status 0 and fault cause KitConst.str5 are written, with a changed
    // signal, on every status check.
    super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    super.setFaultCause(KitConst.str5);
    this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }

public void updatePoint()
  {
    // Nothing is evaluated for an instance outside the platform range or at or above
    // svrCount_schA; see isValidMaxInstance.
    byte cond0 = this.isValidMaxInstance(instanceNumber) != 0? (byte)1: (byte)0; 
    if(cond0 == 0)
    {
      return;
    }

    // getScheduleName returns 0 on success and leaves the name in param_sch.s0; the name is copied
    // only when it is non-null, and the objName slot is signalled on every such copy.
    byte cond1 = BACSvrScheduleClass.getScheduleName(instanceNumber) == 0? (byte)1: (byte)0; 
    byte cond2 = BACSvrScheduleClass.param_sch.s0 != null? (byte)1: (byte)0; 
    byte cond3 = (cond1 & cond2) != 0? (byte)1: (byte)0; 
    if(cond3 != 0)
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      this.changed(KitConst.slotBACSvrSchAnalog_objName);
    }


    // Without the date and time service no evaluation happens, so out, currentEvent and
    // nextEventTime keep their last values.
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    byte cond4 = datetimeS == null? (byte)1: (byte)0; 
    if(cond4 != 0)
    {
      return;
    }

    // On success getEffPeriod fills param_sch with the effective period: start year, month, day
    // and day of week in i0 to i3, and the end in i4 to i7. When it fails, neither the current
    // value nor the next event is evaluated.
    byte cond5 = BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0? (byte)1: (byte)0; 
    if(cond5 != 0)
    {
      // Years are stored minus 1900 to match checkDateRange; a stored year of 2155 becomes 255,
      // which checkDateRange treats as any year.
      int startY = BACSvrScheduleClass.param_sch.i0 - 1900;
      int startM = BACSvrScheduleClass.param_sch.i1;
      int startD = BACSvrScheduleClass.param_sch.i2;
      int startDOW = BACSvrScheduleClass.param_sch.i3;
      int endY = BACSvrScheduleClass.param_sch.i4 - 1900;
      int endM = BACSvrScheduleClass.param_sch.i5;
      int endD = BACSvrScheduleClass.param_sch.i6;
      int endDOW = BACSvrScheduleClass.param_sch.i7;
      int yearNow = datetimeS.year - 1900;
      // Inside the effective period, runSchedule decides out. Outside it, and only if
      // getScheduleDef succeeds, the default is written, the event is reported as 9 and excpTemp
      // is reset.
      byte period = this.checkDateRange(startY, startM, startD, startDOW, endY, endM, endD, endDOW);
      byte cond6 = period != 0? (byte)1: (byte)0; 
      if(cond6 != 0)
      {
        this.runSchedule();
      }
      else
      {
        byte cond7 = BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0? (byte)1: (byte)0; 
        if(cond7 != 0)
        {
          super.setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
          BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
          this.updateEvent(9, excpTemp);
          excpTemp.reset();
        }
      }

      // search the next change of value, today and up to seven days ahead
      nextDT.reset();
      // utcOffset is copied before fromNanos, so each conversion in the loop uses the service's
      // offset.
      nextDT.utcOffset = datetimeS.utcOffset;
      nextDT.fromNanos(datetimeS.nanos);
      byte foundNext = (byte)0; 
      // Try 0 searches the rest of today from the current time. After a miss on try k, the cursor
      // moves to now plus k+1 days at 00:00:00, so try 7 searches the seventh day ahead, and the
      // move made after the last miss is never searched. The break is required, because a
      // successful getNextEvent has already overwritten nextDT through updateNextEvent.
      for (int nextDateTries = 0; nextDateTries < 8; nextDateTries++)
      {
        byte resultNext = this.getNextEvent(excpTemp, nextDT) != 0? (byte)1: (byte)0; 
        if(resultNext != 0)
        {
          foundNext = (byte)1;
          break;
        }

        // 86,400,000,000,000 nanoseconds is one day. Hour, minute and second are zeroed after
        // fromNanos so the whole day counts, and checkNextTime accepts an entry at 00:00:00 when
        // the cursor sits at midnight.
        nextDT.fromNanos(datetimeS.nanos + (long)(nextDateTries + 1) * 86400000000000L);
        nextDT.hour = (byte)0;
        nextDT.minute = (byte)0;
        nextDT.second = (byte)0;
      }

      // When all eight days give no change, nextEventTime is emptied and nextEventSeconds set to
      // 0.
      byte cond8 = foundNext == 0? (byte)1: (byte)0; 
      if(cond8 != 0)
      {
        this.clearNextEvent();
      }

    }

  }

/**
 * Decides the value in force now, in three tiers: an activated exception with a passed entry, else
 * today's weekly entry, else the schedule default. Each tier writes out, pushes it with
 * setSchdulePresentValueA and reports its tier through updateEvent.
 */
public void runSchedule()
  {


    // updatePoint has already confirmed that this service exists before it calls runSchedule.
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Clearing excpTemp first stops an exception from the previous evaluation from carrying over.
    excpTemp.reset();
    int i;
    byte result;
    byte result2;
    // Up to four exception periods are checked in order. A later period replaces the recorded
    // exception only if processExcpEntry accepts it, which needs a lower priority number than the
    // one already stored.
    for (i = 0; i < 4; i++) 
    {
      // getExcpPeriod fills param_sch: i0 is the period type, i1 its tag, i2 onward the dates, and
      // i10 the priority. Every value is read into a local before processExcpEntry runs, because
      // that call fetches entries into the same param_sch and overwrites it.
      byte cond0 = BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0? (byte)1: (byte)0; 
      if(cond0 != 0)
      {
        int type = BACSvrScheduleClass.param_sch.i0;
        byte cond1 = type == 0? (byte)1: (byte)0; 
        if(cond1 != 0)
        {
          int tag = BACSvrScheduleClass.param_sch.i1;
          switch(tag)
          {

          // Tag 0 is a single date that checkDate matches field by field; the recorded end fields
          // are set to -1.
          case 0:
            int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i3;
            int startD = BACSvrScheduleClass.param_sch.i4;
            int startDOW = BACSvrScheduleClass.param_sch.i5;
            int yearNow = datetimeS.year - 1900;
            result = this.checkDate(startY, startM, startD, startDOW);
            byte cond3 = result != 0? (byte)1: (byte)0; 
            if(cond3 != 0)
            {
              // The priority is read from i10 here, before processExcpEntry overwrites param_sch.
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processExcpEntry(i, excpP);
              byte cond4 = excpValid != 0? (byte)1: (byte)0; 
              if(cond4 != 0)
              {
                // The record is filled only after processExcpEntry succeeds, so during that call
                // excpTemp.excpPriority still holds the priority of any earlier accepted period.
                excpTemp.isActivated = (byte)1;
                excpTemp.periodTag = tag;
                excpTemp.excpNum = i + 1;
                excpTemp.excpPriority = excpP;
                excpTemp.startY = startY;
                excpTemp.startM = startM;
                excpTemp.startD = startD;
                excpTemp.startDow = startDOW;
                excpTemp.endY = -1;
                excpTemp.endM = -1;
                excpTemp.endD = -1;
                excpTemp.endDow = -1;
              }

            }

            break;

          // Tag 1 is a date range; all eight bounds go to checkDateRange, and both ends are kept
          // so updateEvent can print them.
          case 1:
            int rangeStartY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int rangeStartM = BACSvrScheduleClass.param_sch.i3;
            int rangeStartD = BACSvrScheduleClass.param_sch.i4;
            int rangeStartDOW = BACSvrScheduleClass.param_sch.i5;
            int rangeEndY = BACSvrScheduleClass.param_sch.i6 - 1900;
            int rangeEndM = BACSvrScheduleClass.param_sch.i7;
            int rangeEndD = BACSvrScheduleClass.param_sch.i8;
            int rangeEndDOW = BACSvrScheduleClass.param_sch.i9;
            result2 = this.checkDateRange(rangeStartY, rangeStartM, rangeStartD, rangeStartDOW, rangeEndY, rangeEndM, rangeEndD, rangeEndDOW) != 0? (byte)1: (byte)0; 
            byte cond5 = result2 != 0? (byte)1: (byte)0; 
            if(cond5 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processExcpEntry(i, excpP);
              byte cond6 = excpValid != 0? (byte)1: (byte)0; 
              if(cond6 != 0)
              {
                excpTemp.isActivated = (byte)1;
                excpTemp.periodTag = tag;
                excpTemp.excpNum = i + 1;
                excpTemp.excpPriority = excpP;
                excpTemp.startY = rangeStartY;
                excpTemp.startM = rangeStartM;
                excpTemp.startD = rangeStartD;
                excpTemp.startDow = rangeStartDOW;
                excpTemp.endY = rangeEndY;
                excpTemp.endM = rangeEndM;
                excpTemp.endD = rangeEndD;
                excpTemp.endDow = rangeEndDOW;
              }

            }

            break;

          // Tag 2 is a month, week and day pattern checked by checkWeekNDay. The week number is
          // stored in startD and the day of week in startDow, which updateEvent reads back for
          // this tag.
          case 2:
            int excM = BACSvrScheduleClass.param_sch.i2;
            int excWeek = BACSvrScheduleClass.param_sch.i3;
            int excDow = BACSvrScheduleClass.param_sch.i4;
            result2 = this.checkWeekNDay(excM, excWeek, excDow) != 0? (byte)1: (byte)0; 
            byte cond7 = result2 != 0? (byte)1: (byte)0; 
            if(cond7 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processExcpEntry(i, excpP);
              byte cond8 = excpValid != 0? (byte)1: (byte)0; 
              if(cond8 != 0)
              {
                excpTemp.isActivated = (byte)1;
                excpTemp.periodTag = tag;
                excpTemp.excpNum = i + 1;
                excpTemp.excpPriority = excpP;
                excpTemp.startY = -1;
                excpTemp.startM = excM;
                excpTemp.startD = excWeek;
                excpTemp.startDow = excDow;
                excpTemp.endY = -1;
                excpTemp.endM = -1;
                excpTemp.endD = -1;
                excpTemp.endDow = -1;
              }

            }

            break;


          default:
            break;

          }
        }
        else
        {
          // Type 1 refers to a period by number: i2 becomes excpNum for display, and only i3
          // values 1 or 2 let its entries be processed. No date is checked, and all date fields
          // are set to -1.
          byte cond9 = type == 1? (byte)1: (byte)0; 
          if(cond9 != 0)
          {
            int activePeriodTag = BACSvrScheduleClass.param_sch.i1;
            int activePeriodID = BACSvrScheduleClass.param_sch.i2;
            int activeType = 0;
            byte cond10 = BACSvrScheduleClass.param_sch.i3 == 2? (byte)1: (byte)0; 
            if(cond10 != 0)
            {
              activeType = 2;
            }
            else
            {
              byte cond11 = BACSvrScheduleClass.param_sch.i3 == 1? (byte)1: (byte)0; 
              if(cond11 != 0)
              {
                activeType = 1;
              }

            }

            byte cond12 = activeType != 0? (byte)1: (byte)0; 
            if(cond12 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processExcpEntry(i, excpP);
              byte cond13 = excpValid != 0? (byte)1: (byte)0; 
              if(cond13 != 0)
              {
                excpTemp.isActivated = (byte)1;
                excpTemp.periodTag = -1;
                excpTemp.excpNum = activePeriodID;
                excpTemp.excpPriority = excpP;
                excpTemp.startY = -1;
                excpTemp.startM = -1;
                excpTemp.startD = -1;
                excpTemp.startDow = -1;
                excpTemp.endY = -1;
                excpTemp.endM = -1;
                excpTemp.endD = -1;
                excpTemp.endDow = -1;
              }

            }

          }

        }

      }

    }

    // The exception wins only when a period was activated and its entry has a real time, with each
    // of entryH, entryM and entryS different from -1.
    byte cond14 = excpTemp.isActivated != 0? (byte)1: (byte)0; 
    byte cond15 = excpTemp.entryH != -1? (byte)1: (byte)0; 
    byte cond16 = excpTemp.entryM != -1? (byte)1: (byte)0; 
    byte cond17 = (byte)(cond14 & cond15 & cond16);
    byte cond18 = excpTemp.entryS != -1? (byte)1: (byte)0; 
    byte cond19 = (cond17 & cond18) != 0? (byte)1: (byte)0; 
    if(cond19 != 0)
    {
      super.setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
      BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
      this.updateEvent(0, excpTemp);
    }
    else
    {
      // dayOfWeek 0 becomes 7, so processWeeklyEntry, which subtracts 1, reads weekly row 6; the
      // days 1 to 6 map to rows 0 to 5.
      int dow = datetimeS.dayOfWeek & 255;
      byte cond20 = dow == 0? (byte)1: (byte)0; 
      if(cond20 != 0)
      {
        dow = 7;
      }
      else
      {
        dow = datetimeS.dayOfWeek & 255;
      }

      // excpTemp is reset again so that a period activated without a passed entry affects neither
      // the weekly result nor the event text.
      excpTemp.reset();
      this.processWeeklyEntry(dow);
      byte cond21 = excpTemp.entryH != -1? (byte)1: (byte)0; 
      byte cond22 = excpTemp.entryM != -1? (byte)1: (byte)0; 
      byte cond23 = (byte)(cond21 & cond22);
      byte cond24 = excpTemp.entryS != -1? (byte)1: (byte)0; 
      byte cond25 = (cond23 & cond24) != 0? (byte)1: (byte)0; 
      if(cond25 != 0)
      {
        super.setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
        BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
        this.updateEvent(dow, excpTemp);
      }
      else
      {
        // No exception or weekly entry has passed today, so the default applies; if getScheduleDef
        // fails, out keeps its previous value, but the event is still reported as 8.
        byte cond26 = BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0? (byte)1: (byte)0; 
        if(cond26 != 0)
        {
          super.setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
          BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
        }

        this.updateEvent(8, excpTemp);
      }

    }

  }

/**
 * Scans the eight entries of one exception period and keeps in excpTemp the entry with the latest
 * time that has already passed today. Returns 1 when the last change it made recorded an entry, 0
 * otherwise.
 */
public byte processExcpEntry(int exceptionPeriodIdx, int excpP)
  {
    byte retval = 0;
    int h;
    int m;
    int s;
    // prevTime holds the HHMMSS value of the entry kept so far; starting at -1 lets the first
    // passed entry through, since any real time is at least 0.
    int prevTime = -1;
    for (int excpEIdx = 0; excpEIdx < 8; excpEIdx++) 
    {
      // On success getExcpEntry leaves hour, minute, second, fraction and value in i0, i1, i2, i3
      // and f0.
      byte cond0 = BACSvrScheduleClass.getExcpEntry(instanceNumber, exceptionPeriodIdx, excpEIdx) == 0? (byte)1: (byte)0; 
      if(cond0 != 0)
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        byte ts = this.checkTime(h, m, s, BACSvrScheduleClass.param_sch.i3);
        byte cond1 = ts != 0? (byte)1: (byte)0; 
        if(cond1 != 0)
        {
          // Times are compared as decimal HHMMSS numbers; for example 07:30:15 gives 7*10000 +
          // 30*100 + 15 = 73015. Only a strictly later time replaces the kept one, so entries
          // listed out of order still end on the latest passed time, and of two equal times the
          // first is kept.
          int t = h * 10000 + m * 100 + s;
          byte cond2 = t > prevTime? (byte)1: (byte)0; 
          if(cond2 != 0)
          {
            // The priority test uses excpTemp.excpPriority as the caller left it, so within one
            // period it passes or fails the same way for every entry.
            byte cond3 = excpP < excpTemp.excpPriority? (byte)1: (byte)0; 
            if(cond3 != 0)
            {
              excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
              // An invalid value clears the kept entry and resets prevTime, so a later valid entry
              // in the list can take its place; if none follows, the method returns 0.
              byte cond4 = Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0? (byte)1: (byte)0; 
              if(cond4 != 0)
              {
                excpTemp.entryH = h;
                excpTemp.entryM = m;
                excpTemp.entryS = s;
                excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
                prevTime = t;
                retval = (byte)1;
              }
              else
              {
                excpTemp.entryH = -1;
                excpTemp.entryM = -1;
                excpTemp.entryS = -1;
                excpTemp.entryFrac = -1;
                prevTime = -1;
                retval = (byte)0;
              }

            }

          }

        }

      }

    }

    return retval;
  }

/**
 * Picks, for weekly row day - 1, the entry with the latest time that has already passed today and
 * stores it in excpTemp; the caller reads entryH, entryM and entryS to see whether one was found.
 */
public void processWeeklyEntry(int day)
  {
    int h;
    int m;
    int s;
    // With all fields at -1 the kept time counts as -1*10000 + -1*100 + -1 = -10101, so any passed
    // entry, even 00:00:00 giving 0, is later.
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;
    for (int weekEIdx = 0; weekEIdx < 8; weekEIdx++) 
    {
      byte cond0 = BACSvrScheduleClass.getWeeklyEntry(instanceNumber, day - 1, weekEIdx) == 0? (byte)1: (byte)0; 
      if(cond0 != 0)
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        byte ts = this.checkTime(h, m, s, BACSvrScheduleClass.param_sch.i3);
        byte cond1 = ts != 0? (byte)1: (byte)0; 
        if(cond1 != 0)
        {
          // Only a strictly later passed time replaces the kept entry; with 06:00:00 kept (60000),
          // an entry at 18:00:00 (180000) replaces it once the current time reaches 18:00:00.
          byte cond2 = h * 10000 + m * 100 + s > excpTemp.entryH * 10000 + excpTemp.entryM * 100 + excpTemp.entryS? (byte)1: (byte)0; 
          if(cond2 != 0)
          {
            excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
            // An invalid value puts the fields back to -1, so the next comparison is again against
            // -10101 and a later entry in the list can still be taken. No priority is involved
            // here, unlike processExcpEntry.
            byte cond3 = Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0? (byte)1: (byte)0; 
            if(cond3 != 0)
            {
              excpTemp.entryH = h;
              excpTemp.entryM = m;
              excpTemp.entryS = s;
              excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
            }
            else
            {
              excpTemp.entryH = -1;
              excpTemp.entryM = -1;
              excpTemp.entryS = -1;
              excpTemp.entryFrac = -1;
            }

          }

        }

      }

    }

  }

/**
 * Returns 1 only when the year (given minus 1900), month and day each match the current date and
 * the day of week matches too; for example m = 3, d = 255, dow = 255 with a matching year accepts
 * every day of month 3.
 */
public byte checkDate(int y, int m, int d, int dow)
  {

    // 255 matches any value; a day of week of 7 also matches Sunday given as 0
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    byte cond0 = datetimeS.year - 1900 == y? (byte)1: (byte)0;
    byte cond1 = y == 255? (byte)1: (byte)0;
    byte cond2 = (byte)(cond0 | cond1);
    byte cond3 = cond2 != 0? (byte)1: (byte)0; 
    byte cond4 = (datetimeS.month & 255) == m? (byte)1: (byte)0;
    byte cond5 = m == 255? (byte)1: (byte)0;
    byte cond6 = (byte)(cond4 | cond5);
    byte cond7 = cond6 != 0? (byte)1: (byte)0; 
    byte cond8 = (byte)(cond3 & cond7);
    byte cond9 = (datetimeS.day & 255) == d? (byte)1: (byte)0;
    byte cond10 = d == 255? (byte)1: (byte)0;
    byte cond11 = (byte)(cond9 | cond10);
    byte cond12 = cond11 != 0? (byte)1: (byte)0; 
    byte cond13 = (byte)(cond8 & cond12);
    byte cond14 = dow == 255? (byte)1: (byte)0;
    byte cond15 = (datetimeS.dayOfWeek & 255) == dow? (byte)1: (byte)0;
    byte cond16 = (byte)(cond14 | cond15);
    byte cond17 = dow == 7? (byte)1: (byte)0;
    byte cond18 = (datetimeS.dayOfWeek & 255) == 0? (byte)1: (byte)0;
    byte cond19 = (byte)(cond17 & cond18);
    byte cond20 = (cond16 | cond19) != 0? (byte)1: (byte)0; 
    byte cond21 = (cond13 & cond20) != 0? (byte)1: (byte)0; 
    return cond21;
  }

/**
 * Returns 1 when the current date is on or after the start and on or before the end. For the
 * start, the fields that are not 255 are packed into one number as year*10000 + month*100 + day,
 * the same fields of today are packed alike, and today's number must be at least the start's.
 */
public byte checkDateRange(int sy, int sm, int sd, int sd2, int ey, int em, int ed, int ed2)
  {
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int yearNow = datetimeS.year - 1900;
    long n1 = 0;
    long n2 = 0;
    long n3 = 0;
    // Example: start month 3, day 10 and any year gives n1 = 3*100 + 10 = 310; on month 5 day 2
    // the same fields give n2 = 502, and since 502 >= 310 the end is checked next.
    byte cond0 = sy != 255? (byte)1: (byte)0;
    if(cond0 != 0)
    {
      n1 = n1 + sy * ((long)10000);
      n2 = n2 + yearNow * ((long)10000);
    }

    byte cond1 = sm != 255? (byte)1: (byte)0;
    if(cond1 != 0)
    {
      n1 = n1 + sm * ((long)100);
      n2 = n2 + (datetimeS.month & 255) * ((long)100);
    }

    byte cond2 = sd != 255? (byte)1: (byte)0;
    if(cond2 != 0)
    {
      n1 = n1 + sd;
      n2 = n2 + (datetimeS.day & 255);
    }

    // The end is tested level by level. A different year passes only if it is before ey. The same
    // or a wildcard year with a different month passes only if the month is before em. A matching
    // or wildcard month passes if the day is at most ed or ed is 255; with ey 255 and em 5 on
    // month 7, the result is 0.
    byte cond3 = n2 >= n1? (byte)1: (byte)0;
    if(cond3 != 0)
    {
      byte cond4 = yearNow == ey? (byte)1: (byte)0;
      byte cond5 = ey == 255? (byte)1: (byte)0;
      byte cond6 = (byte)(cond4 | cond5);
      if(cond6 != 0)
      {
        byte cond7 = (datetimeS.month & 255) == em? (byte)1: (byte)0;
        byte cond8 = em == 255? (byte)1: (byte)0;
        byte cond9 = (byte)(cond7 | cond8);
        if(cond9 != 0)
        {
          byte cond10 = (datetimeS.day & 255) <= ed? (byte)1: (byte)0;
          byte cond11 = ed == 255? (byte)1: (byte)0;
          byte cond12 = (cond10 | cond11) != 0? (byte)1: (byte)0; 
          return cond12;
        }
        else
        {
          byte cond13 = (datetimeS.month & 255) < em? (byte)1: (byte)0;
          return cond13;
        }

      }
      else
      {
        byte cond14 = yearNow < ey? (byte)1: (byte)0;
        return cond14;
      }

    }

    return (byte)0;
  }

/**
 * Returns 1 when the current date fits a month, week-of-month and day-of-week pattern; month 255
 * accepts every month and dow 255 accepts any day within a matching week.
 */
public byte checkWeekNDay(int month, int condition, int dow)
  {

    byte convertedDow = (byte)0; 
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // month 13 stands for the odd months, 14 for the even months
    byte cond0 = month == 255? (byte)1: (byte)0;
    byte cond1 = month == (datetimeS.month & 255)? (byte)1: (byte)0;
    byte cond2 = (byte)(cond0 | cond1);
    byte cond3 = month == 13? (byte)1: (byte)0;
    byte cond4 = (datetimeS.month & 255) % 2 == 1? (byte)1: (byte)0;
    byte cond5 = (byte)(cond3 & cond4);
    byte cond6 = cond5 != 0? (byte)1: (byte)0; 
    byte cond7 = (byte)(cond2 | cond6);
    byte cond8 = cond7 != 0? (byte)1: (byte)0; 
    byte cond9 = month == 14? (byte)1: (byte)0;
    byte cond10 = (datetimeS.month & 255) % 2 == 0? (byte)1: (byte)0;
    byte cond11 = (byte)(cond9 & cond10);
    byte cond12 = cond11 != 0? (byte)1: (byte)0; 
    byte cond13 = (byte)(cond8 | cond12);
    byte cond14 = cond13 != 0? (byte)1: (byte)0; 
    if(cond14 != 0)
    {
      // condition 1..5 selects a week of the month, 6 the last seven days
      switch(condition - 1)
      {

      // Week 1 is days 1 to 7, week 2 days 8 to 14, week 3 days 15 to 21, week 4 days 22 to 28 and
      // week 5 days 29 to 31; for example condition 3 becomes case 2 and accepts day 17.
      case 0:
        byte cond16 = (datetimeS.day & 255) >= 1? (byte)1: (byte)0;
        byte cond17 = (datetimeS.day & 255) <= 7? (byte)1: (byte)0;
        byte cond18 = (cond16 & cond17) != 0? (byte)1: (byte)0; 
        convertedDow = cond18;
        break;

      case 1:
        byte cond19 = (datetimeS.day & 255) >= 8? (byte)1: (byte)0;
        byte cond20 = (datetimeS.day & 255) <= 14? (byte)1: (byte)0;
        byte cond21 = (cond19 & cond20) != 0? (byte)1: (byte)0; 
        convertedDow = cond21;
        break;

      case 2:
        byte cond22 = (datetimeS.day & 255) >= 15? (byte)1: (byte)0;
        byte cond23 = (datetimeS.day & 255) <= 21? (byte)1: (byte)0;
        byte cond24 = (cond22 & cond23) != 0? (byte)1: (byte)0; 
        convertedDow = cond24;
        break;

      case 3:
        byte cond25 = (datetimeS.day & 255) >= 22? (byte)1: (byte)0;
        byte cond26 = (datetimeS.day & 255) <= 28? (byte)1: (byte)0;
        byte cond27 = (cond25 & cond26) != 0? (byte)1: (byte)0; 
        convertedDow = cond27;
        break;

      case 4:
        byte cond28 = (datetimeS.day & 255) >= 29? (byte)1: (byte)0;
        byte cond29 = (datetimeS.day & 255) <= 31? (byte)1: (byte)0;
        byte cond30 = (cond28 & cond29) != 0? (byte)1: (byte)0; 
        convertedDow = cond30;
        break;

      // The last seven days end on the month's last day: days 23 to 29 in February when the year
      // divides by 4, 22 to 28 in other Februaries, 24 to 30 in months 4, 6, 9 and 11, and 25 to
      // 31 in every other month.
      case 5:
        byte cond31 = (datetimeS.month & 255) == 2? (byte)1: (byte)0;
        if(cond31 != 0)
        {
          byte cond32 = datetimeS.year % 4 == 0? (byte)1: (byte)0;
          if(cond32 != 0)
          {
            byte cond33 = (datetimeS.day & 255) >= 23? (byte)1: (byte)0;
            byte cond34 = (datetimeS.day & 255) <= 29? (byte)1: (byte)0;
            byte cond35 = (cond33 & cond34) != 0? (byte)1: (byte)0; 
            convertedDow = cond35;
          }
          else
          {
            byte cond36 = (datetimeS.day & 255) >= 22? (byte)1: (byte)0;
            byte cond37 = (datetimeS.day & 255) <= 28? (byte)1: (byte)0;
            byte cond38 = (cond36 & cond37) != 0? (byte)1: (byte)0; 
            convertedDow = cond38;
          }

        }
        else
        {
          byte cond39 = (datetimeS.month & 255) == 4? (byte)1: (byte)0;
          byte cond40 = (datetimeS.month & 255) == 6? (byte)1: (byte)0;
          byte cond41 = (byte)(cond39 | cond40);
          byte cond42 = (datetimeS.month & 255) == 9? (byte)1: (byte)0;
          byte cond43 = (byte)(cond41 | cond42);
          byte cond44 = (datetimeS.month & 255) == 11? (byte)1: (byte)0;
          byte cond45 = (byte)(cond43 | cond44);
          byte cond46 = cond45 != 0? (byte)1: (byte)0; 
          if(cond46 != 0)
          {
            byte cond47 = (datetimeS.day & 255) >= 24? (byte)1: (byte)0;
            byte cond48 = (datetimeS.day & 255) <= 30? (byte)1: (byte)0;
            byte cond49 = (cond47 & cond48) != 0? (byte)1: (byte)0; 
            convertedDow = cond49;
          }
          else
          {
            byte cond50 = (datetimeS.day & 255) >= 25? (byte)1: (byte)0;
            byte cond51 = (datetimeS.day & 255) <= 31? (byte)1: (byte)0;
            byte cond52 = (cond50 & cond51) != 0? (byte)1: (byte)0; 
            convertedDow = cond52;
          }

        }

        break;


      // Any other condition, including 0, matches only when it is 255, which accepts every week;
      // values 7 to 254 never match.
      default:
        byte cond53 = condition == 255? (byte)1: (byte)0;
        convertedDow = cond53;
        break;

      }
      // Within a matching week, dow 255 accepts any day; otherwise the current day of week must
      // equal dow, with 7 also accepting a current value of 0.
      byte cond54 = convertedDow;
      if(cond54 != 0)
      {
        byte cond55 = dow == 255? (byte)1: (byte)0;
        if(cond55 != 0)
        {
          return (byte)1;
        }

        byte cond56 = (datetimeS.dayOfWeek & 255) == dow? (byte)1: (byte)0;
        byte cond57 = dow == 7? (byte)1: (byte)0;
        byte cond58 = (datetimeS.dayOfWeek & 255) == 0? (byte)1: (byte)0;
        byte cond59 = (cond57 & cond58) != 0? (byte)1: (byte)0; 
        byte cond60 = (cond56 | cond59) != 0? (byte)1: (byte)0; 
        return cond60;
      }

    }

    return (byte)0;
  }

/**
 * Returns 1 when the entry time has been reached today, comparing HHMMSS values; for example an
 * entry at 08:30:00 (83000) counts as reached at 09:15:20 (91520) and at exactly 08:30:00, but not
 * at 08:29:59.
 */
public byte checkTime(int h, int m, int s, int fraction)
  {
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // an entry with any unspecified (255) field never matches
    byte cond0 = h == 255? (byte)1: (byte)0;
    byte cond1 = m == 255? (byte)1: (byte)0;
    byte cond2 = (byte)(cond0 | cond1);
    byte cond3 = s == 255? (byte)1: (byte)0;
    byte cond4 = (cond2 | cond3) != 0? (byte)1: (byte)0; 
    if(cond4 == 0)
    {
      byte cond6 = (datetimeS.hour & 255) * 10000 + (datetimeS.minute & 255) * 100 + (datetimeS.second & 255) < h * 10000 + m * 100 + s? (byte)1: (byte)0;
      byte cond7 = cond6 == 0? (byte)1: (byte)0; 
      return cond7;
    }

    return (byte)0;
  }

/**
 * Looks for the earliest change of value on nextDT's day, after nextDT's time, first among the
 * exception periods and then in that day's weekly row. On success it writes nextOut and the
 * next-event slots and returns 1; it returns 0 when the day has no entry whose value differs from
 * out.
 */
public byte getNextEvent(bacnetExcpDateTime excpTemp, DateTime nextDT)
  {
    byte result2 = (byte)0; 
    DateTimeServiceStd datetimeS = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // nextTemp is cleared on each call, so no result from the previous day of the search remains.
    nextTemp.reset();
    int i;
    for (i = 0; i < 4; i++) 
    {
      byte cond0 = BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0? (byte)1: (byte)0; 
      if(cond0 != 0)
      {
        int type = BACSvrScheduleClass.param_sch.i0;
        byte cond1 = type == 0? (byte)1: (byte)0; 
        if(cond1 != 0)
        {
          int tag = BACSvrScheduleClass.param_sch.i1;
          switch(tag)
          {

          case 0:
            int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i3;
            int startD = BACSvrScheduleClass.param_sch.i4;
            int startDOW = BACSvrScheduleClass.param_sch.i5;
            int yearNow = datetimeS.year - 1900;
            // Dates are matched against nextDT rather than the current date, through the checkNext
            // variants that mirror checkDate, checkDateRange and checkWeekNDay.
            result2 = this.checkNextDate(nextDT, startY, startM, startD, startDOW);
            byte cond3 = result2 != 0? (byte)1: (byte)0; 
            if(cond3 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processNextExcpEntry(nextDT, i, excpP);
              byte cond4 = excpValid != 0? (byte)1: (byte)0; 
              if(cond4 != 0)
              {
                nextTemp.isActivated = (byte)1;
                nextTemp.periodTag = tag;
                nextTemp.excpNum = i + 1;
                nextTemp.excpPriority = excpP;
                // The recorded start date is the searched day taken from nextDT rather than the
                // period's own fields, because updateNextEvent builds the event time from it.
                nextTemp.startY = (nextDT.year & 65535) - 1900;
                nextTemp.startM = nextDT.month & 255;
                nextTemp.startD = nextDT.day & 255;
                nextTemp.startDow = nextDT.dayOfWeek & 255;
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }

            }

            break;

          case 1:
            int rangeStartY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int rangeStartM = BACSvrScheduleClass.param_sch.i3;
            int rangeStartD = BACSvrScheduleClass.param_sch.i4;
            int rangeStartDOW = BACSvrScheduleClass.param_sch.i5;
            int rangeEndY = BACSvrScheduleClass.param_sch.i6 - 1900;
            int rangeEndM = BACSvrScheduleClass.param_sch.i7;
            int rangeEndD = BACSvrScheduleClass.param_sch.i8;
            int rangeEndDOW = BACSvrScheduleClass.param_sch.i9;
            result2 = this.checkNextDateRange(nextDT, rangeStartY, rangeStartM, rangeStartD, rangeStartDOW, rangeEndY, rangeEndM, rangeEndD, rangeEndDOW) != 0? (byte)1: (byte)0; 
            byte cond5 = result2 != 0? (byte)1: (byte)0; 
            if(cond5 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processNextExcpEntry(nextDT, i, excpP);
              byte cond6 = excpValid != 0? (byte)1: (byte)0; 
              if(cond6 != 0)
              {
                nextTemp.isActivated = (byte)1;
                nextTemp.periodTag = tag;
                nextTemp.excpNum = i + 1;
                nextTemp.excpPriority = excpP;
                nextTemp.startY = (nextDT.year & 65535) - 1900;
                nextTemp.startM = nextDT.month & 255;
                nextTemp.startD = nextDT.day & 255;
                nextTemp.startDow = nextDT.dayOfWeek & 255;
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }

            }

            break;

          case 2:
            int excM = BACSvrScheduleClass.param_sch.i2;
            int excWeek = BACSvrScheduleClass.param_sch.i3;
            int excDow = BACSvrScheduleClass.param_sch.i4;
            result2 = this.checkNextWeekNDay(nextDT, excM, excWeek, excDow) != 0? (byte)1: (byte)0; 
            byte cond7 = result2 != 0? (byte)1: (byte)0; 
            if(cond7 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processNextExcpEntry(nextDT, i, excpP);
              byte cond8 = excpValid != 0? (byte)1: (byte)0; 
              if(cond8 != 0)
              {
                nextTemp.isActivated = (byte)1;
                nextTemp.periodTag = tag;
                nextTemp.excpNum = i + 1;
                nextTemp.excpPriority = excpP;
                nextTemp.startY = (nextDT.year & 65535) - 1900;
                nextTemp.startM = nextDT.month & 255;
                nextTemp.startD = nextDT.day & 255;
                nextTemp.startDow = nextDT.dayOfWeek & 255;
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }

            }

            break;


          default:
            break;

          }
        }
        else
        {
          // As in runSchedule, a period referred to by number is accepted without a date check
          // when i3 is 1 or 2.
          byte cond9 = type == 1? (byte)1: (byte)0; 
          if(cond9 != 0)
          {
            int activePeriodTag = BACSvrScheduleClass.param_sch.i1;
            int activePeriodID = BACSvrScheduleClass.param_sch.i2;
            int activeType = 0;
            byte cond10 = BACSvrScheduleClass.param_sch.i3 == 2? (byte)1: (byte)0; 
            if(cond10 != 0)
            {
              activeType = 2;
            }
            else
            {
              byte cond11 = BACSvrScheduleClass.param_sch.i3 == 1? (byte)1: (byte)0; 
              if(cond11 != 0)
              {
                activeType = 1;
              }

            }

            byte cond12 = activeType != 0? (byte)1: (byte)0; 
            if(cond12 != 0)
            {
              int excpP = BACSvrScheduleClass.param_sch.i10;
              byte excpValid = this.processNextExcpEntry(nextDT, i, excpP);
              byte cond13 = excpValid != 0? (byte)1: (byte)0; 
              if(cond13 != 0)
              {
                nextTemp.isActivated = (byte)1;
                nextTemp.periodTag = -1;
                nextTemp.excpNum = activePeriodID;
                nextTemp.excpPriority = excpP;
                nextTemp.startY = (nextDT.year & 65535) - 1900;
                nextTemp.startM = nextDT.month & 255;
                nextTemp.startD = nextDT.day & 255;
                nextTemp.startDow = nextDT.dayOfWeek & 255;
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }

            }

          }

        }

      }

    }

    // An exception entry wins when a period was accepted and a time was recorded; the weekly row
    // is then not consulted for this day.
    byte cond14 = nextTemp.isActivated;
    byte cond15 = nextTemp.entryH != -1? (byte)1: (byte)0; 
    byte cond16 = (byte)(cond14 & cond15);
    byte cond17 = nextTemp.entryM != -1? (byte)1: (byte)0; 
    byte cond18 = (byte)(cond16 & cond17);
    byte cond19 = nextTemp.entryS != -1? (byte)1: (byte)0; 
    byte cond20 = (byte)(cond18 & cond19);
    byte cond21 = cond20 != 0? (byte)1: (byte)0; 
    if(cond21 != 0)
    {
      super.setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
      this.updateNextEvent(nextTemp);
      return (byte)1;
    }

    // Sunday given as 0 becomes 7, so processNextWeeklyEntry reads weekly row 6.
    int dow = nextDT.dayOfWeek & 255;
    byte cond22 = dow == 0? (byte)1: (byte)0;
    if(cond22 != 0)
    {
      dow = 7;
    }

    // The reset drops any exception period that was activated but gave no usable entry before the
    // weekly row is tried.
    nextTemp.reset();
    this.processNextWeeklyEntry(dow, nextDT);
    byte cond24 = nextTemp.entryH != -1? (byte)1: (byte)0; 
    byte cond25 = nextTemp.entryM != -1? (byte)1: (byte)0; 
    byte cond26 = (byte)(cond24 & cond25);
    byte cond27 = nextTemp.entryS != -1? (byte)1: (byte)0; 
    byte cond28 = (cond26 & cond27) != 0? (byte)1: (byte)0; 
    if(cond28 != 0)
    {
      super.setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
      this.updateNextEvent(nextTemp);
      return (byte)1;
    }

    return (byte)0;
  }

public void clearNextEvent()
  {
    nextEventTime.clear();
    super.setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, (long)0);
    this.changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
  }

/**
 * Builds nextEventTime as day, month name, four-digit year, then hour, minute and second, with
 * KitConst.str70 between the date fields and before the time, KitConst.str109 between the time
 * fields, and KitConst.str69 before any number below 10. The same values are then loaded into
 * nextDT to derive nextEventSeconds.
 */
public void updateNextEvent(bacnetExcpDateTime excpTemp)
  {
    nextEventTime.clear();
    byte cond0 = excpTemp.startD < 10? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      nextEventTime.concat(KitConst.str69);
    }

    nextEventTime.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
    nextEventTime.concat(KitConst.str70);
    // startM is the searched month, 1 to 12, taken from nextDT, so the index stays inside
    // monthStr.
    nextEventTime.concat(monthStr[excpTemp.startM]);
    nextEventTime.concat(KitConst.str70);
    // startY holds the year minus 1900, so 1900 is added back for display.
    nextEventTime.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context));
    nextEventTime.concat(KitConst.str70);
    byte cond1 = excpTemp.entryH < 10? (byte)1: (byte)0; 
    if(cond1 != 0)
    {
      nextEventTime.concat(KitConst.str69);
    }

    nextEventTime.concat(Sys_n.intStr(excpTemp.entryH, Sys.context));
    nextEventTime.concat(KitConst.str109);
    byte cond2 = excpTemp.entryM < 10? (byte)1: (byte)0; 
    if(cond2 != 0)
    {
      nextEventTime.concat(KitConst.str69);
    }

    nextEventTime.concat(Sys_n.intStr(excpTemp.entryM, Sys.context));
    nextEventTime.concat(KitConst.str109);
    byte cond3 = excpTemp.entryS < 10? (byte)1: (byte)0; 
    if(cond3 != 0)
    {
      nextEventTime.concat(KitConst.str69);
    }

    nextEventTime.concat(Sys_n.intStr(excpTemp.entryS, Sys.context));
    // nextDT's fields are overwritten here, so the search cannot go on with it after this call;
    // updatePoint leaves its loop on success for that reason.
    nextDT.year = (short)(excpTemp.startY + 1900);
    nextDT.month = (byte)excpTemp.startM;
    nextDT.day = (byte)excpTemp.startD;
    nextDT.hour = (byte)excpTemp.entryH;
    nextDT.minute = (byte)excpTemp.entryM;
    nextDT.second = (byte)excpTemp.entryS;
    // Nanoseconds from toNanos are divided by 1,000,000,000, and integer division drops any part
    // of a second.
    super.setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, nextDT.toNanos() / ((long)1000000000));
    this.changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
  }

/**
 * Same test as checkDate, with nextDT in place of the current date, so a candidate day from the
 * search can be matched against a single-date exception.
 */
public byte checkNextDate(DateTime nextDT, int y, int m, int d, int dow)
  {

    byte cond0 = (nextDT.year & 65535) - 1900 == y? (byte)1: (byte)0;
    byte cond1 = y == 255? (byte)1: (byte)0;
    byte cond2 = (byte)(cond0 | cond1);
    byte cond3 = cond2 != 0? (byte)1: (byte)0; 
    byte cond4 = (nextDT.month & 255) == m? (byte)1: (byte)0;
    byte cond5 = m == 255? (byte)1: (byte)0;
    byte cond6 = (byte)(cond4 | cond5);
    byte cond7 = cond6 != 0? (byte)1: (byte)0; 
    byte cond8 = (byte)(cond3 & cond7);
    byte cond9 = (nextDT.day & 255) == d? (byte)1: (byte)0;
    byte cond10 = d == 255? (byte)1: (byte)0;
    byte cond11 = (byte)(cond9 | cond10);
    byte cond12 = cond11 != 0? (byte)1: (byte)0; 
    byte cond13 = (byte)(cond8 & cond12);
    byte cond14 = dow == 255? (byte)1: (byte)0;
    byte cond15 = (nextDT.dayOfWeek & 255) == dow? (byte)1: (byte)0;
    byte cond16 = (byte)(cond14 | cond15);
    byte cond17 = dow == 7? (byte)1: (byte)0;
    byte cond18 = (nextDT.dayOfWeek & 255) == 0? (byte)1: (byte)0;
    byte cond19 = (byte)(cond17 & cond18);
    byte cond20 = (cond16 | cond19) != 0? (byte)1: (byte)0; 
    byte cond21 = (cond13 & cond20) != 0? (byte)1: (byte)0; 
    return cond21;
  }

/**
 * Same start and end tests as checkDateRange, applied to the date held in nextDT.
 */
public byte checkNextDateRange(DateTime nextDT, int sy, int sm, int sd, int sd2, int ey, int em, int ed, int ed2)
  {
    // nextDT's year minus 1900 compares directly with the stored sy and ey, which use the same
    // offset.
    int yearNow = (nextDT.year & 65535) - 1900;
    long n1 = 0;
    long n2 = 0;
    long n3 = 0;
    byte cond0 = sy != 255? (byte)1: (byte)0;
    if(cond0 != 0)
    {
      n1 = n1 + sy * ((long)10000);
      n2 = n2 + yearNow * ((long)10000);
    }

    byte cond1 = sm != 255? (byte)1: (byte)0;
    if(cond1 != 0)
    {
      n1 = n1 + sm * ((long)100);
      n2 = n2 + (nextDT.month & 255) * ((long)100);
    }

    byte cond2 = sd != 255? (byte)1: (byte)0;
    if(cond2 != 0)
    {
      n1 = n1 + sd;
      n2 = n2 + (nextDT.day & 255);
    }

    byte cond3 = n2 >= n1? (byte)1: (byte)0;
    if(cond3 != 0)
    {
      byte cond4 = yearNow == ey? (byte)1: (byte)0;
      byte cond5 = ey == 255? (byte)1: (byte)0;
      byte cond6 = (byte)(cond4 | cond5);
      if(cond6 != 0)
      {
        byte cond7 = (nextDT.month & 255) == em? (byte)1: (byte)0;
        byte cond8 = em == 255? (byte)1: (byte)0;
        byte cond9 = (byte)(cond7 | cond8);
        if(cond9 != 0)
        {
          byte cond10 = (nextDT.day & 255) <= ed? (byte)1: (byte)0;
          byte cond11 = ed == 255? (byte)1: (byte)0;
          byte cond12 = (cond10 | cond11) != 0? (byte)1: (byte)0; 
          return cond12;
        }
        else
        {
          byte cond13 = (nextDT.month & 255) < em? (byte)1: (byte)0;
          return cond13;
        }

      }
      else
      {
        byte cond14 = yearNow < ey? (byte)1: (byte)0;
        return cond14;
      }

    }

    return (byte)0;
  }

/**
 * Same month, week and day-of-week pattern as checkWeekNDay, evaluated for nextDT; the February
 * leap-year test uses nextDT's year.
 */
public byte checkNextWeekNDay(DateTime nextDT, int month, int condition, int dow)
  {

    byte convertedDow = (byte)0; 
    byte cond0 = month == 255? (byte)1: (byte)0;
    byte cond1 = month == (nextDT.month & 255)? (byte)1: (byte)0;
    byte cond2 = (byte)(cond0 | cond1);
    byte cond3 = month == 13? (byte)1: (byte)0;
    byte cond4 = (nextDT.month & 255) % 2 == 1? (byte)1: (byte)0;
    byte cond5 = (byte)(cond3 & cond4);
    byte cond6 = cond5 != 0? (byte)1: (byte)0; 
    byte cond7 = (byte)(cond2 | cond6);
    byte cond8 = cond7 != 0? (byte)1: (byte)0; 
    byte cond9 = month == 14? (byte)1: (byte)0;
    byte cond10 = (nextDT.month & 255) % 2 == 0? (byte)1: (byte)0;
    byte cond11 = (byte)(cond9 & cond10);
    byte cond12 = cond11 != 0? (byte)1: (byte)0; 
    byte cond13 = (byte)(cond8 | cond12);
    byte cond14 = cond13 != 0? (byte)1: (byte)0; 
    if(cond14 != 0)
    {
      // The week windows are those of checkWeekNDay, from days 1 to 7 for condition 1 to days 29
      // to 31 for condition 5, with condition 6 as the month's last seven days.
      switch(condition - 1)
      {

      case 0:
        byte cond16 = (nextDT.day & 255) >= 1? (byte)1: (byte)0;
        byte cond17 = (nextDT.day & 255) <= 7? (byte)1: (byte)0;
        byte cond18 = (cond16 & cond17) != 0? (byte)1: (byte)0; 
        convertedDow = cond18;
        break;

      case 1:
        byte cond19 = (nextDT.day & 255) >= 8? (byte)1: (byte)0;
        byte cond20 = (nextDT.day & 255) <= 14? (byte)1: (byte)0;
        byte cond21 = (cond19 & cond20) != 0? (byte)1: (byte)0; 
        convertedDow = cond21;
        break;

      case 2:
        byte cond22 = (nextDT.day & 255) >= 15? (byte)1: (byte)0;
        byte cond23 = (nextDT.day & 255) <= 21? (byte)1: (byte)0;
        byte cond24 = (cond22 & cond23) != 0? (byte)1: (byte)0; 
        convertedDow = cond24;
        break;

      case 3:
        byte cond25 = (nextDT.day & 255) >= 22? (byte)1: (byte)0;
        byte cond26 = (nextDT.day & 255) <= 28? (byte)1: (byte)0;
        byte cond27 = (cond25 & cond26) != 0? (byte)1: (byte)0; 
        convertedDow = cond27;
        break;

      case 4:
        byte cond28 = (nextDT.day & 255) >= 29? (byte)1: (byte)0;
        byte cond29 = (nextDT.day & 255) <= 31? (byte)1: (byte)0;
        byte cond30 = (cond28 & cond29) != 0? (byte)1: (byte)0; 
        convertedDow = cond30;
        break;

      case 5:
        byte cond31 = (nextDT.month & 255) == 2? (byte)1: (byte)0;
        if(cond31 != 0)
        {
          byte cond32 = (nextDT.year & 65535) % 4 == 0? (byte)1: (byte)0;
          if(cond32 != 0)
          {
            byte cond33 = (nextDT.day & 255) >= 23? (byte)1: (byte)0;
            byte cond34 = (nextDT.day & 255) <= 29? (byte)1: (byte)0;
            byte cond35 = (cond33 & cond34) != 0? (byte)1: (byte)0; 
            convertedDow = cond35;
          }
          else
          {
            byte cond36 = (nextDT.day & 255) >= 22? (byte)1: (byte)0;
            byte cond37 = (nextDT.day & 255) <= 28? (byte)1: (byte)0;
            byte cond38 = (cond36 & cond37) != 0? (byte)1: (byte)0; 
            convertedDow = cond38;
          }

        }
        else
        {
          byte cond39 = (nextDT.month & 255) == 4? (byte)1: (byte)0;
          byte cond40 = (nextDT.month & 255) == 6? (byte)1: (byte)0;
          byte cond41 = (byte)(cond39 | cond40);
          byte cond42 = (nextDT.month & 255) == 9? (byte)1: (byte)0;
          byte cond43 = (byte)(cond41 | cond42);
          byte cond44 = (nextDT.month & 255) == 11? (byte)1: (byte)0;
          byte cond45 = (byte)(cond43 | cond44);
          byte cond46 = cond45 != 0? (byte)1: (byte)0; 
          if(cond46 != 0)
          {
            byte cond47 = (nextDT.day & 255) >= 24? (byte)1: (byte)0;
            byte cond48 = (nextDT.day & 255) <= 30? (byte)1: (byte)0;
            byte cond49 = (cond47 & cond48) != 0? (byte)1: (byte)0; 
            convertedDow = cond49;
          }
          else
          {
            byte cond50 = (nextDT.day & 255) >= 25? (byte)1: (byte)0;
            byte cond51 = (nextDT.day & 255) <= 31? (byte)1: (byte)0;
            byte cond52 = (cond50 & cond51) != 0? (byte)1: (byte)0; 
            convertedDow = cond52;
          }

        }

        break;


      default:
        byte cond53 = condition == 255? (byte)1: (byte)0;
        convertedDow = cond53;
        break;

      }
      byte cond54 = convertedDow;
      if(cond54 != 0)
      {
        byte cond55 = dow == 255? (byte)1: (byte)0;
        if(cond55 != 0)
        {
          return (byte)1;
        }

        byte cond56 = (nextDT.dayOfWeek & 255) == dow? (byte)1: (byte)0;
        byte cond57 = dow == 7? (byte)1: (byte)0;
        byte cond58 = (nextDT.dayOfWeek & 255) == 0? (byte)1: (byte)0;
        byte cond59 = (cond57 & cond58) != 0? (byte)1: (byte)0; 
        byte cond60 = (cond56 | cond59) != 0? (byte)1: (byte)0; 
        return cond60;
      }

    }

    return (byte)0;
  }

public byte checkNextTime(DateTime nextDT, int h, int m, int s, int fraction)
  {
    byte cond0 = h == 255? (byte)1: (byte)0;
    byte cond1 = m == 255? (byte)1: (byte)0;
    byte cond2 = (byte)(cond0 | cond1);
    byte cond3 = s == 255? (byte)1: (byte)0;
    byte cond4 = (cond2 | cond3) != 0? (byte)1: (byte)0; 
    if(cond4 == 0)
    {
      // The reverse of checkTime: true only when the entry time is strictly after nextDT's time,
      // so an entry at exactly the search start is not reported as next, except an entry at
      // 00:00:00 when nextDT is midnight (the start of a later day).
      byte cond6 = (nextDT.hour & 255) * 10000 + (nextDT.minute & 255) * 100 + (nextDT.second & 255) >= h * 10000 + m * 100 + s? (byte)1: (byte)0;
      // Example: with the cursor at 10:00:00, an entry at 10:00:00 gives 100000 >= 100000 and is
      // rejected, while 10:00:01 is accepted; with the cursor at 00:00:00 on a later day, an entry
      // at 00:00:00 passes through the second clause.
      byte cond7 = cond6 == 0 || (((nextDT.hour | nextDT.minute | nextDT.second) & 255) == 0 && (h | m | s) == 0)? (byte)1: (byte)0; 
      return cond7;
    }

    return (byte)0;
  }

/**
 * Finds the earliest entry of exception period i that lies after nextDT's time, has a valid value
 * and would change out, and stores it in nextTemp. Returns 1 if any entry was stored.
 */
public byte processNextExcpEntry(DateTime nextDT, int i, int excpP)
  {
    byte retval = 0;
    int h;
    int m;
    int s;
    float nextValueA;
    // 999999 is above any HHMMSS value, the largest being 235959, so the first qualifying entry
    // always replaces it.
    int t = 999999;
    for (int j = 0; j < 8; j++) 
    {
      byte cond0 = BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j) == 0? (byte)1: (byte)0; 
      if(cond0 != 0)
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        byte ts = this.checkNextTime(nextDT, h, m, s, BACSvrScheduleClass.param_sch.i3);
        byte cond1 = ts != 0? (byte)1: (byte)0; 
        if(cond1 != 0)
        {
          nextValueA = BACSvrScheduleClass.param_sch.f0;
          byte cond2 = Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0? (byte)1: (byte)0; 
          // Entries whose value equals the current out are skipped, so the search reports the next
          // change of value rather than just the next entry.
          byte cond3 = VmUtil.floatNE(nextValueA, out)? (byte)1: (byte)0; 
          byte cond4 = (cond2 & cond3) != 0? (byte)1: (byte)0; 
          if(cond4 != 0)
          {
            int et = h * 10000 + m * 100 + s;
            // Only a strictly earlier time replaces the stored one; for example 14:00:00 (140000)
            // replaces 16:30:00 (163000). The priority test uses nextTemp.excpPriority as left by
            // earlier periods in getNextEvent.
            byte cond5 = et < t? (byte)1: (byte)0; 
            if(cond5 != 0)
            {
              byte cond6 = excpP < nextTemp.excpPriority? (byte)1: (byte)0; 
              if(cond6 != 0)
              {
                nextTemp.entryH = h;
                nextTemp.entryM = m;
                nextTemp.entryS = s;
                nextTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
                t = et;
                retval = (byte)1;
                nextTemp.entryValueA = nextValueA;
              }

            }

          }

        }

      }

    }

    return retval;
  }

/**
 * Finds the earliest entry in weekly row day - 1 that lies after nextDT's time and gives a value
 * other than out, and stores its time, value and the searched date in nextTemp. There is no
 * priority test and no return value; the caller checks entryH, entryM and entryS.
 */
public void processNextWeeklyEntry(int day, DateTime nextDT)
  {
    int h;
    int m;
    int s;
    int frac;
    float nextValueA;
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;
    int t = 999999;
    for (int j = 0; j < 8; j++) 
    {
      byte cond0 = BACSvrScheduleClass.getWeeklyEntry(instanceNumber, day - 1, j) == 0? (byte)1: (byte)0; 
      if(cond0 != 0)
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;
        byte ts = this.checkNextTime(nextDT, h, m, s, frac);
        byte cond1 = ts != 0? (byte)1: (byte)0; 
        if(cond1 != 0)
        {
          nextValueA = BACSvrScheduleClass.param_sch.f0;
          byte cond2 = Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0? (byte)1: (byte)0; 
          byte cond3 = cond2 == 0? (byte)1: (byte)0;
          if(cond3 != 0)
          {
            // an invalid entry value falls back to the schedule default
            byte cond4 = BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0? (byte)1: (byte)0; 
            if(cond4 != 0)
            {
              nextValueA = BACSvrScheduleClass.param_sch.f0;
            }

          }

          // When the entry's own value was invalid and getScheduleDef succeeded, the default value
          // is the one compared with out and stored.
          byte cond5 = VmUtil.floatNE(nextValueA, out)? (byte)1: (byte)0;
          if(cond5 != 0)
          {
            int et = h * 10000 + m * 100 + s;
            byte cond6 = et < t? (byte)1: (byte)0; 
            if(cond6 != 0)
            {
              // The date fields are set here because getNextEvent reset nextTemp before this call,
              // and updateNextEvent needs startY, startM and startD.
              nextTemp.startY = (nextDT.year & 65535) - 1900;
              nextTemp.startM = nextDT.month & 255;
              nextTemp.startD = nextDT.day & 255;
              nextTemp.entryH = h;
              nextTemp.entryM = m;
              nextTemp.entryS = s;
              nextTemp.entryFrac = frac;
              nextTemp.entryValueA = nextValueA;
              t = et;
            }

          }

        }

      }

    }

  }

/**
 * Claims the ScheduleA slot for instanceNumber and returns 1 on success. On failure it returns 0,
 * and unless the number was out of range it also sets lastInstanceNumber to -1 and regPointFailed
 * to 1.
 */
public byte regPoint()
  {
    // Any number other than -1 is checked against the platform range before the table is touched;
    // -1 sets regPointFailed to 1 and returns 0.
    byte cond0 = instanceNumber == -1? (byte)1: (byte)0;
    byte cond1 = cond0 == 0? (byte)1: (byte)0;
    if(cond1 != 0)
    {
      byte cond2 = BACnetService.isPlatformV3() != 0? (byte)1: (byte)0;
      if(cond2 != 0)
      {
        // An out-of-range number only sets the fault cause, KitConst.str110 on V3 and
        // KitConst.str111 otherwise, and returns before unregPoint, so any slot held under
        // lastInstanceNumber stays registered.
        byte cond3 = instanceNumber < 32 || instanceNumber > 63? (byte)1: (byte)0;
        if(cond3 != 0)
        {
          super.setFaultCause(KitConst.str110);
          return (byte)0;
        }

      }
      else
      {
        byte cond4 = instanceNumber > 31 || instanceNumber < 16? (byte)1: (byte)0;
        if(cond4 != 0)
        {
          super.setFaultCause(KitConst.str111);
          return (byte)0;
        }

      }

      // The current slot is released first, so re-registering under the same number finds that
      // slot empty instead of taken.
      this.unregPoint();
      // ScheduleA is shared by every instance and indexed from instanceStart. With instanceStart
      // 32, instance 35 uses slot 3; with 16, instance 20 uses slot 4. The checks above reject
      // numbers outside 32 to 63 on V3 and outside 16 to 31 otherwise. The slot is taken only if
      // it is empty.
      BACSvrSchAnalog temp = ScheduleA[instanceNumber - instanceStart];
      byte cond5 = temp == null? (byte)1: (byte)0; 
      if(cond5 != 0)
      {
        ScheduleA[instanceNumber - instanceStart] = this;
        super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        super.setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = (byte)0;
        return (byte)1;
      }
      else
      {
        // Another point owns the slot, so this one reports status 2 with KitConst.str8 and clears
        // lastInstanceNumber, and updateStatus retries on its next check.
        super.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        super.setFaultCause(KitConst.str8);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = (byte)1;
        return (byte)0;
      }

    }
    else
    {
      lastInstanceNumber = -1;
      regPointFailed = (byte)1;
      return (byte)0;
    }

  }

/**
 * Frees the slot recorded in lastInstanceNumber, computing the index with the current
 * instanceStart, the same base regPoint used.
 */
public void unregPoint()
  {
    byte cond0 = lastInstanceNumber == -1? (byte)1: (byte)0;
    byte cond1 = cond0 == 0? (byte)1: (byte)0;
    if(cond1 != 0)
    {
      ScheduleA[lastInstanceNumber - instanceStart] = null;
      lastInstanceNumber = -1;
    }

  }

/**
 * Returns 1 when the ScheduleA slot for instanceNumber holds this point. It indexes the table
 * directly, so the caller must check the instance range first, as updateStatus does.
 */
public byte isValidInstNumber()
  {
    byte cond0 = instanceNumber >= 0? (byte)1: (byte)0; 
    if(cond0 != 0)
    {
      byte cond1 = ScheduleA[instanceNumber - instanceStart] != this? (byte)1: (byte)0;
      if(cond1 != 0)
      {
        return (byte)0;
      }

      return (byte)1;
    }

    return (byte)0;
  }

/**
 * Rebuilds currentEvent as KitConst.str112 followed by a description of what set out, then, for
 * events 0 to 7, the entry time, and signals the currentEvent slot.
 */
public void updateEvent(int evt, bacnetExcpDateTime excpTemp)
  {
    currentEvent.copyFromStr(KitConst.str112);
    // evt 0 is an exception, 1..7 a weekday, 8 the default value, 9 outside the effective period
    switch(evt)
    {

    case 0:
      currentEvent.concat(KitConst.str113);
      currentEvent.concat(KitConst.str76);
    
      // periodTag -1: period given by number, 0: date, 1: date range, 2: week and day
      switch(excpTemp.periodTag + 1)
      {

      // Case 0 is periodTag -1 and prints KitConst.str114 with excpNum, which for such periods
      // holds the number read from param_sch.i2 rather than the period's position.
      case 0:
        currentEvent.concat(KitConst.str114);
        currentEvent.concat(Sys_n.intStr(excpTemp.excpNum, Sys.context));
        break;
    
      // Single date: day, month and year joined by KitConst.str78, with KitConst.str77 for any
      // field equal to 255 and KitConst.str69 before a day or month below 10.
      case 1:
        byte cond0 = excpTemp.startD == 255? (byte)1: (byte)0;
        if(cond0 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          byte cond1 = excpTemp.startD < 10? (byte)1: (byte)0;
          if(cond1 != 0)
          {
            currentEvent.concat(KitConst.str69);
          }
    
          currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
        }
    
        currentEvent.concat(KitConst.str78);
        byte cond2 = excpTemp.startM == 255? (byte)1: (byte)0;
        if(cond2 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          byte cond3 = excpTemp.startM < 10? (byte)1: (byte)0;
          if(cond3 != 0)
          {
            currentEvent.concat(KitConst.str69);
          }
    
          currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
        }
    
        currentEvent.concat(KitConst.str78);
        byte cond4 = excpTemp.startY == 255? (byte)1: (byte)0;
        if(cond4 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          // startY is stored minus 1900, so 255 is a wildcard and any other value is shown with
          // 1900 added back.
          currentEvent.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context));
        }

        break;

      // Date range: the start is printed as for a single date, then KitConst.str79, then the end
      // in the same format.
      case 2:
        byte cond5 = excpTemp.startD == 255? (byte)1: (byte)0;
        if(cond5 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          byte cond6 = excpTemp.startD < 10? (byte)1: (byte)0;
          if(cond6 != 0)
          {
            currentEvent.concat(KitConst.str69);
          }
    
          currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
        }
    
        currentEvent.concat(KitConst.str78);
        byte cond7 = excpTemp.startM == 255? (byte)1: (byte)0;
        if(cond7 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          byte cond8 = excpTemp.startM < 10? (byte)1: (byte)0;
          if(cond8 != 0)
          {
            currentEvent.concat(KitConst.str69);
          }
    
          currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
        }
    
        currentEvent.concat(KitConst.str78);
        byte cond9 = excpTemp.startY == 255? (byte)1: (byte)0;
        if(cond9 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          currentEvent.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context));
        }
    
        currentEvent.concat(KitConst.str79);
        byte cond10 = excpTemp.endD == 255? (byte)1: (byte)0;
        if(cond10 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          byte cond11 = excpTemp.endD < 10? (byte)1: (byte)0;
          if(cond11 != 0)
          {
            currentEvent.concat(KitConst.str69);
          }
    
          currentEvent.concat(Sys_n.intStr(excpTemp.endD, Sys.context));
        }
    
        currentEvent.concat(KitConst.str78);
        byte cond12 = excpTemp.endM == 255? (byte)1: (byte)0;
        if(cond12 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          byte cond13 = excpTemp.endM < 10? (byte)1: (byte)0;
          if(cond13 != 0)
          {
            currentEvent.concat(KitConst.str69);
          }
    
          currentEvent.concat(Sys_n.intStr(excpTemp.endM, Sys.context));
        }
    
        currentEvent.concat(KitConst.str78);
        byte cond14 = excpTemp.endY == 255? (byte)1: (byte)0;
        if(cond14 != 0)
        {
          currentEvent.concat(KitConst.str77);
        }
        else
        {
          currentEvent.concat(Sys_n.intStr(excpTemp.endY + 1900, Sys.context));
        }

        break;

      // Week-and-day pattern: the month name, or KitConst.str80 for month 255, then the week
      // stored in startD, where 255 and 6 each print a fixed string and other weeks print as a
      // number between KitConst.str84 and KitConst.str81, then the day name.
      case 3:
        byte cond15 = excpTemp.startM == 255? (byte)1: (byte)0;
        if(cond15 != 0)
        {
          currentEvent.concat(KitConst.str80);
        }
        else
        {
          currentEvent.concat(monthStr[excpTemp.startM]);
          currentEvent.concat(KitConst.str81);
        }
    
        byte cond16 = excpTemp.startD == 255? (byte)1: (byte)0;
        if(cond16 != 0)
        {
          currentEvent.concat(KitConst.str82);
        }
        else
        {
          byte cond17 = excpTemp.startD == 6? (byte)1: (byte)0;
          if(cond17 != 0)
          {
            currentEvent.concat(KitConst.str83);
          }
          else
          {
            currentEvent.concat(KitConst.str84);
            currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
            currentEvent.concat(KitConst.str81);
          }

        }

        byte cond18 = excpTemp.startDow == 255? (byte)1: (byte)0;
        if(cond18 != 0)
        {
          currentEvent.concat(KitConst.str115);
        }
        else
        {
          // startDow 1 to 7 maps to dowStr indexes 0 to 6.
          currentEvent.concat(dowStr[excpTemp.startDow - 1]);
        }

        break;

      default:
        break;
      }

      currentEvent.concat(KitConst.str75);
      break;    
    
    case 1:
      // FALL THROUGH
    case 2:
      // FALL THROUGH
    case 3:
      // FALL THROUGH
    case 4:
      // FALL THROUGH
    case 5:
      // FALL THROUGH
    case 6:
      // FALL THROUGH
    case 7:
      // A weekly event passes its day number 1 to 7 as evt, so evt - 1 selects the day name;
      // runSchedule has already turned 0 into 7.
      currentEvent.concat(dowStr[evt - 1]);
      currentEvent.concat(KitConst.str75);
      break;

    case 8:
      // Events 8 and 9 return here, so no time is appended.
      currentEvent.concat(KitConst.str116);
      this.changed(KitConst.slotBACSvrSchAnalog_currentEvent);
      return;
    
    case 9:
      currentEvent.concat(KitConst.str117);
      this.changed(KitConst.slotBACSvrSchAnalog_currentEvent);
      return;
    
    default:
      break;
    }

    // The time of the entry in force follows as hours, minutes and seconds separated by
    // KitConst.str109, each below 10 preceded by KitConst.str69.
    currentEvent.concat(KitConst.str118);
    byte cond20 = excpTemp.entryH < 10? (byte)1: (byte)0;
    if(cond20 != 0)
    {
      currentEvent.concat(KitConst.str69);
    }

    currentEvent.concat(Sys_n.intStr(excpTemp.entryH, Sys.context));
    currentEvent.concat(KitConst.str109);
    byte cond21 = excpTemp.entryM < 10? (byte)1: (byte)0;
    if(cond21 != 0)
    {
      currentEvent.concat(KitConst.str69);
    }

    currentEvent.concat(Sys_n.intStr(excpTemp.entryM, Sys.context));
    currentEvent.concat(KitConst.str109);
    byte cond22 = excpTemp.entryS < 10? (byte)1: (byte)0;
    if(cond22 != 0)
    {
      currentEvent.concat(KitConst.str69);
    }

    currentEvent.concat(Sys_n.intStr(excpTemp.entryS, Sys.context));
    this.changed(KitConst.slotBACSvrSchAnalog_currentEvent);
  }

/**
 * Returns 1 when the instance lies in the platform's range and its offset from the range start is
 * below BACServerNetwork.svrCount_schA. For example, on V3 with svrCount_schA 4, instances 32 to
 * 35 pass and 36 fails; off V3 the same count allows 16 to 19.
 */
public byte isValidMaxInstance(int instance)
  {
    byte cond0 = BACnetService.isPlatformV3() != 0? (byte)1: (byte)0;
    if(cond0 != 0)
    {
      byte cond1 = instance >= 32? (byte)1: (byte)0;
      byte cond2 = instance <= 63? (byte)1: (byte)0;
      byte cond3 = (byte)(cond1 & cond2);
      byte cond4 = cond3 != 0? (byte)1: (byte)0; 
      int num = instance - 32;
      byte cond5 = num >= 0? (byte)1: (byte)0;
      byte cond6 = num < BACServerNetwork.svrCount_schA? (byte)1: (byte)0;
      byte cond7 = (byte)(cond5 & cond6);
      byte cond8 = cond7 != 0? (byte)1: (byte)0; 
      byte cond9 = (cond4 & cond8) != 0? (byte)1: (byte)0; 
      return cond9;
    }
    else
    {
      byte cond11 = instance >= 16? (byte)1: (byte)0;
      byte cond12 = instance <= 31? (byte)1: (byte)0;
      byte cond13 = (byte)(cond11 & cond12);
      byte cond14 = cond13 != 0? (byte)1: (byte)0; 
      int num = instance - 16;
      byte cond15 = num >= 0? (byte)1: (byte)0;
      byte cond16 = num < BACServerNetwork.svrCount_schA? (byte)1: (byte)0;
      byte cond17 = (byte)(cond15 & cond16);
      byte cond18 = cond17 != 0? (byte)1: (byte)0; 
      byte cond19 = (cond14 & cond18) != 0? (byte)1: (byte)0; 
      return cond19;
    }

  }

/**
 * Sets the defaults given beside each field and sizes the text buffers: capacity 64 for objName
 * and 256 each for currentEvent and nextEventTime. instanceStart begins at 16, and start changes
 * it to 32 on a V3 platform.
 */
public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeBACSvrSchAnalog;
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0.0F;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = 0.0F;
    firmwareMatched = (byte)0;
    nextTemp._iInit();
    checkStateCounter = 0L;
    checkStateTimeout = 5;
    lastInstanceNumber = -1;
    updateCounter = 0L;
    updateTimeout = 1L;
    regPointFailed = (byte)0;
    initObjName = (byte)0;
    onPointUpdate = (byte)0;
    started = (byte)0;
    startupWrite = (byte)1;
    excpTemp._iInit();
    instanceStart = 16;
    nextDT._iInit();
  }

}

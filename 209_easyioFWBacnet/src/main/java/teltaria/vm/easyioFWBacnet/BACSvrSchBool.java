/*
 * Runs a boolean BACnet server schedule object. The point registers itself by instance number in a
 * shared 32-slot table, evaluates the schedule held by BACSvrScheduleClass, and writes the result
 * to its out slot and to the schedule's present value. execute drives two timers: a status check
 * through updateStatus and regPoint every checkStateTimeout seconds, and an evaluation through
 * updatePoint every updateTimeout seconds. The evaluation tries the effective period, then
 * exceptions by priority, then today's weekly entries, then the schedule default, and afterwards
 * scans forward day by day with getNextEvent for the next change of out. All schedule getters
 * share the static scratch record BACSvrScheduleClass.param_sch, so each result must be read
 * before the next getter call overwrites it.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * While registered, each instance occupies ScheduleB[instanceNumber]. lastInstanceNumber remembers
 * which slot it holds, so a later change of instanceNumber still frees the old slot.
 */
public class BACSvrSchBool
  extends FwPoint
{
  /**
   * Schedule object instance number. -1, the _iInit value, means unset; regPoint treats it as not
   * configured and isConfigOk rejects it.
   */
  public int instanceNumber;
  public Buf objName;
  public byte out;
  public Buf currentEvent;
  public Buf nextEventTime;
  /**
   * Next output change in whole seconds from DateTime.toNanos, or 0 when no change was found in
   * the look-ahead window.
   */
  public long nextEventSeconds;
  public byte nextOut;
  /**
   * Set by checkFirmware. When 0 it blocks start, execute and most of changed. It defaults to 1,
   * so the point runs when no platform service is found.
   */
  public byte firmwareMatched;
  /**
   * Scratch result for the next-event search; getNextEvent resets and refills it for each day it
   * examines.
   */
  public bacnetExcpDateTime nextTemp;
  /**
   * Tick stamp of the last status check; checkStateTimeout and updateTimeout are given in seconds.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Instance number whose ScheduleB slot this point currently holds, or -1 when it holds none.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by all instances, indexed by instance number; an entry is null while the
   * number is free.
   */
  public static BACSvrSchBool[] ScheduleB;
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration failed. While it is set, updateStatus leaves the current status in place
   * instead of clearing it; only a successful regPoint resets it.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;
  /**
   * Scratch result for working out the current output in runSchedule, reused for the exception and
   * the weekly pass.
   */
  public bacnetExcpDateTime excpTemp;
  public static int EVENT_EXCP;
  public static int EVENT_MON;
  public static int EVENT_TUE;
  public static int EVENT_WED;
  public static int EVENT_THU;
  public static int EVENT_FRI;
  public static int EVENT_SAT;
  public static int EVENT_SUN;
  public static int EVENT_DEF;
  public static int EVENT_INACTIVE;
  /**
   * Indexed directly by month number. The 15 entries cover 0 to 14, so the odd and even month
   * codes 13 and 14 also have a name; dowStr is indexed by day of week minus 1.
   */
  public static StrRef[] monthStr;
  public static StrRef[] dowStr;
  /**
   * Cursor date for the look-ahead in updatePoint. updateNextEvent also overwrites it with the
   * date and time of the event it found.
   */
  public DateTime nextDT;
  
  /**
   * Only allocates the members; their capacities and starting values are set in _iInit.
   */
  public BACSvrSchBool()
  {
    this.objName = new Buf();
    
    this.currentEvent = new Buf();
    this.nextEventTime = new Buf();
    this.nextTemp = new bacnetExcpDateTime();
    this.excpTemp = new bacnetExcpDateTime();
    
    this.nextDT = new DateTime();
  }
  
  /**
   * All three must hold: enabled, a non-negative instance number and an existing server network. A
   * point still at -1 never qualifies, so it is neither evaluated nor re-registered from changed.
   */
  public byte isConfigOk()
  {
    return (byte)(((this.enable != 0) && ((this.instanceNumber < 0 ? 0 : 1) != 0) && ((BACServerNetwork.net == null ? 0 : 1) != 0)) ? 1 : 0);
  }
  
  /**
   * Sets firmwareMatched to 1 when the platform version string does not start with the constant
   * str64, and to 0 when it does. With no platform service the flag is left unchanged.
   */
  public void checkFirmware()
  {
    EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if ((p == null ? 0 : 1) != 0)
    {
      if ((Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str64, Sys.context) ^ 1) != 0) {
        this.firmwareMatched = 1;
      } else {
        this.firmwareMatched = 0;
      }
    }
  }
  
  /**
   * With a firmware mismatch the point is given status 2 and fault cause str117 and is never
   * marked started, so execute's evaluation stays off. Otherwise status is cleared and both timers
   * restart from now, so the first status check comes checkStateTimeout seconds after start.
   */
  public void start()
  {
    if ((this.firmwareMatched ^ 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str117);
      return;
    }
    ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    ((FwPoint)this).setFaultCause(KitConst.str5);
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.updateCounter = Sys_n.ticks(Sys.context);
    this.started = 1;
    this.initObjName = 1;
    this.startupWrite = 1;
  }
  
  /**
   * Releases the registry slot so another point can claim the same instance number.
   */
  public void stop()
  {
    unregPoint();
  }
  
  public void execute()
  {
    // Without matching firmware even the base-class execute is skipped.
    if ((this.firmwareMatched ^ 1) != 0) {
      return;
    }
    super.execute();
    // Timeouts are seconds, scaled by 1,000,000,000 to compare with the tick difference; with the
    // default of 5 the status check runs every 5 seconds. The counter is restamped after the work,
    // so the time the check takes is not counted.
    if ((Sys_n.ticks(Sys.context) - this.checkStateCounter < this.checkStateTimeout * 1000000000L ? 0 : 1) != 0)
    {
      updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
    // Evaluation runs every updateTimeout seconds, 1 by default, but only when config is ok,
    // status is 0 and start has run. The timer is restamped even when the evaluation is skipped.
    if ((Sys_n.ticks(Sys.context) - this.updateCounter < this.updateTimeout * 1000000000L ? 0 : 1) != 0)
    {
      if ((isConfigOk() != 0) && ((this.status != 0 ? 0 : 1) != 0) && (this.started != 0))
      {
        // onPointUpdate is 1 only for the span of updatePoint, marking the slot writes made during
        // an evaluation.
        this.onPointUpdate = 1;
        updatePoint();
        this.onPointUpdate = 0;
      }
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void changed(Slot slot)
  {
    // With a firmware mismatch only the two slots named by str35 and str66 reach the base class;
    // every other change is dropped. Slot names are compared by reference against the kit
    // constants.
    if ((this.firmwareMatched ^ 1) != 0)
    {
      if (((slot.name != KitConst.str35 ? 0 : 1) != 0) || 
        ((slot.name != KitConst.str66 ? 0 : 1) != 0)) {
        super.changed(slot);
      }
      return;
    }
    super.changed(slot);
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0) {}
    // A change to the slot named by str25 or str26 re-registers at once instead of waiting for the
    // next status check. regPoint first releases any slot held under the old number.
    if ((isConfigOk() != 0) && (((slot.name != KitConst.str25 ? 0 : 1) != 0) || ((slot.name != KitConst.str26 ? 0 : 1) != 0))) {
      regPoint();
    }
  }
  
  /**
   * Checks run in a fixed order and the first failure wins; each sets status and fault cause and
   * announces the fault-cause change. The order is: missing BACnet service, missing server
   * network, nonzero network status, both service statuses nonzero, disabled (status 3), then an
   * instance number out of range. Registration is checked only when all of these pass.
   */
  public void updateStatus()
  {
    BACnetService bacnetService = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if ((bacnetService != null ? 0 : 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if ((BACServerNetwork.net != null ? 0 : 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if ((((FwNetwork)BACServerNetwork.net).status == 0 ? 0 : 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (((BACServerNetwork.net.ipServiceStatus == 0 ? 0 : 1) != 0) && 
      ((BACServerNetwork.net.mstpServiceStatus == 0 ? 0 : 1) != 0))
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if ((this.enable ^ 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      ((FwPoint)this).setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (((this.instanceNumber >= 0 ? 0 : 1) != 0) || ((isValidMaxInstance(this.instanceNumber) ^ 1) != 0))
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else
    {
      // A point that holds no slot tries to register on every status check, so it recovers once a
      // conflicting point frees the number.
      if ((this.lastInstanceNumber >= 0 ? 0 : 1) != 0) {
        regPoint();
      }
      // This fails when another point owns the slot, whether regPoint just reported that or an
      // earlier attempt left it so.
      if ((isValidInstNumber() ^ 1) != 0)
      {
        ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        ((FwPoint)this).setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        
        this.lastInstanceNumber = -1;
        this.regPointFailed = 1;
      }
      else
      {
        // While regPointFailed is set, the status stays as the failed registration left it; it is
        // cleared only after regPoint succeeds and resets the flag.
        if (this.regPointFailed != 0) {
          return;
        }
        ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        ((FwPoint)this).setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      }
    }
  }
  
  /**
   * Evaluates the schedule for now in the order effective period, exceptions, weekly entries,
   * default, and then searches ahead for the next change of out. It returns without touching out
   * when the instance is out of range, no date-time service exists or the effective period cannot
   * be read.
   */
  public void updatePoint()
  {
    if ((isValidMaxInstance(this.instanceNumber) ^ 1) != 0) {
      return;
    }
    // the schedule getters return 0 on success and leave their results in param_sch
    if (((BACSvrScheduleClass.getScheduleName(this.instanceNumber) != 0 ? 0 : 1) != 0) && ((BACSvrScheduleClass.param_sch.s0 == null ? 0 : 1) != 0))
    {
      // The object name is refreshed from the schedule on every evaluation and announced as a slot
      // change.
      this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchBool_objName);
    }
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((dts != null ? 0 : 1) != 0) {
      return;
    }
    // The effective period must be read successfully; nothing below runs otherwise, including the
    // next-event search.
    if (BACSvrScheduleClass.getEffPeriod(this.instanceNumber) != 0) {
      return;
    }
    // Years are carried as offsets from 1900, so 2024 becomes 124. These values must be taken from
    // param_sch now, because the next getter overwrites it.
    int sY = BACSvrScheduleClass.param_sch.i0 - 1900;
    int sM = BACSvrScheduleClass.param_sch.i1;
    int sD = BACSvrScheduleClass.param_sch.i2;
    int sDow = BACSvrScheduleClass.param_sch.i3;
    
    int eY = BACSvrScheduleClass.param_sch.i4 - 1900;
    int eM = BACSvrScheduleClass.param_sch.i5;
    int eD = BACSvrScheduleClass.param_sch.i6;
    int eDow = BACSvrScheduleClass.param_sch.i7;
    
    int currentY = dts.year - 1900;
    // Inside the effective period the full evaluation runs. Outside it only the default value
    // applies, and currentEvent shows event type 9.
    if (checkDateRange(sY, sM, sD, sDow, eY, eM, eD, eDow) != 0) {
      runSchedule();
    }
    else if ((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 0 : 1) != 0)
    {
      int defVal = BACSvrScheduleClass.param_sch.i0;
      // A default of 2 or 1 is written as it is; any other value becomes 0.
      if ((defVal != 2 ? 0 : 1) != 0) {
        ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
      } else if ((defVal != 1 ? 0 : 1) != 0) {
        ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
      } else {
        ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
      }
      // out is read back after setBool, so the present value sent matches the slot just written.
      BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
      updateEvent(9, this.excpTemp);
    }
    // The look-ahead starts at the current instant in the service's UTC offset, so on day 0 only
    // entries later than now count.
    this.nextDT.reset();
    this.nextDT.utcOffset = dts.utcOffset;
    this.nextDT.fromNanos(dts.nanos);
    
    // look up to 8 days ahead for the next event
    int found = 0;
    for (int dayGap = 0; (dayGap >= 8 ? 0 : 1) != 0; dayGap++)
    {
      // A return of 1 means the event is already published. The loop must stop at once, because
      // updateNextEvent has overwritten nextDT, the cursor used here.
      if (getNextEvent(this.excpTemp, this.nextDT) != 0)
      {
        found = 1;
        break;
      }
      // Each following day is examined from 00:00:00. Example: with now at 2024-05-06 15:00 and
      // dayGap 0, the cursor moves to 2024-05-07 00:00:00. After dayGap 7 the cursor advances once
      // more but is not examined, so today plus seven days are checked.
      this.nextDT.fromNanos(dts.nanos + (dayGap + 1) * 86400000000000L);
      this.nextDT.hour = 0;
      this.nextDT.minute = 0;
      this.nextDT.second = 0;
    }
    // Nothing changes out within the window, so the next-event text and seconds are cleared.
    if ((found ^ 1) != 0) {
      clearNextEvent();
    }
  }
  
  /**
   * Sets out from the winning exception if there is one, otherwise from today's weekly entries,
   * otherwise from the schedule default, and records the source in currentEvent. It uses the
   * date-time service without a null check, relying on updatePoint having found it.
   */
  public void runSchedule()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // excpTemp collects the best exception over all four periods; isActivated stays 0 unless a
    // period supplies a passed entry.
    this.excpTemp.reset();
    for (int i = 0; (i >= 4 ? 0 : 1) != 0; i++) {
      if ((BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, i) != 0 ? 0 : 1) != 0)
      {
        int kind = BACSvrScheduleClass.param_sch.i0;
        // Kind 0 matches by date: periodTag 0 is a single date, 1 a date range, 2 a month/week/day
        // pattern. Any other tag is ignored.
        if ((kind != 0 ? 0 : 1) != 0)
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;
          switch (periodTag)
          {
          case 0: 
          {
            int sY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int sM = BACSvrScheduleClass.param_sch.i3;
            int sD = BACSvrScheduleClass.param_sch.i4;
            int sDow = BACSvrScheduleClass.param_sch.i5;
            int currentY1 = dts.year - 1900;
            if (checkDate(sY, sM, sD, sDow) != 0)
            {
              int em = BACSvrScheduleClass.param_sch.i10;
              // em is the period's priority. processExcpEntry accepts it only when it is below the
              // priority of the exception already held, so the lowest number wins and a tie keeps
              // the earlier period.
              if (processExcpEntry(i, em) != 0)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = (i + 1);
                this.excpTemp.excpPriority = em;
                this.excpTemp.startY = sY;
                this.excpTemp.startM = sM;
                this.excpTemp.startD = sD;
                this.excpTemp.startDow = sDow;
                
                // A single date has no end, so all end fields are -1.
                this.excpTemp.endY = (this.excpTemp.endM = this.excpTemp.endD = this.excpTemp.endDow = -1);
              }
            }
            break;
          }
          case 1: 
          {
            int sY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int sM = BACSvrScheduleClass.param_sch.i3;
            int sD = BACSvrScheduleClass.param_sch.i4;
            int sDow = BACSvrScheduleClass.param_sch.i5;
            int eY = BACSvrScheduleClass.param_sch.i6 - 1900;
            int eM = BACSvrScheduleClass.param_sch.i7;
            int eD = BACSvrScheduleClass.param_sch.i8;
            int eDow = BACSvrScheduleClass.param_sch.i9;
            // Years are offset by 1900 here before the range check, the same form checkDateRange
            // builds for today.
            if (checkDateRange(sY, sM, sD, sDow, eY, eM, eD, eDow) != 0)
            {
              int em = BACSvrScheduleClass.param_sch.i10;
              if (processExcpEntry(i, em) != 0)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = (i + 1);
                this.excpTemp.excpPriority = em;
                this.excpTemp.startY = sY;
                this.excpTemp.startM = sM;
                this.excpTemp.startD = sD;
                this.excpTemp.startDow = sDow;
                this.excpTemp.endY = eY;
                this.excpTemp.endM = eM;
                this.excpTemp.endD = eD;
                this.excpTemp.endDow = eDow;
              }
            }
            break;
          }
          case 2: 
          {
            int sM = BACSvrScheduleClass.param_sch.i2;
            int woM = BACSvrScheduleClass.param_sch.i3;
            int dow = BACSvrScheduleClass.param_sch.i4;
            if (checkWeekNDay(sM, woM, dow) != 0)
            {
              int em = BACSvrScheduleClass.param_sch.i10;
              if (processExcpEntry(i, em) != 0)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = (i + 1);
                this.excpTemp.excpPriority = em;
                // For a week-and-day pattern the start fields hold month, week of month and day of
                // week instead of a date; updateEvent reads them that way.
                this.excpTemp.startY = -1;
                this.excpTemp.startM = sM;
                this.excpTemp.startD = woM;
                this.excpTemp.startDow = dow;
                
                this.excpTemp.endY = (this.excpTemp.endM = this.excpTemp.endD = this.excpTemp.endDow = -1);
              }
            }
            break;
          }
          default: 
            break;
          }
        }
        else if ((kind != 1 ? 0 : 1) != 0)
        {
          // Kind 1 applies without any date check whenever i3 is 1 or 2. i2 becomes the shown
          // exception number instead of i+1, and periodTag -1 selects its own text in updateEvent.
          int p = BACSvrScheduleClass.param_sch.i1;
          int ei = BACSvrScheduleClass.param_sch.i2;
          int value = 0;
          if ((BACSvrScheduleClass.param_sch.i3 != 2 ? 0 : 1) != 0) {
            value = 2;
          } else if ((BACSvrScheduleClass.param_sch.i3 != 1 ? 0 : 1) != 0) {
            value = 1;
          }
          if (value != 0)
          {
            int em = BACSvrScheduleClass.param_sch.i10;
            if (processExcpEntry(i, em) != 0)
            {
              this.excpTemp.isActivated = 1;
              this.excpTemp.periodTag = -1;
              this.excpTemp.excpNum = ei;
              this.excpTemp.excpPriority = em;
              this.excpTemp.startY = (this.excpTemp.startM = this.excpTemp.startD = this.excpTemp.startDow = this.excpTemp.endY = this.excpTemp.endM = this.excpTemp.endD = this.excpTemp.endDow = -1);
            }
          }
        }
      }
    }
    // An exception wins only if one matched and its chosen entry has a real time. In that case the
    // weekly entries are not consulted.
    if ((this.excpTemp.isActivated != 0) && ((this.excpTemp.entryH == -1 ? 0 : 1) != 0) && ((this.excpTemp.entryM == -1 ? 0 : 1) != 0) && ((this.excpTemp.entryS == -1 ? 0 : 1) != 0))
    {
      ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, this.excpTemp.entryValueB);
      
      BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
      updateEvent(0, this.excpTemp);
      return;
    }
    // Day of week 0 is mapped to 7, so days run 1 to 7 and select weekly slot dow-1 and
    // dowStr[dow-1].
    int dow = (((dts.dayOfWeek & 0xFF) != 0 ? 0 : 1) != 0) ? 7 : (dts.dayOfWeek & 0xFF);
    
    // excpTemp is reused for the weekly result, so the exception data is cleared first.
    this.excpTemp.reset();
    processWeeklyEntry(dow);
    // An entry time of -1 means either no entry has passed today or the latest passed one was a
    // value-2 entry, so the default applies.
    if ((this.excpTemp.entryH != -1) && (this.excpTemp.entryM != -1) && (this.excpTemp.entryS != -1))
    {
      ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, this.excpTemp.entryValueB);
      
      BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
      updateEvent(dow, this.excpTemp);
    }
    else
    {
      if ((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 0 : 1) != 0)
      {
        int defVal = BACSvrScheduleClass.param_sch.i0;
        if ((defVal != 2 ? 0 : 1) != 0) {
          ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
        } else if ((defVal != 1 ? 0 : 1) != 0) {
          ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
        } else {
          ((Component)this).setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
        }
        BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
      }
      // Event type 8 is recorded even when the default could not be read and out keeps its
      // previous value.
      updateEvent(8, this.excpTemp);
    }
  }
  
  /**
   * Picks the latest entry of exception period ei whose time has passed today. If em beats
   * excpTemp.excpPriority and the entry value is not 2, it copies the entry's time and value into
   * excpTemp and returns 1. Example: entries at 08:00:00 and 17:30:00, checked at 12:00:00, give
   * 80000 and 173000; only 80000 has passed, so the 08:00 entry is chosen.
   */
  public byte processExcpEntry(int ei, int em)
  {
    byte r = 0;
    int latestTime = -1;
    int latestIndex = -1;
    for (int j = 0; (j >= 8 ? 0 : 1) != 0; j++) {
      if ((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, ei, j) != 0 ? 0 : 1) != 0)
      {
        int h = BACSvrScheduleClass.param_sch.i0;
        int m = BACSvrScheduleClass.param_sch.i1;
        int s = BACSvrScheduleClass.param_sch.i2;
        if (checkTime(h, m, s, BACSvrScheduleClass.param_sch.i3) != 0)
        {
          int timeVal = h * 10000 + m * 100 + s;
          // The comparison is strictly greater, so of two entries with the same time the lower
          // index is kept.
          if ((timeVal <= latestTime ? 0 : 1) != 0)
          {
            latestIndex = j;
            latestTime = timeVal;
          }
        }
      }
    }
    // The chosen entry is read again because the later getExcpEntry calls in the loop overwrote
    // param_sch.
    if (((latestIndex < 0 ? 0 : 1) != 0) && ((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, ei, latestIndex) != 0 ? 0 : 1) != 0) && 
      ((em >= this.excpTemp.excpPriority ? 0 : 1) != 0))
    {
      int vl = BACSvrScheduleClass.param_sch.i4;
      // A chosen entry with value 2 returns 0, so that period does not take over. Value 1 gives 1
      // and any other value gives 0.
      if ((vl == 2 ? 0 : 1) != 0)
      {
        this.excpTemp.entryH = BACSvrScheduleClass.param_sch.i0;
        this.excpTemp.entryM = BACSvrScheduleClass.param_sch.i1;
        this.excpTemp.entryS = BACSvrScheduleClass.param_sch.i2;
        this.excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
        if ((vl != 1 ? 0 : 1) != 0) {
          this.excpTemp.entryValueB = 1;
        } else {
          this.excpTemp.entryValueB = 0;
        }
        r = 1;
      }
    }
    return r;
  }
  
  /**
   * Finds the latest passed entry of weekday slot dow-1 and leaves its time and value in excpTemp.
   * The times start at -1, so the comparison value starts at -10101 and any passed entry beats it.
   * A passed value-2 entry resets the times to -1. Example at 13:00 with entries in index order
   * 07:00 value 1, 12:00 value 2, 18:00 value 0: 07:00 is taken, 12:00 clears it, 18:00 has not
   * passed, and runSchedule falls back to the default.
   */
  public void processWeeklyEntry(int dow)
  {
    this.excpTemp.entryH = (this.excpTemp.entryM = this.excpTemp.entryS = this.excpTemp.entryFrac = -1);
    for (int j = 0; (j >= 8 ? 0 : 1) != 0; j++) {
      if ((BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, dow - 1, j) != 0 ? 0 : 1) != 0)
      {
        int h = BACSvrScheduleClass.param_sch.i0;
        int m = BACSvrScheduleClass.param_sch.i1;
        int s = BACSvrScheduleClass.param_sch.i2;
        int frac = BACSvrScheduleClass.param_sch.i3;
        if ((checkTime(h, m, s, frac) != 0) && ((h * 10000 + m * 100 + s <= this.excpTemp.entryH * 10000 + this.excpTemp.entryM * 100 + this.excpTemp.entryS ? 0 : 1) != 0))
        {
          int vl = BACSvrScheduleClass.param_sch.i4;
          if ((vl != 2 ? 0 : 1) != 0) {
            this.excpTemp.entryValueB = 2;
          } else if ((vl != 1 ? 0 : 1) != 0) {
            this.excpTemp.entryValueB = 1;
          } else {
            this.excpTemp.entryValueB = 0;
          }
          if ((vl != 2 ? 0 : 1) != 0)
          {
            this.excpTemp.entryH = (this.excpTemp.entryM = this.excpTemp.entryS = this.excpTemp.entryFrac = -1);
          }
          else
          {
            this.excpTemp.entryH = h;
            this.excpTemp.entryM = m;
            this.excpTemp.entryS = s;
            this.excpTemp.entryFrac = frac;
          }
        }
      }
    }
  }
  
  /**
   * Matches today against one date, with 255 in any field acting as a wildcard. Y is an offset
   * from 1900, compared with dts.year minus 1900. For day of week, 7 also matches dayOfWeek 0.
   */
  public byte checkDate(int Y, int M, int D, int dow)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (((dts.year - 1900 == Y) || (Y == 255)) && 
      (((dts.month & 0xFF) == M) || (M == 255)) && 
      (((dts.day & 0xFF) == D) || (D == 255)) && 
      ((dow == 255) || ((dts.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((dts.dayOfWeek & 0xFF) == 0)))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Builds a yyyymmdd-like number from the start fields that are not 255, and one for today from
   * the same fields. Example: start 124-03-10 gives 1240310, and today 2024-04-02 gives 1240402,
   * which is not below it. The end is then checked from year down: the first field that differs
   * from today and is not 255 decides by strict less-than; otherwise the day must be at most eD,
   * or eD must be 255. With end 124-04-30, year and month equal today and day 2 is at most 30, so
   * 1 is returned.
   */
  public byte checkDateRange(int sY, int sM, int sD, int sDow, int eY, int eM, int eD, int eDow)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int currentY = dts.year - 1900;
    long current = 0L;long start = 0L;long end = 0L;
    if ((sY == 255 ? 0 : 1) != 0)
    {
      start += (long)sY * 10000;
      current += (long)currentY * 10000;
    }
    if ((sM == 255 ? 0 : 1) != 0)
    {
      start += (long)sM * 100;
      current += (long)(dts.month & 0xFF) * 100;
    }
    if ((sD == 255 ? 0 : 1) != 0)
    {
      start += (long)sD;
      current += (long)(dts.day & 0xFF);
    }
    if ((current < start ? 0 : 1) != 0)
    {
      if ((currentY != eY) && (eY != 255))
      {
        if ((currentY >= eY ? 0 : 1) != 0) {
          return 1;
        }
      }
      else if (((dts.month & 0xFF) != eM) && (eM != 255))
      {
        if (((dts.month & 0xFF) >= eM ? 0 : 1) != 0) {
          return 1;
        }
      }
      else if (((dts.day & 0xFF) <= eD) || (eD == 255)) {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Matches today against a month, week-of-month and day-of-week pattern, with 255 as a wildcard
   * in each. Weeks 1 to 5 cover days 1-7, 8-14, 15-21, 22-28 and 29-31, and week 6 covers the
   * month's last seven days. Any other week value except 255 never matches. Example: on 2024-02-28
   * with week 6, 2024 is a leap year, so days 23-29 qualify and day 28 matches.
   */
  public byte checkWeekNDay(int M, int wM, int dow)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // month 13 stands for odd months, 14 for even months
    if ((M == 255) || (M == (dts.month & 0xFF)) || 
      ((M == 13) && ((dts.month & 0xFF) % 2 == 1)) || ((M == 14) && ((dts.month & 0xFF) % 2 == 0)))
    {
      int check = 0;
      // The switch uses wM-1, so week 1 is case 0 and 255 lands in default.
      switch (wM - 1)
      {
      case 0: 
        if (((dts.day & 0xFF) >= 1) && ((dts.day & 0xFF) <= 7)) {
          check = 1;
        }
        break;
      case 1: 
        if (((dts.day & 0xFF) >= 8) && ((dts.day & 0xFF) <= 14)) {
          check = 1;
        }
        break;
      case 2: 
        if (((dts.day & 0xFF) >= 15) && ((dts.day & 0xFF) <= 21)) {
          check = 1;
        }
        break;
      case 3: 
        if (((dts.day & 0xFF) >= 22) && ((dts.day & 0xFF) <= 28)) {
          check = 1;
        }
        break;
      case 4: 
        if (((dts.day & 0xFF) >= 29) && ((dts.day & 0xFF) <= 31)) {
          check = 1;
        }
        break;
      case 5: 
        // last seven days of the month
        if ((dts.month & 0xFF) == 2)
        {
          // Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
          int leapYear = (((dts.year % 4 == 0) && (dts.year % 100 != 0)) || (dts.year % 400 == 0)) ? 1 : 0;
          if ((leapYear ^ 1) != 0)
          {
            if (((dts.day & 0xFF) >= 22) && ((dts.day & 0xFF) <= 28)) {
              check = 1;
            }
            break;
          }
          if (((dts.day & 0xFF) >= 23) && ((dts.day & 0xFF) <= 29)) {
            check = 1;
          }
          break;
        }
        // Months other than February, April, June, September and November have 31 days, so their
        // last week is 25-31; the 30-day months use 24-30.
        if (((dts.month & 0xFF) != 4) && ((dts.month & 0xFF) != 6) && ((dts.month & 0xFF) != 9) && ((dts.month & 0xFF) != 11))
        {
          if (((dts.day & 0xFF) >= 25) && ((dts.day & 0xFF) <= 31)) {
            check = 1;
          }
          break;
        }
        if (((dts.day & 0xFF) >= 24) && ((dts.day & 0xFF) <= 30)) {
          check = 1;
        }
        break;
      default: 
        if (wM == 255) {
          check = 1;
        }
        break;
      }
      if (check != 0)
      {
        if (dow == 255) {
          return 1;
        }
        if (((dts.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((dts.dayOfWeek & 0xFF) == 0))) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * Returns 1 once the entry time has been reached today, comparing hhmmss numbers. Example: at
   * 12:00:00 (120000), an entry at 08:30:00 (83000) has passed. An entry with 255 in hour, minute
   * or second never matches.
   */
  public byte checkTime(int H, int M, int S, int Frac)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((H == 255) || (M == 255) || (S == 255)) {
      return 0;
    }
    if ((dts.hour & 0xFF) * 10000 + (dts.minute & 0xFF) * 100 + (dts.second & 0xFF) < H * 10000 + M * 100 + S) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Looks for the next change of out on the day in nextDt, later than its time. Exception periods
   * matched against nextDt are tried first, then the weekly entries for its weekday. On success it
   * sets nextOut, publishes the event through updateNextEvent and returns 1; otherwise it returns
   * 0. Only entries whose value differs from the current out are candidates, so an entry that
   * repeats the present state is never reported.
   */
  public byte getNextEvent(bacnetExcpDateTime p, DateTime nextDt)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    this.nextTemp.reset();
    for (int i = 0; (i >= 4 ? 0 : 1) != 0; i++) {
      if ((BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, i) != 0 ? 0 : 1) != 0)
      {
        int kind = BACSvrScheduleClass.param_sch.i0;
        if ((kind != 0 ? 0 : 1) != 0)
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;
          switch (periodTag)
          {
          case 0: 
          {
            int sY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int sM = BACSvrScheduleClass.param_sch.i3;
            int sD = BACSvrScheduleClass.param_sch.i4;
            int sDow = BACSvrScheduleClass.param_sch.i5;
            int currentY = dts.year - 1900;
            if (checkNextDate(nextDt, sY, sM, sD, sDow) != 0)
            {
              int em = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(nextDt, i, em) != 0)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = (i + 1);
                this.nextTemp.excpPriority = em;
                
                // The event date is the day being examined, not the period's own date, so
                // nextEventTime shows when the change happens.
                this.nextTemp.startY = ((nextDt.year & 0xFFFF) - 1900);
                this.nextTemp.startM = (nextDt.month & 0xFF);
                this.nextTemp.startD = (nextDt.day & 0xFF);
                this.nextTemp.startDow = (nextDt.dayOfWeek & 0xFF);
                
                this.nextTemp.endY = (this.nextTemp.endM = this.nextTemp.endD = this.nextTemp.endDow = -1);
              }
            }
            break;
          }
          case 1: 
          {
            // Years are kept absolute here and offset by 1900 in the call, while the single-date
            // case offsets them as it reads.
            int sY = BACSvrScheduleClass.param_sch.i2;
            int sM = BACSvrScheduleClass.param_sch.i3;
            int sD = BACSvrScheduleClass.param_sch.i4;
            int sDow = BACSvrScheduleClass.param_sch.i5;
            int eY = BACSvrScheduleClass.param_sch.i6;
            int eM = BACSvrScheduleClass.param_sch.i7;
            int eD = BACSvrScheduleClass.param_sch.i8;
            int eDow = BACSvrScheduleClass.param_sch.i9;
            if (checkNextDateRange(nextDt, sY - 1900, sM, sD, sDow, eY - 1900, eM, eD, eDow) != 0)
            {
              int em = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(nextDt, i, em) != 0)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = (i + 1);
                this.nextTemp.excpPriority = em;
                
                this.nextTemp.startY = ((nextDt.year & 0xFFFF) - 1900);
                this.nextTemp.startM = (nextDt.month & 0xFF);
                this.nextTemp.startD = (nextDt.day & 0xFF);
                this.nextTemp.startDow = (nextDt.dayOfWeek & 0xFF);
                
                this.nextTemp.endY = (this.nextTemp.endM = this.nextTemp.endD = this.nextTemp.endDow = -1);
              }
            }
            break;
          }
          case 2: 
          {
            int sM = BACSvrScheduleClass.param_sch.i2;
            int woM = BACSvrScheduleClass.param_sch.i3;
            int dow = BACSvrScheduleClass.param_sch.i4;
            if (checkNextWeekNDay(nextDt, sM, woM, dow) != 0)
            {
              int em = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(nextDt, i, em) != 0)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = (i + 1);
                this.nextTemp.excpPriority = em;
                
                this.nextTemp.startY = ((nextDt.year & 0xFFFF) - 1900);
                this.nextTemp.startM = (nextDt.month & 0xFF);
                this.nextTemp.startD = (nextDt.day & 0xFF);
                this.nextTemp.startDow = (nextDt.dayOfWeek & 0xFF);
                
                this.nextTemp.endY = (this.nextTemp.endM = this.nextTemp.endD = this.nextTemp.endDow = -1);
              }
            }
            break;
          }
          default: 
            break;
          }
        }
        else if ((kind != 1 ? 0 : 1) != 0)
        {
          // As in runSchedule, kind 1 needs no date match, only an i3 of 1 or 2.
          int ei = BACSvrScheduleClass.param_sch.i2;
          int value = 0;
          if ((BACSvrScheduleClass.param_sch.i3 != 2 ? 0 : 1) != 0) {
            value = 2;
          } else if ((BACSvrScheduleClass.param_sch.i3 != 1 ? 0 : 1) != 0) {
            value = 1;
          }
          if (value != 0)
          {
            int em = BACSvrScheduleClass.param_sch.i10;
            if (processNextExcpEntry(nextDt, i, em) != 0)
            {
              this.nextTemp.isActivated = 1;
              this.nextTemp.periodTag = -1;
              this.nextTemp.excpNum = ei;
              this.nextTemp.excpPriority = em;
              
              this.nextTemp.startY = ((nextDt.year & 0xFFFF) - 1900);
              this.nextTemp.startM = (nextDt.month & 0xFF);
              this.nextTemp.startD = (nextDt.day & 0xFF);
              this.nextTemp.startDow = (nextDt.dayOfWeek & 0xFF);
              
              this.nextTemp.endY = (this.nextTemp.endM = this.nextTemp.endD = this.nextTemp.endDow = -1);
            }
          }
        }
      }
    }
    // Entry times of -1 mean no candidate was found. The weekly entries are then tried after a
    // reset, which discards any partial exception data.
    if ((this.nextTemp.isActivated != 0) && ((this.nextTemp.entryH == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryM == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryS == -1 ? 0 : 1) != 0))
    {
      ((Component)this).setBool(KitConst.slotBACSvrSchBool_nextOut, this.nextTemp.entryValueB);
      
      updateNextEvent(this.nextTemp);
      return 1;
    }
    // Same mapping of day of week 0 to 7 as in runSchedule.
    int dow = (((nextDt.dayOfWeek & 0xFF) != 0 ? 0 : 1) != 0) ? 7 : (nextDt.dayOfWeek & 0xFF);
    
    this.nextTemp.reset();
    processNextWeeklyEntry(dow, nextDt);
    if (((this.nextTemp.entryH == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryM == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryS == -1 ? 0 : 1) != 0))
    {
      ((Component)this).setBool(KitConst.slotBACSvrSchBool_nextOut, this.nextTemp.entryValueB);
      
      updateNextEvent(this.nextTemp);
      return 1;
    }
    return 0;
  }
  
  /**
   * Empties the text and zeroes nextEventSeconds, announcing only the nextEventTime slot change.
   */
  public void clearNextEvent()
  {
    this.nextEventTime.clear();
    ((Component)this).setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
  /**
   * Builds nextEventTime as day, month name and year separated by str68, then hh, mm and ss
   * separated by str107, with str67 before any value under 10. Example: day 7, month 5, startY 124
   * and 06:05:00 give 07, monthStr[5], 2024, then 06, 05, 00. It then writes the same date and
   * time into nextDT and stores toNanos divided by 1,000,000,000 as nextEventSeconds.
   */
  public void updateNextEvent(bacnetExcpDateTime p)
  {
    this.nextEventTime.clear();
    if ((p.startD >= 10 ? 0 : 1) != 0) {
      this.nextEventTime.concat(KitConst.str67);
    }
    this.nextEventTime.concat(Sys_n.intStr(p.startD, Sys.context));
    this.nextEventTime.concat(KitConst.str68);
    this.nextEventTime.concat(monthStr[p.startM]);
    this.nextEventTime.concat(KitConst.str68);
    
    this.nextEventTime.concat(Sys_n.intStr(p.startY + 1900, Sys.context));
    this.nextEventTime.concat(KitConst.str68);
    if ((p.entryH >= 10 ? 0 : 1) != 0) {
      this.nextEventTime.concat(KitConst.str67);
    }
    this.nextEventTime.concat(Sys_n.intStr(p.entryH, Sys.context));
    this.nextEventTime.concat(KitConst.str107);
    
    if ((p.entryM >= 10 ? 0 : 1) != 0) {
      this.nextEventTime.concat(KitConst.str67);
    }
    this.nextEventTime.concat(Sys_n.intStr(p.entryM, Sys.context));
    this.nextEventTime.concat(KitConst.str107);
    
    if ((p.entryS >= 10 ? 0 : 1) != 0) {
      this.nextEventTime.concat(KitConst.str67);
    }
    this.nextEventTime.concat(Sys_n.intStr(p.entryS, Sys.context));
    // Only date and time fields are overwritten; the utcOffset set in updatePoint stays as it was.
    this.nextDT.year = ((short)(p.startY + 1900));
    this.nextDT.month = ((byte)p.startM);
    this.nextDT.day = ((byte)p.startD);
    this.nextDT.hour = ((byte)p.entryH);
    this.nextDT.minute = ((byte)p.entryM);
    this.nextDT.second = ((byte)p.entryS);
    
    ((Component)this).setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, this.nextDT.toNanos() / 1000000000L);
    this.changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
  /**
   * Same rules as checkDate, applied to nextDt; the year is masked to 16 bits before the 1900
   * offset.
   */
  public byte checkNextDate(DateTime nextDt, int Y, int M, int D, int dow)
  {
    if ((((nextDt.year & 0xFFFF) - 1900 == Y) || (Y == 255)) && 
      (((nextDt.month & 0xFF) == M) || (M == 255)) && 
      (((nextDt.day & 0xFF) == D) || (D == 255)) && 
      ((dow == 255) || ((nextDt.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((nextDt.dayOfWeek & 0xFF) == 0)))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Same rules and worked example as checkDateRange, applied to the date in nextDt instead of
   * today.
   */
  public byte checkNextDateRange(DateTime nextDt, int sY, int sM, int sD, int sDow, int eY, int eM, int eD, int eDow)
  {
    int currentY = (nextDt.year & 0xFFFF) - 1900;
    long current = 0L;long start = 0L;long end = 0L;
    if ((sY == 255 ? 0 : 1) != 0)
    {
      start += (long)sY * 10000;
      current += (long)currentY * 10000;
    }
    if ((sM == 255 ? 0 : 1) != 0)
    {
      start += (long)sM * 100;
      current += (long)(nextDt.month & 0xFF) * 100;
    }
    if ((sD == 255 ? 0 : 1) != 0)
    {
      start += (long)sD;
      current += (long)(nextDt.day & 0xFF);
    }
    if ((current < start ? 0 : 1) != 0)
    {
      if ((currentY != eY) && (eY != 255))
      {
        if ((currentY >= eY ? 0 : 1) != 0) {
          return 1;
        }
      }
      else if (((nextDt.month & 0xFF) != eM) && (eM != 255))
      {
        if (((nextDt.month & 0xFF) >= eM ? 0 : 1) != 0) {
          return 1;
        }
      }
      else if (((nextDt.day & 0xFF) <= eD) || (eD == 255)) {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Same pattern rules as checkWeekNDay, applied to nextDt, with the leap year taken from nextDt's
   * year.
   */
  public byte checkNextWeekNDay(DateTime nextDt, int M, int wM, int dow)
  {
    if ((M == 255) || (M == (nextDt.month & 0xFF)) || 
      ((M == 13) && ((nextDt.month & 0xFF) % 2 == 1)) || ((M == 14) && ((nextDt.month & 0xFF) % 2 == 0)))
    {
      int check = 0;
      switch (wM - 1)
      {
      case 0: 
        if (((nextDt.day & 0xFF) >= 1) && ((nextDt.day & 0xFF) <= 7)) {
          check = 1;
        }
        break;
      case 1: 
        if (((nextDt.day & 0xFF) >= 8) && ((nextDt.day & 0xFF) <= 14)) {
          check = 1;
        }
        break;
      case 2: 
        if (((nextDt.day & 0xFF) >= 15) && ((nextDt.day & 0xFF) <= 21)) {
          check = 1;
        }
        break;
      case 3: 
        if (((nextDt.day & 0xFF) >= 22) && ((nextDt.day & 0xFF) <= 28)) {
          check = 1;
        }
        break;
      case 4: 
        if (((nextDt.day & 0xFF) >= 29) && ((nextDt.day & 0xFF) <= 31)) {
          check = 1;
        }
        break;
      case 5: 
        if ((nextDt.month & 0xFF) == 2)
        {
          int year = nextDt.year & 0xFFFF;
          int leapYear = (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) ? 1 : 0;
          if ((leapYear ^ 1) != 0)
          {
            if (((nextDt.day & 0xFF) >= 22) && ((nextDt.day & 0xFF) <= 28)) {
              check = 1;
            }
            break;
          }
          if (((nextDt.day & 0xFF) >= 23) && ((nextDt.day & 0xFF) <= 29)) {
            check = 1;
          }
          break;
        }
        if (((nextDt.month & 0xFF) != 4) && ((nextDt.month & 0xFF) != 6) && ((nextDt.month & 0xFF) != 9) && ((nextDt.month & 0xFF) != 11))
        {
          if (((nextDt.day & 0xFF) >= 25) && ((nextDt.day & 0xFF) <= 31)) {
            check = 1;
          }
          break;
        }
        if (((nextDt.day & 0xFF) >= 24) && ((nextDt.day & 0xFF) <= 30)) {
          check = 1;
        }
        break;
      default: 
        if (wM == 255) {
          check = 1;
        }
        break;
      }
      if (check != 0)
      {
        if (dow == 255) {
          return 1;
        }
        if (((nextDt.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((nextDt.dayOfWeek & 0xFF) == 0))) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * Returns 1 only for entries later than the time in nextDt. Example: at 15:00:00 (150000), an
   * entry at 15:00:00 is rejected and one at 15:00:01 (150001) is accepted. Wildcard 255 in hour,
   * minute or second never matches.
   */
  public byte checkNextTime(DateTime nextDt, int H, int M, int S, int Frac)
  {
    if ((H == 255) || (M == 255) || (S == 255)) {
      return 0;
    }
    // only entries strictly later than the given time count, except one at 00:00:00 when the
    // given time is midnight (the start of a later day)
    if ((nextDt.hour & 0xFF) * 10000 + (nextDt.minute & 0xFF) * 100 + (nextDt.second & 0xFF) >= H * 10000 + M * 100 + S
        && !(((nextDt.hour | nextDt.minute | nextDt.second) & 0xFF) == 0 && (H | M | S) == 0)) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Among entries of exception period ei that lie after nextDt's time and whose value differs from
   * out, keeps the earliest in nextTemp and returns 1 if any exists. The start value 999999 is
   * above the largest time value, 235959, so any real entry beats it. Unlike runSchedule, value 2
   * is kept as 2 and can be reported as the next output.
   */
  public byte processNextExcpEntry(DateTime nextDt, int ei, int em)
  {
    byte found = 0;
    int earliestTime = 999999;
    for (int j = 0; (j >= 8 ? 0 : 1) != 0; j++) {
      if ((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, ei, j) != 0 ? 0 : 1) != 0)
      {
        int h = BACSvrScheduleClass.param_sch.i0;
        int m = BACSvrScheduleClass.param_sch.i1;
        int s = BACSvrScheduleClass.param_sch.i2;
        int frac = BACSvrScheduleClass.param_sch.i3;
        if (checkNextTime(nextDt, h, m, s, frac) != 0)
        {
          byte v = 0;
          int vl = BACSvrScheduleClass.param_sch.i4;
          if ((vl != 2 ? 0 : 1) != 0) {
            v = 2;
          } else if ((vl != 1 ? 0 : 1) != 0) {
            v = 1;
          }
          if ((v == this.out ? 0 : 1) != 0)
          {
            int timeVal = h * 10000 + m * 100 + s;
            // em is compared with nextTemp.excpPriority, which the caller updates only after this
            // returns. Within one period every entry therefore faces the same bar, and the
            // earliest wins.
            if (((timeVal >= earliestTime ? 0 : 1) != 0) && ((em >= this.nextTemp.excpPriority ? 0 : 1) != 0))
            {
              this.nextTemp.entryH = h;
              this.nextTemp.entryM = m;
              this.nextTemp.entryS = s;
              this.nextTemp.entryFrac = frac;
              earliestTime = timeVal;
              found = 1;
              this.nextTemp.entryValueB = v;
            }
          }
        }
      }
    }
    return found;
  }
  
  /**
   * Finds the earliest weekly entry after nextDt's time whose effective value differs from out,
   * and writes its date, time and value into nextTemp. The default is read before the loop,
   * because getWeeklyEntry overwrites param_sch; if it cannot be read, 2 is used. Example: out 1,
   * entries 07:00 value 1 and 18:00 value 0, cursor 12:00: only 18:00 is later and differs, so the
   * next event is 18:00 with value 0.
   */
  public void processNextWeeklyEntry(int dow, DateTime nextDt)
  {
    byte nv = 2;
    this.nextTemp.entryH = (this.nextTemp.entryM = this.nextTemp.entryS = this.nextTemp.entryFrac = -1);
    
    int earliestTime = 999999;
    if ((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 0 : 1) != 0)
    {
      int dv = BACSvrScheduleClass.param_sch.i0;
      if ((dv != 2 ? 0 : 1) != 0) {
        nv = 2;
      } else if ((dv != 1 ? 0 : 1) != 0) {
        nv = 1;
      } else {
        nv = 0;
      }
    }
    for (int j = 0; (j >= 8 ? 0 : 1) != 0; j++) {
      if ((BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, dow - 1, j) != 0 ? 0 : 1) != 0)
      {
        int h = BACSvrScheduleClass.param_sch.i0;
        int m = BACSvrScheduleClass.param_sch.i1;
        int s = BACSvrScheduleClass.param_sch.i2;
        int frac = BACSvrScheduleClass.param_sch.i3;
        if (checkNextTime(nextDt, h, m, s, frac) != 0)
        {
          byte v = 0;
          int vl = BACSvrScheduleClass.param_sch.i4;
          if ((vl != 2 ? 0 : 1) != 0) {
            v = 2;
          } else if ((vl != 1 ? 0 : 1) != 0) {
            v = 1;
          }
          // a relinquished entry falls back to the schedule default
          if ((v != 2 ? 0 : 1) != 0) {
            v = nv;
          }
          // An entry equal to out is no change, so it is skipped even when it is the earliest.
          if ((v == this.out ? 0 : 1) != 0)
          {
            int timeVal = h * 10000 + m * 100 + s;
            if ((timeVal >= earliestTime ? 0 : 1) != 0)
            {
              this.nextTemp.startY = ((nextDt.year & 0xFFFF) - 1900);
              this.nextTemp.startM = (nextDt.month & 0xFF);
              this.nextTemp.startD = (nextDt.day & 0xFF);
              
              this.nextTemp.entryH = h;
              this.nextTemp.entryM = m;
              this.nextTemp.entryS = s;
              this.nextTemp.entryFrac = frac;
              this.nextTemp.entryValueB = v;
              earliestTime = timeVal;
            }
          }
        }
      }
    }
  }
  
  /**
   * Claims ScheduleB[instanceNumber] for this point and returns 1, or returns 0 and records the
   * failure; instance -1 just marks the point unregistered. Where isPlatformV3 is 0, numbers above
   * 15 are refused with str118 before any slot is released, and regPointFailed is not set on that
   * path. The old slot is released first, so re-registering under the same number finds it free
   * unless another point holds it.
   */
  public byte regPoint()
  {
    if ((this.instanceNumber == -1 ? 0 : 1) != 0)
    {
      if (((BACnetService.isPlatformV3() ^ 1) != 0) && ((this.instanceNumber <= 15 ? 0 : 1) != 0))
      {
        ((FwPoint)this).setFaultCause(KitConst.str118);
        return 0;
      }
      unregPoint();
      // ScheduleB has 32 slots. Any other negative number also fails here, setting regPointFailed
      // without a status change.
      if ((this.instanceNumber < 0) || (this.instanceNumber >= ScheduleB.length))
      {
        this.regPointFailed = 1;
        return 0;
      }
      if ((ScheduleB[this.instanceNumber] != null ? 0 : 1) != 0)
      {
        ScheduleB[this.instanceNumber] = this;
        ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        ((FwPoint)this).setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        
        this.lastInstanceNumber = this.instanceNumber;
        this.regPointFailed = 0;
        return 1;
      }
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
    }
    else
    {
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
    }
    return 0;
  }
  
  /**
   * Uses lastInstanceNumber rather than instanceNumber, so the slot held before an instance number
   * change is still released.
   */
  public void unregPoint()
  {
    if ((this.lastInstanceNumber == -1 ? 0 : 1) != 0)
    {
      ScheduleB[this.lastInstanceNumber] = null;
      this.lastInstanceNumber = -1;
    }
  }
  
  /**
   * True only when this very point owns its slot. Callers must keep instanceNumber below 32;
   * updateStatus does so through isValidMaxInstance first.
   */
  public byte isValidInstNumber()
  {
    if ((this.instanceNumber < 0 ? 0 : 1) != 0) {
      return (byte)(ScheduleB[this.instanceNumber] != this ? 0 : 1);
    }
    return 0;
  }
  
  /**
   * Rebuilds currentEvent, starting with str110, to show what set out. Type 0 is an exception
   * described by its periodTag, types 1-7 a weekday via dowStr[type-1], 8 the default and 9 the
   * out-of-period default. Types 0-7 end with str116 and the entry time as hh, mm, ss separated by
   * str107. Example: type 3 with entry 06:30:00 gives dowStr[2], str73, str116, then 06, 30, 00.
   */
  public void updateEvent(int eventType, bacnetExcpDateTime p)
  {
    this.currentEvent.copyFromStr(KitConst.str110);
    switch (eventType)
    {
    case 0: 
      this.currentEvent.concat(KitConst.str111);
      this.currentEvent.concat(KitConst.str74);
      // periodTag + 1 maps -1 (kind 1) to case 0, which shows str112 and the exception number;
      // tags 0, 1 and 2 give single date, range and week pattern.
      switch (p.periodTag + 1)
      {
      case 0: 
        this.currentEvent.concat(KitConst.str112);
        this.currentEvent.concat(Sys_n.intStr(p.excpNum, Sys.context));
        break;
      case 1: 
        // A day or month of 255 prints as str75. startY is an offset from 1900 and is printed as
        // the full year.
        if ((p.startD != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          if ((p.startD >= 10 ? 0 : 1) != 0) {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(p.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if ((p.startM != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          if ((p.startM >= 10 ? 0 : 1) != 0) {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(p.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if ((p.startY != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          this.currentEvent.concat(Sys_n.intStr(p.startY + 1900, Sys.context));
        }
        break;
      case 2: 
        if ((p.startD != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          if ((p.startD >= 10 ? 0 : 1) != 0) {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(p.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if ((p.startM != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          if ((p.startM >= 10 ? 0 : 1) != 0) {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(p.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if ((p.startY != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          this.currentEvent.concat(Sys_n.intStr(p.startY + 1900, Sys.context));
        }
        this.currentEvent.concat(KitConst.str77);
        if ((p.endD != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          if ((p.endD >= 10 ? 0 : 1) != 0) {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(p.endD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if ((p.endM != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          if ((p.endM >= 10 ? 0 : 1) != 0) {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(p.endM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if ((p.endY != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str75);
        } else {
          this.currentEvent.concat(Sys_n.intStr(p.endY + 1900, Sys.context));
        }
        break;
      case 3: 
        if ((p.startM != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str78);
        } else {
          this.currentEvent.concat(monthStr[p.startM]);
          this.currentEvent.concat(KitConst.str79);
        }
        // In the week pattern, startD holds the week of month: 255 prints str80, 6 prints str81,
        // and any other value prints str82, the number and str79.
        if ((p.startD != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str80);
        } else if ((p.startD != 6 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str81);
        } else {
          this.currentEvent.concat(KitConst.str82);
          this.currentEvent.concat(Sys_n.intStr(p.startD, Sys.context));
          this.currentEvent.concat(KitConst.str79);
        }
        if ((p.startDow != 255 ? 0 : 1) != 0) {
          this.currentEvent.concat(KitConst.str113);
        } else {
          // Indexes the seven-entry dowStr with startDow-1, so it expects a day of week from 1 to
          // 7.
          this.currentEvent.concat(dowStr[(p.startDow - 1)]);
        }
        break;
      }
      this.currentEvent.concat(KitConst.str73);
      break;
    case 1: 
    case 2: 
    case 3: 
    case 4: 
    case 5: 
    case 6: 
    case 7: 
      this.currentEvent.concat(dowStr[(eventType - 1)]);
      this.currentEvent.concat(KitConst.str73);
      break;
    case 8: 
      this.currentEvent.concat(KitConst.str114);
      // Types 8 and 9 return here, so no time suffix is appended.
      this.changed(KitConst.slotBACSvrSchBool_currentEvent);
      return;
    case 9: 
      this.currentEvent.concat(KitConst.str115);
      this.changed(KitConst.slotBACSvrSchBool_currentEvent);
      return;
    }
    this.currentEvent.concat(KitConst.str116);
    if ((p.entryH >= 10 ? 0 : 1) != 0) {
      this.currentEvent.concat(KitConst.str67);
    }
    this.currentEvent.concat(Sys_n.intStr(p.entryH, Sys.context));
    this.currentEvent.concat(KitConst.str107);
    
    if ((p.entryM >= 10 ? 0 : 1) != 0) {
      this.currentEvent.concat(KitConst.str67);
    }
    this.currentEvent.concat(Sys_n.intStr(p.entryM, Sys.context));
    this.currentEvent.concat(KitConst.str107);
    
    if ((p.entryS >= 10 ? 0 : 1) != 0) {
      this.currentEvent.concat(KitConst.str67);
    }
    this.currentEvent.concat(Sys_n.intStr(p.entryS, Sys.context));
    changed(KitConst.slotBACSvrSchBool_currentEvent);
  }
  
  /**
   * A number is valid when it is 0 to 31 where isPlatformV3 returns nonzero, or 0 to 15 otherwise,
   * and is also below BACServerNetwork.svrCount_schB. Example: with svrCount_schB 10 and
   * isPlatformV3 nonzero, 9 is valid and 10 is not.
   */
  public byte isValidMaxInstance(int instanceNumber)
  {
    int MAX_INST_NUM_V2 = 15;
    
    int MAX_INST_NUM = 15;
    if (BACnetService.isPlatformV3() != 0) {
      MAX_INST_NUM = 31;
    } else {
      MAX_INST_NUM = 15;
    }
    int inRange = (((instanceNumber < 0 ? 0 : 1) != 0) && ((instanceNumber > MAX_INST_NUM ? 0 : 1) != 0)) ? 1 : 0;
    int belowCount = instanceNumber >= BACServerNetwork.svrCount_schB ? 0 : 1;
    byte result = (byte)(((inRange != 0) && (belowCount != 0)) ? 1 : 0);
    
    return result;
  }
  
  /**
   * Sets slot defaults: instance -1 (unregistered), a name buffer of capacity 64 and event buffers
   * of 256, a status check every 5 seconds, an evaluation every second, and firmwareMatched 1
   * until checkFirmware changes it.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACSvrSchBool;
    this.instanceNumber = -1;
    this.objName._iInit(64);
    this.objName.copyFromStr(KitConst.str5);
    this.out = 0;
    this.currentEvent._iInit(256);
    this.currentEvent.copyFromStr(KitConst.str5);
    this.nextEventTime._iInit(256);
    this.nextEventTime.copyFromStr(KitConst.str5);
    this.nextEventSeconds = 0L;
    this.nextOut = 0;
    this.firmwareMatched = 1;
    this.nextTemp._iInit();
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5L;
    this.lastInstanceNumber = -1;
    this.updateCounter = 0L;
    this.updateTimeout = 1L;
    this.regPointFailed = 0;
    this.initObjName = 0;
    this.onPointUpdate = 0;
    this.started = 0;
    this.startupWrite = 1;
    this.excpTemp._iInit();
    this.nextDT._iInit();
  }
  
  static
  {
    // 32 slots cover instance numbers 0 to 31, the widest range isValidMaxInstance allows.
    ScheduleB = new BACSvrSchBool[32];
    
    monthStr = new StrRef[] { KitConst.str84, KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96, KitConst.str97, KitConst.str98 };
    
    dowStr = new StrRef[] { KitConst.str99, KitConst.str100, KitConst.str101, KitConst.str102, KitConst.str103, KitConst.str104, KitConst.str105 };
  }
}

/*
 * Runs a BACnet server schedule point whose output is a 64-bit unsigned value. Each update reads
 * the schedule for its instance from BACSvrScheduleClass, picks the value in force now, writes it
 * to the out slot, and passes it with a null flag to setSchdulePresentValueU; currentEvent
 * describes where the value came from. A read call counts as successful when it returns 0, and its
 * results are then taken at once from the shared BACSvrScheduleClass.param_sch, which the next
 * call overwrites. start must find a matching firmware before execute does anything; execute then
 * runs updateStatus and updatePoint on separate tick intervals. Registration claims one of four
 * entries in the static ScheduleU table, so no two points serve the same instance. A search over
 * today and the following seven days then fills nextOut, nextEventTime and nextEventSeconds.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * The FgPoint execute and changed run inside the overrides below, and FgPoint's status and
 * faultCause slots carry this point's health: 0 running, 2 fault, 3 disabled.
 */
public class BACSvrSchUnsigned
  extends FgPoint
{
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
   * Indexed directly by a month value, so months 1 to 12 use entries 1 to 12. The 15 entries cover
   * indexes 0 to 14, so the month codes 13 and 14 of week-and-day exceptions also get a name.
   */
  public static StrRef[] monthStr = { KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96, KitConst.str97, KitConst.str98, KitConst.str99, KitConst.str100 };
  /**
   * Read with index code - 1, so weekday codes 1 to 7 map to entries 0 to 6. A dayOfWeek of 0 is
   * first turned into code 7.
   */
  public static StrRef[] dowStr = { KitConst.str101, KitConst.str102, KitConst.str103, KitConst.str104, KitConst.str105, KitConst.str106, KitConst.str107 };
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Shared by every point of this class. Entry k belongs to the point registered for instance
   * instanceStart + k, so with instanceStart 64 the instances 64 to 67 use entries 0 to 3. A
   * non-null entry stops any other point from registering that instance.
   */
  public static BACSvrSchUnsigned[] ScheduleU = new BACSvrSchUnsigned[4];
  
  /**
   * Returns 1 only when enable is set, an instance number is assigned (the -1 from _iInit fails)
   * and BACServerNetwork.net exists. execute gates updates on it, and changed gates
   * re-registration on it.
   */
  public byte isConfigOk()
  {
    return ((this.enable != 0) && (this.instanceNumber >= 0) && (BACServerNetwork.net != null)) ? (byte) 1 : (byte) 0;
  }
  
  /**
   * Sets firmwareMatched to 0 when the platform Version buffer starts with KitConst.str66, and to
   * 1 otherwise. Without an EasyIOPlatform service the flag keeps its last value, which is 0 after
   * _iInit, so the point stays idle.
   */
  public void checkFirmware()
  {
    EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    if (((p != null) ? 1 : 0) != 0) {
      if ((Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str66, Sys.context) ^ 0x1) != 0) {
        this.firmwareMatched = 1;
      } else {
        this.firmwareMatched = 0;
      }
    }
  }
  
  /**
   * Must run before execute does anything: it decides firmwareMatched and sets started, and
   * execute's update gate needs both.
   */
  public void start()
  {
    checkFirmware();
    
    // Only a firmwareMatched of exactly 1 passes. A mismatch leaves the point at status 2 with a
    // fault cause and sets neither counters nor flags, so execute returns at once and changed
    // passes on only two slots.
    if ((this.firmwareMatched ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str123);
      return;
    }
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    // Both counters start now, so the first status check waits a full checkStateTimeout interval
    // and the first update a full updateTimeout interval.
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.updateCounter = Sys_n.ticks(Sys.context);
    this.started = 1;
    this.initObjName = 1;
    this.startupWrite = 1;
  }
  
  /**
   * Frees the ScheduleU entry held under lastInstanceNumber so that another point may register
   * that instance.
   */
  public void stop()
  {
    unregPoint();
  }
  
  public void execute()
  {
    if ((this.firmwareMatched ^ 0x1) != 0) {
      return;
    }
    // FgPoint's execute runs before the two timers, and only when the firmware matched.
    super.execute();
    // Timeouts are multiplied by 1,000,000,000 before they are compared with ticks. With the
    // default checkStateTimeout of 5, the check runs once ticks are 5,000,000,000 past
    // checkStateCounter. The counter is reset after updateStatus returns, so the next interval
    // counts from the end of the check.
    if (((Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L ? 1 : 0) ^ 0x0) != 0)
    {
      updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
    if (((Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L ? 1 : 0) ^ 0x0) != 0)
    {
      // The output is recomputed only when the configuration passes, the status slot holds 0 (set
      // by updateStatus or regPoint) and start has run. Otherwise only the counter moves on, so a
      // faulted point is tried again one interval later.
      if ((isConfigOk() != 0) && (((this.status != 0 ? 1 : 0) ^ 0x1) != 0) && (this.started != 0))
      {
        // onPointUpdate is 1 exactly while updatePoint runs from here, and 0 at all other times.
        this.onPointUpdate = 1;
        updatePoint();
        this.onPointUpdate = 0;
      }
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void changed(Slot slot)
  {
    // With a mismatched firmware, only changes to the slots named KitConst.str37 and
    // KitConst.str68 reach FgPoint; all other changes are dropped. Slot names are compared by
    // reference with the KitConst strings.
    if ((this.firmwareMatched ^ 0x1) != 0)
    {
      if ((slot.name == KitConst.str37) || (slot.name == KitConst.str68)) {
        super.changed(slot);
      }
      return;
    }
    super.changed(slot);
    if (slot.name == KitConst.str0) {}
    // A change to the slot named KitConst.str26 or KitConst.str27 registers the point again. This
    // happens only when the configuration passes and isValidMaxInstance accepts the instance,
    // which keeps the ScheduleU index between 0 and 3.
    if (isConfigOk() != 0) {
      if (((slot.name == KitConst.str26) || (slot.name == KitConst.str27)) && (isValidMaxInstance(this.instanceNumber) != 0)) {
        regPoint();
      }
    }
  }
  
  /**
   * Tests the fault conditions in order and stops at the first that fails, in this order: missing
   * BACnet service, missing network, network status, both services down, enable off, then instance
   * registration. Each branch that sets a status also sends changed for faultCause.
   */
  public void updateStatus()
  {
    if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if (((BACServerNetwork.net != null ? 1 : 0) ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // BACServerNetwork.net is read as an FgNetwork for its status field, and any nonzero status is
    // a fault.
    if (((FgNetwork)BACServerNetwork.net).status != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // A fault is reported only when both ipServiceStatus and mstpServiceStatus are nonzero; either
    // service alone keeps the point going.
    if (BACServerNetwork.net.ipServiceStatus != 0)
    {
      if (BACServerNetwork.net.mstpServiceStatus != 0)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str4);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        return;
      }
    }
    // Any enable other than exactly 1 gives status 3 here, while isConfigOk accepts any nonzero
    // value.
    if ((this.enable ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // For an accepted instance, a point that is not yet registered (lastInstanceNumber below 0)
    // registers first. The ScheduleU check below then confirms that the entry really holds this
    // point.
    if ((this.instanceNumber >= 0) && (isValidMaxInstance(this.instanceNumber) != 0))
    {
      if (this.lastInstanceNumber < 0) {
        regPoint();
      }
      // When the entry has been lost, lastInstanceNumber is set to -1. The next status check
      // therefore calls regPoint again and retries the claim, and unregPoint clears nothing on the
      // way because nothing is recorded.
      if ((isValidInstNumber() ^ 0x1) != 0)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str8);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        this.lastInstanceNumber = -1;
        this.regPointFailed = 1;
        return;
      }
      // A registration marked as failed keeps whatever status and cause are already set. Only a
      // clean registration reaches status 0 below.
      if (this.regPointFailed != 0) {
        return;
      }
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // An instance below 0, or one rejected by isValidMaxInstance, ends here with status 2. This
    // includes every instance when isPlatformV3 returns 0.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    setFaultCause(KitConst.str7);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
  
  /**
   * Recomputes out for the present moment and then searches for the next change. Values are copied
   * out of param_sch right after the call that filled it, because the next BACSvrScheduleClass
   * call replaces them.
   */
  public void updatePoint()
  {
    if ((isValidMaxInstance(this.instanceNumber) ^ 0x1) != 0) {
      return;
    }
    // A name read with a 0 return is copied into objName and announced with changed. A null name
    // leaves objName as it was.
    if (((BACSvrScheduleClass.getScheduleName(this.instanceNumber) != 0 ? 1 : 0) ^ 0x1) != 0) {
      if (BACSvrScheduleClass.param_sch.s0 != null)
      {
        this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
        changed(KitConst.slotBACSvrSchUnsigned_objName);
      }
    }
    // Without the standard date-time service there is no clock, so neither the present value nor
    // the next event changes. The name above has already been refreshed by then.
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (((dts != null ? 1 : 0) ^ 0x1) != 0) {
      return;
    }
    // Everything below, including the next-event search, runs only when the effective period is
    // read with a 0 return. A failed read leaves out and both event texts untouched.
    if (((BACSvrScheduleClass.getEffPeriod(this.instanceNumber) != 0 ? 1 : 0) ^ 0x1) != 0)
    {
      // Years are kept as offsets from 1900, so 2024 becomes 124, the same form as dts.year - 1900
      // in the date checks. A wildcard year is recognised as 255 after this subtraction.
      int startY = BACSvrScheduleClass.param_sch.i0 - 1900;
      int startM = BACSvrScheduleClass.param_sch.i1;
      int startD = BACSvrScheduleClass.param_sch.i2;
      int startDW = BACSvrScheduleClass.param_sch.i3;
      int endY = BACSvrScheduleClass.param_sch.i4 - 1900;
      int endM = BACSvrScheduleClass.param_sch.i5;
      int endD = BACSvrScheduleClass.param_sch.i6;
      int endDW = BACSvrScheduleClass.param_sch.i7;
      
      int currentY = dts.year - 1900;
      // Inside the effective period, runSchedule tries exceptions, weekly entries and the default
      // in that order. Outside the period, the schedule default is written directly below.
      if (checkDateRange(startY, startM, startD, startDW, endY, endM, endD, endDW) != 0) {
        runSchedule();
      }
      else if (((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        // On the null branch, out is forced to 0 and nullflag 1 goes with it to
        // setSchdulePresentValueU, so this 0 is not a scheduled zero.
        byte nullflag = 0;
        if ((BACSvrScheduleClass.param_sch.i0 == 1 ? 1 : 0) != 0)
        {
          nullflag = 1;
          setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
        }
        else
        {
          // The 64-bit value is written in two steps: first the high word alone, then this.out
          // with the low word ORed in. The 0xFFFFFFFFL mask keeps a negative low int from
          // sign-extending over the high word. A high part of 1 with a low part of -1 gives
          // 0x00000001FFFFFFFF, not -1.
          setLong(KitConst.slotBACSvrSchUnsigned_out, (long)BACSvrScheduleClass.param_sch.i2 << 32 & 0xFFFFFFFF00000000L);
          setLong(KitConst.slotBACSvrSchUnsigned_out, this.out | BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL);
        }
        BACSvrScheduleClass.setSchdulePresentValueU(this.instanceNumber, nullflag, this.out);
        // updateEvent type 9 is used only on this out-of-period path, and it writes no time into
        // the text.
        updateEvent(9, this.excpTemp);
        this.excpTemp.reset();
      }
      // look ahead up to eight days for the next scheduled change
      this.nextDT.reset();
      // The search starts from the current nanos and copies the service's utcOffset. Day 0
      // therefore considers only entries later than the present time, because checkNextTime
      // requires a strictly later time.
      this.nextDT.utcOffset = dts.utcOffset;
      this.nextDT.fromNanos(dts.nanos);
      boolean searchOk = false;
      // After each miss, nextDT moves (i + 1) × 86,400,000,000,000 nanos past now, which is one
      // day per step. Its time is zeroed, so that day is searched from midnight, where an entry at
      // 00:00:00 also qualifies. The date set after the eighth miss is never searched. On a hit,
      // updateNextEvent overwrites nextDT, which does not disturb the search because the loop
      // breaks right away.
      for (int i = 0; i < 8; i++) {
        if (getNextEvent(this.excpTemp, this.nextDT) != 0)
        {
          searchOk = true;
          break;
        }
        this.nextDT.fromNanos(dts.nanos + (i + 1) * 86400000000000L);
        this.nextDT.hour = 0;
        this.nextDT.minute = 0;
        this.nextDT.second = 0;
      }
      // When no change is found in the searched days, the next-event text is emptied and
      // nextEventSeconds becomes 0. nextOut keeps its last value.
      if (!searchOk) {
        clearNextEvent();
      }
    }
  }
  
  /**
   * Chooses today's value by source: an active exception entry first, then the day's weekly
   * entries, then the schedule default. Precondition: the date-time service exists; updatePoint
   * checks this before calling.
   */
  public void runSchedule()
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    this.excpTemp.reset();
    // All four exception slots are examined. A period read as 0 carries a date, date-range or
    // week-and-day rule, chosen by the following field; a period of 1 is a calendar reference. A
    // later slot replaces the held result only through processExcpEntry's priority test.
    for (int j = 0; j < 4; j++) {
      if (((BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, j) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        int period = BACSvrScheduleClass.param_sch.i0;
        if (((period != 0 ? 1 : 0) ^ 0x1) != 0)
        {
          period = BACSvrScheduleClass.param_sch.i1;
          switch (period)
          {
          case 0: 
            int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i3;
            int startD = BACSvrScheduleClass.param_sch.i4;
            int startDW = BACSvrScheduleClass.param_sch.i5;
            
            int currentY = dts.year - 1900;
            if (checkDate(startY, startM, startD, startDW) != 0)
            {
              int excpPriority = BACSvrScheduleClass.param_sch.i10;
              if (processExcpEntry(j, excpPriority) != 0)
              {
                // A single date has no end, so the end fields are set to -1. For period tag 0,
                // updateEvent prints only the start fields.
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = period;
                this.excpTemp.excpNum = (j + 1);
                this.excpTemp.excpPriority = excpPriority;
                this.excpTemp.startY = startY;
                this.excpTemp.startM = startM;
                this.excpTemp.startD = startD;
                this.excpTemp.startDow = startDW;
                this.excpTemp.endY = -1;
                this.excpTemp.endM = -1;
                this.excpTemp.endD = -1;
                this.excpTemp.endDow = -1;
              }
            }
            break;
          // A date-range rule, tested by checkDateRange against today. All eight date parts are
          // stored so that updateEvent can print both ends.
          case 1: 
            startY = BACSvrScheduleClass.param_sch.i2 - 1900;
            startM = BACSvrScheduleClass.param_sch.i3;
            startD = BACSvrScheduleClass.param_sch.i4;
            startDW = BACSvrScheduleClass.param_sch.i5;
            int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
            int endM = BACSvrScheduleClass.param_sch.i7;
            int endD = BACSvrScheduleClass.param_sch.i8;
            int endDW = BACSvrScheduleClass.param_sch.i9;
            if (checkDateRange(startY, startM, startD, startDW, endY, endM, endD, endDW) != 0)
            {
              int excpPriority = BACSvrScheduleClass.param_sch.i10;
              if (processExcpEntry(j, excpPriority) != 0)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = period;
                this.excpTemp.excpNum = (j + 1);
                this.excpTemp.excpPriority = excpPriority;
                this.excpTemp.startY = startY;
                this.excpTemp.startM = startM;
                this.excpTemp.startD = startD;
                this.excpTemp.startDow = startDW;
                this.excpTemp.endY = endY;
                this.excpTemp.endM = endM;
                this.excpTemp.endD = endD;
                this.excpTemp.endDow = endDW;
              }
            }
            break;
          // A week-and-day rule. Its three values are stored in startM, startD and startDow, so
          // updateEvent can print the month, the day band and the weekday.
          case 2: 
            int weekndayM = BACSvrScheduleClass.param_sch.i2;
            int weekndayW = BACSvrScheduleClass.param_sch.i3;
            int weekndayDW = BACSvrScheduleClass.param_sch.i4;
            if (checkWeekNDay(weekndayM, weekndayW, weekndayDW) != 0)
            {
              int excpPriority = BACSvrScheduleClass.param_sch.i10;
              if (processExcpEntry(j, excpPriority) != 0)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = period;
                this.excpTemp.excpNum = (j + 1);
                this.excpTemp.excpPriority = excpPriority;
                this.excpTemp.startY = -1;
                this.excpTemp.startM = weekndayM;
                this.excpTemp.startD = weekndayW;
                this.excpTemp.startDow = weekndayDW;
                this.excpTemp.endY = -1;
                this.excpTemp.endM = -1;
                this.excpTemp.endD = -1;
                this.excpTemp.endDow = -1;
              }
            }
            break;
          }
        }
        else if ((period == 1 ? 1 : 0) != 0)
        {
          // With a reference type of 1 or 2, the exception is eligible without any date test here;
          // any other type skips it. excpNum records the number read from the schedule instead of
          // the slot index, and period tag -1 selects the calendar text in updateEvent.
          int calendarRef = BACSvrScheduleClass.param_sch.i1;
          int excpNum = BACSvrScheduleClass.param_sch.i2;
          int calRefType = 0;
          if ((BACSvrScheduleClass.param_sch.i3 == 2 ? 1 : 0) != 0) {
            calRefType = 2;
          } else if ((BACSvrScheduleClass.param_sch.i3 == 1 ? 1 : 0) != 0) {
            calRefType = 1;
          }
          if (calRefType != 0)
          {
            int excpPriority = BACSvrScheduleClass.param_sch.i10;
            if (processExcpEntry(j, excpPriority) != 0)
            {
              this.excpTemp.isActivated = 1;
              this.excpTemp.periodTag = -1;
              this.excpTemp.excpNum = excpNum;
              this.excpTemp.excpPriority = excpPriority;
              this.excpTemp.startY = -1;
              this.excpTemp.startM = -1;
              this.excpTemp.startD = -1;
              this.excpTemp.startDow = -1;
              this.excpTemp.endY = -1;
              this.excpTemp.endM = -1;
              this.excpTemp.endD = -1;
              this.excpTemp.endDow = -1;
            }
          }
        }
      }
    }
    // An exception wins only when one was activated and all three of its entry time fields are
    // set. Its value, or 0 when the null flag is set, goes to out and to the present value.
    if (((this.excpTemp.isActivated != 0 ? 1 : 0) ^ 0x1) == 0) {
      if ((this.excpTemp.entryH != -1 ? 1 : 0) != 0) {
        if ((this.excpTemp.entryM != -1 ? 1 : 0) != 0) {
          if ((this.excpTemp.entryS != -1 ? 1 : 0) != 0)
          {
            if (this.excpTemp.isEntryValueUNull != 0) {
              setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
            } else {
              setLong(KitConst.slotBACSvrSchUnsigned_out, this.excpTemp.entryValueU);
            }
            BACSvrScheduleClass.setSchdulePresentValueU(this.instanceNumber, this.excpTemp.isEntryValueUNull, this.out);
            updateEvent(0, this.excpTemp);
            return;
          }
        }
      }
    }
    // Sunday is reported as 0 but stored as day 7 of the weekly schedule
    int dow = dts.dayOfWeek & 0xFF;
    // Changing 0 to 7 lets processWeeklyEntry use weekly list dow - 1, which runs from 0 to 6, and
    // gives updateEvent a type from 1 to 7.
    if (((dow != 0 ? 1 : 0) ^ 0x1) != 0) {
      dow = 7;
    } else {
      dow = dts.dayOfWeek & 0xFF;
    }
    // Resetting excpTemp discards what the exception pass left, so only the weekly entries decide
    // the values tested next.
    this.excpTemp.reset();
    processWeeklyEntry(dow);
    if ((this.excpTemp.entryH != -1) && (this.excpTemp.entryM != -1) && (this.excpTemp.entryS != -1))
    {
      if (this.excpTemp.isEntryValueUNull != 0) {
        setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
      } else {
        setLong(KitConst.slotBACSvrSchUnsigned_out, this.excpTemp.entryValueU);
      }
      BACSvrScheduleClass.setSchdulePresentValueU(this.instanceNumber, this.excpTemp.isEntryValueUNull, this.out);
      updateEvent(dow, this.excpTemp);
      return;
    }
    // No weekly entry has passed yet today, so the schedule default applies. updateEvent type 8 is
    // sent even when the default cannot be read; in that case out keeps its previous value.
    if (((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 1 : 0) ^ 0x1) != 0)
    {
      byte nullflag = 0;
      if ((BACSvrScheduleClass.param_sch.i0 == 1 ? 1 : 0) != 0)
      {
        nullflag = 1;
        setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
      }
      else
      {
        setLong(KitConst.slotBACSvrSchUnsigned_out, (long)BACSvrScheduleClass.param_sch.i2 << 32 & 0xFFFFFFFF00000000L);
        setLong(KitConst.slotBACSvrSchUnsigned_out, this.out | BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL);
      }
      BACSvrScheduleClass.setSchdulePresentValueU(this.instanceNumber, nullflag, this.out);
    }
    updateEvent(8, this.excpTemp);
  }
  
  /**
   * Returns 1 when exception excpIndex has an entry whose time today has passed and whose priority
   * number is lower than the one held in excpTemp. The entry's time, null flag and value are then
   * copied into excpTemp. The lower number wins; because runSchedule stores each winner's
   * priority, an equal priority in a later slot does not replace an earlier one.
   */
  public byte processExcpEntry(int excpIndex, int excpPriority)
  {
    byte eventFound = 0;
    int highestTime = -1;
    int highestEntry = -1;
    
    // pick the entry with the latest start time that has already passed today
    for (int i = 0; i < 8; i++) {
      // A nonzero return skips that position. Times are compared as hhmmss numbers: 07:30:00 gives
      // 73000 and 18:00:00 gives 180000, so when both have passed the 18:00 entry is kept.
      if (((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, excpIndex, i) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        int b0 = BACSvrScheduleClass.param_sch.i0;
        int b1 = BACSvrScheduleClass.param_sch.i1;
        int b2 = BACSvrScheduleClass.param_sch.i2;
        int b3 = BACSvrScheduleClass.param_sch.i3;
        if (checkTime(b0, b1, b2, b3) != 0)
        {
          int hTime = b0 * 10000 + b1 * 100 + b2;
          if ((hTime > highestTime ? 1 : 0) != 0)
          {
            highestEntry = i;
            highestTime = hTime;
          }
        }
      }
    }
    // The winner is read again because each getExcpEntry call in the loop overwrote param_sch,
    // which now holds the last position read instead of the chosen one.
    if (highestEntry >= 0) {
      if (((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, excpIndex, highestEntry) != 0 ? 1 : 0) ^ 0x1) != 0) {
        if (excpPriority < this.excpTemp.excpPriority)
        {
          this.excpTemp.entryH = BACSvrScheduleClass.param_sch.i0;
          this.excpTemp.entryM = BACSvrScheduleClass.param_sch.i1;
          this.excpTemp.entryS = BACSvrScheduleClass.param_sch.i2;
          this.excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
          if ((BACSvrScheduleClass.param_sch.i4 == 1 ? 1 : 0) != 0) {
            this.excpTemp.isEntryValueUNull = 1;
          } else {
            this.excpTemp.isEntryValueUNull = 0;
          }
          // The value is built the same way as the default: high word shifted up, low word masked
          // so its sign cannot spread into the high word.
          this.excpTemp.entryValueU = ((long)BACSvrScheduleClass.param_sch.i6 << 32 & 0xFFFFFFFF00000000L);
          this.excpTemp.entryValueU |= BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
          
          eventFound = 1;
        }
      }
    }
    return eventFound;
  }
  
  /**
   * Finds the latest entry of weekly list dow - 1 whose time has passed and puts its time, null
   * flag and value into excpTemp. entryH stays -1 when none has passed, and runSchedule reads that
   * as no weekly value. The starting -1 fields compare as -10101, so any passed entry beats them.
   */
  public void processWeeklyEntry(int dow)
  {
    this.excpTemp.entryH = -1;
    this.excpTemp.entryM = -1;
    this.excpTemp.entryS = -1;
    this.excpTemp.entryFrac = -1;
    for (int i = 0; i < 8; i++) {
      if (((BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, dow - 1, i) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        int b0 = BACSvrScheduleClass.param_sch.i0;
        int b1 = BACSvrScheduleClass.param_sch.i1;
        int b2 = BACSvrScheduleClass.param_sch.i2;
        int b3 = BACSvrScheduleClass.param_sch.i3;
        if (checkTime(b0, b1, b2, b3) != 0)
        {
          if ((b0 * 10000 + b1 * 100 + b2 > this.excpTemp.entryH * 10000 + this.excpTemp.entryM * 100 + this.excpTemp.entryS ? 1 : 0) != 0)
          {
            if ((BACSvrScheduleClass.param_sch.i4 == 1 ? 1 : 0) != 0) {
              this.excpTemp.isEntryValueUNull = 1;
            } else {
              this.excpTemp.isEntryValueUNull = 0;
            }
            this.excpTemp.entryValueU = ((long)BACSvrScheduleClass.param_sch.i6 << 32 & 0xFFFFFFFF00000000L);
            this.excpTemp.entryValueU |= BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
            this.excpTemp.entryH = b0;
            this.excpTemp.entryM = b1;
            this.excpTemp.entryS = b2;
            this.excpTemp.entryFrac = b3;
          }
        }
      }
    }
  }
  
  /**
   * Matches today's date against one given date, where 255 in any part matches everything. The
   * year is compared in its 1900-offset form, and the date-time service must exist.
   */
  public byte checkDate(int year, int month, int date, int dow)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // 255 is a wildcard; a day of week of 7 also matches Sunday reported as 0
    if (((dts.year - 1900 == year) || (year == 255))
        && (((dts.month & 0xFF) == month) || (month == 255))
        && (((dts.day & 0xFF) == date) || (date == 255))
        && ((dow == 255) || ((dts.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((dts.dayOfWeek & 0xFF) == 0)))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Tests today against a start and an end date, where 255 in a part means any. The start test
   * packs year, month and day into one number and leaves out wildcard parts on both sides. The end
   * test compares year, then month, then day, and moves to the next part only when the current
   * part equals the end or the end part is a wildcard.
   */
  public byte checkDateRange(int startY, int startM, int startD, int startDW, int endY, int endM, int endD, int endDW)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    int currentY = dts.year - 1900;
    
    long startDate = 0L;
    long currentDate = 0L;
    long currentVal = 0L;
    // Example: start 2024-03-10 (124, 3, 10) checked on 2024-04-05 gives startDate 1240310 and
    // currentDate 1240405, so the start is met. With a start year of 255, only month and day
    // count: 310 against 405.
    if ((startY != 255 ? 1 : 0) != 0)
    {
      startDate += startY * 10000L;
      currentDate += currentY * 10000L;
    }
    if ((startM != 255 ? 1 : 0) != 0)
    {
      startDate += startM * 100L;
      currentDate += (dts.month & 0xFF) * 100L;
    }
    if ((startD != 255 ? 1 : 0) != 0)
    {
      startDate += startD;
      currentDate += dts.day & 0xFF;
    }
    // End example: with an end of 2024-06-30 on 2024-04-05, the years match, April comes before
    // June and 1 is returned. On 2024-07-01 the month 7 exceeds 6, so 0 results without the day
    // being examined.
    if (currentDate >= startDate)
    {
      if ((currentY != endY) && (endY != 255))
      {
        if (currentY < endY) {
          return 1;
        }
      }
      else if (((dts.month & 0xFF) != endM) && (endM != 255))
      {
        if ((dts.month & 0xFF) < endM) {
          return 1;
        }
      }
      else if (((dts.day & 0xFF) <= endD) || (endD == 255))
      {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * The argument named week is compared with the current month, and the one named date selects a
   * band of days: 1 means days 1 to 7, up to 5 for days 29 to 31, and 6 for the month's last seven
   * days. A value of 255 matches everything; band codes outside these never match.
   */
  public byte checkWeekNDay(int week, int date, int dow)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // 13 selects odd months, 14 selects even months
    if ((week == 255) || (week == (dts.month & 0xFF))
        || ((week == 13) && ((dts.month & 0xFF) % 2 == 1))
        || ((week == 14) && ((dts.month & 0xFF) % 2 == 0)))
    {
      int weekMatched = 0;
      switch (date - 1)
      {
      case 0: 
        if (((dts.day & 0xFF) >= 1) && ((dts.day & 0xFF) <= 7)) {
          weekMatched = 1;
        }
        break;
      case 1: 
        if (((dts.day & 0xFF) >= 8) && ((dts.day & 0xFF) <= 14)) {
          weekMatched = 1;
        }
        break;
      case 2: 
        if (((dts.day & 0xFF) >= 15) && ((dts.day & 0xFF) <= 21)) {
          weekMatched = 1;
        }
        break;
      case 3: 
        if (((dts.day & 0xFF) >= 22) && ((dts.day & 0xFF) <= 28)) {
          weekMatched = 1;
        }
        break;
      case 4: 
        if (((dts.day & 0xFF) >= 29) && ((dts.day & 0xFF) <= 31)) {
          weekMatched = 1;
        }
        break;
      case 5: 
        // last seven days of the month
        if ((dts.month & 0xFF) == 2)
        {
          // For February the band is 23 to 29 when the year divides by 4, as 2024 does, and 22 to
          // 28 otherwise.
          if (dts.year % 4 == 0)
          {
            if (((dts.day & 0xFF) >= 23) && ((dts.day & 0xFF) <= 29)) {
              weekMatched = 1;
            }
            break;
          }
          if (((dts.day & 0xFF) >= 22) && ((dts.day & 0xFF) <= 28)) {
            weekMatched = 1;
          }
          break;
        }
        // Months other than 4, 6, 9 and 11 take 25 to 31; those four months take 24 to 30.
        if (((dts.month & 0xFF) != 4) && ((dts.month & 0xFF) != 6) && ((dts.month & 0xFF) != 9) && ((dts.month & 0xFF) != 11))
        {
          if (((dts.day & 0xFF) >= 25) && ((dts.day & 0xFF) <= 31))
          {
            weekMatched = 1;
            break;
          }
          weekMatched = 0;
          break;
        }
        if (((dts.day & 0xFF) >= 24) && ((dts.day & 0xFF) <= 30)) {
          weekMatched = 1;
        }
        break;
      default: 
        if (date == 255) {
          weekMatched = 1;
        }
        break;
      }
      // A matched band still needs the weekday to match unless dow is 255. A dow of 7 also accepts
      // a dayOfWeek of 0.
      if (weekMatched != 0)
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
   * Returns 1 once the current time of day has reached the entry, equality included, compared as
   * hhmmss numbers. An entry at 08:00:00 (80000) matches from then on, for example at 08:30:00
   * (83000). A 255 in hour, minute or second never matches.
   */
  public byte checkTime(int h, int m, int s, int hs)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((h != 255) && (m != 255) && (s != 255)) {
      if ((dts.hour & 0xFF) * 10000 + (dts.minute & 0xFF) * 100 + (dts.second & 0xFF) >= h * 10000 + m * 100 + s) {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Repeats runSchedule's choice for the date in dt, but looks for the first entry later than dt's
   * time whose value differs from out. A hit sets nextOut and the next-event fields and returns 1;
   * otherwise it returns 0. The start fields it records come from dt, so updateNextEvent prints
   * the searched day and not the exception's own dates.
   */
  public byte getNextEvent(bacnetExcpDateTime excpDT, DateTime dt)
  {
    DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    // Resetting nextTemp makes each searched day start afresh instead of inheriting the previous
    // day's result.
    this.nextTemp.reset();
    for (int j = 0; j < 4; j++) {
      if (((BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, j) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        int period = BACSvrScheduleClass.param_sch.i0;
        if (((period != 0 ? 1 : 0) ^ 0x1) != 0)
        {
          period = BACSvrScheduleClass.param_sch.i1;
          switch (period)
          {
          case 0: 
            int startY = BACSvrScheduleClass.param_sch.i2 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i3;
            int startD = BACSvrScheduleClass.param_sch.i4;
            int startDW = BACSvrScheduleClass.param_sch.i5;
            
            int currentY = dts.year - 1900;
            if (checkNextDate(dt, startY, startM, startD, startDW) != 0)
            {
              int excpPriority = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(dt, j, excpPriority) != 0)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = period;
                this.nextTemp.excpNum = (j + 1);
                this.nextTemp.excpPriority = excpPriority;
                this.nextTemp.startY = ((dt.year & 0xFFFF) - 1900);
                this.nextTemp.startM = (dt.month & 0xFF);
                this.nextTemp.startD = (dt.day & 0xFF);
                this.nextTemp.startDow = (dt.dayOfWeek & 0xFF);
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }
            }
            break;
          case 1: 
            startY = BACSvrScheduleClass.param_sch.i2 - 1900;
            startM = BACSvrScheduleClass.param_sch.i3;
            startD = BACSvrScheduleClass.param_sch.i4;
            startDW = BACSvrScheduleClass.param_sch.i5;
            int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
            int endM = BACSvrScheduleClass.param_sch.i7;
            int endD = BACSvrScheduleClass.param_sch.i8;
            int endDW = BACSvrScheduleClass.param_sch.i9;
            if (checkNextDateRange(dt, startY, startM, startD, startDW, endY, endM, endD, endDW) != 0)
            {
              int excpPriority = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(dt, j, excpPriority) != 0)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = period;
                this.nextTemp.excpNum = (j + 1);
                this.nextTemp.excpPriority = excpPriority;
                this.nextTemp.startY = ((dt.year & 0xFFFF) - 1900);
                this.nextTemp.startM = (dt.month & 0xFF);
                this.nextTemp.startD = (dt.day & 0xFF);
                this.nextTemp.startDow = (dt.dayOfWeek & 0xFF);
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }
            }
            break;
          case 2: 
            int weekndayM = BACSvrScheduleClass.param_sch.i2;
            int weekndayW = BACSvrScheduleClass.param_sch.i3;
            int weekndayDW = BACSvrScheduleClass.param_sch.i4;
            if (checkNextWeekNDay(dt, weekndayM, weekndayW, weekndayDW) != 0)
            {
              int excpPriority = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(dt, j, excpPriority) != 0)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = period;
                this.nextTemp.excpNum = (j + 1);
                this.nextTemp.excpPriority = excpPriority;
                this.nextTemp.startY = ((dt.year & 0xFFFF) - 1900);
                this.nextTemp.startM = (dt.month & 0xFF);
                this.nextTemp.startD = (dt.day & 0xFF);
                this.nextTemp.startDow = (dt.dayOfWeek & 0xFF);
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }
            }
            break;
          }
        }
        else if ((period == 1 ? 1 : 0) != 0)
        {
          // As in runSchedule, a reference type of 1 or 2 makes the exception eligible on whatever
          // day is being searched.
          int calendarRef = BACSvrScheduleClass.param_sch.i1;
          int excpNum = BACSvrScheduleClass.param_sch.i2;
          int calRefType = 0;
          if ((BACSvrScheduleClass.param_sch.i3 == 2 ? 1 : 0) != 0) {
            calRefType = 2;
          } else if ((BACSvrScheduleClass.param_sch.i3 == 1 ? 1 : 0) != 0) {
            calRefType = 1;
          }
          if (calRefType != 0)
          {
            int excpPriority = BACSvrScheduleClass.param_sch.i10;
            if (processNextExcpEntry(dt, j, excpPriority) != 0)
            {
              this.nextTemp.isActivated = 1;
              this.nextTemp.periodTag = -1;
              this.nextTemp.excpNum = excpNum;
              this.nextTemp.excpPriority = excpPriority;
              this.nextTemp.startY = ((dt.year & 0xFFFF) - 1900);
              this.nextTemp.startM = (dt.month & 0xFF);
              this.nextTemp.startD = (dt.day & 0xFF);
              this.nextTemp.startDow = (dt.dayOfWeek & 0xFF);
              this.nextTemp.endY = -1;
              this.nextTemp.endM = -1;
              this.nextTemp.endD = -1;
              this.nextTemp.endDow = -1;
            }
          }
        }
      }
    }
    // An exception hit is reported before the weekly list is tried. On a day that has both, the
    // exception's next change wins even if a weekly change comes earlier.
    if (((this.nextTemp.isActivated != 0 ? 1 : 0) ^ 0x1) == 0) {
      if ((this.nextTemp.entryH != -1 ? 1 : 0) != 0) {
        if ((this.nextTemp.entryM != -1 ? 1 : 0) != 0) {
          if ((this.nextTemp.entryS != -1 ? 1 : 0) != 0)
          {
            setLong(KitConst.slotBACSvrSchUnsigned_nextOut, this.nextTemp.entryValueU);
            updateNextEvent(this.nextTemp);
            return 1;
          }
        }
      }
    }
    // Uses the weekday of the searched day dt, not today's, with 0 turned into 7 as in
    // runSchedule.
    int dow = dt.dayOfWeek & 0xFF;
    if (((dow != 0 ? 1 : 0) ^ 0x1) != 0) {
      dow = 7;
    } else {
      dow = dt.dayOfWeek & 0xFF;
    }
    this.nextTemp.reset();
    processNextWeeklyEntry(dow, dt);
    if ((this.nextTemp.entryH != -1) && (this.nextTemp.entryM != -1) && (this.nextTemp.entryS != -1))
    {
      setLong(KitConst.slotBACSvrSchUnsigned_nextOut, this.nextTemp.entryValueU);
      updateNextEvent(this.nextTemp);
      return 1;
    }
    return 0;
  }
  
  /**
   * Empties the next-event text, zeroes nextEventSeconds and announces the text slot; nextOut is
   * left as it was.
   */
  public void clearNextEvent()
  {
    this.nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchUnsigned_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchUnsigned_nextEventTime);
  }
  
  /**
   * Formats the next change into nextEventTime as day, month name, year and then the three time
   * parts. Values below 10 are padded with KitConst.str69; date parts are separated by
   * KitConst.str70 and time parts by KitConst.str109. nextDT is then rebuilt from the same fields,
   * and its toNanos value divided by 1,000,000,000 goes to nextEventSeconds.
   */
  public void updateNextEvent(bacnetExcpDateTime excpDT)
  {
    this.nextEventTime.clear();
    if (excpDT.startD < 10) {
      this.nextEventTime.concat(KitConst.str69);
    }
    this.nextEventTime.concat(Sys_n.intStr(excpDT.startD, Sys.context));
    this.nextEventTime.concat(KitConst.str70);
    // The month name is added only for an index inside monthStr; any other value leaves the name
    // out but keeps both separators.
    if ((excpDT.startM >= 0) && (excpDT.startM < monthStr.length)) {
      this.nextEventTime.concat(monthStr[excpDT.startM]);
    }
    this.nextEventTime.concat(KitConst.str70);
    this.nextEventTime.concat(Sys_n.intStr(excpDT.startY + 1900, Sys.context));
    this.nextEventTime.concat(KitConst.str70);
    if (excpDT.entryH < 10) {
      this.nextEventTime.concat(KitConst.str69);
    }
    this.nextEventTime.concat(Sys_n.intStr(excpDT.entryH, Sys.context));
    this.nextEventTime.concat(KitConst.str109);
    if (excpDT.entryM < 10) {
      this.nextEventTime.concat(KitConst.str69);
    }
    this.nextEventTime.concat(Sys_n.intStr(excpDT.entryM, Sys.context));
    this.nextEventTime.concat(KitConst.str109);
    if (excpDT.entryS < 10) {
      this.nextEventTime.concat(KitConst.str69);
    }
    this.nextEventTime.concat(Sys_n.intStr(excpDT.entryS, Sys.context));
    
    // Overwrites the search position in nextDT. utcOffset is not touched here and keeps the value
    // that updatePoint copied in.
    this.nextDT.year = ((short)(excpDT.startY + 1900));
    this.nextDT.month = ((byte)excpDT.startM);
    this.nextDT.day = ((byte)excpDT.startD);
    this.nextDT.hour = ((byte)excpDT.entryH);
    this.nextDT.minute = ((byte)excpDT.entryM);
    this.nextDT.second = ((byte)excpDT.entryS);
    setLong(KitConst.slotBACSvrSchUnsigned_nextEventSeconds, this.nextDT.toNanos() / 1000000000L);
    changed(KitConst.slotBACSvrSchUnsigned_nextEventTime);
  }
  
  /**
   * Same test as checkDate but against dt instead of the service clock. The year is masked with
   * 0xFFFF because the field is a short.
   */
  public byte checkNextDate(DateTime dt, int year, int month, int date, int dow)
  {
    if ((((dt.year & 0xFFFF) - 1900 == year) || (year == 255))
        && (((dt.month & 0xFF) == month) || (month == 255))
        && (((dt.day & 0xFF) == date) || (date == 255))
        && ((dow == 255) || ((dt.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((dt.dayOfWeek & 0xFF) == 0)))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Same logic as checkDateRange but using dt's date. For example, dt on 2024-12-31 with end year
   * 2024 and end month 12 goes on to the day test, and matches when endD is 31 or 255.
   */
  public byte checkNextDateRange(DateTime dt, int startY, int startM, int startD, int startDW, int endY, int endM, int endD, int endDW)
  {
    int currentY = (dt.year & 0xFFFF) - 1900;
    long startDate = 0L;
    long currentDate = 0L;
    long currentVal = 0L;
    if ((startY != 255 ? 1 : 0) != 0)
    {
      startDate += startY * 10000L;
      currentDate += currentY * 10000L;
    }
    if ((startM != 255 ? 1 : 0) != 0)
    {
      startDate += startM * 100L;
      currentDate += (dt.month & 0xFF) * 100L;
    }
    if ((startD != 255 ? 1 : 0) != 0)
    {
      startDate += startD;
      currentDate += dt.day & 0xFF;
    }
    if (currentDate >= startDate)
    {
      if ((currentY != endY) && (endY != 255))
      {
        if (currentY < endY) {
          return 1;
        }
      }
      else if (((dt.month & 0xFF) != endM) && (endM != 255))
      {
        if ((dt.month & 0xFF) < endM) {
          return 1;
        }
      }
      else if (((dt.day & 0xFF) <= endD) || (endD == 255))
      {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Same band rules as checkWeekNDay, applied to dt; the February test uses dt's full year.
   */
  public byte checkNextWeekNDay(DateTime dt, int week, int date, int dow)
  {
    if ((week == 255) || (week == (dt.month & 0xFF))
        || ((week == 13) && ((dt.month & 0xFF) % 2 == 1))
        || ((week == 14) && ((dt.month & 0xFF) % 2 == 0)))
    {
      int weekMatched = 0;
      switch (date - 1)
      {
      case 0: 
        if (((dt.day & 0xFF) >= 1) && ((dt.day & 0xFF) <= 7)) {
          weekMatched = 1;
        }
        break;
      case 1: 
        if (((dt.day & 0xFF) >= 8) && ((dt.day & 0xFF) <= 14)) {
          weekMatched = 1;
        }
        break;
      case 2: 
        if (((dt.day & 0xFF) >= 15) && ((dt.day & 0xFF) <= 21)) {
          weekMatched = 1;
        }
        break;
      case 3: 
        if (((dt.day & 0xFF) >= 22) && ((dt.day & 0xFF) <= 28)) {
          weekMatched = 1;
        }
        break;
      case 4: 
        if (((dt.day & 0xFF) >= 29) && ((dt.day & 0xFF) <= 31)) {
          weekMatched = 1;
        }
        break;
      case 5: 
        // last seven days of the month
        if ((dt.month & 0xFF) == 2)
        {
          if ((dt.year & 0xFFFF) % 4 == 0)
          {
            if (((dt.day & 0xFF) >= 23) && ((dt.day & 0xFF) <= 29)) {
              weekMatched = 1;
            }
            break;
          }
          if (((dt.day & 0xFF) >= 22) && ((dt.day & 0xFF) <= 28)) {
            weekMatched = 1;
          }
          break;
        }
        if (((dt.month & 0xFF) != 4) && ((dt.month & 0xFF) != 6) && ((dt.month & 0xFF) != 9) && ((dt.month & 0xFF) != 11))
        {
          if (((dt.day & 0xFF) >= 25) && ((dt.day & 0xFF) <= 31))
          {
            weekMatched = 1;
            break;
          }
          weekMatched = 0;
          break;
        }
        if (((dt.day & 0xFF) >= 24) && ((dt.day & 0xFF) <= 30)) {
          weekMatched = 1;
        }
        break;
      default: 
        if (date == 255) {
          weekMatched = 1;
        }
        break;
      }
      if (weekMatched != 0)
      {
        if (dow == 255) {
          return 1;
        }
        if (((dt.dayOfWeek & 0xFF) == dow) || ((dow == 7) && ((dt.dayOfWeek & 0xFF) == 0))) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  public byte checkNextTime(DateTime dt, int h, int m, int s, int hs)
  {
    // Example: with dt at 10:00:00, an entry at 10:00:00 (100000) does not match, and one at
    // 10:00:01 does. With dt at 00:00:00 of a later day, an entry at 00:00:00 matches through the
    // second test.
    if ((h != 255) && (m != 255) && (s != 255)) {
      // This is strictly later than dt's time, so only upcoming entries count, except an entry at
      // 00:00:00 when dt is midnight (the start of a later day). An entry set to 255 in hour,
      // minute or second never matches.
      if ((dt.hour & 0xFF) * 10000 + (dt.minute & 0xFF) * 100 + (dt.second & 0xFF) < h * 10000 + m * 100 + s
          || (((dt.hour | dt.minute | dt.second) & 0xFF) == 0 && (h | m | s) == 0)) {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Scans the eight entries of exception excpIndex and stores in nextTemp the earliest one later
   * than dt. highestEntry starts at 999999, above the largest real hhmmss value of 235959, so the
   * first qualifying entry always replaces it; after that it holds the smallest time found.
   */
  public byte processNextExcpEntry(DateTime dt, int excpIndex, int excpPriority)
  {
    byte eventFound = 0;
    int highestEntry = 999999;
    
    long excpVal = 0L;
    // pick the earliest upcoming entry whose value differs from the current output
    for (int i = 0; i < 8; i++) {
      if (((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, excpIndex, i) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        int b0 = BACSvrScheduleClass.param_sch.i0;
        int b1 = BACSvrScheduleClass.param_sch.i1;
        int b2 = BACSvrScheduleClass.param_sch.i2;
        int b3 = BACSvrScheduleClass.param_sch.i3;
        if (checkNextTime(dt, b0, b1, b2, b3) != 0)
        {
          excpVal = ((long)BACSvrScheduleClass.param_sch.i6 << 32 & 0xFFFFFFFF00000000L);
          excpVal |= BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
          if (excpVal != this.out)
          {
            int hTime = b0 * 10000 + b1 * 100 + b2;
            if (hTime < highestEntry) {
              // The priority test uses nextTemp's priority, which getNextEvent updates only after
              // this returns. Within one exception, every earlier qualifying entry therefore
              // passes once the first one has.
              if (excpPriority < this.nextTemp.excpPriority)
              {
                this.nextTemp.entryH = b0;
                this.nextTemp.entryM = b1;
                this.nextTemp.entryS = b2;
                this.nextTemp.entryFrac = b3;
                highestEntry = hTime;
                eventFound = 1;
                if ((BACSvrScheduleClass.param_sch.i4 == 1 ? 1 : 0) != 0) {
                  this.nextTemp.isEntryValueUNull = 1;
                } else {
                  this.nextTemp.isEntryValueUNull = 0;
                }
                this.nextTemp.entryValueU = excpVal;
              }
            }
          }
        }
      }
    }
    return eventFound;
  }
  
  /**
   * Picks the earliest entry of weekly list dow - 1 that is later than dt and whose value differs
   * from out, and records dt's date with it. entryH stays -1 when no entry qualifies, which
   * getNextEvent reads as no change on that day.
   */
  public void processNextWeeklyEntry(int dow, DateTime dt)
  {
    this.nextTemp.entryH = -1;
    this.nextTemp.entryM = -1;
    this.nextTemp.entryS = -1;
    this.nextTemp.entryFrac = -1;
    int closestMatch = 999999;
    for (int i = 0; i < 8; i++) {
      if (((BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, dow - 1, i) != 0 ? 1 : 0) ^ 0x1) != 0)
      {
        int b0 = BACSvrScheduleClass.param_sch.i0;
        int b1 = BACSvrScheduleClass.param_sch.i1;
        int b2 = BACSvrScheduleClass.param_sch.i2;
        int b3 = BACSvrScheduleClass.param_sch.i3;
        if (checkNextTime(dt, b0, b1, b2, b3) != 0)
        {
          long tmpOut = ((long)BACSvrScheduleClass.param_sch.i6 << 32 & 0xFFFFFFFF00000000L);
          tmpOut |= BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
          // Entries that would repeat the current output are skipped. A list of 08:00 = 5 and
          // 17:00 = 5, with out already 5, yields no event that day.
          if (tmpOut != this.out)
          {
            int hTime = b0 * 10000 + b1 * 100 + b2;
            if (hTime < closestMatch)
            {
              this.nextTemp.startY = ((dt.year & 0xFFFF) - 1900);
              this.nextTemp.startM = (dt.month & 0xFF);
              this.nextTemp.startD = (dt.day & 0xFF);
              this.nextTemp.entryH = b0;
              this.nextTemp.entryM = b1;
              this.nextTemp.entryS = b2;
              this.nextTemp.entryFrac = b3;
              if ((BACSvrScheduleClass.param_sch.i4 == 1 ? 1 : 0) != 0) {
                this.nextTemp.isEntryValueUNull = 1;
              } else {
                this.nextTemp.isEntryValueUNull = 0;
              }
              this.nextTemp.entryValueU = tmpOut;
              closestMatch = hTime;
            }
          }
        }
      }
    }
  }
  
  /**
   * Claims ScheduleU entry instanceNumber - instanceStart for this point; instance 66, for
   * example, takes entry 2. Whatever entry lastInstanceNumber holds is freed first, so changing
   * the instance moves the claim. Callers reach the claim only with instances that
   * isValidMaxInstance accepts, which keeps the index within the four entries.
   */
  public byte regPoint()
  {
    // -1 is the unassigned instance from _iInit; it is marked failed without touching ScheduleU.
    if (this.instanceNumber == -1)
    {
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
      return 0;
    }
    // When isPlatformV3 is nonzero, an instance below 64 gets a fault cause but keeps its status,
    // its flags and any entry it already holds.
    if ((BACnetService.isPlatformV3() != 0) && (this.instanceNumber < 64))
    {
      setFaultCause(KitConst.str124);
      return 0;
    }
    unregPoint();
    // An entry held by another point blocks registration with status 2 and cause KitConst.str8,
    // the same cause updateStatus uses when the entry is lost.
    if (((ScheduleU[(this.instanceNumber - this.instanceStart)] != null ? 1 : 0) ^ 0x1) != 0)
    {
      ScheduleU[(this.instanceNumber - this.instanceStart)] = this;
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      this.lastInstanceNumber = this.instanceNumber;
      this.regPointFailed = 0;
      return 1;
    }
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    setFaultCause(KitConst.str8);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    this.lastInstanceNumber = -1;
    this.regPointFailed = 1;
    return 0;
  }
  
  /**
   * Clears the entry recorded by lastInstanceNumber rather than the current instanceNumber, so a
   * point whose instance was edited still frees its old entry.
   */
  public void unregPoint()
  {
    if (this.lastInstanceNumber != -1)
    {
      ScheduleU[(this.lastInstanceNumber - this.instanceStart)] = null;
      this.lastInstanceNumber = -1;
    }
  }
  
  /**
   * Returns 1 only while this point's own entry holds it. An index outside the four entries would
   * throw ArrayIndexOutOfBoundsException, so it is called only after isValidMaxInstance succeeds.
   */
  public byte isValidInstNumber()
  {
    if (this.instanceNumber >= 0) {
      return ScheduleU[(this.instanceNumber - this.instanceStart)] == this ? (byte) 1 : (byte) 0;
    }
    return 0;
  }
  
  /**
   * Rebuilds currentEvent from KitConst.str112 plus a source description. Type 0 is an exception,
   * described by its periodTag; types 1 to 7 are a weekly day named by dowStr[type - 1]; type 8 is
   * the default and type 9 the out-of-period path. Types 0 to 7 end with the entry time.
   */
  public void updateEvent(int type, bacnetExcpDateTime excpDT)
  {
    this.currentEvent.copyFromStr(KitConst.str112);
    switch (type)
    {
    case 0: 
      this.currentEvent.concat(KitConst.str113);
      this.currentEvent.concat(KitConst.str76);
      switch (excpDT.periodTag)
      {
      // A periodTag of -1 marks a calendar reference; it is printed with the excpNum read from the
      // schedule.
      case -1: 
        this.currentEvent.concat(KitConst.str114);
        this.currentEvent.concat(Sys_n.intStr(excpDT.excpNum, Sys.context));
        break;
      case 0: 
        // A part equal to 255 prints KitConst.str77 instead of its number. Because startY is
        // stored minus 1900, the year test sees 255 only for a year of 2155.
        if (((excpDT.startD == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          if (excpDT.startD < 10) {
            this.currentEvent.concat(KitConst.str69);
          }
          this.currentEvent.concat(Sys_n.intStr(excpDT.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (((excpDT.startM == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          if (excpDT.startM < 10) {
            this.currentEvent.concat(KitConst.str69);
          }
          this.currentEvent.concat(Sys_n.intStr(excpDT.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (((excpDT.startY == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          this.currentEvent.concat(Sys_n.intStr(excpDT.startY + 1900, Sys.context));
        }
        break;
      case 1: 
        if (((excpDT.startD == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          if (excpDT.startD < 10) {
            this.currentEvent.concat(KitConst.str69);
          }
          this.currentEvent.concat(Sys_n.intStr(excpDT.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (((excpDT.startM == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          if (excpDT.startM < 10) {
            this.currentEvent.concat(KitConst.str69);
          }
          this.currentEvent.concat(Sys_n.intStr(excpDT.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (((excpDT.startY == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          this.currentEvent.concat(Sys_n.intStr(excpDT.startY + 1900, Sys.context));
        }
        this.currentEvent.concat(KitConst.str79);
        if (((excpDT.endD == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          if (excpDT.endD < 10) {
            this.currentEvent.concat(KitConst.str69);
          }
          this.currentEvent.concat(Sys_n.intStr(excpDT.endD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (((excpDT.endM == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          if (excpDT.endM < 10) {
            this.currentEvent.concat(KitConst.str69);
          }
          this.currentEvent.concat(Sys_n.intStr(excpDT.endM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (((excpDT.endY == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str77);
        } else {
          this.currentEvent.concat(Sys_n.intStr(excpDT.endY + 1900, Sys.context));
        }
        break;
      // Week-and-day text: startM is the month code (255 prints KitConst.str80), and startD is the
      // day band from checkWeekNDay, where 6 means the last seven days. startDow is printed
      // through dowStr[startDow - 1].
      case 2: 
        if (((excpDT.startM == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str80);
        } else if ((excpDT.startM >= 0) && (excpDT.startM < monthStr.length)) {
          this.currentEvent.concat(monthStr[excpDT.startM]);
          this.currentEvent.concat(KitConst.str81);
        }
        if (((excpDT.startD == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str82);
        } else if ((excpDT.startD == 6 ? 1 : 0) != 0) {
          this.currentEvent.concat(KitConst.str83);
        } else {
          this.currentEvent.concat(KitConst.str84);
          this.currentEvent.concat(Sys_n.intStr(excpDT.startD, Sys.context));
          this.currentEvent.concat(KitConst.str81);
        }
        if (((excpDT.startDow == 255 ? 1 : 0) != 0 ? 1 : 0) == 1) {
          this.currentEvent.concat(KitConst.str115);
        } else if ((excpDT.startDow >= 1) && (excpDT.startDow <= dowStr.length)) {
          this.currentEvent.concat(dowStr[(excpDT.startDow - 1)]);
        }
        break;
      }
      this.currentEvent.concat(KitConst.str75);
      break;
    case 1: 
    case 2: 
    case 3: 
    case 4: 
    case 5: 
    case 6: 
    case 7: 
      // type is 1 to 7 here, so the index stays within dowStr's seven entries.
      this.currentEvent.concat(dowStr[(type - 1)]);
      this.currentEvent.concat(KitConst.str75);
      break;
    case 8: 
      // Types 8 and 9 return before the time is appended, unlike the other types.
      this.currentEvent.concat(KitConst.str116);
      changed(KitConst.slotBACSvrSchUnsigned_currentEvent);
      return;
    case 9: 
      this.currentEvent.concat(KitConst.str117);
      changed(KitConst.slotBACSvrSchUnsigned_currentEvent);
      return;
    }
    // The time suffix is added for types 0 to 7, and also for any type that matches no case, since
    // only types 8 and 9 return early.
    this.currentEvent.concat(KitConst.str118);
    if (excpDT.entryH < 10) {
      this.currentEvent.concat(KitConst.str69);
    }
    this.currentEvent.concat(Sys_n.intStr(excpDT.entryH, Sys.context));
    this.currentEvent.concat(KitConst.str109);
    if (excpDT.entryM < 10) {
      this.currentEvent.concat(KitConst.str69);
    }
    this.currentEvent.concat(Sys_n.intStr(excpDT.entryM, Sys.context));
    this.currentEvent.concat(KitConst.str109);
    if (excpDT.entryS < 10) {
      this.currentEvent.concat(KitConst.str69);
    }
    this.currentEvent.concat(Sys_n.intStr(excpDT.entryS, Sys.context));
    changed(KitConst.slotBACSvrSchUnsigned_currentEvent);
  }
  
  /**
   * Accepts only instances 64 to 67, and only when isPlatformV3 is nonzero. On any other platform
   * every instance is rejected, which stops updatePoint and keeps updateStatus at status 2.
   */
  public byte isValidMaxInstance(int instanceNum)
  {
    if (BACnetService.isPlatformV3() != 0) {
      return ((instanceNum >= 64) && (instanceNum <= 67)) ? (byte) 1 : (byte) 0;
    }
    return 0;
  }
  
  /**
   * Holds up to 64 bytes after _iInit; updatePoint copies into it the name read for the instance.
   */
  public Buf objName = new Buf();
  /**
   * Current 64-bit output. A value of 0 also stands for null, distinguished only by the flag
   * passed to setSchdulePresentValueU. Both next-event searches compare entry values against it.
   */
  public long out;
  /**
   * nextDT.toNanos() divided by 1,000,000,000 for the next change, or 0 when the search found
   * none.
   */
  public long nextEventSeconds;
  /**
   * Value the next change will bring; clearNextEvent does not reset it.
   */
  public long nextOut;
  /**
   * Tick count at start or at the last status check, measured against checkStateTimeout ×
   * 1,000,000,000.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  /**
   * Tick count at start or at the last update interval, measured against updateTimeout ×
   * 1,000,000,000.
   */
  public long updateCounter;
  public long updateTimeout;
  /**
   * Describes the source of the current value, up to 256 bytes, rebuilt by each updateEvent call.
   */
  public Buf currentEvent = new Buf();
  public Buf nextEventTime = new Buf();
  /**
   * Set when a claim on ScheduleU fails or is lost, and cleared by a successful regPoint.
   * updateStatus never reports status 0 while it is set.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  /**
   * Set only by a start that found a matching firmware; updates in execute run only after that.
   */
  public byte started;
  public byte startupWrite;
  /**
   * -1 until assigned; isValidMaxInstance accepts only 64 to 67.
   */
  public int instanceNumber;
  public byte firmwareMatched;
  /**
   * Instance whose ScheduleU entry this point holds, or -1. It is kept apart from instanceNumber
   * so that the old entry can be freed after the instance changes.
   */
  public int lastInstanceNumber;
  // first instance number held in ScheduleU
  public int instanceStart;
  /**
   * Scratch record for the next-event search; its excpPriority is the bar that later exceptions
   * must beat.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Scratch record for choosing the present value; its excpPriority carries the best priority from
   * one exception slot to the next.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
  /**
   * The day being searched for the next change, overwritten with the found event's date and time
   * by updateNextEvent.
   */
  public DateTime nextDT = new DateTime();
  
  /**
   * Sets the defaults the other methods rely on: instance -1 so that isConfigOk fails, buffers of
   * 64 and 256 bytes, timeouts of 5 and 1, and instanceStart 64 as the base of the ScheduleU
   * index.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACSvrSchUnsigned;
    this.instanceNumber = -1;
    this.objName._iInit(64);
    this.objName.copyFromStr(KitConst.str5);
    this.out = 0L;
    this.currentEvent._iInit(256);
    this.currentEvent.copyFromStr(KitConst.str5);
    this.nextEventTime._iInit(256);
    this.nextEventTime.copyFromStr(KitConst.str5);
    this.nextEventSeconds = 0L;
    this.nextOut = 0L;
    this.firmwareMatched = 0;
    this.nextTemp._iInit();
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5;
    this.lastInstanceNumber = -1;
    this.updateCounter = 0L;
    this.updateTimeout = 1L;
    this.regPointFailed = 0;
    this.initObjName = 0;
    this.onPointUpdate = 0;
    this.started = 0;
    this.startupWrite = 1;
    this.excpTemp._iInit();
    this.instanceStart = 64;
    this.nextDT._iInit();
  }
}

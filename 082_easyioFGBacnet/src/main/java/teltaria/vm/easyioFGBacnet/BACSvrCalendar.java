/*
 * Runs a BACnet server calendar point: each update period it reads up to 16 calendar entries for
 * its instance through BACSvrScheduleClass, sets out to whether any entry matches today, pushes
 * that value back as the calendar's present value and formats the matching entry into
 * currentEvent. It then scans forward day by day, up to 32 days, for the first date whose match
 * result differs from out, and stores that date's text, its seconds value and the opposite output.
 * Registration claims a slot, indexed by instance number, in a static table of eight objects. A
 * separate, slower timer rechecks the service, network, enable and registration state to set
 * status and fault cause. Point updates run only while the configuration is valid, status is 0 and
 * start has been called.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * There is one object per calendar instance, and all of them share the static Calendar table. The
 * static param_sch holder in BACSvrScheduleClass is read directly after each getCalendarName or
 * getCalendarEntry call, so those reads must stay next to their call.
 */
public class BACSvrCalendar
  extends FgPoint
{
  /**
   * Index into the Calendar table. _iInit sets it to -1, which keeps isConfigOk false and
   * updateStatus in fault until a value of 0 or more is set.
   */
  public int instanceNumber;
  public Buf objName = new Buf();
  /**
   * 1 when at least one calendar entry matches today's date, as set by runCalendar; getNextEvent
   * compares each look-ahead day against it.
   */
  public byte out;
  public Buf currentEvent = new Buf();
  public Buf nextEventTime = new Buf();
  /**
   * Seconds value of the next change date at 00:00:00, taken from nextDT.toNanos() divided by
   * 1,000,000,000.
   */
  public long nextEventSeconds;
  /**
   * Written as the inverse of out whenever a next change is found.
   */
  public byte nextOut;
  /**
   * Scratch record that getNextEvent fills for the day being tested; it is reset on every call.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick of the last status check, plus the period between checks; execute multiplies the period
   * by 1,000,000,000 before comparing tick differences.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Slot this object currently occupies in Calendar, or -1 when it holds none. unregPoint uses it,
   * so the old slot is freed even after instanceNumber has changed.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by every calendar object, so 0 to 7 are the only instance numbers regPoint can
   * claim; a non-null entry blocks any other object from the same number.
   */
  public static BACSvrCalendar[] Calendar = new BACSvrCalendar[8];
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration was refused or the number is out of range; while it is set, updateStatus
   * stops before reporting status 0.
   */
  public byte regPointFailed;
  public byte initObjName;
  /**
   * Raised only for the duration of the updatePoint call in execute.
   */
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;
  /**
   * Scratch record for today's match, filled by runCalendar and handed to updateEvent.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
  /**
   * Indexed directly by month number in updateNextEvent and updateEvent, with a bounds check
   * against its 15 entries.
   */
  public static StrRef[] monthStr = { KitConst.str55, KitConst.str56, KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69 };
  /**
   * Indexed by day of week minus one, so values 1 to 7 select entries 0 to 6.
   */
  public static StrRef[] dowStr = { KitConst.str70, KitConst.str71, KitConst.str72, KitConst.str73, KitConst.str74, KitConst.str75, KitConst.str76 };
  /**
   * Date cursor for the look-ahead in updatePoint; updateNextEvent also rewrites it to compute
   * nextEventSeconds.
   */
  public DateTime nextDT = new DateTime();
  
  /**
   * Returns 1 only when enable is non-zero, instanceNumber is not negative and the server network
   * exists; it does not check registration.
   */
  public byte isConfigOk()
  {
    if ((enable == 0) || ((instanceNumber < 0 ? 0 : 1) == 0) || ((BACServerNetwork.net == null ? 0 : 1) == 0)) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Both timers start from now, so the first status check and the first point update each wait one
   * full period.
   */
  public void start()
  {
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
  }
  
  /**
   * Releases the Calendar slot so another object may take this instance number.
   */
  public void stop()
  {
    unregPoint();
  }
  
  public void execute()
  {
    super.execute();
    // A check runs once the elapsed ticks reach checkStateTimeout times 1,000,000,000; with the
    // default of 5 that is 5,000,000,000 ticks.
    int b = Sys_n.ticks(Sys.context) - checkStateCounter < checkStateTimeout * 1000000000L ? 0 : 1;
    if (b != 0) 
    {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    // Same test with updateTimeout, whose default of 1 gives 1,000,000,000 ticks between updates.
    b = Sys_n.ticks(Sys.context) - updateCounter < updateTimeout * 1000000000L ? 0 : 1;
    if (b != 0)
    {
      // Updates run only when the point is configured, status is 0 and started is set, so a
      // faulted or disabled point keeps its last out and event text.
      if (((isConfigOk() == 0 ? 0 : 1) != 0) && ((status != 0 ? 0 : 1) != 0) && ((started == 0 ? 0 : 1) != 0))
      {
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }
      // The counter resets even when the update was skipped, so a skipped point waits a full
      // period before trying again.
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str0) {}
    // Only changes to the two slots compared here trigger re-registration, and only when the
    // configuration is valid; regPoint first frees the slot held before.
    if ((isConfigOk() != 0) && ((slot.name == KitConst.str24) || (slot.name == KitConst.str25))) {
      regPoint();
    }
  }
  
  /**
   * Runs its checks in a fixed order and returns at the first failure, so only one fault cause is
   * shown. The order is: missing BACnet service, missing network, non-zero network status, both IP
   * and MS/TP status non-zero, enable off (status 3), negative instance number, then registration.
   */
  public void updateStatus()
  {
    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if ((service != null ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if ((BACServerNetwork.net != null ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // The network's own status must be 0; any other value faults this point.
    if ((((FgNetwork)BACServerNetwork.net).status == 0 ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // Faults only when both services report a non-zero status; one service at 0 is enough to
    // continue.
    if (((BACServerNetwork.net.ipServiceStatus == 0 ? 0 : 1) != 0) && ((BACServerNetwork.net.mstpServiceStatus == 0 ? 0 : 1) != 0))
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // Any enable value other than 1 sets status 3 rather than 2.
    if ((enable ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if ((instanceNumber >= 0 ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // A negative lastInstanceNumber means no slot is held, so registration is retried here on
    // every status check until it succeeds.
    if ((lastInstanceNumber >= 0 ? 0 : 1) != 0) {
      regPoint();
    }
    // Checks that the table slot still holds this object, which catches the case where another
    // object took the number.
    if ((isValidInstNumber() ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return;
    }
    // While regPointFailed is set, the method returns without writing status 0, so the status from
    // the failed registration stays in place.
    if ((regPointFailed == 0 ? 0 : 1) != 0) {
      return;
    }
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
  
  public void updatePoint()
  {
    // getCalendarName returns 0 on success and leaves the name in param_sch.s0
    if ((BACSvrScheduleClass.getCalendarName(instanceNumber) == 0) && (BACSvrScheduleClass.param_sch.s0 != null))
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrCalendar_objName);
    }
    // Today's state is computed before the look-ahead because getNextEvent compares each future
    // day with the out value runCalendar has just set.
    runCalendar();
    DateTimeServiceStd dateTimeService = null;
    dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without the date-time service nothing after runCalendar happens, so nextEventTime and
    // nextEventSeconds keep their previous values.
    if ((dateTimeService != null ? 0 : 1) != 0) {
      return;
    }
    // The cursor starts at the current time, so the first day tested is today.
    nextDT.reset();
    nextDT.utcOffset = dateTimeService.utcOffset;
    nextDT.fromNanos(dateTimeService.nanos);
    int i = 0;
    byte found = 0;
    // look ahead day by day for the next change of the calendar state
    for (i = 0; (i >= 32 ? 0 : 1) != 0; i++)
    {
      // Returns 1 on the first day whose match result differs from out; by then nextOut,
      // nextEventTime and nextEventSeconds have already been written.
      found = getNextEvent(nextDT);
      if ((found == 0 ? 0 : 1) != 0) {
        break;
      }
      // Each later day is measured from the service's current time, not from the cursor. For i = 0
      // the cursor moves one day ahead and for i = 30 it moves 31 days, so 32 days are tried,
      // today included; if none fits, nothing is written.
      nextDT.fromNanos(dateTimeService.nanos + (i + 1) * 86400000000000L);
      
      // Zeroing the time fields marks the start of the day; the matchers read only year, month,
      // day and dayOfWeek.
      nextDT.hour = 0;
      nextDT.minute = 0;
      nextDT.second = 0;
    }
  }
  
  /**
   * Tests one day against all 16 entry positions of this calendar and reports whether that day's
   * overall match differs from out.
   */
  public byte getNextEvent(DateTime cmpTdtm)
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((dateTimeService != null ? 0 : 1) != 0) {
      return 0;
    }
    nextTemp.reset();
    byte anyMatch = 0;
    // Positions where getCalendarEntry does not return 0 are skipped. On 0, param_sch.i0 gives the
    // kind: 0 a single date, 1 a date range, 2 month, week of month and day of week. Other kinds
    // are ignored.
    for (int i = 0; (i >= 16 ? 0 : 1) != 0; i++)
    {
      if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0)
      {
        switch (BACSvrScheduleClass.param_sch.i0)
        {
        case 0: 
          // The entry year is stored as a full year, so 1900 is subtracted to match the cursor's
          // year minus 1900.
          byte b2 = checkNextDate(cmpTdtm, BACSvrScheduleClass.param_sch.i1 - 1900, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4);
          anyMatch |= b2;
          // The XOR flags this entry when its result differs from today's output: with out 0 a
          // matching entry is flagged, with out 1 a non-matching one is.
          b2 ^= out;
          if ((b2 == 0 ? 0 : 1) != 0)
          {
            nextTemp.isActivated = 1;
            nextTemp.periodTag = 0;
            nextTemp.excpNum = (i + 1);
            // The record stores the tested day rather than the entry's own fields, since
            // updateNextEvent formats this date as the next change.
            nextTemp.startY = ((cmpTdtm.year & 0xffff) - 1900);
            nextTemp.startM = cmpTdtm.month & 0xff;
            nextTemp.startD = cmpTdtm.day & 0xff;
            nextTemp.startDow = cmpTdtm.dayOfWeek & 0xff;
            nextTemp.endY = -1;
            nextTemp.endM = -1;
            nextTemp.endD = -1;
            nextTemp.endDow = -1;
            nextTemp.entryH = -1;
            nextTemp.entryM = -1;
            nextTemp.entryS = -1;
            nextTemp.entryFrac = -1;
          }
          break;
        case 1: 
          int nextStartYear = BACSvrScheduleClass.param_sch.i1 - 1900;
          int nextStartMonth = BACSvrScheduleClass.param_sch.i2;
          int nextStartDay = BACSvrScheduleClass.param_sch.i3;
          int nextStartDow = BACSvrScheduleClass.param_sch.i4;
          int nextEndYear = BACSvrScheduleClass.param_sch.i5 - 1900;
          int nextEndMonth = BACSvrScheduleClass.param_sch.i6;
          int nextEndDay = BACSvrScheduleClass.param_sch.i7;
          int nextEndDow = BACSvrScheduleClass.param_sch.i8;
          byte b3 = checkNextDateRange(cmpTdtm, nextStartYear, nextStartMonth, nextStartDay, nextStartDow, nextEndYear, nextEndMonth, nextEndDay, nextEndDow);
          anyMatch |= b3;
          b3 ^= out;
          if ((b3 == 0 ? 0 : 1) != 0)
          {
            nextTemp.isActivated = 1;
            nextTemp.periodTag = 1;
            nextTemp.excpNum = (i + 1);
            nextTemp.startY = ((cmpTdtm.year & 0xffff) - 1900);
            nextTemp.startM = cmpTdtm.month & 0xff;
            nextTemp.startD = cmpTdtm.day & 0xff;
            nextTemp.startDow = cmpTdtm.dayOfWeek & 0xff;
            // Range entries also keep their end date, while the start is still the tested day.
            nextTemp.endY = nextEndYear;
            nextTemp.endM = nextEndMonth;
            nextTemp.endD = nextEndDay;
            nextTemp.endDow = nextEndDow;
          }
          break;
        case 2: 
          byte b4 = checkNextWeekNDay(cmpTdtm, BACSvrScheduleClass.param_sch.i1, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3);
          anyMatch |= b4;
          b4 ^= out;
          if ((b4 == 0 ? 0 : 1) != 0)
          {
            nextTemp.isActivated = 1;
            nextTemp.periodTag = 2;
            nextTemp.excpNum = (i + 1);
            nextTemp.startY = ((cmpTdtm.year & 0xffff) - 1900);
            nextTemp.startM = cmpTdtm.month & 0xff;
            nextTemp.startD = cmpTdtm.day & 0xff;
            nextTemp.startDow = cmpTdtm.dayOfWeek & 0xff;
            nextTemp.endY = -1;
            nextTemp.endM = -1;
            nextTemp.endD = -1;
            nextTemp.endDow = -1;
          }
          break;
        }
      }
    }
    // This day is the next change of state only when its overall match differs from out. Each
    // flagged entry overwrites nextTemp, so the last of the 16 is the one reported. nextOut is set
    // to the opposite of out.
    if (((nextTemp.isActivated != 0 ? 1 : 0) != 0) && ((anyMatch ^ out) != 0))
    {
      setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(out ^ 0x1));
      updateNextEvent(nextTemp);
      return 1;
    }
    return 0;
  }
  
  // 255 in any field is a wildcard; a day of week of 7 (Sunday) matches dayOfWeek 0
  public byte checkNextDate(DateTime nextTdtn, int nextYear, int nextMonth, int nextDay, int nextDoW)
  {
    // Example: an entry of 124, 255, 25, 255 matches the 25th of every month in 2024, because 2024
    // minus 1900 is 124 and the other two fields are wildcards.
    if ((((nextTdtn.year & 0xffff) - 1900 == nextYear) || (nextYear == 255))
        && (((nextTdtn.month & 0xff) == nextMonth) || (nextMonth == 255))
        && (((nextTdtn.day & 0xff) == nextDay) || (nextDay == 255))
        && ((nextDoW == 255) || ((nextTdtn.dayOfWeek & 0xff) == nextDoW) || ((nextDoW == 7) && ((nextTdtn.dayOfWeek & 0xff) == 0)))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Returns 1 when the day falls on or after the start of a range entry and on or before its end.
   */
  public byte checkNextDateRange(DateTime nextTdtn, int startYear, int startMonth, int startDay, int startDow, int endYear, int endMonth, int endDay, int endDow)
  {
    int nextYear = (nextTdtn.year & 0xffff) - 1900;
    long startDate = 0L;
    long nextDate = 0L;
    long endDate = 0L;
    // Only start fields other than 255 take part, and the day's matching field is added at the
    // same weight. Example: start 124, 3, 10 against 5 April 2024 gives 1240310 and 1240405, so
    // the start test passes.
    if ((startYear == 255 ? 0 : 1) != 0)
    {
      startDate += (long)startYear * 10000;
      nextDate += (long)nextYear * 10000;
    }
    if ((startMonth == 255 ? 0 : 1) != 0)
    {
      startDate += (long)startMonth * 100;
      nextDate += (long)(nextTdtn.month & 0xff) * 100;
    }
    if ((startDay == 255 ? 0 : 1) != 0)
    {
      startDate += (long)startDay;
      nextDate += (long)(nextTdtn.day & 0xff);
    }
    if (nextDate >= startDate)
    {
      // The end is checked from the largest unit down: a different year decides alone, then a
      // different month, and only within the end month does the day count. With end 124, 5, 31 the
      // years agree and month 4 is below 5, so 1 is returned.
      if ((nextYear != endYear) && (endYear != 255))
      {
        if (nextYear < endYear) {
          return 1;
        }
      }
      else if (((nextTdtn.month & 0xff) != endMonth) && (endMonth != 255))
      {
        if ((nextTdtn.month & 0xff) < endMonth) {
          return 1;
        }
      }
      else if (((nextTdtn.day & 0xff) <= endDay) || (endDay == 255))
      {
        return 1;
      }
    }
    return 0;
  }
  
  // month 13 means odd months, 14 even months; week 6 means the last 7 days of the month
  public byte checkNextWeekNDay(DateTime nextTdtn, int month, int weekOfMonth, int dayOfWeek)
  {
    int curMonth = nextTdtn.month & 0xff;
    int curDay = nextTdtn.day & 0xff;
    // Month 13 takes the odd months 1, 3 up to 11, and month 14 takes the even months 2, 4 up to
    // 12.
    if ((month == 255) || (month == curMonth) || ((month == 13) && (curMonth % 2 == 1)) || ((month == 14) && (curMonth % 2 == 0)))
    {
      int dayFitResult = 0;
      // Weeks 1 to 4 are fixed 7-day bands starting on days 1, 8, 15 and 22; week 5 covers days 29
      // to 31.
      switch (weekOfMonth - 1)
      {
      case 0: 
        if ((curDay >= 1) && (curDay <= 7)) {
          dayFitResult = 1;
        }
        break;
      case 1: 
        if ((curDay >= 8) && (curDay <= 14)) {
          dayFitResult = 1;
        }
        break;
      case 2: 
        if ((curDay >= 15) && (curDay <= 21)) {
          dayFitResult = 1;
        }
        break;
      case 3: 
        if ((curDay >= 22) && (curDay <= 28)) {
          dayFitResult = 1;
        }
        break;
      case 4: 
        if ((curDay >= 29) && (curDay <= 31)) {
          dayFitResult = 1;
        }
        break;
      case 5: 
        // February's last seven days are 23 to 29 when the year divides by 4, and 22 to 28
        // otherwise.
        if (curMonth == 2)
        {
          if ((nextTdtn.year & 0xffff) % 4 == 0)
          {
            if ((curDay >= 23) && (curDay <= 29)) {
              dayFitResult = 1;
            }
            break;
          }
          if ((curDay >= 22) && (curDay <= 28)) {
            dayFitResult = 1;
          }
          break;
        }
        // Months other than April, June, September and November have 31 days, so their last seven
        // are 25 to 31; those four months use 24 to 30.
        if ((curMonth != 4) && (curMonth != 6) && (curMonth != 9) && (curMonth != 11))
        {
          if ((curDay >= 25) && (curDay <= 31))
          {
            dayFitResult = 1;
            break;
          }
          dayFitResult = 0;
          break;
        }
        if ((curDay >= 24) && (curDay <= 30)) {
          dayFitResult = 1;
        }
        break;
      default: 
        // Only 255 counts as any week; other values outside 1 to 6 never fit.
        if (weekOfMonth == 255) {
          dayFitResult = 1;
        }
        break;
      }
      // Example: month 11, week 4, day of week 4 matches 28 November only when that day's
      // dayOfWeek is 4, because 28 lies in the band 22 to 28.
      if (dayFitResult != 0)
      {
        if (dayOfWeek == 255) {
          return 1;
        }
        if (((nextTdtn.dayOfWeek & 0xff) == dayOfWeek) || ((dayOfWeek == 7) && ((nextTdtn.dayOfWeek & 0xff) == 0))) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * Formats a next-change date into nextEventTime and converts the same date at midnight to
   * seconds for nextEventSeconds.
   */
  public void updateNextEvent(bacnetExcpDateTime event)
  {
    nextEventTime.clear();
    // Days below 10 get str39 in front of the number.
    if ((event.startD >= 10 ? 0 : 1) != 0) {
      nextEventTime.concat(KitConst.str39);
    }
    nextEventTime.concat(Sys_n.intStr(event.startD, Sys.context));
    nextEventTime.concat(KitConst.str40);
    // The month name comes from monthStr by month number; a month outside the array's range prints
    // no name but keeps the separators.
    if ((event.startM >= 0) && (event.startM < monthStr.length)) {
      nextEventTime.concat(monthStr[event.startM]);
    }
    nextEventTime.concat(KitConst.str40);
    nextEventTime.concat(Sys_n.intStr(event.startY + 1900, Sys.context));
    nextEventTime.concat(KitConst.str40);
    nextEventTime.concat(KitConst.str41);
    
    // The cursor keeps the utcOffset set in updatePoint. updatePoint leaves its loop as soon as
    // getNextEvent returns 1, so rewriting the cursor here does not disturb the scan.
    nextDT.year = ((short)(event.startY + 1900));
    nextDT.month = ((byte)event.startM);
    nextDT.day = ((byte)event.startD);
    nextDT.hour = 0;
    nextDT.minute = 0;
    nextDT.second = 0;
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, nextDT.toNanos() / 1000000000L);
  }
  
  /**
   * Decides today's output: if any of the 16 entry positions matches the service's current date,
   * out becomes 1, and the last matching position is shown in currentEvent.
   */
  public void runCalendar()
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((dateTimeService != null ? 0 : 1) != 0) {
      return;
    }
    // The reset stops a match found on an earlier run from keeping out at 1.
    excpTemp.reset();
    for (int i = 0; (i >= 16 ? 0 : 1) != 0; i++)
    {
      if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0)
      {
        byte result = 0;
        switch (BACSvrScheduleClass.param_sch.i0)
        {
        case 0: 
          int nextStartYear = BACSvrScheduleClass.param_sch.i1 - 1900;
          int nextStartMonth = BACSvrScheduleClass.param_sch.i2;
          int nextStartDay = BACSvrScheduleClass.param_sch.i3;
          int nextStartDow = BACSvrScheduleClass.param_sch.i4;
          int nextEndYear = dateTimeService.year - 1900;
          result = checkDate(nextStartYear, nextStartMonth, nextStartDay, nextStartDow);
          if ((result == 0 ? 0 : 1) != 0)
          {
            excpTemp.isActivated = 1;
            excpTemp.periodTag = 0;
            excpTemp.excpNum = (i + 1);
            // Unlike getNextEvent, the record keeps the entry's own fields rather than today's
            // date, and updateEvent prints them.
            excpTemp.startY = nextStartYear;
            excpTemp.startM = nextStartMonth;
            excpTemp.startD = nextStartDay;
            excpTemp.startDow = nextStartDow;
            excpTemp.endY = -1;
            excpTemp.endM = -1;
            excpTemp.endD = -1;
            excpTemp.endDow = -1;
            excpTemp.entryH = -1;
            excpTemp.entryM = -1;
            excpTemp.entryS = -1;
            excpTemp.entryFrac = -1;
          }
          break;
        case 1: 
          int startYear = BACSvrScheduleClass.param_sch.i1 - 1900;
          int startMonth = BACSvrScheduleClass.param_sch.i2;
          int startDay = BACSvrScheduleClass.param_sch.i3;
          int startDow = BACSvrScheduleClass.param_sch.i4;
          int endYear = BACSvrScheduleClass.param_sch.i5 - 1900;
          int endMonth = BACSvrScheduleClass.param_sch.i6;
          int endDay = BACSvrScheduleClass.param_sch.i7;
          int endDow = BACSvrScheduleClass.param_sch.i8;
          result = checkDateRange(startYear, startMonth, startDay, startDow, endYear, endMonth, endDay, endDow);
          if ((result == 0 ? 0 : 1) != 0)
          {
            excpTemp.isActivated = 1;
            excpTemp.periodTag = 1;
            excpTemp.excpNum = (i + 1);
            excpTemp.startY = startYear;
            excpTemp.startM = startMonth;
            excpTemp.startD = startDay;
            excpTemp.startDow = startDow;
            excpTemp.endY = endYear;
            excpTemp.endM = endMonth;
            excpTemp.endD = endDay;
            excpTemp.endDow = endDow;
          }
          break;
        case 2: 
          int month = BACSvrScheduleClass.param_sch.i1;
          int weekOfMonth = BACSvrScheduleClass.param_sch.i2;
          int dayOfWeek = BACSvrScheduleClass.param_sch.i3;
          result = checkWeekNDay(month, weekOfMonth, dayOfWeek);
          if ((result == 0 ? 0 : 1) != 0)
          {
            excpTemp.isActivated = 1;
            excpTemp.periodTag = 2;
            excpTemp.excpNum = (i + 1);
            // For this kind, the month, week and day of week go into startM, startD and startDow,
            // which updateEvent case 2 reads back with that meaning.
            excpTemp.startY = -1;
            excpTemp.startM = month;
            excpTemp.startD = weekOfMonth;
            excpTemp.startDow = dayOfWeek;
            excpTemp.endY = -1;
            excpTemp.endM = -1;
            excpTemp.endD = -1;
            excpTemp.endDow = -1;
          }
          break;
        }
      }
    }
    if ((excpTemp.isActivated != 0 ? 1 : 0) != 0)
    {
      // out must be written before setCalendarPresentValue, because that call is passed the field
      // itself.
      setBool(KitConst.slotBACSvrCalendar_out, (byte)1);
      
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
      updateEvent(excpTemp);
    }
    else
    {
      setBool(KitConst.slotBACSvrCalendar_out, (byte)0);
      
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
      // With no match, the event text is replaced by a fixed string, so a finished exception does
      // not stay on display.
      currentEvent.copyFromStr(KitConst.str42);
      changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
  }
  
  /**
   * Same rule as checkNextDate, applied to the date-time service's current date; it expects the
   * service to be present, as runCalendar checks before calling.
   */
  public byte checkDate(int startYear, int startMonth, int startDay, int startDow)
  {
    DateTimeServiceStd dateTimeService = null;
    dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (((dateTimeService.year - 1900 == startYear) || (startYear == 255))
        && (((dateTimeService.month & 0xff) == startMonth) || (startMonth == 255))
        && (((dateTimeService.day & 0xff) == startDay) || (startDay == 255))
        && ((startDow == 255) || ((dateTimeService.dayOfWeek & 0xff) == startDow) || ((startDow == 7) && ((dateTimeService.dayOfWeek & 0xff) == 0)))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Same field-by-field range test as checkNextDateRange, with the service's current date as the
   * day tested.
   */
  public byte checkDateRange(int startYear, int startMonth, int startDay, int startDow, int endYear, int endMonth, int endDay, int endDow)
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    int nextYear = dateTimeService.year - 1900;
    long startDate = 0L;
    long nextDate = 0L;
    long endDate = 0L;
    if ((startYear == 255 ? 0 : 1) != 0)
    {
      startDate += (long)startYear * 10000;
      nextDate += (long)nextYear * 10000;
    }
    if ((startMonth == 255 ? 0 : 1) != 0)
    {
      startDate += (long)startMonth * 100;
      nextDate += (long)(dateTimeService.month & 0xff) * 100;
    }
    if ((startDay == 255 ? 0 : 1) != 0)
    {
      startDate += (long)startDay;
      nextDate += (long)(dateTimeService.day & 0xff);
    }
    if (nextDate >= startDate)
    {
      if ((nextYear != endYear) && (endYear != 255))
      {
        if (nextYear < endYear) {
          return 1;
        }
      }
      else if (((dateTimeService.month & 0xff) != endMonth) && (endMonth != 255))
      {
        if ((dateTimeService.month & 0xff) < endMonth) {
          return 1;
        }
      }
      else if (((dateTimeService.day & 0xff) <= endDay) || (endDay == 255))
      {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Same week-and-day rule as checkNextWeekNDay, applied to the service's current date.
   */
  public byte checkWeekNDay(int month, int weekOfMonth, int dayOfWeek)
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int curMonth = dateTimeService.month & 0xff;
    int curDay = dateTimeService.day & 0xff;
    if ((month == 255) || (month == curMonth) || ((month == 13) && (curMonth % 2 == 1)) || ((month == 14) && (curMonth % 2 == 0)))
    {
      int dayFitResult = 0;
      switch (weekOfMonth - 1)
      {
      case 0: 
        if ((curDay >= 1) && (curDay <= 7)) {
          dayFitResult = 1;
        }
        break;
      case 1: 
        if ((curDay >= 8) && (curDay <= 14)) {
          dayFitResult = 1;
        }
        break;
      case 2: 
        if ((curDay >= 15) && (curDay <= 21)) {
          dayFitResult = 1;
        }
        break;
      case 3: 
        if ((curDay >= 22) && (curDay <= 28)) {
          dayFitResult = 1;
        }
        break;
      case 4: 
        if ((curDay >= 29) && (curDay <= 31)) {
          dayFitResult = 1;
        }
        break;
      case 5: 
        if (curMonth == 2)
        {
          if (dateTimeService.year % 4 == 0)
          {
            if ((curDay >= 23) && (curDay <= 29)) {
              dayFitResult = 1;
            }
            break;
          }
          if ((curDay >= 22) && (curDay <= 28)) {
            dayFitResult = 1;
          }
          break;
        }
        if ((curMonth != 4) && (curMonth != 6) && (curMonth != 9) && (curMonth != 11))
        {
          if ((curDay >= 25) && (curDay <= 31))
          {
            dayFitResult = 1;
            break;
          }
          dayFitResult = 0;
          break;
        }
        if ((curDay >= 24) && (curDay <= 30)) {
          dayFitResult = 1;
        }
        break;
      default: 
        if (weekOfMonth == 255) {
          dayFitResult = 1;
        }
        break;
      }
      if (dayFitResult != 0)
      {
        if (dayOfWeek == 255) {
          return 1;
        }
        if (((dateTimeService.dayOfWeek & 0xff) == dayOfWeek) || ((dayOfWeek == 7) && ((dateTimeService.dayOfWeek & 0xff) == 0))) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * Claims Calendar[instanceNumber] for this object and returns 1 on success, 0 otherwise.
   */
  public byte regPoint()
  {
    byte result = 0;
    if ((instanceNumber >= 0) && (instanceNumber < Calendar.length))
    {
      // The old slot is freed first, so re-registering under the same number finds the slot empty
      // and succeeds.
      unregPoint();
      // A slot held by another object refuses the claim and sets status 2 with the same str7 cause
      // that updateStatus uses.
      if ((Calendar[instanceNumber] == null ? 0 : 1) == 0)
      {
        Calendar[instanceNumber] = this;
        result = 1;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
      }
      else
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        
        lastInstanceNumber = -1;
        regPointFailed = 1;
      }
    }
    else
    {
      // An out-of-range number only sets the flags; status and cause are left for updateStatus to
      // report.
      lastInstanceNumber = -1;
      regPointFailed = 1;
    }
    return result;
  }
  
  public void unregPoint()
  {
    // -1 means nothing is held, so repeated calls do nothing.
    if ((lastInstanceNumber == -1 ? 0 : 1) != 0)
    {
      Calendar[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }
  
  public byte isValidInstNumber()
  {
    // Returns 1 only when the slot for instanceNumber holds this very object; numbers outside 0 to
    // 7 give 0.
    if ((instanceNumber >= 0) && (instanceNumber < Calendar.length)) {
      return Calendar[instanceNumber] == this ? (byte)1 : (byte)0;
    }
    return 0;
  }
  
  /**
   * Builds the currentEvent text for today's matching entry: a header with the one-based entry
   * position, then a date, range or week-and-day description chosen by periodTag.
   */
  public void updateEvent(bacnetExcpDateTime event)
  {
    currentEvent.copyFromStr(KitConst.str43);
    currentEvent.concat(Sys_n.intStr(event.excpNum, Sys.context));
    currentEvent.concat(KitConst.str44);
    currentEvent.concat(KitConst.str45);
    switch (event.periodTag)
    {
    case 0: 
      // A field of 255 prints str46 in place of its number; a day or month below 10 gets the str39
      // prefix.
      if ((event.startD != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        if ((event.startD >= 10 ? 0 : 1) != 0) {
          currentEvent.concat(KitConst.str39);
        }
        currentEvent.concat(Sys_n.intStr(event.startD, Sys.context));
      }
      currentEvent.concat(KitConst.str47);
      if ((event.startM != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        if ((event.startM >= 10 ? 0 : 1) != 0) {
          currentEvent.concat(KitConst.str39);
        }
        currentEvent.concat(Sys_n.intStr(event.startM, Sys.context));
      }
      currentEvent.concat(KitConst.str47);
      if ((event.startY != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        // startY holds years since 1900, so 1900 is added back; 124 prints as 2024.
        currentEvent.concat(Sys_n.intStr(event.startY + 1900, Sys.context));
      }
      break;
    case 1: 
      if ((event.startD != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        if ((event.startD >= 10 ? 0 : 1) != 0) {
          currentEvent.concat(KitConst.str39);
        }
        currentEvent.concat(Sys_n.intStr(event.startD, Sys.context));
      }
      currentEvent.concat(KitConst.str47);
      if ((event.startM != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        if ((event.startM >= 10 ? 0 : 1) != 0) {
          currentEvent.concat(KitConst.str39);
        }
        currentEvent.concat(Sys_n.intStr(event.startM, Sys.context));
      }
      currentEvent.concat(KitConst.str47);
      if ((event.startY != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        currentEvent.concat(Sys_n.intStr(event.startY + 1900, Sys.context));
      }
      // Ranges add str48 and then the end date in the same day, month, year layout.
      currentEvent.concat(KitConst.str48);
      if ((event.endD != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        if ((event.endD >= 10 ? 0 : 1) != 0) {
          currentEvent.concat(KitConst.str39);
        }
        currentEvent.concat(Sys_n.intStr(event.endD, Sys.context));
      }
      currentEvent.concat(KitConst.str47);
      if ((event.endM != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        if ((event.endM >= 10 ? 0 : 1) != 0) {
          currentEvent.concat(KitConst.str39);
        }
        currentEvent.concat(Sys_n.intStr(event.endM, Sys.context));
      }
      currentEvent.concat(KitConst.str47);
      if ((event.endY != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str46);
      } else {
        currentEvent.concat(Sys_n.intStr(event.endY + 1900, Sys.context));
      }
      break;
    case 2: 
      // Week-and-day entries print a month name, a week phrase and a day name; 255 in any of these
      // prints its own fixed text.
      if ((event.startM != 255 ? 0 : 1) != 0)
      {
        currentEvent.concat(KitConst.str49);
      }
      else if ((event.startM >= 0) && (event.startM < monthStr.length))
      {
        currentEvent.concat(monthStr[event.startM]);
        currentEvent.concat(KitConst.str50);
      }
      if ((event.startD != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str51);
      } else if ((event.startD != 6 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str52);
      } else {
        currentEvent.concat(KitConst.str53);
        currentEvent.concat(Sys_n.intStr(event.startD, Sys.context));
        currentEvent.concat(KitConst.str50);
      }
      if ((event.startDow != 255 ? 0 : 1) != 0) {
        currentEvent.concat(KitConst.str54);
      } else if ((event.startDow >= 1) && (event.startDow <= dowStr.length)) {
        currentEvent.concat(dowStr[(event.startDow - 1)]);
      }
      break;
    }
    changed(KitConst.slotBACSvrCalendar_currentEvent);
  }
  
  /**
   * Sets the defaults: instanceNumber -1 so nothing is registered, a 64-byte name buffer, 256-byte
   * event buffers and cleared counters and flags.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrCalendar;
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = 0;
    nextTemp._iInit();
    checkStateCounter = 0L;
    // Status is rechecked less often than the point is updated: every 5 timeout units against
    // every 1.
    checkStateTimeout = 5L;
    lastInstanceNumber = -1;
    updateCounter = 0L;
    updateTimeout = 1L;
    regPointFailed = 0;
    initObjName = 0;
    onPointUpdate = 0;
    started = 0;
    startupWrite = 1;
    excpTemp._iInit();
    nextDT._iInit();
  }
}

/*
 * Runs one BACnet server calendar object. Every updateTimeout seconds (1 by default), it tests up
 * to 16 calendar entries fetched through BACSvrScheduleClass against today's date, sets out,
 * pushes out as the calendar's present value and describes the matching entry in currentEvent. The
 * same pass then steps forward from the current time one day at a time, for up to 32 days, to find
 * the first day on which out would flip, and fills nextOut, nextEventTime and nextEventSeconds.
 * Every checkStateTimeout seconds, updateStatus walks a fixed chain of checks and sets status and
 * faultCause. Instance numbers are claimed in the static Calendar table shared by all points of
 * this class, so two points cannot hold the same instance.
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
 * While firmwareMatched is 0, execute returns at once, so neither the status checks nor the
 * calendar updates run, and changed forwards only two slots to the base class.
 */
public class BACSvrCalendar extends FgPoint
{
  public int instanceNumber;                     //#[B2]Calendar instance number (0..15)
  public Buf objName = new Buf();                //#[B2]Your human readable calendar object name
  public byte out;                               //#[B3]Calendar is active?
  public Buf currentEvent = new Buf();           //#[BS]Current running calendar entry
  public Buf nextEventTime = new Buf();          //#[BS]Next calendar event start time (local time)
  public long nextEventSeconds;                  //#[BS]Next calendar event start time in seconds
  public byte nextOut;                           //#[BS]Calendar will be active after next event?
  public byte firmwareMatched;                   //#[BB]Check EasyIO kitFw
  /**
   * Scratch record that getNextEvent fills for the day being probed. It is reset once per probe
   * and then overwritten by each entry whose match differs from out.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick value of the last updateStatus run; execute scales the timeout by 1000000000L, so ticks
   * are nanoseconds and checkStateTimeout is in seconds (5 by default).
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Instance this point currently holds in Calendar, or -1 when it holds none; unregPoint clears
   * exactly this slot, so it must agree with the table.
   */
  public int lastInstanceNumber;
  /**
   * Shared by every calendar point and indexed by instance number; an entry points to a point only
   * after that point's regPoint succeeded. The 16 entries cap instances at 0..15.
   */
  public static BACSvrCalendar[] Calendar = new BACSvrCalendar[16];
  /**
   * Same pattern as checkStateCounter, but for updatePoint, with updateTimeout 1 second by
   * default.
   */
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration was refused (instance -1 or slot taken); while it is set, updateStatus
   * keeps the status it last wrote instead of reporting OK.
   */
  public byte regPointFailed;
  public byte initObjName;
  /**
   * Set to 1 only for the duration of the updatePoint call made from execute.
   */
  public byte onPointUpdate;
  /**
   * Set by start on a firmware match; execute does not call updatePoint until it is 1.
   */
  public byte started;
  public byte startupWrite;
  /**
   * Scratch record for runCalendar; after its loop it holds the last entry that matches today.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
  /**
   * Display names: monthStr is indexed directly by month number, dowStr by day of week minus one.
   */
  public static StrRef[] monthStr;
  public static StrRef[] dowStr;
  /**
   * Date probed by updatePoint's look-ahead; updateNextEvent later reuses it to hold midnight of
   * the found day.
   */
  public DateTime nextDT = new DateTime();

  public byte isConfigOk()
  {
    // Config is usable when enabled, the instance is not negative (the -1 default counts as unset)
    // and a BACnet server network exists.
    return super.enable != 0 && (this.instanceNumber >= 0) && (BACServerNetwork.net != null) ? (byte) 1 : (byte) 0;
  }

  public void checkFirmware()
  {
    // If no EasyIOPlatform service is found, firmwareMatched keeps its prior value, which is 0
    // after _iInit, so the point stays idle.
    EasyIOPlatform service = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    if (service != (EasyIOPlatform) null)
    {
      // firmwareMatched becomes 1 when Str_n.startsWith returns 0 for the platform Version against
      // KitConst.str66, and 0 otherwise.
      if (Str_n.startsWith(Buf_n.toStr(service.Version, Sys.context), KitConst.str66, Sys.context) == 0)
        this.firmwareMatched = (byte) 1;
      else
        this.firmwareMatched = (byte) 0;
    }
  }

  public void start()
  {
    this.checkFirmware();
    if (this.firmwareMatched == 0)
    {
      // Status 2 is the fault code used throughout this class and is always set with a cause text;
      // 0 is OK and 3 is disabled.
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str67);
    }
    else
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      this.setFaultCause(KitConst.str5);
      // Both timers start from now, so the first status check comes checkStateTimeout seconds
      // later and the first update comes updateTimeout seconds later.
      this.checkStateCounter = Sys_n.ticks(Sys.context);
      this.updateCounter = Sys_n.ticks(Sys.context);
      this.started = (byte) 1;
      this.initObjName = (byte) 1;
      this.startupWrite = (byte) 1;
    }
  }

  public void stop()
  {
    // Releases this point's slot in the shared Calendar table so another point can claim the
    // instance.
    this.unregPoint();
  }

  public void execute()
  {
    if (this.firmwareMatched == 0)
      return;
    super.execute();
    // With the default timeout of 5, the threshold is 5,000,000,000 ticks. The counter is reset
    // after updateStatus, so the next period is measured from the end of the check.
    if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
    {
      this.updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
    if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L)
    {
      // Evaluation needs a usable config, status 0 from the latest updateStatus and a completed
      // start. The timer is reset either way, so a skipped update waits a full period.
      if ((this.isConfigOk() != 0) && (super.status == (byte) 0) && (this.started != 0))
      {
        this.onPointUpdate = (byte) 1;
        this.updatePoint();
        this.onPointUpdate = (byte) 0;
      }
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  public void changed(Slot slot)
  {
    if (this.firmwareMatched == 0)
    {
      // With no firmware match, only these two slot names reach the base class. Slot names are
      // compared by reference here, as in every slot name test in this class.
      if ((slot.name == KitConst.str37) || (slot.name == KitConst.str68))
        super.changed(slot);
    }
    else
    {
      super.changed(slot);
      if (slot.name == KitConst.str0)
        ;
      // A change to either of these slots while the config is usable re-runs regPoint, which frees
      // the old instance slot before claiming the new one.
      if ((this.isConfigOk() != 0) && ((slot.name == KitConst.str26) || (slot.name == KitConst.str27)))
        this.regPoint();
    }
  }

  public void updateStatus()
  {
    // The checks run in a fixed order, and the first that fails sets status and cause and ends the
    // method. From the network test onward, BACServerNetwork.net is known to be non-null.
    if (Sys.app.lookupService(KitConst.typeBACnetService) == (BACnetService) null)
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str1);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
    else
    {
      if (BACServerNetwork.net == null)
      {
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        this.setFaultCause(KitConst.str2);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      }
      else
      {
        if (((FgNetwork) BACServerNetwork.net).status != 0)
        {
          this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          this.setFaultCause(KitConst.str3);
          this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        }
        else
        {
          // This is a fault only when both the IP and MS/TP services report non-zero; one working
          // service is enough.
          if (BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0)
          {
            this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            this.setFaultCause(KitConst.str4);
            this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
          }
          else
          {
            // Disabled gets status 3 with the cleared cause rather than a fault.
            if (super.enable == 0)
            {
              this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
              this.setFaultCause(KitConst.str5);
              this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
            }
            else
            {
              // isValidMaxInstance rejects an instance at or above BACServerNetwork.svrCount_cal.
              if ((this.instanceNumber < 0) || (this.isValidMaxInstance(this.instanceNumber) == 0))
              {
                this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                this.setFaultCause(KitConst.str7);
                this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
              }
              else
              {
                // A point that holds no slot retries registration on every status check, so a slot
                // freed by another point is picked up within checkStateTimeout seconds.
                if (this.lastInstanceNumber < 0)
                  this.regPoint();
                // Fails when the table slot for this instance holds some other point. For example,
                // if two points are both set to instance 3, the one that registered second lands
                // here with status 2 and regPointFailed set.
                if (this.isValidInstNumber() == 0)
                {
                  this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                  this.setFaultCause(KitConst.str8);
                  this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
                  this.lastInstanceNumber = -1;
                  this.regPointFailed = (byte) 1;
                }
                else
                {
                  if (this.regPointFailed != 0)
                    return;
                  this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                  this.setFaultCause(KitConst.str5);
                  this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
                }
              }
            }
          }
        }
      }
    }
  }

  public void updatePoint()
  {
    // Stops before any entry lookup when the instance is at or above the server's calendar count.
    if (this.isValidMaxInstance(this.instanceNumber) == 0)
      return;
    // When getCalendarName returns 0 and s0 is non-null, objName is overwritten from the schedule
    // data on every update.
    if ((BACSvrScheduleClass.getCalendarName(this.instanceNumber) == (byte) 0) && (BACSvrScheduleClass.param_sch.s0 != null))
    {
      this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      this.changed(KitConst.slotBACSvrCalendar_objName);
    }
    // runCalendar must come first, because the look-ahead compares each probed day against the out
    // it has just set.
    this.runCalendar();
    DateTimeServiceStd service = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (service == (DateTimeServiceStd) null)
      return;
    // nextDT is reset and given the service's UTC offset before fromNanos, so the conversion uses
    // the same offset the service holds.
    this.nextDT.reset();
    this.nextDT.utcOffset = service.utcOffset;
    this.nextDT.fromNanos(service.nanos);
    boolean flag = false;
    // look ahead day by day (from midnight) for the next change of out
    for (int index = 0; index < 32; ++index)
    {
      if (this.getNextEvent(this.nextDT) != 0)
      {
        flag = true;
        break;
      }
      // The next probe is built by adding whole days of nanoseconds to the service's current time
      // and then zeroing the clock. Index 0 prepares tomorrow at 00:00:00; the last pass (index
      // 31) probes today plus 31 days, and the value it prepares is never probed.
      this.nextDT.fromNanos(service.nanos + (long) (index + 1) * 86400000000000L);
      this.nextDT.hour = 0;
      this.nextDT.minute = 0;
      this.nextDT.second = 0;
    }
    // If a change was found, getNextEvent has already written the next-event slots; if none was
    // found in the 32 probes, those slots are cleared.
    if (flag)
      return;
    this.clearNextEvent();
  }

  public byte getNextEvent(DateTime dt)
  {
    // Returns 0 without touching nextTemp or any slot when no date-time service is present.
    if (Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == (DateTimeServiceStd) null)
      return 0;
    this.nextTemp.reset();
    byte anyMatch = 0;
    for (int index = 0; index < 16; ++index)
    {
      // A return of 0 from getCalendarEntry is the case that loads an entry. Its fields are read
      // from the shared BACSvrScheduleClass.param_sch, so they must be read before the next
      // getCalendarEntry call.
      if (BACSvrScheduleClass.getCalendarEntry(this.instanceNumber, index) == (byte) 0)
      {
        int i0 = BACSvrScheduleClass.param_sch.i0;
        switch (i0)
        {
          case 0:
            // An entry is flagged when its match on dt differs from the current out; anyMatch
            // collects the matches of all entries, as runCalendar does for out. Later entries
            // overwrite nextTemp, so excpNum ends as the last flagged entry.
            byte dateMatch = this.checkNextDate(dt, BACSvrScheduleClass.param_sch.i1 - 1900, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4);
            anyMatch |= dateMatch;
            if ((dateMatch ^ this.out) != 0)
            {
              this.nextTemp.isActivated = (byte) 1;
              this.nextTemp.periodTag = i0;
              this.nextTemp.excpNum = index + 1;
              // nextTemp records the probed day rather than the entry's own date, since that is
              // the day the change happens; the year is kept as years since 1900, so 2024 becomes
              // 124.
              this.nextTemp.startY = (dt.year & 0xffff) - 1900;
              this.nextTemp.startM = dt.month & 0xff;
              this.nextTemp.startD = dt.day & 0xff;
              this.nextTemp.startDow = dt.dayOfWeek & 0xff;
              // -1 marks the end and time fields as not used by a single-date entry.
              this.nextTemp.endY = -1;
              this.nextTemp.endM = -1;
              this.nextTemp.endD = -1;
              this.nextTemp.endDow = -1;
              this.nextTemp.entryH = -1;
              this.nextTemp.entryM = -1;
              this.nextTemp.entryS = -1;
              this.nextTemp.entryFrac = -1;
              continue;
            }
            continue;
          case 1:
            int startY = BACSvrScheduleClass.param_sch.i1 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i2;
            int startD = BACSvrScheduleClass.param_sch.i3;
            int startDow = BACSvrScheduleClass.param_sch.i4;
            int endy = BACSvrScheduleClass.param_sch.i5 - 1900;
            int endm = BACSvrScheduleClass.param_sch.i6;
            int endd = BACSvrScheduleClass.param_sch.i7;
            int enddow = BACSvrScheduleClass.param_sch.i8;
            // Example: an entry from 2024-03-10 to 2024-03-20, with out 0 and a probe on
            // 2024-03-15, gives rangeMatch 1, so the entry is flagged and its end fields are kept
            // in nextTemp.
            byte rangeMatch = this.checkNextDateRange(dt, startY, startM, startD, startDow, endy, endm, endd, enddow);
            anyMatch |= rangeMatch;
            if ((rangeMatch ^ this.out) != 0)
            {
              this.nextTemp.isActivated = (byte) 1;
              this.nextTemp.periodTag = i0;
              this.nextTemp.excpNum = index + 1;
              this.nextTemp.startY = (dt.year & 0xffff) - 1900;
              this.nextTemp.startM = dt.month & 0xff;
              this.nextTemp.startD = dt.day & 0xff;
              this.nextTemp.startDow = dt.dayOfWeek & 0xff;
              this.nextTemp.endY = endy;
              this.nextTemp.endM = endm;
              this.nextTemp.endD = endd;
              this.nextTemp.endDow = enddow;
              continue;
            }
            continue;
          case 2:
            // For this kind, i1 is the month, i2 the week of month and i3 the day of week; there
            // is no year.
            byte weekNDayMatch = this.checkNextWeekNDay(dt, BACSvrScheduleClass.param_sch.i1, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3);
            anyMatch |= weekNDayMatch;
            if ((weekNDayMatch ^ this.out) != 0)
            {
              this.nextTemp.isActivated = (byte) 1;
              this.nextTemp.periodTag = i0;
              this.nextTemp.excpNum = index + 1;
              this.nextTemp.startY = (dt.year & 0xffff) - 1900;
              this.nextTemp.startM = dt.month & 0xff;
              this.nextTemp.startD = dt.day & 0xff;
              this.nextTemp.startDow = dt.dayOfWeek & 0xff;
              this.nextTemp.endY = -1;
              this.nextTemp.endM = -1;
              this.nextTemp.endD = -1;
              this.nextTemp.endDow = -1;
              continue;
            }
            continue;
          // Entry kinds other than 0, 1 and 2 are skipped and take no part in anyMatch.
          default:
            continue;
        }
      }
    }
    // Example: out is 0 and entry index 4 is a single date that matches the probed day. dateMatch
    // 1 flags it (excpNum 5) and anyMatch becomes 1, so the day is reported with nextOut 1. If out
    // were 1 and some other entry still matched, anyMatch would equal out and the day would be
    // passed over even though an entry was flagged.
    if (this.nextTemp.isActivated != 0 && (anyMatch ^ this.out) != 0)
    {
      // dt is a change only when the calendar's overall match (any entry) differs from out, so
      // nextOut is the inverse of out.
      this.setBool(KitConst.slotBACSvrCalendar_nextOut, (byte) (this.out ^ 1));
      this.updateNextEvent(this.nextTemp);
      return 1;
    }
    return 0;
  }

  // 255 is a wildcard for each field; a day of week of 7 also matches 0
  public byte checkNextDate(DateTime dt, int excpY, int excpM, int excpD, int excpDow)
  {
    // Years are compared as years since 1900, so 2024 and an i1 of 2024 both give 124. For excpY
    // to reach the wildcard 255, the entry's i1 must be 2155.
    if (((dt.year & 0xffff) - 1900 == excpY || excpY == 255) && ((dt.month & 0xff) == excpM || excpM == 255) && ((dt.day & 0xff) == excpD || excpD == 255))
      return excpDow == 255 || (dt.dayOfWeek & 0xff) == excpDow || excpDow == 7 && (dt.dayOfWeek & 0xff) == 0 ? (byte) 1 : (byte) 0;
    return 0;
  }

  public byte checkNextDateRange(
    DateTime dt,
    int stY,
    int stM,
    int stD,
    int stDow,
    int endY,
    int endM,
    int endD,
    int endDow)
  {
    // Start check example: start 2024-03-10 gives 1240310 and a probe on 2024-03-15 gives 1240315,
    // which is not below it. A wildcard start field is left out of both sides, so a start of
    // 255/03/10 compares 310 with 315.
    int year = (dt.year & 0xffff) - 1900;
    long current = 0L;
    long start = 0L;
    long endDate = 0L;
    // compare as yyyymmdd numbers, skipping wildcard fields
    if (stY != 255)
    {
      start += (long) stY * 10000L;
      current += (long) year * 10000L;
    }
    if (stM != 255)
    {
      start += (long) stM * 100L;
      current += (long) (dt.month & 0xff) * 100L;
    }
    if (stD != 255)
    {
      start += (long) stD;
      current += (long) (dt.day & 0xff);
    }
    if (current < start)
      return 0;
    // The end check works from the largest differing field. A differing, non-wildcard end year
    // decides alone: earlier passes, later fails. Only an equal or wildcard year goes on to the
    // month, and only an equal or wildcard month goes on to the day, which passes when it is at or
    // before endD. For example, end 2024-03-20 with a probe on 2024-03-15 reaches the day test and
    // passes.
    if (year != endY && endY != 255)
    {
      if (year < endY)
        return 1;
    }
    else if ((dt.month & 0xff) != endM && endM != 255)
    {
      if ((dt.month & 0xff) < endM)
        return 1;
    }
    else if ((dt.day & 0xff) <= endD || endD == 255)
      return 1;
    return 0;
  }

  // month 13 = odd months, 14 = even months; week 6 = last seven days of the month
  public byte checkNextWeekNDay(DateTime dt, int excpM, int excpWeekOfMonth, int excpDow)
  {
    if (excpM == 255 || excpM == (dt.month & 0xff) || excpM == 13 && (dt.month & 0xff) % 2 == 1 || excpM == 14 && (dt.month & 0xff) % 2 == 0)
    {
      boolean flag = false;
      // Weeks 1 to 5 are fixed day ranges: 1-7, 8-14, 15-21, 22-28 and 29-31. Week 255 matches any
      // day; any other value, including 0, matches none.
      switch (excpWeekOfMonth - 1)
      {
        case 0:
          if ((dt.day & 0xff) >= 1 && (dt.day & 0xff) <= 7)
          {
            flag = true;
            break;
          }
          break;
        case 1:
          if ((dt.day & 0xff) >= 8 && (dt.day & 0xff) <= 14)
          {
            flag = true;
            break;
          }
          break;
        case 2:
          if ((dt.day & 0xff) >= 15 && (dt.day & 0xff) <= 21)
          {
            flag = true;
            break;
          }
          break;
        case 3:
          if ((dt.day & 0xff) >= 22 && (dt.day & 0xff) <= 28)
          {
            flag = true;
            break;
          }
          break;
        case 4:
          if ((dt.day & 0xff) >= 29 && (dt.day & 0xff) <= 31)
          {
            flag = true;
            break;
          }
          break;
        case 5:
          // February in a year divisible by 4 uses days 23-29 (as in 2024) and other Februaries
          // use 22-28. 30-day months use 24-30 and all other months 25-31.
          if ((dt.month & 0xff) == 2)
          {
            if ((dt.year & 0xffff) % 4 == 0)
            {
              if ((dt.day & 0xff) >= 23 && (dt.day & 0xff) <= 29)
              {
                flag = true;
                break;
              }
              break;
            }
            if ((dt.day & 0xff) >= 22 && (dt.day & 0xff) <= 28)
            {
              flag = true;
              break;
            }
            break;
          }
          if ((dt.month & 0xff) == 4 || (dt.month & 0xff) == 6 || (dt.month & 0xff) == 9 || (dt.month & 0xff) == 11)
          {
            if ((dt.day & 0xff) >= 24 && (dt.day & 0xff) <= 30)
            {
              flag = true;
              break;
            }
            break;
          }
          if ((dt.day & 0xff) >= 25 && (dt.day & 0xff) <= 31)
          {
            flag = true;
            break;
          }
          break;
        default:
          if (excpWeekOfMonth == 255)
          {
            flag = true;
            break;
          }
          break;
      }
      if (flag)
      {
        // Reached only after the month and week passed. A day of week of 255 matches any day, and
        // 7 also matches 0, as in checkNextDate.
        if (excpDow == 255)
          return 1;
        if ((dt.dayOfWeek & 0xff) == excpDow || excpDow == 7 && (dt.dayOfWeek & 0xff) == 0)
          return 1;
      }
    }
    return 0;
  }

  public void clearNextEvent()
  {
    // Empties the text and zeroes nextEventSeconds, so 0 means no change was found in the
    // look-ahead.
    this.nextEventTime.clear();
    this.setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0L);
    this.changed(KitConst.slotBACSvrCalendar_nextEventTime);
  }

  public void updateNextEvent(bacnetExcpDateTime temp)
  {
    this.nextEventTime.clear();
    // The text is the day (with KitConst.str69 before values below 10), the month name looked up
    // by month number, the full year and then KitConst.str71, with KitConst.str70 between the
    // parts.
    if (temp.startD < 10)
      this.nextEventTime.concat(KitConst.str69);
    this.nextEventTime.concat(Sys_n.intStr(temp.startD, Sys.context));
    this.nextEventTime.concat(KitConst.str70);
    this.nextEventTime.concat(BACSvrCalendar.monthStr[temp.startM]);
    this.nextEventTime.concat(KitConst.str70);
    // startY is years since 1900, so 124 is written as 2024.
    this.nextEventTime.concat(Sys_n.intStr(temp.startY + 1900, Sys.context));
    this.nextEventTime.concat(KitConst.str70);
    this.nextEventTime.concat(KitConst.str71);
    this.changed(KitConst.slotBACSvrCalendar_nextEventTime);
    // Overwriting nextDT here is fine because updatePoint leaves its probe loop as soon as
    // getNextEvent returns 1.
    this.nextDT.year = (short) (temp.startY + 1900);
    this.nextDT.month = (byte) temp.startM;
    this.nextDT.day = (byte) temp.startD;
    this.nextDT.hour = 0;
    this.nextDT.minute = 0;
    this.nextDT.second = 0;
    // nextEventSeconds is midnight of the found day, in whole seconds, computed as toNanos divided
    // by 1000000000.
    this.setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, this.nextDT.toNanos() / 1000000000L);
  }

  public void runCalendar()
  {
    // Returns without changing out when no date-time service is present, so the check methods
    // called below can use the service without a null test.
    DateTimeServiceStd service = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (service == (DateTimeServiceStd) null)
      return;
    // Every loaded entry is tested against today. A later match overwrites excpTemp, so the
    // reported event is the last matching entry, while out reflects whether any entry matched.
    this.excpTemp.reset();
    for (int index = 0; index < 16; ++index)
    {
      if (BACSvrScheduleClass.getCalendarEntry(this.instanceNumber, index) == (byte) 0)
      {
        int i0 = BACSvrScheduleClass.param_sch.i0;
        switch (i0)
        {
          case 0:
            int excpY = BACSvrScheduleClass.param_sch.i1 - 1900;
            int excpM = BACSvrScheduleClass.param_sch.i2;
            int excpD = BACSvrScheduleClass.param_sch.i3;
            int excpDow = BACSvrScheduleClass.param_sch.i4;
            int currentYear = service.year - 1900;
            if (this.checkDate(excpY, excpM, excpD, excpDow) != 0)
            {
              this.excpTemp.isActivated = (byte) 1;
              this.excpTemp.periodTag = i0;
              this.excpTemp.excpNum = index + 1;
              this.excpTemp.startY = excpY;
              this.excpTemp.startM = excpM;
              this.excpTemp.startD = excpD;
              this.excpTemp.startDow = excpDow;
              this.excpTemp.endY = -1;
              this.excpTemp.endM = -1;
              this.excpTemp.endD = -1;
              this.excpTemp.endDow = -1;
              this.excpTemp.entryH = -1;
              this.excpTemp.entryM = -1;
              this.excpTemp.entryS = -1;
              this.excpTemp.entryFrac = -1;
              break;
            }
            break;
          case 1:
            int startY = BACSvrScheduleClass.param_sch.i1 - 1900;
            int startM = BACSvrScheduleClass.param_sch.i2;
            int startD = BACSvrScheduleClass.param_sch.i3;
            int startDow = BACSvrScheduleClass.param_sch.i4;
            int endY = BACSvrScheduleClass.param_sch.i5 - 1900;
            int endM = BACSvrScheduleClass.param_sch.i6;
            int endD = BACSvrScheduleClass.param_sch.i7;
            int endDow = BACSvrScheduleClass.param_sch.i8;
            if (this.checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
            {
              this.excpTemp.isActivated = (byte) 1;
              this.excpTemp.periodTag = i0;
              this.excpTemp.excpNum = index + 1;
              this.excpTemp.startY = startY;
              this.excpTemp.startM = startM;
              this.excpTemp.startD = startD;
              this.excpTemp.startDow = startDow;
              this.excpTemp.endY = endY;
              this.excpTemp.endM = endM;
              this.excpTemp.endD = endD;
              this.excpTemp.endDow = endDow;
              break;
            }
            break;
          case 2:
            int excpMonth = BACSvrScheduleClass.param_sch.i1;
            int excpWeek = BACSvrScheduleClass.param_sch.i2;
            int excpWeekDow = BACSvrScheduleClass.param_sch.i3;
            if (this.checkWeekNDay(excpMonth, excpWeek, excpWeekDow) != 0)
            {
              this.excpTemp.isActivated = (byte) 1;
              this.excpTemp.periodTag = i0;
              this.excpTemp.excpNum = index + 1;
              // Week-of-month entries reuse the start fields: startM holds the month, startD the
              // week and startDow the day of week, and updateEvent reads them back in that layout.
              this.excpTemp.startY = -1;
              this.excpTemp.startM = excpMonth;
              this.excpTemp.startD = excpWeek;
              this.excpTemp.startDow = excpWeekDow;
              this.excpTemp.endY = -1;
              this.excpTemp.endM = -1;
              this.excpTemp.endD = -1;
              this.excpTemp.endDow = -1;
              break;
            }
            break;
        }
      }
    }
    if (this.excpTemp.isActivated != 0)
    {
      // out is written through its slot before setCalendarPresentValue reads this.out, so the
      // order of these two calls matters.
      this.setBool(KitConst.slotBACSvrCalendar_out, (byte) 1);
      BACSvrScheduleClass.setCalendarPresentValue(this.instanceNumber, this.out);
      this.updateEvent(this.excpTemp);
    }
    else
    {
      this.setBool(KitConst.slotBACSvrCalendar_out, (byte) 0);
      BACSvrScheduleClass.setCalendarPresentValue(this.instanceNumber, this.out);
      // When no entry matches today, currentEvent is set to KitConst.str72 and the present value
      // pushed is 0.
      this.currentEvent.copyFromStr(KitConst.str72);
      this.changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
  }

  public byte checkDate(int excpY, int excpM, int excpD, int excpDow)
  {
    DateTimeServiceStd service = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Same test as checkNextDate, but against the service's current date. The service is not
    // null-checked here, so the caller must ensure it exists, as runCalendar does.
    if ((service.year - 1900 == excpY || excpY == 255) && ((service.month & 0xff) == excpM || excpM == 255) && ((service.day & 0xff) == excpD || excpD == 255))
      return excpDow == 255 || (service.dayOfWeek & 0xff) == excpDow || excpDow == 7 && (service.dayOfWeek & 0xff) == 0 ? (byte) 1 : (byte) 0;
    return 0;
  }

  public byte checkDateRange(
    int stY,
    int stM,
    int stD,
    int stDow,
    int endY,
    int endM,
    int endD,
    int endDow)
  {
    DateTimeServiceStd service = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Same yyyymmdd comparison and end rules as checkNextDateRange, applied to today's date from
    // the service.
    int year = service.year - 1900;
    long current = 0L;
    long start = 0L;
    long endDate = 0L;
    // compare as yyyymmdd numbers, skipping wildcard fields
    if (stY != 255)
    {
      start += (long) stY * 10000L;
      current += (long) year * 10000L;
    }
    if (stM != 255)
    {
      start += (long) stM * 100L;
      current += (long) (service.month & 0xff) * 100L;
    }
    if (stD != 255)
    {
      start += (long) stD;
      current += (long) (service.day & 0xff);
    }
    if (current < start)
      return 0;
    if (year != endY && endY != 255)
    {
      if (year < endY)
        return 1;
    }
    else if ((service.month & 0xff) != endM && endM != 255)
    {
      if ((service.month & 0xff) < endM)
        return 1;
    }
    else if ((service.day & 0xff) <= endD || endD == 255)
      return 1;
    return 0;
  }

  public byte checkWeekNDay(int excpM, int excpWeekOfMonth, int excpDow)
  {
    DateTimeServiceStd service = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Same month, week and day rules as checkNextWeekNDay, applied to today; here the leap test
    // uses service.year % 4.
    if (excpM == 255 || excpM == (service.month & 0xff) || excpM == 13 && (service.month & 0xff) % 2 == 1 || excpM == 14 && (service.month & 0xff) % 2 == 0)
    {
      boolean flag = false;
      switch (excpWeekOfMonth - 1)
      {
        case 0:
          if ((service.day & 0xff) >= 1 && (service.day & 0xff) <= 7)
          {
            flag = true;
            break;
          }
          break;
        case 1:
          if ((service.day & 0xff) >= 8 && (service.day & 0xff) <= 14)
          {
            flag = true;
            break;
          }
          break;
        case 2:
          if ((service.day & 0xff) >= 15 && (service.day & 0xff) <= 21)
          {
            flag = true;
            break;
          }
          break;
        case 3:
          if ((service.day & 0xff) >= 22 && (service.day & 0xff) <= 28)
          {
            flag = true;
            break;
          }
          break;
        case 4:
          if ((service.day & 0xff) >= 29 && (service.day & 0xff) <= 31)
          {
            flag = true;
            break;
          }
          break;
        case 5:
          if ((service.month & 0xff) == 2)
          {
            if (service.year % 4 == 0)
            {
              if ((service.day & 0xff) >= 23 && (service.day & 0xff) <= 29)
              {
                flag = true;
                break;
              }
              break;
            }
            if ((service.day & 0xff) >= 22 && (service.day & 0xff) <= 28)
            {
              flag = true;
              break;
            }
            break;
          }
          if ((service.month & 0xff) == 4 || (service.month & 0xff) == 6 || (service.month & 0xff) == 9 || (service.month & 0xff) == 11)
          {
            if ((service.day & 0xff) >= 24 && (service.day & 0xff) <= 30)
            {
              flag = true;
              break;
            }
            break;
          }
          if ((service.day & 0xff) >= 25 && (service.day & 0xff) <= 31)
          {
            flag = true;
            break;
          }
          break;
        default:
          if (excpWeekOfMonth == 255)
          {
            flag = true;
            break;
          }
          break;
      }
      if (flag)
      {
        if (excpDow == 255)
          return 1;
        if ((service.dayOfWeek & 0xff) == excpDow || excpDow == 7 && (service.dayOfWeek & 0xff) == 0)
          return 1;
      }
    }
    return 0;
  }

  public byte regPoint()
  {
    // -1 is the unset instance from _iInit; registering it always fails and sets regPointFailed.
    if (this.instanceNumber != -1)
    {
      // Platforms that are not V3 accept only instances 0..7, and no platform goes past the
      // Calendar table.
      if (((BACnetService.isPlatformV3() == 0) && (this.instanceNumber > 7)) || (this.instanceNumber >= BACSvrCalendar.Calendar.length))
      {
        // An out-of-range instance frees any held slot and sets KitConst.str73 as the cause, but
        // leaves status and regPointFailed as they were.
        this.unregPoint();
        this.setFaultCause(KitConst.str73);
        return 0;
      }
      // The old slot is freed first, so a point that changes instance from 3 to 5 releases
      // Calendar[3] even if Calendar[5] turns out to be taken.
      this.unregPoint();
      if (BACSvrCalendar.Calendar[this.instanceNumber] == null)
      {
        BACSvrCalendar.Calendar[this.instanceNumber] = this;
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        this.setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        this.lastInstanceNumber = this.instanceNumber;
        this.regPointFailed = (byte) 0;
        return 1;
      }
      // When the slot is held by another point, status is set to 2 with KitConst.str8, the same
      // cause updateStatus uses for this case, and regPointFailed is set so updateStatus keeps the
      // fault.
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str8);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      this.lastInstanceNumber = -1;
      this.regPointFailed = (byte) 1;
      return 0;
    }
    this.lastInstanceNumber = -1;
    this.regPointFailed = (byte) 1;
    return 0;
  }

  public void unregPoint()
  {
    // There is nothing to free when no slot is held. The slot is cleared by lastInstanceNumber
    // rather than instanceNumber, because instanceNumber may already hold a new value.
    if (this.lastInstanceNumber == -1)
      return;
    BACSvrCalendar.Calendar[this.lastInstanceNumber] = (BACSvrCalendar) null;
    this.lastInstanceNumber = -1;
  }

  public byte isValidInstNumber()
  {
    // True only when the table slot for the current instance holds this very point.
    if (this.instanceNumber >= 0)
      return BACSvrCalendar.Calendar[this.instanceNumber] != this ? (byte) 0 : (byte) 1;
    return 0;
  }

  public void updateEvent(bacnetExcpDateTime temp)
  {
    // Layout: KitConst.str74, the entry number (index + 1), KitConst.str75 and KitConst.str76,
    // then the entry's date in a form set by its kind.
    this.currentEvent.copyFromStr(KitConst.str74);
    this.currentEvent.concat(Sys_n.intStr(temp.excpNum, Sys.context));
    this.currentEvent.concat(KitConst.str75);
    this.currentEvent.concat(KitConst.str76);
    switch (temp.periodTag)
    {
      case 0:
        // Single date: day, month and year with KitConst.str78 between them, KitConst.str77 for a
        // wildcard field and KitConst.str69 before values below 10; year 124 is shown as 2024.
        if (temp.startD == 255)
          this.currentEvent.concat(KitConst.str77);
        else
        {
          if (temp.startD < 10)
            this.currentEvent.concat(KitConst.str69);
          this.currentEvent.concat(Sys_n.intStr(temp.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (temp.startM == 255)
          this.currentEvent.concat(KitConst.str77);
        else
        {
          if (temp.startM < 10)
            this.currentEvent.concat(KitConst.str69);
          this.currentEvent.concat(Sys_n.intStr(temp.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (temp.startY == 255)
        {
          this.currentEvent.concat(KitConst.str77);
          break;
        }
        this.currentEvent.concat(Sys_n.intStr(temp.startY + 1900, Sys.context));
        break;
      case 1:
        if (temp.startD == 255)
          this.currentEvent.concat(KitConst.str77);
        else
        {
          if (temp.startD < 10)
            this.currentEvent.concat(KitConst.str69);
          this.currentEvent.concat(Sys_n.intStr(temp.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (temp.startM == 255)
          this.currentEvent.concat(KitConst.str77);
        else
        {
          if (temp.startM < 10)
            this.currentEvent.concat(KitConst.str69);
          this.currentEvent.concat(Sys_n.intStr(temp.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (temp.startY == 255)
          this.currentEvent.concat(KitConst.str77);
        else
          this.currentEvent.concat(Sys_n.intStr(temp.startY + 1900, Sys.context));
        // Range: the start date in the single-date form, then KitConst.str79, then the end date in
        // the same form.
        this.currentEvent.concat(KitConst.str79);
        if (temp.endD == 255)
          this.currentEvent.concat(KitConst.str77);
        else
        {
          if (temp.endD < 10)
            this.currentEvent.concat(KitConst.str69);
          this.currentEvent.concat(Sys_n.intStr(temp.endD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (temp.endM == 255)
          this.currentEvent.concat(KitConst.str77);
        else
        {
          if (temp.endM < 10)
            this.currentEvent.concat(KitConst.str69);
          this.currentEvent.concat(Sys_n.intStr(temp.endM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str78);
        if (temp.endY == 255)
        {
          this.currentEvent.concat(KitConst.str77);
          break;
        }
        this.currentEvent.concat(Sys_n.intStr(temp.endY + 1900, Sys.context));
        break;
      case 2:
        // Week-of-month: the month name or KitConst.str80, then the week text (KitConst.str82 for
        // any week, KitConst.str83 for week 6, otherwise KitConst.str84 with the number), then the
        // day name from dowStr[startDow - 1], so a day of week of 1 reads entry 0.
        if (temp.startM == 255)
          this.currentEvent.concat(KitConst.str80);
        else
        {
          this.currentEvent.concat(BACSvrCalendar.monthStr[temp.startM]);
          this.currentEvent.concat(KitConst.str81);
        }
        if (temp.startD == 255)
          this.currentEvent.concat(KitConst.str82);
        else if (temp.startD == 6)
        {
          this.currentEvent.concat(KitConst.str83);
        }
        else
        {
          this.currentEvent.concat(KitConst.str84);
          this.currentEvent.concat(Sys_n.intStr(temp.startD, Sys.context));
          this.currentEvent.concat(KitConst.str81);
        }
        if (temp.startDow == 255)
        {
          this.currentEvent.concat(KitConst.str85);
          break;
        }
        this.currentEvent.concat(BACSvrCalendar.dowStr[temp.startDow - 1]);
        break;
    }
    this.changed(KitConst.slotBACSvrCalendar_currentEvent);
  }

  public byte isValidMaxInstance(int inst)
  {
    // Instances at or above BACServerNetwork.svrCount_cal are rejected; with a count of 8, for
    // example, instance 8 fails and 7 passes.
    if (this.instanceNumber >= BACServerNetwork.svrCount_cal)
      return 0;
    return 1;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACSvrCalendar;
    // -1 marks the instance as unset, which keeps isConfigOk false and makes regPoint refuse until
    // a number is set.
    this.instanceNumber = -1;
    this.objName._iInit(64);
    this.objName.copyFromStr(KitConst.str5);
    this.out = (byte) 0;
    this.currentEvent._iInit(256);
    this.currentEvent.copyFromStr(KitConst.str5);
    this.nextEventTime._iInit(256);
    this.nextEventTime.copyFromStr(KitConst.str5);
    this.nextEventSeconds = 0L;
    this.nextOut = (byte) 0;
    this.firmwareMatched = (byte) 0;
    this.nextTemp._iInit();
    this.checkStateCounter = 0L;
    // Periods in seconds: status checks every 5, calendar updates every 1.
    this.checkStateTimeout = 5L;
    this.lastInstanceNumber = -1;
    this.updateCounter = 0L;
    this.updateTimeout = 1L;
    this.regPointFailed = (byte) 0;
    this.initObjName = (byte) 0;
    this.onPointUpdate = (byte) 0;
    this.started = (byte) 0;
    this.startupWrite = (byte) 1;
    this.excpTemp._iInit();
    this.nextDT._iInit();
  }

  static
  {
    // 15 entries, indexed directly by month number in updateNextEvent and updateEvent, so the
    // month values 13 and 14 of week-of-month entries also have an entry.
    BACSvrCalendar.monthStr = new StrRef[]
    {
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
      KitConst.str100
    };
    // 7 entries, read at day of week minus one by updateEvent.
    BACSvrCalendar.dowStr = new StrRef[]
    {
      KitConst.str101,
      KitConst.str102,
      KitConst.str103,
      KitConst.str104,
      KitConst.str105,
      KitConst.str106,
      KitConst.str107
    };
  }
}

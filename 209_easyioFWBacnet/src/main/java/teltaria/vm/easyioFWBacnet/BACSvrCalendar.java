/*
 * Models a BACnet calendar object that decides whether today falls on any of up to 16 Date,
 * DateRange or WeekNDay entries, publishes the result as out and as the calendar's present value,
 * and looks ahead for the next day on which that value changes. execute runs two timers. Every
 * checkStateTimeout seconds, updateStatus checks the BACnet service, the server network, its
 * ports, the enable flag and the instance number, and registers the point in the shared static
 * Calendar table. Every updateTimeout seconds, updatePoint refreshes the object name, runs
 * runCalendar for today and then scans forward day by day through getNextEvent. Entry data comes
 * back from BACSvrScheduleClass calls in the static param_sch fields, which the code reads right
 * after each call returns 0. Each period type has two checkers: one tests the date service's
 * current date, the other tests an arbitrary DateTime.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrCalendar extends FwPoint
{

  /**
   * BACnet instance number; -1 means unset. When valid it is also the index of this object's slot
   * in the static Calendar table.
   */
  public int instanceNumber;
  public Buf objName = new Buf();
  /**
   * Today's calendar value: 1 when at least one entry matches the current date in runCalendar,
   * else 0.
   */
  public byte out;
  /**
   * Text description of the last entry that matched today, rebuilt by updateEvent into a 256-byte
   * buffer.
   */
  public Buf currentEvent = new Buf();
  /**
   * Text form of the next change date written by updateNextEvent; cleared by clearNextEvent when
   * no change is found in the scan window.
   */
  public Buf nextEventTime = new Buf();
  /**
   * Next change date at midnight, expressed as DateTime.toNanos divided by 10^9; 0 when no change
   * was found.
   */
  public long nextEventSeconds;
  /**
   * The value out will take at the next event, always the inverse of out at the time getNextEvent
   * found it.
   */
  public byte nextOut;
  public byte firmwareMatched;
  /**
   * Scratch record refilled for every day getNextEvent tests; it holds the last qualifying entry
   * for that day.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick value at the last status pass; execute compares the elapsed ticks against
   * checkStateTimeout scaled by 10^9.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Shared registry of calendar objects, indexed by instance number, so two objects cannot hold
   * the same number. regPoint fills a slot and unregPoint clears it.
   */
  public static BACSvrCalendar[] Calendar = new BACSvrCalendar[16];
  /**
   * Slot this object currently owns in Calendar, or -1. It is set only after a successful
   * regPoint, so unregPoint never clears another object's slot.
   */
  public int lastInstanceNumber;
  /**
   * Set when registration was refused. While it stays 1, updateStatus does not restore the OK
   * status even if the number later checks out.
   */
  public byte regPointFailed;
  /**
   * Scratch record for the last entry that matched today in runCalendar; updateEvent formats it
   * into currentEvent.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
  /**
   * Tick value at the last update pass; the interval is measured from when the previous pass
   * finished.
   */
  public long updateCounter;
  public long updateTimeout;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;

//##########################################################

  public byte isConfigOk()
  {

    // Returns 1 only when the point is enabled, has a non-negative instance number and the BACnet
    // server network exists. execute and changed use this gate before updating or registering.
    byte ret = 1;

    if (this.enable == 0)
    {
      ret = 0;
    }
    else if (this.instanceNumber < 0)
    {
      ret = 0;
    }
    else if (BACServerNetwork.net == null)
    {
      ret = 0;
    }

    return ret;
  }

  public void checkFirmware()
  {

    // The platform service supplies the firmware version string that is compared below. The result
    // gates start, execute and changed.
    EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    
    if (platform != null)
    {
      // firmwareMatched is 1 unless the platform version starts with str64. If no platform
      // service is found, it keeps its value, which is 1 after _iInit.
      if (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str64, Sys.context) == 0)
      {
        this.firmwareMatched = 1;
      }
      else
      {
        this.firmwareMatched = 0;
      }
    }

  }
  
//##########################################################
//##########################################################

  public void start()
  {

    // With mismatched firmware, the point is marked faulted with its own cause, and started stays
    // 0, so the timed update in execute never runs.
    if (this.firmwareMatched == 0)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      this.setFaultCause(KitConst.str65);
    }
    else
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (0<<4));
      this.setFaultCause(KitConst.str5);
      
      // Both counters are seeded with the current tick. The first status pass therefore waits a
      // full checkStateTimeout (5 s by default) rather than firing on the first execute.
      this.checkStateCounter = Sys_n.ticks(Sys.context);
      this.updateCounter = Sys_n.ticks(Sys.context);
      this.started = 1;
      this.initObjName = 1;
      this.startupWrite = 1;

    }

  }

  /**
   * Freeing the table slot on stop lets another calendar object claim the same instance number.
   */
  public void stop()
  {
    this.unregPoint();
  }

  public void execute()
  {

    if (this.firmwareMatched == 0)
    {
      return; // skip execution if this driver is not matching the firmware
    }

    super.execute();

    // Tick differences are compared against the timeouts multiplied by 10^9, so the timeouts count
    // seconds when ticks are nanoseconds. With the defaults, status runs every 5 s and updates run
    // every 1 s.
    boolean checkState = Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L;

    if (checkState)
    {
      this.updateStatus();
      // The counter is reset after updateStatus returns, so a slow status pass pushes the next one
      // back instead of causing back-to-back passes.
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }

    boolean timeout = Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L;

    if (timeout)
    {

      if ((isConfigOk() == 1))
      {

        // status is written by updateStatus and regPoint. A point in any non-zero state (fault or
        // disabled) is skipped until a status pass clears it.
        if (this.status == (0<<4))
        {

          if (this.started == 1)
          {
            // onPointUpdate is raised only for the duration of the updatePoint call.
            onPointUpdate = 1;
            this.updatePoint();
            onPointUpdate = 0;
          }
        }
      }

      this.updateCounter = Sys_n.ticks(Sys.context);
    }

  }
//##########################################################
//##########################################################

  public void changed(Slot slot)
  {

    // While firmware is mismatched, only the two slots named by str35 and str66 reach the base
    // handler; every other change is ignored. Slot names are compared by reference.
    if (this.firmwareMatched == 0)
    {

      if ((slot.name == KitConst.str35) || 
          (slot.name == KitConst.str66))
      {
        super.changed(slot);
      }

      return;
    }

    super.changed(slot);

    if (slot.name == KitConst.str0)
    {

    }

    // A change to either of the two slots named by str25 and str26 re-registers the point,
    // provided isConfigOk holds. regPoint first frees the old slot, so the table follows the new
    // instance number straight away.
    if ((isConfigOk() == 1) && ( // has configured all
    (slot.name == KitConst.str25) ||
    (slot.name == KitConst.str26)
      ))
    {
      this.regPoint();  // automatically register all fields again
    }

  }

  public void updateStatus()
  {

    /**
     *
     * 1. BACnetService must be present before registering point
     *
     * 2. SUBNET_BACNET_SERVER must be in ServerNetwork before registering point
     *
     * 3. Check enable
     *
     * 5. Check instanceNumber
     *
     * 6. Re-register point if instanceNumber and maxInstance become valid
     *
     * 7. Check if given instanceNumber is available
     *
     */

    if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
    {
      // Each failed check sets status 2 with its own fault cause and then signals faultCause
      // changed. Only the first failing condition in this chain is reported.
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      this.setFaultCause(KitConst.str1);
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (BACServerNetwork.net == null)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      this.setFaultCause(KitConst.str2);
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (((FwNetwork)BACServerNetwork.net).status != 0)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      this.setFaultCause(KitConst.str3);
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if ((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0
      ))
    {
      // IP / MS/TP port is needed
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      this.setFaultCause(KitConst.str4);
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (this.enable == 0)
    {
      // A disabled point gets status 3 and the same fault cause as the OK case, rather than a
      // fault.
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      this.setFaultCause(KitConst.str5);
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if ((this.instanceNumber < 0) || (this.isValidMaxInstance(this.instanceNumber
      ) == 0))
    {
      // the entry held under the previous number is freed
      this.unregPoint();
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      this.setFaultCause(KitConst.str6);
      this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else
    {

      // lastInstanceNumber is -1 before the first registration, after unregPoint, or after a
      // refused registration. In each case registration is retried here on every status pass.
      if (this.lastInstanceNumber < 0)
      {
        this.regPoint();
      }

      // The registration is checked by identity in the table. If another object holds this number,
      // the point is faulted and regPointFailed is latched.
      if (this.isValidInstNumber() == 0)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        this.setFaultCause(KitConst.str7);
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        this.lastInstanceNumber = -1;
        this.regPointFailed = 1;
      }
      else if (this.regPointFailed == 0)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (0<<4));
        this.setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      }
    }

  }

//##########################################################
//##########################################################

  public void updatePoint()
  {

    // Nothing runs unless the instance number is below BACServerNetwork.svrCount_cal.
    if (this.isValidMaxInstance(this.instanceNumber) == 0)
    {
      return;
    }

    // getCalendarName returns 0 on success and leaves the name in param_sch.s0. The object name is
    // refreshed on every pass only when a name is present.
    if ((BACSvrScheduleClass.getCalendarName(this.instanceNumber) == 0) &&
        BACSvrScheduleClass.param_sch.s0 != null)
    {

      // name is present, copy to array
      this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      this.changed(KitConst.slotBACSvrCalendar_objName);
    }

    // runCalendar must run first: it sets out, and getNextEvent searches for a day whose combined
    // match differs from that value.
    this.runCalendar();

    // Calculate next event 
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (std == null)
    {
      return;
    }

    // The scan starts at the current instant. Only the year, month, day and dayOfWeek of nextDT
    // are read by the check methods.
    this.nextDT.reset();  // reset then refill
    this.nextDT.utcOffset = std.utcOffset;
    this.nextDT.fromNanos(std.nanos);

    byte found = 0;

    // At most 32 days are tested: today, then today plus 1 to 31 days. For example, with i = 2 the
    // test date is std.nanos plus 3 × 86400 × 10^9 ns. The clock fields are zeroed after each
    // step, but the checks ignore them.
    for (int i = 0; i < 32; ++i)
    {
      // Because runCalendar has just set out from today's entries, the pass over today usually
      // finds no change and the scan moves on to the next day. updateNextEvent overwrites nextDT's
      // date fields, which is harmless only because the loop stops right after a hit.
      if (this.getNextEvent(this.nextDT) == 1)
      {
        found = 1;
        break;
      }
      else
      {
        this.nextDT.fromNanos(std.nanos + 86400000000000L * (i + 1)); // check next day
        this.nextDT.hour = 0;
        this.nextDT.minute = 0;
        this.nextDT.second = 0;
      }
    }

    // When no change occurs within the 32 days, the displayed next event is cleared rather than
    // left stale.
    if (found == 0)
    {
      this.clearNextEvent();
    }
  }
  
//##########################################################
//##########################################################

  public byte getNextEvent(DateTime time)
  {

    // Returns 0 without touching anything when the date-time service is missing. The caller's loop
    // then cannot find an event, and clearNextEvent runs.
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (std == null)
    {
      return 0;
    }

    int i;
    int periodTag;
    this.nextTemp.reset();  // reset then refill
    byte anyMatch = 0;

    // All 16 entries are tested. An entry qualifies when its match for this day differs from out;
    // the output switches only when the match of all entries together differs from out. When
    // several qualify, the last one overwrites nextTemp.
    for (i = 0; i < 16; ++i)
    {
      // An entry is used only when getCalendarEntry returns 0. Its period tag is in param_sch.i0,
      // and the tag's fields are in i1 to i8.
      if (BACSvrScheduleClass.getCalendarEntry(this.instanceNumber, i) == 0)
      {
        periodTag = BACSvrScheduleClass.param_sch.i0;

        switch (periodTag)
        {
          case 0x00: // Date
            {
              // The entry's year is shifted by -1900 to match the offset that checkNextDate
              // applies to time.year.
              byte match = this.checkNextDate(time, BACSvrScheduleClass.param_sch.i1 - 1900, BACSvrScheduleClass.param_sch.i2,
                BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4);
              anyMatch |= match;
              if (match != this.out)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = i + 1;
                // For an upcoming event, the record's start is the day being tested, not the
                // entry's own date; updateNextEvent prints that day.
                this.nextTemp.startY = (time.year & 0xffff) - 1900;
                this.nextTemp.startM = time.month & 0xff;
                this.nextTemp.startD = time.day & 0xff;
                this.nextTemp.startDow = time.dayOfWeek & 0xff;
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
                this.nextTemp.entryH = -1;
                this.nextTemp.entryM = -1;
                this.nextTemp.entryS = -1;
                this.nextTemp.entryFrac = -1;
              }

              break;
            }

          case 0x01: // DateRange
            {
              int fy = BACSvrScheduleClass.param_sch.i1;
              int fm = BACSvrScheduleClass.param_sch.i2;
              int fd = BACSvrScheduleClass.param_sch.i3;
              int fDow = BACSvrScheduleClass.param_sch.i4;
              int ty = BACSvrScheduleClass.param_sch.i5;
              int tm = BACSvrScheduleClass.param_sch.i6;
              int td = BACSvrScheduleClass.param_sch.i7;
              int tDow = BACSvrScheduleClass.param_sch.i8;
              fy -= 1900;
              ty -= 1900;

              byte match = this.checkNextDateRange(time, fy, fm, fd, fDow, ty, tm, td, tDow);
              anyMatch |= match;
              if (match != this.out)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = i + 1;
                this.nextTemp.startY = (time.year & 0xffff) - 1900;
                this.nextTemp.startM = time.month & 0xff;
                this.nextTemp.startD = time.day & 0xff;
                this.nextTemp.startDow = time.dayOfWeek & 0xff;
                this.nextTemp.endY = ty;
                this.nextTemp.endM = tm;
                this.nextTemp.endD = td;
                this.nextTemp.endDow = tDow;
              }

              break;
            }

          case 0x02: // WeekNDay
            {
              int month = BACSvrScheduleClass.param_sch.i1; // 01..12, 13:odd, 14:even, 0xFF:any
              int week = BACSvrScheduleClass.param_sch.i2; // 1..5, 6:last, 0xFF:any
              int dow = BACSvrScheduleClass.param_sch.i3; // 1..7, 0xFF:any

              byte match = this.checkNextWeekNDay(time, month, week, dow);
              anyMatch |= match;
              if (match != this.out)
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = i + 1;
                this.nextTemp.startY = (time.year & 0xffff) - 1900;
                this.nextTemp.startM = time.month & 0xff;
                this.nextTemp.startD = time.day & 0xff;
                this.nextTemp.startDow = time.dayOfWeek & 0xff;
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }

              break;
            }

          default:
            break;
        }

      }
    }

    // Example: out = 0 and entry 3 matches the tested day. Then nextTemp is activated and anyMatch
    // = 1 ≠ 0, so nextOut becomes 1 and that day is published. With out = 1 and no entry matching,
    // every used entry qualifies and anyMatch = 0, so nextOut becomes 0.
    if (this.nextTemp.isActivated == 1 && anyMatch != this.out)
    {
      this.setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(this.out ^ 1)
        );
      this.updateNextEvent(this.nextTemp);
      return 1;
    }
    else
    {
      return 0;
    }
  }

  public byte checkNextDate(DateTime time, int y, int m, int d, int dow)
  {

    // Year, month and day are compared on the same scale as the entry: the year less 1900. Any
    // field may be the wildcard 0xff.
    int y2 = (time.year & 0xffff) - 1900; // -1900
    int m2 = time.month & 0xff;
    int d2 = time.day & 0xff;
    int dow2 = time.dayOfWeek & 0xff;
    byte y_appl = 0;
    byte m_appl = 0;
    byte d_appl = 0;

    y_appl = (y2 == y) || (y == 0xff) ? (byte)1 : (byte)0;
    m_appl = (m2 == m) || (m == 0xff) ? (byte)1 : (byte)0;
    d_appl = (d2 == d) || (d == 0xff) ? (byte)1 : (byte)0;
    
    // A day-of-week of 7 also matches a dayOfWeek of 0, so both numberings of that day are
    // accepted.
    if (y_appl == 1  // year is applicable 
        && m_appl == 1  // m is applicable 
        && d_appl == 1  // day is applicable 
        && (dow == 0xff || dow2 == dow || (dow == 7 && dow2 == 0))
      )
    {
      return 1;
    }

    return 0;
  }


  /**
   * Same test as checkDateRange, but against the given DateTime instead of the service's current
   * date.
   */
  public byte checkNextDateRange(DateTime time, int fy, int fm, int fd, int fDow, int ty, int tm, int td, int tDow)
  {

    int y = (time.year & 0xffff) - 1900; // -1900
    int m = time.month & 0xff;
    int d = time.day & 0xff;
    
    long v1 = 0;
    long v2 = 0;
    long v3 = 0;
    
    // Wildcard start fields are left out of both packed values. For example, a start of year 124,
    // month 3, day 10 gives v1 = 1240310. A test day of 2024-05-02 gives v2 = 1240502, which is at
    // or after the start.
    if (fy != 0xff)
    {
      v1 += (long)fy * 10000;
      v2 += (long)y * 10000;
    }
    
    if (fm != 0xff)
    {
      v1 += (long)fm * 100;
      v2 += (long)m * 100;
    }
    
    if (fd != 0xff)
    {
      v1 += fd;
      v2 += d;
    }
    
    if (v2 >= v1)
    {
      
      // End check: the range is open while the year equals the end year (or the end year is a
      // wildcard) and the month is before the end month, or the month matches and the day is on or
      // before the end day. A year before the end year always passes. Any later date fails.
      if ((y == ty) || 
          (ty == 0xff))  // t is applicable
      {
        if ((m == tm) || 
            (tm == 0xff)) // t is applicable
        {
          if (d <= td || 
              (td == 0xff))
          {
            return 1;
          }
        }
        else if (m < tm)
        {
          return 1;
        }
      }
      else if (y < ty)
      {
        return 1;
      }
    }

    return 0;
  }

  /**
   * Week codes 1 to 5 select the day ranges 1–7, 8–14, 15–21, 22–28 and 29–31. Code 6 selects the
   * last seven days of the month, and 0xff selects any week. Any other code never matches.
   */
  public byte checkNextWeekNDay(DateTime time, int month, int week, int dow)
  {

    int y = (time.year & 0xffff) - 1900; // -1900
    int m = time.month & 0xff;
    int d = time.day & 0xff;
    int w = time.dayOfWeek & 0xff;
    
    if( (month == 0xff) // any month
        ||  (month == m) // matching month
        || (month == 13 && m % 2 == 1)  // odd month
        || (month == 14 && m % 2 == 0)  // even month
      )
    {
      
      byte w_appl = 0;
      
      // Switching on week - 1 sends 0xff (254) to the default branch, where it is accepted as any
      // week.
      switch (week - 1)
      {

        case 0:

          if ((d >= 1) && (d <= 7))
          {
            w_appl = 1;
          }

          break;

        case 1:

          if ((d >= 8) && (d <= 14))
          {
            w_appl = 1;
          }

          break;

        case 2:

          if ((d >= 15) && (d <= 21))
          {
            w_appl = 1;
          }

          break;

        case 3:

          if ((d >= 22) && (d <= 28))
          {
            w_appl = 1;
          }

          break;

        case 4:

          if ((d >= 29) && (d <= 31))
          {
            w_appl = 1;
          }

          break;

        case 5: // last 7 days of the month

          if (m == 2) // Feb
          {
            // The year here is already less 1900. Since 1900 is divisible by 4, y % 4 gives the
            // same result as for the full year: 2024 gives 124, a leap year, so February's last
            // seven days are 23–29.
            if (y % 4 == 0) // leap year
            {
              if ((d >= 23) && (d <= 29))
              {
                w_appl = 1;
              }

            }
            else
            {

              if ((d >= 22) && (d <= 28))
              {
                w_appl = 1;
              }

            }

          }
          else if ((m == 4) || (m == 6) || (m == 9) || (m == 11))
          {
            // April, June, September and November have 30 days, so their last seven days are
            // 24–30. The remaining months use 25–31.
            if ((d >= 24) && (d <= 30))
            {
              w_appl = 1;
            }

          }
          else
          {
            if ((d >= 25) && (d <= 31))
            {
              w_appl = 1;
            }
          }

          break;

        default:

          if (week == 0xff)
          {
            w_appl = 1;
          }

          break;
      }

      if (w_appl == 1)
      {
        
        if(dow == 0xff)
        {
          return 1;
        }
        else if((dow == w) || (dow == 7 && w == 0))
        {
          return 1;
        }
      }
    }

    return 0;
  }

  public void clearNextEvent()
  {

    // The next-event text, seconds slot and change notification are all reset together, so nothing
    // shows a date that was not found.
    this.nextEventTime.clear();
    this.setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0L);
    this.changed(KitConst.slotBACSvrCalendar_nextEventTime);

  }

  public void updateNextEvent(bacnetExcpDateTime nextEvent)
  {

    this.nextEventTime.clear();
    // Days below 10 get the str67 prefix, keeping the day two characters wide.
    if (nextEvent.startD < 10)
    {
      nextEventTime.concat(KitConst.str67);
    }
    nextEventTime.concat(Sys_n.intStr(nextEvent.startD, Sys.context));
    nextEventTime.concat(KitConst.str68);

    // startM comes from the test date's month and indexes monthStr directly.
    nextEventTime.concat(BACSvrCalendar.monthStr[nextEvent.startM]);
    nextEventTime.concat(KitConst.str68);

    nextEventTime.concat(Sys_n.intStr(nextEvent.startY + 1900, Sys.context));
    nextEventTime.concat(KitConst.str68);

    nextEventTime.concat(KitConst.str69);

    // The event time is set to midnight on the event day. nextDT's dayOfWeek is not updated, but
    // toNanos is then converted to whole seconds for nextEventSeconds.
    this.nextDT.year = (short)(nextEvent.startY + 1900);
    this.nextDT.month = (byte)nextEvent.startM;
    this.nextDT.day = (byte)nextEvent.startD;
    this.nextDT.hour = 0;
    this.nextDT.minute = 0;
    this.nextDT.second = 0;

    this.setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, this.nextDT.toNanos() / 1000000000L);

  }

  //##########################################################
  //##########################################################

  public void runCalendar()
  {
    // Exits without changing out or currentEvent when the date-time service is missing. This also
    // ensures the check methods below, which look up the service again without a null test, always
    // find it.
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (std == null)
    {
      return;
    }

    int i, y = 0, m = 0, d = 0, dow = 0, temp = 0;
    int periodTag;

    this.excpTemp.reset();  // reset then refill

    // All 16 entries are tested and any match turns out on. When several match, the last one
    // overwrites excpTemp and is the one described in currentEvent.
    for (i = 0; i < 16; ++i)
    {
      if (BACSvrScheduleClass.getCalendarEntry(this.instanceNumber, i) == 0)
      {
        periodTag = BACSvrScheduleClass.param_sch.i0;

        switch (periodTag)
        {
          case 0x00: // Date
            {
              y = BACSvrScheduleClass.param_sch.i1 - 1900;
              m = BACSvrScheduleClass.param_sch.i2;
              d = BACSvrScheduleClass.param_sch.i3;
              dow = BACSvrScheduleClass.param_sch.i4;
              temp = std.year - 1900;

              if (this.checkDate(y, m, d, dow) == 1)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = i + 1;
                this.excpTemp.startY = y;
                this.excpTemp.startM = m;
                this.excpTemp.startD = d;
                this.excpTemp.startDow = dow;
                this.excpTemp.endY = -1;
                this.excpTemp.endM = -1;
                this.excpTemp.endD = -1;
                this.excpTemp.endDow = -1;
                this.excpTemp.entryH = -1;
                this.excpTemp.entryM = -1;
                this.excpTemp.entryS = -1;
                this.excpTemp.entryFrac = -1;
              }

              break;
            }

          case 0x01: // DateRange
            {
              y = BACSvrScheduleClass.param_sch.i1 - 1900;
              m = BACSvrScheduleClass.param_sch.i2;
              d = BACSvrScheduleClass.param_sch.i3;
              dow = BACSvrScheduleClass.param_sch.i4;
              int ty = BACSvrScheduleClass.param_sch.i5 - 1900;
              int tm = BACSvrScheduleClass.param_sch.i6;
              int td = BACSvrScheduleClass.param_sch.i7;
              int tdow = BACSvrScheduleClass.param_sch.i8;

              if (this.checkDateRange(y, m, d, dow, ty, tm, td, tdow) == 1)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = i + 1;
                this.excpTemp.startY = y;
                this.excpTemp.startM = m;
                this.excpTemp.startD = d;
                this.excpTemp.startDow = dow;
                this.excpTemp.endY = ty;
                this.excpTemp.endM = tm;
                this.excpTemp.endD = td;
                this.excpTemp.endDow = tdow;
              }

              break;
            }

          case 0x02: // WeekNDay
            {
              m = BACSvrScheduleClass.param_sch.i1; // 01..12, 13:odd, 14:even, 0xFF:any
              int nx = BACSvrScheduleClass.param_sch.i2; // 1..5, 6:last, 0xFF:any
              dow = BACSvrScheduleClass.param_sch.i3; // 1..7, 0xFF:any

              if (this.checkWeekNDay(m, nx, dow) == 1)
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = i + 1;
                // For WeekNDay, startM holds the month code, startD the week code and startDow the
                // day code. updateEvent's WeekNDay branch reads the fields with this meaning.
                this.excpTemp.startY = -1;
                this.excpTemp.startM = m;
                this.excpTemp.startD = nx;
                this.excpTemp.startDow = dow;
                this.excpTemp.endY = -1;
                this.excpTemp.endM = -1;
                this.excpTemp.endD = -1;
                this.excpTemp.endDow = -1;
              }

              break;
            }

          default:
            // do nothing
            break;
        }

      }
    }

    if (this.excpTemp.isActivated == 1)
    {
      // out is written before setCalendarPresentValue reads it, so the BACnet present value always
      // carries the value just computed.
      this.setBool(KitConst.slotBACSvrCalendar_out, (byte)1);
      BACSvrScheduleClass.setCalendarPresentValue(this.instanceNumber, this.out);
      this.updateEvent(this.excpTemp);
    }
    else
    {
      this.setBool(KitConst.slotBACSvrCalendar_out, (byte)0);
      BACSvrScheduleClass.setCalendarPresentValue(this.instanceNumber, this.out);
      // With no entry matching today, currentEvent is replaced by the fixed text str70 instead of
      // an entry description.
      this.currentEvent.copyFromStr(KitConst.str70);
      this.changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
  }
  
//##########################################################

  public byte checkDate(int y, int m, int d, int dow)
  {
    // Tests the service's current date. A field of 0xff matches anything, and a dow of 7 also
    // matches a dayOfWeek of 0. Only callers that already found the service (runCalendar) reach
    // this.
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (((std.year - 1900) == y ||
          y == 0xff) && 
        ((std.month & 0xff) == m ||
          m == 0xff) && 
        ((std.day & 0xff) == d ||
          d == 0xff) &&
        (dow == 0xff || (std.dayOfWeek & 0xff) == dow ||
          (dow == 7 && (std.dayOfWeek & 0xff) == 0))
      )
    {
      return 1;
    }

    return 0;
  }

  /**
   * Packs the start and the current date as year × 10000 + month × 100 + day, leaving out wildcard
   * start fields. The current date must be at or after the start, then pass the same end test as
   * checkNextDateRange.
   */
  public byte checkDateRange(int fy, int fm, int fd, int fDow, int ty, int tm, int td, int tDow)
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    int y = std.year - 1900;
    int m = std.month & 0xff;
    int d = std.day & 0xff;
    
    long v1 = 0;
    long v2 = 0;
    long v3 = 0;
    
    if (fy != 0xff)
    {
      v1 += (long)fy * 10000;
      v2 += (long)y * 10000;
    }
    
    if (fm != 0xff)
    {
      v1 += (long)fm * 100;
      v2 += (long)m * 100;
    }
    
    if (fd != 0xff)
    {
      v1 += fd;
      v2 += d;
    }
    
    if( v2 >= v1)
    {
      
      if ( (y == ty) || (ty == 0xff))  // t is applicable
      {
        if ( (m == tm) || (tm == 0xff)) // t is applicable
        {
          if ( d <= td || (td == 0xff)) // t is applicable
          {
            return 1;
          }
        }
        else if ( m < tm)
        {
          return 1;
        }
      }
      else if ( y < ty)
      {
        return 1;
      }
    }

    return 0;
  }

  /**
   * Same week-and-day rules as checkNextWeekNDay, applied to the service's current date. The leap
   * test here uses the full year: std.year % 4.
   */
  public byte checkWeekNDay(int m, int nx, int dow)
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (m == 0xff ||
        m == (std.month & 0xff) ||
        m == 13 && (std.month & 0xff) % 2 == 1 ||
        m == 14 && (std.month & 0xff) % 2 == 0
      )
    {

      byte nx_appl = 0;

      switch (nx - 1)
      {
        case 0:

          if (((std.day & 0xff) >= 1) &&
              ((std.day & 0xff) <= 7))
          {
            nx_appl = 1;
          }

          break;

        case 1:

          if (((std.day & 0xff) >= 8) &&
              ((std.day & 0xff) <= 14))
          {
            nx_appl = 1;
          }

          break;

        case 2:

          if (((std.day & 0xff) >= 15) &&
              ((std.day & 0xff) <= 21))
          {
            nx_appl = 1;
          }

          break;

        case 3:

          if (((std.day & 0xff) >= 22) &&
              ((std.day & 0xff) <= 28))
          {
            nx_appl = 1;
          }

          break;

        case 4:

          if (((std.day & 0xff) >= 29) &&
              ((std.day & 0xff) <= 31))
          {
            nx_appl = 1;
          }

          break;

        case 5: // last 7 days of the month

          if ((std.month & 0xff) == 2) // Feb
          {
            if ((std.year % 4) == 0) // leap year
            {
              if (((std.day & 0xff) >= 23) &&
                  ((std.day & 0xff) <= 29))
              {
                nx_appl = 1;
              }
            }
            else
            {
              if (((std.day & 0xff) >= 22) &&
                  ((std.day & 0xff) <= 28))
              {
                nx_appl = 1;
              }
            }
          }
          else if (((std.month & 0xff) == 4) || ((std.month & 0xff) == 6
            ) || ((std.month & 0xff) == 9) || ((std.month & 0xff) == 11
            ))
          {
            if (((std.day & 0xff) >= 24) &&
                ((std.day & 0xff) <= 30))
            {
              nx_appl = 1;
            }
          }
          else
          {
            if (((std.day & 0xff) >= 25) &&
                ((std.day & 0xff) <= 31))
            {
              nx_appl = 1;
            }
          }

          break;

        default:
          if (nx == 0xff)
          {
            nx_appl = 1;
          }

          break;
      }

      if (nx_appl == 1)
      {
        if (dow == 0xff)
        {
          return 1;
        }
        else if (((std.dayOfWeek & 0xff) == dow) ||
                (dow == 7) && ((std.dayOfWeek & 0xff) == 0))
        {
          return 1;
        }
      }
    }

    return 0;
  }

  //##########################################################
  //##########################################################

  public byte regPoint()
  {

    // Callers reach this only when instanceNumber is at least 0: updateStatus and changed both
    // check that first. Numbers above 7 are refused with their own fault cause, and the point's
    // status is not changed here.
    if (this.instanceNumber != -1)
    {
      if (this.instanceNumber > 7)
      {
        this.unregPoint();
        this.setFaultCause(KitConst.str71);
        return 0;
      }

      // Freeing the old slot first means re-registering under an unchanged number succeeds, and a
      // changed number releases the old one.
      this.unregPoint();  // clear current point first

      if (BACSvrCalendar.Calendar[this.instanceNumber] == null)
      {
        BACSvrCalendar.Calendar[this.instanceNumber] = this;
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, (0<<4));
        this.setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        this.lastInstanceNumber = this.instanceNumber;
        this.regPointFailed = 0;
        return 1;
      }
      else
      {
        // Another object already owns this number. The point is faulted, and regPointFailed keeps
        // updateStatus from reporting OK until a registration succeeds.
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        this.setFaultCause(KitConst.str7);
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        this.lastInstanceNumber = -1;
        this.regPointFailed = 1;
        return 0;
      }
    }
    else
    {
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
    }

    return 0;
  }

  public void unregPoint()
  {

    // Only the slot recorded at registration is cleared, even if instanceNumber has since changed.
    if (this.lastInstanceNumber != -1)
    {
      BACSvrCalendar.Calendar[this.lastInstanceNumber] = null;
      this.lastInstanceNumber = -1;
    }
  }

  public byte isValidInstNumber()
  {

    // Returns 1 only when the table slot for the current instance number holds this very object.
    // An empty slot or one held by another calendar returns 0.
    if (this.instanceNumber >= 0)
    {
      if (BACSvrCalendar.Calendar[this.instanceNumber] != this)
      {
        return 0;
      }

      return 1;
    }

    return 0;
  }

  //##########################################################
  //##########################################################

  public byte isValidMaxInstance(int instanceNumber)
  {

    // Compares the instanceNumber field (not the argument) against BACServerNetwork.svrCount_cal.
    // The result is 1 when it is below that count.
    byte ret = 1;

    if (this.instanceNumber >= BACServerNetwork.svrCount_cal)
    {
      ret = 0;
    }

    return ret;
  }
  
  /**
   * Month labels indexed directly by a month value, 15 entries (0 to 14). This covers codes 13 and
   * 14 used by WeekNDay for odd and even months.
   */
  public static StrRef[] monthStr =
  {
    KitConst.str84,
    KitConst.str85,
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
    KitConst.str98
  };

  /**
   * Day labels indexed by dow - 1, for WeekNDay day codes 1 to 7.
   */
  public static StrRef[] dowStr =
  {
    KitConst.str99,
    KitConst.str100,
    KitConst.str101,
    KitConst.str102,
    KitConst.str103,
    KitConst.str104,
    KitConst.str105
  };
  /**
   * Working DateTime shared by updatePoint's day scan and updateNextEvent's seconds calculation.
   */
  public DateTime nextDT = new DateTime();

  /**
   * Rebuilds currentEvent from the entry number (1-based) followed by a period description. A
   * field value of 255 prints str75 instead of a number, and days and months below 10 get the
   * str67 prefix. Tags other than 0 to 2 leave only the prefix.
   */
  public void updateEvent(bacnetExcpDateTime excp)
  {

    this.currentEvent.copyFromStr(KitConst.str72);
    this.currentEvent.concat(Sys_n.intStr(excp.excpNum, Sys.context));
    this.currentEvent.concat(KitConst.str73);

    this.currentEvent.concat(KitConst.str74);

    switch (excp.periodTag)
    {
      case 0x00: // Date

        if (excp.startD == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          if (excp.startD < 10)
          {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);

        if (excp.startM == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          if (excp.startM < 10)
          {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);

        if (excp.startY == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
        }
        break;

      case 0x01: // DateRange

        if (excp.startD == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          if (excp.startD < 10)
          {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);

        if (excp.startM == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          if (excp.startM < 10)
          {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);

        if (excp.startY == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
        }
        this.currentEvent.concat(KitConst.str77);

        if (excp.endD == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          if (excp.endD < 10)
          {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(excp.endD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);

        if (excp.endM == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          if (excp.endM < 10)
          {
            this.currentEvent.concat(KitConst.str67);
          }
          this.currentEvent.concat(Sys_n.intStr(excp.endM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);

        if (excp.endY == 255)
        {
          this.currentEvent.concat(KitConst.str75);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excp.endY + 1900, Sys.context));
        }
        break;

      case 0x02: // WeekNDay

        // Month codes inside monthStr's range use its label; any other value except 255 is printed
        // as a number.
        if (excp.startM == 255)
        {
          this.currentEvent.concat(KitConst.str78);
        }
        else if (excp.startM >= 0 && excp.startM < BACSvrCalendar.monthStr.length)
        {
          this.currentEvent.concat(BACSvrCalendar.monthStr[excp.startM]);
          this.currentEvent.concat(KitConst.str79);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
          this.currentEvent.concat(KitConst.str79);
        }

        if (excp.startD == 255)
        {
          this.currentEvent.concat(KitConst.str80);
        }
        else if (excp.startD == 6)
        {
          this.currentEvent.concat(KitConst.str81);
        }
        else
        {
          this.currentEvent.concat(KitConst.str82);
          this.currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
          this.currentEvent.concat(KitConst.str79);
        }

        if (excp.startDow == 255)
        {
          this.currentEvent.concat(KitConst.str83);
        }
        else if (excp.startDow >= 1 && excp.startDow <= BACSvrCalendar.dowStr.length)
        {
          this.currentEvent.concat(BACSvrCalendar.dowStr[excp.startDow - 1]);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excp.startDow, Sys.context));
        }
        break;
    }

    // A single change notification is sent after the whole text is built.
    this.changed(KitConst.slotBACSvrCalendar_currentEvent);
  }
  
//##########################################################
//##########################################################

  public void _iInit()
  {
    // The base initialisation runs first, then defaults are set: instance -1 (unregistered), name
    // and text buffers of 64 and 256 bytes, a 5 s status interval and a 1 s update interval.
    // firmwareMatched starts at 1, so the point runs unless checkFirmware finds a mismatch.
    super._iInit();
    this.type = KitConst.typeBACSvrCalendar;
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
    this.nextDT._iInit();
  }

}

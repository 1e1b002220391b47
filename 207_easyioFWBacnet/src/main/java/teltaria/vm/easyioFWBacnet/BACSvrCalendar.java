/*
 * Implements a BACnet server calendar point. It evaluates up to 16 calendar entries fetched from
 * BACSvrScheduleClass against the date service's current date. It publishes the result as out, a
 * text describing the last matching entry, and a look-ahead to the next day on which out would
 * change. execute drives it on two tick timers: every checkStateTimeout seconds updateStatus runs
 * the service and network checks and (re)registers the point in the static Calendar table, and
 * every updateTimeout seconds updatePoint refreshes objName, runs runCalendar and then scans
 * forward with getNextEvent. regPoint, unregPoint and isValidInstNumber share the Calendar array,
 * where a point owns the slot at its instance number; only start sets started, so updatePoint
 * never runs before a successful start.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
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
 * Status codes written through the FwPoint status slot are 0 for healthy, 2 for a fault and 3 for
 * disabled; each place in this class that sets status also sets faultCause.
 */
public class BACSvrCalendar extends FwPoint
{
  /**
   * Object instance of this calendar and also its index into Calendar; -1, the _iInit default,
   * means unassigned.
   */
  public int instanceNumber;
  public Buf objName= new Buf();
  public byte out;
  public Buf currentEvent= new Buf();
  public Buf nextEventTime= new Buf();
  /**
   * Seconds value from DateTime.toNanos of the next event day at midnight, or 0 when no change is
   * found within the look-ahead.
   */
  public long nextEventSeconds;
  /**
   * Set to out ^ 1 by getNextEvent when a day is found on which the combined match differs from
   * out.
   */
  public byte nextOut;
  /**
   * Gate set by checkFirmware; while 0, start faults the point, execute does nothing and changed
   * forwards only two slots.
   */
  public byte firmwareMatched;
  /**
   * Scratch record rebuilt for each day probed by getNextEvent; excpTemp plays the same role for
   * the current day in runCalendar.
   */
  public bacnetExcpDateTime nextTemp= new bacnetExcpDateTime();
  /**
   * Tick stamp of the last status pass, compared in execute against checkStateTimeout seconds.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Slot of Calendar this point currently occupies, or -1 when it holds none; unregPoint clears
   * exactly that slot, so it must stay in step with the array.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by all calendar points, indexed by instance number; regPoint only ever fills
   * indexes 0 to 7 of its 16 entries.
   */
  public static BACSvrCalendar[] Calendar= new BACSvrCalendar[16];
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration lost out to another point or the number was -1; updateStatus then keeps
   * the fault instead of reporting status 0.
   */
  public byte regPointFailed;
  public byte initObjName;
  /**
   * Raised only while execute is inside updatePoint.
   */
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;
  public bacnetExcpDateTime excpTemp= new bacnetExcpDateTime();
  /**
   * Indexed directly by a month number in updateNextEvent and by a WeekNDay month field in
   * updateEvent; its 15 entries cover indexes 0 to 14, so codes 13 and 14, which checkWeekNDay
   * treats as odd and even months, also have entries.
   */
  public static StrRef[] monthStr= { KitConst.str80,KitConst.str81,KitConst.str82,KitConst.str83,KitConst.str84,KitConst.str85,KitConst.str86,KitConst.str87,KitConst.str88,KitConst.str89,KitConst.str90,KitConst.str91,KitConst.str92,KitConst.str93,KitConst.str94 };
  /**
   * Seven entries read as dowStr[wD - 1], so weekday codes 1 to 7 map to indexes 0 to 6.
   */
  public static StrRef[] dowStr= { KitConst.str95,KitConst.str96,KitConst.str97,KitConst.str98,KitConst.str99,KitConst.str100,KitConst.str101 };
  /**
   * Date cursor shared by updatePoint's look-ahead loop and updateNextEvent, which overwrites it
   * with the found day; the loop breaks right after a hit, so the overwritten value never feeds
   * another probe.
   */
  public DateTime nextDT= new DateTime();

  /**
   * Returns 1 only when the point is enabled, has a non-negative instance number and a BACnet
   * server network exists; it gates both regPoint from changed and the periodic updatePoint.
   */
  public byte isConfigOk()
  {
    if ( super.enable == 0 ) return (byte)0;
    if ( instanceNumber < 0 ) return (byte)0;
    if ( BACServerNetwork.net == null ) return (byte)0;
    return (byte)1;
  }

  /**
   * Sets firmwareMatched to 1 when Str_n.startsWith returns 0 for the platform Version text
   * against KitConst.str59, and to 0 otherwise; with no platform service the flag keeps its
   * previous value, which is 1 after _iInit.
   */
  public void checkFirmware()
  {
    EasyIOPlatform platform= (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if ( platform != null )
    {
      if ( Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str59, Sys.context) == 0 ) firmwareMatched= (byte)1;
      else firmwareMatched= (byte)0;
    }
  }

  public void start()
  {
    // Faults the point with KitConst.str60 and leaves started at 0, so updatePoint cannot run for
    // this point.
    if ( firmwareMatched == 0 )
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str60);
      return;
    }
    ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    ((FwPoint)this).setFaultCause(KitConst.str5);
    // Both timers restart here, so the first status pass and the first point update come one full
    // timeout after start rather than immediately.
    checkStateCounter= Sys_n.ticks(Sys.context);
    updateCounter= Sys_n.ticks(Sys.context);
    started= (byte)1;
    initObjName= (byte)1;
    startupWrite= (byte)1;
  }

  /**
   * Frees this point's Calendar slot so another point can claim the same instance number.
   */
  public void stop()
  {
    unregPoint();
  }

  public void execute()
  {
    if ( firmwareMatched == 0 ) return;
    super.execute();
    // Timeouts are seconds scaled by 10^9 to match the tick count; with checkStateTimeout 5, a
    // status pass runs once 5,000,000,000 ticks have passed since the last one.
    if ( Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout*1000000000L )
    {
      updateStatus();
      checkStateCounter= Sys_n.ticks(Sys.context);
    }
    // Runs every updateTimeout seconds, but the point is only recalculated while configured, at
    // status 0 and started; the counter resets either way, so a skipped pass waits a full period.
    if ( Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout*1000000000L )
    {
      if ( isConfigOk() != 0 && super.status == 0 )
      {
        if ( started != 0 )
        {
          onPointUpdate= (byte)1;
          updatePoint();
          onPointUpdate= (byte)0;
        }
      }
      updateCounter= Sys_n.ticks(Sys.context);
    }
  }

  public void changed(Slot slot)
  {
    // With unmatched firmware only slots named KitConst.str61 or KitConst.str62 reach FwPoint's
    // handling; all other changes are dropped.
    if ( firmwareMatched == 0 )
    {
      if ( slot.name == KitConst.str61 || slot.name == KitConst.str62 )
        super.changed(slot);
      return;
    }
    super.changed(slot);
    if ( slot.name == KitConst.str0 ) {}
    // A change to slot KitConst.str25 or KitConst.str26 re-registers at once, moving the Calendar
    // slot without waiting for the next status pass.
    if ( isConfigOk() != 0 && (slot.name == KitConst.str25 || slot.name == KitConst.str26) )
      regPoint();
  }

  /**
   * Checks run in a fixed order, and the first failing one sets status and faultCause and returns,
   * so a missing BACnet service is reported ahead of a missing network, a faulted network, both
   * services down, or a disabled point.
   */
  public void updateStatus()
  {
    if ( (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService) == null )
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    if ( BACServerNetwork.net == null )
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    if ( ((FwNetwork)BACServerNetwork.net).status != 0 )
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      ((FwPoint)this).setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    // Only a fault when both ipServiceStatus and mstpServiceStatus are nonzero; either service
    // running is enough to continue.
    if ( BACServerNetwork.net.ipServiceStatus != 0 )
    {
      if ( BACServerNetwork.net.mstpServiceStatus != 0 )
      {
        ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        ((FwPoint)this).setFaultCause(KitConst.str4);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        return;
      }
    }
    if ( super.enable == 0 )
    {
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      ((FwPoint)this).setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    // Requires a non-negative number below BACServerNetwork.svrCount_cal; anything else ends at
    // the KitConst.str6 fault below.
    if ( instanceNumber >= 0 && isValidMaxInstance(instanceNumber) != 0 )
    {
      // A point that holds no slot retries registration on each pass; after losing to another
      // point regPoint leaves lastInstanceNumber at -1, so this repeats every checkStateTimeout
      // seconds until the slot is free.
      if ( lastInstanceNumber < 0 )
        regPoint();
      // Another point holds this number's slot, so the point is reported with KitConst.str7 and
      // marked failed.
      if ( isValidInstNumber() == 0 )
      {
        ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        ((FwPoint)this).setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber= -1;
        regPointFailed= (byte)1;
        return;
      }
      // A failed flag that survives to here keeps the previous fault instead of reporting healthy;
      // only a successful regPoint clears it.
      if ( regPointFailed != 0 ) return;
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      ((FwPoint)this).setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
    ((FwPoint)this).setFaultCause(KitConst.str6);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }

  /**
   * Called from execute every updateTimeout seconds: refreshes objName from the calendar name,
   * recomputes out through runCalendar, then searches forward for the next change.
   */
  public void updatePoint()
  {
    if ( isValidMaxInstance(instanceNumber) == 0 ) return;
    DateTimeServiceStd dateService;
    int found;

    // A return of 0 is taken as success, after which the shared BACSvrScheduleClass.param_sch
    // holds the name in s0; getCalendarEntry below follows the same convention and uses the same
    // shared record.
    if ( BACSvrScheduleClass.getCalendarName(instanceNumber) == 0 )
    {
      if ( BACSvrScheduleClass.param_sch.s0 != null )
      {
        objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
        changed(KitConst.slotBACSvrCalendar_objName);
      }
    }
    // runCalendar must come first, because getNextEvent compares each probed day against the out
    // value it has just written.
    runCalendar();
    dateService= (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ( dateService == null ) return;
    nextDT.reset();
    nextDT.utcOffset= ((DateTimeService)dateService).utcOffset;
    nextDT.fromNanos(((DateTimeService)dateService).nanos);
    found= 0;
    // look ahead day by day for the next change of state
    for ( int i= 0; i < 32; i++ )
    {
      // Iteration 0 checks the current time. Each later iteration checks midnight of a following
      // day, so the search covers today plus 31 days. The first day on which the combined match
      // of all entries differs from out becomes the next event.
      if ( getNextEvent(nextDT) != 0 )
      {
        found= 1;
        break;
      }
      // Day i + 1 is reached by adding (i + 1) * 86,400 * 10^9 to the service's current nanos; for
      // example, i = 0 lands exactly 24 hours ahead. The time fields are then zeroed so the probe
      // stands for that day's midnight.
      nextDT.fromNanos(((DateTimeService)dateService).nanos + (i + 1)*86400000000000L);
      nextDT.hour= 0;
      nextDT.minute= 0;
      nextDT.second= 0;
    }
    // When no day within today plus 31 days differs, nextEventTime is emptied and nextEventSeconds
    // is zeroed.
    if ( found == 0 )
    {
      clearNextEvent();
    }
  }

  /**
   * Returns 1 if, on the given date, the combined match state of the entries (any entry matching)
   * differs from the current out. When it does, nextOut is set to the opposite of out and the next-event text and
   * seconds are published. The last such entry in index order fills nextTemp.
   */
  public byte getNextEvent(DateTime time)
  {
    // Gives no event when the date service is gone, leaving nextOut and the event text as they
    // were.
    if ( (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd) == null ) return (byte)0;
    nextTemp.reset();
    // OR of all entry matches for the probed day; it decides the out == 1 case in the final test.
    int matched= 0;
    for ( int i= 0; i < 16; i++ )
    {
      if ( BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0 )
      {
        int entryTag= BACSvrScheduleClass.param_sch.i0;
        switch (entryTag) {
        case 0: // Date
          {
            // Entry years are stored as full years and shifted by 1900 to match the year - 1900
            // form used for time.
            byte match= checkNextDate(time, BACSvrScheduleClass.param_sch.i1 - 1900, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4);
            matched= matched | match;
            // Any entry whose match differs from out marks the day; when out is 1 this includes
            // entries that simply don't match, which is why the final test also needs matched ==
            // 0.
            if ( (match ^ out) != 0 )
            {
              nextTemp.isActivated= (byte)1;
              nextTemp.periodTag= entryTag;
              nextTemp.excpNum= (i + 1);
              // The start fields hold the probed day, not the entry's own date, so updateNextEvent
              // prints and times the day of the change.
              nextTemp.startY= (time.year&0xffff) - 1900;
              nextTemp.startM= time.month&0xff;
              nextTemp.startD= time.day&0xff;
              nextTemp.startDow= time.dayOfWeek&0xff;
              nextTemp.endY= -1;
              nextTemp.endM= -1;
              nextTemp.endD= -1;
              nextTemp.endDow= -1;
              nextTemp.entryH= -1;
              nextTemp.entryM= -1;
              nextTemp.entryS= -1;
              nextTemp.entryFrac= -1;
            }
            break;
          }
        case 1: // DateRange
          {
            int sY;
            int sM;
            int sD;
            int sDow;
            int eY;
            int eM;
            int eD;
            int eDow;

            sY= BACSvrScheduleClass.param_sch.i1 - 1900;
            sM= BACSvrScheduleClass.param_sch.i2;
            sD= BACSvrScheduleClass.param_sch.i3;
            sDow= BACSvrScheduleClass.param_sch.i4;
            eY= BACSvrScheduleClass.param_sch.i5 - 1900;
            eM= BACSvrScheduleClass.param_sch.i6;
            eD= BACSvrScheduleClass.param_sch.i7;
            eDow= BACSvrScheduleClass.param_sch.i8;
            byte match= checkNextDateRange(time, sY, sM, sD, sDow, eY, eM, eD, eDow);
            matched= matched | match;
            if ( (match ^ out) != 0 )
            {
              nextTemp.isActivated= (byte)1;
              nextTemp.periodTag= entryTag;
              nextTemp.excpNum= (i + 1);
              nextTemp.startY= (time.year&0xffff) - 1900;
              nextTemp.startM= time.month&0xff;
              nextTemp.startD= time.day&0xff;
              nextTemp.startDow= time.dayOfWeek&0xff;
              // The range end is copied from the entry, though updateNextEvent reads only the
              // start fields.
              nextTemp.endY= eY;
              nextTemp.endM= eM;
              nextTemp.endD= eD;
              nextTemp.endDow= eDow;
            }
            break;
          }
        case 2: // WeekNDay
          {
            int wM;
            int wW;
            int wD;

            wM= BACSvrScheduleClass.param_sch.i1;
            wW= BACSvrScheduleClass.param_sch.i2;
            wD= BACSvrScheduleClass.param_sch.i3;
            byte match= checkNextWeekNDay(time, wM, wW, wD);
            matched= matched | match;
            if ( (match ^ out) != 0 )
            {
              nextTemp.isActivated= (byte)1;
              nextTemp.periodTag= entryTag;
              nextTemp.excpNum= (i + 1);
              nextTemp.startY= (time.year&0xffff) - 1900;
              nextTemp.startM= time.month&0xff;
              nextTemp.startD= time.day&0xff;
              nextTemp.startDow= time.dayOfWeek&0xff;
              nextTemp.endY= -1;
              nextTemp.endM= -1;
              nextTemp.endD= -1;
              nextTemp.endDow= -1;
            }
            break;
          }
        default:
          break;
        }
      }
    }
    // With out 0 and one Date entry matching day 3, nextTemp is filled on day 3 and nextOut
    // becomes 1. With out 1 and two entries of which one still matches, nextTemp is filled by the
    // other, but matched is 1, so the day is skipped because out would not change.
    if ( nextTemp.isActivated != 0 && (out == 0 || matched == 0) )
    {
      ((Component)this).setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(out ^ 1));
      updateNextEvent(nextTemp);
      return (byte)1;
    }
    return (byte)0;
  }

  /**
   * Each field matches when equal or 255, and a weekday code of 7 also accepts a dayOfWeek of 0.
   */
  public byte checkNextDate(DateTime time, int Y, int M, int D, int Dow)
  {
    if ( ((time.year&0xffff) - 1900 == Y || Y == 255)
        && ((time.month&0xff) == M || M == 255)
        && ((time.day&0xff) == D || D == 255)
        && (Dow == 255 || (time.dayOfWeek&0xff) == Dow || (Dow == 7 && (time.dayOfWeek&0xff) == 0)) )
      return (byte)1;
    return (byte)0;
  }

  /**
   * The start is tested by packing year - 1900, month and day into one number: 10 March 2024 gives
   * 124*10000 + 3*100 + 10 = 1240310, and 5 April 2024 gives 1240405, so the start test passes.
   * The end is then tested field by field from the year down. With end 20 April 2024, the year and
   * month are equal and 5 <= 20, so the day is in range.
   */
  public byte checkNextDateRange(DateTime time, int sY, int sM, int sD, int sDow, int eY, int eM, int eD, int eDow)
  {
    int i;
    i= (time.year&0xffff) - 1900;
    long a= 0L;
    long b= 0L;
    long c= 0L;
    // dates are packed as yyyymmdd; wildcard fields are left out of the comparison
    if ( sY != 255 )
    {
      b= b + (long)sY*10000;
      a= a + (long)i*10000;
    }
    if ( sM != 255 )
    {
      b= b + (long)sM*100;
      a= a + (long)(time.month&0xff)*100;
    }
    if ( sD != 255 )
    {
      b= b + (long)sD;
      a= a + (long)(time.day&0xff);
    }
    // The end is checked only when the probed date is on or after the start.
    if ( a >= b )
    {
      // When the years differ, returns 1 only if the current year is before eY; a later year
      // returns 0 without looking at month or day.
      if ( i != eY && eY != 255 )
      {
        if ( i < eY ) return (byte)1;
      }
      else if ( (time.month&0xff) != eM && eM != 255 )
      {
        if ( (time.month&0xff) < eM ) return (byte)1;
      }
      else if ( (time.day&0xff) <= eD || eD == 255 ) return (byte)1;
    }
    return (byte)0;
  }

  /**
   * A month field of 255 matches any month, 13 matches odd months and 14 even months. Week fields
   * 1 to 5 select days 1-7, 8-14, 15-21, 22-28 and 29-31; 6 selects the last seven days of the
   * month and 255 any day. Other week values never match.
   */
  public byte checkNextWeekNDay(DateTime time, int wM, int wW, int wD)
  {
    byte temp;
    if ( !(wM == 255 || wM == (time.month&0xff)
        || (wM == 13 && (time.month&0xff)%2 == 1)
        || (wM == 14 && (time.month&0xff)%2 == 0)) )
      return (byte)0;
    temp= (byte)0;
    switch (wW - 1) {
    case 0: // 1
      if ( (time.day&0xff) >= 1 && (time.day&0xff) <= 7 )
        temp= (byte)1;
      break;
    case 1: // 2
      if ( (time.day&0xff) >= 8 && (time.day&0xff) <= 14 )
        temp= (byte)1;
      break;
    case 2: // 3
      if ( (time.day&0xff) >= 15 && (time.day&0xff) <= 21 )
        temp= (byte)1;
      break;
    case 3: // 4
      if ( (time.day&0xff) >= 22 && (time.day&0xff) <= 28 )
        temp= (byte)1;
      break;
    case 4: // 5
      if ( (time.day&0xff) >= 29 && (time.day&0xff) <= 31 )
        temp= (byte)1;
      break;
    case 5: // last
      // February uses year % 4 only: 2024 gives days 23 to 29, and 2023 gives 22 to 28.
      if ( (time.month&0xff) == 2 )
      {
        if ( (time.year&0xffff)%4 == 0 )
        {
          if ( (time.day&0xff) >= 23 && (time.day&0xff) <= 29 )
            temp= (byte)1;
        }
        else if ( (time.day&0xff) >= 22 && (time.day&0xff) <= 28 )
          temp= (byte)1;
      }
      else if ( (time.month&0xff) != 4 && (time.month&0xff) != 6 && (time.month&0xff) != 9 && (time.month&0xff) != 11 )
      {
        // Months other than 2, 4, 6, 9 and 11 are treated as 31 days long, so their last week is
        // days 25 to 31; the 30-day months use 24 to 30.
        if ( (time.day&0xff) >= 25 && (time.day&0xff) <= 31 )
          temp= (byte)1;
        else
          temp= (byte)0;
      }
      else if ( (time.day&0xff) >= 24 && (time.day&0xff) <= 30 )
        temp= (byte)1;
      break;
    default:
      if ( wW == 255 )
        temp= (byte)1;
      break;
    }
    if ( temp == 0 )
      return (byte)0;
    // Weekday test as in checkNextDate: 255 matches any day, otherwise an exact match, or 7
    // matching dayOfWeek 0.
    if ( !(wD == 255 || (time.dayOfWeek&0xff) == wD || (wD == 7 && (time.dayOfWeek&0xff) == 0)) )
      return (byte)0;
    return (byte)1;
  }

  /**
   * Posts a change only for nextEventTime; the seconds slot is written through setLong.
   */
  public void clearNextEvent()
  {
    nextEventTime.clear();
    ((Component)this).setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrCalendar_nextEventTime);
  }

  /**
   * Builds the next-event text from temp's day, month name and year, joined with KitConst.str64
   * and ended by KitConst.str65, then sets nextEventSeconds to that day's midnight.
   */
  public void updateNextEvent(bacnetExcpDateTime temp)
  {
    nextEventTime.clear();
    // Days below 10 get KitConst.str63 in front.
    if ( temp.startD < 10 )
      nextEventTime.concat(KitConst.str63);
    nextEventTime.concat(Sys_n.intStr(temp.startD, Sys.context));
    nextEventTime.concat(KitConst.str64);
    // startM comes from the probed DateTime's month and is used directly as the index.
    nextEventTime.concat(monthStr[temp.startM]);
    nextEventTime.concat(KitConst.str64);
    nextEventTime.concat(Sys_n.intStr(temp.startY + 1900, Sys.context));
    nextEventTime.concat(KitConst.str64);
    int Y= (temp.startY + 1900);
    int M= (temp.startM);
    int D= (temp.startD);
    nextEventTime.concat(KitConst.str65);
    // Reuses nextDT, which still holds the probed day; the date and time-of-day fields are
    // rewritten before toNanos, and dividing by 10^9 gives whole seconds.
    nextDT.year= (short)Y;
    nextDT.month= (byte)M;
    nextDT.day= (byte)D;
    nextDT.hour= 0;
    nextDT.minute= 0;
    nextDT.second= 0;
    ((Component)this).setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, nextDT.toNanos()/1000000000L);
  }

  /**
   * Evaluates each entry that getCalendarEntry returns against today's date from the date service.
   * out becomes 1 if any entry matches and 0 otherwise, and is pushed to BACSvrScheduleClass as
   * the calendar's present value.
   */
  public void runCalendar()
  {
    DateTimeServiceStd dateService= (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ( dateService == null ) return;
    // Cleared once per run, then overwritten by each matching entry, so when the entries at
    // indexes 2 and 5 both match, excpNum ends as 6 and the text describes the later one.
    excpTemp.reset();
    for ( int i= 0; i < 16; i++ )
    {
      if ( BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0 )
      {
        int entryTag= BACSvrScheduleClass.param_sch.i0;
        switch (entryTag) {
        case 0: // Date
          {
            int Y;
            int M;
            int D;
            int Dow;

            Y= BACSvrScheduleClass.param_sch.i1 - 1900;
            M= BACSvrScheduleClass.param_sch.i2;
            D= BACSvrScheduleClass.param_sch.i3;
            Dow= BACSvrScheduleClass.param_sch.i4;
            int nowY;
            nowY= ((DateTimeService)dateService).year - 1900;
            // checkDate, checkDateRange and checkWeekNDay read the date service without a null
            // check, so they rely on the lookup at the top of this method having succeeded.
            if ( checkDate(Y, M, D, Dow) != 0 )
            {
              excpTemp.isActivated= (byte)1;
              excpTemp.periodTag= entryTag;
              excpTemp.excpNum= (i + 1);
              excpTemp.startY= Y;
              excpTemp.startM= M;
              excpTemp.startD= D;
              excpTemp.startDow= Dow;
              excpTemp.endY= -1;
              excpTemp.endM= -1;
              excpTemp.endD= -1;
              excpTemp.endDow= -1;
              excpTemp.entryH= -1;
              excpTemp.entryM= -1;
              excpTemp.entryS= -1;
              excpTemp.entryFrac= -1;
            }
            break;
          }
        case 1: // DateRange
          {
            int sY;
            int sM;
            int sD;
            int sDow;
            int eY;
            int eM;
            int eD;
            int eDow;

            sY= BACSvrScheduleClass.param_sch.i1 - 1900;
            sM= BACSvrScheduleClass.param_sch.i2;
            sD= BACSvrScheduleClass.param_sch.i3;
            sDow= BACSvrScheduleClass.param_sch.i4;
            eY= BACSvrScheduleClass.param_sch.i5 - 1900;
            eM= BACSvrScheduleClass.param_sch.i6;
            eD= BACSvrScheduleClass.param_sch.i7;
            eDow= BACSvrScheduleClass.param_sch.i8;
            if ( checkDateRange(sY, sM, sD, sDow, eY, eM, eD, eDow) != 0 )
            {
              excpTemp.isActivated= (byte)1;
              excpTemp.periodTag= entryTag;
              excpTemp.excpNum= (i + 1);
              excpTemp.startY= sY;
              excpTemp.startM= sM;
              excpTemp.startD= sD;
              excpTemp.startDow= sDow;
              excpTemp.endY= eY;
              excpTemp.endM= eM;
              excpTemp.endD= eD;
              excpTemp.endDow= eDow;
            }
            break;
          }
        case 2: // WeekNDay
          {
            int wM;
            int wW;
            int wD;

            wM= BACSvrScheduleClass.param_sch.i1;
            wW= BACSvrScheduleClass.param_sch.i2;
            wD= BACSvrScheduleClass.param_sch.i3;
            if ( checkWeekNDay(wM, wW, wD) != 0 )
            {
              excpTemp.isActivated= (byte)1;
              excpTemp.periodTag= entryTag;
              excpTemp.excpNum= (i + 1);
              // The WeekNDay fields are stored in startM, startD and startDow, and updateEvent
              // reads them back from those same fields as wM, wW and wD.
              excpTemp.startY= -1;
              excpTemp.startM= wM;
              excpTemp.startD= wW;
              excpTemp.startDow= wD;
              excpTemp.endY= -1;
              excpTemp.endM= -1;
              excpTemp.endD= -1;
              excpTemp.endDow= -1;
            }
            break;
          }
        default:
          break;
        }
      }
    }
    if ( excpTemp.isActivated != 0 )
    {
      ((Component)this).setBool(KitConst.slotBACSvrCalendar_out, (byte)1);
      // out is read right after its slot is set, so the present value pushed is the new out.
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
      updateEvent(excpTemp);
    }
    else
    {
      ((Component)this).setBool(KitConst.slotBACSvrCalendar_out, (byte)0);
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
      // With no match, the event text is replaced by KitConst.str66 instead of an entry
      // description.
      currentEvent.copyFromStr(KitConst.str66);
      changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
  }

  /**
   * Same test as checkNextDate, but against the date service's current fields; the year there has
   * 1900 subtracted without masking.
   */
  public byte checkDate(int Y, int M, int D, int Dow)
  {
    DateTimeServiceStd dateService= (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ( (((DateTimeService)dateService).year - 1900 == Y || Y == 255)
        && ((((DateTimeService)dateService).month&0xff) == M || M == 255)
        && ((((DateTimeService)dateService).day&0xff) == D || D == 255)
        && (Dow == 255 || (((DateTimeService)dateService).dayOfWeek&0xff) == Dow
            || (Dow == 7 && (((DateTimeService)dateService).dayOfWeek&0xff) == 0)) )
      return (byte)1;
    return (byte)0;
  }

  /**
   * Same packing and end test as checkNextDateRange, using the date service's current year, month
   * and day.
   */
  public byte checkDateRange(int sY, int sM, int sD, int sDow, int eY, int eM, int eD, int eDow)
  {
    DateTimeServiceStd dateService= (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int i;
    i= ((DateTimeService)dateService).year - 1900;
    long a= 0L;
    long b= 0L;
    long c= 0L;
    // dates are packed as yyyymmdd; wildcard fields are left out of the comparison
    if ( sY != 255 )
    {
      b= b + (long)sY*10000;
      a= a + (long)i*10000;
    }
    if ( sM != 255 )
    {
      b= b + (long)sM*100;
      a= a + (long)(((DateTimeService)dateService).month&0xff)*100;
    }
    if ( sD != 255 )
    {
      b= b + (long)sD;
      a= a + (long)(((DateTimeService)dateService).day&0xff);
    }
    if ( a >= b )
    {
      if ( i != eY && eY != 255 )
      {
        if ( i < eY ) return (byte)1;
      }
      else if ( (((DateTimeService)dateService).month&0xff) != eM && eM != 255 )
      {
        if ( (((DateTimeService)dateService).month&0xff) < eM ) return (byte)1;
      }
      else if ( (((DateTimeService)dateService).day&0xff) <= eD || eD == 255 ) return (byte)1;
    }
    return (byte)0;
  }

  /**
   * Same month, week and weekday rules as checkNextWeekNDay, applied to the date service's current
   * date.
   */
  public byte checkWeekNDay(int wM, int wW, int wD)
  {
    DateTimeServiceStd dateService= (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    byte temp;
    if ( !(wM == 255 || wM == (((DateTimeService)dateService).month&0xff)
        || (wM == 13 && (((DateTimeService)dateService).month&0xff)%2 == 1)
        || (wM == 14 && (((DateTimeService)dateService).month&0xff)%2 == 0)) )
      return (byte)0;
    temp= (byte)0;
    switch (wW - 1) {
    case 0: // 1
      if ( (((DateTimeService)dateService).day&0xff) >= 1 && (((DateTimeService)dateService).day&0xff) <= 7 )
        temp= (byte)1;
      break;
    case 1: // 2
      if ( (((DateTimeService)dateService).day&0xff) >= 8 && (((DateTimeService)dateService).day&0xff) <= 14 )
        temp= (byte)1;
      break;
    case 2: // 3
      if ( (((DateTimeService)dateService).day&0xff) >= 15 && (((DateTimeService)dateService).day&0xff) <= 21 )
        temp= (byte)1;
      break;
    case 3: // 4
      if ( (((DateTimeService)dateService).day&0xff) >= 22 && (((DateTimeService)dateService).day&0xff) <= 28 )
        temp= (byte)1;
      break;
    case 4: // 5
      if ( (((DateTimeService)dateService).day&0xff) >= 29 && (((DateTimeService)dateService).day&0xff) <= 31 )
        temp= (byte)1;
      break;
    case 5: // last
      if ( (((DateTimeService)dateService).month&0xff) == 2 )
      {
        if ( ((DateTimeService)dateService).year%4 == 0 )
        {
          if ( (((DateTimeService)dateService).day&0xff) >= 23 && (((DateTimeService)dateService).day&0xff) <= 29 )
            temp= (byte)1;
        }
        else if ( (((DateTimeService)dateService).day&0xff) >= 22 && (((DateTimeService)dateService).day&0xff) <= 28 )
          temp= (byte)1;
      }
      else if ( (((DateTimeService)dateService).month&0xff) != 4 && (((DateTimeService)dateService).month&0xff) != 6
          && (((DateTimeService)dateService).month&0xff) != 9 && (((DateTimeService)dateService).month&0xff) != 11 )
      {
        if ( (((DateTimeService)dateService).day&0xff) >= 25 && (((DateTimeService)dateService).day&0xff) <= 31 )
          temp= (byte)1;
        else
          temp= (byte)0;
      }
      else if ( (((DateTimeService)dateService).day&0xff) >= 24 && (((DateTimeService)dateService).day&0xff) <= 30 )
        temp= (byte)1;
      break;
    default:
      if ( wW == 255 )
        temp= (byte)1;
      break;
    }
    if ( temp == 0 )
      return (byte)0;
    if ( !(wD == 255 || (((DateTimeService)dateService).dayOfWeek&0xff) == wD
        || (wD == 7 && (((DateTimeService)dateService).dayOfWeek&0xff) == 0)) )
      return (byte)0;
    return (byte)1;
  }

  /**
   * Claims Calendar[instanceNumber] for this point and returns 1 on success; within this class,
   * callers reach it only after checking that instanceNumber is non-negative.
   */
  public byte regPoint()
  {
    if ( instanceNumber == -1 )
    {
      lastInstanceNumber= -1;
      regPointFailed= (byte)1;
      return (byte)0;
    }
    // Numbers above 7 only set faultCause KitConst.str67, leaving status, lastInstanceNumber and
    // any slot already held unchanged.
    if ( instanceNumber > 7 )
    {
      ((FwPoint)this).setFaultCause(KitConst.str67);
      return (byte)0;
    }
    // Releasing the old slot first lets a point move to a new number without leaving a stale
    // entry, and lets it re-claim its own: with lastInstanceNumber 3 and instanceNumber 3, slot 3
    // is cleared and then taken again.
    unregPoint();
    if ( Calendar[instanceNumber] == null )
    {
      Calendar[instanceNumber]= this;
      ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      ((FwPoint)this).setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber= instanceNumber;
      regPointFailed= (byte)0;
      return (byte)1;
    }
    ((Component)this).setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
    ((FwPoint)this).setFaultCause(KitConst.str7);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    // After losing to another point this one holds no slot, so updateStatus retries on each pass.
    lastInstanceNumber= -1;
    regPointFailed= (byte)1;
    return (byte)0;
  }

  /**
   * Clears the slot recorded in lastInstanceNumber rather than the one at the current
   * instanceNumber, so the slot actually held is the one freed after instanceNumber has been
   * edited.
   */
  public void unregPoint()
  {
    if ( lastInstanceNumber == -1 ) return;
    Calendar[lastInstanceNumber]= null;
    lastInstanceNumber= -1;
  }

  /**
   * Returns 1 only when this object is the one stored at its instance number in Calendar.
   */
  public byte isValidInstNumber()
  {
    if ( instanceNumber < 0 ) return (byte)0;
    return (byte)(Calendar[instanceNumber] == this ? 1 : 0);
  }

  /**
   * Writes the winning entry's description into currentEvent: KitConst.str68, the 1-based entry
   * number, KitConst.str69 and KitConst.str70, then a form chosen by periodTag.
   */
  public void updateEvent(bacnetExcpDateTime temp)
  {
    int entryType= temp.periodTag;
    int D;
    D= temp.startD;
    int M;
    M= temp.startM;
    int Y;
    Y= temp.startY;
    int eD;
    eD= temp.endD;
    int eM;
    eM= temp.endM;
    int eY;
    eY= temp.endY;
    int wM;
    wM= temp.startM;
    int wW;
    wW= temp.startD;
    int wD;
    wD= temp.startDow;
    currentEvent.copyFromStr(KitConst.str68);
    currentEvent.concat(Sys_n.intStr(temp.excpNum, Sys.context));
    currentEvent.concat(KitConst.str69);
    currentEvent.concat(KitConst.str70);
    switch (entryType) {
    case 0: // Date
      // Each date field prints KitConst.str71 for 255, gets KitConst.str63 in front when below 10,
      // and is separated by KitConst.str72; years get 1900 added back, so startY 124 prints 2024.
      if ( D == 255 )
        currentEvent.concat(KitConst.str71);
      else
      {
        if ( D < 10 )
          currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(D, Sys.context));
      }
      currentEvent.concat(KitConst.str72);
      if ( M == 255 )
        currentEvent.concat(KitConst.str71);
      else
      {
        if ( M < 10 )
          currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(M, Sys.context));
      }
      currentEvent.concat(KitConst.str72);
      if ( Y == 255 )
        currentEvent.concat(KitConst.str71);
      else
        currentEvent.concat(Sys_n.intStr(Y + 1900, Sys.context));
      break;
    case 1: // DateRange
      if ( D == 255 )
        currentEvent.concat(KitConst.str71);
      else
      {
        if ( D < 10 )
          currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(D, Sys.context));
      }
      currentEvent.concat(KitConst.str72);
      if ( M == 255 )
        currentEvent.concat(KitConst.str71);
      else
      {
        if ( M < 10 )
          currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(M, Sys.context));
      }
      currentEvent.concat(KitConst.str72);
      if ( Y == 255 )
        currentEvent.concat(KitConst.str71);
      else
        currentEvent.concat(Sys_n.intStr(Y + 1900, Sys.context));
      // The end date follows KitConst.str73 in the same format as the start.
      currentEvent.concat(KitConst.str73);
      if ( eD == 255 )
        currentEvent.concat(KitConst.str71);
      else
      {
        if ( eD < 10 )
          currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(eD, Sys.context));
      }
      currentEvent.concat(KitConst.str72);
      if ( eM == 255 )
        currentEvent.concat(KitConst.str71);
      else
      {
        if ( eM < 10 )
          currentEvent.concat(KitConst.str63);
        currentEvent.concat(Sys_n.intStr(eM, Sys.context));
      }
      currentEvent.concat(KitConst.str72);
      if ( eY == 255 )
        currentEvent.concat(KitConst.str71);
      else
        currentEvent.concat(Sys_n.intStr(eY + 1900, Sys.context));
      break;
    // Reads the WeekNDay fields that runCalendar stored in startM, startD and startDow.
    case 2: // WeekNDay
      if ( wM == 255 )
        currentEvent.concat(KitConst.str74);
      else
      {
        // Month values inside monthStr's 0 to 14 range print an entry of monthStr; others print
        // the number.
        if ( wM >= 0 && wM < monthStr.length )
          currentEvent.concat(monthStr[wM]);
        else
          currentEvent.concat(Sys_n.intStr(wM, Sys.context));
        currentEvent.concat(KitConst.str75);
      }
      // Week code 6 prints KitConst.str77 instead of a number, in line with the last-seven-days
      // rule in checkWeekNDay.
      if ( wW == 255 )
        currentEvent.concat(KitConst.str76);
      else if ( wW == 6 )
        currentEvent.concat(KitConst.str77);
      else
      {
        currentEvent.concat(KitConst.str78);
        currentEvent.concat(Sys_n.intStr(wW, Sys.context));
        currentEvent.concat(KitConst.str75);
      }
      // Weekday codes 1 to 7 print dowStr[wD - 1]; values other than these and 255 print the
      // number.
      if ( wD == 255 )
        currentEvent.concat(KitConst.str79);
      else if ( wD >= 1 && wD <= dowStr.length )
        currentEvent.concat(dowStr[wD-1]);
      else
        currentEvent.concat(Sys_n.intStr(wD, Sys.context));
      break;
    default:
      break;
    }
    changed(KitConst.slotBACSvrCalendar_currentEvent);
  }

  public byte isValidMaxInstance(int number)
  {
    // Returns 1 when the instanceNumber field is below BACServerNetwork.svrCount_cal.
    return (byte)(instanceNumber >= BACServerNetwork.svrCount_cal ? 0 : 1);
  }

  /**
   * instanceNumber -1 keeps the point unregistered until it is set; the status pass runs every 5
   * seconds and the point update every second; firmwareMatched starts at 1, so the point works
   * unless checkFirmware clears it.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrCalendar;
    instanceNumber= -1;
    // Fixed capacities: 64 for objName and 256 for each event text.
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out= (byte)0;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds= 0L;
    nextOut= (byte)0;
    firmwareMatched= (byte)1;
    nextTemp._iInit();
    checkStateCounter= 0L;
    checkStateTimeout= 5;
    lastInstanceNumber= -1;
    updateCounter= 0L;
    updateTimeout= 1L;
    regPointFailed= (byte)0;
    initObjName= (byte)0;
    onPointUpdate= (byte)0;
    started= (byte)0;
    startupWrite= (byte)1;
    excpTemp._iInit();
    nextDT._iInit();
  }
}

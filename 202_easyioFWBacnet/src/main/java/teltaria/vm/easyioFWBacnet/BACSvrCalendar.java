/*
 * Implements a BACnet calendar server point that tests the current date against up to 16 calendar
 * entries held by BACSvrScheduleClass, drives the out slot and the schedule side's present value
 * from the result, and looks ahead up to 32 days for the next day that result flips. execute paces
 * two timed jobs: updateStatus every checkStateTimeout seconds, which also registers the point,
 * and updatePoint every updateTimeout seconds, which runs runCalendar and then getNextEvent for
 * each day. Registration claims a slot in the static Calendar array, indexed by instance number
 * and shared by all calendar points. Each entry is fetched into the shared
 * BACSvrScheduleClass.param_sch and read at once, so fetch and read must stay together.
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

/**
 * BACnet Calendar server object.
 */
public class BACSvrCalendar extends FwPoint
{
	////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public int instanceNumber;

  /**
   * Object name shown to BACnet, refreshed from the schedule side in updatePoint; _iInit gives it
   * 64 bytes.
   */
  public Buf objName = new Buf();

  /**
   * 1 while today matches at least one calendar entry, 0 otherwise; written only by runCalendar.
   */
  public byte out;

  /**
   * Text describing the entry that made out true, or a fixed text when none matched; built by
   * updateEvent.
   */
  public Buf currentEvent = new Buf();

  /**
   * Date of the next flip of out as text, with nextEventSeconds holding the same day's midnight in
   * seconds and nextOut the value out will take then.
   */
  public Buf nextEventTime = new Buf();
  public long nextEventSeconds;
  public byte nextOut;

  /**
   * Gate for every other method: when 0, start faults the point and execute and most of changed do
   * nothing.
   */
  public byte firmwareMatched;

  /**
   * Scratch record reset and refilled for each day getNextEvent tests; never kept between calls.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();

  /**
   * Tick value at the last status check and the interval between checks in seconds; execute scales
   * the interval by 1e9 to tick units.
   */
  public long checkStateCounter;
  public long checkStateTimeout;

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  /**
   * Instance number this object holds in Calendar, or -1 when it holds none; unregPoint uses it to
   * free the slot.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by all calendar points, indexed by instance number; a slot holds the one
   * object that owns that number.
   */
  public static BACSvrCalendar[] Calendar = new BACSvrCalendar[16];
  /**
   * Tick value at the last updatePoint pass and the interval in seconds; 1 s by default.
   */
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration failed, which keeps updateStatus from reporting the point healthy until
   * regPoint succeeds.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;

  /**
   * Scratch record for today's match in runCalendar, reset at the start of each pass.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();

 /**
  * Month names indexed by the month number itself, so month 1 reads index 1; updateNextEvent and
  * updateEvent fall back to the number when it is out of range.
  */
 public static StrRef[] monthStr =
 {
  KitConst.str74, KitConst.str75, KitConst.str76, KitConst.str77,
  KitConst.str78, KitConst.str79, KitConst.str80, KitConst.str81,
  KitConst.str82, KitConst.str83, KitConst.str84, KitConst.str85,
  KitConst.str86, KitConst.str87, KitConst.str88
 };

 /**
  * Weekday names indexed by weekday number minus one, so weekday 1 reads index 0.
  */
 public static StrRef[] dowStr =
 {
  KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92,
  KitConst.str93, KitConst.str94, KitConst.str95
 };

  /**
   * Date cursor for the look-ahead; updatePoint moves it day by day and updateNextEvent overwrites
   * it with the found day.
   */
  public DateTime nextDT = new DateTime();

 ////////////////////////////////////////////////////////////////
// FwPoint functions
////////////////////////////////////////////////////////////////
	public byte isConfigOk()
	{
		// Returns 1 only when the point is enabled, has a non-negative instance number and a
		// BACnet server network exists.
		return (enable != 0 && (instanceNumber >= 0) && (BACServerNetwork.net != null)) ? (byte)1 : (byte)0;
	}

	public void checkFirmware()
	{
		// The platform service supplies the firmware version string that decides firmwareMatched.
		EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
		if (p != null)
		{
			// Firmware matches unless the platform version string begins with str53 ("V1.", the
			// platform before FG+). Without a platform service, the flag keeps its previous value,
			// which is 1 by default.
			if (Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str53, Sys.context) == 0) //check version
			{
				firmwareMatched = 1;
			}
			else
			{
				firmwareMatched = 0;
			}
		}
	}

	public void start()
	{
		// On a firmware mismatch the point is marked status 2 with a fault cause and started stays
		// 0, so execute never updates it.
		if (firmwareMatched == 0)
		{
			setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
			setFaultCause(KitConst.str54);
			return;
		}

		setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
		setFaultCause(KitConst.str5);

		// Both timers start from now, so the first status check waits a full checkStateTimeout and
		// the first update a full updateTimeout.
		checkStateCounter = Sys_n.ticks(Sys.context);
		updateCounter = Sys_n.ticks(Sys.context);

		started = 1;

		initObjName = 1;

		startupWrite = 1;
	}

	public void stop()
	{
		// Frees this point's Calendar slot so another object can claim the same instance number.
		unregPoint();
	}

	public void execute()
	{
	  // With mismatched firmware the point does no work at all, not even the base class execute.
	  if (firmwareMatched == 0)
	  {
			return;
	  }

		super.execute();

		// Ticks and timeouts differ in units: with checkStateTimeout 5, a check runs once
		// 5,000,000,000 ticks have passed since the last one.
		if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L)
		{
			updateStatus();
			checkStateCounter = Sys_n.ticks(Sys.context);
		}

		if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * 1000000000L)
		{
			if(isConfigOk() != 0)
			{
				// Updates run only while status is 0 (no fault) and start has run; onPointUpdate
				// marks the span of updatePoint for anything that reads it meanwhile.
				if (status == 0 && started != 0)
				{
					onPointUpdate = 1;
					updatePoint();
					onPointUpdate = 0;
				}
			}
			// The timer restarts even when the update was skipped, so a bad config does not
			// trigger an update on every execute.
			updateCounter = Sys_n.ticks(Sys.context);
		}
	}

	public void changed(Slot changed)
	{
	  if (firmwareMatched == 0)
	  {
			// Slot names are compared by reference against the kit constants; with mismatched
			// firmware only these two slots reach the base class.
			if (changed.name == KitConst.str55 ||
				changed.name == KitConst.str56)
			{
				super.changed(changed);
			}
			return;
		}

		super.changed(changed);

		if (changed.name == KitConst.str0)
		{
		}

		// A change to either of these two slots on a valid config re-registers the point, moving
		// it to its current instance number.
		if(isConfigOk() != 0)
		{
			if (changed.name == KitConst.str25 ||
				changed.name == KitConst.str26)
			{
				regPoint();
			}
		}
	}

  public void updateStatus()
  {
    // Checks run in a fixed order and the first failure sets status 2 (or 3 when disabled) with
    // its own fault cause and stops, so the reported cause is the earliest problem found.
    if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    if (BACServerNetwork.net == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    if (((FwNetwork)BACServerNetwork.net).status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Only when both the IP and MS/TP services report non-zero status is this treated as a fault;
    // one working service is enough.
    if (BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    if (enable == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
			return;
    }

    if (instanceNumber < 0 || isValidMaxInstance(instanceNumber) == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // A point that holds no slot yet tries to register here, so registration is retried on every
    // status check until it succeeds.
    if (lastInstanceNumber < 0)
    {
      regPoint();
    }

    // The slot for this instance number must hold this very object; if another point owns it, the
    // fault is raised and the retry flag is set.
    if (isValidInstNumber() == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return;
    }

    // A failed registration keeps the status and fault cause it set, instead of being reported as
    // OK here.
    if (regPointFailed != 0)
    {
      return;
    }

    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }

  public void updatePoint()
  {
    // isValidMaxInstance compares instanceNumber with the server's calendar count; points at or
    // past that count are not updated.
    if (isValidMaxInstance(instanceNumber) == 0)
    {
      return;
    }

    // A return of 0 with a non-null name string is taken as a name fetched from the schedule side
    // into param_sch.s0.
    if (BACSvrScheduleClass.getCalendarName(instanceNumber) == 0 && BACSvrScheduleClass.param_sch.s0 != null)
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrCalendar_objName);
    }

    // Today's state is decided first, because getNextEvent compares each later day against the out
    // value set here.
    runCalendar();

    DateTimeServiceStd timeServ = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(timeServ == null)
    {
      return;
    }

    // The cursor starts at the current time in the service's UTC offset; day 0 keeps the current
    // time of day.
    nextDT.reset();
    nextDT.utcOffset = timeServ.utcOffset;
    nextDT.fromNanos(timeServ.nanos);

    boolean flag = false;

    // look ahead up to 32 days, starting each following day at midnight
    for(int i=0; i<32; ++i)
    {
      if(getNextEvent(nextDT) != 0)
      {
        flag = true;
        break;
      }
      // Each later day is built from the current time plus (i + 1) days, then clamped to midnight;
      // for i = 0 the next test is tomorrow at 00:00:00.
      nextDT.fromNanos(timeServ.nanos + (i + 1)*86400000000000L);
      nextDT.hour = 0;
      nextDT.minute = 0;
      nextDT.second = 0;
    }

    if(!flag)
    {
      // No flip within 32 days clears the next-event text and seconds.
      clearNextEvent();
    }
  }

  /**
   * Returns 1 when the day in nextDT qualifies. A day qualifies when its combined result, 1 when
   * any entry matches, differs from the current out.
   */
  public byte getNextEvent(DateTime nextDT)
  {
    // Returns 0 when the date-time service is absent, which the caller treats the same as no flip
    // on this day.
    DateTimeServiceStd timeServ = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if(timeServ == null)
    {
      return 0;
    }

    nextTemp.reset();

    // All 16 entries are tested and each later hit overwrites nextTemp, so the highest-numbered
    // matching entry is the one reported.
    for(int i=0; i<16; ++i)
    {
      // A return of 0 means entry i was loaded into param_sch; i0 then selects the entry kind: 0
      // single date, 1 date range, 2 week-and-day.
      if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0)
      {
        switch(BACSvrScheduleClass.param_sch.i0)
        {
          case 0:
          {
            // The entry year is stored with 1900 removed, matching the offset applied to
            // nextDT.year in checkNextDate.
            if(checkNextDate(nextDT, BACSvrScheduleClass.param_sch.i1 -1900,
                             BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3,
                             BACSvrScheduleClass.param_sch.i4) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
              nextTemp.excpNum = i + 1;
              // The record takes the tested day's date rather than the entry's pattern, since the
              // entry may hold wildcards.
              nextTemp.startY = (nextDT.year & 0xffff) - 1900;
              nextTemp.startM = nextDT.month & 0xff;
              nextTemp.startD = nextDT.day & 0xff;
              nextTemp.startDow = nextDT.dayOfWeek & 0xff;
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
          }

          case 1:
          {
            int startY = BACSvrScheduleClass.param_sch.i1 -1900;
            int startM = BACSvrScheduleClass.param_sch.i2;
            int startD = BACSvrScheduleClass.param_sch.i3;
            int startDow = BACSvrScheduleClass.param_sch.i4;
            int endY = BACSvrScheduleClass.param_sch.i5 -1900;
            int endM = BACSvrScheduleClass.param_sch.i6;
            int endD = BACSvrScheduleClass.param_sch.i7;
            int endDow = BACSvrScheduleClass.param_sch.i8;

            if(checkNextDateRange(nextDT, startY,
                                  startM, startD,
                                  startDow, endY,
                                  endM, endD, endDow) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
              nextTemp.excpNum = i + 1;
              nextTemp.startY = (nextDT.year & 0xffff) - 1900;
              nextTemp.startM = nextDT.month & 0xff;
              nextTemp.startD = nextDT.day & 0xff;
              nextTemp.startDow = nextDT.dayOfWeek & 0xff;
              nextTemp.endY = endY;
              nextTemp.endM = endM;
              nextTemp.endD = endD;
              nextTemp.endDow = endDow;
            }
            break;
          }

          case 2:
          {
            if(checkNextWeekNDay(nextDT, BACSvrScheduleClass.param_sch.i1,
                                 BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
              nextTemp.excpNum = i + 1;
              nextTemp.startY = (nextDT.year & 0xffff) - 1900;
              nextTemp.startM = nextDT.month & 0xff;
              nextTemp.startD = nextDT.day & 0xff;
              nextTemp.startDow = nextDT.dayOfWeek & 0xff;
              nextTemp.endY = -1;
              nextTemp.endM = -1;
              nextTemp.endD = -1;
              nextTemp.endDow = -1;
            }
            break;
          }
        }
      }
    }

    // The day flips when its match result differs from today's out, and nextOut is set to the
    // opposite of out, e.g. out 1 gives nextOut 0.
    if(nextTemp.isActivated != out)
    {
      setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(out ^ 1));
      // The date is written again because nextTemp was reset and may hold no date when no entry
      // matched this day.
      nextTemp.startY = (nextDT.year & 0xffff) - 1900;
      nextTemp.startM = nextDT.month & 0xff;
      nextTemp.startD = nextDT.day & 0xff;
      updateNextEvent(nextTemp);
      return 1;
    }
    return 0;
  }

  // 255 means "any" for year, month and day; weekday 7 also matches dayOfWeek 0
  public byte checkNextDate(DateTime nextDT, int year, int month, int day, int dow)
  {
    // Year is compared with 1900 removed; e.g. an entry of 124/255/1/255 matches the 1st of every
    // month in year 2024.
    if ((((nextDT.year & 0xffff) - 1900 == year) || (year == 255)) &&
        (((nextDT.month & 0xff) == month) || (month == 255)) &&
        (((nextDT.day & 0xff) == day) || (day == 255)) &&
        ((dow == 255) ||
        (dow == (nextDT.dayOfWeek & 0xff)) ||
        ((dow == 7) && ((nextDT.dayOfWeek & 0xff) == 0))))
    {
       return 1;
    }
    else
    {
       return 0;
    }
  }

  /**
   * Dates become decimal keys yyymmdd; a start field of 255 drops that field from both keys, so
   * start 124/3/10 gives 1240310 and 2024-04-02 gives 1240402, which is on or after it.
   */
  public byte checkNextDateRange(DateTime nextDT,
                                 int startY, int startM, int startD, int startDow,
                                 int endY, int endM, int endD, int endDow)
  {
    int nextY = (nextDT.year & 0xffff) - 1900;
    int nextM = nextDT.month & 0xff;
    int nextD = nextDT.day & 0xff;

    long start = 0;
    long end = 0;
    long next = 0;

    if(startY != 255)
    {
      start += (long)startY * 10000;
      next += (long)nextY * 10000;
    }
    if(startM != 255)
    {
      start += (long)startM * 100;
      next += (long)nextM * 100;
    }
    if(startD != 255)
    {
      start += (long)startD;
      next += (long)nextD;
    }

    // Past the start, the end is checked field by field: a differing year decides alone, else a
    // differing month, else the day; with end 124/5/255, 2024-04-02 passes on month 4 < 5.
    if(next >= start)
    {
      if((nextY != endY) && (endY != 255))
      {
        if(nextY < endY)
        {
          return 1;
        }
      }
      else if((nextM != endM) && (endM != 255))
      {
        if(nextM < endM)
        {
          return 1;
        }
      }
      else if((nextD <= endD) || (endD == 255))
      {
        return 1;
      }
    }
    return 0;
  }

  // month 13 = odd months, 14 = even months; weekOfMonth 6 = last seven days of the month
  public byte checkNextWeekNDay(DateTime nextDT, int month, int weekOfMonth, int dow)
  {
    // The month test runs first; only then are week and weekday checked.
    if((month == 255) ||
      (month == (nextDT.month & 0xff)) ||
      ((month == 13) && ((nextDT.month & 0xff) % 2 == 1)) ||
      ((month == 14) && ((nextDT.month & 0xff) % 2 == 0)))
    {
      boolean flagDay = false;

      // Weeks 1 to 5 are fixed day spans of 7 days (the fifth is 29 to 31); 255 accepts any day
      // and any other value accepts none.
      switch(weekOfMonth)
      {
        case 1:
        {
          if(((nextDT.day & 0xff) >= 1) && ((nextDT.day & 0xff) <= 7))
          {
            flagDay = true;
          }
          break;
        }

        case 2:
        {
          if(((nextDT.day & 0xff) >= 8) && ((nextDT.day & 0xff) <= 14))
          {
            flagDay = true;
          }
          break;
        }

        case 3:
        {
          if(((nextDT.day & 0xff) >= 15) && ((nextDT.day & 0xff) <= 21))
          {
            flagDay = true;
          }
          break;
        }

        case 4:
        {
          if(((nextDT.day & 0xff) >= 22) && ((nextDT.day & 0xff) <= 28))
          {
            flagDay = true;
          }
          break;
        }

        case 5:
        {
          if(((nextDT.day & 0xff) >= 29) && ((nextDT.day & 0xff) <= 31))
          {
            flagDay = true;
          }
          break;
        }

        // Week 6 is the last seven days of the month, so its span depends on month length; e.g.
        // April gives days 24 to 30.
        case 6:
        {
          if((nextDT.month & 0xff) == 2)
          {
            // February's last seven days are 23 to 29 when the year divides by 4 and 22 to 28
            // otherwise.
            if((nextDT.year & 0xffff) % 4 == 0)
            {
              if(((nextDT.day & 0xff) >= 23) && ((nextDT.day & 0xff) <= 29))
              {
                flagDay = true;
              }
            }
            else
            {
              if(((nextDT.day & 0xff) >= 22) && ((nextDT.day & 0xff) <= 28))
              {
                flagDay = true;
              }
            }
          }
          else
          {
            if(((nextDT.month & 0xff) == 4) || ((nextDT.month & 0xff) == 6) ||
               ((nextDT.month & 0xff) == 9) || ((nextDT.month & 0xff) == 11))
            {
              if(((nextDT.day & 0xff) >= 24) && ((nextDT.day & 0xff) <= 30))
              {
                flagDay = true;
              }
            }
            else
            {
              if(((nextDT.day & 0xff) >= 25) && ((nextDT.day & 0xff) <= 31))
              {
                flagDay = true;
              }
            }
          }
          break;
        }

        default:
        {
          if(weekOfMonth == 255)
          {
            flagDay = true;
          }
          break;
        }
      }

      if(flagDay)
      {
        // The weekday test uses the same rules as checkNextDate, including 7 matching dayOfWeek 0.
        if((dow == 255) ||
          (dow == (nextDT.dayOfWeek & 0xff)) ||
          ((dow == 7) && ((nextDT.dayOfWeek & 0xff) == 0)))
        {
          return 1;
        }
      }
    }
    return 0;
  }

  public void clearNextEvent()
  {
    // Clearing both the text and the seconds slot leaves no stale next-event date once the
    // look-ahead finds none.
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrCalendar_nextEventTime);
  }

  public void updateNextEvent(bacnetExcpDateTime e)
  {
    // startY carries 1900 removed, so it is restored before being printed and stored.
    int startY = e.startY + 1900;

    nextEventTime.clear();
    // A single-digit day gets str57 in front, so the day part keeps two characters.
    if(e.startD < 10)
    {
      nextEventTime.concat(KitConst.str57);
    }
    nextEventTime.concat(Sys_n.intStr(e.startD, Sys.context));
    nextEventTime.concat(KitConst.str58);
    if(e.startM >= 0 && e.startM < monthStr.length)
    {
      nextEventTime.concat(monthStr[e.startM]);
    }
    else
    {
      nextEventTime.concat(Sys_n.intStr(e.startM, Sys.context));
    }
    nextEventTime.concat(KitConst.str58);
    nextEventTime.concat(Sys_n.intStr(startY, Sys.context));
    nextEventTime.concat(KitConst.str58);
    nextEventTime.concat(KitConst.str59);

    // The shared cursor is overwritten with the found day at midnight; updatePoint stops its loop
    // right after a hit, so the cursor is not reused afterwards.
    nextDT.year = (short)startY;
    nextDT.month = (byte)e.startM;
    nextDT.day = (byte)e.startD;
    nextDT.hour = 0;
    nextDT.minute = 0;
    nextDT.second = 0;

    // toNanos gives nanoseconds, so dividing by 1e9 stores whole seconds.
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, nextDT.toNanos()/1000000000L);
  }

  public void runCalendar()
  {
    // Without the date-time service no entry is evaluated and out keeps its last value.
    DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dt == null)
    {
      return;
    }

    excpTemp.reset();

    // All 16 entries are tested and each later match overwrites excpTemp, so the highest-numbered
    // matching entry is the one described.
    for(int i=0; i<16; ++i)
    {
      if (BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) == 0)
      {
        switch(BACSvrScheduleClass.param_sch.i0)
        {
          case 0:
          {
            int y = BACSvrScheduleClass.param_sch.i1;

            int m = BACSvrScheduleClass.param_sch.i2;
            int d = BACSvrScheduleClass.param_sch.i3;
            int dow = BACSvrScheduleClass.param_sch.i4;

            y = dt.year - 1900;

            // The year from the entry is passed with 1900 removed, matching checkDate's own offset
            // on dt.year.
            if(checkDate(BACSvrScheduleClass.param_sch.i1 -1900,
                         BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3,
                         BACSvrScheduleClass.param_sch.i4) != 0)
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
              excpTemp.excpNum = i + 1;
              excpTemp.startY = BACSvrScheduleClass.param_sch.i1 -1900;
              excpTemp.startM = BACSvrScheduleClass.param_sch.i2;
              excpTemp.startD = BACSvrScheduleClass.param_sch.i3;
              excpTemp.startDow = BACSvrScheduleClass.param_sch.i4;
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
          }

          case 1:
          {
            int startY = BACSvrScheduleClass.param_sch.i1 -1900;
            int startM = BACSvrScheduleClass.param_sch.i2;
            int startD = BACSvrScheduleClass.param_sch.i3;
            int startDow = BACSvrScheduleClass.param_sch.i4;
            int endY = BACSvrScheduleClass.param_sch.i5 -1900;
            int endM = BACSvrScheduleClass.param_sch.i6;
            int endD = BACSvrScheduleClass.param_sch.i7;
            int endDow = BACSvrScheduleClass.param_sch.i8;

            // The range check runs against today's date from the service, with the same key rules
            // as checkNextDateRange.
            if(checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
              excpTemp.excpNum = i + 1;
              excpTemp.startY = startY;
              excpTemp.startM = startM;
              excpTemp.startD = startD;
              excpTemp.startDow = startDow;
              excpTemp.endY = endY;
              excpTemp.endM = endM;
              excpTemp.endD = endD;
              excpTemp.endDow = endDow;
            }
            break;
          }

          case 2:
          {
            int month = BACSvrScheduleClass.param_sch.i1;
            int weekOfMonth = BACSvrScheduleClass.param_sch.i2;
            int dow = BACSvrScheduleClass.param_sch.i3;

            if(checkWeekNDay(month, weekOfMonth, dow) != 0)
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = BACSvrScheduleClass.param_sch.i0;
              excpTemp.excpNum = i + 1;
              // For a week-and-day entry the date fields hold the pattern: startM is the month,
              // startD the week of month and startDow the weekday, which updateEvent reads in that
              // sense.
              excpTemp.startY = -1;
              excpTemp.startM = BACSvrScheduleClass.param_sch.i1;
              excpTemp.startD = BACSvrScheduleClass.param_sch.i2;
              excpTemp.startDow = BACSvrScheduleClass.param_sch.i3;
              excpTemp.endY = -1;
              excpTemp.endM = -1;
              excpTemp.endD = -1;
              excpTemp.endDow = -1;
            }
            break;
          }
        }
      }
    }

    // setBool comes first, so the value passed to the schedule side is read after the slot write.
    if(excpTemp.isActivated != 0)
    {
      setBool(KitConst.slotBACSvrCalendar_out, (byte)1);
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
      updateEvent(excpTemp);
    }
    else
    {
      setBool(KitConst.slotBACSvrCalendar_out, (byte)0);
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out);
      // With no match the event text is set to a fixed string instead of the last match's text.
      currentEvent.copyFromStr(KitConst.str60);
      changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
  }

  public byte checkDate(int year, int month, int day, int dow)
  {
    // Same rules as checkNextDate, but tested against the date-time service's current date.
    DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (((dt.year-1900 == year) || (year == 255)) &&
        (((dt.month & 0xff) == month) || (month == 255)) &&
        (((dt.day & 0xff) == day) || (day == 255)) &&
        ((dow == 255) ||
        (dow == (dt.dayOfWeek & 0xff)) ||
        ((dow == 7) && ((dt.dayOfWeek & 0xff) == 0))))
    {
       return 1;
    }
    else
    {
       return 0;
    }
  }

  public byte checkDateRange(int startY, int startM, int startD, int startDow,
                             int endY, int endM, int endD, int endDow)
  {
    // Same key and end logic as checkNextDateRange, but for the service's current date.
    DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    int todayY = dt.year-1900;
    int todayM = dt.month & 0xff;
    int todayD = dt.day & 0xff;

    long start = 0;
    long end = 0;
    long today = 0;

    if(startY != 255)
    {
      start += (long)startY * 10000;
      today += (long)todayY * 10000;
    }
    if(startM != 255)
    {
      start += (long)startM * 100;
      today += (long)todayM * 100;
    }
    if(startD != 255)
    {
      start += (long)startD;
      today += (long)todayD;
    }

    if(today >= start)
    {
      if((todayY != endY) && (endY != 255))
      {
        if(todayY < endY)
        {
          return 1;
        }
      }
      else if((todayM != endM) && (endM != 255))
      {
        if(todayM < endM)
        {
          return 1;
        }
      }
      else if((todayD <= endD) || (endD == 255))
      {
        return 1;
      }
    }
    return 0;
  }

  public byte checkWeekNDay(int month, int weekOfMonth, int dow)
  {
    // Same month, week and weekday rules as checkNextWeekNDay, but for the service's current date.
    DateTimeServiceStd dt = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if((month == 255) ||
      (month == (dt.month & 0xff)) ||
      ((month == 13) && ((dt.month & 0xff) % 2 == 1)) ||
      ((month == 14) && ((dt.month & 0xff) % 2 == 0)))
    {
      boolean flagDay = false;

      switch(weekOfMonth)
      {
        case 1:
        {
          if(((dt.day & 0xff) >= 1) && ((dt.day & 0xff) <= 7))
          {
            flagDay = true;
          }
          break;
        }

        case 2:
        {
          if(((dt.day & 0xff) >= 8) && ((dt.day & 0xff) <= 14))
          {
            flagDay = true;
          }
          break;
        }

        case 3:
        {
          if(((dt.day & 0xff) >= 15) && ((dt.day & 0xff) <= 21))
          {
            flagDay = true;
          }
          break;
        }

        case 4:
        {
          if(((dt.day & 0xff) >= 22) && ((dt.day & 0xff) <= 28))
          {
            flagDay = true;
          }
          break;
        }

        case 5:
        {
          if(((dt.day & 0xff) >= 29) && ((dt.day & 0xff) <= 31))
          {
            flagDay = true;
          }
          break;
        }

        case 6:
        {
          if((dt.month & 0xff) == 2)
          {
            if(dt.year % 4 == 0)
            {
              if(((dt.day & 0xff) >= 23) && ((dt.day & 0xff) <= 29))
              {
                flagDay = true;
              }
            }
            else
            {
              if(((dt.day & 0xff) >= 22) && ((dt.day & 0xff) <= 28))
              {
                flagDay = true;
              }
            }
          }
          else
          {
            if(((dt.month & 0xff) == 4) || ((dt.month & 0xff) == 6) ||
               ((dt.month & 0xff) == 9) || ((dt.month & 0xff) == 11))
            {
              if(((dt.day & 0xff) >= 24) && ((dt.day & 0xff) <= 30))
              {
                flagDay = true;
              }
            }
            else
            {
              if(((dt.day & 0xff) >= 25) && ((dt.day & 0xff) <= 31))
              {
                flagDay = true;
              }
            }
          }
          break;
        }

        default:
        {
          if(weekOfMonth == 255)
          {
            flagDay = true;
          }
          break;
        }
      }

      if(flagDay)
      {
        if((dow == 255) ||
          (dow == (dt.dayOfWeek & 0xff)) ||
          ((dow == 7) && ((dt.dayOfWeek & 0xff) == 0)))
        {
          return 1;
        }
      }
    }
    return 0;
  }

  public byte regPoint()
  {
    // -1 marks an unassigned instance number; it fails without touching the registry.
    if (instanceNumber != -1)
    {
      // Platforms that are not V3 allow instance numbers 0 to 7 only; all platforms are bounded by
      // the 16-slot Calendar array.
      if ((BACnetService.isPlatformV3() == 0 && instanceNumber > 7) || instanceNumber >= Calendar.length)
      {
      	setFaultCause(KitConst.str61);
      	return 0;
      }

      // The old slot is freed first, so re-registering under the same number finds its own slot
      // empty and succeeds.
      unregPoint();
      if (Calendar[instanceNumber] == null)
      {
        Calendar[instanceNumber] = this;
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return 1;
      }
      else
      {
      	// Another object owns this number, so the point is faulted and marked for retry on the
      	// next status check.
      	setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return 0;
      }
    }
    else
    {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }
  }

  public void unregPoint()
  {
    // Only the slot recorded at registration is cleared, so a slot owned by another object is
    // never touched.
    if (lastInstanceNumber != -1)
    {
      Calendar[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }

  public byte isValidInstNumber()
  {
    if (instanceNumber >= 0)
    {
      // Returns 1 only when the registry slot for the current instance number holds this object.
      return (Calendar[instanceNumber] != this ? (byte)0 : (byte)1);
    }
    else
    {
      return 0;
    }
  }

  public void updateEvent(bacnetExcpDateTime e)
  {
    // The text starts with a prefix and the entry number (index plus one), then the date part for
    // the entry's kind.
    currentEvent.copyFromStr(KitConst.str62);
    currentEvent.concat(Sys_n.intStr(e.excpNum, Sys.context));
    currentEvent.concat(KitConst.str63);
    currentEvent.concat(KitConst.str64);

    switch(e.periodTag)
    {
      case 0:
      {
        // A field of 255 prints as the wildcard text str65, and single-digit day and month get
        // str57 in front.
        if(e.startD == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          if(e.startD < 10)
          {
             currentEvent.concat(KitConst.str57);
          }
          currentEvent.concat(Sys_n.intStr(e.startD, Sys.context));
        }
        currentEvent.concat(KitConst.str66);

        if(e.startM == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          if(e.startM < 10)
          {
             currentEvent.concat(KitConst.str57);
          }
          currentEvent.concat(Sys_n.intStr(e.startM, Sys.context));
        }
        currentEvent.concat(KitConst.str66);

        if(e.startY == 255)
        {
           currentEvent.concat(KitConst.str65);
        }
        else
        {
           currentEvent.concat(Sys_n.intStr((e.startY + 1900), Sys.context));
        }
        break;
      }

      case 1:
      {
        if(e.startD == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          if(e.startD < 10)
          {
            currentEvent.concat(KitConst.str57);
          }
          currentEvent.concat(Sys_n.intStr(e.startD, Sys.context));
        }
        currentEvent.concat(KitConst.str66);

        if(e.startM == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          if(e.startM < 10)
          {
            currentEvent.concat(KitConst.str57);
          }
          currentEvent.concat(Sys_n.intStr(e.startM, Sys.context));
        }
        currentEvent.concat(KitConst.str66);

        if(e.startY == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          currentEvent.concat(Sys_n.intStr((e.startY + 1900), Sys.context));
        }
        // Ranges print the start date, the separator str67, then the end date using the same field
        // rules.
        currentEvent.concat(KitConst.str67);

        if(e.endD == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          if(e.endD < 10)
          {
            currentEvent.concat(KitConst.str57);
          }
          currentEvent.concat(Sys_n.intStr(e.endD, Sys.context));
        }
        currentEvent.concat(KitConst.str66);

        if(e.endM == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          if(e.endM < 10)
          {
            currentEvent.concat(KitConst.str57);
          }
          currentEvent.concat(Sys_n.intStr(e.endM, Sys.context));
        }
        currentEvent.concat(KitConst.str66);

        if(e.endY == 255)
        {
          currentEvent.concat(KitConst.str65);
        }
        else
        {
          currentEvent.concat(Sys_n.intStr((e.endY + 1900), Sys.context));
        }
        break;
      }

      case 2:
      {
        if(e.startM == 255)
        {
          currentEvent.concat(KitConst.str68);
        }
        else if(e.startM >= 0 && e.startM < monthStr.length)
        {
          currentEvent.concat(monthStr[e.startM]);
          currentEvent.concat(KitConst.str69);
        }
        else
        {
          currentEvent.concat(Sys_n.intStr(e.startM, Sys.context));
          currentEvent.concat(KitConst.str69);
        }

        // Here startD is the week of month: 255 and 6 each have their own text, and other values
        // print as a number.
        if(e.startD == 255)
        {
          currentEvent.concat(KitConst.str70);
        }
        else if(e.startD == 6)
        {
          currentEvent.concat(KitConst.str71);
        }
        else
        {
          currentEvent.concat(KitConst.str72);
          currentEvent.concat(Sys_n.intStr(e.startD, Sys.context));
          currentEvent.concat(KitConst.str69);
        }

        if(e.startDow == 255)
        {
          currentEvent.concat(KitConst.str73);
        }
        else if(e.startDow >= 1 && e.startDow <= dowStr.length)
        {
          currentEvent.concat(dowStr[e.startDow - 1]);
        }
        else
        {
          currentEvent.concat(Sys_n.intStr(e.startDow, Sys.context));
        }
        break;
      }

      default:
      {
        break;
      }
    }

    // Only the change notice is sent here; currentEvent has already been rebuilt in full by the
    // code above.
    changed(KitConst.slotBACSvrCalendar_currentEvent);
  }

  public byte isValidMaxInstance(int instNum)
  {
    // Returns 0 once instanceNumber reaches the server's calendar count, e.g. count 4 admits
    // instances 0 to 3.
    return (instanceNumber >= BACServerNetwork.svrCount_cal) ? (byte)0 : (byte)1;
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrCalendar;
    // -1 means no instance number yet, which keeps isConfigOk and regPoint from accepting the
    // point.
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
    // Starts as 1, so a missing platform service in checkFirmware leaves the point allowed to run.
    firmwareMatched = 1;
    nextTemp._iInit();
    checkStateCounter = 0L;
    // Status is checked every 5 seconds and the point updated every second.
    checkStateTimeout = 5;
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

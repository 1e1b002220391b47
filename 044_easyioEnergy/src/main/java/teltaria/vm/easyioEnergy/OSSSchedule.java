/*
 * A schedule component that drives a boolean out slot from two time windows per weekday and two
 * per holiday, read against the clock of the date-time service. validateAll checks every schedule
 * text and writes Status. checkAll then clears all outputs and, only when validation passed, runs
 * ScheduleOutput and setOut. ScheduleOutput tests the current day's windows, writes that day's
 * flag and OutSource, and fills the next-event fields through setNextEventDateTime. execute
 * re-runs the check on each minute change, and changed re-runs it on configuration edits after a
 * startup delay; for future dates, holidays come from linked OSSHolidayCalendar components.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Link;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * The scratch fields startStr, endStr, slotBuf, tempTime, concatBuf and dt are shared by all
 * methods, and each helper call overwrites them, so read a result before calling the next helper.
 */
public class OSSSchedule extends Component
{

  public Buf Status = new Buf();
  public Buf OutSource = new Buf();
  /**
   * Final output, copied by setOut from the flag of the day being evaluated (a weekday, Holiday1
   * or Holiday2).
   */
  public byte out;
  public Buf nextScheduleSource = new Buf();
  public Buf nextSchedule = new Buf();
  /**
   * Seconds derived from DateTime nanoseconds for the next change of output; 0 when the current
   * state has no upcoming change.
   */
  public long nextScheduleSeconds;
  public byte nextScheduleValue;
  public byte Monday;
  public Buf MonSchedule1 = new Buf();
  public Buf MonSchedule2 = new Buf();
  public byte Tuesday;
  public Buf TuesSchedule1 = new Buf();
  public Buf TuesSchedule2 = new Buf();
  public byte Wednesday;
  public Buf WedSchedule1 = new Buf();
  public Buf WedSchedule2 = new Buf();
  public byte Thursday;
  public Buf ThurSchedule1 = new Buf();
  public Buf ThurSchedule2 = new Buf();
  public byte Friday;
  public Buf FriSchedule1 = new Buf();
  public Buf FriSchedule2 = new Buf();
  public byte Saturday;
  public Buf SatSchedule1 = new Buf();
  public Buf SatSchedule2 = new Buf();
  public byte Sunday;
  public Buf SunSchedule1 = new Buf();
  public Buf SunSchedule2 = new Buf();
  public byte Holiday1Enabled;
  public byte Holiday1;
  public byte eventOutput1;
  public Buf Hol1Schedule1 = new Buf();
  public Buf Hol1Schedule2 = new Buf();
  public byte Holiday2Enabled;
  public byte Holiday2;
  public byte eventOutput2;
  public Buf Hol2Schedule1 = new Buf();
  public Buf Hol2Schedule2 = new Buf();
  /**
   * Deadline in whole tick seconds; changed() ignores every slot change until the tick count
   * reaches it.
   */
  public int delayOnStart;
  public byte firststart;
  public Buf concatBuf = new Buf();
  /**
   * Indexed by month minus one in setScheduleDateStr, so a month value outside 1..12 would index
   * out of range.
   */
  public static StrRef [] month = {KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40, KitConst.str41, KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47};
  /**
   * Index 0 through 6 runs Monday to Sunday: callers map dayOfWeek 0 (Sunday, per setOut) to 6 and
   * any other n to n-1, so Wednesday (3) maps to index 2. Entries are prefixes for schedule slot
   * names.
   */
  public static StrRef [] daysInitial = {KitConst.str83, KitConst.str84, KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89};
  /**
   * Same order as daysInitial; each entry names a boolean day-flag slot that resetOutput clears
   * and ScheduleOutput sets.
   */
  public static StrRef [] daysStr = {KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96};
  public DateTimeServiceStd dtserv;
  /**
   * 1 when validateAll failed and 0 when it passed, because checkAll flips the 1/0 result with
   * XOR.
   */
  public byte error;
  public Buf slotBuf = new Buf();
  public static int ENDTIMESMALLER;
  public static int INVALID_INPUT;
  public static int OUTOFRANGE_START;
  public static int OUTOFRANGE_END;
  public static int DTSERV_MISSING;
  public static int NumOfSchedule;
  public static int NumOfDays;
  public StrRef startStr = StrRef.make(5);
  public StrRef endStr = StrRef.make(5);
  /**
   * Last evaluated clock as hour*100+minute, for example 14:05 gives 1405; execute re-evaluates
   * only when this value changes.
   */
  public int time;
  public int startH;
  public int startM;
  public int endH;
  public int endM;
  /**
   * Five-byte working value for setNextEventDateTime: either a four-digit hhmm candidate or one of
   * the marker strings KitConst.str71, str72 or str66.
   */
  public Buf tempTime = new Buf();
  public DateTime dt = new DateTime();
  /**
   * Ticks are divided by 10^9 to get seconds, so ticks at 12.4 s give 12 and a deadline of 17; for
   * about five seconds after start, changed() does nothing.
   */
  public void start()
  {
    getDate();
    firststart = 1;
    delayOnStart = (int)(Sys_n.ticks(Sys.context) / 1000000000) + 5;
  }
  public void changed(Slot slot)
  {
    super.changed(slot);
    // While the startup gate is open, every change arriving before the deadline is dropped. The
    // first change after it runs one full check and closes the gate, and processing then continues
    // below for that same slot.
    if ((firststart != 0))
    {
      if (((int)(Sys_n.ticks(Sys.context) / 1000000000) < delayOnStart))
      {
        return ;
      }
      firststart = 0;
      checkAll();
    }
    if ((slot.name == KitConst.str48) || (slot.name == KitConst.str49))
    {
      return ;
    }
    // For these four long slots, the Buf slot named by Util.subStr(name, 0, length-6) receives the
    // long value formatted as a date without time. No validation runs for them.
    if ((slot.name == KitConst.str50) || (slot.name == KitConst.str51) || (slot.name == KitConst.str52) || (slot.name == KitConst.str53))
    {
      setScheduleDateStr((Buf)Component_n.getBuf(this,Util.getSlot(Util.subStr(slot.name, 0, (Str_n.length(slot.name, Sys.context) - 6)), this.type), Sys.context), Component_n.getLong(this,slot, Sys.context), (byte)0);
      return ;
    }
    else if (((slot.type.name == KitConst.str10) && (slot.name != KitConst.str54) && (slot.name != KitConst.str55)) || (slot.name == KitConst.str56) || (slot.name == KitConst.str57) || (slot.name == KitConst.str58) || (slot.name == KitConst.str59))
    {
      checkAll();
    }
  }
  public void execute()
  {
    // getDate has already cleared outputs and written the missing-service status, so nothing more
    // is done this cycle.
    if (getDate() == 0)
      return ;
    // KitConst.str13 is exactly what setStatusError writes for a missing service. Once the service
    // is found again, this re-check replaces that status with the real validation result.
    if ((Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str13, Sys.context)) != 0)
    {
      checkAll();
    }
    if ((time != ((dtserv.hour & 0xff) * 100 + (dtserv.minute & 0xff))))
    {
      time = (dtserv.hour & 0xff) * 100 + (dtserv.minute & 0xff);
      checkAll();
    }
  }
  public void checkAll()
  {
    // resetOutput runs first in both branches, so flags from a previous day or from a now-invalid
    // schedule never remain set. ScheduleOutput must run before setOut, because setOut reads the
    // day field that ScheduleOutput writes through setBool.
    error = (byte)(validateAll() ^ 1);
    if ((error == 0) && (dtserv != null))
    {
      resetOutput();
      ScheduleOutput();
      setOut();
    }
    else
    {
      resetOutput();
    }
  }
  public void setSchedule(StrRef schedule)
  {
    // Splits at the first byte 45. Util.subStr is used with an inclusive end index: it keeps
    // characters 0..index-1 before the hyphen and index+1..length-1 after it. Each part is
    // truncated to the 5-byte capacity of startStr or endStr.
    int index = Str_n.index(schedule, (byte)45, Sys.context);
    Str_n.copyFromStr(startStr, Util.subStr(schedule, 0, (index - 1)), 5, Sys.context);
    Str_n.copyFromStr(endStr, Util.subStr(schedule, (index + 1), (Str_n.length(schedule, Sys.context) - 1)), 5, Sys.context);
    startH = Util.getHour(startStr);
    startM = Util.getMin(startStr);
    endH = Util.getHour(endStr);
    endM = Util.getMin(endStr);
  }
  /**
   * Returns 1 when the current hour:minute lies from the start to the end inclusive. An end of
   * 00:00 means the window runs to midnight. For 08:30-17:00, 08:45 and 17:00 give 1 and 17:01
   * gives 0; for 22:00-00:00, 23:10 gives 1 through the eH==0 and eM==0 branch. A current hour
   * before sH always gives 0.
   */
  public byte compareSchedule(int sH, int sM, int eH, int eM)
  {
    byte out = (byte)0;
    if ((sH == (dtserv.hour & 0xff)))
    {
      if (((dtserv.minute & 0xff) >= sM))
      {
        if (((dtserv.hour & 0xff) < eH))
        {
          out = (byte)1;
        }
        else if (((dtserv.hour & 0xff) == eH) && ((dtserv.minute & 0xff) <= eM))
        {
          out = (byte)1;
        }
        else if ((eH == 0) && (eM == 0))
        {
          out = (byte)1;
        }
      }
    }
    else if (((dtserv.hour & 0xff) > sH))
    {
      if (((dtserv.hour & 0xff) < eH))
      {
        out = (byte)1;
      }
      else if (((dtserv.hour & 0xff) == eH) && ((dtserv.minute & 0xff) <= eM))
      {
        out = (byte)1;
      }
      else if ((eH == 0) && (eM == 0))
      {
        out = (byte)1;
      }
    }
    return out;
  }
  public void ScheduleOutput()
  {
    int index = 0;
    // set when both holiday schedules are empty
    int emptySchedule = 0;
    int i = 0;
    int scheduleMaxIndex = 2;
    StrRef checkDay = KitConst.str2;
    StrRef out = KitConst.str2;
    StrRef scheduleSlotDay = KitConst.str2;
    Util.clearbuff(OutSource);
    OutSource.clear();
    if ((Holiday1Enabled != 0))
    {
      checkDay = KitConst.str60;
      scheduleSlotDay = KitConst.str61;
      Util.writebuff(OutSource, KitConst.str62);
      Util.writebuff(OutSource, scheduleSlotDay);
      // A slot counts as empty when it equals KitConst.str2, is null or has zero length, and the
      // flag is set only when both slots of that holiday are empty.
      if (((Str_n.equals(Buf_n.toStr(Hol1Schedule1, Sys.context), KitConst.str2, Sys.context) != 0) || (Buf_n.toStr(Hol1Schedule1, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol1Schedule1, Sys.context), Sys.context) == 0))
          && ((Str_n.equals(Buf_n.toStr(Hol1Schedule2, Sys.context), KitConst.str2, Sys.context) != 0) || (Buf_n.toStr(Hol1Schedule2, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol1Schedule2, Sys.context), Sys.context) == 0)))
      {
        emptySchedule = 1;
      }
    }
    else if ((Holiday2Enabled != 0))
    {
      checkDay = KitConst.str63;
      scheduleSlotDay = KitConst.str64;
      Util.writebuff(OutSource, KitConst.str62);
      Util.writebuff(OutSource, scheduleSlotDay);
      if (((Str_n.equals(Buf_n.toStr(Hol2Schedule1, Sys.context), KitConst.str2, Sys.context) != 0) || (Buf_n.toStr(Hol2Schedule1, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol2Schedule1, Sys.context), Sys.context) == 0))
          && ((Str_n.equals(Buf_n.toStr(Hol2Schedule2, Sys.context), KitConst.str2, Sys.context) != 0) || (Buf_n.toStr(Hol2Schedule2, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol2Schedule2, Sys.context), Sys.context) == 0)))
      {
        emptySchedule = 1;
      }
    }
    else
    {
      int wday = dtserv.dayOfWeek & 0xff;
      int dayIndex = 0;
      if ((wday == 0))
      {
        dayIndex = 6;
      }
      else
      {
        dayIndex = wday - 1;
      }
      checkDay = daysInitial[dayIndex];
      scheduleSlotDay = daysStr[dayIndex];
      Util.writebuff(OutSource, KitConst.str65);
      Util.writebuff(OutSource, scheduleSlotDay);
    }
    changed(KitConst.slotOSSSchedule_OutSource);
    // The two window results are OR-ed, so being inside either window yields 1. Empty slots are
    // skipped and contribute nothing.
    for (i = 0; (i < scheduleMaxIndex); i++)
    {
      setSlotBuf(checkDay, i);
      out = Buf_n.toStr((Buf)Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), this.type), Sys.context), Sys.context);
      if ((Str_n.equals(out, KitConst.str2, Sys.context) == 0) && (out != null) && (Str_n.length(out, Sys.context) != 0))
      {
        setSchedule(out);
        index |= (int)compareSchedule(startH, startM, endH, endM);
      }
    }
    // Reference comparison works here because scheduleSlotDay was assigned this very constant
    // above.
    if ((scheduleSlotDay == KitConst.str61))
    {
      // An empty holiday outputs eventOutput1 directly. Otherwise index^eventOutput1^1 keeps the
      // window result when eventOutput1 is 1 and inverts it when eventOutput1 is 0: inside a
      // window with eventOutput1 = 0 gives 1^0^1 = 0.
      index = (emptySchedule != 0 ? eventOutput1 : (index ^ eventOutput1 ^ 1));
    }
    if ((scheduleSlotDay == KitConst.str64))
    {
      index = (emptySchedule != 0 ? eventOutput2 : (index ^ eventOutput2 ^ 1));
    }
    Slot slot = null;
    slot = Util.getSlot(scheduleSlotDay, this.type);
    if ((slot != null))
    {
      // Writes the result into the evaluated day's flag slot; setOut later copies that flag to
      // out.
      setBool(slot, (byte)index);
    }
    setNextEventDateTime();
    // nextScheduleValue stores the inverse of the current result, since the next transition flips
    // the output.
    setNextValue((byte)index);
  }
  public void setOut()
  {
    if ((Holiday1Enabled != 0))
    {
      setBool(KitConst.slotOSSSchedule_out, Holiday1);
      return ;
    }
    if ((Holiday2Enabled != 0))
    {
      setBool(KitConst.slotOSSSchedule_out, Holiday2);
      return ;
    }
    // Without an active holiday, out mirrors the flag for today, using dayOfWeek numbering from 0
    // = Sunday to 6 = Saturday.
    switch(dtserv.dayOfWeek & 0xff)
    {
      case 0:
        setBool(KitConst.slotOSSSchedule_out, Sunday);
        break;
      case 1:
        setBool(KitConst.slotOSSSchedule_out, Monday);
        break;
      case 2:
        setBool(KitConst.slotOSSSchedule_out, Tuesday);
        break;
      case 3:
        setBool(KitConst.slotOSSSchedule_out, Wednesday);
        break;
      case 4:
        setBool(KitConst.slotOSSSchedule_out, Thursday);
        break;
      case 5:
        setBool(KitConst.slotOSSSchedule_out, Friday);
        break;
      case 6:
        setBool(KitConst.slotOSSSchedule_out, Saturday);
        break;
      default:
        setBool(KitConst.slotOSSSchedule_out, (byte)0);
    }
  }
  /**
   * Clears the seven day flags, both holiday flags, out and the next-event values. The Buf fields
   * get explicit changed notifications after their text is replaced.
   */
  public void resetOutput()
  {
    int i = 0;
    for (i = 0; (i < 7); i++)
    {
      setBool(Util.getSlot(daysStr[i], this.type), (byte)0);
    }
    setBool(KitConst.slotOSSSchedule_Holiday1, (byte)0);
    setBool(KitConst.slotOSSSchedule_Holiday2, (byte)0);
    setBool(KitConst.slotOSSSchedule_out, (byte)0);
    OutSource.copyFromStr(KitConst.str2);
    nextScheduleSource.copyFromStr(KitConst.str2);
    nextSchedule.copyFromStr(KitConst.str2);
    setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0);
    setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte)0);
    changed(KitConst.slotOSSSchedule_OutSource);
    changed(KitConst.slotOSSSchedule_nextScheduleSource);
    changed(KitConst.slotOSSSchedule_nextSchedule);
  }
  /**
   * Searches forward from the current minute for the time the output will next change. It starts
   * with today's schedule key and moves one day at a time, so addTime grows by 86400*10^9 ns per
   * step; two steps give 172800000000000. Days found to be holidays use the holiday's key. The
   * result goes into nextScheduleSeconds, nextSchedule and nextScheduleSource.
   */
  public void setNextEventDateTime()
  {
    StrRef checkDay = KitConst.str2;
    StrRef out = KitConst.str2;
    boolean notFound = true;
    boolean notFound2 = false;
    int index = 0;
    long addTime = 0;
    // number of days checked without any event
    int noEventDays = 0;
    int i = 0;
    int wday = 0;
    int maxScheduleIndex = 2;
    if ((Holiday1Enabled != 0))
    {
      checkDay = KitConst.str60;
    }
    else if ((Holiday2Enabled != 0))
    {
      checkDay = KitConst.str63;
    }
    else
    {
      wday = dtserv.dayOfWeek & 0xff;
      int dayIndex = 0;
      if ((wday == 0))
      {
        dayIndex = 6;
      }
      else
      {
        dayIndex = wday - 1;
      }
      checkDay = daysInitial[dayIndex];
    }
    index = (dtserv.hour & 0xff) * 100 + (dtserv.minute & 0xff);
    // Sys_n.intStr gives fewer than four digits for values under 1000, so KitConst.str34 is
    // written first to keep tempTime four characters wide.
    if ((index < 1000))
    {
      tempTime.copyFromStr(KitConst.str34);
      Util.writebuff(tempTime, Sys_n.intStr(index, Sys.context));
    }
    else
    {
      tempTime.copyFromStr(Sys_n.intStr(index, Sys.context));
    }
    wday = dtserv.dayOfWeek & 0xff;
    while (notFound)
    {
      notFound2 = true;
      for (i = 0; (i < maxScheduleIndex); i++)
      {
        setSlotBuf(checkDay, i);
        out = Buf_n.toStr((Buf)Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), this.type), Sys.context), Sys.context);
        if ((Str_n.equals(out, KitConst.str2, Sys.context) == 0) && (out != null) && (Str_n.length(out, Sys.context) != 0))
        {
          notFound2 &= false;
          // For a holiday with its event output at 0 the windows act inverted, so the gaps before
          // a window's start and after its end are offered as candidates. They are built with
          // concatStr and compared instead of the windows themselves.
          if (!((Str_n.equals(checkDay, KitConst.str60, Sys.context) != 0) && (eventOutput1 == 0)) && !((Str_n.equals(checkDay, KitConst.str63, Sys.context) != 0) && (eventOutput2 == 0)))
          {
            tempTime.copyFromStr(compareNextEventTime(index, out, Buf_n.toStr(tempTime, Sys.context)));
          }
          else
          {
            StrRef scheduleStr1 = Util.subStr(out, 0, 3);
            if ((Str_n.equals(scheduleStr1, KitConst.str66, Sys.context) == 0))
            {
              tempTime.copyFromStr(compareNextEventTime(index, concatStr(KitConst.str67, scheduleStr1), Buf_n.toStr(tempTime, Sys.context)));
            }
            scheduleStr1 = Util.subStr(out, 5, 8);
            if ((Str_n.equals(scheduleStr1, KitConst.str66, Sys.context) == 0) && (Str_n.equals(scheduleStr1, KitConst.str68, Sys.context) == 0))
            {
              tempTime.copyFromStr(compareNextEventTime(index, concatStr(scheduleStr1, KitConst.str69), Buf_n.toStr(tempTime, Sys.context)));
            }
          }
        }
        else
        {
          notFound2 &= true;
        }
      }
      // notFound2 stays true only when both slots of the day are empty; an enabled, empty holiday
      // with event output 1 then offers the fixed window KitConst.str70.
      if ((((Str_n.equals(checkDay, KitConst.str60, Sys.context) != 0) && (eventOutput1 != 0)) || ((Str_n.equals(checkDay, KitConst.str63, Sys.context) != 0) && (eventOutput2 != 0))) && notFound2)
      {
        tempTime.copyFromStr(compareNextEventTime(index, KitConst.str70, Buf_n.toStr(tempTime, Sys.context)));
      }
      if (Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str71, Sys.context) != 0)
      {
        noEventDays = noEventDays + 1;
      }
      // Seven days in a row ending with the str71 marker stop the search with no event, which
      // avoids looping forever on an all-empty week.
      if ((noEventDays == 7))
      {
        notFound = false;
        index = -1;
        tempTime.copyFromStr(KitConst.str71);
        break;
      }
      // KitConst.str72 means the current window runs to midnight. The search continues on the next
      // day with index -1, so any window start there is accepted only through the prev>=start path
      // of compareNextEventTime. The date comes from today's midnight plus addTime, so month and
      // year boundaries are handled by DateTime.
      if ((Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str72, Sys.context)) != 0)
      {
        notFound = true;
        tempTime.copyFromStr(KitConst.str66);
        addTime += (long)86400000000000L;
        index = -1;
        if ((wday == 6))
        {
          wday = 0;
        }
        else
        {
          wday = wday + 1;
        }
        dt.reset();
        dt.utcOffset = dtserv.utcOffset;
        dt.year = (short)dtserv.year;
        dt.month = (byte)(dtserv.month & 0xff);
        dt.day = (byte)(dtserv.day & 0xff);
        long dtNanos = dt.toNanos() + addTime;
        dt.fromNanos(dtNanos);
        checkDay = checkIsHoliday(dt);
        if ((checkDay == null))
        {
          int dayIndex = 0;
          if ((wday == 0))
          {
            dayIndex = 6;
          }
          else
          {
            dayIndex = wday - 1;
          }
          checkDay = daysInitial[dayIndex];
        }
        // Stops once the offset exceeds 30 days, bounding the search when windows chain across
        // midnight every day.
        if ((addTime / (long)86400000000000L > 30))
        {
          notFound = false;
        }
      }
      else if ((Str_n.equals(Buf_n.toStr(tempTime, Sys.context), Sys_n.intStr(index, Sys.context), Sys.context) == 0) && !((Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str71, Sys.context) != 0) && (index == -1)) && (Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) != index))
      {
        notFound = false;
      }
      else
      {
        notFound = true;
        tempTime.copyFromStr(KitConst.str71);
        addTime += (long)86400000000000L;
        index = -1;
        if ((wday == 6))
        {
          wday = 0;
        }
        else
        {
          wday = wday + 1;
        }
        dt.reset();
        dt.utcOffset = dtserv.utcOffset;
        dt.year = (short)dtserv.year;
        dt.month = (byte)(dtserv.month & 0xff);
        dt.day = (byte)(dtserv.day & 0xff);
        long dtNanos = dt.toNanos() + addTime;
        dt.fromNanos(dtNanos);
        checkDay = checkIsHoliday(dt);
        if ((checkDay == null))
        {
          int dayIndex = 0;
          if ((wday == 0))
          {
            dayIndex = 6;
          }
          else
          {
            dayIndex = wday - 1;
          }
          checkDay = daysInitial[dayIndex];
        }
      }
    }
    // A candidate still equal to the starting minute means no change was found; the next-event
    // fields are then cleared.
    boolean isPresent = Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) == index;
    if (isPresent)
    {
      nextSchedule.copyFromStr(KitConst.str2);
      setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0);
    }
    else
    {
      int h = 0;
      int n = 0;
      dt.reset();
      dt.utcOffset = dtserv.utcOffset;
      dt.year = (short)dtserv.year;
      dt.month = (byte)(dtserv.month & 0xff);
      dt.day = (byte)(dtserv.day & 0xff);
      // Hours and minutes are read from the first four bytes of tempTime as digits, so this path
      // relies on tempTime holding a four-digit hhmm here.
      h = Sys.fromDigit(tempTime.bytes[0] & 0xff) * 10 + Sys.fromDigit(tempTime.bytes[1] & 0xff);
      n = Sys.fromDigit(tempTime.bytes[2] & 0xff) * 10 + Sys.fromDigit(tempTime.bytes[3] & 0xff);
      dt.hour = (byte)h;
      dt.minute = (byte)n;
      long nextNanos = dt.toNanos() + addTime;
      setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, nextNanos / (long)1000000000);
      // Reads nextScheduleSeconds after setLong has stored the new value, formatting it as a date
      // with time.
      setScheduleDateStr(nextSchedule, nextScheduleSeconds, (byte)1);
      Util.clearbuff(nextScheduleSource);
      nextScheduleSource.clear();
      if ((Str_n.equals(checkDay, KitConst.str60, Sys.context) != 0))
      {
        Util.writebuff(nextScheduleSource, KitConst.str62);
        Util.writebuff(nextScheduleSource, KitConst.str61);
      }
      else if ((Str_n.equals(checkDay, KitConst.str63, Sys.context) != 0))
      {
        Util.writebuff(nextScheduleSource, KitConst.str62);
        Util.writebuff(nextScheduleSource, KitConst.str64);
      }
      else
      {
        Util.writebuff(nextScheduleSource, KitConst.str65);
        int dayIndex = 0;
        if ((wday == 0))
        {
          dayIndex = 6;
        }
        else
        {
          dayIndex = wday - 1;
        }
        Util.writebuff(nextScheduleSource, daysStr[dayIndex]);
      }
    }
    changed(KitConst.slotOSSSchedule_nextSchedule);
    changed(KitConst.slotOSSSchedule_nextScheduleSource);
  }
  /**
   * XOR with 1 inverts the 0/1 value, so passing 1 stores 0.
   */
  public void setNextValue(byte value)
  {
    setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte)(value ^ 1));
  }
  /**
   * Returns the updated candidate time given the current hhmm inN, a window whose start is at
   * characters 0-3 and end at 5-8, and the previous candidate. A candidate inside the window (or
   * one minute before its start) becomes the window end; a candidate equal to inN becomes the
   * window start; otherwise it is returned unchanged. At 0930 with slots 0800-1200 and 1200-1800,
   * the first gives 1200 and the second extends it to 1800.
   */
  public StrRef compareNextEventTime(int inN, StrRef timeinStr, StrRef timeOutStr)
  {
    int prevOutTime = 0;
    int timeSlotStartH = 0;
    int timeSlotEndH = 0;
    if ((Str_n.equals(timeOutStr, KitConst.str71, Sys.context) != 0))
    {
      prevOutTime = -1;
    }
    else
    {
      prevOutTime = Util.getNum4(timeOutStr);
    }
    timeSlotStartH = Util.getNum4(Util.subStr(timeinStr, 0, 3));
    timeSlotEndH = Util.getNum4(Util.subStr(timeinStr, 5, 8));
    if ((timeSlotEndH == 0))
    {
      // An end of 0000 means midnight, so it is compared as 2400 and reported as the
      // KitConst.str72 marker instead of a time.
      timeSlotEndH = 2400;
    }
    if ((((prevOutTime >= timeSlotStartH)) || ((timeSlotStartH - prevOutTime) == 1)) && (prevOutTime != -1))
    {
      if ((prevOutTime < timeSlotEndH))
      {
        if ((timeSlotEndH == 2400))
        {
          timeOutStr = KitConst.str72;
        }
        else
        {
          timeOutStr = Util.subStr(timeinStr, 5, 8);
        }
      }
    }
    else if ((prevOutTime == inN))
    {
      timeOutStr = Util.subStr(timeinStr, 0, 3);
    }
    return timeOutStr;
  }
  /**
   * Returns KitConst.str60 for a Holiday1 date, str63 for a Holiday2 date and null for an ordinary
   * day, with Holiday1 winning when both match.
   */
  public StrRef checkIsHoliday(DateTime dt)
  {
    StrRef isHoli = KitConst.str2;
    byte Holiday1Set = (byte)0;
    byte Holiday2Set = (byte)0;
    // Only links into the str56 and str57 inputs coming from OSSHolidayCalendar components count.
    // A Holiday1 day ends the loop; otherwise both are asked.
    for (Link lnk = this.linksTo; (lnk != null); lnk = lnk.nextTo)
    {
      Slot slot = this.type.slot(lnk.toSlot & 0xff);
      if ((Str_n.equals(slot.name, KitConst.str56, Sys.context)) != 0)
      {
        Component temp = Sys.app.lookup(lnk.fromComp & 0xffff);
        // Links from other component types are ignored and leave the flag unchanged.
        if ((temp.type != KitConst.typeOSSHolidayCalendar))
        {
        }
        else
        {
          OSSHolidayCalendar ocSrc = (OSSHolidayCalendar)temp;
          // & 1: a calendar without dates answers 2, which is no holiday.
          Holiday1Set = (byte)(ocSrc.isHoliday(ocSrc.DateFormat, dt) & 1);
          if (Holiday1Set != 0) break;
        }
      }
      else if ((Str_n.equals(slot.name, KitConst.str57, Sys.context)) != 0)
      {
        Component temp = Sys.app.lookup(lnk.fromComp & 0xffff);
        if ((temp.type != KitConst.typeOSSHolidayCalendar))
        {
        }
        else
        {
          OSSHolidayCalendar ocSrc = (OSSHolidayCalendar)temp;
          Holiday2Set = (byte)(ocSrc.isHoliday(ocSrc.DateFormat, dt) & 1);
        }
      }
    }
    if ((Holiday1Set != 0))
    {
      isHoli = KitConst.str60;
    }
    else if ((Holiday2Set != 0))
    {
      isHoli = KitConst.str63;
    }
    else
    {
      isHoli = null;
    }
    return isHoli;
  }
  /**
   * Replaces any earlier Status text with KitConst.str16 and notifies.
   */
  public void setStatusOk()
  {
    Util.clearbuff(Status);
    Status.clear();
    Status.copyFromStr(KitConst.str16);
    changed(KitConst.slotOSSSchedule_Status);
  }
  /**
   * Appends to Status rather than replacing it, so callers clear Status first. Codes 0 to 3 prefix
   * the offending slot name and a KitConst.str17 separator; code 4 writes KitConst.str13 alone;
   * any other code only sends the change notification.
   */
  public void setStatusError(StrRef propName, int errorType)
  {
    switch(errorType)
    {
      case 0:
        Util.writebuff(Status, propName);
        Util.writebuff(Status, KitConst.str17);
        Util.writebuff(Status, KitConst.str73);
        break;
      case 1:
        Util.writebuff(Status, propName);
        Util.writebuff(Status, KitConst.str17);
        Util.writebuff(Status, KitConst.str74);
        Util.writebuff(Status, KitConst.str75);
        Util.writebuff(Status, KitConst.str76);
        break;
      case 2:
        Util.writebuff(Status, propName);
        Util.writebuff(Status, KitConst.str17);
        Util.writebuff(Status, KitConst.str77);
        break;
      case 3:
        Util.writebuff(Status, propName);
        Util.writebuff(Status, KitConst.str17);
        Util.writebuff(Status, KitConst.str78);
        break;
      case 4:
        Util.writebuff(Status, KitConst.str13);
        break;
    }
    changed(KitConst.slotOSSSchedule_Status);
  }
  /**
   * Returns 1 when both times pass Util.checkTime and the end is after the start. An end of 0
   * (midnight) is allowed after any start, so 2200-0000 passes while 1700-0800 fails with code 0.
   */
  public byte checkScheduleRange(Slot wdaySlot, StrRef schedulestr)
  {
    byte checkStatus = (byte)1;
    int hyfenIndex = Str_n.index(schedulestr, (byte)45, Sys.context);
    Str_n.copyFromStr(startStr, Util.subStr(schedulestr, 0, (hyfenIndex - 1)), 5, Sys.context);
    Str_n.copyFromStr(endStr, Util.subStr(schedulestr, (hyfenIndex + 1), (Str_n.length(schedulestr, Sys.context) - 1)), 5, Sys.context);
    checkStatus = (byte)Util.checkTime(startStr);
    if ((checkStatus == 0))
    {
      setStatusError(wdaySlot.name, 2);
      return checkStatus;
    }
    checkStatus = (byte)Util.checkTime(endStr);
    if ((checkStatus == 0))
    {
      setStatusError(wdaySlot.name, 3);
      return checkStatus;
    }
    int startTime = 0;
    int endTime = 0;
    startTime = Util.getNum4(startStr);
    endTime = Util.getNum4(endStr);
    // Non-short-circuit & is used here, but both operands are plain comparisons, so the result
    // matches &&.
    if (((endTime != 0) & ((endTime <= startTime))))
    {
      setStatusError(wdaySlot.name, 0);
      return (byte)0;
    }
    return (byte)1;
  }
  /**
   * Visits the two slots of each of the nine keys (seven weekdays, then Holiday1, then Holiday2)
   * and stops at the first invalid one, leaving exactly one error in Status. Empty slots are
   * skipped, so an unconfigured schedule is valid.
   */
  public byte validateAll()
  {
    int i = 0;
    int j = 0;
    byte checkStatus = (byte)1;
    StrRef schedulestr = KitConst.str2;
    Util.clearbuff(Status);
    Status.clear();
    for (i = 0; (i < (7 + 2)); i++)
    {
      for (j = 0; (j < 2); j++)
      {
        if ((i < 7))
        {
          setSlotBuf(daysInitial[i], j);
        }
        else
        {
          if ((i == 7))
          {
            setSlotBuf(KitConst.str60, j);
          }
          else if ((i == (7 + 1)))
          {
            setSlotBuf(KitConst.str63, j);
          }
        }
        Slot wdaySlot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), this.type);
        schedulestr = Buf_n.toStr((Buf)Component_n.getBuf(this,wdaySlot, Sys.context), Sys.context);
        if ((Str_n.equals(schedulestr, KitConst.str2, Sys.context) == 0) && (schedulestr != null) && (Str_n.length(schedulestr, Sys.context) != 0))
        {
          checkStatus = (byte)Util.checkTimeFormat(schedulestr);
          if ((checkStatus == 0))
          {
            setStatusError(wdaySlot.name, 1);
            return (byte)0;
          }
          checkStatus = (byte)checkScheduleRange(wdaySlot, schedulestr);
          if ((checkStatus == 0))
          {
            return (byte)0;
          }
        }
      }
    }
    // Status stays empty only if no error was written, so reaching this point sets the OK text.
    if ((Status.size == 0))
    {
      setStatusOk();
    }
    return (byte)1;
  }
  public byte getDate()
  {
    // The service is looked up again on each call, so dtserv becomes null whenever the service is
    // gone, and every method reading dtserv depends on this call having succeeded first.
    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((dtserv == null))
    {
      resetOutput();
      Util.clearbuff(Status);
      Status.clear();
      setStatusError(KitConst.str2, 4);
      return (byte)0;
    }
    return (byte)1;
  }
  /**
   * Builds a schedule slot name in slotBuf from the prefix plus KitConst.str79 for time 0 or str80
   * for time 1; any other value leaves the bare prefix. The parameter time shadows the field of
   * the same name, and only the parameter is read here.
   */
  public void setSlotBuf(StrRef daysInitial, int time)
  {
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf, daysInitial);
    if ((time == 0))
    {
      Util.writebuff(slotBuf, KitConst.str79);
    }
    if ((time == 1))
    {
      Util.writebuff(slotBuf, KitConst.str80);
    }
  }
  /**
   * Builds the result in the shared 10-byte concatBuf, so a later call rewrites the text a caller
   * received earlier.
   */
  public StrRef concatStr(StrRef prefixStr, StrRef postFixStr)
  {
    Util.clearbuff(concatBuf);
    concatBuf.clear();
    Util.writebuff(concatBuf, prefixStr);
    Util.writebuff(concatBuf, postFixStr);
    return Buf_n.toStr(concatBuf, Sys.context);
  }
  /**
   * A value of 0 means there is no date, and the buffer then keeps its previous text. Otherwise it
   * writes day, month name and the year modulo 100, separated by KitConst.str35. When appendTime
   * is set, hours and minutes follow with a leading 0 below 10, so 7 becomes 07.
   */
  public void setScheduleDateStr(Buf buf, long sec, byte appendTime)
  {
    if ((sec == 0))
    {
      return ;
    }
    dt.utcOffset = dtserv.utcOffset;
    dt.fromNanos(sec * (long)1000000000);
    Util.clearbuff(buf);
    buf.clear();
    Util.writebuff(buf, Sys_n.intStr(dt.day & 0xff, Sys.context));
    Util.writebuff(buf, KitConst.str35);
    Util.writebuff(buf, month[(dt.month & 0xff) - 1]);
    Util.writebuff(buf, KitConst.str35);
    Util.writebuff(buf, Sys_n.intStr((dt.year & 0xffff) % 100, Sys.context));
    if ((appendTime != 0))
    {
      Util.writebuff(buf, KitConst.str81);
      if (((dt.hour & 0xff) < 10))
      {
        Util.writebuff(buf, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff(buf, Sys_n.intStr(dt.hour & 0xff, Sys.context));
      Util.writebuff(buf, KitConst.str82);
      if (((dt.minute & 0xff) < 10))
      {
        Util.writebuff(buf, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff(buf, Sys_n.intStr(dt.minute & 0xff, Sys.context));
    }
  }
  /**
   * Buffer capacities set here limit the stored text: 10 bytes for each schedule, 256 for Status,
   * 18 for nextSchedule and 5 for tempTime. firststart begins at 1, so changed() is gated from
   * construction onward.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeOSSSchedule;
    this.Status._iInit(256);
    this.Status.copyFromStr(KitConst.str16);
    this.OutSource._iInit(50);
    this.OutSource.copyFromStr(KitConst.str2);
    this.nextScheduleSource._iInit(50);
    this.nextScheduleSource.copyFromStr(KitConst.str2);
    this.nextSchedule._iInit(18);
    this.nextSchedule.copyFromStr(KitConst.str2);
    this.nextScheduleSeconds = (long)0;
    this.MonSchedule1._iInit(10);
    this.MonSchedule2._iInit(10);
    this.TuesSchedule1._iInit(10);
    this.TuesSchedule2._iInit(10);
    this.WedSchedule1._iInit(10);
    this.WedSchedule2._iInit(10);
    this.ThurSchedule1._iInit(10);
    this.ThurSchedule2._iInit(10);
    this.FriSchedule1._iInit(10);
    this.FriSchedule2._iInit(10);
    this.SatSchedule1._iInit(10);
    this.SatSchedule2._iInit(10);
    this.SunSchedule1._iInit(10);
    this.SunSchedule2._iInit(10);
    this.Hol1Schedule1._iInit(10);
    this.Hol1Schedule2._iInit(10);
    this.Hol2Schedule1._iInit(10);
    this.Hol2Schedule2._iInit(10);
    this.delayOnStart = 0;
    this.firststart = (byte)1;
    this.concatBuf._iInit(10);
    this.error = (byte)0;
    this.slotBuf._iInit(50);
    Str_n._iInit(this.startStr, 5, Sys.context);
    Str_n._iInit(this.endStr, 5, Sys.context);
    this.time = 0;
    this.tempTime._iInit(5);
    this.dt._iInit();
  }
}

/*
 * Runs a weekly on/off schedule with two optional holiday overrides. Each weekday and each holiday
 * has two interval text slots, and the output follows whether the service's current time falls
 * inside one of the active day's intervals. checkAll drives every evaluation: validateAll checks
 * all eighteen interval texts and writes Status, resetOutput clears the outputs, ScheduleOutput
 * computes the active day's value and source text, and setOut copies that day's value into out.
 * ScheduleOutput also searches forward for the next switching time and publishes it as seconds, a
 * date text and the value that follows. Time comes from the DateTimeServiceStd found by getDate;
 * when it is missing or validation fails, out takes fallBackOut.
 */
package teltaria.vm.easyioCommon;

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

public class OSSSchedule
  extends Component
{
  /**
   * Status text, 256 bytes per _iInit. It holds the text written by setStatusOk or the messages
   * appended by setStatusError, and execute and changed compare it against those texts to decide
   * what to do.
   */
  public Buf Status = new Buf();
  public Buf OutSource = new Buf();
  public byte out;
  public Buf nextScheduleSource = new Buf();
  public Buf nextSchedule = new Buf();
  /**
   * Absolute time of the next switch in whole seconds (DateTime nanos divided by 1,000,000,000),
   * or 0 when none was found; setScheduleDateStr turns it back into text.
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
  /**
   * Holiday enable inputs: any nonzero value other than 2 makes a holiday active. Holiday1 is
   * tested before Holiday2 everywhere, so it wins when both are active.
   */
  public byte Holiday1Enabled;
  public byte Holiday1;
  /**
   * eventOutput1 and eventOutput2 decide how a holiday's intervals are used in ScheduleOutput: 1
   * keeps the in-interval value, 0 inverts it, and when both holiday intervals are empty the value
   * is eventOutput itself.
   */
  public byte eventOutput1;
  public Buf Hol1Schedule1 = new Buf();
  public Buf Hol1Schedule2 = new Buf();
  public byte Holiday2Enabled;
  public byte Holiday2;
  public byte eventOutput2;
  public Buf Hol2Schedule1 = new Buf();
  public Buf Hol2Schedule2 = new Buf();
  /**
   * Value forced onto out when validation fails, when the date/time service is absent, or when
   * Status is not OK.
   */
  public byte fallBackOut;
  public static StrRef nullOnStr;
  /**
   * nullOn selects which computed value is replaced by 2 in ScheduleOutput and setNextValue: 1
   * replaces 0, 2 replaces 1, and any other value leaves it as is.
   */
  public int nullOn;
  /**
   * When nonzero, a day whose two interval texts are both empty gives 2 in ScheduleOutput, ahead
   * of any nullOn mapping.
   */
  public byte undefinedNull;
  /**
   * Start-up deadline in whole seconds of Sys_n.ticks, set by start() and checked by changed()
   * while firststart is nonzero.
   */
  public int delayOnStart;
  public byte firststart;
  public Buf concatBuf = new Buf();
  public static StrRef[] month = { KitConst.str34, KitConst.str35, KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40, KitConst.str41, KitConst.str42, KitConst.str43, KitConst.str44, KitConst.str45 };
  public static StrRef[] daysInitial = { KitConst.str82, KitConst.str83, KitConst.str84, KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88 };
  public static StrRef[] daysStr = { KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95 };
  public DateTimeServiceStd dtserv;
  public byte error;
  public Buf slotBuf = new Buf();
  public static int ENDTIMESMALLER;
  public static int INVALID_INPUT;
  public static int OUTOFRANGE_START;
  public static int OUTOFRANGE_END;
  public static int DTSERV_MISSING;
  public static int NumOfSchedule;
  public static int NumOfDays;
  /**
   * Scratch strings of 5 chars shared by setSchedule and checkScheduleRange; each call overwrites
   * them.
   */
  public StrRef startStr = StrRef.make(5);
  public StrRef endStr = StrRef.make(5);
  /**
   * Last hour*100+minute seen by execute, e.g. 14:35 is 1435; a different value triggers checkAll,
   * so it runs about once per minute.
   */
  public int time;
  public int startH;
  public int startM;
  public int endH;
  public int endM;
  /**
   * Candidate next switching time as text, read as four digit characters (hour from bytes 0-1,
   * minute from bytes 2-3), or one of the KitConst marker texts used by setNextEventDateTime.
   */
  public Buf tempTime = new Buf();
  /**
   * Scratch DateTime reused by setNextEventDateTime and setScheduleDateStr; each caller sets the
   * fields it needs before converting.
   */
  public DateTime dt = new DateTime();
  
  /**
   * Looks up the date/time service first so dtserv is set before any evaluation; checkAll itself
   * waits for the first changed() after the delay.
   */
  public void start()
  {
    getDate();
    firststart = 1;
    // Sys_n.ticks divided by 1,000,000,000 gives whole seconds, so with ticks at 120 s the
    // deadline is 125 and changed() skips its work until second 125.
    delayOnStart = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) + 5);
  }
  
  /**
   * After the start delay it runs checkAll once, then dispatches on the slot name. Some names
   * return at once, long slots get their value formatted into a matching text slot, several names
   * re-run checkAll, and one name re-applies fallBackOut when Status is not OK.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (firststart != 0)
    {
      // ignore changes until the start delay has passed
      if (((int)(Sys_n.ticks(Sys.context) / 1000000000L) < delayOnStart ? 1 : 0) != 0) {
        return;
      }
      // Cleared before checkAll because checkAll calls changed() itself through resetOutput and
      // ScheduleOutput; those nested calls then skip this block instead of re-running checkAll.
      firststart = 0;
      checkAll();
    }
    // These two names return here, but the firststart block above has already run for them.
    if (((slot.name != KitConst.str46 ? 0 : 1) != 0) || ((slot.name != KitConst.str47 ? 0 : 1) != 0))
    {
      return;
    }
    else if (((slot.name != KitConst.str48 ? 0 : 1) != 0) || ((slot.name != KitConst.str49 ? 0 : 1) != 0) || ((slot.name != KitConst.str50 ? 0 : 1) != 0) || ((slot.name != KitConst.str51 ? 0 : 1) != 0))
    {
      // the matching text slot has the same name without the last 6 characters
      StrRef tempStr = Util.subStr(slot.name, 0, Str_n.length(slot.name, Sys.context) - 6);
      // The changed slot's long value is formatted with masterFlag 0 (date only) into the text
      // slot found above; a value of 0 leaves that text unchanged.
      Slot temp = Util.getSlot(tempStr, super.type);
      Buf tempBuf = Component_n.getBuf(this, temp, Sys.context);
      long temp3 = Component_n.getLong(this, slot, Sys.context);
      setScheduleDateStr(tempBuf, temp3, (byte)0);
    }
    else if (((slot.type.name != KitConst.str5 ? 0 : 1) != 0) && ((slot.name != KitConst.str52 ? 0 : 1) == 0) && ((slot.name != KitConst.str53 ? 0 : 1) == 0))
    {
      // Any slot whose type name equals KitConst.str5, apart from the two excluded names,
      // re-validates and recomputes.
      checkAll();
    }
    else if (((slot.name != KitConst.str9 ? 0 : 1) != 0) || ((slot.name != KitConst.str8 ? 0 : 1) != 0) || ((slot.name != KitConst.str54 ? 0 : 1) != 0) || ((slot.name != KitConst.str55 ? 0 : 1) != 0) || ((slot.name != KitConst.str56 ? 0 : 1) != 0) || ((slot.name != KitConst.str57 ? 0 : 1) != 0))
    {
      checkAll();
    }
    else if ((slot.name != KitConst.str58 ? 0 : 1) != 0)
    {
      // out falls back to fallBackOut only while Status differs from KitConst.str14, the text
      // setStatusOk writes; with a valid configuration this branch changes nothing.
      StrRef StatusStr = null;
      StatusStr = Buf_n.toStr(Status, Sys.context);
      if (Str_n.equals(StatusStr, KitConst.str14, Sys.context) == 0)
      {
        Slot temp = KitConst.slotOSSSchedule_out;
        byte temp2 = this.fallBackOut;
        setBool(temp, temp2);
      }
    }
  }
  
  /**
   * Runs every cycle. getDate refreshes dtserv and returns early when it is missing. A Status
   * equal to KitConst.str10, which setStatusError writes for a missing service, triggers a
   * recompute so outputs come back once the service exists, and a change of minute triggers
   * another.
   */
  public void execute()
  {
    StrRef StatusT = KitConst.str10;
    if (getDate() == 0) {
      return;
    }
    if (Str_n.equals(Buf_n.toStr(Status, Sys.context), StatusT, Sys.context) != 0) {
      checkAll();
    }
    // Comparing hour*100+minute with the stored time, e.g. 0959 then 1000, fires checkAll once per
    // minute change.
    if ((this.time == (((DateTimeService)this.dtserv).hour & 0xFF) * 100 + (((DateTimeService)this.dtserv).minute & 0xFF) ? 0 : 1) != 0)
    {
      this.time = ((((DateTimeService)this.dtserv).hour & 0xFF) * 100 + (((DateTimeService)this.dtserv).minute & 0xFF));
      checkAll();
    }
  }
  
  /**
   * validateAll returns 0 on any bad interval text, which sets error to 1. In the normal branch
   * the order matters: resetOutput zeroes every day output first, so only the active day's slot is
   * set by ScheduleOutput, and setOut then copies that day's field into out.
   */
  public void checkAll()
  {
    this.error = ((byte)(validateAll() == 0 ? 1 : 0));
    // A missing service also takes this branch, because ScheduleOutput and setOut read dtserv
    // fields.
    if ((this.error != 0) || ((this.dtserv == null ? 0 : 1) == 0))
    {
      resetOutput();
      Slot temp = KitConst.slotOSSSchedule_out;
      byte temp2 = this.fallBackOut;
      setBool(temp, temp2);
    }
    else
    {
      resetOutput();
      
      ScheduleOutput();
      
      setOut();
    }
  }
  
  /**
   * Splits an interval text at its first '-' into startStr and endStr (each copied up to 5 chars)
   * and parses the hour and minute of both for compareSchedule. ScheduleOutput calls it only after
   * validateAll has succeeded in checkAll.
   */
  public void setSchedule(StrRef scheduleStr)
  {
    int index = Str_n.index(scheduleStr, '-', Sys.context);
    Str_n.copyFromStr(this.startStr, Util.subStr(scheduleStr, 0, index - 1), 5, Sys.context);
    Str_n.copyFromStr(this.endStr, Util.subStr(scheduleStr, index + 1, Str_n.length(scheduleStr, Sys.context) - 1), 5, Sys.context);
    
    this.startH = Util.getHour(this.startStr);
    this.startM = Util.getMin(this.startStr);
    this.endH = Util.getHour(this.endStr);
    this.endM = Util.getMin(this.endStr);
  }
  
  /**
   * Returns 1 when the service's current time lies in the interval, with start and end both
   * inclusive. For 08:30-17:00: at 08:15 the hour matches but the minute is below 30, giving 0; at
   * 12:00 it gives 1; at 17:00 it gives 1; at 17:01 it gives 0. An hour before startH always gives
   * 0.
   */
  public byte compareSchedule(int startH, int startM, int endH, int endM)
  {
    byte result = 0;
    if ((startH != (((DateTimeService)this.dtserv).hour & 0xFF) ? 0 : 1) != 0)
    {
      if (((((DateTimeService)this.dtserv).minute & 0xFF) < startM ? 0 : 1) == 0) {
        result = 0;
      } else if ((((DateTimeService)this.dtserv).hour & 0xFF) < endH) {
        result = 1;
      } else if (((((DateTimeService)this.dtserv).hour & 0xFF) == endH) && ((((DateTimeService)this.dtserv).minute & 0xFF) <= endM)) {
        result = 1;
      } else if ((endH == 0) && (endM == 0)) {
        // an end time of 00:00 means end of day
        result = 1;
      } else {
        result = 0;
      }
    }
    else if ((((DateTimeService)this.dtserv).hour & 0xFF) > startH)
    {
      if ((((DateTimeService)this.dtserv).hour & 0xFF) < endH) {
        result = 1;
      } else if (((((DateTimeService)this.dtserv).hour & 0xFF) == endH) && ((((DateTimeService)this.dtserv).minute & 0xFF) <= endM)) {
        result = 1;
      } else if ((endH == 0) && (endM == 0)) {
        result = 1;
      } else {
        result = 0;
      }
    }
    else {
      result = 0;
    }
    return result;
  }
  
  /**
   * Computes the value for the active day. It picks Holiday1, Holiday2 or the weekday as the
   * source and writes the source text into OutSource. It ORs the in-interval results of the day's
   * two interval texts, applies the holiday eventOutput, and updates the next-event slots. It maps
   * the result through undefinedNull and nullOn and writes it into the slot named by dayStr.
   */
  public void ScheduleOutput()
  {
    int tempNextValue = 0;
    int holidayFlag = 0;
    StrRef dayStrRef = null;
    StrRef dayStr = null;
    StrRef SlotStr = null;
    Util.clearbuff(this.OutSource);
    this.OutSource.clear();
    // Holiday1 is tested first, so when both holidays are active the Holiday2 intervals are not
    // used here.
    if (this.Holiday1Enabled != 0 ? (this.Holiday1Enabled == 2 ? 
      0 : 1) != 0 : false)
    {
      dayStrRef = KitConst.str59;
      dayStr = KitConst.str60;
      
      Util.writebuff(this.OutSource, KitConst.str61);
      Util.writebuff(this.OutSource, dayStr);
      // both holiday schedules are empty
      if ((Str_n.equals(Buf_n.toStr(this.Hol1Schedule1, Sys.context), KitConst.str12, Sys.context) != 0 || Buf_n.toStr(this.Hol1Schedule1, Sys.context) == null || Str_n.length(Buf_n.toStr(this.Hol1Schedule1, Sys.context), Sys.context) == 0)
        && (Str_n.equals(Buf_n.toStr(this.Hol1Schedule2, Sys.context), KitConst.str12, Sys.context) != 0 || Buf_n.toStr(this.Hol1Schedule2, Sys.context) == null || Str_n.length(Buf_n.toStr(this.Hol1Schedule2, Sys.context), Sys.context) == 0)) {
        holidayFlag = 1;
      }
    }
    else if (this.Holiday2Enabled != 0 ? (this.Holiday2Enabled == 2 ? 
      0 : 1) != 0 : false)
    {
      dayStrRef = KitConst.str62;
      
      dayStr = KitConst.str63;
      
      Util.writebuff(this.OutSource, KitConst.str61);
      Util.writebuff(this.OutSource, dayStr);
      if ((Str_n.equals(Buf_n.toStr(this.Hol2Schedule1, Sys.context), KitConst.str12, Sys.context) != 0 || Buf_n.toStr(this.Hol2Schedule1, Sys.context) == null || Str_n.length(Buf_n.toStr(this.Hol2Schedule1, Sys.context), Sys.context) == 0)
        && (Str_n.equals(Buf_n.toStr(this.Hol2Schedule2, Sys.context), KitConst.str12, Sys.context) != 0 || Buf_n.toStr(this.Hol2Schedule2, Sys.context) == null || Str_n.length(Buf_n.toStr(this.Hol2Schedule2, Sys.context), Sys.context) == 0)) {
        holidayFlag = 1;
      }
    }
    else
    {
      // dayOfWeek 0 is Sunday (see setOut) and goes to index 6, and 1..6 go to 0..5, so the arrays
      // start with Monday; e.g. 3 (Wednesday) gives index 2.
      int dayOfWeek = ((DateTimeService)this.dtserv).dayOfWeek & 0xFF;
      if ((dayOfWeek != 0 ? 0 : 1) != 0)
      {
        dayOfWeek = 6;
      }
      else
      {
        dayOfWeek--;
      }
      dayStrRef = daysInitial[dayOfWeek];
      dayStr = daysStr[dayOfWeek];
      
      Util.writebuff(this.OutSource, KitConst.str64);
      Util.writebuff(this.OutSource, dayStr);
    }
    Slot temp2 = KitConst.slotOSSSchedule_OutSource;
    // OutSource was written directly, so changed() is raised by hand for it.
    changed(temp2);
    
    // noSchedule stays 1 only when both interval texts are empty, null or equal to KitConst.str12;
    // one usable text clears it.
    int noSchedule = 1;
    for (int i = 0; (i < 2 ? 0 : 1) == 0; i++)
    {
      setSlotBuf(dayStrRef, i);
      SlotStr = null;
      // The slot is found by the name that setSlotBuf built from the day prefix and the schedule
      // index, and its buffer holds the interval text.
      Slot tempSlot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), super.type);
      Buf tempBuf = Component_n.getBuf(this, tempSlot, Sys.context);
      SlotStr = Buf_n.toStr(tempBuf, Sys.context);
      if (Str_n.equals(SlotStr, KitConst.str12, Sys.context) == 0 && SlotStr != null && Str_n.length(SlotStr, Sys.context) != 0)
      {
        setSchedule(SlotStr);
        // OR: the day is on when either interval contains the current time.
        tempNextValue |= compareSchedule(this.startH, this.startM, this.endH, this.endM);
        
        noSchedule &= 0;
      }
      else
      {
        tempNextValue |= 0;
        
        noSchedule &= 1;
      }
    }
    if ((dayStr != KitConst.str60 ? 0 : 1) != 0) {
      // With eventOutput1 at 1, the XOR with 1^1 leaves the value unchanged; with 0 it inverts it,
      // e.g. inside an interval 1^0^1 is 0. With holidayFlag set, the value is eventOutput1
      // itself.
      tempNextValue = holidayFlag != 0 ? (int)this.eventOutput1 : tempNextValue ^ this.eventOutput1 ^ 1;
    }
    if ((dayStr != KitConst.str63 ? 0 : 1) != 0) {
      tempNextValue = holidayFlag != 0 ? (int)this.eventOutput2 : tempNextValue ^ this.eventOutput2 ^ 1;
    }
    // The next-event search and setNextValue both use the raw 0/1 value, before the null mapping
    // below.
    setNextEventDateTime();
    setNextValue((byte)tempNextValue);
    int tempOutput = tempNextValue;
    // undefinedNull with no usable interval gives 2 regardless of nullOn; otherwise nullOn 1 turns
    // 0 into 2 and nullOn 2 turns 1 into 2, e.g. nullOn 2 with value 1 gives 2.
    if ((noSchedule != 0) && (this.undefinedNull != 0)) {
      tempOutput = 2;
    } else {
      switch (this.nullOn)
      {
      case 1: 
        if ((tempNextValue ^ 1) != 0) {
          tempOutput = 2;
        }
        break;
      case 2: 
        if (tempNextValue != 0) {
          tempOutput = 2;
        }
        break;
      default: 
        break;
      }
    }
    // The output slot is looked up by the day's text name; when no slot has that name, nothing is
    // written.
    Slot outSlot = Util.getSlot(dayStr, super.type);
    if ((outSlot == null ? 0 : 1) != 0)
    {
      if ((tempOutput != 2 ? 0 : 1) != 0) {
        setBool(outSlot, (byte)2);
      } else {
        setBool(outSlot, (byte)tempOutput);
      }
    }
  }
  
  /**
   * Copies into out the field of the active day, with the same precedence as ScheduleOutput:
   * Holiday1, then Holiday2, then the weekday. A dayOfWeek outside 0..6 gives 0.
   */
  public void setOut()
  {
    if ((this.Holiday1Enabled != 0 ? (this.Holiday1Enabled == 2 ? 
      0 : 1) != 0 : false))
    {
      setBool(KitConst.slotOSSSchedule_out, this.Holiday1);
    }
    else if ((this.Holiday2Enabled != 0 ? (this.Holiday2Enabled == 2 ? 
      0 : 1) != 0 : false))
    {
      setBool(KitConst.slotOSSSchedule_out, this.Holiday2);
    }
    else
    {
      // Here dayOfWeek is used directly, 0 meaning Sunday, unlike the index mapping in
      // ScheduleOutput.
      switch (((DateTimeService)this.dtserv).dayOfWeek & 0xFF)
      {
      case 0: 
        setBool(KitConst.slotOSSSchedule_out, this.Sunday);
        
        break;
      case 1: 
        setBool(KitConst.slotOSSSchedule_out, this.Monday);
        
        break;
      case 2: 
        setBool(KitConst.slotOSSSchedule_out, this.Tuesday);
        
        break;
      case 3: 
        setBool(KitConst.slotOSSSchedule_out, this.Wednesday);
        
        break;
      case 4: 
        setBool(KitConst.slotOSSSchedule_out, this.Thursday);
        
        break;
      case 5: 
        setBool(KitConst.slotOSSSchedule_out, this.Friday);
        
        break;
      case 6: 
        setBool(KitConst.slotOSSSchedule_out, this.Saturday);
        
        break;
      default: 
        setBool(KitConst.slotOSSSchedule_out, (byte)0);
      }
    }
  }
  
  /**
   * Zeroes the weekday slots, both holiday slots, out, nextScheduleValue and nextScheduleSeconds,
   * and sets the three text buffers to KitConst.str12. Bool and long slots go through setBool and
   * setLong, but the buffers are written directly, so changed() is called for each of them at the
   * end.
   */
  public void resetOutput()
  {
    // Weekday slots are found by the full day names in daysStr.
    for (int i = 0; (i < 7 ? 0 : 1) == 0; i++) {
      setBool(Util.getSlot(daysStr[i], super.type), (byte)0);
    }
    setBool(KitConst.slotOSSSchedule_Holiday1, (byte)0);
    setBool(KitConst.slotOSSSchedule_Holiday2, (byte)0);
    setBool(KitConst.slotOSSSchedule_out, (byte)0);
    this.OutSource.copyFromStr(KitConst.str12);
    this.nextScheduleSource.copyFromStr(KitConst.str12);
    this.nextSchedule.copyFromStr(KitConst.str12);
    setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0L);
    setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte)0);
    Slot temp2 = KitConst.slotOSSSchedule_OutSource;
    changed(temp2);
    temp2 = KitConst.slotOSSSchedule_nextScheduleSource;
    changed(temp2);
    temp2 = KitConst.slotOSSSchedule_nextSchedule;
    changed(temp2);
  }
  
  /**
   * Finds the next switching time from now. Each pass takes one day's two interval texts, chosen
   * by dayStrRef, and lets compareNextEventTime move the candidate in tempTime forward. When a day
   * gives nothing beyond now, or the candidate runs to end of day, the search moves to the next
   * date, using a holiday prefix from checkIsHoliday or else the weekday prefix. The result is
   * published in nextScheduleSeconds, nextSchedule and nextScheduleSource, or cleared.
   */
  public void setNextEventDateTime()
  {
    StrRef dayStrRef = null;
    // Today's prefix uses the same holiday precedence as ScheduleOutput; later days use
    // checkIsHoliday instead of the enable inputs.
    if (this.Holiday1Enabled != 0 ? (this.Holiday1Enabled == 2 ? 
      0 : 1) != 0 : false)
    {
      dayStrRef = KitConst.str59;
    }
    else if (this.Holiday2Enabled != 0 ? (this.Holiday2Enabled == 2 ? 
      0 : 1) != 0 : false)
    {
      dayStrRef = KitConst.str62;
    }
    else
    {
      int i = ((DateTimeService)this.dtserv).dayOfWeek & 0xFF;
      if ((i != 0 ? 0 : 1) != 0)
      {
        i = 6;
      }
      else
      {
        i--;
      }
      dayStrRef = daysInitial[i];
    }
    // Current time as hour*100+minute; it also serves as the "now" value for compareNextEventTime
    // and is set to -1 once the search leaves today.
    int tempTime = (((DateTimeService)this.dtserv).hour & 0xFF) * 100 + (((DateTimeService)this.dtserv).minute & 0xFF);
    // Below 1000 (before 10:00, e.g. 905 for 09:05), KitConst.str32 is written ahead of the
    // digits; the buffer is later read as four digit characters.
    if ((tempTime < 1000 ? 0 : 1) == 0)
    {
      this.tempTime.copyFromStr(KitConst.str32);
      Util.writebuff(this.tempTime, Sys_n.intStr(tempTime, Sys.context));
    }
    else
    {
      this.tempTime.copyFromStr(Sys_n.intStr(tempTime, Sys.context));
    }
    boolean stillSearching = true;
    long dayCounter = 0L;
    
    // Follows the weekday of the day being searched (0 Sunday, wrapping 6 to 0); it picks the
    // weekday prefix for non-holiday days and the name written to nextScheduleSource.
    int iterationLimitationDay = ((DateTimeService)this.dtserv).dayOfWeek & 0xFF;
    // Counts passes that ended on the KitConst.str70 marker; 7 of them end the search with no
    // result.
    int daysCounter = 0;
    // walk forward day by day (at most about a month) until the next switching time is found
    while (stillSearching)
    {
      StrRef SlotStr = null;
      int noSchedule = 1;
      for (int i = 0; (i < 2 ? 0 : 1) == 0; i++)
      {
        setSlotBuf(dayStrRef, i);
        SlotStr = null;
        Slot tempSlot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), super.type);
        Buf tempBuf = Component_n.getBuf(this, tempSlot, Sys.context);
        SlotStr = Buf_n.toStr(tempBuf, Sys.context);
        if (Str_n.equals(SlotStr, KitConst.str12, Sys.context) == 0 && SlotStr != null && Str_n.length(SlotStr, Sys.context) != 0)
        {
          noSchedule &= 0;
          // On a holiday day whose eventOutput is 0 the output is inverted, so the else branch
          // offers start and end as separate candidates built with concatStr; otherwise the whole
          // interval text is passed.
          if (!(Str_n.equals(dayStrRef, KitConst.str59, Sys.context) != 0 && (this.eventOutput1 ^ 1) != 0)
            && !(Str_n.equals(dayStrRef, KitConst.str62, Sys.context) != 0 && (this.eventOutput2 ^ 1) != 0))
          {
            this.tempTime.copyFromStr(compareNextEventTime(tempTime, SlotStr, Buf_n.toStr(this.tempTime, Sys.context)));
          }
          else
          {
            StrRef temp3 = Util.subStr(SlotStr, 0, 3);
            // Start texts equal to KitConst.str65 are not offered, and end texts equal to
            // KitConst.str65 or KitConst.str67 are not offered either.
            if (Str_n.equals(temp3, KitConst.str65, Sys.context) == 0) {
              this.tempTime.copyFromStr(compareNextEventTime(tempTime, concatStr(KitConst.str66, temp3), Buf_n.toStr(this.tempTime, Sys.context)));
            }
            temp3 = Util.subStr(SlotStr, 5, 8);
            if ((Str_n.equals(temp3, KitConst.str65, Sys.context) == 0) && (Str_n.equals(temp3, KitConst.str67, Sys.context) == 0)) {
              this.tempTime.copyFromStr(compareNextEventTime(tempTime, concatStr(temp3, KitConst.str68), Buf_n.toStr(this.tempTime, Sys.context)));
            }
          }
        }
        else
        {
          noSchedule &= 1;
        }
      }
      // A holiday with nonzero eventOutput and no interval texts still offers KitConst.str69 as a
      // candidate.
      if (((Str_n.equals(dayStrRef, KitConst.str59, Sys.context) != 0 && this.eventOutput1 != 0)
        || (Str_n.equals(dayStrRef, KitConst.str62, Sys.context) != 0 && this.eventOutput2 != 0)) && noSchedule != 0) {
        this.tempTime.copyFromStr(compareNextEventTime(tempTime, KitConst.str69, Buf_n.toStr(this.tempTime, Sys.context)));
      }
      if (Str_n.equals(Buf_n.toStr(this.tempTime, Sys.context), KitConst.str70, Sys.context) != 0) {
        daysCounter += 1;
      }
      // After 7 days without any candidate the search ends; tempTime -1 together with the marker
      // makes the final check below clear the outputs.
      if ((daysCounter != 7 ? 0 : 1) != 0)
      {
        stillSearching = false;
        tempTime = -1;
        this.tempTime.copyFromStr(KitConst.str70);
      }
      else if (Str_n.equals(Buf_n.toStr(this.tempTime, Sys.context), KitConst.str71, Sys.context) != 0)
      {
        // KitConst.str71 comes from compareNextEventTime when an interval runs to end of day (end
        // 0000 read as 2400). The search continues on the next date from KitConst.str65.
        stillSearching = true;
        this.tempTime.copyFromStr(KitConst.str65);
        // Each step adds one day in nanoseconds (86,400,000,000,000) to today's date fields, so
        // month and year ends roll over through toNanos and fromNanos.
        dayCounter += 86400000000000L;
        tempTime = -1;
        iterationLimitationDay = iterationLimitationDay == 6 ? 0 : iterationLimitationDay + 1;
        this.dt.reset();
        this.dt.utcOffset = ((DateTimeService)this.dtserv).utcOffset;
        this.dt.year = ((short)((DateTimeService)this.dtserv).year);
        this.dt.month = ((byte)(((DateTimeService)this.dtserv).month & 0xFF));
        this.dt.day = ((byte)(((DateTimeService)this.dtserv).day & 0xFF));
        long tempTime2 = this.dt.toNanos();
        tempTime2 += dayCounter;
        this.dt.fromNanos(tempTime2);
        // A holiday reported by a linked calendar for that date overrides the weekday prefix;
        // iterationLimitationDay 0 (Sunday) maps to index 6.
        dayStrRef = checkIsHoliday(this.dt);
        dayStrRef = (dayStrRef != null ? 0 : 1) != 0 ? daysInitial[(iterationLimitationDay == 0 ? 6 : iterationLimitationDay - 1)] : dayStrRef;
        // Stops once more than 30 days have been added.
        if ((dayCounter / 86400000000000L > 30 ? 1 : 0) != 0) {
          stillSearching = false;
        }
      }
      else if (!(Str_n.equals(Buf_n.toStr(this.tempTime, Sys.context), Sys_n.intStr(tempTime, Sys.context), Sys.context) == 0
        && !(Str_n.equals(Buf_n.toStr(this.tempTime, Sys.context), KitConst.str70, Sys.context) != 0 && tempTime == -1)
        && Util.getNum4(Buf_n.toStr(this.tempTime, Sys.context)) != tempTime))
      {
        // Reached when the candidate still equals now (as text or number), or is the marker while
        // now is -1, meaning this day gave nothing ahead of now; the next date is searched from
        // the KitConst.str70 marker.
        stillSearching = true;
        this.tempTime.copyFromStr(KitConst.str70);
        dayCounter += 86400000000000L;
        tempTime = -1;
        iterationLimitationDay = iterationLimitationDay == 6 ? 0 : iterationLimitationDay + 1;
        this.dt.reset();
        this.dt.utcOffset = ((DateTimeService)this.dtserv).utcOffset;
        this.dt.year = ((short)((DateTimeService)this.dtserv).year);
        this.dt.month = ((byte)(((DateTimeService)this.dtserv).month & 0xFF));
        this.dt.day = ((byte)(((DateTimeService)this.dtserv).day & 0xFF));
        long tempTime2 = this.dt.toNanos();
        tempTime2 += dayCounter;
        this.dt.fromNanos(tempTime2);
        dayStrRef = checkIsHoliday(this.dt);
        dayStrRef = (dayStrRef != null ? 0 : 1) != 0 ? daysInitial[(iterationLimitationDay == 0 ? 6 : iterationLimitationDay - 1)] : dayStrRef;
      }
      else
      {
        // The candidate differs from now, so it is the next switching time.
        stillSearching = false;
      }
    }
    // Publishes only a candidate that differs from now; the 7-day marker case goes to the else
    // branch.
    if ((Util.getNum4(Buf_n.toStr(this.tempTime, Sys.context)) != tempTime)
      && !(tempTime == -1 && Str_n.equals(Buf_n.toStr(this.tempTime, Sys.context), KitConst.str70, Sys.context) != 0))
    {
      this.dt.reset();
      this.dt.utcOffset = ((DateTimeService)this.dtserv).utcOffset;
      this.dt.year = ((short)((DateTimeService)this.dtserv).year);
      this.dt.month = ((byte)(((DateTimeService)this.dtserv).month & 0xFF));
      this.dt.day = ((byte)(((DateTimeService)this.dtserv).day & 0xFF));
      
      // The digits are read straight from the buffer bytes, e.g. 1730 gives hour 17 and minute 30;
      // adding dayCounter puts that time on the found date.
      int tempHour = Sys.fromDigit(this.tempTime.bytes[0] & 0xFF) * 10 + Sys.fromDigit(this.tempTime.bytes[1] & 0xFF);
      int tempMin = Sys.fromDigit(this.tempTime.bytes[2] & 0xFF) * 10 + Sys.fromDigit(this.tempTime.bytes[3] & 0xFF);
      this.dt.hour = ((byte)tempHour);
      this.dt.minute = ((byte)tempMin);
      long tempTime3 = this.dt.toNanos();
      tempTime3 += dayCounter;
      // Nanoseconds become whole seconds; setScheduleDateStr multiplies back by 1,000,000,000 and
      // treats 0 as no time.
      long tempTime4 = tempTime3 / 1000000000L;
      setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, tempTime4);
      // masterFlag 1 appends the time of day to the date text.
      setScheduleDateStr(this.nextSchedule, this.nextScheduleSeconds, (byte)1);
      Util.clearbuff(this.nextScheduleSource);
      this.nextScheduleSource.clear();
      if (Str_n.equals(dayStrRef, KitConst.str59, Sys.context) != 0)
      {
        Util.writebuff(this.nextScheduleSource, KitConst.str61);
        Util.writebuff(this.nextScheduleSource, KitConst.str60);
      }
      else if (Str_n.equals(dayStrRef, KitConst.str62, Sys.context) != 0)
      {
        Util.writebuff(this.nextScheduleSource, KitConst.str61);
        Util.writebuff(this.nextScheduleSource, KitConst.str63);
      }
      else
      {
        Util.writebuff(this.nextScheduleSource, KitConst.str64);
        // iterationLimitationDay follows the searched day, so this is the weekday name of the
        // found date, not necessarily today's.
        Util.writebuff(this.nextScheduleSource, daysStr[(iterationLimitationDay == 0 ? 6 : iterationLimitationDay - 1)]);
      }
    }
    else
    {
      // No next switch: the date text and seconds are cleared and the source text is left empty.
      this.nextSchedule.copyFromStr(KitConst.str12);
      setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0L);
      Util.clearbuff(this.nextScheduleSource);
      this.nextScheduleSource.clear();
    }
    Slot temp3 = KitConst.slotOSSSchedule_nextSchedule;
    changed(temp3);
    temp3 = KitConst.slotOSSSchedule_nextScheduleSource;
    changed(temp3);
  }
  
  /**
   * Publishes the value expected after the next switch as the inverse of the given value, then
   * maps it through nullOn like ScheduleOutput; e.g. current 1 gives 0, which nullOn 1 turns into
   * 2.
   */
  public void setNextValue(byte value)
  {
    value = (byte)(value ^ 1);
    byte tempOutput = value;
    switch (this.nullOn)
    {
    case 1: 
      if ((value ^ 1) != 0) {
        tempOutput = 2;
      }
      break;
    case 2: 
      if (value != 0) {
        tempOutput = 2;
      }
      break;
    default: 
      break;
    }
    setBool(KitConst.slotOSSSchedule_nextScheduleValue, tempOutput);
  }
  
  /**
   * Moves the candidate forward using one interval: start from Util.subStr(scheduleStr, 0, 3), end
   * from Util.subStr(scheduleStr, 5, 8), both read by getNum4, with end 0 read as 2400. With now
   * 0815 and interval 0830-1700 the result is the start text; with now 1200 it is the end text;
   * with now 1800 the candidate is kept.
   */
  public StrRef compareNextEventTime(int nowTime, StrRef scheduleStr, StrRef currNextEventTime)
  {
    // The KitConst.str70 marker counts as -1, which never passes the first test below, so with
    // nowTime -1 the interval start is taken.
    int currNextTime = Str_n.equals(currNextEventTime, KitConst.str70, Sys.context) != 0 ? -1 : Util.getNum4(currNextEventTime);
    int scheduleStartTime = Util.getNum4(Util.subStr(scheduleStr, 0, 3));
    int scheduleEndTime = Util.getNum4(Util.subStr(scheduleStr, 5, 8));
    if ((scheduleEndTime != 0 ? 0 : 1) != 0) {
      scheduleEndTime = 2400;
    }
    // A candidate inside the interval, or numerically one below its start, jumps to the end, e.g.
    // 1229 against 1230-1700 gives 1700, so back-to-back intervals join.
    if (((currNextTime >= scheduleStartTime) || (scheduleStartTime - currNextTime == 1)) && (currNextTime != -1)) {
      if ((currNextTime >= scheduleEndTime ? 0 : 1) != 0) {
        return (scheduleEndTime != 2400 ? 0 : 1) != 0 ? KitConst.str71 : Util.subStr(scheduleStr, 5, 8);
      }
      return currNextEventTime;
    }
    if ((currNextTime != nowTime ? 0 : 1) != 0) {
      return Util.subStr(scheduleStr, 0, 3);
    }
    return currNextEventTime;
  }
  
  /**
   * Asks the OSSHolidayCalendar components linked into this component's two holiday input slots
   * whether dt is a holiday. It returns the Holiday1 prefix for a first-slot answer that is
   * nonzero and not 2, else the Holiday2 prefix likewise, else null.
   */
  public StrRef checkIsHoliday(DateTime dt)
  {
    Link currLink = super.linksTo;
    byte tempOut1 = 0;
    byte tempOut2 = 0;
    for (; (currLink == null ? 0 : 1) != 0; 
         currLink = currLink.nextTo)
    {
      Slot temp = super.type.slot(currLink.toSlot & 0xFF);
      if (Str_n.equals(temp.name, KitConst.str54, Sys.context) != 0) {
        // Links from components of any other type are skipped.
        Component com = Sys.app.lookup(currLink.fromComp & 0xFFFF);
        if (
          (com.type != KitConst.typeOSSHolidayCalendar ? 0 : 1) != 0)
        {
          OSSHolidayCalendar thisCal = (OSSHolidayCalendar)com;
          tempOut1 = thisCal.isHoliday(thisCal.DateFormat, dt);
          // A Holiday1 day ends the walk, as it takes precedence; otherwise both calendars are asked.
          if ((tempOut1 != 0) && (tempOut1 != 2)) break;
        }
      } else if (Str_n.equals(temp.name, KitConst.str55, Sys.context) != 0) {
        Component com = Sys.app.lookup(currLink.fromComp & 0xFFFF);
        if (
          (com.type != KitConst.typeOSSHolidayCalendar ? 0 : 1) != 0)
        {
          OSSHolidayCalendar thisCal = (OSSHolidayCalendar)com;
          // With several calendars linked to this slot, the answer of the last one visited is
          // kept.
          tempOut2 = thisCal.isHoliday(thisCal.DateFormat, dt);
        }
      }
    }
    if ((tempOut1 != 0) && 
      (tempOut1 == 2 ? 0 : 1) != 0) {
      return KitConst.str59;
    }
    if ((tempOut2 != 0) && 
      (tempOut2 == 2 ? 0 : 1) != 0) {
      return KitConst.str62;
    }
    return null;
  }
  
  public void setStatusOk()
  {
    Util.clearbuff(this.Status);
    this.Status.clear();
    this.Status.copyFromStr(KitConst.str14);
    Slot temp = KitConst.slotOSSSchedule_Status;
    changed(temp);
  }
  
  /**
   * Appends a message to Status without clearing it, so callers clear it first, as validateAll and
   * getDate do. Types 0 to 3 are prefixed with the slot name: 0 means the end is not after the
   * start, 1 a failed format check, 2 an invalid start and 3 an invalid end. Type 4 writes
   * KitConst.str10 alone, which execute watches for.
   */
  public void setStatusError(StrRef correctName, int errorType)
  {
    switch (errorType)
    {
    case 0: 
      Util.writebuff(this.Status, correctName);
      Util.writebuff(this.Status, KitConst.str15);
      Util.writebuff(this.Status, KitConst.str72);
      
      break;
    case 1: 
      Util.writebuff(this.Status, correctName);
      Util.writebuff(this.Status, KitConst.str15);
      Util.writebuff(this.Status, KitConst.str73);
      
      Util.writebuff(this.Status, KitConst.str74);
      Util.writebuff(this.Status, KitConst.str75);
      
      break;
    case 2: 
      Util.writebuff(this.Status, correctName);
      Util.writebuff(this.Status, KitConst.str15);
      Util.writebuff(this.Status, KitConst.str76);
      
      break;
    case 3: 
      Util.writebuff(this.Status, correctName);
      Util.writebuff(this.Status, KitConst.str15);
      Util.writebuff(this.Status, KitConst.str77);
      
      break;
    case 4: 
      Util.writebuff(this.Status, KitConst.str10);
    }
    Slot temp = KitConst.slotOSSSchedule_Status;
    changed(temp);
  }
  
  /**
   * Splits at the first '-' like setSchedule, checks each half with Util.checkTime, then requires
   * end > start as four-digit numbers. E.g. 1700-0800 gives 800 <= 1700 and error type 0, while
   * 0800-0000 passes. Returns 0 after writing the Status message and 1 otherwise.
   */
  public byte checkScheduleRange(Slot tempSlot, StrRef schedule)
  {
    int index = 0;
    index = Str_n.index(schedule, '-', Sys.context);
    Str_n.copyFromStr(this.startStr, Util.subStr(schedule, 0, index - 1), 5, Sys.context);
    Str_n.copyFromStr(this.endStr, Util.subStr(schedule, index + 1, Str_n.length(schedule, Sys.context) - 1), 5, Sys.context);
    if (Util.checkTime(this.startStr) == 0) {
      setStatusError(tempSlot.name, 2);
      return 0;
    }
    if (Util.checkTime(this.endStr) == 0) {
      setStatusError(tempSlot.name, 3);
      return 0;
    }
    int startTime = Util.getNum4(this.startStr);
    int endTime = Util.getNum4(this.endStr);
    // an end time of 0 means end of day and is always after the start
    if ((endTime != 0) && (endTime <= startTime))
    {
      setStatusError(tempSlot.name, 0);
      
      return 0;
    }
    return 1;
  }
  
  /**
   * Checks all 18 interval texts: j 0..6 are the weekday prefixes, 7 the Holiday1 prefix and 8 the
   * Holiday2 prefix, each with schedule index 0 and 1. Empty texts and ones equal to
   * KitConst.str12 are skipped. The first bad text stops the walk, leaves its message in Status
   * and returns 0; when all pass, Status is set OK.
   */
  public byte validateAll()
  {
    Slot tempSlot = null;
    Buf tempBuf = null;
    StrRef SlotStr = null;
    // Cleared first, so a message from an earlier run does not remain once the configuration is
    // fixed.
    Util.clearbuff(this.Status);
    this.Status.clear();
    for (int j = 0; (j < 7 + 2 ? 0 : 1) == 0; j++) {
      for (int i = 0; (i < 2 ? 0 : 1) == 0; i++)
      {
        if ((j < 7 ? 0 : 1) == 0) {
          setSlotBuf(daysInitial[j], i);
        } else if ((j == 7 ? 0 : 1) == 0) {
          setSlotBuf(KitConst.str59, i);
        } else if ((j == 7 + 1 ? 0 : 1) == 0) {
          setSlotBuf(KitConst.str62, i);
        }
        SlotStr = null;
        tempSlot = Util.getSlot(Buf_n.toStr(this.slotBuf, Sys.context), super.type);
        tempBuf = Component_n.getBuf(this, tempSlot, Sys.context);
        SlotStr = Buf_n.toStr(tempBuf, Sys.context);
        if (Str_n.equals(SlotStr, KitConst.str12, Sys.context) == 0 && SlotStr != null && Str_n.length(SlotStr, Sys.context) != 0)
        {
          if (Util.checkTimeFormat(SlotStr) == 0)
          {
            setStatusError(tempSlot.name, 1);
            
            return 0;
          }
          if (checkScheduleRange(tempSlot, SlotStr) == 0) {
            return 0;
          }
        }
      }
    }
    if (((this.Status.size & 0xFFFF) != 0 ? 0 : 1) != 0) {
      setStatusOk();
    }
    return 1;
  }
  
  /**
   * Looks the service up again on every call, so dtserv follows the service appearing or
   * disappearing. When it is absent, the method clears outputs, writes the type-4 status, forces
   * out to fallBackOut and returns 0; callers must not read dtserv after that.
   */
  public byte getDate()
  {
    this.dtserv = ((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
    if ((this.dtserv == null ? 1 : 0) != 0)
    {
      resetOutput();
      
      Util.clearbuff(this.Status);
      this.Status.clear();
      setStatusError(KitConst.str12, 4);
      Slot temp = KitConst.slotOSSSchedule_out;
      byte temp2 = this.fallBackOut;
      setBool(temp, temp2);
      return 0;
    }
    return 1;
  }
  
  /**
   * Builds a slot name in slotBuf (50 bytes): the prefix plus KitConst.str78 for index 0 or
   * KitConst.str79 for index 1; any other index leaves only the prefix.
   */
  public void setSlotBuf(StrRef name, int index)
  {
    Util.clearbuff(this.slotBuf);
    this.slotBuf.clear();
    Util.writebuff(this.slotBuf, name);
    if ((index != 0 ? 0 : 1) != 0) {
      Util.writebuff(this.slotBuf, KitConst.str78);
    }
    if ((index != 1 ? 0 : 1) != 0) {
      Util.writebuff(this.slotBuf, KitConst.str79);
    }
  }
  
  /**
   * Joins two texts in concatBuf (10 bytes per _iInit) and returns its string; each call replaces
   * the previous content.
   */
  public StrRef concatStr(StrRef head, StrRef end)
  {
    Util.clearbuff(this.concatBuf);
    this.concatBuf.clear();
    Util.writebuff(this.concatBuf, head);
    Util.writebuff(this.concatBuf, end);
    return Buf_n.toStr(this.concatBuf, Sys.context);
  }
  
  /**
   * Formats dateTime seconds into dateStr as day, separator, month name, separator and the last
   * two year digits, e.g. month 3 uses month[2]. A nonzero masterFlag appends hour and minute,
   * each padded with a leading 0 below 10 (hour 7 becomes 0 then 7). A dateTime of 0 returns early
   * and leaves dateStr unchanged.
   */
  public void setScheduleDateStr(Buf dateStr, long dateTime, byte masterFlag)
  {
    if ((dateTime == 0L ? 1 : 0) != 0) {
      return;
    }
    // The offset comes from the service, so the fields fromNanos fills match the service's time.
    this.dt.utcOffset = ((DateTimeService)this.dtserv).utcOffset;
    this.dt.fromNanos(dateTime * 1000000000L);
    Util.clearbuff(dateStr);
    dateStr.clear();
    Util.writebuff(dateStr, Sys_n.intStr(this.dt.day & 0xFF, Sys.context));
    Util.writebuff(dateStr, KitConst.str33);
    Util.writebuff(dateStr, month[((this.dt.month & 0xFF) - 1)]);
    Util.writebuff(dateStr, KitConst.str33);
    Util.writebuff(dateStr, Sys_n.intStr((this.dt.year & 0xFFFF) % 100, Sys.context));
    if ((masterFlag != 0 ? 0 : 1) == 0)
    {
      Util.writebuff(dateStr, KitConst.str80);
      if (((this.dt.hour & 0xFF) >= 10 ? 0 : 1) != 0) {
        Util.writebuff(dateStr, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff(dateStr, Sys_n.intStr(this.dt.hour & 0xFF, Sys.context));
      Util.writebuff(dateStr, KitConst.str81);
      if (((this.dt.minute & 0xFF) >= 10 ? 0 : 1) != 0) {
        Util.writebuff(dateStr, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff(dateStr, Sys_n.intStr(this.dt.minute & 0xFF, Sys.context));
    }
  }
  
  /**
   * Sets the component type and every buffer's capacity: 256 for Status, 50 for the two source
   * texts and slotBuf, 18 for nextSchedule, 10 for each interval text and concatBuf, and 5 for
   * tempTime. firststart 1 makes the first changed() after start wait for the delay.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeOSSSchedule;
    this.Status._iInit(256);
    this.Status.copyFromStr(KitConst.str14);
    this.OutSource._iInit(50);
    this.OutSource.copyFromStr(KitConst.str12);
    this.nextScheduleSource._iInit(50);
    this.nextScheduleSource.copyFromStr(KitConst.str12);
    this.nextSchedule._iInit(18);
    this.nextSchedule.copyFromStr(KitConst.str12);
    this.nextScheduleSeconds = 0L;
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
    this.fallBackOut = 0;
    this.nullOn = 0;
    this.undefinedNull = 0;
    this.delayOnStart = 0;
    this.firststart = 1;
    this.concatBuf._iInit(10);
    this.error = 0;
    this.slotBuf._iInit(50);
    Str_n._iInit(this.startStr, 5, Sys.context);
    Str_n._iInit(this.endStr, 5, Sys.context);
    this.time = 0;
    this.tempTime._iInit(5);
    this.dt._iInit();
  }
}

/*
 * Decides each day whether today falls on one of sixteen date entries, drives the out slot from
 * that, and publishes which entry matched, where the current run of matching dates ends and where
 * the next one starts. Each entry is a slot named str71 plus 1..16 holding an 8-character single
 * date or a 17-character range whose halves sit at 0-7 and 9-16, and any two-digit field may be
 * the wildcard str74. start() arms a startup delay, then changed() and execute() call checkAll(),
 * which validates with validateAll() and matches with isHoliday(). Dates are handled as int
 * triples {two-digit year, month, day} where 0 means wildcard, and the scratch fields temp,
 * tempEnd, lastEnd, nextStart, dt and refdt are shared, so these methods must not overlap.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.easyioFTSchedule.Util;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Calendar extends Component {

  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////

  public Buf  Status;
  /**
   * Receives the slot name (str71 plus index) of the first entry that matched today, written by
   * isHoliday.
   */
  public Buf  OutSource;
  public byte out;
  /**
   * Text form of lastEnd after getCurrentScheduleEnd has extended it through consecutive matching
   * entries.
   */
  public Buf  currentScheduleEnd;
  /**
   * Text form of nextStart: the earliest entry start after the current run, or str18 when none is
   * found.
   */
  public Buf  nextScheduleStart;
  /**
   * Nonzero puts the day in characters 0-1 and the month in 3-4; zero swaps them. The two-digit
   * year is always at 6-7.
   */
  public byte DateFormat;
  public Buf  Date1;
  public Buf  Date2;
  public Buf  Date3;
  public Buf  Date4;
  public Buf  Date5;
  public Buf  Date6;
  public Buf  Date7;
  public Buf  Date8;
  public Buf  Date9;
  public Buf  Date10;
  public Buf  Date11;
  public Buf  Date12;
  public Buf  Date13;
  public Buf  Date14;
  public Buf  Date15;
  public Buf  Date16;
  public static StrRef nullOnStr;
  /**
   * Used only by checkAll when building out: 2 turns a match into value 2, and 1 turns a non-match
   * into value 2.
   */
  public int  nullOn;
  /**
   * Used only when every entry is empty: nonzero makes out 2, zero makes it 0.
   */
  public byte undefinedNull;
  /**
   * Tick count divided by 1,000,000,000 plus 5, set by start(); changed() ignores every slot
   * change until that count is reached.
   */
  public int  delayOnStart;
  /**
   * Nonzero until the first changed() after the startup delay, which then runs checkAll once and
   * clears it.
   */
  public byte firststart;
  
  public Buf setValbuf;
  /**
   * Month names indexed by month - 1, so month 3 uses str47; read by setScheduleDateStr.
   */
  public static StrRef [] month = {  KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49,
      KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54, KitConst.str55,
      KitConst.str56 }; 
  /**
   * Days per month for a non-leap year; callers add one for February when the two-digit year is
   * divisible by 4.
   */
  public static int [] maxday = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  public DateTimeServiceStd dtserv;
  public Buf slotBuf;
  /**
   * 1 when the last validateAll failed, 0 otherwise.
   */
  public byte error;
  public static int OUTOFRANGE_DAY;
  public static int OUTOFRANGE_MONTH;
  public static int OUTOFRANGE_YEAR;
  public static int INVALID_INPUT;
  public static int DTSERV_MISSING;
  public static int INVALID_INPUT_RANGE;
  public static int INVALID_DATE_RANGE;
  public static int INVALID_DATE_RANGE_WILDCARD;
  /**
   * Today as yymmdd from the last evaluation in execute, e.g. 15 March 2024 gives 240315, so a day
   * change triggers checkAll.
   */
  public int date;
  /**
   * Scratch holding the two halves of a range string, filled by dateRangeHoliday, checkDateRange
   * and checkDateRangeFormat before each use.
   */
  public StrRef startDate;
  public StrRef endDate;
  /**
   * Reused by isAfter, isBefore, isEqual and isNextDay, which overwrite both on every call.
   */
  public DateTime dt;
  public DateTime refdt;
  public Buf tempDate;
  /**
   * {yy, month, day} end of the current matching run; isHoliday seeds it with today.
   */
  public int[] lastEnd;
  /**
   * {yy, month, day} start of the next run, or all -1 when getNextSchedule finds none.
   */
  public int[] nextStart;
  /**
   * Scratch {yy, month, day} for the start of the entry being examined; tempEnd holds its end.
   */
  public int[] temp;
  public int[] tempEnd;

  //////////////////////////////////////////////////////////////////////////
  // Constructor
  //////////////////////////////////////////////////////////////////////////

  /**
   * Default constructor.
   */
  public Calendar()
  {
      // Objects are only allocated here; their capacities and defaults are set in _iInit.
      Status  					= new Buf();
      OutSource 			   = new Buf();
	   currentScheduleEnd = new Buf();
      nextScheduleStart  = new Buf();
      Date1  					= new Buf();
      Date2  					= new Buf();
      Date3  					= new Buf();
      Date4  					= new Buf();
      Date5  					= new Buf();
      Date6  					= new Buf();
      Date7  					= new Buf();
      Date8  					= new Buf();
      Date9  					= new Buf();
      Date10 					= new Buf();
      Date11 					= new Buf();
      Date12 					= new Buf();
      Date13 					= new Buf();
      Date14 					= new Buf();
      Date15 					= new Buf();
      Date16 					= new Buf();
      setValbuf      	   = new Buf();
      startDate      	   = StrRef.make(10);
      endDate        	   = StrRef.make(10);
      dt             	   = new DateTime();
      refdt          	   = new DateTime();
      tempDate 		  	   = new Buf();
      lastEnd        	   = new int[3];
      nextStart      	   = new int[3];
      temp           	   = new int[3];
      tempEnd        	   = new int[3];
      slotBuf   	 		   = new Buf();
  }
  
  /**
   * Looks up the date/time service, arms a five-unit startup delay measured in ticks / 10^9 and
   * marks nextStart as empty with -1s.
   */
  public void start() 
  {
  	int tickTime;
  	
    getDate();
    
    firststart  = 1;
    tickTime =  (int)((Sys_n.ticks(Sys.context) / 1000000000L));
    delayOnStart   = tickTime + 5;
    nextStart[0]   = -1;
    nextStart[1]   = -1;
    nextStart[2]   = -1;
  }
  
  /**
   * Re-evaluates the calendar when a relevant slot changes, but not before the startup delay has
   * passed.
   */
  public void changed(Slot p0)
  {
    super.changed(p0);
    StrRef slotStr = p0.name;
    StrRef slotTypeStr = p0.type.name;
    
    int tickTime;  
    
    // ignore changes until the start delay has passed, then evaluate once
    if (firststart != 0) 
    {
      tickTime = (int)((Sys_n.ticks(Sys.context) / 1000000000L));
      if (tickTime < delayOnStart)
        return;
      else 
      {
        firststart = (byte)0;    
        // This first evaluation runs even when the slot that changed is unrelated, then the filter
        // below may run checkAll a second time.
        checkAll();
      }
    }
    
    // Matches any slot of type str6 whose name starts with str71 (the prefix setSlotBuf gives the
    // sixteen entries), or the slots named str72, str10 and str9.
    if ((slotTypeStr == KitConst.str6)
    &&  (Str_n.startsWith(slotStr, KitConst.str71, Sys.context) != 0)
      
    ||  (slotStr == KitConst.str72)
    ||  (slotStr == KitConst.str10)
    ||  (slotStr == KitConst.str9))
    {
      checkAll();
    }
    
  }

  /**
   * Per-cycle check: refreshes the service reference, retries after a missing-service error and
   * re-evaluates once per new day.
   */
  public void execute()
  {
    // When the service is missing getDate has already written the error to Status and set out to
    // 0.
    if (getDate() == 0) 
      return;
    
    // str17 is the text setStatusError writes for a missing service (code 4), so once the service
    // reappears a fresh checkAll rewrites Status.
    if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str17, Sys.context) != 0) 
    {
      checkAll();
    }
    
    // Today packed as yymmdd; any difference from the stored value, including the first run with
    // date 0, stores it and re-evaluates.
    if (date != (((dtserv.year % 100) * 10000) 
        + ((dtserv.month & 0xff) * 100) + (dtserv.day & 0xff)))
     {
      date = ((dtserv.year % 100) * 10000) 
            + ((dtserv.month & 0xff) * 100) + (dtserv.day & 0xff);
            
      checkAll(); 
     }
    
  }
  
  /**
   * Validates every entry, matches today against them and maps the outcome onto out.
   */
  public void checkAll()
  {
    // validateAll returns 1 on success, so the XOR leaves error at 0 when valid and 1 when not.
    error = (byte)(validateAll() ^ 1);
    byte result;
  
    // With invalid entries or no service the match is skipped and result 0 is treated as "no
    // holiday".
    if ((error == 0) && (dtserv != null))
    result = isHoliday(DateFormat, null);  
    else result = 0;
    
    // result 2 means no entry has any content; 1 is a match; 0 is no match. Example: nullOn 1 and
    // no match gives out 2, while nullOn 0 gives out 0.
    if (result == (byte)2) 
    {
      if (undefinedNull != 0) 
         setBool(KitConst.slotCalendar_out, (byte)2);
      else 
         setBool(KitConst.slotCalendar_out, (byte)0);  
    }
    
    else if (result != 0)
    {
      if (nullOn == 2) 
        setBool(KitConst.slotCalendar_out, (byte)2);
      else 
        setBool(KitConst.slotCalendar_out, result);
    }
    else 
    {
      if (nullOn == 1)
        setBool(KitConst.slotCalendar_out, (byte)2);
      else 
        setBool(KitConst.slotCalendar_out, result);
    }
    
  }

  /**
   * Returns 1 when any entry matches today (or dtarg when given), 2 when every entry is empty,
   * otherwise 0; with dtarg null it also publishes OutSource and both schedule strings.
   */
  public byte isHoliday(byte dateformat, DateTime dtarg)
  {

    int year = ((dtserv.year * 10000) + ((dtserv.month & 0xff) * 100) + (dtserv.day & 0xff));                
    
    int j;
    byte result = 0;
    boolean dateexist = true; // to track if datefields are empty
    
    Util.clearbuff(tempDate);
    tempDate.clear();
    
    // Builds the entry index in the shared str73: for j below 10 a single ASCII digit (j + 48)
    // followed by 0, for 10..16 the digit 1 followed by the units digit.
    for (j = 1; j <= 16; j++) {
      StrRef str4 = KitConst.str73;
        if (j < 10) 
        {
          Str_n.set(str4, 0, (j + 48), Sys.context);
          Str_n.set(str4, 1, 0, Sys.context);
        }
        else 
        {
          Str_n.set(str4, 0, 49, Sys.context);
          Str_n.set(str4, 1, (j % 10 + 48), Sys.context);
        }
        
        setSlotBuf(str4);
        
        // Finds the slot named str71 plus the index in this component's type and reads its text.
        Slot s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type);
        Buf  b = Component_n.getBuf(this, s, Sys.context);
        StrRef str = Buf_n.toStr(b, Sys.context);
        
        // Entries equal to str18 are skipped before dateexist is touched, so they count as empty.
        if (Str_n.equals(str, KitConst.str18, Sys.context) != 0)
            continue;
        
        if (str != null && Str_n.length(str, Sys.context) != 0)
          dateexist = false;
        else 
            continue;
        // Only exact lengths 8 and 17 are matched; other lengths still count as content for
        // dateexist.
        if (Str_n.length(str, Sys.context) == 8)
        {
        
          // The result == 0 test makes only the first matching entry update lastEnd and OutSource;
          // the loop still visits all sixteen entries.
          if (dateHoliday(str, dateformat, dtarg) != 0
          && result == 0
          ) {
            result = 1;
            setVal(str, temp);
            // The matched single date is replaced by today's values, so the run end starts at
            // today, e.g. {24, 3, 15}.
            temp[0] = (dtserv.year % 100);
            temp[1] = (dtserv.month & 0xff);
            temp[2] = (dtserv.day & 0xff);
            setLastEnd(temp);
            
            OutSource.copyFromStr(Buf_n.toStr(slotBuf, Sys.context));
            changed(KitConst.slotCalendar_OutSource);
          }
          
        }
        
        else if (Str_n.length(str, Sys.context) == 17)
        {
          
          if (dateRangeHoliday(str, dateformat, dtarg) != 0
          && result == 0
          )
          {
            result = (byte)1;
            // As with single dates, the range end is overwritten with today so lastEnd starts from
            // today.
            setVal(Util.subStr(str, 0, 7), temp);
            setVal(Util.subStr(str, 9, 16), tempEnd);
            tempEnd[0] = (dtserv.year % 100);
            tempEnd[1] = (dtserv.month & 0xff);
            tempEnd[2] = (dtserv.day & 0xff);
            setLastEnd(tempEnd);
            
            OutSource.copyFromStr(Buf_n.toStr(slotBuf, Sys.context));
            changed(KitConst.slotCalendar_OutSource);
          }
         
        }
        
    }
    
    // On a match the run end is extended across consecutive entries first, and the next start is
    // then searched after that end.
    if (result != 0)
    {
      if (dtarg == null) 
      {
        getCurrentScheduleEnd(lastEnd);
        setScheduleDateStr(currentScheduleEnd, lastEnd);
        changed(KitConst.slotCalendar_currentScheduleEnd);
        
        getNextSchedule(lastEnd);
        setScheduleDateStr(nextScheduleStart, nextStart);
        changed(KitConst.slotCalendar_nextScheduleStart);
      }
      
      return (byte)1; 
    }
    
    // Without a match there is no current run, so currentScheduleEnd is emptied and the next start
    // is searched from today.
    if (dtarg == null) 
    {
        Util.clearbuff(currentScheduleEnd);
        currentScheduleEnd.clear();
        
        lastEnd[0] = (dtserv.year % 100);
        lastEnd[1] = (dtserv.month & 0xff);
        lastEnd[2] = (dtserv.day & 0xff);
        
        getNextSchedule(lastEnd);
        setScheduleDateStr(nextScheduleStart, nextStart);
        changed(KitConst.slotCalendar_nextScheduleStart);
    }
    
    if (dateexist) 
      return (byte)2;
    else 
      return (byte)0;
    
  }
 
  /**
   * Returns 1 when every non-wildcard field of the single date str1 equals the matching field of
   * dtarg, or of the service date when dtarg is null.
   */
  public byte dateHoliday(StrRef str1, byte dateformat, DateTime dtarg)
  {
    
    StrRef dateval;
    int tempstate1;
    int tempstate2 = 1;
    
    // Day and month positions depend on dateformat; a wildcard field leaves tempstate2 unchanged.
    dateval = (dateformat != 0) ? Util.subStr(str1, 0, 1) : Util.subStr(str1, 3, 4);
    if (Str_n.equals(dateval, KitConst.str74, Sys.context) == 0)
    {
      tempstate1 = Util.getNum2(dateval);
      if (dtarg != null) 
        tempstate2 = tempstate2 & ((dtarg.day & 0xff) == tempstate1 ? (byte)1 : (byte)0);
      else 
        tempstate2 = tempstate2 & ((dtserv.day & 0xff) == tempstate1 ? (byte)1 : (byte)0);
    }
    
    dateval = (dateformat != 0) ? Util.subStr(str1, 3, 4) : Util.subStr(str1, 0, 1);
    if (Str_n.equals(dateval, KitConst.str74, Sys.context) == 0)
    {
        tempstate1 = Util.getNum2(dateval);
        if (dtarg != null) 
          tempstate2 = tempstate2 & (((dtarg.month & 0xff) == tempstate1 ? (byte)1 : (byte)0));
        else 
          tempstate2 = tempstate2 & (((dtserv.month & 0xff) == tempstate1 ? (byte)1 : (byte)0));
    }
    
    dateval = Util.subStr(str1, 6, 7);
    if (Str_n.equals(dateval, KitConst.str74, Sys.context) == 0)
    {
        tempstate1 = Util.getNum2(dateval);
        if (dtarg != null) 
          tempstate2 = tempstate2 & (((dtarg.year & 0xffff) % 100 == tempstate1 ? (byte)1 : (byte)0));
        else tempstate2 = tempstate2 & ((dtserv.year % 100 == tempstate1 ? (byte)1 : (byte)0));
    }
    
    // Example with dateformat 1: day 25, month 12, wildcard year matches 25 December of any year,
    // because only day and month are ANDed in.
    return (byte)tempstate2;
  }
    
  /**
   * Returns 1 when today (or dtarg) lies within the range str1, comparing yymmdd integers built
   * from the same fields on both sides.
   */
  public byte dateRangeHoliday(StrRef str1, byte dateformat, DateTime dtarg)
  {
    
      int tempstate2 = 1;
      Str_n.copyFromStr(startDate, Util.subStr(str1, 0, 7), 10, Sys.context);
      Str_n.copyFromStr(endDate, Util.subStr(str1, 9, 16), 10, Sys.context);
     
      int startDate_n, endDate_n, currentDate_n;
      startDate_n = dateToInt(startDate, dateformat);
      endDate_n = dateToInt(endDate, dateformat);
      currentDate_n = 0;
      
      if (dtarg != null) 
        currentDate_n = (dtarg.day & 0xff);
      else 
        currentDate_n = dtserv.day & 0xff;
      
      if (dateformat != 0)
      {
        // The month is added only when the start half's month field is not a pair of character 42;
        // checkDateRangeFormat makes both halves agree on this.
        if (!((Str_n.get(str1, 3, Sys.context) == 42) && (Str_n.get(str1, 4, Sys.context) == 42)))
        {
          if (dtarg != null) 
            currentDate_n = currentDate_n + ((dtarg.month & 0xff) * 100);
          else 
            currentDate_n = currentDate_n + ((dtserv.month & 0xff) * 100);
        }
      }
      
      else
      {
        if (!((Str_n.get(str1, 0, Sys.context) == 42) && (Str_n.get(str1, 1, Sys.context) == 42)))
        {
          if (dtarg != null) 
            currentDate_n = currentDate_n + ((dtarg.month & 0xff) * 100);
          else 
            currentDate_n = currentDate_n + ((dtserv.month & 0xff) * 100);
        }
      }
      
      // Example: range day 1 month 3 to day 31 month 3 with wildcard year gives 301 and 331, and
      // 15 March gives 315, which lies inside.
      if (!((Str_n.get(str1, 6, Sys.context) == 42) && (Str_n.get(str1, 7, Sys.context) == 42)))
      {
        if (dtarg != null) 
          currentDate_n = currentDate_n + ((((dtarg.year & 0xffff) % 100) * 10000));
        else 
          currentDate_n = currentDate_n + (((dtserv.year % 100) * 10000));
      }
      
      return (byte) (tempstate2 & ((currentDate_n >= startDate_n) && (currentDate_n <= endDate_n) ? 1 : 0));
    
  }
  
  /**
   * Replaces Status with the OK text str16 and announces the change.
   */
  public void setStatusOk()
  {
    Util.clearbuff(Status);
    Status.clear();
    Status.copyFromStr(KitConst.str16);
    changed(KitConst.slotCalendar_Status);
  }
  
  /**
   * Appends a message to Status without clearing it, so callers clear Status first; messages begin
   * with the slot name and str33, except code 4, which writes only str17. Unknown codes write
   * nothing but still announce the change.
   */
  public void setStatusError(StrRef slot, int value)
  {
    
    switch (value)
    {
      case 0: // day out of range
      Util.writebuff(Status, slot);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str75);
      break;
      
      case 1: // month out of range
      Util.writebuff(Status, slot);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str76);
      break;
      
      case 2: // year out of range
      Util.writebuff(Status, slot);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str77);
      break;
      
      case 3: // invalid single date
      Util.writebuff(Status, slot);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str78);
      
      // The format hint appended depends on the component's DateFormat, not on any argument.
      if (DateFormat != 0) 
        Util.writebuff(Status, KitConst.str79);
      else 
        Util.writebuff(Status, KitConst.str80);
      
      Util.writebuff(Status, KitConst.str81);
      Util.writebuff(Status, KitConst.str82);
      break;
      
      case 4: // date/time service missing
      Util.writebuff(Status, KitConst.str17);
      break;
      
      case 5: // invalid date range input
      Util.writebuff(Status, slot);
      Util.writebuff(Status, KitConst.str33);
      Util.writebuff(Status, KitConst.str83);
      
      if (DateFormat != 0) 
        Util.writebuff(Status, KitConst.str84);
      else 
        Util.writebuff(Status, KitConst.str85);
      
      Util.writebuff(Status, KitConst.str81);
      Util.writebuff(Status, KitConst.str86);
      break;
    
      case 6: // range end before range start
        Util.writebuff(Status, slot);
        Util.writebuff(Status, KitConst.str33);
        Util.writebuff(Status, KitConst.str87);
      break;
      
      case 7: // wildcards not matching between range ends
        Util.writebuff(Status, slot);
        Util.writebuff(Status, KitConst.str33);
        Util.writebuff(Status, KitConst.str88);
        Util.writebuff(Status, KitConst.str89);
      break;
      
      default: break;
    }
  
    changed(KitConst.slotCalendar_Status);
  }
  
  /**
   * Checks the ranges of the non-wildcard fields of one date string, writes the matching error
   * code and returns 0 on the first failure. Example: day 29, month 2, year 23 fails with code 0;
   * year 24 passes.
   */
  public byte checkDate(Slot p0, StrRef date1, byte dateformat)
  {

    int selector, maxdays, year;
    StrRef str;
    
    year = -1;
    str = Util.subStr(date1, 6, 7);
    if (Str_n.equals(str, KitConst.str74, Sys.context) == 0)
    {
      year = Util.getNum2(str);
      if ((year < 0) || (year > 99))
      {
        setStatusError(p0.name, 2);
        return 0;
      }
      
    }
    
    selector = 0;
    str = (dateformat != 0) ? Util.subStr(date1, 3, 4) : Util.subStr(date1, 0, 1);
    if (Str_n.equals(str, KitConst.str74, Sys.context) == 0)
    {
    
      selector = Util.getNum2(str);
      if ((selector < 1) || (selector > 12))
      {
        setStatusError(p0.name, 1);
        return 0;
      }
    
    }
    
    str = (dateformat != 0) ? Util.subStr(date1, 0, 1) : Util.subStr(date1, 3, 4);
    if (Str_n.equals(str, KitConst.str74, Sys.context) == 0)
    {
        int day = Util.getNum2(str);
        maxdays = 0;
        
        // With the month a wildcard any day up to 31 is accepted.
        if ((selector < 1) || (selector > 12)) 
          maxdays = 31;
        else 
          maxdays = maxday[selector - 1];
        
        // Leap handling only applies when the year is known; year 0 counts as divisible by 4 here.
        if ((selector == 2) && ((year >= 0) && (year % 4 == 0)))
          maxdays++;
        
        if ((day < 1) || (day > maxdays))
        {
          setStatusError(p0.name, 0);
          return 0;
        }
    }

    return 1;
  }

  /**
   * Runs checkDate on both halves and rejects a range whose end integer from dateToInt is below
   * its start, with code 6.
   */
  public byte checkDateRange(Slot p0, StrRef str1, byte dateformat)
  {
    
      int startDate_n, endDate_n;
      
      Str_n.copyFromStr(startDate, Util.subStr(str1, 0, 7), 10, Sys.context);
      Str_n.copyFromStr(endDate, Util.subStr(str1, 9, 16), 10, Sys.context);
      
      if (checkDate(p0, startDate, dateformat) == 0) 
        return 0;
      
      if (checkDate(p0, endDate, dateformat) == 0) 
        return 0;
    
      startDate_n = dateToInt(startDate, dateformat);
      endDate_n = dateToInt(endDate, dateformat);
      
      if (endDate_n < startDate_n)
      {
        setStatusError(p0.name, 6);
        return 0;
      }
      
    return 1;
  }
  
  /**
   * Returns 1 when both halves pass Util.checkDateFormat and their wildcards line up, 2 when the
   * month or year is a wildcard in one half only, and 0 when a day is a wildcard or a half fails
   * the format check.
   */
  public byte checkDateRangeFormat(Slot p0, StrRef str1, byte dateformat)
  {
    
      Str_n.copyFromStr(startDate, Util.subStr(str1, 0, 7), 10, Sys.context);
      Str_n.copyFromStr(endDate, Util.subStr(str1, 9, 16), 10, Sys.context);
      
      if (Util.checkDateFormat(startDate, dateformat) == 0) 
          return 0;
      
      if (Util.checkDateFormat(endDate, dateformat) == 0) 
          return 0;
      
      if (dateformat != 0)
      {
        // Month positions for day-first format are 3-4 in the start half and 12-13 in the end
        // half.
        if (((Str_n.get(str1, 3, Sys.context) == 42) && (Str_n.get(str1, 4, Sys.context) == 42)) 
          ^ ((Str_n.get(str1, 12, Sys.context) == 42) && (Str_n.get(str1, 13, Sys.context) == 42)))
          return (byte) 2;
        
        // A wildcard day in either half is rejected, since dateToInt always parses the day.
        if (((Str_n.get(str1, 0, Sys.context) == 42) && (Str_n.get(str1, 1, Sys.context) == 42))
          || ((Str_n.get(str1, 9, Sys.context) == 42) && (Str_n.get(str1, 10, Sys.context) == 42)))
          return (byte) 0;
      }
      
      else
      {
        if (((Str_n.get(str1, 0, Sys.context) == 42) && (Str_n.get(str1, 1, Sys.context) == 42)) 
          ^ ((Str_n.get(str1, 9, Sys.context) == 42) && (Str_n.get(str1, 10, Sys.context) == 42))) 
          return (byte) 2;
        
        if (((Str_n.get(str1, 3, Sys.context) == 42) && (Str_n.get(str1, 4, Sys.context) == 42))
          || ((Str_n.get(str1, 12, Sys.context) == 42) && (Str_n.get(str1, 13, Sys.context) == 42))) 
          return (byte) 0;
        
      }
      
      // The year sits at 6-7 and 15-16 in both formats.
      if (((Str_n.get(str1, 6, Sys.context) == 42) && (Str_n.get(str1, 7, Sys.context) == 42)) 
        ^ ((Str_n.get(str1, 15, Sys.context) == 42) && (Str_n.get(str1, 16, Sys.context) == 42))) 
        return (byte) 2;
      
    return (byte) 1;
  }
  
  /**
   * Packs a date string as yymmdd with wildcard year or month counted as 0, e.g. day 15, month 3,
   * year 24 gives 240315. The day is parsed without a wildcard check, so callers must reject
   * wildcard days first.
   */
  public int dateToInt (StrRef str1, byte dateformat)
  {
    
      int startDate_n, year, month, day;
      
      year = 0;
      month = 0;
      day = 0;
      
      // The year wildcard is detected as two characters 42 here, while month uses the str74
      // comparison.
      if (!((Str_n.get(str1, 6, Sys.context) == 42) && (Str_n.get(str1, 7, Sys.context) == 42)))
         year = Util.getNum2(Util.subStr(str1, 6, 7));
      
      StrRef dateval = (dateformat != 0) ? Util.subStr(str1, 3, 4) : Util.subStr(str1, 0, 1);
      if (Str_n.equals(dateval, KitConst.str74, Sys.context) == 0)
        month = Util.getNum2(dateval);
      
      dateval = (dateformat != 0) ? Util.subStr(str1, 0, 1) : Util.subStr(str1, 3, 4);
      day = Util.getNum2(dateval);
      return startDate_n = (year * 10000) + (month * 100) + day;
      
  }
  
  /**
   * Validates one entry slot; empty text and str18 are accepted. Returns 0 after writing an error
   * to Status.
   */
  public byte validateOne(Slot p0)
  {
    StrRef str = Buf_n.toStr(Component_n.getBuf(this, p0, Sys.context), Sys.context);
    if (Str_n.equals(str, KitConst.str18, Sys.context) != 0) 
      return 1;
    
    // Up to 8 characters is treated as a single date and up to 17 as a range; anything longer
    // fails with code 5.
    if (str != null && Str_n.length(str, Sys.context) != 0) 
      if (Str_n.length(str, Sys.context) <= 8)
      {
        if (Util.checkDateFormat(str, DateFormat) == 0)
        {
          setStatusError((p0.name), 3);
          return 0;
        }
        
        if (checkDate(p0, str, DateFormat) == 0) 
          return 0;
        
      }
      
      else if (Str_n.length(str, Sys.context) <= 17)
      {
        
        byte result = checkDateRangeFormat(p0, str, DateFormat);
          
        if (result == 2) 
        {
          setStatusError((p0.name), 7);
          return 0;
        }
          
        else if (result == 0) 
        { 
          setStatusError((p0.name), 5);
          return 0;
        }
        
        if (checkDateRange(p0, str, DateFormat) == 0) 
          return 0;
          
      }
    
      else
      {
        setStatusError((p0.name), 5);
        return 0;
      }
    
    return 1;
  }
  
  /**
   * Clears Status, validates entries 1..16 in order and stops at the first failure, so Status then
   * holds only that entry's message; with no failure Status is set to OK.
   */
  public byte validateAll()
  {

    StrRef str = KitConst.str73;
    int j;
    Util.clearbuff(Status);
    Status.clear();
    for (j = 1; j <= 16; j++)
    {
      if (j < 10) 
      {
        Str_n.set(str, 0, (j + 48), Sys.context);
        Str_n.set(str, 1, 0, Sys.context);
      }
      
      else 
      {
        Str_n.set(str, 0, 49, Sys.context);
        Str_n.set(str, 1, (j % 10 + 48), Sys.context);
      }
      
      setSlotBuf(str);
      
      Slot s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type);
      
      if (validateOne(s) == 0) 
        return 0;
        
    }
    
    // Status is still empty only when no entry wrote an error.
    if (Status.size == 0) 
      setStatusOk();
    
    return 1;
  }

  /**
   * Looks up the standard date/time service on every call; when absent it writes error code 4,
   * forces out to 0 and returns 0.
   */
  public byte getDate()
  {
    
    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtserv == null)
    {
      Util.clearbuff(Status);
      Status.clear();
      setStatusError(KitConst.str18, 4);
      setBool(KitConst.slotCalendar_out, (byte)0);
      return 0;
    }
    
    return 1;
  }
  
  /**
   * Builds an entry slot name in slotBuf as str71 followed by the index text.
   */
  public void setSlotBuf(StrRef str1)
  {
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf, KitConst.str71);
    Util.writebuff(slotBuf, str1);
  }
  
  /**
   * Formats a {yy, month, day} triple: all zero (every day matches) gives str90, all -1 (nothing
   * found) gives str18. Example {24, 3, 5}: str25, "5", str42, month[2], str42, "2024". Other
   * values expect month 1..12.
   */
  public void setScheduleDateStr(Buf schedule, int [] temp)
  {
    Util.clearbuff(schedule);
    schedule.clear();
    
    if ((temp[0] == 0) && (temp[1] == 0) && (temp[2] == 0))
    {
      schedule.copyFromStr(KitConst.str90);
    }
    else if ((temp[0] == -1) && (temp[1] == -1) && (temp[2] == -1))
    {
      schedule.copyFromStr(KitConst.str18);
    }
  
    else
    {
      if (temp[2] < 10) 
        Util.writebuff(schedule, KitConst.str25);
      
      Util.writebuff(schedule, Sys_n.intStr(temp[2], Sys.context));
      Util.writebuff(schedule, KitConst.str42);
      Util.writebuff(schedule, month[temp[1] - 1]);
      Util.writebuff(schedule, KitConst.str42);
      Util.writebuff(schedule, Sys_n.intStr((temp[0] + 2000), Sys.context));
    }
    
      
  }

  /**
   * Copies currentEnd into lastEnd, filling wildcard year and month from the service date.
   */
  public void setLastEnd(int []currentEnd)
  {
  
    int maxday = 0;
    
    int currentYear = currentEnd[0];
    int currentMonth = currentEnd[1];
    int currentDays = currentEnd[2];
    
    if (currentYear == 0) 
     currentYear = (dtserv.year % 100);
      
    if (currentMonth == 0) 
     currentMonth = (dtserv.month & 0xff);
      
    // A wildcard day becomes the table length of the month, e.g. month 4 gives 30.
    if (currentDays == 0)
    {
      if ((currentMonth <= 0) || (currentMonth > 12)) 
        maxday = 31;
      
      else 
      {
        maxday = Calendar.maxday[currentMonth - 1];
        if ((currentMonth == 2) && ((currentYear >= 0) && (currentYear % 4 == 0)))
          maxday++;
      }
      
      currentDays = Calendar.maxday[currentMonth - 1];
    }
    
    lastEnd[0] = currentYear; 
    lastEnd[1] = currentMonth; 
    lastEnd[2] = currentDays;      
  }
  
  /**
   * Finds the earliest entry start strictly after currentStart and stores it in nextStart, or all
   * -1 when none exists. Wildcard fields are resolved relative to currentStart.
   */
  public void getNextSchedule(int []currentStart)
  {
  
    int j, k, l;
    StrRef str1, str4;
    Buf b;
    boolean nautoset = false;
    // nextStart equal to currentStart means nothing has been found yet.
    nextStart[0] = currentStart[0];                                    
    nextStart[1] = currentStart[1];                    
    nextStart[2] = currentStart[2]; 
    
    for (j = 1; j <= 16; j++)
    {
      
      str4 = KitConst.str73;
      if (j < 10) 
      {
        Str_n.set(str4, 0, (j + 48), Sys.context);
        Str_n.set(str4, 1, 0, Sys.context);
      }
      
      else 
      {
        Str_n.set(str4, 0, 49, Sys.context);
        Str_n.set(str4, 1, (j % 10 + 48), Sys.context);
      }
      
      k = l = 2;
      setSlotBuf(str4);
      Slot s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type);
      b = Component_n.getBuf(this, s, Sys.context);
      str1 = Buf_n.toStr(b, Sys.context);
      
      if (Str_n.equals(str1, KitConst.str18, Sys.context) != 0) 
        continue;
      
      if (str1 == null || Str_n.length(str1, Sys.context) == 0) 
        continue;
      
      if (Str_n.length(str1, Sys.context) == 8)
      {
          setVal(str1, temp);
          // A single date has no end, and -1 keeps the tempEnd[0] > currentStart[0] test below
          // false.
          tempEnd[0] = -1;
          tempEnd[1] = -1;
          tempEnd[2] = -1;
      }
      
      else if (Str_n.length(str1, Sys.context) == 17)
      {
          setVal(Util.subStr(str1, 0, 7), temp);
          setVal(Util.subStr(str1, 9, 16), tempEnd);        
      }
    
      // nautoset is true while no candidate has been taken, so the first candidate after
      // currentStart is accepted unconditionally.
      nautoset = ((nextStart[0] == currentStart[0])
      && (nextStart[1] == currentStart[1])
      && (nextStart[2] == currentStart[2]));
      
      long date1 = 0L, date2 = 0L;
    
      if (temp[0] != 0) 
      {
        date1 = date1 + ((long)(temp[0] * 10000)); 
        date2 = date2 + ((long)(nextStart[0] * 10000));
      }
          
      if (temp[1] != 0) 
      {
        date1 = date1 + ((long)(temp[1] * 100)); 
        date2 = date2 + ((long)(nextStart[1] * 100));
      }
          
      if (temp[2] != 0) 
      {
        date1 = date1 + (long)temp[2]; 
        date2 = date2 + (long)nextStart[2];
      }
      
      // A wildcard day resolves to the first of the month.
      if (temp[2] == 0) 
        temp[2] = 1;                                              
      
      // A day already reached in this month moves the wildcard month or year forward. Example:
      // currentStart {24, 3, 20} and an entry with day 15 and wildcard month and year give {24, 4,
      // 15}. From December the same entry gives {25, 1, 15}.
      if (temp[2] <= currentStart[2]) 
      {
        if ((temp[0] == 0) && (temp[1] == 0))
        {
          temp[0] = currentStart[0];
          temp[1] = currentStart[1] + 1;
          
          if (temp[1] > 12)
          {
            temp[0]++;
            temp[1] = temp[1] - 12;
          }
        }
        
        else if (temp[0] == 0)
        {
          // Year wildcard with a fixed month: when that month follows the current one the current
          // year is used.
          if (temp[1] - currentStart[1] == 1)
            temp[0] = currentStart[0];
        }
        
        else if (temp[1] == 0)
        {
          // Month wildcard with a fixed year: a later year starts in January; a range ending in a
          // later year or the same year before December moves to the next month.
          if (temp[0] > currentStart[0]) 
            temp[1] = 1;
          
          else if (tempEnd[0] > currentStart[0])
          {
            temp[1] = currentStart[1] + 1;
            
            if (temp[1] > 12)
            {
              temp[1] = temp[1] - 12;
              temp[0] = currentStart[0] + 1;
            }
            
          }
          
          else if ((temp[0] == currentStart[0]) && 
                  (currentStart[1] < 12))
            temp[1] = currentStart[1] + 1;
        }
      }
      
      // Remaining wildcards take the current year and month. Example with currentStart {24, 3,
      // 20}: day 5, month 4, wildcard year resolves to {24, 4, 5}.
      if (temp[0] == 0) 
        temp[0] = currentStart[0];
      
      if (temp[1] == 0) 
        temp[1] = currentStart[1];

      // Later candidates replace nextStart only if they lie after currentStart and before the best
      // so far, so the earliest one wins.
      if (nautoset)
      {
        
        if (isAfter(temp, currentStart) != 0)
        {
          nextStart[0] = temp[0];
          nextStart[1] = temp[1];
          nextStart[2] = temp[2];
        }
        
      }

      else if (isAfter(temp, currentStart) != 0 && isBefore(temp, nextStart) != 0) 
      {
          nextStart[0] = temp[0];
          nextStart[1] = temp[1];
          nextStart[2] = temp[2];
      }
      
    }
    
    // No entry produced a later date, so the -1 marker is set for setScheduleDateStr.
    if (nextStart[0] == currentStart[0] && nextStart[1] == currentStart[1] && 
                nextStart[2] == currentStart[2]) 
    {
      nextStart[0] = -1;
      nextStart[1] = -1;
      nextStart[2] = -1;
    }
    
  }
  
  /**
   * Repeats getScheEnd until one pass over the entries moves start no further, so chains of
   * entries extend the run end step by step.
   */
  public void getCurrentScheduleEnd(int []start)
  {
      
    byte scheduleend;
    
    // keep extending the end date while consecutive entries continue it
    scheduleend = getScheEnd(Buf_n.toStr(tempDate, Sys.context), start);
    
    while (scheduleend != 0)
      scheduleend = getScheEnd(Buf_n.toStr(tempDate, Sys.context), start);
      
  }
  
  /**
   * One pass over all entries that moves currentDate forward when a single date is the day after
   * it or a range covers it; returns 1 when any such move happened. Returns 0 at once, with
   * currentDate set to all zero, when an entry matches every day.
   */
  public byte getScheEnd(StrRef currentScheduleEnd, int []currentDate)
  {

    byte updated = 0;
    int j, k, l;
    StrRef str1, str4;
    Buf b;
    
    for (j = 1; j <= 16; j++)
    {
      str4 = KitConst.str73;
      if (j < 10) 
      {
        Str_n.set(str4, 0, (j + 48), Sys.context);
        Str_n.set(str4, 1, 0, Sys.context);
      }
      
      else 
      {
        Str_n.set(str4, 0, 49, Sys.context);
        Str_n.set(str4, 1, (j % 10 + 48), Sys.context);
      }
      
      k = l = 2;
      setSlotBuf(str4);
      Slot s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type);
      b = Component_n.getBuf(this, s, Sys.context);
      str1 = Buf_n.toStr(b, Sys.context);
      
      if (Str_n.equals(str1, KitConst.str18, Sys.context) != 0) 
        continue;
      
      if (str1 == null || Str_n.length(str1, Sys.context) == 0) 
        continue;
      
      if (Str_n.length(str1, Sys.context) == 8)
      {
        
          setVal(str1, temp);

          if (temp[2] == 0)
          {
            // The entry matches every day, so the end becomes {0, 0, 0}, which setScheduleDateStr
            // shows as str90. The pass ends here and reports no change.
            if ((temp[0] == 0) && (temp[1] == 0)) 
            {
              currentDate[0] = 0;
              currentDate[1] = 0;
              currentDate[2] = 0;
              return 0;
            }
            
            else if (temp[0] == 0)
            {
              // Year wildcard with a fixed month: in that month the end jumps to the month's last
              // day; from the last day of the previous month it moves into that month. These moves
              // do not set updated.
              if (temp[1] == currentDate[1]) 
              {
                currentDate[2] = getMaxDayofMonth(currentDate);
              }
              
              else if ((temp[1] - currentDate[1] == 1) && 
                        (currentDate[2] == getMaxDayofMonth(currentDate)))
              {
                currentDate[1]++;
                currentDate[2] = getMaxDayofMonth(currentDate);
              }
              
              else
              {
                // Copying today's year and day keeps the entry from being the next day, so it
                // cannot extend the run.
                temp[0] = currentDate[0];
                temp[2] = currentDate[2];
              }
                
            }
            
            else if (temp[1] == 0)
            {
              // Month wildcard with a fixed year: the whole year matches, so the end becomes 31
              // December, or that of the next year when already at 31 December.
              if (temp[0] == currentDate[0]) 
              {
                currentDate[1] = 12;
                currentDate[2] = 31;
              }
              
              else if ((temp[0] - currentDate[0] == 1) && 
                currentDate[1] == 12 && currentDate[2] == 31)  
              {
                currentDate[0]++;
                currentDate[1] = 12;
                currentDate[2] = 31;
              }
              
              else
              {
                temp[0] = currentDate[0];
                temp[2] = currentDate[2];
              }
                
            }
            
            else
            {
              // Fixed month and year with wildcard day: within that month the end jumps to the
              // month's last day; otherwise the entry is tested as the day 1 that follows a month
              // end, or as the day after currentDate.
              if (temp[1] == currentDate[1] && temp[0] == currentDate[0]) 
                currentDate[2] = getMaxDayofMonth(currentDate);
              
              else if (currentDate[2] == getMaxDayofMonth(currentDate)) 
                temp[2] = 1;
              
              else 
                temp[2] = currentDate[2] + 1;
              
            }
            
          }
          
          else if ((currentDate[2] == getMaxDayofMonth(currentDate))&&(temp[2] == 1)) 
          {
              // At a month's last day, an entry for day 1 with wildcard month or year is moved to
              // the following month so isNextDay can match it, e.g. end {24, 12, 31} and day 1
              // with both wildcards gives {25, 1, 1}.
              if ((temp[0] == 0) && (temp[1] == 0))
              {
                temp[0] = currentDate[0];
                temp[1] = currentDate[1] + 1;
                
                if (temp[1] > 12)
                {
                  temp[1] = temp[1] - 12;
                  temp[0] = currentDate[0] + 1;
                }
                
              }
              
              else if (temp[0] == 0)
              {
                if ((temp[1] == 1) && (currentDate[1] == 12)) 
                  temp[0] = currentDate[0] + 1;
              }
              else if ((temp[1] == 0) && (temp[0] == currentDate[0]) && currentDate[1] < 12)
                temp[1] = currentDate[1] + 1;
              
          }
          
          // Remaining wildcards take the values of currentDate before the one-day test.
          if (temp[0] == 0) 
            temp[0] = currentDate[0];
          
          if (temp[1] == 0) 
            temp[1] = currentDate[1];
          
          if (temp[2] == 0) 
            temp[2] = currentDate[2];
          
          // The run grows by exactly one day per matching single date.
          if (isNextDay(temp, currentDate) != 0)
          {
            currentDate[0] = temp[0];    
            currentDate[1] = temp[1];    
            currentDate[2] = temp[2];    
            if (updated == 0) 
              updated = 1;
          }

      }
      
      else if (Str_n.length(str1, Sys.context) == 17)      
      {
        
          setVal(Util.subStr(str1, 0, 7), temp);
          setVal(Util.subStr(str1, 9, 16), tempEnd);
          
          if (temp[0] == 0)
          {

            if ((temp[1] == 0))
            {
              // A range of days 1 to 31 with wildcard month and year covers every day, handled
              // like the all-wildcard single date.
              if ((temp[2] == 1)&&(tempEnd[2] == 31)) 
              {
                currentDate[0] = 0;
                currentDate[1] = 0;
                currentDate[2] = 0;
                return 0;
              }
              
              else if ((currentDate[2] == getMaxDayofMonth(currentDate)) && (temp[2] == 1))
              {
                // From a month's last day, a range starting on day 1 is placed in the next month,
                // wrapping December into January of the next year.
                temp[1] = currentDate[1] + 1;
                tempEnd[1] = currentDate[1] + 1;
                
                if (temp[1] > 12)
                {
                  temp[0] = currentDate[0] + 1;
                  tempEnd[0] = currentDate[0] + 1;
                  temp[1] = temp[1] - 12;
                  tempEnd[1] = tempEnd[1] - 12;
                }
                
              }
              
              else
              {
                // Otherwise the range is placed in the current month and year.
                temp[0] = currentDate[0];
                temp[1] = currentDate[1];
                tempEnd[0] = currentDate[0];
                tempEnd[1] = currentDate[1];
              }
              
            }
            
            else
            {
              temp[0] = currentDate[0];
              tempEnd[0] = currentDate[0];
            }
            
          }
          
          else if (temp[1] == 0)
          {
            // Days 1 to 31 with a wildcard month in the current year cover the year up to the end
            // year's 31 December.
            if (temp[2] == 1 && tempEnd[2] == 31 && temp[0] == currentDate[0])
            {
              currentDate[0] = tempEnd[0];
              currentDate[1] = 12;
              currentDate[2] = 31;
            }
            
            else if ((currentDate[2] == getMaxDayofMonth(currentDate)) && (temp[2] == 1))
            {
            
              // From a month's last day a range starting on day 1 is tried in the next month, or
              // in January from December; the end year is capped at the current year.
              if (currentDate[1] == 12)
              {
                if ((temp[0] - currentDate[0] == 1) || (temp[0] <= currentDate[0]))
                {
                  temp[1] = 1;
                  tempEnd[1] = 1;
                }
                
                if (tempEnd[0] > currentDate[0]) 
                  tempEnd[0] = currentDate[0];
              }
              
              else if ((currentDate[1] + 1)<12)
              {
                temp[1] = currentDate[1] + 1;
                tempEnd[1] = currentDate[1] + 1;
                if (tempEnd[0] >= currentDate[0]) 
                  tempEnd[0] = currentDate[0];
                
              }
              
            }
            
            else
            {
              // Otherwise the range is placed in the current month with its end year capped at the
              // current year.
              temp[1] = currentDate[1];
              tempEnd[1] = currentDate[1];
              
              if (tempEnd[0] >= currentDate[0]) 
                tempEnd[0] = currentDate[0];
              
            }
              
          }
          
          if (temp[0] == 0) 
            temp[0] = currentDate[0];
          if (tempEnd[0] == 0) 
            tempEnd[0] = currentDate[0];
          if (temp[1] == 0) 
            temp[1] = currentDate[1];
          if (tempEnd[1] == 0) 
            tempEnd[1] = currentDate[1];
          
          // A range extends the run when it starts no later than the day after currentDate and
          // ends after it; currentDate then jumps to the range end.
          if (!(currentDate[0] == 0 && currentDate[1] == 0 && 
                currentDate[2] == 0
          )
          && (isBefore(temp, currentDate) != 0
          || isNextDay(temp, currentDate) != 0
          || isEqual(temp, currentDate) != 0
          ) 
          && isAfter(tempEnd, currentDate) != 0)
          {
            currentDate[0] = tempEnd[0];    
            currentDate[1] = tempEnd[1];    
            currentDate[2] = tempEnd[2];    
            if (updated == 0) 
              updated = 1;
          }
          
      }
      
    }
    
    return updated;
    
  }
  
  /**
   * Returns the nonzero result of Str_n.equals when zd equals str74.
   */
  public byte isWildCard (StrRef zd)
  {
    return Str_n.equals(zd, KitConst.str74, Sys.context);
  }
  
  /**
   * Reads two digit characters as a number, e.g. digits 0 and 7 give 7; a wildcard gives 0.
   */
  public int getDateVal (StrRef str1)
  {
      int temp = 0;
      if (isWildCard(str1) == 0)
        temp = (Sys.fromDigit(Str_n.get(str1, 0, Sys.context)) *10)
        + Sys.fromDigit(Str_n.get(str1, 1, Sys.context));
      
      return temp;
  }
  
  /**
   * Returns 1 when date1 is strictly later than date2; both are two-digit-year triples placed in
   * 2000..2099 and compared as nanoseconds.
   */
  public byte isAfter(int []date1, int []date2)
  {
    
      dt.reset();
      dt.year =  (short)(2000 + date1[0]);
      dt.month = (byte)(date1[1]);
      dt.day =  (byte)(date1[2]);
      
      refdt.reset();
      refdt.year =  (short)(2000 + date2[0]);
      refdt.month = (byte)(date2[1]);
      refdt.day =  (byte)(date2[2]);

      return (dt.toNanos() <= refdt.toNanos() ? (byte)0 : (byte)1);
    
  }
  
  /**
   * Returns 1 when date1 is strictly earlier than date2.
   */
  public byte isBefore(int []date1, int []date2)
  {
      
      dt.reset();
      dt.year =  (short)(2000 + date1[0]);
      dt.month = (byte)(date1[1]);
      dt.day =  (byte)(date1[2]);
      
      refdt.reset();
      refdt.year =  (short)(2000 + date2[0]);
      refdt.month = (byte)(date2[1]);
      refdt.day =  (byte)(date2[2]);

      return (dt.toNanos() >= refdt.toNanos() ? (byte)0 : (byte)1);
      
  }
  
  /**
   * Returns 1 when both triples denote the same day.
   */
  public byte isEqual(int []date1, int []date2)
  {

      dt.reset();
      dt.year =  (short)(2000 + date1[0]);
      dt.month = (byte)(date1[1]);
      dt.day =  (byte)(date1[2]);
      
      refdt.reset();
      refdt.year =  (short)(2000 + date2[0]);
      refdt.month = (byte)(date2[1]);
      refdt.day =  (byte)(date2[2]);

      return (dt.toNanos() != refdt.toNanos() ? (byte)0 : (byte)1);
      
    
  }
  
  /**
   * Returns 1 only when date1 is exactly the day after date2.
   */
  public byte isNextDay(int []date1, int []date2)
  {

    long temp1;
    
    dt.reset();
    dt.year =  (short)(2000 + date1[0]);
    dt.month = (byte)(date1[1]);
    dt.day =  (byte)(date1[2]);
      
    refdt.reset();
    refdt.year =  (short)(2000 + date2[0]);
    refdt.month = (byte)(date2[1]);
    refdt.day =  (byte)(date2[2]);

    temp1 = dt.toNanos() - refdt.toNanos();
    
    // exactly one day apart, in nanoseconds
    return (temp1 != 86400000000000L ? (byte)0 : (byte)1);
      
  }
  
  /**
   * Returns 1 for February of a year divisible by 4; year 0 is excluded by the > 0 test.
   */
  public int leapYearAdjust(int []currentDate)
  {
    if ((currentDate[0] > 0) && (currentDate[0] % 4 == 0) 
      && (currentDate[1] == 2)) 
      return 1;
    
    return 0;

  }
  
  /**
   * Parses a date string into final1 as {yy, month, day} using DateFormat for field order, with 0
   * for each wildcard field.
   */
  public void setVal(StrRef dateval, int []final1)
  {
    
    Util.clearbuff(setValbuf);
    setValbuf.clear();
    // Copying into setValbuf lets the three substring reads below work on one stored string.
    setValbuf.copyFromStr(dateval);
    
    int monthstart, daystart;
    monthstart = 3;
    daystart = 0;
    
    if (DateFormat == 0)
    {
      monthstart = 0;
      daystart = 3;
    }
    
    final1[0] = getDateVal(Util.subStr(Buf_n.toStr(setValbuf, Sys.context), 6, 7));
    final1[1] = getDateVal(Util.subStr(Buf_n.toStr(setValbuf, Sys.context), monthstart, monthstart+1));
    final1[2] = getDateVal(Util.subStr(Buf_n.toStr(setValbuf, Sys.context), daystart, daystart+1));

  }

  /**
   * Month length including the February leap day; currentDate[1] must be 1..12 because it indexes
   * the table with month - 1.
   */
  public int getMaxDayofMonth(int []currentDate)
  {
    int maxday, temp1;
    temp1 = 0;
    maxday = Calendar.maxday[currentDate[1] - 1];
    temp1 = leapYearAdjust(currentDate);    
    maxday = maxday + temp1;
    return maxday;
  }
  
  //////////////////////////////////////////////////////////////////////////
  // _iInit
  //////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    // Sets capacities and defaults: entry slots hold 18 characters, enough for the 17-character
    // range, DateFormat defaults to 1 (day first) and firststart is armed.
    super._iInit();
    super.type = KitConst.typeCalendar;
    this.Status._iInit(200);
    this.Status.copyFromStr(KitConst.str16);
    this.OutSource._iInit(50);
    this.OutSource.copyFromStr(KitConst.str18);
    this.out = 0;
    this.currentScheduleEnd._iInit(24);
    this.currentScheduleEnd.copyFromStr(KitConst.str18);
    this.nextScheduleStart._iInit(24);
    this.nextScheduleStart.copyFromStr(KitConst.str18);
    this.DateFormat = 1;
    this.Date1._iInit(18);
    this.Date2._iInit(18);
    this.Date3._iInit(18);
    this.Date4._iInit(18);
    this.Date5._iInit(18);
    this.Date6._iInit(18);
    this.Date7._iInit(18);
    this.Date8._iInit(18);
    this.Date9._iInit(18);
    this.Date10._iInit(18);
    this.Date11._iInit(18);
    this.Date12._iInit(18);
    this.Date13._iInit(18);
    this.Date14._iInit(18);
    this.Date15._iInit(18);
    this.Date16._iInit(18);
    this.nullOn = 0;
    this.undefinedNull = 0;
    this.delayOnStart = 0;
    this.firststart = 1;
    this.setValbuf._iInit(10);
    this.slotBuf._iInit(50);
    this.error = 0;
    this.date = 0;
    Str_n._iInit(this.startDate, 10, Sys.context);
    Str_n._iInit(this.endDate, 10, Sys.context);
    this.dt._iInit();
    this.refdt._iInit();
    this.tempDate._iInit(18);
  }
}

/*
 * Drives a component that sets its out value from up to sixteen text date slots, each holding a
 * single date or a start–end range, compared against today's date from the date-time service.
 * start sets a five-second startup delay; changed ignores edits until that delay has passed, then
 * reruns checkAll on relevant slot edits, and execute reruns it whenever today's YYMMDD value
 * changes. checkAll first validates every slot through validateAll, validateOne and the format,
 * date and range checks, which write any error text to Status. isHoliday then scans the slots in
 * order and records the first match in OutSource. The result is mapped through nullOn and
 * undefinedNull to 0, 1 or 2 on out, and startDate and endDate are shared scratch strings reused
 * by the range checks and the range match.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class HolidayCalendar extends Component {
    
    
  // ==========================================================================
  // Slots
  // ==========================================================================
  
  public Buf Status = new Buf();
  
  public Buf OutSource = new Buf();
  
  /**
   * Output written through setBool: 0 or 1 from the match, or 2, which checkAll uses as its null
   * value.
   */
  public byte out;
  
  /**
   * Positions of day and month inside a date: a nonzero value reads the day from indices 0-1 and
   * the month from 3-4, zero swaps them, and the year is read at 6-7 in both cases.
   */
  public byte DateFormat;
  
  /**
   * Each date slot holds either an 8-character date or a 17-character range whose start is at
   * indices 0-7 and end at 9-16; empty slots pass validation and are skipped by matching.
   */
  public Buf Date1 = new Buf();
  public Buf Date2 = new Buf();
  public Buf Date3 = new Buf();
  public Buf Date4 = new Buf();
  public Buf Date5 = new Buf();
  public Buf Date6 = new Buf();
  public Buf Date7 = new Buf();
  public Buf Date8 = new Buf();
  public Buf Date9 = new Buf();
  public Buf Date10 = new Buf();
  public Buf Date11 = new Buf();
  public Buf Date12 = new Buf();
  public Buf Date13 = new Buf();
  public Buf Date14 = new Buf();
  public Buf Date15 = new Buf();
  public Buf Date16 = new Buf();
  
  /**
   * Chooses when out becomes the null value 2: 1 makes a non-matching day null, 2 makes a matching
   * day null, and any other value never does (see checkAll).
   */
  public int nullOn;
  /**
   * When nonzero, out is set to 2 instead of 0 while no date slot holds a value.
   */
  public byte undefinedNull;
  
  /**
   * Tick-second value, set in start, before which changed ignores slot edits.
   */
  public int delayOnStart;
  
  /**
   * Nonzero until the first changed call at or after delayOnStart; both _iInit and start set it.
   */
  public byte firststart;
  
  
  // ==========================================================================
  // Attributes
  // ==========================================================================
  
  public DateTimeServiceStd dtserv;
  /**
   * Scratch buffer holding the slot name built by setSlotBuf; isHoliday and validateAll read it to
   * look up each date slot.
   */
  public Buf slotBuf = new Buf();
  /**
   * 1 when the last validateAll failed, in which case checkAll skips matching.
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
   * Today's date as YYMMDD; for example, 7 March 2024 gives 24*10000+3*100+7 = 240307. execute
   * reruns checkAll when the value differs.
   */
  public int date;
  /**
   * Scratch copies of a range's start and end, overwritten by checkDateRange, checkDateRangeFormat
   * and dateRangeHoliday, so none of them may run while another still needs these values.
   */
  public StrRef startDate = StrRef.make(10);
  public StrRef endDate = StrRef.make(10);
  
  
  // ==========================================================================
  // Methods
  // ==========================================================================
  
  /** Start is called when at the end when the app is started. 
      changed may have already been to called at this point.
  **/
    @Override
  public void start()
  {
    int now, delay_5;
    // Looks up the date-time service right away, so from the start dtserv is either set or Status
    // carries the missing-service error.
    getDate();
    firststart = 1;
    // Ticks divided by 10^9 and truncated to int serve as a seconds count; changed compares
    // against the same scale.
    now = (int) (Sys_n.ticks(Sys.context)/1000000000L);
    // checking of holiday's slot will be started after 5 seconds when app started.
    delay_5 = now + 5;
    delayOnStart = delay_5;
  }
  
  /** changed() is called when any slot in the application changes.
   *  @param slot is the slot that changed.
   *  @note Be warned that if you modify a value within this callback,
   *  then changed will get called recusively on that slot. You should
   *  try to avoid this coding pattern.
   **/
    
  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);

    // wait until the startup delay has passed
    if ( firststart != 0 )
    {
      int now;
      now = (int)(Sys_n.ticks(Sys.context)/1000000000L);
      if ( now >= delayOnStart )
      {
        firststart = 0;
        checkAll();
      }
      else
      {
        return;
      }
    }

    // check other changes only if we have started
    // ignore Out Slot
    if ( slot.type.name == KitConst.str0
            && slot.name != KitConst.str1 
            && slot.name != KitConst.str2
            || slot.name == KitConst.str3
            || slot.name == KitConst.str4
            || slot.name == KitConst.str5    )
    {
      checkAll();
    }
  }

  /** execute is called periodically according to the schedule.
    * When launched in the UI with the Play button, execute
    * is called once each second.
    **/
    @Override
  public void execute()
  {
    // Without the service there is no current date; getDate has already reported the error and
    // forced out to 0.
    if ( getDate() == 0 )
    {
      return;
    }
    
    // if dtserv is ready, revalidate.
    // but only one time!
    if (Str_n.equals(Buf_n.toStr(Status,Sys.context), KitConst.str6, Sys.context) != 0)
    {
      checkAll();
    }
    
    // checking date every second.
    // because maybe new day is incoming and the bin should updated.
    if (date != dtserv.year%100*10000+(dtserv.month & 0xFF)*100+(dtserv.day & 0xFF))
    {
      date = dtserv.year%100*10000+(dtserv.month & 0xFF)*100+(dtserv.day & 0xFF);
      checkAll();
    }
  }
  
  /**
   * Maps the result to out as follows. With no slot set, out is 2 if undefinedNull is nonzero,
   * else 0. On a match it is 2 if nullOn is 2, else 1. With no match, invalid slots or no service
   * it is 2 if nullOn is 1, else 0.
   */
  public void checkAll()
  {
    byte holiday;
    // validateAll returns 0 at the first invalid slot, so error becomes 1 and matching is skipped,
    // treating the day as no holiday.
    error = (byte) (validateAll() == 0 ? 1 : 0);
    if (error == 0 && null != dtserv)
    {
      holiday = isHoliday(DateFormat);
    }
    else
    {
      holiday = 0;
    }
    // 2 means no date slot is defined
    if (holiday == 2)
    {
      if (undefinedNull != 0)
      {
        setBool( KitConst.slotHolidayCalendar_out, (byte)2 );
      }
      else
      {
        setBool( KitConst.slotHolidayCalendar_out, (byte)0 );
      }
    }
    else
    {
      if (holiday != 0)
      {
        if (nullOn == 2)
        {
         setBool( KitConst.slotHolidayCalendar_out, (byte)2); // NULL value
        }
        else
        {
          setBool( KitConst.slotHolidayCalendar_out, holiday); // override
        }
      }
      else
      {
        if (nullOn == 1)
        {
          setBool( KitConst.slotHolidayCalendar_out, (byte)2); // NULL value
        }
        else
        {
          setBool( KitConst.slotHolidayCalendar_out, holiday); // override
        }
      }
    }
  }
  
  /**
   * Scans Date1..Date16 in order and returns 1 at the first slot matching today, after writing
   * that slot's name into OutSource. It returns 2 when every slot was null, empty or equal to
   * str8, otherwise 0. 8-character values go to dateHoliday and 17-character ones to
   * dateRangeHoliday.
   */
  public byte isHoliday(byte dateFormat)
  {
    StrRef temp;
    StrRef out;
    byte match;
    int undefined;
    int i;
    
    // OutSource is cleared first, so it stays empty when nothing matches.
    Util.clearbuff(OutSource);
    OutSource.clear();
    
    i = 1;
    // stays set while no date slot holds a value
    undefined = 1;
    
    while (i<=16)
    {
      // str7 is reused as a scratch index string and overwritten in place: i=7 writes character
      // 48+7=55 (the digit 7) and then a terminator, while i=12 writes 1 and then 2.
      temp = KitConst.str7;
      match = 1;
      if(i < 10)
      {
        Str_n.set( temp, 0, (byte)(i+48) ,Sys.context);
        Str_n.set( temp, 1, (byte)0 ,Sys.context);
      }
      else
      {
        Str_n.set( temp,0,(byte)49 ,Sys.context);
        Str_n.set( temp,1,(byte)(i%10+48) ,Sys.context);
      }
      setSlotBuf( temp );
      // The prefix-plus-index name is resolved to a slot of this component's type, and that slot's
      // buffer is read as text.
      out = Buf_n.toStr((Buf)Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(slotBuf,Sys.context), super.type),Sys.context),Sys.context);
      if
      (
              Str_n.equals(out, KitConst.str8, Sys.context) == 0
              && 0 == (null == out ? 1 : 0)
              && 0 == (Str_n.length(out,Sys.context) == 0 ? 1 : 0)
      )
      {
        undefined = 0;
        if( Str_n.length(out,Sys.context) == 8 )
        {
          match = dateHoliday(out, dateFormat);
        }
        else if( Str_n.length(out,Sys.context) == 17 )
        {
          match = dateRangeHoliday(out, dateFormat);
        }
        if( match != 0 )
        {
          OutSource.copyFromStr(Buf_n.toStr(slotBuf,Sys.context));
          changed(KitConst.slotHolidayCalendar_OutSource);
          return 1;
        }
      }
      i++;
    }
    if (undefined != 0 )
    {
      return 2;
    }
    return 0;
  }
  
  /**
   * Matches an 8-character date against today. Each part not equal to str9 must equal today's
   * value, with the year compared against year%100, and the results are ANDed into RetVal. For
   * example, with DateFormat 1 and a year part equal to str9, an entry of day 24 month 12 matches
   * 24 December of any year.
   */
  public byte dateHoliday(StrRef dateslot, byte DateFormat)
  {
    StrRef bDay;
    StrRef bMonth;
    StrRef bYear;
    int num;
    
    byte RetVal;
    
    RetVal = 1;
    // slot part, define date format first
    if (DateFormat != 0)
    {
      bDay = Util.subStr(dateslot, 0, 1);
    }
    else
    {
      bDay = Util.subStr(dateslot, 3, 4);
    }
    
    if (Str_n.equals(bDay, KitConst.str9, Sys.context) == 0)
    {
      num = Util.getNum2(bDay);
      RetVal = (byte) (RetVal & (((dtserv.day & 0xFF) != num) ? 0 : 1));
    }
    
    if( DateFormat != 0 )
    {
      bMonth = Util.subStr(dateslot, 3, 4 );
    }
    else
    {
      bMonth = Util.subStr(dateslot, 0, 1 );
    }
    
    if (Str_n.equals(bMonth, KitConst.str9, Sys.context) == 0)
    {
      num = Util.getNum2(bMonth);
      RetVal = (byte) (RetVal & (((dtserv.month & 0xFF) != num) ? 0 : 1));
    }
    
    bYear = Util.subStr(dateslot, 6, 7 );
    if (Str_n.equals(bYear, KitConst.str9, Sys.context) == 0)
    {
      num = Util.getNum2(bYear);
      RetVal = (byte) (RetVal & ((dtserv.year%100) != num ? 0 : 1));
    }
    
    return RetVal;
  }
  
  /**
   * Builds today's value with dateToInt's weights, but drops the month or year term where the
   * range start holds a wildcard pair (two characters of code 42), then requires start <= current
   * <= end. Example with DateFormat 1: 01.12.24-31.12.24 gives start 241201 and end 241231, and on
   * 24 December 2024 current is 241224, so it matches.
   */
  public byte dateRangeHoliday(StrRef range, byte dateFormat)
  {
    int RetVal;
    int startDate_2;
    int endDate_2;
    int current;
    byte wildcard;
    
    RetVal = 1;
    Str_n.copyFromStr(startDate, Util.subStr(range,0,7), 10, Sys.context);
    Str_n.copyFromStr(endDate, Util.subStr(range,9,16), 10, Sys.context);
    
    startDate_2 = dateToInt(startDate,dateFormat);
    endDate_2 = dateToInt(endDate,dateFormat);
    // Only the start's wildcard positions are read; checkDateRangeFormat rejects ranges whose
    // start and end disagree on month or year wildcards.
    current = dtserv.day & 0xFF;
    
    if( dateFormat != 0 )
    {
      wildcard = (byte)((Str_n.get(range,3, Sys.context) == 42 && Str_n.get(range,4, Sys.context) == 42) ? 1 : 0);
      if( 0 == wildcard )
      {
        current = current + ((dtserv.month & 0xFF)*100);
      }
    }
    else
    {
      wildcard = (byte)((Str_n.get(range,0, Sys.context) == 42 && Str_n.get(range,1, Sys.context) == 42) ? 1 : 0);
      if( 0 == wildcard )
      {
        current = current + ((dtserv.month & 0xFF)*100);
      }
    }
    wildcard = (byte)((Str_n.get(range,6, Sys.context) == 42 && Str_n.get(range,7, Sys.context) == 42) ? 1 : 0);
    
    if( 0 == wildcard )
    {
      current = (dtserv.year%100*10000)+current;
    }
    
    RetVal = (byte)(RetVal & ((current < startDate_2) ? 0 : 1));
    RetVal = (byte)(RetVal & ((current > endDate_2) ? 0 : 1));
    return (byte)RetVal;
  }
  
  /**
   * Replaces Status with str10, the same text _iInit starts it with, and notifies changed.
   */
  public void setStatusOk()
  {
    Util.clearbuff(Status);
    Status.clear();
    Status.copyFromStr(KitConst.str10);
    changed(KitConst.slotHolidayCalendar_Status);
  }
  
  /**
   * Appends the text for errCode to Status without clearing it, so callers such as validateAll and
   * getDate clear it first. Code 4 ignores slotName and writes only str6, which execute looks for.
   * Codes 3 and 5 choose their format hint by DateFormat, and unknown codes append nothing but
   * still notify.
   */
  public void setStatusError(StrRef slotName, int errCode)
  {
    switch(errCode)
    {
      case 0:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status, KitConst.str11);
        Util.writebuff(Status, KitConst.str12);
        break;
      case 1:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status,KitConst.str11);
        Util.writebuff(Status,KitConst.str13);
        break;
      case 2:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status,KitConst.str11);
        Util.writebuff(Status,KitConst.str14);
        break;
      case 3:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status,KitConst.str11);
        Util.writebuff(Status,KitConst.str15);
        if(DateFormat != 0)
        {
          Util.writebuff(Status,KitConst.str16);
        }
        else
        {
          Util.writebuff(Status,KitConst.str17);
        }
        Util.writebuff(Status,KitConst.str18);
        Util.writebuff(Status,KitConst.str19);
        break;
      case 4:                
        Util.writebuff(Status,KitConst.str6);
        break;        
      case 5:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status,KitConst.str11);
        Util.writebuff(Status,KitConst.str20);
        if(DateFormat != 0)
        {
          Util.writebuff(Status,KitConst.str21);
        }
        else
        {
          Util.writebuff(Status,KitConst.str22);
        }
        Util.writebuff(Status,KitConst.str18);
        Util.writebuff(Status,KitConst.str23);
        break;
      case 6:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status,KitConst.str11);
        Util.writebuff(Status,KitConst.str24);
        break;
      case 7:
        Util.writebuff(Status,slotName);
        Util.writebuff(Status,KitConst.str11);
        Util.writebuff(Status,KitConst.str25);
        Util.writebuff(Status,KitConst.str26);
        break;        
    }
    changed(KitConst.slotHolidayCalendar_Status);
  }
  
  /**
   * Checks the numeric parts of one date, skipping any part equal to str9: the year must be 0-99,
   * the month 1-12, and the day from 1 up to the month's length. On failure it writes the status
   * error under action's name and returns 0.
   */
  public byte checkDate(Slot action, StrRef dateslot, byte dateFormat)
  {
    StrRef bDay;
    int day;
    StrRef bMonth;
    int month;
    StrRef bYear;
    int year;
    int maxOfDay;
    
    year = -1;
    bYear = Util.subStr(dateslot,6,7);
    if( Str_n.equals(bYear, KitConst.str9, Sys.context) == 0 )
    {
      year = Util.getNum2(bYear);
      if( year < 0 || year > 99 )
      {
        setStatusError(action.name,2); // year out of range
        return 0;
      }
    }
    
    // slot part, define date format first
    if( dateFormat != 0 )
    {
      bMonth = Util.subStr(dateslot,3,4);
    }
    else
    {
      bMonth = Util.subStr(dateslot,0,1);
    }
    month = 0;
    if( Str_n.equals(bMonth, KitConst.str9, Sys.context) == 0 )
    {
      month = Util.getNum2(bMonth);
      if( month < 1 || month > 12 )
      {
        setStatusError(action.name,1); // month out of range
        return 0;
      }
    }
    
    if( dateFormat != 0 )
    {
      bDay = Util.subStr(dateslot,0,1);
    }
    else
    {
      bDay = Util.subStr(dateslot,3,4);
    }
    if( Str_n.equals(bDay, KitConst.str9, Sys.context) == 0 )
    {
      day = Util.getNum2(bDay);
      
      if( month == 1 || month == 3 || month == 5 
         || month == 7 || month == 8 || month == 10 || month == 12 )
      {
        maxOfDay = 31;
      }
      else if( month == 4 || month == 6 || month == 9 || month == 11 )
      {
        maxOfDay = 30;
      }
      else if( month == 2 )
      {
        // February allows 29 days when the year is unknown or divisible by 4, so year 23 gives 28
        // and year 24 gives 29. A skipped month leaves month at 0 and falls through to the 31-day
        // limit.
        if( year == -1 )
        {
          maxOfDay = 29;
        }
        else if( ((year >= 0) && (year%4 == 0)))
        {
          maxOfDay = 29;
        }
        else
        {
          maxOfDay = 28;
        }
      }
      else
      {
        maxOfDay = 31;
      }
      
      if( day < 1 || day > maxOfDay )
      {
        setStatusError(action.name,0); // day out of range
        return 0;
      }
    }
    return 1;
  }
  /**
   * Splits a range at indices 0-7 and 9-16, checks both dates, and requires end >= start by
   * dateToInt value. For example, with DateFormat 1, 31.12.24-01.01.24 gives 241231 > 240101 and
   * fails with code 6.
   */
  public byte checkDateRange(Slot action, StrRef dateslot, byte dateFormat)
  {
    int startDate_2;
    int endDate_2;
    
    Str_n.copyFromStr(startDate, Util.subStr(dateslot,0,7), 10, Sys.context);
    Str_n.copyFromStr(endDate, Util.subStr(dateslot,9,16), 10, Sys.context);
    
    if ( checkDate(action,startDate,dateFormat) == 0 )
    {
      return 0;
    }
    if ( checkDate(action,endDate,dateFormat) == 0 )
    {
      return 0;
    }
    
    startDate_2 = dateToInt(startDate,dateFormat);
    endDate_2 = dateToInt(endDate,dateFormat);
    
    if (endDate_2 < startDate_2)
    {
      setStatusError(action.name,6); // invalid date range
      return 0;
    }
    
    return 1;
  }
  
  /**
   * Returns 1 when both dates pass Util.checkDateFormat and their wildcard pairs sit in the same
   * places. It returns 2 when only one date has a month or year wildcard, and 0 for a bad format
   * or any wildcard in either day.
   */
  public byte checkDateRangeFormat(Slot action, StrRef dateslot, byte dateFormat)
  {
    byte endWildcard;
    byte startWildcard;
    
    Str_n.copyFromStr(startDate, Util.subStr(dateslot,0,7), 10, Sys.context);
    Str_n.copyFromStr(endDate, Util.subStr(dateslot,9,16), 10, Sys.context);
    
    // First checks that each date part is correct
    if ( Util.checkDateFormat(startDate,dateFormat) == 0 )
    {
      return 0;
    }
    if ( Util.checkDateFormat(endDate,dateFormat) == 0 )
    {
      return 0;
    }
    
    // Then checks if both or none wildcards in same place
    if( dateFormat != 0 )
    {
      startWildcard = (byte)((Str_n.get(dateslot,3, Sys.context) == 42) && (Str_n.get(dateslot,4, Sys.context) == 42) ? 1 : 0);
      endWildcard = (byte)((Str_n.get(dateslot,12, Sys.context) == 42) && (Str_n.get(dateslot,13, Sys.context) == 42) ? 1 : 0);
      if ( (startWildcard ^ endWildcard) != 0 )
      {
        return 2;
      }
      startWildcard = (byte)((Str_n.get(dateslot, 0, Sys.context) == 42) && (Str_n.get(dateslot,1, Sys.context) == 42) ? 1 : 0);
      endWildcard = (byte)((Str_n.get(dateslot,9, Sys.context) == 42 ) && (Str_n.get(dateslot,10, Sys.context) == 42 ) ? 1 : 0);
      if ( startWildcard != 0 || endWildcard != 0 )
      {
        return 0;
      }
    }
    else
    {
      startWildcard = (byte)((Str_n.get(dateslot,0, Sys.context) == 42 ) && (Str_n.get(dateslot,1, Sys.context) == 42 ) ? 1 : 0);
      endWildcard = (byte)((Str_n.get(dateslot,9, Sys.context) == 42 ) && (Str_n.get(dateslot,10, Sys.context) == 42 ) ? 1 : 0);
      if ( (startWildcard ^ endWildcard) != 0 )
      {
        return 2;
      }
      startWildcard = (byte)((Str_n.get(dateslot,3, Sys.context) == 42 ) && (Str_n.get(dateslot,4, Sys.context) == 42) ? 1 : 0);
      endWildcard = (byte)((Str_n.get(dateslot,12, Sys.context) == 42 ) && (Str_n.get(dateslot,13, Sys.context) == 42 ) ? 1 : 0);
      if ( startWildcard != 0 || endWildcard != 0 )
      {
        return 0;
      }
    }
    startWildcard = (byte)((Str_n.get(dateslot,6, Sys.context) == 42 ) && (Str_n.get(dateslot, 7, Sys.context) == 42 ) ? 1 : 0);
    endWildcard = (byte)((Str_n.get(dateslot,15, Sys.context) == 42 ) && (Str_n.get(dateslot,16, Sys.context) == 42 ) ? 1 : 0);
    if ( (startWildcard ^ endWildcard) != 0 )
    {
      return 2;
    }
    return 1;
  }
  
  /**
   * Encodes a date as year*10000 + month*100 + day; for example, 25.12.24 with DateFormat 1 gives
   * 241225. A year wildcard pair or a month equal to str9 contributes 0, while the day is always
   * parsed.
   */
  public int dateToInt(StrRef dateslot, byte dateFormat)
  {
    int RetVal;
    StrRef temp;
    int day;
    int month;
    int year;
    
    year = 0;
    month = 0;
    day = 0;
    
    temp = dateslot;
    if ( !((Str_n.get(temp,6, Sys.context) == 42 ) && (Str_n.get(temp,7, Sys.context) == 42 )) )
    {
      year = Util.getNum2(Util.subStr(temp, 6, 7 ));
    }
    
    temp = dateslot;
    if( dateFormat != 0 )
    {
      temp = Util.subStr(temp,3,4);
    }
    else
    {
      temp = Util.subStr(temp,0,1);
    }
    if( Str_n.equals(temp, KitConst.str9, Sys.context) == 0 )
    {
      month = Util.getNum2(temp);
    }
    
    temp = dateslot;
    if( dateFormat != 0 )
    {
      temp = Util.subStr(temp,0,1);
    }
    else
    {
      temp = Util.subStr(temp,3,4);
    }
    day = Util.getNum2(temp);
    
    RetVal = (year * 10000) + (month * 100) + day;
    
    return RetVal;
  }
  
  /**
   * Validates one slot's text. Null, empty or str8 values pass; up to 8 characters must pass the
   * format and date checks; 9 to 17 must pass the range format and range checks; anything longer
   * fails with code 5. It returns 0 after writing an error to Status.
   */
  public byte validateOne(Slot action)
  {
    byte dateFormat;
    StrRef dateslot;
    byte temp;
    
    dateFormat = DateFormat;
    dateslot = Buf_n.toStr((Buf)Component_n.getBuf(this,action,Sys.context),Sys.context);
    
    if((Str_n.equals(dateslot, KitConst.str8, Sys.context) == 0)
            && (0 == (null == dateslot ? 1 : 0)) 
            && (0 == (Str_n.length(dateslot,Sys.context) == 0 ? 1 : 0))
    )
    {
      if( Str_n.length(dateslot,Sys.context) <= 8 )
      {
        if ( Util.checkDateFormat(dateslot,DateFormat) == 0 )
        {
          setStatusError(action.name,3); // invalid input
          return 0;
        }
        if ( checkDate(action,dateslot,dateFormat) == 0 )
        {
          return 0;
        }
      }
      else if ( Str_n.length(dateslot,Sys.context) <= 17 )
      {
        // Runs the format and wildcard check first, so checkDateRange only parses ranges whose
        // parts are well formed.
        temp = checkDateRangeFormat(action,dateslot,DateFormat);
        if( temp == 2 )
        {
          setStatusError(action.name,7); // wildcards not in the same place
          return 0;
        }
        else if( temp == 0 )
        {
          setStatusError(action.name,5); // invalid range input
          return 0;
        }
        if ( checkDateRange(action,dateslot,dateFormat) == 0 )
        {
          return 0;
        }
      }
      else
      {
        setStatusError(action.name,5); // invalid range input
        return 0;
      }
    }
    return 1;
  }
  
  /**
   * Clears Status, validates Date1..Date16 in order and stops at the first failure, leaving that
   * slot's message as the only Status text. validateOne writes Status only on failure, so an empty
   * Status after the loop means every slot passed.
   */
  public byte validateAll()
  {
    int i;
    StrRef temp;
    Slot action;
    
    Util.clearbuff(Status);
    Status.clear();
    
    i = 1;
    temp = KitConst.str7;
    
    while (i<=16)
    {
      if( i < 10 )
      {
        Str_n.set( temp,0,(byte)(i+48) ,Sys.context);
        Str_n.set( temp,1,(byte)0 ,Sys.context);
      }
      else
      {
        Str_n.set( temp,0,(byte)49 ,Sys.context);
        Str_n.set( temp,1,(byte)(i%10+48) ,Sys.context);
      }
      setSlotBuf( temp );
      action = Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),super.type);
      if ( validateOne(action) == 0 )
      {
        return 0;
      }
      i++;
    }
    if(Status.size  == 0)
    {
      setStatusOk();
    }
    return 1;
  }
  
  /**
   * Fetches the service on every call. When it is absent, this replaces Status with the code 4
   * message, forces out to 0 and returns 0, so execute skips its checks.
   */
  public byte getDate()
  {
    dtserv = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (null == dtserv)
    {
      Util.clearbuff(Status);
      Status.clear();
      setStatusError(KitConst.str8,4); // date time service missing
      setBool(KitConst.slotHolidayCalendar_out,(byte)0);
      return 0;
    }
    return 1;
  }
  
  /**
   * Rebuilds slotBuf as the str27 prefix followed by inStr, giving the name that Util.getSlot
   * resolves for that index.
   */
  public void setSlotBuf( StrRef inStr )
  {
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf,KitConst.str27);
    Util.writebuff(slotBuf,inStr);
  }
  
  /**
   * Sizes each buffer and sets defaults: Date buffers get 18 bytes, one more than the 17-character
   * range form, DateFormat starts at 1 so the day comes first, and firststart makes changed wait
   * for start's delay.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeHolidayCalendar;
    
    Status._iInit(200);
    Status.copyFromStr(KitConst.str10);
    OutSource._iInit(50);
    OutSource.copyFromStr(KitConst.str8);
    out = (byte)0;
    DateFormat = (byte)1;
    Date1._iInit(18);
    Date2._iInit(18);
    Date3._iInit(18);
    Date4._iInit(18);
    Date5._iInit(18);
    Date6._iInit(18);
    Date7._iInit(18);
    Date8._iInit(18);
    Date9._iInit(18);
    Date10._iInit(18);
    Date11._iInit(18);
    Date12._iInit(18);
    Date13._iInit(18);
    Date14._iInit(18);
    Date15._iInit(18);
    Date16._iInit(18);
    nullOn = (int)0;
    undefinedNull = (byte)0;
    delayOnStart = (int)0;
    firststart = (byte)1;
    slotBuf._iInit(50);
    error = (byte)0;
    date = (int)0;
    Str_n._iInit(startDate, 10,Sys.context);
    Str_n._iInit(endDate, 10,Sys.context);
    
  }
      
  
  // ==========================================================================
  // Manifest Meta Data
  // ==========================================================================
    
  public static StrRef nullOnStr = null;
  

}

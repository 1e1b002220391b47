/*
 * Decides whether today falls on any of sixteen holiday entries and drives the out, OutSource,
 * currentScheduleEnd and nextScheduleStart slots from that. Each entry is a fixed-width single
 * date or a two-date range whose day, month and year fields may be wildcards, with field positions
 * chosen by DateFormat. execute recomputes when the DateTimeServiceStd date changes, and changed
 * recomputes on edits to the entry slots or a few other slots once a five-second startup delay has
 * passed. checkAll validates every entry first, writing the result into Status, and only then
 * calls isHoliday. Date work uses {yy, mm, dd} int arrays kept in shared fields (temp, tempEnd,
 * lastEnd, nextStart), so each call overwrites the scratch state of the one before.
 */
package teltaria.vm.easyioFTSchedule;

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

public class HolidayCalendar extends Component {

  /**
   * Holds KitConst.str9 when every entry is valid, otherwise the message for the first failing
   * entry as built by setStatusError; execute and getDate also test it against KitConst.str5.
   */
  public Buf Status = new Buf();
  /**
   * Name of the first entry slot that matched today, copied from slotBuf in isHoliday.
   */
  public Buf OutSource = new Buf();
  /**
   * Written through setBool with 0, 1 or 2 by checkAll, and with 0 by getDate when no date service
   * is found.
   */
  public byte out;
  /**
   * Both schedule strings are produced by setScheduleDateStr from lastEnd and nextStart.
   */
  public Buf currentScheduleEnd = new Buf();
  public Buf nextScheduleStart = new Buf();
  /**
   * Nonzero puts the day in characters 0-1 and the month in 3-4; zero swaps them. The two-digit
   * year is always in 6-7. setVal tests this field against 1 rather than 0.
   */
  public byte DateFormat;
  /**
   * Entries are 8 characters for a single date or 17 for a range, whose start is at 0-7 and end at
   * 9-16; an empty entry, or one equal to KitConst.str7, is skipped.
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
  public static StrRef nullOnStr;
  /**
   * 2 makes a match drive out to 2, and 1 makes a non-match drive out to 2; other values pass the
   * isHoliday result through.
   */
  public int nullOn;
  /**
   * Used only when no entry is set: nonzero drives out to 2, zero drives it to 0.
   */
  public byte undefinedNull;
  /**
   * Tick count in whole seconds at which changed starts reacting, set by start to the current
   * seconds plus 5.
   */
  public int delayOnStart;
  public byte firststart;
  public Buf setValbuf = new Buf();
  /**
   * Month names, indexed by month minus 1 in setScheduleDateStr.
   */
  public static StrRef month[] = {KitConst.str29,KitConst.str30,KitConst.str31,KitConst.str32,
          KitConst.str33,KitConst.str34,KitConst.str35,KitConst.str36,KitConst.str37,KitConst.str38,
          KitConst.str39,KitConst.str40};
  /**
   * Days per month with February at 28; the leap day is added separately by checkDate, setLastEnd
   * and getMaxDayofMonth.
   */
  public static int maxday[] = {31,28,31,30,31,30,31,31,30,31,30,31};
  /**
   * Refreshed on each getDate call, and left null there when no service is registered.
   */
  public DateTimeServiceStd dtserv;
  /**
   * Name of the entry slot being visited, rebuilt by setSlotBuf for each index by every loop over
   * the entries.
   */
  public Buf slotBuf = new Buf();
  /**
   * 1 when the last checkAll found an invalid entry, 0 otherwise.
   */
  public byte error;

  public static int  //error code
    OUTOFRANGE_DAY,
    OUTOFRANGE_MONTH,
    OUTOFRANGE_YEAR,
    INVALID_INPUT,
    DTSERV_MISSING,
    INVALID_INPUT_RANGE,
    INVALID_DATE_RANGE,
    INVALID_DATE_RANGE_WILDCARD;

  /**
   * Last date handled by execute as yy*10000 + mm*100 + dd, e.g. year 31, month 3, day 7 gives
   * 310307; it starts at 0, so the first execute with a service always recomputes.
   */
  public int date;
  /**
   * Scratch holders for the two halves of a range entry, overwritten by dateRangeHoliday,
   * checkDateRange and checkDateRangeFormat.
   */
  public StrRef startDate = StrRef.make(10);
  public StrRef endDate = StrRef.make(10);
  /**
   * Shared by isAfter, isBefore, isEqual and isNextDay, which rebuild both on every call.
   */
  public DateTime dt = new DateTime();
  public DateTime refdt = new DateTime();
  public Buf tempDate = new Buf();
  /**
   * End of the current holiday run as {yy, mm, dd}; setLastEnd writes it and getCurrentScheduleEnd
   * extends it in place.
   */
  public int[] lastEnd = new int[3];
  /**
   * Next holiday start as {yy, mm, dd}, or {-1, -1, -1} when none was found.
   */
  public int[] nextStart = new int[3];
  /**
   * Per-entry scratch for the start and end dates parsed by setVal in the scheduling loops.
   */
  public int[] temp = new int[3];
  public int[] tempEnd = new int[3];

  public void start() {
    // Looks the date service up early so dtserv and Status are set before the first execute or
    // changed call.
    getDate();
    firststart = 1;
    // Ticks are divided by 1,000,000,000 to get whole seconds; changed ignores slot edits until
    // this second count is reached.
    delayOnStart = (int)(Sys_n.ticks(Sys.context) / 1000000000L)+5;
    // {-1, -1, -1} makes setScheduleDateStr show KitConst.str7 until a next start is found.
    nextStart[0] = -1;
    nextStart[1] = -1;
    nextStart[2] = -1;
  }

  public void changed(Slot slot) {
    super.changed(slot);
    //don't do anything until 5 seconds after start
    if (firststart != 0) {   
      boolean delay = ((int)(Sys_n.ticks(Sys.context) / 1000000000L) < delayOnStart);
      if(delay) { return; }
      firststart = 0;
      checkAll();
    }
    // KitConst.str1 is the prefix setSlotBuf uses for the Date1..Date16 names, so editing any
    // entry recomputes. The changed calls made inside isHoliday also pass through this filter.
    boolean flag = (slot.type.name == KitConst.str0) && Str_n.startsWith(slot.name, KitConst.str1, Sys.context) != 0;
    if (flag
            || slot.name == KitConst.str2
            || slot.name == KitConst.str3
            || slot.name == KitConst.str4)
    {
      checkAll();
    }
  }

  public void execute() {
    // Without a service getDate has already set the missing-service status and out to 0, so
    // nothing else runs.
    boolean flag = getDate() != 0;      
    if(!flag) { return; } //if no DateTimeService set out to false
    // After getDate clears Status, setStatusError case 4 writes exactly KitConst.str5 into it; if
    // it still holds that text while a service now exists, recomputing replaces the stale message.
    flag = Str_n.equals(Buf_n.toStr(Status,Sys.context), KitConst.str5, Sys.context) != 0;
    if(flag) {
      checkAll();
    }
    // Recomputes once per calendar day, when the yymmdd key differs from the one stored in date.
    flag = (date == (dtserv.year%100)*10000+(dtserv.month & 0xff)*100+(dtserv.day & 0xff));
    if(!flag) {
      date = (dtserv.year%100)*10000+(dtserv.month & 0xff)*100+(dtserv.day & 0xff);
      checkAll();
    }

  }

  public void checkAll() {
    byte output = 0;
    // validateAll returns 1 for valid entries, so the XOR with 1 sets error to 1 only on failure.
    error = (byte)(validateAll()^1);          
    boolean flag;          
    // Invalid entries or a missing service count as not a holiday, so nullOn equal to 1 can still
    // drive out to 2.
    if(error != 0 || dtserv == null) {
      output = 0;
    } else {
      output = isHoliday(DateFormat,null);
    }
    // isHoliday returns 2 when no entry is set, 1 on a match and 0 otherwise; each result is then
    // mapped through undefinedNull or nullOn.
    flag = (output == 2);

    if (flag) {
      if(undefinedNull != 0) {
        setBool(KitConst.slotHolidayCalendar_out,(byte)2);
      } else {
        setBool(KitConst.slotHolidayCalendar_out,(byte)0);
      }

    } else if (output != 0) {             
      flag = (nullOn == 2);
      if (flag) {
        setBool(KitConst.slotHolidayCalendar_out,(byte)2);
      } else {
        setBool(KitConst.slotHolidayCalendar_out,output);
      }
    } else {
      flag = (nullOn == 1);
      if (flag) {
        setBool(KitConst.slotHolidayCalendar_out,(byte)2);
      } else {
        setBool(KitConst.slotHolidayCalendar_out,output);
      }
    }
  }            

  public byte isHoliday(byte df,DateTime t) {
    int yToday;          
    boolean output = false;
    boolean flag = false;
    boolean allEmpty = true;
    yToday = dtserv.year*10000+(dtserv.month & 0xff)*100+(dtserv.day & 0xff);
    // tempDate is emptied here before getCurrentScheduleEnd passes its text to getScheEnd.
    Util.clearbuff(tempDate);
    tempDate.clear();
    for (int i = 1; i <= 16; i++) {
      StrRef s;
      StrRef str2 = KitConst.str6;
      // i + 48 is the ASCII digit for i; writing 0 into the second character ends the name after
      // one digit. For 10..16 the name is '1' followed by i % 10, e.g. i = 12 gives "12".
      if(i < 10) {          
        Str_n.set(str2,0,i+48,Sys.context);
        Str_n.set(str2,1,0,Sys.context);
      }else {
        Str_n.set(str2,0,49,Sys.context);
        Str_n.set(str2,1,(i%10)+48,Sys.context);
      }
      s = str2;
      setSlotBuf(s);          
      StrRef buf =null;              
      // Resolves the slot named by slotBuf in this component's type and reads its buffer as a
      // string.
      buf = Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),type),Sys.context),Sys.context);
      flag = Str_n.equals(buf,KitConst.str7,Sys.context) != 0;
      flag = flag || (buf == null);
      flag = flag || (Str_n.length(buf,Sys.context) == 0);
      if (flag) {
        continue;
      }
      // Any non-empty entry clears allEmpty, including one that is neither 8 nor 17 characters
      // long and so never matches.
      allEmpty = false;
      flag = (Str_n.length(buf,Sys.context) == 8);
      if(flag) {
        flag = dateHoliday(buf,df,t) != 0;
        // Only the first matching entry records OutSource and lastEnd; later entries are still
        // evaluated but change nothing.
        if(flag && !output) {
          output = true; //holiday is true
          // temp is overwritten with today's date right after parsing, so the run end always
          // starts from today before setLastEnd copies it into lastEnd.
          setVal(buf,temp);
          temp[0] = dtserv.year%100;
          temp[1] = dtserv.month & 0xff;
          temp[2] = dtserv.day & 0xff;
          setLastEnd(temp);                  
          OutSource.copyFromStr(Buf_n.toStr(slotBuf,Sys.context));
          changed(KitConst.slotHolidayCalendar_OutSource);
        } 
      }else if (Str_n.length(buf,Sys.context) == 17){
        flag = dateRangeHoliday(buf,df,t) != 0;
        if(flag && !output) {
          output = true;
          // The range halves are parsed the same way as single dates, from characters 0-7 and
          // 9-16.
          setVal(Util.subStr(buf,0,7),temp);
          setVal(Util.subStr(buf,9,16),tempEnd);
          tempEnd[0] = dtserv.year%100;
          tempEnd[1] = dtserv.month & 0xff;
          tempEnd[2] = dtserv.day & 0xff;
          setLastEnd(tempEnd);
          OutSource.copyFromStr(Buf_n.toStr(slotBuf,Sys.context));
          changed(KitConst.slotHolidayCalendar_OutSource);
        }
      } 
    }

    if (output) {
      // Schedule strings are only refreshed when checking today, i.e. when no explicit date t was
      // passed.
      if(t == null) {
        // lastEnd is first pushed forward across adjacent and overlapping entries, and the next
        // start is then searched from that end.
        getCurrentScheduleEnd(lastEnd);                  
        setScheduleDateStr(currentScheduleEnd,lastEnd);
        changed(KitConst.slotHolidayCalendar_currentScheduleEnd);
        getNextSchedule(lastEnd);
        setScheduleDateStr(nextScheduleStart,nextStart);
        changed(KitConst.slotHolidayCalendar_nextScheduleStart);
      }
      return (1);
    } else {
      if(t == null) {
        // With no match there is no current run, so the next start is searched from today.
        Util.clearbuff(currentScheduleEnd);
        currentScheduleEnd.clear();
        lastEnd[0] = dtserv.year%100;
        lastEnd[1] = dtserv.month & 0xff;
        lastEnd[2] = dtserv.day & 0xff;
        getNextSchedule(lastEnd);
        setScheduleDateStr(nextScheduleStart,nextStart);
        changed(KitConst.slotHolidayCalendar_nextScheduleStart);
      }
      // 2 tells checkAll that no entry exists at all, so undefinedNull applies instead of nullOn.
      if (allEmpty) //no date slot defined
        return (2);
      else
        return (0);
    }          
  }

  /**
   * Returns 1 only when every non-wildcard field equals the matching field of t, or of the service
   * date when t is null; a fully wildcarded entry therefore matches every day.
   */
  public byte dateHoliday(StrRef buf,byte df, DateTime t) {   
    byte output;          
    int date=0,month=0,day=0;
    StrRef s;
    boolean toDo;      
    output = 1;
    // DateFormat decides whether characters 0-1 hold the day or the month.
    if (df != 0)
      s = Util.subStr(buf,0,1);
    else
      s = Util.subStr(buf,3,4);
    toDo = Str_n.equals(s,KitConst.str8,Sys.context) != 0;
    toDo = !toDo;
    if (toDo) {
      day = Util.getNum2(s);          
      if(t != null){            
        toDo = (t.day & 0xff) == day;
      }else{
        toDo = (dtserv.day & 0xff) == day;
      }
      output = (byte)(output & (toDo ? 1 : 0));
    }
    if (df != 0)
      s = Util.subStr(buf,3,4);
    else
      s = Util.subStr(buf,0,1);
    toDo = Str_n.equals(s,KitConst.str8,Sys.context) != 0;
    toDo = !toDo;
    if (toDo){
      month = Util.getNum2(s);
      if(t != null){
        toDo = (t.month & 0xff) == month;
      }else{
        toDo = (dtserv.month & 0xff) == month;
      }
      output = (byte)(output & (toDo ? 1 : 0));
    }
    s = Util.subStr(buf,6,7);
    toDo = Str_n.equals(s,KitConst.str8,Sys.context) != 0;
    toDo = !toDo;
    if (toDo){
      date = Util.getNum2(s);
      if(t != null){
        // The year is compared by its last two digits, the same form stored in the entry.
        toDo = (t.year & 0xffff)%100 == date;
      }else{
        toDo = dtserv.year%100 == date;
      }
      output = (byte)(output & (toDo ? 1 : 0));
    }                
    return (output);
  }     

  public byte dateRangeHoliday(StrRef buf,byte df, DateTime t) {           
    byte output = 1;
    int date1,date2,date;
    boolean flag;
    // The start key comes from characters 0-7 and the end key from 9-16, both built by dateToInt.
    Str_n.copyFromStr(startDate,Util.subStr(buf,0,7),10,Sys.context);
    Str_n.copyFromStr(endDate,Util.subStr(buf,9,16),10,Sys.context);
    date1 = dateToInt(startDate,df);
    date2 = dateToInt(endDate,df);

    // Today's key takes its month and year only when the start date does not wildcard them, so it
    // matches the form of date1 and date2. Validation has already required the end date to
    // wildcard the same fields.
    if(t != null)date = t.day & 0xff;
    else date = dtserv.day & 0xff;

    if(df != 0) {     
      if(!(Str_n.get(buf,3,Sys.context) == '*' && Str_n.get(buf,4,Sys.context) == '*')) {
        if(t != null) date = date + (t.month & 0xff)*100;
        else date = date + (dtserv.month & 0xff)*100;
      }
    }else {
      if(!(Str_n.get(buf,0,Sys.context) == '*' && Str_n.get(buf,1,Sys.context) == '*')) {
        if(t != null) date = date + (t.month & 0xff)*100;
        else date = date + (dtserv.month & 0xff)*100;
      }
    }
    if(!(Str_n.get(buf,6,Sys.context) == '*' && Str_n.get(buf,7,Sys.context) == '*')) {
      if(t != null) date = date + ((t.year & 0xffff)%100)*10000;
      else date = date + (dtserv.year%100)*10000;
    }

    // Inclusive on both ends. E.g. with the year wildcarded, day 10 of month 3 through day 5 of
    // month 4 gives 310 and 405, and day 20 of month 3 gives 320, which lies inside.
    flag = (date >= date1) && (date <= date2);

    output = (byte)(output & (flag ? 1 : 0));
    return (output);
  }

  public void setStatusOk() {
    // Status is emptied before the OK text is written, since setStatusError only appends.
    Util.clearbuff(Status); 
    Status.clear();
    Status.copyFromStr(KitConst.str9);
    changed(KitConst.slotHolidayCalendar_Status);
  }

  /**
   * Appends to Status, so callers clear it first. Most messages are the slot name, KitConst.str10
   * and a text for code e; codes 3 and 5 add a format hint that depends on DateFormat. Any other
   * code appends nothing but still signals the Status change.
   */
  public void setStatusError(StrRef buf,int e) {
    switch(e) {
        case 0: //day out of range
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str11);
          break;
        case 1: //month out of range
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str12);
          break;
        case 2: //year out of range
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str13);          
          break;
        case 3: //invalid input
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str14);
          if (DateFormat != 0) {
            Util.writebuff(Status,KitConst.str15);
          } else {
            Util.writebuff(Status,KitConst.str16);
          }                                   
          Util.writebuff(Status,KitConst.str17);
          Util.writebuff(Status,KitConst.str18);
          break;
        case 4: //date time service missing
          // Case 4 ignores buf and writes only KitConst.str5, the text execute looks for.
          Util.writebuff(Status,KitConst.str5);
          break;
        case 5: //invalid input range
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str19);
          if (DateFormat != 0) {
            Util.writebuff(Status,KitConst.str20);
          } else {
            Util.writebuff(Status,KitConst.str21);
          }                                   
          Util.writebuff(Status,KitConst.str17);
          Util.writebuff(Status,KitConst.str22);
          break;
        case 6: //invalid date range
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str23); 
          break;
        case 7: //invalid date range wildcard
          Util.writebuff(Status,buf);
          Util.writebuff(Status,KitConst.str10);
          Util.writebuff(Status,KitConst.str24); 
          Util.writebuff(Status,KitConst.str25);
          break;
    }
    changed(KitConst.slotHolidayCalendar_Status);
  }

  /**
   * Checks year, then month, then day; the first failure writes its message via setStatusError and
   * returns 0, and 1 means valid. Wildcarded fields are not checked.
   */
  public byte checkDate(Slot slot,StrRef buf,byte df) {
    byte output;              
    int year = -1,month = 0, day = 0, maxDay = 31;
    boolean flag;
    flag = Str_n.equals(Util.subStr(buf,6,7),KitConst.str8,Sys.context) != 0;//year
    flag = !flag;
    if(flag){ //year not wildcard
      year = Util.getNum2(Util.subStr(buf,6,7));          
      flag = (year < 0);
      flag = flag || (year > 99);
      if(flag) {
        setStatusError(slot.name,2);
        output = 0;
        return (output);
      }
    }
    if (df != 0) {
      flag = Str_n.equals(Util.subStr(buf,3,4),KitConst.str8,Sys.context) != 0;
      flag = !flag;
      if(flag){
        month = Util.getNum2(Util.subStr(buf,3,4));
        flag = (month < 1);
        flag = flag || (month > 12);          
        if(flag) {
          setStatusError(slot.name,1);
          output = 0;
          return (output);
        }
      }                  
    } else {             
      flag = Str_n.equals(Util.subStr(buf,0,1),KitConst.str8,Sys.context) != 0;
      flag = !flag;
      if(flag){
        month = Util.getNum2(Util.subStr(buf,0,1));
        flag = (month < 1);
        flag = flag || (month > 12);  
        if(flag) {
          setStatusError(slot.name,1);
          output = 0;
          return (output);
        }
      }          
    } 

    // A known month sets maxDay from the table, plus one for February when the year is known and
    // divisible by 4; a wildcarded month allows 31, and a wildcarded year caps February at 28.
    // E.g. day 29, month 2, year 24 passes, while the same day with the year wildcarded fails.
    flag = (month >= 1);
    flag = flag && (month <= 12);
    if(flag) { //leap year adjust
      maxDay = maxday[month-1]; 
      flag = (month == 2);      
      flag = flag && (year >= 0) && (year%4 == 0);
      if(flag) {
        maxDay++;
      }
    }

    if (df != 0) {
      flag = Str_n.equals(Util.subStr(buf,0,1),KitConst.str8,Sys.context) != 0;
      flag = !flag;
      if(flag){
        day = Util.getNum2(Util.subStr(buf,0,1));
        flag = (day < 1);
        flag = flag || (day > maxDay);
        if(flag) {
          setStatusError(slot.name,0);
          output = 0;
          return (output);
        }         
      }
    } else {               
      flag = Str_n.equals(Util.subStr(buf,3,4),KitConst.str8,Sys.context) != 0;
      flag = !flag;
      if(flag){
        day = Util.getNum2(Util.subStr(buf,3,4));
        flag = (day < 1);
        flag = flag || (day > maxDay);
        if(flag) {
          setStatusError(slot.name,0);
          output = 0;
          return (output);
        }          
      }
    }              
    return (1);
  }

  /**
   * Both halves must be valid dates, and the end key from dateToInt must not be smaller than the
   * start key. Equal keys pass, so a one-day range is allowed.
   */
  public byte checkDateRange(Slot slot,StrRef buf,byte df) {          
    byte output;
    boolean flag;
    int date1,date2;
    byte r;
    Str_n.copyFromStr(startDate,Util.subStr(buf,0,7),10,Sys.context);                            
    Str_n.copyFromStr(endDate,Util.subStr(buf,9,16),10,Sys.context);          

    // checkDate reports errors under the range slot's own name, so messages point at the entry and
    // not at the half.
    r = checkDate(slot,startDate,df);          
    flag = (r == 0);
    if(flag) {output = 0; return (output);}

    r = checkDate(slot,endDate,df);
    flag = (r == 0);
    if(flag) {output = 0; return (output);}          
    date1 = dateToInt(startDate,df);
    date2 = dateToInt(endDate,df);
    // With the year wildcarded, a range from month 12 to month 1 gives an end key below its start
    // key and is rejected with code 6.
    flag = (date2 < date1);
    if(flag){
      setStatusError(slot.name,6);
      output = 0;
      return (output);
    }

    return (1);
  }

  /**
   * Returns 2 when the month or year is wildcarded in only one half, 0 when either half fails the
   * format check or wildcards its day, and 1 otherwise. validateOne maps 2 to message 7 and 0 to
   * message 5.
   */
  public byte checkDateRangeFormat(Slot slot,StrRef buf,byte df) {
    boolean flag;
    Str_n.copyFromStr(startDate,Util.subStr(buf,0,7),10,Sys.context);
    Str_n.copyFromStr(endDate,Util.subStr(buf,9,16),10,Sys.context);

    flag = Util.checkDateFormat(startDate,df) == 0;
    if(flag) {return (0);}

    flag = Util.checkDateFormat(endDate,df) == 0;
    if(flag) {return (0);}             

    if (df != 0) {
      // The XOR is true when exactly one half wildcards the month, e.g. a start with a month and
      // an end with "**" in that position.
      if ((Str_n.get(buf,3,Sys.context) == '*' && Str_n.get(buf,4,Sys.context) == '*') ^ (Str_n.get(buf,12,Sys.context) == '*' && Str_n.get(buf,13,Sys.context) == '*')) {
        return (2);
      } else {
        flag = (Str_n.get(buf,0,Sys.context) == '*' && Str_n.get(buf,1,Sys.context) == '*') || 
                (Str_n.get(buf,9,Sys.context) == '*' && Str_n.get(buf,10,Sys.context) == '*');
        if (flag) {
          return (0);
        }
      }
    } else {
      if ((Str_n.get(buf,0,Sys.context) == '*' && Str_n.get(buf,1,Sys.context) == '*') ^ (Str_n.get(buf,9,Sys.context) == '*' && Str_n.get(buf,10,Sys.context) == '*')) {
        return (2);
      } else {
        flag = (Str_n.get(buf,3,Sys.context) == '*' && Str_n.get(buf,4,Sys.context) == '*') || 
                (Str_n.get(buf,12,Sys.context) == '*' && Str_n.get(buf,13,Sys.context) == '*');
        if (flag) {
          return (0);
        }
      }
    }

    // Year wildcards must also be paired, using characters 6-7 of the start and 15-16 of the end.
    if ((Str_n.get(buf,6,Sys.context) == '*' && Str_n.get(buf,7,Sys.context) == '*') ^ (Str_n.get(buf,15,Sys.context) == '*' && Str_n.get(buf,16,Sys.context) == '*')) {
      return (2);
    } else {
      return (1);
    }
  }

  /**
   * Packs a date as yy*10000 + mm*100 + dd with wildcarded year or month counted as 0, e.g. day 5
   * of month 4 with a wildcard year gives 405. The day is always parsed, which relies on
   * checkDateRangeFormat having rejected day wildcards in ranges.
   */
  public int dateToInt(StrRef buf,byte df) {
    boolean flag;
    StrRef s;

    int date=0,month=0,day=0;      
    flag = (Str_n.get(buf,6,Sys.context) == '*' && Str_n.get(buf,7,Sys.context) == '*') ;
    if(!flag){
      date = Util.getNum2(Util.subStr(buf,6,7));
    }          
    if (df != 0)
      s = Util.subStr(buf,3,4);
    else
      s = Util.subStr(buf,0,1);
    flag = Str_n.equals(s,KitConst.str8,Sys.context) != 0;
    flag = !flag;
    if(flag){
      month = Util.getNum2(s);
    }
    if (df != 0)
      s = Util.subStr(buf,0,1);
    else
      s = Util.subStr(buf,3,4);
    day = Util.getNum2(s);
    return ((date * 10000) + (month*100) + day);                    
  }

  public byte validateOne(Slot slot) {              
    byte output;
    byte r;          
    boolean flag;
    StrRef buf =null;          
    // Empty entries count as valid, so unused slots never block validation.
    buf = Buf_n.toStr(Component_n.getBuf(this,slot,Sys.context),Sys.context);
    flag = Str_n.equals(buf,KitConst.str7,Sys.context) != 0;
    flag = flag || (buf == null);
    flag = flag || (Str_n.length(buf,Sys.context) == 0);

    if (flag) {
      output = 1;
      return (output);
    }
    // Lengths up to 8 go to the single-date checks; 9 to 17 go to the range checks, and anything
    // longer fails with code 5.
    flag = Str_n.length(buf,Sys.context) <= 8;         
    if(flag){ //single
      r = Util.checkDateFormat(buf,DateFormat);
      flag = (r == 0);
      if(flag) {
        setStatusError(slot.name,3); 
        output = 0;
        return (output);
      }
      r = checkDate(slot,buf,DateFormat);
      flag = (r == 0);
      if(flag) {output = 0; return (output);}
    }else { //range
      flag = (Str_n.length(buf,Sys.context) <= 17);
      if(!flag) {
        setStatusError(slot.name,5); 
        output = 0;
        return (output);
      }
      // A result of 2 means unpaired wildcards (message 7) and 0 means a bad layout (message 5);
      // only 1 goes on to the value checks.
      r = checkDateRangeFormat(slot,buf,DateFormat);
      flag = (r == 2);
      if(flag) {
        setStatusError(slot.name,7);
        output = 0;
        return (output);
      }
      flag = (r != 1);
      if(flag) {
        setStatusError(slot.name,5);
        output = 0;
        return (output);
      }
      r = checkDateRange(slot,buf,DateFormat);
      flag = (r == 0);
      if(flag) {output = 0; return (output);}
    }
    return (1);
  }

  public byte validateAll() {        
    boolean flag;
    byte r;
    int i = 1;          
    StrRef s,str2;
    str2 = KitConst.str6;
    // Clearing first keeps Status down to the message of one failing entry, because validateOne's
    // checks append to it.
    Util.clearbuff(Status);
    Status.clear();
    // Returns 0 at the first invalid entry, so later entries are not checked in that pass.
    while(i <= 16) {
      if(i < 10)
      {          
        Str_n.set(str2,0,i+48,Sys.context);
        Str_n.set(str2,1,0,Sys.context);   
      }else
      {
        Str_n.set(str2,0,49,Sys.context);
        Str_n.set(str2,1,i%10+48,Sys.context);   

      }
      s = str2;
      setSlotBuf(s);        
      r = validateOne(Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),type));
      flag = r == 0;
      if(flag) {return (0);}
      i++;          
    }           
    // Status is still empty only when no entry wrote an error, and only then is the OK text set.
    flag = (Status.size & 0xffff) == 0;
    if(flag)      setStatusOk();           
    return (1);
  }

  public byte getDate() {
    boolean flag;
    // The service is looked up on every call, so adding or removing it at runtime is picked up on
    // the next execute.
    dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    flag = (dtserv == null);
    if(flag) {
      Util.clearbuff(Status);
      Status.clear();
      // KitConst.str7 is passed as the slot name, but case 4 does not use it.
      setStatusError(KitConst.str7,4);
      setBool(KitConst.slotHolidayCalendar_out,(byte)0);
      return (0);
    }
    return (1);
  }

  public void setSlotBuf(StrRef s) {
    // Builds the entry slot name as the KitConst.str1 prefix followed by s, for Util.getSlot to
    // resolve.
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf,KitConst.str1);
    Util.writebuff(slotBuf,s);         
  }

  public void setScheduleDateStr(Buf buf,int[] value) {
    boolean flag;
    Util.clearbuff(buf);

    buf.clear();

    // {0, 0, 0} is the every-day marker set by getScheEnd and {-1, -1, -1} means no date; any
    // other value is written as day, month name and four-digit year.
    flag = (value[0] == 0) && (value[1] == 0) && (value[2] == 0);
    if(flag)
      buf.copyFromStr(KitConst.str26);
    else {
      flag = (value[0] == -1) && (value[1] == -1) && (value[2] == -1);
      if(flag) {
        buf.copyFromStr(KitConst.str7);
      }else {
        // Days below 10 get KitConst.str27 in front so the day always takes two characters.
        if(value[2] < 10) {
          Util.writebuff(buf,KitConst.str27);
        }

        Util.writebuff(buf,Sys_n.intStr(value[2],Sys.context));
        Util.writebuff(buf,KitConst.str28);
        // value[1] must be 1..12 here, or the month table index is out of range.
        Util.writebuff(buf,month[value[1]-1]);
        Util.writebuff(buf,KitConst.str28);
        // Stored years are two-digit, so 2000 is added, e.g. 31 becomes 2031.
        Util.writebuff(buf,Sys_n.intStr(value[0]+2000,Sys.context));
      }
    }
  }

  /**
   * Fills wildcarded (0) fields from today and writes the result into the lastEnd field whatever
   * array was passed; value itself is not changed.
   */
  public void setLastEnd(int[] value) {
    int year = value[0], month = value[1], day = value[2], maxDay = 31;
    boolean flag;
    //wildcarded fields take today's year and month, and the month's last day
    flag = year == 0; 
    if(flag) {year = dtserv.year%100;}
    flag = month == 0;
    if(flag){ month = dtserv.month & 0xff;}
    flag = day == 0;          
    if(flag){  
      flag = month <= 0;
      flag = flag || (month > 12);
      if(!flag) { maxDay = maxday[month-1]; //leap year adjust                
        flag = (month == 2);
        flag = flag && (year >= 0) && (year%4 == 0);
        if(flag) {maxDay++;}
      }
      // The day comes from the plain table entry, so a February entry with a wildcard day ends on
      // day 28.
      day = maxday[month-1];
    }
    lastEnd[0] = year;
    lastEnd[1] = month;
    lastEnd[2] = day;
  }

  /**
   * Finds the earliest start among Date1..Date16 that lies strictly after value and stores it in
   * nextStart as {yy, mm, dd}. Wildcarded fields are 0 in temp and are filled from value. If no
   * slot gives a later date, or value is the every-day marker {0,0,0}, nextStart is set to
   * {-1,-1,-1}, which setScheduleDateStr shows as KitConst.str7.
   */
  public void getNextSchedule(int[] value) {
    boolean t1,t2,t3;
    StrRef buf,s,str2;
    str2 = KitConst.str6;

    int searlyestD,tearly;
    // Seeding nextStart with value lets each step below tell whether a later candidate has been
    // stored yet.
    nextStart[0] = value[0];
    nextStart[1] = value[1];
    nextStart[2] = value[2];

    int i = 1;
    // value[1] equal to 0 is the every-day marker, so no entry is scanned and nextStart stays
    // equal to value.
    while (i <= 16 && value[1] != 0) {
      if(i < 10)
      {          
        Str_n.set(str2,0,i+48,Sys.context);
        Str_n.set(str2,1,0,Sys.context);
      }else
      {
        Str_n.set(str2,0,49,Sys.context);
        Str_n.set(str2,1,i%10+48,Sys.context);
      }
      s = str2;
      setSlotBuf(s);
      buf = null;                        
      buf = Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),type),Sys.context),Sys.context);
      t1 = Str_n.equals(buf,KitConst.str7,Sys.context) != 0;
      t1 = t1 || (buf == null); 
      t1 = t1 || (Str_n.length(buf,Sys.context) == 0);
      if (t1)  {
        i++;
        continue;}     
      // Single entries have no end date, so tempEnd is set to -1 in every field.
      if(Str_n.length(buf,Sys.context) == 8) { //single format                                       
        setVal(buf,temp);
        tempEnd[0] = -1;
        tempEnd[1] = -1;
        tempEnd[2] = -1;               
      }else{
        if(Str_n.length(buf,Sys.context) == 17) { //range format                                      
          setVal(Util.subStr(buf,0,7),temp);
          setVal(Util.subStr(buf,9,16),tempEnd);
        }
      }
      t1 = nextStart[0] == value[0]; //nextStart not updated yet
      t2 = nextStart[1] == value[1];
      t3 = nextStart[2] == value[2];
      t1 = t1 && t2 && t3;

      tearly = 0;
      searlyestD = 0;
      t2 = temp[0] != 0; // year not wildcard
      if(t2) {tearly += temp[0] * 10000;searlyestD += nextStart[0]*10000;}
      t2 = temp[1] != 0; // month not wildcard
      if(t2) {tearly += temp[1] * 100; searlyestD += nextStart[1]*100;}
      t2 = temp[2] != 0; // date not wildcard
      if(t2) {tearly += temp[2]; searlyestD += nextStart[2];}
      // A wildcarded day becomes 1, making the first of a month the earliest candidate.
      t2 = temp[2] == 0;
      if(t2) {temp[2] = 1;}

      // E.g. with value {31, 12, 20} and an entry for day 5 with month and year wildcarded, temp
      // becomes month 13, which rolls over to {32, 1, 5}.
      t2 = temp[2] < value[2]; //day already passed: move to the next matching month or year
      if(t2) {
        t2 = temp[0] == 0 && (temp[1] == 0);
        if(t2) {
          temp[0] = value[0];
          temp[1] = value[1] + 1;
          t2 = temp[1] > 12;
          if(t2) {
            temp[0]++;
            temp[1]-=12;
          }
        }else{
          // With the year wildcarded and a fixed month, the year from value is set here only when
          // that month directly follows value's month; otherwise it is filled from value below.
          t2 = temp[0] == 0;
          if(t2) {
            t2 = temp[1] - value[1] == 1;
            if(t2) {temp[0] = value[0];}
          }else {
            // With a fixed year and wildcarded month: a later year starts in January; a range
            // ending in a later year moves to the next month, rolling over the year; a same-year
            // entry moves to the next month unless value is already in December.
            t2 = temp[1] == 0;
            if(t2) {                           
              t2 = temp[0] > value[0];
              if(t2) {
                temp[1] = 1;
              }else {
                t2 = tempEnd[0] > value[0];
                if(t2) {
                  temp[1] = value[1] + 1;
                  t2 = temp[1] > 12;
                  if(t2) {temp[1] -= 12;
                  temp[0] = value[0] + 1;
                  }
                }else {
                  t2 = temp[0] == value[0];
                  t3 = value[1] < 12;
                  if(t2 && t3) {temp[1] = value[1] + 1;}
                }
              }
            }
          }
        }
      }
      // Remaining wildcards take value's year and month so temp can be compared as a full date.
      t2 = temp[0] == 0;
      if(t2) {temp[0] = value[0];}
      t2 = temp[1] == 0;
      if(t2) {temp[1] = value[1];}

      // The first candidate strictly after value is taken; later ones replace it only when earlier
      // than the stored one.
      if(t1){  //nextStart not updated yet
        t1 = isAfter(temp,value) != 0;

        if(t1) //temp is new 'coming' iteration
        {                  
          nextStart[0] = temp[0];
          nextStart[1] = temp[1];
          nextStart[2] = temp[2];  
        }          
      }else {                     
        t2 = isAfter(temp,value) != 0 //temp is either next iteration
                && isBefore(temp,nextStart) != 0; //or before current iteration of next
        if(t2) //coming and earlier than next
        {
          nextStart[0] = temp[0];                     
          nextStart[1] = temp[1];
          nextStart[2] = temp[2];
        }
      }                                    
      i++;
    }
    // If nothing moved nextStart off value, no later start exists and the -1 marker is stored.
    t1 = nextStart[0] == value[0];
    t2 = nextStart[1] == value[1];
    t3 = nextStart[2] == value[2];               
    t1 = t1 && t2 && t3;
    if(t1) {
      nextStart[0] = -1;
      nextStart[1] = -1;
      nextStart[2] = -1;              
    }
  }

  /**
   * Runs getScheEnd until a pass makes no progress, because each pass can only extend value by
   * entries adjacent to or covering its current end. E.g. a run ending on day 5 followed by a
   * single entry for day 6 extends value to day 6, and the next pass checks again from there.
   */
  public void getCurrentScheduleEnd( int[] value) {
    boolean flag;
    flag = getScheEnd(Buf_n.toStr(tempDate,Sys.context),value) != 0;          
    while(flag)
    {          
      flag = getScheEnd(Buf_n.toStr(tempDate,Sys.context),value) != 0;          
    }
  }

  /**
   * Returns 1 if any of Date1..Date16 moved value forward in this pass and 0 otherwise; value is
   * updated in place, and temp and tempEnd are overwritten for each slot. {0,0,0} in value marks
   * an entry that matches every day, which setScheduleDateStr shows as KitConst.str26; no later
   * slot extends it, so the pass stops there.
   */
  public byte getScheEnd(StrRef Sch, int[] value){          
    boolean t1,t2,t3;          
    byte r;
    StrRef buf,s,str2;
    buf = null;      
    r = 0;
    int i = 1;

    str2 = KitConst.str6;      
    // The loop stops once value becomes the every-day marker, since no end can extend that.
    while(i <= 16 && value[1] != 0)
    {
      if(i < 10)
      {          
        Str_n.set(str2,0,i+48,Sys.context);          
        Str_n.set(str2,1,0,Sys.context);
      }else
      {
        Str_n.set(str2,0,49,Sys.context);      
        Str_n.set(str2,1,i%10+48,Sys.context);
      }
      s = str2;
      setSlotBuf(s);
      buf = null;                                     
      buf = Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),type),Sys.context),Sys.context);
      t1 = Str_n.equals(buf,KitConst.str7,Sys.context) != 0;
      t1 = t1 || (buf == null); 
      t1 = t1 || (Str_n.length(buf,Sys.context) == 0);        
      if (t1)  {
        i++;
        continue;}          
      if(Str_n.length(buf,Sys.context) == 8) { //single format                                       
        setVal(buf,temp);                      
        // A wildcarded day means the entry covers whole months or years, so value can jump to the
        // end of that period.
        t1 = temp[2] == 0;
        if(t1) {
          t1 = temp[0] == 0 && (temp[1] == 0);
          if(t1) {
            // Day, month and year all wildcarded: the entry holds every day.
            value[0] = 0;
            value[1] = 0;
            value[2] = 0;               
          } else {
            t1 = temp[0] == 0;
            if(t1) {
              // Year wildcarded and month equal to value's: the run lasts to the end of that
              // month.
              t1 = temp[1] == value[1];
              if(t1) {
                value[2] = getMaxDayofMonth(value);
              }else {
                // The month right after value's, with value on its month's last day: the run
                // carries through to the end of the next month.
                t1 = (temp[1] - value[1] == 1) && (value[2] == getMaxDayofMonth(value));
                if(t1){
                  value[1]++;
                  value[2] = getMaxDayofMonth(value);
                }else {
                  // Otherwise temp takes value's year and day, and the next-day test below decides
                  // whether value moves.
                  temp[0] = value[0];               
                  temp[2] = value[2];
                }
              }
            }else {
              // Fixed year, wildcarded month: the same year runs to day 31 of month 12, and the
              // following year does too when value is already on that day.
              t1 = temp[1] == 0;
              if(t1) {
                t1 = temp[0] == value[0];    
                if(t1) {
                  value[1] = 12;
                  value[2] = 31;
                }else {
                  t1 = temp[0] - value[0] == 1;
                  t2 = (value[1] == 12);
                  t3 = (value[2] == 31);
                  if(t1 && t2 && t3){
                    value[0]++;
                    value[1] = 12;
                    value[2] = 31;
                  }else {
                    temp[0] = value[0];               
                    temp[2] = value[2];
                  }
                }
              }else {
                t1 = temp[1] == value[1];
                t2 = temp[0] == value[0];  
                if(t1 && t2)  {
                  value[2] = getMaxDayofMonth(value);
                }else {
                  // With year and month fixed but not matching value: at a month end the candidate
                  // is day 1 of the entry's month, else the day after value.
                  t1 = value[2] == getMaxDayofMonth(value);  
                  if(t1) {
                    temp[2] = 1;
                  }else {
                    temp[2] = value[2] + 1;                            
                  }                              
                }
              }
            } 
          }
        }else {
          // A fixed day 1 can follow a month-end value only after its month, or year, is moved
          // forward.
          t1 = value[2] == getMaxDayofMonth(value);
          t2 = temp[2] == 1;   
          if(t1 && t2) {
            t1 = temp[0] == 0 && (temp[1] == 0);
            if(t1) {
              temp[0] = value[0];
              temp[1] = value[1] + 1;
              t2 = temp[1] > 12;
              if(t2) {
                temp[1] -= 12;
                temp[0] = value[0] + 1;
              }
            }else {
              t1 = temp[0] == 0;
              if(t1) {
                t1 = (temp[1] == 1) && (value[1] == 12);
                if(t1) {
                  temp[0] = value[0] + 1;
                }
              }else {
                t1 = temp[1] == 0;
                if(t1) {                           
                  t1 = temp[0] == value[0];               
                  t2 = value[1] < 12;
                  if(t1 && t2) {   
                    temp[1] = value[1] + 1;
                  }
                }
              }
            }
          }
        }
        t2 = temp[0] == 0;
        if(t2) {temp[0] = value[0];}
        t2 = temp[1] == 0;
        if(t2) {temp[1] = value[1];}
        t2 = temp[2] == 0;
        if(t2) {temp[2] = value[2];}
        // Only an entry falling exactly on the day after value extends it; r records that this
        // pass made progress.
        t1 = isNextDay(temp,value) != 0;                                      
        if(t1) {
          value[0] = temp[0];
          value[1] = temp[1];
          value[2] = temp[2];
          if(r == 0) {r = 1;}                                       
        }                      
      }else{
        if(Str_n.length(buf,Sys.context) == 17) { //range format                         
          setVal(Util.subStr(buf,0,7),temp);
          setVal(Util.subStr(buf,9,16),tempEnd);
          t1 = temp[0] == 0;    
          if(t1) {
            t1 = (temp[1] == 0);
            if(t1) {
              // Year and month wildcarded with days 1 to 31: the range covers every day.
              t2 = temp[2] == 1;
              t3 = tempEnd[2] == 31;
              if(t2 && t3) {
                value[0] = 0;
                value[1] = 0;
                value[2] = 0;                     
              }else {
                // When value is at a month end and the range starts on day 1, both ends move to
                // the next month, rolling over at month 12; otherwise both take value's year and
                // month.
                t1 = value[2] == getMaxDayofMonth(value);
                t2 = temp[2] == 1;
                if(t1 && t2) {
                  temp[1] = value[1] + 1;
                  tempEnd[1] = value[1] + 1;
                  t2 = temp[1] > 12;
                  if(t2) {
                    temp[0] = value[0] + 1;
                    tempEnd[0] = value[0] + 1;
                    temp[1] -= 12;
                    tempEnd[1] -= 12;
                  }
                }else {
                  temp[0] = value[0];  
                  temp[1] = value[1];
                  tempEnd[0] = value[0];  
                  tempEnd[1] = value[1];                           
                }
              }
            }else {
              temp[0] = value[0];  
              tempEnd[0] = value[0];
            }
          }else {               
            t1 = temp[1] == 0;  
            if(t1) {
              t2 = temp[2] == 1;
              t3 = tempEnd[2] == 31;
              // A range from day 1 to day 31 with a wildcarded month, starting in value's year,
              // runs to day 31 of month 12 in the end's year.
              if(t2 && t3 && temp[0] == value[0]) {
                value[0] = tempEnd[0];
                value[1] = 12;
                value[2] = 31;
              }else {
                t1 = value[2] == getMaxDayofMonth(value);
                t2 = temp[2] == 1;
                if(t1 && t2) {
                  t1 = value[1] == 12;
                  if(t1) {
                    t1 = temp[0] - value[0] == 1;
                    t2 = temp[0] > value[0];
                    if(t1 || !t2) {
                      temp[1] = 1;
                      tempEnd[1] = 1;
                    }
                    t1 = tempEnd[0] > value[0];
                    // The end year is pulled back to value's year, so the range is tested within
                    // value's year.
                    if(t1) {tempEnd[0] = value[0];}
                  }else {
                    t2 = value[1] + 1 < 12;
                    if(t2) {
                      temp[1] = value[1] + 1;
                      tempEnd[1] = value[1] + 1;
                      t2 = tempEnd[0] >= value[0]; 
                      if(t2) {tempEnd[0] = value[0];}
                    }
                  }
                }else {
                  temp[1] = value[1];  
                  tempEnd[1] = value[1];
                  t2 = tempEnd[0] >= value[0]; 
                  if(t2) {tempEnd[0] = value[0];}                               
                }                         
              }
            }    
          }
          //used when year,month is wildcard
          t1 = temp[0] == 0;
          if(t1) {temp[0] = value[0];}
          t1 = tempEnd[0] == 0;
          if(t1) {tempEnd[0] = value[0];}
          t1 = temp[1] == 0;
          if(t1) {temp[1] = value[1];}
          t1 = tempEnd[1] == 0;
          if(t1) {tempEnd[1] = value[1];}        


          // Skips the test once value is the every-day marker, whose zero fields would not form a
          // real date.
          t1 = (value[0] == 0) && (value[1] == 0) && (value[2] == 0);
          t1 = !t1;                  

          // A range that starts on or before value, or on the day after it, and ends after value
          // extends value to its end. E.g. value on day 5 and a range over days 6 to 10 of the
          // same month moves value to day 10.
          if(t1
                  && (isBefore(temp,value) != 0 || isNextDay(temp,value) != 0 || isEqual(temp,value) != 0)
                  && isAfter(tempEnd,value) != 0) {
            value[0] = tempEnd[0];
            value[1] = tempEnd[1];
            value[2] = tempEnd[2];   
            if(r == 0) {r = 1;}                             
          }
        }                       
      }
      i++;
    }
    return (r);
  }

  public byte isWildCard(StrRef s) {
    byte output = Str_n.equals(s,KitConst.str8,Sys.context);
    return (output);
  }

  public int getDateVal(StrRef s) {
    int output;

    output = 0;
    byte t1;
    t1 = isWildCard(s);
    if(t1 == 0) {
      // Two ASCII digits become a number, e.g. "07" gives 7; a wildcard gives 0.
      output = Sys.fromDigit(Str_n.get(s,0,Sys.context)) * 10 + Sys.fromDigit(Str_n.get(s,1,Sys.context));               
    }
    return (output);
  }

  /**
   * Returns 1 only when value1 is strictly later than value2. Both arrays hold two-digit years,
   * and 2000 is added before the DateTime comparison.
   */
  public byte isAfter(int value1[],int value2[]) {
    boolean flag;
    dt.reset();
    dt.year = (short)(2000+value1[0]);
    dt.month = (byte)(value1[1]);
    dt.day = (byte)value1[2];          
    refdt.reset();
    refdt.year = (short)(2000+value2[0]);
    refdt.month = (byte)(value2[1]);
    refdt.day = (byte)value2[2];          
    flag = dt.toNanos() <= refdt.toNanos();
    if(flag) 
    {
      return (0);
    }         
    else{
      return (1);
    }          
  }

  /**
   * Returns 1 only when value1 is strictly earlier than value2.
   */
  public byte isBefore(int value1[],int value2[]) {
    boolean flag;
    dt.reset();
    dt.year = (short)(2000+value1[0]);
    dt.month = (byte)(value1[1]);
    dt.day = (byte)value1[2];          
    refdt.reset();
    refdt.year = (short)(2000+value2[0]);
    refdt.month = (byte)(value2[1]);
    refdt.day = (byte)value2[2];
    flag = dt.toNanos() >= refdt.toNanos();
    if(flag) 
    {
      return (0);
    }         
    else{
      return (1);
    }                    
  }

  /**
   * Returns 1 only when both dates give the same DateTime nanosecond value.
   */
  public byte isEqual(int value1[],int value2[]) {
    boolean flag;
    dt.reset();
    dt.year = (short)(2000+value1[0]);
    dt.month = (byte)(value1[1]);
    dt.day = (byte)value1[2];          
    refdt.reset();
    refdt.year = (short)(2000+value2[0]);
    refdt.month = (byte)(value2[1]);
    refdt.day = (byte)value2[2];
    flag = dt.toNanos() != refdt.toNanos();
    if(flag) 
    {
      return (0);
    }         
    else{
      return (1);
    }          
  }

  /**
   * Returns 1 only when value1 is exactly 86,400,000,000,000 ns (24 hours) after value2, so month
   * and year boundaries are handled by DateTime.toNanos.
   */
  public byte isNextDay(int value1[],int value2[]) {
    boolean flag;
    dt.reset();
    dt.year = (short)(2000+value1[0]);
    dt.month = (byte)(value1[1]);
    dt.day = (byte)value1[2];
    refdt.reset();
    refdt.year = (short)(2000+value2[0]);
    refdt.month = (byte)(value2[1]);
    refdt.day = (byte)value2[2];
    flag = dt.toNanos() - refdt.toNanos() != 86400000000000L;    
    if(flag)
    {
      return (0);
    }         
    else{
      return (1);
    }                    
  }

  /**
   * Adds a day only for February of a two-digit year above 0 that is divisible by 4.
   */
  public int leapYearAdjust(int value[]) {
    boolean flag = (value[0] > 0);
    flag = flag && (value[0]%4 == 0);
    flag = flag && (value[1] == 2);
    if(flag)
      return (1);
    return (0);
  }  

  /**
   * Parses an 8-character date into {yy, mm, dd} with wildcards as 0. The input is copied into
   * setValbuf before the fields are read.
   */
  public void setVal(StrRef str, int[] value) {
    int index,index2;
    int temp,temp2,temp3;

    index = 3;
    index2 = 0;
    Util.clearbuff(setValbuf);
    setValbuf.clear();
    setValbuf.copyFromStr(str);
    // DateFormat 1 reads the month from characters 3-4 and the day from 0-1; any other value swaps
    // them.
    if(DateFormat != 1) {
      index = 0;
      index2 = 3;
    }

    temp = getDateVal(Util.subStr(Buf_n.toStr(setValbuf,Sys.context),6,7));
    temp2 = getDateVal(Util.subStr(Buf_n.toStr(setValbuf,Sys.context),index,index+1));
    temp3 = getDateVal(Util.subStr(Buf_n.toStr(setValbuf,Sys.context),index2,index2+1));            

    value[0] = temp;
    value[1] = temp2;
    value[2] = temp3;
  }      

  /**
   * value[1] must be 1..12; e.g. {24, 2, x} gives 28 + 1 = 29.
   */
  public int getMaxDayofMonth(int value[]) {
    int output;
    output = maxday[value[1]-1];
    output = output + leapYearAdjust(value);
    return (output);
  }

  public void _iInit() {

    super._iInit();
    super.type = KitConst.typeHolidayCalendar;
    // Buffer capacities cap the text each slot can hold, e.g. 200 for Status messages and 24 for
    // the schedule strings.
    Status._iInit(200);
    Status.copyFromStr(KitConst.str9);
    OutSource._iInit(50);
    OutSource.copyFromStr(KitConst.str7);
    out = 0;
    currentScheduleEnd._iInit(24);
    currentScheduleEnd.copyFromStr(KitConst.str7);
    nextScheduleStart._iInit(24);
    nextScheduleStart.copyFromStr(KitConst.str7);
    DateFormat = 1;
    // A capacity of 18 leaves room for the 17-character range form.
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
    nullOn = 0;
    undefinedNull = 0;
    delayOnStart = 0;
    firststart = 1;
    setValbuf._iInit(10);
    slotBuf._iInit(50);
    error = 0;
    date = 0;
    Str_n._iInit(startDate,10,Sys.context);
    Str_n._iInit(endDate,10,Sys.context);
    dt._iInit();
    refdt._iInit();
    tempDate._iInit(18);
  }
}

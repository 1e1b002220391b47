/*
 * Sets a tri-state output from up to sixteen date slots, each empty, a single date or a start-end
 * range, with two-character wildcard fields, checked against the date from the DateTimeServiceStd
 * service. checkAll first runs validateAll, which checks every slot and writes Status. It then
 * runs isHoliday, which finds the first slot matching today and sets OutSource. isHoliday also
 * derives currentScheduleEnd, by chaining adjoining entries through getScheEnd until nothing
 * changes, and nextScheduleStart, through getNextSchedule. execute reruns the check when the day
 * changes or when the service returns after being missing, and changed reruns it on date-slot
 * edits once a start delay has passed. Dates are handled as {yy, mm, dd} int triples with 0 for an
 * open field, and many helpers share the scratch fields temp, tempEnd, startDate, endDate, dt and
 * refdt.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class OSSHolidayCalendar
    extends Component
{
       
  /**
   * Holds the KitConst.str14 text set by _iInit or setStatusOk, or the message appended by
   * setStatusError; validateAll clears it before each check, and execute compares it with
   * KitConst.str10 to detect the missing-service state.
   */
  public Buf Status = new Buf();
  /**
   * Full slot name of the first slot that matched in the latest isHoliday pass; it keeps its old
   * value when no slot matches.
   */
  public Buf OutSource = new Buf();
  /**
   * Written through setBool by checkAll and getDate: 1 on a match, 0 otherwise, and 2 wherever
   * nullOn or undefinedNull select it.
   */
  public byte out;
  /**
   * Text from setScheduleDateStr for lastEnd after it has been extended over adjoining entries;
   * cleared when today matches no entry.
   */
  public Buf currentScheduleEnd = new Buf();
  /**
   * Text from setScheduleDateStr for nextStart, the earliest entry start found after the current
   * end.
   */
  public Buf nextScheduleStart = new Buf();
  /**
   * Field layout of every date string: nonzero puts the day at positions 0-1 and the month at 3-4,
   * zero swaps those two; the two-digit year is always at 6-7.
   */
  public byte DateFormat;
  /**
   * Entry slots: each is empty, an 8-character date, or a 17-character range with the start at
   * positions 0-7 and the end at 9-16; the loops reach them by name through setSlotBuf, not
   * through these fields.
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
   * Picks which result checkAll turns into output 2: 1 turns no-match into 2, 2 turns a match into
   * 2, and any other value turns neither.
   */
  public int nullOn;
  /**
   * Nonzero makes the output 2 when every date slot is empty; zero makes it 0 in that case.
   */
  public byte undefinedNull;
  /**
   * Value of ticks divided by 10^9 before which changed ignores slot edits; start sets it 5 above
   * the current quotient.
   */
  public int delayOnStart;
  /**
   * Nonzero until changed first runs after the start delay and does its one catch-up checkAll.
   */
  public byte firststart;
  /**
   * Scratch buffer that setVal copies its input into before slicing fields out of it.
   */
  public Buf setValbuf = new Buf();
  /**
   * Month names for setScheduleDateStr, indexed by month minus one.
   */
  public static StrRef[] month = {
    KitConst.str34, KitConst.str35, KitConst.str36,
    KitConst.str37, KitConst.str38, KitConst.str39,
    KitConst.str40, KitConst.str41, KitConst.str42, 
    KitConst.str43, KitConst.str44, KitConst.str45
  };
  /**
   * Days per month in a non-leap year, indexed by month minus one; checkDate and getMaxDayofMonth
   * add the leap day.
   */
  public static int maxday[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
  /**
   * Set by getDate on start and on every execute; null stops all matching.
   */
  public DateTimeServiceStd dtserv;
  /**
   * Full slot name built by setSlotBuf; every loop over the slots overwrites it.
   */
  public Buf slotBuf = new Buf();
  /**
   * 1 when the latest validateAll failed, in which case checkAll skips matching.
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
   * Today packed as yymmdd, e.g. 24*10000 + 3*100 + 5 = 240305 for 5 March 2024; execute reruns
   * checkAll when the value changes.
   */
  public int date;
  /**
   * Scratch halves of a range, overwritten by dateRangeHoliday, checkDateRange and
   * checkDateRangeFormat.
   */
  public StrRef startDate=StrRef.make(10);
  public StrRef endDate=StrRef.make(10);
  /**
   * Scratch DateTime pair that each of the four date comparison methods resets and refills.
   */
  public DateTime dt=new DateTime();
  public DateTime refdt=new DateTime();
  public Buf tempDate=new Buf();
  /**
   * Dates as {yy, mm, dd}: lastEnd is the end of the current run of entries and nextStart the next
   * start, with {-1,-1,-1} meaning none and {0,0,0} meaning open-ended; temp and tempEnd hold one
   * entry's start and end while it is examined.
   */
  public int [] lastEnd=new int[3];
  public int [] nextStart=new int[3];
  public int [] temp=new int[3];
  public int [] tempEnd=new int[3];
  
  public OSSHolidayCalendar()
  {
    
  }  
    
  // Teltaria Lifecycle
  
 public void start() // Component started
  {   
    // Looks up the date service first, so a missing service shows in Status straight away.
    getDate();
    firststart = 1;
    // changed compares against the same ticks / 10^9 quotient, so edits are ignored until it has
    // risen by 5.
    delayOnStart = (int)((Sys_n.ticks(Sys.context)) / 1000000000) + 5;
    // No next start is known until the first isHoliday pass.
    nextStart[0]=-1;
    nextStart[1]=-1;
    nextStart[2]=-1;
  }

  public void changed(Slot p)
  {
    // The base call runs before any check, so the new slot value is already in place when checkAll
    // reads it.
    super.changed(p);  
    // Until the delay passes, every change returns here; the first change after it clears
    // firststart and runs one checkAll, then falls through to the normal test below.
    if(firststart != 0)
    {
      if((int)((Sys_n.ticks(Sys.context)) / 1000000000) < delayOnStart){
        return;
      }
      else
      {
        firststart = 0;
        checkAll(); 
      }
    }
    // Reruns the check when a slot of type KitConst.str5 whose name starts with KitConst.str6, the
    // prefix setSlotBuf gives date slots, changes, or when one of three named slots changes;
    // checkAll itself calls changed for OutSource and the schedule slots, which enters this method
    // again.
    if(p.type.name == KitConst.str5 && Str_n.startsWith(p.name,KitConst.str6,Sys.context) != 0 
      || p.name == KitConst.str7 || p.name == KitConst.str8 || p.name == KitConst.str9)
    {
      checkAll();
    }
  }

 public void execute() 
  {   
    // Without the date service, getDate has already written the status and set output 0.
    if(getDate()==0)
      return;
    // KitConst.str10 is the text getDate leaves while the service is missing; once the service is
    // found again, a full check replaces it.
    if(Str_n.equals(Buf_n.toStr(Status,Sys.context),KitConst.str10,Sys.context) != 0)
    {   
      checkAll();
    }
    // Compares today's yymmdd with the stored value, so matching reruns once per day change, e.g.
    // from 241231 to 250101.
    if(!(date==((DateTimeService)dtserv).year%100*10000+(((DateTimeService)dtserv).month&0xFF)*100+(((DateTimeService)dtserv).day&0xFF)))
    {  
      date=((DateTimeService)dtserv).year%100*10000+(((DateTimeService)dtserv).month&0xFF)*100+(((DateTimeService)dtserv).day&0xFF);
      checkAll();
    } 
 }
 
 public void checkAll(){
   
       // validateAll returns 1 when every slot is valid, so error becomes 0 then and 1 otherwise.
       error =(byte) (validateAll()^1);
       byte outResult=0;  
       // Invalid slots or a missing service leave outResult at 0, which then follows the no-match
       // rule below.
       if(error == 0 && dtserv != null)
         outResult=isHoliday(DateFormat, null);
       else
        outResult=0;      
       
       // Maps the result: 2 (no slot set) gives 2 if undefinedNull is nonzero, else 0; 1 gives 2
       // if nullOn is 2, else 1; 0 gives 2 if nullOn is 1, else 0.
       if(outResult == 2)
       {
         if(undefinedNull != 0)
           setBool(KitConst.slotOSSHolidayCalendar_out, (byte)2);  
         else
           setBool(KitConst.slotOSSHolidayCalendar_out, (byte)0);
       }
       else if(outResult != 0)
       {  
         if(nullOn == 2)
           setBool(KitConst.slotOSSHolidayCalendar_out, (byte)2);  
         else
           setBool(KitConst.slotOSSHolidayCalendar_out, outResult);
       }
       else
       {
         if(nullOn == 1)
           setBool(KitConst.slotOSSHolidayCalendar_out, (byte)2); 
         else
           setBool(KitConst.slotOSSHolidayCalendar_out, outResult);
       }
       
 }
 
 // Returns 1 if a date slot matches, 0 if none matches, 2 if no date slot is set
 public byte isHoliday(byte format,DateTime dateTimeE)
 {
   int today=((DateTimeService)dtserv).year*10000 + (((DateTimeService)dtserv).month&0xFF)*100 + (((DateTimeService)dtserv).day&0xFF);
   int outVal=0;
   int i=1;
   int notNullDateCount=0;
   Util.clearbuff(tempDate);
   tempDate.clear(); 
   boolean foundd=false;

   // Visits slots 1 to 16 in order; only the first matching slot sets lastEnd and OutSource, but
   // every non-empty slot counts toward notNullDateCount.
   while(i<=16){
     // d is the shared KitConst.str11 rewritten in place, so its text holds only until the next
     // rewrite by any slot loop.
     StrRef d=KitConst.str11;
                                  
     // build the slot number suffix ("1".."16")
     if(i < 10)
     {
       // Slots 1 to 9 get one digit and a terminating zero byte; slots 10 to 16 get '1' and the
       // last digit, e.g. i = 14 gives "14".
       Str_n.set(d,0,i+'0',Sys.context);
       Str_n.set(d,1,(byte)0,Sys.context);
     }
     else
     {
       Str_n.set(d,0,(byte)'1',Sys.context);
       Str_n.set(d,1,(byte)(i%10+'0'),Sys.context);
     }
                                   
     setSlotBuf(d);
     StrRef busFull=Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),super.type),Sys.context),Sys.context);
     // Empty slots, and slots equal to KitConst.str12 (the text _iInit puts in the output
     // buffers), are skipped and not counted.
     if(Str_n.equals(busFull,KitConst.str12,Sys.context) != 0 || busFull == null || Str_n.length(busFull,Sys.context) == 0){
       i++;
       continue;
     }
     notNullDateCount ++;
     // Only lengths 8 and 17 can match; a slot of any other length counts as set but never
     // matches.
     if(Str_n.length(busFull,Sys.context) == 8)
     {
       if(dateHoliday(busFull,format,dateTimeE) != 0 && foundd == false)
       {
         foundd=true;
         // temp is parsed from the entry and then overwritten with today, so lastEnd starts at
         // today, not at the entry.
         setVal(busFull, temp);
         temp[0]= ((DateTimeService)dtserv).year%100;
         temp[1]= ((DateTimeService)dtserv).month&0xFF;
         temp[2]= ((DateTimeService)dtserv).day&0xFF;
         setLastEnd(temp);
         OutSource.copyFromStr(Buf_n.toStr(slotBuf, Sys.context));
         changed(KitConst.slotOSSHolidayCalendar_OutSource);
       }
                                      
     }
     else if(Str_n.length(busFull,Sys.context) == 17)
     {

       if(dateRangeHoliday(busFull,format,dateTimeE) != 0 && foundd == false)
       {
         foundd=true;
         // As for single dates, the range end is replaced by today before setLastEnd, leaving
         // getCurrentScheduleEnd to do the extending.
         setVal(Util.subStr(busFull, 0,7), temp);
         setVal(Util.subStr(busFull, 9,16), tempEnd);
         tempEnd[0]= ((DateTimeService)dtserv).year%100;
         tempEnd[1]= ((DateTimeService)dtserv).month&0xFF;
         tempEnd[2]= ((DateTimeService)dtserv).day&0xFF;
         setLastEnd(tempEnd);
         OutSource.copyFromStr(Buf_n.toStr(slotBuf, Sys.context));
         changed(KitConst.slotOSSHolidayCalendar_OutSource);
       }
                                     
     }
     i++;
   }
  
   if(foundd)
   {
     // A null dateTimeE means today is being checked, so the schedule slots are refreshed; with an
     // explicit date only the result is returned.
     if(dateTimeE == null)
     {
       // The end first grows from today over adjoining entries, and the next start is then
       // searched after that grown end.
       getCurrentScheduleEnd(lastEnd);
       setScheduleDateStr(currentScheduleEnd, lastEnd);
       changed(KitConst.slotOSSHolidayCalendar_currentScheduleEnd);
       getNextSchedule(lastEnd);
       setScheduleDateStr(nextScheduleStart, nextStart);
       changed(KitConst.slotOSSHolidayCalendar_nextScheduleStart);
     }
     outVal=1;
   }
   else
   {
     if(dateTimeE == null)
     {
       // With no match, the current end is blank and the next start is searched from today.
       Util.clearbuff(currentScheduleEnd);
       currentScheduleEnd.clear();
       lastEnd[0]=((DateTimeService)dtserv).year%100;
       lastEnd[1]=((DateTimeService)dtserv).month&0xFF;
       lastEnd[2]=((DateTimeService)dtserv).day&0xFF;
       getNextSchedule(lastEnd);
       setScheduleDateStr(nextScheduleStart, nextStart);
       changed(KitConst.slotOSSHolidayCalendar_nextScheduleStart);
     }
   }
   // 2 only when no slot is non-empty; a filled slot that matches nothing gives 0.
   if(foundd == false && notNullDateCount == 0 ) outVal = 2;
   
  return (byte)outVal;
 }
 
 /**
  * Returns 1 when every non-wildcard field of the 8-character date d equals dateTimeE, or today
  * when dateTimeE is null; each mismatch clears i. Years compare as two digits, so day 25, month
  * 12 and a wildcard year matches 25 December of every year, and an all-wildcard date matches
  * every day.
  */
 public byte dateHoliday(StrRef d,byte format,DateTime dateTimeE)
 {
   int i=1; 
   // A nonzero format reads the day at 0-1 and the month at 3-4; the else branch swaps them, and
   // the year is at 6-7 in both.
   if(format != 0)
   {
     StrRef dayPort=Util.subStr(d,0,1);
     if((Str_n.equals(dayPort,KitConst.str13,Sys.context) ^ 1) != 0)
     {
       int dayVal=Util.getNum2(dayPort);
       if(dateTimeE != null)
         i &= ((dateTimeE.day&0xFF) == dayVal)?1:0;
       else
         i &= (((DateTimeService)dtserv).day&0xFF) == dayVal?1:0;
     }
     StrRef monthPort=Util.subStr(d,3,4);

     if((Str_n.equals(monthPort,KitConst.str13,Sys.context) ^ 1) != 0)
     {
       int monthVal=Util.getNum2(monthPort);
       if(dateTimeE != null)
         i &= ((dateTimeE.month&0xFF) == monthVal)?1:0;
       else
         i &= (((DateTimeService)dtserv).month&0xFF) == monthVal?1:0;
     }
     StrRef yearPort=Util.subStr(d,6,7);

     if((Str_n.equals(yearPort,KitConst.str13,Sys.context) ^ 1) != 0)
     {
       int yearVal=Util.getNum2(yearPort);

       if(dateTimeE != null)
         i &= (((dateTimeE.year&0xFFFF)%100) == yearVal)?1:0;
      else
         i &= ((((DateTimeService)dtserv).year%100) == yearVal)?1:0;
     }
   }
   else
   {
     StrRef dayPort=Util.subStr(d, 3,4);

     if((Str_n.equals(dayPort,KitConst.str13,Sys.context) ^ 1) != 0)
     {
       int dayVal=Util.getNum2(dayPort);
       if(dateTimeE != null)
         i &= ((dateTimeE.day&0xFF) == dayVal)?1:0;
       else
         i &= (((DateTimeService)dtserv).day&0xFF) == dayVal?1:0;
     }
     StrRef monthPort=Util.subStr(d,0,1);

     if((Str_n.equals(monthPort,KitConst.str13,Sys.context) ^ 1) != 0)
     {
       int monthVal=Util.getNum2(monthPort);
       if(dateTimeE != null)
         i &= ((dateTimeE.month&0xFF) == monthVal)?1:0;
       else
         i &= (((DateTimeService)dtserv).month&0xFF) == monthVal?1:0;
     }
     StrRef yearPort=Util.subStr(d,6,7);

     if((Str_n.equals(yearPort,KitConst.str13,Sys.context) ^ 1) != 0)
     {
       int yearVal=Util.getNum2(yearPort);

       if(dateTimeE != null)
         i &= (((dateTimeE.year&0xFFFF)%100) == yearVal)?1:0;
      else
         i &= ((((DateTimeService)dtserv).year%100) == yearVal)?1:0;
     }

   }
   return (byte)i;
 }
 
 /**
  * Packs dateTimeE, or today, as yymmdd and tests it against the range bounds from dateToInt. A
  * month or year field enters the packed value only when the range start has no '*' pair there, so
  * wildcard fields drop out on both sides.
  */
 public byte dateRangeHoliday(StrRef ranged,byte format,DateTime dateTimeE)
 {
   int i=1;
   int s=0;
   int ss=0;
   Str_n.copyFromStr(startDate,Util.subStr(ranged, 0,7),10,Sys.context);
   Str_n.copyFromStr(endDate,Util.subStr(ranged, 9,16),10,Sys.context);
   s=dateToInt(startDate,format);
   ss=dateToInt(endDate,format);
   int sd=0;
   if(dateTimeE != null)
     sd=dateTimeE.day&0xFF;
   else
     sd=((DateTimeService)dtserv).day&0xFF;
   if(format != 0)
   {
     if(!(Str_n.get(ranged,3,Sys.context) == '*' && Str_n.get(ranged,4,Sys.context) == '*'))
     {
       if(dateTimeE != null)
         sd+=(dateTimeE.month&0xFF)*100;
       else
         sd+=(((DateTimeService)dtserv).month&0xFF)*100;
      }
   }
   else
   {
     if(!(Str_n.get(ranged,0,Sys.context) == '*' && Str_n.get(ranged,1,Sys.context) == '*'))
     {
       if(dateTimeE != null)
         sd+=(dateTimeE.month&0xFF)*100;
       else
         sd+=(((DateTimeService)dtserv).month&0xFF)*100;
      }
   }
   if(!((Str_n.get(ranged,6,Sys.context) == '*' && Str_n.get(ranged,7,Sys.context) == '*')))
   {
     if(dateTimeE != null)
       sd +=((dateTimeE.year&0xFFFF)%100)*10000;
      else
       sd +=(((DateTimeService)dtserv).year%100)*10000;
    }
   // Both bounds are inclusive; checkDateRange has already rejected any range whose end packs
   // below its start, so an open-year range cannot wrap from December into January.
   i &= (sd>=s)?1:0;
   i &= (sd<=ss)?1:0;

  return (byte)i;
 }
 
 /**
  * KitConst.str14 is also the text _iInit starts with; validateAll calls this only when no error
  * was appended.
  */
 public void setStatusOk()
 {
   Util.clearbuff(Status);
   Status.clear();
   Status.copyFromStr(KitConst.str14);
   changed(KitConst.slotOSSHolidayCalendar_Status);   
 }

/**
 * Appends, without clearing, the slot name err, KitConst.str15 and a message chosen by type: 0, 1
 * and 2 are day, month and year out of range (from checkDate), 3 is a bad single-date layout, 5 a
 * bad range layout, 6 an end before its start, 7 a wildcard mismatch between range halves; 4
 * writes only KitConst.str10 for the missing service. Callers clear Status first.
 */
public void setStatusError(StrRef err,int type)
{
	 	switch(type)
	 	{
	 	case 0:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str16);
	 		break;
	 	case 1:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str17);
	 		break;
	 	case 2:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str18);
	 		break;
	 	case 3:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str19);
	 		if(DateFormat != 0) 
	 			Util.writebuff(Status,KitConst.str20);
	 		else 
	 			Util.writebuff(Status,KitConst.str21);
	 		Util.writebuff(Status, KitConst.str22);
	 		Util.writebuff(Status,KitConst.str23);
	 		break;
	 	case 4:
	 		Util.writebuff(Status,KitConst.str10);
	 		break;
	 	case 5:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str24);
	 		if(DateFormat != 0) 
	 			Util.writebuff(Status,KitConst.str25);
	 		else 
	 			Util.writebuff(Status,KitConst.str26);
	 		Util.writebuff(Status, KitConst.str22);
	 		Util.writebuff(Status,KitConst.str27);
	 		break;
	 	case 6:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str28);
	 		break;
	 	case 7:
	 		Util.writebuff(Status,err);
	 		Util.writebuff(Status,KitConst.str15);
	 		Util.writebuff(Status,KitConst.str29);
	 		Util.writebuff(Status,KitConst.str30);
     break;
	 	}
	 // Notifies once, after the whole message is built.
	 changed(KitConst.slotOSSHolidayCalendar_Status);
}




/**
 * Checks the year, then the month, then the day, returning 0 with one status message at the first
 * field out of range. Wildcard fields are skipped; a wildcard year becomes -1, so the leap rule
 * cannot apply, and a wildcard month allows up to 31 days. E.g. day 29, month 2: year 24 passes
 * (24 % 4 = 0), year 23 fails with type 0, and a wildcard year also fails.
 */
public byte checkDate(Slot s,StrRef date,byte format)
{
  int day=0;
  int month=0;
  int year=0;
  StrRef dy=Util.subStr(date,6,7);
  if((Str_n.equals(dy,KitConst.str13,Sys.context) ^ 1) != 0)
  {
    year=Util.getNum2(dy);
    if(year < 00 || year > 99)
    {
      setStatusError(s.name,2);
      return 0;
    }
  }
  else 
    year=-1;
  StrRef monthboth=null;
  if(format != 0)
    monthboth=Util.subStr(date,3,4);
  else
    monthboth=Util.subStr(date,0,1);
  if((Str_n.equals(monthboth,KitConst.str13,Sys.context) ^ 1) != 0)
  {
    month=Util.getNum2(monthboth);
    if(month < 1 || month>12)
    {
      setStatusError(s.name,1);
      return 0;
    }
  }
  StrRef dayboth=null;
  if(format != 0)
    dayboth=Util.subStr(date, 0,1);
  else
    dayboth=Util.subStr(date, 3,4);
  if((Str_n.equals(dayboth,KitConst.str13,Sys.context) ^ 1) != 0)
  {
    day=Util.getNum2(dayboth);
    int maxDay = (month >= 1 && month <= 12)?maxday[month - 1]:31;
    if (month == 2 && year>=0 && (year % 4) == 0)
        maxDay++; 
    if(day < 1 || day > maxDay)
    {
      setStatusError(s.name,0);
      return 0;
    }  
  } 
 return 1; 
}

/**
 * Runs only after checkDateRangeFormat accepted the layout. It checks each half with checkDate,
 * then requires end >= start in dateToInt's yymmdd packing: "01/12/24-05/01/25" gives 241201 <=
 * 250105 and passes, while the same days with '**' years give 1201 > 105 and fail with type 6.
 */
public byte checkDateRange(Slot slot, StrRef d, byte format)
{
  Str_n.copyFromStr(startDate, Util.subStr(d, 0, 7), 10, Sys.context);
  Str_n.copyFromStr(endDate, Util.subStr(d, 9, 16), 10, Sys.context);
  if((checkDate(slot, startDate, format) ^ 1) != 0)   
    return 0;
  if((checkDate(slot,endDate,format) ^ 1) != 0)
    return 0;
  int startNum=dateToInt(startDate,format);
  int endNum=dateToInt(endDate,format);
  if(endNum < startNum){
    setStatusError(slot.name,6);
    return 0;  
  }
  return 1;  
} 
/**
 * Returns 1 for a usable range layout, 0 for a malformed half or a day wildcard in either half,
 * and 2 when start and end disagree on whether the month or the year is a wildcard. The start
 * offsets 0-1, 3-4 and 6-7 reappear at 9-10, 12-13 and 15-16 in the end half.
 */
public byte checkDateRangeFormat(Slot slot, StrRef d, byte format)
{
  Str_n.copyFromStr(startDate, Util.subStr(d, 0, 7), 10, Sys.context);
  Str_n.copyFromStr(endDate, Util.subStr(d, 9, 16), 10, Sys.context);
  if((Util.checkDateFormat(startDate, format) ^ 1) != 0)
    return 0;
  if((Util.checkDateFormat(endDate, format) ^ 1) != 0) 
    return 0;
    
  if(format != 0)
  {
    // XOR: a '**' month in exactly one half gives 2; both halves or neither pass on.
    if((Str_n.get(d, 3,Sys.context) == '*' && Str_n.get(d, 4,Sys.context) == '*') ^ 
        (Str_n.get(d,12,Sys.context) == '*' && Str_n.get(d,13,Sys.context) == '*')
        )
      return 2; 
    // Both halves of a range must name the day.
    if((Str_n.get(d, 0,Sys.context) == '*' && Str_n.get(d, 1,Sys.context) == '*') ||
        (Str_n.get(d, 9,Sys.context) == '*' && Str_n.get(d, 10,Sys.context) == '*'))
      return 0;
  }
  else
  {
    if((Str_n.get(d, 0,Sys.context) == '*' && Str_n.get(d, 1,Sys.context) == '*') ^ 
        (Str_n.get(d, 9,Sys.context) == '*' && Str_n.get(d, 10,Sys.context) == '*')
      )
      return 2; 
    if((Str_n.get(d, 3,Sys.context) == '*' && Str_n.get(d, 4,Sys.context) == '*') || 
          (Str_n.get(d,12,Sys.context) == '*' && Str_n.get(d,13,Sys.context) == '*'))
      return 0;
  } 
  if((Str_n.get(d, 6,Sys.context) == '*' && Str_n.get(d, 7,Sys.context) == '*') ^
      (Str_n.get(d,15,Sys.context) == '*' && Str_n.get(d,16,Sys.context) == '*')
    )
    return 2; 
  return 1;
}      

/**
 * Packs d as yy*10000 + mm*100 + dd, with 0 for a '**' year or a wildcard month; e.g. format
 * nonzero "05/03/24" gives 240305, and the same date with a '**' year gives 305. The day is always
 * parsed, so validation rejects day wildcards in ranges before this runs.
 */
public int dateToInt(StrRef d , byte format) 
{
   int year=0;
   int month=0;
   int date=0;
   if(!((Str_n.get(d, 6,Sys.context) == '*' && Str_n.get(d, 7,Sys.context) == '*')))
     year=Util.getNum2(Util.subStr(d, 6,7));
   StrRef monthv=null;
   if(format != 0)
     monthv=Util.subStr(d, 3,4);
   else
     monthv=Util.subStr(d, 0,1);
   if(((Str_n.equals(monthv,KitConst.str13,Sys.context)) ^ 1) != 0)
     month=Util.getNum2(monthv);
   int i=0;
   if(format != 0)
     i=Util.getNum2(Util.subStr(d,0,1));
   else
     i=Util.getNum2(Util.subStr(d,3,4));
   date+=year*10000;
   date+=month*100;
   date+=i;
   return date;

}

/**
 * Returns 1 for an empty slot or a valid entry, and 0 after one status message otherwise. Lengths
 * up to 8 are checked as a single date, 9 to 17 as a range, and anything longer fails with type 5.
 */
public byte validateOne(Slot slot)
{
  StrRef busFull=Buf_n.toStr(Component_n.getBuf(this,slot,Sys.context),Sys.context);
    if(Str_n.equals(busFull,KitConst.str12,Sys.context)!= 0 || busFull == null || Str_n.length(busFull,Sys.context) == 0)
      return 1;

    if(Str_n.length(busFull,Sys.context) <= 8)
    {
      if((Util.checkDateFormat(busFull, DateFormat) ^ 1) != 0)
      {
        setStatusError(slot.name, 3);
        return 0;
      }
      if((checkDate(slot,busFull,DateFormat) ^ 1) != 0)
        return 0;
    }
    else if(Str_n.length(busFull,Sys.context) <= 17)    
    {
      byte result=checkDateRangeFormat(slot, busFull, DateFormat);
      // Result 2 means the halves disagree on wildcards (type 7); 0 means a bad layout (type 5).
      if(result == 2){
        setStatusError(slot.name,7);
        return 0;
      }      
      else if((result ^ 1) != 0){
        setStatusError(slot.name,5);
        return 0;
      } 
      if((checkDateRange(slot, busFull, DateFormat) ^ 1) != 0)
        return 0;

    }
    else
    {
      setStatusError(slot.name,5);
      return 0;
    }
   
    return 1;
}
                                                                                                                                                                                                                                                               
/**
 * Clears Status and checks slots 1 to 16, stopping at the first invalid one, so Status holds
 * exactly that slot's message and later slots go unchecked.
 */
public byte validateAll() 
{
 StrRef s=KitConst.str11;
 int i=1;
 Util.clearbuff(Status);
 Status.clear();
 
 while(i <= 16)
 { 
   if(i < 10)
   {
     Str_n.set(s,0,i+'0',Sys.context);
     Str_n.set(s,1,(byte)0,Sys.context);
   }
   else
   {
     Str_n.set(s,0,(byte)'1',Sys.context);
     Str_n.set(s,1,(byte)(i%10+'0'),Sys.context);
   }
   setSlotBuf(s);
   if((validateOne(Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),super.type)) ^ 1) != 0)
     return 0;
   i++; 
 }
 
 // Status is still empty only when no slot wrote an error.
 if(Status.size == 0)
   setStatusOk();
                            
 return 1;
}

   /**
    * Returns 1 when the date service is found and stored in dtserv. Otherwise it clears Status,
    * writes the missing-service text and forces output 0; execute then stops, and checkAll skips
    * matching while dtserv is null.
    */
   public byte getDate(){
     dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
     if(dtserv == null){
       Util.clearbuff(Status);
       Status.clear();
       setStatusError(KitConst.str12,4);
       setBool(KitConst.slotOSSHolidayCalendar_out, (byte)0);
       return 0;
     } 
     return 1;
   }

  /**
   * The result is the name Util.getSlot resolves against this component's type in every slot loop.
   */
  public void setSlotBuf(StrRef slotName) {
    Util.clearbuff(slotBuf);  
    slotBuf.clear();   
    Util.writebuff(slotBuf,KitConst.str6);
    Util.writebuff(slotBuf,slotName); 
  }
  
  /**
   * Formats {yy, mm, dd} as day, month name and four-digit year joined by KitConst.str33, with
   * KitConst.str32 before a one-digit day; e.g. {24, 3, 5} gives str32, "5", str33, month[2],
   * str33, "2024". {0,0,0} (open-ended) writes KitConst.str31 and {-1,-1,-1} (none) writes
   * KitConst.str12.
   */
  public void setScheduleDateStr(Buf busSource, int[] setValAry)
  {
    Util.clearbuff(busSource);
    busSource.clear();
    if(setValAry[0] == 0 && setValAry[1] == 0 && setValAry[2] == 0)
      busSource.copyFromStr(KitConst.str31);
    else if(setValAry[0] == -1 && setValAry[1] == -1 && setValAry[2] == -1)
      busSource.copyFromStr(KitConst.str12);
    else
    {
      if(setValAry[2] < 10) 
        Util.writebuff(busSource,KitConst.str32);
      Util.writebuff(busSource,Sys_n.intStr(setValAry[2],Sys.context));
      Util.writebuff(busSource,KitConst.str33);
      // The month must be 1 to 12 here or the table index fails.
      Util.writebuff(busSource,month[setValAry[1]-1]);
      Util.writebuff(busSource,KitConst.str33);
      Util.writebuff(busSource,Sys_n.intStr(setValAry[0]+2000,Sys.context));
    }
  }
  
  /**
   * Copies {yy, mm, dd} into lastEnd, filling a zero year or month from today and a zero day with
   * the maxday entry for the month; isHoliday passes today's date.
   */
  public void setLastEnd(int setVal[])
  {
    int day;
    int month;
    int year;
    day=0;
    month=0;
    year=0;
    day=setVal[2];
    month=setVal[1];
    year=setVal[0];
    if(year == 0)
      year=((DateTimeService)dtserv).year%100;
    if(month == 0)
      month=((DateTimeService)dtserv).month&0xFF;
    if(day == 0)
    {
      int __val;
      __val = ((month<=0)||(month>12))?31:maxday[month - 1];
      if (month == 2 && year>=0 && (year % 4)==0)
        __val++;
      day=maxday[month-1];
    }
    lastEnd[0]=year;
    lastEnd[1]=month;
    lastEnd[2]=day;

  }
  
  /**
   * Writes to nextStart the earliest entry start after current, or -1s when none or when current
   * is the open-ended all-zero end. Open fields resolve to the first fitting date: an open day
   * becomes 1, and an entry whose day is earlier than current's rolls to a later month or year.
   */
  public void getNextSchedule(int[] current)
  {
    int smlNum=0;
    // Seeding nextStart with current marks that no candidate has been taken yet.
    nextStart[0]=current[0];
    nextStart[1]=current[1];
    nextStart[2]=current[2];
    
    // current[1] == 0 is the open-ended {0,0,0} end: the loop does not run, nextStart stays equal
    // to current and is turned into -1s after the loop.
    for(int i=1;i<=16 && current[1] != 0;i++)
    {
      StrRef s=KitConst.str11;    
      if(i < 10)
      {
        Str_n.set(s,0,i+'0',Sys.context);
        Str_n.set(s,1,(byte)0,Sys.context);
      }
      else
      {
        Str_n.set(s,0,(byte)'1',Sys.context);
        Str_n.set(s,1,(byte)(i%10+'0'),Sys.context);
      }
      int startSkip = 2;
      int endSkip = 2;
      setSlotBuf(s);

      StrRef busFull=Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),super.type),Sys.context),Sys.context);
      if(Str_n.equals(busFull,KitConst.str12,Sys.context) != 0 || busFull == null || Str_n.length(busFull,Sys.context) == 0)
        continue;

      // A single date has no end; tempEnd is set to -1s so the tempEnd year test below fails for
      // it.
      if(Str_n.length(busFull,Sys.context) == 8)
      {
        setVal(busFull,temp);    
        tempEnd[0]=-1; 
        tempEnd[1]=-1;
        tempEnd[2]=-1;
      }
      else if(Str_n.length(busFull,Sys.context) == 17)
      {
        setVal(Util.subStr(busFull, 0,7), temp);
        setVal(Util.subStr(busFull, 9,16), tempEnd);
      }
      
      // smlNum is 1 while no candidate has been taken, so the first start after current is
      // accepted; after that a start must also be earlier than nextStart.
      if((nextStart[0] == current[0]) && (nextStart[1] == current[1]) && (nextStart[2] == current[2]))
        smlNum=1;
      else   
        smlNum=0;
      int sumtemp=0,sumnext=0;   
      if(temp[0] != 0)
      {
        sumtemp+=temp[0]*10000;
        sumnext+=nextStart[0]*10000; 
      }
      if(temp[1] != 0)
      {
        sumtemp+=temp[1]*100;
        sumnext+=nextStart[1]*100;
      }
      if(temp[2] != 0)
      {
        sumtemp+=temp[2];
        sumnext+=nextStart[2];
      }
      
      // A wildcard day starts on day 1 of the resolved month.
      if(!(temp[2] != 0))
          temp[2]=1; 

      // An entry day earlier than current's day cannot start later in current's month, so open
      // month or year fields roll forward; e.g. current {24, 12, 20} and an entry with open month
      // and year and day 15 gives {25, 1, 15}.
      if(!(temp[2] >= current[2]))
      {
        if(!(temp[0] != 0) && !(temp[1] != 0))
        {
          temp[0]=current[0];
          temp[1]=current[1]+1;
          if(!(temp[1] <=12)){
            temp[0]++;
            temp[1]-=12;
          }
        }
        else if(!(temp[0] != 0))
        { 
          if(!((temp[1]-current[1]) != 1))
            temp[0]=current[0];
          
        }
        else if(!(temp[1] != 0))
        { 

          // With only the month open: a start year at or before current's moves to the next month
          // when the range ends in a later year (into January after December), and a start in
          // current's own year moves to the next month unless current is December; a start in a
          // later year begins in January.
          if(!(temp[0] > current[0]))
           {
            if(!(tempEnd[0] > current[0]))
            {
              if(!(temp[0] != current[0]) && !(current[1] >= 12)) 
                temp[1]=current[1]+1;
            }
            else
            {
              temp[1]=current[1]+1;
              if(!(temp[1] <=12)){
                temp[1]-=12;
                temp[0]=current[0]+1;
              }
              
            }
          }  
          else 
            temp[1]= 1;

        }
      }

      // Fields still open take current's values.
      if(!(temp[0] != 0))
        temp[0]=current[0];
  
      if(!(temp[1] != 0))
        temp[1]=current[1];
   
      
     // isAfter is strict, so an entry starting on current's own day is never chosen.
     if(smlNum == 1)
     {
        if(isAfter(temp,current) != 0)
        {
          nextStart[0]=temp[0];
          nextStart[1]=temp[1];
          nextStart[2]=temp[2];
        }
     }
     else
     {
       if(isAfter(temp,current) != 0)
       {
         if(isBefore(temp,nextStart) != 0)
         {
           nextStart[0]=temp[0];
           nextStart[1]=temp[1];
           nextStart[2]=temp[2];
         }
       }
     } 
    }
   
    // Nothing found gives -1s, which setScheduleDateStr shows as KitConst.str12.
    if((nextStart[0] == current[0]) && (nextStart[1] == current[1]) && (nextStart[2] == current[2]))
    {
      nextStart[0]=-1;
      nextStart[1]=-1;
      nextStart[2]=-1;
    }
    
  }
  
  /**
   * Repeats getScheEnd until a pass reports no change, because adjoining entries can sit in any
   * slot order. E.g. with format nonzero, end {24, 12, 31}, slot 1 "02/01/25" and slot 2
   * "01/01/25": pass one extends end to 1 January through slot 2, pass two to 2 January through
   * slot 1, and pass three changes nothing.
   */
  public void getCurrentScheduleEnd(int[] end)
  {
    boolean isChanged=false;       
    isChanged =(getScheEnd(Buf_n.toStr(tempDate, Sys.context),end)) != 0;
    while(isChanged){
      isChanged =(getScheEnd(Buf_n.toStr(tempDate, Sys.context),end)) != 0;
    }
  }
  
  /**
   * Returns 1 if any entry moved end later. A single date extends end when it is the day after it.
   * A range extends end to its own end when it starts on or before the day after end. All zeros in
   * end means open-ended, which no later entry extends: the pass stops there.
   */
  public byte getScheEnd(StrRef ref, int[] end)
  {
    boolean changed=false;
    // Stops as soon as end becomes the open-ended {0,0,0}.
    for(int i=1;i<=16 && end[1] != 0;i++)
    {
      StrRef s=KitConst.str11;      
      if(i < 10)
      {
        Str_n.set(s,0,i+'0',Sys.context);
        Str_n.set(s,1,(byte)0,Sys.context);
      }
      else
      {
        Str_n.set(s,0,(byte)'1',Sys.context);
        Str_n.set(s,1,(byte)(i%10+'0'),Sys.context);
      }
      int startSkip = 2;
      int endSkip = 2;
      setSlotBuf(s);

      StrRef busFull=Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),super.type),Sys.context),Sys.context);

      if(Str_n.equals(busFull,KitConst.str12,Sys.context) != 0 || busFull == null || Str_n.length(busFull,Sys.context) == 0)
        continue;
      
      if(Str_n.length(busFull,Sys.context) == 8)
      {
        setVal(busFull,temp);
        // A wildcard day covers whole months, so end may jump straight to a month's last day.
        if(!(temp[2] != 0))
        {
          // Day, month and year all open means every day matches, so end becomes open-ended.
          if(!(temp[0] != 0) && !(temp[1] != 0))  
          {
            end[0]=0;
            end[1]=0;
            end[2]=0;
          }
          else if(!(temp[0] != 0))
          {
            // Only the year open: end's own month extends end to that month's last day; the
            // following month extends it to its last day when end already sits at month end; any
            // other month takes end's year and day, so it cannot be the next day.
            if(!((temp[1]-end[1])!= 0)) 
            {
              end[2]=getMaxDayofMonth(end);
            }
            else if(!((temp[1]-end[1]) != 1) && !(end[2] != getMaxDayofMonth(end)))
            { 
              
              end[1]++;
              end[2]= getMaxDayofMonth(end);
              
            }
            else
            {
              temp[0]=end[0];
              temp[2]=end[2];
            }
            
          }
          else if(!(temp[1] != 0))
          {
            // Only the month open: end's own year extends end to 31 December; the following year
            // does the same when end is already 31 December; any other year takes end's year and
            // day.
            if(!((temp[0]-end[0])!= 0)) 
            {
              end[1]=12;
              end[2]=31;
            }
            else if(!((temp[0]-end[0]) != 1) && !(end[1] != 12) && !(end[2] != 31))
            {
              end[0]++;
              end[1]=12;
              end[2]=31;
            }
            else
            {
              temp[0]=end[0];
              temp[2]=end[2];
            }
          }
          else
          {
            // Month and year both given: end's month extends end to its last day; otherwise the
            // entry's day 1 (when end is at month end) or end's day plus one is tested as the next
            // day.
            if(!((temp[1]-end[1]) != 0) && !((temp[0]-end[0])!= 0))
              end[2]=getMaxDayofMonth(end);
            else if(!(end[2] != getMaxDayofMonth(end)))
              temp[2]=1;
            else
              temp[2]=end[2]+1;
          }
              
            
        }
        else if(!(end[2] != getMaxDayofMonth(end)) && !(temp[2] != 1))
        {
          // When end is the last day of its month and the entry's day is 1, open fields resolve to
          // the month after end: with both open it is the next month (next year after December),
          // an open year with month 1 after a December end takes the next year, and an open month
          // in end's year takes the next month before December.
          if(!(temp[0] != 0) && !(temp[1] != 0))
          {
            temp[0]=end[0];
            temp[1]=end[1]+1;
            if(!(temp[1] <= 12)){
              temp[1]-=12;
              temp[0]=end[0]+1;
            }
          }
          else if(!(temp[0] != 0))
          {  
            
            if(!(temp[1] != 1)&& !(end[1] != 12))
              temp[0]=end[0]+1;
              
          }
          else if(!(temp[1] != 0))
          {
            if(!((temp[0]-end[0])!= 0) && !(end[1] >= 12)) 
              temp[1]=end[1]+1;
          }
        }
        
          // Fields still open take end's values, so the final test compares a concrete date.
          if(!(temp[0] != 0))
            temp[0]=end[0];
          if(!(temp[1] != 0)) 
            temp[1]=end[1];
          if(!(temp[2] != 0))  
            temp[2]=end[2];
          
          // Only a date exactly one day after end extends it, e.g. end {24, 12, 31} and {25, 1,
          // 1}.
          if(isNextDay(temp,end) != 0)
          {
            end[0]=temp[0];
            end[1]=temp[1];
            end[2]=temp[2];
            
            if(!changed)
              changed =true;
          }
            
      }
      else if(Str_n.length(busFull,Sys.context) == 17)
      {
        setVal(Util.subStr(busFull, 0,7), temp);
        setVal(Util.subStr(busFull, 9,16), tempEnd);

        // Start year open: an open month with days 1 to 31 means every day, so end becomes
        // open-ended; with end at month end and the range starting on day 1 the range shifts to
        // the month after end; otherwise it is placed in end's month and year.
        if(!(temp[0] != 0))
        {
          if(!(temp[1] != 0))
          {
            if(!((temp[2]) != 1) && !((tempEnd[2]) != 31))
            {
              end[0]=0;
              end[1]=0;
              end[2]=0;
            }
            else if(!(end[2] != getMaxDayofMonth(end)) && !(temp[2] != 1))
            {
              temp[1]=end[1]+1;
              tempEnd[1]=end[1]+1;
              if(!(temp[1] <=12))
              {
                temp[0]=end[0]+1;
                tempEnd[0]=end[0]+1;
                temp[1]-=12;
                tempEnd[1]-=12;
              }
            }
            else
            {
              temp[0]=end[0];
              temp[1]=end[1];
              tempEnd[0]=end[0];
              tempEnd[1]=end[1];
            }
              
          }
          else
          {
            temp[0]=end[0];
            tempEnd[0]=end[0];
          }
        }
        else
        {
          // Start year given, month open: a range from day 1 to 31 in end's year extends end to 31
          // December of the range's end year. Otherwise, when end is at a month end and the range
          // starts on day 1, month 1 is used after a December end and the following month for end
          // months up to October; in the remaining cases end's month is used; the range's end year
          // is capped at end's year.
          if(!(temp[1] != 0))
          {
            if(!((temp[2]) != 1) && !((tempEnd[2]) != 31) && !((temp[0]-end[0])!= 0))
            {
              end[0]=tempEnd[0];
              end[1]=12;
              end[2]=31;
            }
            else if(!(end[2] != getMaxDayofMonth(end)) && !(temp[2] != 1))
            {
              if(!(end[1] != 12))
              {
                if(!((temp[0]-end[0]) != 1) || !(temp[0] > end[0]))
                {
                  temp[1]=1;
                  tempEnd[1]=1;
                }
                if(tempEnd[0] > end[0])
                {
                  tempEnd[0]=end[0];
                }
              }
              else if(!(end[1]+1 >= 12))
              {
                temp[1]=end[1]+1;
                tempEnd[1]=end[1]+1;
                if(!(tempEnd[0] < end[0]))
                {
                  tempEnd[0]=end[0];
                }
              }
            }
            else
            {
              temp[1]=end[1];
              tempEnd[1]=end[1];
              if(!(tempEnd[0] < end[0]))
              {
                tempEnd[0]=end[0];
              }
            }
          }
        }
        // Fields still open take end's values.
        if(!(temp[0] != 0)) 
          temp[0]=end[0];
        if(!(tempEnd[0] != 0)) 
          tempEnd[0]=end[0];
        if(!(temp[1] != 0)) 
          temp[1]=end[1];
        if(!(tempEnd[1] != 0))  
          tempEnd[1]=end[1];
        
        // An open-ended end cannot grow further.
        if(!((end[0] == 0) && (end[1] == 0) && (end[2] == 0)))
        {
           // The range extends end when it starts no later than the day after end and finishes
           // after it; e.g. end {24, 12, 31} and "01/01/25-10/01/25" gives end {25, 1, 10}.
           if(isBefore(temp,end) != 0 || isNextDay(temp,end) != 0 || isEqual(temp,end) != 0)
           {
             if( isAfter(tempEnd,end) != 0)
             {
               end[0]=tempEnd[0];
               end[1]=tempEnd[1];
               end[2]=tempEnd[2];
               if(!changed)
                 changed=true;
             }
           }
        }
      }
        
    }
    return changed ?(byte)1:(byte)0;
  }
  
  public byte isWildCard(StrRef p)
  {
          // Nonzero when p equals the wildcard text KitConst.str13.
          return Str_n.equals(p, KitConst.str13,Sys.context);
  }
  
  /**
   * Reads two digit characters as a number, e.g. "07" gives 7; a wildcard gives 0, which the
   * schedule code treats as an open field.
   */
  public int getDateVal(StrRef p)
  {
          int v = 0;
          if((isWildCard(p)^1) != 0)
          {
                  v += Sys.fromDigit(Str_n.get(p,0,Sys.context))*10;
                  v += Sys.fromDigit(Str_n.get(p,1,Sys.context));
          }
          return v;
  }
    
  /**
   * Compares two {yy, mm, dd} dates by building DateTime values in the years 2000 to 2099 and
   * comparing toNanos; dt and refdt are shared with isBefore, isEqual and isNextDay.
   */
  public byte isAfter(int[] date1 , int[] date2)
  {
    dt.reset();
    dt.year=(short)(date1[0]+2000);
    dt.month=(byte)date1[1];
    dt.day=(byte)date1[2];
    
    refdt.reset();
    refdt.year=(short)(date2[0]+2000);
    refdt.month=(byte)date2[1];
    refdt.day=(byte)date2[2];
    return dt.toNanos() > refdt.toNanos() ?(byte)1:(byte)0;
  }
  
  public byte isBefore(int[] date1 , int[] date2)
  {
    dt.reset();
    dt.year=(short)(date1[0]+2000);
    dt.month=(byte)date1[1];
    dt.day=(byte)date1[2];
    
    refdt.reset();
    refdt.year=(short)(date2[0]+2000);
    refdt.month=(byte)date2[1];
    refdt.day=(byte)date2[2];
    return dt.toNanos() < refdt.toNanos() ?(byte)1:(byte)0;
  }

public byte isEqual(int[] date1 , int[] date2)
{
	dt.reset();
  dt.year=(short)(date1[0]+2000);
  dt.month=(byte)date1[1];
  dt.day=(byte)date1[2];
  
  refdt.reset();
  refdt.year=(short)(date2[0]+2000);
  refdt.month=(byte)date2[1];
  refdt.day=(byte)date2[2];
  return dt.toNanos() == refdt.toNanos() ?(byte)1:(byte)0;
}

/**
 * 1 when date1 is exactly 86,400,000,000,000 ns, one day, after date2, e.g. {25, 1, 1} after {24,
 * 12, 31}.
 */
public byte isNextDay(int[] date1 ,int[]  date2)
{
  dt.reset();
  dt.year=(short)(date1[0]+2000);
  dt.month=(byte)date1[1];
  dt.day=(byte)date1[2];
  
  refdt.reset();
  refdt.year=(short)(date2[0]+2000);
  refdt.month=(byte)date2[1];
  refdt.day=(byte)date2[2];
  return (dt.toNanos())-(refdt.toNanos()) == 86400000000000L ?(byte)1:(byte)0;
  
}
  
  /**
   * Adds the leap day for February in years divisible by 4; year 0 is excluded, and 0 is also the
   * value an open year parses to.
   */
  public int leapYearAdjust(int[] date)
  {
    if((date[0] > 0)  && ((date[0] % 4) == 0) && (date[1] == 2))
      return 1;
    return 0;
  }
  
  /**
   * Parses a date string into {yy, mm, dd} following DateFormat, with 0 for wildcard fields; e.g.
   * with DateFormat nonzero, day 25, month 12 and a wildcard year gives {0, 12, 25}.
   */
  public void setVal(StrRef date, int[] setVal)
  {
    Util.clearbuff(setValbuf);
    setValbuf.clear();
    setValbuf.copyFromStr(date);
    int dd=0;
    int mm=3;
    if(!(DateFormat != 0))
    {
      dd=3;
      mm=0;
    }
    setVal[0]=getDateVal(Util.subStr(Buf_n.toStr(setValbuf,Sys.context), 6,7));
    setVal[1]=getDateVal(Util.subStr(Buf_n.toStr(setValbuf,Sys.context),mm,mm+1));
    setVal[2]=getDateVal(Util.subStr(Buf_n.toStr(setValbuf,Sys.context),dd,dd+1));
    
  }
  
  /**
   * The month must be 1 to 12; February in a nonzero year divisible by 4 gives 29.
   */
  public int getMaxDayofMonth(int[] date)
  {
    return maxday[date[1]-1]+leapYearAdjust(date);  
  }

  // Teltaria Framework
  
  public void _iInit()
  {
    super._iInit();
    super.type = teltaria.vm.easyioCommon.KitConst.typeOSSHolidayCalendar;

    // Capacities: Status 200, OutSource and slotBuf 50, schedule texts 24, date slots 18 (room for
    // a 17-character range), setValbuf 10.
    Status._iInit(200);
    Status.copyFromStr(KitConst.str14);
    OutSource._iInit((byte)50);  
    OutSource.copyFromStr(KitConst.str12);
    out = (byte)0;
    currentScheduleEnd._iInit((byte)24);
    currentScheduleEnd.copyFromStr(KitConst.str12);
    nextScheduleStart._iInit((byte)24);
    nextScheduleStart.copyFromStr(KitConst.str12);
    // The default puts the day first, at positions 0-1.
    DateFormat = 1;
    Date1._iInit((byte)18);
    Date2._iInit((byte)18);
    Date3._iInit((byte)18);
    Date4._iInit((byte)18);
    Date5._iInit((byte)18);
    Date6._iInit((byte)18);
    Date7._iInit((byte)18);
    Date8._iInit((byte)18);
    Date9._iInit((byte)18);
    Date10._iInit((byte)18);
    Date11._iInit((byte)18);
    Date12._iInit((byte)18);
    Date13._iInit((byte)18);
    Date14._iInit((byte)18);
    Date15._iInit((byte)18);
    Date16._iInit((byte)18);
    nullOn = 0;
    undefinedNull = (byte)0;
    delayOnStart = 0;
    // Keeps changed gated until start sets the delay deadline and that deadline passes.
    firststart = 1;    
    setValbuf._iInit((byte)10);
    slotBuf._iInit((byte)50);
    error = (byte)0;
    date=0;
    Str_n._iInit(startDate,(byte)10,Sys.context);
    Str_n._iInit(endDate,(byte)10,Sys.context);
    dt._iInit();
    refdt._iInit();
    tempDate._iInit((byte)18);
    
  }
}

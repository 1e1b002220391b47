/*
 * Runs a weekly on/off schedule with two holiday overrides. Each weekday and each holiday has two
 * time-window slots, and the current day's output is on when the service clock falls in either
 * window. execute looks up the date-time service every cycle and calls checkAll when the minute
 * changes or Status still holds the service-missing text. checkAll validates every window, writing
 * the first problem into Status, then clears all outputs and recomputes the day output, the logic
 * out value and the next switching time. Parsing state (startH to endM, tempTime, slotBuf,
 * concatBuf, dt) is shared between methods, so each result must be read before the next call
 * overwrites it.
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
 * Schedule windows are held in Buf slots named from a day prefix plus a suffix (see setSlotBuf),
 * so most lookups go by slot name rather than by field.
 */
public class OSSSchedule extends Component
{

////////////////////////////////////////////////////

          // 0 - Monday
          // 1 - Tuesday
          // 2 - Wednesday
          // 3 - Thursday
          // 4 - Friday
          // 5 - Saturday
          // 6 - Sunday
          // 7 - Holiday1
          // 8 - Holiday2



	  public Buf Status = new Buf();
	  
	  /**
	   * Text naming which day or holiday drove the current output: a prefix followed by that day's
	   * output slot name.
	   */
	  public Buf OutSource = new Buf();

	  /**
	   * Copy of the per-day or holiday output byte chosen by setOut.
	   */
	  public byte out; //Logic Output!

	  /**
	   * Text naming the day or holiday whose window supplies the next switching time.
	   */
	  public Buf nextScheduleSource = new Buf();

	  /**
	   * Formatted date and time of the next switching time, built by setScheduleDateStr; reset to
	   * str5 when none is found.
	   */
	  public Buf nextSchedule = new Buf();

	  /**
	   * Next switching time as epoch seconds from the date-time service's clock; 0 means none.
	   */
	  public long nextScheduleSeconds;

	  /**
	   * Value the output takes at the next switching time, which is the inverse of the current
	   * computed output.
	   */
	  public byte nextScheduleValue;

	  /**
	   * Per-day output, written through its slot by ScheduleOutput and copied to out by setOut;
	   * the same pattern holds for the other day bytes below.
	   */
	  public byte Monday;

	  /**
	   * Window text; the fixed positions 0-3 and 5-8 used later require a four-digit HHMM start
	   * and end around the '-'.
	   */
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
	   * Nonzero makes ScheduleOutput, setOut and setNextEventDateTime use the Holiday1 windows in
	   * place of the weekday; it is checked before Holiday2Enabled.
	   */
	  public byte Holiday1Enabled;
	  
	  public byte Holiday1;
	  
	  /**
	   * Selects how Holiday1 windows act: with 1 the output is on inside a window; with 0 it is on
	   * outside the windows. With no windows at all, the output equals this value.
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
	   * Scratch buffer behind concatStr, sized 10; each call overwrites it.
	   */
	  public Buf concatBuf = new Buf();
	  	  
	 
	 /**
	  * Month name table indexed by month minus 1 in setScheduleDateStr.
	  */
	 public static StrRef[] month ={
			 KitConst.str26,
			 KitConst.str27,
			 KitConst.str28,
			 KitConst.str29,
			 KitConst.str30,
			 KitConst.str31,
			 KitConst.str32,
			 KitConst.str33,
			 KitConst.str34,
			 KitConst.str35,
			 KitConst.str36,
			 KitConst.str37};
	 /**
	  * Day prefixes used to build window slot names, indexed by dayOfWeek minus 1.
	  */
	 public static StrRef[] daysInitial =
	 {
			 KitConst.str74,
			 KitConst.str75,
			 KitConst.str76,
			 KitConst.str77,
			 KitConst.str78,
			 KitConst.str79,
			 KitConst.str80
	 };
	 
	 /**
	  * Names of the seven per-day output slots, in the same order as daysInitial.
	  */
	 public static StrRef[] daysStr =
	 {
			 KitConst.str81,
			 KitConst.str82,
			 KitConst.str83,
			 KitConst.str84,
			 KitConst.str85,
			 KitConst.str86,
			 KitConst.str87
	 };
	 
	 /**
	  * Refreshed by getDate on every execute; null when the service is absent.
	  */
	 public DateTimeServiceStd dtserv;
	 /**
	  * Set to 1 by checkAll when validateAll rejects any window.
	  */
	 public byte error;
	 /**
	  * Scratch buffer holding a slot name built by setSlotBuf.
	  */
	 public Buf slotBuf = new Buf();
	 public static int ENDTIMESMALLER;
	 public static int INVALID_INPUT;
	 public static int OUTOFRANGE_START;
	 public static int OUTOFRANGE_END;
	 public static int DTSERV_MISSING;
	 public static int NumOfSchedule;
	 public static int NumOfDays;

	 /**
	  * Start and end halves of a window, split at '-' by setSchedule and checkScheduleRange.
	  */
	 public StrRef startStr = StrRef.make(5);
	 public StrRef endStr = StrRef.make(5);
	 /**
	  * Last service minute handled by execute; a different minute triggers checkAll.
	  */
	 public int mins;
	 /**
	  * Hour and minute of the window last parsed by setSchedule, used at once by compareSchedule.
	  */
	 public int startH;
	 public int startM;
	 public int endH;
	 public int endM;
	 /**
	  * Candidate next event as four HHMM digits, or one of the marker strings compared in
	  * setNextEventDateTime.
	  */
	 public Buf tempTime = new Buf();
	 /**
	  * Reused date object for day stepping and formatting; setNextEventDateTime and
	  * setScheduleDateStr both overwrite it.
	  */
	 public DateTime dt = new DateTime();
  public void start()
  {
	  // Only resolves the service here; outputs are first computed by execute.
	  getDate();
  }

  /**
   * Reacts to slot edits. Mon and Tue slot names are ignored, the Wed-Sat names format a date, and
   * holiday-type or str46-str49 slots re-run checkAll.
   */
  public void changed(Slot slot)
  {
	 
	  // Keeps the base change handling before the extra reactions.
	  super.changed(slot);
	 
	  boolean isMon = (slot.name == KitConst.str38) ;
	  boolean isTue = (slot.name == KitConst.str39);
	  boolean isWed = (slot.name == KitConst.str40);
	  boolean isThu = (slot.name == KitConst.str41);
	  boolean isFri = (slot.name == KitConst.str42);
	  boolean isSat = (slot.name == KitConst.str43);
	  // Any slot whose type name is str0, apart from str44 and str45, counts here.
	  boolean isHoldiday = ((slot.type.name == KitConst.str0) && (slot.name != KitConst.str44) && (slot.name != KitConst.str45));
	  
	  if(isMon || isTue)
		  return;
	  
	  if(!isWed && !isThu && !isFri && !isSat)
	  {
		  if(isHoldiday || slot.name == KitConst.str46 || slot.name == KitConst.str47 || slot.name == KitConst.str48 || slot.name == KitConst.str49)
			  checkAll();
		}
		else
		{
			// the Buf slot to update is named like this slot without its last 6 characters
			StrRef daySlot = Util.subStr(slot.name, 0, Str_n.length(slot.name, Sys.context)-6);
			Slot startSlot = Util.getSlot(daySlot, super.type);
			// Writes the date held by this long slot, without a time, into the Buf slot whose name
			// is this slot's name minus its last 6 characters.
			setScheduleDateStr((Buf) Component_n.getBuf(this, startSlot, Sys.context), Component_n.getLong(this, slot, Sys.context), (byte)0);
		}
  }
  
  public void execute()
  {	  
	  byte success = getDate();
	  // With no service, getDate has already cleared the outputs and written the error.
	  if(success <= 0) return;
	 
	  // While Status still holds the service-missing text, each cycle revalidates, so the error
	  // clears once the service appears.
	  if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str3, Sys.context) != 0)
		  checkAll();
	
	  // Recomputing only on a minute change keeps the window tests, which work to the minute, from
	  // running every cycle.
	  boolean isChange = mins != (((DateTimeService) (Object) this.dtserv).minute & 0xff);
	  
	  if(isChange)
	  {
		  mins = ((DateTimeService) (Object) this.dtserv).minute & 0xff;
		  checkAll();
	  }
  } 
  
  public void checkAll()
  {
	  // Any invalid window blanks every output rather than acting on a partial schedule.
	  error = (byte) ((validateAll() <= 0) ? 1 : 0);
	  
	  if(error > 0 || this.dtserv == null)
		  resetOutput();
	  else
	  {
		
		  // Outputs are cleared first so only the current day's slot ends up set; setOut runs
		  // after ScheduleOutput so it reads the freshly computed day value.
		  resetOutput();
		  ScheduleOutput();
		  setOut();
	  }
  }
  
  /**
   * Splits "start-end" at the '-' and parses both halves into startH, startM, endH and endM.
   */
  public void setSchedule(StrRef day)
  {
	  int index1 = Str_n.index(day, '-', Sys.context);
	  Str_n.copyFromStr(startStr, Util.subStr(day, 0, index1-1), 5, Sys.context);
	  Str_n.copyFromStr(endStr, Util.subStr(day, index1+1, Str_n.length(day, Sys.context)-1), 5, Sys.context);
	  
	  startH = Util.getHour(startStr);
	  startM = Util.getMin(startStr);
	  endH = Util.getHour(endStr);
	  endM = Util.getMin(endStr);
  }
  
  /**
   * Returns 1 when the service time lies in the window, inclusive at both ends to the minute.
   * Example 0830-1700: at 08:29 the first branch gives 0, at 12:15 hr < 17 gives 1, at 17:00 the
   * end test gives 1, and at 17:01 it gives 0.
   */
  public byte compareSchedule(int startHr, int startMin, int endHr, int endMin)
  {
	  boolean start;
	  boolean end;
	  boolean allDay;
	  byte isInRange = 0;
	  
	  int dtservhr = ((DateTimeService) (Object) this.dtserv).hour & 0xff;
	  int dtservmin = ((DateTimeService) (Object) this.dtserv).minute & 0xff;
	  
	  //hr == startH , min < startM 
	   if(dtservhr == startHr && dtservmin < startMin)
	  {
		   // Start hour reached but before its minute.
		   isInRange = 0;
	  }
	   //Current Hr >= startHr
	   else if(dtservhr >= startHr)
	   {
		   // Any hour strictly before the end hour is inside, whatever the minutes.
		   start = (dtservhr < endHr);
		   
		   //hr == EndHr, min <= endM
		   end = (dtservhr == endHr && dtservmin <= endMin);
		   
		   //Represents == 24:00
		   allDay = (endHr == 0 && endMin == 0);
		   
		   // An end of 0000 means midnight at the day's end, so every time from the start onward
		   // counts.
		   if(start || end || allDay)
			   isInRange = 1;
		   else
			   isInRange = 0;
		 
	   }
	   else
	   {
		   // Before the start hour.
		   isInRange = 0;
	   }
	  
	 
	   
	   return(byte) isInRange;
	  
  }
  
  /**
   * Computes the current day's output by ORing the two window tests, then sets the next event and
   * next value. A holiday that is enabled takes the place of the weekday.
   */
  public void ScheduleOutput()
  {
	  StrRef Day;
	  StrRef str1;
	  byte out2;
	  byte outAll = 0;
	  boolean noHolidaySchedule = false;
	  StrRef schedule; 
	  Slot tmpSlot;
	  StrRef currentTimeStr = KitConst.str5;
	  boolean isEmpty = false;
	  
	  Util.clearbuff(OutSource);
	  OutSource.clear();
	  // Holiday1 is tested first, so it wins when both holidays are enabled.
	  if(Holiday1Enabled != 0)
	  {
		  Day = KitConst.str50;
		  str1 = KitConst.str51;
		  Util.writebuff(OutSource, KitConst.str52);
		  Util.writebuff(OutSource, str1);
		  // Both Holiday1 windows empty (str5, null or zero length) means no holiday schedule.
		  isEmpty = ((Buf_n.toStr(Hol1Schedule1, Sys.context) == KitConst.str5 || Buf_n.toStr(Hol1Schedule1, Sys.context) == null || Str_n.length(Buf_n.toStr(Hol1Schedule1, Sys.context), Sys.context) == 0) && (Buf_n.toStr(Hol1Schedule2, Sys.context) == KitConst.str5 || (Buf_n.toStr(Hol1Schedule2, Sys.context) == null || Str_n.length(Buf_n.toStr(Hol1Schedule2, Sys.context), Sys.context) == 0)));
		  if(isEmpty)
			  noHolidaySchedule = true;
	  }
	  else if(Holiday2Enabled != 0)
	  {
		  Day = KitConst.str53;
		  str1 = KitConst.str54;
		  Util.writebuff(OutSource, KitConst.str52);
		  Util.writebuff(OutSource, str1);
		  isEmpty = ((Buf_n.toStr(Hol2Schedule1, Sys.context) == KitConst.str5 || Buf_n.toStr(Hol2Schedule1, Sys.context) == null || Str_n.length(Buf_n.toStr(Hol2Schedule1, Sys.context), Sys.context) == 0) && (Buf_n.toStr(Hol2Schedule2, Sys.context) == KitConst.str5 || (Buf_n.toStr(Hol2Schedule2, Sys.context) == null || Str_n.length(Buf_n.toStr(Hol2Schedule2, Sys.context), Sys.context) == 0)));
		  if(isEmpty)
			  noHolidaySchedule = true;
	  }
	  else
	  {		
		  // dayOfWeek 1 to 7 maps to index 0 to 6.
		  Day = daysInitial[(((DateTimeService) (Object) this.dtserv).dayOfWeek & 0xff) - 1];
		  str1 = daysStr[(((DateTimeService) (Object) this.dtserv).dayOfWeek & 0xff) - 1];
		  Util.writebuff(OutSource, KitConst.str55);
		  Util.writebuff(OutSource, str1);
	  }
	  
	  changed(KitConst.slotOSSSchedule_OutSource);
	  
	  int i;
	// Tries both windows; empty windows leave outAll unchanged.
	for(i=0; i<2;i++)
	{
		
		setSlotBuf(Day, i);
		
		tmpSlot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type);
		Buf tmpBuf = (Buf) Component_n.getBuf(this, tmpSlot, Sys.context);
		schedule =  Buf_n.toStr(tmpBuf, Sys.context);
		
		isEmpty = ((schedule == KitConst.str5 || schedule == null|| Str_n.length(schedule, Sys.context) == 0));
		
		if(isEmpty)
		{
			outAll = (byte) (outAll | 0);
			
		}
		else
		{
			setSchedule( schedule);
			// Passes the fields just filled by setSchedule.
			out2 = compareSchedule(startH, startM, endH, endM);
			outAll = (byte) (outAll | out2);
		}
		
	}
	
	if(str1 == KitConst.str51 )
	{
		
		// When eventOutput1 is 1 the XOR keeps outAll; when it is 0 it inverts, so 1^0^1 gives 0
		// inside a window. With no windows, the result is eventOutput1 itself.
		outAll = (byte) (noHolidaySchedule ? eventOutput1 : (outAll ^ eventOutput1 ^ 1));
		
	}
	if(str1 == KitConst.str54)
	{
		
		outAll = (byte) (noHolidaySchedule ? eventOutput2 : (outAll ^ eventOutput2 ^ 1));
	}
		// Writes the result to the output slot named str1, which setOut later copies to out.
		Slot tmpSlot2 = Util.getSlot(str1, super.type);
		if(tmpSlot2 != null )
			setBool(tmpSlot2, outAll);
	
	// The next event is found after the current output is set, and its value is taken as the
	// opposite of outAll.
	setNextEventDateTime();
	
	setNextValue(outAll);
	
  }
  
  public void setOut()
  {
	  // Holiday flags are checked in the same order as in ScheduleOutput, so out follows the same
	  // source.
	  if(Holiday1Enabled != 0)
	  {
		  setBool(KitConst.slotOSSSchedule_out, Holiday1);
		  return;
	  }
	  else if(Holiday2Enabled != 0)
	  {
		  setBool(KitConst.slotOSSSchedule_out, Holiday2);
		  return;
	  }
	  
	  // dayOfWeek 1 (index 0) is Monday, as in daysInitial; anything outside 1 to 7 forces out to
	  // 0.
	  switch((((DateTimeService) (Object) this.dtserv).dayOfWeek & 0xff) - 1)
	  {
	  case 0:
		  setBool(KitConst.slotOSSSchedule_out, Monday);
		  break;
	  case 1:
		  setBool(KitConst.slotOSSSchedule_out, Tuesday);
		  break;
	  case 2:
		  setBool(KitConst.slotOSSSchedule_out, Wednesday);
		  break;
	  case 3:
		  setBool(KitConst.slotOSSSchedule_out, Thursday);
		  break;
	  case 4:
		  setBool(KitConst.slotOSSSchedule_out, Friday);
		  break;
	  case 5:
		  setBool(KitConst.slotOSSSchedule_out, Saturday);
		  break;
	  case 6:
		  setBool(KitConst.slotOSSSchedule_out, Sunday);
		  break;
	default:
		setBool(KitConst.slotOSSSchedule_out, (byte)0);
		break;
	}
  }
  
  
  
  /**
   * Clears all seven day outputs, both holiday outputs, out and the next-event data. It then
   * signals each changed Buf, since copyFromStr alone sends no change notice.
   */
  public void resetOutput()
  {
	  Slot tmpSlot;
	  int count = 0;
	  while(count < 7)
	  {
		  
		  tmpSlot = Util.getSlot(daysStr[count], super.type);
		  
		  setBool(tmpSlot, (byte)0);
				
		  count++;
	  }
	  setBool(KitConst.slotOSSSchedule_Holiday1, (byte)0);
	  setBool(KitConst.slotOSSSchedule_Holiday2, (byte)0);
	  setBool(KitConst.slotOSSSchedule_out, (byte)0);
	  OutSource.copyFromStr( KitConst.str5);
	  nextScheduleSource.copyFromStr(KitConst.str5);
	  nextSchedule.copyFromStr(KitConst.str5);
	  setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0);
	  setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte)0);
	  changed(KitConst.slotOSSSchedule_OutSource);
	  changed(KitConst.slotOSSSchedule_nextScheduleSource);
	  changed(KitConst.slotOSSSchedule_nextSchedule);
  }
  
  /**
   * Finds the next window boundary after now, stepping through later days when today has none,
   * then stores its time in seconds, the formatted text and its source.
   */
  public void setNextEventDateTime()
  {
	  StrRef dayStr;
	  StrRef nextTimeStr = KitConst.str5;
	  
	  if(Holiday1Enabled != 0)
	  {
		  dayStr  = KitConst.str50;
	  }
	  else if(Holiday2Enabled != 0)
		  dayStr = KitConst.str53;
	  else
		 dayStr = daysInitial[(((DateTimeService) (Object) this.dtserv).dayOfWeek & 0xff) - 1];
	  // Current time as HHMM number, e.g. 09:05 gives 905.
	  int currentTime =((((DateTimeService) (Object) this.dtserv).hour & 0xff) * 100) + (((DateTimeService) (Object) this.dtserv).minute & 0xff);
	  
	  // A time below 1000 has fewer than four digits (09:05 is 905, 00:05 is 5). One prefix per
	  // missing digit makes it four, so the byte-by-byte HHMM reads further down line up.
	  if(currentTime < 1000)
	  {
		  tempTime.copyFromStr(KitConst.str56);
		  if(currentTime < 100)
			  Util.writebuff(tempTime, KitConst.str56);
		  if(currentTime < 10)
			  Util.writebuff(tempTime, KitConst.str56);
		  Util.writebuff(tempTime, Sys_n.intStr(currentTime, Sys.context));
	  }
	  else
		  tempTime.copyFromStr(Sys_n.intStr(currentTime, Sys.context));
	  StrRef endTimeStr;
	  
	  StrRef tmpTime = null;
	  boolean scheduleEmpty = false;
	  int count = 0;				//number of days checked without finding an event.
	  int day = (((DateTimeService) (Object) this.dtserv).dayOfWeek & 0xff);
	  boolean looping = true;
	  boolean isEmpty1 = true;
	  // 86,400,000,000,000 nanoseconds, which fits in a long.
	  long dayInNanos = (long) (24 * 60 * 60 * 1000l * 1000l * 1000l);
	  long currentDayInNanos = 0;
	  long timeInNanos;
	  
	  while(looping)
	  {
		  
		  // Tracks whether both windows of the day being examined are empty.
		  isEmpty1 = true;
		  
		  for(int i = 0; i<2; i++)
		  {
			  setSlotBuf(dayStr, i);
			
			  Slot tmpSlot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type);
			  Buf tmpBuf = (Buf) Component_n.getBuf(this, tmpSlot, Sys.context);
			  StrRef scheduleStr =  Buf_n.toStr(tmpBuf, Sys.context);
			  
			  // Each non-empty window moves tempTime forward through compareNextEventTime; the
			  // second window sees the result of the first.
			  scheduleEmpty = ((scheduleStr == KitConst.str5 || scheduleStr == null|| Str_n.length(scheduleStr, Sys.context) == 0));
			  if(scheduleEmpty)
			  {
				  isEmpty1 &= true;
			  }
			  else
			  {
				  // &= keeps isEmpty1 false once any window of the day is non-empty.
				  isEmpty1 &= false;
				  // holiday whose event output is off
				  if((Str_n.equals(dayStr, KitConst.str50,Sys.context) != 0 && eventOutput1 != 1) || (Str_n.equals(dayStr, KitConst.str53,Sys.context) != 0 && eventOutput2 != 1))
				  {
					  // With the holiday output off, the start and end are tested as separate
					  // boundaries, each combined with a fixed marker string, rather than as one
					  // window.
					  StrRef prevStr = Util.subStr(scheduleStr, 0, 3);
					  
					  if(Str_n.equals(prevStr, KitConst.str57, Sys.context) == 0)
					  {
						  tmpTime = compareNextEventTime(currentTime , concatStr(KitConst.str58, prevStr), Buf_n.toStr(tempTime, Sys.context));
						  tempTime.copyFromStr(tmpTime);
					  }
					  endTimeStr = Util.subStr(scheduleStr, 5, 8);
					  if(Str_n.equals(endTimeStr, KitConst.str57, Sys.context) == 0 || Str_n.equals(endTimeStr, KitConst.str59, Sys.context) == 0)
					  {
						  tmpTime = compareNextEventTime(currentTime , concatStr(endTimeStr, KitConst.str60), Buf_n.toStr(tempTime, Sys.context));
						  tempTime.copyFromStr(tmpTime);
					  }
				  }
				  else
				  {
					  tmpTime = compareNextEventTime(currentTime , scheduleStr, Buf_n.toStr(tempTime, Sys.context));
					  tempTime.copyFromStr(tmpTime);
				  } 
			  }
			
		  }
		  
		  // An enabled holiday output with no windows still yields an event from str61.
		  if(((Str_n.equals(dayStr, KitConst.str50,Sys.context) != 0 && eventOutput1 != 0) || (Str_n.equals(dayStr, KitConst.str53,Sys.context) != 0 && eventOutput2 != 0)) && isEmpty1)
		  {
			  tempTime.copyFromStr(compareNextEventTime(currentTime , KitConst.str61, Buf_n.toStr(tempTime, Sys.context)));
		  }
		  
		  // count is never reset, so 7 days with no boundary in total end the search.
		  if(Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str62, Sys.context) != 0)
			  count++;
		 if(count == 7)
		 {
			 looping = false;
			 // currentTime -1 and tempTime str62 make the closing test report no event.
			 currentTime = -1;
			 tempTime.copyFromStr(KitConst.str62);
		 }
		 else if(Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str63, Sys.context) != 0)
		  {
			 // A window running to 0000 (2400) continues into the next day, so the search moves on
			 // one day.
			 looping = true;
			 tempTime.copyFromStr(KitConst.str57);
			 currentDayInNanos += dayInNanos;
			 currentTime = -1;
			 // Day number wraps from 7 to 1, matching dayOfWeek.
			 if(day == 7)
				day = 1;
			else
				 day++;
			// Today's date plus currentDayInNanos gives the date of the day being examined, so
			// linked holiday calendars are consulted for that date.
			dt.reset();
			dt.utcOffset = ((DateTimeService) (Object) this.dtserv).utcOffset;
			dt.year = (short)((DateTimeService) (Object) this.dtserv).year;
			dt.month = (byte)(((DateTimeService) (Object) this.dtserv).month & 0xff);
			dt.day = (byte)(((DateTimeService) (Object) this.dtserv).day & 0xff);	
			timeInNanos = dt.toNanos();
			timeInNanos += currentDayInNanos;
			dt.fromNanos(timeInNanos);
			dayStr = checkIsHoliday(dt);
			if(dayStr == null)
				dayStr = daysInitial[day-1];
			// Stops after 31 day steps along this path.
			if(currentDayInNanos / dayInNanos > 30)
				looping = false;
		  }
		 else if(!((Str_n.equals(Buf_n.toStr(tempTime, Sys.context), Sys_n.intStr(currentTime, Sys.context) , Sys.context) != 0) || ((Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str62, Sys.context) != 0 && currentTime == -1) || Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) == currentTime)))
		  {
			  // tempTime has moved away from currentTime, so a boundary has been found.
			  looping = false;
		  }
		  else
		  {
			  // Nothing was found today. Resetting tempTime to str62 with currentTime -1 makes
			  // compareNextEventTime take the start of the first non-empty window on the next day.
			  looping = true;
			  tempTime.copyFromStr(KitConst.str62);
			  currentDayInNanos += dayInNanos;
			  currentTime = -1;
			  if(day == 7)
				  day = 1;
			 else
				  day++;
			 dt.reset();
			dt.utcOffset = ((DateTimeService) (Object) this.dtserv).utcOffset;
			dt.year = (short)((DateTimeService) (Object) this.dtserv).year;
			dt.month = (byte)(((DateTimeService) (Object) this.dtserv).month & 0xff);
			dt.day = (byte)(((DateTimeService) (Object) this.dtserv).day & 0xff);	
			timeInNanos = dt.toNanos();
			timeInNanos += currentDayInNanos;
			dt.fromNanos(timeInNanos);
			dayStr = checkIsHoliday(dt);
			if(dayStr == null)
				dayStr = daysInitial[day-1];
		  }
				  
	  }
	  
	  // tempTime still equal to the current time means no boundary was found.
	  if(Str_n.equals(Buf_n.toStr(tempTime, Sys.context), Sys_n.intStr(currentTime, Sys.context) , Sys.context) != 0)		//no next event found, nextSchedule and nextScheduleSeconds are cleared.
	  {
		  nextSchedule.copyFromStr(KitConst.str5);
		  setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0);
	  }
	  else		//next event found, setting next schedule and seconds, along with the source of the next schedule.
	  {
		  dt.reset();
		  dt.utcOffset = ((DateTimeService) (Object) this.dtserv).utcOffset;
		  dt.year = (short)((DateTimeService) (Object) this.dtserv).year;
		 
		  dt.month =  (byte)(((DateTimeService) (Object) this.dtserv).month & 0xff);
		  dt.day =  (byte)(((DateTimeService) (Object) this.dtserv).day & 0xff);
		  // Reads the four HHMM digits of tempTime, e.g. 1700 gives hr 17 and min 0.
		  int hr = (Sys.fromDigit(tempTime.bytes[0]&0xff)*10) + (Sys.fromDigit(tempTime.bytes[1]&0xff));
		  int min = (Sys.fromDigit(tempTime.bytes[2]&0xff)*10) + (Sys.fromDigit(tempTime.bytes[3]&0xff));
		  dt.hour = (byte) hr;
		  dt.minute = (byte) min;
		  timeInNanos = dt.toNanos();
		  timeInNanos += currentDayInNanos;
		  // Converts to seconds, the unit setScheduleDateStr expects.
		  setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, timeInNanos / (1000l * 1000l * 1000l));
		  // Reads the field, which setLong has already updated.
		  setScheduleDateStr(nextSchedule, nextScheduleSeconds, (byte) 1);
		  
		  Util.clearbuff(nextScheduleSource);
		  nextScheduleSource.clear();
		  // The source is the day on which the search stopped, named as holiday or weekday.
		  if(Str_n.equals(dayStr, KitConst.str50,Sys.context) != 0)
		  {
			  Util.writebuff(nextScheduleSource, KitConst.str52);
			  Util.writebuff(nextScheduleSource, KitConst.str51);
		  }
		  else if(Str_n.equals(dayStr, KitConst.str53,Sys.context) != 0)
		  {
			  Util.writebuff(nextScheduleSource, KitConst.str52);
			  Util.writebuff(nextScheduleSource, KitConst.str54);
		  }
		  else
		  {
			  Util.writebuff(nextScheduleSource, KitConst.str55);
			  Util.writebuff(nextScheduleSource, daysStr[day-1]);
		  }
	  }
	  
	  changed(KitConst.slotOSSSchedule_nextSchedule);
	  changed(KitConst.slotOSSSchedule_nextScheduleSource);
  }
  
  /**
   * Stores the inverse of value, the state the output switches to at the next event.
   */
  public void setNextValue(byte value)
  {
	  setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte)(value ^ 1));
  }
  
  /**
   * Advances the candidate time tempTime against one window nextTime. Example: current 930 with
   * window 0800-1700 returns "1700". A later window 1800-2000 then leaves 1700, because 1700 is
   * below 1800 and is not the current time.
   */
  public StrRef compareNextEventTime(int currentTime, StrRef nextTime, StrRef tempTime) 
  {
    int startTime;
    int endTime;
    
    // str62 means nothing found for this day yet
	int ntime = Str_n.equals(tempTime, KitConst.str62, Sys.context) != 0 ? -1 : Util.getNum4(tempTime);
	
    // Both times are read from fixed positions 0-3 and 5-8 as HHMM numbers.
    startTime = Util.getNum4(Util.subStr(nextTime, 0, 3));
    endTime = Util.getNum4(Util.subStr(nextTime, 5, 8));
    // an end time of 0000 stands for 2400
    if(endTime == 0)
		endTime = 24*100;
    // A start exactly one unit after ntime also counts, so back-to-back windows chain.
    boolean firstCheck = ntime >= startTime;
    boolean secondCheck = startTime - ntime == 1;
    
    // Inside the window the candidate moves to its end, or to the marker str63 when the end is
    // 2400.
    if((firstCheck || secondCheck) && ntime != -1)
    {
    	if(ntime < endTime)
    	{
    		if(endTime == 24*100)
    			tempTime = KitConst.str63;
    		else
    			tempTime = Util.subStr(nextTime, 5, 8);
    	}
    }
   else if(ntime == currentTime)
	   tempTime = Util.subStr(nextTime, 0, 3);
	
	return tempTime;
  }
  
  
  /**
   * Returns str50 when a calendar linked into the str46 slot marks dt as a holiday, or str53 when
   * a calendar linked into str47 does; otherwise it returns null.
   */
  public StrRef checkIsHoliday(DateTime dt)
  {
	  Link link;
	  byte H1 = 0;
	  byte H2 = 0;
	  OSSHolidayCalendar hc;
	  Slot s;
	 
	  // Walks the links into this component and asks each OSSHolidayCalendar linked into the str46
	  // or str47 slot; a Holiday1 day ends the walk.
	  link = super.linksTo;
	  // Links whose source is not an OSSHolidayCalendar are skipped.
	  while(link != null)
	  {
		  s= super.type.slot(link.toSlot&0xff);
		  if(Str_n.equals(s.name, KitConst.str46, Sys.context) != 0)
		  {
			  Component h = Sys.app.lookup(link.fromComp & 0xffff);
			  if(h.type == KitConst.typeOSSHolidayCalendar)
			  {	
				  hc = (OSSHolidayCalendar) h;
				  // & 1: a calendar without dates answers 2, which is no holiday.
				  H1 = (byte) (hc.isHoliday(hc.DateFormat, dt) & 1);
				  if(H1 > 0) break;
			  }
		  }
		  else if(Str_n.equals(s.name, KitConst.str47, Sys.context) != 0)
				  {
			  	Component h = Sys.app.lookup(link.fromComp & 0xffff);
				  if(h.type == KitConst.typeOSSHolidayCalendar)
				  {
					  hc = (OSSHolidayCalendar) h;
					  H2 = (byte) (hc.isHoliday(hc.DateFormat, dt) & 1);
				  }
				  }
		  link = link.nextTo;
	  }
		
	  // Holiday1 is checked first, so a date listed in both calendars gives str50.
	  if(H1 > 0)
			 return KitConst.str50;
	  if(H2 > 0)
			 return KitConst.str53;
		
		return null;
  }
 
  //status ok , means validation has occured once and there was nothing wrong with the info (hence no error slot edited.)
  public void setStatusOk()
  {
	  // Replaces any text in Status with the ok text and signals the change.
	  Util.clearbuff(Status);
	  Status.clear();
	  Status.copyFromStr(KitConst.str8);
	  changed(KitConst.slotOSSSchedule_Status);
	  return;
  }
  /**
   * Appends a message (day name, separator and text for error_type 0 to 4) without clearing
   * Status, so callers clear it first; other types write nothing but still signal the change.
   */
  public void setStatusError(StrRef day, int error_type)
  { 
	  switch (error_type) 
	  {
	  //end time is smaller than start time
	  case 0:
		  
		  Util.writebuff(Status, day);
		  Util.writebuff(Status, KitConst.str9);
		  Util.writebuff(Status, KitConst.str64);
		  break;
	//invalid input (make sure that format is correct)
	  case 1:
		  Util.writebuff(Status, day);
		  Util.writebuff(Status, KitConst.str9);
		  Util.writebuff(Status, KitConst.str65);
		  Util.writebuff(Status, KitConst.str66);
		  Util.writebuff(Status, KitConst.str67);
		  break;
	//outofrange start time
	  case 2:
		  Util.writebuff(Status, day);
		  Util.writebuff(Status, KitConst.str9);
		  Util.writebuff(Status, KitConst.str68);
		  break;
	//outofrange end
	  case 3:
		 
		  Util.writebuff(Status, day);
		  Util.writebuff(Status, KitConst.str9);
		  Util.writebuff(Status, KitConst.str69);
		  break;
	//dtserv error	
	  case 4:
		  // This text is the one execute watches to retry after the service returns.
		  Util.writebuff(Status, KitConst.str3);
		  break;
  }
	
	 
	  changed(KitConst.slotOSSSchedule_Status);
	  return; 
}
  
  /**
   * Returns 1 when both halves of the window are valid times and the end is after the start.
   * Example: 1700-0800 fails with type 0, while 2200-0000 passes because an end of 0 means
   * midnight.
   */
  public byte checkScheduleRange(Slot s, StrRef StartEndTime)
  {
	  int index = Str_n.index(StartEndTime, '-', Sys.context);
		  Str_n.copyFromStr(startStr, Util.subStr(StartEndTime, 0, index-1), 5, Sys.context);
		  Str_n.copyFromStr(endStr, Util.subStr(StartEndTime, index+1, Str_n.length(StartEndTime, Sys.context)-1), 5, Sys.context);

		// Start and end are range-checked separately, so Status names which half is wrong.
		byte valid = Util.checkTime(startStr);
		   if(valid <= 0)
	  {
			   // start time out of range
			   setStatusError(s.name, 2);
		  return 0;
	  }
		valid = Util.checkTime(endStr);
		  if(valid <= 0)
	  {
			  // end time out of range
			  setStatusError(s.name, 3);
		  
		  return 0;
	  }
	int startNum = Util.getNum4(startStr);
	int endNum = Util.getNum4(endStr);
	
	// endNum 0 is exempt because 0000 stands for 2400.
	if(endNum != 0  && endNum <= startNum)
	{
		// end time smaller than start time
		setStatusError(s.name, 0);
		return 0;
	}
		 return 1;
	
  }
  
  /**
   * Checks both windows of the seven weekdays and both holidays, in that order. It stops at the
   * first bad window, leaving a single message in Status, and returns 0.
   */
  public byte validateAll()
  {
	  int i;
	  int j;
	
	  // Status is emptied here so setStatusError can append and the ok test at the end works.
	  Util.clearbuff(Status);
	  Status.clear();
	
	  // 7 week days followed by the 2 holidays
	  for(i = 0; i< 7+2; i++)
	  {
		  for(j=0; j<2; j++)
		  {
			  
			  // Index 7 is Holiday1 and index 8 is Holiday2.
			  if(i < 7)
				  setSlotBuf(daysInitial[i], j);
			  else if(i == 7)
					  setSlotBuf(KitConst.str50, j);
			  else if(i == 7 + 1)
				  setSlotBuf(KitConst.str53, j);
				  
			  Slot s = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type);
			  Buf value = (Buf) Component_n.getBuf(this, s, Sys.context);
			  
			 
			 StrRef slotStr = Buf_n.toStr(value, Sys.context);
			  
			  // Empty windows are allowed and skipped.
			  boolean empty = (slotStr == KitConst.str5 || slotStr == null|| Str_n.length(slotStr, Sys.context) == 0);
			  
			  if(!empty)
			  {
				  byte valid = Util.checkTimeFormat(slotStr);
				  
				   if(valid <= 0)
				   {
					  // invalid input
					  setStatusError(s.name, 1);
					   return 0;
				   }
				   else
				   {
					  // Format is checked before range, so checkScheduleRange can rely on a '-'
					  // being present.
					  valid = checkScheduleRange(s, slotStr);
					  
					   if(valid <= 0)
						  return 0;
					   
				   }
			  }
			  
		  }
	  }
	  
	  
	  
	  // Status is empty only when no error was written during this pass.
	  if(Status.size == 0)
		  setStatusOk();
	  return 1;
  }
  
  /**
   * Returns 1 when the standard date-time service is found; otherwise it clears outputs, writes
   * the service-missing error and returns 0.
   */
  public byte getDate()
  {
	  dtserv =(DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
	  
		  if(dtserv == null )
		  {
			  resetOutput();
			Util.clearbuff(Status);
			Status.clear();
			// date time service missing
			setStatusError(KitConst.str5, 4);
			return 0;
		}
		return 1;
  }
  /**
   * Builds the window slot name into slotBuf: day prefix plus str70 for i 0 or str71 for i 1.
   * Other i values leave only the prefix.
   */
  public void setSlotBuf(StrRef day, int i)
  {
	  
	  Util.clearbuff(slotBuf);
	  slotBuf.clear();
	  Util.writebuff(slotBuf, day);
	  if(i == 0)
	  {
		  Util.writebuff(slotBuf, KitConst.str70);

	  }
	  if(i == 1)
	  {
		  Util.writebuff(slotBuf, KitConst.str71);
		  
	  }
		}
  
  /**
   * Joins two strings in concatBuf; the result is overwritten by the next call.
   */
  public StrRef concatStr(StrRef str, StrRef str1)
  {
	 Util.clearbuff(concatBuf);
	 concatBuf.clear();
	  
	  
	  Util.writebuff(concatBuf, str);
	  Util.writebuff(concatBuf, str1);
	  
	  return Buf_n.toStr(concatBuf, Sys.context);
  }
  
  /**
   * Formats seconds as day, month name and the year modulo 100, plus zero-padded hour and minute
   * when OutputTime is nonzero. A value of 0 leaves buf unchanged.
   */
  public void setScheduleDateStr(Buf buf, long nextScheduleSeconds, byte OutputTime)
  {
	  	if(nextScheduleSeconds == 0) return;
	  	
	  	// Uses the service offset so the text shows the same local time the schedule used.
	  	dt.utcOffset = ((DateTimeService) (Object) this.dtserv).utcOffset;
		dt.fromNanos(nextScheduleSeconds * (1000L * 1000L * 1000L));  
		
		Util.clearbuff(buf);
		buf.clear();
		// The day is not zero-padded, whereas hour and minute are (7 becomes "07").
		Util.writebuff(buf, Sys_n.intStr(dt.day & 0xff, Sys.context));
	    Util.writebuff(buf, KitConst.str25);
	    Util.writebuff(buf, month[(dt.month & 0xff)-1]);
	    Util.writebuff(buf, KitConst.str25);
	    Util.writebuff(buf, Sys_n.intStr((dt.year & 0xffff)% 100, Sys.context));
	    
	    if(OutputTime != 0)
	    {
	    	Util.writebuff(buf, KitConst.str72);
	    	if((dt.hour & 0xff) < 10)
	    		Util.writebuff(buf, Sys_n.intStr(0, Sys.context));
	    	Util.writebuff(buf, Sys_n.intStr((dt.hour & 0xff), Sys.context));
	    	Util.writebuff(buf, KitConst.str73);
	    	if((dt.minute & 0xff) < 10)
	    		Util.writebuff(buf, Sys_n.intStr(0, Sys.context));
	    	Util.writebuff(buf, Sys_n.intStr((dt.minute & 0xff), Sys.context));
	    }
	    
	    
  }
	/**
	 * Sets buffer sizes and initial texts. Window buffers hold 10 bytes, nextSchedule 18 and
	 * tempTime 5.
	 */
	public void _iInit()
	{
		super._iInit();
		// Slot lookups by name use this type, so it must be set before any slot access.
		super.type =KitConst.typeOSSSchedule;
		Status._iInit(256);
		Status.copyFromStr(KitConst.str8);
		OutSource._iInit(50);
		OutSource.copyFromStr(KitConst.str5);
		nextScheduleSource._iInit(50);
		nextScheduleSource.copyFromStr(KitConst.str5);
		nextSchedule._iInit(18);
		nextSchedule.copyFromStr(KitConst.str5);
		nextScheduleSeconds = 0;
		MonSchedule1._iInit(10);
		MonSchedule2._iInit(10);
		TuesSchedule1._iInit(10);
		TuesSchedule2._iInit(10);
		WedSchedule1._iInit(10);
		WedSchedule2._iInit(10);
		ThurSchedule1._iInit(10);
		ThurSchedule2._iInit(10);
		FriSchedule1._iInit(10);
		FriSchedule2._iInit(10);
		SatSchedule1._iInit(10);
		SatSchedule2._iInit(10);
		SunSchedule1._iInit(10);
		SunSchedule2._iInit(10);
		Hol1Schedule1._iInit(10);
		Hol1Schedule2._iInit(10);
		Hol2Schedule1._iInit(10);
		Hol2Schedule2._iInit(10);
		concatBuf._iInit(10);
		error = 0;
		slotBuf._iInit(50);
		Str_n._iInit(startStr, 5, Sys.context);
		Str_n._iInit(endStr, 5, Sys.context);
		mins = 0;
		// Five bytes hold the four HHMM digits that setNextEventDateTime reads from bytes 0 to 3.
		tempTime._iInit(5);
		dt._iInit();
	}
}

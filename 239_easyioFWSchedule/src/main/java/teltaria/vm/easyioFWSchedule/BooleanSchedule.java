/*
 * Evaluates a weekly schedule. Each weekday and two holidays own two time-range buffers.
 * Holiday1Enabled, Holiday2Enabled or the weekday picks the active set, and the current minute is
 * tested against its ranges. checkAll runs validateAll, which fills Status, then resetOutput to
 * clear outputs, then ScheduleOutput to set the active day or holiday boolean and, through
 * setNextEventDateTime, to search ahead for the next boundary, then setOut to copy the active
 * boolean to out. Scratch fields such as slotBuf, startStr, endStr, tempTime, concatBuf and dt are
 * shared between methods, so a result left in one must be used before the next call overwrites it.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.easyioFTSchedule.Util;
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
 * Slot handling relies on names: changed compares slot.name with KitConst strings using ==, and
 * schedule buffers and day booleans are reached by composing names and looking them up in the
 * type, so renaming a slot disconnects it.
 */
public class BooleanSchedule extends Component {

  /**
   * Set to KitConst.str16 by setStatusOk or built up by setStatusError; execute reruns checkAll
   * while it equals KitConst.str17, the text written when the date-time service is missing, and
   * changed compares it with KitConst.str16 before forcing fallBackOut.
   */
  public  Buf   Status                        = new  Buf();                    // property
  /**
   * Rebuilt by ScheduleOutput as KitConst.str21 plus the holiday output name, or KitConst.str24
   * plus the day name from daysStr.
   */
  public  Buf   OutSource                     = new  Buf();                    // property
  /**
   * Written only through the out slot: setOut copies the active day or holiday value, the error
   * paths in checkAll, getDate and changed write fallBackOut, and resetOutput zeroes it.
   */
  public  byte  out;                                                           // property
  /**
   * Text and seconds of the next boundary found by setNextEventDateTime; nextScheduleSeconds is 0
   * when none was found, which setScheduleDateStr treats as nothing to format.
   */
  public  Buf   nextScheduleSource            = new  Buf();                    // property
  public  Buf   nextSchedule                  = new  Buf();                    // property
  public  long  nextScheduleSeconds;                                           // property
  /**
   * 0, 1 or 2 as set by setNextValue: the inverse of the current output, mapped through nullOn.
   */
  public  byte  nextScheduleValue;                                             // property
  /**
   * Per-day result booleans; resetOutput zeroes all seven, ScheduleOutput sets only today's when
   * no holiday is enabled, and setOut copies it to out.
   */
  public  byte  Monday;                                                        // property
  /**
   * Range text for the day, found by composing daysInitial with KitConst.str40 or KitConst.str41
   * in setSlotBuf; the other day and holiday pairs follow the same pattern, and a zero-length or
   * null buffer counts as no range.
   */
  public  Buf   MonSchedule1                  = new  Buf();                    // property
  public  Buf   MonSchedule2                  = new  Buf();                    // property
  public  byte  Tuesday;                                                       // property
  public  Buf   TuesSchedule1                 = new  Buf();                    // property
  public  Buf   TuesSchedule2                 = new  Buf();                    // property
  public  byte  Wednesday;                                                     // property
  public  Buf   WedSchedule1                  = new  Buf();                    // property
  public  Buf   WedSchedule2                  = new  Buf();                    // property
  public  byte  Thursday;                                                      // property
  public  Buf   ThurSchedule1                 = new  Buf();                    // property
  public  Buf   ThurSchedule2                 = new  Buf();                    // property
  public  byte  Friday;                                                        // property
  public  Buf   FriSchedule1                  = new  Buf();                    // property
  public  Buf   FriSchedule2                  = new  Buf();                    // property
  public  byte  Saturday;                                                      // property
  public  Buf   SatSchedule1                  = new  Buf();                    // property
  public  Buf   SatSchedule2                  = new  Buf();                    // property
  public  byte  Sunday;                                                        // property
  public  Buf   SunSchedule1                  = new  Buf();                    // property
  public  Buf   SunSchedule2                  = new  Buf();                    // property
  /**
   * When non-zero the day is treated as holiday 1, which takes priority over Holiday2Enabled and
   * the weekday in ScheduleOutput, setNextEventDateTime and setOut; Holiday1 is that holiday's
   * result boolean.
   */
  public  byte  Holiday1Enabled;                                               // property
  public  byte  Holiday1;                                                      // property
  /**
   * Output sense for holiday 1: with 1 the in-range result passes through, with 0 it is inverted,
   * and when both holiday 1 buffers are empty the output is this value itself; eventOutput2 does
   * the same for holiday 2.
   */
  public  byte  eventOutput1;                                                  // property
  public  Buf   Hol1Schedule1                 = new  Buf();                    // property
  public  Buf   Hol1Schedule2                 = new  Buf();                    // property
  public  byte  Holiday2Enabled;                                               // property
  public  byte  Holiday2;                                                      // property
  public  byte  eventOutput2;                                                  // property
  public  Buf   Hol2Schedule1                 = new  Buf();                    // property
  public  Buf   Hol2Schedule2                 = new  Buf();                    // property
  /**
   * Value put on out when validation fails, the date-time service is missing, or a KitConst.str15
   * change arrives while Status is not KitConst.str16.
   */
  public  byte  fallBackOut;                                                   // property
  public  static StrRef nullOnStr ;
  /**
   * Null mapping: 1 turns any output other than 1 into 2, 2 turns any non-zero output into 2, and
   * other values leave the output unchanged.
   */
  public  int   nullOn;                                                        // property
  /**
   * When non-zero and every buffer of the active set is empty, the output becomes 2; this is
   * tested before nullOn and also overrides eventOutput1 or eventOutput2.
   */
  public  byte  undefinedNull;                                                 // property
  /**
   * Tick time in whole seconds at which changed may first evaluate, set by start to five seconds
   * after start.
   */
  public  int   delayOnStart;
  /**
   * Stays 1 until the first changed call after the delay; that call runs checkAll once and clears
   * it.
   */
  public  byte  firststart;
  /**
   * Scratch for concatStr, capacity 10.
   */
  public  Buf   concatBuf                     = new  Buf();
  /**
   * Month names indexed by month − 1 in setScheduleDateStr, twelve entries.
   */
  public static StrRef[] month              = { KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53,
      KitConst.str54, KitConst.str55, KitConst.str56                                        };
  /**
   * Slot-name prefixes: index 0 for dayOfWeek 1 through index 5 for dayOfWeek 6, and index 6 for
   * dayOfWeek 0, the same order setOut uses from Monday to Sunday.
   */
  public static StrRef[] daysInitial        = { KitConst.str57, KitConst.str58, KitConst.str59, KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63 };
  /**
   * Names of the per-day boolean slots in the same order, used to zero them and as the weekday
   * output slot and source text.
   */
  public static StrRef[] daysStr            = { KitConst.str64, KitConst.str65, KitConst.str66, KitConst.str67, KitConst.str68, KitConst.str69, KitConst.str70 };
  /**
   * Looked up again on each getDate call; null means no date-time service, and every time read in
   * this component goes through it.
   */
  public  DateTimeServiceStd   dtserv;
  /**
   * 1 when the last validateAll failed.
   */
  public  byte  error;
  /**
   * Holds the slot name built by setSlotBuf for the next lookup.
   */
  public  Buf   slotBuf                       = new  Buf();
  public static int                  ENDTIMESMALLER ;
  public static int                  INVALID_INPUT ;
  public static int                  OUTOFRANGE_START ;
  public static int                  OUTOFRANGE_END ;
  public static int                  DTSERV_MISSING ;
  public static int                  NumOfSchedule ;
  public static int                  NumOfDays ;
  /**
   * Scratch halves of a range string, filled by setSchedule and checkScheduleRange.
   */
  public  StrRef startStr                     = StrRef.make(5);
  public  StrRef  endStr                       = StrRef.make(5);
  /**
   * Hour × 100 + minute at the last evaluation in execute, for example 14:05 gives 1405; a
   * different value triggers checkAll.
   */
  public  int   time;
  public  int   startH;
  public  int   startM;
  public  int   endH;
  public  int   endM;
  /**
   * Candidate time text during setNextEventDateTime; its first four bytes are read as hour and
   * minute digits when a boundary is found, otherwise it holds KitConst.str31, KitConst.str32 or
   * KitConst.str26 as markers.
   */
  public  Buf   tempTime                      = new Buf();
  /**
   * Shared DateTime scratch for date arithmetic in setNextEventDateTime and formatting in
   * setScheduleDateStr.
   */
  public  DateTime dt                           = new DateTime();

  /**
   * Looks up the date-time service at once and defers changed-driven evaluation until five seconds
   * of ticks have passed.
   */
  public void start() {
    getDate();
    firststart = (byte)1;
    // Ticks divided by 10^9 give whole seconds; for example 12.7 × 10^9 ticks gives 12, so
    // delayOnStart becomes 17.
    delayOnStart = ((int) (Sys_n.ticks(Sys.context) / ((long)1000000000))) + 5;
    return ;
  }

  /**
   * Dispatches slot changes by name after the startup delay. The component calls changed itself
   * for OutSource, nextSchedule, nextScheduleSource and Status, so those names must fall in a
   * branch that does not call checkAll, or evaluation would recurse.
   */
  public void changed(Slot slot) {
    super.changed(slot);
    // Until the delay has passed the call returns before any slot handling, so changes during
    // startup are not acted on; the first later call evaluates once.
    if(firststart != (byte)0){
      // hold off evaluation until the start delay has passed
      {
        byte waiting;
        {
          final int  nowSecs = (int) (Sys_n.ticks(Sys.context) / ((long)1000000000));
          final int startSecs = delayOnStart;
          waiting = (nowSecs >= startSecs) ? (byte)0:(byte)1;
        }
        if(waiting != (byte)0)return ;
      }
      // Cleared before checkAll so the changed calls made inside it skip this block.
      firststart = (byte)0;
      checkAll();
    }

      // Changes to KitConst.str0 or KitConst.str1 are ignored.
      if(
	  ((slot.name == KitConst.str0) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
	  ((slot.name == KitConst.str1) ? (byte)1:(byte)0) == (byte)0/*not*/){
		  // Slots KitConst.str2 to KitConst.str5 take the final else branch, which formats a date
		  // string into a companion buffer.
		  if(
		 ((slot.name == KitConst.str2) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
		 ((slot.name == KitConst.str3) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
		 ((slot.name == KitConst.str4) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
		 ((slot.name == KitConst.str5) ? (byte)1:(byte)0) == (byte)0/*not*/){
			 // Any slot whose type name is KitConst.str6, other than KitConst.str7 and
			 // KitConst.str8, re-evaluates.
			 if(
			 ((slot.type.name == KitConst.str6) ? (byte)1:(byte)0) != (byte)0 &&/*&&*/
			 ((slot.name == KitConst.str7) ? (byte)1:(byte)0) == (byte)0/*not*/ &&/*&&*/
			 ((slot.name == KitConst.str8) ? (byte)1:(byte)0) == (byte)0/*not*/){
				 checkAll();
			 }else if(
				 ((slot.name == KitConst.str9) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
				 ((slot.name == KitConst.str10) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
				 ((slot.name == KitConst.str11) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
				 ((slot.name == KitConst.str12) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
				 ((slot.name == KitConst.str13) ? (byte)1:(byte)0) == (byte)0/*not*/ &&
				 ((slot.name == KitConst.str14) ? (byte)1:(byte)0) == (byte)0/*not*/){
				 // Among the remaining slots only KitConst.str15 acts, forcing fallBackOut onto
				 // out while Status differs from KitConst.str16.
				 if(
				 ((slot.name == KitConst.str15) ? (byte)1:(byte)0) != (byte)0 &&/*&&*/
				 (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str16, Sys.context)) == (byte)0/*not*/){

					 ((Component)this).setBool(KitConst.slotBooleanSchedule_out,fallBackOut);
				 }

			 }else{
				 // Slots KitConst.str9 to KitConst.str14 re-evaluate; KitConst.str11 and
				 // KitConst.str12 are also the link targets that checkIsHoliday follows to
				 // calendars.
				 checkAll();
			 }

		  }else{
			  // The companion buffer is named by the changed slot's name with its tail cut (end
			  // index length − 6), and receives the slot's long value, read as seconds and
			  // formatted as a date with no time.
			  StrRef _target = Util.subStr(slot.name, 0, Str_n.length(slot.name, Sys.context) - 6);
			  setScheduleDateStr(Component_n.getBuf(this,Util.getSlot(_target, ((Component)this).type), Sys.context), Component_n.getLong(this, slot, Sys.context), (byte)0);
		  }
      }
      return ;
  }



  /**
   * Runs each cycle; re-evaluates while Status holds KitConst.str17 and otherwise once per new
   * hour-and-minute value.
   */
  public void execute() {
      // getDate refreshes dtserv and, when it is null, has already put the error state in place.
      if(((getDate()) == (byte)0)/*not*/)return ;
      // Status keeps KitConst.str17 from getDate until validateAll clears it, so this reruns
      // checkAll once the service is found again.
      if((Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str17, Sys.context)) != (byte)0){
          checkAll();
      }
      // time compares as hour × 100 + minute, e.g. 9:07 is 907, so checkAll runs when the minute
      // changes.
      if(!(time == ((((DateTimeService)dtserv).hour & 0xff)) * 100 +
			      ((((DateTimeService)dtserv).minute & 0xff)))){
          time = ((((DateTimeService)dtserv).hour & 0xff)) * 100 +
			      ((((DateTimeService)dtserv).minute & 0xff));
          checkAll();
     }

  }


  /**
   * Order matters: resetOutput zeroes every day and holiday boolean before ScheduleOutput sets the
   * active one and setOut copies it, so no stale day stays set.
   */
  public void checkAll(){
      // error becomes 1 when validateAll returns 0; the dtserv test below guards the time reads in
      // ScheduleOutput and setOut.
      error = (byte) ((validateAll()) ^ (byte)1);
     if(((error)^(byte)1) != (byte)0 && ((dtserv == null ? (byte)0:(byte)1) != (byte)0)){
          resetOutput();
          ScheduleOutput();
          setOut();
     }else{
          resetOutput();
          ((Component)this).setBool(KitConst.slotBooleanSchedule_out,fallBackOut);
     }

  }

  /**
   * Splits a range at its first '-' and parses each side with Util.getHour and Util.getMin into
   * startH, startM, endH and endM for compareSchedule; its only caller passes non-empty buffers
   * that validateAll has just accepted.
   */
  public void setSchedule(StrRef Schedule){
      // The start part runs from index 0 to start − 1 and the end part from start + 1 to the last
      // index, each copied up to 5 characters.
      int start = Str_n.index(Schedule, (int) '-', Sys.context);
      Str_n.copyFromStr(startStr, Util.subStr(Schedule, 0, start - 1), 5, Sys.context);
      Str_n.copyFromStr(endStr, Util.subStr(Schedule, start + 1, Str_n.length(Schedule, Sys.context) - 1), 5, Sys.context);
      startH = Util.getHour(startStr);
      startM = Util.getMin(startStr);
      endH = Util.getHour(endStr);
      endM = Util.getMin(endStr);
  }

//Compares if the current time is within a given range which is set by setSchedule().
  public byte compareSchedule(int sH, int sM, int eH, int eM){

	  // Now is in range when its hour equals the start hour with minutes at or past the start
	  // minute, or its hour is later, and in both cases it is before the end hour, at the end hour
	  // with minutes at or before the end minute, or the end is 00:00, which runs to midnight.
	  if( ((sH == ((((DateTimeService)dtserv).hour & 0xff)) ) ? (byte)1:(byte)0) != (byte)0){
		  if( (((((DateTimeService)dtserv).minute & 0xff) >= sM) ? (byte)1:(byte)0) != (byte)0){
			  // && binds tighter than ||, so this reads hour < eH, or (hour == eH and minute <=
			  // eM), or end is 00:00. For 08:00–17:00, 17:00 is in range and 17:01 is not; for
			  // 22:00–00:00, 23:30 is in range.
			  if(
			  (((((DateTimeService)dtserv).hour & 0xff)< eH) ? (byte)1:(byte)0) != (byte)0 ||/*or*/
					 (((((DateTimeService)dtserv).hour & 0xff) == eH) ? (byte)1:(byte)0) != (byte)0 &&
					 (((((DateTimeService)dtserv).minute & 0xff) <= eM) ? (byte)1:(byte)0) != (byte)0 ||
					 (((eH == 0) ? (byte)1:(byte)0) != (byte)0 && ((eM == 0) ? (byte)1:(byte)0) != (byte)0)){
				  return ((byte)1);
			  }
		  }
	  }else if( ((((((DateTimeService)dtserv).hour & 0xff) > sH) ? (byte)1:(byte)0)) != (byte)0){
		  // Same end test for hours after the start hour; hours before it fall through to 0.
		  if(
				  (((((DateTimeService)dtserv).hour & 0xff) < eH) ? (byte)1:(byte)0) != (byte)0 ||
				  (((((DateTimeService)dtserv).hour & 0xff) == eH) ? (byte)1:(byte)0) != (byte)0 &&
				  (((((DateTimeService)dtserv).minute & 0xff) <= eM) ? (byte)1:(byte)0) != (byte)0 ||
				  (((eH == 0) ? (byte)1:(byte)0) != (byte)0 && ((eM == 0) ? (byte)1:(byte)0) != (byte)0)){
			  return ((byte)1);
		  }
	  }

	  return ((byte)0);
  }


  // Computes the output of the active holiday or of the current weekday from its schedules.
  public  void ScheduleOutput(){

	  // 1 when any range of the active set covers now, before holiday and null mapping.
	  byte outotput = (byte)0; //Initializing out put value
	  byte event = (byte)0;// flag set when the active holiday has no schedules
	  StrRef dayStr = KitConst.str18;
	  StrRef initials = KitConst.str18;
	  StrRef outputSlot = KitConst.str18;

  	//Concating OutSource string

	//Clearing buffer OutSource
	Util.clearbuff(OutSource);OutSource.clear();

	// Holiday 1 wins over holiday 2, and either wins over the weekday.
	if( Holiday1Enabled != (byte)0){ //Setting output source as Holiday1

	    // initials prefixes the holiday's buffer slot names, and outputSlot names the boolean slot
	    // that receives the result; its reference is later compared with == to pick the holiday
	    // mapping.
	    initials = KitConst.str19;
	    outputSlot = KitConst.str20;
	    Util.writebuff(OutSource, KitConst.str21);
	    Util.writebuff(OutSource, outputSlot);

		// if both holiday 1 schedules are empty then set event flag as true
		if(( Str_n.equals(Buf_n.toStr(Hol1Schedule1, Sys.context), KitConst.str18, Sys.context)) != (byte)0
		|| ( Buf_n.toStr(Hol1Schedule1, Sys.context) == null ? (byte)0:(byte)1) == (byte)0
		|| ( Str_n.length(Buf_n.toStr(Hol1Schedule1, Sys.context), Sys.context) == 0 ? (byte)0:(byte)1) == (byte)0){

			if(( Str_n.equals(Buf_n.toStr(Hol1Schedule2, Sys.context), KitConst.str18, Sys.context)) != (byte)0
			|| ( Buf_n.toStr(Hol1Schedule2, Sys.context) == null ? (byte)0:(byte)1) == (byte)0
			|| ( Str_n.length(Buf_n.toStr(Hol1Schedule2, Sys.context), Sys.context) == 0 ? (byte)0:(byte)1) == (byte)0){
				event = (byte)1;
			}
		}
	}else if( Holiday2Enabled != (byte)0){ //Setting output source as Holiday2

	    initials = KitConst.str22;
	    outputSlot = KitConst.str23;
	    Util.writebuff(OutSource, KitConst.str21);
	    Util.writebuff(OutSource, outputSlot);

		// if both holiday 2 schedules are empty then set event flag as true
		if(( Str_n.equals(Buf_n.toStr(Hol2Schedule1, Sys.context), KitConst.str18, Sys.context)) != (byte)0
		|| ( Buf_n.toStr(Hol2Schedule1, Sys.context) == null ? (byte)0:(byte)1) == (byte)0
		|| ( Str_n.length(Buf_n.toStr(Hol2Schedule1, Sys.context), Sys.context) == 0 ? (byte)0:(byte)1) == (byte)0){

			if(( Str_n.equals(Buf_n.toStr(Hol2Schedule2, Sys.context), KitConst.str18, Sys.context)) != (byte)0
			|| ( Buf_n.toStr(Hol2Schedule2, Sys.context) == null ? (byte)0:(byte)1) == (byte)0
			|| ( Str_n.length(Buf_n.toStr(Hol2Schedule2, Sys.context), Sys.context) == 0 ? (byte)0:(byte)1) == (byte)0){
				event = (byte)1;
			}
		}

	}else{
		  //Setting output source as weekday

		  int LocalNow_dayOfWeek = ((((DateTimeService)dtserv).dayOfWeek & 0xff));
		  // dayOfWeek 0 maps to index 6 and 1–6 to 0–5, e.g. dayOfWeek 3 gives index 2.
		  int temp = ((LocalNow_dayOfWeek == 0 ? (byte)0:(byte)1) !=(byte)0) ? LocalNow_dayOfWeek - 1:
									   6;
 		  initials = daysInitial[temp];
		  outputSlot = daysStr[temp];

		  Util.writebuff(OutSource, KitConst.str24);
	      Util.writebuff(OutSource, outputSlot);
	}

	// OutSource was written in place, so its change is announced here.
	changed(KitConst.slotBooleanSchedule_OutSource);
	byte notDefined = (byte)1; // flag for chacking slots value exists or not if all slot == null then state is undefined
	// Reads buffer 1 then buffer 2 of the active set; each non-empty one goes through setSchedule
	// right before compareSchedule, since both use the shared startH to endM fields.
	for(int i = 0; ((i < 2) ? (byte)1:(byte)0) != (byte)0; i++){
		setSlotBuf(initials, i);
		StrRef temp = Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), ((Component)this).type), Sys.context), Sys.context);
		     if(( Str_n.equals(temp, KitConst.str18, Sys.context)) == (byte)0
			 && ( temp == null ? (byte)0:(byte)1) != (byte)0
			 && ( Str_n.length(temp, Sys.context) == 0 ? (byte)0:(byte)1) != (byte)0){
			setSchedule(temp);
			// Ranges are ORed, so overlapping ranges act as one; notDefined drops to 0 as soon as
			// one buffer is non-empty.
			outotput |= compareSchedule(startH, startM, endH, endM);
			notDefined &= (byte)0;
		}else{
			outotput |= (byte)0;
			notDefined &= (byte)1;
		}
	  }

     // For holiday 1 the result is in-range XOR 1 XOR eventOutput1: in range with eventOutput1 1
     // gives 1, with 0 gives 0; a holiday with both buffers empty gives eventOutput1 directly.
     if( (outputSlot == KitConst.str20 ? (byte)1:(byte)0) != (byte)0){
		 outotput = (byte)(((event != (byte)0 ? (byte)1:(byte)0) != (byte)0) ? eventOutput1 :
					   ((outotput ^ (byte)1) ^ eventOutput1));
 	  }
 	  // Holiday 2 uses the same mapping with eventOutput2.
 	  if( (outputSlot == KitConst.str23 ? (byte)1:(byte)0) != (byte)0){
		 outotput = (byte)(((event != (byte)0 ? (byte)1:(byte)0) != (byte)0) ? eventOutput2 :
		 ((outotput ^ (byte)1) ^ eventOutput2));
	  }

	// The next boundary and its value are derived from the result before the undefined and nullOn
	// mapping below; setNextValue applies nullOn on its own.
	setNextEventDateTime();
	setNextValue(outotput);

	// An active set with no ranges gives 2 when undefinedNull is set, even for a holiday whose
	// eventOutput would otherwise apply.
	if(notDefined != (byte)0 && undefinedNull != (byte)0){
		outotput = (byte)2;	// 2 = null, for no schedule with null on undefined state
	}else{

		switch (nullOn){
			// With nullOn 1 a result of 0 becomes 2; with nullOn 2 a result of 1 becomes 2.
			case(1):if((outotput ^ (byte)1) != (byte)0) outotput = (byte)2;
				break;
			case(2):	if(outotput != (byte)0) outotput = (byte)2;
				break;
		}
	}


	// The result goes to the slot named by outputSlot, a day or holiday boolean; when no such slot
	// exists nothing is written.
	Slot outslot = Util.getSlot(outputSlot, ((Component)this).type);
	if( (outslot == null ? (byte)0:(byte)1) != (byte)0){
		if( (outotput == (byte)2 ? (byte)1:(byte)0) != (byte)0){
			((Component)this).setBool(outslot, (byte)2);
		}else{
			((Component)this).setBool(outslot, outotput);
		}
	}


  }


// Copies the value of the active holiday or of the current weekday to out.
  public void setOut(){

  	// Uses the same priority as ScheduleOutput, so out follows the boolean that ScheduleOutput
  	// wrote in this pass, provided KitConst.str20, KitConst.str23 and daysStr name the Holiday1,
  	// Holiday2 and day slots.
  	if(Holiday1Enabled != (byte)0){
    	((Component)this).setBool(KitConst.slotBooleanSchedule_out,Holiday1);
    }else if(Holiday2Enabled != (byte)0){
		((Component)this).setBool(KitConst.slotBooleanSchedule_out,Holiday2);
	}else{

		final int weekDay = ((DateTimeService)dtserv).dayOfWeek & 0xff ;
		     // dayOfWeek 0 selects Sunday and 1–6 select Monday to Saturday; any other value puts
		     // 0 on out.
		     if(weekDay == 0){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Sunday);
		}else if(weekDay == 1){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Monday);
		}else if(weekDay == 2){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Tuesday);
		}else if(weekDay == 3){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Wednesday);
		}else if(weekDay == 4){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Thursday);
		}else if(weekDay == 5){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Friday);
		}else if(weekDay == 6){ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,Saturday);
		}else{ ((Component)this).setBool(KitConst.slotBooleanSchedule_out,(byte)0);
		}

	}
  }

  /**
   * Zeroes the seven day booleans found by name through daysStr, both holiday booleans and out,
   * and resets the source and next-schedule texts and values.
   */
  public void resetOutput(){
	  for(int i = 0; ((i < 7) ? (byte)1:(byte)0) != (byte)0; i++){
		  ((Component)this).setBool(Util.getSlot(daysStr[i], ((Component)this).type),(byte)0);
	  }
	  ((Component)this).setBool(KitConst.slotBooleanSchedule_Holiday1,(byte)0);
	  ((Component)this).setBool(KitConst.slotBooleanSchedule_Holiday2,(byte)0);
	  ((Component)this).setBool(KitConst.slotBooleanSchedule_out,(byte)0);
	  // The three text buffers are written directly rather than through a slot setter, so changed
	  // is called for each at the end.
	  OutSource.copyFromStr(KitConst.str18);
	  nextScheduleSource.copyFromStr(KitConst.str18);
	  nextSchedule.copyFromStr(KitConst.str18);
	  ((Component)this).setLong(KitConst.slotBooleanSchedule_nextScheduleSeconds, (long) 0);
	  ((Component)this).setBool(KitConst.slotBooleanSchedule_nextScheduleValue, (byte) 0);
	  changed(KitConst.slotBooleanSchedule_OutSource);
	  changed(KitConst.slotBooleanSchedule_nextScheduleSource);
	  changed(KitConst.slotBooleanSchedule_nextSchedule);
  }

  // Set the next update time
   public void setNextEventDateTime(){

		      // tempInitial names the set being scanned; it starts as today's active set and is
		      // replaced by checkIsHoliday or the weekday for each following day.
		      StrRef tempInitial = KitConst.str18;
      		  StrRef daystr = KitConst.str18;
		      if( Holiday1Enabled != (byte)0){
                  tempInitial = KitConst.str19;
		      }else if( Holiday2Enabled != (byte)0){
                  tempInitial = KitConst.str22;
		      } else{
                   final int weekDay = ((DateTimeService)dtserv).dayOfWeek & 0xff ;
			             	int temp = ((weekDay == 0 ? (byte)0:(byte)1) !=(byte)0) ? weekDay - 1:
				               	6;
                         tempInitial = daysInitial[temp];
		      }

		      // tempInt is now as hour × 100 + minute, e.g. 9:05 is 905; tempTime starts as its
		      // text and is the lower bound passed to compareNextEventTime, so a result different
		      // from now marks a boundary.
		      int tempInt = ((((DateTimeService)dtserv).hour & 0xff)) * 100 +
		      			      ((((DateTimeService)dtserv).minute & 0xff));
		      if(( tempInt < 1000 ? (byte)1:(byte)0) != (byte)0){
		      		tempTime.copyFromStr(KitConst.str25);
		      		Util.writebuff(tempTime,  Sys_n.intStr(tempInt, Sys.context));
		      }else{
		 		tempTime.copyFromStr( Sys_n.intStr(tempInt, Sys.context));
		      }

    		  // span counts whole days ahead in nanoseconds, tempdayOfWeek tracks the weekday of
    		  // the scanned day, and counter counts scanned days that ended with no candidate.
    		  byte cont = (byte)1;
    		  long span = (long) 0;
		      int tempdayOfWeek = ((DateTimeService)dtserv).dayOfWeek & 0xff ;
    		  int counter = 0;

    		  while(cont != (byte)0){


	 		     byte isEmpty = (byte)1;

			     // Each non-empty buffer updates tempTime through compareNextEventTime, and the
			     // result of buffer 1 becomes the lower bound for buffer 2.
			     for(int i = 0; ((i < 2) ? (byte)1:(byte)0) != (byte)0; i++){
			     StrRef tempStr;
				     setSlotBuf(tempInitial, i);
				     tempStr = Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), ((Component)this).type), Sys.context), Sys.context);
				     if(( Str_n.equals(tempStr, KitConst.str18, Sys.context)) == (byte)0
					 && ( tempStr == null ? (byte)0:(byte)1) != (byte)0
					 && ( Str_n.length(tempStr, Sys.context) == 0 ? (byte)0:(byte)1) != (byte)0){
					 isEmpty &= (byte)0;
					 // A holiday whose eventOutput is not 1 has an inverted output, so its range
					 // is split: the start closes a range opened with KitConst.str27 and the end
					 // opens one closed with KitConst.str29; other sets pass the range unchanged.
					 if( ((( Str_n.equals(tempInitial, KitConst.str19, Sys.context)) != (byte)0 &&
					  ((eventOutput1 ^ (byte)1) != (byte)0) ? (byte)1:(byte)0) == (byte)0 )
            		   && ((( Str_n.equals(tempInitial, KitConst.str22, Sys.context)) != (byte)0 &&
					  ((eventOutput2 ^ (byte)1) != (byte)0) ? (byte)1:(byte)0) == (byte)0 )){

					 	tempTime.copyFromStr( compareNextEventTime( tempInt,tempStr, Buf_n.toStr(tempTime, Sys.context)));

		               } else {
						  // Characters 0–3 are the start; it is skipped when it equals
						  // KitConst.str26.
						  daystr = Util.subStr(tempStr,0,3);
     	                  if((Str_n.equals(daystr, KitConst.str26, Sys.context)) == (byte)0){
						     tempTime.copyFromStr( compareNextEventTime( tempInt,concatStr(KitConst.str27, daystr), Buf_n.toStr(tempTime, Sys.context)));
						  }

					      // Characters 5–8 are the end.
					      daystr = Util.subStr(tempStr,5,8);
     			        if((Str_n.equals(daystr, KitConst.str26, Sys.context)) == (byte)0
       		           || (Str_n.equals(daystr, KitConst.str28, Sys.context)) == (byte)0){

						     tempTime.copyFromStr( compareNextEventTime( tempInt,concatStr(daystr, KitConst.str29), Buf_n.toStr(tempTime, Sys.context)));

					      }


					   }

					 }else{
					 	isEmpty &= (byte)1;
				    }

		  	}

     		 // A holiday with eventOutput set and both buffers empty is scanned as the range
     		 // KitConst.str30.
     		 if((((Str_n.equals(tempInitial, KitConst.str19, Sys.context)) != (byte)0 &&
     		   eventOutput1 != (byte)0) ? (byte)1:(byte)0) != (byte)0
              || (((Str_n.equals(tempInitial, KitConst.str22, Sys.context)) != (byte)0 &&
                   eventOutput2 != (byte)0) ? (byte)1:(byte)0) != (byte)0){
                    if(isEmpty != (byte)0){
						tempTime.copyFromStr( compareNextEventTime( tempInt,KitConst.str30, Buf_n.toStr(tempTime, Sys.context)));
					}
	           }




             // tempTime still equal to KitConst.str31 means the scanned day gave no candidate.
             if(( Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str31, Sys.context)) != (byte)0){
          		 counter++;
     		  }
             // give up after seven days without a next event
             if(( counter == 7 ? (byte)1:(byte)0) != (byte)0){
                 // tempInt −1 with tempTime KitConst.str31 makes the final test clear the
                 // next-schedule outputs.
                 cont = (byte)0;
                 tempInt = -1;
                 tempTime.copyFromStr( KitConst.str31);
     		  }else if(( Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str32, Sys.context)) != (byte)0){
     				// KitConst.str32 comes from compareNextEventTime when now is inside a range
     				// ending at 00:00, so the scan moves to the next day with the lower bound set
     				// to KitConst.str26.
     				tempTime.copyFromStr( KitConst.str26);
     				// One day is 86400 × 10^9 ns; tempdayOfWeek wraps from 6 to 0.
     				span += 86400000000000L;
    				tempInt = -1;
     				 if(( tempdayOfWeek == 6 ? (byte)1:(byte)0) != (byte)0){
		    			tempdayOfWeek = 0;
		    		}else{
		    			tempdayOfWeek++;
		    		}
					// dt is set to today's date, moved forward by span and checked against linked
					// calendars; a non-holiday day uses its weekday initials.
					dt.reset();
   					dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
   					dt.year = (short)((DateTimeService)dtserv).year;
   					dt.month = (byte)(((DateTimeService)dtserv).month & 0xff);
   					dt.day = (byte)(((DateTimeService)dtserv).day &0xff);
 					long Utime;
 					Utime = (dt.toNanos() + span);
 					dt.fromNanos(Utime);
						   	  	   tempInitial = checkIsHoliday(dt);
					  if( (tempInitial == null ? (byte)1:(byte)0) != (byte)0){
							final int weekDay = tempdayOfWeek ;
		    					 int temp = (weekDay == 0 ? (byte)0:(byte)1) !=(byte)0 ? weekDay - 1:
										         6;
		 						 tempInitial = daysInitial[temp];
					   }
				         // The scan stops once span passes 30 days, that is after the 31st day
				         // step.
				         if(((span / 86400000000000L) > 30 ? (byte)1:(byte)0) != (byte)0){
				         	  cont = (byte)0;
				         }
     		 }else if(( Str_n.equals(Buf_n.toStr(tempTime, Sys.context), Sys_n.intStr((tempInt), Sys.context), Sys.context)) == (byte)0
     		   && ((( Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str31, Sys.context)) != (byte)0 && ((tempInt == -1) ? (byte)1:(byte)0) != (byte)0) ? (byte)1:(byte)0) == (byte)0
     		   && ( Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) == tempInt ? (byte)1:(byte)0) == (byte)0){
   		 		       // tempTime differs from now, as text and as a number, and is not the
   		 		       // no-candidate marker, so it is the boundary.
   		 		       cont = (byte)0;
		     }else{
    				 // No boundary today: the next day is scanned from KitConst.str31, which
    				 // compareNextEventTime reads as −1 and matches against tempInt −1 to take the
    				 // first range start.
    				 tempTime.copyFromStr( KitConst.str31);
     				 span += 86400000000000L;
    				 tempInt = -1;
     				 if((tempdayOfWeek == 6 ? (byte)1:(byte)0) != (byte)0){
		    			tempdayOfWeek = 0;
		    		}else{
		    			tempdayOfWeek++;
		    		}
					dt.reset();
   					dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
   					dt.year = (short) ((DateTimeService)dtserv).year;
   					dt.month =(byte) (((DateTimeService)dtserv).month & 0xff);
   					dt.day = (byte)(((DateTimeService)dtserv).day &0xff);
 					long Utime;
 					Utime = (dt.toNanos() + span);
 					dt.fromNanos(Utime);
					   	  	   tempInitial = checkIsHoliday(dt);
					  if( (tempInitial == null ? (byte)1:(byte)0) != (byte)0){
							final int weekDay = tempdayOfWeek ;
	    					 int temp = (weekDay == 0 ? (byte)0:(byte)1) !=(byte)0 ? weekDay - 1:
	   									         6;
	 						 tempInitial = daysInitial[temp];
						 }
     		 }


          }

          // No boundary when tempTime still equals now or holds the no-candidate marker with
          // tempInt −1; the next-schedule outputs are then cleared.
          if( ( Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) == tempInt ? (byte)1:(byte)0) != (byte)0 ||/* || */(( ((tempInt == -1) ? (byte)1:(byte)0) != (byte)0 &&
    		   ( Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str31, Sys.context)) != (byte)0 ) ? (byte)1:(byte)0) != (byte)0){

          		nextSchedule.copyFromStr(KitConst.str18);
          		((Component)this).setLong(KitConst.slotBooleanSchedule_nextScheduleSeconds, (long) 0);
    			Util.clearbuff(nextScheduleSource);nextScheduleSource.clear();
          }else{
          //Set NextScheduleSeconds

			   dt.reset();
			   // The boundary is today's date at tempTime's hour and minute plus span; e.g.
			   // tempTime 1700 with span of one day gives 17:00 tomorrow.
			   dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
			   dt.year = (short) ((DateTimeService)dtserv).year;
			   dt.month = (byte) (((DateTimeService)dtserv).month & 0xff);
			   dt.day = (byte) (((DateTimeService)dtserv).day & 0xff);

               {
                   // Hours come from bytes 0–1 and minutes from bytes 2–3, e.g. 1700 gives 17 and
                   // 0.
                   final int Hours = (Sys.fromDigit(tempTime.bytes[0] & 0xff) * 10) +
                   		(Sys.fromDigit(tempTime.bytes[1] & 0xff));
                   final int Mins = (Sys.fromDigit(tempTime.bytes[2] & 0xff) * 10) +
                   		(Sys.fromDigit(tempTime.bytes[3] & 0xff));
                    dt.hour = (byte)Hours;
                    dt.minute = (byte)Mins;

               }

     		   long Utime;
    		   Utime = (dt.toNanos() + span);
			   ((Component)this).setLong(KitConst.slotBooleanSchedule_nextScheduleSeconds, Utime/(long)1000000000);
			   // nextSchedule gets day, month name, year modulo 100 and the time.
			   setScheduleDateStr(nextSchedule, nextScheduleSeconds, (byte)1);
    			Util.clearbuff(nextScheduleSource);nextScheduleSource.clear();

		      // The source text names the set the boundary was found in, with KitConst.str21 for
		      // holidays and KitConst.str24 plus the day from tempdayOfWeek for weekdays, as
		      // ScheduleOutput does for OutSource.
		      if( ( Str_n.equals(tempInitial, KitConst.str19, Sys.context)) != (byte)0){
	  		        Util.writebuff(nextScheduleSource, KitConst.str21);
						Util.writebuff(nextScheduleSource, KitConst.str20);
		     }else if( ( Str_n.equals(tempInitial, KitConst.str22, Sys.context)) != (byte)0){
		            Util.writebuff(nextScheduleSource, KitConst.str21);
						Util.writebuff(nextScheduleSource, KitConst.str23);
		     } else{
		            Util.writebuff(nextScheduleSource, KitConst.str24);
		            final int weekDay = tempdayOfWeek ;
	 					int temp = (weekDay == 0 ? (byte)0:(byte)1) !=(byte)0 ? weekDay - 1:
			 									         6;
			 		Util.writebuff(nextScheduleSource, daysStr[temp]);
		     }
         }

         changed(KitConst.slotBooleanSchedule_nextSchedule);
		 changed(KitConst.slotBooleanSchedule_nextScheduleSource);

  }

  // set value for nextScheduleValue
  public void setNextValue(byte outputValue){
	  // The value after the next boundary is taken as the inverse of the given output, then nullOn
	  // maps it: output 1 gives 0, which nullOn 1 turns into 2; output 0 gives 1, which nullOn 2
	  // turns into 2.
	  byte NullOff = (byte)(outputValue ^ (byte)1);
	  switch (nullOn){
		case(1):if((NullOff ^ (byte)1) != (byte)0) NullOff = (byte)2;
			break;
		case(2):if((NullOff) != (byte)0) NullOff = (byte)2;
			break;
  	  }
  	  ((Component)this).setBool(KitConst.slotBooleanSchedule_nextScheduleValue,NullOff);
  }

 // Returns the next boundary of the range in tempStr after checkMin, or checkMin if there is none.
  public StrRef compareNextEventTime(int time, StrRef tempStr, StrRef checkMin){
		StrRef tempResultStr;
		int checkMinint;
		// KitConst.str31 as checkMin stands for −1, no lower bound yet on a day after today.
		if( ( Str_n.equals(checkMin, KitConst.str31, Sys.context)) != (byte)0){
			checkMinint = -1;
		}else{
			checkMinint = Util.getNum4(checkMin);
		}
		// Range start and end as four-digit numbers from characters 0–3 and 5–8; an end of 0
		// counts as 2400.
		int tempStrStart = Util.getNum4(Util.subStr(tempStr,0,3));
		int tempStrEnd = Util.getNum4(Util.subStr(tempStr,5,8));
		if(( tempStrEnd == 0 ? (byte)1:(byte)0) != (byte)0){
			tempStrEnd = 2400;
		}
		// When checkMin lies inside the range the end is the next boundary; past the range
		// checkMin is kept. Before the range the start is returned only while checkMin still
		// equals time, i.e. nothing earlier was found, which also holds for −1 on later days.
		if (((( checkMinint >= tempStrStart ? (byte)1:(byte)0) != (byte)0   || (((tempStrStart - checkMinint) == 1 ? (byte)1:(byte)0) != (byte)0)) ? (byte)1:(byte)0) != (byte)0   && ( checkMinint == -1 ? (byte)0:(byte)1) != (byte)0 ){
				// At time 905 with checkMin 905: range 0800-1700 returns 1700, range 1300-1400
				// returns 1300, range 0600-0700 returns checkMin; a range ending at 0000 returns
				// KitConst.str32 instead of its end.
				if(( checkMinint <  tempStrEnd ? (byte)1:(byte)0) != (byte)0){
						 if(( tempStrEnd == 2400 ? (byte)1:(byte)0) != (byte)0)
 								tempResultStr = KitConst.str32;
						 else
                                tempResultStr = Util.subStr(tempStr,5,8);
						return tempResultStr;
				}else{
					return checkMin;
				}
		}else if(( ( checkMinint == time ? (byte)1:(byte)0) != (byte)0) )
			return     Util.subStr(tempStr,0,3);

		else
		return checkMin;
	}

  // Check day is holiday or not. If not then return null
  public StrRef checkIsHoliday(DateTime dt){
		// Hol1 and Hol2 collect answers from calendars linked into KitConst.str11 and
		// KitConst.str12; holiday 1 wins, matching ScheduleOutput's priority, and null means an
		// ordinary weekday.
		byte Hol1 = (byte)0;
		byte Hol2 = (byte)0;
		Link to;
		// Walks every link into this component; toSlot indexes this type's slots and fromComp is
		// the source component id.
		for( to = linksTo  ;( to == null ? (byte)0:(byte)1) != (byte)0 ; to = to.nextTo){
 		     	Slot slot = ((Component)this).type.slot(to.toSlot & 0xff);
 		     	if( ( Str_n.equals(slot.name, KitConst.str11, Sys.context)) != (byte)0 ){

 		     		Component com = Sys.app.lookup((int) to.fromComp & 0xffff);
 		     		// Only a Calendar feeding slot str11 or str12 is asked; the loop stops at a
 		     		// Holiday1 day.
 		     		if (com.type == KitConst.typeCalendar){
   					Calendar Calcom = (Calendar) com;
				    Hol1 = Calcom.isHoliday(Calcom.DateFormat, dt);
 					if (Hol1 != (byte)0) break;

	 		     	}
	 		     	}


 		  		else if( ( Str_n.equals(slot.name, KitConst.str12, Sys.context)) != (byte)0 ){

 		  			Component com = Sys.app.lookup((int) to.fromComp & 0xffff);
 		     		if (com.type == KitConst.typeCalendar){
   					Calendar Calcom = (Calendar) com;
			     	// Holiday 2 answers are ORed, so any linked calendar reporting a holiday
			     	// counts.
			     	Hol2|= Calcom.isHoliday(Calcom.DateFormat, dt);
  	       		 	}
  	       		 	}
	}
	if( Hol1 != (byte)0)
  		return KitConst.str19;
  	else if( Hol2 != (byte)0)
  		return KitConst.str22;
  	else
  		return null;

  }
  /**
   * Replaces Status with KitConst.str16, the text changed compares against before forcing
   * fallBackOut.
   */
  public void setStatusOk(){
		Util.clearbuff(Status);Status.clear();
		Status.copyFromStr(KitConst.str16);
		changed(KitConst.slotBooleanSchedule_Status);
  }
  /**
   * Appends to Status without clearing it, so callers clear it first. Code 0: end not after start;
   * 1: fails Util.checkTimeFormat; 2: start fails Util.checkTime; 3: end fails it; 4: missing
   * date-time service, which ignores slotname. Other codes append nothing but still announce the
   * change.
   */
  public void setStatusError(StrRef slotname, int errorcode){
	  switch(errorcode){
		case(4):
			Util.writebuff(Status, KitConst.str17);
			break;
		case(0):Util.writebuff(Status, slotname);
				Util.writebuff(Status, KitConst.str33);
				Util.writebuff(Status, KitConst.str34);
			break;
		case(1):
				Util.writebuff(Status, slotname);
				Util.writebuff(Status, KitConst.str33);
				Util.writebuff(Status, KitConst.str35);
				Util.writebuff(Status, KitConst.str36);
				Util.writebuff(Status, KitConst.str37);
			break;
		case(2):Util.writebuff(Status, slotname);
				Util.writebuff(Status, KitConst.str33);
				Util.writebuff(Status, KitConst.str38);
			break;
		case(3):Util.writebuff(Status, slotname);
				Util.writebuff(Status, KitConst.str33);
				Util.writebuff(Status, KitConst.str39);
			break;

	  }
	  changed(KitConst.slotBooleanSchedule_Status);
  }

  /**
   * Splits the range like setSchedule, checks each side with Util.checkTime, and requires end >
   * start unless end is 0, which runs to midnight; an end of 0800 after a start of 1700 fails with
   * code 0, an end of 0000 after 2200 passes.
   */
  public byte checkScheduleRange(Slot slot, StrRef Schedule){
      // start is the index of the first '-'.
      int start = Str_n.index(Schedule, (int) '-', Sys.context);

      //Get start and end time from schedule input string
      Str_n.copyFromStr(startStr, Util.subStr(Schedule, 0, start - 1), 5, Sys.context);
      Str_n.copyFromStr(endStr, Util.subStr(Schedule, start + 1, Str_n.length(Schedule, Sys.context) - 1), 5, Sys.context);

      //Validate end and start time range and then process ahead
	  if(Util.checkTime(startStr) != (byte)0){
		  if(Util.checkTime(endStr) != (byte)0){
			int startInt = Util.getNum4(startStr);
			int endInt = Util.getNum4(endStr);
			if(( endInt != 0 ? (byte)1:(byte)0) != (byte)0 && ( endInt > startInt ? (byte)0:(byte)1) != (byte)0){
				setStatusError(slot.name, 0);
				return (byte)0;
			}else{      //pass
				return (byte)1;
			}
		  }else{            //Set error for incorrect end range of Schedule
			setStatusError(slot.name, 3);
			return (byte)0;
		  }
	  }else{            //Set error for incorrect start range of schedule
		setStatusError(slot.name, 2);
		return (byte)0;
	  }

  }

 /**
  * Checks buffers 1 and 2 of the seven days, then holiday 1, then holiday 2, skipping empty ones;
  * the first failure leaves its message in Status and returns 0, otherwise Status becomes
  * KitConst.str16 and 1 is returned.
  */
 public byte validateAll(){
		// Cleared first because setStatusError appends.
		Util.clearbuff(Status);Status.clear();

	//*Validate all schedule inputs format and proper time range
	for(int i = 0; ((i < 7 + 2) ? (byte)1:(byte)0) != (byte)0; i++){

		for(int j = 0; ((j < 2) ? (byte)1:(byte)0) != (byte)0; j++){
			// i 0–6 use daysInitial, 7 the holiday 1 initials and 8 the holiday 2 initials.
			if( (i < 7 ? (byte)1:(byte)0) != (byte)0){
				setSlotBuf(daysInitial[i], j);
			}else if( (i == 7 ? (byte)1:(byte)0) != (byte)0){
				setSlotBuf(KitConst.str19, j);
			}else if( (i == 7 + 1 ? (byte)1:(byte)0) != (byte)0){
				setSlotBuf(KitConst.str22, j);
			}

			Slot slot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), ((Component)this).type);
			StrRef temp;
			temp = Buf_n.toStr(Component_n.getBuf(this,slot, Sys.context), Sys.context);
			if(( Str_n.equals(temp, KitConst.str18, Sys.context)) == (byte)0
			 && ( temp == null ? (byte)0:(byte)1) != (byte)0
			 && ( Str_n.length(temp, Sys.context) == 0 ? (byte)0:(byte)1) != (byte)0  ){
			   // Format is checked before the range, so a malformed string reports code 1 and
			   // never reaches checkScheduleRange.
			   if((Util.checkTimeFormat(temp)^(byte)1) != (byte)0){
					setStatusError(slot.name, 1);
					return (byte)0;
			  	}else{
			  	 		 if((checkScheduleRange(slot, temp)^(byte)1) != (byte)0){
			  	 		 	return (byte)0;// stop on the first invalid range
			  	 		 }

				}

			}

		}

	}
	//if status buffer is empty then set status Ok
	if((Status.size != 0 ? (byte)1:(byte)0) == (byte)0)
		setStatusOk();

	return (byte)1;
  }

 /**
  * Looks up the standard date-time service on every call; when absent it clears outputs, sets
  * Status to the code 4 message, puts fallBackOut on out and returns 0.
  */
 public byte getDate(){

			dtserv = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
			if((dtserv == null ? (byte)1:(byte)0) != (byte)0){
				resetOutput();
				Util.clearbuff(Status);Status.clear();
				setStatusError(KitConst.str18, 4);
				((Component)this).setBool(KitConst.slotBooleanSchedule_out,fallBackOut);
				return (byte)0;

			}
			else
			return (byte)1;


	}

	/**
	 * Builds a slot name as the initials plus KitConst.str40 for j 0 or KitConst.str41 for j 1;
	 * any other j leaves just the initials.
	 */
	public void setSlotBuf(StrRef inital, int j){
  			Util.clearbuff(slotBuf);slotBuf.clear();
  			Util.writebuff(slotBuf, inital);
  			if(( j == 0 ? (byte)1:(byte)0) != (byte)0){
  					Util.writebuff(slotBuf,KitConst.str40);
  			}
 			if(( j == 1 ? (byte)1:(byte)0) != (byte)0){
 					Util.writebuff(slotBuf, KitConst.str41);
 			}
  	}

  /**
   * Joins s1 and s2 in concatBuf, which is cleared on each call.
   */
  public StrRef concatStr(StrRef s1, StrRef s2){
  		//clear buffer
		Util.clearbuff(concatBuf);concatBuf.clear();

		//concate string and set inside output
		Util.writebuff(concatBuf,s1);
		Util.writebuff(concatBuf,s2);
		return Buf_n.toStr(concatBuf, Sys.context);
	}


	/**
	 * Writes into the Buf passed in: day, KitConst.str42, month name, KitConst.str42, year modulo
	 * 100, then with putTime KitConst.str43, two-digit hour, KitConst.str44 and two-digit minute,
	 * so hour 7 is written as 0 then 7; zero seconds leaves the buffer untouched.
	 */
	public void setScheduleDateStr(Buf nextSchedule,long Seconds, byte putTime){
		if(( Seconds == 0 ? (byte)1:(byte)0) != (byte)0)
			return ;

		else{

				// Uses the service's UTC offset, so dtserv must be set; fromNanos then fills the
				// date and time fields.
				dt.utcOffset = ((DateTimeService)dtserv).utcOffset;
				dt.fromNanos(Seconds * (long)1000000000);


				Util.clearbuff(nextSchedule);nextSchedule.clear();
				Util.writebuff(nextSchedule, Sys_n.intStr((dt.day &0xff), Sys.context));
				Util.writebuff(nextSchedule, KitConst.str42);
				// month is 1–12, hence index month − 1.
				Util.writebuff(nextSchedule, month[(dt.month &0xff)-1]);
				Util.writebuff(nextSchedule, KitConst.str42);
				Util.writebuff(nextSchedule,  Sys_n.intStr((dt.year &0xffff)%100, Sys.context));
				if(( putTime != (byte)0 ? (byte)1:(byte)0) != (byte)0){
				Util.writebuff(nextSchedule,KitConst.str43);
				{
					if(((dt.hour &0xff) < 10 ? (byte)1:(byte)0) != (byte)0){
						Util.writebuff(nextSchedule, Sys_n.intStr(0, Sys.context));
					}
					Util.writebuff(nextSchedule, Sys_n.intStr((dt.hour &0xff), Sys.context));
				}
				Util.writebuff(nextSchedule,KitConst.str44);
				{
					if(((dt.minute &0xff) < 10 ? (byte)1:(byte)0) != (byte)0){
						Util.writebuff(nextSchedule, Sys_n.intStr(0, Sys.context));
					}
					Util.writebuff(nextSchedule, Sys_n.intStr((dt.minute &0xff), Sys.context));
				}
				}
		 }
	}

		/**
		 * Sets the component type and each buffer's capacity: 256 for Status, 50 for OutSource,
		 * nextScheduleSource and slotBuf, 18 for nextSchedule, 10 for each range and concatBuf, 5
		 * for tempTime and the start and end strings.
		 */
		public void _iInit() {
		super._iInit();
		super.type = KitConst.typeBooleanSchedule;

		Status._iInit(256);
		Status.copyFromStr(KitConst.str16);

		OutSource._iInit(50);
		OutSource.copyFromStr(KitConst.str18);

		nextScheduleSource._iInit(50);
		nextScheduleSource.copyFromStr(KitConst.str18);

		nextSchedule._iInit(18);
		nextSchedule.copyFromStr(KitConst.str18);
		nextScheduleSeconds = 0L;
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
		fallBackOut = (byte)0;
		nullOn = 0;
		undefinedNull = (byte)0;
		delayOnStart = 0;
		// firststart starts at 1 so changed waits for the delay set in start.
		firststart = (byte)1;
		concatBuf._iInit(10);
		error = (byte)0;
		slotBuf._iInit(50);
		Str_n._iInit( startStr, 5, Sys.context);
		Str_n._iInit( endStr, 5, Sys.context);
		time = 0;
		tempTime._iInit(5);
		dt._iInit();
	}

}

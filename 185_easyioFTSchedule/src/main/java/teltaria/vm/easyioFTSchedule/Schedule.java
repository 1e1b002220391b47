/*
 * Drives a boolean output from daily time windows, with two holiday overrides taken from linked
 * HolidayCalendar components. Each weekday and each holiday has two schedule text buffers.
 * validateAll checks them and writes Status. ScheduleOutput tests the active set against the
 * current time from the DateTimeServiceStd service, and setNextEventDateTime searches forward day
 * by day for the next switching time. execute polls every cycle and calls checkAll when the minute
 * changes, while changed re-evaluates on configuration edits once a start-up delay has passed.
 * Scratch fields such as slotBuf, startH..endM, tempTime, dt and concatBuf are shared, so each
 * call overwrites what the previous one left there.
 */
package teltaria.vm.easyioFTSchedule;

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

public class Schedule extends Component
{ 

  /**
   * Human-readable result of validation: KitConst.str9 when every schedule is valid, otherwise the
   * single error text appended by setStatusError.
   */
  public Buf Status = new Buf(); 

  /**
   * Names the schedule set that produced the last evaluation, as KitConst.str49 plus a holiday
   * output name or KitConst.str52 plus a weekday name.
   */
  public Buf OutSource = new Buf(); 

  public byte out;

  public Buf nextScheduleSource = new Buf();

  public Buf nextSchedule = new Buf();

  /**
   * Epoch seconds of the next switching event, or 0 when setNextEventDateTime found none.
   */
  public long nextScheduleSeconds;

  public byte nextScheduleValue;

  /**
   * Per-day result slot: ScheduleOutput writes the slot named by daysStr for the active day, and
   * setOut copies the matching one to out.
   */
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

  /**
   * With holiday 1 active, blank schedules make its output equal this value. Otherwise the window
   * result is kept when this is 1 and inverted when it is 0.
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
   * Value put on out when validation fails, the date service is missing, or slot KitConst.str46
   * changes while Status is not OK.
   */
  public byte fallBackOut;

  public static StrRef nullOnStr;

  /**
   * 0 passes values through, 1 turns any non-true result into null (2), and 2 turns any non-false
   * result into null; also applied to nextScheduleValue.
   */
  public int nullOn;

  /**
   * When set and both schedules of the active set are blank, the output becomes null (2) instead
   * of false.
   */
  public byte undefinedNull;

  /**
   * Tick time in whole seconds before which changed ignores slot changes.
   */
  public int delayOnStart;

  public byte firststart;

  public Buf concatBuf = new Buf();

  /**
   * Indexed by month-1 in setScheduleDateStr.
   */
  public static StrRef[] month = { KitConst.str29,KitConst.str30,KitConst.str31,KitConst.str32,KitConst.str33,KitConst.str34,KitConst.str35,KitConst.str36,KitConst.str37,KitConst.str38,KitConst.str39,KitConst.str40 };

  /**
   * Index 0 is Monday and 6 is Sunday, because callers map dtserv.dayOfWeek (0 = Sunday) with 0→6
   * and n→n-1. Entries are the prefixes of the schedule slot names.
   */
  public static StrRef[] daysInitial = { KitConst.str60,KitConst.str61,KitConst.str62,KitConst.str63,KitConst.str64,KitConst.str65,KitConst.str66 };

  /**
   * Same Monday-first order; each entry names a day's output slot and is written into OutSource.
   */
  public static StrRef[] daysStr = { KitConst.str67,KitConst.str68,KitConst.str69,KitConst.str70,KitConst.str71,KitConst.str72,KitConst.str73 };

  /**
   * Refreshed by every getDate call, so it is null whenever the service lookup last failed.
   */
  public DateTimeServiceStd dtserv;

  public byte error;

  /**
   * Holds the schedule slot name built by setSlotBuf, read back right after each call.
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
   * Five-character scratch holding the start part of a schedule, filled by setSchedule and
   * checkScheduleRange.
   */
  public StrRef startStr = StrRef.make(5);

  public StrRef endStr = StrRef.make(5);

  /**
   * Time of the last evaluation as hour*100+minute, e.g. 14:05 gives 1405.
   */
  public int time;

  /**
   * Parsed by setSchedule and read by ScheduleOutput straight after, for the same schedule.
   */
  public int startH;

  public int startM;

  public int endH;

  public int endM;

  /**
   * Working buffer of the next-event search: a four-digit HHMM time or one of the markers
   * KitConst.str104 (nothing found), str105 (end of day) or str99.
   */
  public Buf tempTime = new Buf();

  /**
   * Scratch DateTime reused by setNextEventDateTime and setScheduleDateStr.
   */
  public DateTime dt = new DateTime();

  ////////////////////////////////////////////////////////////////
  // Component Lifecycle
  ////////////////////////////////////////////////////////////////

  /**
   * start
   */
  public  void start() 
  { 
    // Looks up the service before the first execute; if it is missing, outputs are reset and
    // Status gets the missing-service text.
    getDate();
    firststart = 1;
    // Ticks are nanoseconds, so dividing by 1e9 gives seconds; e.g. ticks of 12.3e9 give 12 and
    // changes are accepted from second 17.
    delayOnStart=(int)(Sys_n.ticks(Sys.context)/1000000000L)+5;
  }

  /**
   * changed
   */
  public  void changed( Slot slot )
  {

    // The superclass call comes first, so the new slot value is already stored before anything
    // below reads it.
    super.changed(slot);
    // During the start-up window every change is dropped. The first change after it runs checkAll
    // once, clears the flag and then handles the slot normally.
    if(firststart !=0)
    {
      int currticks = (int)(Sys_n.ticks(Sys.context)/1000000000L);
      if(currticks >= delayOnStart)
      {
        firststart = 0;
        checkAll();
      }
      else
      {
        return; // wait until the start-up delay has passed
      }
    }
    if(slot.name == KitConst.str91|| slot.name == KitConst.str92)
    {
      return;
    }
    // These four slots hold a date in seconds. It is formatted, without time of day, into the Buf
    // slot whose name is the shortened slot name.
    if(slot.name ==KitConst.str93||slot.name ==KitConst.str94||slot.name ==KitConst.str95||slot.name ==KitConst.str96)
    {
      // slot name without its 6-character suffix is the matching schedule buffer
      StrRef slotname = Util.subStr(slot.name,0,Str_n.length(slot.name,Sys.context)-6);
      Slot slotmain = Util.getSlot(slotname,this.type);
      Buf scheduleBuf = Component_n.getBuf(this,slotmain,Sys.context);
      long dateSeconds = Component_n.getLong(this,slot,Sys.context);
      setScheduleDateStr(scheduleBuf,dateSeconds,(byte)(0));
    }
    else if((slot.type.name==KitConst.str0&&slot.name!=KitConst.str41&&slot.name!=KitConst.str42)||slot.name==KitConst.str4||slot.name==KitConst.str3||slot.name==KitConst.str44||slot.name==KitConst.str45||slot.name==KitConst.str97||slot.name==KitConst.str98)
    {
      checkAll();

    }
    else if((slot.name ==KitConst.str46)&&(Str_n.equals(Buf_n.toStr(Status,Sys.context),KitConst.str9,Sys.context)==(byte)(0)))
    {
      this.setBool(KitConst.slotSchedule_out,fallBackOut);
    }
  }

  /**
   * execute
   */
  public  void execute()
  {
    // getDate has already reset outputs and applied fallBackOut when the service is missing.
    if(getDate() ==(byte)(0))
    {
      return;
    }
    // KitConst.str5 is the text setStatusError writes for a missing service, so evaluation is
    // retried every cycle until the service appears.
    if(Str_n.equals(Buf_n.toStr(Status,Sys.context),KitConst.str5,Sys.context)!=0)
    {
      checkAll();
    }
    // Re-evaluates once per minute change, e.g. from 959 to 1000.
    if(time!=((dtserv.hour&(255))*100+(dtserv.minute&(255))))
    {
      time=((dtserv.hour&(255))*100+(dtserv.minute&(255)));
      checkAll();
    }

  }

  /**
   * checkAll
   */
  public  void checkAll() 
  {

    // validateAll returns 1 on success, so error ends up 0 on success and 1 on failure.
    error =(byte)(validateAll()==(byte)(0)?1:0);
    if(error ==(byte)(0)&&(dtserv!=null?(byte)(1):(byte)(0))!=0)
    {
      // All day and holiday outputs are cleared first, so only the slot ScheduleOutput writes is
      // set; setOut then copies it to out.
      resetOutput();
      ScheduleOutput();
      setOut();
    }
    else
    {
      resetOutput();
      this.setBool(KitConst.slotSchedule_out,fallBackOut);
    }
  }

  /**
   * setSchedule
   */
  public  void setSchedule( StrRef schedule ) 
  {
    // 45 is the ASCII code of '-', which separates start and end. The schedule must contain it,
    // which validateAll checks before evaluation.
    int idx = Str_n.index(schedule,45,Sys.context);
    StrRef temp1 = Util.subStr(schedule,0,idx-1);
    Str_n.copyFromStr(startStr,temp1,5,Sys.context);
    StrRef temp2 = Util.subStr(schedule,idx+1,Str_n.length(schedule,Sys.context)-1);
    Str_n.copyFromStr(endStr,temp2,5,Sys.context);
    startH = Util.getHour(startStr);
    startM = Util.getMin(startStr);
    endH = Util.getHour(endStr);
    endM = Util.getMin(endStr);
  }

  /**
   * compareSchedule
   */
  public  byte compareSchedule( int startHour, int startMinute, int endHour, int endMinute)
  {
    // Every branch below overwrites this, so the method only returns 0 or 1: 1 when the current
    // minute lies in the inclusive window.
    byte compare = 2;
    if(startHour==(dtserv.hour&(255)))
    {
      // Inside the start hour, the start minute decides. E.g. for 08:30-17:00, 08:29 gives 0 and
      // 08:30 gives 1.
      if((dtserv.minute&(255))>=startMinute)
      {
        if((dtserv.hour&(255))<endHour)
        {
          compare =(byte)(1);
        }
        else if((dtserv.hour&(255))==endHour && (dtserv.minute&(255))<=endMinute)
        {
          // The end minute is inclusive: for an end of 17:00, 17:00 gives 1 and 17:01 gives 0.
          compare =(byte)(1);
        }
        else
        {

          compare =(byte)(0);
        }
        // an end of 00:00 means until the end of the day
        if(endHour == 0 && endMinute == 0)
        {
          compare =(byte)(1);
        } 
      }
      else
      {
        compare= 0;
      }

    }                       
    else if((dtserv.hour&(255))>startHour)
    {
      if((dtserv.hour&(255))<endHour)
      {
        compare =(byte)(1);
      }
      else if((dtserv.hour&(255))==endHour && (dtserv.minute&(255))<=endMinute)
      {
        compare =(byte)(1);
      }
      else
      {
        compare =(byte)(0);
      }
      // Same end-of-day rule as in the start-hour branch, e.g. 22:00-00:00 at 23:59 gives 1.
      if(endHour == 0 && endMinute == 0)
      {
        compare =(byte)(1);
      } 
    }
    else
    {
      // Before the start hour the window is not active.
      compare = 0;
    }
    return compare;
  }

  /**
   * ScheduleOutput
   */
  public  void ScheduleOutput() 
  {
    // OutSelect is the prefix of the schedule slot names and OutSelect2 the name of the output
    // slot. Holiday 1 takes precedence over holiday 2, which takes precedence over the weekday.
    byte tempOut = 0;
    byte isHoliday = 0;
    StrRef OutSelect = KitConst.str7;
    StrRef OutSelect2 = KitConst.str7;
    StrRef oProp = KitConst.str7;
    Util.clearbuff(OutSource);
    OutSource.clear();

    if(Holiday1Enabled!=0 ) 
    {  
      OutSelect = KitConst.str47;
      OutSelect2 = KitConst.str48;
      Util.writebuff(OutSource,KitConst.str49);
      Util.writebuff(OutSource,OutSelect2);
      // A holiday counts as a whole-day event when both of its schedules are blank (equal to
      // KitConst.str7, null, or of length 0).
      if((Str_n.equals(Buf_n.toStr(Hol1Schedule1,Sys.context),KitConst.str7,Sys.context)!=0||Buf_n.toStr(Hol1Schedule1,Sys.context) == null||Str_n.length(Buf_n.toStr(Hol1Schedule1,Sys.context),Sys.context) == 0)&&(Str_n.equals(Buf_n.toStr(Hol1Schedule2,Sys.context),KitConst.str7,Sys.context)!=0||Buf_n.toStr(Hol1Schedule2,Sys.context) == null||Str_n.length(Buf_n.toStr(Hol1Schedule2,Sys.context),Sys.context) == 0))
      {
        isHoliday =(byte)(1);
      }
    }

    else if(Holiday2Enabled!=0) 
    {
      OutSelect = KitConst.str50;
      OutSelect2 = KitConst.str51;
      Util.writebuff(OutSource,KitConst.str49);
      Util.writebuff(OutSource,OutSelect2);
      if((Str_n.equals(Buf_n.toStr(Hol2Schedule1,Sys.context),KitConst.str7,Sys.context)!=0||Buf_n.toStr(Hol2Schedule1,Sys.context) == null||Str_n.length(Buf_n.toStr(Hol2Schedule1,Sys.context),Sys.context) == 0)&&(Str_n.equals(Buf_n.toStr(Hol2Schedule2,Sys.context),KitConst.str7,Sys.context)!=0||Buf_n.toStr(Hol2Schedule2,Sys.context) == null||Str_n.length(Buf_n.toStr(Hol2Schedule2,Sys.context),Sys.context) == 0))
      {  
        isHoliday =(byte)(1);

      }
    }
    else
    {
      // dayOfWeek 0 (Sunday) becomes 6, and 3 (Wednesday) becomes 2, matching the Monday-first
      // arrays.
      byte dayNo = (byte)(dtserv.dayOfWeek&(255));
      dayNo =(byte)(dayNo==0?6:dayNo-1);
      OutSelect = daysInitial[dayNo];
      OutSelect2 = daysStr[dayNo];
      Util.writebuff(OutSource,KitConst.str52);
      Util.writebuff(OutSource,OutSelect2);

    }
    this.changed(KitConst.slotSchedule_OutSource); 

    // Stays 1 only when both schedules are blank; the OR in the loop makes the output true when
    // either window is active.
    byte totalscreddone = 1;
    for(int k =0;k<2;k=k+1)
    {
      setSlotBuf(OutSelect,k);
      StrRef str = Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),this.type),Sys.context),Sys.context);
      if(Str_n.equals(str,KitConst.str7,Sys.context)!=0||str == null ||Str_n.length(str,Sys.context) == 0)
      {
        totalscreddone &= 1;
        tempOut |= 0;
      }
      else
      {
        setSchedule(str);
        tempOut |= compareSchedule(startH,startM,endH,endM);
        totalscreddone &= 0;

      }
    }

    // Reference comparison works because OutSelect2 was assigned this exact KitConst constant
    // above.
    if(OutSelect2 ==KitConst.str48)
    {
      if(isHoliday !=(byte)(0))
      {
        tempOut = eventOutput1;
      }
      else
      {
        // Example with eventOutput1 = 0: inside a window 1^0^1 gives 0 and outside 0^0^1 gives 1,
        // so the holiday windows invert the output.
        tempOut =(byte)(tempOut ^ eventOutput1 ^ 1);
      }
    }
    if(OutSelect2 ==KitConst.str51)
    {
      if(isHoliday !=(byte)(0))
      {
        tempOut = eventOutput2;
      }
      else
      {
        tempOut =(byte)(tempOut ^ eventOutput2 ^ 1);

      }
    }
    // The next event is computed before the null mapping, so setNextValue receives the raw 0/1
    // result.
    setNextEventDateTime();
    setNextValue(tempOut);
    if(totalscreddone !=(byte)(0)&& (undefinedNull !=(byte)(0)))
    {
      tempOut = (byte)(2);
    }
    else
    {
      // nullOn 1: anything but true becomes null, nullOn 2: anything but false becomes null
      switch(nullOn) 
      { 

        // E.g. with nullOn 1 a result of 0 becomes null (2) and 1 stays 1; with nullOn 2 a result
        // of 1 becomes null.
        case 1:
        {
          if(tempOut !=(byte)(1))
          {
            tempOut = (byte)(2);
          }
        }
        break;
        case 2:
        {
          if(tempOut !=(byte)(0))
          {
            tempOut = (byte)(2);
          }
        }
        break;

      }
    }

    Slot oSlot = Util.getSlot(OutSelect2,this.type);
    // If no slot carries the OutSelect2 name, nothing is written.
    if((oSlot!=null?(byte)(1):(byte)(0))!=0)
    {
      if(tempOut ==(byte)(2))
      {
        this.setBool(oSlot,(byte)(2));
      }
      else
      {
        this.setBool(oSlot,tempOut);
      }
    }
  }


  /**
   * setOut
   */
  public  void setOut()
  {
    // Uses the same precedence as ScheduleOutput, so out mirrors the slot that was just written.
    if(Holiday1Enabled !=(byte)(0))
    {
      this.setBool(KitConst.slotSchedule_out,Holiday1);
      return;
    }
    if(Holiday2Enabled!=(byte)(0))
    {
      this.setBool(KitConst.slotSchedule_out,Holiday2);  
      return;
    }
    // Service numbering here: 0 is Sunday through 6 Saturday; any other value sets out to false.
    switch((dtserv.dayOfWeek&(255))) 
    { 
      case 0:
      {
        this.setBool(KitConst.slotSchedule_out,Sunday);
      }
      break;
      case 1:
      {
        this.setBool(KitConst.slotSchedule_out,Monday);
      }
      break;
      case 2:
      {
        this.setBool(KitConst.slotSchedule_out,Tuesday);  
      }
      break;
      case 3:
      {
        this.setBool(KitConst.slotSchedule_out,Wednesday); 
      }
      break;

      case 4:
      {
        this.setBool(KitConst.slotSchedule_out,Thursday); 

      }
      break;
      case 5:		
      {
        this.setBool(KitConst.slotSchedule_out,Friday);
      }
      break;
      case 6: 
      {
        this.setBool(KitConst.slotSchedule_out,Saturday);
      }
      break;
      default:
      {
        this.setBool(KitConst.slotSchedule_out,(byte)(0));

      }
      break;
    }
  }

  /**
   * Clears the seven day outputs, both holiday outputs, out and the source and next-event slots.
   * The buffers are changed in place, so the changed calls at the end announce them and also pass
   * through this class's changed override.
   */
  public void resetOutput()
  {
    for(int i = 0;i<7;i++)
    {
      Slot slot = Util.getSlot(daysStr[i],this.type);
      this.setBool(slot,(byte)(0));
    }
    this.setBool(KitConst.slotSchedule_Holiday1,(byte)(0));
    this.setBool(KitConst.slotSchedule_Holiday2,(byte)(0));
    this.setBool(KitConst.slotSchedule_out,(byte)(0));
    OutSource.copyFromStr(KitConst.str7);
    nextScheduleSource.copyFromStr(KitConst.str7);

    nextSchedule.copyFromStr(KitConst.str7);

    this.setLong(KitConst.slotSchedule_nextScheduleSeconds,0);
    this.setBool(KitConst.slotSchedule_nextScheduleValue,(byte)(0));
    this.changed(KitConst.slotSchedule_OutSource);
    this.changed(KitConst.slotSchedule_nextScheduleSource);
    this.changed(KitConst.slotSchedule_nextSchedule);

  }

  // ---------------------------------------------------------------
  // setNextEventDateTime
  // ---------------------------------------------------------------
  /**
   * setNextEventDateTime
   */
  public void setNextEventDateTime()
  {
    // Despite the name, this accumulates a day offset in nanoseconds: 86,400,000,000,000 per day
    // (86,400 s × 1e9).
    long weekInSeconds = 0;
    byte noTime = (byte)(1);
    StrRef OutSelect = KitConst.str7;
    StrRef str = KitConst.str7;
    if(Holiday1Enabled!=0)
    {  
      OutSelect = KitConst.str47;
    }
    else if(Holiday2Enabled!=0) 
    {
      OutSelect = KitConst.str50;

    }
    else
    {
      byte dayNo = (byte)(dtserv.dayOfWeek&(255));
      dayNo =(byte)(dayNo==0?6:dayNo-1);
      OutSelect = daysInitial[dayNo];
    }

    int currTime = (((dtserv.hour)&(255))*100+(dtserv.minute&(255)));
    // Times below 1000 have only three digits (e.g. 9:30 → 930), so KitConst.str27 is written
    // before them.
    if(currTime<1000)
    {
      tempTime.copyFromStr(KitConst.str27);
      Util.writebuff(tempTime,Sys_n.intStr(currTime,Sys.context));
    }
    else
    {
      tempTime.copyFromStr(Sys_n.intStr(currTime,Sys.context));
    }
    boolean checkDateCondition = true;
    // Kept in service numbering (0 = Sunday) and advanced with wrap-around as the search moves to
    // later days.
    int dayNo = (dtserv.dayOfWeek&(255));
    int counter = 0; 
    // Each pass examines one day's schedule set; each non-blank schedule may replace tempTime
    // through compareNextEventTime.
    while(checkDateCondition)
    {
      byte noTimeFound = 1;
      for(int k =0;k<2;k=k+1) 
      {


        setSlotBuf(OutSelect,k);
        str =  Buf_n.toStr(Component_n.getBuf(this,Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),this.type),Sys.context),Sys.context);
        if(Str_n.equals(str,KitConst.str7,Sys.context)!=0||str == null||Str_n.length(str,Sys.context) == 0)
        {
          noTimeFound &= 1;
        }
        else
        {

          noTimeFound &= 0;

          // The normal path covers weekdays and any holiday whose event output is 1. The whole
          // schedule range is handed to compareNextEventTime.
          if(!(Str_n.equals(OutSelect,KitConst.str47,Sys.context)!=0&&eventOutput1 !=(byte)(1))&&!(Str_n.equals(OutSelect,KitConst.str50,Sys.context)!=0&&eventOutput2 !=(byte)(1)))
          {
            tempTime.copyFromStr(compareNextEventTime(currTime,str,Buf_n.toStr(tempTime,Sys.context)));;
          }
          else
          {   
            // holiday without event output: check the schedule start and end as separate events
            StrRef scheduleTimeFrom = Util.subStr(str,0,3);
            StrRef Max = KitConst.str99;
            if(Str_n.equals(scheduleTimeFrom,Max,Sys.context)!=0)
            {

            }
            else
            {
              // The start time is joined with KitConst.str100 into a range that
              // compareNextEventTime can parse.
              scheduleTimeFrom = concatStr(KitConst.str100,scheduleTimeFrom);  
              tempTime.copyFromStr(compareNextEventTime(currTime,scheduleTimeFrom,Buf_n.toStr(tempTime,Sys.context)));
            }

            StrRef scheduleTimeTo = Util.subStr(str,5,8);

            if(Str_n.equals(scheduleTimeTo,Max,Sys.context)==0||Str_n.equals(scheduleTimeTo,KitConst.str101,Sys.context)==0)
            {
              // The end time is joined with KitConst.str102 into a range in the same way.
              scheduleTimeTo = concatStr(scheduleTimeTo,KitConst.str102);    
              tempTime.copyFromStr(compareNextEventTime(currTime,scheduleTimeTo,Buf_n.toStr(tempTime,Sys.context)));     
            }
          }
        }
      }

      // A holiday with its event output set and both schedules blank offers the fixed range
      // KitConst.str103.
      noTime =(byte)((((Str_n.equals(OutSelect,KitConst.str47,Sys.context)!=0&&eventOutput1 !=(byte)(0))||(Str_n.equals(OutSelect,KitConst.str50,Sys.context)!=0&&eventOutput2 !=(byte)(0)))&&noTimeFound!=0)?1:0);
      if(noTime != (byte)(0))
      {

        tempTime.copyFromStr(compareNextEventTime(currTime,KitConst.str103,Buf_n.toStr(tempTime,Sys.context)));
      }

      // Counts passes that found no time at all; seven in a row end the search with no event.
      if(Str_n.equals(Buf_n.toStr(tempTime,Sys.context),KitConst.str104,Sys.context)!=0)
      {
        counter = counter+1;
      }

      if(counter == 7) //if no schedule time on daily schedule in a week 
      {
        currTime = -1;
        tempTime.copyFromStr(KitConst.str104); //return the no time
        break;
      }
      else if(Str_n.equals(Buf_n.toStr(tempTime,Sys.context),KitConst.str105,Sys.context)!=0) // end of day reached, continue from the start of the next day
      {
        checkDateCondition = true;
        tempTime.copyFromStr(KitConst.str99); 
        weekInSeconds = weekInSeconds+(86400000000000L);
        currTime = -1;
        // Wraps Saturday (6) to Sunday (0).
        dayNo = (dayNo==6?0:(dayNo+1));
        dt.reset();
        dt.utcOffset = dtserv.utcOffset;
        dt.year = (short)(dtserv.year);
        dt.month =(byte)( (dtserv.month&(255)));
        dt.day =(byte)( (dtserv.day&(255)));
        long currTimeInNs = dt.toNanos();
        long ts = currTimeInNs+(weekInSeconds);
        dt.fromNanos(ts);
        // A holiday on that date overrides the weekday schedules; otherwise the weekday prefix is
        // used.
        StrRef helper = checkIsHoliday(dt);
        if(helper == null)
        {
          helper = daysInitial[((dayNo ==0)?6:dayNo-1)];
        }
        OutSelect = helper;
        // Stops the day-by-day search after more than 30 days of offset.
        if((weekInSeconds)/(86400000000000L)>30)
        {
          checkDateCondition = false;
        }
      }
      else if(Str_n.equals(Buf_n.toStr(tempTime,Sys.context),Sys_n.intStr(currTime,Sys.context),Sys.context)==0&& !(Str_n.equals(Buf_n.toStr(tempTime,Sys.context),KitConst.str104,Sys.context)!=0&&currTime == -1)&&(Util.getNum4(Buf_n.toStr(tempTime,Sys.context))!=currTime)) // a next event time was found
      {
        checkDateCondition = false;
      }
      else // if it doesnt find any time in current date then it checks for next day
      {
        checkDateCondition = true;
        tempTime.copyFromStr(KitConst.str104);
        weekInSeconds = weekInSeconds+(86400000000000L);
        currTime = -1;
        dayNo = (dayNo==6?0:(dayNo+1));
        dt.reset();
        dt.utcOffset = dtserv.utcOffset;
        dt.year = (short)(dtserv.year);
        dt.month =(byte)( (dtserv.month&(255)));
        dt.day =(byte)( (dtserv.day&(255)));
        long currTimeInNs = dt.toNanos();
        long ts = currTimeInNs+(weekInSeconds);
        dt.fromNanos(ts);
        // The same holiday-or-weekday choice as in the end-of-day branch.
        OutSelect = checkIsHoliday(dt);
        if(OutSelect == null)
        {
          int day = ((dayNo==0)?6:dayNo-1);
          OutSelect = daysInitial[day];


        }

      }
    }
    // Publishes only a real time found by the search; the no-time result clears the next-event
    // slots below.
    if((Util.getNum4(Buf_n.toStr(tempTime,Sys.context))!= currTime)&&!(currTime == -1 && Str_n.equals(Buf_n.toStr(tempTime,Sys.context),KitConst.str104,Sys.context)!=0))
    {
      byte h;
      dt.reset();
      dt.utcOffset = dtserv.utcOffset;
      dt.year = (short)(dtserv.year);
      dt.month =(byte)( (dtserv.month&(255)));
      dt.day =(byte)( (dtserv.day&(255)));
      // tempTime holds HHMM digits, e.g. 1730 gives hours 17 and min 30.
      byte hours = (byte)((Sys.fromDigit((tempTime.bytes[0]&(255)) )*10+Sys.fromDigit((tempTime.bytes[1]&(255)))));
      byte min = (byte)((Sys.fromDigit((tempTime.bytes[2]&(255)) )*10+Sys.fromDigit((tempTime.bytes[3]&(255)))));
      dt.hour = hours;
      dt.minute = min;
      long nsCurrentTime = dt.toNanos();
      long ts =nsCurrentTime+weekInSeconds;

      // Converts nanoseconds to epoch seconds for the slot; setScheduleDateStr then reads that
      // field back for the text form.
      this.setLong(KitConst.slotSchedule_nextScheduleSeconds,(ts)/1000000000L);

      setScheduleDateStr(nextSchedule,nextScheduleSeconds,(byte)(1));  

      Util.clearbuff(nextScheduleSource);
      nextScheduleSource.clear();
      if(Str_n.equals(OutSelect,KitConst.str47,Sys.context)!=0)
      {
        Util.writebuff(nextScheduleSource,KitConst.str49);
        Util.writebuff(nextScheduleSource,KitConst.str48);
      }
      else if(Str_n.equals(OutSelect,KitConst.str50,Sys.context)!=0)
      {

        Util.writebuff(nextScheduleSource,KitConst.str49);
        Util.writebuff(nextScheduleSource,KitConst.str51);
      }  
      else
      {
        Util.writebuff(nextScheduleSource,KitConst.str52);
        // Converts the service day number to the Monday-first daysStr index.
        h = (byte)(dayNo==0?6:dayNo-1);
        Util.writebuff(nextScheduleSource,daysStr[h]);
      }

    }
    else

    {


      {
        nextSchedule.copyFromStr(KitConst.str7);
        this.setLong(KitConst.slotSchedule_nextScheduleSeconds,0);

        Util.clearbuff(nextScheduleSource);
        nextScheduleSource.clear();
      }

    }
    this.changed(KitConst.slotSchedule_nextSchedule);
    this.changed(KitConst.slotSchedule_nextScheduleSource);
  }

  /**
   * setNextValue
   */
  public void setNextValue(byte temp)
  {
    // The next event is a switch, so its value is the inverse of the current result, then mapped
    // through nullOn. E.g. temp 1 with nullOn 1 gives 0, which becomes 2.
    byte tempTime = (byte)(temp ^ 1);
    switch(nullOn) 
    { 
      case 1:
      {
        if(tempTime !=(byte)(1))
        {
          tempTime = (byte)(2);
        }
      }
      break;
      case 2:
      {
        if(tempTime !=(byte)(0))
        {
          tempTime = (byte)(2);
        }
      }
      break;
    }
    this.setBool(KitConst.slotSchedule_nextScheduleValue,tempTime); 
  }

  /**
   * compareNextEventTime
   */
  public StrRef compareNextEventTime(int currTime, StrRef checkTime, StrRef outputTime )
  {
    // -1 means no candidate yet, i.e. outputTime is KitConst.str104.
    int OutTime = -1;               
    int cTime = 0;
    int checkTimeTo = 2400;
    if(Str_n.equals(outputTime,KitConst.str104,Sys.context)==0)
    {
      OutTime = Util.getNum4(outputTime);
    }
    // Characters 0-3 are the start and 5-8 the end, e.g. 0800-1730 gives 800 and 1730. An end of
    // 0000 is treated as 2400.
    cTime = Util.getNum4(Util.subStr(checkTime,0,3));
    checkTimeTo = Util.getNum4(Util.subStr(checkTime,5,8));
    checkTimeTo=(checkTimeTo!=0?checkTimeTo:2400);

    boolean ans = OutTime>=cTime || cTime-OutTime == 1;

    // Candidate inside the range: the next event is the range end, or KitConst.str105 for 2400.
    // E.g. a candidate of 900 in 0800-1730 returns 1730.
    if(ans &&OutTime!= -1)
    {
      // inside the range: the next event is its end, or the end of the day for 2400
      if(OutTime < checkTimeTo)
      {
        return checkTimeTo == 2400?KitConst.str105:Util.subStr(checkTime,5,8);
      }
    }
    else if(OutTime == currTime)
    {
      return Util.subStr(checkTime,0,3);
    }
    return outputTime;
  }

  /**
   * checkIsHoliday
   */
  public StrRef checkIsHoliday( DateTime dateTim ) 
  {
    byte isHoliday = 0;
    byte isHoliday2 = 0;
    StrRef checkhol = null;
    // Walks the links into this component. The loop stops at the first HolidayCalendar linked to
    // either holiday slot, so only that calendar is asked for the date.
    Link link = super.linksTo;
    for( ; link!=null; link = link.nextTo)
    {
      Slot  toSlot = this.type.slot(link.toSlot&(255));

      if(Str_n.equals(toSlot.name,KitConst.str44,Sys.context)!=0)
      {
        Component FromComp = Sys.app.lookup(link.fromComp&(0xffff));
        if(FromComp.type==KitConst.typeHolidayCalendar)
        {
          HolidayCalendar HolCal = (HolidayCalendar)(FromComp);
          byte Hol1 = HolCal.isHoliday(HolCal.DateFormat,dateTim);
          isHoliday = Hol1;
          break;

        }

      }
      else if( Str_n.equals(toSlot.name,KitConst.str45,Sys.context)!=0)
      { //  if holiday2 exists it gets the component linked to it
        Component FromComp2 = Sys.app.lookup(link.fromComp&(0xffff));
        if(FromComp2.type==KitConst.typeHolidayCalendar)
        {
          HolidayCalendar HolCal = (HolidayCalendar)(FromComp2);
          byte Hol2 = HolCal.isHoliday(HolCal.DateFormat,dateTim);
          isHoliday2 = Hol2;
          break;
        }
      }
    }

    // Holiday 1 is returned before holiday 2; null tells the caller to fall back to the weekday
    // schedules.
    if(isHoliday !=(byte)(0))
    {
      return KitConst.str47;
    }
    else if(isHoliday2 !=(byte)(0))
    {
      return KitConst.str50;
    }
    return checkhol;
  }

  /**
   * setStatusOk
   */
  public void setStatusOk() 
  {  
    Util.clearbuff(Status);
    Status.clear();
    
   
    Status.copyFromStr(KitConst.str9);
    
    this.changed(KitConst.slotSchedule_Status);
  }

  /**
   * setStatusError
   */
  public void setStatusError( StrRef slot, int errCode ) 
  {
    // Appends to Status without clearing it, so callers clear first. Codes: 0 end not after start,
    // 1 bad format, 2 bad start, 3 bad end, 4 service missing. Any other code appends nothing but
    // still notifies.
    switch(errCode) 
    { 
      case 0:
      {
        Util.writebuff(Status,slot);
        Util.writebuff(Status,KitConst.str10);
        Util.writebuff(Status,KitConst.str106);
      }
      break;
      case 1:
      {  
        Util.writebuff(Status,slot);
        Util.writebuff(Status,KitConst.str10);
        Util.writebuff(Status,KitConst.str53);
        Util.writebuff(Status,KitConst.str107);
        Util.writebuff(Status,KitConst.str108);
      }
      break;  
      case 2:
      {
        Util.writebuff(Status,slot);
        Util.writebuff(Status,KitConst.str10);
        Util.writebuff(Status,KitConst.str109);
      }
      break;
      case 3:
      {
        Util.writebuff(Status,slot);
        Util.writebuff(Status,KitConst.str10);
        Util.writebuff(Status,KitConst.str110);
      }
      break; 
      case 4:
      {
        Util.writebuff(Status,KitConst.str5);
      }
      break;
    }
    this.changed(KitConst.slotSchedule_Status);
  }

  /**
   * checkScheduleRange
   */
  public byte checkScheduleRange( Slot slot, StrRef schedule ) 
  {
    int idx = Str_n.index(schedule,45,Sys.context);
    StrRef temp1 = Util.subStr(schedule,0,idx-1);
    Str_n.copyFromStr(startStr,temp1,5,Sys.context);
    StrRef temp2 = Util.subStr(schedule,idx+1,Str_n.length(schedule,Sys.context)-1);
    Str_n.copyFromStr(endStr,temp2,5,Sys.context);

    // Start and end are validated separately, so the status text names the part that failed.
    if(Util.checkTime(startStr) ==(byte)(0))
    {
      setStatusError(slot.name,2);
      return (byte)(0);
    }
    if(Util.checkTime(endStr) ==(byte)(0))
    {
      setStatusError(slot.name,3);
      return (byte)(0);
    }
    int num1 = Util.getNum4(startStr);
    int num2 = Util.getNum4(endStr);
    // An end of 0000 means end of day and is always accepted. Otherwise the end must be later:
    // 1730-0800 or 0800-0800 is rejected.
    if(num2!=0 && (num2<=num1))
    {
      setStatusError(slot.name,0);
      return (byte)(0);
    }

    return (byte)(1);
  }

  /**
   * validateAll
   */
  public byte validateAll( ) 
  {
    // Status is rebuilt on every validation; the first error returns at once, so it holds at most
    // one message.
    Util.clearbuff(Status);
    Status.clear();
    // seven weekdays followed by the two holiday schedules
    for(int i=0;i<7+2;i=i+1)
    {
      for (int k =0;k<2;k=k+1)
      {
        if( i < 7)
        {
          setSlotBuf(daysInitial[i],k);
        }
        else if(i==7)
        {
          setSlotBuf(KitConst.str47,k);

        }
        else if(i ==(7+1) )
        {
          setSlotBuf(KitConst.str50,k);
        }
        // The slot name is the day or holiday prefix plus a schedule suffix from setSlotBuf.
        Slot slotNo =  Util.getSlot(Buf_n.toStr(slotBuf,Sys.context),this.type);
        StrRef str = Buf_n.toStr(Component_n.getBuf(this,slotNo,Sys.context),Sys.context);
        if(Str_n.equals(str,KitConst.str7,Sys.context)!=0||str == null||Str_n.length(str,Sys.context) == 0)
        {

        }
        else  
        {
          if (Util.checkTimeFormat(str)==(byte)(0))
          {
            setStatusError(slotNo.name,1);
            return (byte)(0);
          }    
          if(checkScheduleRange(slotNo,str)==(byte)(0))
          {
            return (byte)(0);
          }
        } 
      }
    }
    // Nothing was written to Status, so every schedule was blank or valid and the OK text is set.
    int Check = Status.size&0xffff;
    if(Check==0)
    {
      setStatusOk();
    }

    return (byte)(1);
  }

  /**
   * getDate
   */
  public byte getDate() 
  {    
    // Looked up on every call, so a service added or removed at runtime is noticed on the next
    // execute.
    dtserv = (DateTimeServiceStd)(Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd));
    if ( (dtserv!=null?(byte)(1):(byte)(0))==(byte)(0))
    {
      resetOutput();
      Util.clearbuff(Status);
      Status.clear();
      setStatusError(KitConst.str7,4);
      this.setBool(KitConst.slotSchedule_out,fallBackOut);
      return (byte)(0);

    }
    else
    {

      return (byte)(1);
    }
  }

  /**
   * setSlotBuf
   */
  public void setSlotBuf( StrRef daysinial, int num)
  {
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf,daysinial);
    // 0 selects the first schedule suffix and 1 the second; any other value leaves only the
    // prefix.
    if(num ==(byte)(0))
    {
      Util.writebuff(slotBuf,KitConst.str111);
    }
    if(num ==(byte)(1))
    {
      Util.writebuff(slotBuf,KitConst.str112);
    }

  }

  /**
   * concatStr
   */
  public StrRef concatStr(StrRef str1, StrRef str2)
  {
    // The returned string views the shared concatBuf, so the next call overwrites it.
    Util.clearbuff(concatBuf);
    concatBuf.clear();
    Util.writebuff(concatBuf,str1);
    Util.writebuff(concatBuf,str2);
    return Buf_n.toStr(concatBuf,Sys.context);
  }

  /**
   * setScheduleDateStr
   */
  public void setScheduleDateStr( Buf b, long secondsValue, byte timeStr)
  {
    // A zero value means no date and leaves the buffer unchanged.
    if(secondsValue ==(byte)(0))
    {
      return;
    }
    // Needs dtserv to be non-null because it takes the service's UTC offset.
    dt.utcOffset = dtserv.utcOffset;
    dt.fromNanos((secondsValue)*1000000000L);
    Util.clearbuff(b);
    b.clear();
    Util.writebuff(b,Sys_n.intStr((dt.day&(255)),Sys.context));
    Util.writebuff(b,KitConst.str28);
    Util.writebuff(b,month[(dt.month&(255))-1]);
    Util.writebuff(b,KitConst.str28);
    // Day, separator, month name, separator and the year modulo 100.
    Util.writebuff(b,Sys_n.intStr((dt.year&(0xffff))%100,Sys.context));
    if(timeStr !=(byte)(0))
    {
      Util.writebuff(b,KitConst.str83);             
      // Hours and minutes are zero-padded, e.g. 7 is written as 0 then 7.
      if((dt.hour &(255))<10)
      {
        Util.writebuff(b,Sys_n.intStr(0,Sys.context));
      }
      Util.writebuff(b,Sys_n.intStr((dt.hour&(255)),Sys.context));
      Util.writebuff(b,KitConst.str84);             
      if((dt.minute&(255))<10)
      {
        Util.writebuff(b,Sys_n.intStr(0,Sys.context));
      }
      Util.writebuff(b,Sys_n.intStr((dt.minute&(255)),Sys.context));
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // _iInit
  //////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeSchedule;
    // Buffer capacities bound the text each slot can hold; schedule buffers get 10 bytes each.
    Status._iInit(256); 
    Status.copyFromStr(KitConst.str9);
    OutSource._iInit(50); 
    OutSource.copyFromStr(KitConst.str7);
    nextScheduleSource._iInit(50); 
    nextScheduleSource.copyFromStr(KitConst.str7);
    nextSchedule._iInit(18); 
    nextSchedule.copyFromStr(KitConst.str7);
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
    fallBackOut = (byte)(false?1:0);
    nullOn = 0;
    undefinedNull =(byte)(false?1:0);
    delayOnStart = 0;
    // Starts true so changed ignores edits until the delay that start sets has passed.
    firststart =(byte)(true?1:0);
    concatBuf._iInit(10); 
    error =(byte)(0);
    slotBuf._iInit(50); 
    Str_n._iInit(startStr,5,Sys.context);
    Str_n._iInit(endStr,5,Sys.context);
    time = 0;
    tempTime._iInit(5); 
    dt._iInit();
  }

}

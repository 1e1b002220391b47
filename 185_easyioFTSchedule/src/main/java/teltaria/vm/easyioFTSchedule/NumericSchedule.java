/*
 * Computes a numeric output from the current weekday and time, which it reads from the date-time
 * service. Each weekday and two holiday profiles hold four start times as four-digit HHMM text.
 * checkAll runs the whole chain: validateAll checks every start time, resetOutput writes defaults,
 * and ScheduleOutput picks the setpoint of the latest start time already passed and stores it in
 * the active day's value slot. setOut then copies that day's or the enabled holiday's value to
 * out. execute reruns checkAll whenever the hour or minute changes, and changed reruns it on input
 * edits once a startup delay has elapsed.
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
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class NumericSchedule
  extends Component
{   

  /**
   * ScheduleOutput picks the setpoint numbered like the winning start time 1 to 4; setPointDefault
   * stays in effect until a start time has passed.
   */
  public float setPoint1;
  public float setPoint2;
  public float setPoint3;
  public float setPoint4;
  public float setPointDefault;
  /**
   * Each day has one value field, which ScheduleOutput writes and setOut reads, followed by four
   * start-time buffers; _iInit sizes each buffer to 5 bytes, four ASCII digits plus the
   * terminating zero byte.
   */
  public float Monday;
  public Buf MonStartPoint1 = new Buf();
  public Buf MonStartPoint2 = new Buf();
  public Buf MonStartPoint3 = new Buf();
  public Buf MonStartPoint4 = new Buf();
  public float Tuesday;
  public Buf TuesStartPoint1 = new Buf();
  public Buf TuesStartPoint2 = new Buf();
  public Buf TuesStartPoint3 = new Buf();
  public Buf TuesStartPoint4 = new Buf();
  public float Wednesday;
  public Buf WedStartPoint1 = new Buf();
  public Buf WedStartPoint2 = new Buf();
  public Buf WedStartPoint3 = new Buf();
  public Buf WedStartPoint4 = new Buf();
  public float Thursday;
  public Buf ThurStartPoint1 = new Buf();
  public Buf ThurStartPoint2 = new Buf();
  public Buf ThurStartPoint3 = new Buf();
  public Buf ThurStartPoint4 = new Buf();
  public float Friday;
  public Buf FriStartPoint1 = new Buf();
  public Buf FriStartPoint2 = new Buf();
  public Buf FriStartPoint3 = new Buf();
  public Buf FriStartPoint4 = new Buf();
  public float Saturday;
  public Buf SatStartPoint1 = new Buf();
  public Buf SatStartPoint2 = new Buf();
  public Buf SatStartPoint3 = new Buf();
  public Buf SatStartPoint4 = new Buf();
  public float Sunday;
  public Buf SunStartPoint1 = new Buf();
  public Buf SunStartPoint2 = new Buf();
  public Buf SunStartPoint3 = new Buf();
  public Buf SunStartPoint4 = new Buf();
  /**
   * A nonzero flag gives this holiday priority over the weekday; holiday 1 is checked before
   * holiday 2 in both ScheduleOutput and setOut.
   */
  public byte Holiday1Enabled;
  public float Holiday1;
  public Buf Hol1StartPoint1 = new Buf();   
  public Buf Hol1StartPoint2 = new Buf();
  public Buf Hol1StartPoint3 = new Buf();
  public Buf Hol1StartPoint4 = new Buf();
  public byte Holiday2Enabled;
  public float Holiday2;
  public Buf Hol2StartPoint1 = new Buf();   
  public Buf Hol2StartPoint2 = new Buf();
  public Buf Hol2StartPoint3 = new Buf();
  public Buf Hol2StartPoint4 = new Buf();
  /**
   * fallBackOut goes to out when validation fails or the service is missing; a chosen setpoint
   * outside nullMin..nullMax becomes NaN; undefinedNull makes a profile with no start times yield
   * NaN.
   */
  public float fallBackOut;
  public float nullMin;
  public float nullMax;
  public byte undefinedNull;
  /**
   * Tick count divided by 10^9 before which changed ignores slot changes; firststart stays nonzero
   * until that wait is over.
   */
  public int delayOnStart;
  
  public byte firststart;
  public Buf Status = new Buf();
  public Buf OutSource = new Buf();
  public Buf concatBuf = new Buf();
  
  public static StrRef[] month =
  { KitConst.str29, KitConst.str30, KitConst.str31, KitConst.str32, KitConst.str33, KitConst.str34, KitConst.str35, KitConst.str36, KitConst.str37, KitConst.str38, KitConst.str39, KitConst.str40 };
  /**
   * Index 0 pairs with dayOfWeek 1, which setOut treats as Monday, and index 6 pairs with
   * dayOfWeek 0, Sunday; daysInitial holds start-time slot prefixes and daysStr holds the matching
   * value slot names.
   */
  public static StrRef[] daysInitial =
  { KitConst.str60, KitConst.str61, KitConst.str62, KitConst.str63, KitConst.str64, KitConst.str65, KitConst.str66 };   
  public static StrRef[] daysStr =
  { KitConst.str67, KitConst.str68, KitConst.str69, KitConst.str70, KitConst.str71, KitConst.str72, KitConst.str73 }; 

  public float out;
  public DateTimeServiceStd dtserv;
  public byte error = 0;
  /**
   * Scratch buffer in which setSlotBuf builds a start-time slot name; validateAll and
   * ScheduleOutput both overwrite it.
   */
  public Buf slotBuf = new Buf();
  public static int INVALID_INPUT;
  public static int OUTOFRANGE;
  public static int DTSERV_MISSING;

  public static int NumOfSchedule; 
  public static int NumOfDays;
  public StrRef startStr = StrRef.make(5);
  public StrRef endStr = StrRef.make(5);   
  /**
   * Last hour*100+minute seen by execute, e.g. 14:05 gives 1405.
   */
  public int time;   
  public int startH;
  public int startM;
  public int endH;   
  public int endM;   
  public Buf tempTime = new Buf();
  public DateTime dt = new DateTime();
  
  public void start()
  {
    // Taking the tick count in units of 10^9 and adding 5 means changed drops edits for the first
    // five such units.
    getDate();
    firststart = 1;
    
    // must wait until all components are in memory before checking the schedule,
    // so the first "changed" call after the delay triggers the check
    delayOnStart = (int)(Sys_n.ticks(Sys.context) / 1000000000) + 5;
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  
    // The first change after the delay clears firststart and runs checkAll, and then falls through
    // to the normal handling, so that change may evaluate twice.
    if(firststart != 0)
    {
      if((int)(Sys_n.ticks(Sys.context) / 1000000000) < delayOnStart)
      {
        return;
      }
      else
      {
        firststart = 0;
        checkAll();
      }
    }
    // Slot names are compared by reference against the KitConst constants.
    if((slot.type.name == KitConst.str0 && slot.name != KitConst.str41 && slot.name != KitConst.str42)
      || Str_n.startsWith(slot.name, KitConst.str43, Sys.context) != 0 || (slot.name == KitConst.str44)
      || (slot.name == KitConst.str45))
    {
      // a schedule input changed, re-evaluate
      checkAll();
    }
    else if ((slot.name == KitConst.str46))
    { // if fall back changed, we check the status
      // if the status is not ok we want to change the output to this value
      if ((Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str9, Sys.context) == 0))
      {
        setFloat(KitConst.slotNumericSchedule_out, this.fallBackOut);
      }
    }
  }

  public void execute()
  {
    // getDate has already forced fallBackOut when the service is missing.
    if (getDate() == 0)
    {
      return;
    }
    // status still reports the missing date time service
    if ((Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str5, Sys.context) != 0))
    {
      checkAll();
    }
    // Hour and minute are masked to unsigned bytes and packed, e.g. 9:30 gives 930, so out is
    // re-evaluated once per minute.
    if (time != ((((DateTimeService)dtserv).hour & 0xff) * 100)
        + (((DateTimeService)dtserv).minute & 0xff))
    {
      // check all will update the out parameter
      time = ((((DateTimeService)dtserv).hour & 0xff) * 100)
          + (((DateTimeService)dtserv).minute & 0xff);
      checkAll();
    }
  }
  
  // input handling
  public void checkAll()
  {
    // validateAll returns 1 on success, which becomes error 0.
    error = (byte)(validateAll() == 1 ? 0 : 1);
    if ((error == 0) && (dtserv != null))
    {
      // reset slot out
      resetOutput();
      // Order matters: resetOutput sets every day value, both holiday values and out to
      // setPointDefault, ScheduleOutput overwrites only the active day, and setOut reads that
      // field back into out.
      ScheduleOutput();
      // set out
      setOut();
    }
    else
    {
      resetOutput();
      setFloat(KitConst.slotNumericSchedule_out, this.fallBackOut);
    }
  }
  // compares current time to a set time
  public byte compareSchedule(int chour, int cmin)
  {
     // Returns 1 when the current time is at or after chour:cmin, e.g. now 08:15 against 08:15
     // gives 1, and against 08:16 gives 0.
     byte isAfterStart;
     byte valid;
     isAfterStart =
         (byte)(((((DateTimeService)dtserv).hour & 0xff) > chour)
             || (((((DateTimeService)dtserv).hour & 0xff) == chour)
                 && ((((DateTimeService)dtserv).minute & 0xff) >= cmin)) ? 1 : 0);
     
     valid = isAfterStart;
     return valid;
 }

 public void ScheduleOutput()
 {
   int i;
   int day;
   int start;
   float setpoint;
   int latest;
   int noSchedule;
   StrRef dayslot;
   StrRef hours;
   StrRef valuedayslot;
   Slot slot;
   
   setpoint = this.setPointDefault;
   dayslot = KitConst.str7;
   hours = KitConst.str7;
   valuedayslot = KitConst.str7; 

   Util.clearbuff(OutSource);
   OutSource.clear();
     
   // determine what schedule we are on   
   if ((Holiday1Enabled != 0))
   {
     dayslot = KitConst.str47;
     valuedayslot = KitConst.str48;
     Util.writebuff(OutSource, KitConst.str49);
     Util.writebuff(OutSource, valuedayslot);
     
   }
   else if ((Holiday2Enabled != 0))
   {
     dayslot = KitConst.str50;
     valuedayslot = KitConst.str51;
     Util.writebuff(OutSource, KitConst.str49);
     Util.writebuff(OutSource, valuedayslot);
   }
   else
   {
     // dayOfWeek 0 maps to 7, giving index 6, and 1..6 map to indexes 0..5.
     day = (((DateTimeService)dtserv).dayOfWeek & 0xff);
     if (day == 0)
     {
       day = 7;
     }
     dayslot = daysInitial[day - 1];
     valuedayslot = daysStr[day - 1];
     Util.writebuff(OutSource, KitConst.str52);
     Util.writebuff(OutSource, valuedayslot);
   }
   changed(KitConst.slotNumericSchedule_OutSource);

   // the latest start time that has already passed selects the setpoint
   latest = 0;
   noSchedule = 1;
   for (i = 0; i < 4; i++)
   {
     // Entries equal to KitConst.str7, null or of zero length are skipped; any other entry marks
     // the profile as scheduled.
     setSlotBuf(dayslot, i);
     hours = Buf_n.toStr((Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type), Sys.context)), Sys.context);
     this.startH = Util.getHour(hours);
     this.startM = Util.getMin(hours);
     if (    (Str_n.equals(hours, KitConst.str7, Sys.context) != 0)
         || hours == null
         || Str_n.length(hours, Sys.context) == 0
         )
     {
       continue;
     }
     noSchedule = 0;
     if (compareSchedule(this.startH, this.startM) != 0)
     {
       // The start time is compared as a four-digit number, e.g. "1800" gives 1800. With starts
       // 0600 and 1800 at 19:00, both have passed and 1800 wins. Because the test is >=, a start
       // of 0000 can win against the initial 0, and on equal times the higher index wins.
       start = Util.getNum4(hours);
       if (start >= latest)
       { 
         switch (i)
         {
           case 0:
             setpoint = this.setPoint1;
             break;
           case 1:
             setpoint = this.setPoint2;
             break;
           case 2:
             setpoint = this.setPoint3;
             break;
           case 3:
             setpoint = this.setPoint4;
             break;
         }        
         latest = start;
       }
     }
   }

   // no start time defined: optionally output null, otherwise null out of range values
   if ((noSchedule != 0))
   {
     // With no start times and undefinedNull at 0, setPointDefault is kept without the range
     // check. Otherwise, with nullMax 100, a setpoint of 120 becomes NaN.
     if ((this.undefinedNull != 0))
     {
       setpoint = Float.NaN;
     }
   }
   else if (setpoint > this.nullMax || setpoint < this.nullMin)
   {
       setpoint = Float.NaN;     
   }
   
   // The value is written only when the type has a slot with that day's value name.
   slot = Util.getSlot(valuedayslot, super.type);
   if ((slot != null))
   {
     setFloat(slot, setpoint);
   }

 }
 
 // output handling
 public void setOut()
 {
   if ((Holiday1Enabled != 0))
   {
     setFloat(KitConst.slotNumericSchedule_out, this.Holiday1);
   }
   else if ((Holiday2Enabled != 0))
   {
     setFloat(KitConst.slotNumericSchedule_out, this.Holiday2);
   }
   else
   {
     // Values above 6 fall to setPointDefault.
     switch (((DateTimeService)dtserv).dayOfWeek & 0xff)
     {
       case 0:
         setFloat(KitConst.slotNumericSchedule_out, this.Sunday);
         break;
       case 1:
         setFloat(KitConst.slotNumericSchedule_out, this.Monday);
         break;
       case 2:
         setFloat(KitConst.slotNumericSchedule_out, this.Tuesday);
         break;
       case 3:
         setFloat(KitConst.slotNumericSchedule_out, this.Wednesday);
         break;
       case 4:
         setFloat(KitConst.slotNumericSchedule_out, this.Thursday);
         break;
       case 5:
         setFloat(KitConst.slotNumericSchedule_out, this.Friday);
         break;
       case 6:
         setFloat(KitConst.slotNumericSchedule_out, this.Saturday);
         break;
       default:
         setFloat(KitConst.slotNumericSchedule_out, this.setPointDefault);
         break;
     }
   }
 }
 
 public void resetOutput()
 {
   int i;
   i = 0;
   
   for (i = 0; i < 7; i++)
   {
     // Each daysStr name is resolved to its value slot on the component's type.
     setFloat(Util.getSlot(daysStr[i], super.type), this.setPointDefault);
   }
   setFloat(KitConst.slotNumericSchedule_Holiday1, this.setPointDefault);
   setFloat(KitConst.slotNumericSchedule_Holiday2,  this.setPointDefault);
   setFloat(KitConst.slotNumericSchedule_out,  this.setPointDefault);
   
   // OutSource goes back to the KitConst.str7 text and listeners are notified; ScheduleOutput
   // rebuilds it afterwards.
   OutSource.copyFromStr(KitConst.str7);
   changed(KitConst.slotNumericSchedule_OutSource);
 }
 // status
 public void setStatusOk()
 {
   Util.clearbuff(Status);
   Status.clear();
   Status.copyFromStr(KitConst.str9);
   changed(KitConst.slotNumericSchedule_Status);
 }

 public void setStatusError(StrRef day, int reason)
 {
   // Text is appended, so callers clear Status first. Reason 0 is a bad length or a non-digit, 1
   // is an hour or minute out of range, and 3 is a missing service; any other reason appends
   // nothing but still fires changed.
   switch (reason)
   {
     case 0:
       Util.writebuff(Status, day);
       Util.writebuff(Status, KitConst.str10);
       Util.writebuff(Status, KitConst.str53);
       Util.writebuff(Status, KitConst.str54);
       break;
     case 1:
       Util.writebuff(Status, day);
       Util.writebuff(Status, KitConst.str10);
       Util.writebuff(Status, KitConst.str55);
       break;
     case 3:
       Util.writebuff(Status, KitConst.str5);
       break;
     default:
       break; 
   }
   changed(KitConst.slotNumericSchedule_Status);
 }

 // validate
 public byte validateAll()
 {
   byte valid;
   int i;
   int j;
   valid = 0;
   Slot ttstart;
   StrRef ttstarttime;

   Util.clearbuff(Status);
   Status.clear();

   // Indexes 0-6 are the weekdays, 7 is holiday 1 and 8 is holiday 2, each with four start times,
   // so 36 entries in all.
   for (i = 0; i < (7 + 2); i++)
   {
     // Validate monday to sunday, and then holiday1 and holiday2
     for (j = 0; j < 4; j++) // validate each start time of the day
     {

       if (i < 7)
       {
         setSlotBuf(daysInitial[i], j);

       }
       else
       {
         if (i == 7)
         {
           setSlotBuf(KitConst.str47, j);

         }
         else if (i == 7 + 1)
         {
           setSlotBuf(KitConst.str50, j);

         }
       }

       ttstart = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type);
       ttstarttime = Buf_n.toStr(Component_n.getBuf(this, ttstart, Sys.context), Sys.context);
       if ((Str_n.equals(ttstarttime, KitConst.str7, Sys.context) == 0)
           && ttstarttime != null
          && Str_n.length(ttstarttime, Sys.context) != 0)
       {
         // The first bad entry stops validation, e.g. "7:30" fails the format check and "2460"
         // fails the range check.
         if ((Str_n.length(ttstarttime, Sys.context) != 4 ? 1 : 0 ) != 0
             || ((Util.checkTimeFormatSingle(ttstarttime)) == 0 ? 1 : 0)  != 0)
         {
           setStatusError(ttstart.name, 0);
           return 0;
         }
         else if ((Util.checkTime(ttstarttime)) == 0)
         {
           setStatusError(ttstart.name, 1);
           return 0;
         }
       }
     }
   }
 
   // Status was cleared on entry, so the ok text is set only when nothing was written to it.
   if ((Status.size & 0xffff) == 0)
   {
     setStatusOk();
   }
   valid = 1;
   return valid;
 }

 public byte getDate()
 {
   // The lookup is repeated on every call. On a miss, outputs reset and Status is replaced by the
   // missing-service text before fallBackOut goes to out.
   dtserv = (DateTimeServiceStd)Sys.app.lookupService(
         teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if ((dtserv == null ? 1: 0) != 0) // if can't find the service the next
                                   // time can try again
      {
        resetOutput();
        Util.clearbuff(Status);
        Status.clear();
        setStatusError(KitConst.str7, 3);
        setFloat(KitConst.slotNumericSchedule_out, this.fallBackOut);
        return 0;
      }
      else
      {
        return 1;
      }

   }

 public void setSlotBuf(StrRef ttp1, int ttp2)
 {
   Util.clearbuff(slotBuf);
   slotBuf.clear();
   Util.writebuff(slotBuf, ttp1);

   // Indexes 0-3 append one of four suffixes; any other index leaves only the prefix.
   switch (ttp2)
   {
     case 0:
       Util.writebuff(slotBuf, KitConst.str56);
       break;
     case 1:
       Util.writebuff(slotBuf, KitConst.str57);
       break;
     case 2:
       Util.writebuff(slotBuf, KitConst.str58);
       break;
     case 3:
       Util.writebuff(slotBuf, KitConst.str59);
       break;
   }
 }

 /**
  * Each call reuses concatBuf, which holds 10 bytes.
  */
 public StrRef concatStr(StrRef string1, StrRef string2)
 {
   Util.clearbuff(concatBuf);
   concatBuf.clear();
   Util.writebuff(concatBuf, string1);
   Util.writebuff(concatBuf, string2);
   return Buf_n.toStr(concatBuf, Sys.context);

 }
 public void _iInit()
 {
   super._iInit();
super.type =
   KitConst.typeNumericSchedule;
// Status gets 128 bytes, OutSource 50 and slotBuf 50; nullMin 0 and nullMax 100 make setpoints
// outside 0..100 NaN by default.
Status._iInit(128);
Status.copyFromStr(KitConst.str9);
OutSource._iInit(50);
OutSource.copyFromStr(KitConst.str7);
MonStartPoint1._iInit(5);
MonStartPoint2._iInit(5);
MonStartPoint3._iInit(5);
MonStartPoint4._iInit(5);
TuesStartPoint1._iInit(5);
TuesStartPoint2._iInit(5);
TuesStartPoint3._iInit(5);
TuesStartPoint4._iInit(5);
WedStartPoint1._iInit(5);
WedStartPoint2._iInit(5);
WedStartPoint3._iInit(5);
WedStartPoint4._iInit(5);
ThurStartPoint1._iInit(5);
ThurStartPoint2._iInit(5);
ThurStartPoint3._iInit(5);
ThurStartPoint4._iInit(5);
FriStartPoint1._iInit(5);
FriStartPoint2._iInit(5);
FriStartPoint3._iInit(5);
FriStartPoint4._iInit(5);
SatStartPoint1._iInit(5);
SatStartPoint2._iInit(5);
SatStartPoint3._iInit(5);
SatStartPoint4._iInit(5);
SunStartPoint1._iInit(5);
SunStartPoint2._iInit(5);
SunStartPoint3._iInit(5);
SunStartPoint4._iInit(5);
Hol1StartPoint1._iInit(5);
Hol1StartPoint2._iInit(5);
Hol1StartPoint3._iInit(5);
Hol1StartPoint4._iInit(5);
Hol2StartPoint1._iInit(5);
Hol2StartPoint2._iInit(5);
Hol2StartPoint3._iInit(5);
Hol2StartPoint4._iInit(5);
fallBackOut = (float)0.0;
nullMin = (float)0.0;
nullMax = (float)100;
undefinedNull = (byte)0;
delayOnStart = 0;
firststart = (byte)1;
concatBuf._iInit(10);
error = (byte)0;
slotBuf._iInit(50);
Str_n._iInit(this.startStr, 5, Sys.context);
Str_n._iInit(this.endStr, 5, Sys.context);
time = 0;
tempTime._iInit(5);
dt._iInit();
}
}

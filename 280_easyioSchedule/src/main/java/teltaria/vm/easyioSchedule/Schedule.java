/*
 * Drives a weekly on/off output from time ranges held in text slots, with up to two ranges per
 * weekday and two for each of two holiday groups. A change in the date-time service's minute, the
 * end of the startup delay, or an edit to a relevant slot runs checkAll. checkAll validates every
 * range and writes a message into Status on the first bad one. It then clears all outputs, sets
 * the active day's or holiday's output from whether the current time falls inside one of its
 * ranges, and sets out from the active group's byte. Holiday 1 takes precedence over holiday 2,
 * which takes precedence over the weekday, and out falls back to fallBackOut when validation fails
 * or the date-time service is absent.
 */
package teltaria.vm.easyioSchedule;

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

/**
 * Schedule
 */
public class Schedule extends Component
{
  /**
   * Holds either the text written by setStatusOk or error text appended by setStatusError; callers
   * clear it before appending.
   */
  public Buf Status = new Buf();
  /**
   * Names the group chosen by ScheduleOutput: a prefix (str32 for holidays, str35 for weekdays)
   * followed by the day's output slot name.
   */
  public Buf OutSource = new Buf();
  public byte out;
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
   * Value forced onto out whenever the date-time service is missing or validation fails.
   */
  public byte fallBackOut;
  /**
   * Scaled tick count before which changed() ignores slot edits; start() sets it to the current
   * count plus 5.
   */
  public int delayOnStart;
  /**
   * While nonzero, changed() is gated by delayOnStart; it is cleared on the first change after the
   * delay, which also runs checkAll once.
   */
  public byte firststart;
//---variables for internal use/not actual slots
  public static StrRef[] daysInitial = new StrRef[] {             
                                             KitConst.str55,
                                             KitConst.str56,
                                             KitConst.str57,
                                             KitConst.str58,
                                             KitConst.str59,
                                             KitConst.str60,
                                             KitConst.str61,
                                                      }; 
                                    
  /**
   * Names of the per-day output slots, in the same order as daysInitial; ScheduleOutput maps
   * dayOfWeek d to index d-1 and wraps 0 to index 6.
   */
  public static StrRef[] daysStr = new StrRef[] {             
                                             KitConst.str62,
                                             KitConst.str63,
                                             KitConst.str64,
                                             KitConst.str65,
                                             KitConst.str66,
                                             KitConst.str67,
                                             KitConst.str68,
                                                      }; 
                                      
  /**
   * Refreshed by getDate on every start and execute; null means the service lookup failed.
   */
  public DateTimeServiceStd dtserv;
  /**
   * Inverse of validateAll's result: 0 when every range is valid, 1 otherwise.
   */
  public byte error;
  /**
   * Scratch buffer in which setSlotBuf builds a schedule slot name for Util.getSlot lookups.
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
   * Five-character scratch strings filled by both setSchedule and checkScheduleRange, so their
   * contents belong to whichever method ran last.
   */
  public StrRef startStr = StrRef.make(5);
  public StrRef endStr  = StrRef.make(5);
  /**
   * Current date and time packed as decimal digit pairs YYMMDDhhmm; for example hour 14 and minute
   * 7 contribute 1407. execute compares it to detect a minute change.
   */
  public long time;
  /**
   * Parsed by setSchedule and passed straight into compareSchedule within the same ScheduleOutput
   * loop pass.
   */
  public int startH;
  public int startM;
  public int endH;
  public int endM;
  /**
   * Looks up the date-time service, re-arms the startup gate, and sets the delay deadline 5 scaled
   * ticks ahead.
   */
  public void start()
  {
     getDate();
     firststart = 1;
     delayOnStart = (int) ((Sys_n.ticks(Sys.context) / 1000000000L))+5;
  }
  /**
   * Before the startup delay has elapsed, every slot change is dropped without any checking, so
   * edits made during that window only take effect through the checkAll that runs when the gate
   * opens.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    StrRef temp;
    if(firststart != 0)
    {
       // Returning here skips both the revalidation and the str29 handling below.
       if(((int)(Sys_n.ticks(Sys.context) / 1000000000L)<delayOnStart))
          return;
       firststart = 0;
       checkAll();
    }
    boolean check = false;
    // Slot names and type names are compared by reference. A slot whose type name is str0 triggers
    // revalidation unless it is one of the two excluded names.
    if (slot.type.name ==KitConst.str0 && slot.name !=KitConst.str1 && slot.name !=KitConst.str2)
      check = true;
    // These four named slots also force a full revalidation even when their type does not match.
    if((slot.name==KitConst.str27) ||
        (slot.name==KitConst.str28) ||
        (slot.name==KitConst.str69)  ||
        (slot.name==KitConst.str70))
      check=true;
    if(check)
      checkAll();
    else if ((slot.name==KitConst.str29))
    {
      // When Status holds the setStatusOk text, a change to slot str29 copies fallBackOut onto out
      // without revalidating.
      temp = Buf_n.toStr(Status, Sys.context);
      if(Str_n.equals(temp,KitConst.str8, Sys.context) == 0)  
        setBool(KitConst.slotSchedule_out, fallBackOut);
    }
  }
  
  /**
   * Runs once per cycle; the full checkAll is limited to minute changes, recovery from the
   * missing-service status, and slot edits.
   */
  public void execute()
  {
    if(getDate() == 0)  return;         //Check Dt service exist or not

    // Status equals str4 only after setStatusError type 4, so this re-evaluates everything once
    // the service has been found again by getDate.
    if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str4, Sys.context) != 0)
      checkAll();

    //Trigger for each minute
    if(time != ((dtserv.year % 100) * 100000000 + 
                (dtserv.month & 0XFF) * 1000000 + 
                (dtserv.day & 0XFF) * 10000 +
                (dtserv.hour & 0XFF) * 100 +
                (dtserv.minute & 0XFF)))    
    {
      //Minute changed
      time = (dtserv.year % 100) * 100000000 + 
             (dtserv.month & 0XFF) * 1000000 + 
             (dtserv.day & 0XFF) * 10000 +
             (dtserv.hour & 0XFF) * 100 +
             (dtserv.minute & 0XFF);
      // Recomputed only when the packed minute differs, so a range boundary is applied within the
      // minute it is crossed.
      checkAll();
    }
  }
  
  /**
   * Every path clears all outputs first, so a stale day or holiday output cannot survive a change
   * of active group.
   */
  public void checkAll()
  {
      // validateAll returns 1 when valid, so XOR with 1 turns that into error 0.
      error = (byte)(validateAll() ^ 1);
      if(error == 0 && dtserv != null)
      {
        resetOutput();
        ScheduleOutput();
        setOut();
      }
      else
      {
        resetOutput();
        setBool(KitConst.slotSchedule_out, fallBackOut);
      }     
  }
  
  /**
   * Splits a range at its first '-' into start and end texts of up to five characters each, then
   * stores the parsed hours and minutes in the shared fields.
   */
  public void setSchedule(StrRef schedule)
  { 
    // Assumes a '-' is present; validateAll has already checked the format before ScheduleOutput
    // reaches this.
    int pos = Str_n.index(schedule, '-', Sys.context);
    StrRef sub1 = Util.subStr(schedule,0,pos-1);
    Str_n.copyFromStr(startStr, sub1, 5, Sys.context);
    StrRef sub2 = Util.subStr(schedule,pos+1,Str_n.length(schedule, Sys.context)-1);
    Str_n.copyFromStr(endStr, sub2, 5, Sys.context);
    startH = Util.getHour(startStr);
    startM = Util.getMin(startStr);
    endH = Util.getHour(endStr);
    endM = Util.getMin(endStr);
  }
  
  /**
   * Returns 1 when the service's current hour and minute lie within start..end inclusive; for
   * example 08:30-17:00 gives 1 at 17:00 and 0 at 17:01.
   */
  public byte compareSchedule(int startH,int startM,int endH, int endM)
  {    
    byte result = 0;
    boolean bStart = false;
    // The start is reached either in the same hour at or after startM, or in any later hour.
    if(startH == (dtserv.hour & 0XFF))
    {
      if((dtserv.minute & 0XFF)  >= startM)
        bStart = true;
    }
    else if((dtserv.hour & 0XFF) > startH)
      bStart = true;
    if(bStart)
    {
      boolean bEnd = false;
      // The end is inclusive of the end minute itself.
      if((dtserv.hour & 0XFF) < endH)
        bEnd = true;
      else  if(((dtserv.hour & 0XFF)==endH) && ((dtserv.minute & 0XFF)<= endM))
        bEnd = true;  
      if(bEnd)         //bEnd is true
        result = 1;
      else if(endH == 0 && endM == 0)      // schedule runs until midnight
      {
        // An end of 00:00 keeps the range active from start until the day rolls over; for example
        // 22:00-00:00 gives 1 at 23:15.
        result = 1;
      }
    }
    return result;
  }
  
  /**
   * Picks the active group, tests the current time against its two ranges, and writes the ORed
   * result to that group's output slot. A holiday with neither range filled instead outputs its
   * eventOutput directly and returns before OutSource's change is reported.
   */
  public void ScheduleOutput()
  {
    int result = 0;
    StrRef Day = KitConst.str6;
    StrRef DayInt = KitConst.str6;
    StrRef temp = KitConst.str6;
    // OutSource is rebuilt from scratch on each call.
    Util.clearbuff(OutSource);
    OutSource.clear();
    
    // An enable value of 2 counts as disabled, the same as 0.
    if((Holiday1Enabled != 0)&&(!(Holiday1Enabled == 2)))
    {
      Day = KitConst.str30;
      DayInt = KitConst.str31;
      Util.writebuff(OutSource,KitConst.str32);
      Util.writebuff(OutSource,DayInt);

      // no holiday schedules configured: the event output applies
      if((Str_n.equals(Buf_n.toStr(Hol1Schedule1, Sys.context), KitConst.str6, Sys.context) != 0 ||
        (Buf_n.toStr(Hol1Schedule1, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol1Schedule1, Sys.context), Sys.context) == 0)) &&
        (Str_n.equals(Buf_n.toStr(Hol1Schedule2, Sys.context), KitConst.str6, Sys.context) != 0 ||
        (Buf_n.toStr(Hol1Schedule2, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol1Schedule2, Sys.context), Sys.context) == 0)))
      {
        // Without ranges, the holiday output is simply eventOutput1 for the whole day.
        setBool(KitConst.slotSchedule_Holiday1,eventOutput1);
        return;
      }
    }
    else if((Holiday2Enabled != 0)&&(!(Holiday2Enabled ==2)))
    {
       // Holiday 2 is only considered when holiday 1 is not active.
       Day = KitConst.str33;
       DayInt = KitConst.str34;
       Util.writebuff(OutSource,KitConst.str32);
       Util.writebuff(OutSource,DayInt);
      // Uses the same empty-range test as holiday 1, applied to Hol2Schedule1 and Hol2Schedule2.
      if((Str_n.equals(Buf_n.toStr(Hol2Schedule1, Sys.context), KitConst.str6, Sys.context) != 0 ||
        (Buf_n.toStr(Hol2Schedule1, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol2Schedule1, Sys.context), Sys.context) == 0)) &&
        (Str_n.equals(Buf_n.toStr(Hol2Schedule2, Sys.context), KitConst.str6, Sys.context) != 0 ||
        (Buf_n.toStr(Hol2Schedule2, Sys.context) == null) || (Str_n.length(Buf_n.toStr(Hol2Schedule2, Sys.context), Sys.context) == 0)))
      {
        setBool(KitConst.slotSchedule_Holiday2,eventOutput2);
        return;
      }
    }
    else
    {
      // Converts dayOfWeek (0 = Sunday) to the Monday-first array index: Sunday becomes 6, and
      // Monday through Saturday become 0 to 5.
      int i = (dtserv.dayOfWeek & 0XFF);
      if(i == 0)
        i = 6;
      else
        i = i -1;
      Day = daysInitial[i];
      DayInt = daysStr[i];
      Util.writebuff(OutSource,KitConst.str35);
      Util.writebuff(OutSource,DayInt);
    }

    // Reports the rebuilt OutSource only on the paths that reach the range loop.
    changed(KitConst.slotSchedule_OutSource);
    // Each group has two range slots (suffixes str76 and str77). Empty ones contribute 0, so the
    // output is on if either range matches.
    for(int i = 0; i< 2; i++)
    { 
      setSlotBuf(Day, i);
      Slot id = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type);
      temp = Buf_n.toStr(Component_n.getBuf(this, id, Sys.context), Sys.context);
      // A slot counts as empty when it equals str6, is null, or has zero length.
      if(!(Str_n.equals(temp, KitConst.str6, Sys.context) != 0 ||
          temp == null || (Str_n.length(temp, Sys.context) == 0)))
      {
         setSchedule(temp);
         result |= compareSchedule(startH, startM, endH, endM);
      }
      else  result |= 0;
    }

    // DayInt is compared by reference to the holiday constants assigned above.
    if((DayInt == KitConst.str31))      //check for holidays
    {
      // XOR with eventOutput1 and 1 keeps the result when eventOutput1 is 1 and inverts it when it
      // is 0; for example result 1 with eventOutput1 0 gives 1^0^1 = 0.
      result = result ^ eventOutput1^1;
    }
    else if((DayInt == KitConst.str34))
    {
      result = result ^ eventOutput2^1;
    }

    // Looks up the output slot named by DayInt and writes the result only if it exists.
    Slot sloti = Util.getSlot(DayInt, super.type);
    if(sloti != null)
    {
      setBool(sloti, (byte)result);
    }
  }
  
  /**
   * Sets out from the active group's own byte rather than from the range result. A byte value of 2
   * is written as 0 and any other value passes through.
   */
  public void setOut()
 {
    if((Holiday1Enabled != 0)&&(!(Holiday1Enabled == 2)))
    {
      // Uses the same holiday precedence as ScheduleOutput so that out and the group output refer
      // to the same group.
      setBool(KitConst.slotSchedule_out,(Holiday1 == 2) ? 0 : Holiday1);
    }
    else  if((Holiday2Enabled != 0)&&(!(Holiday2Enabled == 2)))
    {
      setBool(KitConst.slotSchedule_out,(Holiday2 == 2) ? 0 : Holiday2);
    }
    else
    {
      // Out-of-range dayOfWeek values fall to the default branch and drive out to 0.
      switch(dtserv.dayOfWeek&0XFF)
      {
        case 0://sunday
          setBool(KitConst.slotSchedule_out,(Sunday == 2) ? 0 : Sunday);
          break;
        case 1://monday
          setBool(KitConst.slotSchedule_out,(Monday == 2) ? 0 : Monday);
          break;
        case 2://tuesday
          setBool(KitConst.slotSchedule_out,(Tuesday == 2) ? 0 : Tuesday);
          break;
        case 3://wednesday
          setBool(KitConst.slotSchedule_out,(Wednesday == 2) ? 0 : Wednesday);
          break;
        case 4://thursday
          setBool(KitConst.slotSchedule_out,(Thursday == 2) ? 0 : Thursday);
          break;
        case 5://friday
          setBool(KitConst.slotSchedule_out,(Friday == 2) ? 0 : Friday);
          break;
        case 6://saturday
          setBool(KitConst.slotSchedule_out,(Saturday == 2) ? 0 :  Saturday);
          break;
        default:
          setBool(KitConst.slotSchedule_out,(byte)0);
          break;
      }
    }
  }

  /**
   * Zeroes all seven day outputs, both holiday outputs, and out.
   */
  public void resetOutput()
  {
    for(int i=0; i<7; i++)
    {
       setBool(Util.getSlot(daysStr[i], super.type),(byte)0);
    }
    setBool(KitConst.slotSchedule_Holiday1,(byte)0);
    setBool(KitConst.slotSchedule_Holiday2,(byte)0);
    setBool(KitConst.slotSchedule_out,(byte)0);
  }
   
  /**
   * Replaces the whole Status content with str8, the value that changed() and validateAll treat as
   * OK.
   */
  public void setStatusOk()
  {
    Util.clearbuff(Status);
    Status.clear();
    Status.copyFromStr(KitConst.str8);
    changed(KitConst.slotSchedule_Status);
  }
   
  /**
   * Appends to Status rather than replacing it, so callers clear Status first. Types 0 to 3 prefix
   * the slot name; type 4 writes only the missing-service text; other types write nothing but
   * still report a change.
   */
  public void setStatusError(StrRef slotName,int errorType)
  {
    // Type 0 means the end is not after the start, 1 a bad format, 2 a bad start time, and 3 a bad
    // end time.
    switch(errorType){
          
          case 0 :
                   Util.writebuff(Status,slotName);
                   Util.writebuff(Status,KitConst.str9);
                   Util.writebuff(Status,KitConst.str71);
                   break;
          case 1 :
                   Util.writebuff(Status,slotName);
                   Util.writebuff(Status,KitConst.str9);
                   Util.writebuff(Status,KitConst.str36);
                   Util.writebuff(Status,KitConst.str72);
                   Util.writebuff(Status,KitConst.str73);
                   break ;
           case 2 :
                   Util.writebuff(Status,slotName);
                   Util.writebuff(Status,KitConst.str9);
                   Util.writebuff(Status,KitConst.str74);
                   break;
           case 3 :
                   Util.writebuff(Status,slotName);
                   Util.writebuff(Status,KitConst.str9);
                   Util.writebuff(Status,KitConst.str75);
                   break ;
            // The same str4 text is what execute tests for to retry after the service returns.
            case 4:
                    Util.writebuff(Status,KitConst.str4);
                    break ;
            default: break ;
     }
     // Reported even for unknown types, which leave Status as the caller left it.
     changed(KitConst.slotSchedule_Status);
   }
   
   /**
    * Returns 1 when both times are valid and the end follows the start. Otherwise it records the
    * matching error in Status and returns 0, stopping at the first problem.
    */
   public byte checkScheduleRange(Slot slot, StrRef schedule)
   {
    int pos = Str_n.index(schedule, '-', Sys.context);
    StrRef sub1 = Util.subStr(schedule,0,pos-1);
    Str_n.copyFromStr(startStr, sub1, 5, Sys.context);
    StrRef sub2 = Util.subStr(schedule,pos+1,Str_n.length(schedule, Sys.context)-1);
    Str_n.copyFromStr(endStr, sub2, 5, Sys.context);
     
    // The start time is checked before the end time, so a range with both wrong reports only the
    // start.
    if(Util.checkTime(startStr) == 0)
    {
      setStatusError(slot.name,2);
      return 0;
    }   
    else  if(Util.checkTime(endStr) == 0)
    {
      setStatusError(slot.name,3);
      return 0;  
    }
    
    // Both times are reduced to single numbers by Util.getNum4 so the order check is a plain
    // integer comparison.
    int start = Util.getNum4(startStr);
    int end = Util.getNum4(endStr);
    // An end value of 0 is exempt, which lets a range end at midnight, matching the 00:00 case in
    // compareSchedule.
    if(end!=0 && !(end > start))     //check if end time is not after start time 
    {
       setStatusError(slot.name,0);
       return 0;
    }
    return 1;
   }
   
   /**
    * Walks all nine groups (seven weekdays, then the two holidays) and both range slots of each.
    * It returns 0 at the first invalid range, leaving its message in Status, and returns 1 when
    * every range is valid.
    */
   public byte validateAll()
   {
     StrRef temp;
     // Cleared first so that at most one error message ends up in Status.
     Util.clearbuff(Status);
     Status.clear();
      //checking if schedule is according to format and in range
     for(int day = 0; day < 7+2; day++)
     {
       for(int i = 0; i< 2; i++)
       {
         // Group 7 uses the str30 prefix and group 8 uses str33, the same prefixes ScheduleOutput
         // uses for holidays 1 and 2.
         if(day < 7)
           setSlotBuf(daysInitial[day], i);
         else if(day == 7)
           setSlotBuf(KitConst.str30, i);
         else if(day == 7+1)
           setSlotBuf(KitConst.str33, i);
         // Resolves the built name against this component's type to read the range buffer.
         Slot slot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), super.type);
         temp = Buf_n.toStr(Component_n.getBuf(this, slot, Sys.context), Sys.context);    
                 
         // Empty ranges are skipped, so a group with no ranges is always valid.
         if(!(Str_n.equals(temp, KitConst.str6, Sys.context) != 0 ||
               temp == null || (Str_n.length(temp, Sys.context) == 0)))
         {  
           if(Util.checkTimeFormat(temp) == 0)
           {
             setStatusError(slot.name,1);
             return 0;
           }
           else if(checkScheduleRange(slot, temp) == 0)
           {
             return 0;  
           }  
         }
       }
     }
     // Status is set to OK only if no error text was appended during the loop.
     if(Status.size == 0) 
       setStatusOk();
     return 1;
   }

  /**
   * Returns 1 when the date-time service is found. Otherwise it clears the outputs, writes the
   * type 4 status, forces out to fallBackOut, and returns 0.
   */
  public byte getDate()
  {
     // Looked up on every call rather than cached, so a service that appears later is picked up.
     dtserv = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
     if(dtserv == null)
     {
         resetOutput();
         Util.clearbuff(Status);
         Status.clear();
         setStatusError(KitConst.str6,4);
         setBool(KitConst.slotSchedule_out, fallBackOut);
         return 0;
     }
     return 1;       
  }
   
  /**
   * Builds a slot name from a day prefix plus str76 for range 0 or str77 for range 1; any other
   * index leaves only the prefix.
   */
  public  void setSlotBuf(StrRef day, int i)
  {
    Util.clearbuff(slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf, day);
    // Only indices 0 and 1 add a suffix.
    if(i == 0) 
      Util.writebuff(slotBuf, KitConst.str76);
    if(i == 1)
      Util.writebuff(slotBuf, KitConst.str77);
  }
  
  /**
   * Sets the component type and allocates buffer capacities: 256 for Status, 50 for OutSource and
   * slotBuf, 10 for each range slot, and 5 for the scratch strings.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeSchedule;
    // Status starts with the OK text str8, the same value setStatusOk writes.
    Status._iInit(256);
    Status.copyFromStr(KitConst.str8);
    OutSource._iInit(50);
    OutSource.copyFromStr(KitConst.str6);
    out = 0;
    Monday = 0;
    MonSchedule1._iInit(10);
    MonSchedule2._iInit(10);
    Tuesday = 0;
    TuesSchedule1._iInit(10);
    TuesSchedule2._iInit(10);
    Wednesday = 0;
    WedSchedule1._iInit(10);
    WedSchedule2._iInit(10);
    Thursday = 0;
    ThurSchedule1._iInit(10);
    ThurSchedule2._iInit(10);
    Friday = 0;
    FriSchedule1._iInit(10);
    FriSchedule2._iInit(10);
    Saturday = 0;
    SatSchedule1._iInit(10);
    SatSchedule2._iInit(10);
    Sunday = 0;
    SunSchedule1._iInit(10);
    SunSchedule2._iInit(10);
    Holiday1Enabled = 0;
    Holiday1 = 0;
    eventOutput1 = 0;
    Hol1Schedule1._iInit(10);
    Hol1Schedule2._iInit(10);
    Holiday2Enabled = 0;
    Holiday2 = 0;
    eventOutput2 = 0;
    Hol2Schedule1._iInit(10);
    Hol2Schedule2._iInit(10);
    fallBackOut = 0;
    delayOnStart = 0;
    // Starts gated so that the first change after start() waits for the startup delay.
    firststart = 1;
    error = 0;
    slotBuf._iInit(50);
    Str_n._iInit(startStr, 5, Sys.context);
    Str_n._iInit(endStr, 5, Sys.context);
    time = 0;
  }
}

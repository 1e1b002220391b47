/*
 * Drives a weekly switching output from per-day time windows, with two holiday profiles that
 * replace the weekday when enabled. Each day key (seven weekdays, two holidays) has two
 * "start-end" entry buffers. validateAll checks all of them, ScheduleOutput picks the active day
 * and writes that day's output and OutSource, setOut copies it to out, and setNextEventDateTime
 * searches forward day by day for the next switching time. checkAll runs this chain after relevant
 * slot changes and whenever execute sees the minute change; on an invalid entry or a missing
 * date-time service, out takes fallBackOut. The service reference, the current HHMM and several
 * scratch buffers are fields shared by all these methods, so getDate must set dtserv before any
 * evaluation.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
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

public class OSSSchedule extends Component {

 /**
  * Holds str23 after a valid run; otherwise it holds the error text that setStatusError builds for
  * validateAll, checkScheduleRange or getDate.
  */
 public Buf      Status                         = new Buf();
 public Buf      OutSource            = new Buf();
 /**
  * Mirrors the active day's output after each evaluation, or takes fallBackOut when evaluation
  * cannot run.
  */
 public byte     out              ;
 public Buf      nextScheduleSource   = new Buf();
 public Buf      nextSchedule         = new Buf();
 /**
  * Epoch seconds of the next switching time found by setNextEventDateTime, or 0 when none;
  * setScheduleDateStr turns it into the nextSchedule text.
  */
 public long     nextScheduleSeconds  ;
 /**
  * Value the output takes at that next switch: the inverse of the current result, remapped to 2 by
  * nullOn like the live output.
  */
 public byte     nextScheduleValue    ;
 /**
  * Per-day output, written through its slot by ScheduleOutput as 0, 1 or 2; the other days keep
  * the 0 that resetOutput wrote.
  */
 public byte     Monday               ;
 /**
  * Entries are read as an HHMM start, a '-' and an HHMM end; an end of 0000 means the window runs
  * to midnight.
  */
 public Buf      MonSchedule1                         = new Buf();
 public Buf      MonSchedule2                           = new Buf();
 public byte     Tuesday                ;
 public Buf      TuesSchedule1                             =  new Buf();
 public Buf      TuesSchedule2                             =  new Buf();
 public byte     Wednesday              ;
 public Buf      WedSchedule1                               =  new Buf();
 public Buf      WedSchedule2                               =  new Buf();
 public byte     Thursday             ;
 public Buf      ThurSchedule1                              = new Buf();
 public Buf      ThurSchedule2                              = new Buf();
 public byte     Friday                 ;
 public Buf      FriSchedule1                               = new Buf();
 public Buf      FriSchedule2                               = new Buf();
 public byte     Saturday               ;
 public Buf      SatSchedule1                               = new Buf();
 public Buf      SatSchedule2                               = new Buf();
 public byte     Sunday                 ;
 public Buf      SunSchedule1                               = new Buf();
 public Buf      SunSchedule2                               = new Buf();
 /**
  * When set, holiday 1 replaces today's weekday in ScheduleOutput and setOut, and it wins over
  * Holiday2Enabled.
  */
 public byte     Holiday1Enabled      ;
 public byte     Holiday1               ;
 /**
  * With 1, a holiday window turns the output on; with 0 the result is inverted, so the window
  * marks off time. A holiday with no entries outputs this value directly.
  */
 public byte     eventOutput1         ; 
 public Buf      Hol1Schedule1                              = new Buf();
 public Buf      Hol1Schedule2                              = new Buf();
 public byte     Holiday2Enabled      ;  
 public byte     Holiday2               ;
 public byte     eventOutput2         ;    
 public Buf      Hol2Schedule1                              = new Buf();
 public Buf      Hol2Schedule2                              = new Buf();
 /**
  * Written to out when validation fails, when the date service is missing, or, through changed,
  * while Status differs from str23.
  */
 public byte     fallBackOut        ;
 /**
  * nullOn 1 replaces an off result with 2, nullOn 2 replaces an on result with 2; any other value
  * keeps 0 and 1.
  */
 public int      nullOn               ;
 /**
  * When nonzero, a day whose two entries are both empty outputs 2, and nullOn is not applied.
  */
 public byte     undefinedNull        ;
 
 
 /**
  * Month names, indexed by month minus one in setScheduleDateStr.
  */
 public static StrRef[] month = { KitConst.str43, KitConst.str44, KitConst.str45, KitConst.str46, KitConst.str47, KitConst.str48, KitConst.str49, KitConst.str50, KitConst.str51, KitConst.str52, KitConst.str53, KitConst.str54 };
 /**
  * Day keys with Monday first, so a dayOfWeek of 0 (Sunday, as setOut shows) maps to index 6 and n
  * maps to n-1; setSlotBuf adds an entry suffix to form a schedule slot name.
  */
 public static StrRef[] daysInitial = { KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96 };
 /**
  * Day names in the same order, used as output slot names and as the text after the prefix in
  * OutSource and nextScheduleSource.
  */
 public static StrRef[] daysStr = { KitConst.str97, KitConst.str98, KitConst.str99, KitConst.str100, KitConst.str101, KitConst.str102, KitConst.str103 };
 
 public Buf concatBuf                = new Buf();
 /**
  * Refreshed by getDate on start and on each execute; every time-dependent method reads hour,
  * minute, dayOfWeek and the date from it.
  */
 public DateTimeServiceStd dtserv;
 public byte error                   ;
 /**
  * Scratch buffer for the slot name built by setSlotBuf; each loop rebuilds it before the lookup.
  */
 public Buf slotBuf                  = new Buf();
 public static int ENDTIMESMALLER   ;
 public static int INVALID_INPUT    ;
 public static int OUTOFRANGE_START ; 
 public static int OUTOFRANGE_END   ;
 public static int DTSERV_MISSING   ;
 public static int NumOfSchedule    ;
 public static int NumOfDays        ;
 /**
  * startStr and endStr take up to five characters from each side of an entry; setSchedule and
  * checkScheduleRange both overwrite them.
  */
 public StrRef startStr               = StrRef.make(5);
 public StrRef endStr                 = StrRef.make(5);
 /**
  * Last evaluated HHMM (hour*100+minute); execute reruns checkAll when it differs, so clock-driven
  * evaluation happens at most once per minute.
  */
 public int time;
 /**
  * Filled by setSchedule and read by compareSchedule straight after.
  */
 public int startH;
 public int startM;
 public int endH;
 public int endM;
 /**
  * Candidate next switching time as HHMM text, or the str79 and str80 markers, during
  * setNextEventDateTime.
  */
 public Buf tempTime                 = new Buf();
 /**
  * Scratch date used to step forward whole days and to format times.
  */
 public DateTime dt                  = new DateTime();
 
 /**
  * Tick second before which changed ignores slot updates after start.
  */
 public int delayOnStart           ;
 public byte firststart              ;
 
 public static StrRef nullOnStr;
 
   /**
    * Sets a deadline five seconds ahead (ticks divided by 1e9, the same unit changed compares in)
    * during which changed returns early, and sets firststart so the first change after it runs one
    * full checkAll.
    */
   public void start(){
    getDate();
    firststart           = 1;
    delayOnStart         = (int) (Sys_n.ticks(Sys.context) / 1000000000L) + 5;
  }

  /**
   * Dispatches a slot change: it is ignored during the start delay; after that, str55 and str56 do
   * nothing, str57 to str60 reformat a seconds value into date text, schedule and setting slots
   * rerun checkAll, and str67 forces fallBackOut while Status differs from str23.
   */
  public void changed(Slot slot){
   super.changed(slot);
   // After its checkAll, the first change past the delay still falls through to the checks below.
   if (firststart != 0)
   {
    if ((int) (Sys_n.ticks(Sys.context) / 1000000000L) < delayOnStart)
    {
      return;
    }
    firststart = 0;  
    checkAll();
   }
   
   // changes of these slots trigger nothing
   if (slot.name == KitConst.str55 || slot.name == KitConst.str56)
   {
     return;
   }
      
   // These four slots hold seconds. The matching text slot is found by dropping the last six
   // characters of the name, and setScheduleDateStr writes the date without the time into it,
   // leaving the text unchanged when the value is 0.
   if (
   slot.name == KitConst.str57 ||
   slot.name == KitConst.str58 ||
   slot.name == KitConst.str59 ||
   slot.name == KitConst.str60
   )
   {
   setScheduleDateStr(Component_n.getBuf(this, Util.getSlot(Util.subStr(slot.name, 0, Str_n.length(slot.name, Sys.context) - 6), type), Sys.context), Component_n.getLong(this, slot, Sys.context), (byte) 0);
   }
   else if ((((slot.type.name == KitConst.str15) && (slot.name != KitConst.str61)) && (slot.name != KitConst.str62)) || 
    slot.name == KitConst.str19 || 
    slot.name == KitConst.str18 ||
    slot.name == KitConst.str63 || 
    slot.name == KitConst.str64 ||
    slot.name == KitConst.str65 || 
    slot.name == KitConst.str66 
    )
   {
   // Any slot of type str15 other than str61 and str62, and each of the six listed names, can
   // change the result, so everything is revalidated and recomputed.
   checkAll();
   }
   else if (slot.name == KitConst.str67)
   {
     // A result of 0 means Status differs from str23, so out is held at fallBackOut only while an
     // error text is shown.
     if (Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str23, Sys.context) == 0)
     {
       setBool(KitConst.slotOSSSchedule_out, fallBackOut);
     }
   }
 }
 
   /**
    * Runs on each scan: fetches the date service, recovers from the missing-service status, and
    * reruns checkAll when the minute changes.
    */
   public void execute(){
      // Without the service, getDate has already set the fallback and the error status, so nothing
      // else runs.
      if(getDate() == 0) return;
      
     // str20 is the text setStatusError writes for a missing service; once the service is back,
     // revalidating replaces it.
     if(Str_n.equals(Buf_n.toStr(Status, Sys.context), KitConst.str20, Sys.context) != 0){
         checkAll();
         }
    
     // Example: 7:05 gives 705; at 7:06 the value differs and checkAll runs once.
     if(time!=(dtserv.hour & 0xff)*100+(dtserv.minute & 0xff)){
           time=(dtserv.hour & 0xff)*100+(dtserv.minute & 0xff);
           checkAll();
        }
        
    }
    
  /**
   * Validates every entry, then rebuilds all outputs: resetOutput clears them first so that only
   * the active day carries a value, ScheduleOutput fills that day, and setOut copies it to out.
   */
  public void checkAll()
  {
    // validateAll returns 1 for valid, so error is 1 on any invalid entry.
    error=(byte)(validateAll() ^ 1);
    if (error != 0 || dtserv==null)
    {
      resetOutput();
      setBool(KitConst.slotOSSSchedule_out, fallBackOut);
    }
    else
    {
      resetOutput();
      ScheduleOutput();
      setOut();
    }
  }  

  /**
   * Splits an entry at the first '-' into startStr and endStr and decodes hours and minutes into
   * the fields that compareSchedule reads.
   */
  public void setSchedule(StrRef ScheduleTime)
  {
    int delimIndex = Str_n.index(ScheduleTime, '-', Sys.context);
    Str_n.copyFromStr(startStr, Util.subStr(ScheduleTime, 0, (delimIndex - 1)), 5, Sys.context);
    Str_n.copyFromStr(endStr, Util.subStr(ScheduleTime, (delimIndex + 1), (Str_n.length(ScheduleTime, Sys.context) - 1)), 5, Sys.context);
    startH = Util.getHour(startStr);
    startM = Util.getMin(startStr);
    endH = Util.getHour(endStr);
    endM = Util.getMin(endStr);
  }
  
  /**
   * Returns 1 when the current time lies inside the window, with both the start minute and the end
   * minute included; an end of 00:00 leaves the window open to midnight. Example with 0800-1730:
   * 08:00 and 17:30 give 1, while 07:59 and 17:31 give 0.
   */
  public byte compareSchedule(int sh, int sm, int eh, int em)
  {
    if(sh == (dtserv.hour & 0xff))
    {
       if ((dtserv.minute & 0xff) >= sm) {
           if ((((dtserv.hour & 0xff) < eh)  
             || (((dtserv.hour & 0xff) == eh) &&  ((dtserv.minute & 0xff) <= em)) ) 
             || ((eh == 0) && (em == 0)) )
           {
                return 1;
           }
       }
    }
    else if((dtserv.hour & 0xff)>sh)
    {
        if ((((dtserv.hour & 0xff) < eh)  
             || (((dtserv.hour & 0xff) == eh) &&  ((dtserv.minute & 0xff) <= em)) ) 
             || ((eh == 0) && (em == 0)) )
           {
                return 1;
           }
    }
    return 0;
  }

  /**
   * Chooses the active day key, evaluates its two entries against now, applies holiday inversion
   * and the null rules, and writes the result to that day's output slot; it also refreshes
   * OutSource and, through setNextEventDateTime and setNextValue, the next-switch slots.
   */
  public void ScheduleOutput()
  {
    // timeOn collects the OR of both entries; isnull marks a holiday whose two entries are both
    // empty.
    byte timeOn = 0;
    byte isnull = 0;
    StrRef StrDay = KitConst.str2;
    StrRef output = KitConst.str2;
    StrRef resetDay = KitConst.str2;
    Util.clearbuff( OutSource);
    OutSource.clear();
    // Holiday 1 wins over holiday 2, and either one replaces the weekday; the emptiness test
    // counts str2, null and zero length all as empty.
    if (Holiday1Enabled != 0)
    {
      StrDay = KitConst.str68;
      output = KitConst.str69;
      Util.writebuff(OutSource, KitConst.str70);
      Util.writebuff(OutSource, output);
      if ((Str_n.equals(Buf_n.toStr(Hol1Schedule1, Sys.context), KitConst.str2, Sys.context) != 0
          || Buf_n.toStr(Hol1Schedule1, Sys.context) == null
          || Str_n.length(Buf_n.toStr(Hol1Schedule1, Sys.context), Sys.context) == 0)
          && (Str_n.equals(Buf_n.toStr(Hol1Schedule2, Sys.context), KitConst.str2, Sys.context) != 0
          || Buf_n.toStr(Hol1Schedule2, Sys.context) == null
          || Str_n.length(Buf_n.toStr(Hol1Schedule2, Sys.context), Sys.context) == 0))
      {
        isnull = 1;
      }
    }
    else if (Holiday2Enabled != 0)
    {
      StrDay = KitConst.str71;
      output = KitConst.str72;
      Util.writebuff(OutSource, KitConst.str70);
      Util.writebuff(OutSource, output);
      if ((Str_n.equals(Buf_n.toStr(Hol2Schedule1, Sys.context), KitConst.str2, Sys.context) != 0
          || Buf_n.toStr(Hol2Schedule1, Sys.context) == null
          || Str_n.length(Buf_n.toStr(Hol2Schedule1, Sys.context), Sys.context) == 0)
          && (Str_n.equals(Buf_n.toStr(Hol2Schedule2, Sys.context), KitConst.str2, Sys.context) != 0
          || Buf_n.toStr(Hol2Schedule2, Sys.context) == null
          || Str_n.length(Buf_n.toStr(Hol2Schedule2, Sys.context), Sys.context) == 0))
      {
        isnull = 1;
      }
    }
    else
    {
      // Example: dayOfWeek 3 gives index 2, and dayOfWeek 0 gives 6, the last key.
      int idx = (dtserv.dayOfWeek & 0xff) == 0 ? 6 : ((dtserv.dayOfWeek & 0xff) - 1);
      StrDay = daysInitial[idx];
      output = daysStr[idx];
      Util.writebuff(OutSource, KitConst.str73);
      Util.writebuff(OutSource, output);
    }
    // OutSource is written directly rather than through a setter, so its change is signalled by
    // hand.
    changed(KitConst.slotOSSSchedule_OutSource);
    // clrRst ends as 1 only when both entries of the day are empty.
    byte clrRst = 1;
    for (int i = 0; i < 2; i++)
    {
      setSlotBuf (StrDay, i);
      StrRef sr = Buf_n.toStr(Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type), Sys.context), Sys.context);
      if (Str_n.equals(sr, KitConst.str2, Sys.context) == 0 && sr != null && Str_n.length(sr, Sys.context) != 0) 
      {
        setSchedule(sr);
          timeOn |= compareSchedule(startH,startM,endH,endM);
          clrRst &= 0;
        }
        else
        {
          timeOn |= 0;
          clrRst &= 1;
      }
    }
    // output is compared by reference with the constant assigned above. With eventOutput1 = 1 the
    // XOR keeps timeOn; with 0 it inverts it, so inside a window 1^0^1 gives 0.
    if ((output == KitConst.str69))
    {
      timeOn = (isnull != 0) ? eventOutput1 : (byte)(timeOn ^eventOutput1 ^ 1);
    }
    if ((output == KitConst.str72))
    {
      timeOn = (isnull != 0) ? eventOutput2 : (byte)(timeOn ^ eventOutput2 ^ 1);
    }
    // Both calls run before the null rules below, so setNextValue receives the plain 0 or 1
    // result.
    setNextEventDateTime();
    setNextValue(timeOn);
    // undefinedNull acts only when both entries are empty, and then it overrides nullOn.
    if (clrRst != 0 && undefinedNull != 0)
    {
      timeOn = 2;
      
    }
    else
    {
        // Example: nullOn 1 with timeOn 0 gives 2; nullOn 2 with timeOn 1 gives 2; nullOn 0 keeps
        // 0 or 1.
        switch (nullOn)
        {
          case 1:
            if ((timeOn ^ 1) != 0)
            {
              timeOn = 2;
            }
            break;

          case 2:
            if (timeOn != 0)
            {
              timeOn = 2; 
            }
            break;
        }
    }
    // The output slot is looked up by the day name; if no slot has that name, nothing is written.
    Slot outslot = Util.getSlot(output, type);
    if (outslot != null)
    {
      if (timeOn == 2)
      {
        setBool(outslot, (byte)2);
      }
      else
      {
        setBool(outslot, timeOn);
      }
    }
  }
  
  
  /**
   * Copies the active day's output field to out, using the same holiday precedence as
   * ScheduleOutput; a dayOfWeek outside 0..6 gives 0.
   */
  public void setOut()
  {
    if (Holiday1Enabled != 0)
    {
      setBool(KitConst.slotOSSSchedule_out, Holiday1);
    }
    else if (Holiday2Enabled != 0)
    {
      setBool(KitConst.slotOSSSchedule_out, Holiday2);
    }
    else
    {
      switch (dtserv.dayOfWeek & 0xff)
      {
        case 0:
          setBool(KitConst.slotOSSSchedule_out, Sunday);
          break;

        case 1:
          setBool(KitConst.slotOSSSchedule_out, Monday);
          break;

        case 2:
          setBool(KitConst.slotOSSSchedule_out, Tuesday);
          break;

        case 3:
          setBool(KitConst.slotOSSSchedule_out, Wednesday);
          break;

        case 4:
          setBool(KitConst.slotOSSSchedule_out, Thursday);
          break;

        case 5:
          setBool(KitConst.slotOSSSchedule_out, Friday);
          break;

        case 6:
          setBool(KitConst.slotOSSSchedule_out, Saturday);
          break;

        default:
          setBool(KitConst.slotOSSSchedule_out, (byte)0);
          break;
      }
    }
  }
  
   /**
    * Zeros all nine day outputs and out, empties the text and next-switch slots, and signals the
    * buffers that were written directly so that readers see the change.
    */
   public void resetOutput()
  {
    for (int i = 0; i < 7; i++)
    {
      setBool(Util.getSlot( daysStr[i], type), (byte)0);
    }
    setBool(KitConst.slotOSSSchedule_Holiday1, (byte)0);
    setBool(KitConst.slotOSSSchedule_Holiday2, (byte)0);
    setBool(KitConst.slotOSSSchedule_out, (byte)0);
    OutSource.copyFromStr(KitConst.str2);
    nextScheduleSource.copyFromStr(KitConst.str2);
    nextSchedule.copyFromStr(KitConst.str2);
    setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0L);
    setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte)0);
    changed(KitConst.slotOSSSchedule_OutSource);
    changed(KitConst.slotOSSSchedule_nextScheduleSource);
    changed(KitConst.slotOSSSchedule_nextSchedule);
  }
  
  
  /**
   * Searches for the next minute at which the output switches, starting at the current minute of
   * the active day and stepping one day at a time. The result goes to nextScheduleSeconds,
   * nextSchedule and nextScheduleSource, or all three are cleared when nothing is found.
   */
  public void setNextEventDateTime()
  {
    StrRef StrDay = KitConst.str2;
    StrRef timeOn = KitConst.str2;
    if (Holiday1Enabled != 0)
    {
      StrDay = KitConst.str68;
    }
    else if (Holiday2Enabled != 0)
    {
      StrDay = KitConst.str71;
    }
    else
    {
      int idx = (dtserv.dayOfWeek & 0xff) == 0 ? 6 : ((dtserv.dayOfWeek & 0xff) - 1);
      StrDay = daysInitial[idx];
    }

    // This local time shadows the field, so the value that execute compares against is not changed
    // here.
    int time = (dtserv.hour & 0xff) * 100 + (dtserv.minute & 0xff);
    // Example: 7:05 gives 705, which has three digits, so str41 is written before them; from 1000
    // upward the digits are used as they are.
    if (time < 1000)
    {
      tempTime.copyFromStr(KitConst.str41);
      Util.writebuff ( tempTime, Sys_n.intStr(time, Sys.context));
    }
    else
    {
      tempTime.copyFromStr (Sys_n.intStr(time, Sys.context));
    }
    boolean flag = true;
    long offset = 0;
    int day = dtserv.dayOfWeek & 0xff;
    int count = 0;
    // walk forward day by day until the next switching time is found
    while (flag )
    {
      // stillSearching stays 1 only if both entries of the day are empty.
      byte stillSearching = 1;
      for (int i = 0; i < 2; i++)
      {
        setSlotBuf(StrDay,i);
        StrRef existDay = Buf_n.toStr(Component_n.getBuf(this, Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type), Sys.context), Sys.context);
        if (Str_n.equals(existDay, KitConst.str2, Sys.context) == 0 && existDay != null && Str_n.length(existDay, Sys.context) != 0)
        {
          stillSearching &= 0;
          // Ordinary days, and holidays whose event output is 1, switch at the window edges.
          if (!(Str_n.equals(StrDay, KitConst.str68, Sys.context) != 0 && eventOutput1 == 0) &&
              !(Str_n.equals(StrDay, KitConst.str71, Sys.context) != 0 && eventOutput2 == 0))
          {
             tempTime.copyFromStr (compareNextEventTime(time, existDay, Buf_n.toStr(tempTime, Sys.context)));
          }
          else
          {
            // With event output 0 the window marks off time, so the entry becomes two ranges,
            // str75 joined to its start and its end joined to str77, and each is compared as an
            // ordinary entry. A start equal to str74, or an end equal to str74 or str76, yields no
            // range.
            StrRef subStartHour = Util.subStr(existDay, 0, 3);
            StrRef onTime = KitConst.str2;
            if (Str_n.equals(subStartHour, KitConst.str74, Sys.context) == 0)
            {
              onTime = concatStr(KitConst.str75, subStartHour);
              tempTime.copyFromStr(compareNextEventTime(time, onTime, Buf_n.toStr(tempTime, Sys.context)));
            }
            StrRef nextSubStartHour = Util.subStr(existDay, 5, 8);
            if (Str_n.equals(nextSubStartHour, KitConst.str74, Sys.context) == 0 && Str_n.equals(nextSubStartHour, KitConst.str76, Sys.context) == 0)
            {
              onTime = concatStr(nextSubStartHour, KitConst.str77);
              tempTime.copyFromStr(compareNextEventTime(time, onTime, Buf_n.toStr(tempTime, Sys.context)));
            }
          }
        }
        else
        {
          stillSearching &= 1;
        }
      }
      // A holiday with event output 1 and no entries is compared against the fixed range str78.
      if (((Str_n.equals(StrDay, KitConst.str68, Sys.context) != 0 && eventOutput1 != 0) || (Str_n.equals(StrDay, KitConst.str71, Sys.context) != 0 && eventOutput2 != 0)) && stillSearching != 0)
      {
        tempTime.copyFromStr(compareNextEventTime(time, KitConst.str78, Buf_n.toStr(tempTime, Sys.context)));
      }
      // str79 means no candidate; seven such passes end the search with nothing found.
      if (Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str79, Sys.context) != 0)
      {
        count++;
      }
      if (count == 7)
      {
        flag = false;
        time = -1;
        tempTime.copyFromStr (KitConst.str79);
      }
      else if (Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str80, Sys.context) != 0)
      {
        // str80 comes from compareNextEventTime when a window runs to midnight, so the search
        // moves to the next day, restarting from str74 with time -1.
        flag = true;
        tempTime.copyFromStr (KitConst.str74);
        // One day is 1440 minutes in nanoseconds. dt is rebuilt from today's date plus the
        // accumulated offset, so holiday checks see the stepped-to date.
        offset += 1440L * 60L * 1000000000L;
        time = -1;
        day = (day == 6) ? 0 : (day + 1);
        dt.reset();
        dt.utcOffset = dtserv.utcOffset;
        dt.year = (short) (dtserv.year & 0xffff);
        dt.month = (byte) (dtserv.month & 0xff);
        dt.day = (byte) (dtserv.day & 0xff);
        long nanos = dt.toNanos();
        dt.fromNanos(nanos + offset);
        // Future days use the linked holiday calendars instead of the enabled flags; with no
        // holiday, the weekday key of the new day is used.
        StrDay = checkIsHoliday(dt);
        if (StrDay == null)
        {
          StrDay = daysInitial[(day == 0) ? 6 : (day - 1)];
        }
        // The offset converts to whole days, so after 31 steps it exceeds 30 and the search stops.
        long dayLimit = offset / 3600L / 24L / 1000000000L;
        if (dayLimit > 30)
        {
          flag = false;
        }
      }
      else if ((Str_n.equals(Buf_n.toStr(tempTime, Sys.context), Sys_n.intStr(time, Sys.context), Sys.context) == 0) && !(Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str79, Sys.context) != 0 && (time == -1)) && (Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) != time))
      {
        // A candidate that differs from the starting minute is the answer.
        flag = false;
      }
      else
      {
        // Nothing switches later on this day, so the search moves to the next day with time -1 and
        // the str79 marker; compareNextEventTime then takes that day's first start.
        flag = true;
        tempTime.copyFromStr (KitConst.str79);
        offset += 1440L * 60L * 1000000000L;  
        time = -1;
        day = (day == 6) ? 0 : (day + 1);
        dt.reset();
        dt.utcOffset = dtserv.utcOffset;
        dt.year = (short) (dtserv.year & 0xffff);
        dt.month = (byte) (dtserv.month & 0xff);
        dt.day = (byte) (dtserv.day & 0xff);
        long nanos = dt.toNanos();
        dt.fromNanos(nanos + offset);
        StrDay = checkIsHoliday(dt);
        if (StrDay == null)
        {
          StrDay = daysInitial[(day == 0) ? 6 : (day - 1)];
        }
      }
    }
    // A candidate still equal to the starting minute, or the no-candidate marker, means there is
    // no next switch.
    if ((Util.getNum4(Buf_n.toStr(tempTime, Sys.context)) == time) || ((time == -1) && (Str_n.equals(Buf_n.toStr(tempTime, Sys.context), KitConst.str79, Sys.context) != 0)))
    {
      nextSchedule.copyFromStr(KitConst.str2);
      setLong(KitConst.slotOSSSchedule_nextScheduleSeconds, 0L);   
      Util.clearbuff( nextScheduleSource);
      nextScheduleSource.clear();
    }
    else
    {
      dt.reset();
      dt.utcOffset = dtserv.utcOffset;
      dt.year = (short) (dtserv.year & 0xffff);
      dt.month = (byte) (dtserv.month & 0xff);
      dt.day = (byte) (dtserv.day & 0xff);
      int hr = 0;
      int min = 0;
      // The four HHMM digits are read straight from the buffer bytes; for example, 1730 gives hour
      // 17 and minute 30.
      hr = Sys.fromDigit(tempTime.bytes[0] & 0xff) * 10+Sys.fromDigit(tempTime.bytes[1] & 0xff);
      min = (Sys.fromDigit(tempTime.bytes[2] & 0xff) * 10) + (Sys.fromDigit(tempTime.bytes[3] & 0xff));
      dt.hour = (byte)hr;
      dt.minute = (byte)min;
      
      long nanos = dt.toNanos() + offset;
      // setScheduleDateStr on the next line reads nextScheduleSeconds, so this setLong must come
      // first.
      setLong(KitConst.slotOSSSchedule_nextScheduleSeconds,  (nanos) / 1000000000L);
      
      setScheduleDateStr(nextSchedule, nextScheduleSeconds, (byte) 1);
      Util.clearbuff( nextScheduleSource);
      nextScheduleSource.clear();
      // The source text names the holiday or weekday on which the search stopped, not today.
      if (Str_n.equals(StrDay, KitConst.str68, Sys.context) != 0)
      {
        Util.writebuff(nextScheduleSource, KitConst.str70);
        Util.writebuff(nextScheduleSource, KitConst.str69);
      }
      else if (Str_n.equals(StrDay, KitConst.str71, Sys.context) != 0)
      {
        Util.writebuff(nextScheduleSource, KitConst.str70);
        Util.writebuff(nextScheduleSource, KitConst.str72);
      }
      else
      {
        Util.writebuff(nextScheduleSource, KitConst.str73);
        int i = (day == 0) ? 6 : (day - 1);
        Util.writebuff(nextScheduleSource, daysStr[i]);
      }
    }
    changed(KitConst.slotOSSSchedule_nextSchedule);
    changed(KitConst.slotOSSSchedule_nextScheduleSource);
  }
  
  
  /**
   * The next switch flips the current result, so value ^ 1 is taken and then remapped by nullOn as
   * in ScheduleOutput; for example, value 1 with nullOn 1 gives 0 and then 2.
   */
  public void setNextValue(byte value)
  {
    int newValue = value ^ 1;
    switch (nullOn)
    {
      case 1:
        if ((newValue ^ 1) != 0)
        {
          newValue = 2;
        }
        break;

      case 2:
        if (newValue != 0)
        {
          newValue = 2;
        }
        break;
    }
    setBool(KitConst.slotOSSSchedule_nextScheduleValue, (byte) newValue);
  }
  
  
  // Picks the next switching time (HHMM) of a schedule entry relative to tempTime
  public StrRef compareNextEventTime(int time, StrRef Schedule, StrRef tempTime)
  {
    // The str79 marker becomes -1, meaning no candidate yet.
    int tempTimeInt = Str_n.equals(tempTime, KitConst.str79, Sys.context) != 0 ? -1 : Util.getNum4(tempTime);
    int startTime = Util.getNum4(Util.subStr(Schedule, 0, 3));
    int endTime = Util.getNum4(Util.subStr(Schedule, 5, 8));
    // An end of 0 is read as 2400, the end of the day.
    if (!(endTime != 0))
    {
        endTime = 2400;
    }
    // A candidate inside the window, or one less than its start (759 for 800), moves to the
    // window's end, or to the str80 marker when the window runs to midnight. Example: candidate
    // 1200 with 0800-1730 gives 1730, while 1800 is left as it is.
    if (((tempTimeInt>=startTime) || (startTime - tempTimeInt == 1)) && (tempTimeInt != -1))
    {
      if (tempTimeInt < endTime)
      {
        if ((endTime == 2400))
        {
          tempTime = KitConst.str80;
        }
        else
        {
          tempTime = Util.subStr(Schedule, 5, 8);
        }
      }
    }
    else
    {
      // The start is taken only while the candidate is still the current minute; for example, 705
      // with 0800-1730 gives 0800. A candidate already moved by the other entry is kept.
      if ((tempTimeInt == time))
      {
          tempTime = Util.subStr(Schedule, 0, 3);
      }
    }
    return tempTime;
  }
  
  /**
   * Asks the holiday calendars linked into this component whether dt is a holiday: links into slot
   * str63 count as holiday 1 and links into str64 as holiday 2. Returns the holiday 1 key, else
   * the holiday 2 key, else null; linked components of any other type are ignored.
   */
  public StrRef checkIsHoliday(DateTime dt)
  {
  Link next = linksTo;
  byte holiday1 = 0;
  byte holiday2 = 0;
    while (next != null)
    {
      Slot slot = type.slot(next.toSlot & 0xff);
      if (Str_n.equals(slot.name, KitConst.str63, Sys.context) != 0)
      {
        Component temp = Sys.app.lookup(next.fromComp & 0xffff);
        if (temp.type == KitConst.typeOSSHolidayCalendar){
            OSSHolidayCalendar cal=((OSSHolidayCalendar)temp);
            // & 1: a calendar without dates answers 2, which is no holiday.
            holiday1 |= cal.isHoliday(cal.DateFormat, dt) & 1;
            // The walk stops once holiday 1 is reported, since it takes precedence. Otherwise every
            // linked calendar is consulted.
            if (holiday1 != 0) break;
        }
      }
      else if (Str_n.equals(slot.name, KitConst.str64, Sys.context) != 0)
      {
        Component cal = Sys.app.lookup(next.fromComp & 0xffff);
        if (cal.type == KitConst.typeOSSHolidayCalendar){
            OSSHolidayCalendar calendar=((OSSHolidayCalendar)cal);
            holiday2 |= calendar.isHoliday(calendar.DateFormat, dt) & 1;
        }
      }
      next = next.nextTo;
    }
    if (holiday1 != 0)
    {
      return KitConst.str68;
    }
    if (holiday2 != 0)
    {
      return KitConst.str71;
    }
    return null;
  }
  
  
  /**
   * Replaces Status with str23, the text that changed and execute compare against.
   */
  public void setStatusOk()
  {
    Util.clearbuff( Status);
    Status.clear();
    Status.copyFromStr(KitConst.str23);
    changed(KitConst.slotOSSSchedule_Status);
  }

  
  /**
   * Appends to Status without clearing it, so callers clear it first. validateAll passes 1 when
   * checkTimeFormat fails; checkScheduleRange passes 2 for a bad start, 3 for a bad end and 0 for
   * an end not after the start, each prefixed with the slot name and str24; state 4 writes str20
   * alone.
   */
  public void setStatusError(StrRef StrDay, int state) {
    switch (state) {
      case 1: {
          Util.writebuff( Status, StrDay);
          Util.writebuff( Status, KitConst.str24);
          Util.writebuff( Status, KitConst.str82);
          Util.writebuff( Status, KitConst.str83);
          Util.writebuff( Status, KitConst.str84);
          break;
        }
      case 0: {
          Util.writebuff( Status, StrDay);
          Util.writebuff( Status, KitConst.str24);
          Util.writebuff( Status, KitConst.str81);
          break;
        }
      case 2: {
          Util.writebuff( Status, StrDay);
          Util.writebuff( Status, KitConst.str24);
          Util.writebuff( Status, KitConst.str85);
          break;
        }
      case 3: {
          Util.writebuff( Status, StrDay);
          Util.writebuff( Status, KitConst.str24);
          Util.writebuff( Status, KitConst.str86);
          break;
        }

      case 4: {
          Util.writebuff( Status, KitConst.str20);
          break;
        }
    }
    changed(KitConst.slotOSSSchedule_Status);
  }
  
  
  
  /**
   * Splits the entry as setSchedule does and rejects it when the start or end fails
   * Util.checkTime, or when the end is not after the start; an end of 0 is allowed. Example:
   * 1700-0800 fails with state 0, while 2200-0000 passes.
   */
  public byte checkScheduleRange(Slot ScheduleSlot, StrRef Schedule)
  {
    int delimIndex = Str_n.index(Schedule, '-', Sys.context);
    Str_n.copyFromStr(startStr, Util.subStr(Schedule, 0, (delimIndex - 1)), 5, Sys.context);
    Str_n.copyFromStr(endStr, Util.subStr(Schedule, (delimIndex + 1), (Str_n.length(Schedule, Sys.context) - 1)), 5, Sys.context);
    if (Util.checkTime(startStr) == 0)
    {
      setStatusError(ScheduleSlot.name, 2);
      return 0;
    }
    if (Util.checkTime(endStr) == 0)
    {
      setStatusError(ScheduleSlot.name, 3);
      return 0;
    }
    int startTime = Util.getNum4(startStr);
    int endTime = Util.getNum4(endStr);
    if ((endTime != 0) && (!(endTime > startTime)))
    {
      setStatusError(ScheduleSlot.name, 0);
      return 0;
    }
    return 1;
  }
  
  
  /**
   * Checks both entries of all nine day keys, skipping empty ones, and stops at the first bad
   * entry with its message left in Status and a return of 0. Status is cleared first, so a valid
   * run leaves it empty until setStatusOk fills it.
   */
  public byte validateAll()
  {
    Util.clearbuff( Status);
    Status.clear();
    // seven week days followed by the two holidays
    for (int i = 0; i < (7 + 2); i++)
    {
      for (int j = 0; j < 2; j++)
      {
        if (i < 7)
        {
          setSlotBuf (daysInitial[i], j);
        }
        else if (i == 7)
        {
          setSlotBuf (KitConst.str68, j);
        }
        else if (i == (7 + 1))
        {
          setSlotBuf (KitConst.str71, j);
        }
        Slot slot = Util.getSlot(Buf_n.toStr(slotBuf, Sys.context), type);
        StrRef sr = Buf_n.toStr(Component_n.getBuf(this, slot, Sys.context), Sys.context);
        if (Str_n.equals(sr, KitConst.str2, Sys.context) == 0 && sr != null && Str_n.length(sr, Sys.context) != 0)
        {
          if (Util.checkTimeFormat(sr) == 0)
          {
           setStatusError( slot.name, 1);
           return 0;
          }
          if (checkScheduleRange(slot, sr) == 0)
          {
           return 0;
          }
        }
      }
    }
    if ((Status.size & 0xffff) == 0)
    {
      setStatusOk();
    }
    return 1;
  }
  
  
  /**
   * Looks up the standard date-time service on every call and stores it in dtserv. Without it, all
   * outputs are reset, Status shows str20, out takes fallBackOut, and 0 is returned.
   */
  public byte getDate()
  {                                              
    dtserv =(DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dtserv == null)
    {
      resetOutput();
      Util.clearbuff( Status);
      Status.clear();
      setStatusError( KitConst.str2, 4);
      setBool(KitConst.slotOSSSchedule_out, fallBackOut);
      return 0;
    }
    return 1;
  }

  
  /**
   * Builds a schedule slot name from the day key plus str87 for entry 0 or str88 for entry 1; any
   * other index adds no suffix.
   */
  public void setSlotBuf (StrRef val, int val2){
    Util.clearbuff( slotBuf);
    slotBuf.clear();
    Util.writebuff(slotBuf, val);
    if(val2==0)Util.writebuff(slotBuf, KitConst.str87);
    if(val2==1)Util.writebuff(slotBuf, KitConst.str88);
  }
  
  /**
   * Joins two strings in the shared ten-byte concatBuf, which each call rewrites.
   */
  public StrRef concatStr(StrRef sr1, StrRef sr2)
  {
    Util.clearbuff( concatBuf);
    concatBuf.clear();
    Util.writebuff(concatBuf, sr1);
    Util.writebuff(concatBuf, sr2);
    return Buf_n.toStr(concatBuf, Sys.context);
  }
  
  /**
   * Formats epoch seconds as day, month name and two-digit year separated by str42; with thisTime
   * it adds str8 and a zero-padded hour and minute joined by str89. A time of 0 leaves buf
   * unchanged.
   */
  public void setScheduleDateStr(Buf buf, long time, byte thisTime)
  {
    if (time == 0)
    {
      return;
    }
    dt.utcOffset = dtserv.utcOffset;
    dt.fromNanos(time * 1000000000L);
    Util.clearbuff( buf);
    buf.clear();
    Util.writebuff(buf, Sys_n.intStr((dt.day  & 0xff), Sys.context));
    Util.writebuff(buf, KitConst.str42);
    // dt.month counts from 1, hence the -1 for the array index.
    Util.writebuff(buf, month[(dt.month & 0xff) - 1]);
    Util.writebuff(buf, KitConst.str42);
    // Example: the year 2024 gives 24.
    Util.writebuff(buf, Sys_n.intStr((dt.year & 0xffff)%100, Sys.context));
    if (thisTime != 0)
    {
      Util.writebuff ( buf, KitConst.str8);
      if ((dt.hour&0xff) < 10)
      {
        Util.writebuff ( buf, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff ( buf, Sys_n.intStr(dt.hour&0xff, Sys.context));
      Util.writebuff ( buf, KitConst.str89);
      if ((dt.minute&0xff) < 10)
      {
        Util.writebuff( buf, Sys_n.intStr(0, Sys.context));
      }
      Util.writebuff( buf, Sys_n.intStr(dt.minute&0xff, Sys.context));
    }
  }

  /**
   * Sets the type, sizes every buffer and restores the defaults. Status starts as str23, each
   * schedule buffer holds ten bytes, and firststart is 1 so that the start delay applies.
   */
  public void _iInit(){
    super._iInit();
    super.type = KitConst.typeOSSSchedule;
    Status._iInit ( 256);Status.copyFromStr( KitConst.str23 );
    OutSource._iInit ( 50);OutSource.copyFromStr( KitConst.str2 );
    nextScheduleSource._iInit ( 50);nextScheduleSource.copyFromStr( KitConst.str2 );
    nextSchedule._iInit ( 18);nextSchedule.copyFromStr( KitConst.str2 );
    nextScheduleSeconds = 0L;
    MonSchedule1._iInit ( 10);
    MonSchedule2._iInit ( 10);
    TuesSchedule1._iInit ( 10);
    TuesSchedule2._iInit ( 10);
    WedSchedule1._iInit ( 10);
    WedSchedule2._iInit ( 10);
    ThurSchedule1._iInit ( 10);
    ThurSchedule2._iInit ( 10);
    FriSchedule1._iInit ( 10);
    FriSchedule2._iInit ( 10);
    SatSchedule1._iInit ( 10);
    SatSchedule2._iInit ( 10);
    SunSchedule1._iInit ( 10);
    SunSchedule2._iInit ( 10);
    Hol1Schedule1._iInit ( 10);
    Hol1Schedule2._iInit ( 10);    
    Hol2Schedule1._iInit ( 10);
    Hol2Schedule2._iInit ( 10);    
    fallBackOut        = 0 ; 
    nullOn               = 0 ; 
    undefinedNull        = 0 ; 
    
    delayOnStart         = 0 ; 
    firststart           = 1 ; 
    concatBuf._iInit ( 10);
    error                = 0 ; 
    slotBuf._iInit ( 50);
    Str_n._iInit(startStr, 5, Sys.context);
    Str_n._iInit(endStr, 5, Sys.context);
    time                 = 0 ; 
    tempTime._iInit ( 5);
    dt._iInit();
  }
  
}

package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

// BACnet server schedule (binary)
public class BACSvrSchBool extends FwPoint
{
  /**
   * Schedule object number passed to every BACSvrScheduleClass call and used as the index into
   * ScheduleB; _iInit sets it to -1, which means unassigned and makes regPoint fail.
   */
  public int /*slot*/  instanceNumber;
  
  public Buf objName = new Buf();

  /**
   * Current output, written through setBool and copied to the schedule's present value; the code
   * only produces 0, 1 or 2, with any other stored schedule value collapsed to 0.
   */
  public byte out;
 
  /**
   * Readable description of the rule that last set out, rebuilt from scratch by updateEvent.
   */
  public Buf currentEvent = new Buf();
  /**
   * Text form of the next change found by getNextEvent; clearNextEvent empties it when the
   * eight-day search finds nothing.
   */
  public Buf nextEventTime = new Buf();
  /**
   * nextDT.toNanos() divided by 1e9 for the next change, or 0 when no change was found.
   */
  public long nextEventSeconds;
  
  /**
   * Value that out will take at the next change found by getNextEvent.
   */
  public byte nextOut;

  /**
   * Gate set by checkFirmware; while it is 0, start faults the point, execute does nothing and
   * changed forwards only two slots. _iInit starts it at 1.
   */
  public byte firmwareMatched;
  
  /**
   * Scratch record for the next-change search, reset at the start of every getNextEvent call.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();

  /**
   * Tick stamp of the last updateStatus run.
   */
  public long checkStateCounter;
  /**
   * With the _iInit default of 5, status is refreshed about every five seconds.
   */
  public long checkStateTimeout; // in seconds

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  ////////////////////////////////////////////////////////////////
  // runtime data
  ////////////////////////////////////////////////////////////////
  public int lastInstanceNumber;
  
  /**
   * Registry shared by all instances of this class: slot n holds the point that owns schedule
   * instance n, or null. Its 32 slots cover the V3 range 0..31 allowed by isValidMaxInstance.
   */
  public static BACSvrSchBool[] ScheduleB = new BACSvrSchBool[32];
  
  /**
   * Tick stamp of the last updatePoint attempt, taken whether or not the update actually ran.
   */
  public long updateCounter;
  /**
   * The _iInit default of 1 makes the output re-evaluate about once a second.
   */
  public long updateTimeout; // in seconds
  
  /**
   * Set when registration fails; while set, updateStatus returns before reporting status 0. After
   * _iInit it is cleared only by a successful regPoint.
   */
  public byte regPointFailed;

  public byte initObjName;
  /**
   * 1 only while execute is inside updatePoint.
   */
  public byte onPointUpdate;
  /**
   * Set by start; execute does not call updatePoint until it is 1.
   */
  public byte started;
  public byte startupWrite;

  /**
   * Scratch record for evaluating the current output: runSchedule resets it, fills it from
   * whichever exception or weekly entry wins, and updateEvent reads it to describe that rule.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();

  public static int EVENT_EXCP;
  public static int EVENT_MON;
  public static int EVENT_TUE;
  public static int EVENT_WED;
  public static int EVENT_THU;
  public static int EVENT_FRI;
  public static int EVENT_SAT;
  public static int EVENT_SUN;
  public static int EVENT_DEF;
  public static int EVENT_INACTIVE;
  
  /**
   * Indexed directly by month number, with no offset, in updateNextEvent and in updateEvent's
   * pattern branch.
   */
  public static StrRef monthStr[] =  
  { 
    KitConst.str80, KitConst.str81, KitConst.str82, KitConst.str83, KitConst.str84, KitConst.str85,
    KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91,
    KitConst.str92, KitConst.str93, KitConst.str94
  };

  /**
   * Indexed by day number minus one, for day numbers 1..7, in updateEvent.
   */
  public static StrRef dowStr[] = 
  { 
    KitConst.str95, KitConst.str96, KitConst.str97, KitConst.str98, 
    KitConst.str99, KitConst.str100, KitConst.str101 
  };

  /**
   * Day being searched by updatePoint's next-change loop; updateNextEvent then overwrites its date
   * and time fields to compute nextEventSeconds.
   */
  public DateTime nextDT = new DateTime();

  /**
   * Returns 1 only when the point is enabled, its instance number is not negative and a BACnet
   * server network exists. The upper instance bound is not checked here; isValidMaxInstance covers
   * that.
   */
  public byte isConfigOk()
  {
    if( (enable == 0) ||
        (instanceNumber < 0) ||
        (BACServerNetwork.net == null) )
      return 0;
    return 1;
  }
  
  /**
   * Sets firmwareMatched to 0 when the platform's version text starts with KitConst.str59 and to 1
   * otherwise. If no platform service is found, the flag keeps its previous value.
   */
  public void checkFirmware()
  {
    EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if( platform != null)
    {
      if( Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str59, Sys.context) != 0 )
        firmwareMatched = 0;
      else
        firmwareMatched = 1;
    }
  } 
  
  /**
   * Puts the point into service unless the firmware check failed. In that case it stays at status
   * 2 with its fault cause, and started stays 0.
   */
  public void start()
  {    
    if( 0 == firmwareMatched )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str113);
      return;
    }
    
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    
    // Stamping both counters with the current tick delays the first updateStatus and the first
    // updatePoint by one full timeout each.
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    
    started = 1;
    
    initObjName = 1;
    
    startupWrite = 1;
  }
  
  /**
   * Frees this point's ScheduleB slot so another point can claim the instance number.
   */
  public void stop()
  {
    unregPoint();  
  }
  
  public void execute()
  {
    // With mismatched firmware, neither the base class nor either timer runs.
    if( firmwareMatched == 0 )
      return;
    
    super.execute();
    
    // Seconds are scaled by 1e9 before being compared with the tick difference, so ticks are
    // counted in nanoseconds. With the default of 5, a refresh happens once 5000000000 ticks have
    // passed.
    if( (Sys_n.ticks(Sys.context) - checkStateCounter) >= (checkStateTimeout*1000000000L) )
    {
      updateStatus();
      // The stamp is taken after updateStatus returns, so the next interval is counted from the
      // end of this run.
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    
    if( (Sys_n.ticks(Sys.context) - updateCounter) >= (updateTimeout*1000000000L) )
    {
      // Output is recalculated only when the point is configured, its status is 0 and start has
      // run; a faulted point keeps its last out.
      if( (isConfigOk() != 0) && (status == 0) && (started != 0) )
      {  
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0; 
      }
      // The timer restarts even when the update was skipped, so a point that recovers waits at
      // most one more interval.
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void changed(Slot slot)
  {
    if( firmwareMatched == 0 )
    {
      // Slot names are compared by identity with the KitConst constants. While the firmware is
      // mismatched, only these two reach the base class and every other change is dropped.
      if( (slot.name == KitConst.str61) ||
          (slot.name == KitConst.str62) )
        super.changed(slot);         
      return;
    }
    
    super.changed(slot);
    
    if( slot.name == KitConst.str0 )
    {
    }
    
    if( isConfigOk() != 0 )
    {
      // A change to either of these slots re-registers the point, which moves it to its current
      // instance number.
      if( (slot.name == KitConst.str25) ||
          (slot.name == KitConst.str26) )
        regPoint();
    }
  }
  
  /**
   * Sets status and faultCause from a fixed chain of checks and stops at the first one that fails.
   * The chain runs from the outermost dependency inward: BACnet service, server network, network
   * status, transports, enable, instance range, then slot ownership. The fault cause therefore
   * names the first failing piece.
   */
  public void updateStatus()
  {
    if( (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService) == null )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    if( BACServerNetwork.net == null )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The network's own status must be 0 before this point can report 0.
    if( ((FwNetwork)BACServerNetwork.net).status != 0 )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // This faults only when both the IP and the MSTP service report nonzero; one working transport
    // is enough.
    if( (BACServerNetwork.net.ipServiceStatus != 0) &&
        (BACServerNetwork.net.mstpServiceStatus != 0) )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    if( enable == 0 )
    {
      // A disabled point reports status 3 with the same cause the normal path uses, not a fault
      // status.
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    // This range check has to come before isValidInstNumber, which indexes ScheduleB with
    // instanceNumber; isValidMaxInstance keeps the number at 31 or below, inside the 32-entry
    // table.
    if( (instanceNumber < 0) || (isValidMaxInstance(instanceNumber) == 0) )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // A point with no slot recorded tries to claim one here; the result shows up through
    // isValidInstNumber and regPointFailed below.
    if( lastInstanceNumber < 0 )
      regPoint();
    
    // Setting lastInstanceNumber to -1 makes the next status pass call regPoint again.
    if( isValidInstNumber() == 0 )
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return;
    }
    
    // A pending registration failure blocks the status 0 report below.
    if( regPointFailed != 0 )
      return;
    
    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Recomputes out and the next change for the current moment. It refreshes the object name, reads
   * the effective period, runs the full evaluation inside that period or the default outside it,
   * and then searches for the next transition.
   */
  public void updatePoint()
  {
    if( isValidMaxInstance(instanceNumber) == 0 )
      return;
    
    // Whenever the schedule name is readable it replaces objName, so the point's name follows the
    // schedule object on every update.
    if( (BACSvrScheduleClass.getScheduleName(instanceNumber) == 0) &&
        (BACSvrScheduleClass.param_sch.s0 != null) )
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchBool_objName);
    }
    
    // All date checks read the standard date-time service; without it, nothing more is evaluated
    // and out keeps its value.
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if( std == null )
      return;

    // If the effective period cannot be read, neither out nor the next-change fields are touched
    // on this pass.
    if( BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0 )
    {
      // Years are kept as offsets from 1900 throughout, so a wildcard year has to equal 255 after
      // the subtraction.
      int startY = BACSvrScheduleClass.param_sch.i0-1900;
      int startM = BACSvrScheduleClass.param_sch.i1;
      int startD = BACSvrScheduleClass.param_sch.i2;
      int startDow = BACSvrScheduleClass.param_sch.i3;

      int endY = BACSvrScheduleClass.param_sch.i4-1900;
      int endM = BACSvrScheduleClass.param_sch.i5;
      int endD = BACSvrScheduleClass.param_sch.i6;
      int endDow = BACSvrScheduleClass.param_sch.i7;
      
      int curDy = (((DateTimeService)std).year - 1900);
      
      // Inside the effective period the exception, weekly and default evaluation runs; outside it
      // the point falls back to the schedule default and reports the inactive event.
      if( checkDateRange(startY, startM, startD, startDow,
                         endY, endM, endD, endDow) != 0 )
      {
        runSchedule();
      }
      else
      {
        // If the default cannot be read, out and the event text keep their previous values.
        if( BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0 )
        {
          // param_sch now holds the default, refilled by getScheduleDef. Stored values 2 and 1
          // pass through and anything else becomes 0; every value read from param_sch in this
          // class uses this mapping.
          if( BACSvrScheduleClass.param_sch.i0 == 2 )
            this.setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
          else if( BACSvrScheduleClass.param_sch.i0 == 1 )
            this.setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
          else
            this.setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
          // Each place here that sets out also writes the schedule object's present value.
          BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
          updateEvent(9, excpTemp); // inactive
        }
      }
      
      // Look for next schedule time
      nextDT.reset();
      // The search starts from the current instant in the service's UTC offset; updateNextEvent
      // relies on this offset when it turns the chosen date and time back into nanos.
      nextDT.utcOffset = ((DateTimeService)std).utcOffset;
      nextDT.fromNanos(((DateTimeService)std).nanos);
      
      boolean nextEventFlag = false;
      // Iteration 0 covers the rest of today from now, and each later iteration moves to midnight
      // of the next day, so today and seven more days are searched. Example: with no transition
      // today or tomorrow but one two days ahead, the loop breaks at i equal to 2.
      for(int i=0; i<8; ++i)
      {
        if( getNextEvent(excpTemp, nextDT) != 0 )
        {
          nextEventFlag = true;
          break;
        }

        // Offsetting from the current nanos rather than from nextDT keeps each step exactly i+1
        // days from now before the time is zeroed.
        long next = ((DateTimeService)std).nanos + (i+1)*86400000000000L;
        nextDT.fromNanos(next);
        // With the time zeroed, checkNextTime accepts any entry later than midnight on that day.
        nextDT.hour = (byte)0;
        nextDT.minute = (byte)0;
        nextDT.second = (byte)0;
      }
      
      // With no transition in eight days, the next-change fields are emptied rather than left
      // stale.
      if( nextEventFlag == false )
        clearNextEvent();
    }
  }
  
  /**
   * Chooses out for the current moment. It scans up to four exception periods for the winning
   * entry, falls back to today's weekly entries, then to the schedule default, and reports the
   * rule through updateEvent.
   */
  public void runSchedule()
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    // The first matching period is compared against whatever priority reset leaves, and each
    // accepted period then sets the bar for later ones.
    excpTemp.reset();
    
    // A later period overrides an earlier one only with a numerically lower priority, because
    // processExcpEntry compares against the priority already stored in excpTemp.
    for(int i=0; i<4; ++i)
    {
      int /*bacnetSpecialEventEnum*/ specialEvent;
      int /*bacnetDateEnum*/ calendarEntry;
      
      // A nonzero return means the period cannot be read, and it is skipped.
      if( BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0 )
      { 
        specialEvent = BACSvrScheduleClass.param_sch.i0;
        // Kind 0 carries its own calendar entry, chosen by calendarEntry: 0 is a single date, 1 a
        // date range and 2 a month/week/day pattern; other values match nothing.
        if( specialEvent == 0 )
        { 
          calendarEntry = BACSvrScheduleClass.param_sch.i1;
       
          switch( calendarEntry )
          {
            case 0:
            {
              int dy = BACSvrScheduleClass.param_sch.i2-1900;
              int dm = BACSvrScheduleClass.param_sch.i3;
              int dd = BACSvrScheduleClass.param_sch.i4;
              int ddow = BACSvrScheduleClass.param_sch.i5;
              
              int curDy = (((DateTimeService)std).year - 1900);
              
              if( checkDate(dy, dm, dd, ddow) != 0 )
              {
                // The priority must be read before processExcpEntry, because its getExcpEntry
                // calls overwrite param_sch.
                int priority = BACSvrScheduleClass.param_sch.i10;
                if( processExcpEntry(i, priority) != 0 )
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = calendarEntry; 
                  excpTemp.excpNum = i+1;  
                  excpTemp.excpPriority = priority;  
                  
                  // The configured fields are stored as they are, so wildcards stay 255 and
                  // updateEvent prints them as wildcards.
                  excpTemp.startY = dy;
                  excpTemp.startM = dm;
                  excpTemp.startD = dd;
                  excpTemp.startDow = ddow;
                  
                  // -1 marks the end fields as unused for a single date.
                  excpTemp.endY = -1; 
                  excpTemp.endM = -1;
                  excpTemp.endD = -1;
                  excpTemp.endDow = -1;
                }
              }
            }
            break;
            case 1:
            {
              int startY = BACSvrScheduleClass.param_sch.i2-1900;
              int startM = BACSvrScheduleClass.param_sch.i3;
              int startD = BACSvrScheduleClass.param_sch.i4;
              int startDow = BACSvrScheduleClass.param_sch.i5;
              
              int endY = BACSvrScheduleClass.param_sch.i6-1900;
              int endM = BACSvrScheduleClass.param_sch.i7;
              int endD = BACSvrScheduleClass.param_sch.i8;
              int endDow = BACSvrScheduleClass.param_sch.i9;
              
              if( checkDateRange(startY, startM, startD, startDow,
                                 endY, endM, endD, endDow) != 0 )
              {
                int priority = BACSvrScheduleClass.param_sch.i10;
                if( processExcpEntry(i, priority) != 0 )
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = calendarEntry; 
                  excpTemp.excpNum = i+1;  
                  excpTemp.excpPriority = priority;  
                  
                  excpTemp.startY = startY;
                  excpTemp.startM = startM;
                  excpTemp.startD = startD;
                  excpTemp.startDow = startDow;
                  
                  excpTemp.endY = endY;
                  excpTemp.endM = endM;
                  excpTemp.endD = endD;
                  excpTemp.endDow = endDow;
                }
              }
            }
            break;
            case 2:
            {
              int month = BACSvrScheduleClass.param_sch.i2;
              int weekOfMonth = BACSvrScheduleClass.param_sch.i3;
              int dayOfWeek = BACSvrScheduleClass.param_sch.i4;

              if( checkWeekNDay(month, weekOfMonth, dayOfWeek) != 0 )
              {
                int priority = BACSvrScheduleClass.param_sch.i10;
                if( processExcpEntry(i, priority) != 0 )
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = calendarEntry; 
                  excpTemp.excpNum = i+1;  
                  excpTemp.excpPriority = priority;  
                  
                  // The pattern reuses the start fields for month, week of month and day of week,
                  // which updateEvent's pattern branch reads back.
                  excpTemp.startY = -1;
                  excpTemp.startM = month;
                  excpTemp.startD = weekOfMonth;
                  excpTemp.startDow = dayOfWeek;
                  
                  excpTemp.endY = -1; 
                  excpTemp.endM = -1;
                  excpTemp.endD = -1;
                  excpTemp.endDow = -1;
                }
              }
            }
            break;
          };
        }
        else if( specialEvent == 1 )
        {
          // The period applies whenever i3 maps to 1 or 2; the calendar number is only recorded
          // for the event text.
          calendarEntry = BACSvrScheduleClass.param_sch.i1;
          
          int calendarReference = BACSvrScheduleClass.param_sch.i2;
        
          int listOfTimeValueEntry;
          if( BACSvrScheduleClass.param_sch.i3 == 2 )
            listOfTimeValueEntry = 2;
          else if( BACSvrScheduleClass.param_sch.i3 == 1 )
            listOfTimeValueEntry = 1;
          else
            listOfTimeValueEntry = 0;   
          
          if( listOfTimeValueEntry != 0 )
          {
            int priority = BACSvrScheduleClass.param_sch.i10;
            if( processExcpEntry(i, priority) != 0 )
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = -1; // calendar reference
              // Here excpNum carries the calendar number instead of the period index, and
              // updateEvent prints it.
              excpTemp.excpNum = calendarReference;
              excpTemp.excpPriority = priority;
              
              excpTemp.startY = -1;
              excpTemp.startM = -1;
              excpTemp.startD = -1;
              excpTemp.startDow = -1;
              
              excpTemp.endY = -1; 
              excpTemp.endM = -1;
              excpTemp.endD = -1;
              excpTemp.endDow = -1;
            }
          } 
        }
      }
    }
    
    // An exception applies only if one was accepted and its time fields are still set; a passed
    // value-2 entry clears them to -1 and hands control to the weekly schedule.
    if( (excpTemp.isActivated == 0) ||
        (excpTemp.entryH == -1) ||
        (excpTemp.entryM == -1) ||
        (excpTemp.entryS == -1) )
    {
      byte isaMondayToSunday;
      
      ///////////////////////////////////////////////////
      // Weekly schedule
      int   mondayToSunday = ((DateTimeService)std).dayOfWeek & 0xFF;
                
      // Day of week 0 is folded into 7 so that days run 1..7, which matches the weekly index i-1
      // and dowStr.
      if( mondayToSunday == 0 )
        isaMondayToSunday = 7;
      else
        isaMondayToSunday = (byte)(((DateTimeService)std).dayOfWeek & 0xFF);
      
      // The weekly search starts from a clean record, because excpTemp may still hold fields from
      // a rejected exception.
      excpTemp.reset();
      
      processWeeklyEntry((int)isaMondayToSunday);
      // A weekly entry counts only if one has already started today and no later value-2 entry
      // cleared it.
      if( (excpTemp.entryH != -1) &&
          (excpTemp.entryM != -1) &&
          (excpTemp.entryS != -1) )
      {
        this.setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
        BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
        // The day number 1..7 also serves as the event tag.
        updateEvent(isaMondayToSunday, excpTemp);
      }
      else
      {
        // When no weekly entry has started, the default value applies if it can be read; the
        // default event is reported either way.
        if( BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0 )
        {
          if( BACSvrScheduleClass.param_sch.i0 == 2 )
            this.setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
          else if( BACSvrScheduleClass.param_sch.i0 == 1 )
            this.setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
          else
            this.setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
          
          BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
        }
        updateEvent(8, excpTemp); // default
      } 
    }  
    else
    {
      // Effective out
      this.setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
      BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
      updateEvent(0, excpTemp); // exception
    }   
  }
  
  /**
   * Scans up to eight time entries of exception period i and keeps the latest one whose time has
   * passed today, but only if the period's priority beats the one in excpTemp. Returns 1 when an
   * entry was left in excpTemp. Example: with entries 08:00 value 1 and 12:00 value 0 at 10:30,
   * the result is 08:00 with value 1, because 12:00 fails checkTime.
   */
  public byte processExcpEntry(int i, int priority)
  {
    boolean found = false;
    
    // m holds the HHMMSS number of the best entry so far; -1 lets any passed entry win.
    int m = -1;
    for(int j=0; j<8; ++j)
    {
      if( BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j) == 0 )
      { 
        int h     = BACSvrScheduleClass.param_sch.i0;
        int min   = BACSvrScheduleClass.param_sch.i1;
        int sec   = BACSvrScheduleClass.param_sch.i2;
        int frac  = BACSvrScheduleClass.param_sch.i3;
        
        if( checkTime(h, min, sec, frac) != 0 )
        {
          int n = h*10000 + min*100 + sec;
          // The priority belongs to the whole period, so within one call it beats excpTemp's
          // priority either for every entry or for none.
          if( (n > m) && (priority < excpTemp.excpPriority) )
          {
            if( BACSvrScheduleClass.param_sch.i4 == 2 )
              excpTemp.entryValueB = 2;
            else if( BACSvrScheduleClass.param_sch.i4 == 1 )
              excpTemp.entryValueB = 1;
            else
              excpTemp.entryValueB = 0;
            
            // A passed value-2 entry wipes the times and found, cancelling the entries accepted
            // before it; m goes back to -1, so any passed entry read later can take over again.
            if( excpTemp.entryValueB == 2 )
            {
              excpTemp.entryH = -1;
              excpTemp.entryM = -1;
              excpTemp.entryS = -1;
              excpTemp.entryFrac = -1;
              found = false;
              m = -1;
            }
            else
            {
              excpTemp.entryH = h;
              excpTemp.entryM = min;
              excpTemp.entryS = sec;
              excpTemp.entryFrac = frac;
              found = true;
              m = n;
            }
          }
        }
      }
    }
    
    return (byte)(found?1:0);
  }
  
  /**
   * Finds the latest passed entry of weekly day i (1..7, read at index i-1) and leaves it in
   * excpTemp. There is no priority and no return value; success shows in entryH, entryM and entryS
   * not being -1.
   */
  public void processWeeklyEntry(int i)
  {
    // With all fields at -1 the comparison base is -10101, so the first passed entry at any time,
    // even 00:00:00, wins.
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;
     
    for(int j=0; j<8; ++j)
    {
      if( BACSvrScheduleClass.getWeeklyEntry(instanceNumber, i-1, j) == 0 )
      { 
        int h     = BACSvrScheduleClass.param_sch.i0;
        int min   = BACSvrScheduleClass.param_sch.i1;
        int sec   = BACSvrScheduleClass.param_sch.i2;
        int frac  = BACSvrScheduleClass.param_sch.i3;
        
        if( checkTime(h, min, sec, frac) != 0 )
        {
          int n = h*10000 + min*100 + sec;
          // Example: once 06:30:00 is stored the base is 63000, so a passed 18:00:00 entry
          // (180000) replaces it and a 05:00:00 entry (50000) does not.
          if( n > excpTemp.entryH*10000 + excpTemp.entryM*100 + excpTemp.entryS )
          {
            if( BACSvrScheduleClass.param_sch.i4 == 2 )
              excpTemp.entryValueB = 2;
            else if( BACSvrScheduleClass.param_sch.i4 == 1 )
              excpTemp.entryValueB = 1;
            else
              excpTemp.entryValueB = 0;
            
            // A passed value-2 entry clears the fields back to -1, so any passed entry read after
            // it can win again.
            if( excpTemp.entryValueB == 2 )
            {
              excpTemp.entryH = -1;
              excpTemp.entryM = -1;
              excpTemp.entryS = -1;
              excpTemp.entryFrac = -1;
            }
            else
            {
              excpTemp.entryH = h;
              excpTemp.entryM = min;
              excpTemp.entryS = sec;
              excpTemp.entryFrac = frac;
            }
          }
        }
      }
    }
  }
  
  /**
   * Matches one configured date against today. A value of 255 in any field is a wildcard, the year
   * is compared as an offset from 1900, and a day of week of 7 also matches the service's 0. The
   * 0xFF masks read the byte fields as unsigned.
   */
  public byte checkDate(int dy, int dm, int dd, int ddow)
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    boolean effectiveDate = false;
    
    if( (((((DateTimeService)std).year - 1900) == dy) || (dy == 255)) &&
        (((((DateTimeService)std).month & 0xFF) == dm) || (dm == 255)) &&
        (((((DateTimeService)std).day & 0xFF) == dd) || (dd == 255)) &&
        ((ddow == 255) || ((((DateTimeService)std).dayOfWeek & 0xFF) == ddow) ||
         ((ddow == 7) && ((((DateTimeService)std).dayOfWeek & 0xFF) == 0))) )
    {
      effectiveDate = true;
    }
    
    return (byte)(effectiveDate?1:0);
  }
  
  /**
   * Returns 1 when today lies between the configured start and end. The start is compared as one
   * packed YYMMDD-style number, and the end is compared field by field from the year down;
   * day-of-week arguments take no part.
   */
  public byte checkDateRange(int startY, int startM, int startD, int startDow,
                             int endY, int endM, int endD, int endDow) 
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    int curDy = (((DateTimeService)std).year - 1900);
    long startDate = 0;
    long curDate = 0;
    long endDate = 0;
    
    // Only start fields that are not wildcards contribute, and the current date gets exactly the
    // same components. Example: a wildcard year with start month 3 and day 10 gives 310, today at
    // month 5 day 2 gives 502, and the start test passes.
    if( startY != 255 )
    {
      startDate +=  (long)startY*10000;
      curDate +=  (long)(curDy)*10000;
    }
    if( startM != 255 )
    {
      startDate += (long)startM*100;
      curDate += (long)((((DateTimeService)std).month) & 0xff)*100;
    }
    if( startD != 255 )
    {
      startDate += (long)startD;
      curDate += (long)((((DateTimeService)std).day) & 0xff);
    }
    
    // Continuing the example with end month 6, end day 15 and a wildcard end year: month 5 is
    // below 6, so the result is 1; on month 6 day 20 the day is past 15 and the result is 0.
    if( curDate >= startDate )
    {
      if( (curDy == endY) || (endY == 255) )
      {
        if( (((DateTimeService)std).month & 0xff) == endM || (endM == 255) )
        {
          if( (((DateTimeService)std).day & 0xff) <= endD || (endD == 255) )
            return (byte)1;
        }
        else if( (((DateTimeService)std).month & 0xff) < endM )
          return (byte)1;
      }
      else if( curDy < endY )
        return (byte)1;
    }
        
    return (byte)0;
  }
  
  /**
   * Tests today against a month/week-of-month/day-of-week pattern. The month may be 255 for any
   * month, 13 for odd months or 14 for even months, and the day-of-week test applies only after
   * month and week both matched.
   */
  public byte checkWeekNDay(int month, int weekOfMonth, int dayOfWeek)
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    boolean effectiveDate = false;
    
    // 13 = odd months, 14 = even months
    if( (month == 255) || 
        (month == (((DateTimeService)std).month & 0xFF)) || 
        ((month == 13) && (((((DateTimeService)std).month & 0xFF) % 2) == 1) ) || 
        ((month == 14) && (((((DateTimeService)std).month & 0xFF) % 2) == 0) ) )
    {
      // Weeks 1..5 map to cases 0..4 by fixed day ranges, week 6 means the last seven days of the
      // month, and 255 lands in the default case as 254; any other week number matches nothing.
      // Example: month 14, week 6 and a current month of 4 with 30 days match days 24 to 30.
      switch( weekOfMonth-1 )
      {
        case 0: // week 1
        {
          if( (((((DateTimeService)std).day) & 0xFF) >= 1) && 
              (((((DateTimeService)std).day) & 0xFF) <= 7) )
            effectiveDate = true;
        }
        break;
        case 1: // week 2
        {
          if( (((((DateTimeService)std).day) & 0xFF) >= 8) && 
              (((((DateTimeService)std).day) & 0xFF) <= 14) )
            effectiveDate = true;
        }
        break;
        case 2: // week 3
        {
          if( (((((DateTimeService)std).day) & 0xFF) >= 15) && 
              (((((DateTimeService)std).day) & 0xFF) <= 21) )
            effectiveDate = true;
        }
        break;
        case 3: // week 4
        {
          if( (((((DateTimeService)std).day) & 0xFF) >= 22) && 
              (((((DateTimeService)std).day) & 0xFF) <= 28) )
            effectiveDate = true;
        }
        break;
        case 4: // week 5
        {
          if( (((((DateTimeService)std).day) & 0xFF) >= 29) && 
              (((((DateTimeService)std).day) & 0xFF) <= 31) )
            effectiveDate = true;
        }
        break;
        case 5: // last 7 days of the month
        {
          if( ((((DateTimeService)std).month) & 0xFF) == 2 ) // February
          {
             // A leap year is decided here by divisibility by 4 alone.
             if( (((DateTimeService)std).year % 4) == 0 ) // Check if LY
             {
               if( (((((DateTimeService)std).day) & 0xFF) >= 23) && 
                   (((((DateTimeService)std).day) & 0xFF) <= 29) )
                 effectiveDate = true;
             }
             else
             {
               if( (((((DateTimeService)std).day) & 0xFF) >= 22) && 
                   (((((DateTimeService)std).day) & 0xFF) <= 28) )
                 effectiveDate = true;
             }
          }
          else if( (((((DateTimeService)std).month) & 0xFF) == 4) ||
                   (((((DateTimeService)std).month) & 0xFF) == 6) ||
                   (((((DateTimeService)std).month) & 0xFF) == 9) ||
                   (((((DateTimeService)std).month) & 0xFF) == 11) )
          {
            if( (((((DateTimeService)std).day) & 0xFF) >= 24) &&
                (((((DateTimeService)std).day) & 0xFF) <= 30) )
              effectiveDate = true;
          }
          else
          {
            if( (((((DateTimeService)std).day) & 0xFF) >= 25) && 
                (((((DateTimeService)std).day) & 0xFF) <= 31) )
              effectiveDate = true;
          }   
        }
        break;
        default:
        {
          if( weekOfMonth == 255 )
            effectiveDate = true;
        }
        break;
      }
    }
    
    // For the day of week, 255 matches any day and 7 also matches 0.
    if( effectiveDate != false )
    {
      if( (dayOfWeek == 255) )
        return (byte)1;
      else if( (((((DateTimeService)std).dayOfWeek) & 0xFF) == dayOfWeek) || 
               ((dayOfWeek == 7) && ((((((DateTimeService)std).dayOfWeek) & 0xFF)== 0) ) ) )
        return (byte)1;
    }
    
    return (byte)0;
  }
  
  /**
   * Returns 1 when the time of day has reached the entry time, comparing both as HHMMSS numbers;
   * 255 in hour, minute or second means the entry never counts. Example: 10:30:00 gives 103000 and
   * an 08:00:00 entry gives 80000, so the result is 1.
   */
  public byte checkTime(int h, int m, int s, int frac)
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    if( (h == 255) || (m == 255) || (s == 255) )
      return (byte)0;
    
    if( ((((DateTimeService)std).hour & 0xFF)*10000 +
         (((DateTimeService)std).minute & 0xFF)*100 +
         (((DateTimeService)std).second & 0xFF)) >= (h*10000 + m*100 + s) )
      return (byte)1;
    
    return (byte)0;
  }
  
  /**
   * Looks for the first change of out on the day in dt, with exception periods first and the
   * weekly entries second. On success it sets nextOut and the next-event fields and returns 1.
   */
  public byte getNextEvent(bacnetExcpDateTime lastExcpEntry, DateTime dt)
  {
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    nextTemp.reset();
    
    // This is the same period scan as runSchedule, but it tests dt instead of today and keeps the
    // earliest future transition instead of the latest passed entry.
    for(int i=0; i<4; ++i)
    {
      int /*bacnetSpecialEventEnum*/ specialEvent;
      int /*bacnetDateEnum*/ calendarEntry;
      
      if( BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0 )
      { 
        specialEvent = BACSvrScheduleClass.param_sch.i0;
        if( specialEvent == 0 )
        { 
          calendarEntry = BACSvrScheduleClass.param_sch.i1;
       
          switch( calendarEntry )
          {
            case 0:
            {
              int dy = BACSvrScheduleClass.param_sch.i2-1900;
              int dm = BACSvrScheduleClass.param_sch.i3;
              int dd = BACSvrScheduleClass.param_sch.i4;
              int ddow = BACSvrScheduleClass.param_sch.i5;
              
              int curDy = (((DateTimeService)std).year - 1900);
              
              if( checkNextDate(dt, dy, dm, dd, ddow) != 0 )
              {
                int priority = BACSvrScheduleClass.param_sch.i10;
                if( processNextExcpEntry(dt, i, priority) != 0 )
                {
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag = calendarEntry; 
                  nextTemp.excpNum = i+1;  
                  nextTemp.excpPriority = priority;  
                  
                  // dt's date is stored rather than the period's, so updateNextEvent shows the
                  // actual day that was searched.
                  nextTemp.startY = (dt.year & 0xFFFF)-1900;
                  nextTemp.startM = dt.month & 0xff;
                  nextTemp.startD = dt.day & 0xff;
                  nextTemp.startDow = dt.dayOfWeek & 0xff;
                  
                  nextTemp.endY = -1; 
                  nextTemp.endM = -1;
                  nextTemp.endD = -1;
                  nextTemp.endDow = -1;
                }
              }
            }
            break;
            case 1:
            {
              int startY = BACSvrScheduleClass.param_sch.i2-1900;
              int startM = BACSvrScheduleClass.param_sch.i3;
              int startD = BACSvrScheduleClass.param_sch.i4;
              int startDow = BACSvrScheduleClass.param_sch.i5;
              
              int endY = BACSvrScheduleClass.param_sch.i6-1900;
              int endM = BACSvrScheduleClass.param_sch.i7;
              int endD = BACSvrScheduleClass.param_sch.i8;
              int endDow = BACSvrScheduleClass.param_sch.i9;
              
              if( checkNextDateRange(dt, startY, startM, startD, startDow,
                                     endY, endM, endD, endDow) != 0 )
              {
                int priority = BACSvrScheduleClass.param_sch.i10;
                if( processNextExcpEntry(dt, i, priority) != 0 )
                {
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag = calendarEntry; 
                  nextTemp.excpNum = i+1;  
                  nextTemp.excpPriority = priority;  
                  
                  nextTemp.startY = (dt.year & 0xFFFF)-1900;
                  nextTemp.startM = dt.month & 0xff;
                  nextTemp.startD = dt.day & 0xff;
                  nextTemp.startDow = dt.dayOfWeek & 0xff;
                  
                  nextTemp.endY = -1; 
                  nextTemp.endM = -1;
                  nextTemp.endD = -1;
                  nextTemp.endDow = -1;
                }
              }
            }
            break;
            case 2:
            {
              int month = BACSvrScheduleClass.param_sch.i2;
              int weekOfMonth = BACSvrScheduleClass.param_sch.i3;
              int dayOfWeek = BACSvrScheduleClass.param_sch.i4;

              if( checkNextWeekNDay(dt, month, weekOfMonth, dayOfWeek) != 0 )
              {
                int priority = BACSvrScheduleClass.param_sch.i10;
                if( processNextExcpEntry(dt, i, priority) != 0 )
                {
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag = calendarEntry; 
                  nextTemp.excpNum = i+1;  
                  nextTemp.excpPriority = priority;  
                  
                  nextTemp.startY = (dt.year & 0xFFFF)-1900;
                  nextTemp.startM = dt.month & 0xff;
                  nextTemp.startD = dt.day & 0xff;
                  nextTemp.startDow = dt.dayOfWeek & 0xff;
                  
                  nextTemp.endY = -1; 
                  nextTemp.endM = -1;
                  nextTemp.endD = -1;
                  nextTemp.endDow = -1;
                }
              }
            }
            break;
          };
        }
        else if( specialEvent == 1 )
        {
          calendarEntry = BACSvrScheduleClass.param_sch.i1;
          
          int calendarReference = BACSvrScheduleClass.param_sch.i2;
        
          int listOfTimeValueEntry;
          if( BACSvrScheduleClass.param_sch.i3 == 2 )
            listOfTimeValueEntry = 2;
          else if( BACSvrScheduleClass.param_sch.i3 == 1 )
            listOfTimeValueEntry = 1;
          else
            listOfTimeValueEntry = 0;   
          
          if( listOfTimeValueEntry != 0 )
          {
            int priority = BACSvrScheduleClass.param_sch.i10;
            if( processNextExcpEntry(dt, i, priority) != 0 )
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = -1; // calendar reference
              nextTemp.excpNum = calendarReference;
              nextTemp.excpPriority = priority;
              
              nextTemp.startY = (dt.year & 0xFFFF)-1900;
              nextTemp.startM = dt.month & 0xff;
              nextTemp.startD = dt.day & 0xff;
              nextTemp.startDow = dt.dayOfWeek & 0xff;
              
              nextTemp.endY = -1; 
              nextTemp.endM = -1;
              nextTemp.endD = -1;
              nextTemp.endDow = -1;
            }
          } 
        }
      }
    }
    
    // A future exception transition on dt's day wins over that day's weekly entries, even when a
    // weekly change comes sooner.
    if( (nextTemp.isActivated != 0) &&
        (nextTemp.entryH != -1) &&
        (nextTemp.entryM != -1) &&
        (nextTemp.entryS != -1) )
    {
      // Next schedule
      this.setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
      updateNextEvent(nextTemp);
      return (byte)1;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    
    byte isaMondayToSunday;
    
    ///////////////////////////////////////////////////
    // Weekly schedule
    int   mondayToSunday = dt.dayOfWeek & 0xFF;
              
    // 0 is folded into 7 in the same way as in runSchedule.
    if( mondayToSunday == 0 )
      isaMondayToSunday = 7;
    else
      isaMondayToSunday = (byte)(dt.dayOfWeek & 0xFF);
    
    // The reset keeps a partly filled exception record out of the weekly pass.
    nextTemp.reset();
    
    processNextWeeklyEntry((int)isaMondayToSunday, dt);
    
    if( (nextTemp.entryH != -1) &&
        (nextTemp.entryM != -1) &&
        (nextTemp.entryS != -1) )
    {
      // Effective out
      this.setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
      updateNextEvent(nextTemp);
      return (byte)1;
    }
    
    // 0 tells updatePoint to move on to the next day.
    return (byte)0;
  }
  
  /**
   * Marks that no next change is known by emptying the text and zeroing the seconds.
   */
  public void clearNextEvent()
  {
    nextEventTime.clear();
    this.setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
  /**
   * Writes eT's date and entry time into nextEventTime, padding day, hour, minute and second below
   * 10 with KitConst.str63, and computes nextEventSeconds from the same fields.
   */
  public void updateNextEvent(bacnetExcpDateTime eT)
  {
    nextEventTime.clear();
    if( eT.startD < 10 )
      nextEventTime.concat(KitConst.str63);
    nextEventTime.concat(Sys_n.intStr(eT.startD,Sys.context));
    
    nextEventTime.concat(KitConst.str64);
    // monthStr is indexed by the month number itself, and the month comes straight from dt.
    nextEventTime.concat(monthStr[eT.startM]);
    nextEventTime.concat(KitConst.str64);
    nextEventTime.concat(Sys_n.intStr(eT.startY+1900,Sys.context));
    nextEventTime.concat(KitConst.str64);
    if( eT.entryH < 10 )
      nextEventTime.concat(KitConst.str63);
    nextEventTime.concat(Sys_n.intStr(eT.entryH,Sys.context));
    nextEventTime.concat(KitConst.str103);
    if( eT.entryM < 10 )
      nextEventTime.concat(KitConst.str63);
    nextEventTime.concat(Sys_n.intStr(eT.entryM,Sys.context));
    nextEventTime.concat(KitConst.str103);
    if( eT.entryS < 10 )
      nextEventTime.concat(KitConst.str63);
    nextEventTime.concat(Sys_n.intStr(eT.entryS,Sys.context));
    
    // Only the date and time fields are overwritten; utcOffset stays as updatePoint set it.
    nextDT.year = (short)(eT.startY+1900);
    nextDT.month = (byte)eT.startM;
    nextDT.day = (byte)eT.startD;
    nextDT.hour = (byte)eT.entryH;
    nextDT.minute = (byte)eT.entryM;
    nextDT.second = (byte)eT.entryS;
    
    // Integer division drops any sub-second part.
    this.setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, (nextDT.toNanos()/1000000000L));
  }
  
  /**
   * Same rules as checkDate, applied to dt. The year is masked with 0xFFFF because DateTime keeps
   * it in a short.
   */
  public byte checkNextDate(DateTime dt, int dy, int dm, int dd, int ddow)
  {
    boolean effectiveDate = false;
    
    if( ((((dt.year & 0xFFFF) - 1900) == dy) || (dy == 255)) &&
        (((dt.month & 0xFF) == dm) || (dm == 255)) &&
        (((dt.day & 0xFF) == dd) || (dd == 255)) &&
        ((ddow == 255) || ((dt.dayOfWeek & 0xFF) == ddow) ||
         ((ddow == 7) && ((dt.dayOfWeek & 0xFF) == 0))) )
    {
      effectiveDate = true;
    } 
    
    return (byte)(effectiveDate?1:0);
  }
  
  /**
   * Same start and end logic as checkDateRange, applied to dt so that future days can be tested.
   */
  public byte checkNextDateRange(DateTime dt,
                                 int startY, int startM, int startD, int startDow,
                                 int endY, int endM, int endD, int endDow) 
  {
    int curDy = ((dt.year & 0xFFFF) - 1900);
    long startDate = 0;
    long curDate = 0;
    long endDate = 0;
    
    if( startY != 255 )
    {
      startDate +=  (long)startY*10000;
      curDate +=  (long)(curDy)*10000;
    }
    if( startM != 255 )
    {
      startDate +=  (long)startM*100;
      curDate += (long)(dt.month & 0xff)*100;
    }
    if( startD != 255 )
    {
      startDate +=  (long)startD;
      curDate += (long)(dt.day & 0xff);
    }
    
    if( curDate >= startDate )
    {
      if( (curDy == endY) || (endY == 255) )
      {
        if( (dt.month & 0xff) == endM || (endM == 255) )
        {
          if( (dt.day & 0xff) <= endD || (endD == 255) )
            return (byte)1;
        }
        else if( (dt.month & 0xff) < endM )
          return (byte)1;
      }
      else if( curDy < endY )
        return (byte)1;
    }
        
    return (byte)0;
  }
  
  /**
   * Same pattern rules as checkWeekNDay, applied to dt.
   */
  public byte checkNextWeekNDay(DateTime dt, int month, int weekOfMonth, int dayOfWeek)
  {
    boolean effectiveDate = false;
    
    // 13 = odd months, 14 = even months
    if( (month == 255) || (month == (dt.month & 0xFF)) ||
        ((month == 13) && (((dt.month & 0xFF) % 2) == 1) ) || 
        ((month == 14)&& (((dt.month & 0xFF) % 2) == 0) ) )
    {
      switch( weekOfMonth-1 )
      {
        case 0: // week 1
        {
          if( ((dt.day & 0xFF) >= 1) && ((dt.day & 0xFF) <= 7) )
            effectiveDate = true;
        }
        break;
        case 1: // week 2
        {
          if( ((dt.day & 0xFF) >= 8) && ((dt.day & 0xFF) <= 14) )
            effectiveDate = true;
        }
        break;
        case 2: // week 3
        {
          if( ((dt.day & 0xFF) >= 15) && ((dt.day & 0xFF) <= 21) )
            effectiveDate = true;
        }
        break;
        case 3: // week 4
        {
          if( ((dt.day & 0xFF) >= 22) && ((dt.day & 0xFF) <= 28) )
            effectiveDate = true;
        }
        break;
        case 4: // week 5
        {
          if( ((dt.day & 0xFF) >= 29) && ((dt.day & 0xFF) <= 31) )
            effectiveDate = true;
        }
        break;
        case 5: // last 7 days of the month
        {
          if( ((dt.month & 0xFF) == 2) ) // February
          {
             if( ((dt.year & 0xFFFF) % 4) == 0 ) // Check if LY
             {
               if( ((dt.day & 0xFF) >= 23) && ((dt.day & 0xFF) <= 29) )
                 effectiveDate = true;
             }
             else
             {
               if( ((dt.day & 0xFF) >= 22) && ((dt.day & 0xFF) <= 28) )
                 effectiveDate = true;
             }
          }
          else if( (((dt.month) & 0xFF) == 4) ||
                   (((dt.month) & 0xFF) == 6) ||
                   (((dt.month) & 0xFF) == 9) ||
                   (((dt.month) & 0xFF) == 11) )
          {
            if( ((dt.day & 0xFF) >= 24) && ((dt.day & 0xFF) <= 30) )
              effectiveDate = true;
          }
          else
          {
            if( ((dt.day & 0xFF) >= 25) && ((dt.day & 0xFF) <= 31) )
              effectiveDate = true;
          }   
        }
        break;
        default:
        {
          if( weekOfMonth == 255 )
            effectiveDate = true;
        }
        break;
      }
    }
    
    if( effectiveDate != false )
    {
      if( (dayOfWeek == 255) )
        return (byte)1;
      else if( ((dt.dayOfWeek & 0xFF) == dayOfWeek) || 
               ((dayOfWeek == 7) && ((dt.dayOfWeek & 0xFF) == 0)) )
        return (byte)1;
    }
    
    return (byte)0;
  }
  
  // true when the entry time is still ahead of dt
  public byte checkNextTime(DateTime dt, int h, int m, int s, int frac)
  {
    // Unlike checkTime the test is strict, so an entry at exactly dt's time is not ahead of it.
    // Example: dt at 10:30:00 (103000) and an entry at 17:00:00 (170000) return 1.
    if( (h == 255) || (m == 255) || (s == 255) )
      return (byte)0;
    
    if( ((dt.hour & 0xFF) * 10000 +
         (dt.minute & 0xFF) * 100 +
         (dt.second & 0xFF)) < ((h * 10000) + (m * 100) + s) )
      return (byte)1;
    
    return (byte)0;
  }
  
  /**
   * Keeps the earliest entry of period i that lies after dt's time and would change out, provided
   * the period's priority beats nextTemp's. Example: with out at 1, dt at 10:30 and entries at
   * 17:00 and 20:00 both with value 0, the 17:00 entry wins because 170000 is below 200000.
   */
  public byte processNextExcpEntry(DateTime dt, int i, int priority)
  {
    boolean found = false;
    
    // 999999 is above any HHMMSS value, so the first qualifying entry always passes the first
    // comparison.
    int m = 999999;
    for(int j=0; j<8; ++j)
    {
      if( BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j) == 0 )
      { 
        int h     = BACSvrScheduleClass.param_sch.i0;
        int min   = BACSvrScheduleClass.param_sch.i1;
        int sec   = BACSvrScheduleClass.param_sch.i2;
        int frac  = BACSvrScheduleClass.param_sch.i3;
        
        if( checkNextTime(dt, h, min, sec, frac) != 0 )
        {
          int tempOut = 0;
          if( BACSvrScheduleClass.param_sch.i4 == 2 )
            tempOut = 2;
          else if( BACSvrScheduleClass.param_sch.i4 == 1 )
            tempOut = 1;
            
          // Only entries that would change the current out count; out is today's value even when
          // dt is a later day. A value of 2 is kept as it is here.
          if( out != tempOut )
          {  
            int n = h*10000 + min*100 + sec;
            // The priority is compared against nextTemp, which getNextEvent updates after each
            // accepted period.
            if( (n < m) && (priority < nextTemp.excpPriority) )
            {
              nextTemp.entryH = h;
              nextTemp.entryM = min;
              nextTemp.entryS = sec;
              nextTemp.entryFrac = frac;
              found = true;
              m = n;
              nextTemp.entryValueB = (byte)tempOut;
            }
          }
        }
      }
    }
    
    return (byte)(found?1:0);
  }
  
  /**
   * Finds the earliest entry of weekly day i after dt's time that would change out, with value-2
   * entries standing for the schedule default, and stores it with dt's date in nextTemp.
   */
  public void processNextWeeklyEntry(int i, DateTime dt)
  {
    // 2 stays as the default value when the schedule default cannot be read.
    int defBValue = 2;

    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;
    
    int m = 999999;
    
    // The default is read before the entry loop because getWeeklyEntry refills param_sch.
    if( BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0 )
    {
      if( BACSvrScheduleClass.param_sch.i0 == 2 )
        defBValue = 2;
      else if( BACSvrScheduleClass.param_sch.i0 == 1 )
        defBValue = 1;
      else
        defBValue = 0;
    }
    
    for(int j=0; j<8; ++j)
    {
      if( BACSvrScheduleClass.getWeeklyEntry(instanceNumber, i-1, j) == 0 )
      { 
        int h     = BACSvrScheduleClass.param_sch.i0;
        int min   = BACSvrScheduleClass.param_sch.i1;
        int sec   = BACSvrScheduleClass.param_sch.i2;
        int frac  = BACSvrScheduleClass.param_sch.i3;
        
        if( checkNextTime(dt, h, min, sec, frac) != 0 )
        {
          int tempOut = 0;
          if( BACSvrScheduleClass.param_sch.i4 == 2 )
            tempOut = 2;
          else if( BACSvrScheduleClass.param_sch.i4 == 1 )
            tempOut = 1;
            
          // A value-2 entry means the schedule default, so it counts as a change only if the
          // default differs from out.
          if( tempOut == 2 ) // default
            tempOut = defBValue;
            
          if( out != tempOut )
          {
            int n = h*10000 + min*100 + sec;
            if( n < m )
            {
              // The date is stored here because the exception path did not fill it, and
              // updateNextEvent needs it.
              nextTemp.startY = (dt.year & 0xFFFF)-1900;
              nextTemp.startM = dt.month & 0xff;
              nextTemp.startD = dt.day & 0xff;
              nextTemp.entryH = h;
              nextTemp.entryM = min;
              nextTemp.entryS = sec;
              nextTemp.entryFrac = frac;
              nextTemp.entryValueB = (byte)tempOut;
              m = n;
            }
          }
        }
      }
    }
  } 

  // point management
  public byte regPoint()
  {
    // Callers in this class reach this only with instanceNumber at 0 or above: updateStatus checks
    // that first, and changed requires isConfigOk. -1 falls through to the failure at the end.
    if( instanceNumber != -1 )
    {
      // Platforms other than V3 accept only instances 0..15, V3 only 0..31. This return leaves the
      // current registration and regPointFailed untouched.
      if( ((BACnetService.isPlatformV3() == 0) &&
         (instanceNumber > 15)) || (instanceNumber >= ScheduleB.length) )
      {
        setFaultCause(KitConst.str114);
        return (byte)0;
      }
      
      // Freeing the old slot first moves a renumbered point; if the new slot is taken, the point
      // is then left holding no slot.
      unregPoint();
      
      // A slot held by another point is never taken over; the conflict is reported with status 2
      // and the same cause str7 that updateStatus uses.
      if( ScheduleB[instanceNumber] == null )
      {
        ScheduleB[instanceNumber] = this;
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return 1;
      }
      else
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return (byte)0;
      }
    }
    // An unassigned point records the failure and holds no slot.
    lastInstanceNumber = -1;
    regPointFailed = 1;
    return (byte)0;
  }
  
  /**
   * Frees the slot recorded in lastInstanceNumber, whatever instanceNumber now holds, so it has to
   * run before a new number is registered.
   */
  public void unregPoint()
  {
    if( lastInstanceNumber != -1 )
    {
      ScheduleB[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }
  
  /**
   * Returns 1 only when this point owns ScheduleB[instanceNumber]. It needs instanceNumber below
   * 32, which updateStatus ensures by calling isValidMaxInstance first.
   */
  public byte isValidInstNumber()
  {
    if( instanceNumber >= 0 )
    {
      if( ScheduleB[instanceNumber] != this )
        return 0;
      else
        return 1;  
    }
    
    return 0;
  }
 
  /**
   * Rebuilds currentEvent for the rule that set out. The tag is 0 for an exception, 1..7 for a
   * weekly day, 8 for the default and 9 for inactive; the exception form is chosen by
   * eT.periodTag.
   */
  public void updateEvent(int eventTag, bacnetExcpDateTime eT)
  {
    // The text is rebuilt from the KitConst.str106 prefix on every call.
    currentEvent.copyFromStr(KitConst.str106);
    
    switch( eventTag )
    {
      case 1: // Monday .. Sunday
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      {
        // Tags 1..7 index dowStr at tag-1.
        currentEvent.concat(dowStr[eventTag-1]);
        currentEvent.concat(KitConst.str69);
      }     
      break;
      case 0: // exception
      {
        currentEvent.concat(KitConst.str107);
        currentEvent.concat(KitConst.str70);
        // periodTag -1 (calendar reference) maps to case 0
        switch( eT.periodTag - (-1) )
        {
          case 0:
          {
            currentEvent.concat(KitConst.str108);
            currentEvent.concat(Sys_n.intStr(eT.excpNum, Sys.context));
          }
          break;
          case 1:
          {
            // Fields equal to 255 print KitConst.str71 instead of a number, and day and month are
            // padded to two digits.
            if( eT.startD == 255 )
              currentEvent.concat(KitConst.str71);
            else
            {
              if( eT.startD < 10 )
                currentEvent.concat(KitConst.str63);
              currentEvent.concat(Sys_n.intStr(eT.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str72);
            
            if( eT.startM == 255 )
              currentEvent.concat(KitConst.str71);
            else
            {
              if( eT.startM < 10 )
                currentEvent.concat(KitConst.str63);
              currentEvent.concat(Sys_n.intStr(eT.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str72);
            
            // startY holds the offset from 1900 and is printed with 1900 added back.
            if( eT.startY == 255 )
              currentEvent.concat(KitConst.str71);
            else
              currentEvent.concat(Sys_n.intStr(eT.startY+1900, Sys.context));
          }
          break;
          case 2:
          {
            if( eT.startD == 255 )
              currentEvent.concat(KitConst.str71);
            else
            {
              if( eT.startD < 10 )
                currentEvent.concat(KitConst.str63);
              currentEvent.concat(Sys_n.intStr(eT.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str72);
            
            if( eT.startM == 255 )
              currentEvent.concat(KitConst.str71);
            else
            {
              if( eT.startM < 10 )
                currentEvent.concat(KitConst.str63);
              currentEvent.concat(Sys_n.intStr(eT.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str72);
            
            if( eT.startY == 255 )
              currentEvent.concat(KitConst.str71);
            else
              currentEvent.concat(Sys_n.intStr(eT.startY+1900, Sys.context));
            
            // KitConst.str73 separates the start date from the end date, which is formatted the
            // same way.
            currentEvent.concat(KitConst.str73);
            
            if( eT.endD == 255 )
              currentEvent.concat(KitConst.str71);
            else
            {
              if( eT.endD < 10 )
                currentEvent.concat(KitConst.str63);
              currentEvent.concat(Sys_n.intStr(eT.endD, Sys.context));
            }
            currentEvent.concat(KitConst.str72);
            
            if( eT.endM == 255 )
              currentEvent.concat(KitConst.str71);
            else
            {
              if( eT.endM < 10 )
                currentEvent.concat(KitConst.str63);
              currentEvent.concat(Sys_n.intStr(eT.endM, Sys.context));
            }
            currentEvent.concat(KitConst.str72);
            
            if( eT.endY == 255 )
              currentEvent.concat(KitConst.str71);
            else
              currentEvent.concat(Sys_n.intStr(eT.endY+1900, Sys.context));
          }
          break;
          case 3:
          {
            // This branch reads the start fields as month, week of month and day of week, in the
            // form runSchedule stored them.
            if( eT.startM == 255 )
              currentEvent.concat(KitConst.str74);
            else
            {
              currentEvent.concat(monthStr[eT.startM]);
              currentEvent.concat(KitConst.str75);
            }
            
            if( eT.startD == 255 )
              currentEvent.concat(KitConst.str76);
            else if( eT.startD == 6 )
              currentEvent.concat(KitConst.str77);
            else
            {
              currentEvent.concat(KitConst.str78);
              currentEvent.concat(Sys_n.intStr(eT.startD, Sys.context));
              currentEvent.concat(KitConst.str75);
            }
            
            if( eT.startDow == 255 )
              currentEvent.concat(KitConst.str109);
            else
              currentEvent.concat(dowStr[eT.startDow-1]);
          }
          break;
        }
        currentEvent.concat(KitConst.str69);
      }
      break;
      // The default and inactive tags return early, so no entry time is appended.
      case 8: // default
      {
        currentEvent.concat(KitConst.str110);
        return;
      }
      case 9: // inactive
      {
        currentEvent.concat(KitConst.str111);
        return;
      }
    }
    
    // All other tags end with the entry time as hours, minutes and seconds separated by
    // KitConst.str103, each padded below 10.
    currentEvent.concat(KitConst.str112);
    if( eT.entryH < 10 )
      currentEvent.concat(KitConst.str63);
    currentEvent.concat(Sys_n.intStr(eT.entryH,Sys.context));
    currentEvent.concat(KitConst.str103);
    if( eT.entryM < 10 )
      currentEvent.concat(KitConst.str63);
    currentEvent.concat(Sys_n.intStr(eT.entryM,Sys.context));
    currentEvent.concat(KitConst.str103);
    if( eT.entryS < 10 )
      currentEvent.concat(KitConst.str63);
    currentEvent.concat(Sys_n.intStr(eT.entryS,Sys.context));
    
    changed(KitConst.slotBACSvrSchBool_currentEvent);
  }
  
  /**
   * Accepts 0..15, or 0..31 on a V3 platform, and also requires the instance to be below
   * BACServerNetwork.svrCount_schB. Example: on V3 with svrCount_schB of 10, only 0..9 pass.
   */
  public byte isValidMaxInstance(int inst)
  {
    int maxInst = 15;
    
    if( BACnetService.isPlatformV3() != 0 )
      maxInst = 31;
    
    byte ret = 0;
    
    if( ((inst >= 0) && (inst <= maxInst)) &&  
        (inst < BACServerNetwork.svrCount_schB) )
      ret = 1;
    
    return ret;
  }
  
  /**
   * Sets the defaults: no instance (-1), timers of 5 and 1 seconds, firmwareMatched at 1 until
   * checkFirmware runs, and buffer capacities of 64 for objName and 256 for the two event texts.
   */
  public void _iInit()
  {
    super._iInit();
    
    // The type is set after the base init so that it is not overwritten by it.
    type = KitConst.typeBACSvrSchBool;
    
    instanceNumber = -1;
    objName._iInit(64); objName.copyFromStr(KitConst.str5);
    out = 0;  
    currentEvent._iInit(256); currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256); nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0;
    nextOut = 0;
    firmwareMatched = 1;
    nextTemp._iInit();
    checkStateCounter = 0;
    checkStateTimeout = 5;
    lastInstanceNumber = -1;
    updateCounter = 0;
    updateTimeout = 1;
    regPointFailed = 0;
    initObjName = 0;
    onPointUpdate = 0;
    started = 0;
    startupWrite = 1;
    excpTemp._iInit();
    nextDT._iInit();
  }
} // BACSvrSchBool

/*
 * Drives a scheduled unsigned output for one of four schedule instances numbered 32 to 35, reading
 * schedule data through BACSvrScheduleClass, whose getters return 0 on success and leave their
 * fields in the shared param_sch holder. execute() runs each cycle: every checkStateTimeout
 * seconds updateStatus() checks service, network, enable and instance registration, and every
 * updateTimeout seconds updatePoint() evaluates the schedule. updatePoint() tests the effective
 * period, then runSchedule() lets an active exception override today's weekly entry, falls back to
 * the default value, and writes out plus the present value. It then looks up to seven days ahead
 * for the next change of value. The static ScheduleU table holds one point per instance number,
 * and excpTemp, nextTemp and nextDT are scratch state reused across these calls.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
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

/**
 * BACSvrSchUnsigned represents a BACnet schedule object with an unsigned output
 */
public class BACSvrSchUnsigned extends FwPoint {

  public int   instanceNumber; //-1 as invalid.

  /**
   * Object name for the schedule; updatePoint refreshes it from the schedule name held by
   * BACSvrScheduleClass whenever that lookup succeeds.
   */
  public Buf       objName = new Buf();

  //output
  public long   out;
  
  /**
   * Text describing which part of the schedule set the current output and from what time; rebuilt
   * by updateEvent on each evaluation.
   */
  public Buf currentEvent = new Buf();
  /**
   * Text form of the next change found by getNextEvent: day, month label, year and time, built in
   * updateNextEvent.
   */
  public Buf nextEventTime = new Buf();
  /**
   * The same next change as seconds, from nextDT.toNanos() divided by one billion; clearNextEvent
   * sets it to 0 when no change is found.
   */
  public long nextEventSeconds;
  /**
   * Value the next change will write, set only when getNextEvent finds one.
   */
  public long nextOut;
  
  /**
   * firmwareMatched = 1, firmware is supported, component continues to run
   * firmwareMatched = 0, firmware is not supported, component is off and shows with bad status
   */
  public byte firmwareMatched;
  
  /**
   * Scratch record for the look-ahead search; reset at the start of getNextEvent and again before
   * its weekly pass.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  
  /**
   * Tick reading at the last status check, compared with checkStateTimeout in execute.
   */
  public long   checkStateCounter; 
  public long   checkStateTimeout;      //seconds 
  
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  /**
   * Instance number whose ScheduleU slot this point holds, or -1 when it holds none; unregPoint
   * frees this slot, not the one for the current instanceNumber.
   */
  public int lastInstanceNumber;
  /**
   * Shared by every point of this class: index instanceNumber - instanceStart holds the point
   * owning that instance, so numbers 32 to 35 map to indices 0 to 3 and a second point asking for
   * a taken number fails to register.
   */
  public static BACSvrSchUnsigned ScheduleU[] = new BACSvrSchUnsigned[4];
  
  /**
   * Tick reading at the last schedule evaluation; updateTimeout is in seconds, 1 by default.
   */
  public long   updateCounter; 
  public long   updateTimeout;
  /**
   * Set when registration failed; while set, updateStatus stops before writing status 0, and a
   * successful regPoint clears it.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate; //set while updatePoint() runs
  public byte started; //updatePoint() only runs once the point is started
  
  public byte startupWrite;
  
  /**
   * Scratch record for evaluating the present moment: runSchedule, processExcpEntry and
   * processWeeklyEntry fill it with the winning entry, and updateEvent reads it back.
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
   * Month labels indexed directly by month number in updateNextEvent and updateEvent, so months 1
   * to 12 never use index 0.
   */
  public static StrRef[] monthStr = new StrRef[] {
    KitConst.str84,
    KitConst.str85,
    KitConst.str86,
    KitConst.str87,
    KitConst.str88,
    KitConst.str89,
    KitConst.str90,
    KitConst.str91,
    KitConst.str92,
    KitConst.str93,
    KitConst.str94,
    KitConst.str95,
    KitConst.str96,
    KitConst.str97,
    KitConst.str98
    };
  
  /**
   * Weekday labels indexed by weekday number minus one, for weekday numbers 1 to 7.
   */
  public static StrRef[] dowStr = new StrRef[] {
    KitConst.str99,
    KitConst.str100,
    KitConst.str101,
    KitConst.str102,
    KitConst.str103,
    KitConst.str104,
    KitConst.str105
  };
  
  
  /**
   * Returns 1 only when the point is enabled, has a non-negative instance number and a BACnet
   * server network exists; execute requires this before evaluating, and changed requires it before
   * re-registering.
   */
  public byte isConfigOk()
  {
    return enable != 0 && instanceNumber >= 0 && BACServerNetwork.net != null ? (byte) 1 : (byte) 0; 
  }
  
  /**
   * Looks up the platform service and sets firmwareMatched from the result of Str_n.startsWith on
   * its version string and str64; if no platform service is found, the flag keeps its value, which
   * _iInit sets to 1.
   */
  public void checkFirmware()
  {
    EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if (p != null)
    {
      if (Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str64, Sys.context) == 0)
      {
        firmwareMatched = 1;
      }
      else
      {
        firmwareMatched = 0;
      }
    }
  } 
  
  /**
   * On a firmware mismatch the point shows status 2 with cause str120 and nothing is started, so
   * execute and changed stay inert. Otherwise status returns to 0, both timers restart from the
   * current tick so the first check and evaluation come one interval later, and started is set,
   * which execute requires before calling updatePoint.
   */
  public void start()
  {
    if (firmwareMatched != 1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str120);
      return;
    }
    
    
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    
    checkStateCounter = Sys_n.ticks(Sys.context);
    
    updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
  }
  
  /**
   * Frees this point's ScheduleU slot so another point can take the instance number.
   */
  public void stop()
  {
    unregPoint();
  }
  
  /**
   * Does nothing on a firmware mismatch; otherwise runs the base cycle and then the two timed
   * tasks.
   */
  public void execute()
  {
    if (firmwareMatched != 1)
    {
      return;
    }
    
    super.execute();
    // Ticks are compared with seconds times 1,000,000,000, so they count nanoseconds: with
    // checkStateTimeout 5, updateStatus runs once the difference reaches 5,000,000,000.
    if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L)
    {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * 1000000000L)
    {
      // updatePoint runs only with a valid configuration, status 0 and after start();
      // onPointUpdate stays set for its duration.
      if (isConfigOk() != 0 && status == 0 && started != 0)
      {
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }
      // The timer restarts even when the conditions skipped updatePoint, so a skipped point is
      // tried again only after another full interval.
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  /**
   * On a firmware mismatch only changes to the slots named str35 and str66 reach the base class
   * and all others are dropped. Slot names are compared by reference with the KitConst strings.
   */
  public void changed(Slot slot)
  {
    if (firmwareMatched != 1)
    {
      if (slot.name == KitConst.str35 || slot.name == KitConst.str66)
      {
        super.changed(slot);
      }
      return;
    }
    
    super.changed(slot);
    
    if (slot.name == KitConst.str0)
    {
    }
    
    // A change to the slot named str25 or str26 with a valid configuration re-registers the point,
    // freeing its old ScheduleU slot and claiming the one for the current instance number.
    if (isConfigOk() != 0 && (slot.name == KitConst.str25 || slot.name == KitConst.str26))
    {
      regPoint();
    }
  }
  
  /**
   * Runs its checks in a fixed order and stops at the first that fails, writing status 2 with a
   * matching cause, or status 3 when disabled; each failing branch also signals the fault cause
   * slot. Status 0 is written only when every check passes and no registration failure is pending.
   */
  public void updateStatus()
  {
    //Check BACnetService
    BACnetService serv = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (serv == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
   
    //Check serverNetwork
    if (BACServerNetwork.net == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    FwNetwork n = (FwNetwork) BACServerNetwork.net;
    if (n.status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    // The fault needs both the IP and the MS/TP service status to be nonzero; either one at 0 is
    // enough to go on.
    if (BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    if (enable == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    //check instanceNumber
    if (instanceNumber < 0 || isValidMaxInstance(instanceNumber) == 0)
    {
      // Reached for a negative instance number or one outside 32 to 35.
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    if (lastInstanceNumber < 0) //last instance number is invalid.
    {
      regPoint(); //register to list
    }
    
    //check scheduleRegInstance
    byte ok = isValidInstNumber();
    // Fails when another point owns this number's slot or this point has not claimed it; setting
    // lastInstanceNumber to -1 makes the next check call regPoint again.
    if (ok == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return;
    }
    
    // A failure left by an earlier regPoint keeps the status unchanged here.
    if (regPointFailed != 0)
    {
      return;
    }
    
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Refreshes the object name, then, when the effective period can be read, runs the schedule if
   * today lies in it or writes the default value if one can be read. It then searches for the next
   * change, after the output is written, because that search skips entries whose value equals out.
   */
  public void updatePoint()
  {
    if (isValidMaxInstance(instanceNumber) == 0)
      return;
    
    // getScheduleName returns 0 on success and places the name in param_sch.s0; a null name leaves
    // objName as it is.
    if (BACSvrScheduleClass.getScheduleName(instanceNumber) == 0 && BACSvrScheduleClass.param_sch.s0 != null)
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchUnsigned_objName);
    }
    
    // runSchedule and the date checks it calls use this service without a null test, so this
    // return keeps them from running without it.
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (s == null) 
      return;
    
    //no effective period: keep current output value
    if (BACSvrScheduleClass.getEffPeriod(instanceNumber) != 0)
      return;
    
    // The effective period arrives with full years in i0 and i4; subtracting 1900 puts them on the
    // scale of the date checks, e.g. 2024 becomes 124, while month, day and weekday stay as
    // stored.
    int nHYear = BACSvrScheduleClass.param_sch.i0-1900;
    int nHMonth = BACSvrScheduleClass.param_sch.i1;
    int nHDay = BACSvrScheduleClass.param_sch.i2;
    int nHWeekday = BACSvrScheduleClass.param_sch.i3;
    int nTYear = BACSvrScheduleClass.param_sch.i4-1900;
    int nTMonth = BACSvrScheduleClass.param_sch.i5;
    int nTDay = BACSvrScheduleClass.param_sch.i6;
    int nTWeekday = BACSvrScheduleClass.param_sch.i7;
    int nDate = s.year-1900;
    
    if (checkDateRange(nHYear, nHMonth, nHDay, nHWeekday, nTYear, nTMonth, nTDay, nTWeekday) != 0)
    {
      runSchedule();
    }
    else if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0) //outside the effective period, write the default value
    {
      // param_sch now holds the default value from getScheduleDef: i0 equal to 1 marks it as null,
      // written as 0 with the null flag; otherwise i2 is the upper and i1 the lower 32 bits.
      boolean writeNull = false; 
      if (BACSvrScheduleClass.param_sch.i0 == 1)
      {
        writeNull = true;
        setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
      }
      else
      {
        // The second write ORs the low half into out, so it depends on the first write having
        // already stored the high half there; with i2 = 1 and i1 = 5 the result is 4,294,967,301.
        setLong(KitConst.slotBACSvrSchUnsigned_out, ((long)BACSvrScheduleClass.param_sch.i2 << 32) & ~0xFFFFFFFFL);
        setLong(KitConst.slotBACSvrSchUnsigned_out, out | (BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL));
      }
      // Passes the null flag and the new out on to the schedule object's present value.
      BACSvrScheduleClass.setSchdulePresentValueU(instanceNumber, (byte)(writeNull ? 1 : 0), out);
      updateEvent(9, excpTemp);
      excpTemp.reset();
    }
    
    //look for the next event, today and up to 7 days ahead
    nextDT.reset();
    // Starts the search from the current moment in the date service's time zone.
    nextDT.utcOffset = s.utcOffset;
    nextDT.fromNanos(s.nanos);
    boolean found = false;
    // Pass 0 searches the rest of today; after a failed pass i, nextDT moves to i + 1 days after
    // now at 00:00:00, so eight passes cover today and the next seven days. After pass 0 the step
    // added is 86,400,000,000,000 nanoseconds.
    for(int i = 0; i < 8; i++)
    {
      if(getNextEvent(excpTemp, nextDT) != 0)
      {
        found = true;
        break;
      }
      nextDT.fromNanos(s.nanos + 24L * 3600L * 1000000000L * (i + 1));
      nextDT.hour = 0; nextDT.minute = 0; nextDT.second = 0;
    }
    // No change within the eight days clears both the text and the seconds.
    if(!found)
    {
      clearNextEvent();
    }
  }
  
  /**
   * System enters here if there is at least one valid effective period and active
   */
  public void runSchedule()
  {
    // Only called from updatePoint after the date service was found, so s is not null here.
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    int nHYear, nHMonth, nHDay, nHWeekday, nTYear, nTMonth, nTDay, nTWeekday, nDate;
    
    int nExcp;
    int nType;
    int nCalType;
    int nCalMonth, nCalD1, nCalD2;
    int nEventProity;
    
    /* Exception Schedule */
    excpTemp.reset();

    // Scans the four exception periods, skipping any getExcpPeriod cannot read. Each match hands
    // its priority to processExcpEntry, which keeps the entry only if that priority beats the one
    // already in excpTemp, so excpTemp ends with the winner of these comparisons.
    for (nExcp=0; nExcp<4; nExcp++)
    {
      if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, nExcp) != 0)
        continue;
      nType = BACSvrScheduleClass.param_sch.i0;
      if (nType == 0) //calendar entry schedule
      {
        nCalType = BACSvrScheduleClass.param_sch.i1;
        switch(nCalType)
        {
        case 0: //date
          // Stored years are full years; the 1900 offset matches checkDate, where 0xFF in any
          // field acts as a wildcard.
          nHYear = BACSvrScheduleClass.param_sch.i2-1900;
          nHMonth = BACSvrScheduleClass.param_sch.i3;
          nHDay = BACSvrScheduleClass.param_sch.i4;
          nHWeekday = BACSvrScheduleClass.param_sch.i5;
          
          nDate = s.year-1900;

          if (checkDate(nHYear, nHMonth, nHDay, nHWeekday) != 0)
          {
            nEventProity = BACSvrScheduleClass.param_sch.i10;
            if (processExcpEntry(nExcp, nEventProity) != 0)
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = nCalType;
              // excpNum is one-based for calendar entries, while a calendar reference stores its
              // calendar number here instead.
              excpTemp.excpNum = nExcp + 1;
              excpTemp.excpPriority = nEventProity;
              excpTemp.startY = nHYear;
              excpTemp.startM = nHMonth;
              excpTemp.startD = nHDay;
              excpTemp.startDow = nHWeekday;
              // A single date has no end, so the end fields are -1.
              excpTemp.endY = -1;
              excpTemp.endM = -1;
              excpTemp.endD = -1;
              excpTemp.endDow = -1;
            }
          }
          break;
        case 1: //date range
          nHYear = BACSvrScheduleClass.param_sch.i2-1900;
          nHMonth = BACSvrScheduleClass.param_sch.i3;
          nHDay = BACSvrScheduleClass.param_sch.i4;
          nHWeekday = BACSvrScheduleClass.param_sch.i5;
          nTYear = BACSvrScheduleClass.param_sch.i6-1900;
          nTMonth = BACSvrScheduleClass.param_sch.i7;
          nTDay = BACSvrScheduleClass.param_sch.i8;
          nTWeekday = BACSvrScheduleClass.param_sch.i9;

          if (checkDateRange(nHYear, nHMonth, nHDay, nHWeekday, nTYear, nTMonth, nTDay, nTWeekday) != 0)
          {
            nEventProity = BACSvrScheduleClass.param_sch.i10;
            if (processExcpEntry(nExcp, nEventProity) != 0)
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = nCalType;
              excpTemp.excpNum = nExcp + 1;
              excpTemp.excpPriority = nEventProity;
              excpTemp.startY = nHYear;
              excpTemp.startM = nHMonth;
              excpTemp.startD = nHDay;
              excpTemp.startDow = nHWeekday;
              excpTemp.endY = nTYear;
              excpTemp.endM = nTMonth;
              excpTemp.endD = nTDay;
              excpTemp.endDow = nTWeekday;
            }
          }
          break;
        case 2: //week n day
          nCalMonth = BACSvrScheduleClass.param_sch.i2;
          nCalD1 = BACSvrScheduleClass.param_sch.i3;
          nCalD2 = BACSvrScheduleClass.param_sch.i4;
          
          if (checkWeekNDay(nCalMonth, nCalD1, nCalD2) != 0)
          {
            nEventProity = BACSvrScheduleClass.param_sch.i10;
            if (processExcpEntry(nExcp, nEventProity) != 0)
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = nCalType;
              excpTemp.excpNum = nExcp + 1;
              excpTemp.excpPriority = nEventProity;
              excpTemp.startY = -1;
              // For week-n-day the start fields carry month, week code and weekday rather than a
              // date, which updateEvent's week-n-day branch reads back.
              excpTemp.startM = nCalMonth;
              excpTemp.startD = nCalD1;
              excpTemp.startDow = nCalD2;
              excpTemp.endY = -1;
              excpTemp.endM = -1;
              excpTemp.endD = -1;
              excpTemp.endDow = -1;
            }
          }
          break;
        default:
          break;
        } //switch(nCalType)
      } //calendar entry schedule
      else if (nType == 1) //calendar reference
      {
        int nCalRef = BACSvrScheduleClass.param_sch.i1;
        int nCalNum = BACSvrScheduleClass.param_sch.i2;
        int nCalState;
        
        // Only a state of 1 or 2 counts as active; any other value leaves the reference inactive.
        if (BACSvrScheduleClass.param_sch.i3 == 2)
          nCalState = 2;
        else if (BACSvrScheduleClass.param_sch.i3 == 1)
          nCalState = 1;
        else
          nCalState = 0;
        
        if (nCalState != 0)
        {
          nEventProity = BACSvrScheduleClass.param_sch.i10;
          if (processExcpEntry(nExcp, nEventProity) != 0)
          {
            excpTemp.isActivated = 1;
            excpTemp.periodTag = -1;  //Tag has not any meaning with calendar reference
            excpTemp.excpNum = nCalNum;
            excpTemp.excpPriority = nEventProity;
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
      } //calendar reference
    } //for nExcp

    //an active exception overrides the weekly schedule
    if (excpTemp.isActivated != 0 && excpTemp.entryH != -1 && excpTemp.entryM != -1 && excpTemp.entryS != -1)
    {
      // A null entry writes 0 to out but passes the null flag on to the present value.
      if (excpTemp.isEntryValueUNull != 0)
      {
        setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
      }
      else
      {
        setLong(KitConst.slotBACSvrSchUnsigned_out, excpTemp.entryValueU);
      }
      BACSvrScheduleClass.setSchdulePresentValueU(instanceNumber, excpTemp.isEntryValueUNull, out);
      // Code 0 makes updateEvent describe the exception from the periodTag, dates and excpNum just
      // stored.
      updateEvent(0, excpTemp);
      return;
    }

    /* Weekly Schedule */
    //dayOfWeek 0 is mapped to 7
    int nDayW;
    if ((s.dayOfWeek&0xFF) == 0)
      nDayW = 7;
    else
      nDayW = (s.dayOfWeek&0xFF);
    
    // The exception pass may have left partial data in excpTemp, so it is cleared before the
    // weekly pass; the weekly index used is nDayW - 1, from 0 to 6.
    excpTemp.reset();
    processWeeklyEntry(nDayW);

    // No weekly entry for today has passed yet, e.g. at 06:00 with the first entry at 07:00; the
    // default value then applies if it can be read, and code 8 is reported either way.
    if (excpTemp.entryH == -1 || excpTemp.entryM == -1 || excpTemp.entryS == -1)
    {
      if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
      {
        //go to Default schedule and write to output
        boolean writeNull = false;
        if (BACSvrScheduleClass.param_sch.i0 == 1)
        {
          writeNull = true;
          setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
        }
        else
        {
          setLong(KitConst.slotBACSvrSchUnsigned_out, ((long)BACSvrScheduleClass.param_sch.i2 << 32) & ~0xFFFFFFFFL);
          setLong(KitConst.slotBACSvrSchUnsigned_out, out | (BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL));
        }
        BACSvrScheduleClass.setSchdulePresentValueU(instanceNumber, (byte)(writeNull ? 1 : 0), out);
      }
      updateEvent(8, excpTemp);
      return;
    }

    //Set to Output
    if (excpTemp.isEntryValueUNull != 0)
    {
      setLong(KitConst.slotBACSvrSchUnsigned_out, 0L);
    }
    else
    {
      setLong(KitConst.slotBACSvrSchUnsigned_out, excpTemp.entryValueU);
    }
    // Code nDayW, 1 to 7, selects the weekday label in updateEvent.
    BACSvrScheduleClass.setSchdulePresentValueU(instanceNumber, excpTemp.isEntryValueUNull, out);
    
    updateEvent(nDayW, excpTemp);    
  }
  

  /**
   * Returns 1 when exception nExcp has an entry whose time has passed today and its priority is
   * numerically lower than excpTemp.excpPriority; that entry's time, null flag and 64-bit value
   * are then copied into excpTemp.
   */
  public byte processExcpEntry(int nExcp, int nEventProity)
  {
    int found = 0;
    int nCurTime = -1;
    int p = -1;
    int q;
    int nTime, nHHour, nHMin, nHSec;
    //find the latest entry whose time has already passed
    for (q=0; q<8; q++)
    {
      if (BACSvrScheduleClass.getExcpEntry(instanceNumber, nExcp, q) == 0)
      {
        nHHour = BACSvrScheduleClass.param_sch.i0;
        nHMin = BACSvrScheduleClass.param_sch.i1;
        nHSec = BACSvrScheduleClass.param_sch.i2;
        
        if (checkTime(nHHour, nHMin, nHSec, BACSvrScheduleClass.param_sch.i3) != 0)
        {
          // Times are packed as HHMMSS for comparison, e.g. 07:30:15 becomes 73015; nCurTime
          // starts at -1, so any passed entry, even 00:00:00, wins the first comparison.
          nTime = nHHour*10000 + nHMin*100 + nHSec;
          
          if (nTime > nCurTime)
          {
            p = q;
            nCurTime = nTime;
          }
        }
      }
    }

    //take the winner only if its priority is higher than the current one
    if (p >= 0 && BACSvrScheduleClass.getExcpEntry(instanceNumber, nExcp, p) == 0 && nEventProity < excpTemp.excpPriority)
    {
      // The entry is read again because the loop left param_sch holding the last entry it read,
      // not entry p.
      excpTemp.entryH = BACSvrScheduleClass.param_sch.i0;
      excpTemp.entryM = BACSvrScheduleClass.param_sch.i1;
      excpTemp.entryS = BACSvrScheduleClass.param_sch.i2;
      excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
      
      if (BACSvrScheduleClass.param_sch.i4 == 1)
        excpTemp.isEntryValueUNull = 1;
      else
        excpTemp.isEntryValueUNull = 0;
      // i6 gives the upper and i5 the lower 32 bits, as with the default value in updatePoint.
      excpTemp.entryValueU = ((long)BACSvrScheduleClass.param_sch.i6 << 32) & ~0xFFFFFFFFL;
      excpTemp.entryValueU |= BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
      found = 1;
    }
    return (byte) found;
  }
  
  
  
  /**
   * Selects, among up to eight weekly entries for weekday nDayW, the latest whose time has passed
   * and stores it in excpTemp; entryH stays -1 when none has passed.
   */
  public void processWeeklyEntry(int nDayW)
  {
    int q;
    int nHHour, nHMin, nHSec, nHHun;
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;
    for (q=0; q<8; q++)
    {
      if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, nDayW-1, q) == 0)
      {
        nHHour = BACSvrScheduleClass.param_sch.i0;
        nHMin = BACSvrScheduleClass.param_sch.i1;
        nHSec = BACSvrScheduleClass.param_sch.i2;
        nHHun = BACSvrScheduleClass.param_sch.i3;
        
        // Wildcard times never pass checkTime. With the starting -1 fields the right-hand side
        // below is -10101, below any real time, so the first passed entry is always taken.
        if (checkTime(nHHour, nHMin, nHSec, nHHun) != 0)
        {
          //take the latest entry whose time has already passed
          if (nHHour*10000 + nHMin*100 + nHSec > 
              excpTemp.entryH*10000 + excpTemp.entryM*100 + excpTemp.entryS)
          {
            if (BACSvrScheduleClass.param_sch.i4 == 1)
              excpTemp.isEntryValueUNull = 1;
            else
              excpTemp.isEntryValueUNull = 0;
            
            excpTemp.entryValueU = ((long)BACSvrScheduleClass.param_sch.i6 << 32) & ~0xFFFFFFFFL;
            excpTemp.entryValueU |= BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
            
            excpTemp.entryH = nHHour;
            excpTemp.entryM = nHMin;
            excpTemp.entryS = nHSec;
            excpTemp.entryFrac = nHHun;
          }
        }
      }
    } 
  }
  
  
  
  /**
   * Matches the current date field by field with 0xFF as a wildcard; years are offsets from 1900,
   * e.g. 2024 is 124, and a weekday of 7 also matches dayOfWeek 0.
   */
  public byte checkDate(int nHYear, int nHMonth, int nHDay, int nHWeekday)
  {
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (
        (   ((s.year - 1900) == nHYear) || (nHYear == 0xFF)   )
        &&
        (   ((s.month&0xFF) == nHMonth) || (nHMonth == 0xFF)   )
        &&
        (   ((s.day&0xFF) == nHDay) || (nHDay == 0xFF)   )
        && 
        ( (nHWeekday == 0xFF) || ((s.dayOfWeek&0xFF) == nHWeekday) || ((nHWeekday == 7) && ((s.dayOfWeek&0xFF) == 0))   )
        )
    {
      return 1;
    }
    else
    {
      return 0;
    }
  }

  
  /**
   * Decides whether today lies between a start and an end date; neither weekday argument affects
   * the result.
   */
  public byte checkDateRange(int nHYear, int nHMonth, int nHDay, int nHWeekday, int nTYear, int nTMonth, int nTDay, int nTWeekday)
  {
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    long nCurDay = 0L;
    long nActDay = 0L;
    long nActDayHigh = 0L;
    
    int nYear = s.year - 1900;
    int nMonth = s.month&0xFF;

    // The start test packs year offset, month and day into one number, leaving out any wildcard
    // field on both sides: start 15 March 2024 gives 1240315 and 2 April 2024 gives 1240402, which
    // is not below it.
    if (nHYear != 0xFF)
    {
      nActDay += (long)nHYear*10000;
      nCurDay += (long)nYear*10000;
    }
    if (nHMonth != 0xFF)
    {
      nActDay += (long)nHMonth*100;
      nCurDay += (long)(s.month&0xFF)*100;
    }
    if (nHDay != 0xFF)
    {
      nActDay += (long)nHDay;
      nCurDay += (long)(s.day&0xFF);
    }
    
    boolean active = false;
    
    // The end test goes year, then month, then day: an earlier year is inside; in the end year an
    // earlier month is inside; in the end month the day must not exceed the end day; 0xFF skips a
    // field.
    if (nCurDay >= nActDay)
    {
      if (nYear == nTYear || nTYear == 0xFF)
      {
        if (nMonth == nTMonth || nTMonth == 0xFF)
        {
          if ((s.day&0xFF) <= nTDay || nTDay == 0xFF)
          {
             active = true; 
          }
        }
        else if ( nMonth < nTMonth)  
        {
            active = true;
        }
      }
      else if (nYear < nTYear) 
      {
        active = true;
      }
    }
    
    if (!active)
      return 0;
    else
      return 1;
  }
  
  
  /**
   * Month 0xFF is any month, 13 odd months and 14 even months; week code 1 to 5 picks days 1-7,
   * 8-14, 15-21, 22-28 or 29-31, 6 the last seven days, 0xFF any week, and any other code never
   * matches. The weekday must then match, with 7 also matching dayOfWeek 0.
   */
  public byte checkWeekNDay(int nCalMonth, int nCalD1, int nCalD2)
  {
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean active = false;
    if (nCalMonth == 0xFF || nCalMonth == (s.month&0xFF) ||
        (nCalMonth == 13 && (s.month&0xFF) % 2 == 1) || (nCalMonth == 14 && (s.month&0xFF) % 2 == 0)
      )
    {
      switch (nCalD1)
      {
      case 1:  /* day-of-month 1-7   */
        if ((s.day&0xFF) >= 1 && (s.day&0xFF) <= 7) active = true;
        break;
      case 2:  /* day-of-month 8-14  */
        if ((s.day&0xFF) >= 8 && (s.day&0xFF) <= 14) active = true;
        break;
      case 3:  /* day-of-month 15-21 */
        if ((s.day&0xFF) >= 15 && (s.day&0xFF) <= 21) active = true;
        break;
      case 4:  /* day-of-month 22-28 */
        if ((s.day&0xFF) >= 22 && (s.day&0xFF) <= 28) active = true;
        break;
      case 5:  /* day-of-month 29-31 */
        if ((s.day&0xFF) >= 29 && (s.day&0xFF) <= 31) active = true;
        break;
      case 6:  /* last 7 days of this month  */
        // February uses year % 4 for leap years, so February 2024 gives days 23 to 29 and February
        // 2023 days 22 to 28; other months use their 30- or 31-day length.
        if ((s.month&0xFF) == 2)
        {
          if (s.year % 4 == 0)  
          {
            if ((s.day&0xFF) >= 23 && (s.day&0xFF) <= 29) active = true;
          }
          else
          {
            if ((s.day&0xFF) >= 22 && (s.day&0xFF) <= 28) active = true;
          }
        }
        else if ((s.month&0xFF) == 4 || (s.month&0xFF) == 6 || (s.month&0xFF) == 9 || (s.month&0xFF) == 11)
        {
          if ((s.day&0xFF) >= 24 && (s.day&0xFF) <= 30) active = true;
        }
        else
        {
          if ((s.day&0xFF) >= 25 && (s.day&0xFF) <= 31) active = true;
        }
        break;
      default:  /* only "any week" is active */
        if (nCalD1 == 0xFF) active = true;
        break;
      } /* switch */
      
      if (active)
      {
        if (         
            (nCalD2 == 0xFF)
              ||
            ((nCalD2 == (s.dayOfWeek&0xFF)) || ( (nCalD2 == 7) && ((s.dayOfWeek&0xFF) == 0))    )
           )
        {
          return 1;
        }
        else 
          return 0;
      }
      else
        return 0;
    }
    else
      return 0;
  }

  
  /**
   * Returns 1 when the current time of day is at or after the given time, packed as HHMMSS; a
   * wildcard hour, minute or second never matches, and the hundredths argument is not used. At
   * 08:00:00 an entry at 07:30:00 gives 80000 >= 73000, so it has passed.
   */
  public byte checkTime(int nHHour, int nHMin, int nHSec, int nHHun)
  {
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    if ((nHHour == 0xFF) || (nHMin == 0xFF) || (nHSec == 0xFF))
      return 0;
    
    if (
    ((s.hour&0xFF)*10000 + (s.minute&0xFF)*100 + (s.second&0xFF)) >= nHHour*10000 + nHMin*100 + nHSec
       )
    {
      return 1;
    }
    else
      return 0;
  }
  
  
  /**
   * Looks for the next event on the day given by dt, exceptions first, then the weekly schedule.
   * Returns 1 and updates nextOut and the next event time if one is found.
   */
  public byte getNextEvent(bacnetExcpDateTime excp, DateTime dt)  
  {
    // Same shape as runSchedule, but every check uses dt instead of the current date, and a
    // matching exception records dt's date as its start.
    DateTimeServiceStd s = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    int nHYear, nHMonth, nHDay, nHWeekday, nDate;
    int nExcp, nType, nCalType;
    int nEventProity;

    /* Exception Schedule */
    nextTemp.reset();
    
    // Each exception is tested against dt's date; processNextExcpEntry then picks its earliest
    // upcoming entry whose value differs from out.
    for (nExcp=0; nExcp<4; nExcp++)
    {
      if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, nExcp) != 0)
        continue;
      nType = BACSvrScheduleClass.param_sch.i0;
      
      if (nType == 0) //calendar entry schedule
      {
        nCalType = BACSvrScheduleClass.param_sch.i1;
        switch(nCalType)
        {
        case 0: //date
          nHYear = BACSvrScheduleClass.param_sch.i2-1900;
          nHMonth = BACSvrScheduleClass.param_sch.i3;
          nHDay = BACSvrScheduleClass.param_sch.i4;
          nHWeekday = BACSvrScheduleClass.param_sch.i5;
          
          nDate = s.year-1900;
          
          if (checkNextDate(dt, nHYear, nHMonth, nHDay, nHWeekday) != 0)
          {
            nEventProity = BACSvrScheduleClass.param_sch.i10;
            if (processNextExcpEntry(dt, nExcp, nEventProity) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = nCalType;
              nextTemp.excpNum = nExcp + 1;
              nextTemp.excpPriority = nEventProity;
              // The start fields take dt's date, not the exception's stored date, so
              // updateNextEvent prints the day the change falls on.
              nextTemp.startY = (dt.year & 0xFFFF) - 1900;
              nextTemp.startM = dt.month & 0xFF;
              nextTemp.startD = dt.day & 0xFF;
              nextTemp.startDow = dt.dayOfWeek & 0xFF;
              nextTemp.endY = -1;
              nextTemp.endM = -1;
              nextTemp.endD = -1;
              nextTemp.endDow = -1;
            }
          }
          break;
        case 1: //date range
          if (checkNextDateRange(dt, BACSvrScheduleClass.param_sch.i2-1900,
              BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4,
              BACSvrScheduleClass.param_sch.i5, BACSvrScheduleClass.param_sch.i6-1900,
              BACSvrScheduleClass.param_sch.i7, BACSvrScheduleClass.param_sch.i8,
              BACSvrScheduleClass.param_sch.i9) != 0)
          {
            nEventProity = BACSvrScheduleClass.param_sch.i10;
            if (processNextExcpEntry(dt, nExcp, nEventProity) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = nCalType;
              nextTemp.excpNum = nExcp + 1;
              nextTemp.excpPriority = nEventProity;
              nextTemp.startY = (dt.year & 0xFFFF) - 1900;
              nextTemp.startM = dt.month & 0xFF;
              nextTemp.startD = dt.day & 0xFF;
              nextTemp.startDow = dt.dayOfWeek & 0xFF;
              nextTemp.endY = -1;
              nextTemp.endM = -1;
              nextTemp.endD = -1;
              nextTemp.endDow = -1;
            }
          }
          break;
        case 2: //week n day
          if (checkNextWeekNDay(dt, BACSvrScheduleClass.param_sch.i2,
              BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4) != 0)
          {
            nEventProity = BACSvrScheduleClass.param_sch.i10;
            if (processNextExcpEntry(dt, nExcp, nEventProity) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag = nCalType;
              nextTemp.excpNum = nExcp + 1;
              nextTemp.excpPriority = nEventProity;
              nextTemp.startY = (dt.year & 0xFFFF) - 1900;
              nextTemp.startM = dt.month & 0xFF;
              nextTemp.startD = dt.day & 0xFF;
              nextTemp.startDow = dt.dayOfWeek & 0xFF;
              nextTemp.endY = -1;
              nextTemp.endM = -1;
              nextTemp.endD = -1;
              nextTemp.endDow = -1;
            }
          }
          break;
        default:
          break;
        } //switch(nCalType)
      } //calendar entry schedule
      else if (nType == 1) //calendar reference
      {
        int nCalRef = BACSvrScheduleClass.param_sch.i1;
        int nCalNum = BACSvrScheduleClass.param_sch.i2;
        int nCalState;
        
        if (BACSvrScheduleClass.param_sch.i3 == 2)
          nCalState = 2;
        else if (BACSvrScheduleClass.param_sch.i3 == 1)
          nCalState = 1;
        else
          nCalState = 0;
        
        if (nCalState != 0)
        {
          nEventProity = BACSvrScheduleClass.param_sch.i10;
          if (processNextExcpEntry(dt, nExcp, nEventProity) != 0)
          {
            nextTemp.isActivated = 1;
            nextTemp.periodTag = -1;
            nextTemp.excpNum = nCalNum;
            nextTemp.excpPriority = nEventProity;
            nextTemp.startY = (dt.year & 0xFFFF) - 1900;
            nextTemp.startM = dt.month & 0xFF;
            nextTemp.startD = dt.day & 0xFF;
            nextTemp.startDow = dt.dayOfWeek & 0xFF;
            nextTemp.endY = -1;
            nextTemp.endM = -1;
            nextTemp.endD = -1;
            nextTemp.endDow = -1;
          }
        }
      } //calendar reference
    } //for nExcp

    // An upcoming exception change wins over the weekly schedule for this day, and its value
    // becomes nextOut.
    if (nextTemp.isActivated != 0 && nextTemp.entryH != -1 && nextTemp.entryM != -1 && nextTemp.entryS != -1)
    {
      setLong(KitConst.slotBACSvrSchUnsigned_nextOut, nextTemp.entryValueU);
      updateNextEvent(nextTemp);
      return 1;
    }

    /* Weekly Schedule */
    int nDayW;
    if ((dt.dayOfWeek&0xFF) == 0)
      nDayW = 7;
    else
      nDayW = (dt.dayOfWeek&0xFF);
    
    // Clearing nextTemp drops any exception that matched but had no upcoming entry, so the weekly
    // result below stands on its own.
    nextTemp.reset();
    processNextWeeklyEntry(nDayW, dt);
    
    if (nextTemp.entryH != -1 && nextTemp.entryM != -1 && nextTemp.entryS != -1)
    {
      setLong(KitConst.slotBACSvrSchUnsigned_nextOut, nextTemp.entryValueU);
      updateNextEvent(nextTemp);
      return 1;
    }
    
    // 0 tells updatePoint's loop to try the next day.
    return 0;
  }

  
  /**
   * Empties the next-event text and seconds and signals the text slot as changed.
   */
  public void clearNextEvent()
  {
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchUnsigned_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchUnsigned_nextEventTime);
  }
  
  /**
   * Builds the next-event text as two-digit day, month label, full year and HH:MM:SS, with str67
   * padding values below 10 and str68 and str107 as separators, then sets nextDT to the same date
   * and time to derive nextEventSeconds.
   */
  public void updateNextEvent(bacnetExcpDateTime excp)
  {
    nextEventTime.clear();
    if (excp.startD < 10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr(excp.startD, Sys.context));
    nextEventTime.concat(KitConst.str68);
    nextEventTime.concat(monthStr[excp.startM]);
    nextEventTime.concat(KitConst.str68);
    nextEventTime.concat(Sys_n.intStr(excp.startY + 1900, Sys.context));
    nextEventTime.concat(KitConst.str68);
    
    if (excp.entryH < 10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr(excp.entryH, Sys.context));
    nextEventTime.concat(KitConst.str107);
    if (excp.entryM < 10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr(excp.entryM, Sys.context));
    nextEventTime.concat(KitConst.str107);
    if (excp.entryS < 10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr(excp.entryS, Sys.context));
    
    // This overwrites nextDT, the object updatePoint's search loop advances; that loop stops once
    // getNextEvent returns 1, so the overwrite never feeds another pass.
    nextDT.year = (short)(excp.startY + 1900);
    nextDT.month = (byte)excp.startM;
    nextDT.day = (byte)excp.startD;
    nextDT.hour = (byte)excp.entryH;
    nextDT.minute = (byte)excp.entryM;
    nextDT.second = (byte)excp.entryS;
    setLong(KitConst.slotBACSvrSchUnsigned_nextEventSeconds, nextDT.toNanos() / 1000000000L);
    changed(KitConst.slotBACSvrSchUnsigned_nextEventTime);
  }
  
  /**
   * Same test as checkDate, but against dt, so the look-ahead can test later days.
   */
  public byte checkNextDate(DateTime dt, int nHYear, int nHMonth, int nHDay, int nHWeekday)
  {
    if (((   ((dt.year & 0xFFFF) - 1900) == nHYear) || (nHYear == 0xFF))     
        &&
        ((   (dt.month&0xFF) == nHMonth) || (nHMonth == 0xFF))   
        &&
        ((   (dt.day&0xFF) == nHDay) || (nHDay == 0xFF))   
        && 
        ( (nHWeekday == 0xFF) || ((dt.dayOfWeek&0xFF) == nHWeekday) || ((nHWeekday == 7) && ((dt.dayOfWeek&0xFF) == 0))   )
        )
    {
      return 1;
    }
    else
    {
      return 0;
    }
  } 
  
  /**
   * Same start and end tests as checkDateRange, applied to dt's date instead of today.
   */
  public byte checkNextDateRange(DateTime dt, int nHYear, int nHMonth, int nHDay, int nHWeekday, int nTYear, int nTMonth, int nTDay, int nTWeekday)
  {
    long nCurDay = 0L;
    long nActDay = 0L;
    long nActDayHigh = 0L;
    
    int nYear = (dt.year & 0xFFFF) - 1900;
    int nMonth = dt.month&0xFF;

    if (nHYear != 0xFF)
    {
      nActDay += (long)nHYear*10000;
      nCurDay += (long)nYear*10000;
    }
    if (nHMonth != 0xFF)
    {
      nActDay += (long)nHMonth*100;
      nCurDay += (long)(dt.month&0xFF)*100;
    }
    if (nHDay != 0xFF)
    {
      nActDay += (long)nHDay;
      nCurDay += (long)(dt.day&0xFF);
    }
    
    boolean active = false;
    
    if (nCurDay >= nActDay)
    {
      if (nYear == nTYear || nTYear == 0xFF)
      {
        if (nMonth == nTMonth || nTMonth == 0xFF)
        {
          if ((dt.day&0xFF) <= nTDay || nTDay == 0xFF)
          {
             active = true; 
          }
        }
        else if ( nMonth < nTMonth)  
        {
            active = true;
        }
      }
      else if (nYear < nTYear) 
      {
        active = true;
      }
    }
    
    if (!active)
      return 0;
    else
      return 1;
  } 
  
  /**
   * Same week-n-day rules as checkWeekNDay, using dt's month, day, year and weekday.
   */
  public byte checkNextWeekNDay(DateTime dt, int nCalMonth, int nCalD1, int nCalD2)
  {  
    boolean active = false;
    if (nCalMonth == 0xFF || nCalMonth == (dt.month&0xFF) ||
        (nCalMonth == 13 && (dt.month&0xFF) % 2 == 1) || (nCalMonth == 14 && (dt.month&0xFF) % 2 == 0)
      )
    {
      switch (nCalD1)
      {
      case 1:  /* day-of-month 1-7   */
        if ((dt.day&0xFF) >= 1 && (dt.day&0xFF) <= 7) active = true;
        break;
      case 2:  /* day-of-month 8-14  */
        if ((dt.day&0xFF) >= 8 && (dt.day&0xFF) <= 14) active = true;
        break;
      case 3:  /* day-of-month 15-21 */
        if ((dt.day&0xFF) >= 15 && (dt.day&0xFF) <= 21) active = true;
        break;
      case 4:  /* day-of-month 22-28 */
        if ((dt.day&0xFF) >= 22 && (dt.day&0xFF) <= 28) active = true;
        break;
      case 5:  /* day-of-month 29-31 */
        if ((dt.day&0xFF) >= 29 && (dt.day&0xFF) <= 31) active = true;
        break;
      case 6:  /* last 7 days of this month  */
        if ((dt.month&0xFF) == 2)
        {
          if ((dt.year & 0xFFFF) % 4 == 0)  
          {
            if ((dt.day&0xFF) >= 23 && (dt.day&0xFF) <= 29) active = true;
          }
          else
          {
            if ((dt.day&0xFF) >= 22 && (dt.day&0xFF) <= 28) active = true;
          }
        }
        else if ((dt.month&0xFF) == 4 || (dt.month&0xFF) == 6 || (dt.month&0xFF) == 9 || (dt.month&0xFF) == 11)
        {
          if ((dt.day&0xFF) >= 24 && (dt.day&0xFF) <= 30) active = true;
        }
        else
        {
          if ((dt.day&0xFF) >= 25 && (dt.day&0xFF) <= 31) active = true;
        }
        break;
      default:  /* only "any week" is active */
        if (nCalD1 == 0xFF) active = true;
        break;
      } /* switch */
      
      if (active)
      {
        if (         
            (nCalD2 == 0xFF)
              ||
            ((nCalD2 == (dt.dayOfWeek&0xFF)) || ( (nCalD2 == 7) && ((dt.dayOfWeek&0xFF) == 0))   )
           )
        {
          return 1;
        }
        else 
          return 0;
      }
      else
        return 0;
    }
    else
      return 0;
  }

  
  public byte checkNextTime(DateTime dt, int nHHour, int nHMin, int nHSec, int nHHun)
  {
    // This uses the same wildcard rule, but the test is strictly later. An entry at the current
    // second is therefore passed for checkTime and not upcoming here, except an entry at 00:00:00
    // when dt is midnight (the start of a later day).
    if ((nHHour == 0xFF) || (nHMin == 0xFF) || (nHSec == 0xFF))
      return 0;
    
    // With dt at 00:00:00 on a later day, an entry at 00:00:00 passes through the second clause;
    // with dt at 10:15:00, an entry at 10:15:00 gives 101500 < 101500, false, and does not count.
    if (
    ((dt.hour&0xFF)*10000 + (dt.minute&0xFF)*100 + (dt.second&0xFF)) < nHHour*10000 + nHMin*100 + nHSec
    || (((dt.hour|dt.minute|dt.second)&0xFF) == 0 && (nHHour|nHMin|nHSec) == 0)
       )
    {
      return 1;
    }
    else
      return 0;
  }
  
  /**
   * Returns 1 when exception nExcp has a later entry on dt's day whose value differs from out and
   * the exception's priority is numerically lower than nextTemp.excpPriority; the earliest such
   * entry is copied into nextTemp.
   */
  public byte processNextExcpEntry(DateTime dt, int nExcp, int nEventProity)
  {
    int nTime, nHHour, nHMin, nHSec, nHHun, q;
    int found = 0;
    // 999999 is above any HHMMSS time, at most 235959, so the first qualifying entry always
    // replaces it.
    int nCurTime = 999999;
    long nCurValue;
    //find the closest later entry with a value different from the current output
    for (q=0; q<8; q++)
    {
      if (BACSvrScheduleClass.getExcpEntry(instanceNumber, nExcp, q) == 0)
      {
        nHHour = BACSvrScheduleClass.param_sch.i0;
        nHMin = BACSvrScheduleClass.param_sch.i1;
        nHSec = BACSvrScheduleClass.param_sch.i2;
        nHHun = BACSvrScheduleClass.param_sch.i3;
        
        if (checkNextTime(dt, nHHour, nHMin, nHSec, nHHun) != 0)
        {
          nCurValue = ((long)BACSvrScheduleClass.param_sch.i6 << 32) & ~0xFFFFFFFFL
              | BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
          // Entries that would write the value already in out are skipped, so the look-ahead
          // reports the next real change; this is why out must be set before the search.
          if (nCurValue != out)
          {
            nTime = nHHour*10000 + nHMin*100 + nHSec;
            
            if (nTime < nCurTime && nEventProity < nextTemp.excpPriority)
            {
              nextTemp.entryH = nHHour;
              nextTemp.entryM = nHMin;
              nextTemp.entryS = nHSec;
              nextTemp.entryFrac = nHHun;
              nCurTime = nTime;
              found = 1;
              
              if (BACSvrScheduleClass.param_sch.i4 == 1)
                nextTemp.isEntryValueUNull = 1;
              else
                nextTemp.isEntryValueUNull = 0;
              nextTemp.entryValueU = nCurValue;
            }
          }
        }
      }
    } // for q
    
    return (byte) found;
  }
  
  /**
   * Finds the earliest entry of weekday nDayW later than dt whose value differs from out, storing
   * it and dt's date in nextTemp; entryH stays -1 when none qualifies.
   */
  public void processNextWeeklyEntry(int nDayW, DateTime dt)
  {
    int q, nTime;
    int nHHour, nHMin, nHSec, nHHun;
    int nCurTime = 999999;
    
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;
    long nCurValue;
    
    for (q=0; q<8; q++)
    {
      if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, nDayW-1, q) == 0)
      {
        nHHour = BACSvrScheduleClass.param_sch.i0;
        nHMin = BACSvrScheduleClass.param_sch.i1;
        nHSec = BACSvrScheduleClass.param_sch.i2;
        nHHun = BACSvrScheduleClass.param_sch.i3;
        
        if (checkNextTime(dt, nHHour, nHMin, nHSec, nHHun) != 0)
        {
          nCurValue = ((long)BACSvrScheduleClass.param_sch.i6 << 32) & ~0xFFFFFFFFL
              | BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;
          if (nCurValue != out)
          {
            nTime = nHHour*10000 + nHMin*100 + nHSec;
          
            if (nTime < nCurTime)
            {
              nextTemp.startY = (dt.year & 0xFFFF) - 1900;
              nextTemp.startM = (dt.month&0xFF);
              nextTemp.startD = (dt.day&0xFF);
              
              nextTemp.entryH = nHHour;
              nextTemp.entryM = nHMin;
              nextTemp.entryS = nHSec;
              nextTemp.entryFrac = nHHun;
              
              if (BACSvrScheduleClass.param_sch.i4 == 1)
                nextTemp.isEntryValueUNull = 1;
              else
                nextTemp.isEntryValueUNull = 0;
              nextTemp.entryValueU = nCurValue;
              nCurTime = nTime;
            }
          }
        }
      }
    }
  }
  
  
  /**
   * Claims the ScheduleU slot for the current instanceNumber after freeing the one held before and
   * returns 1 on success; instance 34 with instanceStart 32 uses index 2. A slot held by another
   * point gives status 2 and cause str7, and an out-of-range number fails without touching status.
   */
  public byte regPoint()
  {
    //Register the point
    if(instanceNumber != -1 && isValidMaxInstance(instanceNumber) != 0)
    {
      //register new instance number
      unregPoint();
     
      // Freeing first means that re-registering under the same number finds this point's own slot
      // empty.
      if(ScheduleU[instanceNumber - instanceStart] == null)
      {
        ScheduleU[instanceNumber - instanceStart] = this;
        
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return 1;
      }
      else
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

        lastInstanceNumber = -1;
        regPointFailed = 1;
        return 0;
      }
 
    }
    else
    {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }
    
  }
  
  /**
   * Clears the slot recorded in lastInstanceNumber; with -1 it does nothing, so repeated calls
   * have no further effect.
   */
  public void unregPoint()
  {
    if(lastInstanceNumber != -1)
    {
      ScheduleU[lastInstanceNumber - instanceStart] = null;
      lastInstanceNumber = -1;
    }
  }
  
  /**
   * Returns 1 only when this point owns the slot for its instance number; updateStatus calls it
   * only after isValidMaxInstance has accepted the number.
   */
  public byte isValidInstNumber()
  {
    if(instanceNumber >= 0 && ScheduleU[instanceNumber - instanceStart] == this)
      return 1;
    
    return 0;
  }
  
  
  /**
   * Rebuilds currentEvent from the prefix str110 plus a part chosen by nType: a weekday label for
   * 1 to 7, or for 0 the exception described from periodTag, dates and excpNum, followed by the
   * entry time as HH:MM:SS.
   */
  public void updateEvent(int nType, bacnetExcpDateTime excp)
  {
    /* currentEvent for EPICS */
    currentEvent.copyFromStr(KitConst.str110);
    
    switch(nType)
    {
    // Codes 9 (outside the effective period) and 8 (no weekly entry yet) return here, before the
    // time suffix, calling changed() themselves.
    case 9:
      currentEvent.concat(KitConst.str115);
      changed(KitConst.slotBACSvrSchUnsigned_currentEvent);
      return;
    case 8:
      currentEvent.concat(KitConst.str114);
      changed(KitConst.slotBACSvrSchUnsigned_currentEvent);
      return;
    case 7:
    case 6:
    case 5:
    case 4:
    case 3:
    case 2:
    case 1:
      currentEvent.concat(dowStr[nType-1]);
      currentEvent.concat(KitConst.str73);
      break;
    case 0: //exception schedule
      currentEvent.concat(KitConst.str111);
      currentEvent.concat(KitConst.str74);
      
      // Subtracting -1 shifts periodTag so a calendar reference (-1) lands on case 0, date (0) on
      // 1, date range (1) on 2 and week-n-day (2) on 3.
      switch(excp.periodTag - (-1))
        {
        case 0: //calendar reference
          currentEvent.concat(KitConst.str112);
          currentEvent.concat(Sys_n.intStr(excp.excpNum, Sys.context));
          break;
        case 1:  //date
          // 0xFF in a date field is printed as str75 instead of a number.
          if (excp.startD == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            if (excp.startD < 10)
              currentEvent.concat(KitConst.str67);
            currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
          }
          currentEvent.concat(KitConst.str76);
          
          if (excp.startM == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            if (excp.startM < 10)
              currentEvent.concat(KitConst.str67);
            currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
          }
          currentEvent.concat(KitConst.str76);
          
          if (excp.startY == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            // Years are stored as offsets from 1900 and printed as full years, e.g. 124 prints
            // 2024.
            currentEvent.concat(Sys_n.intStr(excp.startY+1900, Sys.context));
          }
          
          break;
        case 2: //date range
          if (excp.startD == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            if (excp.startD < 10)
              currentEvent.concat(KitConst.str67);
            currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
          }
          currentEvent.concat(KitConst.str76);
          
          if (excp.startM == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            if (excp.startM < 10)
              currentEvent.concat(KitConst.str67);
            currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
          }
          currentEvent.concat(KitConst.str76);
          
          if (excp.startY == 0xFF)
            currentEvent.concat(KitConst.str75);
          else
            currentEvent.concat(Sys_n.intStr(excp.startY+1900, Sys.context));
          currentEvent.concat(KitConst.str77);
          
          if (excp.endD == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            if (excp.endD < 10)
              currentEvent.concat(KitConst.str67);
            currentEvent.concat(Sys_n.intStr(excp.endD, Sys.context));
          }
          currentEvent.concat(KitConst.str76);
          
          if (excp.endM == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            if (excp.endM < 10)
              currentEvent.concat(KitConst.str67);
            currentEvent.concat(Sys_n.intStr(excp.endM, Sys.context));
          }
          currentEvent.concat(KitConst.str76);
          
          if (excp.endY == 0xFF)
          {
            currentEvent.concat(KitConst.str75);
          } 
          else
          {
            currentEvent.concat(Sys_n.intStr(excp.endY+1900, Sys.context));
          }
          break;
        case 3: //week n day
          // For week-n-day, startM is the month and startD the week code, with 0xFF and 6 getting
          // their own labels; startDow indexes dowStr from 1.
          if (excp.startM == 0xFF)
            currentEvent.concat(KitConst.str78);
          else
          {
            currentEvent.concat(monthStr[excp.startM]);
            currentEvent.concat(KitConst.str79);
          }
          
          if (excp.startD == 0xFF)
            currentEvent.concat(KitConst.str80);
          else if (excp.startD == 6)
            currentEvent.concat(KitConst.str81);
          else
          {
            currentEvent.concat(KitConst.str82);
            currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
            currentEvent.concat(KitConst.str79);
          }

          if (excp.startDow == 0xFF)
            currentEvent.concat(KitConst.str113);
          else
            currentEvent.concat(dowStr[excp.startDow-1]);
          break;
        default:
          break;
        }
        currentEvent.concat(KitConst.str73);
      break;
    default:
      break;
    } // switch
    
    // The time suffix is shared by weekday and exception events; values below 10 get str67 in
    // front.
    currentEvent.concat(KitConst.str116);
    if (excp.entryH < 10)
      currentEvent.concat(KitConst.str67);
    currentEvent.concat(Sys_n.intStr(excp.entryH, Sys.context));
    currentEvent.concat(KitConst.str107);
    if (excp.entryM < 10)
      currentEvent.concat(KitConst.str67);
    currentEvent.concat(Sys_n.intStr(excp.entryM, Sys.context));
    currentEvent.concat(KitConst.str107);
    if (excp.entryS < 10)
      currentEvent.concat(KitConst.str67);
    currentEvent.concat(Sys_n.intStr(excp.entryS, Sys.context));
   
    
    changed(KitConst.slotBACSvrSchUnsigned_currentEvent);
    
  }
  
  /**
   * Accepts instance numbers 32 to 35, matching the four ScheduleU slots starting at instanceStart
   * 32.
   */
  public byte isValidMaxInstance(int instNum)
  {
    return instNum >= 32 && instNum <= 35 ? (byte) 1 : (byte) 0;
  }
  
  
  /**
   * First instance number served; regPoint, unregPoint and isValidInstNumber subtract it to index
   * ScheduleU.
   */
  public int instanceStart;
  /**
   * Date-time cursor for the look-ahead search, also filled by updateNextEvent to compute
   * nextEventSeconds.
   */
  public DateTime nextDT = new DateTime();
  /**
   * Sets defaults: instance -1 so nothing registers until one is configured, firmwareMatched 1
   * until checkFirmware says otherwise, status checks every 5 seconds and evaluations every
   * second, buffer sizes 64 and 256 passed to _iInit, and instanceStart 32.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchUnsigned;
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0L;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = 0L;
    firmwareMatched = 1;
    nextTemp._iInit();
    checkStateCounter = 0L; 
    checkStateTimeout = 5;      //5 seconds 
    lastInstanceNumber = -1;
    updateCounter = 0L; 
    updateTimeout = 1L;   //1 second
    regPointFailed = 0;
    initObjName = 0;
    onPointUpdate = 0;
    started = 0;
    startupWrite = 1;
    excpTemp._iInit();
    instanceStart = 32;
    nextDT._iInit();
  }
}

/*
 * Computes an enumerated schedule output from exception periods, a weekly table and a default,
 * fetched through BACSvrScheduleClass for this point's instance number, and publishes it with
 * setSchdulePresentValueE. execute runs two tick timers. One calls updateStatus, which sets status
 * and fault cause. The other calls updatePoint once the config is OK, status is 0 and start has
 * run. updatePoint applies the effective period, runs runSchedule or the default, then searches up
 * to eight days ahead with getNextEvent. regPoint claims one slot of the static ScheduleE array,
 * so each instance number from 36 to 39 has one owner. excpTemp and nextTemp are scratch records
 * reused on every pass.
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

public class BACSvrSchEnumerated extends FwPoint
{

////////////////////////////////////////////////////////////////
// Configuration Properties
////////////////////////////////////////////////////////////////

  public int instanceNumber;

/*+ public byte isConfigOk() +*/
  public byte isConfigOk()
  {
    // Returns 1 only when the point is enabled, an instance number of 0 or more has been set
    // (_iInit starts it at -1) and the shared BACServerNetwork.net exists; execute and changed
    // both gate their work on this result.
    return ((enable != 0) && (instanceNumber >= 0) && (BACServerNetwork.net != null)) ? (byte)1 : (byte)0;
  }

////////////////////////////////////////////////////////////////
// Data presentation Properties
////////////////////////////////////////////////////////////////

  public Buf objName = new Buf();
  /**
   * Current output, written only through setLong on its slot. processNextExcpEntry and
   * processNextWeeklyEntry compare entry values against it to skip entries that would not change
   * it.
   */
  public long out;
  /**
   * Text built by updateEvent that names the entry now driving out; _iInit gives it a 256-byte
   * buffer.
   */
  public Buf currentEvent = new Buf();
  /**
   * Text built by updateNextEvent with the date and time of the next output change; clearNextEvent
   * empties it.
   */
  public Buf nextEventTime = new Buf();
  /**
   * Next event time in whole seconds, taken from nextDT.toNanos() divided by 1,000,000,000;
   * clearNextEvent sets it to 0 when no next event is found.
   */
  public long nextEventSeconds;
  
////////////////////////////////////////////////////////////////
// Non just for display properties
////////////////////////////////////////////////////////////////

   public long nextOut;

////////////////////////////////////////////////////////////////
// Internal Properties
////////////////////////////////////////////////////////////////

  public byte firmwareMatched;
  /**
   * Scratch record for the next-event search. getNextEvent resets it on each call, and the
   * processNext methods fill its entry fields.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick value at which updateStatus last ran; execute compares the elapsed ticks with
   * checkStateTimeout.
   */
  public long checkStateCounter;
  /**
   * Seconds between updateStatus calls, 5 after _iInit, multiplied by 1,000,000,000 before the
   * comparison with ticks.
   */
  public long checkStateTimeout;
  /**
   * Instance number whose ScheduleE slot this point holds, or -1 when it holds none; unregPoint
   * clears only that slot.
   */
  public int lastInstanceNumber;
  /**
   * Tick value at which the update timer was last re-armed in execute.
   */
  public long updateCounter;
  /**
   * Seconds between updatePoint attempts, 1 after _iInit.
   */
  public long updateTimeout;
  /**
   * Set when registration fails. While it is set, updateStatus returns before writing status 0, so
   * the fault stays until regPoint succeeds.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;
  /**
   * Scratch record for the entry currently in force. runSchedule, processExcpEntry and
   * processWeeklyEntry write it, and updateEvent formats it.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();

////////////////////////////////////////////////////////////////
// Static Status Definitions
////////////////////////////////////////////////////////////////

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

////////////////////////////////////////////////////////////////
// Static Event Definitions
////////////////////////////////////////////////////////////////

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

////////////////////////////////////////////////////////////////
// Static ScheduleE List
////////////////////////////////////////////////////////////////

  public static BACSvrSchEnumerated[] ScheduleE = new BACSvrSchEnumerated[4];
  
  /**
   * Sets firmwareMatched to 1 when Str_n.startsWith, applied to the platform Version and
   * KitConst.str64, returns 0, and to 0 otherwise. If no EasyIOPlatform service is found, the flag
   * keeps its previous value, which is 1 after _iInit.
   */
  public void checkFirmware()
  {
    EasyIOPlatform pl = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if (pl != null)
    {
      if (Str_n.startsWith(Buf_n.toStr(pl.Version, Sys.context), KitConst.str64, Sys.context) == 0)
      {
        firmwareMatched = 1;
      }
      else
      {
        firmwareMatched = 0;
      }
    }
  }

/*+ public void start() +*/
  public void start()
  {
    // On a firmware mismatch start writes status 2 and returns before the timers and started are
    // set, so execute's update branch never calls updatePoint.
    if (firmwareMatched == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str119);
      return;
    }
    // A matched start writes status 0 with fault cause KitConst.str5 before the first updateStatus
    // has run.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    // Both timers start from now, so the first updateStatus comes about checkStateTimeout seconds
    // after start and the first updatePoint about updateTimeout seconds after start.
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
  }

/*+ public void stop() +*/
  public void stop()
  {
    // Frees the ScheduleE slot this point held, so another point can claim the same instance
    // number.
    unregPoint();
  }

/////////////////////////////////////////////////////////
////////////////// Methods    ///////////////////////////
/////////////////////////////////////////////////////////

/*+ public void execute() +*/
  public void execute()
  {
    // A firmware mismatch skips all work, including super.execute.
    if (firmwareMatched == 0)
    {
       return;
    }
  
    super.execute();
    
    // Ticks are compared as nanoseconds; with checkStateTimeout 5 the threshold is 5,000,000,000.
    // The counter is reset after the call, so each period is measured from the end of
    // updateStatus.
    if((Sys_n.ticks(Sys.context) - checkStateCounter) >= (checkStateTimeout * 1000000000L))
    {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    
    if ((Sys_n.ticks(Sys.context) - updateCounter) >= (updateTimeout * 1000000000L))
    {
      // The point updates only when configured, at status 0 and started. The timer is re-armed
      // either way, so a blocked point is retried once per updateTimeout.
      if ( (isConfigOk() != 0) && (status == 0) && (started != 0) )
      {
        // onPointUpdate is 1 only for the duration of this updatePoint call.
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }

/*+ public void changed(Slot slot) +*/
  public void changed(Slot slot)
  {
    // On a firmware mismatch only the slots named KitConst.str35 and KitConst.str66 reach
    // super.changed, and every other change is dropped. Slot names are compared by reference, not
    // by content.
    if (firmwareMatched == 0)
    {
      if ((slot.name == KitConst.str35) || (slot.name == KitConst.str66))
      {
        super.changed(slot);
      }
      return;
    }             
    
    super.changed(slot);
    if(slot.name == KitConst.str0)
    {
    }

    // A change to the slot named KitConst.str25 or KitConst.str26 re-registers the point once its
    // config is OK, which moves its claim to the ScheduleE slot for the current instanceNumber.
    if((isConfigOk() != 0) && ((slot.name == KitConst.str25) || (slot.name == KitConst.str26)))
    {
      regPoint();
    }
  }

/*+ public void updateStatus() +*/
  public void updateStatus()
  {
    // The checks run in a fixed order and the first failure wins: no BACnetService, no
    // BACServerNetwork.net, a nonzero network status, both service statuses nonzero, then
    // disabled. Each branch sets status and fault cause, then reports the fault-cause slot
    // changed.
    if(((BACnetService)Sys.app.lookupService(KitConst.typeBACnetService)) == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }
    
    // BACServerNetwork.net is static and shared by all points, so one missing network faults every
    // schedule point.
    if(BACServerNetwork.net == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The network object is cast to FwNetwork to read its status; any nonzero value faults the
    // point.
    if(((FwNetwork)BACServerNetwork.net).status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The check fails only when both the IP and the MS/TP service report nonzero, so one working
    // service is enough.
    if((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0))
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // A disabled point gets status 3 rather than the 2 used for faults above.
    if(enable == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // An instance number in range that is not yet registered (lastInstanceNumber below 0) triggers
    // regPoint here, so a point whose registration failed retries on every status cycle.
    if((instanceNumber >= 0) && (isValidMaxInstance(instanceNumber) != 0))
    {
      if(lastInstanceNumber < 0)
      {
        regPoint();
      }

      // isValidInstNumber confirms that ScheduleE still holds this object for instanceNumber. If
      // another point owns the slot, this one is marked failed and drops its claim record.
      if(isValidInstNumber() == 0)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return;
      }
      
      // regPointFailed is cleared only by a successful regPoint, so status 0 is never written
      // while it is set.
      if(regPointFailed != 0)
      {
        return;
      }

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Reached when instanceNumber is negative or outside 36 to 39.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
    setFaultCause(KitConst.str6);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    return;
  }

/*+ public void updatePoint() +*/
  public void updatePoint()
  {
    // Instance numbers outside 36 to 39 do nothing, matching the four slots of ScheduleE.
    if (isValidMaxInstance(instanceNumber) == 0)
    {
      return;
    }

    // A zero return from getScheduleName is taken as success. BACSvrScheduleClass.param_sch.s0 is
    // then copied into objName on every update, not only the first.
    if((BACSvrScheduleClass.getScheduleName(instanceNumber) == 0) && (BACSvrScheduleClass.param_sch.s0 != null))
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchEnumerated_objName);
    }

    int year, month, day, dow, yearEnd, monthEnd, dayEnd, dowEnd;
    int curYear;
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Without the standard date-time service there is no clock to compare against, so nothing is
    // evaluated.
    if (dtService == null)
    {
      return;
    }

    // The effective-period fetch must return 0 before anything else runs. On any other result, out
    // and the next-event fields keep their last values.
    if (BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0)      
    {
      // Years are kept offset by 1900 throughout, matching the year - 1900 form used by checkDate
      // and checkDateRange; 2024 becomes 124.
      year       = BACSvrScheduleClass.param_sch.i0 - 1900;
      month      = BACSvrScheduleClass.param_sch.i1;
      day        = BACSvrScheduleClass.param_sch.i2;
      dow        = BACSvrScheduleClass.param_sch.i3;
      yearEnd    = BACSvrScheduleClass.param_sch.i4 - 1900;                      
      monthEnd   = BACSvrScheduleClass.param_sch.i5;
      dayEnd     = BACSvrScheduleClass.param_sch.i6;
      dowEnd     = BACSvrScheduleClass.param_sch.i7;

      curYear = dtService.year - 1900;

      // Inside the effective period the exception and weekly tables decide out. Outside it the
      // schedule default is applied and the event is shown as type 9.
      if (checkDateRange(year, month, day, dow,
                         yearEnd, monthEnd, dayEnd, dowEnd) != 0)                  
      {
        runSchedule();
      }
      else
      {
        // A zero return from getScheduleDef is taken as success. When the first field equals 1 the
        // default is treated as null: out is set to 0 and isNullValue is passed on.
        if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)            
        {
          byte isNullValue = 0;
          if (BACSvrScheduleClass.param_sch.i0 == 1)
          {
            isNullValue = 1;
            setLong(KitConst.slotBACSvrSchEnumerated_out, 0L);
          }
          else
          {
            // Masking with 0xFFFFFFFFL reads the int as unsigned 32-bit, so -1 becomes 4294967295
            // rather than a negative long.
            setLong(KitConst.slotBACSvrSchEnumerated_out, (BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL));
          }

          // out is passed after setLong has updated it, so the present value matches the slot.
          BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, isNullValue, out);

          // updateEvent reads excpTemp, so the reset has to come after it.
          updateEvent(9, excpTemp);
          excpTemp.reset();
        }
      }

      // nextDT is rebuilt from the service's current nanos and UTC offset, then handed to
      // getNextEvent as now.
      nextDT.reset();
      nextDT.utcOffset = dtService.utcOffset;
      nextDT.fromNanos(dtService.nanos);

      // search up to 8 days ahead for the next scheduled event
      boolean nextOk = false;
      // Day 0 searches the rest of today. Days 1 to 7 start at midnight, and the midnight rule in
      // checkNextTime lets an entry at 00:00:00 count on those days.
      for (int i = 0; i < 8; i++)
      {
        // On success getNextEvent has already written nextDT's date and time through
        // updateNextEvent, so the loop breaks at once instead of moving nextDT on.
        if (getNextEvent(excpTemp, nextDT) != 0)
        {
          nextOk = true;
          break;
        }

        // Each step is measured from the service's current nanos, not from the last nextDT. For
        // example, i = 0 lands 86,400,000,000,000 ns (one day) ahead, and its clock is then forced
        // to 00:00:00.
        nextDT.fromNanos(dtService.nanos + ((i + 1) * 86400000000000L));
        nextDT.hour = 0;
        nextDT.minute = 0;
        nextDT.second = 0;
      }

      // After eight days with no change in value, the next-event text and seconds are cleared.
      if (!nextOk)
      {
        clearNextEvent();
      }
    }
  }

/*+ public void runSchedule() +*/
  public void runSchedule()
  {
    // Scans the four exception periods for one that applies today and has an entry already due. It
    // falls back to today's weekly entries, then to the schedule default. dtService is not checked
    // for null here; updatePoint returns earlier when it is null.
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // The reset before the scan keeps a period chosen on an earlier pass from carrying over.
    excpTemp.reset();

    int i;
    for (i = 0; i < 4; i++)                                        
    {
      // A zero return from getExcpPeriod is taken as success; any other result skips period i.
      if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0)                
      {
        int entryType = BACSvrScheduleClass.param_sch.i0; 
        if (entryType == 0)                                        
        {
          // periodTag selects the match: 0 a single date (checkDate), 1 a date range
          // (checkDateRange), 2 a month, week-of-month and weekday pattern (checkWeekNDay). Other
          // tags match nothing.
          int periodTag = BACSvrScheduleClass.param_sch.i1;                      
          switch (periodTag)                                       
          {
            case 0:
            {
              int year    = BACSvrScheduleClass.param_sch.i2 - 1900;           
              int month   = BACSvrScheduleClass.param_sch.i3;                
              int day     = BACSvrScheduleClass.param_sch.i4;                
              int dow     = BACSvrScheduleClass.param_sch.i5;

              int curYear = dtService.year - 1900;
              if (checkDate(year, month, day, dow) != 0)                          
              {
                // processExcpEntry writes the entry time and value into excpTemp only when this
                // priority beats the one already stored. The period fields below are therefore
                // recorded only for the winner.
                int excpPriority = BACSvrScheduleClass.param_sch.i10;           
                if (processExcpEntry(i, excpPriority) != 0)                        
                {
                  excpTemp.isActivated   = 1;
                  excpTemp.periodTag      = periodTag;
                  // excpNum is 1-based here: period index i plus 1.
                  excpTemp.excpNum        = i + 1;
                  excpTemp.excpPriority   = excpPriority;
                  excpTemp.startY         = year;
                  excpTemp.startM         = month;
                  excpTemp.startD         = day;
                  excpTemp.startDow       = dow;
                  // End fields of -1 mark a single-date period with no end.
                  excpTemp.endY          = -1;
                  excpTemp.endM          = -1;
                  excpTemp.endD          = -1;
                  excpTemp.endDow        = -1;
                }
              }
              break;
            }
            
            case 1:
            {
              int year    = BACSvrScheduleClass.param_sch.i2 - 1900;        
              int month   = BACSvrScheduleClass.param_sch.i3;             
              int day     = BACSvrScheduleClass.param_sch.i4;             
              int dow     = BACSvrScheduleClass.param_sch.i5;             
              int yearEnd = BACSvrScheduleClass.param_sch.i6 - 1900;        
              int monthEnd= BACSvrScheduleClass.param_sch.i7;             
              int dayEnd  = BACSvrScheduleClass.param_sch.i8;             
              int dowEnd  = BACSvrScheduleClass.param_sch.i9;

              // Both the start and the end of the range come from the same period fetch, so the
              // period just fetched is the only one tested.
              if (checkDateRange(year, month, day, dow, yearEnd, monthEnd, dayEnd, dowEnd) != 0)  
              {
                int excpPriority = BACSvrScheduleClass.param_sch.i10;
                if (processExcpEntry(i, excpPriority) != 0)                     
                {
                  excpTemp.isActivated   = 1;
                  excpTemp.periodTag      = periodTag;
                  excpTemp.excpNum        = i + 1;
                  excpTemp.excpPriority   = excpPriority;
                  excpTemp.startY         = year;                   
                  excpTemp.startM         = month;
                  excpTemp.startD         = day;
                  excpTemp.startDow       = dow;
                  excpTemp.endY          = yearEnd;                  
                  excpTemp.endM          = monthEnd;
                  excpTemp.endD          = dayEnd;
                  excpTemp.endDow        = dowEnd;
                }
              }
              break;
            }
          
            case 2:  
            {
              int month      = BACSvrScheduleClass.param_sch.i2;            
              int weekNDay   = BACSvrScheduleClass.param_sch.i3;            
              int dayOfWeek  = BACSvrScheduleClass.param_sch.i4;          

              // Only month, weekNDay and dayOfWeek are read for this tag.
              if (checkWeekNDay(month, weekNDay, dayOfWeek) != 0)                
              {
                int excpPriority = BACSvrScheduleClass.param_sch.i10;          
                if (processExcpEntry(i, excpPriority) != 0)                        
                {
                  excpTemp.isActivated   = 1;
                  excpTemp.periodTag      = periodTag;
                  excpTemp.excpNum        = i + 1;
                  excpTemp.excpPriority   = excpPriority;
                  // For a week-of-month period, startD carries weekNDay and startDow the weekday,
                  // which updateEvent's tag 3 branch formats.
                  excpTemp.startY         = -1;
                  excpTemp.startM         = month;
                  excpTemp.startD         = weekNDay;
                  excpTemp.startDow       = dayOfWeek;
                  excpTemp.endY          = -1;                 
                  excpTemp.endM          = -1;
                  excpTemp.endD          = -1;
                  excpTemp.endDow        = -1;
                }
              }
              break;
            }
          }
        }
        else if (entryType == 1)                                     
        {
          // entryType 1 is a calendar reference. excpNum records calTag instead of the period
          // index, and periodTag -1 routes updateEvent to its calendar branch.
          int listTag    = BACSvrScheduleClass.param_sch.i1;                   
          int calTag     = BACSvrScheduleClass.param_sch.i2;                   

          boolean calOk = false;

          // calOk becomes true when the fourth field is 1 or 2, and stays false for any other
          // value.
          if (BACSvrScheduleClass.param_sch.i3 == 2)                        
          {
            calOk = true;
          }
          else if (BACSvrScheduleClass.param_sch.i3 == 1)                   
          {
            calOk = true;
          }
        
          if (calOk)
          {
            int excpPriority = BACSvrScheduleClass.param_sch.i10;             
            if (processExcpEntry(i, excpPriority) != 0)                          
            {
              excpTemp.isActivated   = 1;
              excpTemp.periodTag      = -1;                              
              excpTemp.excpNum        = calTag;                         
              excpTemp.excpPriority   = excpPriority;
              excpTemp.startY         = -1;                             
              excpTemp.startM         = -1;
              excpTemp.startD         = -1;
              excpTemp.startDow       = -1;
              excpTemp.endY          = -1;                              
              excpTemp.endM          = -1;
              excpTemp.endD          = -1;
              excpTemp.endDow        = -1;
            }
          }
        }
      }
    }                                                           

    // An active exception whose entry time is set drives out, and the event is shown as type 0.
    if (excpTemp.isActivated != 0)                                  
    {
      if ((excpTemp.entryH != -1) && (excpTemp.entryM != -1) && (excpTemp.entryS != -1))
      {
        if (excpTemp.isEntryValueENull != 0)
        {
          // A null entry value is published as 0 on out, with the null flag passed to
          // setSchdulePresentValueE.
          setLong(KitConst.slotBACSvrSchEnumerated_out, 0L);
        }
        else
        {
          setLong(KitConst.slotBACSvrSchEnumerated_out, excpTemp.entryValueE);
        }

        BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, excpTemp.isEntryValueENull, out);
          
        updateEvent(0, excpTemp);
      }
      else                                                    
      {
        int dayOfWeek;
        // A service dayOfWeek of 0 is mapped to 7, so days run 1 to 7. processWeeklyEntry
        // subtracts 1 to index the weekly table from 0 to 6, and updateEvent uses 1 to 7 as event
        // types.
        if ((dtService.dayOfWeek & 0xFF) == 0)                   
        {
          dayOfWeek = 7;   
        }
        else
        {
          dayOfWeek = dtService.dayOfWeek & 0xFF;
        }

        // The exception record is discarded before the weekly scan, so its period fields cannot
        // leak into the weekly event text.
        excpTemp.reset();
          
        processWeeklyEntry(dayOfWeek);
      
        // No weekly entry for today has come due yet, so the default applies. updateEvent gets
        // type 8 whether or not the default fetch succeeded.
        if ((excpTemp.entryH == -1) || (excpTemp.entryM == -1) || (excpTemp.entryS == -1))
        {        
          if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
          {  
            byte isNullValue = 0;
            if (BACSvrScheduleClass.param_sch.i0 == 1)
            {
              isNullValue = 1;
              setLong(KitConst.slotBACSvrSchEnumerated_out, 0L);
            }
            else
            {
              setLong(KitConst.slotBACSvrSchEnumerated_out, (BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL));
            }

            BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, isNullValue, out);
          }

          updateEvent(8, excpTemp);          
        }
        else
        {
          if (excpTemp.isEntryValueENull != 0)
          {
            setLong(KitConst.slotBACSvrSchEnumerated_out, 0L);
          }
          else
          {
            setLong(KitConst.slotBACSvrSchEnumerated_out, excpTemp.entryValueE);
          }

          BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, excpTemp.isEntryValueENull, out);
          
          // The event type equals dayOfWeek, so updateEvent prints dowStr[dayOfWeek - 1] followed
          // by the entry time.
          updateEvent(dayOfWeek, excpTemp);        
        }
      }
    }
    else
    {
      // No exception applies: the same day mapping, weekly scan and default fallback as in the
      // branch above.
      int dayOfWeek;
      if ((dtService.dayOfWeek & 0xFF) == 0)                     
      {
        dayOfWeek = 7;   
      }
      else
      {
        dayOfWeek = dtService.dayOfWeek & 0xFF;
      }

      excpTemp.reset();                                         
      
      processWeeklyEntry(dayOfWeek);
      
      if ((excpTemp.entryH == -1) || (excpTemp.entryM == -1) || (excpTemp.entryS == -1))
      {                        
        if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
        { 
          byte isNullValue = 0;
          if (BACSvrScheduleClass.param_sch.i0 == 1)
          {
            isNullValue = 1;
            setLong(KitConst.slotBACSvrSchEnumerated_out, 0L);
          }
          else
          {
            setLong(KitConst.slotBACSvrSchEnumerated_out, (BACSvrScheduleClass.param_sch.i1 & 0xFFFFFFFFL));
          }

          BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, isNullValue, out);
        }

        // Type 8 is written even when getScheduleDef fails and out is left unchanged.
        updateEvent(8, excpTemp); 
      }
      else
      {
        if (excpTemp.isEntryValueENull != 0)
        {
          setLong(KitConst.slotBACSvrSchEnumerated_out,0L);
        }
        else
        {
          setLong(KitConst.slotBACSvrSchEnumerated_out,excpTemp.entryValueE);
        }
        
        BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, excpTemp.isEntryValueENull, out);
        
        updateEvent(dayOfWeek, excpTemp);  
      }
    }
  }

      
  /*+byte processExcpEntry(int i,int excpPriority)+*/
  public byte processExcpEntry(int i, int excpPriority)
  {
    // Picks, among the up to eight entries of exception period i, the one with the latest time not
    // after now. It copies that entry into excpTemp only if excpPriority is strictly lower than
    // excpTemp.excpPriority. Example: entries at 06:00, 12:00 and 18:00 with now at 13:00 give
    // 60000 and 120000 passing checkTime, so the 12:00 slot wins.
    boolean found = false;
    int j, lasttime = -1, lastj =-1, time;
    int eH, eM, eS, eFrac;
    
    for (j= 0; j < 8; j++)                                       
    {                                                             
      // A nonzero return from getExcpEntry skips slot j, so empty or failed entries count as
      // absent.
      if(BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j) != 0)                
      {
        continue;
      }

      eH    = BACSvrScheduleClass.param_sch.i0;                              
      eM    = BACSvrScheduleClass.param_sch.i1;
      eS    = BACSvrScheduleClass.param_sch.i2;
      eFrac = BACSvrScheduleClass.param_sch.i3;                            

      if (checkTime(eH, eM, eS, eFrac) != 0)                            
      {
        // Times are packed as decimal HHMMSS, so 12:30:05 becomes 123005 and integer comparison
        // orders them; eFrac plays no part.
        time = eH * 10000 + eM * 100 + eS;                           
        // The strict comparison keeps the lowest j when times are equal.
        if (time > lasttime)                                         
        {
          lasttime = time;
          lastj= j;
        }
      }
    }
                                                               
    // param_sch still holds the last slot fetched in the loop, so the winning slot is fetched
    // again before its fields are read. A lower priority number wins; on equal priority the period
    // scanned first keeps excpTemp.
    if ((lastj >= 0) && (BACSvrScheduleClass.getExcpEntry(instanceNumber, i, lastj) == 0) 
        && (excpPriority < excpTemp.excpPriority))                   
    {
      excpTemp.entryH    = BACSvrScheduleClass.param_sch.i0;                
      excpTemp.entryM    = BACSvrScheduleClass.param_sch.i1;
      excpTemp.entryS    = BACSvrScheduleClass.param_sch.i2;
      excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
    
      // A field equal to 1 marks the value as null. runSchedule then writes 0 to out and passes
      // the null flag on.
      if (BACSvrScheduleClass.param_sch.i4 == 1)         
      {
        excpTemp.isEntryValueENull = 1;
      }
      else
      {
        excpTemp.isEntryValueENull = 0;
      }
      
      // The value is read as unsigned 32-bit, as for the default value.
      excpTemp.entryValueE = BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;                
      found = true;
    }

    return (byte)(found?1:0);  
  }


  /*+void processWeeklyEntry(int dayOfWeek)+*/
  public void processWeeklyEntry(int dayOfWeek)
  {
    // Chooses the latest of the up to eight weekly entries for dayOfWeek (1 to 7) whose time has
    // come, and writes it into excpTemp. entryH stays -1 when no entry qualifies, which
    // runSchedule takes as "use the default".
    int j, time;
    int eH, eM, eS, eFrac;

    // Starting at -1 gives a packed baseline of -10101, so any valid entry time (0 or more) beats
    // it.
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;

    for (j= 0; j < 8; j++)                                                 
    {                                                                         
      // The table is indexed 0 to 6, hence dayOfWeek - 1.
      if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dayOfWeek - 1, j) != 0)           
      {
        continue;
      }

      eH    = BACSvrScheduleClass.param_sch.i0;                             
      eM    = BACSvrScheduleClass.param_sch.i1;
      eS    = BACSvrScheduleClass.param_sch.i2;
      eFrac = BACSvrScheduleClass.param_sch.i3;  

      if (checkTime(eH, eM, eS, eFrac) != 0)                             
      {
        time = eH * 10000 + eM * 100 + eS;                            
        // Each entry is compared with the one already chosen, so entries need not be stored in
        // time order; equal times keep the earlier j.
        if (time > (excpTemp.entryH * 10000 + excpTemp.entryM * 100 + excpTemp.entryS))              
        {
          if (BACSvrScheduleClass.param_sch.i4 == 1)         
          {
            excpTemp.isEntryValueENull = 1;
          }
          else
          {
            excpTemp.isEntryValueENull = 0;
          }

          // The value is copied together with its time, so excpTemp always holds the value of the
          // chosen entry.
          excpTemp.entryValueE = BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;                

          excpTemp.entryH = eH;
          excpTemp.entryM = eM;
          excpTemp.entryS = eS;
          excpTemp.entryFrac = eFrac;
        }
      }
    }
  }


  /*+ byte checkDate(int year, int month, int day, int dayOfWeek) +*/
  public byte checkDate(int year, int month, int day, int dayOfWeek)
  {
    // Matches today against a single date, where 255 in any field means any value. The year is
    // compared in its -1900 form, and dayOfWeek 7 also matches a service dayOfWeek of 0. Example:
    // year 255, month 12, day 25 and dayOfWeek 255 match every 25 December.
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (((dtService.year-1900 == year) || (year == 255))
        && ((((dtService.month & 0xFF) == month) || (month == 255)))
        && ((((dtService.day & 0xFF) == day) || (day == 255)))
        && ((dayOfWeek == 255 )
            || (((dtService.dayOfWeek & 0xFF) == dayOfWeek) 
            || ((dayOfWeek == 7) && ((dtService.dayOfWeek & 0xFF) == 0)))))
    {
      return 1;
    }
    return 0;
  }

  
  /*+ byte checkDateRange(int year, int month, int day,int dayOfWeek,
                          int yearEnd, int monthEnd, int dayEnd, int dowEnd) +*/
  public byte checkDateRange(int year, int month, int day,int dayOfWeek,
                             int yearEnd, int monthEnd, int dayEnd, int dowEnd)
  {
    // Builds the start and current dates as packed numbers from only the start fields that are not
    // 255, so a wildcard field drops out of both sides. The end test then compares year, month and
    // day in turn. Example: start 124/3/10 and today 124/5/1 give 1240310 and 1240501. With
    // yearEnd 124 and monthEnd 6, month 5 < 6 returns 1.
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int curYear = dtService.year - 1900;

    long startDate=0, endDate=0, curDate=0;
    // Year weighs 10000, month 100 and day 1, so comparing the packed numbers compares the dates
    // field by field.
    if (year != 255)
    {
      startDate += (long)year * 10000;
      curDate   += (long)curYear * 10000;
    }
    if (month != 255)
    {
      startDate += (long)month * 100;
      curDate   += (long)(dtService.month & 0xFF) * 100;
    }
    if (day != 255)
    {
      startDate += day;
      curDate   += (dtService.day & 0xFF);
    }

    // Today must not be before the start; the end checks below run only then.
    if (curDate >= startDate)
    {
      if ((curYear == yearEnd) || (yearEnd == 255))
      {
        if ((dtService.month & 0xFF) == monthEnd || monthEnd == 255) 
        {
          // In the end month the end day is inclusive. A later month in the end year fails, as
          // does any year after yearEnd.
          if ((dtService.day & 0xFF) <= dayEnd || dayEnd == 255)
          {
            return 1;
          }
        }
        else if ((dtService.month & 0xFF) < monthEnd)
        {
          return 1;
        }
      }
      else if (curYear < yearEnd)
      {
        return 1;
      }
    }
    return 0;
  }

  
  /*+ byte checkWeekNDay(int month, int weekNDay, int dayOfWeek) +*/
  public byte checkWeekNDay(int month, int weekNDay, int dayOfWeek)
  {
    // A month of 255 matches any month, 13 odd months and 14 even months. weekNDay 1 to 5 selects
    // days 1-7, 8-14, 15-21, 22-28 and 29-31, 6 the last seven days of the month and 255 any day;
    // the weekday is then matched as in checkDate.
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if (((month == 255) || (month == (dtService.month & 0xFF)))
        || ((month == 13) && ((dtService.month & 0xFF) % 2 == 1))
        || ((month == 14) && ((dtService.month & 0xFF) % 2 == 0)))
    {
      boolean monthMatch = 0 == 1;
      // Switching on weekNDay - 1 sends 255 to default, where it is tested again; any other value
      // outside 1 to 6 leaves monthMatch false.
      switch(weekNDay - 1)
      {
        case 0:
          if (((dtService.day & 0xFF) >= 1) && ((dtService.day & 0xFF) <= 7))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 1:
          if (((dtService.day & 0xFF) >= 8) && ((dtService.day & 0xFF) <= 14))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 2:
          if ( ((dtService.day & 0xFF) >= 15) && ((dtService.day & 0xFF) <= 21))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 3:
          if (((dtService.day & 0xFF) >= 22) && ((dtService.day & 0xFF) <= 28))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 4:
          if (((dtService.day & 0xFF) >= 29) && ((dtService.day & 0xFF) <= 31))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 5:
        {
          // last seven days of the month
          if ((dtService.month & 0xFF) == 2)
          {
            // February's last week is 22-28, or 23-29 in a leap year; 30-day months use 24-30 and
            // all others 25-31. Example: 2024 is divisible by 4 but not by 100, so February 2024
            // uses 23 to 29.
            if (!(((dtService.year % 4 == 0) && (dtService.year % 100 != 0))
                || (dtService.year % 400 == 0)))
            {
              if (((dtService.day & 0xFF) >= 22) && ((dtService.day & 0xFF) <= 28))
              {
                monthMatch = 1 == 1;
              }
            }
            else
            {
              if (((dtService.day & 0xFF) >= 23) && ((dtService.day & 0xFF) <= 29))
              {
                monthMatch = 1 == 1;
              }
            }
          }
          else if ((dtService.month & 0xFF) == 4 || (dtService.month & 0xFF) == 6
                   || (dtService.month & 0xFF) == 9 || (dtService.month & 0xFF) == 11)
          {
            if (((dtService.day & 0xFF) >= 24) && ((dtService.day & 0xFF) <= 30))
            {
              monthMatch = 1 == 1;
            }
          }
          
          else if (((dtService.day & 0xFF) >= 25) && ((dtService.day & 0xFF) <= 31))
          {
            monthMatch = 1 == 1;
          }
          break;
        }

        default:
          if (weekNDay == 255)
          {
            monthMatch = 1 == 1;
          }
          break;
      }

      if (monthMatch)
      {
        // The weekday test runs only after the month and the week of the month both match.
        if ((dayOfWeek == 255)
            || (((dtService.dayOfWeek & 0xFF) == dayOfWeek) 
                || ((dayOfWeek == 7) && ((dtService.dayOfWeek & 0xFF) == 0))))
        {
          return 1;
        }
      }
    }

    return 0;
  }


  /*+ byte checkTime(int eH, int eM, int eS, int eFrac) +*/
  public byte checkTime(int eH, int eM, int eS, int eFrac)
  {
    // Returns 1 when the entry's HHMMSS is at or before the current time, so an entry counts as
    // due from its own second onward. Any 255 in the hour, minute or second disables the entry.
    // Example: now 08:30:00 gives 83000 and an entry at 07:15:00 gives 71500, which is due.
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if ((eH == 255) || (eM == 255) || (eS == 255))       
    {
      return 0;
    }
    else
    {
      int curHMS = (dtService.hour & 0xFF) * 10000 + (dtService.minute & 0xFF) * 100 + (dtService.second & 0xFF);
      int HMS    = eH * 10000 + eM *100 + eS;

      if (curHMS >= HMS)
      {
        return 1;
      }
      return 0;
    }
  }


  /*+ byte getNextEvent(bacnetExcpDateTime excpTime, DateTime now) +*/
  public byte getNextEvent(bacnetExcpDateTime excpTime, DateTime now)
  {
    // Follows runSchedule's structure for the day in now, but uses the checkNext and processNext
    // methods, which look for the earliest entry later than now whose value differs from out. On
    // success it writes nextOut and the next-event fields and returns 1. On 0, updatePoint moves
    // now to the next day and calls it again.
    DateTimeServiceStd dtService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    nextTemp.reset();

    int i;
    for (i = 0; i < 4; i++)                                        
    {
      if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) == 0)                
      {
        int entryType = BACSvrScheduleClass.param_sch.i0; 
        if (entryType == 0)                                        
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;                      
          switch (periodTag)                                       
          {
            case 0:
            {
              int year    = BACSvrScheduleClass.param_sch.i2 - 1900;           
              int month   = BACSvrScheduleClass.param_sch.i3;                
              int day     = BACSvrScheduleClass.param_sch.i4;                
              int dow     = BACSvrScheduleClass.param_sch.i5;

              int curYear = dtService.year - 1900;
              if (checkNextDate(now, year, month, day, dow) != 0)                          
              {
                int excpPriority = BACSvrScheduleClass.param_sch.i10;           
                if (processNextExcpEntry(now, i, excpPriority) != 0)                        
                {
                  nextTemp.isActivated   = 1;
                  nextTemp.periodTag      = periodTag;
                  nextTemp.excpNum        = i + 1;
                  nextTemp.excpPriority   = excpPriority;
  
                  // An exception hit records now's date as the start, so updateNextEvent shows the
                  // day being searched rather than the period's own first day.
                  nextTemp.startY         = (now.year&0xffff) - 1900;
                  nextTemp.startM         = (now.month&0xff);
                  nextTemp.startD         = (now.day&0xff);
                  nextTemp.startDow       = (now.dayOfWeek&0xff);
  
                  nextTemp.endY          = -1;
                  nextTemp.endM          = -1;
                  nextTemp.endD          = -1;
                  nextTemp.endDow        = -1;
                }
              }
              break;
            }
            
            case 1:
            {
              int year    = BACSvrScheduleClass.param_sch.i2 - 1900;        
              int month   = BACSvrScheduleClass.param_sch.i3;             
              int day     = BACSvrScheduleClass.param_sch.i4;             
              int dow     = BACSvrScheduleClass.param_sch.i5;             
              int yearEnd = BACSvrScheduleClass.param_sch.i6 - 1900;        
              int monthEnd= BACSvrScheduleClass.param_sch.i7;             
              int dayEnd  = BACSvrScheduleClass.param_sch.i8;             
              int dowEnd  = BACSvrScheduleClass.param_sch.i9;

              if (checkNextDateRange(now, year, month, day, dow, yearEnd, monthEnd, dayEnd, dowEnd) != 0)  
              {
                int excpPriority = BACSvrScheduleClass.param_sch.i10;
                if (processNextExcpEntry(now, i, excpPriority) != 0)                     
                {
                  nextTemp.isActivated   = 1;
                  nextTemp.periodTag      = periodTag;
                  nextTemp.excpNum        = i + 1;
  
                  nextTemp.excpPriority   = excpPriority;

                  nextTemp.startY         = (now.year&0xffff) - 1900;                   
                  nextTemp.startM         = (now.month&0xff);
                  nextTemp.startD         = (now.day&0xff);
                  nextTemp.startDow       = (now.dayOfWeek&0xff);
        
                  nextTemp.endY          = -1;
                  nextTemp.endM          = -1;
                  nextTemp.endD          = -1;
                  nextTemp.endDow        = -1;
                }
              }
              break;
            }
          
            case 2:  
            {
              int month      = BACSvrScheduleClass.param_sch.i2;            
              int weekNDay   = BACSvrScheduleClass.param_sch.i3;            
              int dayOfWeek  = BACSvrScheduleClass.param_sch.i4;          

              if (checkNextWeekNDay(now, month, weekNDay, dayOfWeek) != 0)                
              {
                int excpPriority = BACSvrScheduleClass.param_sch.i10;          
                if (processNextExcpEntry(now, i, excpPriority) != 0)                        
                {
                  nextTemp.isActivated   = 1;
                  nextTemp.periodTag      = periodTag;
                  nextTemp.excpNum        = i + 1;
                  nextTemp.excpPriority   = excpPriority;

                  nextTemp.startY         = (now.year&0xffff) - 1900;  
                  nextTemp.startM         = (now.month&0xff);
                  nextTemp.startD         = (now.day&0xff);
                  nextTemp.startDow       = (now.dayOfWeek&0xff);
        
                  nextTemp.endY          = -1;                 
                  nextTemp.endM          = -1;
                  nextTemp.endD          = -1;
                  nextTemp.endDow        = -1;
                }
              }
              break;
            }
          }
        }
        else if (entryType == 1)                                     
        {
          int listTag    = BACSvrScheduleClass.param_sch.i1;                   
          int calTag     = BACSvrScheduleClass.param_sch.i2;                   

          boolean calOk = false;

          // As in runSchedule, calOk is true for 1 or 2 in the fourth field.
          if (BACSvrScheduleClass.param_sch.i3 == 2)                        
          {
            calOk = true;
          }
          else if (BACSvrScheduleClass.param_sch.i3 == 1)                   
          {
            calOk = true;
          }
        
          if (calOk)
          {
            int excpPriority = BACSvrScheduleClass.param_sch.i10;             
            if (processNextExcpEntry(now, i, excpPriority) != 0)                          
            {
              nextTemp.isActivated   = 1;
              nextTemp.periodTag      = -1;                              
              nextTemp.excpNum        = calTag;                         
              nextTemp.excpPriority   = excpPriority;

              nextTemp.startY         = (now.year&0xffff) - 1900; 
              nextTemp.startM         = (now.month&0xff);
              nextTemp.startD         = (now.day&0xff);
              nextTemp.startDow       = (now.dayOfWeek&0xff);

              nextTemp.endY          = -1;                              
              nextTemp.endM          = -1;
              nextTemp.endD          = -1;
              nextTemp.endDow        = -1;
            }
          }
        }
      }
    }                                                           

    if (nextTemp.isActivated != 0)                                  
    {
      // An exception with a later entry on this day wins outright; otherwise the weekly table for
      // now's day is tried.
      if ((nextTemp.entryH != -1) && (nextTemp.entryM != -1) && (nextTemp.entryS != -1))
      {
        // nextOut takes the entry value even when isEntryValueENull is set, whereas runSchedule
        // forces out to 0 for a null value.
        setLong(KitConst.slotBACSvrSchEnumerated_nextOut, nextTemp.entryValueE);          
          
        updateNextEvent(nextTemp);
        return 1;
      }
      else                                                    
      {
        // Same 0-to-7 weekday mapping as runSchedule, taken from now rather than from the service.
        int dayOfWeek;
        if ((now.dayOfWeek &0xFF) == 0)                   
        {
          dayOfWeek = 7;   
        }
        else
        {
          dayOfWeek = now.dayOfWeek&0xFF;
        }

        nextTemp.reset();
          
        processNextWeeklyEntry(dayOfWeek,now);
      
        if ((nextTemp.entryH != -1) && (nextTemp.entryM != -1) && (nextTemp.entryS != -1))
        {        
          setLong(KitConst.slotBACSvrSchEnumerated_nextOut, nextTemp.entryValueE);     
          
          updateNextEvent(nextTemp);
          return 1;
        }
      }
    }
    else
    {
      int dayOfWeek;
      if ((now.dayOfWeek & 0xFF) == 0)                     
      {
        dayOfWeek = 7;   
      }
      else
      {
        dayOfWeek = now.dayOfWeek&0xFF;
      }

      nextTemp.reset();                                         
      
      processNextWeeklyEntry(dayOfWeek,now);
      
      // Returning 0 here means no weekly entry for this day changes the output after now.
      if ((nextTemp.entryH != -1) && (nextTemp.entryM != -1) && (nextTemp.entryS != -1))
      {        
        setLong(KitConst.slotBACSvrSchEnumerated_nextOut, nextTemp.entryValueE);
        
        updateNextEvent(nextTemp);
        return 1;
      }
    }
    
    return 0;
  }

  
  /*+ void clearNextEvent() +*/
  public void clearNextEvent()
  {
    // Called when the eight-day search finds nothing. nextEventTime is emptied in place and its
    // slot reported changed, while nextEventSeconds goes through setLong.
    nextEventTime.clear();
    
    setLong(KitConst.slotBACSvrSchEnumerated_nextEventSeconds, 0L);

    changed(KitConst.slotBACSvrSchEnumerated_nextEventTime);
  }
  
  /**
   * Shared date-time for the next-event search. updatePoint sets it to now and steps it a day at a
   * time, the checkNext methods read it, and updateNextEvent overwrites it with the event found
   * before converting it to seconds.
   */
  public DateTime nextDT = new DateTime();
  
  /*+ void updateNextEvent(bacnetExcpDateTime excpTime) +*/
  public void updateNextEvent(bacnetExcpDateTime excpTime)
  {
    // Writes the day, the month name from monthStr[startM], the 4-digit year and the hour, minute
    // and second into nextEventTime. KitConst.str67 is placed before single-digit day, hour,
    // minute and second values.
    nextEventTime.clear();
    if (excpTime.startD < 10)
    {
      nextEventTime.concat(KitConst.str67);
    }
    nextEventTime.concat(Sys_n.intStr(excpTime.startD, Sys.context));
    nextEventTime.concat(KitConst.str68);
    // startM indexes monthStr directly; getNextEvent fills it from now.month.
    nextEventTime.concat(monthStr[excpTime.startM]);
    nextEventTime.concat(KitConst.str68);
    // startY is stored minus 1900, so 124 prints as 2024.
    nextEventTime.concat(Sys_n.intStr(excpTime.startY+1900, Sys.context));
    nextEventTime.concat(KitConst.str68);
    
    if (excpTime.entryH < 10)
    {
      nextEventTime.concat(KitConst.str67);
    }
    nextEventTime.concat(Sys_n.intStr(excpTime.entryH, Sys.context));
    nextEventTime.concat(KitConst.str107);

    if (excpTime.entryM < 10)
    {
      nextEventTime.concat(KitConst.str67);
    }
    nextEventTime.concat(Sys_n.intStr(excpTime.entryM, Sys.context));
    nextEventTime.concat(KitConst.str107);

    if (excpTime.entryS < 10)
    {
      nextEventTime.concat(KitConst.str67);
    }
    nextEventTime.concat(Sys_n.intStr(excpTime.entryS, Sys.context));

    // nextDT is overwritten here. getNextEvent returns 1 right after this call, so updatePoint's
    // loop stops and never steps from this value. The utcOffset set in updatePoint is left
    // unchanged for toNanos.
    nextDT.year = (short)(excpTime.startY + 1900);
    nextDT.month = (byte)excpTime.startM;
    nextDT.day = (byte)excpTime.startD;
    nextDT.hour = (byte)excpTime.entryH;
    nextDT.minute = (byte)excpTime.entryM;
    nextDT.second = (byte)excpTime.entryS;

    // Integer division keeps whole seconds: 1,700,000,000,500,000,000 ns stores 1,700,000,000.
    setLong(KitConst.slotBACSvrSchEnumerated_nextEventSeconds, nextDT.toNanos()/1000000000L);

    changed(KitConst.slotBACSvrSchEnumerated_nextEventTime);
  }
  
  /*+ byte checkNextDate(DateTime now, int year, int month, int day, int dayOfWeek) +*/
  public byte checkNextDate(DateTime now, int year, int month, int day, int dayOfWeek)
  {
    // Same test as checkDate, but against the given now instead of the service clock, so the
    // search can probe future days. now.year is masked to 16 bits before the -1900 offset.
    if ((((now.year & 0xFFFF) - 1900 == year) || (year == 255))
        && (((now.month & 0xFF) == month) || (month == 255))
        && (((now.day & 0xFF) == day) || (day == 255))
        && ((dayOfWeek == 255 )
        || (((now.dayOfWeek & 0xFF) == dayOfWeek) 
        || ((dayOfWeek == 7) && ((now.dayOfWeek & 0xFF) == 0)))))
    {
      return 1;
    }
    return 0;
  }

  /*+byte checkNextDateRange(DateTime now,int year, int month, int day, int dayOfWeek,
                              int yearEnd, int monthEnd, int dayEnd, int dowEnd)+*/
  public byte checkNextDateRange(DateTime now, int year, int month, int day,int dayOfWeek,
                             int yearEnd, int monthEnd, int dayEnd, int dowEnd)
  {
    // Same packed comparison as checkDateRange, with now's date in place of the service date.
    int curYear = (now.year&0xffff) - 1900;

    long startDate=0, endDate=0, curDate=0;
    if (year != 255)
    {
      startDate += (long)year * 10000;
      curDate   += (long)curYear * 10000;
    }
    if (month != 255)
    {
      startDate += (long)month * 100;
      curDate   += (long)(now.month & 0xFF) * 100;
    }
    if (day != 255)
    {
      startDate += day;
      curDate   += (now.day & 0xFF);
    }

    if (curDate >= startDate)
    {
      if ((curYear == yearEnd) || (yearEnd == 255))
      {
        if ((now.month & 0xFF) == monthEnd || monthEnd == 255) 
        {
          if ((now.day & 0xFF) <= dayEnd || dayEnd == 255)
          {
            return 1;
          }
        }
        else if ((now.month & 0xFF) < monthEnd)
        {
          return 1;
        }
      }
      else if (curYear < yearEnd)
      {
        return 1;
      }
    }
    return 0;
  }

  
  /*+ byte checkNextWeekNDay(DateTime now, int month, int weekNDay, int dayOfWeek) +*/
  public byte checkNextWeekNDay(DateTime now, int month, int weekNDay, int dayOfWeek)
  {
    // Same rules as checkWeekNDay, applied to now; the leap-year test also uses now's year.
    if (((month == 255) || (month == (now.month & 0xFF)))
        || ((month == 13) && ((now.month & 0xFF) % 2 == 1))
        || ((month == 14) && ((now.month & 0xFF) % 2 == 0)))
    {
      boolean monthMatch = 0 == 1;
      switch(weekNDay - 1)
      {
        case 0:
          if (((now.day & 0xFF) >= 1) && ((now.day & 0xFF) <= 7))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 1:
          if (((now.day & 0xFF) >= 8) && ((now.day & 0xFF) <= 14))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 2:
          if ( ((now.day & 0xFF) >= 15) && ((now.day & 0xFF) <= 21))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 3:
          if (((now.day & 0xFF) >= 22) && ((now.day & 0xFF) <= 28))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 4:
          if (((now.day & 0xFF) >= 29) && ((now.day & 0xFF) <= 31))
          {
            monthMatch = 1 == 1;
          }
          break;

        case 5:
        {
          // last seven days of the month
          if ((now.month & 0xFF) == 2)
          {
            if (!((((now.year & 0xFFFF) % 4 == 0) && ((now.year & 0xFFFF) % 100 != 0))
                || ((now.year & 0xFFFF) % 400 == 0)))
            {
              if (((now.day & 0xFF) >= 22) && ((now.day & 0xFF) <= 28))
              {
                monthMatch = 1 == 1;
              }
            }
            else
            {
              if (((now.day & 0xFF) >= 23) && ((now.day & 0xFF) <= 29))
              {
                monthMatch = 1 == 1;
              }
            }
          }
          else if ((now.month & 0xFF) == 4 || (now.month & 0xFF) == 6
                   || (now.month & 0xFF) == 9 || (now.month & 0xFF) == 11)
          {
            if (((now.day & 0xFF) >= 24) && ((now.day & 0xFF) <= 30))
            {
              monthMatch = 1 == 1;
            }
          }
          
          else if (((now.day & 0xFF) >= 25) && ((now.day & 0xFF) <= 31))
          {
            monthMatch = 1 == 1;
          }
          break;
        }

        default:
          if (weekNDay == 255)
          {
            monthMatch = 1 == 1;
          }
          break;
      }

      if (monthMatch)
      {
        if ((dayOfWeek == 255)
            || (((now.dayOfWeek & 0xFF) == dayOfWeek) 
                || ((dayOfWeek == 7) && ((now.dayOfWeek & 0xFF) == 0))))
        {
          return 1;
        }
      }
    }

    return 0;
  }
  
  /*+ byte checkNextTime(DateTime now,int eH, int eM, int eS, int eFrac) +*/
  public byte checkNextTime(DateTime now, int eH, int eM, int eS, int eFrac)
  {
    // The entry must be strictly later than now, the reverse of checkTime, so an entry at the
    // current second is not treated as a next event, except an entry at 00:00:00 when now is
    // midnight (the start of a later day).
    if ((eH == 255) || (eM == 255) || (eS == 255))       
    {
      return 0;
    }
    else
    {
      int curHMS = (now.hour & 0xFF) * 10000 + (now.minute & 0xFF) * 100 + (now.second & 0xFF);
      int HMS    = eH * 10000 + eM *100 + eS;

      if (curHMS < HMS || (curHMS == 0 && HMS == 0))
      {
        return 1;
      }
      return 0;
    }
  }
  
  /*+byte processNextExcpEntry(DateTime now,int i,int excpPriority)+*/
  public byte processNextExcpEntry(DateTime now, int i, int excpPriority)
  {
    // Finds the earliest entry of exception period i that is later than now and would change out.
    // It stores that entry in nextTemp when excpPriority is lower than nextTemp.excpPriority.
    // Example: with out 2, now 08:00 and entries 06:00→2, 12:00→3 and 18:00→1, 06:00 is not later,
    // 12:00 is kept, and 18:00 is not earlier than 120000.
    boolean found = false;
    // lasttime starts at 999999, above the largest HHMMSS value 235959, so the first qualifying
    // entry passes the time test.
    int j, lasttime = 999999, time;
    int eH, eM, eS, eFrac;
    
    long lastvalue;
    
    for (j= 0; j < 8; j++)                                       
    {                                                             
      if(BACSvrScheduleClass.getExcpEntry(instanceNumber, i, j) != 0)                
      {
        continue;
      }

      eH    = BACSvrScheduleClass.param_sch.i0;                              
      eM    = BACSvrScheduleClass.param_sch.i1;
      eS    = BACSvrScheduleClass.param_sch.i2;
      eFrac = BACSvrScheduleClass.param_sch.i3;     

      if (checkNextTime(now, eH, eM, eS, eFrac) != 0)                            
      {
        lastvalue = BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;                
        // Entries whose value equals out are skipped, so the next event is the next change of
        // output rather than simply the next entry.
        if (lastvalue == out)
        {
          continue;
        }
        
        time = eH * 10000 + eM * 100 + eS;                           
        // The priority compared is the one stored before this call. getNextEvent sets it on
        // nextTemp only after this method returns, so later entries of the same period can replace
        // earlier ones.
        if ((time < lasttime) && (excpPriority < nextTemp.excpPriority))                                         
        {
          lasttime = time;
          found = true;
          
          if (BACSvrScheduleClass.param_sch.i4 == 1)         
          {
            nextTemp.isEntryValueENull = 1;
          }
          else
          {
            nextTemp.isEntryValueENull = 0;
          }
          
          nextTemp.entryValueE = lastvalue;          
          
          nextTemp.entryH    = BACSvrScheduleClass.param_sch.i0;                
          nextTemp.entryM    = BACSvrScheduleClass.param_sch.i1;
          nextTemp.entryS    = BACSvrScheduleClass.param_sch.i2;
          nextTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
        }
      }
    }
    
    return (byte)(found?1:0);  
  }
  
  /*+void processNextWeeklyEntry(int dayOfWeek,DateTime now)+*/
  public void processNextWeeklyEntry(int dayOfWeek,DateTime now)
  {
    // Picks the earliest weekly entry for dayOfWeek that is later than now and whose value differs
    // from out, and records now's date in nextTemp as the event date. entryH stays -1 when no
    // entry qualifies, which getNextEvent takes as "nothing found".
    int j, lasttime = 999999, time;
    int eH, eM, eS, eFrac;

    long lastvalue;
    
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;

    for (j= 0; j < 8; j++)                                                 
    {                                                                         
      // The weekly table is indexed 0 to 6, hence dayOfWeek - 1.
      if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dayOfWeek - 1, j) != 0)           
      {
        continue;
      }

      eH    = BACSvrScheduleClass.param_sch.i0;                             
      eM    = BACSvrScheduleClass.param_sch.i1;
      eS    = BACSvrScheduleClass.param_sch.i2;
      eFrac = BACSvrScheduleClass.param_sch.i3;

      if (checkNextTime(now, eH, eM, eS, eFrac) != 0)                             
      {
        lastvalue = BACSvrScheduleClass.param_sch.i5 & 0xFFFFFFFFL;                
        if (lastvalue == out)
        {
          continue;
        }
        
        time = eH * 10000 + eM * 100 + eS;                           
        if (time < lasttime)                          
        {
          // The date is recorded with each better entry, because getNextEvent's weekly paths do
          // not set startY, startM or startD themselves.
          nextTemp.startY = (now.year&0xffff) - 1900;
          nextTemp.startM = (now.month&0xff);
          nextTemp.startD = (now.day&0xff);
          
          nextTemp.entryH    = eH;                
          nextTemp.entryM    = eM;
          nextTemp.entryS    = eS;
          nextTemp.entryFrac = eFrac;
    
          if (BACSvrScheduleClass.param_sch.i4 == 1)         
          {
            nextTemp.isEntryValueENull = 1;
          }
          else
          {
            nextTemp.isEntryValueENull = 0;
          }

          nextTemp.entryValueE = lastvalue;

          lasttime = time;
        }
      }
    }
  }

  /**
   * Claims ScheduleE[instanceNumber - instanceStart] for this point. Only 36 to 39 pass, mapping
   * to indexes 0 to 3 of the four-slot array; instance 38 uses index 2. A slot held by another
   * point gives status 2 and fault cause KitConst.str7.
   */
  public byte regPoint()
  {
    if ((instanceNumber == -1) || (isValidMaxInstance(instanceNumber) == 0))
    {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }

    // unregPoint runs first, so this point's old slot is freed, and re-registering the same number
    // finds its slot empty.
    unregPoint();
    // ScheduleE is a static four-entry array shared by every BACSvrSchEnumerated, so this check
    // decides which point owns an instance number.
    if(ScheduleE[instanceNumber - instanceStart] == null)
    {
      ScheduleE[instanceNumber - instanceStart] = this;

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      // Recording the claimed number lets unregPoint free exactly this slot even if instanceNumber
      // is edited later.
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

  /**
   * Clears only the slot recorded in lastInstanceNumber, so a changed instanceNumber cannot make
   * it clear another point's slot.
   */
  public void unregPoint()
  {
    if(lastInstanceNumber != -1)
    {
      ScheduleE[lastInstanceNumber - instanceStart] = null;
      lastInstanceNumber = -1;
    }
  }

  /**
   * Returns 1 only when the slot for instanceNumber holds this exact object. updateStatus calls it
   * only after the range check for 36 to 39, which keeps the index between 0 and 3.
   */
  public byte isValidInstNumber()
  {
    if(instanceNumber >= 0)
    {
      return ((ScheduleE[instanceNumber - instanceStart] == this) ? (byte)1 : (byte)0);
    }
    return (byte)0;
  }

  /**
   * Offset from instance number to ScheduleE index. _iInit sets it to 36, the low end of
   * isValidMaxInstance.
   */
  public int instanceStart;

  /**
   * Indexed directly by month number (startM) in updateNextEvent and updateEvent. Its fifteen
   * entries cover indexes 0 to 14, and updateEvent's tag 3 branch checks that range before
   * indexing.
   */
  public static StrRef[] monthStr = new StrRef[]{KitConst.str84, KitConst.str85, KitConst.str86,
                                               KitConst.str87, KitConst.str88, KitConst.str89,
                                               KitConst.str90, KitConst.str91, KitConst.str92,
                                               KitConst.str93, KitConst.str94, KitConst.str95,
                                               KitConst.str96, KitConst.str97, KitConst.str98};
    
  /**
   * Seven day names, indexed by day 1 to 7 minus 1 in updateEvent.
   */
  public static StrRef[] dowStr = new StrRef[]{KitConst.str99, KitConst.str100, KitConst.str101,
                                             KitConst.str102, KitConst.str103, KitConst.str104,
                                             KitConst.str105};

  /*+void updateEvent(int type,bacnetExcpDateTime excpTime)+*/                                          
  public void updateEvent(int type,bacnetExcpDateTime excpTime)
  {
    // type 0 is an exception, 1 to 7 a weekday, 8 the default used when no weekly entry applied,
    // and 9 outside the effective period. Types 8 and 9 return before the time suffix is
    // appended.
    currentEvent.copyFromStr(KitConst.str110);
    switch(type)
    {
      case 0:                                                  
      {
        currentEvent.concat(KitConst.str111);
        currentEvent.concat(KitConst.str74);
        
        // Subtracting -1 shifts periodTag by one: -1 (calendar) becomes case 0, 0 (date) case 1, 1
        // (range) case 2 and 2 (week-of-month) case 3.
        switch (excpTime.periodTag - (-1))                         
        {
          case 0:
            currentEvent.concat(KitConst.str112);
            // For a calendar exception, excpNum holds calTag as set by runSchedule.
            currentEvent.concat(Sys_n.intStr(excpTime.excpNum, Sys.context));
            break;
      
          case 1:

            // A 255 in a date field prints KitConst.str75 instead of a number.
            if (excpTime.startD == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              if (excpTime.startD < 10)
              {
                currentEvent.concat(KitConst.str67);
              }
              currentEvent.concat(Sys_n.intStr(excpTime.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str76);

            if (excpTime.startM == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              if (excpTime.startM < 10)
              {
                currentEvent.concat(KitConst.str67);
              }
              currentEvent.concat(Sys_n.intStr(excpTime.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str76);

            if (excpTime.startY == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              // startY is stored minus 1900, so 124 prints as 2024.
              currentEvent.concat(Sys_n.intStr(excpTime.startY + 1900, Sys.context));
            }
            break;
      
          case 2:
          
            if (excpTime.startD == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              if (excpTime.startD < 10)
              {
                currentEvent.concat(KitConst.str67);
              }
              currentEvent.concat(Sys_n.intStr(excpTime.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str76);

            if (excpTime.startM == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              if (excpTime.startM < 10)
              {
                currentEvent.concat(KitConst.str67);
              }
              currentEvent.concat(Sys_n.intStr(excpTime.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str76);

            if (excpTime.startY == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              currentEvent.concat(Sys_n.intStr(excpTime.startY + 1900, Sys.context));
            }

            // A range adds KitConst.str77 and the end date in the same day, month and year layout.
            currentEvent.concat(KitConst.str77);

            if (excpTime.endD == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              if (excpTime.endD < 10)
              {
                currentEvent.concat(KitConst.str67);
              }
              currentEvent.concat(Sys_n.intStr(excpTime.endD, Sys.context));
            }
            currentEvent.concat(KitConst.str76);


            if (excpTime.endM == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              if (excpTime.endM < 10)
              {
                currentEvent.concat(KitConst.str67);
              }
              currentEvent.concat(Sys_n.intStr(excpTime.endM, Sys.context));
            }
            currentEvent.concat(KitConst.str76);


            if (excpTime.endY == 255)
            {
              currentEvent.concat(KitConst.str75);
            }
            else
            {
              currentEvent.concat(Sys_n.intStr(excpTime.endY + 1900, Sys.context));
            }
            break;
      
          case 3:

          // The bounds test keeps monthStr[startM] within its fifteen entries.
          if ((excpTime.startM == 255) || (excpTime.startM < 0) || (excpTime.startM >= monthStr.length))
          {
            currentEvent.concat(KitConst.str78);
          }
          else
          {
            currentEvent.concat(monthStr[excpTime.startM]);   
            currentEvent.concat(KitConst.str79);
          }

          if (excpTime.startD == 255)
          {
            currentEvent.concat(KitConst.str80);
          }
          else if (excpTime.startD == 6)
          {
            // A startD of 6, the last-seven-days case of checkWeekNDay, gets its own text.
            currentEvent.concat(KitConst.str81);
          }
          else
          {
            currentEvent.concat(KitConst.str82);
            currentEvent.concat(Sys_n.intStr(excpTime.startD, Sys.context));
            currentEvent.concat(KitConst.str79);
          }

          // The bounds test keeps dowStr[startDow - 1] within its seven entries.
          if ((excpTime.startDow == 255) || (excpTime.startDow < 1) || (excpTime.startDow > dowStr.length))
          {
            currentEvent.concat(KitConst.str113);
          }
          else
          {
            currentEvent.concat(dowStr[excpTime.startDow - 1]);
          }

          break;
          
          default:
          break;
        }
        // Every exception kind, including an unknown tag, ends with KitConst.str73 before the time
        // is added.
        currentEvent.concat(KitConst.str73);
      }
      break;
      
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      {
        // Types 1 to 7 index dowStr at type - 1.
        currentEvent.concat(dowStr[type - 1]);
        currentEvent.concat(KitConst.str73);
      }
      break;
      
      case 8:
      {
        currentEvent.concat(KitConst.str114);
        changed(KitConst.slotBACSvrSchEnumerated_currentEvent);
        return;
      }

      case 9:
      {
        currentEvent.concat(KitConst.str115);
        changed(KitConst.slotBACSvrSchEnumerated_currentEvent);
        return;
      }
      
      default:
      break;
    }
    
    // Reached for types 0 to 7 and for unknown types; appends the entry time, with KitConst.str67
    // before single-digit parts.
    currentEvent.concat(KitConst.str116);
    if (excpTime.entryH < 10)
    {
      currentEvent.concat(KitConst.str67);
    }
    currentEvent.concat(Sys_n.intStr(excpTime.entryH, Sys.context));
    currentEvent.concat(KitConst.str107);
    
    if (excpTime.entryM < 10)
    {
      currentEvent.concat(KitConst.str67);
    }
    currentEvent.concat(Sys_n.intStr(excpTime.entryM, Sys.context));
    currentEvent.concat(KitConst.str107);
    
    if (excpTime.entryS < 10)
    {
      currentEvent.concat(KitConst.str67);
    }
    currentEvent.concat(Sys_n.intStr(excpTime.entryS, Sys.context));

    changed(KitConst.slotBACSvrSchEnumerated_currentEvent);
  }
  
  /*+byte isValidMaxInstance(int instanceNumber)+*/
  public byte isValidMaxInstance(int instanceNumber)
  {
    // Accepts only 36 to 39, the four numbers that fit ScheduleE with instanceStart 36.
    if ((instanceNumber >= 36) && (instanceNumber <= 39))
    {
      return 1;
    }

    return 0;
  }

  /**
   * Sets the defaults before any other method runs: no instance (-1), no registration, timers of 5
   * and 1 seconds, firmwareMatched 1 until checkFirmware decides otherwise, and buffer capacities
   * of 64 bytes for objName and 256 for the event texts.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchEnumerated;

    instanceNumber = -1;

    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);

    out = 0;

    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);

    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);

    nextEventSeconds = 0;

    nextOut = 0;

    firmwareMatched = 1;

    // nextTemp, excpTemp and nextDT are set up here because every schedule pass reuses them
    // instead of allocating new ones.
    nextTemp._iInit();

    checkStateCounter = 0;
    checkStateTimeout = 5;

    lastInstanceNumber = -1;

    updateCounter = 0;
    updateTimeout = 1;

    regPointFailed = 0;
    initObjName    = 0;
    onPointUpdate  = 0;
    started = 0;
    startupWrite = 1;

    excpTemp._iInit();

    // Must stay equal to the lower bound in isValidMaxInstance, or instanceNumber - instanceStart
    // would index outside ScheduleE.
    instanceStart = 36;

    nextDT._iInit();
  }

}

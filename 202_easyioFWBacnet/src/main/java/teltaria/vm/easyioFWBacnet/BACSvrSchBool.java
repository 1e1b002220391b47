/*
 * Publishes a boolean BACnet schedule as a driver point. On each execute cycle it keeps a status
 * and fault cause current, and every updateTimeout seconds it reads the schedule's name, effective
 * period, exceptions, weekly entries and default through BACSvrScheduleClass. It writes the
 * resulting value to out and back to the schedule's present value. runSchedule ranks an applicable
 * exception above the weekly entry of the day, and that entry above the default; updatePoint then
 * searches up to eight days ahead for the next change of value using the getNext and checkNext
 * methods. excpTemp and nextTemp are shared scratch records filled by these helpers, and the
 * static ScheduleB table lets only one point hold each instance number.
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

///////////////////////////////////////////////////////////////////////////////
//  BACSvrSchBool
///////////////////////////////////////////////////////////////////////////////

/** Boolean BACnet schedule server point.
 */ 
public class BACSvrSchBool
  extends FwPoint
{
//////////////////////////////////////////////////////////////////////////
// Instance Fields
//////////////////////////////////////////////////////////////////////////

/** The bacnet object instance number
 *  This must be unique for this device.
 */
  public int instanceNumber;
  
//////////////////////////////////////////////////////////////////////////
// Object Properties
//////////////////////////////////////////////////////////////////////////

/** Returns 1 when enabled, the instance number is set and the server network exists
 */
  public byte isConfigOk()
  {
      // Only the lower bound of instanceNumber is tested here; the upper limits come from
      // isValidMaxInstance and from the length of ScheduleB in regPoint.
      return ((enable != 0) && 
              (instanceNumber >= 0) &&
              (BACServerNetwork.net != null) ? (byte)1 : (byte)0);
  }
  
/** Object name read from the schedule
 */
  public Buf objName = new Buf();
  
/** Present value of the schedule
 */
  public byte out;
  
/** Text describing the active event
 */
  public Buf currentEvent = new Buf();
  
/** Text describing the next event time
 */
  public Buf nextEventTime = new Buf();
  
/** Next event time in seconds
 */
  public long nextEventSeconds;
  
/** Value of the next event
 */
  public byte nextOut;
  
/** Driver platform version check
 */
  public byte firmwareMatched;

  /**
   * Scratch record for the next change of value. getNextEvent resets it for each day it examines,
   * the processNext helpers fill in its entry time and value, and updateNextEvent turns it into
   * the nextEvent slots.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick reading taken when updateStatus last ran. execute compares the ticks elapsed since then
   * with checkStateTimeout scaled by 1000000000.
   */
  public long checkStateCounter;
  /**
   * Status refresh period as used by execute: the tick difference is compared with this value
   * times 1000000000, so the default of 5 from _iInit waits for 5000000000 ticks.
   */
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * ScheduleB index this point currently occupies, or -1 when it occupies none. unregPoint clears
   * only this index, so the value must stay equal to the table entry the point wrote.
   */
  public int lastInstanceNumber;
  /**
   * Tick reading taken when the last update cycle in execute finished, whether or not updatePoint
   * actually ran.
   */
  public long updateCounter;
  /**
   * Update period, multiplied by 1000000000 in the same way as checkStateTimeout; _iInit sets 1.
   */
  public long updateTimeout;
  public byte initObjName;
  /**
   * 1 only while execute is running updatePoint, 0 at all other times.
   */
  public byte onPointUpdate;
  /**
   * Set by start; execute calls updatePoint only when this is non-zero.
   */
  public byte started;
  public byte startupWrite;
  /**
   * Scratch record for the value in force now. runSchedule resets it, lets processExcpEntry or
   * processWeeklyEntry fill in the entry time and value, and passes it to updateEvent. updatePoint
   * also hands it to getNextEvent, whose parameter of the same name shadows it there.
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
   * Month labels indexed by month number. The 15 entries cover indexes 0 through 14, so the month
   * codes 13 and 14 that checkWeekNDay accepts can also be labelled by updateEvent.
   */
  public static StrRef[] monthStr = {KitConst.str74, KitConst.str75, KitConst.str76, KitConst.str77, KitConst.str78,
          KitConst.str79, KitConst.str80, KitConst.str81, KitConst.str82, KitConst.str83, KitConst.str84,
          KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88};
  /**
   * Seven weekday labels read at day number minus one. Day 1 reads entry 0, and day 7, which the
   * code also uses for a dayOfWeek of 0, reads entry 6.
   */
  public static StrRef[] dowStr = {KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93,
          KitConst.str94, KitConst.str95};
  /**
   * Day being searched for the next event. updatePoint moves it forward one day at a time, and
   * updateNextEvent overwrites it with the found event's date and time before converting it to
   * seconds.
   */
  public DateTime nextDT = new DateTime();
  
//////////////////////////////////////////////////////////////////////////
//  Platform executions
//////////////////////////////////////////////////////////////////////////
  
/** Check version filter here.
 */
  public void checkFirmware()
  {
      // When no platform service is registered, firmwareMatched keeps its previous value, which
      // _iInit sets to 1.
      EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
      if (p != null)
      {
          // A return of 0 from startsWith means no match, so any version text that does not begin
          // with KitConst.str53 marks the point as unmatched.
          if (Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str53, Sys.context) == 0)
          {
              firmwareMatched = 1;
          }
          else
          {
              firmwareMatched = 0;
          }
      }
  }
  
/** Start the point.
 *  @override
 */
  public void start()
  {
    // An unmatched platform leaves the point faulted with status 2 and never sets started, so no
    // schedule data is read for it.
    if (firmwareMatched == 0)
    {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str107);
        return;
    }

    // A matched platform starts at status 0; updateStatus replaces this on its first run.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    setFaultCause(KitConst.str5);
    
    // Both timers start from the current tick. The first status refresh therefore waits
    // checkStateTimeout seconds and the first schedule read waits updateTimeout seconds, instead
    // of both firing on the first execute.
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
  }

/** Stop the point.
 *  @override
 */
  public void stop()
  {
      // Frees the ScheduleB entry so another point can take the instance number; when
      // lastInstanceNumber is already -1 this does nothing.
      unregPoint();
  }

/** @override
 */
  public void execute()
  {
    // An unmatched platform skips even super.execute, so the status set in start is the last one
    // this point publishes.
    if (firmwareMatched == 0)
    {
        return;
    }
    super.execute();
    
    // With checkStateTimeout at 5, updateStatus runs once at least 5000000000 ticks have passed.
    // The counter restarts from a tick read after the refresh, so the time the refresh itself
    // takes is not counted.
    if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout*1000000000L)
    {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
    }
    
    if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout*1000000000L)
    {
        // Schedule data is read only when the configuration passes, the status is 0 as left by
        // updateStatus or regPoint, and start has run. The counter restarts in every case, so a
        // faulted point is checked again one period later.
        if ((isConfigOk() != 0) && (status == 0) && (started != 0))
        {
            onPointUpdate = 1;
            updatePoint();
            onPointUpdate = 0;
        }
        updateCounter = Sys_n.ticks(Sys.context);
    }
  }

/** @override
 */
  public void changed(Slot slot)
  {
      // While the platform is unmatched, only slots named KitConst.str55 or KitConst.str56 reach
      // super.changed; every other change is dropped here.
      if (firmwareMatched == 0)
      {
          if ((slot.name == KitConst.str55) || (slot.name == KitConst.str56))
          {
              super.changed(slot);
          }
          return;
      }
      
      super.changed(slot);
      if (slot.name == KitConst.str0) { }
      // A change to either of these two slots registers the point again, but only while isConfigOk
      // holds. regPoint releases the old ScheduleB entry before it takes the one at the current
      // instanceNumber.
      if (isConfigOk() != 0)
      {
          if ((slot.name == KitConst.str25) || (slot.name == KitConst.str26))
          {
              regPoint();
          }
      }
  }

/** Refresh status and fault cause
 */
  public void updateStatus()
  {
    // The checks run in a fixed order, and the first one that fails sets status 2 with its own
    // fault cause. The order is: no BACnet service, no server network, a network status other than
    // 0, then both service statuses non-zero. The enable and instance checks run only after all of
    // these pass.
    if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
    {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str1);
        // changed is raised on the fault cause slot after every status decision, so the new text
        // is published even when the status number stays the same.
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (BACServerNetwork.net == null)
    {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str2);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (((FwNetwork)BACServerNetwork.net).status != 0)
    {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str3);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if ((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0))
    {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str4);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
    else if (enable != 0)
    {
        // instanceNumber must be at least 0 and pass isValidMaxInstance, which adds the platform
        // cap and the svrCount_schB limit.
        if ((instanceNumber < 0) || isValidMaxInstance(instanceNumber) == 0)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultCause(KitConst.str6);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        }
        else 
        {
            // A point that holds no table entry tries to register on every status cycle. An entry
            // freed by another point is therefore taken within one checkStateTimeout period.
            if (lastInstanceNumber < 0)
            {
                regPoint();
            }
            
            // isValidInstNumber fails when the table entry at instanceNumber is not this point,
            // for example after another point registered that number first. This point then gives
            // up its claim and records the failure.
            if (isValidInstNumber() == 0)
            {
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                setFaultCause(KitConst.str7);
                changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
                lastInstanceNumber = -1;
                regPointFailed = 1;
            }
            else if (regPointFailed == 0)
            {
                // Reached only when registration has not failed. A failure persists until regPoint
                // succeeds and clears regPointFailed, and until then the status set earlier is
                // left as it is.
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
                setFaultCause(KitConst.str5);
                changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
            }
        }
    }
    else
    {
        // A disabled point reports status 3 and is not treated as faulted.
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    }
  }

/** Refresh name, present value and next event from the schedule
 */
  public void updatePoint()
  {
    // Returns before any schedule call when the instance number is out of range for this platform
    // or not below svrCount_schB.
    if (isValidMaxInstance(instanceNumber) == 0) { return; };
    
    //update obj name
    if ((BACSvrScheduleClass.getScheduleName(instanceNumber) == 0) &&
        (BACSvrScheduleClass.param_sch.s0 != null))
    {
        // The name is copied and changed is raised on every cycle in which the getter returns 0,
        // whether or not the text differs from before.
        objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
        changed(KitConst.slotBACSvrSchBool_objName);
    }
    
    // Without the standard date-time service no value is computed. The check helpers called below
    // look the service up again and depend on this check having passed.
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (std == null) { return; };
    
    //update own value
    if (BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0)
    {
        // Read straight after getEffPeriod returns 0. The years have 1900 subtracted so that they
        // line up with std.year - 1900 inside checkDateRange.
        int bacnetdateStartY = BACSvrScheduleClass.param_sch.i0 - 1900;
        int bacnetdateStartM = BACSvrScheduleClass.param_sch.i1;
        int bacnetdateStartD = BACSvrScheduleClass.param_sch.i2;
        int bacnetdateStartDow = BACSvrScheduleClass.param_sch.i3;
        int bacnetdateEndY = BACSvrScheduleClass.param_sch.i4 - 1900;
        int bacnetdateEndM = BACSvrScheduleClass.param_sch.i5;
        int bacnetdateEndD = BACSvrScheduleClass.param_sch.i6;
        int bacnetdateEndDow = BACSvrScheduleClass.param_sch.i7;
        int date = std.year - 1900;
        // Inside the effective period the full exception, weekly and default evaluation runs.
        // Outside it, the schedule default, if readable, becomes out and currentEvent reports
        // event type 9.
        if (checkDateRange(bacnetdateStartY, bacnetdateStartM, bacnetdateStartD, bacnetdateStartDow, 
                           bacnetdateEndY, bacnetdateEndM, bacnetdateEndD, bacnetdateEndDow) != 0)
        {
            runSchedule();
        }
        else if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
        {
            // The stored default is reduced to exactly 0, 1 or 2; any other number becomes 0.
            if (BACSvrScheduleClass.param_sch.i0 == 2)
                setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
            else if (BACSvrScheduleClass.param_sch.i0 == 1)
                setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
            else
                setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
            BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
            updateEvent(9, excpTemp);
        }
        
        // The next-event search starts from the current time. Resetting first keeps a previous
        // cycle's event fields out of the conversion, and utcOffset is copied from std before
        // fromNanos runs.
        nextDT.reset();
        nextDT.utcOffset = std.utcOffset;
        nextDT.fromNanos(std.nanos);
        byte next_event_flag = 0;
        // Up to eight days are tried: today from the current time, then days 1 through 7 ahead
        // from midnight. The first day that produces a change of value ends the loop.
        // updateNextEvent has already rewritten nextDT by then, which does no harm because the
        // loop stops there.
        for (int i=0; i<8; ++i)
        {
            if (getNextEvent(excpTemp, nextDT) != 0)
            {
                next_event_flag = 1;
                break;
            }
            // Adds (i+1) days in nanoseconds; for i = 0 that is 86400000000000, one day. Hour,
            // minute and second are then zeroed, so checkNextTime accepts every entry later than
            // 00:00:00 on that day.
            nextDT.fromNanos(std.nanos + (i+1)*86400000000000L);
            nextDT.hour = 0;
            nextDT.minute = 0;
            nextDT.second = 0;
        }
        // When no day in the window has a change, the next-event text is cleared and
        // nextEventSeconds becomes 0; nextOut keeps its last value.
        if (next_event_flag == 0) { clearNextEvent(); }
    }
  }
  
///////////////////////////////////////////////////////////////////////////////
//  Schedule Calculation
///////////////////////////////////////////////////////////////////////////////
  
/** Run schedule calculation
 */
  public void runSchedule()
  {
      // Relies on the service being present, as updatePoint checked before calling this method.
      DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      // Reset so that an exception found on an earlier cycle cannot carry into this one. Slots 0
      // to 3 are then scanned in order, and any slot found applicable may overwrite excpTemp.
      excpTemp.reset();
      for (int i=0; i<4; ++i)
      {
          // A non-zero return skips the slot; on 0 the slot's values are read from param_sch
          // immediately.
          if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) != 0) { continue; }
          if (BACSvrScheduleClass.param_sch.i0 == 0)
          {
              int bacnetdateY, bacnetdateM, bacnetdateD, bacnetdateDow, date;
              int bacnetdateStartY, bacnetdateStartM, bacnetdateStartD, bacnetdateStartDow;
              int bacnetdateEndY, bacnetdateEndM, bacnetdateEndD, bacnetdateEndDow;
              // The switch on param_sch.i1 selects one of the three period forms labelled below;
              // any other value skips the slot.
              switch (BACSvrScheduleClass.param_sch.i1)
              {
                  case 0:
                      //Excp_Date
                      bacnetdateY = BACSvrScheduleClass.param_sch.i2 - 1900;
                      bacnetdateM = BACSvrScheduleClass.param_sch.i3;
                      bacnetdateD = BACSvrScheduleClass.param_sch.i4;
                      bacnetdateDow = BACSvrScheduleClass.param_sch.i5;
                      date = std.year - 1900;
                      // A single date matches when each field equals today or is 255. The end
                      // fields are set to -1 because a single date has no end.
                      if (checkDate(bacnetdateY, bacnetdateM, bacnetdateD, bacnetdateDow) != 0)
                      {
                          // processExcpEntry decides whether this slot wins. It needs a reached
                          // entry time and a priority number below the one already in excpTemp, so
                          // among applicable slots the lowest number wins, and on a tie the
                          // earlier slot keeps its place.
                          int priority = BACSvrScheduleClass.param_sch.i10;
                          if (processExcpEntry(i, priority) != 0)
                          {
                              excpTemp.isActivated = 1;
                              excpTemp.periodTag = 0;
                              excpTemp.excpNum = i+1;
                              excpTemp.excpPriority = priority;
                              excpTemp.startY = bacnetdateY;
                              excpTemp.startM = bacnetdateM;
                              excpTemp.startD = bacnetdateD;
                              excpTemp.startDow = bacnetdateDow;
                              excpTemp.endY = -1;
                              excpTemp.endM = -1;
                              excpTemp.endD = -1;
                              excpTemp.endDow = -1;
                          }
                      }
                      break;
                  case 1:
                      //Excp_DateRange
                      bacnetdateStartY = BACSvrScheduleClass.param_sch.i2 - 1900;
                      bacnetdateStartM = BACSvrScheduleClass.param_sch.i3;
                      bacnetdateStartD = BACSvrScheduleClass.param_sch.i4;
                      bacnetdateStartDow = BACSvrScheduleClass.param_sch.i5;
                      bacnetdateEndY = BACSvrScheduleClass.param_sch.i6 - 1900;
                      bacnetdateEndM = BACSvrScheduleClass.param_sch.i7;
                      bacnetdateEndD = BACSvrScheduleClass.param_sch.i8;
                      bacnetdateEndDow = BACSvrScheduleClass.param_sch.i9;
                      // A range slot records both its start and end fields so that updateEvent can
                      // print the full range.
                      if (checkDateRange(bacnetdateStartY, bacnetdateStartM, bacnetdateStartD, bacnetdateStartDow,
                                         bacnetdateEndY, bacnetdateEndM, bacnetdateEndD, bacnetdateEndDow) != 0)
                      {
                          int priority = BACSvrScheduleClass.param_sch.i10;
                          if (processExcpEntry(i, priority) != 0)
                          {
                              excpTemp.isActivated = 1;
                              excpTemp.periodTag = 1;
                              excpTemp.excpNum = i+1;
                              excpTemp.excpPriority = priority;
                              excpTemp.startY = bacnetdateStartY;
                              excpTemp.startM = bacnetdateStartM;
                              excpTemp.startD = bacnetdateStartD;
                              excpTemp.startDow = bacnetdateStartDow;
                              excpTemp.endY = bacnetdateEndY;
                              excpTemp.endM = bacnetdateEndM;
                              excpTemp.endD = bacnetdateEndD;
                              excpTemp.endDow = bacnetdateEndDow;
                          }
                      }
                      break;
                  case 2:
                      //Excp_WeekNDay
                      int month = BACSvrScheduleClass.param_sch.i2;
                      int week = BACSvrScheduleClass.param_sch.i3;
                      int dow = BACSvrScheduleClass.param_sch.i4;
                      // The start fields are reused for month, week and day of week here, which is
                      // the form updateEvent prints for period tag 2.
                      if (checkWeekNDay(month, week, dow) != 0)
                      {
                          int priority = BACSvrScheduleClass.param_sch.i10;
                          if (processExcpEntry(i, priority) != 0)
                          {
                              excpTemp.isActivated = 1;
                              excpTemp.periodTag = 2;
                              excpTemp.excpNum = i+1;
                              excpTemp.excpPriority = priority;
                              excpTemp.startY = -1;
                              excpTemp.startM = month;
                              excpTemp.startD = week;
                              excpTemp.startDow = dow;
                              excpTemp.endY = -1;
                              excpTemp.endM = -1;
                              excpTemp.endD = -1;
                              excpTemp.endDow = -1;
                          }
                      }
                      break;
                  default: break;
              }//end switch
          }// end if i0
          else if (BACSvrScheduleClass.param_sch.i0 == 1)
          {
              //calendar
              int calendarInstance = BACSvrScheduleClass.param_sch.i1;
              int calendarNumber = BACSvrScheduleClass.param_sch.i2;
              int calendarPresentValue;
              // The calendar value is reduced to 0, 1 or 2, and any non-zero result makes the slot
              // a candidate. excpNum then takes calendarNumber instead of the slot position, and
              // updateEvent prints it after the calendar label.
              if (BACSvrScheduleClass.param_sch.i3 == 2)
                  calendarPresentValue = 2;
              else if (BACSvrScheduleClass.param_sch.i3 == 1)
                  calendarPresentValue = 1;
              else
                  calendarPresentValue = 0;
              
              if (calendarPresentValue != 0)
              {
                  int priority = BACSvrScheduleClass.param_sch.i10;
                  if (processExcpEntry(i, priority) != 0)
                  {
                      excpTemp.isActivated = 1;
                      excpTemp.periodTag = -1;
                      excpTemp.excpNum = calendarNumber;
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
      }//end for i
      
      // An exception is used only when one was activated and its entry time is still set. An entry
      // value of 2 clears the time in processExcpEntry, so such a slot falls through to the weekly
      // schedule.
      if ((excpTemp.isActivated != 0) &&
          (excpTemp.entryH != -1) &&
          (excpTemp.entryM != -1) &&
          (excpTemp.entryS != -1))
      {
          setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
          BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
          updateEvent(0, excpTemp);
          return;
      }
      
      // A dayOfWeek of 0 becomes 7, giving 1 through 7. That serves both as the weekly index dow-1
      // and as the dowStr label chosen by updateEvent.
      int dow = ((std.dayOfWeek & 0xff) == 0 ? 7 : std.dayOfWeek & 0xff);
      // Reset again so that values from a partly processed exception do not leak into the weekly
      // result.
      excpTemp.reset();
      processWeeklyEntry(dow);
      if ((excpTemp.entryH != -1) &&
          (excpTemp.entryM != -1) &&
          (excpTemp.entryS != -1))
      {
          setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
          BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
          updateEvent(dow, excpTemp);
      }
      else
      {
          //sch default
          if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
          {
              // No weekly entry has been reached today, so the default value is written when it
              // can be read, and event type 8 reports it without a time.
              if (BACSvrScheduleClass.param_sch.i0 == 2)
                  setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
              else if (BACSvrScheduleClass.param_sch.i0 == 1)
                  setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
              else
                  setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
              BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
          }
          // updateEvent runs even when the default could not be read, so currentEvent still names
          // the default while out keeps its previous value.
          updateEvent(8, excpTemp);
      }
  }
  
/** Pick the latest already reached entry of an exception into excpTemp
 *  @return 1 if an entry applies
 */
  public byte processExcpEntry(int excpSlot, int priority)
  {
      // Times are compared as HHMMSS numbers; 08:30:15 becomes 83015. nexttime starts at -1, below
      // any real time, and holds the best entry found so far within this one slot.
      int result = 0;
      int curtime;
      int nexttime = -1;
      for (int i=0; i<8; ++i)
      {
          // Each of the eight entry positions is read, and positions whose read fails are skipped.
          if (BACSvrScheduleClass.getExcpEntry(instanceNumber, excpSlot, i) != 0) { continue; }
          int h = BACSvrScheduleClass.param_sch.i0, m = BACSvrScheduleClass.param_sch.i1, s = BACSvrScheduleClass.param_sch.i2, frac = BACSvrScheduleClass.param_sch.i3;
          if (checkTime(h, m, s, frac) != 0)
          {
              curtime = h*10000+m*100+s;
              // A reached entry replaces the stored one only when it is later and the slot's
              // priority number is below excpTemp.excpPriority. Example: with entries at 07:00 and
              // 12:00 and the time now 14:00, 70000 is taken first and then 120000 replaces it.
              if ((curtime > nexttime) && (priority < excpTemp.excpPriority))
              {
                  if (BACSvrScheduleClass.param_sch.i4 == 2)
                      excpTemp.entryValueB = 2;
                  else if (BACSvrScheduleClass.param_sch.i4 == 1)
                      excpTemp.entryValueB = 1;
                  else
                      excpTemp.entryValueB = 0;
                  // A value of 2 withdraws the slot. The times return to -1 and nexttime restarts
                  // at -1, so any reached entry read after it in the loop can apply again.
                  if (BACSvrScheduleClass.param_sch.i4 == 2)
                  {
                      excpTemp.entryH = -1; excpTemp.entryM = -1; excpTemp.entryS = -1; excpTemp.entryFrac = -1;
                      nexttime = -1;
                      result = 0;
                  }
                  else
                  {
                      excpTemp.entryH = h; excpTemp.entryM = m; excpTemp.entryS = s; excpTemp.entryFrac = frac;
                      nexttime = curtime;
                      result = 1;
                  }
              }
          }
      }
      // Returns 1 only when the last entry taken set a time, so a slot whose winning entry had
      // value 2 reports 0.
      return (byte)result;
  }
  
/** Pick the latest already reached weekly entry of the day into excpTemp
 */
  public void processWeeklyEntry(int dow)
  {
      //clear the excpTemp time to -1
      excpTemp.entryH = -1; excpTemp.entryM = -1; excpTemp.entryS = -1; excpTemp.entryFrac = -1;
      // Unlike processExcpEntry, the comparison uses the time stored in excpTemp itself. With all
      // parts at -1 that is -10101, below any real time, so the first reached entry always
      // qualifies.
      for (int i=0; i<8; ++i)
      {
          if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dow-1, i) != 0) { continue; }
          int h = BACSvrScheduleClass.param_sch.i0, m = BACSvrScheduleClass.param_sch.i1, s = BACSvrScheduleClass.param_sch.i2, frac = BACSvrScheduleClass.param_sch.i3;
          if ((checkTime(h, m, s, frac) != 0) &&
              (h*10000+m*100+s > excpTemp.entryH*10000+excpTemp.entryM*100+excpTemp.entryS))
          {
              // entryValueB is written before the value-2 check. A 2 therefore leaves entryValueB
              // at 2 with the time cleared, and runSchedule treats that as no weekly entry unless
              // a later reached entry in the loop sets a time again.
              if (BACSvrScheduleClass.param_sch.i4 == 2)
                  excpTemp.entryValueB = 2;
              else if (BACSvrScheduleClass.param_sch.i4 == 1)
                  excpTemp.entryValueB = 1;
              else
                  excpTemp.entryValueB = 0;
              if (BACSvrScheduleClass.param_sch.i4 == 2)
              {
                  excpTemp.entryH = -1; excpTemp.entryM = -1; excpTemp.entryS = -1; excpTemp.entryFrac = -1;
              }
              else
              {
                  excpTemp.entryH = h; excpTemp.entryM = m; excpTemp.entryS = s; excpTemp.entryFrac = frac;
              }
          }
      }
  }
  
/** Check today against a date, 255 being a wildcard
 */
  public byte checkDate(int y, int m, int d, int dow)
  {
      // Each field must equal today or be 255, and dow 7 also matches a dayOfWeek of 0. Example: y
      // 124, m 255, d 25, dow 255 matches the 25th of every month of 2024.
      DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      return ((((std.year - 1900 == y) ||  (y == 255)) &&
               ((std.month & 0xff) == m ||  (m == 255)) &&
               ((std.day & 0xff) == d ||  (d == 255)) &&
               ((dow == 255) || ((std.dayOfWeek & 0xff) == dow) || ((dow == 7) && ((std.dayOfWeek & 0xff) == 0))) ? (byte)1 : (byte)0));
  }
  
/** Check today against a date range, 255 being a wildcard
 */
  public byte checkDateRange(int startY, int startM, int startD, int startDow, int endY, int endM, int endD, int endDow)
  {
      // Start fields that are 255 are left out of both start and current, so only the named parts
      // are compared. Example: a start of 124/3/1 gives 1240301, and 20 May 2024 gives 1240520,
      // which is not before the start.
      DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      int y = std.year - 1900;
      long start = 0;
      long end = 0;
      long current = 0;
      if (startY != 255)
      {
          start += (long)startY*10000;
          current += (long)y*10000;
      }
      if (startM != 255)
      {
          start += (long)startM*100;
          current += (long)(std.month & 0xff)*100;
      }
      if (startD != 255)
      {
          start += startD;
          current += (std.day & 0xff);
      }
      if (current < start) return (byte)0;
      
      // The end is tested field by field. A same or wildcard year with an equal or wildcard month
      // compares the day; an earlier month passes; an earlier year passes. For an end of 10 June
      // 2024 and today 20 May 2024, the year matches and 5 < 6 returns 1.
      if ((y == endY) || (endY == 255))
      {
          if (((std.month & 0xff) == endM) || (endM == 255))
          {
              if (((std.day & 0xff) <= endD) || (endD == 255))
              {
                return (byte)1;
              }
          }
          else if ((std.month & 0xff) < endM)
          {
            return (byte)1;
          }
      }
      else if (y < endY)
      {
        return (byte)1;
      }
      return (byte)0;
  }
  
/** Check today against month, week of month (6 is the last week) and day of week
 */
  public byte checkWeekNDay(int month, int week, int dow)
  {
      DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      // Month 255 matches any month, 13 any odd month and 14 any even month; any other value must
      // equal today's month.
      if ((month != 255) && (month != (std.month & 0xff)) && 
          (!((month == 13) && ((std.month & 0xff) % 2 == 1)) && 
           !((month == 14) && ((std.month & 0xff) % 2 == 0))))
      {
        return (byte)0;
      }
      
      // Weeks 1 to 5 are fixed blocks of days: 1-7, 8-14, 15-21, 22-28 and 29-31. Week 6 is the
      // last seven days of the month, 255 is any week, and any other value fails. Example: week 6
      // in April matches days 24 to 30.
      switch (week)
      {
          case 1:
              if (((std.day & 0xff) >= 1) && ((std.day & 0xff) <= 7))
                  week = 1;
              else
                  week = 0;
              break;
          case 2:
              if (((std.day & 0xff) >= 8) && ((std.day & 0xff) <= 14))
                  week = 2;
              else
                  week = 0;
              break;
          case 3:
              if (((std.day & 0xff) >= 15) && ((std.day & 0xff) <= 21))
                  week = 3;
              else
                  week = 0;
              break;
          case 4:
              if (((std.day & 0xff) >= 22) && ((std.day & 0xff) <= 28))
                  week = 4;
              else
                  week = 0;
              break;
          case 5:
              if (((std.day & 0xff) >= 29) && ((std.day & 0xff) <= 31))
                  week = 5;
              else
                  week = 0;
              break;
          case 6:
              if (((std.month & 0xff) == 2))
              {
                  // Years divisible by 4 are treated as leap years, which moves the last week of
                  // February to days 23 to 29.
                  if ((std.year % 4) == 0)
                  {
                      //leap year
                      if (((std.day & 0xff) >= 23) && ((std.day & 0xff) <= 29))
                          week = 6;
                      else
                          week = 0;
                  }
                  else
                  {
                      if (((std.day & 0xff) >= 22) && ((std.day & 0xff) <= 28))
                          week = 6;
                      else
                          week = 0;
                  }
              }
              else if (((std.month & 0xff) == 4) || ((std.month & 0xff) == 6) || ((std.month & 0xff) == 9) || ((std.month & 0xff) == 11))
              {
                  if (((std.day & 0xff) >= 24) && ((std.day & 0xff) <= 30))
                      week = 6;
                  else
                      week = 0;
              }
              else
              {
                  if (((std.day & 0xff) >= 25) && ((std.day & 0xff) <= 31))
                      week = 6;
                  else
                      week = 0;
              }
              break;
          case 255:
              week = 255;
              break;
          default:
              week = 0;
              break;
      }
      if (week == 0)
      {
        //not the correct month/week
        return (byte)0;
      }
      
      //check dow
      if (dow != 255)
      {
          // Matches when the day numbers are equal, or when dow is 7 and today's dayOfWeek is 0.
          if (((std.dayOfWeek & 0xff) != dow) &&
              ((dow != 7) || ((std.dayOfWeek & 0xff) != 0)))
          {
            return (byte)0;
          }
      }
      return (byte)1;
  }
  
/** Check whether the current time has reached the given time
 */
  public byte checkTime(int h, int m, int s, int frac)
  {
      // Compares HHMMSS numbers and ignores frac. At 14:05:00 (140500), an entry at 14:00:00
      // (140000) has been reached and one at 14:10:00 has not.
      DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if ((h == 255) || (m == 255) || (s == 255));//wildcard time never matches
      else if (((std.hour & 0xff)*10000+(std.minute & 0xff)*100+(std.second & 0xff)) >= h*10000+m*100+s)
      {
          return (byte)1;
      }
      return (byte)0;
  }
  
/** Find the next event on the day of nextDT and publish it
 *  @return 1 if an event was found
 */
  public byte getNextEvent(bacnetExcpDateTime excpTemp, DateTime nextDT)
  {
      // Runs the same slot scan as runSchedule, but for the day in nextDT, looking for the
      // earliest entry still ahead whose value differs from out. The parameters excpTemp and
      // nextDT shadow the fields, while nextTemp here is the field.
      DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      nextTemp.reset();
      for (int i=0; i<4; ++i)
      {
          if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) != 0) { continue; }
          if (BACSvrScheduleClass.param_sch.i0 == 0)
          {
            int bacnetdateY, bacnetdateM, bacnetdateD, bacnetdateDow, date;
            int bacnetdateStartY, bacnetdateStartM, bacnetdateStartD, bacnetdateStartDow;
            int bacnetdateEndY, bacnetdateEndM, bacnetdateEndD, bacnetdateEndDow;
            switch (BACSvrScheduleClass.param_sch.i1)
            {
              case 0:
                //Excp_Date
                bacnetdateY = BACSvrScheduleClass.param_sch.i2 - 1900;
                bacnetdateM = BACSvrScheduleClass.param_sch.i3;
                bacnetdateD = BACSvrScheduleClass.param_sch.i4;
                bacnetdateDow = BACSvrScheduleClass.param_sch.i5;
                date = std.year - 1900;
                if (checkNextDate(nextDT, bacnetdateY, bacnetdateM, bacnetdateD, bacnetdateDow) != 0)
                {
                    int priority = BACSvrScheduleClass.param_sch.i10;
                    if (processNextExcpEntry(nextDT, i, priority) != 0)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = 0;
                        nextTemp.excpNum = i+1;
                        nextTemp.excpPriority = priority;
                        // In every exception form the start fields record the day being searched
                        // rather than the period's bounds, so updateNextEvent prints that day.
                        nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                        nextTemp.startM = nextDT.month & 0xff;
                        nextTemp.startD = nextDT.day & 0xff;
                        nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                        nextTemp.endY = -1;
                        nextTemp.endM = -1;
                        nextTemp.endD = -1;
                        nextTemp.endDow = -1;
                    }
                }
                break;
              case 1:
                //Excp_DateRange
                bacnetdateStartY = BACSvrScheduleClass.param_sch.i2 - 1900;
                bacnetdateStartM = BACSvrScheduleClass.param_sch.i3;
                bacnetdateStartD = BACSvrScheduleClass.param_sch.i4;
                bacnetdateStartDow = BACSvrScheduleClass.param_sch.i5;
                bacnetdateEndY = BACSvrScheduleClass.param_sch.i6 - 1900;
                bacnetdateEndM = BACSvrScheduleClass.param_sch.i7;
                bacnetdateEndD = BACSvrScheduleClass.param_sch.i8;
                bacnetdateEndDow = BACSvrScheduleClass.param_sch.i9;
                if (checkNextDateRange(nextDT, bacnetdateStartY, bacnetdateStartM, bacnetdateStartD, bacnetdateStartDow,
                                   bacnetdateEndY, bacnetdateEndM, bacnetdateEndD, bacnetdateEndDow) != 0)
                {
                    int priority = BACSvrScheduleClass.param_sch.i10;
                    if (processNextExcpEntry(nextDT, i, priority) != 0)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = 1;
                        nextTemp.excpNum = i+1;
                        nextTemp.excpPriority = priority;
                        nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                        nextTemp.startM = nextDT.month & 0xff;
                        nextTemp.startD = nextDT.day & 0xff;
                        nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                        nextTemp.endY = -1;
                        nextTemp.endM = -1;
                        nextTemp.endD = -1;
                        nextTemp.endDow = -1;
                    }
                }
                break;
              case 2:
                //Excp_WeekNDay
                int month = BACSvrScheduleClass.param_sch.i2;
                int week = BACSvrScheduleClass.param_sch.i3;
                int dow = BACSvrScheduleClass.param_sch.i4;
                if (checkNextWeekNDay(nextDT, month, week, dow) != 0)
                {
                    int priority = BACSvrScheduleClass.param_sch.i10;
                    if (processNextExcpEntry(nextDT, i, priority) != 0)
                    {
                        nextTemp.isActivated = 1;
                        nextTemp.periodTag = 2;
                        nextTemp.excpNum = i+1;
                        nextTemp.excpPriority = priority;
                        nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                        nextTemp.startM = nextDT.month & 0xff;
                        nextTemp.startD = nextDT.day & 0xff;
                        nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                        nextTemp.endY = -1;
                        nextTemp.endM = -1;
                        nextTemp.endD = -1;
                        nextTemp.endDow = -1;
                    }
                }
                break;
              default: break;
            }//end switch
        }// end if i0
        else if (BACSvrScheduleClass.param_sch.i0 == 1)
        {
          //calendar
          int calendarInstance = BACSvrScheduleClass.param_sch.i1;
          int calendarNumber = BACSvrScheduleClass.param_sch.i2;
          int calendarPresentValue;
          if (BACSvrScheduleClass.param_sch.i3 == 2)
              calendarPresentValue = 2;
          else if (BACSvrScheduleClass.param_sch.i3 == 1)
              calendarPresentValue = 1;
          else
              calendarPresentValue = 0;
          
          // The calendar value read here does not depend on nextDT, so an active calendar offers
          // its entries on every day of the search.
          if (calendarPresentValue != 0)
          {
              int priority = BACSvrScheduleClass.param_sch.i10;
              if (processNextExcpEntry(nextDT, i, priority) != 0)
              {
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag = -1;
                  nextTemp.excpNum = calendarNumber;
                  nextTemp.excpPriority = priority;
                  nextTemp.startY = (nextDT.year & 0xffff) - 1900;
                  nextTemp.startM = nextDT.month & 0xff;
                  nextTemp.startD = nextDT.day & 0xff;
                  nextTemp.startDow = nextDT.dayOfWeek & 0xff;
                  nextTemp.endY = -1;
                  nextTemp.endM = -1;
                  nextTemp.endD = -1;
                  nextTemp.endDow = -1;
              }
          }
            
        }
      }//end for i
  
    // An exception is used only when it found an entry. Otherwise the weekly entries of the
    // searched day are tried, and a day with neither returns 0 so that updatePoint moves on to the
    // next day.
    if ((nextTemp.isActivated != 0) &&
        (nextTemp.entryH != -1) &&
        (nextTemp.entryM != -1) &&
        (nextTemp.entryS != -1))
    {
        setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
        updateNextEvent(nextTemp);
        return (byte)1;
    }
  
    // Maps dayOfWeek 0 to 7, the same as runSchedule, so the weekly index dow-1 stays within 0 to
    // 6.
    int dow = ((nextDT.dayOfWeek & 0xff) == 0 ? 7 : nextDT.dayOfWeek & 0xff);
    nextTemp.reset();
    processNextWeeklyEntry(dow, nextDT);
    if ((nextTemp.entryH != -1) &&
        (nextTemp.entryM != -1) &&
        (nextTemp.entryS != -1))
    {
        setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
        updateNextEvent(nextTemp);
        return (byte)1;
    }
  
    return (byte)0;
  }
  
/** Clear the nextEvent slots
 */
  public void clearNextEvent()
  {
      // Only the text and the seconds are cleared; nextOut is not changed.
      nextEventTime.clear();
      setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
      changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
/** Update the nextEvent slots
 */
  public void updateNextEvent(bacnetExcpDateTime sched)
  {
      // Builds the day, the month label, the four-digit year and hours, minutes and seconds, with
      // KitConst separators between them. Single-digit day and time fields get KitConst.str57 in
      // front.
      nextEventTime.clear();
      if (sched.startD < 10) nextEventTime.concat(KitConst.str57);
      nextEventTime.concat(Sys_n.intStr(sched.startD, Sys.context));
      nextEventTime.concat(KitConst.str58);
      // startM comes from nextDT's month, which lies in 1 to 12 for a real date, so it indexes
      // inside monthStr.
      nextEventTime.concat(monthStr[sched.startM]);
      nextEventTime.concat(KitConst.str58);
      nextEventTime.concat(Sys_n.intStr(sched.startY + 1900, Sys.context));
      nextEventTime.concat(KitConst.str58);
      if (sched.entryH < 10) nextEventTime.concat(KitConst.str57);
      nextEventTime.concat(Sys_n.intStr(sched.entryH, Sys.context));
      nextEventTime.concat(KitConst.str97);
      if (sched.entryM < 10) nextEventTime.concat(KitConst.str57);
      nextEventTime.concat(Sys_n.intStr(sched.entryM, Sys.context));
      nextEventTime.concat(KitConst.str97);
      if (sched.entryS < 10) nextEventTime.concat(KitConst.str57);
      nextEventTime.concat(Sys_n.intStr(sched.entryS, Sys.context));
      
      // nextDT takes the event's date and time and is converted to nanoseconds; dividing by
      // 1000000000 gives whole seconds for nextEventSeconds. The utcOffset that updatePoint set
      // stays in place for this conversion.
      nextDT.year = (short)(sched.startY + 1900);
      nextDT.month = (byte)sched.startM;
      nextDT.day = (byte)sched.startD;
      nextDT.hour = (byte)sched.entryH;
      nextDT.minute = (byte)sched.entryM;
      nextDT.second = (byte)sched.entryS;
      
      setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, nextDT.toNanos() / 1000000000L);
      changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
/**
 *  @param dt  The DateTime object to be checked
 */
  public byte checkNextDate(DateTime dt, int y, int m, int d, int dow)
  {
      // Applies the same rules as checkDate to dt. The year is masked with 0xffff because
      // DateTime.year is a short and must be read as unsigned.
      return ((((dt.year & 0xffff)  - 1900 == y) ||  (y == 255)) &&
               ((dt.month & 0xff) == m ||  (m == 255)) &&
               ((dt.day & 0xff) == d ||  (d == 255)) &&
               ((dow == 255) || ((dt.dayOfWeek & 0xff) == dow) || ((dow == 7) && ((dt.dayOfWeek & 0xff) == 0))) ? (byte)1 : (byte)0);
  }
  
/**
 *  @param dt  The DateTime object to be checked
 */
  public byte checkNextDateRange(DateTime dt, int startY, int startM, int startD, int startDow, int endY, int endM, int endD, int endDow)
  {
      // Works the same way as checkDateRange, using dt's fields. For a search day of 1 January
      // 2025 and a range ending 31 December 2024, y is 125, above endY 124, and the result is 0.
      int y = (dt.year & 0xffff) - 1900;
      long start = 0;
      long end = 0;
      long current = 0;
      if (startY != 255)
      {
          start += (long)startY*10000;
          current += (long)y*10000;
      }
      if (startM != 255)
      {
          start += (long)startM*100;
          current += (long)(dt.month & 0xff)*100;
      }
      if (startD != 255)
      {
          start += startD;
          current += (dt.day & 0xff);
      }
      if (current < start) return (byte)0;
      
      if ((y == endY) || (endY == 255))
      {
          if (((dt.month & 0xff) == endM) || (endM == 255))
          {
              if (((dt.day & 0xff) <= endD) || (endD == 255))
              {
                return (byte)1;
              }
          }
          else if ((dt.month & 0xff) < endM)
          {
            return (byte)1;
          }
      }
      else if (y < endY)
      {
        return (byte)1;
      }
      return (byte)0;
  }
  
/**
 *  @param dt  The DateTime object to be checked
 */
  public byte checkNextWeekNDay(DateTime dt, int month, int week, int dow)
  {
      // Applies the same month and week rules as checkWeekNDay to dt's fields, so each future day
      // of the search is judged on its own date.
      if ((month != 255) && (month != (dt.month & 0xff)) && 
          (!((month == 13) && ((dt.month & 0xff) % 2 == 1)) && 
           !((month == 14) && ((dt.month & 0xff) % 2 == 0))))
      {
        return (byte)0;
      }
      
      switch (week)
      {
          case 1:
              if (((dt.day & 0xff) >= 1) && ((dt.day & 0xff) <= 7))
                  week = 1;
              else
                  week = 0;
              break;
          case 2:
              if (((dt.day & 0xff) >= 8) && ((dt.day & 0xff) <= 14))
                  week = 2;
              else
                  week = 0;
              break;
          case 3:
              if (((dt.day & 0xff) >= 15) && ((dt.day & 0xff) <= 21))
                  week = 3;
              else
                  week = 0;
              break;
          case 4:
              if (((dt.day & 0xff) >= 22) && ((dt.day & 0xff) <= 28))
                  week = 4;
              else
                  week = 0;
              break;
          case 5:
              if (((dt.day & 0xff) >= 29) && ((dt.day & 0xff) <= 31))
                  week = 5;
              else
                  week = 0;
              break;
          case 6:
              if (((dt.month & 0xff) == 2))
              {
                  if (((dt.year & 0xffff) % 4) == 0)
                  {
                      //leap year
                      if (((dt.day & 0xff) >= 23) && ((dt.day & 0xff) <= 29))
                          week = 6;
                      else
                          week = 0;
                  }
                  else
                  {
                      if (((dt.day & 0xff) >= 22) && ((dt.day & 0xff) <= 28))
                          week = 6;
                      else
                          week = 0;
                  }
              }
              else if (((dt.month & 0xff) == 4) || ((dt.month & 0xff) == 6) || ((dt.month & 0xff) == 9) || ((dt.month & 0xff) == 11))
              {
                  if (((dt.day & 0xff) >= 24) && ((dt.day & 0xff) <= 30))
                      week = 6;
                  else
                      week = 0;
              }
              else
              {
                  if (((dt.day & 0xff) >= 25) && ((dt.day & 0xff) <= 31))
                      week = 6;
                  else
                      week = 0;
              }
              break;
          case 255:
              week = 255;
              break;
          default:
              week = 0;
              break;
      }
      if (week == 0)
      {
        //not the correct month/week
        return (byte)0;
      }
      
      //check dow
      if (dow != 255)
      {
          if (((dt.dayOfWeek & 0xff) != dow) &&
              ((dow != 7) || ((dt.dayOfWeek & 0xff) != 0)))
          {
            return (byte)0;
          }
      }
      return (byte)1;
  }
  
/** Check whether the given time is still ahead of dt
 */
  public byte checkNextTime(DateTime dt, int h, int m, int s, int frac)
  {
      // Tests the opposite direction to checkTime: true only for times strictly after dt. At
      // 14:00:00 (140000), an entry at 14:00:00 is not ahead, while 14:00:01 is.
      if ((h == 255) || (m == 255) || (s == 255));//wildcard time never matches
      else if (((dt.hour & 0xff)*10000+(dt.minute & 0xff)*100+(dt.second & 0xff)) < h*10000+m*100+s)
      {
          return (byte)1;
      }
      return (byte)0;
  }
  
/**
 *  @param dt  The DateTime object to be checked
 */
  public byte processNextExcpEntry(DateTime dt, int excpSlot, int priority)
  {
      int result = 0;
      int curtime;
      // nexttime starts at 999999, above the largest HHMMSS value of 235959, so the first
      // qualifying entry is always taken and an earlier qualifying one then replaces it.
      int nexttime = 999999;
      for (int i=0; i<8; ++i)
      {
          if (BACSvrScheduleClass.getExcpEntry(instanceNumber, excpSlot, i) != 0) { continue; }
          int h = BACSvrScheduleClass.param_sch.i0, m = BACSvrScheduleClass.param_sch.i1, s = BACSvrScheduleClass.param_sch.i2, frac = BACSvrScheduleClass.param_sch.i3;
          
          if (checkNextTime(dt, h, m, s, frac) != 0)
          {
              int value = 0;
              if (BACSvrScheduleClass.param_sch.i4 == 2)
                  value = 2;
              else if (BACSvrScheduleClass.param_sch.i4 == 1)
                  value = 1;
              else
                  value = 0;
              // Only an entry whose value differs from the current out counts as an event; unlike
              // processExcpEntry, a value of 2 is kept here as an ordinary value.
              if (value != out)
              {
                curtime = h*10000+m*100+s;
                // The priority test compares against nextTemp.excpPriority, which getNextEvent
                // updates after each winning slot, so across slots a lower priority number is
                // needed to take over.
                if ((curtime < nexttime) && (priority < nextTemp.excpPriority))
                {
                    nextTemp.entryH = h;
                    nextTemp.entryM = m;
                    nextTemp.entryS = s;
                    nextTemp.entryFrac = frac;
                    nexttime = curtime;
                    result = 1;
                    nextTemp.entryValueB = (byte)value;
                }
              }
          }
      }
      return (byte)result;
  }
  
/**
 *  @param dt  The DateTime object to be checked
 */
  public void processNextWeeklyEntry(int dow, DateTime dt)
  {
    //clear the nextTemp time to -1
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;
    
    //check with sch default
    int defaultB = 2;
    int nexttime = 999999;
    if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)
    {
        if (BACSvrScheduleClass.param_sch.i0 == 2)
            defaultB = 2;
        else if (BACSvrScheduleClass.param_sch.i0 == 1)
            defaultB = 1;
        else
            defaultB = 0;
    }
    
    for (int i=0; i<8; ++i)
    {
        if (BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dow-1, i) != 0) { continue; }
        int h = BACSvrScheduleClass.param_sch.i0, m = BACSvrScheduleClass.param_sch.i1, s = BACSvrScheduleClass.param_sch.i2, frac = BACSvrScheduleClass.param_sch.i3;
        if (checkNextTime(dt, h, m, s, frac) != 0)
        {
            int value = 0;
            if (BACSvrScheduleClass.param_sch.i4 == 2)
                value = 2;
            else if (BACSvrScheduleClass.param_sch.i4 == 1)
                value = 1;
            else
                value = 0;
            // A weekly value of 2 is replaced by the default, so an entry that hands control back
            // to the default counts as an event only when the default differs from out.
            if (value == 2)
                value = defaultB;
            if (value != out)
            {
                int curtime = h*10000+m*100+s;
                if (curtime < nexttime)
                {
                    // The date is recorded here because getNextEvent resets nextTemp before this
                    // call, and updateNextEvent prints these start fields.
                    nextTemp.startY = (dt.year & 0xffff) - 1900;
                    nextTemp.startM = dt.month & 0xff;
                    nextTemp.startD = dt.day & 0xff;
                    nextTemp.entryH = h;
                    nextTemp.entryM = m;
                    nextTemp.entryS = s;
                    nextTemp.entryFrac = frac;
                    nexttime = curtime;
                    nextTemp.entryValueB = (byte)value;
                }
            }
        }
    }
  }
  
///////////////////////////////////////////////////////////////////////////////
//  Bacnet Capability
///////////////////////////////////////////////////////////////////////////////

/** registered schedule points by instance number
 */
  public static BACSvrSchBool[] ScheduleB = new BACSvrSchBool[32];
  
/** set when registration failed
 */
  public byte regPointFailed;

/** register point in the instance table
 *  @return {@code 1} if point is registered
 */  
  public byte regPoint()
  {
    // A number outside the table fails with the same bookkeeping as an occupied entry but does not
    // change the status or the fault cause.
    if ((instanceNumber < 0) || (instanceNumber >= ScheduleB.length)) 
    {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0; 
    }
    // Platforms that are not V3 accept only 0 to 15. This path sets a fault cause and returns
    // without releasing any earlier entry and without changing status, lastInstanceNumber or
    // regPointFailed.
    if ((BACnetService.isPlatformV3() == 0) && (instanceNumber > 15))
    {
        setFaultCause(KitConst.str108);
        return 0;
    }
    // Releasing the old entry first lets a point register again under the same number and frees
    // its old entry when the number has changed. Example: a point on 3 moving to 5 clears
    // ScheduleB[3], then takes ScheduleB[5] if that entry is empty.
    unregPoint();
    if (ScheduleB[instanceNumber] == null)
    {
      ScheduleB[instanceNumber] = this;

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      
      lastInstanceNumber = instanceNumber;
      regPointFailed = 0;
      return 1;
    }
    
    // The entry belongs to another point. This one reports a fault and now holds no entry at all,
    // because its old one was already released above.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
    setFaultCause(KitConst.str7);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
    
    lastInstanceNumber = -1;
    regPointFailed = 1;
    return 0;
  }
  
/** unregister point from the instance table
 */
  public void unregPoint() {
	  // Clearing by lastInstanceNumber rather than instanceNumber frees the entry the point
	  // actually took, even after instanceNumber has been edited.
	  if(lastInstanceNumber == -1) return;
    ScheduleB[lastInstanceNumber] = null;
    lastInstanceNumber = -1;
  }
  
/** check for correct instance number
 */
  public byte isValidInstNumber() 
  { 
    // Valid only while the table entry at instanceNumber is this object itself; being registered
    // under an earlier number does not count.
    if ((instanceNumber < 0) || (instanceNumber >= ScheduleB.length)) { return 0; }
    return ScheduleB[instanceNumber] != this ? (byte)0 : (byte)1; 
  }

/** Describe the active event in currentEvent
 *  eventType 0 is an exception, 1-7 a weekday, 8 the schedule default, 9 out of effective period
 */
  public void updateEvent(int eventType, bacnetExcpDateTime sched)
  {
      // The text always starts with KitConst.str100. Types 0 through 7 end with KitConst.str106
      // and the entry time, while types 8 and 9 return early with no time.
      currentEvent.copyFromStr(KitConst.str100);
      switch (eventType)
      {
          case 0:
              currentEvent.concat(KitConst.str101);
              currentEvent.concat(KitConst.str64);
              // periodTag is -1 for a calendar, 0 for a date, 1 for a range and 2 for week and
              // day, matching the values runSchedule stores. Fields equal to 255 print
              // KitConst.str65 in place of a number.
              switch (sched.periodTag)
              {
                  case -1:
                      //calendar
                      currentEvent.concat(KitConst.str102);
                      currentEvent.concat(Sys_n.intStr(sched.excpNum, Sys.context));
                      break;
                  case 0:
                      //Excp_Date
                      if (sched.startD == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                      {
                          if (sched.startD < 10) currentEvent.concat(KitConst.str57);
                          currentEvent.concat(Sys_n.intStr(sched.startD, Sys.context));
                      }
                      currentEvent.concat(KitConst.str66);
                      if (sched.startM == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                      {
                          if (sched.startM < 10) currentEvent.concat(KitConst.str57);
                          currentEvent.concat(Sys_n.intStr(sched.startM, Sys.context));
                      }
                      currentEvent.concat(KitConst.str66);
                      if (sched.startY == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                          currentEvent.concat(Sys_n.intStr(sched.startY + 1900, Sys.context));
                      break;
                  case 1:
                      //Excp_DateRange
                      if (sched.startD == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                      {
                          if (sched.startD < 10) currentEvent.concat(KitConst.str57);
                          currentEvent.concat(Sys_n.intStr(sched.startD, Sys.context));
                      }
                      currentEvent.concat(KitConst.str66);
                      if (sched.startM == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                      {
                          if (sched.startM < 10) currentEvent.concat(KitConst.str57);
                          currentEvent.concat(Sys_n.intStr(sched.startM, Sys.context));
                      }
                      currentEvent.concat(KitConst.str66);
                      if (sched.startY == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                          currentEvent.concat(Sys_n.intStr(sched.startY + 1900, Sys.context));
                      currentEvent.concat(KitConst.str67);
                      if (sched.endD == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                      {
                          if (sched.endD < 10) currentEvent.concat(KitConst.str57);
                          currentEvent.concat(Sys_n.intStr(sched.endD, Sys.context));
                      }
                      currentEvent.concat(KitConst.str66);
                      if (sched.endM == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                      {
                          if (sched.endM < 10) currentEvent.concat(KitConst.str57);
                          currentEvent.concat(Sys_n.intStr(sched.endM, Sys.context));
                      }
                      currentEvent.concat(KitConst.str66);
                      if (sched.endY == 255)
                          currentEvent.concat(KitConst.str65);
                      else
                          currentEvent.concat(Sys_n.intStr(sched.endY + 1900, Sys.context));
                      break;
                  case 2:
                      //Excp_WeekNDay
                      if (sched.startM == 255)
                          currentEvent.concat(KitConst.str68);
                      else if ((sched.startM >= 0) && (sched.startM < monthStr.length))
                      {
                          currentEvent.concat(monthStr[sched.startM]);
                          currentEvent.concat(KitConst.str69);
                      }
                      if (sched.startD == 255)
                          currentEvent.concat(KitConst.str70);
                      else if (sched.startD == 6)
                          currentEvent.concat(KitConst.str71);
                      else
                      {
                          currentEvent.concat(KitConst.str72);
                          currentEvent.concat(Sys_n.intStr(sched.startD, Sys.context));
                          currentEvent.concat(KitConst.str69);
                      }
                      if (sched.startDow == 255)
                          currentEvent.concat(KitConst.str103);
                      else if ((sched.startDow >= 1) && (sched.startDow <= dowStr.length))
                          currentEvent.concat(dowStr[sched.startDow - 1]);
                      break;
                  default: break;
              }
              currentEvent.concat(KitConst.str63);
              break;
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
              // eventType 1 to 7 is the weekday number from runSchedule, so dowStr[eventType - 1]
              // names the weekday whose entry applies.
              currentEvent.concat(dowStr[eventType - 1]);
              currentEvent.concat(KitConst.str63);
              break;
          case 8:
              currentEvent.concat(KitConst.str104);
              // Ends with no time suffix.
              changed(KitConst.slotBACSvrSchBool_currentEvent);
              return;
          case 9:
              currentEvent.concat(KitConst.str105);
              changed(KitConst.slotBACSvrSchBool_currentEvent);
              return;
          default: break;
      }
      currentEvent.concat(KitConst.str106);
      if (sched.entryH < 10) currentEvent.concat(KitConst.str57);
      currentEvent.concat(Sys_n.intStr(sched.entryH, Sys.context));
      currentEvent.concat(KitConst.str97);
      if (sched.entryM < 10) currentEvent.concat(KitConst.str57);
      currentEvent.concat(Sys_n.intStr(sched.entryM, Sys.context));
      currentEvent.concat(KitConst.str97);
      if (sched.entryS < 10) currentEvent.concat(KitConst.str57);
      currentEvent.concat(Sys_n.intStr(sched.entryS, Sys.context));
      changed(KitConst.slotBACSvrSchBool_currentEvent);
  }
  
/** Check validity for the max instance
 */
  public byte isValidMaxInstance(int instance)
  {
      // Two bounds apply: the platform cap of 31 on V3 or 15 otherwise, and svrCount_schB.
      // Example: on V3 with svrCount_schB at 10, instance 12 passes the first bound and fails the
      // second.
      int maxInstance = (BACnetService.isPlatformV3() != 0 ? 31 : 15);
      byte valid1 = ((instance >= 0) && (instance <= maxInstance) ? (byte)1 : (byte)0);
      byte valid2 = (instance < BACServerNetwork.svrCount_schB ? (byte)1 : (byte)0);
      return ((valid1 != 0) && (valid2 != 0) ? (byte)1 : (byte)0);
  }
  
  /**
   * Sets the defaults. instanceNumber -1 keeps isConfigOk false until a number is set, and
   * firmwareMatched 1 lets the point run unless checkFirmware clears it. The timeout values give a
   * status check every 5 seconds and a schedule update every second.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchBool;
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = 0;
    firmwareMatched = 1;
    nextTemp._iInit();
    checkStateCounter = 0L;
    checkStateTimeout = 5;
    lastInstanceNumber = -1;
    updateCounter = 0L;
    updateTimeout = 1L;
    regPointFailed = 0;
    initObjName = 0;
    onPointUpdate = 0;
    started = 0;
    startupWrite = 1;
    excpTemp._iInit();
    nextDT._iInit();
  }
}

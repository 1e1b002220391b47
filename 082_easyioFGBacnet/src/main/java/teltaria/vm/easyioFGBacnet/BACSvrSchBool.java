/*
 * Drives a schedule point that claims one of eight slots in a static table by instance number,
 * then on a timer works out its output byte from schedule data read through BACSvrScheduleClass,
 * which leaves each result in its param_sch holder. execute runs two tick-based timers: one calls
 * updateStatus to check the BACnet service, network and registration and set status and fault
 * text; the other calls updatePoint only while the configuration is valid, status is 0 and start
 * has run. updatePoint checks the effective period and lets runSchedule pick the output from
 * exceptions, then the weekly list, then the default. It then scans today and the next seven days
 * for the next output change. The scratch records excpTemp and nextTemp and the DateTime nextDT
 * are shared between these methods, so each pass resets or reloads them before use.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//   BACnet Schedule Server object with a boolean output

public class BACSvrSchBool
extends FgPoint
{
// Config Properties
  public int instanceNumber;

  /**
   * Object name text, sized to 64 bytes in _iInit; updatePoint refreshes it whenever the schedule
   * name getter succeeds.
   */
  public Buf objName = new Buf();
  /**
   * Current output byte, written through setBool; the next-event helpers compare upcoming entry
   * values against it so that only real changes count as next events.
   */
  public byte out;
  public Buf currentEvent = new Buf();
  public Buf nextEventTime = new Buf();
  /**
   * Next event instant in seconds, from nextDT.toNanos() divided by 10^9; clearNextEvent sets it
   * to 0 when no change is found in the eight scanned days.
   */
  public long nextEventSeconds;
  public byte nextOut;
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime(); //temp copy for next output
  /**
   * Tick value at the last status check; execute reruns updateStatus once the tick difference
   * reaches checkStateTimeout times 10^9.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  /**
   * Table slot this object currently owns, or -1; unregPoint frees only this slot, so it must be
   * -1 whenever the object holds none.
   */
  public int lastInstanceNumber;

  /**
   * Static, so every schedule point in the VM shares these eight slots; each instance number 0 to
   * 7 can be held by one object at a time.
   */
  public static BACSvrSchBool[] ScheduleB = new BACSvrSchBool[8]; //pointer to local schedule object

  /**
   * Tick value and timeout for the updatePoint timer, handled in execute the same way as the
   * status timer.
   */
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set to 1 when registering fails or the slot no longer points to this object; a successful
   * regPoint clears it.
   */
  public byte regPointFailed;
  public byte initObjName;
  /**
   * Is 1 only while execute is running updatePoint.
   */
  public byte onPointUpdate;
  /**
   * Set by start; execute runs updatePoint only after it is 1.
   */
  public byte started;
  public byte startupWrite;


  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime(); //temp copy for current output

  /**
   * Returns 1 only when the point is enabled, an instance number of 0 or more is set and a BACnet
   * server network exists; execute and changed use it to gate updates and re-registration. The
   * upper bound of the table is checked later, in regPoint.
   */
  public byte isConfigOk() 
  {
    return ((enable != 0) && (instanceNumber >= 0) && (BACServerNetwork.net != null)) ? (byte)1 : (byte)0;
  }
  
  /**
   * Restarts both execute timers from the current tick, so the first status check and the first
   * update each wait a full timeout, and marks the point started so execute may run updatePoint.
   */
  public void start()
  {
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
  }

  /**
   * Frees the table slot so another object can claim this instance number once this one stops.
   */
  public void stop()
  {
    unregPoint();    //unregister before last config
  }

  public void execute()
  {
    super.execute();

    // The tick difference is compared with the timeout scaled by 10^9; with the default
    // checkStateTimeout of 5 a status check runs once the difference reaches 5,000,000,000 ticks.
    if(Sys_n.ticks(Sys.context)-checkStateCounter >= checkStateTimeout*1000000000L)
    {
      updateStatus();
      // The counter is reset after the work, so the next interval is measured from the end of this
      // check.
      checkStateCounter = Sys_n.ticks(Sys.context);
    }

    if(Sys_n.ticks(Sys.context)-updateCounter >= updateTimeout*1000000000L)
    {
      // Status 0 is set by updateStatus after all its checks pass and by a successful regPoint, so
      // schedule evaluation waits until the point is registered and the network checks pass.
      if((isConfigOk() != 0) && (status == 0) && (started != 0))
      {
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }

      // The counter restarts even when the guard skipped the update, so a skipped interval is not
      // retried early.
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  
    if(slot.name == KitConst.str0);
    
    // When the configuration is valid and the changed slot's name matches one of the two names
    // compared here, the point re-registers, which releases its old table slot first through
    // regPoint's call to unregPoint.
    if((isConfigOk() != 0) && 
    		((slot.name == KitConst.str24) || (slot.name == KitConst.str25)))
      regPoint();
  }
  
  /**
   * Checks run in a fixed order and the first failure sets status and fault text and returns, so
   * only one cause is shown at a time; status 2 is used for faults and 3 for a disabled point.
   * Each path calls changed on the fault cause slot so the new text is propagated.
   */
  public void updateStatus()
  {
    if(Sys.app.lookupService(KitConst.typeBACnetService)==null) 
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    if(BACServerNetwork.net==null) 
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    if(((FgNetwork) BACServerNetwork.net).status != 0) 
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // Faults only when both ipServiceStatus and mstpServiceStatus are non-zero; one service
    // reporting 0 is enough to continue.
    if((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0))
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    if(enable != 1) 
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    if(instanceNumber <0) //bacnet point not configured
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // A point without a slot, for example after start or a failed attempt, retries registration on
    // every status check; the outcome is judged by isValidInstNumber just below.
    if(lastInstanceNumber <0) 
    {
      regPoint();                                    //try to register the point
    }
    
    // Catches both a failed regPoint and a slot that now points to another object; setting
    // lastInstanceNumber to -1 makes the next status check call regPoint again.
    if(isValidInstNumber()==0) //instance number not registered to this object
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      
      return;
    }
       
    if(regPointFailed != 0) return;                  //if reg failed
      
    // All checks passed: status 0 lets execute run updatePoint on its next interval.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
 

  /**
   * Refreshes the object name, then, only when the date-time service exists and the schedule has
   * an effective period, sets the output and the next event. runSchedule and the check helpers
   * look the service up again without a null test, so the early return here is what keeps them
   * from running without it.
   */
  public void updatePoint()
  {
    DateTimeServiceStd dateTimeServer;
    int startY, startM, startD, startW, endY, endM, endD, endW; //effective period start and end date
    int currentDateInInt;
    byte dateInRange;
    int eventIndex;

//check objName change
    if(BACSvrScheduleClass.getScheduleName(instanceNumber)==0) 
    {
      // A zero return from the getter means param_sch now holds the name; it is copied only when
      // that reference is non-null, otherwise the old name stays.
      if(BACSvrScheduleClass.param_sch.s0 != null)
      {
        objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
        changed(KitConst.slotBACSvrSchBool_objName);
      }
    }

    dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (dateTimeServer == null) return;

    // With no effective period nothing below runs, so out, the current event and the next event
    // keep their last values.
    if(BACSvrScheduleClass.getEffPeriod(instanceNumber) ==0) //effective period not null
    {
      // Years are shifted by 1900 here and in every date helper, so start and end years compare
      // with the current year minus 1900; for example 2024 becomes 124.
      startY = BACSvrScheduleClass.param_sch.i0-1900;
      startM = BACSvrScheduleClass.param_sch.i1;
      startD = BACSvrScheduleClass.param_sch.i2;
      startW = BACSvrScheduleClass.param_sch.i3;
      endY = BACSvrScheduleClass.param_sch.i4-1900;
      endM = BACSvrScheduleClass.param_sch.i5;
      endD = BACSvrScheduleClass.param_sch.i6;
      endW = BACSvrScheduleClass.param_sch.i7;

      currentDateInInt = dateTimeServer.year-1900;
      
      // checkDateRange compares against today's date from the service: the start fields form one
      // sortable number, the end fields are checked one by one.
      if(checkDateRange(startY, startM, startD, startW,
                        endY, endM, endD, endW) != 0)
      {
        runSchedule();
      }
      else //if NOT in range use the default value
      {
        // Outside the effective period the default drives the output: 2 and 1 are kept and any
        // other value becomes 0. updateEvent returns for code 9 before reading the record, so
        // excpTemp's content does not matter here.
        if(BACSvrScheduleClass.getScheduleDef(instanceNumber) ==0)  //Schedule is configured (not null)
        {
          if(BACSvrScheduleClass.param_sch.i0 == 2)
            setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
          else
          if(BACSvrScheduleClass.param_sch.i0 == 1)
            setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
          else
            setBool(KitConst.slotBACSvrSchBool_out, (byte)0);

          // The present value is pushed to the schedule object through BACSvrScheduleClass right
          // after out is set.
          BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
                
          updateEvent(9, excpTemp);
        }
      }
        
      //calculate next event
      nextDT.reset();
      // nextDT starts at the current instant with the service's UTC offset, so today's scan only
      // finds entries still ahead of now.
      nextDT.utcOffset = dateTimeServer.utcOffset;
      nextDT.fromNanos(dateTimeServer.nanos);

      /* Calculate the next event date, scope is today and the next 7 days */
      dateInRange = 0;
      // Day 0 is today from the current time, days 1 to 7 start at midnight; the first day with an
      // output change ends the scan.
      for (eventIndex = 0; eventIndex < 8; eventIndex++)
      {
        if (getNextEvent(excpTemp, nextDT) != 0) //return if success
        { 
          dateInRange = 1;
          break;
        }

        // Each day is the current instant plus (1+eventIndex) whole days in nanoseconds; the long
        // cast keeps the product out of int range problems, since 8 days is 691,200,000,000,000.
        // For eventIndex 0 the offset is 86,400,000,000,000.
        nextDT.fromNanos(dateTimeServer.nanos + (1+eventIndex)*(long)60*60*24*1000000000); //next date from midnight
        // Setting the time to midnight lets checkNextTime accept every entry of that day,
        // including one at exactly 00:00:00.
        nextDT.hour = 0; 
        nextDT.minute = 0; 
        nextDT.second = 0; 
      }
      // No change in the eight scanned days empties the next event text and sets the seconds to 0.
      if(dateInRange == 0)
      {
        clearNextEvent();
      }
      //end nextEvent
    }  
  }


  /**
   * Chooses the output for the current moment. Up to four exception periods are tested against
   * today; a matching one offers its latest reached time entry through processExcpEntry, and the
   * lowest priority number wins, with the earlier period kept on a tie. Only if no exception
   * leaves a timed entry does today's weekly list decide, and if that also has none the schedule
   * default is used. updatePoint must have checked that the date-time service exists.
   */
  public void runSchedule()
  {
    DateTimeServiceStd dateTimeServer;
    
    int dayOfWeek;
    int currentDateInInt;
    int dt2, dt3, dt4, dt5, dt6, dt7, dt8, dt9, dt10; //scheduled date
    int i0, i1, i2, i3;

    dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Clearing excpTemp first keeps values from the previous pass from carrying over into this
    // one.
    excpTemp.reset();   
  
    for (int i= 0; i < 4; i++)
    {
      // A zero return means param_sch holds exception period i; any other return skips that slot.
      if(BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) ==0) //excpPeriod not null
      {  
        // The value in i0 picks the form of the exception: 0 leads to the date-based kinds chosen
        // by i1, 1 to the date-value form further down; any other value is skipped.
        i0 = BACSvrScheduleClass.param_sch.i0;
        if(i0 == 0)
        {  
          i1 = BACSvrScheduleClass.param_sch.i1;  //period type
          switch(i1)
          {
          case 0:                //bacnetDateTime
            dt2 = BACSvrScheduleClass.param_sch.i2 - 1900;
            dt3 = BACSvrScheduleClass.param_sch.i3;
            dt4 = BACSvrScheduleClass.param_sch.i4;
            dt5 = BACSvrScheduleClass.param_sch.i5;

            currentDateInInt = dateTimeServer.year-1900;
            // Each date field may be 255 to match any value, and a day of week of 7 also matches
            // the service's 0.
            if(checkDate(dt2, dt3, dt4, dt5) != 0) // if date matched
            { 
              dt10 = BACSvrScheduleClass.param_sch.i10;
              
              if(processExcpEntry(i, dt10) != 0)   //update out if get
              {
                // The record is filled only when processExcpEntry took an entry; excpNum is the
                // period index plus one, and the end fields are -1 because a single date has no
                // end.
                excpTemp.isActivated = 1;
                excpTemp.periodTag = i1;
                excpTemp.excpNum = i+1;
                excpTemp.excpPriority = dt10;
                excpTemp.startY = dt2;
                excpTemp.startM = dt3;
                excpTemp.startD = dt4;
                excpTemp.startDow = dt5;
                excpTemp.endY = -1;
                excpTemp.endM = -1;
                excpTemp.endD = -1;
                excpTemp.endDow = -1;
              }
            }
            break;
        
          case 1:                //bacnetDateRange
            dt2 = BACSvrScheduleClass.param_sch.i2 - 1900;
            dt3 = BACSvrScheduleClass.param_sch.i3;
            dt4 = BACSvrScheduleClass.param_sch.i4;
            dt5 = BACSvrScheduleClass.param_sch.i5;
            dt6 = BACSvrScheduleClass.param_sch.i6 - 1900;
            dt7 = BACSvrScheduleClass.param_sch.i7;
            dt8 = BACSvrScheduleClass.param_sch.i8;
            dt9 = BACSvrScheduleClass.param_sch.i9;
            
            // On a match the full range is stored so updateEvent can print both the start and the
            // end date.
            if(checkDateRange(dt2, dt3, dt4, dt5, dt6, dt7, dt8, dt9) != 0) 
            { 
              dt10 = BACSvrScheduleClass.param_sch.i10;

              if(processExcpEntry(i, dt10) != 0)  //update out if get
              {    
                excpTemp.isActivated = 1;
                excpTemp.periodTag = i1;
                excpTemp.excpNum = i+1;
                excpTemp.excpPriority = dt10;
                excpTemp.startY = dt2;
                excpTemp.startM = dt3;
                excpTemp.startD = dt4;
                excpTemp.startDow = dt5;
                excpTemp.endY = dt6;
                excpTemp.endM = dt7;
                excpTemp.endD = dt8;
                excpTemp.endDow = dt9;
              }
            }
            break;
            
          case 2: //bacnetWeekNDay
            dt2 = BACSvrScheduleClass.param_sch.i2;   //month
            dt3 = BACSvrScheduleClass.param_sch.i3;   //week
            dt4 = BACSvrScheduleClass.param_sch.i4;   //DOW

            // Month, week and day of week are stored in startM, startD and startDow, so for this
            // kind startD holds the week number that updateEvent reads.
            if(checkWeekNDay(dt2, dt3, dt4) != 0)
            { 
              dt10 = BACSvrScheduleClass.param_sch.i10;

              if(processExcpEntry(i, dt10) != 0)   //update out if get
              { 
                excpTemp.isActivated = 1;
                excpTemp.periodTag = i1;
                excpTemp.excpNum = i+1;
                excpTemp.excpPriority = dt10;
                excpTemp.startY = -1; //NOT matter
                excpTemp.startM = dt2;
                excpTemp.startD = dt3;
                excpTemp.startDow = dt4;
                excpTemp.endY = -1;
                excpTemp.endM = -1;
                excpTemp.endD = -1;
                excpTemp.endDow = -1;
              }
            }
            break;

          default:
            break;
          }
        }  
        else if (i0 == 1) // dateValue  
        {           
          i1 = BACSvrScheduleClass.param_sch.i1;  //excpDate
          i2 = BACSvrScheduleClass.param_sch.i2;  //ID
          // The value read into i3 is reduced to 0, 1 or 2, and only a non-zero result lets the
          // entry list be evaluated; no date test is made for this form.
          if(BACSvrScheduleClass.param_sch.i3 == 2)
            i3 = 2;
          else if(BACSvrScheduleClass.param_sch.i3 == 1)       
            i3 = 1;
          else  
            i3 = 0;
          
          if(i3 != 0) //schedule NOT NULL
          {
            dt10 = BACSvrScheduleClass.param_sch.i10;
            
            if(processExcpEntry(i, dt10) != 0)    //update out if get
            {
              excpTemp.isActivated = 1;
              excpTemp.periodTag = -1;     //bacnetDateTime=0; bacnetDateRange=1; bacnetWeekNDay=2
              // For this form excpNum takes the value read into i2 instead of the period index.
              excpTemp.excpNum = i2;                
              excpTemp.excpPriority = dt10;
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


    //if an exception is matched
    if((excpTemp.isActivated != 0) && (excpTemp.entryH != -1) &&
      (excpTemp.entryM != -1) && (excpTemp.entryS != -1)) //H, M, S
    {
      // An exception applies only when one was activated and its kept entry has a real time; a
      // last entry of value 2 leaves the time at -1, which hands control to the weekly list. Event
      // code 0 makes updateEvent print the exception's date details.
      setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);

      BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
      updateEvent(0, excpTemp);
      return;
    }

    //no exception, use the weekly schedule of the current day
    if((dateTimeServer.dayOfWeek & 0xff) == 0)     //day of week 0 is mapped to 7
      dayOfWeek = 7;
    else
      dayOfWeek = dateTimeServer.dayOfWeek & 0xff;

    // Cleared again so the weekly pass does not mix with exception data.
    excpTemp.reset();

    // dayOfWeek is 1 to 7 here, with the service's 0 already turned into 7, and processWeeklyEntry
    // reads list dayOfWeek-1, so lists 0 to 6 are used.
    processWeeklyEntry(dayOfWeek);

    if((excpTemp.entryH != -1) &&
      (excpTemp.entryM != -1) && (excpTemp.entryS != -1)) //H, M, S
    {
      setBool(KitConst.slotBACSvrSchBool_out, excpTemp.entryValueB);
       
      BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
      // The event code equals the day number 1 to 7, which updateEvent turns into an index into
      // dowStr.
      updateEvent(dayOfWeek, excpTemp);
    }
    else                //use the default value
    {
      // With no entry reached today the default applies when one is configured; otherwise out
      // keeps its value, though event code 8 is still recorded.
      if(BACSvrScheduleClass.getScheduleDef(instanceNumber) ==0)  //Schedule is configured (not null)
      {
        if(BACSvrScheduleClass.param_sch.i0 == 2)
          setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
        else
        if(BACSvrScheduleClass.param_sch.i0 == 1)
          setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
        else
          setBool(KitConst.slotBACSvrSchBool_out, (byte)0);

        BACSvrScheduleClass.setSchdulePresentValueB(instanceNumber, out);
      }
          
      updateEvent(8, excpTemp);
    }
  }        
      

  /**
   * Scans the eight time-value entries of exception period entry and keeps in excpTemp the latest
   * one whose time has been reached today, but only while Gpriority is lower than
   * excpTemp.excpPriority, the priority accepted so far. Returns 1 when the kept entry has value 0
   * or 1. Example: at 12:00 with entries 08:00 value 1 and 17:00 value 0, only 08:00 is reached,
   * so value 1 is stored with the time 80000.
   */
  public byte processExcpEntry(int entry, int Gpriority)    //bacnetTimeValue entry 
  {
    int entry2;
    int h, m, s, frac;
    int processHMS;
    int highest_time;
    int valueB;
    byte processedEntry;

    processedEntry = 0;
    // -1 is below every encoded time, so the first reached entry is always taken.
    highest_time = -1; //for first excpEntry

    for (entry2=0; entry2 < 8; entry2++)
    {
      if(BACSvrScheduleClass.getExcpEntry(instanceNumber, entry, entry2)==0) //excpEntry not null
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;

        if (checkTime(h, m, s, frac) == 1)
        {
          // Times are encoded as h*10000+m*100+s, for example 07:30:15 becomes 73015, so integer
          // order matches clock order.
          processHMS = h*10000+m*100+s;

          // The priority test gives the same answer for the whole loop, since runSchedule updates
          // excpTemp.excpPriority only after this method returns 1.
          if ((processHMS > highest_time) && (Gpriority < excpTemp.excpPriority))
          {
            valueB = BACSvrScheduleClass.param_sch.i4;
            if (valueB == 2)
              excpTemp.entryValueB = 2;
            else if (valueB == 1)
              excpTemp.entryValueB = 1;
            else
              excpTemp.entryValueB = 0;

            // A value of 2 wipes the stored time and resets highest_time to -1, so any reached
            // entry listed after it is taken again, whatever its time; if none follows, the method
            // returns 0 and runSchedule's timed check fails.
            if (valueB == 2)  //value 2 clears the entry time
            {
              excpTemp.entryH = -1;
              excpTemp.entryM = -1;
              excpTemp.entryS = -1;
              excpTemp.entryFrac = -1;
              highest_time = -1;
              processedEntry = 0;
            }
            else
            {
              excpTemp.entryH = h;
              excpTemp.entryM = m;
              excpTemp.entryS = s;
              excpTemp.entryFrac = frac;
              highest_time = processHMS;
              processedEntry = 1;
            }
          }
        }
      }
    }

    return processedEntry;
  }        
        
  /**
   * Fills excpTemp with the latest already-reached entry from weekly list dayOfWeek-1, comparing
   * each candidate with the time stored in excpTemp rather than a local variable. The -1 start
   * values encode to -10101, below any real time, so the first reached entry always wins its
   * comparison.
   */
  public void processWeeklyEntry(int dayOfWeek)    //bacnetTimeValue entry 
  {
    int entry2;
    int h, m, s, frac;
    int valueB;

    excpTemp.entryH = -1; //initialized
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;
    
    for (entry2=0; entry2 < 8; entry2++) //only 8 entries    
    {  
      if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dayOfWeek-1, entry2)==0)
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;

        if ((checkTime(h, m, s, frac) == 1) &&
            ((h*10000+m*100+s) > (excpTemp.entryH*10000+excpTemp.entryM*100+excpTemp.entryS)))
        {
          valueB = BACSvrScheduleClass.param_sch.i4;
          if (valueB == 2)
            excpTemp.entryValueB = 2;
          else if (valueB == 1)
            excpTemp.entryValueB = 1;
          else
            excpTemp.entryValueB = 0;

          // A reached entry with value 2 puts the time back to -1, so later-listed reached entries
          // compete against -10101 again; if none follows, runSchedule falls back to the default
          // value.
          if (valueB == 2)  //value 2 clears the entry time
          {
            excpTemp.entryH = -1;
            excpTemp.entryM = -1;
            excpTemp.entryS = -1;
            excpTemp.entryFrac = -1;
          }
          else
          {
            excpTemp.entryH = h;
            excpTemp.entryM = m;
            excpTemp.entryS = s;
            excpTemp.entryFrac = frac;
          }
        }
      }
    }
  }
  
  
  /**
   * Matches today's date from the service against a single date where any field may be 255 for any
   * value. Example: year 255, month 12, day 25, day of week 255 matches every 25 December.
   */
  public byte checkDate(int startY, int startM, int startD, int startW)  
  {
    DateTimeServiceStd dateTimeServer;
    
    dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    if ((((dateTimeServer.year-1900) == startY) || (startY == 255)) && 
        (((dateTimeServer.month&0xff) == startM) || (startM == 255)) &&
        (((dateTimeServer.day&0xff) == startD) || (startD == 255)) &&
        ((startW == 255) || ((dateTimeServer.dayOfWeek&0xff) == startW) || ((startW == 7) && ((dateTimeServer.dayOfWeek&0xff) == 0))))
        return 1;
    else
      return 0;    
  }  

  public byte checkDateRange( int startY, int startM, int startD, int startW,
      int endY, int endM, int endD, int endW)  
  {
	// The start date is compared as a sortable y-m-d value, the end
	// date field by field; unspecified (255) fields are skipped.
    int todayDate;
    long dt0Long, dt2Long;
    DateTimeServiceStd dateTimeServer;
    
    dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    todayDate = dateTimeServer.year-1900;

    dt0Long = 0;
    dt2Long = 0;
    
    // Example: start 124/3/10 and today 2024-05-01 give 1240310 against 1240501, so the start test
    // passes; with a month of 255 only year and day enter both sums.
    if(startY != 255)
    {
      dt0Long += (long)startY*10000;
      dt2Long += (long)todayDate*10000;
    }
    
    if(startM != 255)
    {
      dt0Long += (long)startM*100;
      dt2Long += (long)(dateTimeServer.month&0xff)*100;
    }
    
    if(startD != 255)
    {
      dt0Long += (long)startD;
      dt2Long += (long)(dateTimeServer.day&0xff);
    }

    if(dt2Long < dt0Long)
      return 0;

    // The end test stops at the first field that differs and is not 255: an earlier year, or in
    // the same year an earlier month, accepts the date at once, while a later one rejects it. Only
    // when year and month both equal or are 255 does the day decide, and the end day itself is
    // included.
    if((todayDate != endY) && (endY != 255))
    {
      if(todayDate < endY)
        return 1; 
    }
    else if(((dateTimeServer.month&0xff) != endM) && (endM != 255))
    {
      if((dateTimeServer.month&0xff) < endM)
        return 1;
    }
    else if(((dateTimeServer.day&0xff) <= endD) || (endD == 255))
      return 1;
    
    return 0;    
  }

  
  /**
   * Matches today against a week-and-day pattern. Month 13 matches odd months and 14 even months;
   * week 1 to 5 covers days 1-7, 8-14, 15-21, 22-28 and 29-31; week 6 covers the last seven days
   * of the month; 255 matches any month, week or day of week, and any other week value never
   * matches. Example: month 13, week 2, day 7 matches 9 March when the service reports day of week
   * 0.
   */
  public byte checkWeekNDay(int startM, int startW, int startD)
  {  //week (startW) of the month (startM), dayOfWeek (startD)
    DateTimeServiceStd dateTimeServer;
    byte dateInWeek = 0;
    
  	dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
  	if ((startM == 255) || (startM == (int)(dateTimeServer.month&0xff)) || ((startM == 13) && (((int)(dateTimeServer.month&0xff) % 2) == 1)) || ((startM == 14) && (((int)(dateTimeServer.month&0xff) % 2) == 0)))
	{
		switch(startW)
		{
			case 1: //week1
				if(((int)(dateTimeServer.day&0xff) >= 1) && ((int)(dateTimeServer.day&0xff) <=7))
					dateInWeek = 1;
				break;

			case 2: //week2
				if(((int)(dateTimeServer.day&0xff) >= 8) && ((int)(dateTimeServer.day&0xff) <=14))
					dateInWeek = 1;
				break;
			case 3: //week3
				if(((int)(dateTimeServer.day&0xff) >= 15) && ((int)(dateTimeServer.day&0xff) <=21))
					dateInWeek = 1;
				break;
			case 4: //week4
				if(((int)(dateTimeServer.day&0xff) >= 22 ) && ((int)(dateTimeServer.day&0xff) <=28))
					dateInWeek = 1;
				break;
			case 5: //week5
				if(((int)(dateTimeServer.day&0xff) >= 29) && ((int)(dateTimeServer.day&0xff) <=31))
					dateInWeek = 1;
				break;
			case 6: //last 7 days of the month
				if(((int)(dateTimeServer.month&0xff) == 2))
				{
					// A year divisible by 4 is treated as a leap year here, giving days 23 to 29
					// for February.
					if((dateTimeServer.year%4) == 0) //Feb, leap year
					{
						if(((int)(dateTimeServer.day&0xff) >= 23 ) && ((int)(dateTimeServer.day&0xff) <=29))
							dateInWeek = 1;            
					}
					else
					{
						if(((int)(dateTimeServer.day&0xff) >= 22 ) && ((int)(dateTimeServer.day&0xff) <=28)) //Feb
							dateInWeek = 1;            
					}
				}
				else if(((int)(dateTimeServer.month&0xff) == 4) || ((int)(dateTimeServer.month&0xff) == 6) ||
						((int)(dateTimeServer.month&0xff) == 9) || ((int)(dateTimeServer.month&0xff) == 11))
				{
					if(((int)(dateTimeServer.day&0xff) >= 24) && ((int)(dateTimeServer.day&0xff) <=30)) //30 only Apr, Jun, Sept, NOv
						dateInWeek = 1;            
				}
				else if (((int)(dateTimeServer.day&0xff) >= 25) && ((int)(dateTimeServer.day&0xff) <=31)) //31 Jan, Mar, May, Jul, Aug, Oct, Dec
					dateInWeek = 1;            
				break;

			case 255:
				dateInWeek = 1;
				break;
		}    

		if (dateInWeek != 0)
		{
			if ((startD == 255) || (startD == (int)(dateTimeServer.dayOfWeek&0xff)) || ((startD == 7) && ((int)(dateTimeServer.dayOfWeek&0xff) == 0)))//day 7 matches day of week 0
				return 1;
		}    
	}

	return 0;
  }
  
  /**
   * Any 255 in hour, minute or second makes the entry never count as reached; otherwise both times
   * are encoded as h*10000+m*100+s, so an entry at exactly the current second is already reached.
   */
  public byte checkTime(int h, int m, int s, int frac)  {
  	// returns 1 if the current time has reached h:m:s
  	DateTimeServiceStd dateTimeServer;
    
  	dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
  	if((h == 255) || (m == 255) || (s == 255))
  		return 0;
  	else
  	if((((int)(dateTimeServer.hour&0xff))*10000+((int)(dateTimeServer.minute&0xff))*100+((int)(dateTimeServer.second&0xff))) >= (h*10000+m*100+s))
  		return 1;
  	else
  		return 0;
  }  
  
  
  /**
   * Looks for the earliest output change on the day held in nextDT, exceptions first and the
   * weekly list second, following runSchedule but with checkNext helpers that judge nextDT instead
   * of now. On success it writes nextOut and the next event text and seconds and returns 1; it
   * returns 0 when that day has no upcoming change, so updatePoint tries the following day.
   */
  public byte getNextEvent(bacnetExcpDateTime excpB, DateTime nextDT)  
  {
    int dayOfWeek;
    int currentDateInInt;
    int dt2, dt3, dt4, dt5, dt10; //scheduled date
    int i0, i1, i2, i3;
    DateTimeServiceStd dateTimeServer;
    
    dateTimeServer = (DateTimeServiceStd) Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // nextTemp is cleared for each day tried, so a match found on an earlier day does not carry
    // over.
    nextTemp.reset();
  
    for (int i= 0; i < 4; i++)
    {
      if(BACSvrScheduleClass.getExcpPeriod(instanceNumber, i) ==0) //excpPeriod not null
      {  
        i0 = BACSvrScheduleClass.param_sch.i0;
        if(i0 == 0)
        {  
          i1 = BACSvrScheduleClass.param_sch.i1;  //period type
          switch(i1)
          {
          case 0:                //bacnetDateTime
            dt2 = BACSvrScheduleClass.param_sch.i2 - 1900;
            dt3 = BACSvrScheduleClass.param_sch.i3;
            dt4 = BACSvrScheduleClass.param_sch.i4;
            dt5 = BACSvrScheduleClass.param_sch.i5;

            currentDateInInt = dateTimeServer.year-1900;
            if(checkNextDate(nextDT, dt2, dt3, dt4, dt5) != 0) // if date matched
            { 
              dt10 = BACSvrScheduleClass.param_sch.i10;
              
              if(processNextExcpEntry(nextDT, i, dt10) != 0)   //update out if get
              {
                nextTemp.isActivated = 1;
                nextTemp.periodTag = i1;
                nextTemp.excpNum = i+1;
                nextTemp.excpPriority = dt10;
                // Every exception kind stores the scanned day from nextDT as its start date,
                // because updateNextEvent formats and converts that date; the year is masked with
                // 0xffff before subtracting 1900.
                nextTemp.startY = (nextDT.year & 0xffff)-1900;
                nextTemp.startM = (nextDT.month & 0xff);
                nextTemp.startD = (nextDT.day & 0xff);
                nextTemp.startDow = (nextDT.dayOfWeek & 0xff);
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }
            }
            break;
        
          case 1:                //bacnetDateRange
            if(checkNextDateRange(nextDT, BACSvrScheduleClass.param_sch.i2 - 1900, BACSvrScheduleClass.param_sch.i3,
                      BACSvrScheduleClass.param_sch.i4, BACSvrScheduleClass.param_sch.i5,
                      BACSvrScheduleClass.param_sch.i6 - 1900, BACSvrScheduleClass.param_sch.i7,
                      BACSvrScheduleClass.param_sch.i8, BACSvrScheduleClass.param_sch.i9) != 0) 
            { 
              dt10 = BACSvrScheduleClass.param_sch.i10;
              
              if(processNextExcpEntry(nextDT, i, dt10) != 0)   //update out if get
              {  
                nextTemp.isActivated = 1;
                nextTemp.periodTag = i1;
                nextTemp.excpNum = i+1;
                nextTemp.excpPriority = dt10; 
                nextTemp.startY = (nextDT.year & 0xffff)-1900;
                nextTemp.startM = (nextDT.month & 0xff);
                nextTemp.startD = (nextDT.day & 0xff);
                nextTemp.startDow = (nextDT.dayOfWeek & 0xff);
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }
            }
            break;
            
          case 2: //bacnetWeekNDay
            if(checkNextWeekNDay(nextDT, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3,
                      BACSvrScheduleClass.param_sch.i4) != 0)
            { 
              dt10 = BACSvrScheduleClass.param_sch.i10;
              
              if(processNextExcpEntry(nextDT, i, dt10) != 0)   //update out if get
              {
                nextTemp.isActivated = 1;
                nextTemp.periodTag = i1;
                nextTemp.excpNum = i+1;
                nextTemp.excpPriority = dt10; 
                nextTemp.startY = (nextDT.year & 0xffff)-1900;
                nextTemp.startM = (nextDT.month & 0xff);
                nextTemp.startD = (nextDT.day & 0xff);
                nextTemp.startDow = (nextDT.dayOfWeek & 0xff);
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }
            }
            break;

          default:
            break;
          }
        }  
        else if (i0 == 1) // dateValue  
        {
          i1 = BACSvrScheduleClass.param_sch.i1;  //excpDate
          i2 = BACSvrScheduleClass.param_sch.i2;  //ID
          if(BACSvrScheduleClass.param_sch.i3 == 2)
            i3 = 2;
          else if(BACSvrScheduleClass.param_sch.i3 == 1)       
            i3 = 1;
          else  
            i3 = 0;
          
          if(i3 != 0) //schedule NOT NULL
          {
            dt10 = BACSvrScheduleClass.param_sch.i10;
            // The date-value form has no date test here either; only its entries' times and values
            // are checked against nextDT.
            if(processNextExcpEntry(nextDT, i, dt10) != 0)   //update out if get
            {      
              nextTemp.isActivated = 1;
              nextTemp.periodTag = -1;     //bacnetDateTime=0; bacnetDateRange=1; bacnetWeekNDay=2
              nextTemp.excpNum = i2; 
              nextTemp.excpPriority = dt10;
              nextTemp.startY = (nextDT.year & 0xffff)-1900;
              nextTemp.startM = (nextDT.month & 0xff);
              nextTemp.startD = (nextDT.day & 0xff);
              nextTemp.startDow = (nextDT.dayOfWeek & 0xff);
              nextTemp.endY = -1;
              nextTemp.endM = -1;
              nextTemp.endD = -1;
              nextTemp.endDow = -1;
            }
          }
        }
      }
    }


    //if an exception is matched
    if((nextTemp.isActivated != 0) && (nextTemp.entryH != -1) &&
      (nextTemp.entryM != -1) && (nextTemp.entryS != -1)) //H, M, S
    {
      // A matching exception fully decides the day; the weekly list is consulted only when no
      // exception gives an upcoming change.
      setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
       
      updateNextEvent(nextTemp);
      return 1;
    }

    //no exception, use the weekly schedule of that day
    if((nextDT.dayOfWeek & 0xff) == 0)     //day of week 0 is mapped to 7
      dayOfWeek = 7;
    else
      dayOfWeek = nextDT.dayOfWeek & 0xff;

    nextTemp.reset();

    // processNextWeeklyEntry also stores the day's date in nextTemp, which this path needs for
    // updateNextEvent.
    processNextWeeklyEntry(dayOfWeek, nextDT);

    if((nextTemp.entryH != -1) &&
      (nextTemp.entryM != -1) && (nextTemp.entryS != -1)) //H, M, S
    {
      setBool(KitConst.slotBACSvrSchBool_nextOut, nextTemp.entryValueB);
       
      updateNextEvent(nextTemp);
 				
      return 1;
    }
    
    return 0;
  }
  
  /**
   * Empties the text and zeroes the seconds; changed is called on the text slot, while setLong
   * handles the seconds slot.
   */
  public void clearNextEvent() // clear next event time
  {
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
  /**
   * Formats the next event as day, month name, year and hh:mm:ss with two-digit padding, then
   * loads the same date and time into nextDT to compute nextEventSeconds. The parameter shadows
   * the field of the same name; getNextEvent passes that field. Overwriting nextDT does not
   * disturb updatePoint's scan because it stops right after a successful getNextEvent.
   */
  public void updateNextEvent(bacnetExcpDateTime nextTemp)
  {
    nextEventTime.clear();
    //day, month name and year
    if(nextTemp.startD < 10)
      nextEventTime.concat(KitConst.str39);
    nextEventTime.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
      
    nextEventTime.concat(KitConst.str40);
      
    // monthStr is indexed directly by the month number, so months 1 to 12 use entries 1 to 12.
    nextEventTime.concat(monthStr[nextTemp.startM]);
    
    nextEventTime.concat(KitConst.str40);
    nextEventTime.concat(Sys_n.intStr(nextTemp.startY+1900, Sys.context));      
        
    nextEventTime.concat(KitConst.str40);
    if(nextTemp.entryH < 10)
      nextEventTime.concat(KitConst.str39);
    nextEventTime.concat(Sys_n.intStr(nextTemp.entryH, Sys.context));

    nextEventTime.concat(KitConst.str77);

    if(nextTemp.entryM < 10)
      nextEventTime.concat(KitConst.str39);
    nextEventTime.concat(Sys_n.intStr(nextTemp.entryM, Sys.context));

    nextEventTime.concat(KitConst.str77);

    if(nextTemp.entryS < 10)
      nextEventTime.concat(KitConst.str39);
    nextEventTime.concat(Sys_n.intStr(nextTemp.entryS, Sys.context));      

    // Only the date and time fields are set here; the UTC offset set in updatePoint stays, and
    // dividing toNanos by 10^9 gives whole seconds.
    nextDT.year = (short)(nextTemp.startY+1900);
    nextDT.month = (byte)nextTemp.startM;
    nextDT.day = (byte)nextTemp.startD;
    nextDT.hour = (byte)nextTemp.entryH;
    nextDT.minute = (byte)nextTemp.entryM;
    nextDT.second = (byte)nextTemp.entryS;      
    
    setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, (nextDT.toNanos()/(long)1000000000));
  }
  

  /**
   * Same test as checkDate but against currentDate; the year is masked with 0xffff so the short
   * field is read as unsigned before subtracting 1900.
   */
  public byte checkNextDate(DateTime currentDate, int startY, int startM, int startD, int startW)  
  {
    if ((((currentDate.year &0xffff)-1900) == startY || (startY == 255)) && 
        ((((int)(currentDate.month & 0xff)) == startM) || (startM == 255)) &&
        ((((int)(currentDate.day & 0xff)) == startD) || (startD == 255)) &&
        ((startW == 255) || (((int)(currentDate.dayOfWeek & 0xff)) == startW) ||
          ((startW == 7) && (((int)(currentDate.dayOfWeek & 0xff)) == 0))))
      return 1;
    else
      return 0;    
  }  
    
  /**
   * Same logic as checkDateRange, judged against currentDate instead of the service's date, so a
   * range starting on a later day of the scan can match that day.
   */
  public byte checkNextDateRange(DateTime currentDate, int startY, int startM, int startD, int startW,
     int endY, int endM, int endD, int endW)  
  {
	// The start date is compared as a sortable y-m-d value, the end
	// date field by field; unspecified (255) fields are skipped.
    int todayDate;
    long dt0Long, dt2Long;
    
    todayDate = ((currentDate.year & 0xffff)-1900);

    dt0Long = 0;
    dt2Long = 0;
    
    if(startY != 255)
    {
      dt0Long += (long)startY*10000;
      dt2Long += (long)todayDate*10000;
    }
    
    if(startM != 255)
    {
      dt0Long += (long)startM*100;
      dt2Long += (long)(currentDate.month&0xff)*100;
    }
    
    if(startD != 255)
    {
      dt0Long += (long)startD;
      dt2Long += (long)(currentDate.day&0xff);
    }

    if(dt2Long < dt0Long)
      return 0;

    if((todayDate != endY) && (endY != 255))
    {
      if(todayDate < endY)
        return 1; 
    }
    else if(((currentDate.month&0xff) != endM) && (endM != 255))
    {
      if((currentDate.month&0xff) < endM)
        return 1;
    }
    else if(((currentDate.day&0xff) <= endD) || (endD == 255))
      return 1;
    
    return 0;    
  }    
  
  /**
   * Same pattern rules as checkWeekNDay applied to currentDate: months 13 and 14 for odd and even
   * months, weeks 1 to 6 or 255, and day of week 7 matching 0.
   */
  public byte checkNextWeekNDay(DateTime currentDate, int startM, int startW, int startD)  
  {  //week (startW) of the month (startM), dayOfWeek (startD)
    byte dateInWeek = 0;
    
    if ((startM == 255) || (startM == (int)(currentDate.month & 0xff)) || ((startM == 13) && (((int)(currentDate.month & 0xff) % 2) == 1)) || ((startM == 14) && (((int)(currentDate.month & 0xff) % 2) == 0)))
    {
      switch(startW)
      {
        case 1: //week1
          if(((int)(currentDate.day & 0xff) >= 1) && ((int)(currentDate.day & 0xff) <=7))
            dateInWeek = 1;
          break;

        case 2: //week2
          if(((int)(currentDate.day & 0xff) >= 8) && ((int)(currentDate.day & 0xff) <=14))
            dateInWeek = 1;
          break;
        case 3: //week3
          if(((int)(currentDate.day & 0xff) >= 15) && ((int)(currentDate.day & 0xff) <=21))
            dateInWeek = 1;
          break;
        case 4: //week4
          if(((int)(currentDate.day & 0xff) >= 22 ) && ((int)(currentDate.day & 0xff) <=28))
            dateInWeek = 1;
          break;
        case 5: //week5
          if(((int)(currentDate.day & 0xff) >= 29) && ((int)(currentDate.day & 0xff) <=31))
            dateInWeek = 1;
          break;
        case 6: //last 7 days of the month
          if(((int)(currentDate.month & 0xff) == 2))
          {
            // Same divisible-by-4 leap rule as checkWeekNDay, applied to currentDate's year.
            if((currentDate.year & 0xffff)%4 == 0) //Feb, leap year
            {
              if(((int)(currentDate.day & 0xff) >= 23 ) && ((int)(currentDate.day & 0xff) <=29))
                dateInWeek = 1;            
            }
            else
            {
              if(((int)(currentDate.day & 0xff) >= 22 ) && ((int)(currentDate.day & 0xff) <=28)) //Feb
                dateInWeek = 1;            
            }
          }
					else if(((int)(currentDate.month & 0xff) == 4) || ((int)(currentDate.month & 0xff) == 6) ||
							((int)(currentDate.month & 0xff) == 9) || ((int)(currentDate.month & 0xff) == 11))
					{
						if(((int)(currentDate.day & 0xff) >= 24) && ((int)(currentDate.day & 0xff) <=30)) //30 only Apr, Jun, Sept, NOv
							dateInWeek = 1;            
					}
          else if (((int)(currentDate.day & 0xff) >= 25) && ((int)(currentDate.day & 0xff) <=31)) //31 Jan, Mar, May, Jul, Aug, Oct, Dec
            dateInWeek = 1;            
          break;

        case 255:
          dateInWeek = 1;
          break;
      }    

      if (dateInWeek != 0)
      {
        if ((startD == 255) || (startD == (int)(currentDate.dayOfWeek & 0xff)) || ((startD == 7) && ((int)(currentDate.dayOfWeek & 0xff) == 0)))//day 7 matches day of week 0
          return 1;
      }    
    }

    return 0;
  }

  /**
   * Strictly later than the given time, so an entry at the exact scan instant is not a next event,
   * except that an entry at 00:00:00 is accepted when the given time is midnight.
   */
  public byte checkNextTime(DateTime currentDate, int h, int m, int s, int frac)  {
  	// returns 1 if h:m:s is still ahead of the given time
  	if((h == 255) || (m == 255) || (s == 255))
    	return 0;
  	else if((((int)(currentDate.hour & 0xff))*10000+((int)(currentDate.minute & 0xff))*100+((int)(currentDate.second & 0xff)) < h*10000+m*100+s) ||
  	        ((((currentDate.hour & 0xff) | (currentDate.minute & 0xff) | (currentDate.second & 0xff)) == 0) && ((h | m | s) == 0)))
   		return 1;
    else
      return 0;
  }  

  /**
   * Picks the earliest upcoming entry of exception period entry whose value differs from out,
   * provided Gpriority is lower than the priority already in nextTemp. lowest_time is local, so a
   * later exception with a lower priority number replaces the earlier choice even if its time is
   * later. Values stay 0, 1 or 2 with no mapping to the default. Example: out 1, now 10:00,
   * entries 12:00 value 1 and 18:00 value 0 give 18:00 with value 0.
   */
  public byte processNextExcpEntry(DateTime currentDate, int entry, int Gpriority)    //bacnetTimeValue entry 
  {
    int entry2;
    int h, m, s, frac;
    byte processedEntry = 0;
    int nextValueB;
    int highest_time;
    int lowest_time;
    
    // 999999 is above the largest encoded time 235959, so the first qualifying entry is always
    // taken.
    lowest_time = 999999;

    for (entry2=0; entry2 < 8; entry2++)
    {
      if(BACSvrScheduleClass.getExcpEntry(instanceNumber, entry, entry2)==0) //excpEntry not null
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;

        if(checkNextTime(currentDate, h, m, s, frac) == 1)
        {
          if (BACSvrScheduleClass.param_sch.i4 == 2)  
            nextValueB = 2;
          else if (BACSvrScheduleClass.param_sch.i4 == 1) 
            nextValueB = 1;
          else 
            nextValueB = 0;

          if (nextValueB != out)   //only a change of the output is an event
          {
            highest_time = h*10000+m*100+s;

            // Strict comparisons keep the first-listed entry on equal times and the earlier
            // exception on equal priority.
            if((highest_time < lowest_time) && (Gpriority < nextTemp.excpPriority))
            {
              nextTemp.entryH = h;
              nextTemp.entryM = m;
              nextTemp.entryS = s;
              nextTemp.entryFrac = frac;
              lowest_time = highest_time;
              processedEntry = 1;	// use for next event time
              nextTemp.entryValueB = (byte)nextValueB;
            }
          }
        }
      }
    }

    return processedEntry;
  }        
        
  /**
   * Picks the earliest upcoming entry of weekly list dayOfWeek-1 that would change out, writing
   * its time, value and currentDate's date into nextTemp; the time stays -1 if none qualifies.
   */
  public void processNextWeeklyEntry(int dayOfWeek, DateTime currentDate)    //bacnetTimeValue entry 
  {
    int entry2;
    int h, m, s, frac;
    int highest_time;    
    int hmsMidLimit;
    // Without a configured default, defaultB stays 2, so an entry of value 2 then counts as a
    // change unless out is also 2.
    int defaultB = 2;
    int nextTempB;	
    
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;

    hmsMidLimit = 999999;  //earliest time found so far

    if (BACSvrScheduleClass.getScheduleDef(instanceNumber) ==0)  //Schedule is configured (not null)
    {
      if(BACSvrScheduleClass.param_sch.i0 == 2)
        defaultB = 2;
      else if(BACSvrScheduleClass.param_sch.i0 == 1)
        defaultB = 1;
      else
        defaultB = 0;
    }
    
    for (entry2=0; entry2 < 8; entry2++) //only 8 entries    
    {
      if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber, dayOfWeek-1, entry2)==0)
      {
        h = BACSvrScheduleClass.param_sch.i0;
        m = BACSvrScheduleClass.param_sch.i1;
        s = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;

        if(checkNextTime(currentDate, h, m, s, frac) == 1)
        {
          if (BACSvrScheduleClass.param_sch.i4 == 2)
            nextTempB = 2;
          else if (BACSvrScheduleClass.param_sch.i4 == 1)
            nextTempB = 1;
          else
            nextTempB = 0;

          // Value 2 is replaced by the default before the change test, so an entry that falls back
          // to the current output is not reported. Example: default 0 and out 0 make a value-2
          // entry no event.
          if(nextTempB == 2) //value 2 falls back to the default value
            nextTempB = defaultB;

          if(nextTempB != out)   //only a change of the output is an event
          {
            highest_time = h*10000+m*100+s;

            // The strict test keeps the first-listed entry when two share a time.
            if(highest_time < hmsMidLimit)
            {
              nextTemp.startY = (currentDate.year & 0xffff)-1900;
              nextTemp.startM = (currentDate.month & 0xff);
              nextTemp.startD = (currentDate.day & 0xff);
              nextTemp.entryH = h;
              nextTemp.entryM = m;
              nextTemp.entryS = s;
              nextTemp.entryFrac = frac;
              nextTemp.entryValueB = (byte)nextTempB;
              hmsMidLimit = highest_time;
            }
          }
        }
      }
    }
  }



  
  /**
   * Claims table slot instanceNumber for this object after releasing any slot it held. Returns 1
   * with status 0 on success; returns 0 with status 2 and a fault text when another object holds
   * the slot, and returns 0 without touching status when the number is outside 0 to 7. Both
   * failures set lastInstanceNumber to -1 and regPointFailed to 1, so updateStatus retries and
   * reports.
   */
  public byte regPoint()
  {
    if ((instanceNumber >= 0) && (instanceNumber < ScheduleB.length)) 
    {
      // Releasing first means re-registering the same number frees and reclaims the object's own
      // slot instead of finding it taken.
      unregPoint();
      if (ScheduleB[instanceNumber] == null) 
      {
        ScheduleB[instanceNumber] = this;
	      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
	      setFaultCause(KitConst.str5);
	      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        return 1;
      }
      else
      {
      	setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      	setFaultCause(KitConst.str7);
      	changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      	
      	lastInstanceNumber = -1;
      	regPointFailed = 1;
        return 0; //instance number already used by another object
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
   * Clears only the slot recorded in lastInstanceNumber, then forgets it; with -1 it does nothing.
   */
  public void unregPoint()
  {
    //unregister registered before
    if((lastInstanceNumber >= 0) && (lastInstanceNumber < ScheduleB.length))
    {
      ScheduleB[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }
  
  
  /**
   * Returns 1 only when the slot for the current instanceNumber points to this object, so a
   * changed number or a slot held by another object gives 0.
   */
  public byte isValidInstNumber()
  {
    if((instanceNumber >=0) && (instanceNumber < ScheduleB.length))
      if(ScheduleB[instanceNumber] == this)
        return 1;
      else
        return 0;
    else
      return 0;
  }  
        
  /**
   * Rebuilds currentEvent from a fixed prefix plus text for the event code: 0 for an exception
   * with its date details, 1 to 7 for a weekday taken from dowStr, 8 and 9 for their own texts.
   * Every code except 8 and 9 then gets the entry time as hh:mm:ss from dt and a changed call on
   * currentEvent.
   */
  public void updateEvent(int eventPriority, bacnetExcpDateTime dt)
  {
    currentEvent.copyFromStr(KitConst.str78);

    switch(eventPriority)
    {
      case 0: //exception
        currentEvent.concat(KitConst.str79);
        currentEvent.concat(KitConst.str45);
        
        // periodTag is -1 for the date-value form and 0, 1 and 2 for date, range and week-and-day,
        // so adding 1 gives cases 0 to 3.
        switch(dt.periodTag + 1)
        {
          case 0: //dateValue
            currentEvent.concat(KitConst.str80);
            currentEvent.concat(Sys_n.intStr(dt.excpNum, Sys.context));
            break;
            
          case 1: //bacnetDateTime
            //date as dd/mm/yyyy
            if(dt.startD == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else
            {
              // Values below 10 get the padding string first, giving two digits; a 255 field
              // prints fixed text instead of a number.
              if(dt.startD < 10)
                currentEvent.concat(KitConst.str39);
              currentEvent.concat(Sys_n.intStr(dt.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str47);

            if(dt.startM == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else  
            {
              if(dt.startM < 10)
                currentEvent.concat(KitConst.str39);
              currentEvent.concat(Sys_n.intStr(dt.startM, Sys.context));                  
            }
            currentEvent.concat(KitConst.str47);

            if(dt.startY == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else  
              currentEvent.concat(Sys_n.intStr(dt.startY + 1900, Sys.context));                  
          break;

          case 2: //bacnetDateRange
            //start date as dd/mm/yyyy
            if(dt.startD == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else
            {
              if(dt.startD < 10)
                currentEvent.concat(KitConst.str39);
              currentEvent.concat(Sys_n.intStr(dt.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str47);

            if(dt.startM == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else  
            {
              if(dt.startM < 10)
                currentEvent.concat(KitConst.str39);
              currentEvent.concat(Sys_n.intStr(dt.startM, Sys.context));                  
            }
            currentEvent.concat(KitConst.str47);

            if(dt.startY == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else  
              currentEvent.concat(Sys_n.intStr(dt.startY + 1900, Sys.context));                  

            // The range form prints the start date, a separator, then the end date in the same
            // day/month/year layout.
            currentEvent.concat(KitConst.str48);

            //end date as dd/mm/yyyy
            if(dt.endD == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else
            {
              if(dt.endD < 10)
                currentEvent.concat(KitConst.str39);
              currentEvent.concat(Sys_n.intStr(dt.endD, Sys.context));
            }
            currentEvent.concat(KitConst.str47);

            if(dt.endM == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else  
            {
              if(dt.endM < 10)
                currentEvent.concat(KitConst.str39);
              currentEvent.concat(Sys_n.intStr(dt.endM, Sys.context));                  
            }
            currentEvent.concat(KitConst.str47);

            if(dt.endY == 255)    //no use
              currentEvent.concat(KitConst.str46);
            else  
              currentEvent.concat(Sys_n.intStr(dt.endY + 1900, Sys.context));
          break;

          case 3: //bacnetWeekNDay
            //month
            if((dt.startM < 0) || (dt.startM >= monthStr.length))    //no use
              currentEvent.concat(KitConst.str49);
            else  
            {                  
              // startM may be 13 or 14 here, which monthStr covers with its 15 entries; a month of
              // 255 fails the bounds test and prints fixed text instead.
              currentEvent.concat(monthStr[dt.startM]);
              currentEvent.concat(KitConst.str50);
            }

            //week
            if(dt.startD == 255)    //no use
              currentEvent.concat(KitConst.str51);
            else
            {
              // startD holds the week number for this form; week 6 gets its own text, other weeks
              // print the number between fixed strings.
              if(dt.startD == 6)
                currentEvent.concat(KitConst.str52);
              else
              {
                currentEvent.concat(KitConst.str53);
                currentEvent.concat(Sys_n.intStr(dt.startD, Sys.context));
                currentEvent.concat(KitConst.str50);
              }
            }
                
            //DOW            
            if((dt.startDow < 1) || (dt.startDow > dowStr.length))    //no use
              currentEvent.concat(KitConst.str81);
            else  
              currentEvent.concat(dowStr[dt.startDow - 1]);       // bacnet uses 1 for Monday
            break;

          default:
            break;
        }

        currentEvent.concat(KitConst.str44);
        break;

      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        // The code is the weekday number, so code 1 reads dowStr[0].
        currentEvent.concat(dowStr[eventPriority-1]);
        currentEvent.concat(KitConst.str44);
        break;

      // Codes 8 and 9 return right after their text, so no time is appended and the changed call
      // at the end is not reached.
      case 8:
        currentEvent.concat(KitConst.str82);
        return;
      case 9:
        currentEvent.concat(KitConst.str83);
        return;
        
      default:
        break;
    }

    // The time comes from dt's entry fields, which runSchedule passes on only when they hold a
    // real time.
    currentEvent.concat(KitConst.str84);
    
    if(dt.entryH < 10)
      currentEvent.concat(KitConst.str39);
    currentEvent.concat(Sys_n.intStr(dt.entryH, Sys.context));
    currentEvent.concat(KitConst.str77);
    if(dt.entryM < 10)
      currentEvent.concat(KitConst.str39);
    currentEvent.concat(Sys_n.intStr(dt.entryM, Sys.context));
    currentEvent.concat(KitConst.str77);
    if(dt.entryS < 10)
      currentEvent.concat(KitConst.str39);
    currentEvent.concat(Sys_n.intStr(dt.entryS, Sys.context));            

    changed(KitConst.slotBACSvrSchBool_currentEvent);
  }

  /**
   * Sets defaults: instanceNumber -1 keeps isConfigOk false until a number is given, the text
   * buffers get capacities of 64 and 256, the status timer fires after 5 and the update timer
   * after 1 in the units execute scales by 10^9, and the nested records and nextDT are
   * initialised.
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

    /**
     * Seven weekday texts indexed by day number minus 1, for day numbers 1 to 7.
     */
    public static StrRef[] dowStr =
        { KitConst.str70, KitConst.str71, KitConst.str72, KitConst.str73, KitConst.str74,
          KitConst.str75, KitConst.str76 };

    /**
     * Fifteen month texts indexed directly by month number, so indexes 13 and 14 exist for the odd
     * and even month codes of week-and-day exceptions.
     */
    public static StrRef[] monthStr =
    { KitConst.str55,   KitConst.str56,   KitConst.str57,   KitConst.str58,   KitConst.str59,   KitConst.str60,
    	KitConst.str61,   KitConst.str62,   KitConst.str63,   KitConst.str64,   KitConst.str65,   KitConst.str66,   
    	KitConst.str67,   KitConst.str68,   KitConst.str69 };
    
 
	
	public static int STATUS_OK;
	public static int STATUS_DOWN;
	public static int STATUS_FAULT;
	public static int STATUS_DISABLED;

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
   * Scratch DateTime shared by updatePoint's day scan, the checkNext helpers and updateNextEvent;
   * each scan reloads it from the service's current time before use.
   */
  public DateTime nextDT = new DateTime();
    
}

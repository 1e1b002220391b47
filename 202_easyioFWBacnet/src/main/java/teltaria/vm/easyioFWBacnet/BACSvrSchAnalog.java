/*
 * Runs an analog schedule point: on a periodic tick it reads the schedule settings for its
 * instance number and picks the value that applies now. It checks the effective period first, then
 * up to four exception periods, then today's weekly entries, then the schedule default, and writes
 * the result to out and to the schedule's present value. It then scans today and the next seven
 * days for the next time that value would change, and publishes nextOut, a formatted nextEventTime
 * and nextEventSeconds. execute drives two timers: updateStatus validates the network, instance
 * range and registration, and updatePoint does the evaluation only while the configuration is
 * complete, status is 0 and start has run. Each BACSvrScheduleClass getter refills the single
 * static param_sch record, so its fields are read right after the getter that filled them.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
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
 * One point per analog schedule instance; instances coordinate only through the static ScheduleA
 * table and the shared BACSvrScheduleClass scratch record.
 */
public class BACSvrSchAnalog
  extends FwPoint
{

  ////////////////////////////////////////////////////
  // Overrides
  ////////////////////////////////////////////////////

  public byte isConfigOk()
  {
    // A usable configuration needs the point enabled, an instance number assigned (the -1 set in
    // _iInit fails this) and a server network object present.
    boolean configOk = super.enable !=0 && instanceNumber >= 0 && BACServerNetwork.net != null;
    return  configOk ? (byte)1 : (byte)0; 
  }

  public void checkFirmware()
  {
    // If no platform service is registered, firmwareMatched keeps its current value, which _iInit
    // sets to 1, so the point still runs.
    EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    // A version string that starts with str53 marks the firmware as unmatched (0). Every other
    // version marks it as matched (1).
    if (p != null)
      firmwareMatched = Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str53, Sys.context) != 0 ? (byte)0 : (byte)1;
  }

  public void start()
  {
    // On mismatched firmware the point stays faulted and skips the setup below, so started stays 0
    // and execute returns early on every tick.
    if (firmwareMatched == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str96);
      return;
    }

    // Clears any earlier fault and restarts both timers from the current tick, so the first status
    // check and the first update each wait a full timeout.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);  
    setFaultCause(KitConst.str5);
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started = 1;
    initObjName = 1;
    startupWrite = 1;
    // The instance base decides which table slot an instance number maps to: on V3 platforms
    // numbers 32..63 map to slots 0..31, and elsewhere numbers 16..31 map to slots 0..15.
    // regPoint, unregPoint and isValidInstNumber all subtract this base.
    if (BACnetService.isPlatformV3() !=0)
      instanceStart = 32;
    else
      instanceStart = 16;
  }

  /**
   * Frees this point's ScheduleA slot so another point can claim the same instance number.
   */
  public void stop()
  {
    unregPoint();
  }

  /**
   * Called each scan. The two timeouts are in seconds and are scaled by 1e9 to compare with the
   * tick difference. With checkStateTimeout 5, updateStatus runs about every 5 seconds.
   */
  public void execute()
  {
    if (firmwareMatched == 0) return;
    super.execute();
    //Check status in sec
    if (Sys_n.ticks(Sys.context)-checkStateCounter >= checkStateTimeout*1000000000L)
    {
      // The counter is reset after updateStatus returns, so the next check is timed from the end
      // of this one, not from the first tick.
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    //Update PV in polling interval
    if (Sys_n.ticks(Sys.context)-updateCounter >= updateTimeout*1000000000L)
    {
      // The poll timer is reset even when the update is skipped, so a point that recovers waits at
      // most one interval before it updates.
      if (isConfigOk() !=0 && super.status == 0 && started !=0)
      {
        // The flag is raised only while updatePoint runs and lowered right after it returns.
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  /**
   * Slot names are compared by reference identity against the constant name objects, not by string
   * content.
   */
  public void changed(Slot slot)
  {
    if (firmwareMatched == 0)
    {
      // While the firmware is unmatched, only the slots named str55 and str56 reach the base class
      // handling. Every other change is dropped.
      if (slot.name==KitConst.str55 || slot.name==KitConst.str56)
        super.changed(slot);
      return;
    }
    super.changed(slot);
    if (slot.name==KitConst.str0) 
    {
    }
    // A change to either slot named str25 or str26 triggers a new registration, but only once the
    // configuration is complete. regPoint first frees the old slot, so changing the instance
    // number moves the claim.
    if (isConfigOk() !=0)
    {
      if (slot.name==KitConst.str25 || slot.name==KitConst.str26)
        regPoint();
    }
  }

  ////////////////////////////////////////////////////
  // Actions
  ////////////////////////////////////////////////////

  public void updateStatus()
  {
    // Each check below sets status 2 with its own fault cause and returns at the first failure.
    // Only the disabled case uses status 3. Every path ends by firing a change on faultCause.
    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);

    // The BACnet service is checked first because nothing later can work without it.
    if (service == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // A missing server network object is a separate fault cause from a missing service.
    if (BACServerNetwork.net == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Any nonzero status on the network counts as down for this point.
    FwNetwork fw = (FwNetwork)BACServerNetwork.net;
    if (fw.status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The point faults only when both the IP and the MS/TP service report a nonzero status. One
    // working transport is enough.
    if (BACServerNetwork.net.ipServiceStatus !=0 && BACServerNetwork.net.mstpServiceStatus !=0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Disabled is reported with status 3 and the empty fault cause used for the healthy state, not
    // as a fault.
    if (super.enable == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The instance must lie inside the platform band and below the configured schedule count. This
    // also keeps the ScheduleA index used in isValidInstNumber in bounds.
    if (instanceNumber < 0 || isValidMaxInstance(instanceNumber) == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // A point that is not registered yet (lastInstanceNumber -1) tries to claim its slot on each
    // status check until it succeeds.
    if (lastInstanceNumber<0)
      regPoint();

    // A slot held by another point yields the duplicate fault and clears the registration
    // bookkeeping. The next check then retries regPoint through the branch above.
    if (isValidInstNumber() == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return;
    }
    else
    {
      // After a failed registration the status set by regPoint is left in place and not
      // overwritten with OK here. A successful regPoint clears the flag.
      if (regPointFailed!=0) return;         
    }

    // Reached only when every check passed and this point owns its slot.
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);  
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  public void updatePoint()
  {
    // Returns without doing anything for an instance outside the platform band or the configured
    // schedule count.
    if (isValidMaxInstance(instanceNumber) == 0) return;

    // A zero return from a schedule getter means param_sch now holds that record. Here s0 is the
    // object name, which is copied into objName when present.
    if (BACSvrScheduleClass.getScheduleName(instanceNumber)==0 && BACSvrScheduleClass.param_sch.s0 != null)
    {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchAnalog_objName);
    }
      
    //check effect period first
    DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Every date and time helper below reads the clock through this service and does not check for
    // null. Returning here is the only guard for all of them.
    if (dt_std==null) return;

    // If the effective period cannot be read, the point does no evaluation and no next-event
    // search this cycle, and out keeps its last value.
    if (BACSvrScheduleClass.getEffPeriod(instanceNumber)==0)
    {
      // The start and end years are held as offsets from 1900, the same form as the current year
      // inside checkDateRange. For example, 2024 becomes 124.
      int startingYear = (int)BACSvrScheduleClass.param_sch.i0-1900;
      int startingMonth = (int)BACSvrScheduleClass.param_sch.i1;
      int startingDay = (int)BACSvrScheduleClass.param_sch.i2;
      int startingDow = (int)BACSvrScheduleClass.param_sch.i3;
      int endingYear = (int)BACSvrScheduleClass.param_sch.i4-1900;
      int endingMonth = (int)BACSvrScheduleClass.param_sch.i5;
      int endingDay = (int)BACSvrScheduleClass.param_sch.i6;
      int endingDow = (int)BACSvrScheduleClass.param_sch.i7;

      int currentYear = (int)dt_std.year-1900;

      // The start and end day-of-week fields are passed in, but checkDateRange decides only on
      // year, month and day.
      boolean running = checkDateRange(startingYear, startingMonth, startingDay, startingDow, endingYear, endingMonth, endingDay, endingDow) != 0;
      if (running) runSchedule();
      else
      {
        // Outside the effective period the output falls to the schedule default, and only when a
        // default can be read. Otherwise out keeps its last value.
        if (BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)
        {
          setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0); //output to default value
          BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
          // Event code 9 selects the label for this state in updateEvent. The scratch record is
          // cleared afterwards so the next-event search starts clean.
          updateEvent(9, excpTemp);
          excpTemp.reset();
        } 
      }

      // nextDT is the search cursor. It starts at the current time with the service's UTC offset,
      // so the first pass finds changes later today.
      nextDT.reset();
      nextDT.utcOffset = dt_std.utcOffset;
      nextDT.fromNanos(dt_std.nanos);

      boolean found = false;
      // Covers today plus the seven following days. For example, starting Tuesday at 14:30, pass 0
      // looks after 14:30 today, pass 1 from Wednesday 00:00:00, and so on up to the next Tuesday.
      // A miss on pass 7 advances the cursor once more, but that day is not checked.
      for (int i=0; i<8; i++)
      {
        found = getNextEvent(excpTemp, nextDT) != 0;
        if (found)
          break;
        else
        {
          // 86400000000000 is one day in nanoseconds, so each retry lands on day i+1 counted from
          // now. Zeroing the clock fields moves the cursor to that day's midnight, so every entry
          // later that day can qualify.
          nextDT.fromNanos(dt_std.nanos+(i+1)*86400000000000L); 
          nextDT.hour = 0;
          nextDT.minute = 0;
          nextDT.second = 0;
        }
      }

      if (!found)
        clearNextEvent();
    }
  }

  public void runSchedule()
  {
    // The caller has already checked that this service is present.
    DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    //clear temp struct
    excpTemp.reset();

    //check if exception applies
    boolean hasException, exceptionEntryFound;
    // Up to four exception periods are tried in order. A later period replaces an earlier match
    // only when it has a numerically smaller priority, because processExcpEntry compares against
    // the priority already stored in excpTemp.
    for (int i=0; i<4; i++)
    {
      // A nonzero return means that exception period is not configured, so it is skipped.
      if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i)!=0) continue;
      hasException = false;     
      exceptionEntryFound = false;
      // The i0 tag tells a calendar entry (0) from a calendar reference (1). For a calendar entry,
      // i1 then chooses date, date range or week-and-day. i10 carries the period's priority in
      // every form.
      int tag = (int)BACSvrScheduleClass.param_sch.i0;
      if (tag==0) // calendar entry
      {
        tag = (int)BACSvrScheduleClass.param_sch.i1;
        switch (tag)
        {
          case 0: // date
            {
              int date_year, date_month, date_date, date_dow;
              date_year = (int)BACSvrScheduleClass.param_sch.i2-1900;
              date_month = (int)BACSvrScheduleClass.param_sch.i3;
              date_date = (int)BACSvrScheduleClass.param_sch.i4;
              date_dow = (int)BACSvrScheduleClass.param_sch.i5;

              int currentYear = (int)dt_std.year-1900;
              hasException = checkDate(date_year, date_month, date_date, date_dow) != 0;

              if (hasException)
              {
                // The entry times are looked up only after the date part matches. excpTemp keeps
                // the matched date so updateEvent can describe it.
                int p = (int)BACSvrScheduleClass.param_sch.i10;
                exceptionEntryFound = processExcpEntry(i, p) != 0;
                if (exceptionEntryFound)
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = tag;
                  excpTemp.excpNum = i+1;
                  excpTemp.excpPriority = p;
                  excpTemp.startY = date_year;
                  excpTemp.startM = date_month;
                  excpTemp.startD = date_date;
                  excpTemp.startDow = date_dow;
                  excpTemp.endY = -1;
                  excpTemp.endM = -1;
                  excpTemp.endD = -1;
                  excpTemp.endDow = -1;
                }        
              }
              break;
            }
          case 1: // date range
            {
              int startingYear = (int)BACSvrScheduleClass.param_sch.i2-1900;
              int startingMonth = (int)BACSvrScheduleClass.param_sch.i3;
              int startingDay = (int)BACSvrScheduleClass.param_sch.i4;
              int startingDow = (int)BACSvrScheduleClass.param_sch.i5;
              int endingYear = (int)BACSvrScheduleClass.param_sch.i6-1900;
              int endingMonth = (int)BACSvrScheduleClass.param_sch.i7;
              int endingDay = (int)BACSvrScheduleClass.param_sch.i8;
              int endingDow = (int)BACSvrScheduleClass.param_sch.i9;

              hasException = checkDateRange(startingYear, startingMonth, startingDay, startingDow, endingYear, endingMonth, endingDay, endingDow) != 0;

              if (hasException)
              {
                int p = (int)BACSvrScheduleClass.param_sch.i10;
                exceptionEntryFound = processExcpEntry(i, p) != 0;
                if (exceptionEntryFound)
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = tag;
                  excpTemp.excpNum = i+1;
                  excpTemp.excpPriority = p;
                  excpTemp.startY = startingYear;
                  excpTemp.startM = startingMonth;
                  excpTemp.startD = startingDay;
                  excpTemp.startDow = startingDow;
                  excpTemp.endY = endingYear;
                  excpTemp.endM = endingMonth;
                  excpTemp.endD = endingDay;
                  excpTemp.endDow = endingDow;
                }        
              }
              break;
            }
          case 2: // week and day
            {
              int date_month, date_week, date_Dow;
              date_month = (int)BACSvrScheduleClass.param_sch.i2;
              date_week = (int)BACSvrScheduleClass.param_sch.i3;
              date_Dow = (int)BACSvrScheduleClass.param_sch.i4;

              hasException = checkWeekNDay(date_month, date_week, date_Dow) != 0;

              if (hasException)
              {
                int p = (int)BACSvrScheduleClass.param_sch.i10;
                exceptionEntryFound = processExcpEntry(i, p) != 0;
                if (exceptionEntryFound)
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = tag;
                  excpTemp.excpNum = i+1;
                  excpTemp.excpPriority = p;
                  excpTemp.startY = -1;
                  excpTemp.startM = date_month;
                  excpTemp.startD = date_week;
                  excpTemp.startDow = date_Dow;
                  excpTemp.endY = -1;
                  excpTemp.endM = -1;
                  excpTemp.endD = -1;
                  excpTemp.endDow = -1;             
                }
              }
              break;
            }
          default:
            break;
        }
      }
      else if (tag==1) // calendar reference
      {
        tag = (int)BACSvrScheduleClass.param_sch.i1;
        int date_calNum = (int)BACSvrScheduleClass.param_sch.i2;
        int sch_calType;
        
        // A calendar reference is active only when i3 is 1 or 2. No date is checked here, and any
        // other value leaves this period unused.
        if ((int)BACSvrScheduleClass.param_sch.i3==2) sch_calType = 2;
        else
          if ((int)BACSvrScheduleClass.param_sch.i3==1) sch_calType = 1;
          else
            sch_calType = 0;

        // For a reference, the stored period tag is -1 and excpNum holds the calendar number
        // instead of the period index, so updateEvent prints the calendar number.
        if (sch_calType!=0)
        {
          int p = (int)BACSvrScheduleClass.param_sch.i10;
          exceptionEntryFound = processExcpEntry(i, p) != 0;
          if (exceptionEntryFound)
          {
            excpTemp.isActivated = 1;
            excpTemp.periodTag = -1;
            excpTemp.excpNum = date_calNum;
            excpTemp.excpPriority = p;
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

    byte excpActivated = excpTemp.isActivated;
    // An exception wins only if it also produced an entry time already passed today. An active
    // period whose entries are all still in the future falls through to the weekly schedule.
    if (excpActivated!=0)
    {
      if (excpTemp.entryH!=-1 && excpTemp.entryM!=-1 && excpTemp.entryS!=-1)
      {
        // found exception entry to send out
        setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
        BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
        updateEvent(0, excpTemp);
        return;
      }
    }
    
    //if no exception entry found, found weekly entry
    int dow = (int)dt_std.dayOfWeek&0xff;
    // The clock reports Sunday as 0. Mapping it to 7 gives a 1..7 day number that
    // processWeeklyEntry turns into weekly index 0..6 and updateEvent turns into dowStr index
    // 0..6.
    if (dow == 0) dow = 7; // Sunday

    //clear temp struct
    excpTemp.reset();
    // The scratch record is cleared first, so exception data cannot leak into the weekly result or
    // into the event text built from it.
    processWeeklyEntry(dow);

    // A weekly entry counts only if its time has already passed today. Before the first entry of
    // the day, control reaches the default below.
    if (excpTemp.entryH!=-1 && excpTemp.entryM!=-1 && excpTemp.entryS!=-1)
    {
      setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
      BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
      updateEvent(dow, excpTemp);
      return;
    }

    //If weekly entry not found, found output default value
    if (BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)
    {
  	  setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
      BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
    }
    // Event code 8 is recorded even when no default is available and out keeps its previous value.
    updateEvent(8, excpTemp);
  }

  /**
   * The tag argument is the exception period index (0..3) passed by runSchedule. The method
   * returns 1 only when the latest already-passed entry in that period also has a valid value.
   */
  public byte processExcpEntry(int tag, int priority)
  {
    int i,h,m,s,f;
    byte found = 0;
    // -1 is below every encoded time, so the first passed entry always becomes the candidate.
    int previousFoundedTime = -1;
    for (i=0; i<8; i++)
    {
      // Up to eight time/value entries per period. A zero return means param_sch holds h, m, s,
      // fraction and the float value f0.
      boolean entryFound = BACSvrScheduleClass.getExcpEntry(instanceNumber, tag, i) == 0;
      if (entryFound)
      {
        h = (int)BACSvrScheduleClass.param_sch.i0;
        m = (int)BACSvrScheduleClass.param_sch.i1;
        s = (int)BACSvrScheduleClass.param_sch.i2;
        f = (int)BACSvrScheduleClass.param_sch.i3;

        // Entries whose time is still ahead of the current time, or that have a 255 field, are
        // ignored.
        if (checkTime(h, m, s, f) == 0) continue;
        // Times are packed as hhmmss decimal numbers for comparison. For example, 08:30:00 becomes
        // 83000 and 11:30:00 becomes 113000, so at noon the 11:30 entry wins.
        int newFoundedTime = h*10000+m*100+s;
        // The priority test uses the value already in excpTemp, which the caller updates only
        // after this method returns. All entries of one period are therefore judged against the
        // same previous winner.
        if (newFoundedTime > previousFoundedTime && priority < (int)excpTemp.excpPriority)
        {
          excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
          // Any value that Sys.isFloatValid rejects cancels the current choice and resets the
          // baseline to -1. A later entry in the same period can still be chosen, but this one
          // cannot.
          if (Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
          {
            excpTemp.entryH = h;
            excpTemp.entryM = m;
            excpTemp.entryS = s;
            excpTemp.entryFrac = f;
            previousFoundedTime = newFoundedTime;
            found = 1;
          }
          else
          {
            // Clearing the entry time here also clears any entry stored by an earlier exception
            // period, since they share excpTemp.
            excpTemp.entryH = -1;
            excpTemp.entryM = -1;
            excpTemp.entryS = -1;
            excpTemp.entryFrac = -1;
            previousFoundedTime = -1;
            found = 0;
          }
        } 
      }
    }
    return found;
  }

  /**
   * The tag argument is a day number 1..7 with 7 for Sunday. The result is left in excpTemp: the
   * latest entry that has already passed today, or entryH = -1 when none qualifies.
   */
  public void processWeeklyEntry(int tag)
  {
    int i,h,m,s,f;
    // With every field at -1, the packed baseline is -10000-100-1 = -10101, so any passed entry,
    // midnight included, is later than it.
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;
    for (i=0; i<8; i++)
    {
      // The weekly table is indexed 0..6, hence tag-1. Up to eight entries per day are read.
      boolean entryFound = BACSvrScheduleClass.getWeeklyEntry(instanceNumber, tag-1, i) == 0;
      if (entryFound)
      {
        h = (int)BACSvrScheduleClass.param_sch.i0;
        m = (int)BACSvrScheduleClass.param_sch.i1;
        s = (int)BACSvrScheduleClass.param_sch.i2;
        f = (int)BACSvrScheduleClass.param_sch.i3;
        if (checkTime(h, m, s, f) == 0) continue;
        // Example at 18:00: entries 07:00 (70000) and 17:00 (170000) have both passed, and 170000
        // is greater, so the 17:00 value is kept. The loop keeps the largest packed time.
        if ((h*10000+m*100+s) > (int)(excpTemp.entryH*10000+excpTemp.entryM*100+excpTemp.entryS))
        {
          excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
          if (Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
          {
            excpTemp.entryH = h;
            excpTemp.entryM = m;
            excpTemp.entryS = s;
            excpTemp.entryFrac = f;
          }
          else
          {
            // An invalid value resets the baseline to -10101, so an earlier valid entry checked
            // later in the loop can be taken again.
            excpTemp.entryH = -1;
            excpTemp.entryM = -1;
            excpTemp.entryS = -1;
            excpTemp.entryFrac = -1;
          }
        } 
      }
    }
  }
  
  ////////////////////////////////////////////////////
  // time process commands
  ////////////////////////////////////////////////////  

  public byte checkDate(int date_year, int date_month, int date_date, int date_Dow)
  {
    // Returns 1 when today matches the given date. Each field set to 255 matches anything. A
    // day-of-week of 7 also matches the clock's Sunday value of 0.
    DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean running = false;
    // The year argument is expected as an offset from 1900, the same form the callers produce.
    if (((dt_std.year-1900==date_year || date_year==255)) &&
    (((dt_std.month&0xff)==date_month || date_month==255)) &&
    (((dt_std.day&0xff)==date_date || date_date==255)) &&
    (date_Dow==255 || (dt_std.dayOfWeek&0xff)==date_Dow || ((date_Dow==7 && ((int)dt_std.dayOfWeek&0xff)==0))))
    {
      running = true;
    }
    return running? (byte)1 : (byte)0;
  }

  /**
   * Returns 1 when today falls between the start and end dates. The day-of-week arguments are
   * ignored.
   */
  public byte checkDateRange(int startingYear, int startingMonth, int startingDay, int startingDow, int endingYear, int endingMonth, int endingDay, int endingDow)
  {
    DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean running = false;
    int currentYear = (int)(dt_std.year-1900);
    long tempDate=0;
    long currYear = 0;
    long currMonth = 0;
    long currDate = 0;

    // Only start fields that are not 255 are added to both keys, so wildcard parts drop out of
    // both sides. For example, start 124/3/15 against today 2024-05-02 compares 1240502 with
    // 1240315.
    if (startingYear!=255) {tempDate +=startingYear*10000; currYear = currentYear*10000; }
    if (startingMonth!=255) {tempDate +=startingMonth*100; currMonth = ((dt_std.month&0xff)*100); }
    if (startingDay!=255) {tempDate +=startingDay; currDate = (dt_std.day&0xff); }

    // With every start field set to 255, both keys are 0 and the start test always passes.
    long currentDateVal = currYear+currMonth+currDate;
    if (currentDateVal>=tempDate)
    {
      // In the end year, or with a wildcard end year, a matching month needs the day to be no
      // later than the end day, and an earlier month passes outright. For example, an end of June
      // 30 passes on May 2 because 5 < 6.
      if ((currentYear==endingYear) || (endingYear==255))
      {
        if (((dt_std.month&0xff)==endingMonth) || (endingMonth==255))
        {
          if (((dt_std.day&0xff)<=endingDay) || (endingDay==255))
          {
            running = true; 
          }
        }
        else
          if ((dt_std.month&0xff)<endingMonth)
            running = true;          
      }
      else
      {
        // In any year other than the end year, only years before the end year pass. A later year
        // is out of range.
        if (currentYear<endingYear)
        {
          running = true;
        }
      }
    }


    return running? (byte)1 : (byte)0;
  }

  /**
   * Matches today against a week-and-day pattern. The month may be 255 (any), 13 (odd months) or
   * 14 (even months), and the week is 1..5 for fixed 7-day blocks, 6 for the last seven days of
   * the month, or 255 for any week.
   */
  public byte checkWeekNDay(int date_month, int date_week, int date_Dow)
  {
    DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean running = false;
    boolean firstPass = false;

    if (date_month==255 || date_month==(dt_std.month&0xff) || (date_month==13&&((dt_std.month&0xff)%2 == 1))|| (date_month==14&&((dt_std.month&0xff)%2 == 0)))
    {
      // Weeks are calendar blocks counted from day 1, not weeks that start on a set weekday. Week
      // 2, for example, is days 8..14 in every month.
      switch (date_week-1)
      {
        case 0:
          {
            if (((dt_std.day&0xff)>=1) && ((dt_std.day&0xff)<=7))
              firstPass = true;
            break;
          }
        case 1:
          {
            if (((dt_std.day&0xff)>=8) && ((dt_std.day&0xff)<=14))
              firstPass = true;
            break;
          }
        case 2:
          {
            if (((dt_std.day&0xff)>=15) && ((dt_std.day&0xff)<=21))
              firstPass = true;
            break;         
          }
        case 3:
          {
            if (((dt_std.day&0xff)>=22) && ((dt_std.day&0xff)<=28))
              firstPass = true;
            break;                  
          }
        case 4:
          {
            if (((dt_std.day&0xff)>=29) && ((dt_std.day&0xff)<=31))
              firstPass = true;
            break;                  
          }
        // Week 6 covers the last seven days of the month, so its first day depends on the month
        // length.
        case 5: //last week?
          {
            if (((dt_std.month&0xff)==2))
            {
              // A leap year is taken to be any year divisible by 4. For example, February 2024
              // gives days 23..29.
              if ((dt_std.year%4)==0) //leap year?
              {
                if (((dt_std.day&0xff)>=23) && ((dt_std.day&0xff)<=29))
                  firstPass = true;
              }
              else
              {
                if (((dt_std.day&0xff)>=22) && ((dt_std.day&0xff)<=28))
                  firstPass = true;
              }
            }
            else
            {
              // The 30-day months give days 24..30. All remaining months give days 25..31.
              if (((dt_std.month&0xff)==4) || ((dt_std.month&0xff)==6) || ((dt_std.month&0xff)==9) || ((dt_std.month&0xff)==11))
              {
                if (((dt_std.day&0xff)>=24) && ((dt_std.day&0xff)<=30))
                  firstPass = true;
              }
              else
              {
                if (((dt_std.day&0xff)>=25) && ((dt_std.day&0xff)<=31))
                  firstPass = true;
              }
            }              
            break;
          }
        default:
          {
            // Week numbers outside 1..6 match only when they are the 255 wildcard. Any other value
            // never matches.
            if (date_week==255)
              firstPass = true;
            break;
          }
      }

      // The day of week is tested only after the month and week parts match. 255 accepts any day,
      // and 7 also matches the clock's Sunday value of 0.
      if (firstPass)
      {
        if (date_Dow==255)
          running = true;
        else
          if (((dt_std.dayOfWeek&0xff)==date_Dow) || ((date_Dow==7 && ((int)dt_std.dayOfWeek&0xff)==0)))
            running = true;
      }
    }

    return running? (byte)1 : (byte)0;
  }

  /**
   * Returns 1 when the given time has already been reached today. The fraction argument is
   * ignored, and any hour, minute or second set to 255 makes the entry never match.
   */
  public byte checkTime(int timeHour, int timeMinute, int timeSecond, int timeFraction)
  {
    DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    boolean running = false;
    if (timeHour!=255 && timeMinute!=255 && timeSecond!=255)
    {
      int h = ((int)dt_std.hour&0xff)*10000;
      int m = ((int)dt_std.minute&0xff)*100;
      int s = ((int)dt_std.second&0xff);
      // Packs the current time as hhmmss. For example, 09:15:30 gives 91530, which passes for an
      // entry at 09:00:00 (90000) but not for 09:20:00 (92000).
      int temp = h+m+s;
      if (temp >= (timeHour*10000+timeMinute*100+timeSecond))
        running = true; 
    } 
    return running? (byte)1 : (byte)0;
  }

  //////////////////////////////////////////////////////
  // Next Event 
  //////////////////////////////////////////////////////

  public byte getNextEvent(bacnetExcpDateTime excpTemp, DateTime nextDT)
  {
     // Mirrors runSchedule, but tests dates against the cursor nextDT and looks for the earliest
     // entry later than the cursor whose value differs from the current out. Results go into
     // nextTemp, and nextOut and the next-event fields are written on success.
     DateTimeServiceStd dt_std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
     //clear temp struct
     nextTemp.reset();
     
     boolean hasException;
     // Priority rules match runSchedule: a later period replaces an earlier match only with a
     // numerically smaller priority, which processNextExcpEntry checks against nextTemp.
     for (int i=0; i<4; i++)
     {
       if (BACSvrScheduleClass.getExcpPeriod(instanceNumber, i)!=0) continue;
       hasException = false;     
       int tag = (int)BACSvrScheduleClass.param_sch.i0;
       if (tag==0) // calendar entry
       {
         tag = (int)BACSvrScheduleClass.param_sch.i1;
         switch (tag)
         {
           case 0: // date
             {
               int date_year, date_month, date_date, date_dow;
               date_year = (int)BACSvrScheduleClass.param_sch.i2-1900;
               date_month = (int)BACSvrScheduleClass.param_sch.i3;
               date_date = (int)BACSvrScheduleClass.param_sch.i4;
               date_dow = (int)BACSvrScheduleClass.param_sch.i5;
       
               int currentYear = (int)dt_std.year-1900;
               hasException = checkNextDate(nextDT, date_year, date_month, date_date, date_dow) != 0;
       
               if (hasException)
               {
                 int p = (int)BACSvrScheduleClass.param_sch.i10;
                 hasException = processNextExcpEntry(nextDT, i, p) != 0;
                 if (hasException)
                 {
                   nextTemp.isActivated = 1;
                   nextTemp.periodTag = tag;
                   nextTemp.excpNum = i+1;
                   nextTemp.excpPriority = p;
                   // The start date stored here is the cursor's date, not the configured date,
                   // because updateNextEvent builds the next-event date and seconds from these
                   // fields.
                   nextTemp.startY = ((int)nextDT.year&0xffff)-1900;
                   nextTemp.startM = ((int)nextDT.month & 0xff);
                   nextTemp.startD = ((int)nextDT.day & 0xff);
                   nextTemp.startDow = ((int)nextDT.dayOfWeek & 0xff);
                   nextTemp.endY = -1;
                   nextTemp.endM = -1;
                   nextTemp.endD = -1;
                   nextTemp.endDow = -1;
                 }        
               }
               break;
             }
           case 1: // date range
             {
               int startingYear = (int)BACSvrScheduleClass.param_sch.i2-1900;
               int startingMonth = (int)BACSvrScheduleClass.param_sch.i3;
               int startingDay = (int)BACSvrScheduleClass.param_sch.i4;
               int startingDow = (int)BACSvrScheduleClass.param_sch.i5;
               int endingYear = (int)BACSvrScheduleClass.param_sch.i6-1900;
               int endingMonth = (int)BACSvrScheduleClass.param_sch.i7;
               int endingDay = (int)BACSvrScheduleClass.param_sch.i8;
               int endingDow = (int)BACSvrScheduleClass.param_sch.i9;
       
               hasException = checkNextDateRange(nextDT, startingYear, startingMonth, startingDay, startingDow, endingYear, endingMonth, endingDay, endingDow) != 0;
       
               if (hasException)
               {
                 int p = (int)BACSvrScheduleClass.param_sch.i10;
                 hasException = processNextExcpEntry(nextDT, i, p) != 0;
                 if (hasException)
                 {
                   nextTemp.isActivated = 1;
                   nextTemp.periodTag = tag;
                   nextTemp.excpNum = i+1;
                   nextTemp.excpPriority = p;
                   nextTemp.startY = ((int)nextDT.year&0xffff)-1900;
                   nextTemp.startM = ((int)nextDT.month & 0xff);
                   nextTemp.startD = ((int)nextDT.day & 0xff);
                   nextTemp.startDow = ((int)nextDT.dayOfWeek & 0xff);
                   nextTemp.endY = -1;
                   nextTemp.endM = -1;
                   nextTemp.endD = -1;
                   nextTemp.endDow = -1;
                 }        
               }
               break;
             }
           case 2: // week and day
             {
               int date_month, date_week, date_Dow;
               date_month = (int)BACSvrScheduleClass.param_sch.i2;
               date_week = (int)BACSvrScheduleClass.param_sch.i3;
               date_Dow = (int)BACSvrScheduleClass.param_sch.i4;
       
               hasException = checkNextWeekNDay(nextDT, date_month, date_week, date_Dow) != 0;
       
               if (hasException)
               {
                 int p = (int)BACSvrScheduleClass.param_sch.i10;
                 hasException = processNextExcpEntry(nextDT, i, p) != 0;
                 if (hasException)
                 {
                   nextTemp.isActivated = 1;
                   nextTemp.periodTag = tag;
                   nextTemp.excpNum = i+1;
                   nextTemp.excpPriority = p;
                   nextTemp.startY = ((int)nextDT.year&0xffff)-1900;
                   nextTemp.startM = ((int)nextDT.month & 0xff);
                   nextTemp.startD = ((int)nextDT.day & 0xff);
                   nextTemp.startDow = ((int)nextDT.dayOfWeek & 0xff);
                   nextTemp.endY = -1;
                   nextTemp.endM = -1;
                   nextTemp.endD = -1;
                   nextTemp.endDow = -1;             
                 }
               }
               break;
             }
           default:
             break;
         }
       }
       else if (tag==1) // calendar reference
       {
         tag = (int)BACSvrScheduleClass.param_sch.i1;
         int date_calNum = (int)BACSvrScheduleClass.param_sch.i2;
         int sch_calType;
         
         if ((int)BACSvrScheduleClass.param_sch.i3==2) sch_calType = 2;
         else
           if ((int)BACSvrScheduleClass.param_sch.i3==1) sch_calType = 1;
           else
             sch_calType = 0;
       
         if (sch_calType!=0)
         {
           int p = (int)BACSvrScheduleClass.param_sch.i10;
           hasException = processNextExcpEntry(nextDT, i, p) != 0;
           if (hasException)
           {
             nextTemp.isActivated = 1;
             nextTemp.periodTag = -1;
             nextTemp.excpNum = date_calNum;
             nextTemp.excpPriority = p;
             // A calendar reference also takes the cursor's date, so the formatted next event
             // shows the day that was searched.
             nextTemp.startY = ((int)nextDT.year&0xffff)-1900;
             nextTemp.startM = ((int)nextDT.month & 0xff);
             nextTemp.startD = ((int)nextDT.day & 0xff);
             nextTemp.startDow = ((int)nextDT.dayOfWeek & 0xff);
             nextTemp.endY = -1;
             nextTemp.endM = -1;
             nextTemp.endD = -1;
             nextTemp.endDow = -1;            
           }
         }
       }
     }    
     
     byte excpActivated = nextTemp.isActivated;
     // An active exception with no qualifying upcoming entry falls through to the weekly entries
     // for the same cursor day.
     if (excpActivated!=0)
     {
       if (nextTemp.entryH!=-1 && nextTemp.entryM!=-1 && nextTemp.entryS!=-1)
       {
         // found exception entry to send out
         setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
         updateNextEvent(nextTemp);
         return 1;
       }
     }
     
     //If exception entry not found, found weekly entry
     int dow = (int)nextDT.dayOfWeek&0xff;
     // The same Sunday mapping as runSchedule, applied to the cursor's day of week.
     if (dow == 0) dow = 7; // Sunday
     
     //clear temp struct
     nextTemp.reset();
     // The scratch record is cleared first, so the entry fields start at -1 and no exception data
     // remains in the weekly result.
     processNextWeeklyEntry(dow, nextDT);
     
     // A weekly entry qualifies only if it is later than the cursor time and changes the current
     // output. Otherwise the method returns 0 and updatePoint moves the cursor to the next day.
     if (nextTemp.entryH!=-1 && nextTemp.entryM!=-1 && nextTemp.entryS!=-1)
     {
       setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
       updateNextEvent(nextTemp);
       return 1;
     }
     
     //If weekly entry not found, return fail
     return 0;
  }
  
  /**
   * Used when no change is found within the search window. nextOut is not touched, so it keeps the
   * last value found.
   */
  public void clearNextEvent()
  {
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
  }
  
  /**
   * Builds the next-event text as day, month name, four-digit year, then hour, minute and second,
   * with str57 placed before any value below 10.
   */
  public void updateNextEvent(bacnetExcpDateTime nextEvent)
  {
    nextEventTime.clear();
    
    if (nextEvent.startD<10) nextEventTime.concat(KitConst.str57);
    nextEventTime.concat(Sys_n.intStr(nextEvent.startD, Sys.context));
    nextEventTime.concat(KitConst.str58);
    // The month number (1..12 from the cursor) is used directly as the index into the 15-entry
    // monthStr table.
    nextEventTime.concat(monthStr[nextEvent.startM]);
    nextEventTime.concat(KitConst.str58);
    nextEventTime.concat(Sys_n.intStr(nextEvent.startY+1900, Sys.context));
    nextEventTime.concat(KitConst.str58);
    if (nextEvent.entryH<10) nextEventTime.concat(KitConst.str57);
    nextEventTime.concat(Sys_n.intStr(nextEvent.entryH, Sys.context));
    nextEventTime.concat(KitConst.str97);
    if (nextEvent.entryM<10) nextEventTime.concat(KitConst.str57);
    nextEventTime.concat(Sys_n.intStr(nextEvent.entryM, Sys.context));
    nextEventTime.concat(KitConst.str97);
    if (nextEvent.entryS<10) nextEventTime.concat(KitConst.str57);
    nextEventTime.concat(Sys_n.intStr(nextEvent.entryS, Sys.context));

    // This reuses the search cursor. updatePoint leaves its loop as soon as getNextEvent returns
    // 1, so rewriting nextDT here does not affect the day-by-day scan.
    nextDT.year = (short)(nextEvent.startY+1900);
    nextDT.month = (byte)nextEvent.startM;
    nextDT.day = (byte)nextEvent.startD;
    nextDT.hour = (byte)nextEvent.entryH;
    nextDT.minute = (byte)nextEvent.entryM;
    nextDT.second = (byte)nextEvent.entryS;
    // The cursor keeps the UTC offset set in updatePoint, so the published count is the cursor's
    // toNanos value converted to whole seconds.
    setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, nextDT.toNanos()/1000000000L);
  }

  /**
   * The same test as checkDate, but against the cursor. The year is masked to 16 bits because the
   * DateTime field is a short.
   */
  public byte checkNextDate(DateTime nextDT, int date_year, int date_month, int date_date, int date_Dow)
  {
    boolean running = false;
    if (((((int)nextDT.year&0xffff)-1900==date_year || date_year==255))) 
      if ((((int)nextDT.month&0xff)==date_month || date_month==255))
        if ((((int)nextDT.day&0xff)==date_date || date_date==255))
        {
          if ((date_Dow==255) || ((int)nextDT.dayOfWeek&0xff)==date_Dow || ((date_Dow==7 && ((int)nextDT.dayOfWeek&0xff)==0)))
            running = true;
        }

     return running? (byte)1 : (byte)0;
  }

  /**
   * The same start-key and end-limit logic as checkDateRange, applied to the cursor's date. The
   * day-of-week arguments are ignored here as well.
   */
  public byte checkNextDateRange(DateTime nextDT, int startingYear, int startingMonth, int startingDay, int startingDow, int endingYear, int endingMonth, int endingDay, int endingDow)
  {
     boolean running = false;
     int currentYear = (int)((int)nextDT.year&0xffff)-1900;
     long tempDate=0;
     long currYear = 0;
     long currMonth = 0;
     long currDate = 0;

     if (startingYear!=255) {tempDate +=startingYear*10000; currYear = currentYear*10000; }
     if (startingMonth!=255) {tempDate +=startingMonth*100; currMonth = (((int)nextDT.month&0xff)*100); }
     if (startingDay!=255) {tempDate +=startingDay; currDate = ((int)nextDT.day&0xff); }

     long currentDateVal = currYear+currMonth+currDate;
     if (currentDateVal>=tempDate)
     {
       if ((currentYear==endingYear) || (endingYear==255))
       {
         if ((((int)nextDT.month&0xff)==endingMonth) || (endingMonth==255))
         {
           if ((((int)nextDT.day&0xff)<=endingDay) || (endingDay==255))
           {
             running = true; 
           }
         }
         else
           if ((((int)nextDT.month&0xff)<endingMonth))
             running = true;          
       }
       else
       {
         if (currentYear<endingYear)
         {
           running = true;
         }
       }
     }
     return running? (byte)1 : (byte)0;
  }

  /**
   * The same month, week-block and day-of-week rules as checkWeekNDay, applied to the cursor. The
   * leap-year test also uses year % 4.
   */
  public byte checkNextWeekNDay(DateTime nextDT, int date_month, int date_week, int date_Dow)
  {
    boolean running = false;
    boolean firstPass = false;
     if (date_month==255 || date_month==((int)nextDT.month&0xff) || (date_month==13&&((int)nextDT.month&0xff)%2 == 1)|| (date_month==14&&((int)nextDT.month&0xff)%2 == 0))
     {
       switch (date_week-1)
       {
         case 0:
           {
             if ((((int)nextDT.day&0xff)>=1) && (((int)nextDT.day&0xff)<=7))
               firstPass = true;
             break;
           }
         case 1:
           {
             if ((((int)nextDT.day&0xff)>=8) && (((int)nextDT.day&0xff)<=14))
               firstPass = true;
             break;
           }
         case 2:
           {
             if ((((int)nextDT.day&0xff)>=15) && (((int)nextDT.day&0xff)<=21))
               firstPass = true;
             break;         
           }
         case 3:
           {
             if ((((int)nextDT.day&0xff)>=22) && (((int)nextDT.day&0xff)<=28))
               firstPass = true;
             break;                  
           }
         case 4:
           {
             if ((((int)nextDT.day&0xff)>=29) && (((int)nextDT.day&0xff)<=31))
               firstPass = true;
             break;                  
           }
         case 5: //last week?
           {
             if ((((int)nextDT.month&0xff)==2))
             {
               if ((((int)nextDT.year&0xffff)%4)==0) //leap year?
               {
                 if ((((int)nextDT.day&0xff)>=23) && (((int)nextDT.day&0xff)<=29))
                   firstPass = true;
               }
               else
               {
                 if ((((int)nextDT.day&0xff)>=22) && (((int)nextDT.day&0xff)<=28))
                   firstPass = true;
               }
             }
             else
             {
               if ((((int)nextDT.month&0xff)==4) || (((int)nextDT.month&0xff)==6) || (((int)nextDT.month&0xff)==9) || (((int)nextDT.month&0xff)==11))
               {
                 if ((((int)nextDT.day&0xff)>=24) && (((int)nextDT.day&0xff)<=30))
                   firstPass = true;
               }
               else
               {
                 if ((((int)nextDT.day&0xff)>=25) && (((int)nextDT.day&0xff)<=31))
                   firstPass = true;
               }
             }              
             break;
           }
         default:
           {
             if (date_week==255)
               firstPass = true;
             break;
           }
       }

       if (firstPass)
       {
                      
         if (date_Dow==255)
           running = true;
         else
           if ((((int)nextDT.dayOfWeek&0xff)==date_Dow) || ((date_Dow==7 && ((int)nextDT.dayOfWeek&0xff)==0)))
             running = true;
       }
     }

     return running? (byte)1 : (byte)0;
  }

  /**
   * Unlike checkTime, this passes only for entries strictly later than the cursor time. With the
   * cursor at 00:00:00, an entry at exactly 00:00:00 packs to 0, and 0 < 0 is false, so that entry
   * is not taken.
   */
  public byte checkNextTime(DateTime nextDT, int timeHour, int timeMinute, int timeSecond, int timeFraction)
  {
    boolean running = false;
    if (timeHour!=255 && timeMinute!=255 && timeSecond!=255)
    {
      int h = (((int)nextDT.hour&0xff))*10000;
      int m = (((int)nextDT.minute&0xff))*100;
      int s = (((int)nextDT.second&0xff));
      int temp = h+m+s;
      if (temp < (timeHour*10000+timeMinute*100+timeSecond))
        running = true;
    }
    return running? (byte)1 : (byte)0;    
  }

  /**
   * The tag argument is the exception period index. The method returns 1 when it finds an upcoming
   * entry in that period whose value is valid and differs from the current out. Among several, the
   * earliest one is kept in nextTemp.
   */
  public byte processNextExcpEntry(DateTime nextDT, int tag, int priority)
  {
    int i,h,m,s,f;
    byte found = 0;
    // 99:99:99 packs to 999999, above every real time, so the first qualifying entry always
    // replaces it and each later one must be earlier.
    int previousFoundedTime = 99*10000+99*100+99;
    for (i=0; i<8; i++)
    {
      boolean entryFound = BACSvrScheduleClass.getExcpEntry(instanceNumber, tag, i) == 0;
      if (entryFound)
      {
        h = (int)BACSvrScheduleClass.param_sch.i0;
        m = (int)BACSvrScheduleClass.param_sch.i1;
        s = (int)BACSvrScheduleClass.param_sch.i2;
        f = (int)BACSvrScheduleClass.param_sch.i3;

        if (checkNextTime(nextDT, h, m, s, f) != 0)
        {
          float value = BACSvrScheduleClass.param_sch.f0;
          // Entries that would leave the output unchanged are skipped, so the reported next event
          // is the next real value change.
          if (Sys.isFloatValid(value) != 0 && VmUtil.floatNE(value, out))
          {
            int newFoundedTime = h*10000+m*100+s;
            // Example with the cursor at 10:00: entries at 12:00 (120000) and 11:00 (110000) both
            // qualify, and 110000 is smaller, so 11:00 is kept.
            if (newFoundedTime < previousFoundedTime && priority < (int)nextTemp.excpPriority)
            {
              nextTemp.entryH = h;
              nextTemp.entryM = m;
              nextTemp.entryS = s;
              nextTemp.entryFrac = f;
              previousFoundedTime = newFoundedTime;
              found = 1;
              nextTemp.entryValueA = value;
            } 
          }
        } 
      }
    }
    return found;
  }

  /**
   * The tag argument is the day number 1..7. The method picks the earliest entry later than the
   * cursor whose value differs from out, and leaves entryH at -1 when none qualifies.
   */
  public void processNextWeeklyEntry(int tag, DateTime nextDT)
  {
    int i,h,m,s,f;
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;
    // The same 999999 ceiling as processNextExcpEntry, so the smallest qualifying packed time
    // wins.
    int previousFoundedTime = 99*10000+99*100+99;
    for (i=0; i<8; i++)
    {
      boolean entryFound = BACSvrScheduleClass.getWeeklyEntry(instanceNumber, tag-1, i) == 0;
      if (entryFound)
      {
        h = (int)BACSvrScheduleClass.param_sch.i0;
        m = (int)BACSvrScheduleClass.param_sch.i1;
        s = (int)BACSvrScheduleClass.param_sch.i2;
        f = (int)BACSvrScheduleClass.param_sch.i3;
        if (checkNextTime(nextDT, h, m, s, f) == 0) continue;
        float currentEntryValue = BACSvrScheduleClass.param_sch.f0;
        // An invalid entry value, such as a value that marks an entry as released, is replaced by
        // the schedule default when one can be read.
        if (Sys.isFloatValid(currentEntryValue) == 0) // invalid float?
        {
          if(BACSvrScheduleClass.getScheduleDef(instanceNumber)==0) // sch default available?
          {
            // getScheduleDef has just refilled the shared param_sch record, so f0 now holds the
            // default value, not the entry's value.
            currentEntryValue = BACSvrScheduleClass.param_sch.f0;
          }
        }

        // An entry whose value equals the current output is not a change and is skipped.
        if (VmUtil.floatNE(currentEntryValue, out)) // compared out value to keep out unchanged
        {
          int newFoundedTime = h*10000+m*100+s;
          if (newFoundedTime<previousFoundedTime)
          {
            // The cursor date is stored with the entry, because getNextEvent calls reset before
            // this method and updateNextEvent reads these fields.
            nextTemp.startY = ((int)nextDT.year&0xffff)-1900;
            nextTemp.startM = ((int)nextDT.month & 0xff);
            nextTemp.startD = ((int)nextDT.day & 0xff);
            nextTemp.entryH = h;
            nextTemp.entryM = m;
            nextTemp.entryS = s;
            nextTemp.entryFrac = f;
            nextTemp.entryValueA = currentEntryValue;
            previousFoundedTime = newFoundedTime;
          } 
        } 
      }
    }
  }

  /**
   * Tries to claim the ScheduleA slot for the current instance number, and returns 1 only on
   * success.
   */
  public byte regPoint()
  {
    byte succ = 0;
    // An instance number of -1 means unassigned, so no slot is claimed and the point is marked as
    // not registered.
    if ((instanceNumber) != -1)
    {
      // An out-of-band number sets only a fault cause and returns 0. Status and the faultCause
      // change event are left to updateStatus.
      if (BACnetService.isPlatformV3() !=0)
      {
        if ((instanceNumber) < 32 || (instanceNumber) > 63)
        {
          setFaultCause(KitConst.str98);
          return succ;
        }
      }
      else
      {
        if ((instanceNumber) > 31 || (instanceNumber) < 16)
         {
           setFaultCause(KitConst.str99);
           return succ;
         }
      }
      // Freeing this point's previous slot first lets a point re-register under the same number,
      // or move to a new number, without ever blocking itself.
      unregPoint();
      // The index is 0..31 on V3 and 0..15 elsewhere, which fits the 32-entry table.
      if (ScheduleA[(instanceNumber)-instanceStart] == null)
      {
        ScheduleA[(instanceNumber)-instanceStart] = this;
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;
        succ = 1;
      }
      else
      {
        // The slot belongs to another point, so this one reports the duplicate fault and stays
        // unregistered. updateStatus retries registration on later checks.
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        succ = 0;
      }
    }
    else
    {
      // No slot is touched in this branch.
      lastInstanceNumber = -1;
      regPointFailed = 1;
    }
    return succ;
  }

  /**
   * Frees the slot this point last claimed. It relies on instanceStart being the same value that
   * was used when the slot was claimed.
   */
  public void unregPoint()
  {
    if (lastInstanceNumber != -1)
    {
      // Clearing lastInstanceNumber makes a second call do nothing, and makes updateStatus
      // register the point again.
      ScheduleA[lastInstanceNumber-instanceStart] = null;
      lastInstanceNumber = -1;
    }
  }

  /**
   * Returns 1 only when this point currently owns the slot for its instance number.
   */
  public byte isValidInstNumber()
  {
    byte invalid = 0;
    if ((instanceNumber) >= 0)
    {
      // Callers first pass isValidMaxInstance, so the index stays within the table for the
      // platform's band.
      if (ScheduleA[(instanceNumber)-instanceStart] != this)
        return invalid;
      else
        return (byte)1;
    }
    else
      return invalid;
  }

  /**
   * Rewrites the currentEvent text that describes where the current output came from. The event
   * code is 0 for an exception, 1..7 for a weekday (7 is Sunday), 8 for the default and 9 for
   * outside the effective period.
   */
  public void updateEvent(int event, bacnetExcpDateTime excpTemp)
  {
    currentEvent.copyFromStr(KitConst.str100);

    switch (event)
    {
      // The default and inactive codes append only their label and return at once, so no time is
      // added and no currentEvent change is fired for them.
      case 8:
        currentEvent.concat(KitConst.str104);
        return;
      case 9:
        currentEvent.concat(KitConst.str105);
        return;
      case 7:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        // The weekday name is taken from dowStr at index event-1, so code 7 uses the last of the
        // seven names.
        currentEvent.concat(dowStr[event-1]);
        currentEvent.concat(KitConst.str63);
        break;
      // An exception is described by the kind of period that matched, read from periodTag, and
      // then followed by the entry time.
      case 0://from calander
        currentEvent.concat(KitConst.str101);
        currentEvent.concat(KitConst.str64);
        switch (excpTemp.periodTag)
        {
          // A calendar reference prints the calendar number that runSchedule stored in excpNum.
          case -1: // calendar reference
            currentEvent.concat(KitConst.str102);
            currentEvent.concat(Sys_n.intStr(excpTemp.excpNum, Sys.context));
            break;
          case 0: // date
            {
              // Each date field set to 255 is printed as the wildcard marker str65, and
              // single-digit values get the str57 prefix.
              if (excpTemp.startD==255)
                currentEvent.concat(KitConst.str65);
              else
              {
                if (excpTemp.startD<10) currentEvent.concat(KitConst.str57);
                currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
              }
              currentEvent.concat(KitConst.str66);

              if (excpTemp.startM==255)
                currentEvent.concat(KitConst.str65);
              else
              {
                if (excpTemp.startM<10) currentEvent.concat(KitConst.str57);
                currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
              }
              currentEvent.concat(KitConst.str66);

              if (excpTemp.startY==255)
                currentEvent.concat(KitConst.str65);
              else
                currentEvent.concat(Sys_n.intStr(excpTemp.startY+1900, Sys.context));
              break;
            }
          // A date range prints the start date, then the str67 separator, then the end date, each
          // part formatted like the single date above.
          case 1: // date range
            {
              if (excpTemp.startD==255)
                currentEvent.concat(KitConst.str65);
              else
              {
                if (excpTemp.startD<10) currentEvent.concat(KitConst.str57);
                currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
              }
              currentEvent.concat(KitConst.str66);

              if (excpTemp.startM==255)
                currentEvent.concat(KitConst.str65);
              else
              {
                if (excpTemp.startM<10) currentEvent.concat(KitConst.str57);
                currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
              }
              currentEvent.concat(KitConst.str66);

              if (excpTemp.startY==255)
                currentEvent.concat(KitConst.str65);
              else
                currentEvent.concat(Sys_n.intStr(excpTemp.startY+1900, Sys.context));

              currentEvent.concat(KitConst.str67);

              if (excpTemp.endD==255)
                currentEvent.concat(KitConst.str65);
              else
              {
                if (excpTemp.endD<10) currentEvent.concat(KitConst.str57);
                currentEvent.concat(Sys_n.intStr(excpTemp.endD, Sys.context));
              }
              currentEvent.concat(KitConst.str66);

              if (excpTemp.endM==255)
                currentEvent.concat(KitConst.str65);
              else
              {
                if (excpTemp.endM<10) currentEvent.concat(KitConst.str57);
                currentEvent.concat(Sys_n.intStr(excpTemp.endM, Sys.context));
              }
              currentEvent.concat(KitConst.str66);

              if (excpTemp.endY==255)
                currentEvent.concat(KitConst.str65);
              else
                currentEvent.concat(Sys_n.intStr(excpTemp.endY+1900, Sys.context));
              break;
            }
          // For week-and-day, runSchedule stored the month in startM, the week number in startD
          // and the day of week in startDow. The table lookups are range-checked, so an unexpected
          // value just omits that part.
          case 2: // week and day
            {
              if (excpTemp.startM==255)
                currentEvent.concat(KitConst.str68);
              else if (excpTemp.startM >= 0 && excpTemp.startM < monthStr.length)
              {
                currentEvent.concat(monthStr[excpTemp.startM]);
                currentEvent.concat(KitConst.str69);
              }

              // Week 6 (the last seven days) has its own label. Weeks 1..5 are printed as str72
              // followed by the number.
              if (excpTemp.startD==255)
                currentEvent.concat(KitConst.str70);
              else if (excpTemp.startD==6) // last 7 days
                currentEvent.concat(KitConst.str71);
              else
              {
                currentEvent.concat(KitConst.str72);
                currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
                currentEvent.concat(KitConst.str69);
              }

              if (excpTemp.startDow==255)
                currentEvent.concat(KitConst.str103);
              else if (excpTemp.startDow >= 1 && excpTemp.startDow <= dowStr.length)
                currentEvent.concat(dowStr[excpTemp.startDow-1]);
              break;
            }
          default:
            break;
          }             
        currentEvent.concat(KitConst.str63);
        break;
      default:
        break;
    }
    // The entry time is printed as HH, MM, SS joined by str97, with str57 before any single-digit
    // value.
    currentEvent.concat(KitConst.str106);
    if (excpTemp.entryH<10) currentEvent.concat(KitConst.str57);
    currentEvent.concat(Sys_n.intStr(excpTemp.entryH, Sys.context));
    currentEvent.concat(KitConst.str97);
    if (excpTemp.entryM<10) currentEvent.concat(KitConst.str57);
    currentEvent.concat(Sys_n.intStr(excpTemp.entryM, Sys.context));
    currentEvent.concat(KitConst.str97);
    if (excpTemp.entryS<10) currentEvent.concat(KitConst.str57);
    currentEvent.concat(Sys_n.intStr(excpTemp.entryS, Sys.context));
    changed(KitConst.slotBACSvrSchAnalog_currentEvent);
  }
  
  /**
   * Returns 1 when the instance lies in the platform band and its offset is below the configured
   * schedule count. For example, off V3 with a count of 8, instances 16..23 pass, and 24 fails
   * because 24 - 16 = 8 is not below 8.
   */
  public byte isValidMaxInstance(int instance)
  {
    if (BACnetService.isPlatformV3() !=0)
    {
      byte inBound = (instance >= 32 && instance <= 63) ? (byte) 1: (byte) 0;      
      // The lower-bound half of this test repeats the band check, so only the upper limit from
      // svrCount_schA adds anything.
      byte max = (instance - 32) >= 0 && (instance - 32) < BACServerNetwork.svrCount_schA ? (byte) 1 : (byte) 0;  
      return inBound !=0 && max !=0 ? (byte)1: (byte)0;
    }
    else
    {
      byte inBound = (instance >= 16 && instance <= 31) ? (byte) 1: (byte) 0;      
      byte max = (instance - 16) >= 0 && (instance - 16) < BACServerNetwork.svrCount_schA ? (byte) 1 : (byte) 0;  
      return inBound !=0 && max !=0 ? (byte)1: (byte)0;
    }
  }

  /**
   * Sets the defaults used before start runs: unassigned instance, empty text buffers, both timers
   * at zero, and the non-V3 instance base.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchAnalog;
    // -1 marks the instance as unassigned, which makes isConfigOk fail and makes regPoint mark the
    // point unregistered.
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0.0F;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = 0.0F;
    // Starting as matched lets the point run normally unless checkFirmware detects a mismatch.
    firmwareMatched = 1;
    nextTemp._iInit();
    checkStateCounter = 0L;
    // Status is checked every 5 seconds and the value is updated every second, both counted
    // through execute.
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
    // The base is replaced by the platform-specific value in start.
    instanceStart = 16;
    nextDT._iInit();
  }

  ////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////

  public int instanceNumber;
  /**
   * The object name text, filled from the schedule's name record when one can be read.
   */
  public Buf objName = new Buf();
  /**
   * The value currently in effect. It is written through setFloat and then pushed to the
   * schedule's present value.
   */
  public float out;

  /**
   * Text describing where the current output came from, built by updateEvent.
   */
  public Buf currentEvent = new Buf();
  /**
   * Formatted date and time of the next output change, or empty when none is found within the
   * search window.
   */
  public Buf nextEventTime = new Buf();
  /**
   * The next change time in whole seconds, taken from nextDT's toNanos, or 0 when cleared.
   */
  public long nextEventSeconds;
  /**
   * The value that the next change will apply, written by getNextEvent.
   */
  public float nextOut;
  /**
   * 0 stops execute, start and most slot changes. It is set by checkFirmware.
   */
  public byte firmwareMatched;

  /**
   * Scratch record for the next-event search, reset at the start of each getNextEvent call.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();

  /**
   * Tick count of the last status check and the interval in seconds between checks.
   */
  public long checkStateCounter;
  public long checkStateTimeout;

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  /**
   * The instance number whose ScheduleA slot this point holds, or -1 when it holds none.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by all instances. Slot instanceNumber - instanceStart holds the owning point,
   * and a null slot is free to claim.
   */
  public static BACSvrSchAnalog ScheduleA[] = new BACSvrSchAnalog[32];

  /**
   * Tick count of the last update poll and the poll interval in seconds.
   */
  public long updateCounter;
  public long updateTimeout;  
  /**
   * Set when registration failed or the slot belongs to another point. While set, updateStatus
   * does not report OK.
   */
  public byte regPointFailed;
  public byte initObjName;
  
  /**
   * Raised only while execute calls updatePoint.
   */
  public byte onPointUpdate;
  public byte started;
  /**
   * Set to 1 both in _iInit and in start.
   */
  public byte startupWrite;
  /**
   * Scratch record for the current-value evaluation, filled by runSchedule and read by
   * updateEvent.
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
   * Month name table indexed directly by month number. Entries 1..12 are the ones reached from a
   * date, and updateEvent checks the index against the table length.
   */
  public static StrRef[] monthStr =
  {
       KitConst.str74,
       KitConst.str75,
       KitConst.str76,
       KitConst.str77,
       KitConst.str78,
       KitConst.str79,
       KitConst.str80,
       KitConst.str81,
       KitConst.str82,
       KitConst.str83,
       KitConst.str84,
       KitConst.str85,
       KitConst.str86,
       KitConst.str87,
       KitConst.str88
  };

  /**
   * Day name table indexed by day number minus one, where day 7 is Sunday after the 0-to-7
   * mapping.
   */
  public static StrRef[] dowStr =
  {
       KitConst.str89,
       KitConst.str90,
       KitConst.str91,
       KitConst.str92,
       KitConst.str93,
       KitConst.str94,
       KitConst.str95
  };

  /**
   * Offset subtracted from instance numbers to index ScheduleA: 32 on V3 platforms and 16
   * otherwise.
   */
  public int instanceStart; 
  /**
   * Cursor for the next-event search. It is also rewritten by updateNextEvent to compute
   * nextEventSeconds.
   */
  public DateTime nextDT = new DateTime();

}

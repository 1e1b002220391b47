/*
 * Runs a BACnet server schedule object whose output is an enumerated value, recomputed once per
 * second from schedule data held by BACSvrScheduleClass. execute drives two timers. updateStatus
 * checks the services, the network and the instance registration. When the point is healthy and
 * started, updatePoint applies the effective period, the four exception slots by priority, today's
 * weekly entries and then the default, and finally scans ahead for the next change. Each
 * BACSvrScheduleClass getter that returns 0 fills the shared static record param_sch, so its
 * fields must be read before the next getter call. Points claim one of four slots in the static
 * ScheduleU array, keyed by instance number.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrSchEnumerated
  extends FgPoint
{
  /**
   * BACnet instance number, -1 until configured; only 68 to 71 pass isValidMaxInstance, and only
   * on platform V3.
   */
  public int instanceNumber;
  public Buf objName = new Buf();
  /**
   * Current scheduled value, written through the out slot with setLong so changes are published;
   * the next-event search skips entries whose value equals it.
   */
  public long out;
  public Buf currentEvent = new Buf();
  public Buf nextEventTime = new Buf();
  /**
   * Seconds value of the next change, derived from nextDT in updateNextEvent; 0 when the search
   * window holds no change.
   */
  public long nextEventSeconds;
  /**
   * Value the next change will set, written by getNextEvent when it finds an event.
   */
  public long nextOut;
  /**
   * Set by checkFirmware; while it is 0, execute does nothing and changed forwards only two slot
   * names to the base class.
   */
  public byte firmwareMatched;
  /**
   * Scratch record for the next-event search, reset at the start of each getNextEvent and filled
   * by processNextExcpEntry and processNextWeeklyEntry.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick stamp of the last updateStatus run; checkStateTimeout below is in seconds.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Instance number whose ScheduleU slot this point currently holds, or -1 when it holds none;
   * unregPoint uses it to free the right slot even after instanceNumber has changed.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by all instances, one slot per instance 68 to 71; a slot refers to the point
   * that registered that number, so two points cannot hold the same instance.
   */
  public static BACSvrSchEnumerated[] ScheduleU = new BACSvrSchEnumerated[4];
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
   * Tick stamp of the last update pass; updateTimeout below is in seconds.
   */
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration failed; updateStatus then stops before reporting status 0.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;
  /**
   * Scratch record for the current-value evaluation, shared by runSchedule, processExcpEntry,
   * processWeeklyEntry and updateEvent.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
  /**
   * Indexed directly by a month number, both in updateNextEvent and in updateEvent, so it holds 15
   * entries to reach values up to 14.
   */
  public static StrRef[] monthStr = {KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96, KitConst.str97, KitConst.str98, KitConst.str99, KitConst.str100};
  /**
   * Indexed by day of week minus 1, so it covers days 1 to 7, with Sunday given as 7.
   */
  public static StrRef[] dowStr = {KitConst.str101, KitConst.str102, KitConst.str103, KitConst.str104, KitConst.str105, KitConst.str106, KitConst.str107};
  /**
   * Base for slot lookup: the ScheduleU index is instanceNumber minus this value.
   */
  public int instanceStart;
  /**
   * Cursor date for the next-event search; updateNextEvent also overwrites its fields with the
   * found event to compute nextEventSeconds.
   */
  public DateTime nextDT = new DateTime();

  /**
   * Sets defaults before start: no instance (-1), no slot held, empty name and event texts, a
   * 5-second status timer, a 1-second update timer, and instanceStart 68, so instances 68 to 71
   * index ScheduleU at 0 to 3.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchEnumerated;
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = (long)0;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = (long)0;
    nextOut = (long)0;
    firmwareMatched = (byte)0;
    nextTemp._iInit();
    checkStateCounter = (long)0;
    checkStateTimeout = (long)5;
    lastInstanceNumber = -1;
    updateCounter = (long)0;
    updateTimeout = (long)1;
    regPointFailed = (byte)0;
    initObjName = (byte)0;
    onPointUpdate = (byte)0;
    started = (byte)0;
    startupWrite = (byte)1;
    excpTemp._iInit();
    instanceStart = (69-1);
    nextDT._iInit();
  }

  /**
   * Returns 1 only when the point is enabled, has an instance number of 0 or more and a BACnet
   * server network exists; the 0/1 terms are joined with &, so all three are evaluated.
   */
  public byte isConfigOk()
  {
    {
      return (byte)(((enable != 0) ? 1 : 0) & (((instanceNumber >= 0) ? 1 : 0) & ((BACServerNetwork.net != null) ? 1 : 0)));
    }
  }

  /**
   * Sets firmwareMatched to 1 when Str_n.startsWith returns 0 for the platform version tested
   * against KitConst.str66, and to 0 otherwise; if the platform service is not found, the flag
   * keeps its previous value.
   */
  public void checkFirmware()
  {
    {
      EasyIOPlatform ioPlatform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
      if((ioPlatform != null)) {
        if((Str_n.startsWith(Buf_n.toStr(ioPlatform.Version, Sys.context), KitConst.str66, Sys.context) == 0)) {
          firmwareMatched = (byte)1;
        }
        else {
          firmwareMatched = (byte)0;
        }
      }
      return;
    }
  }

  /**
   * When the firmware flag is 0, reports status 2 with KitConst.str121 and leaves started at 0, so
   * later update passes never run. Otherwise it clears the fault, stamps both timers with the
   * current tick so the first checks fire one full period later, and sets started, initObjName and
   * startupWrite.
   */
  public void start()
  {
    checkFirmware();
    if((firmwareMatched == 0)) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str121);
      return;
    }
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started = (byte)1;
    initObjName = (byte)1;
    startupWrite = (byte)1;
    return;
  }

  public void stop()
  {
    // Frees this point's ScheduleU slot so another point can claim the instance.
    unregPoint();
    return;
  }

  public void execute()
  {
    // Nothing, including the base execute, runs until checkFirmware has set the flag.
    if((firmwareMatched == 0)) {
      return;
    }
    super.execute();
    // Timeouts are in seconds and are scaled by 1,000,000,000 to match tick units, so with
    // checkStateTimeout 5, updateStatus runs once 5,000,000,000 ticks have passed.
    if(((Sys_n.ticks(Sys.context)-checkStateCounter) >= checkStateTimeout*((long)1000*(long)1000*(long)1000))) {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
    if(((Sys_n.ticks(Sys.context)-updateCounter) >= updateTimeout*((long)1000*(long)1000*(long)1000))) {
      // Updates run only with a valid configuration, status 0 and a completed start; onPointUpdate
      // is 1 only while updatePoint runs. The counter is restamped even when the update is
      // skipped.
      if((((isConfigOk() != 0) & (status == 0)) & (started != 0))) {
        onPointUpdate = (byte)1;
        updatePoint();
        onPointUpdate = (byte)0;
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }
    return;
  }

  public void changed(Slot slot)
  {
    if((firmwareMatched == 0)) {
      // Slot names are compared by reference, so only the exact StrRef objects from KitConst
      // match.
      if(((slot.name == KitConst.str37) || (slot.name == KitConst.str68))) {
        super.changed(slot);
      }
      return;
    }
    super.changed(slot);
    if(((slot.name == KitConst.str0))) {
    }
    // When the configuration is valid and a slot named KitConst.str26 or KitConst.str27 changes,
    // the point registers again; regPoint releases the old slot first, so a new instance number
    // moves the registration.
    if(((isConfigOk() != 0) & (((slot.name == KitConst.str26) || (slot.name == KitConst.str27))))) {
      regPoint();
    }
    return;
  }

  public void updateStatus()
  {
    // Checks in order the BACnet service, the server network, the network status and its IP and
    // MS/TP services; the first failure sets status 2 with its own fault cause and calls changed
    // on faultCause so the text is published.
    if((Sys.app.lookupService(KitConst.typeBACnetService) == null)) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if((BACServerNetwork.net == null)) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if((((FgNetwork)BACServerNetwork.net).status != 0)) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // The fault applies only when both services report nonzero, so one working service is enough
    // to go on.
    if(((BACServerNetwork.net.ipServiceStatus != 0) & (BACServerNetwork.net.mstpServiceStatus != 0))) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
    else {
      // A disabled point reports status 3 with an empty cause and skips registration.
      if((enable == 0)) {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      }
      else if(((instanceNumber < 0) || (isValidMaxInstance(instanceNumber) == 0))) {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      }
      else {
        // A point that holds no slot tries to register on each status check, so a slot freed by
        // another point is taken within one check period.
        if(((lastInstanceNumber < 0))) {
          regPoint();
        }
        // The slot for instanceNumber must refer to this object; indexing is in range here because
        // isValidMaxInstance has already limited instanceNumber to 68 to 71.
        if((isValidInstNumber() == 0)) {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultCause(KitConst.str8);
          changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
          lastInstanceNumber = -1;
          regPointFailed = (byte)1;
          return;
        }
        // Status 0 is written only when the last registration attempt did not fail.
        if(((regPointFailed != 0))) {
          return;
        }
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      }
    }
    return;
  }

  public void updatePoint()
  {
    // Returns at once for instance numbers outside 68 to 71, and so for every instance on
    // platforms other than V3.
    if((isValidMaxInstance(instanceNumber) == 0)) {
      return;
    }
    // The object name is refreshed from the schedule on every pass and published through changed.
    if(((BACSvrScheduleClass.getScheduleName(instanceNumber) == 0) && (BACSvrScheduleClass.param_sch.s0 != null))) {
      objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchEnumerated_objName);
    }
    {
      DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if((dateTimeServiceStd == null)) {
        return;
      }
      // getEffPeriod fills i0 to i7 with the start and end dates; if it fails, neither the current
      // value nor the next event is evaluated.
      if((BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0)) {
        // Years become offsets from 1900 for the range check; for example 2024-03-01 becomes
        // 124/3/1.
        int startY = BACSvrScheduleClass.param_sch.i0-1900;
        int startM = BACSvrScheduleClass.param_sch.i1;
        int startD = BACSvrScheduleClass.param_sch.i2;
        int startDow = BACSvrScheduleClass.param_sch.i3;
        int endY = BACSvrScheduleClass.param_sch.i4-1900;
        int endM = BACSvrScheduleClass.param_sch.i5;
        int endD = BACSvrScheduleClass.param_sch.i6;
        int endDow = BACSvrScheduleClass.param_sch.i7;
        int nowY = dateTimeServiceStd.year-1900;
        byte inEff = (byte)0;
        if((checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)) {
          inEff = (byte)1;
        }
        if((inEff != 0)) {
          runSchedule();
        }
        else if((BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)) {
          int defIsNull = 0;
          if(((BACSvrScheduleClass.param_sch.i0 == 1))) {
            defIsNull = 1;
            setLong(KitConst.slotBACSvrSchEnumerated_out, (long)0);
          }
          else {
            // The default is taken as an unsigned 32-bit value; an i1 of -1 becomes 4,294,967,295.
            setLong(KitConst.slotBACSvrSchEnumerated_out, (long)BACSvrScheduleClass.param_sch.i1&0xffffffffL);
          }
          BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, (byte)defIsNull, out);
          updateEvent(9, excpTemp);
          excpTemp.reset();
        }
        // The search starts from the current local time, so on day 0 only entries later today
        // count; utcOffset must be set before fromNanos uses it.
        nextDT.reset();
        nextDT.utcOffset = dateTimeServiceStd.utcOffset;
        nextDT.fromNanos(dateTimeServiceStd.nanos);
        // look up to eight days ahead for the next scheduled change
        {
          int dayIdx = 0;
          byte foundNext = (byte)0;
          // For example, at 22:00:00 with no later entry today, day 0 fails, the cursor moves to
          // 22:00:00 tomorrow and is cut to 00:00:00, so a 06:00:00 entry tomorrow is found on the
          // next pass.
          for(  ; dayIdx<8; ++dayIdx) {
            if((getNextEvent(excpTemp, nextDT) != 0)) {
              foundNext = (byte)1;
              break;
            }
            // Day dayIdx+1 is now plus (dayIdx+1) * 86,400,000,000,000 ns. Time is zeroed so every
            // entry of that day counts, including one at exactly 00:00:00.
            nextDT.fromNanos(dateTimeServiceStd.nanos+((dayIdx+1))*((long)24*(long)3600*(long)1000*(long)1000*(long)1000));
            nextDT.hour = (byte)0;
            nextDT.minute = (byte)0;
            nextDT.second = (byte)0;
          }
          // With no change found in the window, the next-event text and seconds are cleared.
          if((foundNext == 0)) {
            clearNextEvent();
          }
        }
      }
      return;
    }
  }

  /**
   * Exceptions take first place, then today's weekly entries, and without those the schedule
   * default applies. Within the exception scan, a slot whose date, date range, week-and-day
   * pattern or calendar state matches lets processExcpEntry offer that slot's latest past entry.
   * An offer replaces the current pick only if its priority number is lower, so the first of equal
   * priorities wins.
   */
  public void runSchedule()
  {
    DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    excpTemp.reset();
    {
      int slot = 0;
      for(  ; slot<4; ++slot) {
        // getExcpPeriod fills param_sch with the slot's period: i0 type, i1 period tag, date
        // fields after that and i10 priority.
        if((BACSvrScheduleClass.getExcpPeriod(instanceNumber, slot) == 0)) {
          int type = BACSvrScheduleClass.param_sch.i0;
          if(((type == 0))) {
            int periodTag = BACSvrScheduleClass.param_sch.i1;
            switch(periodTag) {
              case 0:
                {
                  int nowY = BACSvrScheduleClass.param_sch.i2-1900;
                  int nowM = BACSvrScheduleClass.param_sch.i3;
                  int nowD = BACSvrScheduleClass.param_sch.i4;
                  int nowDow = BACSvrScheduleClass.param_sch.i5;
                  int nowYY = dateTimeServiceStd.year-1900;
                  if((checkDate(nowY, nowM, nowD, nowDow) != 0)) {
                    // The priority must be read before processExcpEntry, because its getExcpEntry
                    // calls overwrite param_sch.
                    int excpPri = BACSvrScheduleClass.param_sch.i10;
                    if((processExcpEntry(slot, excpPri) != 0)) {
                      excpTemp.isActivated = (byte)1;
                      excpTemp.periodTag = periodTag;
                      excpTemp.excpNum = slot+1;
                      excpTemp.excpPriority = excpPri;
                      excpTemp.startY = nowY;
                      excpTemp.startM = nowM;
                      excpTemp.startD = nowD;
                      excpTemp.startDow = nowDow;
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
                  int startY = BACSvrScheduleClass.param_sch.i2;
                  int startM = BACSvrScheduleClass.param_sch.i3;
                  int startD = BACSvrScheduleClass.param_sch.i4;
                  int startDow = BACSvrScheduleClass.param_sch.i5;
                  int endY = BACSvrScheduleClass.param_sch.i6;
                  int endM = BACSvrScheduleClass.param_sch.i7;
                  int endD = BACSvrScheduleClass.param_sch.i8;
                  int endDow = BACSvrScheduleClass.param_sch.i9;
                  // Period years arrive as full years and are shifted to offsets from 1900 to
                  // match checkDateRange.
                  startY = startY-1900;
                  endY = endY-1900;
                  if((checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)) {
                    int excpPri = BACSvrScheduleClass.param_sch.i10;
                    if((processExcpEntry(slot, excpPri) != 0)) {
                      excpTemp.isActivated = (byte)1;
                      excpTemp.periodTag = periodTag;
                      excpTemp.excpNum = slot+1;
                      excpTemp.excpPriority = excpPri;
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
              // Week-and-day pattern: i2 month, i3 week number and i4 day of week, tested by
              // checkWeekNDay.
              case 2:
                {
                  int m = BACSvrScheduleClass.param_sch.i2;
                  int weekNum = BACSvrScheduleClass.param_sch.i3;
                  int dow = BACSvrScheduleClass.param_sch.i4;
                  if((checkWeekNDay(m, weekNum, dow) != 0)) {
                    int excpPri = BACSvrScheduleClass.param_sch.i10;
                    if((processExcpEntry(slot, excpPri) != 0)) {
                      excpTemp.isActivated = (byte)1;
                      excpTemp.periodTag = periodTag;
                      excpTemp.excpNum = slot+1;
                      excpTemp.excpPriority = excpPri;
                      excpTemp.startY = -1;
                      excpTemp.startM = m;
                      excpTemp.startD = weekNum;
                      excpTemp.startDow = dow;
                      excpTemp.endY = -1;
                      excpTemp.endM = -1;
                      excpTemp.endD = -1;
                      excpTemp.endDow = -1;
                    }
                  }
                }
              break;
              default:
              break;
            }
          }
          else if(((type == 1))) {
            int calendarRef = BACSvrScheduleClass.param_sch.i1;
            int excpNum = BACSvrScheduleClass.param_sch.i2;
            int calState = 0;
            if(((BACSvrScheduleClass.param_sch.i3 == 2))) {
              calState = 2;
            }
            else if(((BACSvrScheduleClass.param_sch.i3 == 1))) {
              calState = 1;
            }
            if((calState != 0)) {
              int excpPri = BACSvrScheduleClass.param_sch.i10;
              if((processExcpEntry(slot, excpPri) != 0)) {
                excpTemp.isActivated = (byte)1;
                excpTemp.periodTag = -1;
                excpTemp.excpNum = excpNum;
                excpTemp.excpPriority = excpPri;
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
    }
    byte hasExcp = (byte)0;
    // An exception counts only if a slot was activated and its entry time is set, with all three
    // time fields different from -1.
    if((((excpTemp.isActivated != 0) & (excpTemp.entryH != -1) & ((excpTemp.entryM != -1) & (excpTemp.entryS != -1))))) {
      hasExcp = (byte)1;
    }
    if((hasExcp != 0)) {
      // A null entry writes 0 to out; the null flag goes to BACSvrScheduleClass along with out.
      if((excpTemp.isEntryValueENull != 0)) {
        setLong(KitConst.slotBACSvrSchEnumerated_out, (long)0);
      }
      else {
        setLong(KitConst.slotBACSvrSchEnumerated_out, excpTemp.entryValueE);
      }
      BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, excpTemp.isEntryValueENull, out);
      updateEvent(0, excpTemp);
      return;
    }
    // Sunday (0) uses weekly slot 7
    int weeklyDay = (int)dateTimeServiceStd.dayOfWeek&0xff;
    if(((weeklyDay == 0))) {
      weeklyDay = 7;
    }
    // Discards any partial exception data before the weekly evaluation fills excpTemp.
    excpTemp.reset();
    processWeeklyEntry(weeklyDay);
    if(((excpTemp.entryH != -1) & (excpTemp.entryM != -1) & (excpTemp.entryS != -1))) {
      if((excpTemp.isEntryValueENull != 0)) {
        setLong(KitConst.slotBACSvrSchEnumerated_out, (long)0);
      }
      else {
        setLong(KitConst.slotBACSvrSchEnumerated_out, excpTemp.entryValueE);
      }
      BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, excpTemp.isEntryValueENull, out);
      updateEvent(weeklyDay, excpTemp);
    }
    else {
      {
        // No weekly entry has passed yet today, so the default applies; event code 8 names this
        // state.
        if((BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0)) {
          byte isDefNull = (byte)0;
          if(((BACSvrScheduleClass.param_sch.i0 == 1))) {
            isDefNull = (byte)1;
            setLong(KitConst.slotBACSvrSchEnumerated_out, (long)0);
          }
          else {
            setLong(KitConst.slotBACSvrSchEnumerated_out, (long)BACSvrScheduleClass.param_sch.i1&0xffffffffL);
          }
          BACSvrScheduleClass.setSchdulePresentValueE(instanceNumber, isDefNull, out);
        }
        updateEvent(8, excpTemp);
      }
    }
    return;
  }

  /**
   * Among up to eight entries of one exception slot, picks the latest whose time has already
   * passed today and copies it into excpTemp when excpPri is lower than excpTemp.excpPriority;
   * returns 1 only then. Example: entries at 08:00:00, 12:30:00 and 18:00:00 at 13:00:00 give
   * 80000 and 123000 as candidates, and 123000 wins.
   */
  public byte processExcpEntry(int slot, int excpPri)
  {
    {
      byte isChg = (byte)0;
      int lastTime = -1;
      int j = -1;
      int tmpTime = 0;
      int rr = 0;
      for(  ; rr<8; ++rr) {
        if((BACSvrScheduleClass.getExcpEntry(instanceNumber, slot, rr) == 0)) {
          int Hth = BACSvrScheduleClass.param_sch.i0;
          int Mth = BACSvrScheduleClass.param_sch.i1;
          int Sth = BACSvrScheduleClass.param_sch.i2;
          if((checkTime(Hth, Mth, Sth, BACSvrScheduleClass.param_sch.i3) != 0)) {
            tmpTime = Hth*10000+Mth*100+Sth;
            if((tmpTime>lastTime)) {
              j = rr;
              lastTime = tmpTime;
            }
          }
        }
      }
      // The winning entry is fetched again because the loop left param_sch holding the last entry
      // read, not entry j.
      if(((j >= 0) && (BACSvrScheduleClass.getExcpEntry(instanceNumber, slot, j) == 0) && (excpPri<excpTemp.excpPriority))) {
        excpTemp.entryH = BACSvrScheduleClass.param_sch.i0;
        excpTemp.entryM = BACSvrScheduleClass.param_sch.i1;
        excpTemp.entryS = BACSvrScheduleClass.param_sch.i2;
        excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
        if(((BACSvrScheduleClass.param_sch.i4 == 1))) {
          excpTemp.isEntryValueENull = (byte)1;
        }
        else {
          excpTemp.isEntryValueENull = (byte)0;
        }
        excpTemp.entryValueE = (long)BACSvrScheduleClass.param_sch.i5&0xffffffffL;
        isChg = (byte)1;
      }
      return isChg;
    }
  }

  /**
   * Keeps in excpTemp the latest weekly entry of the given day whose time has passed. The entry
   * fields start at -1, so the first comparison is against -10101 and any valid entry wins. If
   * none qualifies, the fields stay -1 and runSchedule falls back to the default.
   */
  public void processWeeklyEntry(int day)
  {
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;
    {
      int rr = 0;
      for(  ; rr<8; ++rr) {
        // Day 1 to 7 maps to weekly index 0 to 6.
        if((BACSvrScheduleClass.getWeeklyEntry(instanceNumber, day-1, rr) == 0)) {
          int Hth = BACSvrScheduleClass.param_sch.i0;
          int Mth = BACSvrScheduleClass.param_sch.i1;
          int Sth = BACSvrScheduleClass.param_sch.i2;
          int Fth = BACSvrScheduleClass.param_sch.i3;
          if((checkTime(Hth, Mth, Sth, Fth) != 0)) {
            if((Hth*10000+Mth*100+Sth>excpTemp.entryH*10000+excpTemp.entryM*100+excpTemp.entryS)) {
              excpTemp.entryH = Hth;
              excpTemp.entryM = Mth;
              excpTemp.entryS = Sth;
              excpTemp.entryFrac = Fth;
              if(((BACSvrScheduleClass.param_sch.i4 == 1))) {
                excpTemp.isEntryValueENull = (byte)1;
              }
              else {
                excpTemp.isEntryValueENull = (byte)0;
              }
              excpTemp.entryValueE = (long)BACSvrScheduleClass.param_sch.i5&0xffffffffL;
            }
          }
        }
      }
      return;
    }
  }

  /**
   * Compares one date with today field by field: 255 in a field matches anything, the year is
   * compared as an offset from 1900, and a day of week of 7 also matches the service's 0. All four
   * fields must match; 124/255/25/255 matches the 25th of every month in 2024.
   */
  public byte checkDate(int y, int m, int d, int dow)
  {
    {
      DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      byte nowY = (byte)0;
      byte nowM = (byte)0;
      byte nowD = (byte)0;
      byte nowDow = (byte)0;
      if(((dateTimeServiceStd.year-1900 == y) || (y == 255))) {
        nowY = (byte)1;
      }
      if((((dateTimeServiceStd.month&0xff) == m) || (m == 255))) {
        nowM = (byte)1;
      }
      if((((dateTimeServiceStd.day&0xff) == d) || (d == 255))) {
        nowD = (byte)1;
      }
      if(((dow == 255) || ((dateTimeServiceStd.dayOfWeek&0xff) == dow) || ((dow == 7) && ((dateTimeServiceStd.dayOfWeek&0xff) == 0)))) {
        nowDow = (byte)1;
      }
      if((((nowY != 0) & (nowM != 0)) & ((nowD != 0) & (nowDow != 0)))) {
        return (byte)1;
      }
      return (byte)0;
    }
  }

  /**
   * Folds year, month and day into one number, such as 1240315 for 2024-03-15; any field that is
   * 255 in the start date is left out on both sides, and today must be at or after the start. The
   * end date is then checked from the year down: a later end passes at once, an equal or 255 field
   * defers to the next one.
   */
  public byte checkDateRange(int startY, int startM, int startD, int startDow, int endY, int endM, int endD, int endDow)
  {
    {
      DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      int nowYY = dateTimeServiceStd.year-1900;
      long nowTime = (long)0;
      long rangeStartTime = (long)0;
      long rangeEndTime = (long)0;
      if((startY != 255)) {
        rangeStartTime = rangeStartTime+(long)startY*(long)10000;
        nowTime = nowTime+(long)nowYY*(long)10000;
      }
      if((startM != 255)) {
        rangeStartTime = rangeStartTime+(long)startM*(long)100;
        nowTime = nowTime+(long)(dateTimeServiceStd.month&0xff)*(long)100;
      }
      if((startD != 255)) {
        rangeStartTime = rangeStartTime+(long)startD;
        nowTime = nowTime+(long)(dateTimeServiceStd.day&0xff);
      }
      // Example: start 124/3/1 and end 124/6/30 on 2024-05-10 gives 1240510 ≥ 1240301, then an
      // equal year and end month 6 ≥ 5, so 1.
      if((nowTime>=rangeStartTime)) {
        if(((endY == nowYY) || (endY == 255))) {
          if(((endM == (dateTimeServiceStd.month&0xff)) || (endM == 255))) {
            if(((endD >= (dateTimeServiceStd.day&0xff)) || (endD == 255))) {
              return (byte)1;
            }
          }
          else if((endM>=(dateTimeServiceStd.month&0xff))) {
            return (byte)1;
          }
        }
        else if((endY>=nowYY)) {
          return (byte)1;
        }
      }
      return (byte)0;
    }
  }

  /**
   * Month 255 matches any month. Week 1 to 5 selects days 1–7, 8–14, 15–21, 22–28 and 29–31, week
   * 6 the last seven days, and week 255 any day; other week values never match. Day of week 255
   * matches any day, and 7 also matches the service's 0.
   */
  public byte checkWeekNDay(int m, int weekNum, int dow)
  {
    {
      DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      int weekNumAlt = 0;
      byte mOk = (byte)0;
      byte weekNumOk = (byte)0;
      byte dowOk = (byte)0;
      // month 13 means odd months, 14 even months
      if((((m == 255) || (m == (dateTimeServiceStd.month&0xff))) | ((m == 13) && ((dateTimeServiceStd.month&0xff)%2 == 1)) | ((m == 14) && ((dateTimeServiceStd.month&0xff)%2 == 0)))) {
        mOk = (byte)1;
        switch(weekNum-1) {
          case 0:
            if((((dateTimeServiceStd.day&0xff)>=1) & ((dateTimeServiceStd.day&0xff)<=7))) {
              weekNumAlt = 1;
            }
          break;
          case 1:
            if((((dateTimeServiceStd.day&0xff)>=8) & ((dateTimeServiceStd.day&0xff)<=14))) {
              weekNumAlt = 1;
            }
          break;
          case 2:
            if((((dateTimeServiceStd.day&0xff)>=15) & ((dateTimeServiceStd.day&0xff)<=21))) {
              weekNumAlt = 1;
            }
          break;
          case 3:
            if((((dateTimeServiceStd.day&0xff)>=22) & ((dateTimeServiceStd.day&0xff)<=28))) {
              weekNumAlt = 1;
            }
          break;
          case 4:
            if((((dateTimeServiceStd.day&0xff)>=29) & ((dateTimeServiceStd.day&0xff)<=31))) {
              weekNumAlt = 1;
            }
          break;
          // Leap years follow year%4, so in February 2024 the last week is days 23 to 29; April,
          // June, September and November use 24 to 30, and other months use 25 to 31.
          case 5:
            // last seven days of the month
            if(((dateTimeServiceStd.month&0xff) == 2)) {
              if(((dateTimeServiceStd.year%4) == 0)) {
                if((((dateTimeServiceStd.day&0xff)>=23) & ((dateTimeServiceStd.day&0xff)<=29))) {
                  weekNumAlt = 1;
                }
              }
              else if((((dateTimeServiceStd.day&0xff)>=22) & ((dateTimeServiceStd.day&0xff)<=28))) {
                weekNumAlt = 1;
              }
            }
            else if((((dateTimeServiceStd.month&0xff) == 4) || ((dateTimeServiceStd.month&0xff) == 6) || ((dateTimeServiceStd.month&0xff) == 9) || ((dateTimeServiceStd.month&0xff) == 11))) {
              if((((dateTimeServiceStd.day&0xff)>=24) & ((dateTimeServiceStd.day&0xff)<=30))) {
                weekNumAlt = 1;
              }
            }
            else if((((dateTimeServiceStd.day&0xff)>=25) & ((dateTimeServiceStd.day&0xff)<=31))) {
              weekNumAlt = 1;
            }
          break;
          default:
            if((weekNum == 255)) {
              weekNumAlt = 1;
            }
          break;
        }
        if((weekNumAlt == 1)) {
          weekNumOk = (byte)1;
          if((dow == 255)) {
            dowOk = (byte)1;
          }
          else {
            if((((dateTimeServiceStd.dayOfWeek&0xff) == dow) || ((dow == 7) && ((dateTimeServiceStd.dayOfWeek&0xff) == 0)))) {
              dowOk = (byte)1;
            }
          }
        }
        if((((mOk != 0) & (weekNumOk != 0)) & (dowOk != 0))) {
          return (byte)1;
        }
      }
      return (byte)0;
    }
  }

  /**
   * Returns 1 when the current time is at or after h:m:s, compared as HHMMSS numbers; frac is
   * ignored and a 255 field makes the entry never due. At 14:05:00, 140500 is at or after 83000
   * for an 08:30:00 entry.
   */
  public byte checkTime(int h, int m, int s, int frac)
  {
    {
      DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      if(((h == 255) || (m == 255) || (s == 255))) {
        return (byte)0;
      }
      if(((dateTimeServiceStd.hour&0xff)*10000+(dateTimeServiceStd.minute&0xff)*100+(dateTimeServiceStd.second&0xff)>=h*10000+m*100+s)) {
        return (byte)1;
      }
      return (byte)0;
    }
  }

  /**
   * Uses the same slot scan as runSchedule but for the date in, with the checkNext tests and
   * processNextExcpEntry looking for the earliest later entry that changes the output. An
   * exception with such an entry beats the day's weekly entries. On a find it writes nextOut,
   * formats the event with updateNextEvent and returns 1. The parameter out hides the field out
   * here, and the processNext methods compare against the field.
   */
  public byte getNextEvent(bacnetExcpDateTime out, DateTime in)
  {
    DateTimeServiceStd dateTimeServiceStd = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    nextTemp.reset();
    {
      int slot = 0;
      for(  ; slot<4; ++slot) {
        if((BACSvrScheduleClass.getExcpPeriod(instanceNumber, slot) == 0)) {
          int type = BACSvrScheduleClass.param_sch.i0;
          if(((type == 0))) {
            int periodTag = BACSvrScheduleClass.param_sch.i1;
            switch(periodTag) {
              case 0:
                {
                  int nowY = BACSvrScheduleClass.param_sch.i2-1900;
                  int nowM = BACSvrScheduleClass.param_sch.i3;
                  int nowD = BACSvrScheduleClass.param_sch.i4;
                  int nowDow = BACSvrScheduleClass.param_sch.i5;
                  int nowYY = dateTimeServiceStd.year-1900;
                  if((checkNextDate(in, nowY, nowM, nowD, nowDow) != 0)) {
                    int excpPri = BACSvrScheduleClass.param_sch.i10;
                    if((processNextExcpEntry(in, slot, excpPri) != 0)) {
                      nextTemp.isActivated = (byte)1;
                      nextTemp.periodTag = periodTag;
                      nextTemp.excpNum = slot+1;
                      nextTemp.excpPriority = excpPri;
                      // The event date is taken from in, the day being searched, not from the
                      // exception period.
                      nextTemp.startY = (in.year&0xffff)-1900;
                      nextTemp.startM = (int)in.month&0xff;
                      nextTemp.startD = (int)in.day&0xff;
                      nextTemp.startDow = (int)in.dayOfWeek&0xff;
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
                  int startY = BACSvrScheduleClass.param_sch.i2;
                  int startM = BACSvrScheduleClass.param_sch.i3;
                  int startD = BACSvrScheduleClass.param_sch.i4;
                  int startDow = BACSvrScheduleClass.param_sch.i5;
                  int endY = BACSvrScheduleClass.param_sch.i6;
                  int endM = BACSvrScheduleClass.param_sch.i7;
                  int endD = BACSvrScheduleClass.param_sch.i8;
                  int endDow = BACSvrScheduleClass.param_sch.i9;
                  startY = startY-1900;
                  endY = endY-1900;
                  if((checkNextDateRange(in, startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)) {
                    int excpPri = BACSvrScheduleClass.param_sch.i10;
                    if((processNextExcpEntry(in, slot, excpPri) != 0)) {
                      nextTemp.isActivated = (byte)1;
                      nextTemp.periodTag = periodTag;
                      nextTemp.excpNum = slot+1;
                      nextTemp.excpPriority = excpPri;
                      nextTemp.startY = (in.year&0xffff)-1900;
                      nextTemp.startM = (int)in.month&0xff;
                      nextTemp.startD = (int)in.day&0xff;
                      nextTemp.startDow = (int)in.dayOfWeek&0xff;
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
                  int m = BACSvrScheduleClass.param_sch.i2;
                  int weekNum = BACSvrScheduleClass.param_sch.i3;
                  int dow = BACSvrScheduleClass.param_sch.i4;
                  if((checkNextWeekNDay(in, m, weekNum, dow) != 0)) {
                    int excpPri = BACSvrScheduleClass.param_sch.i10;
                    if((processNextExcpEntry(in, slot, excpPri) != 0)) {
                      nextTemp.isActivated = (byte)1;
                      nextTemp.periodTag = periodTag;
                      nextTemp.excpNum = slot+1;
                      nextTemp.excpPriority = excpPri;
                      nextTemp.startY = (in.year&0xffff)-1900;
                      nextTemp.startM = (int)in.month&0xff;
                      nextTemp.startD = (int)in.day&0xff;
                      nextTemp.startDow = (int)in.dayOfWeek&0xff;
                      nextTemp.endY = -1;
                      nextTemp.endM = -1;
                      nextTemp.endD = -1;
                      nextTemp.endDow = -1;
                    }
                  }
                }
              break;
              default:
              break;
            }
          }
          else if(((type == 1))) {
            int calendarRef = BACSvrScheduleClass.param_sch.i1;
            int excpNum = BACSvrScheduleClass.param_sch.i2;
            int calState = 0;
            if(((BACSvrScheduleClass.param_sch.i3 == 2))) {
              calState = 2;
            }
            else if(((BACSvrScheduleClass.param_sch.i3 == 1))) {
              calState = 1;
            }
            if((calState != 0)) {
              int excpPri = BACSvrScheduleClass.param_sch.i10;
              if((processNextExcpEntry(in, slot, excpPri) != 0)) {
                nextTemp.isActivated = (byte)1;
                nextTemp.periodTag = -1;
                nextTemp.excpNum = excpNum;
                nextTemp.excpPriority = excpPri;
                nextTemp.startY = (in.year&0xffff)-1900;
                nextTemp.startM = (int)in.month&0xff;
                nextTemp.startD = (int)in.day&0xff;
                nextTemp.startDow = (int)in.dayOfWeek&0xff;
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
              }
            }
          }
        }
      }
    }
    byte hasNextExcp = (byte)0;
    if((((nextTemp.isActivated != 0) & (nextTemp.entryH != -1) & ((nextTemp.entryM != -1) & (nextTemp.entryS != -1))))) {
      hasNextExcp = (byte)1;
    }
    if((hasNextExcp != 0)) {
      setLong(KitConst.slotBACSvrSchEnumerated_nextOut, nextTemp.entryValueE);
      updateNextEvent(nextTemp);
      return (byte)1;
    }
    // Sunday (0) uses weekly slot 7
    int weeklyDay_evt = in.dayOfWeek&0xff;
    if(((weeklyDay_evt == 0))) {
      weeklyDay_evt = 7;
    }
    nextTemp.reset();
    processNextWeeklyEntry(weeklyDay_evt, in);
    if(((nextTemp.entryH != -1) & (nextTemp.entryM != -1) & (nextTemp.entryS != -1))) {
      setLong(KitConst.slotBACSvrSchEnumerated_nextOut, nextTemp.entryValueE);
      updateNextEvent(nextTemp);
      return (byte)1;
    }
    return (byte)0;
  }

  /**
   * Called when the search window holds no change: empties the next-event text, sets
   * nextEventSeconds to 0 and publishes the text slot.
   */
  public void clearNextEvent()
  {
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchEnumerated_nextEventSeconds, (long)0);
    changed(KitConst.slotBACSvrSchEnumerated_nextEventTime);
    return;
  }

  /**
   * Builds the next-event text from the day (values below 10 get KitConst.str69 in front), the
   * month name, the year and the padded H:M:S. It then writes the same date and time into nextDT
   * and publishes nextEventSeconds as nanoseconds divided by 1,000,000,000. nextDT keeps the
   * utcOffset set in updatePoint; because it is also the search cursor, the search loop stops
   * right after this call.
   */
  public void updateNextEvent(bacnetExcpDateTime excp)
  {
    nextEventTime.clear();
    if((excp.startD<10)) {
      nextEventTime.concat(KitConst.str69);
    }
    nextEventTime.concat(Sys_n.intStr(excp.startD, Sys.context));
    nextEventTime.concat(KitConst.str70);
    nextEventTime.concat(monthStr[excp.startM]);
    nextEventTime.concat(KitConst.str70);
    nextEventTime.concat(Sys_n.intStr(excp.startY+1900, Sys.context));
    nextEventTime.concat(KitConst.str70);
    if((excp.entryH<10)) {
      nextEventTime.concat(KitConst.str69);
    }
    nextEventTime.concat(Sys_n.intStr(excp.entryH, Sys.context));
    nextEventTime.concat(KitConst.str109);
    if((excp.entryM<10)) {
      nextEventTime.concat(KitConst.str69);
    }
    nextEventTime.concat(Sys_n.intStr(excp.entryM, Sys.context));
    nextEventTime.concat(KitConst.str109);
    if((excp.entryS<10)) {
      nextEventTime.concat(KitConst.str69);
    }
    nextEventTime.concat(Sys_n.intStr(excp.entryS, Sys.context));
    nextDT.year = (short)(excp.startY+1900);
    nextDT.month = (byte)excp.startM;
    nextDT.day = (byte)excp.startD;
    nextDT.hour = (byte)excp.entryH;
    nextDT.minute = (byte)excp.entryM;
    nextDT.second = (byte)excp.entryS;
    setLong(KitConst.slotBACSvrSchEnumerated_nextEventSeconds, nextDT.toNanos()/((long)1000*(long)1000*(long)1000));
    changed(KitConst.slotBACSvrSchEnumerated_nextEventTime);
    return;
  }

  /**
   * Same field-by-field test as checkDate, applied to the date in now rather than the date-time
   * service.
   */
  public byte checkNextDate(DateTime now, int y, int m, int d, int dow)
  {
    byte nowY = (byte)0;
    byte nowM = (byte)0;
    byte nowD = (byte)0;
    byte nowDow = (byte)0;
    if((((now.year&0xffff)-1900 == y) || (y == 255))) {
      nowY = (byte)1;
    }
    if((((now.month&0xff) == m) || (m == 255))) {
      nowM = (byte)1;
    }
    if((((now.day&0xff) == d) || (d == 255))) {
      nowD = (byte)1;
    }
    if(((dow == 255) || ((now.dayOfWeek&0xff) == dow) || ((dow == 7) && ((now.dayOfWeek&0xff) == 0)))) {
      nowDow = (byte)1;
    }
    if((((nowY != 0) & (nowM != 0)) & ((nowD != 0) & (nowDow != 0)))) {
      return (byte)1;
    }
    return (byte)0;
  }

  /**
   * Same folded comparison as checkDateRange, applied to now. Start 124/12/20 and end 125/1/5 on
   * 2025-01-03 gives 1250103 ≥ 1241220, then an equal year, an equal month and 5 ≥ 3, so 1.
   */
  public byte checkNextDateRange(DateTime now, int startY, int startM, int startD, int startDow, int endY, int endM, int endD, int endDow)
  {
    int nowYY = (now.year&0xffff)-1900;
    long nowTime = (long)0;
    long rangeStartTime = (long)0;
    long rangeEndTime = (long)0;
    if((startY != 255)) {
      rangeStartTime = rangeStartTime+(long)startY*(long)10000;
      nowTime = nowTime+(long)nowYY*(long)10000;
    }
    if((startM != 255)) {
      rangeStartTime = rangeStartTime+(long)startM*(long)100;
      nowTime = nowTime+(long)((int)now.month&0xff)*(long)100;
    }
    if((startD != 255)) {
      rangeStartTime = rangeStartTime+(long)startD;
      nowTime = nowTime+(long)((int)now.day&0xff);
    }
    if((nowTime>=rangeStartTime)) {
      if(((endY == nowYY) || (endY == 255))) {
        if(((endM == ((int)now.month&0xff)) || (endM == 255))) {
          if(((endD >= ((int)now.day&0xff)) || (endD == 255))) {
            return (byte)1;
          }
        }
        else if((endM>=((int)now.month&0xff))) {
          return (byte)1;
        }
      }
      else if((endY>=nowYY)) {
        return (byte)1;
      }
    }
    return (byte)0;
  }

  /**
   * Same week-and-day rules as checkWeekNDay, applied to now, with the leap test on now's full
   * year.
   */
  public byte checkNextWeekNDay(DateTime now, int m, int weekNum, int dow)
  {
    {
      int weekNumAlt = 0;
      byte mOk = (byte)0;
      byte weekNumOk = (byte)0;
      byte dowOk = (byte)0;
      // month 13 means odd months, 14 even months
      if((((m == 255) || (m == ((int)now.month&0xff))) | ((m == 13) && (((int)now.month&0xff)%2 == 1)) | ((m == 14) && (((int)now.month&0xff)%2 == 0)))) {
        mOk = (byte)1;
        switch(weekNum-1) {
          case 0:
            if(((((int)now.day&0xff)>=1) & (((int)now.day&0xff)<=7))) {
              weekNumAlt = 1;
            }
          break;
          case 1:
            if(((((int)now.day&0xff)>=8) & (((int)now.day&0xff)<=14))) {
              weekNumAlt = 1;
            }
          break;
          case 2:
            if(((((int)now.day&0xff)>=15) & (((int)now.day&0xff)<=21))) {
              weekNumAlt = 1;
            }
          break;
          case 3:
            if(((((int)now.day&0xff)>=22) & (((int)now.day&0xff)<=28))) {
              weekNumAlt = 1;
            }
          break;
          case 4:
            if(((((int)now.day&0xff)>=29) & (((int)now.day&0xff)<=31))) {
              weekNumAlt = 1;
            }
          break;
          case 5:
            // last seven days of the month
            if((((int)now.month&0xff) == 2)) {
              if((((now.year&0xffff)%4) == 0)) {
                if(((((int)now.day&0xff)>=23) & (((int)now.day&0xff)<=29))) {
                  weekNumAlt = 1;
                }
              }
              else if(((((int)now.day&0xff)>=22) & (((int)now.day&0xff)<=28))) {
                weekNumAlt = 1;
              }
            }
            else if(((((int)now.month&0xff) == 4) || (((int)now.month&0xff) == 6) || (((int)now.month&0xff) == 9) || (((int)now.month&0xff) == 11))) {
              if(((((int)now.day&0xff)>=24) & (((int)now.day&0xff)<=30))) {
                weekNumAlt = 1;
              }
            }
            else if(((((int)now.day&0xff)>=25) & (((int)now.day&0xff)<=31))) {
              weekNumAlt = 1;
            }
          break;
          default:
            if((weekNum == 255)) {
              weekNumAlt = 1;
            }
          break;
        }
        if((weekNumAlt == 1)) {
          weekNumOk = (byte)1;
          if((dow == 255)) {
            dowOk = (byte)1;
          }
          else {
            if(((((int)now.dayOfWeek&0xff) == dow) || ((dow == 7) && (((int)now.dayOfWeek&0xff) == 0)))) {
              dowOk = (byte)1;
            }
          }
        }
        if((((mOk != 0) & (weekNumOk != 0)) & (dowOk != 0))) {
          return (byte)1;
        }
      }
      return (byte)0;
    }
  }

  /**
   * Strictly later than now, the opposite of checkTime. An entry at exactly now is not a next
   * event, except an entry at 00:00:00 when now is midnight (the start of a later day).
   */
  public byte checkNextTime(DateTime now, int h, int m, int s, int frac)
  {
    {
      if(((h == 255) || (m == 255) || (s == 255))) {
        return (byte)0;
      }
      // During the day-0 search at 10:00:00, an entry at 10:00:00 gives 100000 < 100000, which is
      // false, so it is not reported.
      if(((((int)now.hour&0xff)*10000+((int)now.minute&0xff)*100+((int)now.second&0xff)<h*10000+m*100+s))
         || ((((now.hour|now.minute|now.second)&0xff)==0) && ((h|m|s)==0))) {
        return (byte)1;
      }
      return (byte)0;
    }
  }

  /**
   * Among up to eight entries of one exception slot, keeps the earliest one later than now whose
   * value differs from the field out. lastTime starts at 999999, above any HHMMSS value. Example:
   * with out 2 at 07:00:00 and entries 08:00:00→2 and 17:00:00→0, the first is skipped and
   * 17:00:00 is kept. The priority tested is whatever nextTemp holds on entry, the same for all
   * eight entries.
   */
  public byte processNextExcpEntry(DateTime now, int slot, int excpPri)
  {
    {
      byte isFind = (byte)0;
      byte rr = (byte)0;
      int Hth = 0;
      int Mth = 0;
      int Sth = 0;
      int Fth = 0;
      long checkV = (long)0;
      int tmpTime = 0;
      int lastTime = 999999;
      for(rr=(byte)0; rr<8; rr = (byte)(rr+(byte)1)) {
        if((BACSvrScheduleClass.getExcpEntry(instanceNumber, slot, rr) == 0)) {
          Hth = BACSvrScheduleClass.param_sch.i0;
          Mth = BACSvrScheduleClass.param_sch.i1;
          Sth = BACSvrScheduleClass.param_sch.i2;
          Fth = BACSvrScheduleClass.param_sch.i3;
          checkV = 0;
          if((checkNextTime(now, Hth, Mth, Sth, Fth) != 0)) {
            // The mask makes the entry value comparable with out as an unsigned 32-bit value.
            checkV = (long)BACSvrScheduleClass.param_sch.i5&0xffffffffL;
            if((checkV != out)) {
              tmpTime = Hth*10000+Mth*100+Sth;
              if(((tmpTime<lastTime) & (excpPri<nextTemp.excpPriority))) {
                nextTemp.entryH = Hth;
                nextTemp.entryM = Mth;
                nextTemp.entryS = Sth;
                nextTemp.entryFrac = Fth;
                lastTime = tmpTime;
                isFind = (byte)1;
                if(((BACSvrScheduleClass.param_sch.i4 == 1))) {
                  nextTemp.isEntryValueENull = (byte)1;
                }
                else {
                  nextTemp.isEntryValueENull = (byte)0;
                }
                nextTemp.entryValueE = checkV;
              }
            }
          }
        }
      }
      return isFind;
    }
  }

  /**
   * Applies the same earliest-later, value-changing choice to the weekly entries of day and also
   * stamps nextTemp with the date of now. With no qualifying entry the time fields stay -1 and
   * getNextEvent reports nothing for that day.
   */
  public void processNextWeeklyEntry(int day, DateTime now)
  {
    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;
    {
      int Hth = 0;
      int Mth = 0;
      int Sth = 0;
      int Fth = 0;
      int lastTime = 999999;
      int j = 0;
      long checkV = (long)0;
      int tmpTime = 0;
      for(j=0; j<8; j = j+1) {
        if((BACSvrScheduleClass.getWeeklyEntry(instanceNumber, day-1, j) == 0)) {
          Hth = BACSvrScheduleClass.param_sch.i0;
          Mth = BACSvrScheduleClass.param_sch.i1;
          Sth = BACSvrScheduleClass.param_sch.i2;
          Fth = BACSvrScheduleClass.param_sch.i3;
          checkV = 0;
          if((checkNextTime(now, Hth, Mth, Sth, Fth) != 0)) {
            checkV = (long)BACSvrScheduleClass.param_sch.i5&0xffffffffL;
            if((checkV != out)) {
              tmpTime = Hth*10000+Mth*100+Sth;
              if((tmpTime<lastTime)) {
                nextTemp.startY = (now.year&0xffff)-1900;
                nextTemp.startM = (int)now.month&0xff;
                nextTemp.startD = ((int)now.day&0xff);
                nextTemp.entryH = Hth;
                nextTemp.entryM = Mth;
                nextTemp.entryS = Sth;
                nextTemp.entryFrac = Fth;
                if(((BACSvrScheduleClass.param_sch.i4 == 1))) {
                  nextTemp.isEntryValueENull = (byte)1;
                }
                else {
                  nextTemp.isEntryValueENull = (byte)0;
                }
                nextTemp.entryValueE = checkV;
                lastTime = tmpTime;
              }
            }
          }
        }
      }
      return;
    }
  }

  /**
   * Claims the ScheduleU slot for instanceNumber; returns 1 only on success. On platform V3,
   * numbers below 68 are refused with KitConst.str122 before anything changes. Otherwise the
   * point's old slot is released first, so registering again under the same number succeeds. A
   * free slot records this point, clears the fault and sets lastInstanceNumber; an occupied or
   * out-of-range slot sets status 2, KitConst.str8 and regPointFailed.
   */
  public byte regPoint()
  {
    if((instanceNumber != -1)) {
      if((BACnetService.isPlatformV3() != 0)) {
        if((instanceNumber<68)) {
          setFaultCause(KitConst.str122);
          return (byte)0;
        }
      }
      unregPoint();
      // The array index is instanceNumber minus 68, so instances 68 to 71 map to slots 0 to 3.
      // Numbers outside that range are refused here.
      if(((instanceNumber >= instanceStart) && ((instanceNumber-instanceStart) < ScheduleU.length) && (ScheduleU[instanceNumber-instanceStart] == null))) {
        ScheduleU[instanceNumber-instanceStart] = this;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = instanceNumber;
        regPointFailed = (byte)0;
        return (byte)1;
      }
      else {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultCause(KitConst.str8);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = (byte)1;
        return (byte)0;
      }
    }
    else {
      lastInstanceNumber = -1;
      regPointFailed = (byte)1;
      return (byte)0;
    }
  }

  /**
   * Releases the slot recorded in lastInstanceNumber and marks none held; a second call does
   * nothing because it sees -1.
   */
  public void unregPoint()
  {
    if((lastInstanceNumber != -1)) {
      ScheduleU[lastInstanceNumber-instanceStart] = null;
      lastInstanceNumber = -1;
    }
    return;
  }

  /**
   * Returns 1 when the ScheduleU slot for instanceNumber refers to this point. The index is
   * instanceNumber minus 68, so callers must first limit instanceNumber to 68 to 71, as
   * updateStatus does.
   */
  public byte isValidInstNumber()
  {
    if((instanceNumber >= 0)) {
      return (byte)((ScheduleU[instanceNumber-instanceStart] == this) ? 1 : 0);
    }
    return (byte)0;
  }

  /**
   * Rebuilds currentEvent from KitConst.str112 plus a description chosen by varType: 0 for an
   * exception, 1 to 7 for a weekly day named from dowStr, and 8 or 9 for fixed default texts.
   * Every form except 8 and 9 ends with the entry time as padded H:M:S, and every form publishes
   * the slot.
   */
  public void updateEvent(int varType, bacnetExcpDateTime excp)
  {
    currentEvent.copyFromStr(KitConst.str112);
    switch(varType) {
      case 0:
        currentEvent.concat(KitConst.str113);
        currentEvent.concat(KitConst.str76);
        // a periodTag of -1 marks a calendar reference
        switch(excp.periodTag+1) {
          case 0:
            currentEvent.concat(KitConst.str114);
            currentEvent.concat(Sys_n.intStr(excp.excpNum, Sys.context));
          break;
          // Single date: day, month and year in turn, each printed as KitConst.str77 when it is
          // 255.
          case 1:
            if((excp.startD == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              if((excp.startD<10)) {
                currentEvent.concat(KitConst.str69);
              }
              currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str78);
            if((excp.startM == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              if((excp.startM<10)) {
                currentEvent.concat(KitConst.str69);
              }
              currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str78);
            if((excp.startY == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              currentEvent.concat(Sys_n.intStr(excp.startY+1900, Sys.context));
            }
          break;
          // Date range: the start date, KitConst.str79, then the end date, with the same 255
          // handling for each field.
          case 2:
            if((excp.startD == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              if((excp.startD<10)) {
                currentEvent.concat(KitConst.str69);
              }
              currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str78);
            if((excp.startM == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              if((excp.startM<10)) {
                currentEvent.concat(KitConst.str69);
              }
              currentEvent.concat(Sys_n.intStr(excp.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str78);
            if((excp.startY == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              currentEvent.concat(Sys_n.intStr(excp.startY+1900, Sys.context));
            }
            currentEvent.concat(KitConst.str79);
            if((excp.endD == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              if((excp.endD<10)) {
                currentEvent.concat(KitConst.str69);
              }
              currentEvent.concat(Sys_n.intStr(excp.endD, Sys.context));
            }
            currentEvent.concat(KitConst.str78);
            if((excp.endM == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              if((excp.endM<10)) {
                currentEvent.concat(KitConst.str69);
              }
              currentEvent.concat(Sys_n.intStr(excp.endM, Sys.context));
            }
            currentEvent.concat(KitConst.str78);
            if((excp.endY == 255)) {
              currentEvent.concat(KitConst.str77);
            }
            else {
              currentEvent.concat(Sys_n.intStr(excp.endY+1900, Sys.context));
            }
          break;
          // Week-and-day: month 255 and week 255 get their own texts, week 6 prints
          // KitConst.str83, and startDow 1 to 7 indexes dowStr.
          case 3:
            if((excp.startM == 255)) {
              currentEvent.concat(KitConst.str80);
            }
            else {
              currentEvent.concat(monthStr[excp.startM]);
              currentEvent.concat(KitConst.str81);
            }
            if((excp.startD == 255)) {
              currentEvent.concat(KitConst.str82);
            }
            else {
              if((excp.startD == 6)) {
                currentEvent.concat(KitConst.str83);
              }
              else {
                currentEvent.concat(KitConst.str84);
                currentEvent.concat(Sys_n.intStr(excp.startD, Sys.context));
                currentEvent.concat(KitConst.str81);
              }
            }
            if((excp.startDow == 255)) {
              currentEvent.concat(KitConst.str115);
            }
            else {
              currentEvent.concat(dowStr[excp.startDow-1]);
            }
          break;
          default:
          break;
        }
        currentEvent.concat(KitConst.str75);
      break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        // varType 1 to 7 indexes dowStr at varType-1, which matches runSchedule's use of 7 for
        // Sunday.
        currentEvent.concat(dowStr[varType-1]);
        currentEvent.concat(KitConst.str75);
      break;
      case 8:
        currentEvent.concat(KitConst.str116);
        // Cases 8 and 9 return here, so no time suffix is added.
        changed(KitConst.slotBACSvrSchEnumerated_currentEvent);
        return;
      case 9:
        currentEvent.concat(KitConst.str117);
        changed(KitConst.slotBACSvrSchEnumerated_currentEvent);
        return;
      default:
      break;
    }
    currentEvent.concat(KitConst.str118);
    if((excp.entryH<10)) {
      currentEvent.concat(KitConst.str69);
    }
    currentEvent.concat(Sys_n.intStr(excp.entryH, Sys.context));
    currentEvent.concat(KitConst.str109);
    if((excp.entryM<10)) {
      currentEvent.concat(KitConst.str69);
    }
    currentEvent.concat(Sys_n.intStr(excp.entryM, Sys.context));
    currentEvent.concat(KitConst.str109);
    if((excp.entryS<10)) {
      currentEvent.concat(KitConst.str69);
    }
    currentEvent.concat(Sys_n.intStr(excp.entryS, Sys.context));
    changed(KitConst.slotBACSvrSchEnumerated_currentEvent);
    return;
  }

  /**
   * Accepts only 68 to 71, and only on platform V3; on other platforms it returns 0 for every
   * instance, so updateStatus reports a fault and updatePoint does nothing.
   */
  public byte isValidMaxInstance(int instance)
  {
    if((BACnetService.isPlatformV3() != 0)) {
      return (byte)(((instance >= 68) ? 1 : 0) & ((instance <= 71) ? 1 : 0));
    }
    return (byte)0;
  }


}

/*
 * Drives a boolean schedule point on the BACnet server. Each update pass reads the schedule's
 * effective period, exception periods, weekly entries and default from BACSvrScheduleClass, picks
 * the value for the present moment and writes it to out and to the schedule's present value. It
 * then walks forward from now, for up to eight days, to find the first entry whose value differs
 * from out, and publishes it as nextOut, nextEventTime and nextEventSeconds. A slower cycle checks
 * service, network, enable and instance state and keeps the point registered in the shared
 * ScheduleB table. Every BACSvrScheduleClass lookup counts as succeeding when it returns zero, and
 * its results are read from the shared param_sch fields, so each value must be read right after
 * its own call.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrSchBool
  extends FgPoint
{
  /**
   * Index into ScheduleB and the schedule number passed to every BACSvrScheduleClass lookup;
   * _iInit sets it to -1, which regPoint treats as unassigned.
   */
  public int instanceNumber;
  public Buf objName = new Buf();
  public byte out;
  /**
   * Text rebuilt by updateEvent each time the output is chosen, describing which exception,
   * weekday or default decided it.
   */
  public Buf currentEvent = new Buf();
  /**
   * Text of the next output change, built by updateNextEvent and emptied by clearNextEvent.
   */
  public Buf nextEventTime = new Buf();
  /**
   * Epoch seconds of the next output change, taken from nextDT.toNanos() divided by 1e9 in
   * updateNextEvent; clearNextEvent sets it to 0 when no change is found within eight days.
   */
  public long nextEventSeconds;
  public byte nextOut;
  /**
   * Gate for execute and changed; set by checkFirmware, and it stays 0 when no platform service is
   * found.
   */
  public byte firmwareMatched;
  /**
   * Scratch record that getNextEvent and its helpers fill for one candidate day; it is reset at
   * the start of each getNextEvent call.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();
  /**
   * Tick stamp of the last updateStatus run; execute compares the elapsed ticks against
   * checkStateTimeout seconds.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  /**
   * Instance number whose ScheduleB slot this point currently holds, or -1 when it holds none;
   * unregPoint uses it, so a changed instanceNumber still frees the old slot.
   */
  public int lastInstanceNumber;
  /**
   * Registry shared by all schedule points and indexed by instance number; a slot keeps the point
   * that claimed it in regPoint, so two points with the same instance cannot both register.
   */
  public static BACSvrSchBool[] ScheduleB = new BACSvrSchBool[32];
  
  /**
   * Tick stamp of the last updatePoint pass; with updateTimeout 1 from _iInit the schedule is
   * evaluated about once per second.
   */
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set when registration is impossible or the slot is taken. updateStatus then keeps its fault
   * and stops before reporting OK; only a successful regPoint clears it.
   */
  public byte regPointFailed;
  public byte initObjName;
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite;
  /**
   * Scratch record for the present moment: runSchedule resets it, processExcpEntry or
   * processWeeklyEntry fill its entry time and value, and these then feed out and updateEvent.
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
   * Indexed directly by month number in updateNextEvent and updateEvent; its fifteen entries cover
   * indexes 0 to 14, which includes the odd and even month codes 13 and 14 used by week-n-day
   * periods.
   */
  public static StrRef[] monthStr = { KitConst.str83, KitConst.str84, KitConst.str85, KitConst.str86, KitConst.str87, KitConst.str88, KitConst.str89, KitConst.str90, KitConst.str91, KitConst.str92, KitConst.str93, KitConst.str94, KitConst.str95, KitConst.str96, KitConst.str97 };
  /**
   * Seven names indexed by day-of-week minus one, so day 7 sits at index 6; updateEvent reads it
   * for event types 1 to 7.
   */
  public static StrRef[] dowStr = { KitConst.str98, KitConst.str99, KitConst.str100, KitConst.str101, KitConst.str102, KitConst.str103, KitConst.str104 };
  /**
   * Day cursor for the next-event search in updatePoint. getNextEvent reads its date and time, and
   * updateNextEvent overwrites its fields with the found event before converting them to seconds.
   */
  public DateTime nextDT = new DateTime();
  
  /**
   * Minimum configuration for doing any work: the point is enabled, the instance number is at
   * least 0 and BACServerNetwork.net exists. Returns 1 or 0 as a byte; execute checks it before
   * updatePoint, and changed checks it before re-registering.
   */
  public byte isConfigOk()
  {
    return (super.enable != 0) && ((this.instanceNumber < 0 ? 0 : 1) != 0) && ((BACServerNetwork.net == null ? 0 : 1) != 0) ? (byte) 1 : (byte) 0;
  }
  
  /**
   * Looks up the EasyIOPlatform service and sets firmwareMatched to 1 when its Version text does
   * not start with KitConst.str63, otherwise to 0. If the service is missing, firmwareMatched
   * keeps its previous value, which is 0 after _iInit, so start then reports the firmware fault.
   */
  public void checkFirmware()
  {
    EasyIOPlatform p = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    if ((p == null ? 0 : 1) != 0) {
      if ((Str_n.startsWith(Buf_n.toStr(p.Version, Sys.context), KitConst.str63, Sys.context) ^ 0x1) != 0) {
        this.firmwareMatched = 1;
      } else {
        this.firmwareMatched = 0;
      }
    }
  }
  
  /**
   * Runs the firmware check first because every later step depends on it. On a mismatch it sets
   * status 2 with cause str116 and returns without marking the point started. Otherwise it clears
   * the status and sets started, which execute needs before it will call updatePoint.
   */
  public void start()
  {
    checkFirmware();
    if ((this.firmwareMatched ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str116);
      return;
    }
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    
    // Both timers start from the current tick, so the first status check waits a full
    // checkStateTimeout and the first schedule update a full updateTimeout.
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.updateCounter = Sys_n.ticks(Sys.context);
    this.started = 1;
    this.initObjName = 1;
    this.startupWrite = 1;
  }
  
  /**
   * Frees this point's ScheduleB slot, if it holds one, so another point can claim that instance.
   */
  public void stop()
  {
    unregPoint();
  }
  
  /**
   * Called every cycle and does nothing while firmwareMatched is 0. Status is refreshed every
   * checkStateTimeout seconds (5 by default) and the schedule every updateTimeout seconds (1 by
   * default). The timeouts are multiplied by 1e9 so they can be compared with the tick difference.
   */
  public void execute()
  {
    if ((this.firmwareMatched ^ 0x1) != 0)
    {
      return;
    }
    super.execute();
    if (((Sys_n.ticks(Sys.context) - this.checkStateCounter < this.checkStateTimeout * 1000000000L ? 0 : 1) != 0))
    {
      updateStatus();
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
    if (((Sys_n.ticks(Sys.context) - this.updateCounter < this.updateTimeout * 1000000000L ? 0 : 1) != 0))
    {
      // updatePoint runs only when the configuration is valid, status is 0 and start has
      // completed; onPointUpdate is 1 only while that call runs. The timer restarts even when the
      // update is skipped, so a skipped point waits a full interval before the next try.
      if ((isConfigOk() != 0) && ((super.status != 0 ? 0 : 1) != 0) && (this.started != 0))
      {
        this.onPointUpdate = 1;
        updatePoint();
        this.onPointUpdate = 0;
      }
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  /**
   * With a firmware mismatch, only changes to the slots named KitConst.str37 and KitConst.str65
   * reach the parent handler; all other changes are dropped. Slot names are compared by reference,
   * so this relies on slot.name being the same string object as the constant.
   */
  public void changed(Slot slot)
  {
    if ((this.firmwareMatched ^ 0x1) != 0)
    {
      if (((slot.name != KitConst.str37 ? 0 : 1) != 0) || ((slot.name != KitConst.str65 ? 0 : 1) != 0)) {
        super.changed(slot);
      }
      return;
    }
    super.changed(slot);
    if ((slot.name != KitConst.str0 ? 0 : 1) != 0) {}
    // A change to the slot named str26 or str27 re-registers the point under the current
    // instanceNumber; regPoint first releases the slot held before.
    if ((isConfigOk() != 0) && (
      ((slot.name != KitConst.str26 ? 0 : 1) != 0) || ((slot.name != KitConst.str27 ? 0 : 1) != 0))) {
      regPoint();
    }
  }
  
  /**
   * Runs an ordered chain of checks and stops at the first failure, setting status 2 (or 3 when
   * disabled) with a fault cause and announcing the faultCause slot. The order is: BACnet service
   * present, network present, network status 0, ip or mstp service status 0, enabled, and instance
   * number in range. Status 0 is reported only when every check passes and the point owns its
   * slot.
   */
  public void updateStatus()
  {
    if ((Sys.app.lookupService(KitConst.typeBACnetService) != null ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if ((BACServerNetwork.net != null ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if ((BACServerNetwork.net.status == 0 ? 0 : 1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // Fails only when both ipServiceStatus and mstpServiceStatus are non-zero; one running service
    // is enough.
    if (((BACServerNetwork.net.ipServiceStatus == 0 ? 0 : 1) != 0) && ((BACServerNetwork.net.mstpServiceStatus == 0 ? 0 : 1) != 0))
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    if ((super.enable ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // isValidMaxInstance bounds the index to at most 31, which also keeps the ScheduleB lookup in
    // isValidInstNumber below inside the table.
    if ((((this.instanceNumber >= 0 ? 0 : 1) != 0) || (isValidMaxInstance(this.instanceNumber) ^ 0x1) != 0))
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    // A point that holds no slot retries registration on every status cycle, so it recovers once a
    // conflicting point releases the instance.
    if ((this.lastInstanceNumber >= 0 ? 0 : 1) != 0)
    {
      regPoint();
    }
    // Fails when another point owns the slot; lastInstanceNumber is set to -1 without clearing the
    // slot, because that slot belongs to the other point.
    if ((isValidInstNumber() ^ 0x1) != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str8);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
      
      return;
    }
    // Keeps the fault set by the failed registration instead of overwriting it with OK.
    if (this.regPointFailed != 0) {
      return;
    }
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    return;
  }
  
  /**
   * Evaluates the schedule for the present moment, then searches for the next output change.
   * Nothing happens when the instance is out of range, no DateTimeServiceStd is found or the
   * effective-period lookup fails. In those cases out, currentEvent and the next-event slots keep
   * their previous values.
   */
  public void updatePoint()
  {
    if ((isValidMaxInstance(this.instanceNumber) ^ 0x1) != 0) {
      return;
    }
    // The object name is refreshed from the schedule on every pass, but only when a name was
    // returned.
    if (((BACSvrScheduleClass.getScheduleName(this.instanceNumber) != 0 ? 0 : 1) != 0) && ((BACSvrScheduleClass.param_sch.s0 == null ? 0 : 1) != 0))
    {
      this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      changed(KitConst.slotBACSvrSchBool_objName);
    }
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((g != null ? 0 : 1) != 0) {
      return;
    }
    int sY = 0;int sM = 0;int sD = 0;int sDow = 0;
    int eY = 0;int eM = 0;int eD = 0;int eDow = 0;
    int cY = 0;
    if (((BACSvrScheduleClass.getEffPeriod(this.instanceNumber) != 0 ? 0 : 1) != 0))
    {
      // Years are converted to the same minus-1900 form that checkDateRange compares with g.year -
      // 1900.
      sY = BACSvrScheduleClass.param_sch.i0 - 1900;
      sM = BACSvrScheduleClass.param_sch.i1;
      sD = BACSvrScheduleClass.param_sch.i2;
      sDow = BACSvrScheduleClass.param_sch.i3;
      eY = BACSvrScheduleClass.param_sch.i4 - 1900;
      eM = BACSvrScheduleClass.param_sch.i5;
      eD = BACSvrScheduleClass.param_sch.i6;
      eDow = BACSvrScheduleClass.param_sch.i7;
      
      cY = g.year - 1900;
      // Inside the effective period, the exception and weekly entries decide the output. Outside
      // it, the schedule default is used directly (2 stays 2, 1 stays 1, anything else becomes 0).
      // The event is then written as type 9, which appends one fixed text and returns before the
      // currentEvent change is announced.
      if ((checkDateRange(sY, sM, sD, sDow, eY, eM, eD, eDow) != 0))
      {
        runSchedule();
      }
      else if (((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 0 : 1) != 0))
      {
        if (((BACSvrScheduleClass.param_sch.i0 != 2 ? 0 : 1) != 0)) {
          setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
        } else if (((BACSvrScheduleClass.param_sch.i0 != 1 ? 0 : 1) != 0)) {
          setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
        } else {
          setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
        }
        BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
        updateEvent(9, this.excpTemp);
      }
      // The search starts from the present instant, using the service's UTC offset, so times later
      // today are tried first.
      this.nextDT.reset();
      this.nextDT.utcOffset = g.utcOffset;
      this.nextDT.fromNanos(g.nanos);
      
      // look for the next output change today and on the following days
      byte found = 0;
      // Eight passes: pass 0 covers the rest of today, and each miss moves the cursor to midnight
      // of the next day. Example: a miss in pass 0 sets the cursor to now plus 86,400 s at
      // 00:00:00, a miss in pass 1 to now plus 172,800 s, and so on, reaching at most seven days
      // ahead.
      for (int i = 0; ((i >= 8 ? 0 : 1) != 0); i++) {
        if ((getNextEvent(this.excpTemp, this.nextDT) != 0))
        {
          found = 1;
          break;
        }
        // Only the date comes from the offset; hour, minute and second are zeroed, so every entry
        // after 00:00:00 that day counts as later than the cursor.
        this.nextDT.fromNanos(g.nanos + 86400000000000L * (i + 1));
        this.nextDT.hour = 0;
        this.nextDT.minute = 0;
        this.nextDT.second = 0;
      }
      // When no change is found in eight days, the next-event text and seconds are cleared.
      if ((found ^ 0x1) != 0) {
        clearNextEvent();
      }
      return;
    }
  }
  
  /**
   * Picks the output for now. It scans the four exception periods, keeping the one whose latest
   * passed entry wins under the priority rule of processExcpEntry, and writes that value with
   * event type 0. If no exception gave a usable entry, it falls back to today's weekly entries
   * (event type 1 to 7). If those give none either, it uses the schedule default with event type
   * 8.
   */
  public void runSchedule()
  {
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    // Reset before the scan, so priority comparisons start from the reset state and not from the
    // previous pass.
    this.excpTemp.reset();
    for (int i = 0; ((i >= 4 ? 0 : 1) != 0); i++) {
      // i0 selects the kind of exception period. Kind 0 carries a date, a date range or a
      // week-n-day pattern, chosen by periodTag. Kind 1 carries i1, i2 and a value in i3 instead
      // of a date.
      if (((BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, i) != 0 ? 0 : 1) != 0)) {
        if (((BACSvrScheduleClass.param_sch.i0 != 0 ? 0 : 1) != 0))
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;
          switch (periodTag)
          {
          case 0: 
            // Example for tag 0: a stored year of 2024 becomes 124, matching checkDate's g.year -
            // 1900. The date must match today field by field, with 255 as a wildcard.
            int dY = BACSvrScheduleClass.param_sch.i2 - 1900;int dM = BACSvrScheduleClass.param_sch.i3;int dD = BACSvrScheduleClass.param_sch.i4;int dDow = BACSvrScheduleClass.param_sch.i5;int cY = g.year - 1900;
            if ((checkDate(dY, dM, dD, dDow) != 0))
            {
              int pri = BACSvrScheduleClass.param_sch.i10;
              // processExcpEntry replaces the entry only when pri is below excpTemp.excpPriority,
              // and storing excpPriority here means later periods need a strictly lower number to
              // take over. Example: period 1 with priority 10 activates; a later period with
              // priority 16 cannot override it, but one with priority 5 can.
              if ((processExcpEntry(i, pri) != 0))
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = (i + 1);
                this.excpTemp.excpPriority = pri;
                this.excpTemp.startY = dY;
                this.excpTemp.startM = dM;
                this.excpTemp.startD = dD;
                this.excpTemp.startDow = dDow;
                this.excpTemp.endY = -1;
                this.excpTemp.endM = -1;
                this.excpTemp.endD = -1;
                this.excpTemp.endDow = -1;
              }
            }
            break;
          case 1: 
            // Tag 1 is a range; checkDateRange decides whether today lies between its start and
            // end.
            int dsY = BACSvrScheduleClass.param_sch.i2 - 1900;int dsM = BACSvrScheduleClass.param_sch.i3;int dsD = BACSvrScheduleClass.param_sch.i4;int dsDow = BACSvrScheduleClass.param_sch.i5;int deY = BACSvrScheduleClass.param_sch.i6 - 1900;int deM = BACSvrScheduleClass.param_sch.i7;int deD = BACSvrScheduleClass.param_sch.i8;int deDow = BACSvrScheduleClass.param_sch.i9;
            if ((checkDateRange(dsY, dsM, dsD, dsDow, deY, deM, deD, deDow) != 0))
            {
              int pri = BACSvrScheduleClass.param_sch.i10;
              if ((processExcpEntry(i, pri) != 0))
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = (i + 1);
                this.excpTemp.excpPriority = pri;
                this.excpTemp.startY = dsY;
                this.excpTemp.startM = dsM;
                this.excpTemp.startD = dsD;
                this.excpTemp.startDow = dsDow;
                this.excpTemp.endY = deY;
                this.excpTemp.endM = deM;
                this.excpTemp.endD = deD;
                this.excpTemp.endDow = deDow;
              }
            }
            break;
          case 2: 
            // Tag 2 stores month, week and weekday; the record keeps them in startM, startD and
            // startDow with startY at -1, which is the layout updateEvent prints.
            int wMonth = BACSvrScheduleClass.param_sch.i2;int wWeek = BACSvrScheduleClass.param_sch.i3;int wDow = BACSvrScheduleClass.param_sch.i4;
            if ((checkWeekNDay(wMonth, wWeek, wDow) != 0))
            {
              int pri = BACSvrScheduleClass.param_sch.i10;
              if ((processExcpEntry(i, pri) != 0))
              {
                this.excpTemp.isActivated = 1;
                this.excpTemp.periodTag = periodTag;
                this.excpTemp.excpNum = (i + 1);
                this.excpTemp.excpPriority = pri;
                this.excpTemp.startY = -1;
                this.excpTemp.startM = wMonth;
                this.excpTemp.startD = wWeek;
                this.excpTemp.startDow = wDow;
                this.excpTemp.endY = -1;
                this.excpTemp.endM = -1;
                this.excpTemp.endD = -1;
                this.excpTemp.endDow = -1;
              }
            }
            break;
          }
        }
        else if (((BACSvrScheduleClass.param_sch.i0 != 1 ? 0 : 1) != 0))
        {
          // For this kind the record gets periodTag -1 and excpNum from i2, so updateEvent prints
          // the number instead of a date. Its entries are processed only when i3 maps to 1 or 2; a
          // value of 0 skips the period.
          int dtType = BACSvrScheduleClass.param_sch.i1;
          int dtNum = BACSvrScheduleClass.param_sch.i2;
          
          int dtValue = 0;
          if (((BACSvrScheduleClass.param_sch.i3 != 2 ? 0 : 1) != 0)) {
            dtValue = 2;
          } else if (((BACSvrScheduleClass.param_sch.i3 != 1 ? 0 : 1) != 0)) {
            dtValue = 1;
          } else {
            dtValue = 0;
          }
          if (dtValue != 0)
          {
            int pri = BACSvrScheduleClass.param_sch.i10;
            if ((processExcpEntry(i, pri) != 0))
            {
              this.excpTemp.isActivated = 1;
              this.excpTemp.periodTag = -1;
              this.excpTemp.excpNum = dtNum;
              this.excpTemp.excpPriority = pri;
              this.excpTemp.startY = -1;
              this.excpTemp.startM = -1;
              this.excpTemp.startD = -1;
              this.excpTemp.startDow = -1;
              this.excpTemp.endY = -1;
              this.excpTemp.endM = -1;
              this.excpTemp.endD = -1;
              this.excpTemp.endDow = -1;
            }
          }
        }
      }
    }
    // An exception counts only if it activated and its entry time is complete. Any -1 in hour,
    // minute or second means the winning entry was null or no entry has passed yet.
    if ((this.excpTemp.isActivated == 0) || ((this.excpTemp.entryH == -1 ? 0 : 1) == 0) || ((this.excpTemp.entryM == -1 ? 0 : 1) == 0) || ((this.excpTemp.entryS == -1 ? 0 : 1) == 0))
    {
      // no active exception entry, fall back to the weekly schedule (Sunday is 7)
      int dow = (g.dayOfWeek & 0xFF) == 0 ? 7 : (g.dayOfWeek & 0xFF);
      this.excpTemp.reset();
      processWeeklyEntry(dow);
      // A complete entry time means a weekly entry for today has already passed; dow goes to
      // updateEvent so the event names the weekday.
      if ((((this.excpTemp.entryH != -1 ? 0 : 1) == 0) && ((this.excpTemp.entryM != -1 ? 0 : 1) == 0) && ((this.excpTemp.entryS != -1 ? 0 : 1) == 0)))
      {
        setBool(KitConst.slotBACSvrSchBool_out, this.excpTemp.entryValueB);
        BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
        updateEvent(dow, this.excpTemp);
      }
      else
      {
        // No weekly entry has passed yet today, or the last one kept was null, so the schedule
        // default applies. If the default lookup fails, out keeps its value but the event text
        // still shows type 8.
        if (((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 0 : 1) != 0))
        {
          if (((BACSvrScheduleClass.param_sch.i0 != 2 ? 0 : 1) != 0)) {
            setBool(KitConst.slotBACSvrSchBool_out, (byte)2);
          } else if (((BACSvrScheduleClass.param_sch.i0 != 1 ? 0 : 1) != 0)) {
            setBool(KitConst.slotBACSvrSchBool_out, (byte)1);
          } else {
            setBool(KitConst.slotBACSvrSchBool_out, (byte)0);
          }
          BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
        }
        updateEvent(8, this.excpTemp);
      }
    }
    else
    {
      // The exception wins: its value goes to out and to the schedule present value, and the event
      // text describes the period.
      setBool(KitConst.slotBACSvrSchBool_out, this.excpTemp.entryValueB);
      BACSvrScheduleClass.setSchdulePresentValueB(this.instanceNumber, this.out);
      updateEvent(0, this.excpTemp);
    }
  }
  
  /**
   * Scans the eight time entries of exception period _pos and keeps the one with the latest time
   * that has already passed today, provided _pri is below excpTemp.excpPriority. Returns 1 when
   * the last kept entry carries a value. Returns 0 when none passed, the priority check failed, or
   * the last kept entry was null. Example: at 18:00:00, entries 08:00:00→1 and 17:30:00→0 pack to
   * 80000 and 173000, so 17:30:00 wins and the value is 0.
   */
  public byte processExcpEntry(int _pos, int _pri)
  {
    int latestTime = -1;
    byte epxcisActive = 0;
    for (int i = 0; ((i >= 8 ? 0 : 1) != 0); i++) {
      if (((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, _pos, i) != 0 ? 0 : 1) != 0))
      {
        int H = BACSvrScheduleClass.param_sch.i0;int M = BACSvrScheduleClass.param_sch.i1;int S = BACSvrScheduleClass.param_sch.i2;int F = BACSvrScheduleClass.param_sch.i3;
        if ((checkTime(H, M, S, F) != 0))
        {
          // Times are packed as decimal HHMMSS so they compare as integers: 17:30:05 becomes
          // 173005.
          int time = H * 10000 + M * 100 + S;
          if (((time > latestTime ? 0 : 1) == 0) && ((_pri >= this.excpTemp.excpPriority ? 0 : 1) != 0))
          {
            if (((BACSvrScheduleClass.param_sch.i4 != 2 ? 0 : 1) != 0)) {
              this.excpTemp.entryValueB = 2;
            } else if (((BACSvrScheduleClass.param_sch.i4 != 1 ? 0 : 1) != 0)) {
              this.excpTemp.entryValueB = 1;
            } else {
              this.excpTemp.entryValueB = 0;
            }
            // A null value (2) clears the entry fields and resets latestTime to -1, so any passed
            // entry listed later, even one earlier in the day, can take over again.
            if (((BACSvrScheduleClass.param_sch.i4 != 2 ? 0 : 1) != 0))
            {
              this.excpTemp.entryH = -1;
              this.excpTemp.entryM = -1;
              this.excpTemp.entryS = -1;
              this.excpTemp.entryFrac = -1;
              
              epxcisActive = 0;
              latestTime = -1;
            }
            else
            {
              epxcisActive = 1;
              
              latestTime = time;
              
              this.excpTemp.entryH = H;
              this.excpTemp.entryM = M;
              this.excpTemp.entryS = S;
              this.excpTemp.entryFrac = F;
            }
          }
        }
      }
    }
    return epxcisActive;
  }
  
  /**
   * Weekly counterpart of processExcpEntry for day _dow (1 to 7, read as index _dow - 1). It keeps
   * the latest passed entry of that day in excpTemp and has no priority check. The -1 start values
   * pack to -10101, below any real time, so the first passed entry always wins.
   */
  public void processWeeklyEntry(int _dow)
  {
    this.excpTemp.entryH = -1;
    this.excpTemp.entryM = -1;
    this.excpTemp.entryS = -1;
    this.excpTemp.entryFrac = -1;
    
    for (int s = 0; ((s >= 8 ? 0 : 1) != 0); s++) {
      if (((BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, _dow - 1, s) != 0 ? 0 : 1) != 0))
      {
        int H = BACSvrScheduleClass.param_sch.i0;
        int M = BACSvrScheduleClass.param_sch.i1;
        int S = BACSvrScheduleClass.param_sch.i2;
        int F = BACSvrScheduleClass.param_sch.i3;
        // The comparison is against the entry stored so far, not a local variable, so after a null
        // entry resets the fields to -1, any passed entry listed later replaces it.
        if (((checkTime(H, M, S, F) != 0) && (H * 10000 + M * 100 + S > this.excpTemp.entryH * 10000 + this.excpTemp.entryM * 100 + this.excpTemp.entryS ? 0 : 1) == 0))
        {
          if (((BACSvrScheduleClass.param_sch.i4 != 2 ? 0 : 1) != 0)) {
            this.excpTemp.entryValueB = 2;
          } else if (((BACSvrScheduleClass.param_sch.i4 != 1 ? 0 : 1) != 0)) {
            this.excpTemp.entryValueB = 1;
          } else {
            this.excpTemp.entryValueB = 0;
          }
          if (((BACSvrScheduleClass.param_sch.i4 != 2 ? 0 : 1) != 0))
          {
            this.excpTemp.entryH = -1;
            this.excpTemp.entryM = -1;
            this.excpTemp.entryS = -1;
            this.excpTemp.entryFrac = -1;
          }
          else
          {
            this.excpTemp.entryH = H;
            this.excpTemp.entryM = M;
            this.excpTemp.entryS = S;
            this.excpTemp.entryFrac = F;
          }
        }
      }
    }
  }
  
  /**
   * Matches today against one date from the schedule: year (minus 1900), month and day must each
   * be equal or 255. The weekday matches when it is 255, equals g.dayOfWeek, or is 7 while
   * g.dayOfWeek is 0.
   */
  public byte checkDate(int _y, int _m, int _d, int _dow)
  {
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if ((((g.year - 1900 != _y ? 0 : 1) != 0) || ((_y != 255 ? 0 : 1) != 0)) && ((((g.month & 0xFF) != _m ? 0 : 1) != 0) || ((_m != 255 ? 0 : 1) != 0)) && ((((g.day & 0xFF) != _d ? 0 : 1) != 0) || ((_d != 255 ? 0 : 1) != 0)) && ((_dow == 255) || ((g.dayOfWeek & 0xFF) != _dow ? 0 : 1) != 0 || (((_dow != 7 ? 0 : 1) != 0) && ((g.dayOfWeek & 0xFF) != 0 ? 0 : 1) != 0))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Decides whether today lies in a date range. The start test packs only the non-wildcard start
   * fields, as year*10000 + month*100 + day, on both sides: start 124-03-10 gives 1240310 and
   * today 124-03-15 gives 1240315, so today is not before the start. The end test compares year,
   * then month, then day, moving on only when a field is equal or its end value is 255. With end
   * 124-03-20, year and month are equal and day 15 ≤ 20, so it returns 1.
   */
  public byte checkDateRange(int _sY, int _sM, int _sD, int _sDow, int _eY, int _eM, int _eD, int _eDow)
  {
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int cY = g.year - 1900;
    
    long dateS = 0L;
    long dateE = 0L;
    long date = 0L;
    // A wildcard field is left out on both sides, which keeps the packed numbers comparable; with
    // start month 255, only year and day are combined.
    if ((_sY != 255 ? 1 : 0) != 0)
    {
      dateS += (long) _sY * 10000;
      date += (long) cY * 10000;
    }
    if ((_sM != 255 ? 1 : 0) != 0)
    {
      dateS += (long) _sM * 100;
      date += (long) (g.month & 0xFF) * 100;
    }
    if ((_sD != 255 ? 1 : 0) != 0)
    {
      dateS += _sD;
      date += (g.day & 0xFF);
    }
    if ((date < dateS ? 0 : 1) != 0) {
      // A differing, non-wildcard end year decides alone: the range is active when the current
      // year is below it and not when it is past it.
      if (((cY != _eY ? 0 : 1) == 0) && ((_eY != 255 ? 0 : 1) == 0)) {
        if ((cY >= _eY ? 0 : 1) != 0) {
          return 1;
        }
      } else if ((((g.month & 0xFF) != _eM ? 0 : 1) == 0) && ((_eM != 255 ? 0 : 1) == 0)) {
        if (((g.month & 0xFF) >= _eM ? 0 : 1) != 0) {
          return 1;
        }
      } else if ((((g.day & 0xFF) > _eD ? 0 : 1) != 0) || ((_eD != 255 ? 0 : 1) != 0)) {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Matches today against a week-n-day pattern of month filter, week of month and weekday, with
   * 255 as "any" for each. Weeks 1 to 5 are fixed day blocks: 1-7, 8-14, 15-21, 22-28 and 29-31.
   * Week 6 is the last seven days of the month. Any other week value never matches.
   */
  public byte checkWeekNDay(int _month, int _week, int _dow)
  {
    byte match = 0;
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // month 13 means odd months, month 14 even months
    if (((_month != 255 ? 0 : 1) != 0) || ((_month != (g.month & 0xFF) ? 0 : 1) != 0) || (((_month != 13 ? 0 : 1) != 0) && ((g.month & 0xFF) % 2 != 1 ? 0 : 1) != 0) || (((_month != 14 ? 0 : 1) != 0) && ((g.month & 0xFF) % 2 != 0 ? 0 : 1) != 0))
    {
      // The switch runs on _week - 1, so week 1 is case 0.
      int i = _week - 1;
      switch (i)
      {
      case 0: 
        if ((((g.day & 0xFF) < 1 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 7)) {
          match = 1;
        }
        break;
      case 1: 
        if ((((g.day & 0xFF) < 8 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 14)) {
          match = 1;
        }
        break;
      case 2: 
        if ((((g.day & 0xFF) < 15 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 21)) {
          match = 1;
        }
        break;
      case 3: 
        if ((((g.day & 0xFF) < 22 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 28)) {
          match = 1;
        }
        break;
      case 4: 
        if ((((g.day & 0xFF) < 29 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 31)) {
          match = 1;
        }
        break;
      // February in a year divisible by 4 uses days 23-29, otherwise 22-28. Months other than 4,
      // 6, 9 and 11 use 25-31, and those four use 24-30. Example: 26 February 2024 matches.
      case 5: 
        // last 7 days of the month
        if (((g.month & 0xFF) != 2 ? 0 : 1) != 0) {
          if (((g.year % 4 != 0 ? 0 : 1) != 0))
          {
            if ((((g.day & 0xFF) < 23 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 29)) {
              match = 1;
            }
          }
          else if ((((g.day & 0xFF) < 22 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 28)) {
            match = 1;
          }
        } else if ((((g.month & 0xFF) != 4 ? 0 : 1) == 0) && ((g.month & 0xFF) != 6 ? 0 : 1) == 0 && ((g.month & 0xFF) != 9 ? 0 : 1) == 0 && ((g.month & 0xFF) != 11 ? 0 : 1) == 0) {
          if ((((g.day & 0xFF) < 25 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 31)) {
            match = 1;
          }
        } else if ((((g.day & 0xFF) < 24 ? 0 : 1) != 0) && ((g.day & 0xFF) <= 30)) {
          match = 1;
        }
        break;
      default: 
        if ((_week != 255 ? 0 : 1) != 0) {
          match = 1;
        }
        break;
      }
      if (match != 0)
      {
        // A weekday of 255 accepts any day; 7 also accepts g.dayOfWeek 0.
        if ((_dow != 255 ? 0 : 1) != 0) {
          return 1;
        }
        if ((((g.dayOfWeek & 0xFF) != _dow ? 0 : 1) != 0) || (((_dow != 7 ? 0 : 1) != 0) && ((g.dayOfWeek & 0xFF) != 0 ? 0 : 1) != 0)) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * Returns 1 when the entry time is at or before the current time of day, that is, the entry has
   * already happened today. An entry with 255 in hour, minute or second never matches, and _f is
   * not compared. Example: entry 07:30:00 packs to 73000, and at 07:45:10 the clock packs to
   * 74510, so the result is 1.
   */
  public byte checkTime(int _h, int _m, int _s, int _f)
  {
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if (((_h != 255 ? 0 : 1) == 0) && ((_m != 255 ? 0 : 1) == 0) && ((_s != 255 ? 0 : 1) == 0)) {
      if (((g.hour & 0xFF) * 10000 + (g.minute & 0xFF) * 100 + (g.second & 0xFF) < _h * 10000 + _m * 100 + _s ? 0 : 1) != 0) {
        return 1;
      }
      return 0;
    }
    return 0;
  }
  
  /**
   * Finds the first output change on nextDT's day after nextDT's time of day. It scans the same
   * four exception periods as runSchedule, tested against nextDT instead of the clock, and returns
   * 1 after publishing nextOut and the event time when one applies. Otherwise it tries that day's
   * weekly entries. It returns 0 when neither gives a change, which makes updatePoint move on to
   * the next day.
   */
  public byte getNextEvent(bacnetExcpDateTime _expt, DateTime nextDT)
  {
    DateTimeServiceStd g = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    this.nextTemp.reset();
    for (int i = 0; ((i >= 4 ? 0 : 1) != 0); i++) {
      if (((BACSvrScheduleClass.getExcpPeriod(this.instanceNumber, i) != 0 ? 0 : 1) != 0)) {
        if (((BACSvrScheduleClass.param_sch.i0 != 0 ? 0 : 1) != 0))
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;
          switch (periodTag)
          {
          case 0: 
            // Unlike runSchedule, the record stores nextDT's own date, because that is the day the
            // change happens; updateNextEvent builds the text and seconds from these fields.
            int dY = BACSvrScheduleClass.param_sch.i2 - 1900;int dM = BACSvrScheduleClass.param_sch.i3;int dD = BACSvrScheduleClass.param_sch.i4;int dDow = BACSvrScheduleClass.param_sch.i5;int cY = g.year - 1900;
            if ((checkNextDate(nextDT, dY, dM, dD, dDow) != 0))
            {
              int pri = BACSvrScheduleClass.param_sch.i10;
              if ((processNextExcpEntry(nextDT, i, pri) != 0))
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = (i + 1);
                this.nextTemp.excpPriority = pri;
                this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                this.nextTemp.startM = (nextDT.month & 0xFF);
                this.nextTemp.startD = (nextDT.day & 0xFF);
                this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }
            }
            break;
          case 1: 
            int dsY = BACSvrScheduleClass.param_sch.i2 - 1900;int dsM = BACSvrScheduleClass.param_sch.i3;int dsD = BACSvrScheduleClass.param_sch.i4;int dsDow = BACSvrScheduleClass.param_sch.i5;int deY = BACSvrScheduleClass.param_sch.i6 - 1900;int deM = BACSvrScheduleClass.param_sch.i7;int deD = BACSvrScheduleClass.param_sch.i8;int deDow = BACSvrScheduleClass.param_sch.i9;
            if ((checkNextDateRange(nextDT, dsY, dsM, dsD, dsDow, deY, deM, deD, deDow) != 0))
            {
              int pri = BACSvrScheduleClass.param_sch.i10;
              if ((processNextExcpEntry(nextDT, i, pri) != 0))
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = (i + 1);
                this.nextTemp.excpPriority = pri;
                this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                this.nextTemp.startM = (nextDT.month & 0xFF);
                this.nextTemp.startD = (nextDT.day & 0xFF);
                this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }
            }
            break;
          case 2: 
            int wMonth = BACSvrScheduleClass.param_sch.i2;int wWeek = BACSvrScheduleClass.param_sch.i3;int wDow = BACSvrScheduleClass.param_sch.i4;
            if ((checkNextWeekNDay(nextDT, wMonth, wWeek, wDow) != 0))
            {
              int pri = BACSvrScheduleClass.param_sch.i10;
              if ((processNextExcpEntry(nextDT, i, pri) != 0))
              {
                this.nextTemp.isActivated = 1;
                this.nextTemp.periodTag = periodTag;
                this.nextTemp.excpNum = (i + 1);
                this.nextTemp.excpPriority = pri;
                this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
                this.nextTemp.startM = (nextDT.month & 0xFF);
                this.nextTemp.startD = (nextDT.day & 0xFF);
                this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
                this.nextTemp.endY = -1;
                this.nextTemp.endM = -1;
                this.nextTemp.endD = -1;
                this.nextTemp.endDow = -1;
              }
            }
            break;
          }
        }
        else if (((BACSvrScheduleClass.param_sch.i0 != 1 ? 0 : 1) != 0))
        {
          // Periods of this kind apply to any day here, with no date test; only the entries' times
          // and values decide.
          int dtType = BACSvrScheduleClass.param_sch.i1;
          int dtNum = BACSvrScheduleClass.param_sch.i2;
          
          int dtValue = 0;
          if (((BACSvrScheduleClass.param_sch.i3 != 2 ? 0 : 1) != 0)) {
            dtValue = 2;
          } else if (((BACSvrScheduleClass.param_sch.i3 != 1 ? 0 : 1) != 0)) {
            dtValue = 1;
          } else {
            dtValue = 0;
          }
          if (dtValue != 0)
          {
            int pri = BACSvrScheduleClass.param_sch.i10;
            if ((processNextExcpEntry(nextDT, i, pri) != 0))
            {
              this.nextTemp.isActivated = 1;
              this.nextTemp.periodTag = -1;
              this.nextTemp.excpNum = dtNum;
              this.nextTemp.excpPriority = pri;
              this.nextTemp.startY = ((nextDT.year & 0xFFFF) - 1900);
              this.nextTemp.startM = (nextDT.month & 0xFF);
              this.nextTemp.startD = (nextDT.day & 0xFF);
              this.nextTemp.startDow = (nextDT.dayOfWeek & 0xFF);
              this.nextTemp.endY = -1;
              this.nextTemp.endM = -1;
              this.nextTemp.endD = -1;
              this.nextTemp.endDow = -1;
            }
          }
        }
      }
    }
    // An exception counts only when it gives a complete later entry whose value differs from out.
    // Otherwise the same day's weekly entries are tried, even when an exception period applies to
    // that day.
    if ((this.nextTemp.isActivated != 0) && ((this.nextTemp.entryH == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryM == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryS == -1 ? 0 : 1) != 0))
    {
      setBool(KitConst.slotBACSvrSchBool_nextOut, this.nextTemp.entryValueB);
      updateNextEvent(this.nextTemp);
      return 1;
    }
    // dayOfWeek 0 maps to 7, so processNextWeeklyEntry reads index 6.
    int dow = ((nextDT.dayOfWeek & 0xFF) == 0 ? 1 : 0) != 0 ? 7 : (nextDT.dayOfWeek & 0xFF);
    this.nextTemp.reset();
    processNextWeeklyEntry(dow, nextDT);
    if ((((this.nextTemp.entryH == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryM == -1 ? 0 : 1) != 0) && ((this.nextTemp.entryS == -1 ? 0 : 1) != 0)))
    {
      setBool(KitConst.slotBACSvrSchBool_nextOut, this.nextTemp.entryValueB);
      updateNextEvent(this.nextTemp);
      return 1;
    }
    return 0;
  }
  
  /**
   * Empties nextEventTime, zeroes nextEventSeconds and announces the nextEventTime slot change.
   */
  public void clearNextEvent()
  {
    this.nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrSchBool_nextEventTime);
  }
  
  /**
   * Builds nextEventTime as day, month name, year and HH:MM:SS, with KitConst.str67 after each
   * date part and str106 between the time parts; str66 is prepended to any value below 10. It then
   * writes the event's date and time into nextDT and stores nextDT.toNanos() / 1e9 as
   * nextEventSeconds. Overwriting nextDT does no harm, because updatePoint stops its day loop as
   * soon as getNextEvent returns 1.
   */
  public void updateNextEvent(bacnetExcpDateTime _expt)
  {
    this.nextEventTime.clear();
    if (((_expt.startD >= 10 ? 0 : 1) != 0)) {
      this.nextEventTime.concat(KitConst.str66);
    }
    this.nextEventTime.concat(Sys_n.intStr(_expt.startD, Sys.context));
    this.nextEventTime.concat(KitConst.str67);
    // startM indexes monthStr directly, so it has to stay within 0 to 14.
    this.nextEventTime.concat(monthStr[_expt.startM]);
    this.nextEventTime.concat(KitConst.str67);
    this.nextEventTime.concat(Sys_n.intStr(_expt.startY + 1900, Sys.context));
    this.nextEventTime.concat(KitConst.str67);
    if (((_expt.entryH >= 10 ? 0 : 1) != 0)) {
      this.nextEventTime.concat(KitConst.str66);
    }
    this.nextEventTime.concat(Sys_n.intStr(_expt.entryH, Sys.context));
    this.nextEventTime.concat(KitConst.str106);
    if (((_expt.entryM >= 10 ? 0 : 1) != 0)) {
      this.nextEventTime.concat(KitConst.str66);
    }
    this.nextEventTime.concat(Sys_n.intStr(_expt.entryM, Sys.context));
    this.nextEventTime.concat(KitConst.str106);
    if (((_expt.entryS >= 10 ? 0 : 1) != 0)) {
      this.nextEventTime.concat(KitConst.str66);
    }
    this.nextEventTime.concat(Sys_n.intStr(_expt.entryS, Sys.context));
    
    // dayOfWeek and utcOffset are left as they are; utcOffset is still the one copied from the
    // service in updatePoint.
    this.nextDT.year = ((short)(_expt.startY + 1900));
    this.nextDT.month = ((byte)_expt.startM);
    this.nextDT.day = ((byte)_expt.startD);
    this.nextDT.hour = ((byte)_expt.entryH);
    this.nextDT.minute = ((byte)_expt.entryM);
    this.nextDT.second = ((byte)_expt.entryS);
    setLong(KitConst.slotBACSvrSchBool_nextEventSeconds, this.nextDT.toNanos() / 1000000000L);
  }
  
  /**
   * Same field-by-field match as checkDate, but against the date in nextDT instead of the clock.
   */
  public byte checkNextDate(DateTime nextDT, int _y, int _m, int _d, int _dow)
  {
    if (((((nextDT.year & 0xFFFF) - 1900 != _y ? 0 : 1) != 0) || ((_y != 255 ? 0 : 1) != 0)) && ((((nextDT.month & 0xFF) != _m ? 0 : 1) != 0) || ((_m != 255 ? 0 : 1) != 0)) && ((((nextDT.day & 0xFF) != _d ? 0 : 1) != 0) || ((_d != 255 ? 0 : 1) != 0)) && ((_dow == 255) || ((nextDT.dayOfWeek & 0xFF) != _dow ? 0 : 1) != 0 || (((_dow != 7 ? 0 : 1) != 0) && ((nextDT.dayOfWeek & 0xFF) != 0 ? 0 : 1) != 0))) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Same packed start test and year, month, day end cascade as checkDateRange, using nextDT's
   * date. Example: range 124-12-20 to 125-01-05 with nextDT on 124-12-28 packs to 1241228 ≥
   * 1241220. The year 124 differs from the end year 125 and is lower, so the result is 1.
   */
  public byte checkNextDateRange(DateTime nextDT, int _sY, int _sM, int _sD, int _sDow, int _eY, int _eM, int _eD, int _eDow)
  {
    int cY = (nextDT.year & 0xFFFF) - 1900;
    
    long dateS = 0L;
    long dateE = 0L;
    long date = 0L;
    if ((_sY != 255 ? 1 : 0) != 0)
    {
      dateS += (long) _sY * 10000;
      date += (long) cY * 10000;
    }
    if ((_sM != 255 ? 1 : 0) != 0)
    {
      dateS += (long) _sM * 100;
      date += (long) (nextDT.month & 0xFF) * 100;
    }
    if ((_sD != 255 ? 1 : 0) != 0)
    {
      dateS += _sD;
      date += (nextDT.day & 0xFF);
    }
    if ((date < dateS ? 0 : 1) != 0) {
      if (((cY != _eY ? 0 : 1) == 0) && ((_eY != 255 ? 0 : 1) == 0)) {
        if ((cY >= _eY ? 0 : 1) != 0) {
          return 1;
        }
      } else if ((((nextDT.month & 0xFF) != _eM ? 0 : 1) == 0) && ((_eM != 255 ? 0 : 1) == 0)) {
        if (((nextDT.month & 0xFF) >= _eM ? 0 : 1) != 0) {
          return 1;
        }
      } else if ((((nextDT.day & 0xFF) > _eD ? 0 : 1) != 0) || ((_eD != 255 ? 0 : 1) != 0)) {
        return 1;
      }
    }
    return 0;
  }
  
  /**
   * Same week-n-day match as checkWeekNDay, using nextDT's month, day, year and weekday. The
   * February rule tests the full year, for example 2028 % 4 == 0 gives days 23-29.
   */
  public byte checkNextWeekNDay(DateTime nextDT, int _month, int _week, int _dow)
  {
    byte match = 0;
    // month 13 means odd months, month 14 even months
    if (((_month != 255 ? 0 : 1) != 0) || ((_month != (nextDT.month & 0xFF) ? 0 : 1) != 0) || (((_month != 13 ? 0 : 1) != 0) && ((nextDT.month & 0xFF) % 2 != 1 ? 0 : 1) != 0) || (((_month != 14 ? 0 : 1) != 0) && ((nextDT.month & 0xFF) % 2 != 0 ? 0 : 1) != 0))
    {
      int i = _week - 1;
      switch (i)
      {
      case 0: 
        if ((((nextDT.day & 0xFF) < 1 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 7)) {
          match = 1;
        }
        break;
      case 1: 
        if ((((nextDT.day & 0xFF) < 8 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 14)) {
          match = 1;
        }
        break;
      case 2: 
        if ((((nextDT.day & 0xFF) < 15 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 21)) {
          match = 1;
        }
        break;
      case 3: 
        if ((((nextDT.day & 0xFF) < 22 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 28)) {
          match = 1;
        }
        break;
      case 4: 
        if ((((nextDT.day & 0xFF) < 29 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 31)) {
          match = 1;
        }
        break;
      case 5: 
        // last 7 days of the month
        if (((nextDT.month & 0xFF) != 2 ? 0 : 1) != 0) {
          if ((((nextDT.year & 0xFFFF) % 4 != 0 ? 0 : 1) != 0))
          {
            if ((((nextDT.day & 0xFF) < 23 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 29)) {
              match = 1;
            }
          }
          else if ((((nextDT.day & 0xFF) < 22 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 28)) {
            match = 1;
          }
        } else if ((((nextDT.month & 0xFF) != 4 ? 0 : 1) == 0) && ((nextDT.month & 0xFF) != 6 ? 0 : 1) == 0 && ((nextDT.month & 0xFF) != 9 ? 0 : 1) == 0 && ((nextDT.month & 0xFF) != 11 ? 0 : 1) == 0) {
          if ((((nextDT.day & 0xFF) < 25 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 31)) {
            match = 1;
          }
        } else if ((((nextDT.day & 0xFF) < 24 ? 0 : 1) != 0) && ((nextDT.day & 0xFF) <= 30)) {
          match = 1;
        }
        break;
      default: 
        if ((_week != 255 ? 0 : 1) != 0) {
          match = 1;
        }
        break;
      }
      if (match != 0)
      {
        if ((_dow != 255 ? 0 : 1) != 0) {
          return 1;
        }
        if ((((nextDT.dayOfWeek & 0xFF) != _dow ? 0 : 1) != 0) || (((_dow != 7 ? 0 : 1) != 0) && ((nextDT.dayOfWeek & 0xFF) != 0 ? 0 : 1) != 0)) {
          return 1;
        }
      }
    }
    return 0;
  }
  
  /**
   * Returns 1 only when the entry time is strictly after nextDT's time of day, the reverse of
   * checkTime; a wildcard hour, minute or second never matches. With the cursor at 00:00:00 of a
   * later day, an entry at exactly 00:00:00 is not counted.
   */
  public byte checkNextTime(DateTime nextDT, int _h, int _m, int _s, int _f)
  {
    if (((_h != 255 ? 0 : 1) == 0) && ((_m != 255 ? 0 : 1) == 0) && ((_s != 255 ? 0 : 1) == 0)) {
      if (((nextDT.hour & 0xFF) * 10000 + (nextDT.minute & 0xFF) * 100 + (nextDT.second & 0xFF) >= _h * 10000 + _m * 100 + _s ? 0 : 1) != 0) {
        return 1;
      }
      return 0;
    }
    return 0;
  }
  
  /**
   * Among the eight entries of exception period _pos, finds the earliest one after nextDT's time
   * whose value differs from out, provided _pri is below nextTemp.excpPriority. latestTime starts
   * at 999999, above any packed HHMMSS, so the first qualifying entry always wins. Example with
   * out 1 at 09:00:00: of entries 12:00:00→1 and 18:00:00→0, only 18:00:00 qualifies, since
   * 12:00:00 would not change the output.
   */
  public byte processNextExcpEntry(DateTime nextDT, int _pos, int _pri)
  {
    int latestTime = 999999;
    byte epxcisActive = 0;
    for (int i = 0; ((i >= 8 ? 0 : 1) != 0); i++) {
      if (((BACSvrScheduleClass.getExcpEntry(this.instanceNumber, _pos, i) != 0 ? 0 : 1) != 0))
      {
        int H = BACSvrScheduleClass.param_sch.i0;int M = BACSvrScheduleClass.param_sch.i1;int S = BACSvrScheduleClass.param_sch.i2;int F = BACSvrScheduleClass.param_sch.i3;
        if ((checkNextTime(nextDT, H, M, S, F) != 0))
        {
          int tempValue = BACSvrScheduleClass.param_sch.i4;
          byte outValue = 0;
          if (((tempValue != 2 ? 0 : 1) != 0)) {
            outValue = 2;
          } else if (((tempValue != 1 ? 0 : 1) != 0)) {
            outValue = 1;
          } else {
            outValue = 0;
          }
          // A null value stays 2 here; because it differs from out, it is reported as a change
          // with value 2.
          if ((outValue != this.out ? 1 : 0) != 0)
          {
            int time = H * 10000 + M * 100 + S;
            if (((time >= latestTime ? 0 : 1) != 0) && ((_pri >= this.nextTemp.excpPriority ? 0 : 1) != 0))
            {
              epxcisActive = 1;
              
              latestTime = time;
              
              this.nextTemp.entryH = H;
              this.nextTemp.entryM = M;
              this.nextTemp.entryS = S;
              this.nextTemp.entryFrac = F;
              this.nextTemp.entryValueB = outValue;
            }
          }
        }
      }
    }
    return epxcisActive;
  }
  
  /**
   * Weekly counterpart for day _dow (read as index _dow - 1). It picks the earliest entry after
   * nextDT's time whose value differs from out once null entries take the schedule default. It
   * records nextDT's date in nextTemp but not its weekday. defaultOut stays 2 when the default
   * lookup fails.
   */
  public void processNextWeeklyEntry(int _dow, DateTime nextDT)
  {
    byte defaultOut = 2;
    this.nextTemp.entryH = -1;
    this.nextTemp.entryM = -1;
    this.nextTemp.entryS = -1;
    this.nextTemp.entryFrac = -1;
    
    int latestTime = 999999;
    if (((BACSvrScheduleClass.getScheduleDef(this.instanceNumber) != 0 ? 0 : 1) != 0))
    {
      if (((BACSvrScheduleClass.param_sch.i0 != 2 ? 0 : 1) != 0)) {
        defaultOut = 2;
      } else if (((BACSvrScheduleClass.param_sch.i0 != 1 ? 0 : 1) != 0)) {
        defaultOut = 1;
      } else {
        defaultOut = 0;
      }
    }
    for (int s = 0; ((s >= 8 ? 0 : 1) != 0); s++) {
      if (((BACSvrScheduleClass.getWeeklyEntry(this.instanceNumber, _dow - 1, s) != 0 ? 0 : 1) != 0))
      {
        int H = BACSvrScheduleClass.param_sch.i0;
        int M = BACSvrScheduleClass.param_sch.i1;
        int S = BACSvrScheduleClass.param_sch.i2;
        int F = BACSvrScheduleClass.param_sch.i3;
        if ((checkNextTime(nextDT, H, M, S, F) != 0))
        {
          int tempValue = BACSvrScheduleClass.param_sch.i4;
          byte outValue = 0;
          if (((tempValue != 2 ? 0 : 1) != 0)) {
            outValue = 2;
          } else if (((tempValue != 1 ? 0 : 1) != 0)) {
            outValue = 1;
          } else {
            outValue = 0;
          }
          // a null entry falls back to the schedule default
          if (((outValue != 2 ? 0 : 1) != 0)) {
            outValue = defaultOut;
          }
          // Example: default 0, out 1, entries 08:00:00→1 and 18:00:00→null. The null entry
          // becomes 0, which differs from out, so 18:00:00 is chosen as the next change.
          if ((outValue != this.out ? 1 : 0) != 0)
          {
            int time = H * 10000 + M * 100 + S;
            if ((time < latestTime ? 0 : 1) == 0)
            {
              this.nextTemp.startY = (nextDT.year & 0xFFFF) - 1900;
              this.nextTemp.startM = (nextDT.month & 0xFF);
              this.nextTemp.startD = (nextDT.day & 0xFF);
              this.nextTemp.entryH = H;
              this.nextTemp.entryM = M;
              this.nextTemp.entryS = S;
              this.nextTemp.entryFrac = F;
              this.nextTemp.entryValueB = outValue;
              latestTime = time;
            }
          }
        }
      }
    }
  }
  
  /**
   * Claims ScheduleB[instanceNumber] for this point and returns 1 on success. An instance of -1
   * only marks the point as failed. An instance over 15 without the V3 platform, or one beyond the
   * table, sets cause str117 and returns 0, leaving lastInstanceNumber and regPointFailed
   * unchanged. A slot held by another point gives status 2 with cause str8.
   */
  public byte regPoint()
  {
    if ((this.instanceNumber == -1 ? 0 : 1) != 0)
    {
      if ((((BACnetService.isPlatformV3() ^ 0x1) != 0) && ((this.instanceNumber <= 15 ? 0 : 1) != 0)) || (this.instanceNumber >= ScheduleB.length))
      {
        setFaultCause(KitConst.str117);
        return 0;
      }
      // Must run before the occupancy test; otherwise a point re-registering its own instance
      // would find itself in the slot and fail.
      unregPoint();
      if ((ScheduleB[this.instanceNumber] != null ? 0 : 1) != 0)
      {
        ScheduleB[this.instanceNumber] = this;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        this.lastInstanceNumber = this.instanceNumber;
        this.regPointFailed = 0;
        return 1;
      }
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultCause(KitConst.str8);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      this.lastInstanceNumber = -1;
      this.regPointFailed = 1;
      return 0;
    }
    this.lastInstanceNumber = -1;
    this.regPointFailed = 1;
    return 0;
  }
  
  /**
   * Clears only the slot recorded in lastInstanceNumber and then forgets it, so a second call does
   * nothing.
   */
  public void unregPoint()
  {
    if ((this.lastInstanceNumber == -1 ? 0 : 1) != 0)
    {
      ScheduleB[this.lastInstanceNumber] = null;
      this.lastInstanceNumber = -1;
    }
  }
  
  /**
   * True only when this point is the registered owner of its slot. Callers must first bound
   * instanceNumber to the table size, as updateStatus does.
   */
  public byte isValidInstNumber()
  {
    return ((this.instanceNumber >= 0 ? 1 : 0) != 0) && (ScheduleB[this.instanceNumber] == this) ? (byte) 1 : (byte) 0;
  }
  
  /**
   * Rebuilds currentEvent from KitConst.str109 plus a description chosen by _type: 0 for an active
   * exception, 1 to 7 for the weekday of a weekly entry. Types 8 and 9 append one fixed text and
   * return early, with no time suffix and no change notification. Types 0 to 7 end with str115 and
   * the entry time HH:MM:SS, padded with str66, and then announce currentEvent.
   */
  public void updateEvent(int _type, bacnetExcpDateTime excpTemp)
  {
    this.currentEvent.copyFromStr(KitConst.str109);
    switch (_type)
    {
    case 0: 
      this.currentEvent.concat(KitConst.str110);
      this.currentEvent.concat(KitConst.str73);
      // The layout follows periodTag: -1 prints excpNum, 0 one date, 1 start and end dates, 2
      // month, week and weekday. A date field of 255 prints str74 instead of a number, and years
      // are printed with 1900 added back.
      switch (excpTemp.periodTag)
      {
      case -1: 
        this.currentEvent.concat(KitConst.str111);
        this.currentEvent.concat(Sys_n.intStr(excpTemp.excpNum, Sys.context));
        break;
      case 0: 
        if (((excpTemp.startD != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          if (((excpTemp.startD >= 10 ? 0 : 1) != 0)) {
            this.currentEvent.concat(KitConst.str66);
          }
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str75);
        if (((excpTemp.startM != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          if (((excpTemp.startM >= 10 ? 0 : 1) != 0)) {
            this.currentEvent.concat(KitConst.str66);
          }
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str75);
        if (((excpTemp.startY != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context));
        }
        break;
      case 1: 
        if (((excpTemp.startD != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          if (((excpTemp.startD >= 10 ? 0 : 1) != 0)) {
            this.currentEvent.concat(KitConst.str66);
          }
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str75);
        if (((excpTemp.startM != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          if (((excpTemp.startM >= 10 ? 0 : 1) != 0)) {
            this.currentEvent.concat(KitConst.str66);
          }
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str75);
        if (((excpTemp.startY != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startY + 1900, Sys.context));
        }
        this.currentEvent.concat(KitConst.str76);
        if (((excpTemp.endD != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          if (((excpTemp.endD >= 10 ? 0 : 1) != 0)) {
            this.currentEvent.concat(KitConst.str66);
          }
          this.currentEvent.concat(Sys_n.intStr(excpTemp.endD, Sys.context));
        }
        this.currentEvent.concat(KitConst.str75);
        if (((excpTemp.endM != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str74);
        }
        else
        {
          if (((excpTemp.endM >= 10 ? 0 : 1) != 0)) {
            this.currentEvent.concat(KitConst.str66);
          }
          this.currentEvent.concat(Sys_n.intStr(excpTemp.endM, Sys.context));
        }
        this.currentEvent.concat(KitConst.str75);
        if (((excpTemp.endY != 255 ? 0 : 1) != 0)) {
          this.currentEvent.concat(KitConst.str74);
        } else {
          this.currentEvent.concat(Sys_n.intStr(excpTemp.endY + 1900, Sys.context));
        }
        break;
      case 2: 
        if (((excpTemp.startM != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str77);
        }
        else if ((excpTemp.startM >= 0) && (excpTemp.startM < monthStr.length))
        {
          this.currentEvent.concat(monthStr[excpTemp.startM]);
          this.currentEvent.concat(KitConst.str78);
        }
        if (((excpTemp.startD != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str79);
        }
        else if (((excpTemp.startD != 6 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str80);
        }
        else
        {
          this.currentEvent.concat(KitConst.str81);
          this.currentEvent.concat(Sys_n.intStr(excpTemp.startD, Sys.context));
          this.currentEvent.concat(KitConst.str78);
        }
        if (((excpTemp.startDow != 255 ? 0 : 1) != 0))
        {
          this.currentEvent.concat(KitConst.str112);
        }
        else
        {
          // Sunday may be given as 0 or 7
          int dowIdx = (excpTemp.startDow == 0 ? 7 : excpTemp.startDow) - 1;
          if ((dowIdx >= 0) && (dowIdx < dowStr.length)) {
            this.currentEvent.concat(dowStr[dowIdx]);
          }
        }
        break;
      }
      this.currentEvent.concat(KitConst.str72);
      break;
    case 1: 
    case 2: 
    case 3: 
    case 4: 
    case 5: 
    case 6: 
    case 7: 
      // _type comes from runSchedule's dow, already 1 to 7, so the index stays within 0 to 6.
      this.currentEvent.concat(dowStr[(_type - 1)]);
      this.currentEvent.concat(KitConst.str72);
      break;
    case 8: 
      this.currentEvent.concat(KitConst.str113);
      return;
    case 9: 
      this.currentEvent.concat(KitConst.str114);
      return;
    }
    // Reached by types 0 to 7, and by any _type outside 0 to 9, which gets the time suffix with no
    // description.
    this.currentEvent.concat(KitConst.str115);
    if (((excpTemp.entryH >= 10 ? 0 : 1) != 0)) {
      this.currentEvent.concat(KitConst.str66);
    }
    this.currentEvent.concat(Sys_n.intStr(excpTemp.entryH, Sys.context));
    this.currentEvent.concat(KitConst.str106);
    if (((excpTemp.entryM >= 10 ? 0 : 1) != 0)) {
      this.currentEvent.concat(KitConst.str66);
    }
    this.currentEvent.concat(Sys_n.intStr(excpTemp.entryM, Sys.context));
    this.currentEvent.concat(KitConst.str106);
    if (((excpTemp.entryS >= 10 ? 0 : 1) != 0)) {
      this.currentEvent.concat(KitConst.str66);
    }
    this.currentEvent.concat(Sys_n.intStr(excpTemp.entryS, Sys.context));
    
    changed(KitConst.slotBACSvrSchBool_currentEvent);
  }
  
  /**
   * Checks that _ins is 0 to 31 on the V3 platform (0 to 15 otherwise) and also below
   * BACServerNetwork.svrCount_schB. Example: on a non-V3 platform with svrCount_schB of 10,
   * instance 12 passes the range test but fails the count test, so the result is 0.
   */
  public byte isValidMaxInstance(int _ins)
  {
    int max = BACnetService.isPlatformV3() != 0 ? 31 : 15;
    int inRange = ((_ins < 0 ? 0 : 1) != 0) && ((_ins > max ? 0 : 1) != 0) ? 1 : 0;
    int belowSvrMax = _ins >= BACServerNetwork.svrCount_schB ? 0 : 1;
    
    return (inRange != 0) && (belowSvrMax != 0) ? (byte) 1 : (byte) 0;
  }
  
  /**
   * Sets defaults: instance -1 and no slot held, status checks every 5 seconds and schedule
   * updates every second. objName gets capacity 64, currentEvent and nextEventTime capacity 256,
   * and all three start from KitConst.str5.
   */
  public void _iInit()
  {
    super._iInit();this.type = KitConst.typeBACSvrSchBool;this.instanceNumber = -1;this.objName._iInit(64);this.objName.copyFromStr(KitConst.str5);this.out = 0;this.currentEvent._iInit(256);this.currentEvent.copyFromStr(KitConst.str5);this.nextEventTime._iInit(256);this.nextEventTime.copyFromStr(KitConst.str5);this.nextEventSeconds = 0L;this.nextOut = 0;this.firmwareMatched = 0;
    this.nextTemp._iInit();this.checkStateCounter = 0L;this.checkStateTimeout = 5L;this.lastInstanceNumber = -1;this.updateCounter = 0L;this.updateTimeout = 1L;this.regPointFailed = 0;this.initObjName = 0;this.onPointUpdate = 0;this.started = 0;this.startupWrite = 1;
    this.excpTemp._iInit();this.nextDT._iInit();
  }
}

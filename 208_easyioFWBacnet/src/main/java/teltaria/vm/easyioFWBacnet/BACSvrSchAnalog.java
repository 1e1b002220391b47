/*
 * Runs a BACnet server analog schedule point: at each update interval it works out which value the
 * schedule gives for the current moment, writes it to out and to the schedule's present value,
 * describes the chosen source in currentEvent, and searches today plus the next seven days for the
 * next change of value. Schedule data come from static calls on BACSvrScheduleClass, each of which
 * returns 0 on success and leaves its fields in the shared BACSvrScheduleClass.param_sch, so every
 * read must follow right after the call that filled it. Points claim a slot in the static
 * ScheduleA table through regPoint and release it through unregPoint. updateStatus, run by execute
 * on a slower timer, checks the service, network, enable flag, instance number and that slot in a
 * fixed order. The firmwareMatched flag set by checkFirmware gates start, execute and changed.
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
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrSchAnalog
    extends FwPoint
{

/**
 * Sets the defaults: instance -1 marks the point as unconfigured, firmwareMatched starts at 1 so
 * the point runs unless checkFirmware finds a mismatch, the state check runs every 5 seconds and
 * the point update every 1 second, and instanceStart assumes the base of 16 until start picks the
 * platform's base.
 */
public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchAnalog;
    instanceNumber = -1;
    // objName holds up to 64 characters and the two event text buffers up to 256; all three start
    // as KitConst.str5, the same value start and updateStatus write as the fault cause when the
    // point reports status 0.
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0.0F;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = (long)0L;
    nextOut = 0.0F;
    firmwareMatched = (byte)1;
    nextTemp._iInit();
    checkStateCounter = (long)0L;
    checkStateTimeout = (long)5L;
    // lastInstanceNumber -1 means no ScheduleA slot is held, so the first passing updateStatus
    // calls regPoint.
    lastInstanceNumber = -1;
    updateCounter = (long)0L;
    updateTimeout = (long)1L;
    regPointFailed = (byte)0;
    initObjName = (byte)0;
    onPointUpdate = (byte)0;
    started = (byte)0;
    startupWrite = (byte)1;
    excpTemp._iInit();
    instanceStart = 16;
    nextDT._iInit();
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public int instanceNumber;

  /**
   * Object name of the schedule; updatePoint refreshes it from the name BACSvrScheduleClass
   * reports for instanceNumber.
   */
  public Buf objName = new Buf();

  /**
   * Present value of the schedule, written through setFloat; processNextExcpEntry and
   * processNextWeeklyEntry compare candidate values with it so only a real change counts as the
   * next event.
   */
  public float out;

  /**
   * Text naming the source that set out (exception, weekday, default or inactive) plus the entry
   * time, built by updateEvent.
   */
  public Buf currentEvent = new Buf();

  /**
   * Date and time of the next value change as text, built by updateNextEvent and cleared by
   * clearNextEvent when the look-ahead finds nothing.
   */
  public Buf nextEventTime = new Buf();

  /**
   * Next change as whole seconds, nextDT.toNanos() divided by 1000000000; 0 when no change was
   * found.
   */
  public long nextEventSeconds;

  /**
   * Value the schedule will take at the next event found by getNextEvent.
   */
  public float nextOut;

  /**
   * 1 when the platform firmware version passes checkFirmware; 0 makes execute skip all work and
   * changed pass only two slots on to the base class.
   */
  public byte firmwareMatched;

  /**
   * Working record for the next-event search, reset at the start of every getNextEvent call.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();

  /**
   * Tick value of the last updateStatus run; execute scales the timeout by 1000000000, so ticks
   * are nanoseconds.
   */
  public long checkStateCounter;

  /**
   * Seconds between updateStatus runs.
   */
  public long checkStateTimeout;

  /**
   * Instance number whose ScheduleA slot this point holds, or -1 when it holds none; unregPoint
   * uses it to free the right slot even after instanceNumber has changed.
   */
  public int lastInstanceNumber;

  /**
   * Tick value of the last update window; reset at every window whether or not updatePoint ran.
   */
  public long updateCounter;

  /**
   * Seconds between update windows in execute.
   */
  public long updateTimeout;

  /**
   * Set when registration was refused; updateStatus then keeps the fault instead of reporting
   * status 0, and only a successful regPoint clears it.
   */
  public byte regPointFailed;

  public byte initObjName;

  /**
   * 1 only while execute is inside updatePoint.
   */
  public byte onPointUpdate;

  /**
   * Set by start when the firmware matched; execute calls updatePoint only after that.
   */
  public byte started;

  public byte startupWrite;

  /**
   * Working record for the entry in effect now, shared by runSchedule, processExcpEntry and
   * processWeeklyEntry.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public byte isConfigOk() {
      // Returns 1 only when the point is enabled, has a non-negative instance number and a BACnet
      // server network exists; execute and changed use it as a gate before touching the schedule
      // or the ScheduleA table.
      if(enable == 0 || instanceNumber<0 || BACServerNetwork.net==null) return 0;
      return 1;
  }

  public void checkFirmware(){
      // Tests whether the platform version string begins with KitConst.str50; when no platform
      // service is found, firmwareMatched keeps its previous value.
      EasyIOPlatform info = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
      if(info != null){
          if(Str_n.startsWith(Buf_n.toStr(info.Version, Sys.context), KitConst.str50, Sys.context) == 0)
              firmwareMatched=1;
          else
              firmwareMatched=0;
      }
  }
  
  /**
   * On a firmware mismatch only status 2 and fault cause KitConst.str93 are set and started stays
   * 0, so the update loop in execute never runs updatePoint.
   */
  public void start() {
      if(firmwareMatched == 0){
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
          setFaultCause(KitConst.str93);
      }
      else{
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
          setFaultCause(KitConst.str5);
          // Both timers restart from now, so the first status check and the first update come one
          // full interval after start.
          checkStateCounter = Sys_n.ticks(Sys.context);
          updateCounter = Sys_n.ticks(Sys.context);
          started = 1;
          initObjName = 1;
          startupWrite = 1;
          // V3 platforms number schedule instances from 32, others from 16; this base offsets the
          // ScheduleA index in regPoint, unregPoint and isValidInstNumber.
          if(BACnetService.isPlatformV3() != 0)
              instanceStart = 32;
         else
              instanceStart = 16;
      }
  }

  /**
   * Frees this point's ScheduleA slot so another point may claim the instance number.
   */
  public void stop() { unregPoint(); }

  public void execute() {
      // Returns before super.execute, so on a firmware mismatch the base point logic stops as
      // well.
      if (firmwareMatched == 0) return;
      
      super.execute();
      //check the internal state every checkStateTimeout seconds
      if(Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L){
          // With checkStateTimeout 5 this runs once the tick difference reaches 5000000000 ns,
          // then the timer restarts from the current tick.
          updateStatus();
          checkStateCounter = Sys_n.ticks(Sys.context);
      }

      //update the point every updateTimeout seconds if enabled and no fault
      if(Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * 1000000000L){
          // The value is recomputed only when the configuration is usable, status is 0 and start
          // succeeded; the timer below restarts even when the update is skipped.
          if(isConfigOk() != 0 && status==0 && started != 0){
              onPointUpdate = 1;
              updatePoint();
              onPointUpdate = 0;
          }
          updateCounter = Sys_n.ticks(Sys.context);
      }

  }
  
   /**
    * Slot names are compared by reference against the KitConst strings; with the firmware
    * mismatched only the slots named KitConst.str52 and KitConst.str53 reach the base class and
    * every other change is dropped.
    */
   public void changed(Slot slot) {
       if (firmwareMatched == 0) {
            if (slot.name == KitConst.str52 || slot.name == KitConst.str53)
              super.changed(slot);
            
          return;
       }
      super.changed(slot);

      if (slot.name == KitConst.str0){}
      
      // A change to the slot named KitConst.str25 or KitConst.str26 re-registers the point at once
      // when the configuration is usable, instead of waiting for updateStatus.
      if(isConfigOk() != 0 && (slot.name == KitConst.str25 || slot.name == KitConst.str26))
          regPoint();
   }

  /**
   * Runs the checks in a fixed order and stops at the first failure, each time setting status (2
   * for faults, 3 when disabled), a fault cause and signalling the faultCause slot; status 0 is
   * written only when every check passes and no registration failure is pending.
   */
  public void updateStatus() {
      if(Sys.app.lookupService(KitConst.typeBACnetService) == null){
         setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
         setFaultCause(KitConst.str1);
         changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
         return;
      }
      if(BACServerNetwork.net == null){
      // No valid network.
           setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
           setFaultCause(KitConst.str2); 
           changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
          return;
      }
      if(((FwNetwork)BACServerNetwork.net).status != 0){
       // Network has stopped.
           setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
           setFaultCause(KitConst.str3);
           changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
          return;
      }
      // Faults only when both the IP and the MS/TP service report nonzero status; one working
      // service is enough.
      if(BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0){     
        // No valid IP or MS/TP service for network.
           setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
           setFaultCause(KitConst.str4);
           changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
          return;
      }   
      if(enable == 0){     
      // Disabled.
         setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
         setFaultCause(KitConst.str5);
         changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
         return;
      }
      
      // isValidMaxInstance alone lets numbers below the base through, hence the separate negative
      // check.
      if(instanceNumber < 0 || isValidMaxInstance(instanceNumber) == 0){
      // No valid instance.
         setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
         setFaultCause(KitConst.str6);
         changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
         return;
      }

      // Registers on the first pass or after the slot was lost; if another point holds the number,
      // isValidInstNumber below returns 0.
      if(lastInstanceNumber < 0) regPoint();
      if(isValidInstNumber() == 0){      
      // Instance Number has been used.
         setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
         setFaultCause(KitConst.str7);
         changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
         // Dropping lastInstanceNumber to -1 makes the next status check call regPoint again, so
         // the point takes the slot once its holder releases it.
         lastInstanceNumber = -1;
         regPointFailed=1;
         return;
      }
      // A pending registration failure keeps the fault set by regPoint instead of reporting status
      // 0.
      if(regPointFailed != 0) return;
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      setFaultCause(KitConst.str5);   
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }

  /**
   * Refreshes the name, evaluates the effective period, then either runs the schedule or writes
   * the default value marked inactive, and finally searches for the next change.
   */
  public void updatePoint() {
      // Stops for instance numbers past the count of schedules the server network offers.
      if(isValidMaxInstance(instanceNumber) == 0) return;
      if (BACSvrScheduleClass.getScheduleName(instanceNumber) == 0 && BACSvrScheduleClass.param_sch.s0 != null) {
          objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
          changed(KitConst.slotBACSvrSchAnalog_objName);
      }
      int year, month, day, dow, tmpYear;
      int eyear, emonth, eday, edow;

      DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
         // Without the date-time service there is no current date to evaluate, so nothing after
         // the name is updated.
         if(dtStd==null) return;     


      // Effective period layout in param_sch: i0 to i3 hold the start year, month, day and
      // weekday, i4 to i7 the same for the end; years are stored in full and turned into years
      // since 1900 to match checkDateRange.
      if (BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0) {
          year = BACSvrScheduleClass.param_sch.i0 - 1900;            
          month = BACSvrScheduleClass.param_sch.i1;
          day = BACSvrScheduleClass.param_sch.i2;
          dow = BACSvrScheduleClass.param_sch.i3;        
          eyear = BACSvrScheduleClass.param_sch.i4 - 1900;            
          emonth = BACSvrScheduleClass.param_sch.i5;
          eday = BACSvrScheduleClass.param_sch.i6;
          edow = BACSvrScheduleClass.param_sch.i7; 
          tmpYear = dtStd.year - 1900;
                                       

        // Example: period 2024-01-01 to 2024-12-31 with today 2024-05-01 gives 1240101 not above
        // 1240501, same end year and month 5 before 12, so runSchedule runs; outside the period
        // the default is written and the event shows code 9, inactive.
        if (checkDateRange(year, month, day, dow, eyear, emonth, eday, edow) != 0) {
            //Run schedule immediately
            runSchedule();
        } else {
            if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0) {
                ((Component) this).setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
                BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber,out);
                updateEvent(9, excpTemp);
                excpTemp.reset();
            }
        }

        // look ahead up to 8 days for the next event
        nextDT.reset();
        nextDT.utcOffset = dtStd.utcOffset;
        nextDT.fromNanos(dtStd.nanos);
        boolean res = false;
        // Each pass asks getNextEvent for a change later on the day held in nextDT; on a miss
        // nextDT moves to now plus (diff+1) times 86400000000000 ns with the time set to 00:00:00,
        // so diff 0 covers the rest of today and diff 7 the seventh day after.
        for (int diff = 0; diff < 8; diff++) {
            res = getNextEvent(excpTemp, nextDT) != 0;
            if (res)  break;

            long nanos=dtStd.nanos+((diff+1)*86400000000000L);
            nextDT.fromNanos(nanos);
            nextDT.hour=0;
            nextDT.minute=0;
            nextDT.second=0;
        }

        // No change found within the search clears the next-event text and seconds.
        if (!res) clearNextEvent();
      }
  }


  /**
   * Picks the value for the current moment: an active exception wins over today's weekly entry,
   * and the default is used when neither yields an entry already passed. Relies on the date-time
   * service, which updatePoint has already found.
   */
  public void runSchedule() {
       DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      
      excpTemp.reset();      
      // Up to four exceptions; a later one replaces an earlier winner only when processExcpEntry
      // finds a passed entry and its priority number is strictly lower, since excpPriority is
      // updated on each win. Example: exception 1 at priority 10 wins, exception 3 at 5 replaces
      // it, exception 4 at 5 does not.
      for(int i=0; i<4; i++) {     
          if(BACSvrScheduleClass.getExcpPeriod(instanceNumber,i) == 0) {
              // Kind 0 is a dated period whose form is in i1 (0 date, 1 date range, 2 week and
              // day); kind 1 refers to a calendar whose state is in i3. The exception priority
              // sits in i10 for every form.
              int kind=BACSvrScheduleClass.param_sch.i0; 
              if(kind == 0) {         
                  int function=BACSvrScheduleClass.param_sch.i1; 
                  switch(function) {               
                      case 0: // date
                          int year = BACSvrScheduleClass.param_sch.i2 - 1900;            
                          int month = BACSvrScheduleClass.param_sch.i3;
                          int day = BACSvrScheduleClass.param_sch.i4;
                          int dow = BACSvrScheduleClass.param_sch.i5; 
                          int tmpYear = dtStd.year - 1900;
                          if(checkDate(year, month, day, dow) != 0) {
                              int excpPrio=BACSvrScheduleClass.param_sch.i10;
                              if(processExcpEntry(i, excpPrio) != 0) {        
                                  // periodTag keeps the form so updateEvent prints the matching
                                  // date layout.
                                  excpTemp.isActivated = 1;
                                  excpTemp.periodTag = function;
                                  excpTemp.excpNum = i + 1;
                                  excpTemp.excpPriority = excpPrio;
                                  excpTemp.startY = year;
                                  excpTemp.startM = month;
                                  excpTemp.startD = day;
                                  excpTemp.startDow = dow;
                                  // -1 marks the end fields as unused for a single date.
                                  excpTemp.endY = -1;
                                  excpTemp.endM = -1;
                                  excpTemp.endD = -1;
                                  excpTemp.endDow = -1;
                              }
                          }
                          break;                     
                  case 1: // date range
                          year = BACSvrScheduleClass.param_sch.i2 - 1900;            
                          month = BACSvrScheduleClass.param_sch.i3;
                          day = BACSvrScheduleClass.param_sch.i4;
                          dow = BACSvrScheduleClass.param_sch.i5; 
                          int eyear = BACSvrScheduleClass.param_sch.i6 - 1900;            
                          int emonth = BACSvrScheduleClass.param_sch.i7;
                          int eday = BACSvrScheduleClass.param_sch.i8;
                          int edow = BACSvrScheduleClass.param_sch.i9; 
                          if(checkDateRange(year, month, day, dow,
                                  eyear, emonth, eday, edow) != 0) {
                              int excpPrio=BACSvrScheduleClass.param_sch.i10;
                              if(processExcpEntry(i, excpPrio) != 0) {        
                                  excpTemp.isActivated = 1;
                                  excpTemp.periodTag = function;
                                  excpTemp.excpNum = i + 1;
                                  excpTemp.excpPriority = excpPrio;
                                  excpTemp.startY = year;
                                  excpTemp.startM = month;
                                  excpTemp.startD = day;
                                  excpTemp.startDow = dow;
                                  excpTemp.endY = eyear;
                                  excpTemp.endM = emonth;
                                  excpTemp.endD = eday;
                                  excpTemp.endDow = edow;
                              }
                          }
                          break;                     
                      case 2: // week and day
                          month = BACSvrScheduleClass.param_sch.i2; 
                          int weekOfMonth = BACSvrScheduleClass.param_sch.i3;
                          dow=BACSvrScheduleClass.param_sch.i4;               
                          if(checkWeekNDay(month, weekOfMonth, dow) != 0) {
                              int excpPrio=BACSvrScheduleClass.param_sch.i10;           
                              if(processExcpEntry(i, excpPrio) != 0) {        
                                  excpTemp.isActivated = 1;
                                  excpTemp.periodTag = function;
                                  excpTemp.excpNum = i + 1;
                                  excpTemp.excpPriority = excpPrio;
                                  // For week and day the month, week of month and weekday go into
                                  // startM, startD and startDow, and the year is unused.
                                  excpTemp.startY = -1;
                                  excpTemp.startM = month;
                                  excpTemp.startD = weekOfMonth;
                                  excpTemp.startDow = dow;
                                  excpTemp.endY = -1;
                                  excpTemp.endM = -1;
                                  excpTemp.endD = -1;
                                  excpTemp.endDow = -1;
                              }
                          }
                          break;                     
                      default: break;
                  }
              }
           else if(kind ==1) {
               int excpNum=BACSvrScheduleClass.param_sch.i1; 
               int calendar=BACSvrScheduleClass.param_sch.i2;              
               // The calendar counts as active when i3 is 1 or 2; excpNum then takes the calendar
               // number from i2 instead of the exception index.
               boolean active=BACSvrScheduleClass.param_sch.i3 == 2 || BACSvrScheduleClass.param_sch.i3 == 1;
               if(active) {
                   int excpPrio=BACSvrScheduleClass.param_sch.i10;               
                   if(processExcpEntry(i, excpPrio) != 0) {          
                       excpTemp.isActivated = 1;
                       excpTemp.periodTag = -1;
                       excpTemp.excpNum = calendar;
                       excpTemp.excpPriority = excpPrio;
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

      // An exception is used only when one was activated and its entry time is valid; otherwise
      // today's weekly schedule is evaluated from a reset record.
      if (excpTemp.isActivated != 0 && excpTemp.entryH != -1
                && excpTemp.entryM != -1 && excpTemp.entryS != -1) {            
            setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
            BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber,out);
            updateEvent(0, excpTemp); 

      } else {
          int weekNum=0;
          // dayOfWeek 0 becomes 7, so weekNum runs 1 to 7, the weekday codes updateEvent prints
          // and processWeeklyEntry turns into day index weekNum-1.
          if((dtStd.dayOfWeek & 0xff)==0) weekNum=7;
          else
              weekNum=dtStd.dayOfWeek & 0xff;
          
          excpTemp.reset(); 
          processWeeklyEntry(weekNum);
          if (excpTemp.entryH != -1 && excpTemp.entryM != -1 
                  && excpTemp.entryS != -1) {
              
              setFloat(KitConst.slotBACSvrSchAnalog_out, excpTemp.entryValueA);
              BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
              updateEvent(weekNum, excpTemp);

          }
           else {
               // No passed weekly entry today: the default from getScheduleDef is written if it
               // can be read, and the event text shows code 8, default, in either case.
               if (BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0) {
                   ((Component) this).setFloat(KitConst.slotBACSvrSchAnalog_out, BACSvrScheduleClass.param_sch.f0);
                   BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber, out);
               }
               updateEvent(8, excpTemp);
           }
      }  

  }


  /**
   * Chooses among up to eight entries of exception i the latest one already passed today, if
   * excpPrio beats the current winner's priority; returns 1 when a valid value was kept. Times are
   * packed as h*10000 + m*100 + s, so 07:30:00 is 73000 and 18:05:09 is 180509, and an integer
   * comparison orders them.
   */
  public byte processExcpEntry(int i, int excpPrio) {
      int maxTime = -1;
      boolean isValid = false;
      for(int k=0; k<8; k++) {
          if(BACSvrScheduleClass.getExcpEntry(instanceNumber,i,k) == 0) {
              int h=BACSvrScheduleClass.param_sch.i0;
              int m=BACSvrScheduleClass.param_sch.i1;
              int s=BACSvrScheduleClass.param_sch.i2;
              int hundred=BACSvrScheduleClass.param_sch.i3;
              if(checkTime(h, m, s, hundred) != 0) {
                  int tmpTime = h*10000 + m*100 + s;
                  // The priority test reads excpTemp.excpPriority as left by the caller's previous
                  // win, so it is the same for every entry of this exception.
                  if(tmpTime > maxTime &&  excpPrio < excpTemp.excpPriority) {
                      excpTemp.entryValueA=BACSvrScheduleClass.param_sch.f0;
                      // An entry whose value is not a valid float clears the selection and
                      // maxTime, so any following passed entry may take its place.
                      if(Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0) {
                        excpTemp.entryH = h;
                        excpTemp.entryM = m;
                        excpTemp.entryS = s;
                        excpTemp.entryFrac = hundred;
                        maxTime = tmpTime;
                        isValid = true;
                      } 
                      else {
                        excpTemp.entryH = -1;
                        excpTemp.entryM = -1;
                        excpTemp.entryS = -1;
                        excpTemp.entryFrac = -1;
                        maxTime = -1;
                        isValid = false;
                      }
                  }
              }
          }
      }
      return isValid?(byte)1:0;
  }

  /**
   * Selects today's latest passed weekly entry for weekNum, read as day index weekNum-1, leaving
   * -1 in the time fields when none qualifies.
   */
  public void processWeeklyEntry(int weekNum) {
      excpTemp.entryH = -1;
      excpTemp.entryM = -1;
      excpTemp.entryS = -1;
      excpTemp.entryFrac = -1;

      for(int p=0; p<8; p++) {
          if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber,weekNum-1,p) == 0) {
              int h=BACSvrScheduleClass.param_sch.i0;
              int m=BACSvrScheduleClass.param_sch.i1;
              int s=BACSvrScheduleClass.param_sch.i2;
              int hundred=BACSvrScheduleClass.param_sch.i3;
              if(checkTime(h, m, s, hundred) != 0) {
                  int tmpTime = h*10000 + m*100 + s;
                  // With the time fields at -1 this is -10101, below any real packed time, so the
                  // first passed entry always wins.
                  int maxTime = excpTemp.entryH*10000 + excpTemp.entryM*100 
                          + excpTemp.entryS;
                  if(tmpTime > maxTime) {
                      excpTemp.entryValueA=BACSvrScheduleClass.param_sch.f0;
                      if(Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0) {
                        excpTemp.entryH = h;
                        excpTemp.entryM = m;
                        excpTemp.entryS = s;
                        excpTemp.entryFrac = hundred;
                      }
                      else {
                          // An invalid value resets the fields to -1, so the next passed entry
                          // wins again.
                          excpTemp.entryH = -1;
                          excpTemp.entryM = -1;
                          excpTemp.entryS = -1;
                          excpTemp.entryFrac = -1;
                      }
                  }
              }
          }
      }       
  }

  /**
   * Matches the current date against a pattern where 255 in a field means any value; years are
   * counted from 1900 and dow 7 also matches dayOfWeek 0. Example: month 12, day 25, year and dow
   * 255 matches every 25 December.
   */
  public byte checkDate(int year, int month, int day, int dow) {
      DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);      
      return (((dtStd.year-1900==year || year==255) &&  
              ((dtStd.month & 0xff)==month || month==255) && 
              ((dtStd.day & 0xff)==day || day==255)) 
              && (dow==255 
              || ((dtStd.dayOfWeek & 0xff)==dow 
              || (dow==7 && (dtStd.dayOfWeek & 0xff)==0)))) 
              ?(byte)1:0;
  }

  /**
   * Tests whether today lies between a start and an end date; weekday fields are ignored. The
   * start test packs year*10000 + month*100 + day, leaving out fields that are 255 on both sides,
   * so start 124/3/10 gives 1240310 and today 124/5/1 gives 1240501, which has started.
   */
  public byte checkDateRange(int year, int month, int day, int dow,
          int eyear, int emonth, int eday, int edow) {
      DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
      int tmpYear = dtStd.year - 1900;
      long time1 = 0, time2 = 0, time3 = 0; 

        if (year != 255) {
            time1 += (long) year * 10000;
            time2 += (long) tmpYear * 10000;
        }
        if (month != 255) {
            time1 += (long) month * 100;
            time2 += (long) (dtStd.month & 0xff) * 100;
        }
        if (day != 255) {
            time1 += (long) day;
            time2 += (long)(dtStd.day & 0xff);
        }
        // The end test goes from the coarsest specified field: a different end year decides by
        // year, otherwise a different end month by month, otherwise the day must not pass eday.
        // Example: end 124/6/15 with today 124/5/1 returns 1; today 124/6/20 reaches the day test
        // and 20 over 15 returns 0.
        if (time2 >= time1) {
            if (tmpYear != eyear && eyear != 255) {
                if (tmpYear < eyear) {
                    return 1;
                }
            }
            else if ((dtStd.month & 0xff) != emonth && emonth != 255) {
                if ((dtStd.month & 0xff) < emonth) {
                    return 1;
                }
            }
            else {
                if (((dtStd.day & 0xff) <= eday)
                    || eday == 255) {
                    return 1;
                }
            }
        }

    return 0;
  }

  /**
   * Matches today against a week-and-day pattern: month 255 is any, 13 odd and 14 even months;
   * week 1 to 5 covers days 1-7, 8-14, 15-21, 22-28 and 29-31, 6 the last seven days of the month,
   * 255 any week; dow 255 is any and 7 also matches dayOfWeek 0.
   */
  public byte checkWeekNDay(int month, int weekOfMonth, int dow) {
          
      DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);    
      
      // 13 = odd months, 14 = even months
      if(month==255 || month==(dtStd.month & 0xff) ||
              (month==13 && ((dtStd.month & 0xff)%2)==1) ||
              (month==14 && ((dtStd.month & 0xff)%2)==0)) {
          boolean match=false;
          switch(weekOfMonth) {
              case 1: 
                   if((dtStd.day & 0xff) >= 1 && (dtStd.day & 0xff) <= 7) {
                       match=true;
                   }
                   break;                 
              case 2: 
                   if((dtStd.day & 0xff) >= 8 && (dtStd.day & 0xff) <= 14) {
                       match=true;
                   }
                   break;               
              case 3: 
                   if((dtStd.day & 0xff) >= 15 && (dtStd.day & 0xff) <= 21) {
                       match=true;
                   }
                   break;                     
              case 4: 
                   if((dtStd.day & 0xff) >= 22 && (dtStd.day & 0xff) <= 28) {
                       match=true;
                   }
                   break;               
              case 5: 
                  if((dtStd.day & 0xff) >= 29 && (dtStd.day & 0xff) <= 31) {
                       match=true;
                   }
                  break;                 
              case 6: 
                  // The last week depends on month length; February treats years divisible by 4 as
                  // leap years, so 2024 gives days 23 to 29 and 2023 days 22 to 28.
                  if((dtStd.month & 0xff) == 2) {
                      if((dtStd.year % 4)==0) { 
                          if((dtStd.day & 0xff) >= 23 && (dtStd.day & 0xff) <= 29) {
                              match=true;
                          }
                      }
                      else {
                          if((dtStd.day & 0xff) >= 22 && (dtStd.day & 0xff) <= 28) {
                              match=true;
                          }
                      }                          
                  }
                  else if((dtStd.month & 0xff) == 4 ||(dtStd.month & 0xff) == 6 ||
                          (dtStd.month & 0xff) == 9 ||(dtStd.month & 0xff) == 11) {
                      if((dtStd.day & 0xff) >= 24 && (dtStd.day & 0xff) <= 30) {
                               match=true;
                      }
                   } 
                  else {
                      if((dtStd.day & 0xff) >= 25 && (dtStd.day & 0xff) <= 31) {
                           match=true;
                      }
                  }
                 break;            
              // Week values other than 1 to 6 and 255 never match.
              default:
                  if(weekOfMonth==255) {//don't care, every week is a match
                      match=true;
                  }
                  break;          
          }         
          if(match) {
              if(dow==255) //don't care
                  return 1;
              else {
                  if((dtStd.dayOfWeek & 0xff) == dow || (dow==7 && (dtStd.dayOfWeek & 0xff)==0)) {
                     return 1;
                 }
              }
          }         
      }     
      
      return 0;      
  }

  /**
   * Returns 1 when the entry time is at or before the current time, so it has already taken effect
   * today; a 255 in hour, minute or second makes the entry unusable and hundredths are ignored.
   * Example: at 08:15:00 (81500) an entry at 80000 counts, one at 83000 does not.
   */
  public byte checkTime(int h, int m, int s, int hundred) {
      DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
       if(h==255 || m==255 || s==255) //don't care
            return 0;

       if((dtStd.hour & 0xff)*10000 + (dtStd.minute & 0xff)*100 + (dtStd.second & 0xff) < h*10000 + m*100 + s)
           return 0;
       return 1;
  }

  /**
   * Finds the next value change on the day held in now, in the same exception-then-weekly order as
   * runSchedule but over entries strictly after now's time; on success it writes nextOut and the
   * next-event fields and returns 1. The result is built in nextTemp and the excp argument is not
   * read.
   */
  public byte getNextEvent(bacnetExcpDateTime excp, DateTime now) {
      DateTimeServiceStd dtStd=
                (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

      nextTemp.reset();
      for (int i = 0; i < 4; i++) {
          if(BACSvrScheduleClass.getExcpPeriod(instanceNumber,i) == 0) {
              int kind=BACSvrScheduleClass.param_sch.i0;  
              if(kind == 0) {        
                  int function=BACSvrScheduleClass.param_sch.i1; 
                  switch(function) {               
                      case 0: // date
                          int year = BACSvrScheduleClass.param_sch.i2 - 1900;            
                          int month = BACSvrScheduleClass.param_sch.i3;
                          int day = BACSvrScheduleClass.param_sch.i4;
                          int dow = BACSvrScheduleClass.param_sch.i5; 
                          int tmpYear = dtStd.year - 1900;
                          if(checkNextDate(now, year, month, day, dow) != 0) {
                              int excpPrio=BACSvrScheduleClass.param_sch.i10;
                              if(processNextExcpEntry(now, i, excpPrio) != 0) {        
                                  nextTemp.isActivated = 1;
                                  nextTemp.periodTag = function;
                                  nextTemp.excpNum = i + 1;
                                  nextTemp.excpPriority = excpPrio;
                                  // The event date is the day being searched, not the exception's
                                  // own start date, so updateNextEvent can build an absolute
                                  // moment from it.
                                  nextTemp.startY = (now.year & 0xffff) - 1900;
                                  nextTemp.startM = (now.month & 0xff);
                                  nextTemp.startD = (now.day & 0xff);
                                  nextTemp.startDow = (now.dayOfWeek & 0xff);
                                  nextTemp.endY = -1;
                                  nextTemp.endM = -1;
                                  nextTemp.endD = -1;
                                  nextTemp.endDow = -1;
                              }
                          }
                          break;                     
                      case 1: // date range
                          year = BACSvrScheduleClass.param_sch.i2 - 1900;            
                          month = BACSvrScheduleClass.param_sch.i3;
                          day = BACSvrScheduleClass.param_sch.i4;
                          dow = BACSvrScheduleClass.param_sch.i5; 
                          int eyear = BACSvrScheduleClass.param_sch.i6 - 1900;            
                          int emonth = BACSvrScheduleClass.param_sch.i7;
                          int eday = BACSvrScheduleClass.param_sch.i8;
                          int edow = BACSvrScheduleClass.param_sch.i9; 
                          if(checkNextDateRange(now, year, month, day, dow, 
                                  eyear, emonth, eday, edow) != 0) {
                              int excpPrio=BACSvrScheduleClass.param_sch.i10;
                              if(processNextExcpEntry(now, i, excpPrio) != 0) {        
                                  nextTemp.isActivated = 1;
                                  nextTemp.periodTag = function;
                                  nextTemp.excpNum = i + 1;
                                  nextTemp.excpPriority = excpPrio;
                                  nextTemp.startY = (now.year & 0xffff) - 1900;
                                  nextTemp.startM = (now.month & 0xff);
                                  nextTemp.startD = (now.day & 0xff);
                                  nextTemp.startDow = (now.dayOfWeek & 0xff);
                                  nextTemp.endY = -1;
                                  nextTemp.endM = -1;
                                  nextTemp.endD = -1;
                                  nextTemp.endDow = -1;
                              }
                          }
                          break;                     
                      case 2: // week and day
                          month = BACSvrScheduleClass.param_sch.i2; 
                          int weekOfMonth = BACSvrScheduleClass.param_sch.i3;
                          dow=BACSvrScheduleClass.param_sch.i4;               
                          if(checkNextWeekNDay(now, month, weekOfMonth, dow) != 0) {
                              int excpPrio=BACSvrScheduleClass.param_sch.i10;               
                              if(processNextExcpEntry(now, i, excpPrio) != 0) {        
                                  nextTemp.isActivated = 1;
                                  nextTemp.periodTag = function;
                                  nextTemp.excpNum = i + 1;
                                  nextTemp.excpPriority = excpPrio;
                                  nextTemp.startY = (now.year & 0xffff) - 1900;
                                  nextTemp.startM = (now.month & 0xff);
                                  nextTemp.startD = (now.day & 0xff);
                                  nextTemp.startDow = (now.dayOfWeek & 0xff);
                                  nextTemp.endY = -1;
                                  nextTemp.endM = -1;
                                  nextTemp.endD = -1;
                                  nextTemp.endDow = -1;
                              }
                          }
                          break;                     
                      default: break;
                  }
              }        
             else if(kind ==1) {
                  int excpNum=BACSvrScheduleClass.param_sch.i1; 
                  int calendar=BACSvrScheduleClass.param_sch.i2;
                  boolean active=BACSvrScheduleClass.param_sch.i3 == 2 || BACSvrScheduleClass.param_sch.i3 == 1;
                  if(active) {
                      int excpPrio=BACSvrScheduleClass.param_sch.i10;
                      if(processNextExcpEntry(now, i, excpPrio) != 0) {        
                          nextTemp.isActivated = 1;
                          nextTemp.periodTag = -1;
                          nextTemp.excpNum = calendar;
                          nextTemp.excpPriority = excpPrio;
                          nextTemp.startY = (now.year & 0xffff) - 1900;
                          nextTemp.startM = (now.month & 0xff);
                          nextTemp.startD = (now.day & 0xff);
                          nextTemp.startDow = (now.dayOfWeek & 0xff);
                          nextTemp.endY = -1;
                          nextTemp.endM = -1;
                          nextTemp.endD = -1;
                          nextTemp.endDow = -1;
                      }
                  }
              }
          }
      } 

      // An exception entry ahead on this day takes precedence; the weekly schedule is consulted
      // only when none exists.
      if (nextTemp.isActivated != 0 && nextTemp.entryH != -1
                && nextTemp.entryM != -1 && nextTemp.entryS != -1) {
            setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
            updateNextEvent(nextTemp);
            return 1;
      }  else {
            int weekNum=0;
            // Same mapping as runSchedule: dayOfWeek 0 becomes weekday code 7.
            if((now.dayOfWeek & 0xff)==0) weekNum=7;
              else
             weekNum=(now.dayOfWeek & 0xff);
          
            nextTemp.reset();
            processNextWeeklyEntry(weekNum, now);
            if(nextTemp.entryH != -1 && nextTemp.entryM != -1 && 
                        nextTemp.entryS != -1) {
                    setFloat(KitConst.slotBACSvrSchAnalog_nextOut, nextTemp.entryValueA);
                    updateNextEvent(nextTemp);
                    return 1;
            }
      }   
        
      return 0;        
  }

  /**
   * Empties the next-event text, sets nextEventSeconds to 0 and signals the text slot.
   */
  public void clearNextEvent() {
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, 0L);
    changed (KitConst.slotBACSvrSchAnalog_nextEventTime);
  }

/**
 * Formats the next event as day, month name and year, then hours, minutes and seconds, each number
 * below 10 preceded by KitConst.str54, and stores the same moment as whole seconds; monthStr is
 * indexed directly by the month number in startM.
 */
public void updateNextEvent(bacnetExcpDateTime entry){
    nextEventTime.clear ();
    if (entry.startD < 10) nextEventTime.concat (KitConst.str54);
    nextEventTime.concat (Sys_n.intStr(entry.startD, Sys.context));
    nextEventTime.concat (KitConst.str55);

    nextEventTime.concat (monthStr[entry.startM]);
    nextEventTime.concat (KitConst.str55);

    nextEventTime.concat (Sys_n.intStr(entry.startY + 1900, Sys.context));
    nextEventTime.concat (KitConst.str55);

        if (entry.entryH < 10) nextEventTime.concat (KitConst.str54);
          nextEventTime.concat (Sys_n.intStr(entry.entryH, Sys.context));
          nextEventTime.concat (KitConst.str94);

          if (entry.entryM < 10) nextEventTime.concat (KitConst.str54);
            nextEventTime.concat (Sys_n.intStr(entry.entryM, Sys.context));
            nextEventTime.concat (KitConst.str94);

            if (entry.entryS < 10) nextEventTime.concat (KitConst.str54);
             nextEventTime.concat (Sys_n.intStr(entry.entryS, Sys.context));


            //Update next DT
            nextDT.year = (short)(entry.startY + 1900);
            // nextDT is the object the look-ahead in updatePoint passes as now; it is overwritten
            // here only after a hit, and the loop breaks right after, so the changed fields are
            // not searched again.
            nextDT.month = (byte)entry.startM;
            nextDT.day = (byte)entry.startD;
            nextDT.hour = (byte)entry.entryH;
            nextDT.minute = (byte)entry.entryM;
            nextDT.second = (byte)entry.entryS;
            // Dividing the nanoseconds by 1000000000 drops the fraction, giving whole seconds.
            setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds, nextDT.toNanos()/1000000000L);
    
    
}

  /**
   * Same rules as checkDate, applied to the given day instead of the clock; the year is masked to
   * 16 bits before 1900 is subtracted.
   */
  public byte checkNextDate(DateTime now, int year, int month, int day, int dow) {
      return (((now.year & 0xffff)-1900==year || year==255) &&  
              ((now.month & 0xff)==month || month==255) && 
              ((now.day & 0xff)==day || day==255)) 
              && (dow==255 
              || ((now.dayOfWeek & 0xff)==dow 
              || (dow==7 && (now.dayOfWeek & 0xff)==0)))
              ?(byte)1:0;    

  }

  /**
   * Same start and end logic as checkDateRange, evaluated for the given day.
   */
  public byte checkNextDateRange(DateTime now, int year, int month, int day, int dow,
          int eyear, int emonth, int eday, int edow) {
      
      int tmpYear = (now.year & 0xffff) - 1900;
      long time1 = 0, time2 = 0, time3 = 0;      
      
       if(year!=255) {
           time1+=(long)year*10000;
           time2+=(long)tmpYear*10000;
       }  
       if(month!=255) {
           time1+=(long)month*100;
           time2+=(long)(now.month&0xff)*100;
       }
       if(day!=255) {
            time1+=(long)day;
            time2+=(long)(now.day&0xff);
       }
       
       if (time2 >= time1) {
           if (tmpYear != eyear && eyear != 255) {
               if (tmpYear < eyear) {
                   return 1;
               }
           }
           else if ((now.month & 0xff) != emonth && emonth != 255) {
               if ((now.month & 0xff) < emonth) {
                   return 1;
               }
           }
           else {
               if (((now.day & 0xff) <= eday)
                   || eday == 255) {
                   return 1;
               }
           }
       }
      
      return 0;
  }

  /**
   * Same week-and-day rules as checkWeekNDay, evaluated for the given day.
   */
  public byte checkNextWeekNDay(DateTime now, int month, int weekOfMonth, int dow) {
      
      // 13 = odd months, 14 = even months
      if(month==255 || month==(now.month & 0xff) ||
              (month==13 && ((now.month & 0xff)%2)==1) ||
              (month==14 && ((now.month & 0xff)%2)==0)) {
          boolean match=false;
          switch(weekOfMonth) {
              case 1: 
                   if((now.day & 0xff) >= 1 && (now.day & 0xff) <= 7) {
                       match=true;
                   }
                   break;                 
              case 2: 
                   if((now.day & 0xff) >= 8 && (now.day & 0xff) <= 14) {
                       match=true;
                   }
                   break;               
              case 3: 
                   if((now.day & 0xff) >= 15 && (now.day & 0xff) <= 21) {
                       match=true;
                   }
                   break;                     
              case 4: 
                   if((now.day & 0xff) >= 22 && (now.day & 0xff) <= 28) {
                       match=true;
                   }
                   break;               
              case 5: 
                  if((now.day & 0xff) >= 29 && (now.day & 0xff) <= 31) {
                       match=true;
                   }
                  break;                 
              case 6: 
                  if((now.month & 0xff) == 2) {
                      if(((now.year & 0xffff) % 4)==0) { 
                          if((now.day & 0xff) >= 23 && (now.day & 0xff) <= 29) {
                              match=true;
                          }
                      }
                      else {
                          if((now.day & 0xff) >= 22 && (now.day & 0xff) <= 28) {
                              match=true;
                          }
                      }                          
                  }
                  else if((now.month & 0xff) == 4 ||(now.month & 0xff) == 6 ||
                          (now.month & 0xff) == 9 ||(now.month & 0xff) == 11) {
                      if((now.day & 0xff) >= 24 && (now.day & 0xff) <= 30) {
                               match=true;
                      }
                   } 
                  else {
                      if((now.day & 0xff) >= 25 && (now.day & 0xff) <= 31) {
                           match=true;
                      }
                  }
                 break;            
              default:
                  if(weekOfMonth==255) {//don't care, every week is a match
                      match=true;
                  }
                  break;          
          }         
          if(match) {
              if(dow==255) //don't care
                  return 1;
              else {
                  if((now.dayOfWeek & 0xff) == dow || (dow==7 && (now.dayOfWeek & 0xff)==0)) {
                     return 1;
                 }
              }
          }         
      }     
      
      return 0;      
  }

  /**
   * The mirror of checkTime: a 255 field rejects the entry and hundredths are not compared.
   * Example: at 08:15:00 (81500) an entry at 08:15:00 is rejected and one at 08:30:00 (83000)
   * accepted.
   */
  public byte checkNextTime(DateTime now, int h, int m, int s, int hundred) {       
       if(h==255 || m==255 || s==255) //don't care
            return 0;

       // only entries still ahead of the given time count
       if((now.hour & 0xff)*10000 + (now.minute & 0xff)*100 + (now.second & 0xff) >= h*10000 + m*100 + s)
           return 0;
       return 1;
  }

  /**
   * Chooses among up to eight entries of exception i the earliest one still ahead whose value is
   * valid and differs from out, if excpPrio beats nextTemp's current priority; entries that would
   * leave out unchanged are skipped. minTime starts at 999999, above the largest packed time
   * 235959.
   */
  public byte processNextExcpEntry(DateTime now, int i, int excpPrio) {
      int minTime = 999999;
      boolean isValid = false;
      for(int k=0; k<8; k++) {
          if(BACSvrScheduleClass.getExcpEntry(instanceNumber,i,k) == 0) {
              int h=BACSvrScheduleClass.param_sch.i0;
              int m=BACSvrScheduleClass.param_sch.i1;
              int s=BACSvrScheduleClass.param_sch.i2;
              int hundred=BACSvrScheduleClass.param_sch.i3;
              if(checkNextTime(now, h, m, s, hundred) != 0) {
                  float excpValue=BACSvrScheduleClass.param_sch.f0;
                  if(Sys.isFloatValid(excpValue) != 0) {
                      if(VmUtil.floatNE(excpValue, out)) {
                          int tmpTime = h*10000 + m*100 + s;
                          if(tmpTime < minTime &&  excpPrio < nextTemp.excpPriority) {
                            nextTemp.entryH = h;
                            nextTemp.entryM = m;
                            nextTemp.entryS = s;
                            nextTemp.entryFrac = hundred;
                            minTime = tmpTime;
                            isValid = true;
                            nextTemp.entryValueA=excpValue;
                          } 
                      }  
                  }                          
              }
          }
      }
      return isValid?(byte)1:0;
  }

  /**
   * Selects the earliest weekly entry ahead of now for weekNum whose value differs from out and
   * stamps it with now's date; the time fields stay -1 when none qualifies.
   */
  public void processNextWeeklyEntry(int weekNum, DateTime now) {
      nextTemp.entryH = -1;
      nextTemp.entryM = -1;
      nextTemp.entryS = -1;
      nextTemp.entryFrac = -1;
      int minTime = 999999;
      for(int k=0; k<8; k++) {
          if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber,weekNum-1,k) == 0) {
              int h=BACSvrScheduleClass.param_sch.i0;
              int m=BACSvrScheduleClass.param_sch.i1;
              int s=BACSvrScheduleClass.param_sch.i2;
              int hundred=BACSvrScheduleClass.param_sch.i3;
              if(checkNextTime(now, h, m, s, hundred) != 0) {
                  float excpValue=BACSvrScheduleClass.param_sch.f0;
                  // An invalid weekly value is replaced by the default, which getScheduleDef
                  // leaves in param_sch.f0 when it succeeds.
                  if(Sys.isFloatValid(excpValue) == 0) {
                      if(BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0) {
                        excpValue=BACSvrScheduleClass.param_sch.f0;
                      }
                  }
                  
                  if(VmUtil.floatNE(excpValue, out)) {

                        int tmpTime = h*10000 + m*100 + s;
                        if(tmpTime < minTime) {
                              nextTemp.startY = (now.year & 0xffff) - 1900;
                              nextTemp.startM = (now.month & 0xff);
                              nextTemp.startD = (now.day & 0xff);
                              nextTemp.entryH = h;
                              nextTemp.entryM = m;
                              nextTemp.entryS = s;
                              nextTemp.entryFrac = hundred;
                              nextTemp.entryValueA=excpValue;
                              minTime = tmpTime;
                        }
                  }
              }
          }
      }
  }

  /**
   * Claims the ScheduleA slot for instanceNumber and returns 1, or returns 0 when the number is
   * -1, outside the platform range (32 to 63 on V3, 16 to 31 otherwise) or already held by another
   * point.
   */
  public byte regPoint() {
         if(instanceNumber==-1) { 
             lastInstanceNumber=-1;
             regPointFailed=1;
             return 0;
         }
         if(BACnetService.isPlatformV3() != 0){
             // An out-of-range number only sets the fault cause; status, lastInstanceNumber and
             // regPointFailed keep their values.
             if(instanceNumber<32 || instanceNumber>63){
                 setFaultCause(KitConst.str95);
                 return 0;
             }
         }
         else{
             if(instanceNumber<16 || instanceNumber>31){
                 setFaultCause(KitConst.str96);
                 return 0;
             }
         }
         // Releasing the held slot first lets a point register its own number again, since its old
         // entry would otherwise make the slot look taken. Example: on V3 instance 40 maps to slot
         // 40 - 32 = 8.
         unregPoint();
         if(BACSvrSchAnalog.ScheduleA[instanceNumber-instanceStart] == null){
             BACSvrSchAnalog.ScheduleA[instanceNumber-instanceStart] = this;
             setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
             setFaultCause(KitConst.str5);
             changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
             lastInstanceNumber=instanceNumber;
             regPointFailed=0;
             return 1;
         }
         else{
             // Another point holds this number: status 2, fault cause KitConst.str7, and
             // regPointFailed stops updateStatus from reporting status 0.
             setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
             setFaultCause(KitConst.str7);
             changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
             lastInstanceNumber=-1;
             regPointFailed=1;
             return 0;
         }

  }

  /**
   * Frees the slot recorded in lastInstanceNumber rather than the one for the current
   * instanceNumber, so a renumbered point releases what it actually held.
   */
  public void unregPoint() {
          if(lastInstanceNumber!=-1){
              BACSvrSchAnalog.ScheduleA[lastInstanceNumber-instanceStart] = null;
              lastInstanceNumber=-1;
          }
  }

  /**
   * Returns 1 only when this very object holds the slot for the current instanceNumber; numbers
   * below instanceStart return 0 without indexing the array.
   */
  public byte isValidInstNumber(){
      if(instanceNumber>=instanceStart)
        return (BACSvrSchAnalog.ScheduleA[instanceNumber-instanceStart] == this) ? (byte)1 : 0;
       else
          return 0;
  }

  /**
   * Builds currentEvent from KitConst.str97 and the event code: 0 exception, 1 to 7 weekday names
   * from dowStr, 8 default value, 9 inactive. Codes 8 and 9 end there without a time; the others
   * get the entry time appended and signal the currentEvent slot.
   */
  public void updateEvent(int event, bacnetExcpDateTime entry) {
      currentEvent.copyFromStr(KitConst.str97);
      switch(event) {
          case 0: // exception
              currentEvent.concat(KitConst.str98);
              currentEvent.concat(KitConst.str61);
              // periodTag runs from -1 to 2, so adding 1 gives 0 calendar reference, 1 date, 2
              // date range and 3 week and day.
              int specificExcp = entry.periodTag - (-1);

              switch(specificExcp) {
                  case 0: //calendar reference
                      currentEvent.concat(KitConst.str99);
                      currentEvent.concat(Sys_n.intStr(entry.excpNum, Sys.context));
                      break;                      
                  case 1: //DATE 
                      if(entry.startD == 255) //don't care
                           currentEvent.concat(KitConst.str62);
                      else {
                          if(entry.startD < 10)
                              currentEvent.concat(KitConst.str54);
                          currentEvent.concat(Sys_n.intStr(entry.startD, Sys.context));
                      }
                      currentEvent.concat(KitConst.str63);

                      if(entry.startM == 255) //don't care                      
                           currentEvent.concat(KitConst.str62);
                      else {
                           if(entry.startM < 10)
                                currentEvent.concat(KitConst.str54);
                           currentEvent.concat(Sys_n.intStr(entry.startM, Sys.context));
                      }
                      currentEvent.concat(KitConst.str63);

                      // The year was stored as years since 1900, so 1900 is added back for
                      // display; the 255 test is made on the stored value.
                      if(entry.startY == 255) //don't care                    
                           currentEvent.concat(KitConst.str62);
                      else {
                          int sYear = entry.startY + 1900;
                          currentEvent.concat(Sys_n.intStr(sYear, Sys.context));
                      }
                      break;                     
                  case 2: //DATE RANGE
                      if(entry.startD == 255) //don't care
                          currentEvent.concat(KitConst.str62);
                      else {
                          if(entry.startD < 10)
                              currentEvent.concat(KitConst.str54);
                          currentEvent.concat(Sys_n.intStr(entry.startD, Sys.context));
                      }
                      currentEvent.concat(KitConst.str63);

                      if(entry.startM == 255) //don't care
                         currentEvent.concat(KitConst.str62);
                      else {
                          if(entry.startM < 10)
                              currentEvent.concat(KitConst.str54);
                          currentEvent.concat(Sys_n.intStr(entry.startM, Sys.context));
                      }
                      currentEvent.concat(KitConst.str63);

                      if(entry.startY == 255) //don't care
                        currentEvent.concat(KitConst.str62);
                      else {
                         int sYear = entry.startY + 1900;
                         currentEvent.concat(Sys_n.intStr(sYear, Sys.context));
                      }

                      currentEvent.concat(KitConst.str64);

                      if(entry.endD == 255) //don't care
                         currentEvent.concat(KitConst.str62);
                      else {
                          if(entry.endD < 10)
                              currentEvent.concat(KitConst.str54);
                          currentEvent.concat(Sys_n.intStr(entry.endD, Sys.context));
                      }
                      currentEvent.concat(KitConst.str63);

                      if(entry.endM == 255) //don't care
                          currentEvent.concat(KitConst.str62);
                      else {
                          if(entry.endM < 10)
                              currentEvent.concat(KitConst.str54);
                          currentEvent.concat(Sys_n.intStr(entry.endM, Sys.context));
                      }
                      currentEvent.concat(KitConst.str63);

                      if(entry.endY== 255) //don't care
                         currentEvent.concat(KitConst.str62);
                      else {
                          int sYear = entry.endY + 1900;
                          currentEvent.concat(Sys_n.intStr(sYear, Sys.context));
                      }
                      break;                     
                  case 3: //WEEK N DAY
                     // For week and day, startM holds the month and indexes monthStr within
                     // bounds, startD the week of month with 6 for the last week, and startDow the
                     // weekday 1 to 7 shown as dowStr[startDow - 1].
                     if(entry.startM == 255) //don't care                      
                         currentEvent.concat(KitConst.str65);
                     else if(entry.startM >= 0 && entry.startM < monthStr.length) {
                          currentEvent.concat(monthStr[entry.startM]);
                          currentEvent.concat(KitConst.str66);
                     }

                     if(entry.startD == 255) //don't care         
                          currentEvent.concat(KitConst.str67);
                     else if(entry.startD == 6) //last week
                          currentEvent.concat(KitConst.str68);
                     else {
                         currentEvent.concat(KitConst.str69);
                         currentEvent.concat(Sys_n.intStr(entry.startD, Sys.context));
                         currentEvent.concat(KitConst.str66);
                     }

                     if(entry.startDow == 255) //don't care   
                          currentEvent.concat(KitConst.str100);
                     else if(entry.startDow >= 1 && entry.startDow <= dowStr.length)
                         currentEvent.concat(dowStr[entry.startDow - 1]);
                      break;                     
                  default: break; 
              }
              currentEvent.concat(KitConst.str60);
              break;     
          case 1: // Monday .. Sunday
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
              currentEvent.concat(dowStr[event-1]);   
              currentEvent.concat(KitConst.str60);
              break;
          case 8: // default value
              currentEvent.concat(KitConst.str101);
              return;
          case 9: // inactive
              currentEvent.concat(KitConst.str102);
              return;
          default: break; 
      }

      // Time suffix: hours, minutes and seconds separated by KitConst.str94, each below 10
      // preceded by KitConst.str54.
      currentEvent.concat(KitConst.str103);

      if(entry.entryH < 10)
          currentEvent.concat(KitConst.str54);
       currentEvent.concat(Sys_n.intStr(entry.entryH, Sys.context));
       currentEvent.concat(KitConst.str94);

     if(entry.entryM < 10)
          currentEvent.concat(KitConst.str54);
     currentEvent.concat(Sys_n.intStr(entry.entryM, Sys.context));
     currentEvent.concat(KitConst.str94);

     if(entry.entryS < 10)
         currentEvent.concat(KitConst.str54);
     currentEvent.concat(Sys_n.intStr(entry.entryS, Sys.context));
     
     changed(KitConst.slotBACSvrSchAnalog_currentEvent);
  }


  /**
   * Returns 1 when the number minus the platform base (32 on V3, 16 otherwise) is below
   * BACServerNetwork.svrCount_schA. Example: without V3 and 8 schedules, 23 gives 7 and passes
   * while 24 gives 8 and fails; numbers below the base also pass, so callers test for negatives.
   */
  public byte isValidMaxInstance(int instanceNumber){
        if(BACnetService.isPlatformV3() != 0){
            return instanceNumber-32 >= BACServerNetwork.svrCount_schA?(byte)0:(byte)1;
        }
        else{
            return instanceNumber-16 >= BACServerNetwork.svrCount_schA?(byte)0:(byte)1;
        }
    }

  // registered points, indexed by instance number minus instanceStart
  public static BACSvrSchAnalog[] ScheduleA = new BACSvrSchAnalog[32];

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  /**
   * Base instance number of the platform, 16 or 32, set by start and subtracted to index
   * ScheduleA.
   */
  public int instanceStart;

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
  * Month names, indexed directly by the month number in updateNextEvent and updateEvent.
  */
 public static StrRef[] monthStr={KitConst.str71,KitConst.str72,KitConst.str73,
      KitConst.str74,KitConst.str75,KitConst.str76,KitConst.str77,KitConst.str78,
      KitConst.str79,KitConst.str80,KitConst.str81,KitConst.str82,KitConst.str83,
      KitConst.str84,KitConst.str85};

 /**
  * Weekday names, indexed by weekday code minus 1 for codes 1 to 7.
  */
 public static StrRef[] dowStr={KitConst.str86,KitConst.str87,KitConst.str88,
      KitConst.str89,KitConst.str90,KitConst.str91,KitConst.str92};

  /**
   * Working date for the look-ahead in updatePoint, rewritten by updateNextEvent to turn the found
   * event into seconds.
   */
  public DateTime nextDT=new DateTime();

}

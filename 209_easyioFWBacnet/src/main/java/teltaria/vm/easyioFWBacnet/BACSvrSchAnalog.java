/*
 * Runs a BACnet schedule object that checks exception periods and weekly entries against the
 * current date and time, writes the winning analog value to out and copies it to the schedule's
 * present value. execute drives two timers. Every checkStateTimeout seconds, updateStatus walks
 * the fault checks and claims a slot in the shared ScheduleA table. Every updateTimeout seconds,
 * updatePoint runs the evaluation, but only when configuration, status and start state allow it. A
 * parallel "Next" family repeats the same matching against a DateTime instead of the live clock,
 * searching up to eight days ahead for the next change of value. Every BACSvrScheduleClass getter
 * counts as successful on a zero return, and param_sch is read right after each call, before the
 * next getter call overwrites it.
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

//
// BACSvrSchAnalog - BACnet Schedule Analog Value server object
//
public class BACSvrSchAnalog
    extends FwPoint
{

//////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////

  public                                int instanceNumber;
  /**
   * Buffer sized to 64 in _iInit. updatePoint refreshes it each cycle from param_sch.s0 when
   * getScheduleName returns 0 and s0 is non-null.
   */
  public                                Buf objName = new Buf();
  /**
   * Written through setFloat so that slot change handling runs. It is then copied to the schedule
   * present value through setSchdulePresentValueA.
   */
  public                                float out;

  /**
   * Text built by updateEvent that names the rule which produced out and the time that rule
   * started.
   */
  public                                Buf currentEvent = new Buf();
  /**
   * Text built by updateNextEvent. clearNextEvent empties it when the eight-day search finds no
   * upcoming change.
   */
  public                                Buf nextEventTime = new Buf();
  /**
   * Next event as whole seconds, taken from nextDT.toNanos() divided by 10^9. It is 0 when no next
   * event exists.
   */
  public                                long nextEventSeconds;

  /**
   * Value that the next found entry will set, written by getNextEvent just before it formats the
   * event.
   */
  public                                float nextOut;

  // Firmware flag
  public                                byte firmwareMatched;

  /**
   * Scratch record for the forward search. It is reset at the start of every getNextEvent call and
   * again before that method's weekly pass.
   */
  public   bacnetExcpDateTime           nextTemp      = new  bacnetExcpDateTime();

  //  Implementation Vars
  public                             long checkStateCounter;
  /**
   * Seconds between updateStatus runs. execute multiplies it by 10^9 to compare it with tick
   * differences, so the default 5 means 5,000,000,000 ticks.
   */
  public                             long checkStateTimeout;

  public  static int STATUS_OK;
  public  static int STATUS_DOWN;
  public  static int STATUS_FAULT;
  public  static int STATUS_DISABLED;

  // The current instNum that point is registered under
  public                                int lastInstanceNumber;

  // Zero-indexed array of schedules
  public static BACSvrSchAnalog[]    ScheduleA = new BACSvrSchAnalog[32];

  // Update loop timer: counter in ticks, timeout in seconds
  public   long                        updateCounter;
  /**
   * Seconds between updatePoint runs; the default of 1 from _iInit evaluates the schedule about
   * once per second.
   */
  public long                           updateTimeout;

  // Flag set if point qualification and registration
  // fails and is used to suppress further attempts
  public   byte                        regPointFailed;
  // Primer for object name at start
  public   byte                        initObjName;

  // Flag for change updates withing IO access
  public  byte                    onPointUpdate;

  // full successful start/stop with Network
  public byte started;
  public  byte  startupWrite;
  /**
   * Scratch record for the current evaluation. runSchedule fills it from the exceptions, then
   * reuses it for the weekly pass, and updateEvent formats whichever result won.
   */
  public  bacnetExcpDateTime  excpTemp =  new bacnetExcpDateTime();
  public  static int EVENT_EXCP;
  public  static int EVENT_MON;
  public  static int EVENT_TUE;
  public  static int EVENT_WED;
  public  static int EVENT_THU;
  public  static int EVENT_FRI;
  public  static int EVENT_SAT;
  public  static int EVENT_SUN;
  public  static int EVENT_DEF;
  public  static int EVENT_INACTIVE;

  /**
   * Month texts indexed directly by a month number with no minus-one shift. updateNextEvent
   * indexes it by startM, and updateEvent does so for week-n-day events after a bounds check. The
   * array has 15 entries, indexes 0 to 14.
   */
  public static StrRef[] monthStr = new  StrRef[]  {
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
      KitConst.str98,
      };

  /**
   * Day-of-week texts indexed by weekday minus 1. Weekday runs 1 to 7, after a clock weekday of 0
   * has been turned into 7.
   */
  public static StrRef[] dowStr = new StrRef[]  {
    KitConst.str99,
      KitConst.str100,
      KitConst.str101,
      KitConst.str102,
      KitConst.str103,
      KitConst.str104,
      KitConst.str105,
      };

  // First instance number of the schedule range
  public int instanceStart;

  // Date/time of the day searched for the next event
  public DateTime nextDT = new DateTime();

////////////////////////////////////////////////////////////////
// Config Checks
///////////////////////////////////////////////////////////////
  public byte isConfigOk()
  {
    // Returns 0 when the point is disabled, has no instance number (the -1 set in _iInit), or no
    // BACnet server network exists. The three tests are joined with the non-short-circuit |, so
    // all of them are always evaluated.
    return (byte)((enable==0)|(instanceNumber<0)|( BACServerNetwork.net == null)? 0: 1);
  }

  /**
   * Looks up the platform service. If the service is missing, firmwareMatched keeps its previous
   * value, which is 1 after _iInit. Otherwise the flag becomes 1 only when Str_n.startsWith
   * returns 0 for the platform Version text and KitConst.str64.
   */
  public void checkFirmware()
  {
    EasyIOPlatform plat = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if( (plat ==null))
    {
      return;
    }
    if( Str_n.startsWith(Buf_n.toStr(plat.Version,Sys.context),KitConst.str64, Sys.context) == 0 )
    {
      firmwareMatched = (byte)1;
    } else {
        firmwareMatched = (byte)0;
       }
  }

///////////////////////////////////////////////////////////////
// Start
///////////////////////////////////////////////////////////////

  public void start()
  {
    // On a mismatch the method returns before the timers or started are set, so execute returns at
    // once and updatePoint never runs. Status 2 and a fault cause mark the point faulted.
    if( firmwareMatched == 0 )
    {
      // fault
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultCause(KitConst.str106);
      return;
    } else {
      // ok
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
      setFaultCause(KitConst.str5);
    }
    // Both timers start from now. The first status check therefore comes checkStateTimeout seconds
    // later, and the first evaluation comes updateTimeout seconds later.
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);
    started =  (byte)1;
    initObjName = (byte)1;
    startupWrite = (byte)1;
    // instanceStart is the base subtracted from an instance number to index ScheduleA: 32 on V3
    // platforms and 16 otherwise, matching the ranges in regPoint and isValidMaxInstance. For
    // example, instance 40 on V3 uses slot 8.
    if(BACnetService.isPlatformV3() != 0)
      instanceStart = 32;
    else
      instanceStart = 16;
  }

  /**
   * Releasing the ScheduleA slot here lets another point claim the same instance number later.
   */
  public void stop()
  {
    unregPoint();
  }

  ///////////////////////////////////////////////////////////////
  // Execute
  ///////////////////////////////////////////////////////////////

  public void execute()
  {
    // Without a firmware match, not even the base FwPoint execute runs.
    if( firmwareMatched == 0 )
      return;

    super.execute();

    // Tick differences are compared against seconds times 10^9. The counter is reset from a fresh
    // tick read after each run, so the interval is measured from when the check ran, not from when
    // it fell due.
    if( (Sys_n.ticks(Sys.context)-checkStateCounter) >=checkStateTimeout*1000000000L)
    {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context);
    }

    if( (Sys_n.ticks(Sys.context)-updateCounter) >=updateTimeout*1000000000L)
    {
      // Evaluation needs three things: a passing isConfigOk, status 0 (left by updateStatus or
      // regPoint), and a completed start. The update timer is reset whether or not evaluation ran,
      // so a blocked point is retried one period later.
      if( (isConfigOk() != 0) & (status==0) & (started != 0))
      {
        // onPointUpdate reads 1 only while updatePoint runs. That covers every setFloat and
        // changed call made during the evaluation.
        onPointUpdate = (byte)1;
        updatePoint();
        onPointUpdate = (byte)0;
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  ///////////////////////////////////////////////////////////////
  // Changed
  ///////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    // While the firmware does not match, only the slots named KitConst.str35 and KitConst.str66
    // reach the base changed handling; all other changes are dropped. Slot names are compared by
    // reference with ==.
    if( firmwareMatched == 0 )
    {
      if( (slot.name == KitConst.str35) | (slot.name == KitConst.str66))
        super.changed(slot);
      return;
    } else {
        super.changed(slot);
      }

    if( slot.name == KitConst.str0 )
    {
    }

    // Re-register point on slot change
    if( isConfigOk() != 0)
      if( (slot.name == KitConst.str25) |( slot.name == KitConst.str26))
        regPoint();
  }

  ///////////////////////////////////////////////////////////////
  // Check if Configuration has been changed or errored
  ///////////////////////////////////////////////////////////////
  public void updateStatus()
  {
    // The checks run in a fixed order and stop at the first failure. Each failure sets status 2
    // (or 3 for disabled) and a fault cause, then fires changed on faultCause. The order matters:
    // BACServerNetwork.net must be known non-null before its status fields are read further down.
    if( (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService) == null  )
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    if( BACServerNetwork.net == null )
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The network object is cast to FwNetwork to read its status; any nonzero value is treated as
    // a fault.
    if( ((FwNetwork)BACServerNetwork.net).status !=0 )
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Faults only when both ipServiceStatus and mstpServiceStatus are nonzero; one working service
    // is enough to continue.
    if( (BACServerNetwork.net.ipServiceStatus !=0 )&  (BACServerNetwork.net.mstpServiceStatus !=0))
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // The disabled case uses status 3 and clears the fault cause instead of setting one.
    if( enable == 0 )
    {
      // disabled
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,3);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // isValidMaxInstance also limits the offset to svrCount_schA. That keeps the ScheduleA index
    // used by regPoint and isValidInstNumber inside the 32-slot array.
    if( (instanceNumber<0)|(isValidMaxInstance(instanceNumber)==0))
    {
      // Instance number out of range
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      return;
    }

    // Register point if not yet registered
    if( lastInstanceNumber <0 )
    {
      // Registration is attempted only when no slot is held. regPoint may itself fail, setting
      // regPointFailed and a fault.
      regPoint();
    }

    // Fails when the slot for instanceNumber holds another point or is empty, for example after
    // instanceNumber changed without re-registration. Clearing lastInstanceNumber makes the next
    // updateStatus pass call regPoint again.
    if ( isValidInstNumber()==0)
    {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);

        lastInstanceNumber=-1;
        regPointFailed =  (byte)1;
        return;
    }

    // After a failed registration, the fault set by regPoint stays in place instead of being
    // cleared below.
    if( regPointFailed != 0 )
      return;

    // Finally clear the fault
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
    setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }

  ///////////////////////////////////////////////////////////////
  // Update point lookup and map to update value
  ///////////////////////////////////////////////////////////////
  public void updatePoint()
  {
    // Repeats the range check because execute reaches updatePoint without updateStatus having run
    // in the same pass.
    if( isValidMaxInstance(instanceNumber) ==0)
      return;

    // The object name is refreshed every cycle, but only when getScheduleName returns 0 and
    // param_sch.s0 is non-null.
    if( BACSvrScheduleClass.getScheduleName(instanceNumber) ==0 )
    {
      if(BACSvrScheduleClass.param_sch.s0 != null)
      {
        objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
        changed(KitConst.slotBACSvrSchAnalog_objName);
      }
    }

    // Without the date/time service nothing is evaluated, and the current event and next event
    // keep their old values.
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if( dateTimeService == null )
      return;

    // Effective period of the schedule
    if( BACSvrScheduleClass.getEffPeriod(instanceNumber) == 0 )
    {
      // Period years are made 1900-based to match the year checkDateRange derives from the clock,
      // so 2024 becomes 124 on both sides.
      int stY = BACSvrScheduleClass.param_sch.i0 - 1900;
      int stM = BACSvrScheduleClass.param_sch.i1;
      int stD = BACSvrScheduleClass.param_sch.i2;
      int stDow = BACSvrScheduleClass.param_sch.i3;
      int endY = BACSvrScheduleClass.param_sch.i4 - 1900;
      int endM = BACSvrScheduleClass.param_sch.i5;
      int endD = BACSvrScheduleClass.param_sch.i6;
      int endDow = BACSvrScheduleClass.param_sch.i7;
      int curY = dateTimeService.year - 1900;

      // Inside the effective period, the full exception and weekly evaluation runs. Outside it,
      // the default value is applied only when getScheduleDef returns 0, and the event is reported
      // with code 9.
      if( checkDateRange(stY, stM, stD, stDow, endY, endM, endD, endDow) != 0 )
      {
        runSchedule();
      } else if( BACSvrScheduleClass.getScheduleDef(instanceNumber)==0)
      {
        // Outside the effective period: default value
        setFloat(KitConst.slotBACSvrSchAnalog_out,BACSvrScheduleClass.param_sch.f0);
        BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber,out);
        updateEvent(9,excpTemp);
        excpTemp.reset();
      }

      // Every cycle: update next event time
      nextDT.reset();
      // The service utcOffset is copied onto nextDT before fromNanos fills the date fields from
      // the service nanos.
      nextDT.utcOffset = dateTimeService.utcOffset;

      // The first pass starts from the current time, so only entries strictly later than now can
      // qualify on day 0.
      nextDT.fromNanos(dateTimeService.nanos);
      // Search the next event from today over the following days
      boolean breakFlag = false;
      // Eight passes cover today and the next seven days, and the loop stops once getNextEvent
      // finds and publishes an event. Example: on Friday at 18:00 with no later Friday entry, pass
      // 1 moves to Saturday 00:00:00. checkNextTime then also accepts a Saturday entry set at
      // 00:00:00.
      for( int k =0;k<8;k++)
      {
        if( getNextEvent( excpTemp, nextDT) != 0 )
        {
          breakFlag=true;
          break;
        }
        // Midnight of the following day
        nextDT.fromNanos(dateTimeService.nanos + (k+1)*(86400000000000L));
        nextDT.hour = 0;
        nextDT.minute = 0;
        nextDT.second = 0;
      }
      // Clear next event if none was found
      if( !breakFlag )
        clearNextEvent();

      // When getEffPeriod does not return 0, the method does nothing beyond the name refresh.
      return;
    }
  }

  /**
   * Chooses the current value in two stages. Exceptions come first across four periods; if none
   * gives a timed entry, today's weekly entries are used. updatePoint calls it only after its own
   * lookup of the same service succeeded, which is why this lookup is not null-checked.
   */
  public void runSchedule()
  {
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int k;
    // Cleared first so that an exception from the previous cycle cannot stay active.
    excpTemp.reset();

    // 1. Check Exceptions Rules
    for(int i=0; i<4; i++)
    {
      // The four exception periods are read in turn. A later period replaces an earlier one only
      // when processExcpEntry accepts its priority, so excpTemp ends up holding the winning
      // period.
      if(BACSvrScheduleClass.getExcpPeriod(instanceNumber,i)==0)
      {
        int entryType = BACSvrScheduleClass.param_sch.i0;
        // entryType 0 is a date-based period chosen by periodTag, and entryType 1 is a calendar
        // reference. Any other value is skipped.
        if( entryType == 0 )
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;
          switch (periodTag)
          {
            case 0: // Date Defined
            {
              // All period values are copied to locals before processExcpEntry is called, because
              // its getExcpEntry calls overwrite param_sch.
              int stY = BACSvrScheduleClass.param_sch.i2 - 1900;
              int stM = BACSvrScheduleClass.param_sch.i3;
              int stD = BACSvrScheduleClass.param_sch.i4;
              int stDow = BACSvrScheduleClass.param_sch.i5;
              int curY = dateTimeService.year - 1900;
              // For checkDate, a month, day or weekday of 255 matches any value.
              if(checkDate(stY,stM,stD,stDow) != 0)
              {
                // The priority is read from param_sch.i10 while param_sch still holds this
                // period's data.
                k=BACSvrScheduleClass.param_sch.i10; // Date Prty
                if(processExcpEntry(i,k) != 0)
                {
                  // The record keeps the configured date rather than today's date, because
                  // updateEvent formats the period itself.
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag=periodTag;
                  excpTemp.excpNum=i+1;
                  excpTemp.excpPriority=k;
                  excpTemp.startY=stY;
                  excpTemp.startM=stM;
                  excpTemp.startD=stD;
                  excpTemp.startDow=stDow;
                  // Filler Vals
                  excpTemp.endY=-1;
                  excpTemp.endM=-1;
                  excpTemp.endD=-1;
                  excpTemp.endDow=-1;
                }
              }
              break;
            }
            case 1: // DateRange Defined
            {
              int stY = BACSvrScheduleClass.param_sch.i2 - 1900;
              int stM = BACSvrScheduleClass.param_sch.i3;
              int stD = BACSvrScheduleClass.param_sch.i4;
              int stDow = BACSvrScheduleClass.param_sch.i5;
              int endY = BACSvrScheduleClass.param_sch.i6 - 1900;
              int endM = BACSvrScheduleClass.param_sch.i7;
              int endD = BACSvrScheduleClass.param_sch.i8;
              int endDow = BACSvrScheduleClass.param_sch.i9;
              // checkDateRange tests the start date first, then the end date, from the largest
              // unit that differs.
              if(checkDateRange(stY,stM,stD,stDow,endY,endM,endD,endDow) != 0)
              {
                k=BACSvrScheduleClass.param_sch.i10; // DateRange Prty
                if(processExcpEntry(i,k) != 0)
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag=periodTag;
                  excpTemp.excpNum=i+1;
                  excpTemp.excpPriority=k;
                  excpTemp.startY=stY;
                  excpTemp.startM=stM;
                  excpTemp.startD=stD;
                  excpTemp.startDow=stDow;
                  excpTemp.endY=endY;
                  excpTemp.endM=endM;
                  excpTemp.endD=endD;
                  excpTemp.endDow=endDow;
                }
              }
              break;
            }
            case 2: // WeekNDay Defined
            {
              int month = BACSvrScheduleClass.param_sch.i2;
              int weekOfMonth = BACSvrScheduleClass.param_sch.i3;
              int dow = BACSvrScheduleClass.param_sch.i4;
              // checkWeekNDay accepts a month of 13 for odd months and 14 for even months, a
              // week-of-month block, and a weekday.
              if(checkWeekNDay(month,weekOfMonth,dow) != 0)
              {
                k=BACSvrScheduleClass.param_sch.i10; // WeekNDay Prty
                if(processExcpEntry(i,k) != 0)
                {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag=periodTag;
                  excpTemp.excpNum=i+1;
                  excpTemp.excpPriority=k;
                  // For week-n-day periods the start fields carry month, week of month and
                  // weekday. updateEvent case 3 reads them in exactly that layout.
                  excpTemp.startY=-1;
                  excpTemp.startM=month;
                  excpTemp.startD=weekOfMonth;
                  excpTemp.startDow=dow;
                  // Filler Vals
                  excpTemp.endY=-1;
                  excpTemp.endM=-1;
                  excpTemp.endD=-1;
                  excpTemp.endDow=-1;
                }
              }
              break;
            }
            default:
              break;
          }
        } else if ( entryType == 1 )
        {
          // Calendar Entries
          int calType = BACSvrScheduleClass.param_sch.i1;
          int calNum = BACSvrScheduleClass.param_sch.i2;
          byte boolVal;
          // A calendar entry counts as active when param_sch.i3 is 1 or 2. Any other value gives
          // boolVal 0 and skips the period.
          if( BACSvrScheduleClass.param_sch.i3==2)
            boolVal =(byte)2;
          else {
            if( BACSvrScheduleClass.param_sch.i3 ==1)
              boolVal =(byte)1;
            else
              boolVal =(byte)0;
          }

          if( boolVal != 0 )
          {
            k = BACSvrScheduleClass.param_sch.i10;
            if(processExcpEntry(i,k) != 0)
            {
              excpTemp.isActivated = 1;
              // periodTag -1 marks a calendar reference, and excpNum holds calNum instead of the
              // period index; updateEvent reads both.
              excpTemp.periodTag= -1;
              excpTemp.excpNum=calNum;
              excpTemp.excpPriority=k;
              excpTemp.startY=-1;
              excpTemp.startM=-1;
              excpTemp.startD=-1;
              excpTemp.startDow=-1;
              excpTemp.endY=-1;
              excpTemp.endM=-1;
              excpTemp.endD=-1;
              excpTemp.endDow=-1;
            }
          }
        }
      }
    } // Exceptions params read and processed

    // An exception beats the weekly schedule only once processExcpEntry has filled in a start
    // time; otherwise the weekly pass decides.
    if(excpTemp.isActivated != 0)
    {
      // Check filled changes record
      if((excpTemp.entryH==-1)|(excpTemp.entryM==-1)|(excpTemp.entryS==-1))
      {
        // Fall through to the weekly schedule
      } else {
        // Exception activated: update value and event
        setFloat(KitConst.slotBACSvrSchAnalog_out,excpTemp.entryValueA);
        BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber,out);
        // Event code 0 makes updateEvent describe the exception period stored in excpTemp.
        updateEvent(0,excpTemp);
        return;
      }
    }

    // Resetting gives the weekly pass a clean record, and processWeeklyEntry then sets the time
    // fields to -1.
    excpTemp.reset();
    // 3. Weekly Schedule Parsing

    k=dateTimeService.dayOfWeek & 0x000000FF;
    // Weekly tables are indexed as k-1, so k must run from 1 to 7.
    if(k==0)
      k=7; // Sunday is reported as 0

    // Picks the latest of today's entries that has already started and has a valid value.
    processWeeklyEntry(k);

    // When no entry has started yet today, the default is applied if getScheduleDef returns 0, and
    // event code 8 is reported either way.
    if(((excpTemp.entryH==-1)|(excpTemp.entryM==-1)|(excpTemp.entryS==-1)))
    {
      if( BACSvrScheduleClass.getScheduleDef(instanceNumber)==0 )
      {
        setFloat(KitConst.slotBACSvrSchAnalog_out,BACSvrScheduleClass.param_sch.f0);
        BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber,out);
      }
      updateEvent(8,excpTemp);
    } else {
      // change/update values and events
      setFloat(KitConst.slotBACSvrSchAnalog_out,excpTemp.entryValueA);
      BACSvrScheduleClass.setSchdulePresentValueA(instanceNumber,out);
      // Passing k (1 to 7) as the event code makes updateEvent name the weekday.
      updateEvent(k,excpTemp);
    }
  }

  // Checking Exception INfo and filling desired fields
  public byte processExcpEntry(int i,int k)
  {
    // Returns 1 only when period i has an entry that already started today, that entry's value is
    // valid, and priority k is strictly below the one held in excpTemp. On success only the value
    // and time fields are written; the caller fills the rest.
    byte result = (byte)0;
    // A time is packed as h*10000 + m*100 + s, so 08:30:00 scores 83000 and 17:05:10 scores
    // 170510, and comparing scores orders times. mScore starts at -1, below any real score.
    int x,y,z,sec,score, mScore =-1,mInd =-1;

    // Find the latest entry that has already started today
    for(x=0; x<8; x++)
    {
      if(BACSvrScheduleClass.getExcpEntry(instanceNumber,i,x)==0)
      {
        // These values go to checkTime as hour, minute, second and fraction.
        y= BACSvrScheduleClass.param_sch.i0;
        z= BACSvrScheduleClass.param_sch.i1;
        sec= BACSvrScheduleClass.param_sch.i2;
        if(checkTime(y,z,sec,BACSvrScheduleClass.param_sch.i3)==0)
          continue;
        score = (y*10000)+(z*100)+sec;
        if(score>mScore)
        {
          mInd =x;
          mScore =score;
        }
      }
    }

    // if no valid time found, get out
    if(mInd <0 )
      return result;

    // The winning entry is fetched again because each getExcpEntry call in the loop overwrote
    // param_sch with later entries.
    if(BACSvrScheduleClass.getExcpEntry(instanceNumber,i,mInd)==0)
    {
      // The comparison is strict, so across periods the lowest number wins and a tie keeps the
      // earlier period.
      if( k<excpTemp.excpPriority )
      {
        // If the latest started entry has an invalid value, the result stays 0; earlier entries of
        // the same period are not tried.
        if(Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
        {
          excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;

          excpTemp.entryH = BACSvrScheduleClass.param_sch.i0;
          excpTemp.entryM = BACSvrScheduleClass.param_sch.i1;
          excpTemp.entryS = BACSvrScheduleClass.param_sch.i2;
          excpTemp.entryFrac = BACSvrScheduleClass.param_sch.i3;
          result = (byte)1;
        }
      }
    }
    return result;
  }

  public void processWeeklyEntry(int k)
  {
    // Setting the time fields to -1 makes the initial comparison score -10101 (-10000 - 100 - 1).
    // Any started entry, even one at 00:00:00 with score 0, beats it.
    int i,mScore=-1,x,y,z,frac;
    excpTemp.entryH = -1;
    excpTemp.entryM = -1;
    excpTemp.entryS = -1;
    excpTemp.entryFrac = -1;

    for(i=0; i<8;i++)
      if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber,k-1,i)==0)
      {
        x= BACSvrScheduleClass.param_sch.i0;
        y= BACSvrScheduleClass.param_sch.i1;
        z= BACSvrScheduleClass.param_sch.i2;
        frac= BACSvrScheduleClass.param_sch.i3;

        // checkTime passes only entries at or before the current time.
        if(checkTime(x,y,z,frac)==0)
          continue;
        mScore = (x*10000)+(y*100)+z;
        // Keep the latest entry that has already started
        if(mScore>((excpTemp.entryH*10000)+
                   (excpTemp.entryM*100)+
                   excpTemp.entryS))
        {
          // The value is stored before its validity test. An invalid value sets the time fields
          // back to -1, so the caller sees no entry, and later entries are compared against -10101
          // again.
          excpTemp.entryValueA = BACSvrScheduleClass.param_sch.f0;
          if(Sys.isFloatValid(BACSvrScheduleClass.param_sch.f0) != 0)
          {
            excpTemp.entryH=x;
            excpTemp.entryM=y;
            excpTemp.entryS=z;
            excpTemp.entryFrac=frac;
          } else {
            excpTemp.entryH=-1;
            excpTemp.entryM=-1;
            excpTemp.entryS=-1;
            excpTemp.entryFrac=-1;
          }
        }
      }
  }

  /**
   * Compares the clock date component by component, with 255 matching anything. applyFlag is
   * carried through, so one failed component makes the result 0. The clock year is made 1900-based
   * to match year.
   */
  public byte checkDate(int year, int month, int day, int dow)
  {
    boolean applyFlag = true;

    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Year
    if((((dateTimeService.year-1900) == year)|(year==255)) & applyFlag)
      applyFlag = true;
    else
      applyFlag = false;

    // Month
    if((((dateTimeService.month & 0xff) == month)|(month==255)) & applyFlag)
      applyFlag = true;
    else
      applyFlag = false;

    // day
    if((((dateTimeService.day & 0xff) == day)|(day==255)) & applyFlag)
      applyFlag = true;
    else
      applyFlag = false;

    // DOW check
    if(dow==255)
    {
      // Any DOW applies
    } else {
        // A weekday of 7 in the entry also matches a clock weekday of 0, since the clock reports
        // Sunday as 0.
        if((((dateTimeService.dayOfWeek & 0xff)==dow)|
            ((dow==7)&((dateTimeService.dayOfWeek & 0xff)==0)))& applyFlag)
          applyFlag = true;
        else
          applyFlag = false;
      }

    return (byte)(applyFlag?1:0);
  }

  public byte checkDateRange(int stY, int stM, int stD, int stDow, int endY, int endM, int endD, int endDow)
  {
    // Returns 1 when today lies between the start and end dates, where 255 in any component is a
    // wildcard.
    boolean applyFlag = false;

    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Each start component that is not 255 adds to both scores: year×10000, month×100, then day.
    // Wildcard parts therefore drop out on both sides. Example: a start of 2024-03-10 gives fScore
    // 1240310, and on 2024-05-01 cScore is 1240501, so the start passes. The start weekday is not
    // compared.
    int tmpVal = dateTimeService.year-1900;
    long cScore =0;
    long fScore =0;
    long tScore =0;

    if((stY!=255)) {
        fScore += (long)stY*10000;
        cScore += (long)tmpVal*10000;
    }
    if((stM!=255)) {
        fScore += (long)stM*100;
        cScore += (long)(dateTimeService.month & 0xff)*100;
    }
    if((stD!=255)) {
        fScore += (long)stD;
        cScore += (long)(dateTimeService.day & 0xff);
    }

    // Real date in start range
    if(cScore>=fScore)
    {
      // check range end
      if((tmpVal!=endY)&(endY!=255))
      {
        // A year that differs from a non-wildcard end year decides on its own: an earlier year is
        // in range, a later one is out.
        if(tmpVal<endY)
          applyFlag = true;
      } else if(((dateTimeService.month & 0xff)!=endM)&(endM!=255))
      {
        // With the end year matched or wildcarded, a differing month decides next. Example: for an
        // end of 2024-06-15 on 2024-05-01, month 5 is less than 6, so the date is in range. Only
        // when the month matches does the day have to be at most endD.
        if((dateTimeService.month & 0xff)<endM)
          applyFlag = true;
      } else if(((dateTimeService.day & 0xff)<=endD)|(endD==255))
        applyFlag = true;
    }

    return (byte)(applyFlag?1:0);
  }

  /**
   * Applies three tests in sequence (month, week-of-month block, weekday), and all three must
   * pass.
   */
  public byte checkWeekNDay(int month, int weekOfMonth, int dow)
  {
    boolean applyFlag = false;

    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Valid Month ODD or EVEN
    if((month==255)|(month==(dateTimeService.month & 0xff)))
      applyFlag = true;
    else if(((month==13)&((dateTimeService.month & 0xff)%2==1))|
            ((month==14)&((dateTimeService.month & 0xff)%2==0)))
      applyFlag = true;

    // weekOfMonth
    if(applyFlag)
    {
      applyFlag = false;
      // weekOfMonth 1 to 5 select fixed blocks: days 1-7, 8-14, 15-21, 22-28 and 29-31. A value of
      // 6 selects the last seven days of the month, 255 matches any day, and other values never
      // match. Example: 6 in February 2024 accepts days 23 to 29.
      switch( weekOfMonth-1 )
      {
        case 0:
          if(((dateTimeService.day & 0xff)>=1)&((dateTimeService.day & 0xff)<=7))
            applyFlag = true;
          break;
        case 1:
          if(((dateTimeService.day & 0xff)>=8)&((dateTimeService.day & 0xff)<=14))
            applyFlag = true;
          break;
        case 2:
          if(((dateTimeService.day & 0xff)>=15)&((dateTimeService.day & 0xff)<=21))
            applyFlag = true;
          break;
        case 3:
          if(((dateTimeService.day & 0xff)>=22)&((dateTimeService.day & 0xff)<=28))
            applyFlag = true;
          break;
        case 4:
          if(((dateTimeService.day & 0xff)>=29)&((dateTimeService.day & 0xff)<=31))
            applyFlag = true;
          break;
        case 5:
          // Last 7 days of the month
          if((dateTimeService.month & 0xff)==2)
          {
            // Uses the Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. So
            // 2000 is a leap year and 1900 is not.
            if( (((dateTimeService.year % 4)==0)&((dateTimeService.year % 100)!=0)) |
                ((dateTimeService.year % 400)==0) )
            {
              // LEAP year
              if(((dateTimeService.day & 0xff)>=23)&((dateTimeService.day & 0xff)<=29))
                applyFlag = true;
            } else {
              // NO LEAP year
              if(((dateTimeService.day & 0xff)>=22)&((dateTimeService.day & 0xff)<=28))
                applyFlag = true;
            }
          } else {
             // Other Months
             if(((dateTimeService.month & 0xff)==4)| // April
                ((dateTimeService.month & 0xff)==6)| // June
                ((dateTimeService.month & 0xff)==9)| // Sept
                ((dateTimeService.month & 0xff)==11)) // Nov
             {
               if(((dateTimeService.day & 0xff)>=24)&((dateTimeService.day & 0xff)<=30))
                 applyFlag = true;
             } else {
               if(((dateTimeService.day & 0xff)>=25)&((dateTimeService.day & 0xff)<=31))
                 applyFlag = true;
             }
          }
          break;
        default:
           if( weekOfMonth ==255 )
             applyFlag = true;
           break;
      } // WeekOfM

      if(applyFlag)
      {
        applyFlag = false;
        // Valid DOW
        if(dow==255)
          applyFlag = true;
        else
        {
          // Same Sunday handling as checkDate: a weekday of 7 also matches a clock value of 0.
          if(((dateTimeService.dayOfWeek & 0xff)==dow)|
             ((dow==7)&((dateTimeService.dayOfWeek & 0xff)==0)))
            applyFlag = true;
        }
      }
    }

    return (byte)(applyFlag?1:0);
  }

  /**
   * Returns 1 when the clock time is at or after the entry time. Example: an entry at 08:30:00
   * scores 83000; at 09:15:20 the clock scores 91520, so the entry has started.
   */
  public byte checkTime(int h, int m, int sec, int frac)
  {
    boolean applyFlag = false;
    int mScore =0;
    int cScore =0;
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // Wildcard times never match
    if((h!=255)&(m!=255)&(sec!=255))
    {
        mScore = (h*10000)+(m*100)+sec;
        cScore = ((dateTimeService.hour & 0xff)*10000)+
                 ((dateTimeService.minute & 0xff)*100)+
                  (dateTimeService.second & 0xff);
        if(cScore>=mScore)
          applyFlag = true;
        else
          applyFlag = false;
    }
    return (byte)(applyFlag?1:0);
  }

  /// NextTime Calculation
///////////////////////////////////////////////////////////////////

  public byte getNextEvent(bacnetExcpDateTime data, DateTime _dt)
  {
    // Follows the same exception-then-weekly order as runSchedule, but matches against _dt and
    // looks for the earliest entry still ahead whose value differs from out. When it finds one, it
    // writes nextOut, formats the event and returns 1. A return of 0 means nothing changes on that
    // day.
    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    int k;

    // Reset on every call so a record from an earlier day of the search cannot leak into this one.
    nextTemp.reset();

    // 1. Check Exceptions Rules
    for(int i=0; i<4; i++)
    {
      if(BACSvrScheduleClass.getExcpPeriod(instanceNumber,i)==0)
      {
        int entryType = BACSvrScheduleClass.param_sch.i0;
        if( entryType == 0 )
        {
          int periodTag = BACSvrScheduleClass.param_sch.i1;
          switch (periodTag)
          {
            case 0: // Date Defined
            {
              int stY = BACSvrScheduleClass.param_sch.i2 - 1900;
              int stM = BACSvrScheduleClass.param_sch.i3;
              int stD = BACSvrScheduleClass.param_sch.i4;
              int stDow = BACSvrScheduleClass.param_sch.i5;
              int curY = dateTimeService.year - 1900;
              // The date test runs against _dt, the day being searched, not the live clock.
              if(checkNextDate(_dt,stY,stM,stD,stDow) != 0)
              {
                k=BACSvrScheduleClass.param_sch.i10; // Date Prty
                if(processNextExcpEntry(_dt,i,k) != 0)
                {
                  //Fill Event Record
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag=periodTag;
                  nextTemp.excpNum=i+1;
                  nextTemp.excpPriority=k;
                  // Unlike runSchedule, next-event records hold the date actually searched,
                  // because updateNextEvent prints startD, startM and startY as a calendar date.
                  nextTemp.startY=(_dt.year & 0xffff) - 1900;
                  nextTemp.startM=(_dt.month & 0xff);
                  nextTemp.startD=(_dt.day & 0xff);
                  nextTemp.startDow=(_dt.dayOfWeek & 0xff);
                  // Filler Vals
                  nextTemp.endY=-1;
                  nextTemp.endM=-1;
                  nextTemp.endD=-1;
                  nextTemp.endDow=-1;
                }
              }
              break;
            }
            case 1: // DateRange Defined
              // The range values are passed straight from param_sch. That works because
              // checkNextDateRange reads them before processNextExcpEntry reloads param_sch;
              // periodTag is already held in a local.
              if(checkNextDateRange(_dt,BACSvrScheduleClass.param_sch.i2 - 1900,
                  BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4,
                  BACSvrScheduleClass.param_sch.i5, BACSvrScheduleClass.param_sch.i6 - 1900,
                  BACSvrScheduleClass.param_sch.i7, BACSvrScheduleClass.param_sch.i8,
                  BACSvrScheduleClass.param_sch.i9) != 0)
              {
                // The priority is read after the date test and before processNextExcpEntry, while
                // param_sch still holds this period's data.
                k=BACSvrScheduleClass.param_sch.i10; // DateRange Prty
                if(processNextExcpEntry(_dt,i,k) != 0)
                {
                  //Fill Event Record
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag=periodTag;
                  nextTemp.excpNum=i+1;
                  nextTemp.excpPriority=k;
                  nextTemp.startY=(_dt.year & 0xffff) - 1900;
                  nextTemp.startM=(_dt.month & 0xff);
                  nextTemp.startD=(_dt.day & 0xff);
                  nextTemp.startDow=(_dt.dayOfWeek & 0xff);
                  // Filler Vals
                  nextTemp.endY=-1;
                  nextTemp.endM=-1;
                  nextTemp.endD=-1;
                  nextTemp.endDow=-1;
                }
              }
              break;
            case 2: // WeekNDay Defined
              if(checkNextWeekNDay(_dt,BACSvrScheduleClass.param_sch.i2,
                  BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4) != 0)
              {
                k=BACSvrScheduleClass.param_sch.i10; // WeekNDay Prty
                if(processNextExcpEntry(_dt,i,k) != 0)
                {
                  //Fill Event Record
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag=periodTag;
                  nextTemp.excpNum=i+1;
                  nextTemp.excpPriority=k;
                  nextTemp.startY=(_dt.year & 0xffff) - 1900;
                  nextTemp.startM=(_dt.month & 0xff);
                  nextTemp.startD=(_dt.day & 0xff);
                  nextTemp.startDow=(_dt.dayOfWeek & 0xff);
                  // Filler Vals
                  nextTemp.endY=-1;
                  nextTemp.endM=-1;
                  nextTemp.endD=-1;
                  nextTemp.endDow=-1;
                }
              }
              break;
            default:
              break;
          }
        } else if ( entryType == 1 )
        {
          // Calendar Entries
          int calType = BACSvrScheduleClass.param_sch.i1;
          int calNum = BACSvrScheduleClass.param_sch.i2;
          byte boolVal;
          if( BACSvrScheduleClass.param_sch.i3==2)
            boolVal =(byte)2;
          else {
            if( BACSvrScheduleClass.param_sch.i3 ==1)
              boolVal =(byte)1;
            else
              boolVal =(byte)0;
          }
          // Same 1-or-2 activity rule for calendar entries as in runSchedule.
          if( boolVal != 0 )
          {
            k = BACSvrScheduleClass.param_sch.i10;
            if(processNextExcpEntry(_dt,i,k) != 0)
            {
              nextTemp.isActivated = 1;
              nextTemp.periodTag= -1;
              nextTemp.excpNum=calNum;
              nextTemp.excpPriority=k;
              nextTemp.startY=(_dt.year & 0xffff) - 1900;
              nextTemp.startM=(_dt.month & 0xff);
              nextTemp.startD=(_dt.day & 0xff);
              nextTemp.startDow=(_dt.dayOfWeek & 0xff);
              nextTemp.endY=-1;
              nextTemp.endM=-1;
              nextTemp.endD=-1;
              nextTemp.endDow=-1;
            }
          }
        }
      }
    } // Exceptions params read and processed

    // As in runSchedule, an exception needs a filled-in time to win over the weekly entries.
    if(nextTemp.isActivated != 0)
    {
      // Check filled changes record
      if((nextTemp.entryH==-1)|(nextTemp.entryM==-1)|(nextTemp.entryS==-1))
      {
        // Continue to weekly schedule
      } else {
        // change values and event
        setFloat(KitConst.slotBACSvrSchAnalog_nextOut,nextTemp.entryValueA);
        updateNextEvent(nextTemp);
        return (byte)1;
      }
    }

    // 3. Weekly Schedule Parsing
    k=_dt.dayOfWeek & 0xff;
    // The day searched gives the weekday, with Sunday's 0 turned into 7 so it indexes weekly table
    // 6.
    if(k==0)
      k=7; // Sunday is reported as 0
    // Process all entrys for that DOW
    nextTemp.reset();

    // processNextWeeklyEntry fills both the date and time fields of nextTemp, since nextTemp was
    // just reset.
    processNextWeeklyEntry(k,_dt);

    // Returning 0 makes updatePoint move on to the next day.
    if((nextTemp.entryH==-1)|(nextTemp.entryM==-1)|(nextTemp.entryS==-1))
    {
      return (byte)0;
    } else {
      // change values and event
      setFloat(KitConst.slotBACSvrSchAnalog_nextOut,nextTemp.entryValueA);
      updateNextEvent(nextTemp);
      return (byte)1;
    }
  }

  // In case no events were triggered
  public void clearNextEvent()
  {
    // A nextEventSeconds of 0 marks that no event is pending.
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds,0L);
    changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
  }

  /**
   * Formats the record into nextEventTime as day, month text, four-digit year, then hours, minutes
   * and seconds, with single digits zero-padded using KitConst.str67. It then copies the same
   * fields into nextDT to derive nextEventSeconds.
   */
  public void updateNextEvent(bacnetExcpDateTime data)
  {
    // Clear previous Event
    nextEventTime.clear();
    // Rebuild event string: date, then time

    if(data.startD<10)
      nextEventTime.concat(KitConst.str67);

    nextEventTime.concat(Sys_n.intStr(data.startD, Sys.context));
    nextEventTime.concat(KitConst.str68);
    // startM indexes monthStr directly, so month 1 uses entry 1.
    nextEventTime.concat(monthStr[data.startM]);
    nextEventTime.concat(KitConst.str68);
    // The year is stored 1900-based, so 124 prints as 2024.
    nextEventTime.concat(Sys_n.intStr( (data.startY+1900), Sys.context));

    nextEventTime.concat(KitConst.str68);

    if(data.entryH<10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr( data.entryH, Sys.context));
    nextEventTime.concat(KitConst.str107);

    if(data.entryM<10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr( data.entryM, Sys.context));
    nextEventTime.concat(KitConst.str107);

    if(data.entryS<10)
      nextEventTime.concat(KitConst.str67);
    nextEventTime.concat(Sys_n.intStr( data.entryS, Sys.context));

    // Only the date and time fields of nextDT are overwritten; utcOffset stays as set in
    // updatePoint.
    nextDT.year = (short)(data.startY+1900);
    nextDT.month = (byte)data.startM;
    nextDT.day = (byte)data.startD;
    nextDT.hour = (byte)data.entryH;
    nextDT.minute = (byte)data.entryM;
    nextDT.second = (byte)data.entryS;

    // Nanoseconds are divided down to whole seconds.
    setLong(KitConst.slotBACSvrSchAnalog_nextEventSeconds,(nextDT.toNanos()/1000000000L));
    changed(KitConst.slotBACSvrSchAnalog_nextEventTime);
  }

  /**
   * Same matching as checkDate, but against dt. The year is masked to 16 bits before the 1900
   * shift.
   */
  public byte checkNextDate(DateTime dt,int year, int month, int day, int dow)
  {
    boolean applyFlag = true;

    // Year
    if(((((dt.year & 0xffff)-1900) == year)|(year==255)) & applyFlag)
      applyFlag = true;
    else
      applyFlag = false;

    // Month
    if((((dt.month & 0xff) == month)|(month==255)) & applyFlag)
      applyFlag = true;
    else
      applyFlag = false;

    // day
    if((((dt.day & 0xff) == day)|(day==255)) & applyFlag)
      applyFlag = true;
    else
      applyFlag = false;

    // DOW check
    if(dow==255)
    {
      // Any DOW applies
    } else {
        if((((dt.dayOfWeek & 0xff)==dow)|
            ((dow==7)&((dt.dayOfWeek & 0xff)==0)))& applyFlag)
          applyFlag = true;
        else
          applyFlag = false;
      }

    return (byte)(applyFlag?1:0);
  }

  /**
   * Same scoring as checkDateRange, but against dt. The year, month and day are masked before they
   * are used.
   */
  public byte checkNextDateRange(DateTime dt,int stY, int stM, int stD, int stDow, int endY, int endM, int endD, int endDow)
  {
    boolean applyFlag = false;

    int tmpVal = (dt.year & 0xffff) - 1900;
    long cScore =0;
    long fScore =0;
    long tScore =0;

    if(stY!=255) {
        fScore += (long) stY * 10000;
        cScore += (long) tmpVal * 10000;
    }
    if(stM != 255) {
        fScore += (long)stM * 100;
        cScore += (long)(dt.month & 0xff) * 100;
    }
    if(stD != 255) {
        fScore += (long) stD;
        cScore += (long)(dt.day & 0xff);
    }

    // Real date in start range
    if(cScore>=fScore)
    {
      // check range end
      if((tmpVal!=endY)&(endY!=255))
      {
        if(tmpVal<endY)
          applyFlag = true;
      } else if(((dt.month & 0xff)!=endM)&(endM!=255))
      {
        if((dt.month & 0xff)<endM)
          applyFlag = true;
      } else if(((dt.day & 0xff)<=endD)|(endD==255))
        applyFlag = true;
    }

    return (byte)(applyFlag?1:0);
  }

  /**
   * Same month, week-of-month and weekday rules as checkWeekNDay, but against dt, including the
   * leap-year test for the last week of February.
   */
  public byte checkNextWeekNDay(DateTime dt,int month, int weekOfMonth, int dow)
  {
    boolean applyFlag = false;

    // Valid Month ODD or EVEN
    if((month==255)|(month==(dt.month & 0xff)))
      applyFlag = true;
    else if(((month==13)&((dt.month & 0xff)%2==1))|
            ((month==14)&((dt.month & 0xff)%2==0)))
      applyFlag = true;

    // weekOfMonth
    if(applyFlag)
    {
      applyFlag = false;
      switch( weekOfMonth-1 )
      {
        case 0:
          if(((dt.day & 0xff)>=1)&((dt.day & 0xff)<=7))
            applyFlag = true;
          break;
        case 1:
          if(((dt.day & 0xff)>=8)&((dt.day & 0xff)<=14))
            applyFlag = true;
          break;
        case 2:
          if(((dt.day & 0xff)>=15)&((dt.day & 0xff)<=21))
            applyFlag = true;
          break;
        case 3:
          if(((dt.day & 0xff)>=22)&((dt.day & 0xff)<=28))
            applyFlag = true;
          break;
        case 4:
          if(((dt.day & 0xff)>=29)&((dt.day & 0xff)<=31))
            applyFlag = true;
          break;
        case 5:
          // Last 7 days of the month
          if((dt.month & 0xff)==2)
          {
            if( ((((dt.year & 0xffff) % 4)==0)&(((dt.year & 0xffff) % 100)!=0)) |
                (((dt.year & 0xffff) % 400)==0) )
            {
              // LEAP year
              if(((dt.day & 0xff)>=23)&((dt.day & 0xff)<=29))
                applyFlag = true;
            } else {
              // NO LEAP year
              if(((dt.day & 0xff)>=22)&((dt.day & 0xff)<=28))
                applyFlag = true;
            }
          } else {
             // Other Months
             if(((dt.month & 0xff)==4)|((dt.month & 0xff)==6)|
                ((dt.month & 0xff)==9)|((dt.month & 0xff)==11))
             {
               if(((dt.day & 0xff)>=24)&((dt.day & 0xff)<=30))
                 applyFlag = true;
             } else {
               if(((dt.day & 0xff)>=25)&((dt.day & 0xff)<=31))
                 applyFlag = true;
             }
          }
          break;
        default:
           if( weekOfMonth ==255 )
             applyFlag = true;
           break;
      }

      if(applyFlag)
      {
        applyFlag = false;
        // Valid DOW
        if(dow==255)
          applyFlag = true;
        else
        {
          if(((dt.dayOfWeek & 0xff)==dow)|
             ((dow==7)&((dt.dayOfWeek & 0xff)==0)))
            applyFlag = true;
        }
      }
    }

    return (byte)(applyFlag?1:0);
  }

  /**
   * Returns 1 only for an entry strictly after dt, or for an entry at 00:00:00 when dt is
   * midnight. 255 in the hour, minute or second disqualifies the entry.
   */
  public byte checkNextTime(DateTime dt, int h, int m, int sec, int frac)
  {
    boolean applyFlag = false;

    // Wildcard times never match
    if((h!=255)&(m!=255)&(sec!=255))
    {
        // Example: with dt at 14:00:00 (score 140000), an entry at 13:59:59 (135959) is rejected
        // and one at 14:00:01 is accepted. An entry exactly at dt is rejected because checkTime's
        // >= already covered it.
        int cScore = ((dt.hour & 0xff)*10000)+
                 ((dt.minute & 0xff)*100)+
                  (dt.second & 0xff);
        // Entry still lies ahead of the given time, or is at 00:00:00 when the given time is
        // midnight (the start of a later day)
        if(cScore<(h*10000+m*100 + sec) || (cScore==0 && (h|m|sec)==0))
          applyFlag = true;
        else
          applyFlag = false;
    }
    return (byte)(applyFlag?1:0);
  }

  // Earliest upcoming exception entry that changes the output
  public byte processNextExcpEntry(DateTime dt, int i, int k)
  {
    // mScore starts at 999999, above the largest time score of 235959, so the first qualifying
    // entry always passes the time test.
    byte result = (byte)0;
    int x,hour,minute,sec,frac,score,mScore=999999;

    for(x=0; x<8; x++)
    {
      if(BACSvrScheduleClass.getExcpEntry(instanceNumber,i,x)==0)
      {
        hour = BACSvrScheduleClass.param_sch.i0;
        minute = BACSvrScheduleClass.param_sch.i1;
        sec = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;

        if(checkNextTime(dt,hour,minute,sec,frac)==0)
          continue;

        float tmpVal = BACSvrScheduleClass.param_sch.f0;
        // Entries whose value equals out are skipped, so only a real change of output can become
        // the next event.
        if( (Sys.isFloatValid(tmpVal) != 0) && VmUtil.floatNE(tmpVal,out))
        {
          score = (hour*10000)+(minute*100)+sec;
          // nextTemp.excpPriority is updated by the caller only after this method returns. Within
          // one period every entry therefore faces the same limit, and the earliest time wins.
          if( (score<mScore) & (k<nextTemp.excpPriority) )
          {
            nextTemp.entryH=hour;
            nextTemp.entryM=minute;
            nextTemp.entryS=sec;
            nextTemp.entryFrac=frac;
            mScore=score;
            result=(byte)1;
            nextTemp.entryValueA=tmpVal;
          }
        }
      }
    }
    return result;
  }

  /// NextTime Calculation
///////////////////////////////////////////////////////////////////
  public void processNextWeeklyEntry(int k, DateTime dt)
  {
    // mScore starts above any real time score, so the first upcoming entry is always kept.
    int i,score,mScore=999999,hour,minute,sec,frac;

    nextTemp.entryH = -1;
    nextTemp.entryM = -1;
    nextTemp.entryS = -1;
    nextTemp.entryFrac = -1;

    for(i=0; i<8;i++)
      if(BACSvrScheduleClass.getWeeklyEntry(instanceNumber,k-1,i)==0)
      {
        hour = BACSvrScheduleClass.param_sch.i0;
        minute = BACSvrScheduleClass.param_sch.i1;
        sec = BACSvrScheduleClass.param_sch.i2;
        frac = BACSvrScheduleClass.param_sch.i3;

        if(checkNextTime(dt,hour,minute,sec,frac)==0)
          continue;

        float tmpVal = BACSvrScheduleClass.param_sch.f0;
        // Invalid entry value: use the schedule default
        if( Sys.isFloatValid(tmpVal) == 0 )
        {
          // An invalid value is replaced by the schedule default when getScheduleDef returns 0.
          // Otherwise the invalid value goes on to the comparison with out.
          if( BACSvrScheduleClass.getScheduleDef(instanceNumber) == 0){
            tmpVal = BACSvrScheduleClass.param_sch.f0;
          }
        }
        // Entries that would leave out unchanged are skipped.
        if(VmUtil.floatNE(tmpVal,out))
        {
          score = (hour*10000)+(minute*100)+sec;
          // Keep the earliest upcoming entry
          if(score<mScore)
          {
            // The date fields are set here because nothing else fills them on the weekly path.
            // startDow is left as the reset left it.
            nextTemp.startY=(dt.year & 0xffff) - 1900;
            nextTemp.startM=(dt.month & 0xff);
            nextTemp.startD=(dt.day & 0xff);
            nextTemp.entryH=hour;
            nextTemp.entryM=minute;
            nextTemp.entryS=sec;
            nextTemp.entryFrac=frac;
            nextTemp.entryValueA=tmpVal;
            mScore=score;
          }
        }
      }
  }

// Registration section
///////////////////////////////////////////////////////////////

  public byte regPoint()
  {
    // prerequisites
    if( instanceNumber == -1 )
    {
      // An instance number of -1 means unconfigured, so the point gives up its slot claim and
      // marks registration as failed.
      lastInstanceNumber           = -1;
      regPointFailed               =  (byte)1;
      return (byte)0;
    }

    // V3 accepts 32 to 63 and other platforms 16 to 31, checked before ScheduleA is indexed. Out
    // of range, only the fault cause is set; status is left unchanged.
    if( BACnetService.isPlatformV3() != 0 )
    {
      if( (instanceNumber < 32) | (instanceNumber > 63) )
      {
        setFaultCause(KitConst.str108);
        return (byte)0;
      }
    }
    else
      if( (instanceNumber > 31) | (instanceNumber < 16) )
      {
        setFaultCause(KitConst.str109);
        return (byte)0;
      }

    // blanket unregister
    unregPoint();

    // In case instance has been occupied by another point
    if( ScheduleA[instanceNumber-instanceStart] == null )
    {
      // register in network
      ScheduleA[instanceNumber-instanceStart] = this;
      // The slot index is instanceNumber minus instanceStart, so instance 20 on a non-V3 platform
      // uses slot 4.
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
      setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
      lastInstanceNumber           = instanceNumber;
      regPointFailed                = (byte)0;
    } else {
        // unregPoint already freed this point's previous slot, so a non-null slot here belongs to
        // another point.
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
        setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
        lastInstanceNumber           = -1;
        regPointFailed                = (byte)1;
        // FAIL
        return (byte)0;
      }

    return (byte)1;
  }

  // Remove previous instance object entry
  //
  public void unregPoint()
  {
    // lastInstanceNumber -1 means no slot is held, so repeated calls are harmless.
    if(lastInstanceNumber != -1 )
    {
       ScheduleA[lastInstanceNumber-instanceStart] = null;
       lastInstanceNumber = -1;
    }
  }

  // Test that this point owns its instance number
  //
  public byte isValidInstNumber()
  {
    // Returns 0 for a negative instanceNumber. The index itself is not range-checked; updateStatus
    // calls this only after isValidMaxInstance has passed.
    boolean rtVal = false;
    if( instanceNumber  >= 0)
    {
      // Check no duplicate
      if( ScheduleA[instanceNumber - instanceStart] != this )
        rtVal = false;
      else
        rtVal= true;
    }
    return (byte)(rtVal?1:0);
  }

  public void updateEvent(int x, bacnetExcpDateTime temp)
  {
    // Starts every description from KitConst.str110. Code 0 describes the exception period in
    // temp, 1 to 7 a weekday, and 8 and 9 use fixed texts and return early. Codes 0 to 7, and any
    // unknown code, end with KitConst.str116 and the entry's hh:mm:ss.
    currentEvent.copyFromStr(KitConst.str110);

    switch (x)
    {
      case 0: // Exception event
        currentEvent.concat(KitConst.str111);
        currentEvent.concat(KitConst.str74);
        // Offset so that calendar references (periodTag -1) map to case 0
        switch(temp.periodTag - (-1))
        {
          // For a calendar reference excpNum carries calNum, so the calendar number is printed.
          case 0: // Calendar reference
            currentEvent.concat(KitConst.str112);
            currentEvent.concat(Sys_n.intStr(temp.excpNum, Sys.context));
            break;
          // Date events print day, month and year separated by KitConst.str76, and any part equal
          // to 255 prints as KitConst.str75. The year is 1900-based, so 124 prints as 2024.
          case 1: // Date Event
            // day
            if(temp.startD==255)
              currentEvent.concat(KitConst.str75);
            else {
              if(temp.startD<10)
                currentEvent.concat(KitConst.str67);
              currentEvent.concat(Sys_n.intStr(temp.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str76);
            // Month
            if(temp.startM==255)
              currentEvent.concat(KitConst.str75);
            else {
              if(temp.startM<10)
                currentEvent.concat(KitConst.str67);
              currentEvent.concat(Sys_n.intStr(temp.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str76);
            // Year
            if(temp.startY==255)
              currentEvent.concat(KitConst.str75);
            else
              currentEvent.concat(Sys_n.intStr( (temp.startY+1900), Sys.context));
            break;
          // Date ranges print the start in the same form, then KitConst.str77, then the end.
          case 2: // DateRange Event
            // day
            if(temp.startD==255)
              currentEvent.concat(KitConst.str75);
            else {
              if(temp.startD<10)
                currentEvent.concat(KitConst.str67);
              currentEvent.concat(Sys_n.intStr(temp.startD, Sys.context));
            }
            currentEvent.concat(KitConst.str76);
            // Month
            if(temp.startM==255)
              currentEvent.concat(KitConst.str75);
            else {
              if(temp.startM<10)
                currentEvent.concat(KitConst.str67);
              currentEvent.concat(Sys_n.intStr(temp.startM, Sys.context));
            }
            currentEvent.concat(KitConst.str76);
            // Year
            if(temp.startY==255)
              currentEvent.concat(KitConst.str75);
            else
              currentEvent.concat(Sys_n.intStr( (temp.startY+1900), Sys.context));

            currentEvent.concat(KitConst.str77);

            // day
            if(temp.endD==255)
              currentEvent.concat(KitConst.str75);
            else {
              if(temp.endD<10)
                currentEvent.concat(KitConst.str67);
              currentEvent.concat(Sys_n.intStr(temp.endD, Sys.context));
            }
            currentEvent.concat(KitConst.str76);
            // Month
            if(temp.endM==255)
              currentEvent.concat(KitConst.str75);
            else {
              if(temp.endM<10)
                currentEvent.concat(KitConst.str67);
              currentEvent.concat(Sys_n.intStr(temp.endM, Sys.context));
            }
            currentEvent.concat(KitConst.str76);
            // Year
            if(temp.endY==255)
              currentEvent.concat(KitConst.str75);
            else
              currentEvent.concat(Sys_n.intStr( (temp.endY+1900), Sys.context));
            break;
          // Here startM, startD and startDow hold month, week of month and weekday. The month and
          // weekday are looked up in monthStr and dowStr only when in bounds, and are printed as
          // numbers otherwise.
          case 3: // WeekNDay Event
            // Month wildCard
            if(temp.startM==255)
              currentEvent.concat(KitConst.str78);
            else
            {
              if((temp.startM>=0)&(temp.startM<monthStr.length))
                currentEvent.concat(monthStr[temp.startM]);
              else
                currentEvent.concat(Sys_n.intStr(temp.startM, Sys.context));
              currentEvent.concat(KitConst.str79);
            }

            // week of month, 6 is the last week
            if(temp.startD==255)
              currentEvent.concat(KitConst.str80);
            else if(temp.startD==6)
              currentEvent.concat(KitConst.str81);
            else
            {
              // Week numbers other than 255 and 6 print as a number between KitConst.str82 and
              // KitConst.str79.
              currentEvent.concat(KitConst.str82);
              currentEvent.concat(Sys_n.intStr( temp.startD,Sys.context));
              currentEvent.concat(KitConst.str79);
            }

            // dow wildCard
            if(temp.startDow==255)
              currentEvent.concat(KitConst.str113);
            else if((temp.startDow>=1)&(temp.startDow<=dowStr.length))
              currentEvent.concat(dowStr[temp.startDow-1]);
            else
              currentEvent.concat(Sys_n.intStr(temp.startDow, Sys.context));
            break;
          default:
            break;
        }
        currentEvent.concat(KitConst.str73);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7: // Weekly schedule event
        // x-1 indexes dowStr, with 7 standing for Sunday.
        currentEvent.concat(dowStr[x-1]);
        currentEvent.concat(KitConst.str73);
        break;
      // Default and out-of-period events carry no entry time, so they return before the time part,
      // but changed is still fired.
      case 8: // Schedule default
        currentEvent.concat(KitConst.str114);
        changed(KitConst.slotBACSvrSchAnalog_currentEvent);
        return;
      case 9: // Outside effective period
        currentEvent.concat(KitConst.str115);
        changed(KitConst.slotBACSvrSchAnalog_currentEvent);
        return;
      default:
        break;
    }

    currentEvent.concat(KitConst.str116);

    // Each time part is zero-padded below 10 with KitConst.str67, so 7:05:09 prints as 07:05:09.
    if(temp.entryH<10)
      currentEvent.concat(KitConst.str67);
    currentEvent.concat(Sys_n.intStr(temp.entryH, Sys.context));
    currentEvent.concat(KitConst.str107);

    if(temp.entryM<10)
      currentEvent.concat(KitConst.str67);
    currentEvent.concat(Sys_n.intStr( temp.entryM, Sys.context));
    currentEvent.concat(KitConst.str107);

    if(temp.entryS<10)
      currentEvent.concat(KitConst.str67);
    currentEvent.concat(Sys_n.intStr( temp.entryS, Sys.context));
    changed(KitConst.slotBACSvrSchAnalog_currentEvent);
  }

  public byte isValidMaxInstance(int instance)
  {
    // Schedule instances are 16-31, or 32-63 on V3 platforms
    if(BACnetService.isPlatformV3() != 0)
    {
      // Besides the platform range, the offset from the base must be below svrCount_schA. Example:
      // on a non-V3 platform with svrCount_schA 4, instances 16 to 19 pass and 20 fails.
      if((instance>=32) & (instance<=63))
        if( (instance-32) >=0 & (instance-32) < BACServerNetwork.svrCount_schA)
          return((byte)1);
      return((byte)0);
    } else {
      if((instance>=16) & (instance<=31))
        if( (instance-16) >=0 & (instance-16) < BACServerNetwork.svrCount_schA)
          return((byte)1);
      return((byte)0);
    }
  }

  /**
   * Sets the defaults the rest of the class relies on. instanceNumber -1 means unconfigured and
   * lastInstanceNumber -1 means no ScheduleA slot is held. firmwareMatched starts at 1, the timers
   * at 5 s and 1 s, and instanceStart at 16 until start picks the platform base.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACSvrSchAnalog;
    instanceNumber = -1;
    // Capacities are 64 for the object name and 256 for each event text.
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = 0.0F;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = 0.0F;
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
    instanceStart = 16;
    nextDT._iInit();
  }
}

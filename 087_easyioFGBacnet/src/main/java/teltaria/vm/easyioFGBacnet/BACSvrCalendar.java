/*
 * Implements a BACnet server calendar point that takes one of sixteen shared registry slots, keyed
 * by instance number, and decides its boolean out from up to sixteen calendar entries. Each entry
 * is a date, a date range or a week-and-day pattern, fetched through BACSvrScheduleClass. Each
 * fetch leaves its result in the shared param_sch holder, so the code reads those fields right
 * after the call. execute runs two tick-based timers: one calls updateStatus, which registers the
 * point through regPoint and sets status and fault cause. The other calls updatePoint, which
 * refreshes the name, sets out through runCalendar, then probes up to a month ahead with
 * getNextEvent for the next day out would flip. None of this work runs until start has seen a
 * matching firmware version.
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

/**
 * A FgPoint subclass whose slot fields are kept in step through setInt, setBool, setLong and
 * changed, so listeners see each update.
 */
public class BACSvrCalendar extends FgPoint {

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  public int instanceNumber;

  public Buf objName = new Buf();

  /**
   * Current calendar state: 1 when at least one entry matched today in the last runCalendar pass,
   * else 0. It is also handed on as the calendar present value.
   */
  public byte out;

  /**
   * Text describing the entry that set out, or the str62 text when no entry matched; at most 256
   * bytes as sized in _iInit.
   */
  public Buf currentEvent = new Buf();

  public Buf nextEventTime = new Buf();

  /**
   * Start of the next event day at midnight, as toNanos divided by one billion; 0 when no event
   * was found.
   */
  public long nextEventSeconds;

  /**
   * The value out will take at the next event, always the inverse of out when it is set.
   */
  public byte nextOut;

  /**
   * Gate for all runtime work. While 0, execute does nothing and changed only forwards two slot
   * names to the base class.
   */
  public byte firmwareMatched;

  /**
   * Scratch record filled by getNextEvent for one probed day; reset at the start of each call.
   */
  public bacnetExcpDateTime nextTemp = new bacnetExcpDateTime();

  /**
   * Tick stamp of the last status check; compared against checkStateTimeout seconds in execute.
   */
  public long checkStateCounter;

  public long checkStateTimeout;

  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  /**
   * Registry shared by every calendar object, indexed by instance number; a slot holds at most one
   * object, and an object holds only the slot named in its lastInstanceNumber.
   */
  public static BACSvrCalendar[] Calendar = new BACSvrCalendar[16];

  /**
   * Slot this object holds in Calendar, or -1 when it holds none; unregPoint relies on this to
   * free the right slot.
   */
  public int lastInstanceNumber;

  /**
   * Tick stamp of the last point update; compared against updateTimeout seconds in execute.
   */
  public long updateCounter;

  public long updateTimeout;

  /**
   * Set to 1 when registration failed; while set, updateStatus will not restore status 0.
   */
  public byte regPointFailed;

  public byte initObjName;

  /**
   * Set to 1 only for the length of each updatePoint call made from execute.
   */
  public byte onPointUpdate;

  public byte started;

  public byte startupWrite;

  /**
   * Scratch record filled by runCalendar; the last entry index that matches today wins, since
   * later matches overwrite it.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();

////////////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////////////

  public static StrRef[] monthStr = {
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
      KitConst.str88,
      KitConst.str89,
      KitConst.str90,
  };

  /**
   * Day-of-week names read as dowStr[dow - 1] for dow values 1 to 7 in updateEvent.
   */
  public static StrRef[] dowStr = {
      KitConst.str91,
      KitConst.str92,
      KitConst.str93,
      KitConst.str94,
      KitConst.str95,
      KitConst.str96,
      KitConst.str97,
  };

////////////////////////////////////////////////////////////////
// Utils
////////////////////////////////////////////////////////////////

  public DateTime nextDT = new DateTime();

  /**
   * Returns 1 only when the point is enabled, has a non-negative instance number and a BACnet
   * server network exists; execute needs this before it updates the point.
   */
  public byte isConfigOk() {
    if (enable == 0)    return 0;
    if (instanceNumber < 0)    return 0;
    if (BACServerNetwork.net == null)  return 0;
    return 1;
  }

  /**
   * Looks up the platform service and sets firmwareMatched to 1 when Str_n.startsWith returns 0
   * for the platform Version against str55, else to 0. If the service is absent, the flag keeps
   * its prior value, which is 0 from _iInit.
   */
  public void checkFirmware() {
    EasyIOPlatform easyIOPlatform = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    if(easyIOPlatform != null) {
      // The Version buffer is turned into a string in Sys.context before the prefix test.
      if (Str_n.startsWith(Buf_n.toStr(easyIOPlatform.Version, Sys.context), KitConst.str55, Sys.context) == 0) {
        firmwareMatched = 1;
      } else {  
        firmwareMatched = 0;
      }
    }
  }

////////////////////////////////////////////////////////////////
// FgPoint
////////////////////////////////////////////////////////////////

  public void start() {
    // The firmware check must run first, because both branches below depend on its result.
    checkFirmware();

    // On a mismatch the point goes to status 2 with fault cause str56; started stays 0, so execute
    // and changed do no calendar work.
    if (firmwareMatched == 0) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,  2);
      super.setFaultCause(KitConst.str56);
    } else {
      // Set status to OK
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);

      // Set the default fault cause
      super.setFaultCause(KitConst.str5);

      // Set the initial StateCounter
      checkStateCounter = Sys_n.ticks(Sys.context);
      // Stamping both counters now makes the first status check wait the full checkStateTimeout,
      // and the first update wait updateTimeout.
      updateCounter = Sys_n.ticks(Sys.context);

      started = 1;
      initObjName = 1;
      startupWrite =  1;
    }
    
  }

  /**
   * Frees this object's registry slot so another calendar can take that instance number.
   */
  public void stop() {
    unregPoint();
  }

  /**
   * Each tick, this runs up to two timed actions. The tick count is treated as nanoseconds: with
   * the default checkStateTimeout of 5, the status check runs once 5,000,000,000 ticks have
   * passed.
   */
  public void execute() {

    // Returns before super.execute, so a firmware mismatch also skips the base class's per-tick
    // work.
    if (firmwareMatched == 0) return;

    super.execute();

    // Every checkStateTimeout seconds, check device state
    if( (Sys_n.ticks(Sys.context) - checkStateCounter) < (checkStateTimeout*1000*1000*1000l) ) {
      // not-time to check
    } else {
      // check now
      updateStatus();
      // The stamp is taken after updateStatus, so the next interval counts from the end of this
      // check.
      checkStateCounter = Sys_n.ticks(Sys.context);
    }

    // Every updateTimeout seconds, update the point
    if( (Sys_n.ticks(Sys.context) - updateCounter) < (updateTimeout*1000*1000*1000l) ) {
      // not-time to update
    } else {
      // Skips the calendar run unless the configuration is complete, status is 0 and start
      // succeeded; the counter below is restamped either way.
      if( isConfigOk() != 0 && (status == 0) && started != 0 ) {
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }

  }

  /**
   * Slot change handler. Slot names are compared by reference against the KitConst strings.
   */
  public void changed(Slot slot) {
    if (firmwareMatched == 0) {
      // With unmatched firmware, only slots named str57 or str58 reach the base class; every other
      // change is dropped.
      if ((slot.name == KitConst.str57) || (slot.name == KitConst.str58)) {
        super.changed(slot);
      }
      return;
    }
    super.changed(slot);

    if(slot.name == KitConst.str0) {
    }
    // A change to the slots named str25 or str26 triggers re-registration, as long as the
    // configuration is still usable.
    if( isConfigOk() != 0 ) {
      if( (slot.name == KitConst.str25) || (slot.name == KitConst.str26) ) {
        regPoint();
      }
    }
  }

////////////////////////////////////////////////////////////////
// BACnet
////////////////////////////////////////////////////////////////

  public void updateStatus() {
    // Checks run in a fixed order, and only the first failure is reported: missing BACnet service,
    // missing network, network status not 0, both IP and MS/TP services down, disabled, then a bad
    // instance number. Each failure writes status 2, or 3 for disabled, plus a fault cause.
    BACnetService srv = (BACnetService) Sys.app.lookupService(KitConst.typeBACnetService);
    if ( srv == null ) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str1);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    } else if ( BACServerNetwork.net == null ) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str2);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    } else if ( ((FgNetwork)BACServerNetwork.net).status != 0 ) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str3);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    } else if ( BACServerNetwork.net.ipServiceStatus != 0 && BACServerNetwork.net.mstpServiceStatus != 0 ) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str4);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    } else if (enable == 0) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      super.setFaultCause(KitConst.str5);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    } else if ( instanceNumber < 0  || isValidMaxInstance(instanceNumber) == 0 ) {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str6);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause); 
    } else {
      // A point with no slot tries to register here, so a point whose registration failed earlier
      // is retried on every status check.
      if ( lastInstanceNumber < 0 ) {
        regPoint();
      }
      // Registration is confirmed by checking that the registry slot for instanceNumber holds this
      // object. If not, the slot reference is dropped and the point is marked failed.
      if ( isValidInstNumber() == 0 ) {
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        super.setFaultCause(KitConst.str7);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
      } else {  
        // Leaves the status as it was while the failure flag is set; regPoint clears it on its
        // next success.
        if ( regPointFailed != 0 ) return;
        // Write Status OK
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        super.setFaultCause(KitConst.str5);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      }
    }
  }  

  /**
   * Refreshes the object name, sets out for today, then searches forward for the next day on which
   * out would change.
   */
  public void updatePoint() {

    // Instance numbers at or above the server's calendar count make the update do nothing.
    if (isValidMaxInstance(instanceNumber) == 0) return;

    // try rename anyway
    if ( BACSvrScheduleClass.getCalendarName(instanceNumber) == 0) {
      // A return of 0 from getCalendarName means the name is in param_sch.s0; a null name leaves
      // objName unchanged.
      if (BACSvrScheduleClass.param_sch.s0 != null) {
        objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
        changed(KitConst.slotBACSvrCalendar_objName);
      }
    }

    // run now
    runCalendar();

    // Get next
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if( std == null ) return;

    // The probe starts from the current time in the service's UTC offset, and that offset stays on
    // nextDT for updateNextEvent.
    nextDT.reset();
    nextDT.utcOffset = std.utcOffset;
    nextDT.fromNanos(std.nanos);

    boolean found = false;
    // 32 passes probe today and then the following 31 days. For example, if passes 0 to 2 find
    // nothing, pass 3 probes the date three days after today.
    for(int i =0; i<32; i++) { // 1 month 
      if( getNextEvent(nextDT) != 0 ) {
        found = true;
        break;
      }
      // update nextDT
      nextDT.fromNanos(std.nanos + ((i+1)*24L*60*60*1000*1000*1000) );
      // Days after today are probed from midnight. Only the date fields feed the match checks, so
      // the time fields mainly set where nextEventSeconds starts.
      nextDT.hour = 0;
      nextDT.minute = 0;
      nextDT.second = 0;
    }
    if( !found ) {
      clearNextEvent();
    }
  }

  /**
   * Returns 1 when the combined match of all entries on dt differs from the current out. The entry
   * with the highest index among those differing from out is the one kept in nextTemp.
   */
  public byte getNextEvent(DateTime dt) {

    // create access to time service
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    // Without the time service no day can be probed, and 0 is returned as if nothing would change.
    if( std == null ) return 0;

    // Clearing nextTemp is needed because isActivated decides below whether an event is reported.
    nextTemp.reset();
    // Ends as the OR of every entry's raw match on dt.
    byte anyMatch = 0;
    for (int i = 0; i < 16; i++) {

      // A nonzero return means entry i could not be read; that entry is skipped and has no effect
      // on anyMatch.
      if( BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) != 0) {
        continue; // skip error
      }

      // The period tag selects how the fields i1 to i8 of param_sch are read: 0 for a date, 1 for
      // a date range, 2 for a week-and-day pattern.
      int periodTag = BACSvrScheduleClass.param_sch.i0;
      byte changed = 0;

      switch (periodTag) {
        case 0: { // calendarEntry - Date
          int unit1 = BACSvrScheduleClass.param_sch.i1;
          int unit2 = BACSvrScheduleClass.param_sch.i2;
          int unit3 = BACSvrScheduleClass.param_sch.i3;
          int unit4 = BACSvrScheduleClass.param_sch.i4;

          // XOR with out is nonzero only when the match result differs from out. Out changes on
          // dt only when the combined match of all entries differs from out.
          changed = (byte) (checkNextDate(dt, unit1-1900, unit2, unit3, unit4) ^ out);
          // changed XOR out gives back the raw match result, so anyMatch collects matches whatever
          // the value of out.
          anyMatch |= (byte) (changed ^ out);

          if ( changed != 0 ) {
            nextTemp.isActivated = 1;
            nextTemp.periodTag        = periodTag;
            nextTemp.excpNum          = i + 1;
            // The recorded start is the probed day dt, not the entry's own date, because
            // updateNextEvent reports when the change happens.
            nextTemp.startY           = ((int)(dt.year & 0xffff) - 1900);
            nextTemp.startM           = (int)(dt.month & 0x00ff);
            nextTemp.startD           = (int)(dt.day & 0x00ff);
            nextTemp.startDow         = (int)(dt.dayOfWeek & 0x00ff);
            nextTemp.endY             = -1;
            nextTemp.endM             = -1;
            nextTemp.endD             = -1; 
            nextTemp.endDow           = -1;
            nextTemp.entryH           = -1;
            nextTemp.entryM           = -1;
            nextTemp.entryS           = -1;
            nextTemp.entryFrac        = -1;
          }

          break ;
        }
        case 1: { // calendarEntry - DateRange
          int unit1 = BACSvrScheduleClass.param_sch.i1;
          int unit2 = BACSvrScheduleClass.param_sch.i2;
          int unit3 = BACSvrScheduleClass.param_sch.i3;
          int unit4 = BACSvrScheduleClass.param_sch.i4;
          int unit5 = BACSvrScheduleClass.param_sch.i5;
          int unit6 = BACSvrScheduleClass.param_sch.i6;
          int unit7 = BACSvrScheduleClass.param_sch.i7;
          int unit8 = BACSvrScheduleClass.param_sch.i8;

          changed = (byte) (checkNextDateRange(dt, unit1-1900, unit2, unit3, unit4, unit5-1900, unit6, unit7, unit8) ^ out);
          anyMatch |= (byte) (changed ^ out);

          if ((changed != 0) ) {
            nextTemp.isActivated    = 1;
            nextTemp.periodTag        = periodTag;
            nextTemp.excpNum          = i + 1;
            nextTemp.startY           = ((int)(dt.year & 0xffff) - 1900);
            nextTemp.startM           = (int)(dt.month & 0x00ff);
            nextTemp.startD           = (int)(dt.day & 0x00ff);
            nextTemp.startDow         = (int)(dt.dayOfWeek & 0x00ff);
            // The end of the range is stored as given by the entry, with the year offset by 1900.
            nextTemp.endY             = unit5-1900;
            nextTemp.endM             = unit6;
            nextTemp.endD             = unit7; 
            nextTemp.endDow           = unit8;
          }

          break ;
        }
        case 2: {// calendarEntry - WeekNDay
          int unit1 = BACSvrScheduleClass.param_sch.i1;
          int unit2 = BACSvrScheduleClass.param_sch.i2;
          int unit3 = BACSvrScheduleClass.param_sch.i3;

          changed = (byte) (checkNextWeekNDay(dt, unit1, unit2, unit3) ^ out);
          anyMatch |= (byte) (changed ^ out);

          if ((changed != 0) ) {
            nextTemp.isActivated    = 1;
            nextTemp.periodTag        = periodTag;
            nextTemp.excpNum          = i + 1;
            nextTemp.startY           = ((int)(dt.year & 0xffff) - 1900);
            nextTemp.startM           = (int)(dt.month & 0x00ff);
            nextTemp.startD           = (int)(dt.day & 0x00ff);
            nextTemp.startDow         = (int)(dt.dayOfWeek & 0x00ff);
            nextTemp.endY             = -1;
            nextTemp.endM             = -1;
            nextTemp.endD             = -1;
            nextTemp.endDow           = -1;
          }

          break ;
        }
        default: {
          break ;
        }  

      }  // end of switch-case
    }  // end for 0~ 16

    // Example with out = 1: if no entry matches dt, each readable entry sets changed and anyMatch
    // stays 0. That gives 0 XOR 1 = 1, so nextOut becomes 0. If any entry matches, anyMatch is 1
    // and no event is reported.
    if( nextTemp.isActivated != 0 && (anyMatch ^ out) != 0 ) {
      setBool(KitConst.slotBACSvrCalendar_nextOut, (byte)(out ^ 1)); 
      updateNextEvent(nextTemp);
      return 1;
    }
    return 0;
  }

  /**
   * Matches year (years since 1900), month, day and day of week against dt; a field equal to 255
   * matches any value. A dow of 7 also matches a dayOfWeek of 0. Example: y=124, m=255, d=25,
   * dow=255 matches the 25th of every month in 2024.
   */
  public byte checkNextDate(DateTime dt, int y, int m, int d, int dow) {
    if ( ((((int)(dt.year & 0xffff) - 1900) == y) || (y == 255)) && // year match
         (( (int)(dt.month & 0xff) == m) || (m == 255)) && // month match
         (( (int)(dt.day & 0xff) == d) || (d == 255)) && // day match
         ((dow == 255)|| ((int)(dt.dayOfWeek & 0xff) == dow) || ((dow == 7) && ((int)(dt.dayOfWeek & 0xff) == 0))) 
		  ) {
      return 1;
    }
    return 0;
  }

  // Checks whether dt lies within the range y1/m1/d1 .. y2/m2/d2 (255 matches any value)
  public byte checkNextDateRange(DateTime dt, int y1, int m1, int d1, int dow1,
                         int y2, int m2, int d2, int dow2) 
   { 
    byte isActived = 0;

    // Years are compared as offsets from 1900, like the entry years passed in.
    int nYear = ((int)(dt.year & 0xffff) - 1900);

    long date1 = 0L;
    long date2 = 0L;
    long date3 = 0L;

    // Start fields that are not 255 are packed as year*10000 + month*100 + day, and the same
    // fields of dt likewise. Example: a start of 124/3/10 gives 1240310, while 5 March 2024 gives
    // 1240305, which is earlier, so 0 is returned.
    if ( y1 != 0xff ) {
      date1 = date1 + y1*10000;
      date3 = date3 + nYear*10000;
    }
    if ( m1 != 0xff ) {
      date1 = date1 + m1*100;
      date3 = date3 + (dt.month & 0xff)*100;
    }
    if ( d1 != 0xff ) {
      date1 = date1 + d1;
      date3 = date3 + (dt.day & 0xff);
    }

    // start 
    if (date3 < date1 ) return 0;

    // End check: in the end year, or if the end year is 255, an earlier month is active, and the
    // end month is active up to day d2. A year before y2 is always active; a later year never is.
    // Example: an end of 124/6/30 makes 20 May 2024 active.
    if ((nYear == y2) || (y2 == 0xff)) { // year match
      if (((dt.month & 0xff) == m2) || (m2 == 0xff)) { // month match
        if (((dt.day & 0xff) <= d2) || (d2 == 0xff)) { // day match
           isActived = 1;
        }
      } else if( (((int)(dt.month & 0xff)) < m2) ) {
       isActived = 1;
      }
    } else {
      if( (((int)(nYear)) < y2) ) {
        isActived = 1;
      }
    }
      
    return isActived;
  }

  /**
   * Matches a week-and-day pattern against dt. Month 255 means any month, 13 odd months and 14
   * even months. Weeks 1 to 5 are fixed day spans; week 6 is the last seven days of the month. dow
   * 255 means any day, and 7 also matches a dayOfWeek of 0.
   */
  public byte checkNextWeekNDay(DateTime dt, int m, int nWeek, int dow) {

    // month match
    if (m == 0xff || m == ((int)(dt.month & 0xff)) 
      || ((m == 13) && (((int)(dt.month & 0xff))%2 == 1))
      || ((m == 14) && (((int)(dt.month & 0xff))%2 == 0)) ) { 

      // Set only when dt's day lies in the span chosen by nWeek.
      byte isValidWeek = 0;
      
      // week match
      switch (nWeek-1) {    
      case 0:{
        if (((int)(dt.day & 0xff)>= 1) && ((int)(dt.day & 0xff) <= 7)) isValidWeek = 1; 
        break;
      }
      case 1:{
        if (((int)(dt.day & 0xff)>= 8) && ((int)(dt.day & 0xff) <= 14)) isValidWeek = 1; 
        break;
      }
      case 2:{
        if (((int)(dt.day & 0xff)>= 15) && ((int)(dt.day & 0xff) <= 21)) isValidWeek = 1; 
        break;
      }
      case 3:{
        if (((int)(dt.day & 0xff)>= 22) && ((int)(dt.day & 0xff) <= 28)) isValidWeek = 1; 
        break;
      }
      case 4:{
        if (((int)(dt.day & 0xff)>= 29) && ((int)(dt.day & 0xff) <= 31)) isValidWeek = 1; 
        break;
      }
      // Week 6 follows the month's length. February uses 23 to 29 in years divisible by 4 and 22
      // to 28 otherwise. Example: in February 2024, days 23 to 29 match.
      case 5:{
        if ((int)(dt.month & 0xff) == 2) {
          if((int)(dt.year&0xffff) % 4 == 0) { // Feb-29
            if (((int)(dt.day & 0xff)>= 23) && ((int)(dt.day & 0xff) <= 29)) isValidWeek = 1; 
          } else { // Feb-28 
            if (((int)(dt.day & 0xff)>= 22) && ((int)(dt.day & 0xff) <= 28)) isValidWeek = 1; 
          }
        } else if ( ((int)(dt.month & 0xff) == 4) || ((int)(dt.month & 0xff) == 6) || ((int)(dt.month & 0xff) == 9) || ((int)(dt.month & 0xff) == 11)) {
          if (((int)(dt.day & 0xff)>= 24) && ((int)(dt.day & 0xff) <= 30)) isValidWeek = 1; 
        } else {
          if (((int)(dt.day & 0xff)>= 25) && ((int)(dt.day & 0xff) <= 31)) isValidWeek = 1; 
        }
        break;
      }
      default: 
        // Week values outside 1 to 6 match only as the wildcard 255.
        if (nWeek == 0xff) isValidWeek = 1; 
        break;
      }

      if(isValidWeek != 0) {
        // day-of-week match
        if ((dow == 0xff) || ((int)(dt.dayOfWeek & 0xff) == dow)
         || ((dow == 7) && ((int)(dt.dayOfWeek & 0xff) == 0)) ) {

          return 1;
        }
      }
      
    }

    return 0;
  }

  /**
   * Empties the next-event text and zeroes nextEventSeconds when the month-long search finds
   * nothing.
   */
  public void clearNextEvent() {
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0);
    changed(KitConst.slotBACSvrCalendar_nextEventTime);
  }

  /**
   * Builds the next-event text from the day, month name and year of the probed day, then sets
   * nextEventSeconds to midnight of that day.
   */
  public void updateNextEvent(bacnetExcpDateTime nextEvent) {
    nextEventTime.clear();

    // Days below 10 get the str59 prefix so the day field keeps two characters.
    if(nextEvent.startD < 10) nextEventTime.concat(KitConst.str59);
    nextEventTime.concat(Sys_n.intStr(nextEvent.startD, Sys.context));

    nextEventTime.concat(KitConst.str60);

    // monthStr is indexed directly by month number; probed days always hold months 1 to 12.
    nextEventTime.concat(monthStr[nextEvent.startM]);

    nextEventTime.concat(KitConst.str60);

    nextEventTime.concat(Sys_n.intStr(nextEvent.startY+1900, Sys.context));

    nextEventTime.concat(KitConst.str60);
    nextEventTime.concat(KitConst.str61);

    // nextDT is overwritten here, which is harmless because updatePoint stops probing once an
    // event has been found.
    nextDT.year = (short)(nextEvent.startY+1900);
    nextDT.month = (byte)nextEvent.startM;
    nextDT.day = (byte)nextEvent.startD;
    nextDT.hour = (byte)0;
    nextDT.minute = (byte)0;
    nextDT.second = (byte)0;

    // toNanos is divided down to whole seconds for the nextEventSeconds slot.
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, nextDT.toNanos()/(1000*1000*1000L));
  }

  /**
   * Checks each of the 16 entries against the current date from the time service and sets out to 1
   * if any match. The present value and currentEvent follow out.
   */
  public void runCalendar() {
    // create access to time service
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if( std == null ) return;

    // Without this reset, a match from an earlier pass would keep out at 1.
    excpTemp.reset();
    for (int i = 0; i < 16; i++) {

      // Unreadable entries are skipped and never set out.
      if( BACSvrScheduleClass.getCalendarEntry(instanceNumber, i) != 0) {
        continue; // skip error
      }

      int periodTag = BACSvrScheduleClass.param_sch.i0;
      byte changed = 0;

      switch (periodTag) {
        case 0: { // calendarEntry - Date
          // Only the date form subtracts 1900 at read time; the range form subtracts it when
          // calling checkDateRange.
          int unit1 = BACSvrScheduleClass.param_sch.i1 - 1900;
          int unit2 = BACSvrScheduleClass.param_sch.i2;
          int unit3 = BACSvrScheduleClass.param_sch.i3;
          int unit4 = BACSvrScheduleClass.param_sch.i4;

          int nYear = ((int)(std.year & 0xffff) - 1900);

          changed = checkDate( unit1, unit2, unit3, unit4 );

          if ( changed != 0 ) {
            excpTemp.isActivated         = 1;
            excpTemp.periodTag          = periodTag;
            excpTemp.excpNum          = i + 1;
            excpTemp.startY           = unit1;
            excpTemp.startM           = unit2;
            excpTemp.startD           = unit3;
            excpTemp.startDow         = unit4;
            excpTemp.endY             = -1;
            excpTemp.endM             = -1;
            excpTemp.endD             = -1;
            excpTemp.endDow           = -1;
            excpTemp.entryH           = -1;
            excpTemp.entryM           = -1;
            excpTemp.entryS           = -1;
            excpTemp.entryFrac                = -1;
          }

          break ;
        }

        case 1: { // calendarEntry - DateRange
          int unit1 = BACSvrScheduleClass.param_sch.i1;
          int unit2 = BACSvrScheduleClass.param_sch.i2;
          int unit3 = BACSvrScheduleClass.param_sch.i3;
          int unit4 = BACSvrScheduleClass.param_sch.i4;
          int unit5 = BACSvrScheduleClass.param_sch.i5;
          int unit6 = BACSvrScheduleClass.param_sch.i6;
          int unit7 = BACSvrScheduleClass.param_sch.i7;
          int unit8 = BACSvrScheduleClass.param_sch.i8;

          // Both start and end years are shifted to offsets from 1900 before the range test.
          changed  = checkDateRange(unit1-1900, unit2, unit3, unit4, unit5-1900, unit6, unit7, unit8);

          if ((changed != 0) ) {
            excpTemp.isActivated         = 1;
            excpTemp.periodTag          = periodTag;
            excpTemp.excpNum          = i + 1;
            excpTemp.startY           = unit1-1900;
            excpTemp.startM           = unit2;
            excpTemp.startD           = unit3;
            excpTemp.startDow         = unit4;
            excpTemp.endY             = unit5-1900;
            excpTemp.endM             = unit6;
            excpTemp.endD             = unit7;
            excpTemp.endDow           = unit8;
          }

          break ;
        }

        case 2: {// calendarEntry - WeekNDay
          int unit1 = BACSvrScheduleClass.param_sch.i1;
          int unit2 = BACSvrScheduleClass.param_sch.i2;
          int unit3 = BACSvrScheduleClass.param_sch.i3;

          changed = checkWeekNDay(unit1, unit2, unit3);

          if ((changed != 0) ) {

            // changed is 1 here, so this OR sets isActivated just as the other cases do.
            excpTemp.isActivated |= changed;
            excpTemp.periodTag          = periodTag;
            excpTemp.excpNum          = i + 1;
            // startY is -1 because this form has no year; the start fields hold month, week and
            // day of week for updateEvent.
            excpTemp.startY           = -1;
            excpTemp.startM           = unit1;
            excpTemp.startD           = unit2;
            excpTemp.startDow         = unit3;
            excpTemp.endY             = -1;
            excpTemp.endM             = -1;
            excpTemp.endD             = -1;
            excpTemp.endDow           = -1;
          }

          break ;
        }

        default: {
          break ;
        }
      }  // end of switch-case

    }  // end for 0~ 16

    // One matching entry is enough to set out to 1, and currentEvent then describes the last
    // matching entry.
    if( excpTemp.isActivated != 0 ) {
      setBool(KitConst.slotBACSvrCalendar_out, (byte)1);
      // The present value is taken from the out field, so it is read only after the slot write
      // above.
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out); 
      updateEvent(excpTemp); 
    } else {
      setBool(KitConst.slotBACSvrCalendar_out, (byte)0);
      BACSvrScheduleClass.setCalendarPresentValue(instanceNumber, out); 
      currentEvent.copyFromStr(KitConst.str62);
      changed(KitConst.slotBACSvrCalendar_currentEvent);
    }

  }

  /**
   * Matches year (years since 1900), month and day of the current date from the time service; 255
   * in any field matches any value. It is called only from runCalendar, after that method has
   * found the service.
   */
  public byte checkDate( int y, int m, int d, int dow) {
    // create access to time service
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if ( ((((std.year) - 1900) == y) || (y == 255)) && // year match
         (( (int)(std.month & 0xff) == m) || (m == 255)) && // month match
         (( (int)(std.day & 0xff) == d) || (d == 255)) // day match
		  ) {
      return 1;
    }
    return 0;
  }

  // Checks whether today lies within the range y1/m1/d1 .. y2/m2/d2 (255 matches any value)
  public byte checkDateRange(int y1, int m1, int d1, int dow1,
                         int y2, int m2, int d2, int dow2) 
  {
    byte isActived = 0;
    // This lookup has no null test and relies on runCalendar having found the service already.
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // nYear is the current year minus 1900, the same scale as y1 and y2; the packing and end test
    // then follow checkNextDateRange, applied to today.
    int nYear = std.year - 1900;

    long date1 = 0L;
    long date2 = 0L;
    long date3 = 0L;

    if ( y1 != 0xff ) {
      date1 = date1 + y1*10000;
      date3 = date3 + nYear*10000;
    }

    if ( m1 != 0xff ) {
      date1 = date1 + m1*100;
       date3 = date3 + (std.month & 0xff)*100;
    }

    if ( d1 != 0xff ) {
      date1 = date1 + d1;
      date3 = date3 + (std.day & 0xff);
    }

    // start 
    if (date3 < date1 ) return 0;

    if ((nYear == y2) || (y2 == 0xff)) { // year match
      if (((std.month & 0xff) == m2) || (m2 == 0xff)) { // month match
        if (((std.day & 0xff) <= d2) || (d2 == 0xff)) { // day match
           isActived = 1;
        }
      } else if( (((int)(std.month & 0xff)) < m2) ) {
       isActived = 1;
      }
    } else {
      if( (((int)(nYear)) < y2) ) {
        isActived = 1;
      }
    }
      
    return isActived;
  }

  /**
   * Same week-and-day rules as checkNextWeekNDay, applied to the current date from the time
   * service; called only from runCalendar after the service was found.
   */
  public byte checkWeekNDay(int m, int nWeek, int dow) {
    // create access to time service
    DateTimeServiceStd std = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    // month match
    if (m == 0xff || m == ((int)(std.month & 0xff)) 
      || ((m == 13) && (((int)(std.month & 0xff))%2 == 1))
      || ((m == 14) && (((int)(std.month & 0xff))%2 == 0)) ) { 

      byte isValidWeek = 0;
      
      // week match
      switch (nWeek-1) {    
      case 0:{
        if (((int)(std.day & 0xff)>= 1) && ((int)(std.day & 0xff) <= 7)) isValidWeek = 1; 
        break;
      }
      case 1:{
        if (((int)(std.day & 0xff)>= 8) && ((int)(std.day & 0xff) <= 14)) isValidWeek = 1; 
        break;
      }
      case 2:{
        if (((int)(std.day & 0xff)>= 15) && ((int)(std.day & 0xff) <= 21)) isValidWeek = 1; 
        break;
      }
      case 3:{
        if (((int)(std.day & 0xff)>= 22) && ((int)(std.day & 0xff) <= 28)) isValidWeek = 1; 
        break;
      }
      case 4:{
        if (((int)(std.day & 0xff)>= 29) && ((int)(std.day & 0xff) <= 31)) isValidWeek = 1; 
        break;
      }
      // Week 6 covers the last seven days of the current month, using the same leap-year and
      // 30-day month rules as checkNextWeekNDay.
      case 5:{
        if ((int)(std.month & 0xff) == 2) {
          if((int)(std.year%4) == 0) { // Feb-29
            if (((int)(std.day & 0xff)>= 23) && ((int)(std.day & 0xff) <= 29)) isValidWeek = 1; 
          } else { // Feb-28
            if (((int)(std.day & 0xff)>= 22) && ((int)(std.day & 0xff) <= 28)) isValidWeek = 1; 
          }
        } else if ( ((int)(std.month & 0xff) == 4) || ((int)(std.month & 0xff) == 6) || ((int)(std.month & 0xff) == 9) || ((int)(std.month & 0xff) == 11)) {
          if (((int)(std.day & 0xff)>= 24) && ((int)(std.day & 0xff) <= 30)) isValidWeek = 1; 
        } else {
          if (((int)(std.day & 0xff)>= 25) && ((int)(std.day & 0xff) <= 31)) isValidWeek = 1; 
        }
        break;
      }

      default: 
        if (nWeek == 0xff) isValidWeek = 1; 
        break;
      }

      if(isValidWeek != 0) {
        // day-of-week match
        if ((dow == 0xff) || ((int)(std.dayOfWeek & 0xff) == dow)
           || ((dow == 7) && ((int)(std.dayOfWeek & 0xff) == 0)) ) {
          return 1;
        }
      }
    }

    return 0;
  }

  /**
   * Claims the registry slot for instanceNumber and returns 1 on success. On success the point is
   * set to status 0 and regPointFailed is cleared.
   */
  public byte regPoint() {
    // -1 is the unconfigured value set in _iInit, so registration is refused and marked failed.
    if (instanceNumber == -1) {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }

    // On platforms that are not V3, only instances 0 to 7 can be registered. This refusal and the
    // one below change only the fault cause and keep the current registration.
    if( BACnetService.isPlatformV3() == 0 ) {
      if( instanceNumber > 7 ) {
        super.setFaultCause(KitConst.str63);
        return 0;
      }
    }
    if( instanceNumber >= Calendar.length ) {
      super.setFaultCause(KitConst.str63);
      return 0;
    }

    // Freeing the old slot first lets the point register again under the same number without
    // finding itself in the way.
    unregPoint();

    // Register This Object
    if (Calendar[instanceNumber] == null ) {
      // The slot is free, so this object takes it.
      Calendar[instanceNumber] = this;
    } else {
      // Another object already holds the slot, so the point is marked failed and holds no slot.
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      super.setFaultCause(KitConst.str7);
      changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }

    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    super.setFaultCause(KitConst.str5);
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);

    // Recording the slot lets unregPoint free exactly this entry later.
    lastInstanceNumber = instanceNumber;
    regPointFailed = 0;
    return 1;
  }

  /**
   * Clears the slot named by lastInstanceNumber and marks the point as holding none; it does
   * nothing when no slot is held.
   */
  public void unregPoint() {
    if (lastInstanceNumber != -1) {
      Calendar[lastInstanceNumber] = null;
      lastInstanceNumber = -1;
    }
  }

  /**
   * Returns 1 only when instanceNumber is within the registry bounds and its slot holds this
   * object.
   */
  public byte isValidInstNumber() {
    if (instanceNumber >= 0 && instanceNumber < Calendar.length) {
      return Calendar[instanceNumber] == this ? (byte)1 : (byte)0;
    } 

    return 0;
  }

  /**
   * Builds currentEvent from the entry number and the entry's fields. For the date and range
   * forms, 0xff in a field prints str67 instead of a number.
   */
  public void updateEvent(bacnetExcpDateTime nextEvent) {
    currentEvent.copyFromStr(KitConst.str64);
    currentEvent.concat(Sys_n.intStr(nextEvent.excpNum, Sys.context));
    currentEvent.concat(KitConst.str65);

    currentEvent.concat(KitConst.str66);

    // The tag decides the layout: a date prints day, month and year; a range prints start and end
    // joined by str69; a week-and-day prints month, week and weekday.
    switch (nextEvent.periodTag) {
      case 0: { // calendarEntry - Date
        if (nextEvent.startD == 0xff ) currentEvent.concat(KitConst.str67);
        else {
          if(nextEvent.startD < 10) currentEvent.concat(KitConst.str59);
          currentEvent.concat(Sys_n.intStr(nextEvent.startD, Sys.context));
        }
        currentEvent.concat(KitConst.str68);
        if (nextEvent.startM == 0xff ) currentEvent.concat(KitConst.str67);
        else {
          if(nextEvent.startM < 10) currentEvent.concat(KitConst.str59);
          currentEvent.concat(Sys_n.intStr(nextEvent.startM, Sys.context));
        }
        currentEvent.concat(KitConst.str68);
        if (nextEvent.startY == 0xff ) currentEvent.concat(KitConst.str67);
        else currentEvent.concat(Sys_n.intStr(nextEvent.startY+1900, Sys.context));
        break;
      }
      case 1: { // calendarEntry - DateRange
        // Range text repeats the date layout for the start fields and then for the end fields.
        if (nextEvent.startD == 0xff ) currentEvent.concat(KitConst.str67);
        else {
          if(nextEvent.startD < 10) currentEvent.concat(KitConst.str59);
          currentEvent.concat(Sys_n.intStr(nextEvent.startD, Sys.context));
        }
        currentEvent.concat(KitConst.str68);
        if (nextEvent.startM == 0xff ) currentEvent.concat(KitConst.str67);
        else {
          if(nextEvent.startM < 10) currentEvent.concat(KitConst.str59);
          currentEvent.concat(Sys_n.intStr(nextEvent.startM, Sys.context));
        }
        currentEvent.concat(KitConst.str68);
        if (nextEvent.startY == 0xff ) currentEvent.concat(KitConst.str67);
        else currentEvent.concat(Sys_n.intStr(nextEvent.startY + 1900, Sys.context));
        currentEvent.concat(KitConst.str69);
        if (nextEvent.endD == 0xff ) currentEvent.concat(KitConst.str67);
        else {
          if(nextEvent.endD < 10) currentEvent.concat(KitConst.str59);
          currentEvent.concat(Sys_n.intStr(nextEvent.endD, Sys.context));
        }
        currentEvent.concat(KitConst.str68);
        if (nextEvent.endM == 0xff ) currentEvent.concat(KitConst.str67);
        else {
          if(nextEvent.endM < 10) currentEvent.concat(KitConst.str59);
          currentEvent.concat(Sys_n.intStr(nextEvent.endM, Sys.context));
        }
        currentEvent.concat(KitConst.str68);
        if (nextEvent.endY == 0xff ) currentEvent.concat(KitConst.str67);
        else currentEvent.concat(Sys_n.intStr(nextEvent.endY+1900, Sys.context));
        break;
      }
	  case 2: {// calendarEntry - WeekNDay
        // Month 0xff prints str70. Other months index monthStr when within its 15 entries, or are
        // printed as a number otherwise.
        if (nextEvent.startM == 0xff ) currentEvent.concat(KitConst.str70);
        else {
          if (nextEvent.startM >= 0 && nextEvent.startM < monthStr.length)
            currentEvent.concat(monthStr[nextEvent.startM]);
          else
            currentEvent.concat(Sys_n.intStr(nextEvent.startM, Sys.context));
          currentEvent.concat(KitConst.str71);
        }

        // Week 0xff prints str72, week 6 prints str73, and any other week prints str74, the
        // number, then str71.
        if (nextEvent.startD == 0xff ) currentEvent.concat(KitConst.str72);
        else if (nextEvent.startD == 6 ) currentEvent.concat(KitConst.str73);   
        else { 
          currentEvent.concat(KitConst.str74);
          currentEvent.concat(Sys_n.intStr(nextEvent.startD, Sys.context));
          currentEvent.concat(KitConst.str71);
        }

        // Weekday 0xff prints str75, values 1 to 7 use dowStr[value - 1], and anything else is
        // printed as a number.
        if (nextEvent.startDow == 0xff ) currentEvent.concat(KitConst.str75);
        else if (nextEvent.startDow >= 1 && nextEvent.startDow <= dowStr.length) currentEvent.concat(dowStr[nextEvent.startDow-1]);
        else currentEvent.concat(Sys_n.intStr(nextEvent.startDow, Sys.context));

        break ;
      }
      default: {
        break ;
      }
    }
    changed(KitConst.slotBACSvrCalendar_currentEvent);
  }

  /**
   * Returns 0 when the field instanceNumber is at or above BACServerNetwork.svrCount_cal, else 1.
   */
  public byte isValidMaxInstance(int instance) {
    if ( instanceNumber >= BACServerNetwork.svrCount_cal ) return 0;
    return 1;
  }

////////////////////////////////////////////////////////////////
// Auto-Generated
////////////////////////////////////////////////////////////////
  public void _iInit() {
    // Sets defaults before any slot is loaded.
    super._iInit();
    type = KitConst.typeBACSvrCalendar;
    // -1 marks the point as unconfigured, so isConfigOk fails and regPoint refuses until a number
    // is set.
    instanceNumber = -1;
    objName._iInit(64);
    objName.copyFromStr(KitConst.str5);
    out = (byte)0;
    currentEvent._iInit(256);
    currentEvent.copyFromStr(KitConst.str5);
    nextEventTime._iInit(256);
    nextEventTime.copyFromStr(KitConst.str5);
    nextEventSeconds = 0L;
    nextOut = (byte)0;
    firmwareMatched = (byte)0;
    nextTemp._iInit();
    checkStateCounter = 0L;
    // The default timeouts are in seconds: a status check every 5 and a point update every 1.
    checkStateTimeout = 5L;
    // -1 means no registry slot is held, so unregPoint leaves the registry untouched.
    lastInstanceNumber = -1;
    updateCounter = 0L;
    updateTimeout = 1L;
    regPointFailed = (byte)0;
    initObjName = (byte)0;
    onPointUpdate = (byte)0;
    started = (byte)0;
    startupWrite = (byte)1;
    excpTemp._iInit();
    nextDT._iInit();
  }
}

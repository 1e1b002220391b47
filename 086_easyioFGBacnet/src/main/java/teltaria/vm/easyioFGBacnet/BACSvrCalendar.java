/*
 * Runs a BACnet server calendar point. On each update period it reads up to 16 calendar entries
 * for its instance number from BACSvrScheduleClass and sets out to whether today matches any
 * single-date, date-range or week-and-day entry. It pushes that value back with
 * setCalendarPresentValue and writes a readable currentEvent. It then walks forward one day at a
 * time, over today and the 31 days after it, to find the first day whose match state differs from
 * out, and publishes that day as nextEventTime, nextEventSeconds and nextOut. A static Calendar
 * table gives each instance number one of 8 slots; updateStatus retries registration and sets
 * status and faultCause, and updatePoint runs only after start has found a matching firmware
 * version and while status is 0.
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
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrCalendar  extends FgPoint  {
  
  //////////////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////////////

  public int instanceNumber;
  public Buf objName = new Buf();
  /**
   * 1 when some calendar entry matched the current date at the last runCalendar, else 0;
   * getNextEvent compares each candidate day's match state against it to detect a transition.
   */
  public byte out;
  public Buf currentEvent = new Buf();
  public Buf nextEventTime = new Buf();
  /**
   * Midnight of the next transition day, as toNanos divided by 1,000,000,000; clearNextEvent sets
   * it to 0 when no transition turns up in the days searched.
   */
  public long nextEventSeconds;
  /**
   * The value out will take on the day named in nextEventTime, written by getNextEvent as out^1.
   */
  public byte nextOut;
  public byte firmwareMatched;
  /**
   * Scratch record that getNextEvent resets and refills for every candidate day, so a match from
   * an earlier day never carries over.
   */
  public bacnetExcpDateTime nextTemp= new bacnetExcpDateTime();
  /**
   * Tick count at the last updateStatus run; execute compares the elapsed ticks against
   * checkStateTimeout multiplied by 1,000,000,000.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  
  /**
   * Slot in Calendar this object currently holds, or -1 for none. unregPoint clears this slot
   * rather than instanceNumber, so the old slot is still freed after instanceNumber has been
   * edited.
   */
  public int lastInstanceNumber;
  public long updateCounter;
  public long updateTimeout;
  
  /**
   * Set to 1 by a failed registration; updateStatus then returns early so the registration fault
   * is not overwritten with an OK status.
   */
  public byte regPointFailed;
  public byte initObjName;
  /**
   * 1 only while execute is inside updatePoint.
   */
  public byte onPointUpdate;
  public byte started;
  public byte startupWrite; 
      
  /**
   * Scratch record that runCalendar resets and fills from the entries matching today; with several
   * matches the highest-numbered entry wins, since later matches overwrite earlier ones.
   */
  public bacnetExcpDateTime excpTemp = new bacnetExcpDateTime();
  
  /**
   * Holds 15 names, so indexes 0 to 14 are valid, which covers the month codes 13 and 14 that
   * updateEvent can pass for week-and-day entries.
   */
  public static StrRef[] monthStr={
    KitConst.str59,KitConst.str60,KitConst.str61,KitConst.str62,KitConst.str63,
    KitConst.str64,KitConst.str65,KitConst.str66,KitConst.str67,KitConst.str68,
    KitConst.str69,KitConst.str70,KitConst.str71,KitConst.str72,KitConst.str73};
  
  /**
   * Holds 7 names and is indexed with startDow-1, so updateEvent expects weekday values 1 to 7.
   */
  public static StrRef[] dowStr={
    KitConst.str74,KitConst.str75,KitConst.str76,KitConst.str77,KitConst.str78,
    KitConst.str79,KitConst.str80};
  
  /**
   * Shared between updatePoint's day loop and updateNextEvent, which overwrites its date and time;
   * this is harmless only because updatePoint stops looping as soon as a transition is found.
   */
  public DateTime nextDT= new DateTime();

  //////////////////////////////////////////////////////////////////////////
  // Overrides
  //////////////////////////////////////////////////////////////////////////
  
  public byte isConfigOk() {
    // Returns 1 only when the point is enabled, instanceNumber is not negative and a BACnet server
    // network exists; execute and changed both gate their work on it.
    return (byte)((super.enable != 0 && (instanceNumber < 0? 0: 1) != 0 && (BACServerNetwork.net == null? 0: 1) != 0)?1:0);
  }
  
  public void checkFirmware() {    
    // If the platform service is absent, firmwareMatched keeps its previous value, which is 0
    // after _iInit.
    EasyIOPlatform ehs = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    if ((ehs == null?0:1) != 0) {        
      if ((Str_n.startsWith(Buf_n.toStr(ehs.Version, Sys.context),KitConst.str39, Sys.context) != 0 )) {
        firmwareMatched = 1;
      } else {
        firmwareMatched = 0;
      }
    }    
  }

  
  public void start() {
    checkFirmware();
    
    // On a firmware mismatch, status 2 is set and started stays 0, so execute returns at once and
    // changed forwards only two slots.
    if ((firmwareMatched^1)!=0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);
      setFaultCause(KitConst.str40);
      return;
    } else {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      setFaultCause(KitConst.str5);
    }
    
    // Seeding both counters with the current ticks makes the first status check and the first
    // point update wait a full timeout after start.
    checkStateCounter = Sys_n.ticks(Sys.context);
    updateCounter = Sys_n.ticks(Sys.context);  
    started = 1;
    initObjName = 1;
    startupWrite = 1;
    
  }

  public void stop() {
    // Frees this point's Calendar slot so another calendar can claim the same instance number.
    this.unregPoint();        
  }
  //////////////////////////////////////////////////////////////////////////
  
  public void execute() {
    if ((firmwareMatched^1)!=0) {
      return;         
    }
 
    super.execute();
    
    // Runs updateStatus once the elapsed ticks reach checkStateTimeout×1,000,000,000; with the
    // default 5 that is every 5,000,000,000 ticks.
    if (((Sys_n.ticks(Sys.context) - checkStateCounter < checkStateTimeout * 1000000000L)?0:1) !=0) {
      updateStatus();
      checkStateCounter = Sys_n.ticks(Sys.context); 
    }
      
    if (((Sys_n.ticks(Sys.context) - updateCounter < updateTimeout * 1000000000L)?0:1) != 0) {      
      // updatePoint runs only while status is 0, so any fault set by updateStatus or regPoint
      // pauses calendar evaluation until a later status check clears it.
      if (this.isConfigOk() != 0 && ((super.status != 0?0:1)!=0)  && this.started != 0) {
        onPointUpdate = 1;
        updatePoint();
        onPointUpdate = 0;
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }
  
    
  }

  //////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot) {
    if ((firmwareMatched^1) !=0) {
      // Before firmware matches, only the two slots whose names are the KitConst.str41 and str42
      // references reach the base class. Names are compared by reference, not by text.
      if ((slot.name != KitConst.str41?0:1)!=0 || (slot.name != KitConst.str42?0:1)!= 0) {
        super.changed(slot);
      }
      return;
    }
    
   
    super.changed(slot);
    
    if ((slot.name != KitConst.str0?0:1) != 0) {
    } 
    // A change to either slot named by KitConst.str24 or str25 re-registers the point, which frees
    // its old Calendar slot and claims the slot for the current instanceNumber.
    if ((this.isConfigOk() !=0) && ((slot.name != KitConst.str24?0:1)!=0 || (slot.name != KitConst.str25?0:1)!= 0)) {
     this.regPoint();
    }      
  }

  
  public void updateStatus() {
    // The checks run in a fixed order and the first failure sets status and fault cause and
    // returns, so only one cause is shown at a time: service, network, network status, both
    // transports, enable, instance number, then registration.
    if ((((BACnetService)Sys.app.lookupService(KitConst.typeBACnetService)) != null?0:1)!= 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);
      setFaultCause(KitConst.str1);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    if ((BACServerNetwork.net != null?0:1)!= 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);    
      setFaultCause(KitConst.str2);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    if ((((FgNetwork)BACServerNetwork.net).status == 0?0:1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);    
      setFaultCause(KitConst.str3);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // Fails only when the IP and the MS/TP service status are both nonzero; either one alone being
    // 0 passes.
    if (((BACServerNetwork.net.ipServiceStatus == 0? 0:1)!= 0 && (BACServerNetwork.net.mstpServiceStatus == 0? 0:1)!= 0)) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);    
      setFaultCause(KitConst.str4);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
   // A disabled point gets status 3 with the same fault cause text as the OK path.
   if ((super.enable^1) != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,3);
      setFaultCause(KitConst.str5);      
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);      
      return;
    }
    
    if ((instanceNumber >= 0 ? 0:1)!= 0) 
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);    
      setFaultCause(KitConst.str6);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // Registration is retried on every status check while no slot is held, so a slot freed by
    // another calendar is picked up within checkStateTimeout.
    if ((lastInstanceNumber >= 0 ? 0:1) != 0) {
      this.regPoint();
    }
    
    // Catches an instance number that is out of range or a slot now held by another object, and
    // marks the point unregistered.
    if ((this.isValidInstNumber()^1) != 0) 
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);    
      setFaultCause(KitConst.str7);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      lastInstanceNumber = -1;
      regPointFailed  = 1;
      return;     
    }
    if (regPointFailed!= 0 ) {
      return;  
    }
    // Reached only when every check passed and registration did not fail; this is what lets
    // execute resume updatePoint.
    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    setFaultCause(KitConst.str5);
    this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        
  }

  
  public void updatePoint()
  {
    // getCalendarName returns 0 on success and leaves the name in param_sch.s0; the name is copied
    // only when it is non-null.
    if ((BACSvrScheduleClass.getCalendarName(this.instanceNumber)!= 0?0:1) != 0 && (BACSvrScheduleClass.param_sch.s0 == null?0:1) != 0) {
       this.objName.copyFromStr(BACSvrScheduleClass.param_sch.s0);
      this.changed(KitConst.slotBACSvrCalendar_objName);
    }

    //check calendar
    this.runCalendar();


    DateTimeServiceStd dateTimeService = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if ((dateTimeService != null?0:1) != 0) {
      return;
    }

    // The search starts at the current time of today; later days are set to midnight so each
    // candidate day is taken as a whole.
    nextDT.reset();
    nextDT.utcOffset = dateTimeService.utcOffset;
    nextDT.fromNanos(dateTimeService.nanos);
    byte found=0;
    // Checks today at i=0, then for each miss moves to now+(i+1) days, so the days checked are
    // today plus the 31 after it. For example, a miss on i=0 sets nextDT to tomorrow at 00:00:00,
    // which i=1 then checks.
    for (int i=0;(i>=32?0:1) !=0;i++) {
      if (this.getNextEvent(nextDT) != 0) {
          found = 1;
          break;
      } else {
        // 86,400,000,000,000 is one day of 86,400 seconds expressed in nanoseconds, added to the
        // service's current nanos.
        nextDT.fromNanos(dateTimeService.nanos + (i+1) * 86400000000000L);
        nextDT.hour = 0;
        nextDT.minute = 0;
        nextDT.second = 0;   
      }
    }

    // Without a transition in the window, the previous next-event text and seconds would stay
    // visible, so they are cleared.
    if ((found^1)!=0) {
      this.clearNextEvent();
    }

  }


  public byte getNextEvent(DateTime futureDate)
  {
    // Returns 0 without a date-time service, so no candidate day can count as a transition.
    if ((((DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd)) != null?0:1) != 0) {
     return (byte)0;
    }
    
    nextTemp.reset();
    // getCalendarEntry returns 0 on success and leaves the entry's tag and fields in param_sch.i0
    // to i8; entries that fail to load are skipped.
    for (int i = 0;(i>=16?0:1) != 0;i++)
    {
      if ((BACSvrScheduleClass.getCalendarEntry(this.instanceNumber, i) != 0?0:1) != 0)
      {
        int periodTag = BACSvrScheduleClass.param_sch.i0;
        switch (periodTag)
        {
          case 0: //acnetCalendarSingleDate:
            // A matching entry marks the day as on. The day's state is compared with out after
            // the loop, so the search finds the next transition, not the next active day. Entry
            // years are stored as offsets from 1900, like futureDate's year here.
            if (this.checkNextDate(futureDate, BACSvrScheduleClass.param_sch.i1 - 1900, BACSvrScheduleClass.param_sch.i2, BACSvrScheduleClass.param_sch.i3, BACSvrScheduleClass.param_sch.i4) != 0)
            {
                nextTemp.isActivated = 1;
                nextTemp.periodTag = periodTag;
                nextTemp.excpNum = i+1;
                nextTemp.startY = (futureDate.year & 0xffff) - 1900;
                nextTemp.startM = futureDate.month & 0xff;
                nextTemp.startD = futureDate.day & 0xff;
                nextTemp.startDow = futureDate.dayOfWeek & 0xff;
                nextTemp.endY = -1;
                nextTemp.endM = -1;
                nextTemp.endD = -1;
                nextTemp.endDow = -1;
                nextTemp.entryH = -1;
                nextTemp.entryM = -1;
                nextTemp.entryS = -1;
                nextTemp.entryFrac = -1;
            }
            break;
          case 1: //acnetCalendarDateRange:
              int startY = BACSvrScheduleClass.param_sch.i1 - 1900;
              int startM = BACSvrScheduleClass.param_sch.i2;
              int startD = BACSvrScheduleClass.param_sch.i3;
              int startDow = BACSvrScheduleClass.param_sch.i4;
              int endY = BACSvrScheduleClass.param_sch.i5 - 1900;
              int endM = BACSvrScheduleClass.param_sch.i6;
              int endD = BACSvrScheduleClass.param_sch.i7;
              int endDow = BACSvrScheduleClass.param_sch.i8;
              if (this.checkNextDateRange(futureDate, startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
              {
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag = periodTag;
                  nextTemp.excpNum = i+1;
                  nextTemp.startY = (futureDate.year & 0xffff) - 1900;
                  nextTemp.startM = futureDate.month & 0xff;
                  nextTemp.startD = futureDate.day & 0xff;
                  nextTemp.startDow = futureDate.dayOfWeek & 0xff;
                  nextTemp.endY = endY;
                  nextTemp.endM = endM;
                  nextTemp.endD = endD;
                  nextTemp.endDow = endDow;
              }
              break;
          case 2: //acnetCalendarWeekNDay:
              int month = BACSvrScheduleClass.param_sch.i1;
              int weekNDay = BACSvrScheduleClass.param_sch.i2;
              int weekDay = BACSvrScheduleClass.param_sch.i3;
              if (this.checkNextWeekNDay(futureDate, month, weekNDay, weekDay) != 0)
              {
                  nextTemp.isActivated = 1;
                  nextTemp.periodTag = periodTag;
                  nextTemp.excpNum = i+1;
                  nextTemp.startY = (futureDate.year & 0xffff) - 1900;
                  nextTemp.startM = futureDate.month & 0xff;
                  nextTemp.startD = futureDate.day & 0xff;
                  nextTemp.startDow = futureDate.dayOfWeek & 0xff;
                  nextTemp.endY = -1;
                  nextTemp.endM = -1;
                  nextTemp.endD = -1;
                  nextTemp.endDow = -1;
              }
              break;
          default:
        }
      }
    }

    // A day counts as the next event only when its match state differs from out. For example, with
    // out=0, the first later day matching any entry is reported, with nextOut=1.
    if ((((nextTemp.isActivated != 0?1:0) ^ out) != 0)) {
      nextTemp.startY = (futureDate.year & 0xffff) - 1900;
      nextTemp.startM = futureDate.month & 0xff;
      nextTemp.startD = futureDate.day & 0xff;
      // nextOut is written before updateNextEvent, which uses the same shared nextDT that
      // updatePoint's loop left on this day.
      setBool(KitConst.slotBACSvrCalendar_nextOut,(byte)(out^1));
      this.updateNextEvent(nextTemp);
      return (byte)1;
    } 
      
    return (byte)0;
  }

  public byte checkNextDate(DateTime futureDate, int year, int month, int day, int dow)
  {
    // Each date field equal to 0xff matches anything; a dow of 7 also matches a dayOfWeek of 0.
    // The year is compared as the candidate's year minus 1900.
    if ((((((futureDate.year & 0xffff) - 1900) != year ? 0:1)!=0) || year == 0xff)
        && ((((futureDate.month & 0xff) != month? 0:1)!=0) || month == 0xff)
        && ((((futureDate.day & 0xff) != day? 0:1)!=0) || day == 0xff)
        && ((dow != 0xff? 0:1)!=0 || ((futureDate.dayOfWeek & 0xff) == dow? 1:0)!=0
            || ((dow == 0x7 && ((futureDate.dayOfWeek & 0xff) == 0?1:0)!=0)?1:0)!=0))
    {
      return 1;
    } else
    {
      return 0;
    }
  }


  public byte checkNextDateRange(DateTime futureDate, int startY, int startM, int startD,
      int startDow, int endY, int endM, int endD, int endDow)
  {
  // Checks the candidate day against the entry's start and end dates rather than against today.
  int futureY = (futureDate.year & 0xffff) - 1900;
  int futureM = (futureDate.month & 0xff);
  int futureD = (futureDate.day & 0xff);
  long startDate = 0;
  long endDate = 0 ;
  long targetDate = 0;
  
    // Packs the candidate date into endDate and the start date into targetDate as year×10000 +
    // month×100 + day, dropping from both any field the start leaves at 0xff. For example, start
    // month 3 day 10 gives 310, and a candidate month 3 day 9 gives 309, which is before the
    // start.
    if ((startY == 0xff? 0:1)!=0) {
      targetDate += (long)startY * 10000;
      endDate += (long)futureY * 10000;
    }
    
    if ((startM == 0xff? 0:1)!=0) {
      targetDate += (long)startM * 100;
      endDate += (long)futureM * 100;
    }
    if ((startD == 0xff? 0:1)!=0) {
      targetDate += (long)startD;
      endDate += (long)futureD;
    }

    // A candidate before the start never matches; when every start field is 0xff both numbers are
    // 0 and this test always passes.
    if ((endDate >= targetDate? 0:1)!= 0) {
      return 0;
    }
    

    // Against the end date: same year (or end year 0xff), then same month (or 0xff) with day ≤
    // endD (or 0xff) matches. An earlier month in the end year matches and a later one does not.
    // An earlier year matches and a later one does not.
    if (futureY == endY || (endY == 0xff? 1:0)!= 0)
    {
      if (futureM == endM || (endM == 0xff ? 1:0)!= 0)
      {
        if ((futureD > endD? 0:1)!=0 || (endD == 0xff? 1:0)!=0)
        {
            return (byte)1;
        } else
        {
            return (byte)0;
        }
      } else if ((futureM < endM? 0:1)!=0)
      {
          return (byte)0;
      } else
      {
          return (byte)1;
      }
    } else if ((futureY < endY? 0:1)!= 0)
    {
      return (byte)0;
    } else
    {
      return (byte)1;
    }
  }

  public byte checkNextWeekNDay(DateTime futureDate, int month, int weekNDay, int dow)
  {
  // The month matches when it is 0xff, equal, 13 on an odd month or 14 on an even month.
  if (month == 0xff || month == (futureDate.month& 0xff)
      || (month == 0xd && (futureDate.month & 0xff) % 2 == 1)
      || (month == 0xe && (futureDate.month & 0xff) % 2 == 0))
  {
      boolean isWeek;
      // weekNDay 1 to 5 picks days 1–7, 8–14, 15–21, 22–28 and 29–31. 6 picks the last seven days
      // of the month, 0xff any day, and any other value none.
      switch(weekNDay-1)
      {
        case 0:
          isWeek = (futureDate.day&0xff) >= 1 && (futureDate.day&0xff) <= 7;
          break;
        case 1:
          isWeek = (futureDate.day&0xff) >= 8 && (futureDate.day&0xff) <= 14;
          break;
        case 2:
          isWeek = (futureDate.day&0xff) >= 15 && (futureDate.day&0xff) <= 21;
          break;
        case 3:
          isWeek = (futureDate.day&0xff) >= 22 && (futureDate.day&0xff) <= 28;
          break;
        case 4:
          isWeek = (futureDate.day&0xff) >= 29 && (futureDate.day&0xff) <= 31;
          break;
        case 5:
          // last seven days of the month
          if ((futureDate.month&0xff) == 2)
          {
              // February is taken as leap whenever the year divides by 4, so the last week is days
              // 23–29 in those years.
              if ((futureDate.year & 0xffff)%4 == 0)
              {
                  isWeek = (futureDate.day&0xff) >= 23 && (futureDate.day&0xff) <= 29;
              } else
              {
                  isWeek = (futureDate.day&0xff) >= 22 && (futureDate.day&0xff) <= 28;
              }
          } else if ((futureDate.month&0xff) == 4 || (futureDate.month&0xff) == 6||
              (futureDate.month&0xff) == 9|| (futureDate.month&0xff) == 11)
          {
              isWeek = (futureDate.day&0xff) >= 24 && (futureDate.day&0xff) <= 30;
              
          } else
          {
              isWeek = (futureDate.day&0xff) >= 25 && (futureDate.day &0xff) <= 31;
          }
          break;
        default:
          if (weekNDay == 0xff)
            isWeek = true;
          else
            isWeek = false;
      }

      // Inside the chosen week the weekday rule matches checkNextDate's: 0xff, an equal value, or
      // 7 against a dayOfWeek of 0.
      if (isWeek)
      {
        if (dow == 0xff)
          return 1;
        else if ((((futureDate.dayOfWeek & 0xff) == dow? 1:0)!=0) || ((dow == 0x7 && ((futureDate.dayOfWeek & 0xff) == 0?1:0)!=0)?1:0)!=0)
          return 1;
        else
          return 0;
      } else
      {
        return 0;
      }

  } else
  {
    return 0;
  }
  }

  public void clearNextEvent()
  {
    // nextOut is left as it was; only the text and seconds are reset.
    nextEventTime.clear();
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, 0L);
    changed(KitConst.slotBACSvrCalendar_nextEventTime);
  }


  public void updateNextEvent(bacnetExcpDateTime nextTemp)
  {
    nextEventTime.clear();
    // Days below 10 get KitConst.str43 prefixed before the number.
    if ((nextTemp.startD >= 0xa?0:1)!= 0){
      nextEventTime.concat(KitConst.str43);
    }
    nextEventTime.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
    nextEventTime.concat(KitConst.str44);
    // Month names come from monthStr indexed by the month value directly.
    nextEventTime.concat(monthStr[nextTemp.startM]);
    nextEventTime.concat(KitConst.str44);
    nextEventTime.concat(Sys_n.intStr(nextTemp.startY+1900, Sys.context));
    nextEventTime.concat(KitConst.str44);
    nextEventTime.concat(KitConst.str45);
    // Rebuilds midnight of the transition day in nextDT, keeping the utcOffset that updatePoint
    // set, so the seconds value refers to the start of that day.
    nextDT.year = (short)(nextTemp.startY + 1900);
    nextDT.month = (byte) nextTemp.startM;
    nextDT.day = (byte) nextTemp.startD;
    nextDT.hour = 0;
    nextDT.minute = 0;
    nextDT.second = 0;
    setLong(KitConst.slotBACSvrCalendar_nextEventSeconds, nextDT.toNanos()/1000000000L);
  }
  
  public void runCalendar() {
                    
    // Without a date-time service, out and currentEvent keep their last values.
    DateTimeServiceStd now = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

    if ((now != null?0:1) != 0) {
      return;
    }
    
    excpTemp.reset();   
    
    // Scans all 16 entry positions; positions that fail to load are skipped, and the last matching
    // entry determines currentEvent.
    for (int i = 0;(i>=16?0:1) != 0;i++)
    {
      if ((BACSvrScheduleClass.getCalendarEntry(this.instanceNumber, i) != 0?0:1) != 0)
      {
        int periodTag = BACSvrScheduleClass.param_sch.i0;
        switch (periodTag)
        {
          case 0: //acnetCalendarSingleDate:
            int y = BACSvrScheduleClass.param_sch.i1 - 1900;
            int m = BACSvrScheduleClass.param_sch.i2;
            int d = BACSvrScheduleClass.param_sch.i3;
            int dow = BACSvrScheduleClass.param_sch.i4;
            int today = now.year - 1900;
            // Uses checkDate, which reads the current date, unlike getNextEvent, which tests a
            // given candidate day.
            boolean isToday = checkDate(y, m, d, dow) != 0? true:false;
                        
            if (isToday)
            {
                 
                    excpTemp.isActivated = 1;
                    excpTemp.periodTag = periodTag;
                    excpTemp.excpNum = i+1;
                    excpTemp.startY = y;
                    excpTemp.startM = m;
                    excpTemp.startD = d;
                    excpTemp.startDow = dow;
                    excpTemp.endY = -1;
                    excpTemp.endM = -1;
                    excpTemp.endD = -1;
                    excpTemp.endDow = -1;
                    excpTemp.entryH = -1;
                    excpTemp.entryM = -1;
                    excpTemp.entryS = -1;
                    excpTemp.entryFrac = -1;
            }
            break;
          case 1: //acnetCalendarDateRange:
              int startY = BACSvrScheduleClass.param_sch.i1 - 1900;
              int startM = BACSvrScheduleClass.param_sch.i2;
              int startD = BACSvrScheduleClass.param_sch.i3;
              int startDow = BACSvrScheduleClass.param_sch.i4;
              int endY = BACSvrScheduleClass.param_sch.i5 - 1900;
              int endM = BACSvrScheduleClass.param_sch.i6;
              int endD = BACSvrScheduleClass.param_sch.i7;
              int endDow = BACSvrScheduleClass.param_sch.i8;
              if (checkDateRange(startY, startM, startD, startDow, endY, endM, endD, endDow) != 0)
              {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = periodTag;
                  excpTemp.excpNum = i+1;
                  excpTemp.startY = startY;
                  excpTemp.startM = startM;
                  excpTemp.startD = startD;
                  excpTemp.startDow = startDow;
                  excpTemp.endY = endY;
                  excpTemp.endM = endM;
                  excpTemp.endD = endD;
                  excpTemp.endDow = endDow;
              }
              break;
          case 2: //acnetCalendarWeekNDay:
              int month = BACSvrScheduleClass.param_sch.i1;
              int weekNDay = BACSvrScheduleClass.param_sch.i2;
              int weekDay = BACSvrScheduleClass.param_sch.i3;
              if (checkWeekNDay(month, weekNDay, weekDay) != 0)
              {
                  excpTemp.isActivated = 1;
                  excpTemp.periodTag = periodTag;
                  excpTemp.excpNum = i+1;
                  // Week-and-day entries store the week number in startD and the weekday in
                  // startDow, which is how updateEvent's case 2 reads them.
                  excpTemp.startY = -1;
                  excpTemp.startM = month;
                  excpTemp.startD = weekNDay;
                  excpTemp.startDow = weekDay;
                  excpTemp.endY = -1;
                  excpTemp.endM = -1;
                  excpTemp.endD = -1;
                  excpTemp.endDow = -1;
              }
              break;
          default:
        }
      }
    }
          
    // out is set before setCalendarPresentValue reads it, so the schedule side receives the value
    // just computed.
    if ((excpTemp.isActivated!=0?1:0) != 0){
      setBool(KitConst.slotBACSvrCalendar_out,(byte)1);
      BACSvrScheduleClass.setCalendarPresentValue(this.instanceNumber,out);
      updateEvent(excpTemp);
    } else {
      setBool(KitConst.slotBACSvrCalendar_out,(byte)0);
      BACSvrScheduleClass.setCalendarPresentValue(this.instanceNumber,out);
      currentEvent.copyFromStr(KitConst.str46);
      changed(KitConst.slotBACSvrCalendar_currentEvent);
    }
   
  }
  
  /**
   * Matches year, month, day and weekday against the current date, with 0xff as a wildcard in each
   * field. A dow of 7 also matches a dayOfWeek of 0. The same service precondition applies as for
   * checkDateRange.
   */
  public byte checkDate(int y, int m, int d, int dow)
  {
    
    DateTimeServiceStd now = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    
    if (((((now.year - 1900) != y ? 0:1)!=0) || y == 0xff)
        && ((((now.month & 0xff) != m? 0:1)!=0) || m == 0xff)
        && ((((now.day & 0xff) != d? 0:1)!=0) || d == 0xff)
        && ((dow != 0xff? 0:1)!=0 || ((now.dayOfWeek & 0xff) == dow? 1:0)!=0
            || ((dow == 0x7 && ((now.dayOfWeek & 0xff) == 0?1:0)!=0)?1:0)!=0))
    {
      return 1;
    } else
    {
      return 0;
    }
  }

  /**
   * Same test as checkNextDateRange, but against the current date. It and checkWeekNDay
   * dereference the date-time service without a null check, so callers must confirm the service
   * exists first, as runCalendar does.
   */
  public byte checkDateRange(int startY, int startM, int startD, int startDow, int endY, int endM, int endD, int endDow)
  {
  DateTimeServiceStd now = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  int today = now.year - 1900;
  long startDate = 0;
  long endDate = 0 ;
  long targetDate = 0;
  
    // Builds the same year×10000 + month×100 + day numbers as checkNextDateRange, with the current
    // date in endDate and the start date in targetDate.
    if ((startY == 0xff? 0:1)!=0) {

        targetDate += (long)startY * 10000;
        endDate += (long)today * 10000;
    
    }
    
    if ((startM == 0xff? 0:1)!=0) {
      targetDate += (long)startM * 100;
      endDate += (long)(now.month & 0xff) * 100;
    }
    
    if ((startD == 0xff? 0:1)!=0) {
      targetDate += (long)startD;
      endDate += (long)(now.day & 0xff);
    }
    
    // Today before the start date never matches.
    if ((endDate>= targetDate? 0:1)!=0) {
      return 0;
    }
    

    // Today matches up to and including the end date; a 0xff end field accepts any value at that
    // level.
    if (today == endY || (endY == 0xff? 1:0)!=0)
    {
      if ((now.month & 0xff) == endM || (endM == 0xff ? 1:0)!=0)
      {
        if ((now.day & 0xff) <= endD || (endD == 0xff? 1:0)!=0)
        {
            return 1;
        } else
        {
            return 0;
        }
      } else if ((now.month & 0xff) < endM)
      {
          return 1;
      } else
      {
          return 0;
      }
    } else if (today < endY)
    {
      return 1;
    } else
    {
      return 0;
    }
  }

  /**
   * Same week-and-day test as checkNextWeekNDay, applied to the current date.
   */
  public byte checkWeekNDay(int month, int weekNDay, int dow)
  {
  DateTimeServiceStd now = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
  if (month == 0xff || month == (now.month& 0xff)
      || (month == 0xd && (now.month & 0xff) % 2 == 1)
      || (month == 0xe && (now.month & 0xff) % 2 == 0)) 
  {
      boolean isWeek;
      switch(weekNDay-1)
      {
        case 0:
          isWeek = (now.day&0xff) >= 1 && (now.day&0xff) <= 7;
          break;
        case 1:
          isWeek = (now.day&0xff) >= 8 && (now.day&0xff) <= 14;
          break;
        case 2: 
          isWeek = (now.day&0xff) >= 15 && (now.day&0xff) <= 21;
          break;
        case 3: 
          isWeek = (now.day&0xff) >= 22 && (now.day&0xff) <= 28;
          break;
        case 4: 
          isWeek = (now.day&0xff) >= 29 && (now.day&0xff) <= 31;
          break;
        case 5: 
          // last seven days of the month
          if ((now.month&0xff) == 2)
          {
              // The year is used here without masking, unlike the candidate-date version.
              if (now.year%4 == 0)
              {
                  isWeek = (now.day&0xff) >= 23 && (now.day&0xff) <= 29;
              } else
              {
                  isWeek = (now.day&0xff) >= 22 && (now.day&0xff) <= 28;
              }
          } else if ((now.month&0xff) == 4 || (now.month&0xff) == 6||
              (now.month&0xff) == 9|| (now.month&0xff) == 11)
          {
              isWeek = (now.day&0xff) >= 24 && (now.day&0xff) <= 30;
              
          } else
          {
              isWeek = (now.day&0xff) >= 25 && (now.day &0xff) <= 31;
          }                    
          break;
        default:
          if (weekNDay == 0xff)
            isWeek = true;
          else
            isWeek = false;}

      if (isWeek)
      {
        if (dow == 0xff)
          return 1;
        else if (((now.dayOfWeek & 0xff) == dow? 1:0)!=0 || ((dow == 0x7 && ((now.dayOfWeek & 0xff) == 0?1:0)!=0)?1:0)!=0)
          return 1;
        else
          return 0;
      } else
      {
        return 0;
      }

  } else
  {
    return 0;
  }      
  }
    
  public byte regPoint() {
    // An instanceNumber of -1 registers nothing and marks the point failed.
    if ((instanceNumber == -1? 0:1) !=0 ) { 
      unregPoint();

      // Calendar has 8 slots, so instanceNumber must be 0..7 to index it. A number outside that
      // range or a slot already held by another calendar makes registration fail with str7 and
      // leaves lastInstanceNumber at -1.
      if (instanceNumber >= Calendar.length || (Calendar[instanceNumber] == null? 0:1) != 0) {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status,2);
        setFaultCause(KitConst.str7);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return 0;
      } else {
        // unregPoint has already cleared this object's previous slot, so re-registering under an
        // unchanged number finds the slot empty and succeeds.
        Calendar[instanceNumber] = this;
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
        setFaultCause(KitConst.str5);
        this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);      
        lastInstanceNumber = instanceNumber;
        regPointFailed = 0;      
        return 1;
      }
    } else {
      lastInstanceNumber = -1;
      regPointFailed = 1;
      return 0;
    }      
  }
  
  public void unregPoint() {
    // Does nothing when no slot is held, so repeated calls from stop and regPoint are harmless.
    if ((lastInstanceNumber == -1? 0:1) != 0){
      Calendar[lastInstanceNumber] = null;
      lastInstanceNumber = -1;    
    }    
  }
  
  public byte isValidInstNumber() {
   // Returns 1 only when instanceNumber is within Calendar's 8 slots and that slot holds this
   // exact object.
   if ((instanceNumber < 0? 0:1) != 0 && instanceNumber < Calendar.length) {
     return (byte)(BACSvrCalendar.Calendar[instanceNumber] != this? 0:1);
   }
   return 0;
 }
  
  public void updateEvent(bacnetExcpDateTime nextTemp) {
    
    // Starts with the 1-based entry number, excpNum, between fixed text pieces, then appends the
    // entry's dates in the form set by periodTag.
    currentEvent.copyFromStr(KitConst.str47);
    currentEvent.concat(Sys_n.intStr(nextTemp.excpNum, Sys.context));
    currentEvent.concat(KitConst.str48);
    currentEvent.concat(KitConst.str49);
    
    switch (nextTemp.periodTag) {
      case 0: //Calendar Date
        // Each field shows KitConst.str50 when it is 0xff; days and months below 10 get the str43
        // prefix; years are shown with 1900 added back.
        if ((nextTemp.startD != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        } else {
          if ((nextTemp.startD >= 0xa?0:1)!= 0) 
            currentEvent.concat(KitConst.str43);
          currentEvent.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
        }
        
        currentEvent.concat(KitConst.str51);
        if((nextTemp.startM != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        }else {
          if ((nextTemp.startM >= 0xa?0:1)!= 0) 
            currentEvent.concat(KitConst.str43);
          currentEvent.concat(Sys_n.intStr(nextTemp.startM, Sys.context));
        }
        currentEvent.concat(KitConst.str51);
        // For single-date entries the 1900 offset is taken off by runCalendar, so adding it back
        // shows the entry's stored year.
        if((nextTemp.startY != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        } else {
          currentEvent.concat(Sys_n.intStr(nextTemp.startY+1900, Sys.context));
        }
        break; //acnetCalendarSingleDate:
      case 1: //acnetCalendarDateRange:
        if ((nextTemp.startD != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        } else {
          if ((nextTemp.startD >= 0xa?0:1)!= 0) 
            currentEvent.concat(KitConst.str43);
          currentEvent.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
        }      
        currentEvent.concat(KitConst.str51);
        if((nextTemp.startM != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        }else {
          if ((nextTemp.startM >= 0xa?0:1)!= 0) 
            currentEvent.concat(KitConst.str43);
          currentEvent.concat(Sys_n.intStr(nextTemp.startM, Sys.context));
        }
        currentEvent.concat(KitConst.str51);
        if((nextTemp.startY != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        } else {
          currentEvent.concat(Sys_n.intStr(nextTemp.startY+1900, Sys.context));
        }
        currentEvent.concat(KitConst.str52);
        
        if ((nextTemp.endD != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        } else {
          if ((nextTemp.endD >= 0xa?0:1)!= 0) 
            currentEvent.concat(KitConst.str43);
          currentEvent.concat(Sys_n.intStr(nextTemp.endD, Sys.context));
        }      
        currentEvent.concat(KitConst.str51);
        if((nextTemp.endM != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        }else {
          if ((nextTemp.endM >= 0xa?0:1)!= 0) 
            currentEvent.concat(KitConst.str43);
          currentEvent.concat(Sys_n.intStr(nextTemp.endM, Sys.context));
        }
        currentEvent.concat(KitConst.str51);        
        if((nextTemp.endY != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str50);
        } else {
          currentEvent.concat(Sys_n.intStr(nextTemp.endY+1900, Sys.context));
        }    
        break; //acnetCalendarDateRange:
      case 2: //acnetCalendarWeekNDay:
        // A month of 0xff shows str53; any other value, including 13 and 14, is looked up in
        // monthStr.
        if ((nextTemp.startM != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str53);  
        } else {
          currentEvent.concat(monthStr[nextTemp.startM]);
          currentEvent.concat(KitConst.str54);          
        }
        if ((nextTemp.startD != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str55);
        } else {
          // Week 6, the last seven days, has its own text; weeks 1 to 5 are shown by number
          // between str57 and str54.
          if((nextTemp.startD != 0x6?0:1)!=0) {
            currentEvent.concat(KitConst.str56);
          } else {
            currentEvent.concat(KitConst.str57);
            currentEvent.concat(Sys_n.intStr(nextTemp.startD, Sys.context));
            currentEvent.concat(KitConst.str54);
          }  
        }
        
        if ((nextTemp.startDow != 0xff? 0:1)!= 0) {
          currentEvent.concat(KitConst.str58);
        } else {
          // startDow 1 maps to dowStr[0]; a value of 0 would index -1.
          currentEvent.concat(dowStr[nextTemp.startDow-1]);     
        }
        break; //acnetCalendarWeekNDay:
      default:
    } 
    changed(KitConst.slotBACSvrCalendar_currentEvent);
  }   
  
  //////////////////////////////////////////////////////////////////////////
  
  public static BACSvrCalendar[] Calendar = new BACSvrCalendar[8];


  @Override
  public void _iInit() {
    // Sets the defaults: no instance number (-1, unregistered), a 64-byte name buffer, 256-byte
    // event buffers, a status check every 5 and a point update every 1 multiplied by 1,000,000,000
    // ticks.
    super._iInit();
  
    ((Component)this).type = KitConst.typeBACSvrCalendar;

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
    firmwareMatched = 0;
    nextTemp._iInit();  
    checkStateCounter =0;
    // checkStateTimeout and updateTimeout are multiplied by 1,000,000,000 in execute before being
    // compared with elapsed ticks.
    checkStateTimeout = 5;    
    lastInstanceNumber = -1;
    updateCounter =0;
    updateTimeout = 1;   
    regPointFailed = 0;
    initObjName = 0;
    onPointUpdate = 0;
    started = 0;
    startupWrite = 1;
    excpTemp._iInit();    
    nextDT._iInit();
  }


}

/*
 * Keeps the device clock for a DateTimeService. On a timer it re-reads the system time through
 * DateTimeServiceStd_n, writes it as text into currentTime and, when DST is enabled, decides
 * whether daylight saving is in force and when the next change falls. The DST rule fields (month,
 * weekday, occurrence, hour and minute for start and end) are loaded from the native timezoneinfo
 * by setDstRule, and changed() pushes offset and DST edits back to the native side. getCurrentIn,
 * getStartDst and getEndDst all write into the one shared dst DateTime, so each call overwrites
 * the last result and callers must read its fields before the next call. start() only arms a
 * one-shot setup that execute() runs on its next call.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DateTimeServiceStd extends DateTimeService {

///////////////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////////////

public Buf   currentTime = new Buf();
/**
 * Non-zero makes work() run processDst on each refresh; zero forces isDst off and makes a
 * utcOffset edit fall back to loadedUtcOffset.
 */
public byte   enableDst;
public byte   isDst;
/**
 * Text of the next DST change, built by updateNextDst in a 50-byte buffer set up in _iInit.
 */
public Buf   nextDst = new Buf();
/**
 * Shift added to the base offset while isDst is set, as returned by getDST(); 3600 after _iInit.
 */
public int   dstOffset;
public static StrRef   dstOn;
public static StrRef   dstDOW;
/**
 * Which DstStartDOW in DstStartMonth starts DST: 0 means the last one in the month, n means the
 * n-th counted from day 1.
 */
public int   DstStartOn;
public int   DstStartDOW;
public byte   DstStartMonth;
public byte   DstStartHour;
public byte   DstStartMinute;
public int   DstEndOn;
public int   DstEndDOW;
public byte   DstEndMonth;
public byte   DstEndHour;
public byte   DstEndMinute;
/**
 * Set by start(); execute() acts on it once and then clears it.
 */
public byte   started;                 


///////////////////////////////////////////////////////////////////////////////
// Actions
///////////////////////////////////////////////////////////////////////////////

public void start() {
  started = 1;
}


///////////////////////////////////////////////////////////////////////////////
// Callbacks [override]
///////////////////////////////////////////////////////////////////////////////

public void changed(Slot slot) {
  super.changed (slot);
  //copy timezoneinfo aways to do a complete search
    if (slot.name == KitConst.str0)
    {
       // Full reload from the system: the native call fills tzInfo, whose offset becomes the base
       // offset and whose rule is copied into the DST slots.
       DateTimeServiceStd_n.doNow((byte) 1, (byte) 1, (byte) 0, (byte) 0, this.utcOffset, this.tz.size & 0xFFFF, Buf_n.toStr(this.tz, Sys.context), this.tzInfo, Sys.context);
       this.loadedUtcOffset = this.tzInfo.utcOffset;
       setDstRule (this.tzInfo);
       // The native call above overwrote tzInfo.utcOffset, so the slot's offset and DST flag are
       // written back and pushed with a second call that sets the third flag instead of the
       // second.
       this.tzInfo.utcOffset = this.utcOffset;
       this.tzInfo.isDst = (byte) (this.isDst!=0 ? 1 : 0);
       DateTimeServiceStd_n.doNow ((byte) 1, (byte) 0, (byte) 1, (byte) 0, this.utcOffset, this.tz.size & 0xFFFF, Buf_n.toStr(this.tz, Sys.context), this.tzInfo, Sys.context);
    }
   else if (slot.name == KitConst.str1)
    {
      // With DST disabled, any edit to the offset is forced back to the loaded base offset.
      if (this.enableDst == 0)setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset,this.loadedUtcOffset);
    }
   else if (slot.name == KitConst.str2 || slot.name == KitConst.str3)
    {
     // The native side is called only when the flag or offset differs from the last pushed pair,
     // so two slot changes carrying the same values cause one call.
     if (this.lastIsDST!=this.isDst || this.lastUtcOffset!=this.utcOffset) {
       this.tzInfo.utcOffset = this.utcOffset;
       this.tzInfo.isDst = (byte) (this.isDst!=0 ? 1 : 0);
       DateTimeServiceStd_n.doNow ((byte) 1, (byte) 0, (byte) 1, (byte) 0, this.utcOffset, this.tz.size & 0xFFFF, Buf_n.toStr(this.tz, Sys.context) , this.tzInfo, Sys.context);
     }
     // Both are recorded after every such change so the next comparison starts from the current
     // pair.
     this.lastIsDST = this.isDst;
     this.lastUtcOffset = this.utcOffset;
    }
}


public void execute() {
  if (this.started != 0) {
   // A tz equal to KitConst.str4 or empty is replaced by KitConst.str5 with offset 28800, and
   // changed() is then raised for the tz slot.
   if (Str_n.equals (Buf_n.toStr(this.tz, Sys.context), KitConst.str4, Sys.context) != 0 || Str_n.length (Buf_n.toStr(this.tz, Sys.context), Sys.context) == 0 || this.tz == null)
   {
      this.tz.copyFromStr(KitConst.str5);
      setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, 28800);
      changed(teltaria.vm.datetime.KitConst.slotDateTimeService_tz);
    }
    refresh();
    // Clearing the flag makes the setup one-shot until start() is called again.
    this.started = 0;
  }
}

public byte work()
{
   // The body runs once more than 1,000,000,000 ticks have passed since lastRefreshTicks.
   long currentTicks=Sys_n.ticks(Sys.context);

   if (currentTicks - this.lastRefreshTicks > 1000000000L)  // if it's time to refresh...
   {
      this.lastRefreshTicks = currentTicks;    // ... update timestamp ...
      refresh();                               // ... and read from OS
      
      if (this.enableDst != 0)
      {
          processDst();
      }
      else
      {
         // With DST disabled the flag is forced off and nextDst goes back to the KitConst.str6
         // text it got in _iInit.
         setBool(KitConst.slotDateTimeServiceStd_isDst, (byte) 0);
         this.nextDst.copyFromStr(KitConst.str6);
         changed (KitConst.slotDateTimeServiceStd_nextDst);
      }
      //copy properties
      setTimeStr( this.currentTime, this.day & 0xff, this.month & 0xff, this.year, this.hour & 0xff, this.minute & 0xff, this.second & 0xff, this.dayOfWeek & 0xff);
      
      // Subtracting getDST() while isDst is set keeps loadedUtcOffset as the base offset, e.g.
      // tzInfo.utcOffset 7200 with dstOffset 3600 leaves 3600.
      if (this.isDst!=0)this.loadedUtcOffset = this.tzInfo.utcOffset - getDST();
      else this.loadedUtcOffset = this.tzInfo.utcOffset;
      
      // The slot is written only when it differs, so changed() is not raised on every refresh.
      if (this.utcOffset != this.tzInfo.utcOffset)
      {
         setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, this.tzInfo.utcOffset);
      }
   }
   
   return 0;
}

///////////////////////////////////////////////////////////////////////////////
// Methods [override]
///////////////////////////////////////////////////////////////////////////////

public long now() {
// The call with the fourth flag set returns the current time, which processDst passes to
// DateTime.fromNanos as nanoseconds.
return DateTimeServiceStd_n.doNow ((byte) 1, (byte) 0, (byte) 0, (byte) 1, this.utcOffset, this.tz.size & 0xFFFF, Buf_n.toStr(this.tz, Sys.context) , this.tzInfo, Sys.context);

}

public int getUtcOffset() {
  // Reads the offset from the native layer, not from the utcOffset slot or loadedUtcOffset.
  return DateTimeServiceStd_n.doGetUtcOffset(Sys.context);
}

public void setClock(long time) {
  DateTimeServiceStd_n.doSetClock(time, Sys.context);
}


///////////////////////////////////////////////////////////////////////////////
// Methods [sys::Int]
///////////////////////////////////////////////////////////////////////////////

public void defaultDstRule() {
    //get time from system time
       DateTimeServiceStd_n.doNow((byte) 1, (byte) 1, (byte) 0, (byte) 0, this.utcOffset, this.tz.size & 0xFFFF, Buf_n.toStr(this.tz, Sys.context), this.tzInfo, Sys.context);
       // Same reload as the first half of the str0 branch in changed(), but the slot offset is not
       // written back into tzInfo.
       this.loadedUtcOffset = this.tzInfo.utcOffset;
       setDstRule(this.tzInfo);
}

public void syncTimeZone()
{
     this.synctimeCount = 3600 + 1;
}

public void resetDST()
{
      // All values go through the slot setters rather than plain field writes; the result is DST
      // disabled, a 3600 shift, both months 1 and all other rule values 0.
      setBool (KitConst.slotDateTimeServiceStd_enableDst, (byte) 0);
      setBool (KitConst.slotDateTimeServiceStd_isDst, (byte) 0);
      setInt (KitConst.slotDateTimeServiceStd_dstOffset, 3600);
      setInt (KitConst.slotDateTimeServiceStd_DstStartOn, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstStartDOW, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstStartMonth, 1);
      setInt (KitConst.slotDateTimeServiceStd_DstStartHour, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstStartMinute, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstEndOn, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstEndDOW, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstEndMonth, 1);
      setInt (KitConst.slotDateTimeServiceStd_DstEndHour, 0);
      setInt (KitConst.slotDateTimeServiceStd_DstEndMinute, 0);
}

public void setDstRule (timezoneinfo tzInfo)
{
      // Copies the rule from the tzInfo passed in, which need not be this.tzInfo, into the slots
      // one field at a time.
      setInt (KitConst.slotDateTimeServiceStd_dstOffset, tzInfo.dstOffset);
      setInt (KitConst.slotDateTimeServiceStd_DstStartOn, tzInfo.DstStartOn);
      setInt (KitConst.slotDateTimeServiceStd_DstStartDOW, tzInfo.DstStartDOW);
      setInt (KitConst.slotDateTimeServiceStd_DstStartMonth, tzInfo.DstStartMonth);
      setInt (KitConst.slotDateTimeServiceStd_DstStartHour, tzInfo.DstStartHour);
      setInt (KitConst.slotDateTimeServiceStd_DstStartMinute, tzInfo.DstStartMinute);
      setInt (KitConst.slotDateTimeServiceStd_DstEndOn, tzInfo.DstEndOn);
      setInt (KitConst.slotDateTimeServiceStd_DstEndDOW, tzInfo.DstEndDOW);
      setInt (KitConst.slotDateTimeServiceStd_DstEndMonth, tzInfo.DstEndMonth);
      setInt (KitConst.slotDateTimeServiceStd_DstEndHour, tzInfo.DstEndHour);
      setInt (KitConst.slotDateTimeServiceStd_DstEndMinute, tzInfo.DstEndMinute);
}

public void processDst()
{
   long localTime;
   int currentTime;
   int  currentDST;
   int  startDST;
   int  endDST;
   byte isDST;
   
   isDST = 0;
   // getCurrentIn expresses this time at the base offset plus the current DST shift and packs it
   // as month*1000000+day*10000+hour*100+minute.
   localTime = this.now();
   
   currentDST = getCurrentIn (localTime);
   
   // Same call and value as currentDST; it also leaves dst holding the current date, which the
   // month tests below read.
   currentTime = getCurrentIn (localTime);
   
   // An end month before the start month means DST spans the new year: a date is in DST after this
   // year's start or before this year's end.
   if (this.DstEndMonth < this.DstStartMonth)
   {
      //summer is in december and winter is in june
      if (this.dst.month >= this.DstStartMonth) 
      {
         // getStartDst overwrites dst, so the test below compares the current packed value with
         // the transition's.
         getStartDst(this.year);
         if (currentDST >= (this.dst.month * 1000000) + (this.dst.day * 10000) + (this.dst.hour * 100) + this.dst.minute) 
         {
            // Already past the start, so DST is on and the next change is the end in the following
            // year.
            getEndDst(this.dst.year+1);
            isDST = 1;
         }
         else
         {
            getStartDst(this.year);
         }
      }
      else if (this.dst.month <= this.DstEndMonth)
      {
         // In or before the end month DST is taken as on; once this year's end has passed, the
         // next change is this year's start.
         getEndDst(this.year);
         isDST = 1;
         if (currentTime >= (this.dst.month * 1000000) + (this.dst.day * 10000) + (this.dst.hour * 100) + this.dst.minute) 
         {
            getStartDst(this.dst.year);
            isDST = 0;
         }
         else
         {
            getEndDst(this.year);
         }
      }
      else 
      {
         // Between the end and start months DST is off and the next change is this year's start.
         getStartDst(this.dst.year);
      }
   }
   else
   {
      // Start and end in the same year: DST holds from start up to, not including, end; e.g. start
      // 3290200, end 10250300 and current 7150000 (15 Jul 00:00) gives isDST 1 with the end as
      // next change.
      if (this.dst.month >= this.DstStartMonth && this.dst.month <= this.DstEndMonth) 
      {
         getStartDst(this.year);
         // startDST must be packed before getEndDst reuses dst.
         startDST = (this.dst.month * 1000000) + (this.dst.day * 10000) + (this.dst.hour * 100) + this.dst.minute;
         getEndDst(this.year);
         endDST = (this.dst.month * 1000000) + (this.dst.day * 10000) + (this.dst.hour * 100) + this.dst.minute;
         
         if (currentDST < startDST)
         {
            getStartDst(this.dst.year);
            isDST = 0;
         }
         else if (currentTime >= endDST)
         {
            // Past this year's end, so the next change is the start in the following year.
            getStartDst(this.dst.year+1);
            isDST = 0;
         }
         else
         {
            getEndDst(this.dst.year);
            isDST = 1;
         }
      }
      else if (this.dst.month < this.DstStartMonth)
      {
         // Before the start month: DST is off and the next change is this year's start.
         getStartDst(this.dst.year);
      }
      else if (this.dst.month > this.DstEndMonth)
      {
         getStartDst(this.dst.year+1);
      }
   }
   
   // isDst is stored first so getDST() returns the new shift; the offset then becomes base plus
   // shift, e.g. 3600 plus 3600 in DST gives 7200.
   setBool (KitConst.slotDateTimeServiceStd_isDst, (byte) isDST);
   setInt (teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, getUTC() + getDST());
   
   // dst was built at the offset in force before this update, so it is turned into nanoseconds and
   // back at the new utcOffset to show the change in current local time.
   refresh();
   localTime = this.dst.toNanos();
   this.dst.utcOffset = this.utcOffset;
   this.dst.fromNanos (localTime);
   updateNextDst();
}

public int getDTint (DateTime dtTemp)
{
   // Year and seconds are dropped, so values only order correctly within one year; e.g. 25 Oct
   // 03:00 packs to 10250300.
   return (dtTemp.month * 1000000) + (dtTemp.day * 10000) + (dtTemp.hour * 100) + dtTemp.minute;
}

public int getCurrentIn (long nanos)
{
   //calculate actual timezone
   this.dst.reset();
   // reset clears the previous search result before the fields are filled from nanos.
   this.dst.utcOffset = getUTC() + getDST();
   this.dst.fromNanos (nanos);
   
   return getDTint (this.dst);
}

public DateTime getStartDst(int year)
{
   int  mindDow;
   int  wantedCount;
   long localTime;
   
   // The transition is built in the shared dst: first an anchor day at the rule's hour and minute,
   // then a day-by-day walk to the wanted weekday.
   this.dst.reset();
   this.dst.utcOffset = getUTC() + getDST();
   
   //init DST incomplete new yeah rule
   this.dst.year = (short) year; 
   this.dst.month= (byte) this.DstStartMonth;
          
   // A numbered occurrence counts forward from day 1; occurrence 0 counts backward from the
   // month's final day.
   if (this.DstStartOn != 0)
   {
      this.dst.day = (byte) 1;
   }
   else
   {
      if ( (this.dst.month == 1) || (this.dst.month == 3) || (this.dst.month == 5) || (this.dst.month == 7) || (this.dst.month == 8) || (this.dst.month == 10) ||
      (this.dst.month == 12) )  
      {
         this.dst.day = (byte) 31;
      }
      else
      {
            if ( (this.dst.month == 4) || (this.dst.month == 6) || (this.dst.month == 9) || (this.dst.month == 11) ) 
            {
               this.dst.day = (byte) 30;
            }
            else
            {
                  if (this.dst.month == 2)
                  {
                     // Any non-negative year divisible by 4 gets 29 days, e.g. 2024.
                     if ((this.dst.year >= 0) && ((this.dst.year % 4) == 0))  
                     {
                        this.dst.day = (byte) 29;
                     }
                     else
                     {
                        this.dst.day = (byte)28;
                     }
                  }
                  else
                  {
                     // A month outside 1..12 falls back to 31 days.
                     this.dst.day = (byte) 31;
                  }
            } 
      }
   }
  
   this.dst.hour = (byte) this.DstStartHour;
   this.dst.minute = (byte) this.DstStartMinute;
   this.dst.second = 0;
   
  // The round trip through nanoseconds fills dayOfWeek for the anchor date.
  localTime = this.dst.toNanos();
  
  this.dst.fromNanos (localTime);
  
  mindDow = 0;
  
  //a rule on 0 means the last occurrence of the weekday in the month
  wantedCount = (this.DstStartOn == 0) ? 1 : this.DstStartOn;
  // The anchor counts when it already has the wanted weekday; e.g. with DstStartOn 2 and day 1 on
  // that weekday, the walk stops on day 8.
  if (this.dst.dayOfWeek == this.DstStartDOW)mindDow++;
  //step one day at a time (backwards for the last occurrence) until the wanted weekday occurrence is reached
  while (mindDow != wantedCount)
  {
     if (this.DstStartOn == 0)
     {
        // Each step is one day in nanoseconds, so the rule's hour and minute are kept.
        localTime = localTime - 86400000000000L;
     }
     else
     {
        localTime = localTime + 86400000000000L;
     }
     
     this.dst.fromNanos (localTime);
     
     if (this.dst.dayOfWeek == this.DstStartDOW)
     {
        mindDow++;
     }
  }
   
   // Returns the shared dst, not a copy; the next call to any of the three search methods
   // overwrites it.
   return this.dst;
   
}

public DateTime getEndDst(int year)
{
   int  mindDow;
   int  wantedCount;
   long localTime;
       
   
  // Same steps as getStartDst, using the end rule fields.
  this.dst.reset();
  this.dst.utcOffset = getUTC() + getDST();
        
  //init DST incomplete new yeah rule
   this.dst.year = (short) year; 
   this.dst.month= (byte) this.DstEndMonth;
          
   if (this.DstEndOn != 0)
   {
      this.dst.day = (byte) 1;
   }
   else
   {
      if ( (this.dst.month == 1) || (this.dst.month == 3) || (this.dst.month == 5) || (this.dst.month == 7) || (this.dst.month == 8) || (this.dst.month == 10) ||
      (this.dst.month == 12) )  
      {
         this.dst.day = (byte) 31;
      }
      else
      {
            if ( (this.dst.month == 4) || (this.dst.month == 6) || (this.dst.month == 9) || (this.dst.month == 11) ) 
            {
               this.dst.day = (byte) 30;
            }
            else
            {
                  if (this.dst.month == 2)
                  {
                     if ((this.dst.year >= 0) && ((this.dst.year % 4) == 0))  
                     {
                        this.dst.day = (byte) 29;
                     }
                     else
                     {
                        this.dst.day = (byte)28;
                     }
                  }
                  else
                  {
                     this.dst.day = (byte) 31;
                  }
            } 
      }
   }
  
   this.dst.hour = (byte) this.DstEndHour;
   this.dst.minute = (byte) this.DstEndMinute;
   this.dst.second = 0;
   
  localTime = this.dst.toNanos();
  
  this.dst.fromNanos (localTime);
  
  mindDow = 0;
  
  //a rule on 0 means the last occurrence of the weekday in the month
  wantedCount = (this.DstEndOn == 0) ? 1 : this.DstEndOn;
  // With DstEndOn 0 only one match is wanted, so the walk stops at the first wanted weekday
  // counted back from the month's last day.
  if (this.dst.dayOfWeek == this.DstEndDOW)mindDow++;
  //step one day at a time (backwards for the last occurrence) until the wanted weekday occurrence is reached
  while (mindDow != wantedCount)
  {
     if (this.DstEndOn == 0)
     {
        localTime = localTime - 86400000000000L;
     }
     else
     {
        localTime = localTime + 86400000000000L;
     }
     
     this.dst.fromNanos (localTime);
     
     if (this.dst.dayOfWeek == this.DstEndDOW)
     {
       mindDow++;      
     }
  }
   return this.dst;
}

public int getUTC()
{
      // Base offset without DST, as kept by changed(), defaultDstRule and work().
      return this.loadedUtcOffset;
}

public int getDST()
{
   if (this.isDst!=0)return this.dstOffset;
   else return 0;
}

public static int   SYNCTIME_SEC;
public int   synctimeCount;

//timezone helpper
public static StrRef[] daysInitial = new StrRef[]{KitConst.str12, KitConst.str13, 
      KitConst.str14, KitConst.str15,
KitConst.str16, KitConst.str17, KitConst.str18};
/**
 * Indexed by month-1, while daysInitial is indexed by dayOfWeek 0..6, so setTimeStr needs values
 * in those ranges.
 */
public static StrRef[] monthInitial =  new StrRef[]{KitConst.str19, KitConst.str20, 
   KitConst.str21, KitConst.str22, KitConst.str23, KitConst.str24, KitConst.str25, 
   KitConst.str26, KitConst.str27, KitConst.str28, KitConst.str29, KitConst.str30};

/**
 * Shared scratch DateTime for current-time and transition searches; after processDst it holds the
 * next DST change.
 */
public DateTime      dst = new DateTime();
public int  tzCount;
public int loadedUtcOffset;
/**
 * Last isDst and utcOffset pushed to the native side by changed().
 */
public byte  lastIsDST;
public int   lastUtcOffset;

/**
 * Passed to every DateTimeServiceStd_n.doNow call; holds the loaded rule plus the offset and DST
 * flag sent to the native side.
 */
public timezoneinfo      tzInfo = new timezoneinfo();

 public void setTimeStr(Buf str, int  day, int  month, int  year, int  hour, int  minute, int  second, int  dayOfWeek)
 {
   // The buffer is zeroed and emptied first, so each writebuff call below appends to the text
   // before it; values below 10 get KitConst.str7 in front.
   clearbuff(str);
   str.clear();
   if( day < 10 ) writebuff(str,KitConst.str7); 
   writebuff (str, Sys_n.intStr (day, Sys.context));
   writebuff(str,KitConst.str6); 
   writebuff(str,monthInitial[month-1]);
   writebuff(str,KitConst.str6);
   writebuff(str,Sys_n.intStr (year, Sys.context));
   writebuff(str,KitConst.str8);
   if( hour < 10 ) writebuff(str,KitConst.str7); 
   writebuff (str, Sys_n.intStr (hour, Sys.context));
   writebuff(str,KitConst.str9);
   if( minute < 10 ) writebuff(str,KitConst.str7);   
   writebuff (str, Sys_n.intStr (minute, Sys.context));
   writebuff(str,KitConst.str9);
   if( second < 10 ) writebuff(str,KitConst.str7);   
   writebuff (str, Sys_n.intStr (second, Sys.context));
   writebuff(str,KitConst.str8);
   writebuff(str,daysInitial[dayOfWeek]);
   writebuff(str,KitConst.str8);
}

public void updateNextDst()
{
   // The masks turn the signed byte and short fields into their unsigned values before formatting.
   setTimeStr (this.nextDst, this.dst.day & 0xff, this.dst.month & 0xff, this.dst.year & 0xffff, this.dst.hour & 0xff, this.dst.minute & 0xff, this.dst.second & 0xff, this.dst.dayOfWeek & 0xff);   
   // The suffix depends on the isDst value that processDst has just set.
   if (this.isDst!=0)writebuff(this.nextDst,KitConst.str10); 
   else writebuff(this.nextDst,KitConst.str11); 
   changed (KitConst.slotDateTimeServiceStd_nextDst);
}

public void writebuff (Buf sBuff, StrRef s)
{
  byte[] bBuff = Str_n.toBytes (s, Sys.context);
  int  i=0, j=0, len=0;

  len = Str_n.length (s, Sys.context);

  if( sBuff.size != 0 ) j = sBuff.size-1;
  else j=0;

  // size counts the zero terminator, so it steps back one to overwrite it; e.g. two characters
  // with size 3 become three characters with size 4 after appending one.
  if( sBuff.size > 0 ) sBuff.size--;
  
  for(i=0;i<Str_n.length (s, Sys.context); i++ )
  {
    sBuff.bytes[sBuff.size++] = (byte) Str_n.get (s, i, Sys.context);
  }
  
  // The terminator is written and counted, so the next call keeps the same size rule; the text
  // must fit within bytes.
  sBuff.bytes[sBuff.size++]=0;
}

public void clearbuff (Buf sBuff)
{
  // Zeroes only the first size bytes and leaves size unchanged.
  int  i=0;
  for(i=0;i<sBuff.size; i++ )
  {
    sBuff.bytes[i] = (byte) 0;
  }
}
/**
 * super._iInit() runs first; both text buffers get 50 bytes, nextDst starts as KitConst.str6 and
 * dstOffset as 3600.
 */
public void _iInit () { super._iInit(); type = KitConst.typeDateTimeServiceStd; currentTime._iInit (50); nextDst._iInit (50); nextDst.copyFromStr(KitConst.str6); dstOffset = 3600;started = 0; synctimeCount = 0; dst._iInit(); tzCount = 520; loadedUtcOffset = 0; lastIsDST = 0; lastUtcOffset = 0; tzInfo._iInit(); }
}

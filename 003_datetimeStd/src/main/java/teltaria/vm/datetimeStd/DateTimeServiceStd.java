/*
 * Keeps the service's UTC offset and daylight-saving rule in step with a native time-zone layer,
 * and publishes the current local time and the next DST transition as text buffers. Every
 * DateTimeServiceStd_n.doNow call reads from and writes to the shared tzInfo record, and
 * setDstRule copies that record into the rule slots. While setDstRule or work() write those slots,
 * isLoadingNative is 1, so changed() does not push the same values straight back. work() does a
 * one-time startup load, then refreshes roughly once per tick interval, runs processDst on every
 * fifth refresh and rewrites currentTime. processDst relies on getCurrentIn, getStartDst and
 * getEndDst, which all overwrite the single dst DateTime, so each call replaces the previous
 * result.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DateTimeServiceStd extends DateTimeService
{
  /**
   * Text of the current local time, rebuilt by setTimeStr on each refresh; _iInit gives it a
   * capacity of 50 bytes.
   */
  public Buf currentTime = new Buf();
  public byte enableDst;
  public byte isDst;
  /**
   * Text of the next DST transition, followed by one of two markers chosen by isDst in
   * updateNextDst.
   */
  public Buf nextDst = new Buf();
  /**
   * Seconds added to loadedUtcOffset while in DST; defaults to 3600.
   */
  public int dstOffset;
  public static StrRef dstOn;
  public static StrRef dstDOW;

  //////////////////////////////////////////////////////
  //   DST rule and working state
  //////////////////////////////////////////////////////
  public int DstStartOn;
  public int DstStartDOW;
  public byte DstStartMonth;
  public byte DstStartHour;
  public byte DstStartMinute;
  public int DstEndOn;
  public int DstEndDOW;
  public byte DstEndMonth;
  public byte DstEndHour;
  public byte DstEndMinute;
  /**
   * Nonzero until the first work() call has finished the native load.
   */
  public byte startupInit;
  public static int SYNCTIME_SEC;
  public int synctimeCount;
  /**
   * Year last seen while the clock reported year 0; starting at -1 makes the first zero-year pass
   * rewrite both buffers once.
   */
  public int lastyear;
  /**
   * Counts refreshes; processDst runs when it reaches 5, then it is reset.
   */
  public int dstCounter;
  /**
   * Indexed directly by dayOfWeek in setTimeStr, so that value must be 0..6.
   */
  public static StrRef[] daysInitial =
  {
    KitConst.str15,
    KitConst.str16,
    KitConst.str17,
    KitConst.str18,
    KitConst.str19,
    KitConst.str20,
    KitConst.str21,
  };

  /**
   * Indexed by month-1 in setTimeStr, so month must be 1..12.
   */
  public static StrRef[] monthInitial =
  {
    KitConst.str22,
    KitConst.str23,
    KitConst.str24,
    KitConst.str25,
    KitConst.str26,
    KitConst.str27,
    KitConst.str28,
    KitConst.str29,
    KitConst.str30,
    KitConst.str31,
    KitConst.str32,
    KitConst.str33,
  };

  /**
   * Shared scratch DateTime: getCurrentIn, getStartDst and getEndDst each reset and refill it, and
   * processDst reads its fields between those calls.
   */
  public DateTime dst = new DateTime();
  public int tzCount;
  /**
   * Base offset from the native layer without DST; getUTC returns it, and DST is added on top.
   */
  public int loadedUtcOffset;
  /**
   * isDst as of the last rule-slot change handled, used to detect a DST toggle.
   */
  public byte lastIsDST;
  public int lastUtcOffset;
  public timezoneinfo tzInfo = new timezoneinfo();
  /**
   * Set to 1 while slots are written from native data, so changed() skips its native push-back.
   */
  public byte isLoadingNative;

  public void changed(Slot slot)
  {
    super.changed(slot);

    // For these two slots, reload the zone from the native layer, adopt its base offset and DST
    // rule, then replay a DstStartOn change as if the rule had been edited.
    boolean isUtcOrTz = slot.name==KitConst.str0 || slot.name==KitConst.str1;
    if (isUtcOrTz)
    {
      // Skipped while values are being loaded from native, or when the base class's osUtcOffset
      // flag is 1.
      if (isLoadingNative!=1 && super.osUtcOffset!=1)
      {
        DateTimeServiceStd_n.doNow((byte)1, (byte)1, (byte)0, (byte)0, super.utcOffset, super.tz.size&0xFFFF, Buf_n.toStr(super.tz, Sys.context), tzInfo, Sys.context);
        loadedUtcOffset = tzInfo.utcOffset;
        this.setDstRule(tzInfo);

        // set utc offset
        this.setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, tzInfo.utcOffset);
        changed(KitConst.slotDateTimeServiceStd_DstStartOn);
      }
    }
    else if (slot.name==KitConst.str2)
    {
      // With DST disabled, the offset falls back to the base offset.
      if (enableDst!=1)
      {
        this.setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, loadedUtcOffset);
      }
    }
    else if (slot.name==KitConst.str3)
    {
      // Enforces the offset for this slot: DST disabled gives the base offset, and DST enabled and
      // active gives base plus dstOffset (e.g. 3600 + 3600 = 7200). DST enabled but inactive
      // leaves the offset unchanged.
      if (enableDst!=1)
      {
        // set utc offset
        if (super.utcOffset!=loadedUtcOffset)
        {
          this.setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, loadedUtcOffset);
        }
      }
      else if (isDst!=0)
      {
        if (super.utcOffset!=loadedUtcOffset+dstOffset)
        {
          this.setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, loadedUtcOffset+dstOffset);
        }
      }
    }
    else if (slot.name==KitConst.str4 || Str_n.startsWith(slot.name, KitConst.str5, Sys.context)!=0 || Str_n.startsWith(slot.name, KitConst.str6, Sys.context)!=0)
    {
      // Rule edits copy the whole rule into tzInfo and send it with doNow's third flag, but only
      // when isDst toggled or the slot name has one of the two prefixes. The 0xFF masks read the
      // byte fields as 0..255.
      if (isLoadingNative != 1)
      {
        if (lastIsDST != isDst || Str_n.startsWith(slot.name, KitConst.str5, Sys.context)!=0 || Str_n.startsWith(slot.name, KitConst.str6, Sys.context)!=0)
        {
          tzInfo.utcOffset = loadedUtcOffset;
          tzInfo.isDst = isDst!=0 ? 1 : 0;
          tzInfo.dstOffset = dstOffset;
          tzInfo.DstStartOn = DstStartOn;
          tzInfo.DstStartDOW = DstStartDOW;
          tzInfo.DstStartMonth = DstStartMonth&0xFF;
          tzInfo.DstStartHour = DstStartHour&0xFF;
          tzInfo.DstStartMinute = DstStartMinute&0xFF;
          tzInfo.DstEndOn = DstEndOn;
          tzInfo.DstEndDOW = DstEndDOW;
          tzInfo.DstEndMonth = DstEndMonth&0xFF;
          tzInfo.DstEndHour = DstEndHour&0xFF;
          tzInfo.DstEndMinute = DstEndMinute&0xFF;
          DateTimeServiceStd_n.doNow((byte)1, (byte)0, (byte)1, (byte)0, super.utcOffset, super.tz.size&0xFFFF, Buf_n.toStr(super.tz, Sys.context), tzInfo, Sys.context);
        }
        // Recorded even when nothing was sent, so the next toggle is measured from here.
        lastIsDST = isDst;
      }
    }
  }

  public byte work()
  { 
    if (startupInit!=0)
    {
        // Marks the offset as unknown so the native call supplies it.
        tzInfo.utcOffset = DateTimeServiceStd_n.UNKNOWN_OFFSET;
        
        DateTimeServiceStd_n.doNow((byte)1, (byte)0, (byte)0, (byte)1, super.utcOffset, super.tz.size&0xFFFF, Buf_n.toStr(super.tz, Sys.context), tzInfo, Sys.context);
        
        // Raised after doNow so that the tz, offset and rule writes below do not trigger native
        // push-backs.
        isLoadingNative = 1;
      
        super.tz.copyFromStr(tzInfo.tzone);
        changed(teltaria.vm.datetime.KitConst.slotDateTimeService_tz);
      
        loadedUtcOffset = tzInfo.utcOffset;
        setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, tzInfo.utcOffset);
        this.setDstRule(tzInfo);
  
        // Cleared before the DstStartOn replay so that replay does push the loaded rule.
        isLoadingNative = 0;
        
        changed(KitConst.slotDateTimeServiceStd_DstStartOn);
        
        // Falls back to the KitConst.str8 zone with 28800 s (8 h) when the loaded zone name equals
        // KitConst.str7 or is empty.
        if (Str_n.equals(Buf_n.toStr(super.tz, Sys.context), KitConst.str7, Sys.context)!=0 || Str_n.length(Buf_n.toStr(super.tz, Sys.context), Sys.context)==0 || super.tz==null)
        {
            super.tz.copyFromStr(KitConst.str8);
            setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, 28800);
            changed(teltaria.vm.datetime.KitConst.slotDateTimeService_tz);
        }

        refresh();
        startupInit = 0;
    }
    else
    {
  
        long ts = Sys_n.ticks(Sys.context);
        
        // Throttles to one refresh when more than 1,000,000,000 ticks have passed since the last
        // one.
        if (ts - super.lastRefreshTicks > 1000000000L)
        {
            super.lastRefreshTicks = ts;
            refresh();
            
            dstCounter += 1;
            
            // Year 0 is treated as a clock that is not yet set: both buffers are overwritten once
            // per change of year, and DST and time text are skipped.
            if (super.year==0)
            {
                if (lastyear!=super.year)
                {
                    nextDst.copyFromStr(KitConst.str9);
                    changed(KitConst.slotDateTimeServiceStd_nextDst);

                    currentTime.copyFromStr(KitConst.str9);
                    changed(KitConst.slotDateTimeServiceStd_currentTime);

                    lastyear = super.year;
                }
                return 0;
            }
      
            if (enableDst!=0)
            {
                // DST is re-evaluated only every fifth refresh.
                if (dstCounter >= 5)
                {
                    processDst();
                    dstCounter = 0;
                }
            }
            else
            {
                // With DST disabled, isDst and nextDst are cleared on each refresh.
                this.setBool(KitConst.slotDateTimeServiceStd_isDst, (byte)0);
                nextDst.copyFromStr(KitConst.str9);
                changed(KitConst.slotDateTimeServiceStd_nextDst);
            }

            setTimeStr(currentTime, super.day&0xFF, super.month&0xFF, super.year, super.hour&0xFF, super.minute&0xFF, super.second&0xFF, super.dayOfWeek&0xFF);
            changed(KitConst.slotDateTimeServiceStd_currentTime);

            // Re-syncs the base offset from tzInfo, which now() refreshes from the native layer.
            loadedUtcOffset = tzInfo.utcOffset;
        }

    }

	  return 0;
  }

  /**
   * Seeds tzInfo with the base offset, asks the native layer for the time with the fourth flag,
   * and adopts the offset it reports. The returned value is what processDst hands to getCurrentIn
   * as nanoseconds.
   */
  public long now()
  {
      tzInfo.utcOffset = loadedUtcOffset;
      long temp = DateTimeServiceStd_n.doNow((byte)1, (byte)0, (byte)0, (byte)1, super.utcOffset, super.tz.size&0xFFFF, Buf_n.toStr(super.tz, Sys.context), tzInfo, Sys.context);
      setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, tzInfo.utcOffset);
      return temp;
  }

  public int getUtcOffset()
  {
     return DateTimeServiceStd_n.doGetUtcOffset(Sys.context);
  }

  public void setClock(long time)
  {
     DateTimeServiceStd_n.doSetClock(time, Sys.context);
  }

  // Fills in the default timezone data and applies its DST rule.
  public void defaultDstRule()
  {
    DateTimeServiceStd_n.doNow((byte)1, (byte)1, (byte)0, (byte)0, super.utcOffset, super.tz.size&0xFFFF, Buf_n.toStr(super.tz, Sys.context), tzInfo, Sys.context);
    loadedUtcOffset = tzInfo.utcOffset;   // set initialize for changed() slot

    // set dst rule
    this.setDstRule(tzInfo);
  }

  /**
   * Sets synctimeCount to 3601.
   */
  public void syncTimeZone()
  {
      int temp = 3600;
      synctimeCount = temp + 1;
  }

  /**
   * Writes defaults through the slot setters so change handling runs: DST off, offset 3600, month
   * 1 for both ends, and all other fields 0.
   */
  public void resetDST()
  {
    this.setBool(KitConst.slotDateTimeServiceStd_enableDst, (byte)0);
    this.setBool(KitConst.slotDateTimeServiceStd_isDst, (byte)0);

    this.setInt(KitConst.slotDateTimeServiceStd_dstOffset, 3600);

    this.setInt(KitConst.slotDateTimeServiceStd_DstStartOn, 0);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartDOW, 0);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartMonth, 1);

    this.setInt(KitConst.slotDateTimeServiceStd_DstStartHour, 0);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartMinute, 0);

    this.setInt(KitConst.slotDateTimeServiceStd_DstEndOn, 0);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndDOW, 0);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndMonth, 1);

    this.setInt(KitConst.slotDateTimeServiceStd_DstEndHour,  0);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndMinute, 0);
  }

  /**
   * Copies a native rule into the slots with the guard raised, so changed() does not send it back.
   */
  public void setDstRule(timezoneinfo tzDatainfo)
  {
    isLoadingNative = 1;

    this.setInt(KitConst.slotDateTimeServiceStd_dstOffset, tzDatainfo.dstOffset);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartOn, tzDatainfo.DstStartOn);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartDOW, tzDatainfo.DstStartDOW);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartMonth, tzDatainfo.DstStartMonth);

    this.setInt(KitConst.slotDateTimeServiceStd_DstStartHour, tzDatainfo.DstStartHour);
    this.setInt(KitConst.slotDateTimeServiceStd_DstStartMinute, tzDatainfo.DstStartMinute);

    this.setInt(KitConst.slotDateTimeServiceStd_DstEndOn, tzDatainfo.DstEndOn);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndDOW, tzDatainfo.DstEndDOW);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndMonth, tzDatainfo.DstEndMonth);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndHour,  tzDatainfo.DstEndHour);
    this.setInt(KitConst.slotDateTimeServiceStd_DstEndMinute,  tzDatainfo.DstEndMinute);

    isLoadingNative = 0;
  }

  /**
   * Decides whether DST is active by comparing packed MMDDHHmm values from getDTint, so the year
   * is ignored. It then leaves the next transition in dst and publishes the flag, the offset and
   * the nextDst text.
   */
  public void processDst()
  {
    long tempms = now();

    byte isdst = 0;

    int startDstInt = 0;
    int endDstInt = 0;

    // Current time packed in standard local time (mode 0) and daylight local time (mode 1). Start
    // times are compared in standard time and end times in daylight time, matching the offsets
    // getStartDst and getEndDst use.
    int currentTimeInt = getCurrentIn(tempms, (byte)0);
    int currentTimeInt2 = getCurrentIn(tempms, (byte)1);

    // Southern Hemisphere use this
    if ((DstEndMonth & 0xFF) < (DstStartMonth & 0xFF))
    {
      if ((dst.month & 0xFF) >= (DstStartMonth & 0xFF))
      {
        getStartDst(super.year);
        startDstInt = (dst.month & 0xFF)*1000000 + (dst.day & 0xFF)*10000 + (dst.hour & 0xFF)*100 + (dst.minute & 0xFF);
        // Past the start means DST is active, and the next transition is the end in the following
        // year.
        if (currentTimeInt >= startDstInt)
        {
          getEndDst((dst.year & 0xFFFF)+1);
          isdst  = 1;
        }
        else
        {
          getStartDst(super.year);
          isdst = 0;
        }
      }
      else if ((dst.month & 0xFF) <= (DstEndMonth & 0xFF))
      {
        getEndDst(super.year);
        endDstInt = (dst.month & 0xFF)*1000000 + (dst.day & 0xFF)*10000 + (dst.hour & 0xFF)*100 + (dst.minute & 0xFF);
        if (currentTimeInt2 >= endDstInt)
        {
          getStartDst(dst.year & 0xFFFF);
          isdst = 0;
        }
        else
        {
          getEndDst(super.year);
          isdst = 1;
        }
      }
      else
      {
        // Between the end and start months, standard time applies and the next start is this year.
        getStartDst(dst.year & 0xFFFF);
        isdst = 0;
      }
    }
    // Northern Hemisphere use this
    else
    {
      // DST lies within one year: before the start, standard time applies and the next start is
      // this year; at or after the end, the next start is next year; otherwise DST is active until
      // this year's end.
      if ((dst.month & 0xFF) >= (DstStartMonth & 0xFF) && (dst.month & 0xFF) <= (DstEndMonth & 0xFF))
      {
        getStartDst(super.year);
        startDstInt = (dst.month & 0xFF)*1000000 + (dst.day & 0xFF)*10000 + (dst.hour & 0xFF)*100 + (dst.minute & 0xFF);
        getEndDst(super.year);
        endDstInt = (dst.month & 0xFF)*1000000 + (dst.day & 0xFF)*10000 + (dst.hour & 0xFF)*100 + (dst.minute & 0xFF);
        if (currentTimeInt < startDstInt)
        {
          getStartDst(dst.year & 0xFFFF);
          isdst = 0;
        }
        else if (currentTimeInt2 >= endDstInt)
        {
          getStartDst((dst.year & 0xFFFF)+1);
          isdst = 0;
        }
        else
        {
          getEndDst(dst.year & 0xFFFF);
          isdst = 1;
        }
      }
      else if ((dst.month & 0xFF) < (DstStartMonth & 0xFF))
      {
        getStartDst(dst.year & 0xFFFF);
        isdst = 0;
      }
      else if ((dst.month & 0xFF) > (DstEndMonth & 0xFF))
      {
        getStartDst((dst.year & 0xFFFF)+1);
        isdst = 0;
      }
    }

    this.setBool(KitConst.slotDateTimeServiceStd_isDst, isdst);
    // Publishes base plus DST offset, e.g. 3600 + 3600 when active.
    this.setInt(teltaria.vm.datetime.KitConst.slotDateTimeService_utcOffset, getUTC()+getDST());
    
    this.refresh();
    // Keeps the same instant but re-expresses the transition in the new offset: toNanos is read
    // before utcOffset changes, then fromNanos recomputes the fields.
    long dstNow = dst.toNanos();
    dst.utcOffset = super.utcOffset;
    dst.fromNanos(dstNow);

    updateNextDst();
  }

  public int getDTint(DateTime dtCheck)
  {
    // Packs month, day, hour and minute into one comparable int; 14 Mar 02:05 gives 3*1000000 +
    // 14*10000 + 2*100 + 5 = 3140205.
    return (dtCheck.month & 0xFF)*1000000 + (dtCheck.day & 0xFF)*10000 + (dtCheck.hour & 0xFF)*100 + (dtCheck.minute & 0xFF);
  }

  /**
   * Fills dst with thisNow in standard local time, or daylight local time when mode is nonzero,
   * and returns its packed value.
   */
  public int getCurrentIn(long thisNow, byte mode)
  {
    dst.reset();
    if (mode!=0)
    {
      dst.utcOffset = getUTC()+dstOffset;
    }
    else
      dst.utcOffset = getUTC();

    dst.fromNanos(thisNow);
    return getDTint(dst);
  }

  /**
   * Starts from the last day of the start month (On==0) or the 1st, at the start hour and minute
   * in standard time. It counts matching weekdays up to _ref (1 for "last"), jumping whole weeks
   * first and then stepping one day at a time. Example: On=2, the 1st is a Wednesday, and the
   * target weekday first falls on the 5th: no match on the 1st, a one-week jump to the 8th with
   * _cur=1, then days 9 to 12, where the 12th matches.
   */
  public DateTime getStartDst(int yearDst)
  {
    dst.reset();
    dst.utcOffset = getUTC();

    dst.year = (short)yearDst;
    dst.month = (byte)(DstStartMonth&0xFF);

    if (DstStartOn==0) // last occurrence: start from the end of the month
    {
      if ((dst.month & 0xFF)==1 || (dst.month & 0xFF)==3 || (dst.month & 0xFF)==5 || (dst.month & 0xFF)==7
              || (dst.month & 0xFF)==8 || (dst.month & 0xFF)==10 || (dst.month & 0xFF)==12)
      {
        dst.day = 31;
      }
      else if ((dst.month & 0xFF)==4 || (dst.month & 0xFF)==6 || (dst.month & 0xFF)==9 || (dst.month & 0xFF)==11)
      {
        dst.day = 30;
      }
      else if ((dst.month & 0xFF)==2)
      {
        // Treats every year divisible by 4 as a leap year.
        if ((dst.year & 0xFFFF) >= 0 && (dst.year & 0xFFFF) % 4==0)
        {
          dst.day = 29;
        }
        else
          dst.day = 28;
      }
      else
      {
        dst.day = 31;
      }
    }
    else
    {
      dst.day = 1;
    }

    dst.hour = (byte)(DstStartHour&0xFF);
    dst.minute = (byte)(DstStartMinute&0xFF);
    dst.second = 0;

    // A round trip through nanoseconds computes dayOfWeek for the chosen date.
    long dstTimeNanos = dst.toNanos();
    dst.fromNanos(dstTimeNanos);

    int _ref = DstStartOn==0 ? 1 : DstStartOn;
    int _cur = 0;

    if ((dst.dayOfWeek & 0xFF)==DstStartDOW)
    {
      _cur +=1;
    }
    if (_cur!=_ref)
    {
      if (_ref-_cur-1 > 0)
      {
        if (DstStartOn==0)
        {
          // Each skipped week holds exactly one target weekday, so _cur advances by the number of
          // weeks jumped.
          dstTimeNanos -= (_ref-_cur-1)*604800000000000L;
        }
        else
        {
          dstTimeNanos += (_ref-_cur-1)*604800000000000L;
        }

        _cur = _ref-_cur-1;
        dst.fromNanos(dstTimeNanos);

        if ((dst.dayOfWeek & 0xFF)==DstStartDOW)
        {
          _cur +=1;
        }
      }
    }

    while (_cur < _ref)
    {
      if (DstStartOn==0)
      {
        dstTimeNanos -= 86400000000000L;
      }
      else
      {
        dstTimeNanos += 86400000000000L;
      }
      dst.fromNanos(dstTimeNanos);

      if ((dst.dayOfWeek & 0xFF)==DstStartDOW)
      {
        _cur +=1;
      }
    }
    return dst;
  }
  
  /**
   * Mirrors getStartDst for the end fields, but the local end time is interpreted with the
   * daylight offset (base + dstOffset).
   */
  public DateTime getEndDst(int yearDst)
  {
    dst.reset();
    dst.utcOffset = getUTC()+dstOffset;

    dst.year = (short)yearDst;
    dst.month = (byte)(DstEndMonth&0xFF);

    if (DstEndOn==0) // last occurrence: start from the end of the month
    {
      if ((dst.month & 0xFF)==1 || (dst.month & 0xFF)==3 || (dst.month & 0xFF)==5 || (dst.month & 0xFF)==7
              || (dst.month & 0xFF)==8 || (dst.month & 0xFF)==10 || (dst.month & 0xFF)==12)
      {
        dst.day = 31;
      }
      else if ((dst.month & 0xFF)==4 || (dst.month & 0xFF)==6 || (dst.month & 0xFF)==9 || (dst.month & 0xFF)==11)
      {
        dst.day = 30;
      }
      else if ((dst.month & 0xFF)==2)
      {
        if ((dst.year & 0xFFFF) >= 0 && (dst.year & 0xFFFF) % 4==0)
        {
          dst.day = 29;
        }
        else
          dst.day = 28;
      }
      else
      {
        dst.day = 31;
      }
    }
    else
    {
      dst.day = 1;
    }

    dst.hour = (byte)(DstEndHour&0xFF);
    dst.minute = (byte)(DstEndMinute&0xFF);
    dst.second = 0;

    long dstTimeNanos = dst.toNanos();
    dst.fromNanos(dstTimeNanos);

    int _ref = DstEndOn==0 ? 1 : DstEndOn;
    int _cur = 0;

    if ((dst.dayOfWeek & 0xFF)==DstEndDOW)
    {
      _cur +=1;
    }
    if (_cur!=_ref)
    {
      if (_ref-_cur-1 > 0)
      {
        if (DstEndOn==0)
        {
          dstTimeNanos -= (_ref-_cur-1)*604800000000000L;
        }
        else
        {
          dstTimeNanos += (_ref-_cur-1)*604800000000000L;
        }

        _cur = _ref-_cur-1;
        dst.fromNanos(dstTimeNanos);

        if ((dst.dayOfWeek & 0xFF)==DstEndDOW)
        {
          _cur +=1;
        }
      }
    }

    while (_cur < _ref)
    {
      if (DstEndOn==0)
      {
        dstTimeNanos -= 86400000000000L;
      }
      else
      {
        dstTimeNanos += 86400000000000L;
      }
      dst.fromNanos(dstTimeNanos);

      if ((dst.dayOfWeek & 0xFF)==DstEndDOW)
      {
        _cur +=1;
      }
    }
    return dst;
  }

  /**
   * Base offset only; getDST supplies the daylight part.
   */
  public int getUTC()
  {
    return loadedUtcOffset;
  }

  public int getDST()
  {
    int dstReturn = (isDst!=0) ? dstOffset : 0;
    return dstReturn;
  }

  /**
   * Builds the text as zero-padded day, month initial, year, zero-padded hh:mm:ss and weekday
   * initial, joined by KitConst separators. The day-of-week and month values must be valid table
   * indexes.
   */
  public void setTimeStr(Buf buff, int day, int month, int year, int hour, int minute, int second, int dayOfWeek)
  {
    // Zeroes the old contents before clear() resets the size.
    clearbuff(buff);

    buff.clear();

    if (day < 10)
      writebuff(buff, KitConst.str10);

    writebuff(buff, Sys_n.intStr(day, Sys.context));

    writebuff(buff, KitConst.str9);
    writebuff(buff, monthInitial[month-1]);
    writebuff(buff, KitConst.str9);

    writebuff(buff, Sys_n.intStr(year, Sys.context));
    writebuff(buff, KitConst.str11);

    if (hour < 10)
      writebuff(buff, KitConst.str10);

    writebuff(buff, Sys_n.intStr(hour, Sys.context));
    writebuff(buff, KitConst.str12);

    if (minute < 10)
      writebuff(buff, KitConst.str10);

    writebuff(buff, Sys_n.intStr(minute, Sys.context));
    writebuff(buff, KitConst.str12);

    if (second < 10)
      writebuff(buff, KitConst.str10);

    writebuff(buff, Sys_n.intStr(second, Sys.context));
    writebuff(buff, KitConst.str11);
    writebuff(buff, daysInitial[dayOfWeek]);
    writebuff(buff, KitConst.str11);
  }

  public void updateNextDst()
  {
    setTimeStr(nextDst, dst.day & 0xFF, dst.month & 0xFF,dst.year & 0xFFFF,dst.hour & 0xFF,dst.minute & 0xFF,dst.second & 0xFF, dst.dayOfWeek & 0xFF);

    // The marker tells whether the pending transition ends DST (currently active) or starts it.
    if (isDst!=0)
    {
      writebuff(nextDst, KitConst.str13);
    }
    else
    {
      writebuff(nextDst, KitConst.str14);
    }

    changed(KitConst.slotDateTimeServiceStd_nextDst);
  }

  // Appends the string over the buffer's trailing terminator and re-terminates it.
  public void writebuff(Buf buff, StrRef str)
  {
    Str_n.toBytes(str, Sys.context);
    Str_n.length(str, Sys.context);

    int startAt = (buff.size&0xFFFF)==0 ? 0 : (buff.size&0xFFFF)-1;

    if ((buff.size&0xFFFF) > 0)
      buff.size -= 1;

    for (int i = 0; i < Str_n.length(str, Sys.context); i++)
      buff.bytes[buff.size++&0xFFFF] = Str_n.get(str, i, Sys.context);

    buff.bytes[buff.size++&0xFFFF] = 0;
  }

  /**
   * Zeroes only the first size bytes; size itself is left for the caller to reset.
   */
  public void clearbuff(Buf buff)
  {
    int size = buff.size&0xFFFF;
    for (int i = 0; i < size; i++)
    {
      buff.bytes[i] = 0;
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeDateTimeServiceStd;
    this.currentTime._iInit(50);
    this.nextDst._iInit(50);
    this.nextDst.copyFromStr(KitConst.str9);
    this.dstOffset = 3600;
    // Makes the first work() call perform the native startup load.
    this.startupInit = 1;
    this.synctimeCount = 0;
    this.lastyear = -1;
    this.dstCounter = 0;
    this.dst._iInit();
    this.tzCount = 520;
    this.loadedUtcOffset = 0;
    this.lastIsDST = 0;
    this.lastUtcOffset = 0;
    this.tzInfo._iInit();
    this.isLoadingNative = 0;
  }
}

/*
 * One instance is passed into doNow and filled in place by loadZone, or read for isDst and
 * dstOffset when setRule is set. utcOffset also serves as the request marker that getNow checks.
 */
package teltaria.vm.datetimeStd;

import teltaria.vm.StrRef;

/**
 * The time zone data that DateTimeServiceStd_n.doNow exchanges with DateTimeServiceStd: the
 * standard UTC offset and the zone name, whether DST is in effect, and the DST rule. A rule day
 * is the occurrence (1 to 4, 0 for the last) of a weekday (0 Sunday to 6 Saturday) in a month
 * (1 to 12); the start time is standard local time, the end time DST local time.
 */
public class timezoneinfo
{
  public int utcOffset;
  public int isDst;
  /**
   * Seconds added during DST; set to 3600 when the zone has no DST rule pair.
   */
  public int dstOffset;
  public int DstStartOn;
  public int DstStartDOW;
  public int DstStartMonth;
  public int DstStartHour;
  public int DstStartMinute;
  public int DstEndOn;
  public int DstEndDOW;
  public int DstEndMonth;
  public int DstEndHour;
  public int DstEndMinute;
  /**
   * A fixed 64-byte buffer. loadZone passes the same limit of 64 when it copies the zone id in.
   */
  public StrRef tzone = StrRef.make(64);

  public void _iInit() {}
}

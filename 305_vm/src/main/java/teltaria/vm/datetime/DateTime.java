/*
 * Converts between a count of nanoseconds and civil date and time fields through java.time, using
 * utcOffset as the zone.
 */
package teltaria.vm.datetime;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * A civil date and time at utcOffset seconds from UTC. Times are nanoseconds since
 * 2000-01-01 00:00 UTC. dayOfWeek is 0 for Sunday to 6 for Saturday; month is 1 to 12.
 */
public class DateTime
{
  /**
   * This is the epoch's offset in Unix seconds.
   */
  public static final long EPOCH_SECONDS = 946684800L;

  public int year;
  public byte month;
  public byte day;
  public byte hour;
  public byte minute;
  public byte second;
  public byte dayOfWeek;
  public int utcOffset;

  public void _iInit() { reset(); }

  /**
   * utcOffset is kept as it is.
   */
  public void reset() { year = 0; month = 0; day = 0; hour = 0; minute = 0; second = 0; dayOfWeek = 0; }

  /** Sets the fields from nanoseconds since the epoch, at this utcOffset; -1 when it can't. */
  public int fromNanos(long nanos)
  {
    LocalDateTime t;
    // floorDiv rounds down, so -1 ns reads as the second before the epoch. An offset beyond 18
    // hours either way makes ofTotalSeconds throw, and the result is then -1.
    try { t = LocalDateTime.ofEpochSecond(EPOCH_SECONDS + Math.floorDiv(nanos, 1000000000L), 0, ZoneOffset.ofTotalSeconds(utcOffset)); }
    catch (java.time.DateTimeException e) { return -1; }
    year = t.getYear();
    month = (byte)t.getMonthValue();
    day = (byte)t.getDayOfMonth();
    hour = (byte)t.getHour();
    minute = (byte)t.getMinute();
    second = (byte)t.getSecond();
    // java.time counts Monday as 1 to Sunday as 7, and % 7 turns Sunday into 0; nanos 0 at offset
    // 0 gives 6, a Saturday.
    dayOfWeek = (byte)(t.getDayOfWeek().getValue() % 7);
    return 0;
  }

  /** Nanoseconds since the epoch of the fields at this utcOffset; a day past the month's end rolls into the next month. */
  public long toNanos()
  {
    // A month or day below 1 counts as 1, and a month above 12 throws. Days are added on from the
    // first, so day 31 of month 2 in a 365-day year lands on day 3 of month 3.
    LocalDateTime t = LocalDateTime.of(year, Math.max(month, 1), 1, hour, minute, second).plusDays(Math.max(day, 1) - 1);
    // Only whole seconds are kept, so the result is always a multiple of 10^9.
    return (t.toEpochSecond(ZoneOffset.ofTotalSeconds(utcOffset)) - EPOCH_SECONDS) * 1000000000L;
  }
}

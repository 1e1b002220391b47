/*
 * Every clock read goes through now(), which adds offsetSeconds to the host's local time. The
 * setters only compute a new offset through moveTo, so the host clock itself is never changed.
 * Both now and moveTo are synchronized, so a read never sees a half-written offset.
 */
package teltaria.vm.easyio;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;
import teltaria.vm.StrRef;

/**
 * Natives of the easyio library: float checks, base64, and the real-time clock. The clock is the
 * host's local clock, moved by setCurDate/setCurTime (the move is kept as an offset).
 */
public class Lib_n
{
  /** Seconds that setCurDate/setCurTime moved the clock away from the host's clock. */
  private static long offsetSeconds;

  /**
   * Only NaN gives 1; infinities give 0.
   */
  public static byte isnan(float f, Object ctx) { return (byte)(Float.isNaN(f) ? 1 : 0); }

  public static StrRef base64_encode(StrRef s, Object ctx)
  {
    // Only the first length() bytes of the buffer are encoded, so any capacity past the string is
    // left out.
    byte[] b = java.util.Arrays.copyOf(s.buf, s.length());
    return StrRef.of(new String(Base64.getEncoder().encode(b), StandardCharsets.US_ASCII));
  }

  static synchronized LocalDateTime now() { return LocalDateTime.now().plusSeconds(offsetSeconds); }

  private static synchronized void moveTo(LocalDateTime t)
  {
    // getSeconds keeps whole seconds of the duration and drops the sub-second part.
    offsetSeconds = java.time.Duration.between(LocalDateTime.now(), t).getSeconds();
  }

  /** 0 = Sunday ... 6 = Saturday. */
  public static int getCurWeekday(Object ctx) { return now().getDayOfWeek().getValue() % 7; }

  /** Minutes since midnight. */
  public static int getHourMinCount(Object ctx) { LocalDateTime t = now(); return t.getHour() * 60 + t.getMinute(); }

  /** Days since 1970-01-01; changes once a day. */
  public static int getDateCount(Object ctx) { return (int)now().toLocalDate().toEpochDay(); }

  public static void getCurDateTime(SDDateTime d, Object ctx)
  {
    // A single now() call feeds every field, so the parts cannot straddle a second or a midnight
    // boundary.
    LocalDateTime t = now();
    d.year = (short)t.getYear();
    d.month = (byte)t.getMonthValue();
    d.day = (byte)t.getDayOfMonth();
    // This uses the same Sunday-0 numbering as getCurWeekday.
    d.weekday = (byte)(t.getDayOfWeek().getValue() % 7);
    d.hour = (byte)t.getHour();
    d.minute = (byte)t.getMinute();
    d.second = (byte)t.getSecond();
  }

  /** Sets the date, keeping the time of day; the weekday follows from the date. */
  public static void setCurDate(SDDate d, Object ctx)
  {
    LocalDateTime t = now();
    // The masks read the stored values as unsigned. An impossible date makes LocalDate.of throw
    // DateTimeException before the offset is touched.
    moveTo(LocalDate.of(d.year & 0xffff, d.month & 0xff, d.day & 0xff).atTime(t.toLocalTime()));
  }

  /** Sets the time of day, keeping the date. */
  public static void setCurTime(SDTime d, Object ctx)
  {
    // An out-of-range hour, minute or second throws from atTime and leaves the offset as it was.
    moveTo(now().toLocalDate().atTime(d.hour & 0xff, d.minute & 0xff, d.second & 0xff));
  }
}

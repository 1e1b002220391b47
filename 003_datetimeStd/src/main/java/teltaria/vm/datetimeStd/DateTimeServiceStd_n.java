/*
 * doNow is the single entry point. Each call reads the shifted clock, can reload the zone into
 * info, and can adopt the DST state that info holds. The static fields zone, clockShiftNanos,
 * dstOffset and isDst are shared by every call. loadZone writes both info and the DST statics, and
 * doGetUtcOffset reads zone at the shifted time. Conversion between java.time instants and
 * nanoseconds counted from DateTime.EPOCH_SECONDS happens in systemNanos and at each
 * Instant.ofEpochSecond call.
 */
package teltaria.vm.datetimeStd;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransitionRule;
import java.time.zone.ZoneRules;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.Str_n;

/**
 * The platform clock and time zone of DateTimeServiceStd, through java.time. The clock is the
 * system clock moved by doSetClock; the zone is the one last loaded by name (at first the
 * system's default zone). Times are nanoseconds since 2000-01-01 00:00 UTC.
 */
public class DateTimeServiceStd_n
{
  /** utcOffset that asks doNow to report the platform's zone and its offset. */
  static final int UNKNOWN_OFFSET = -172800;

  /**
   * nowNanos adds this to the system clock, so doSetClock moves every later reading by the same
   * amount without touching the host clock.
   */
  static long clockShiftNanos;
  /**
   * Only a successful ZoneId.of in loadZone replaces this.
   */
  static ZoneId zone = ZoneId.systemDefault();
  /**
   * dstOffset and isDst are written by loadZone and by the setRule step of doNow.
   */
  static int dstOffset;
  static int isDst;

  /**
   * Returns the current time. With load set, fills info with the zone named by tz (tzLen
   * bytes): its standard offset, name, DST state and rule. With setRule set, keeps the DST state
   * and offset that info gives. With getNow set, an info.utcOffset of -172800 is replaced by the
   * loaded zone's data, as load does with an empty tz.
   */
  public static long doNow(byte enable, byte load, byte setRule, byte getNow, int utcOffset, int tzLen, StrRef tz, timezoneinfo info, Object ctx)
  {
    // The time is read once, so the zone data and the returned time describe the same instant.
    long now = nowNanos();
    if (load != 0) loadZone(tzName(tz, tzLen), info, now);
    if (setRule != 0)
    {
      isDst = info.isDst;
      dstOffset = info.dstOffset;
    }
    // info.utcOffset is checked after any load in this call. A zone loaded just above has already
    // replaced the marker, so it is not loaded twice.
    if (getNow != 0 && info.utcOffset == UNKNOWN_OFFSET) loadZone(tzName(tz, tzLen), info, now);
    return now;
  }

  /** The platform's current UTC offset in seconds, DST included. */
  public static int doGetUtcOffset(Object ctx)
  {
    // This is the full offset at the shifted current time, unlike the standard-only utcOffset that
    // loadZone writes. The nanoseconds are divided down to whole seconds first.
    return zone.getRules().getOffset(Instant.ofEpochSecond(DateTime.EPOCH_SECONDS + nowNanos() / 1000000000L)).getTotalSeconds();
  }

  public static void doSetClock(long nanos, Object ctx)
  {
    // Example: a target 5 s ahead of systemNanos gives a shift of 5000000000, which nowNanos then
    // adds to every reading.
    clockShiftNanos = nanos - systemNanos();
  }

  static long systemNanos()
  {
    Instant t = Instant.now();
    // Whole epoch seconds are moved onto the DateTime.EPOCH_SECONDS base before scaling, and the
    // nanosecond part is added back afterwards.
    return (t.getEpochSecond() - DateTime.EPOCH_SECONDS) * 1000000000L + t.getNano();
  }

  static long nowNanos() { return systemNanos() + clockShiftNanos; }

  static String tzName(StrRef tz, int tzLen)
  {
    // tz is cut to tzLen characters. A null tz gives the empty name, which makes loadZone keep the
    // current zone.
    if (tz == null) return "";
    String s = tz.toString();
    return s.length() > tzLen ? s.substring(0, tzLen) : s;
  }

  /** Loads the zone named name, or keeps the current one when the name is empty or unknown. */
  static void loadZone(String name, timezoneinfo info, long now)
  {
    if (!name.isEmpty())
    {
      // An unknown or malformed name throws DateTimeException. The exception is swallowed, so the
      // previous zone stays.
      try { zone = ZoneId.of(name); }
      catch (DateTimeException e) { }
    }
    ZoneRules rules = zone.getRules();
    Instant at = Instant.ofEpochSecond(DateTime.EPOCH_SECONDS + now / 1000000000L);
    // This is the standard offset, not the current one; DST shows only through isDst and
    // dstOffset.
    info.utcOffset = rules.getStandardOffset(at).getTotalSeconds();
    info.isDst = rules.isDaylightSavings(at) ? 1 : 0;
    Str_n.copyFromStr(info.tzone, StrRef.of(zone.getId()), 64, null);

    ZoneOffsetTransitionRule start = null, end = null;
    // Each yearly rule is classified by the direction of its offset change: a rise is the DST
    // start and a fall is the end. When several rules share a direction, the last one wins.
    for (ZoneOffsetTransitionRule r : rules.getTransitionRules())
    {
      if (r.getOffsetAfter().getTotalSeconds() > r.getOffsetBefore().getTotalSeconds()) start = r;
      else end = r;
    }
    // A fixed-offset zone, or one with no yearly rules in both directions, takes the default
    // branch.
    if (start == null || end == null)
    {
      // no DST: the rule that DateTimeServiceStd.resetDST writes
      info.dstOffset = 3600;
      info.DstStartOn = 0; info.DstStartDOW = 0; info.DstStartMonth = 1; info.DstStartHour = 0; info.DstStartMinute = 0;
      info.DstEndOn = 0; info.DstEndDOW = 0; info.DstEndMonth = 1; info.DstEndHour = 0; info.DstEndMinute = 0;
    }
    else
    {
      // Example: a rule that moves from +01:00 to +02:00 gives 3600.
      info.dstOffset = start.getOffsetAfter().getTotalSeconds() - start.getOffsetBefore().getTotalSeconds();
      // The start time is taken in the offset in force before the change, which is standard time,
      // as timezoneinfo expects.
      LocalTime s = wallTime(start);
      info.DstStartOn = occurrence(start);
      // java.time numbers Monday 1 to Sunday 7, and % 7 maps Sunday to 0. A rule without a weekday
      // gets 0.
      info.DstStartDOW = start.getDayOfWeek() == null ? 0 : start.getDayOfWeek().getValue() % 7;
      info.DstStartMonth = start.getMonth().getValue();
      info.DstStartHour = s.getHour();
      info.DstStartMinute = s.getMinute();
      LocalTime e = wallTime(end);
      info.DstEndOn = occurrence(end);
      info.DstEndDOW = end.getDayOfWeek() == null ? 0 : end.getDayOfWeek().getValue() % 7;
      info.DstEndMonth = end.getMonth().getValue();
      info.DstEndHour = e.getHour();
      info.DstEndMinute = e.getMinute();
    }
    // The loaded values also become the current DST state, just as setRule would set it.
    dstOffset = info.dstOffset;
    isDst = info.isDst;
  }

  /** The rule's time as the wall clock shows it just before the change. */
  static LocalTime wallTime(ZoneOffsetTransitionRule r)
  {
    // The date is arbitrary because only the time of day is kept. A rule at midnight at the end of
    // the day moves to the next day's 00:00.
    LocalDateTime t = LocalDateTime.of(2001, 1, 1, 0, 0).with(r.getLocalTime());
    if (r.isMidnightEndOfDay()) t = t.plusDays(1);
    // createDateTime converts the rule's UTC, standard or wall definition into the wall time in
    // force before the change.
    return r.getTimeDefinition().createDateTime(t, r.getStandardOffset(), r.getOffsetBefore()).toLocalTime();
  }

  /** 1 to 4 for the nth weekday of the month, 0 for the last one. */
  static int occurrence(ZoneOffsetTransitionRule r)
  {
    int d = r.getDayOfMonthIndicator();
    // Negative indicators and indicators above 22 are both reported as the last occurrence.
    if (d < 0 || d > 22) return 0;
    // Example: an indicator of 8 (the weekday on or after the 8th) gives (8 - 1) / 7 + 1 = 2, the
    // second occurrence.
    return (d - 1) / 7 + 1;
  }
}

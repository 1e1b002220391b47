/*
 * Tests the date-time service component by starting it in an app from XML and reading its live
 * fields. The first test picks a zone whose daylight saving is in effect now. It waits until the
 * component reports isDst, then checks each broken-down field against java.time's conversion of
 * the component's own nanos count. The second test writes the DST start-rule fields straight into
 * the component and checks what getStartDst returns for a month that begins on a Sunday.
 */
package teltaria.vm.datetimeStd;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.App;

class DateTimeServiceStdTest
{
  @TempDir Path dir;

  /** A zone whose DST is in effect now, so that its rule decides the offset. */
  static String zoneInDst()
  {
    Instant now = Instant.now();
    String north = "America/New_York";
    // New York's summer time and Sydney's summer time together cover the whole year, so Sydney is
    // in DST whenever New York is not, and either answer makes the DST rule decide the offset.
    return ZoneId.of(north).getRules().isDaylightSavings(now) ? north : "Australia/Sydney";
  }

  @Test
  void reportsNowInItsZoneWithDstApplied() throws Exception
  {
    String zone = zoneInDst();
    App app = AppRunner.start(dir, "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\">"
      + "<prop name=\"tz\" val=\"" + zone + "\"/><prop name=\"enableDst\" val=\"true\"/></comp>");
    // the DST rule is applied on every fifth one-second refresh
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/clock.isDst").equals("true"));
    DateTimeServiceStd svc = (DateTimeServiceStd)app.lookupPath("/clock");

    // nanos counts from DateTime.EPOCH_SECONDS, so adding that constant turns it into Unix
    // seconds; the integer division drops the part below a second.
    ZonedDateTime expect = Instant.ofEpochSecond(DateTime.EPOCH_SECONDS + svc.nanos / 1000000000L).atZone(ZoneId.of(zone));
    // Shows that nanos tracks the wall clock, to within five seconds.
    assertTrue(Math.abs(expect.toEpochSecond() - Instant.now().getEpochSecond()) < 5);
    assertEquals(zone, AppRunner.get(app, "/clock.tz"));
    assertEquals("true", AppRunner.get(app, "/clock.isDst"));
    assertEquals(expect.getOffset().getTotalSeconds(), svc.utcOffset);
    assertEquals(expect.getYear(), svc.year);
    assertEquals(expect.getMonthValue(), svc.month);
    assertEquals(expect.getDayOfMonth(), svc.day);
    assertEquals(expect.getHour(), svc.hour);
    assertEquals(expect.getMinute(), svc.minute);
    // java.time numbers Monday 1 to Sunday 7; taking the value modulo 7 maps Sunday to 0, which is
    // the numbering the service uses (the second test also gives 0 for Sunday).
    assertEquals(expect.getDayOfWeek().getValue() % 7, svc.dayOfWeek);
    // The zone is in DST now, so the next transition the service reports must be the end of DST.
    assertTrue(AppRunner.get(app, "/clock.nextDst").endsWith("(end)"), AppRunner.get(app, "/clock.nextDst"));
  }

  /** A rule for the third Sunday of a month whose first day is a Sunday (March 2026) starts on the 15th. */
  @Test
  void thirdSundayRuleWhenTheMonthStartsOnASunday() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>");
    DateTimeServiceStd svc = (DateTimeServiceStd)app.lookupPath("/clock");
    // getStartDst works from these three fields: the occurrence (3), the weekday (0, Sunday) and
    // the month (3, March).
    svc.DstStartOn = 3;
    svc.DstStartDOW = 0;
    svc.DstStartMonth = 3;
    DateTime start = svc.getStartDst(2026);
    assertEquals("3-15 0", start.month + "-" + start.day + " " + start.dayOfWeek);
  }
}

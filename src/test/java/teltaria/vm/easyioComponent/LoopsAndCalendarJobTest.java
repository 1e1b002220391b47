/*
 * Runs the PID loops (two easyioComponent kinds and the easyioCommon singleLoop), DayZone and
 * Holiday blocks in an app and checks their outputs. Calendar settings are derived from the
 * current local time, so the tests pass whenever they run. The set and zone helpers look slots up
 * by name on the live component and write ints to them.
 */
package teltaria.vm.easyioComponent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.time.LocalDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The PID loops, day zone and holiday blocks compute in a running app. */
class LoopsAndCalendarJobTest
{
  @TempDir Path dir;

  @Test
  void loopsAndCalendarBlocksCompute() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"sl\" type=\"easyioComponent::SingleLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"26.0\"/><prop name=\"throttlingRange\" val=\"10.0\"/></comp>"
      + "<comp name=\"sq\" type=\"easyioComponent::SequenceLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"22.0\"/><prop name=\"auxThrottlingRange\" val=\"10.0\"/></comp>"
      + "<comp name=\"cl\" type=\"easyioCommon::singleLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"26.0\"/><prop name=\"setPoint\" val=\"25.0\"/><prop name=\"throttlingRange\" val=\"10.0\"/><prop name=\"scanTime\" val=\"1\"/></comp>"
      + "<comp name=\"hol\" type=\"easyioComponent::Holiday\"/>"
      + "<comp name=\"dz\" type=\"easyioComponent::DayZone\"/>");
    LocalDateTime now = LocalDateTime.now();
    set(app, "/hol", "month1", now.getMonthValue());
    set(app, "/hol", "day1", now.getDayOfMonth());
    // a zone from an hour before now to an hour after (over midnight where it must)
    int from = (now.getHour() * 60 + now.getMinute() + 1380) % 1440, to = (now.getHour() * 60 + now.getMinute() + 60) % 1440;
    set(app, "/dz", "startHour1", from / 60);
    set(app, "/dz", "startMin1", from % 60);
    set(app, "/dz", "stopHour1", to / 60);
    set(app, "/dz", "stopMin1", to % 60);
    // cl has a scanTime of 1, so more than a second of running gives it a computed output.
    AppRunner.run(app, 1400);
    // cooling loop 1 over its set point: gain 100/10 on an error of 1, plus half range
    assertEquals(60f, AppRunner.getFloat(app, "/sl.out"), 0.01f);
    // 1 below the low (aux) set point: the reverse side drives
    assertEquals(10f, AppRunner.getFloat(app, "/sq.reverseOut"), 0.01f);
    // The direct side stays at 0 while the reverse side drives.
    assertEquals(0f, AppRunner.getFloat(app, "/sq.out"));
    // cl is given the same values as sl, with setPoint 25 written out, and gives the same 60.
    assertEquals(60f, AppRunner.getFloat(app, "/cl.out"), 0.01f);
    assertEquals("true", AppRunner.get(app, "/hol.out"));
    assertEquals("true", AppRunner.get(app, "/dz.out"));
  }

  /** A NaN input zeroes the output at once; unoccupied, the loop switches on and off about its set points. */
  @Test
  void loopsOnNaNAndUnoccupied() throws Exception
  {
    // These loops leave occupied unset and run on their unoccupied set points.
    String unocc = "<prop name=\"enable\" val=\"1\"/><prop name=\"isHeating\" val=\"1\"/>"
      + "<prop name=\"unoccupiedHeatSetPoint\" val=\"20.0\"/><prop name=\"unoccupiedHysterisis\" val=\"2.0\"/>";
    App app = AppRunner.start(dir,
      "<comp name=\"sl\" type=\"easyioComponent::SingleLoop\"><prop name=\"enable\" val=\"1\"/><prop name=\"occupied\" val=\"1\"/>"
      + "<prop name=\"processValue\" val=\"30.0\"/></comp>"
      + "<comp name=\"cold\" type=\"easyioComponent::SingleLoop\">" + unocc + "<prop name=\"processValue\" val=\"19.0\"/></comp>"
      + "<comp name=\"mid\" type=\"easyioComponent::SingleLoop\">" + unocc + "<prop name=\"processValue\" val=\"21.0\"/></comp>"
      + "<comp name=\"warm\" type=\"easyioComponent::SequenceLoop\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"unoccupiedCoolSetPoint\" val=\"26.0\"/><prop name=\"unoccupiedHysterisis\" val=\"2.0\"/><prop name=\"processValue\" val=\"27.0\"/></comp>");
    AppRunner.run(app, 1400);
    // Occupied at 30, well past the set point, the loop saturates at 100.
    assertEquals(100f, AppRunner.getFloat(app, "/sl.out"));
    // 19 is below the unoccupied heat set point of 20, so heating is on.
    assertEquals(100f, AppRunner.getFloat(app, "/cold.out"));
    // The test expects 21 to leave heating off.
    assertEquals(0f, AppRunner.getFloat(app, "/mid.out"));
    // 27 is above the unoccupied cool set point of 26, so cooling is on.
    assertEquals(100f, AppRunner.getFloat(app, "/warm.out"));
    Component sl = app.lookupPath("/sl");
    sl.setFloat(sl.type.findSlot(StrRef.of("processValue")), Float.NaN);
    AppRunner.scan(app, 1);
    assertEquals(0f, AppRunner.getFloat(app, "/sl.out"));
  }

  /** A day zone runs over midnight when its stop is before its start; a holiday of another year is none, one of year 0 is every year's. */
  @Test
  void zoneOverMidnightAndHolidayYears() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"dz\" type=\"easyioComponent::DayZone\"/><comp name=\"dz2\" type=\"easyioComponent::DayZone\"/>"
      + "<comp name=\"h1\" type=\"easyioComponent::Holiday\"/><comp name=\"h2\" type=\"easyioComponent::Holiday\"/>");
    LocalDateTime now = LocalDateTime.now();
    // m is minutes since local midnight. For example, at 10:00 m is 600: dz runs from 720 round to
    // 480, over midnight with 600 outside, and dz2 runs from 480 to 720 with 600 inside.
    int m = now.getHour() * 60 + now.getMinute();
    // dz: from 2 h after now round to 2 h before it, so now is outside; dz2: the other way, now inside
    zone(app, "/dz", (m + 120) % 1440, (m + 1320) % 1440);
    zone(app, "/dz2", (m + 1320) % 1440, (m + 120) % 1440);
    for (String h : new String[] { "/h1", "/h2" })
    {
      set(app, h, "month8", now.getMonthValue());
      set(app, h, "day8", now.getDayOfMonth());
    }
    set(app, "/h1", "year8", now.getYear() + 1);
    AppRunner.scan(app, 2);
    assertEquals("false", AppRunner.get(app, "/dz.out"));
    assertEquals("true", AppRunner.get(app, "/dz2.out"));
    assertEquals("false", AppRunner.get(app, "/h1.out"));
    assertEquals("true", AppRunner.get(app, "/h2.out"));
  }

  /** A fan that is off stays off while its speed demand is within the hysteresis. */
  @Test
  void fanOffStaysOffWithinHysteresis() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"fan\" type=\"easyioComponent::FanControl\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"hysteresis\" val=\"10.0\"/><prop name=\"setSpeed\" val=\"7.0\"/></comp>");
    // A setSpeed of 7 lies within the hysteresis of 10, so neither the low stage nor the high
    // stage switches on.
    AppRunner.scan(app, 2);
    assertEquals("false", AppRunner.get(app, "/fan.low"));
    assertEquals("false", AppRunner.get(app, "/fan.high"));
  }

  /**
   * Takes minutes since midnight and splits each bound into the hour and minute slots of the first
   * zone entry.
   */
  static void zone(App app, String path, int from, int to)
  {
    set(app, path, "startHour1", from / 60);
    set(app, path, "startMin1", from % 60);
    set(app, path, "stopHour1", to / 60);
    set(app, path, "stopMin1", to % 60);
  }

  static void set(App app, String path, String slot, int v)
  {
    Component c = app.lookupPath(path);
    c.setInt(c.type.findSlot(StrRef.of(slot)), v);
  }
}

/*
 * Checks that BACnet schedule and calendar objects placed in the shared BacnetStack table before
 * start-up are evaluated by server components under /bac/net, which are matched to them by
 * instanceNumber. Each test first clears the static table, then registers objects and fills in
 * their weekly entries or calendar dates. It then starts an app made of SERVER plus its own
 * components and polls outputs until the expected value appears or the time runs out. The shared
 * Obj instances stay readable afterwards, so their presentValue can be checked against the
 * component outputs.
 */
package teltaria.vm.easyioFWBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.time.LocalDate;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** A weekly schedule and a calendar set in the stack's table drive their components now. */
class FWBacnetScheduleTest
{
  /**
   * The bac and net components are left open, so each test appends its components and then
   * "</comp></comp>"; this is why every path begins /bac/net.
   */
  static final String SERVER = "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
    + "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
    + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
    + "<comp name=\"net\" type=\"easyioFWBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"true\"/>"
    + "<prop name=\"objectId\" val=\"1200\"/><prop name=\"serverName\" val=\"plant\"/>";

  @TempDir Path dir;

  @Test
  void weeklyScheduleAndCalendarDriveTheirOutputs() throws Exception
  {
    // The table is static and outlives a test, so it is cleared before registering; otherwise
    // objects from an earlier test would still be evaluated.
    BacnetStack.reset();
    // getValue gives 1 for Monday to 7 for Sunday, so Wednesday (3) maps to weekly index 2.
    int today = LocalDate.now().getDayOfWeek().getValue() - 1;    // 0 = Monday
    BacnetStack.Obj sch = BacnetStack.register(BacnetStack.SCHEDULE, 1, "fan");
    sch.valueTag = 1;
    // Entries read hour, minute, second, then value: 1 from 00:00:00 and 0 from 23:59:59, so
    // today's value is 1 for all but the last second.
    sch.weekly.get(today).add(new double[] { 0, 0, 0, 0, 1 });
    sch.weekly.get(today).add(new double[] { 23, 59, 59, 0, 0 });
    BacnetStack.Obj cal = BacnetStack.register(BacnetStack.CALENDAR, 2, "holidays");
    LocalDate d = LocalDate.now();
    // Today's year, month and day, with 255 in the weekday field; in the last test 255 in the day
    // field means any day.
    cal.calendar.add(new int[] { 0, d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 255 });

    App app = AppRunner.start(dir, SERVER
      + "<comp name=\"sch\" type=\"easyioFWBacnet::BACSvrSchBool\"><prop name=\"enable\" val=\"true\"/><prop name=\"instanceNumber\" val=\"1\"/></comp>"
      + "<comp name=\"cal\" type=\"easyioFWBacnet::BACSvrCalendar\"><prop name=\"enable\" val=\"true\"/><prop name=\"instanceNumber\" val=\"2\"/></comp>"
      + "</comp></comp>");
    // The result of until is not checked here; the asserts that follow report the actual values if
    // the wait times out.
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/sch.out").equals("1") && AppRunner.get(app, "/bac/net/cal.out").equals("1"));
    assertEquals("1", AppRunner.get(app, "/bac/net/sch.out"));
    assertEquals("fan", AppRunner.get(app, "/bac/net/sch.objName"));
    // The component writes its result back into the registered Obj, so the table object shows the
    // same 1.0 as the output.
    assertEquals(1.0, sch.presentValue);
    assertEquals("1", AppRunner.get(app, "/bac/net/cal.out"));
    assertEquals(1.0, cal.presentValue);
    app.stopApp();
  }

  @Test
  void analogScheduleTakesTheValueOfTheLatestPassedEntryListedFirst() throws Exception
  {
    BacnetStack.reset();
    BacnetStack.Obj sch = BacnetStack.object(BacnetStack.SCHEDULE, 16);
    // every day: 30 from 00:00:01, listed before 10 from 00:00:00
    for (int d = 0; d < 7; d++)
    {
      // Both entries have passed after the first second, so the value must come from the later
      // time (30 at 00:00:01), not from list order.
      sch.weekly.get(d).add(new double[] { 0, 0, 1, 0, 30 });
      sch.weekly.get(d).add(new double[] { 0, 0, 0, 0, 10 });
    }
    App app = AppRunner.start(dir, SERVER
      + "<comp name=\"sch\" type=\"easyioFWBacnet::BACSvrSchAnalog\"><prop name=\"enable\" val=\"true\"/><prop name=\"instanceNumber\" val=\"16\"/></comp>"
      + "</comp></comp>");
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/sch.currentEvent").endsWith("00:00:01"));
    assertTrue(AppRunner.get(app, "/bac/net/sch.currentEvent").endsWith("00:00:01"), AppRunner.get(app, "/bac/net/sch.currentEvent"));
    assertEquals(30.0f, AppRunner.getFloat(app, "/bac/net/sch.out"), 1e-6);
    app.stopApp();
  }

  @Test
  void dateEntryWithAnotherWeekdayIsNotActiveToday() throws Exception
  {
    BacnetStack.reset();
    LocalDate d = LocalDate.now();
    BacnetStack.Obj cal = BacnetStack.register(BacnetStack.CALENDAR, 3, "tomorrows");
    // this month, any day, but only on tomorrow's weekday (1 Monday ... 7 Sunday)
    cal.calendar.add(new int[] { 0, d.getYear(), d.getMonthValue(), 255, d.plusDays(1).getDayOfWeek().getValue() });

    App app = AppRunner.start(dir, SERVER
      + "<comp name=\"cal\" type=\"easyioFWBacnet::BACSvrCalendar\"><prop name=\"enable\" val=\"true\"/><prop name=\"instanceNumber\" val=\"3\"/></comp>"
      + "</comp></comp>");
    // A non-empty currentEvent shows the calendar has been evaluated at least once.
    AppRunner.until(app, 60000, () -> !AppRunner.get(app, "/bac/net/cal.currentEvent").isEmpty());
    assertEquals("Event : No Event", AppRunner.get(app, "/bac/net/cal.currentEvent"));
    assertEquals("0", AppRunner.get(app, "/bac/net/cal.out"));
    app.stopApp();
  }
}

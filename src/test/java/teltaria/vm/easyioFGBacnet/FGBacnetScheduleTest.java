/*
 * Builds a BACnet server app around network 77 holding schedule and calendar components, sets the
 * matching objects in BacnetStack's table, and waits for the components to show what the table
 * holds. Both tests reset the table first and write a firmware version to board.properties before
 * start. The second test adds the weekly entries only after start, once today's weekday can be
 * read from the app's clock.
 */
package teltaria.vm.easyioFGBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** A weekly schedule and a calendar set in the stack's table drive the components' outputs. */
class FGBacnetScheduleTest
{
  @TempDir Path dir;

  /** The clock, the platform, the BACnet service and server network 77 holding the given objects. */
  static String serverApp(String objects)
  {
    // The clock is included because the tests read today's date and weekday from it; the objects
    // passed in are nested inside the network component.
    return
        "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"bac\" type=\"easyioFGBacnet::BACnetService\">"
      + "<prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFGBacnet::BACServerNetwork\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"objectId\" val=\"77\"/>"
      + objects + "</comp>";
  }

  @Test
  void weeklyScheduleAndCalendarDriveTheOutputs() throws Exception
  {
    BacnetStack.reset();
    // every day: 21.5 from midnight
    BacnetStack.Obj sch = BacnetStack.object(BacnetStack.SCHEDULE, 32);
    sch.name = "heating";
    // weekly has one list per day, indexed 0 to 6; each entry is an all-zero time followed by the
    // value.
    for (int d = 0; d < 7; d++) sch.weekly.get(d).add(new double[] {0, 0, 0, 0, 21.5});
    // firmware 51 and up takes the schedule and calendar counts
    Files.writeString(dir.resolve("board.properties"), "version=V3.0b51\n");
    App app = AppRunner.start(dir, serverApp(
        "<comp name=\"sch\" type=\"easyioFGBacnet::BACSvrSchAnalog\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"32\"/></comp>"
      + "<comp name=\"cal\" type=\"easyioFGBacnet::BACSvrCalendar\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"2\"/></comp>"));
    try
    {
      // Waits for out and objName together; the asserts after it repeat both, so a timeout shows
      // which one missed.
      AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/net/sch.out") == 21.5f && AppRunner.get(app, "/net/sch.objName").equals("heating"));
      assertEquals(21.5f, AppRunner.getFloat(app, "/net/sch.out"), 1e-6);
      assertEquals(21.5, BacnetStack.get(BacnetStack.SCHEDULE, 32).presentValue, 1e-6);
      assertEquals("heating", AppRunner.get(app, "/net/sch.objName"));
      // The calendar has no entries yet, so its out is false.
      assertEquals("false", AppRunner.get(app, "/net/cal.out"));

      DateTimeService t = (DateTimeService)app.lookupPath("/time");
      // An entry with the clock's current year, month and day, added while the app runs, turns out
      // true and sets the object's presentValue to 1.0.
      BacnetStack.object(BacnetStack.CALENDAR, 2).calendar.add(new int[] {0, t.year, t.month, t.day, 255});
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net/cal.out").equals("true"));
      assertEquals("true", AppRunner.get(app, "/net/cal.out"));
      assertEquals(1.0, BacnetStack.get(BacnetStack.CALENDAR, 2).presentValue, 1e-6);
    }
    finally { app.stopApp(); }
  }

  @Test
  void boolScheduleFindsAnEntryAtMidnightOfALaterDay() throws Exception
  {
    BacnetStack.reset();
    BacnetStack.Obj sch = BacnetStack.object(BacnetStack.SCHEDULE, 0);
    // valueTag is set before start, while the weekly entries come only after start, once today's
    // weekday is known.
    sch.valueTag = 1;
    Files.writeString(dir.resolve("board.properties"), "version=V3.0b51\n");
    App app = AppRunner.start(dir, serverApp(
        "<comp name=\"sch\" type=\"easyioFGBacnet::BACSvrSchBool\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"0\"/></comp>"));
    try
    {
      // today (day 0 = Monday): false from midnight; every other day: true from midnight
      DateTimeService t = (DateTimeService)app.lookupPath("/time");
      // dayOfWeek uses 0 for Sunday; mapping 0 to 7 and subtracting 1 gives Monday 0 to Sunday 6,
      // so Sunday gives 0 → 7 → 6 and Wednesday gives 3 → 2.
      int today = (t.dayOfWeek == 0 ? 7 : t.dayOfWeek) - 1;
      for (int d = 0; d < 7; d++) sch.weekly.get(d).add(new double[] {0, 0, 0, 0, d == today ? 0 : 1});
      // the next change is tomorrow's entry at 00:00:00
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net/sch.nextOut").equals("true")
        && !AppRunner.get(app, "/net/sch.nextEventSeconds").equals("0"));
      assertEquals("false", AppRunner.get(app, "/net/sch.out"));
      assertEquals("true", AppRunner.get(app, "/net/sch.nextOut"));
      // The message argument prints the actual nextEventTime if it does not end at 00:00:00.
      assertTrue(AppRunner.get(app, "/net/sch.nextEventTime").endsWith("00:00:00"), AppRunner.get(app, "/net/sch.nextEventTime"));
    }
    finally { app.stopApp(); }
  }
}

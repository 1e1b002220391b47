/*
 * Starts a UTC clock and an FT HolidayCalendar with three dates in day/month/year form, using **
 * as a wildcard. It checks that an all-wildcard entry keeps the calendar active without end,
 * whatever the other dated entries are.
 */
package teltaria.vm.easyioFTSchedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** Schedules on FT: the holiday calendar. */
class FTScheduleJobTest
{
  /**
   * Builds one prop element. The name and value go in unescaped, so they must not contain quotes.
   */
  static String prop(String n, String v) { return "<prop name=\"" + n + "\" val=\"" + v + "\"/>"; }

  @Test
  void everyDayDateBesideDatedEntries(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\">" + prop("tz", "UTC") + "</comp>"
      + "<comp name=\"cal\" type=\"easyioFTSchedule::HolidayCalendar\">" + prop("Date1", "**/**/**")
      + prop("Date2", "25/12/**") + prop("Date3", "05/**/**-10/**/**") + "</comp>");
    try
    {
      assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/cal.out").equals("1")));
      // Date1 matches every day, so the current period has no end and no next start is given.
      assertEquals("never ending schedule", AppRunner.get(app, "/cal.currentScheduleEnd"));
      assertEquals("", AppRunner.get(app, "/cal.nextScheduleStart"));
    }
    finally { app.stopApp(); }
  }
}

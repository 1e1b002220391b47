/*
 * Starts an app with a UTC clock and a holiday calendar whose first date slot is all wildcards and
 * whose second names one fixed day, then scans until the calendar's out reads 1.
 */
package teltaria.vm.easyioEnergy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** The optimised start's holiday calendar: a date slot that matches today makes out 1. */
class OSSHolidayCalendarJobTest
{
  @Test
  void everyDayEntryWithAnotherDateIsAHoliday(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"cal\" type=\"easyioEnergy::OSSHolidayCalendar\"><prop name=\"Date1\" val=\"**/**/**\"/>"
      + "<prop name=\"Date2\" val=\"25/12/**\"/></comp>");
    // The result of until is ignored here, so the assertion after it is what fails if out never
    // reached 1 within the limit.
    AppRunner.until(app, 5000, () -> AppRunner.get(app, "/cal.out").equals("1"));
    assertEquals("1", AppRunner.get(app, "/cal.out"));
  }
}

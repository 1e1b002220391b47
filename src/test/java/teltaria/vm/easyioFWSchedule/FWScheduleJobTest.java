/*
 * Runs a Calendar whose Date1 is an every-day entry, in single and in range form, with a specific
 * date as Date2. It checks that the Calendar is on and reports that its schedule never ends.
 */
package teltaria.vm.easyioFWSchedule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** easyioFWSchedule: a Calendar's schedule end and next start. */
class FWScheduleJobTest
{
  @TempDir Path dir;

  /** An every-day entry, single or range, before another date: the schedule never ends. */
  @Test
  void everyDayEntryBeforeAnotherDateNeverEnds() throws Exception
  {
    // Both spellings must behave alike, and the pattern is passed as the failure message to show
    // which one failed.
    for (String everyDay : new String[] { "**/**/**", "01/**/**-31/**/**" })
    {
      // Each pattern starts a fresh app in the same temp folder.
      App app = AppRunner.start(dir, "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
        + "<comp name=\"cal\" type=\"easyioFWSchedule::Calendar\"><prop name=\"DateFormat\" val=\"1\"/>"
        + "<prop name=\"Date1\" val=\"" + everyDay + "\"/><prop name=\"Date2\" val=\"01/01/27\"/></comp>");
      AppRunner.scan(app, 2);
      assertEquals("true", AppRunner.get(app, "/cal.out"), everyDay);
      assertEquals("never ending schedule", AppRunner.get(app, "/cal.currentScheduleEnd"), everyDay);
    }
  }
}

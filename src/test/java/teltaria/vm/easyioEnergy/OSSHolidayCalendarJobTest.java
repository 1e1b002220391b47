/*
 * Runs the holiday calendar in apps on a UTC clock. The calendar runs alone in one test and is
 * linked into an OSSSchedule in the other. The first test reads out directly. The second judges it
 * through where the schedule finds its next switch.
 */
package teltaria.vm.easyioEnergy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** The optimised start's holiday calendar: a date slot that matches today makes out 1; one without dates makes no day a holiday for its schedule. */
class OSSHolidayCalendarJobTest
{
  @Test
  void everyDayEntryWithAnotherDateIsAHoliday(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"cal\" type=\"easyioEnergy::OSSHolidayCalendar\"><prop name=\"Date1\" val=\"**/**/**\"/>"
      + "<prop name=\"Date2\" val=\"25/12/**\"/></comp>");
    // The result of the wait is ignored. A timeout shows up instead as the mismatch in
    // assertEquals on the next line.
    AppRunner.until(app, 5000, () -> AppRunner.get(app, "/cal.out").equals("1"));
    assertEquals("1", AppRunner.get(app, "/cal.out"));
  }

  @Test
  void aCalendarWithoutDatesMakesNoFutureDayAHoliday(@TempDir Path dir) throws Exception
  {
    // every weekday but today switches at 08:00, so the next switch is found on a coming day
    String[] day = { "Mon", "Tues", "Wed", "Thur", "Fri", "Sat", "Sun" };
    // getValue runs from 1 for Monday to 7 for Sunday, so subtracting one indexes day. On a
    // Wednesday it gives 2, and Wed gets no schedule. Both this line and the app use UTC, so they
    // agree on which day is today.
    int today = ZonedDateTime.now(ZoneOffset.UTC).getDayOfWeek().getValue() - 1;
    StringBuilder week = new StringBuilder();
    for (int i = 0; i < 7; i++)
      if (i != today) week.append("<prop name=\"").append(day[i]).append("Schedule1\" val=\"0800-1700\"/>");
    // cal.out drives Holiday1Enabled. The assertion passes only when the next switch is still
    // taken from the weekday schedule, so no coming day may count as a holiday.
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"cal\" type=\"easyioEnergy::OSSHolidayCalendar\"/>"
      + "<comp name=\"oss\" type=\"easyioEnergy::OSSSchedule\">" + week + "</comp>"
      + "<link from=\"/cal.out\" to=\"/oss.Holiday1Enabled\"/>");
    assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/oss.nextScheduleSource").startsWith("Week : ")),
      "the next switch comes from the weekday schedule: " + AppRunner.get(app, "/oss.nextScheduleSource"));
  }
}

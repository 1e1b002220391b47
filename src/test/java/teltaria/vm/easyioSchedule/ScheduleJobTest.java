/*
 * Builds schedule blocks keyed to the current UTC weekday, with time windows chosen so that one
 * holds the present time and one does not. It then checks each block's out after five scans. The
 * weekday names, the windows and the calendar's date string are all derived from the same now.
 */
package teltaria.vm.easyioSchedule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** Weekly boolean and numeric schedules follow the clock; a calendar's date gives the holiday value. */
class ScheduleJobTest
{
  /**
   * This array is indexed by getDayOfWeek().getValue() - 1, with Monday as 1 and Sunday as 7; the
   * names are the prefixes of per-day properties such as TuesSchedule1.
   */
  static final String[] DAY = { "Mon", "Tues", "Wed", "Thur", "Fri", "Sat", "Sun" };

  static String prop(String n, String v) { return "<prop name=\"" + n + "\" val=\"" + v + "\"/>"; }

  @Test
  void weeklyNumericAndHoliday(@TempDir Path dir) throws Exception
  {
    ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
    String day = DAY[now.getDayOfWeek().getValue() - 1];
    // From 22:00 the window 0000-2300 could close before the scans finish, so late shifts both
    // windows: at 23:15, on (0100-2359) holds and off (0000-0100) does not; at 10:00, on is
    // 0000-2300 and off is 2300-2359.
    boolean late = now.getHour() >= 22;
    // a window that holds now, and one that doesn't
    String on = late ? "0100-2359" : "0000-2300";
    String off = late ? "0000-0100" : "2300-2359";
    // the calendar's default DateFormat is dd/mm/yy
    String today = String.format("%02d/%02d/%02d", now.getDayOfMonth(), now.getMonthValue(), now.getYear() % 100);
    App app = AppRunner.start(dir,
        "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\">" + prop("tz", "UTC") + "</comp>"
      + "<comp name=\"week\" type=\"easyioSchedule::Schedule\">" + prop(day + "Schedule1", on) + "</comp>"
      + "<comp name=\"hol\" type=\"easyioSchedule::Schedule\">" + prop(day + "Schedule1", on)
      + prop("Hol1Schedule1", off) + prop("Holiday1Enabled", "1") + prop("eventOutput1", "1") + "</comp>"
      + "<comp name=\"cal\" type=\"easyioSchedule::HolidayCalendar\">" + prop("Date1", today) + "</comp>"
      + "<comp name=\"num\" type=\"easyioSchedule::NumericSchedule\">" + prop("setPoint1", "21.5")
      + prop("setPointDefault", "16.0") + prop(day + "StartPoint1", "0000") + "</comp>");
    AppRunner.scan(app, 5);
    assertEquals(1, ((Schedule) app.lookupPath("/week")).out);
    assertEquals(1, ((HolidayCalendar) app.lookupPath("/cal")).out);
    // hol has week's window too, but holiday 1 is enabled with window off, so with today in the
    // calendar its out is 0.
    assertEquals(0, ((Schedule) app.lookupPath("/hol")).out);
    // num's first start point is 0000 today, so out is setPoint1, 21.5, not the default 16.0.
    assertEquals(21.5f, ((NumericSchedule) app.lookupPath("/num")).out);
  }
}

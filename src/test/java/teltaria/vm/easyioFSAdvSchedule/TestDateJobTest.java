/*
 * Checks a TestDate component's isActive output against the date rule in its set fields, with a
 * UTC date-time service running beside it. Each test starts an app from inline component XML and
 * scans once. It then changes slots directly and reads isActive again.
 */
package teltaria.vm.easyioFSAdvSchedule;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

class TestDateJobTest
{
  /**
   * JUnit supplies a fresh folder for each test, and AppRunner.start uses it as the app's folder.
   */
  @TempDir Path dir;

  @Test
  void aDateIsTestedAgainstTheDateRule() throws Exception
  {
    // With day 28 of month 2, the assertion below shows that setDay 32 matches the month's last
    // day.
    App app = AppRunner.start(dir,
      "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"t\" type=\"easyioFSAdvSchedule::TestDate\"><prop name=\"year\" val=\"2022\"/>"
      + "<prop name=\"month\" val=\"2\"/><prop name=\"day\" val=\"28\"/><prop name=\"setDay\" val=\"32\"/></comp>");
    AppRunner.scan(app, 1);
    assertEquals("1", AppRunner.get(app, "/t.isActive"));   // the last day of February 2022
    Component t = app.lookupPath("/t");
    // The date is unchanged, so only the added weekday condition can turn isActive off.
    t.setInt(KitConst.slotTestDate_setDoW, 2);                  // a Tuesday: 2022-02-28 is a Monday
    assertEquals("0", AppRunner.get(app, "/t.isActive"));
    t.setInt(KitConst.slotTestDate_day, 1);
    t.setInt(KitConst.slotTestDate_month, 3);
    // Setting setDay to 0 drops the day condition, because day 1 is not the last day of month 3
    // and isActive still becomes 1.
    t.setInt(KitConst.slotTestDate_setDay, 0);
    assertEquals("1", AppRunner.get(app, "/t.isActive"));   // 2022-03-01, a Tuesday
  }

  @Test
  void aDayPastTheMonthsEndRollsIntoTheNextMonth() throws Exception
  {
    // Day 31 of month 4 is not a real day, yet the rule for setMonth 5 and setDay 1 matches, so
    // the date is rolled forward before it is compared.
    App app = AppRunner.start(dir,
      "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
      + "<comp name=\"t\" type=\"easyioFSAdvSchedule::TestDate\"><prop name=\"year\" val=\"2022\"/>"
      + "<prop name=\"month\" val=\"4\"/><prop name=\"day\" val=\"31\"/>"
      + "<prop name=\"setMonth\" val=\"5\"/><prop name=\"setDay\" val=\"1\"/></comp>");
    AppRunner.scan(app, 1);
    assertEquals("1", AppRunner.get(app, "/t.isActive"));   // 31 April is 1 May
    Component t = app.lookupPath("/t");
    // A rule naming month 4, day 30 fails, which shows the comparison uses the rolled date and not
    // the raw fields.
    t.setInt(KitConst.slotTestDate_setMonth, 4);
    t.setInt(KitConst.slotTestDate_setDay, 30);
    assertEquals("0", AppRunner.get(app, "/t.isActive"));
  }
}

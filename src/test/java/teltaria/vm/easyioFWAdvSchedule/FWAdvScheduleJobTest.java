/*
 * Tests the easyioFWAdvSchedule service. JSON payloads written to /tmp/payloads are passed by name
 * to syncFromJsonFile, and the calendars and schedules they build are checked through their out
 * and activeEventType slots. week, schedule and today assemble payload JSON. sync writes and
 * submits it. await steps the app for up to 60 s of app time until a condition holds, or fails
 * with a message. Each test waits for /svc/schedule to exist before its first sync.
 */
package teltaria.vm.easyioFWAdvSchedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component_n;

/** The FW board's JSON schedules: a payload read through FW CallFunc 287-291 builds calendars and schedules that drive their outputs. */
class FWAdvScheduleJobTest
{
  /**
   * The clock's tz is UTC so that the dates and hours built from now(ZoneOffset.UTC) match the
   * app's.
   */
  static final String SVC = "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
    + "<comp name=\"svc\" type=\"easyioFWAdvSchedule::scheduleService\"/>";

  static final String[] DAY = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

  /**
   * The given entries form each day's array, and all seven days are the same.
   */
  static String week(String entries)
  {
    String day = "[" + entries + "]";
    return "[" + String.join(",", day, day, day, day, day, day, day) + "]";
  }

  /**
   * type and def go in as given. def is unquoted, so "5" becomes a JSON number and "false" a
   * boolean.
   */
  static String schedule(String name, String type, String syncId, String def, String entries, String events)
  {
    return "{\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"syncId\":\"" + syncId + "\",\"scheduleDef\":" + def + ","
      + "\"effectivePeriod\":{\"startYear\":-1,\"startMonth\":-1,\"startDay\":-1,\"startDow\":-1,"
      + "\"endYear\":-1,\"endMonth\":-1,\"endDay\":-1,\"endDow\":-1},"
      + "\"weeklyList\":" + week(entries) + ",\"specialEvents\":[" + events + "]}";
  }

  /**
   * A date for the given day with dow -1, used for date events and calendar periods.
   */
  static String today(ZonedDateTime now)
  {
    return "{\"year\":" + now.getYear() + ",\"month\":" + now.getMonthValue() + ",\"day\":" + now.getDayOfMonth() + ",\"dow\":-1}";
  }

  /** Writes the payload to the kit's folder, invokes syncFromJsonFile with its name and checks that it was read. */
  static void sync(App app, String json) throws Exception
  {
    Path file = Files.createDirectories(Path.of("/tmp/payloads")).resolve("fwadv-" + ProcessHandle.current().pid() + ".json");
    Files.writeString(file, json);
    Buf name = new Buf();
    name._iInit(64);
    name.copyFromStr(StrRef.of(file.getFileName().toString()));
    Component_n.invokeBuf(app.lookupPath("/svc"), KitConst.slotscheduleService_syncFromJsonFile, name, null);
    // The file is gone as soon as invokeBuf returns, so the payload was read within the call.
    assertFalse(Files.exists(file), "the payload is removed once read");
  }

  static void await(App app, BooleanSupplier done, String what)
  {
    // until returns false on timeout, and the AssertionError names what was awaited.
    if (!AppRunner.until(app, 60000, done)) throw new AssertionError("timed out waiting: " + what);
  }

  @Test
  void payloadBuildsCalendarAndSchedulesThatDriveOutputs(@TempDir Path dir) throws Exception
  {
    ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
    int h = now.getHour();
    // the weekly list at the current time: 00:00 gives 10, the current hour (when it is past 00) 21.5
    String floats = "{\"hour\":0,\"min\":0,\"value\":10}" + (h > 0 ? ",{\"hour\":" + h + ",\"min\":0,\"value\":21.5}" : "");
    // A date event for today, priority 1, that gives false from 00:00.
    String holiday = "{\"type\":\"date\",\"name\":\"hol\",\"syncId\":\"e2\",\"priority\":1,\"period\":" + today(now) + ","
      + "\"entries\":[{\"hour\":0,\"min\":0,\"value\":false}]}";
    String json = "{\"version\":\"1.0\","
      + "\"calendars\":[{\"name\":\"hols\",\"syncId\":\"c1\",\"events\":[{\"type\":\"date\",\"name\":\"today\",\"syncId\":\"e1\",\"period\":" + today(now) + "}]}],"
      + "\"schedules\":[" + schedule("heat", "float", "s1", "5", floats, "") + ","
      + schedule("office", "bool", "s2", "false", "{\"hour\":0,\"min\":0,\"value\":true}", holiday) + "]}";
    App app = AppRunner.start(dir, SVC);
    await(app, () -> app.lookupPath("/svc/schedule") != null, "the service's folders");
    sync(app, json);
    String heat = "/svc/schedule/heat";
    // 10 and 21.5 are exact in float, so the == comparisons in await can match.
    float expect = h > 0 ? 21.5f : 10f;
    await(app, () -> AppRunner.getFloat(app, heat + ".out") == expect, "heat follows the weekly list");
    await(app, () -> AppRunner.get(app, "/svc/calendar/hols.out").equals("1"), "today is in the calendar");
    // The activeEventType prefix shows that a special event, not the weekly list, decides office's
    // output.
    await(app, () -> AppRunner.get(app, "/svc/schedule/office.activeEventType").startsWith("Special Event"), "today's date event");
    assertEquals("0", AppRunner.get(app, "/svc/schedule/office.out"), "the dated event of today overrides the weekly true");

    // an edit through the entry reaches the output and is kept by App.save and reload
    String entry = heat + "/" + DAY[now.getDayOfWeek().getValue() - 1] + "/entry" + (h > 0 ? 1 : 0);
    // The entry index is 1 when h > 0, because the current-hour entry is second in the list;
    // otherwise it is 0.
    app.lookupPath(entry).setFloat(KitConst.slotfloatEntry_value, 23f);
    await(app, () -> AppRunner.getFloat(app, heat + ".out") == 23f, "the edited entry");
    app.save();
    // The app is stopped before reloading from the saved app.xml in the same dir.
    app.stopApp();
    App again = AppRunner.start(dir.resolve("app.xml"));
    assertEquals(23f, AppRunner.getFloat(again, entry + ".value"));
    await(again, () -> AppRunner.getFloat(again, heat + ".out") == 23f, "the reloaded schedule");
    await(again, () -> AppRunner.get(again, "/svc/schedule/office.out").equals("0"), "the reloaded date event");
    again.stopApp();
  }

  @Test
  void weekAndDayAndReferenceEventsFollowTheirRules(@TempDir Path dir) throws Exception
  {
    // 10 March 2025 is a Monday, dayOfWeek 1, and falls in days 8–14, the month's second week.
    DateTime march10 = new DateTime();
    march10.year = 2025;
    march10.month = 3;
    march10.day = 10;
    march10.dayOfWeek = 1;
    // Arguments are month, week and day of week, as the assertion messages show.
    assertEquals(1, schUtil.checkWeekNDay(march10, 3, 2, 1), "March, 2nd week, Monday");
    assertEquals(0, schUtil.checkWeekNDay(march10, 12, 2, 1), "a December event isn't active in March");
    // Month 13 stands for odd months, as the message says, and March is odd. Week and day are
    // passed as 0.
    assertEquals(1, schUtil.checkWeekNDay(march10, 13, 0, 0), "odd months");
    // Day 10 is in the second week, not the third, so the result is 0.
    assertEquals(0, schUtil.checkWeekNDay(march10, 3, 3, 1), "3rd week");

    // a reference event is active while its calendar is: c1 holds today, c2 tomorrow
    ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
    // The format arguments are name, syncId, priority, referenced calendar syncId and entry value.
    String ref = "{\"type\":\"reference\",\"name\":\"%s\",\"syncId\":\"%s\",\"priority\":%d,\"period\":{\"ref\":\"%s\"},"
      + "\"entries\":[{\"hour\":0,\"min\":0,\"value\":%s}]}";
    String cal = "{\"name\":\"%s\",\"syncId\":\"%s\",\"events\":[{\"type\":\"date\",\"name\":\"d\",\"syncId\":\"d\",\"period\":%s}]}";
    String json = "{\"version\":\"1.0\",\"calendars\":[" + String.format(cal, "now", "c1", today(now)) + ","
      + String.format(cal, "next", "c2", today(now.plusDays(1))) + "],\"schedules\":["
      + schedule("shop", "bool", "s4", "false", "{\"hour\":0,\"min\":0,\"value\":false}",
        String.format(ref, "later", "e3", 1, "c2", "false") + "," + String.format(ref, "open", "e4", 2, "c1", "true")) + "]}";
    App app = AppRunner.start(dir, SVC);
    await(app, () -> app.lookupPath("/svc/schedule") != null, "the service's folders");
    sync(app, json);
    await(app, () -> AppRunner.get(app, "/svc/schedule/shop.out").equals("1"), "the event of the active calendar");
    assertEquals("Special Event : open", AppRunner.get(app, "/svc/schedule/shop.activeEventType"));
    app.stopApp();
  }

  @Test
  void aShorterWeeklyListRemovesTheDaysItLacks(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, SVC);
    await(app, () -> app.lookupPath("/svc/schedule") != null, "the service's folders");
    String on = "{\"hour\":0,\"min\":0,\"value\":true}";
    sync(app, "{\"version\":\"1.0\",\"schedules\":[" + schedule("pump", "bool", "s5", "false", on, "") + "]}");
    assertNotNull(app.lookupPath("/svc/schedule/pump/Sunday"));
    // Monday to Saturday: Sunday's weekly goes, Saturday's stays
    String six = "[[" + on + "],[" + on + "],[" + on + "],[" + on + "],[" + on + "],[" + on + "]]";
    // Replaces the seven-day weekly list in the same schedule's JSON with six days, Monday to
    // Saturday.
    sync(app, "{\"version\":\"1.0\",\"schedules\":[" + schedule("pump", "bool", "s5", "false", on, "").replace(week(on), six) + "]}");
    assertNotNull(app.lookupPath("/svc/schedule/pump/Saturday"));
    assertNull(app.lookupPath("/svc/schedule/pump/Sunday"));
    app.stopApp();
  }

  @Test
  void badPayloadsAreReported(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, SVC);
    await(app, () -> app.lookupPath("/svc/schedule") != null, "the service's folders");
    // an entry out of range is left out; the rest of the schedule is built
    sync(app, "{\"version\":\"1.0\",\"schedules\":[" + schedule("fan", "bool", "s3", "false",
      "{\"hour\":25,\"min\":0,\"value\":true},{\"hour\":0,\"min\":0,\"value\":true}", "") + "]}");
    // The hour-25 entry is dropped, but the valid entry keeps the name entry1, matching its
    // position in the payload.
    assertNull(app.lookupPath("/svc/schedule/fan/Monday/entry0"));
    assertNotNull(app.lookupPath("/svc/schedule/fan/Monday/entry1"));
    // a file that doesn't parse is reported in the service's status
    sync(app, "{\"version\":\"1.0\",\"schedules\":[");
    assertEquals("Native: Failed to parse JSON object", AppRunner.get(app, "/svc.status"));
    app.stopApp();
  }

  @Test
  void aNameLeadingOutOfThePayloadFolderIsRefused(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, SVC);
    Path file = Files.writeString(dir.resolve("outside.json"), "{\"version\":\"1.0\",\"calendars\":[],\"schedules\":[]}");
    Buf name = new Buf();
    name._iInit(128);
    // relativize gives a ".." path from /tmp/payloads to the temp dir, so the name escapes the
    // payload folder.
    name.copyFromStr(StrRef.of(Files.createDirectories(Path.of("/tmp/payloads")).relativize(file).toString()));
    Component_n.invokeBuf(app.lookupPath("/svc"), KitConst.slotscheduleService_syncFromJsonFile, name, null);
    assertTrue(Files.exists(file), "a file outside /tmp/payloads is neither read nor deleted");
    // The service refuses the name, and its status reports that the file could not be opened.
    assertEquals("Native: Unable to open file", AppRunner.get(app, "/svc.status"));
    app.stopApp();
  }
}

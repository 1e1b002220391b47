/*
 * Tests the easyioFSAdvSchedule schedule service. A JSON payload is written into /tmp/payloads,
 * and syncFromJsonFile is invoked with the file's name, either directly through
 * Component_n.invokeBuf or through a link from another component's Buf slot. The clock runs in UTC
 * so that the test's ZonedDateTime dates match the app's day. After a sync, the schedules appear
 * under /svc/schedule and their out slots are checked, including after an entry edit, a save and a
 * reload. A name that leads outside the payload folder is refused.
 */
package teltaria.vm.easyioFSAdvSchedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component_n;

/** Schedules and a calendar written as a JSON file are read back and drive their outputs. */
class AdvScheduleJobTest
{
  /**
   * The clock's tz is UTC so that now(ZoneOffset.UTC) in the tests falls on the same day as the
   * app's date.
   */
  static final String SVC = "<comp name=\"clock\" type=\"datetimeStd::DateTimeServiceStd\"><prop name=\"tz\" val=\"UTC\"/></comp>"
    + "<comp name=\"svc\" type=\"easyioFSAdvSchedule::scheduleService\"/>";

  static final String[] DAY = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

  /**
   * Seven identical days, each with one entry at 00:00, so the value holds all day on every day.
   */
  static String week(String value)
  {
    String day = "[{\"hour\":0,\"min\":0,\"value\":" + value + "}]";
    return "[" + String.join(",", day, day, day, day, day, day, day) + "]";
  }

  /**
   * All effective-period fields are -1. The weekly list is always true, and events is spliced in
   * as the specialEvents array.
   */
  static String schedule(String name, String syncId, String events)
  {
    return "{\"name\":\"" + name + "\",\"type\":\"bool\",\"syncId\":\"" + syncId + "\",\"scheduleDef\":false,"
      + "\"effectivePeriod\":{\"startYear\":-1,\"startMonth\":-1,\"startDay\":-1,\"startDow\":-1,"
      + "\"endYear\":-1,\"endMonth\":-1,\"endDay\":-1,\"endDow\":-1},"
      + "\"weeklyList\":" + week("true") + ",\"specialEvents\":[" + events + "]}";
  }

  static App sync(Path dir, String json) throws Exception
  {
    App app = AppRunner.start(dir, SVC);
    AppRunner.scan(app, 2);
    // Only the file's name is passed to the service, not its path. The service looks for it in
    // /tmp/payloads.
    Path file = Files.createDirectories(Path.of("/tmp/payloads")).resolve("fsadv-" + ProcessHandle.current().pid() + ".json");
    Files.writeString(file, json);
    Buf name = new Buf();
    name._iInit(64);
    name.copyFromStr(teltaria.vm.StrRef.of(file.getFileName().toString()));
    // The name buffer is passed as the action's argument.
    Component_n.invokeBuf(app.lookupPath("/svc"), KitConst.slotscheduleService_syncFromJsonFile, name, null);
    assertFalse(Files.exists(file), "the payload is removed once read");
    // a special event looks at its calendar every 5 s
    AppRunner.run(app, 5500);
    return app;
  }

  @Test
  void jsonSchedulesAndCalendarDriveOutputs(@TempDir Path dir) throws Exception
  {
    ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
    // A reference event with priority 1 that points to calendar c1 and gives false from 00:00.
    String holiday = "{\"type\":\"reference\",\"name\":\"hol\",\"syncId\":\"e2\",\"priority\":1,"
      + "\"period\":{\"ref\":\"c1\"},\"entries\":[{\"hour\":0,\"min\":0,\"value\":false}]}";
    // Calendar c1 holds one date event for today's UTC date, with dow -1.
    String json = "{\"version\":\"1.0\","
      + "\"calendars\":[{\"name\":\"hols\",\"syncId\":\"c1\",\"events\":[{\"type\":\"date\",\"name\":\"today\",\"syncId\":\"e1\","
      + "\"period\":{\"year\":" + now.getYear() + ",\"month\":" + now.getMonthValue() + ",\"day\":" + now.getDayOfMonth() + ",\"dow\":-1}}]}],"
      + "\"schedules\":[" + schedule("heat", "s1", "") + "," + schedule("office", "s2", holiday) + "]}";
    App app = sync(dir, json);
    // heat has no events, so its always-true weekly list gives 1. office's holiday event applies
    // because c1 holds today, which gives 0.
    assertEquals("1", AppRunner.get(app, "/svc/schedule/heat.out"));
    assertEquals("0", AppRunner.get(app, "/svc/schedule/office.out"), "today is listed in the calendar");

    // an edit through the entry reaches the output and is saved with the app
    String today = "/svc/schedule/heat/" + DAY[now.getDayOfWeek().getValue() - 1] + "/entry0";
    // DAY is indexed by getDayOfWeek() - 1, so Monday (1) gives index 0 and Sunday (7) gives index
    // 6. That selects today's first entry.
    app.lookupPath(today).setBool(KitConst.slotboolEntry_value, (byte)0);
    AppRunner.scan(app, 3);
    assertEquals("0", AppRunner.get(app, "/svc/schedule/heat.out"));
    app.save();
    // Reloads from the app.xml that save wrote into dir.
    App again = AppRunner.start(dir.resolve("app.xml"));
    assertEquals("0", AppRunner.get(again, today + ".value"));
    AppRunner.scan(again, 3);
    assertEquals("0", AppRunner.get(again, "/svc/schedule/heat.out"));
    // getValue() % 7 is tomorrow's index: Monday (1) gives 1, Tuesday, and Sunday (7) gives 0,
    // Monday. Tomorrow's entry was not edited, so it still holds 1.
    assertEquals("1", AppRunner.get(again, "/svc/schedule/heat/" + DAY[(now.getDayOfWeek().getValue()) % 7] + "/entry0.value"));
  }

  @Test
  void aLinkedFileNameStartsTheSync(@TempDir Path dir) throws Exception
  {
    // Time2S.in (11 characters) holds the name: any Buf slot can feed the action
    App app = AppRunner.start(dir, SVC + "<comp name=\"name\" type=\"easyioLimKit::Time2S\"/>"
      + "<link from=\"/name.in\" to=\"/svc.syncFromJsonFile\"/>");
    AppRunner.scan(app, 2);
    // "j" plus at most 4 digits plus ".json" comes to at most 10 characters, which fits Time2S.in.
    Path file = Files.createDirectories(Path.of("/tmp/payloads")).resolve("j" + ProcessHandle.current().pid() % 10000 + ".json");
    Files.writeString(file, "{\"version\":\"1.0\",\"calendars\":[],\"schedules\":[" + schedule("heat", "s1", "") + "]}");
    teltaria.vm.sys.Component name = app.lookupPath("/name");
    ((Buf)name.getBuf(teltaria.vm.easyioLimKit.KitConst.slotTime2S_in)).copyFromStr(teltaria.vm.StrRef.of(file.getFileName().toString()));
    // One scan carries the name over the link and runs the sync.
    AppRunner.scan(app, 1);
    assertFalse(Files.exists(file), "the payload is read");
    assertNotNull(app.lookupPath("/svc/schedule/heat"));
  }

  @Test
  void aNameLeadingOutOfThePayloadFolderIsRefused(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, SVC);
    Path file = Files.writeString(dir.resolve("outside.json"), "{\"version\":\"1.0\",\"calendars\":[],\"schedules\":[]}");
    Buf name = new Buf();
    name._iInit(128);
    // relativize gives a path from /tmp/payloads that climbs out of it with ".." into the test's
    // temp directory.
    name.copyFromStr(teltaria.vm.StrRef.of(Files.createDirectories(Path.of("/tmp/payloads")).relativize(file).toString()));
    Component_n.invokeBuf(app.lookupPath("/svc"), KitConst.slotscheduleService_syncFromJsonFile, name, null);
    assertTrue(Files.exists(file), "a file outside /tmp/payloads is neither read nor deleted");
    // The refusal is reported in the service's status.
    assertEquals("Native: Unable to open file", AppRunner.get(app, "/svc.status"));
  }
}

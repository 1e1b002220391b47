/*
 * A BoolExt alarm extension posts to a local WebApp on port 80 each time its parent's in goes
 * off-normal and each time it returns to normal. The test toggles in, polls for each post in turn,
 * and then checks the path and form fields of both requests.
 */
package teltaria.vm.easyioAlarm;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyio.WebApp;
import teltaria.vm.sys.App;

class AlarmPostTest
{
  @TempDir Path dir;

  @Test
  void boolAlarmPostsOffNormalAndBackToTheWebApp() throws Exception
  {
    try (WebApp web = new WebApp(80)) // the port the alarm extension names
    {
      App app = AppRunner.start(dir,
        "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
        + "<comp name=\"pump\" type=\"easyioAlarm::BoolExt\">"
        + "<comp name=\"alarm\" type=\"easyioAlarm::BoolExt\">"
        + "<prop name=\"enable\" val=\"true\"/><prop name=\"alarmProp\" val=\"in\"/>"
        + "<prop name=\"alarmText\" val=\"Pump tripped\"/><prop name=\"normalText\" val=\"Pump ok\"/></comp></comp>");
      // The app runs with in false first, so the change that follows is a change from normal.
      AppRunner.run(app, 200);
      app.lookupPath("/pump").setBool(KitConst.slotBoolExt_in, (byte)1);
      // Waits up to 100 × 50 ms for the first post to arrive.
      for (int i = 0; i < 100 && web.requests().size() < 1; i++) AppRunner.run(app, 50);
      AppRunner.run(app, 200);
      app.lookupPath("/pump").setBool(KitConst.slotBoolExt_in, (byte)0);
      for (int i = 0; i < 100 && web.requests().size() < 2; i++) AppRunner.run(app, 50);

      assertEquals(2, web.requests().size());
      WebApp.Request off = web.requests().get(0), back = web.requests().get(1);
      assertEquals("/sdcard/cpt/app/alarm_controller.php", off.path);
      assertEquals("add", off.form.get("action"));
      // Going off-normal posts state 2; the post on return to normal carries state 1.
      assertEquals("2", off.form.get("state"));
      assertEquals("Pump tripped", off.form.get("text"));
      assertEquals("1", back.form.get("state"));
      assertEquals("Pump ok", back.form.get("text")); // shorter than the post before it
    }
  }
}

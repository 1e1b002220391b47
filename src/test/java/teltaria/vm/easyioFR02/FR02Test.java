/*
 * Exercises the FR02 floating actuator and stager: FR02_Float estimates its position from how long
 * it drives open or closed over a 2 s DriveTime, and that CalculatedPosition is linked into the
 * stager's PercentageIn. The tests set slots directly, run the app in short steps and read back
 * the drive statuses, the Output values and the relay states. One test follows the actuator to 80
 * and back to 40 and checks the stager's relays; the other checks the start-up sync and that
 * setting FloatSync starts a closing drive.
 */
package teltaria.vm.easyioFR02;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

class FR02Test
{
  /**
   * Full travel takes DriveTime 2 s, so a 50 ms step moves the calculated position by about 2.5.
   */
  static final String APP =
    "<comp name=\"act\" type=\"easyioFR02::FR02_Float\">" +
    "<prop name=\"DriveTime\" val=\"2.0\"/><prop name=\"DriveTimeOffset\" val=\"0.0\"/>" +
    "<prop name=\"DrivePositionDiff\" val=\"2.0\"/></comp>" +
    "<comp name=\"stager\" type=\"easyioFR02::FR02_Stager\"><prop name=\"controlMode\" val=\"true\"/></comp>" +
    "<link from=\"/act.CalculatedPosition\" to=\"/stager.PercentageIn\"/>";

  static void set(App app, String path, float v)
  {
    // Splits "path.slot" at the last dot into the component path and the slot name.
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    c.setFloat(c.type.findSlot(StrRef.of(path.substring(dot + 1))), v);
  }

  /** Runs until the actuator's drive commands are both off (at most 4 s), then a little more for Output. */
  static void runUntilStopped(App app)
  {
    // Four seconds is twice the full 2 s travel, enough for any move to finish.
    long end = System.nanoTime() + 4000000000L;
    // The do-while always runs at least one step before checking the statuses.
    do AppRunner.run(app, 50);
    while (System.nanoTime() < end && (AppRunner.get(app, "/act.VirtualOpenStatus").equals("true")
                                       || AppRunner.get(app, "/act.VirtualCloseStatus").equals("true")));
    AppRunner.run(app, 50);
  }

  @Test
  void floatingActuatorTracksInputAndStagerFollowsPosition(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, APP);
    Component act = app.lookupPath("/act");
    // The start sync runs DriveTime + 25 s; end it as a finished sync would.
    act.setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)0);
    set(app, "/act.Input", 80f);
    // 500 ms of the 2 s full travel gives about 500/2000 × 100 = 25, inside the asserted 10–60
    // range.
    AppRunner.run(app, 500);
    assertEquals("true", AppRunner.get(app, "/act.VirtualOpenStatus"));
    // Output reads 3 while the actuator opens, 8 while it closes and 0 once it has stopped.
    assertEquals(3.0f, AppRunner.getFloat(app, "/act.Output"));
    float mid = AppRunner.getFloat(app, "/act.CalculatedPosition");
    assertTrue(mid > 10f && mid < 60f, "position while opening " + mid);

    runUntilStopped(app);
    float open = AppRunner.getFloat(app, "/act.CalculatedPosition");
    // The 5 tolerance covers the 2.5 moved in each 50 ms step.
    assertEquals(80f, open, 5f);
    assertEquals(0.0f, AppRunner.getFloat(app, "/act.Output"));
    // At 80 both relays are on and the stager's Output reads 10.
    assertEquals("true", AppRunner.get(app, "/stager.Relay1Status"));
    assertEquals("true", AppRunner.get(app, "/stager.Relay2Status"));
    assertEquals(10.0f, AppRunner.getFloat(app, "/stager.Output"));

    set(app, "/act.Input", 40f);
    // After 200 ms the new, lower input has started a closing drive.
    AppRunner.run(app, 200);
    assertEquals("true", AppRunner.get(app, "/act.VirtualCloseStatus"));
    assertEquals(8.0f, AppRunner.getFloat(app, "/act.Output"));
    runUntilStopped(app);
    assertEquals(40f, AppRunner.getFloat(app, "/act.CalculatedPosition"), 5f);
    // Relay 2 drops at 70 - 20, relay 1 holds above 30 - 20.
    assertEquals("true", AppRunner.get(app, "/stager.Relay1Status"));
    assertEquals("false", AppRunner.get(app, "/stager.Relay2Status"));
    assertEquals(4.0f, AppRunner.getFloat(app, "/stager.Output"));
  }

  @Test
  void syncDrivesTowardTheChosenEndAndRestartsOnChange(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir, APP);
    // After 300 ms the start-up sync is running and driving open, so the position has moved above
    // 0.
    AppRunner.run(app, 300);
    assertEquals("true", AppRunner.get(app, "/act.FloatSyncStatus"));
    assertEquals("true", AppRunner.get(app, "/act.VirtualOpenStatus"));
    assertTrue(AppRunner.getFloat(app, "/act.CalculatedPosition") > 0f);
    Component act = app.lookupPath("/act");
    act.setBool(KitConst.slotFR02_Float_FloatSync, (byte)1);
    // Checked before any run step: setting FloatSync alone stops the opening drive and clears the
    // virtOpnTotl counter.
    assertEquals("false", AppRunner.get(app, "/act.VirtualOpenStatus"));
    assertEquals(0L, act.getLong(KitConst.slotFR02_Float_virtOpnTotl));
    AppRunner.run(app, 100);
    // One 100 ms step later the sync drives toward the other end.
    assertEquals("true", AppRunner.get(app, "/act.VirtualCloseStatus"));
    assertEquals(8.0f, AppRunner.getFloat(app, "/act.Output"));
  }
}

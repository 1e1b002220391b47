/*
 * Drives the Sequencer, built from one three-device template under either kit, and watches its
 * DeviceNOut slots as it stages up and down. The first test checks rank order and inter-stage
 * delays against the wall clock. The second covers rotation, a not-a-number input and shutdown.
 * The third checks that easyioFSAdvance's LastValue, CmprDiff and Sequencer keep their own kit and
 * type while behaving as the FW blocks do. Slots are written directly on the component between
 * scans, and AppRunner.until scans until a condition holds.
 */
package teltaria.vm.easyioFWAdvance;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/** The Sequencer stages its devices in turn with its delays; easyioFSAdvance's joined blocks run under their own type. */
class SequencerJobTest
{
  @TempDir Path dir;

  /**
   * Every sequencer gets three devices, zero minimum on and off times, make limits of 10 and break
   * limits of 5. The caller's extra props are placed just before the closing tag.
   */
  static String seq(String name, String kit, String props)
  {
    return "<comp name=\"" + name + "\" type=\"" + kit + "::Sequencer\">"
      + "<prop name=\"NumberOfDevices\" val=\"3\"/><prop name=\"MinOnTime\" val=\"0\"/><prop name=\"MinOffTime\" val=\"0\"/>"
      + "<prop name=\"Device1mkLimit\" val=\"10\"/><prop name=\"Device2mkLimit\" val=\"10\"/><prop name=\"Device3mkLimit\" val=\"10\"/>"
      + "<prop name=\"Device1brkLimit\" val=\"5\"/><prop name=\"Device2brkLimit\" val=\"5\"/><prop name=\"Device3brkLimit\" val=\"5\"/>"
      + props + "</comp>";
  }

  static Slot slot(Component c, String name) { return c.type.findSlot(StrRef.of(name)); }
  /**
   * Reads DeviceNOut of the component at /s as an int, so the tests compare it against 0 and 1.
   */
  static int out(App app, int n) { return Integer.parseInt(AppRunner.get(app, "/s.Device" + n + "Out")); }

  @Test
  void stagesDevicesInRankOrderWithInterStageDelays() throws Exception
  {
    // rank order: device 3, device 1, device 2
    App app = AppRunner.start(dir, seq("s", "easyioFWAdvance",
      "<prop name=\"SystemEnable\" val=\"true\"/><prop name=\"Input\" val=\"50\"/><prop name=\"Device1Rank\" val=\"2\"/>"
      + "<prop name=\"Device2Rank\" val=\"3\"/><prop name=\"Device3Rank\" val=\"1\"/>"
      + "<prop name=\"InterStageOnDly\" val=\"0.5\"/><prop name=\"InterStageOffDly\" val=\"0.3\"/>"));
    // One scan runs before the clock starts, so the delay bounds below are measured from the scan
    // that stages the first device.
    AppRunner.scan(app, 1);
    long t0 = System.nanoTime();
    // the first stage comes at once; the next waits its inter-stage delay
    AppRunner.scan(app, 1);
    // Device 3 has rank 1, so it goes first. Input 50 is above every make limit of 10, so all
    // three will stage.
    assertEquals(1, out(app, 3));
    assertEquals(0, out(app, 1));
    assertEquals("true", AppRunner.get(app, "/s.InterstageTiming"));
    assertEquals(Sequencer.OS_STAGING_UP, Integer.parseInt(AppRunner.get(app, "/s.OperatingState")));
    assertEquals(Sequencer.STATUS_RUNNING, Integer.parseInt(AppRunner.get(app, "/s.Status")));
    assertTrue(AppRunner.until(app, 10000, () -> out(app, 1) == 1));
    // 0.45 s is just under the 0.5 s on delay, which leaves a 0.05 s margin.
    assertTrue(System.nanoTime() - t0 >= 450000000L);
    assertEquals(0, out(app, 2));
    assertTrue(AppRunner.until(app, 10000, () -> out(app, 2) == 1));
    // Two on delays make 1.0 s; 0.95 s leaves the same margin.
    assertTrue(System.nanoTime() - t0 >= 950000000L);
    AppRunner.scan(app, 1);
    assertEquals("3", AppRunner.get(app, "/s.CurrentStage"));
    assertEquals("false", AppRunner.get(app, "/s.InterstageTiming"));
    // With every device on, the state is back to 0 and the timing flag is off.
    assertEquals(0, Integer.parseInt(AppRunner.get(app, "/s.OperatingState")));

    // below the break limits the last one on goes off first
    Component s = app.lookupPath("/s");
    // Input 0 is below the break limit of 5, so the stages drop in reverse of their start order:
    // 2, then 1, then 3, each after the 0.3 off delay.
    s.setFloat(slot(s, "Input"), 0f);
    assertTrue(AppRunner.until(app, 10000, () -> out(app, 2) == 0));
    assertEquals(1, out(app, 1));
    assertTrue(AppRunner.until(app, 10000, () -> out(app, 1) == 0));
    assertEquals(1, out(app, 3));
    // the last stage goes at once
    AppRunner.scan(app, 1);
    assertEquals(0, out(app, 3));
  }

  @Test
  void rotationShutdownAndInputErrors() throws Exception
  {
    // No ranks are given, and the test expects device 1 to lead.
    App app = AppRunner.start(dir, seq("s", "easyioFWAdvance",
      "<prop name=\"SystemEnable\" val=\"true\"/><prop name=\"Input\" val=\"50\"/><prop name=\"InterStageOnDly\" val=\"0.3\"/>"
      + "<prop name=\"InterStageOffDly\" val=\"0.3\"/><prop name=\"InterStageDlyOnRotate\" val=\"true\"/>"));
    Component s = app.lookupPath("/s");
    AppRunner.scan(app, 1);
    assertEquals(1, out(app, 1));
    // between the break and make limits the stage holds
    s.setFloat(slot(s, "Input"), 7f);
    // rotation with the delays: the new lead on after the on delay, then the old one off after the off delay
    s.setBool(slot(s, "RotateNow"), (byte)1);
    assertTrue(AppRunner.until(app, 10000, () -> out(app, 2) == 1));
    assertEquals(1, out(app, 1));
    assertTrue(AppRunner.until(app, 10000, () -> out(app, 1) == 0));
    assertEquals(1, out(app, 2));
    assertEquals(0, out(app, 3));
    // without the delays on rotate, the outputs move at once
    s.setBool(slot(s, "RotateNow"), (byte)0);
    s.setBool(slot(s, "InterStageDlyOnRotate"), (byte)0);
    AppRunner.scan(app, 1);
    s.setBool(slot(s, "RotateNow"), (byte)1);
    AppRunner.scan(app, 1);
    // Without the rotate delays, one scan moves the lead from device 2 to device 3 and turns
    // device 2 off.
    assertEquals(1, out(app, 3));
    assertEquals(0, out(app, 2));

    // an input that is not a number holds the outputs and reports the error
    s.setFloat(slot(s, "Input"), Float.NaN);
    AppRunner.scan(app, 1);
    assertEquals(Sequencer.STATUS_INPUT_ERROR, Integer.parseInt(AppRunner.get(app, "/s.Status")));
    assertEquals(1, out(app, 3));

    // disabled: MinOnTime holds the device on, unless InstantShutdown
    s.setFloat(slot(s, "Input"), 7f);
    s.setFloat(slot(s, "MinOnTime"), 100f);
    s.setBool(slot(s, "SystemEnable"), (byte)0);
    // Two scans after disabling, a MinOnTime of 100 still keeps device 3 on while the state reads
    // OS_DISABLED.
    AppRunner.scan(app, 2);
    assertEquals(1, out(app, 3));
    assertEquals(Sequencer.OS_DISABLED, Integer.parseInt(AppRunner.get(app, "/s.OperatingState")));
    s.setBool(slot(s, "InstantShutdown"), (byte)1);
    AppRunner.scan(app, 1);
    // InstantShutdown overrides the minimum on time: one scan later no stage is on.
    assertEquals("0", AppRunner.get(app, "/s.CurrentStage"));
  }

  @Test
  void fsAdvanceBlocksRunTheFwCodeUnderTheirOwnType() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"lv\" type=\"easyioFSAdvance::LastValue\"><prop name=\"FloatIn\" val=\"3.5\"/></comp>"
      + "<comp name=\"cmp\" type=\"easyioFSAdvance::CmprDiff\"><prop name=\"y\" val=\"2\"/><prop name=\"func\" val=\"2\"/></comp>"
      + seq("s", "easyioFSAdvance", "<prop name=\"SystemEnable\" val=\"1\"/>")
      + "<link from=\"/lv.FloatOut\" to=\"/cmp.x\"/><link from=\"/lv.FloatOut\" to=\"/s.Input\"/>");
    // Three scans let the LastValue output reach both the comparator and the sequencer over the
    // links.
    AppRunner.scan(app, 3);
    assertEquals("easyioFSAdvance", app.lookupPath("/cmp").type.kit.name.toString());
    assertSame(teltaria.vm.easyioFSAdvance.KitConst.typeSequencer, app.lookupPath("/s").type);
    assertEquals(3.5f, AppRunner.getFloat(app, "/lv.FloatOut"));
    // With x at 3.5 and y at 2, the comparator's out is expected to be 1.
    assertEquals("1", AppRunner.get(app, "/cmp.out"));
    // 3.5 is below the make limits: nothing on
    assertEquals(0, out(app, 1));
    Component lv = app.lookupPath("/lv");
    // 20 is above the make limit of 10, so after three scans device 1 turns on.
    lv.setFloat(slot(lv, "FloatIn"), 20f);
    AppRunner.scan(app, 3);
    assertEquals(1, out(app, 1));
  }
}

/*
 * Runs small apps through AppRunner and checks the easyioFWAdvance PID and the easyioFSAdvance
 * PVDC against a process value. In the first test, one filter output is linked into both the PID's
 * ProcessVariable and the PVDC's Flow, so a single write to /pv.in drives both blocks. The second
 * test gives the PID a fixed ProcessVariable and an IntegralTime the tuner rejects. Each test
 * starts its own app in a fresh temporary directory.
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

class AdaptiveTest
{
  /**
   * Splits the path at its last dot, so "/pv.in" names component "/pv" and slot "in", and writes
   * the float straight into that slot without a scan.
   */
  static void set(App app, String path, float v)
  {
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    c.setFloat(c.type.findSlot(StrRef.of(path.substring(dot + 1))), v);
  }

  @Test
  void adaptivePidAndPvdcMoveTheirOutputsOnTheProcessValue(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"pv\" type=\"easyioHvac::AnalogFilter\"><prop name=\"samplePerSecond\" val=\"0\"/></comp>" +
      "<comp name=\"pid\" type=\"easyioFWAdvance::PID\">" +
      "<prop name=\"Enable\" val=\"true\"/><prop name=\"Setpoint\" val=\"50.0\"/><prop name=\"ProcessRange\" val=\"100.0\"/>" +
      "<prop name=\"PropBand\" val=\"20.0\"/><prop name=\"IntegralTime\" val=\"10.0\"/><prop name=\"MinTuneBand\" val=\"2.0\"/>" +
      "<prop name=\"TimeConstant\" val=\"30.0\"/><prop name=\"DeadTime\" val=\"5.0\"/><prop name=\"Interval\" val=\"0.5\"/>" +
      "<prop name=\"SatTime\" val=\"60.0\"/><prop name=\"HighLimit\" val=\"80.0\"/></comp>" +
      "<comp name=\"pvdc\" type=\"easyioFSAdvance::PVDC\">" +
      "<prop name=\"SystemEnable\" val=\"true\"/><prop name=\"FlowSetpoint\" val=\"50.0\"/><prop name=\"MaximumFlow\" val=\"100.0\"/>" +
      "<prop name=\"EffectiveStrokeTime\" val=\"60.0\"/><prop name=\"MinPulseWidth\" val=\"0.5\"/></comp>" +
      "<link from=\"/pv.out\" to=\"/pid.ProcessVariable\"/><link from=\"/pv.out\" to=\"/pvdc.Flow\"/>");
    // Below the set point: the reverse-acting loop rises to its high limit; the valve opens.
    set(app, "/pv.in", 40f);
    AppRunner.run(app, 3200);
    assertEquals("1", AppRunner.get(app, "/pid.PidStatus"));
    // Error is Setpoint minus process value: 50 - 40 = 10.
    assertEquals(10f, AppRunner.getFloat(app, "/pid.Error"));
    // 80 is the HighLimit set in the app, so the output sits at its upper bound.
    assertEquals(80f, AppRunner.getFloat(app, "/pid.PresentValue"));
    float open = AppRunner.getFloat(app, "/pvdc.PresentValue");
    assertTrue(open > 2f, "valve opening " + open);

    // Above the set point: the loop falls to its low limit and the valve closes step by step.
    set(app, "/pv.in", 60f);
    AppRunner.run(app, 2200);
    // With the process value at 60 the error is 50 - 60 = -10, and the output is expected at 0.
    assertEquals(0f, AppRunner.getFloat(app, "/pid.PresentValue"));
    assertTrue(AppRunner.getFloat(app, "/pvdc.PresentValue") < open);
  }

  @Test
  void pidOutOfRangeTuningMarksTheOutputsUnreliable(@TempDir Path dir) throws Exception
  {
    // An integral time above 30 intervals is out of range for the tuner: outputs go invalid.
    App app = AppRunner.start(dir,
      "<comp name=\"pid\" type=\"easyioFWAdvance::PID\">" +
      "<prop name=\"Enable\" val=\"true\"/><prop name=\"Setpoint\" val=\"50.0\"/><prop name=\"ProcessVariable\" val=\"40.0\"/>" +
      "<prop name=\"ProcessRange\" val=\"100.0\"/><prop name=\"PropBand\" val=\"20.0\"/><prop name=\"IntegralTime\" val=\"60.0\"/>" +
      "<prop name=\"MinTuneBand\" val=\"2.0\"/><prop name=\"Interval\" val=\"0.5\"/><prop name=\"SatTime\" val=\"60.0\"/></comp>");
    // IntegralTime 60 over Interval 0.5 gives 120 intervals, well past the 30 the tuner accepts.
    AppRunner.run(app, 1200);
    assertEquals("2", AppRunner.get(app, "/pid.PidStatus"));
    assertTrue(Float.isNaN(AppRunner.getFloat(app, "/pid.PresentValue")));
  }
}

/*
 * Tests easyioHvac control blocks by starting apps from component XML, writing float inputs with
 * set(), running for a time or a number of scans, and reading outputs by path. The singleLoop
 * tests drive a cooling loop and a heating loop from one filtered process value. Other tests cover
 * the step response of both analog filters and the heating ramp of SequenceLoop. LeadLagCycles is
 * checked for running two of its three outputs in rotation and for handing an output to the
 * standby on a missing status or a trip.
 */
package teltaria.vm.easyioHvac;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

class HvacTest
{
  /**
   * The path is split at its last dot, so "/pv.in" becomes component "/pv" and slot "in"; a path
   * with no dot makes substring(0, -1) throw.
   */
  static void set(App app, String path, float v)
  {
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    c.setFloat(c.type.findSlot(StrRef.of(path.substring(dot + 1))), v);
  }

  /**
   * Shared loop settings: enabled, occupied, set point 22 and throttling range 4; later props can
   * override them, as setPoint does in the sequence loop test.
   */
  static final String LOOP = "<prop name=\"enable\" val=\"true\"/><prop name=\"occupied\" val=\"true\"/>" +
    "<prop name=\"setPoint\" val=\"22.0\"/><prop name=\"throttlingRange\" val=\"4.0\"/>";

  @Test
  void singleLoopsDriveOutputFromLinkedProcessValue(@TempDir Path dir) throws Exception
  {
    // With samplePerSecond 0 the filter's output follows its input, and one output is linked to
    // both loops' processValue.
    App app = AppRunner.start(dir,
      "<comp name=\"pv\" type=\"easyioHvac::AnalogFilter\"><prop name=\"samplePerSecond\" val=\"0\"/></comp>" +
      "<comp name=\"cool\" type=\"easyioHvac::singleLoop\">" + LOOP + "</comp>" +
      "<comp name=\"heat\" type=\"easyioHvac::singleLoop\">" + LOOP + "<prop name=\"isHeating\" val=\"true\"/></comp>" +
      "<link from=\"/pv.out\" to=\"/cool.processValue\"/><link from=\"/pv.out\" to=\"/heat.processValue\"/>");
    set(app, "/pv.in", 23f);
    // At 23, one above the set point, cooling must be above its mid-point of 50 and heating below
    // it.
    AppRunner.run(app, 2300);
    float cool = AppRunner.getFloat(app, "/cool.out"), heat = AppRunner.getFloat(app, "/heat.out");
    assertTrue(cool > 50f && cool <= 100f, "cooling above set point " + cool);
    assertTrue(heat < 50f && heat >= 0f, "heating above set point " + heat);

    set(app, "/pv.in", 40f);
    AppRunner.run(app, 2200);
    // At 40, far past set point plus range, cooling saturates at 100 and heating at 0.
    assertEquals(100f, AppRunner.getFloat(app, "/cool.out"));
    assertEquals(0f, AppRunner.getFloat(app, "/heat.out"));

    set(app, "/pv.in", 10f);
    AppRunner.run(app, 2200);
    // At 10, well below the set point, the two saturate the other way round.
    assertEquals(0f, AppRunner.getFloat(app, "/cool.out"));
    assertEquals(100f, AppRunner.getFloat(app, "/heat.out"));
  }

  @Test
  void filterSmoothsSteppedInput(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"f\" type=\"easyioHvac::AnalogFilter\"><prop name=\"samplePerSecond\" val=\"5\"/></comp>");
    set(app, "/f.in", 20f);
    // With 5 samples per second the output moves halfway toward the step of 20 in each span: 10
    // after 1400 ms, then 15 after another 1250 ms.
    AppRunner.run(app, 1400);
    assertEquals(10f, AppRunner.getFloat(app, "/f.out"), 0.01f);
    AppRunner.run(app, 1250);
    assertEquals(15f, AppRunner.getFloat(app, "/f.out"), 0.01f);
  }

  /** With zeroInit (the default) the filter climbs from 0 toward a valid input, not from the -500 marker. */
  @Test
  void filterV2ClimbsFromZero(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"f\" type=\"easyioHvac::AnalogFilterV2\"><prop name=\"in\" val=\"20.0\"/></comp>");
    // Polls until the first filter step moves the output off 0.
    assertTrue(AppRunner.until(app, 3000, () -> AppRunner.getFloat(app, "/f.out") != 0f));
    // one step of 1 - e^-0.5 (about 0.393) from 0 toward 20
    assertEquals(7.87f, AppRunner.getFloat(app, "/f.out"), 0.01f);
  }

  /** After enable the heating (reverse) output ramps to its PID value and stops there. */
  @Test
  void sequenceLoopRampStopsAtHeatingValue(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"sq\" type=\"easyioHvac::SequenceLoop\">" + LOOP + "<prop name=\"setPoint\" val=\"24.0\"/>"
      + "<prop name=\"auxSetPoint\" val=\"20.0\"/><prop name=\"auxThrottlingRange\" val=\"4.0\"/>"
      + "<prop name=\"rampTime\" val=\"2\"/><prop name=\"processValue\" val=\"17.0\"/></comp>");
    // 3 below the low set point over a range of 4 gives 75, reached in steps of 50
    assertTrue(AppRunner.until(app, 5000, () -> AppRunner.getFloat(app, "/sq.reverseOut") >= 75f));
    // An exact 75 after the wait shows the ramp stopped at the PID value rather than going on
    // toward 100.
    assertEquals(75f, AppRunner.getFloat(app, "/sq.reverseOut"));
  }

  @Test
  void leadLagSwitchesTwoOfThreeAndRotatesEachCycle(@TempDir Path dir) throws Exception
  {
    // Demand (a percentage) switches the stager's first relay; each start of the lead/lag block
    // runs the next pair of outputs.
    App app = AppRunner.start(dir,
      "<comp name=\"demand\" type=\"easyioFR02::FR02_Stager\"><prop name=\"controlMode\" val=\"true\"/></comp>" +
      "<comp name=\"ll\" type=\"easyioHvac::LeadLagCycles\"><prop name=\"statusFeedbackDelay\" val=\"100\"/></comp>" +
      "<link from=\"/demand.Relay1Status\" to=\"/ll.in\"/>");
    // The running pair goes out1 and out2, then out2 and out3, then out1 and out3, and after three
    // cycles back to out1 and out2.
    String[] expect = { "true true false", "false true true", "true false true", "true true false" };
    for (String e : expect)
    {
      set(app, "/demand.PercentageIn", 50f);
      // Three scans let the stager switch its relay and the link carry that to ll.in.
      AppRunner.scan(app, 3);
      assertEquals(e, outs(app));
      set(app, "/demand.PercentageIn", 5f);
      AppRunner.scan(app, 3);
      // A demand of 5 drops the relay and every output turns off; the next rise to 50 starts the
      // next pair.
      assertEquals("false false false", outs(app));
    }
  }

  /** Past the feedback delay an output without status gives way to the standby; one with status runs on. */
  @Test
  void leadLagSwapsOnlyTheOutputWithoutStatus(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"ll\" type=\"easyioHvac::LeadLagCycles\"><prop name=\"statusFeedbackDelay\" val=\"0\"/>" +
      "<prop name=\"status1\" val=\"true\"/><prop name=\"status3\" val=\"true\"/><prop name=\"in\" val=\"true\"/></comp>");
    // Only out2 lacks status, so with a feedback delay of 0 it gives way to the standby out3 while
    // out1 runs on.
    assertEquals("true true false", outs(app));
    assertTrue(AppRunner.until(app, 5000, () -> AppRunner.get(app, "/ll.out3").equals("true")));
    assertEquals("true false true", outs(app));
  }

  /** A trip held over 5 s moves its output to the standby; the untripped output runs on. */
  @Test
  void leadLagSwapsOnlyTheTrippedOutput(@TempDir Path dir) throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"ll\" type=\"easyioHvac::LeadLagCycles\"><prop name=\"statusFeedbackDelay\" val=\"100\"/>" +
      "<prop name=\"trip1\" val=\"true\"/><prop name=\"in\" val=\"true\"/></comp>");
    assertEquals("true true false", outs(app));
    // trip1 must be held for over 5 s, so the wait allows 10 s before out1 hands over to out3.
    assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/ll.out3").equals("true")));
    assertEquals("false true true", outs(app));
  }

  /**
   * Joins the three outputs with spaces in the form the expected strings use.
   */
  static String outs(App app)
  {
    return AppRunner.get(app, "/ll.out1") + " " + AppRunner.get(app, "/ll.out2") + " " + AppRunner.get(app, "/ll.out3");
  }
}

/*
 * Builds small apps of control blocks wired by links, scans them and checks their outputs. The
 * tests cover a Mul4, Limiter and LSeq chain with logic and a curve behind it, the segments of
 * Linearize, and the timing and clear action of OneShot. Inputs change between scans through set,
 * which picks the setter by slot type.
 */
package teltaria.vm.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The control blocks compute their outputs from their inputs over links. */
class ControlJobTest
{
  @TempDir Path dir;

  @Test
  void chainOfBlocksSequencesFourOutputs() throws Exception
  {
    // m multiplies 3 * 4 * 5 * 1 = 60, which passes through lim's 0 to 100 unchanged into seq and
    // lin.
    App app = AppRunner.start(dir,
      "<comp name=\"m\" type=\"control::Mul4\"><prop name=\"in1\" val=\"3\"/><prop name=\"in2\" val=\"4\"/>"
      + "<prop name=\"in3\" val=\"5\"/><prop name=\"in4\" val=\"1\"/></comp>"
      + "<comp name=\"lim\" type=\"control::Limiter\"><prop name=\"lowLmt\" val=\"0\"/><prop name=\"highLmt\" val=\"100\"/></comp>"
      + "<comp name=\"seq\" type=\"control::LSeq\"><prop name=\"numOuts\" val=\"4\"/></comp>"
      + "<comp name=\"or\" type=\"control::Or2\"/><comp name=\"not\" type=\"control::Not\"/>"
      + "<comp name=\"lin\" type=\"control::Linearize\"><prop name=\"x1\" val=\"100\"/><prop name=\"y1\" val=\"50\"/></comp>"
      + "<comp name=\"neg\" type=\"control::Neg\"/>"
      + "<link from=\"/m.out\" to=\"/lim.in\"/><link from=\"/lim.out\" to=\"/seq.in\"/>"
      + "<link from=\"/seq.out3\" to=\"/or.in1\"/><link from=\"/or.out\" to=\"/not.in\"/>"
      + "<link from=\"/lim.out\" to=\"/lin.in\"/><link from=\"/lin.out\" to=\"/neg.in\"/>");
    // Five scans give the value time to pass along every link in the chain.
    AppRunner.scan(app, 5);
    // 60 of 0-100 over four outputs: steps of 25, two on
    assertEquals(25f, AppRunner.getFloat(app, "/seq.delta"));
    assertEquals("2", AppRunner.get(app, "/seq.dOn"));
    assertEquals("true true false false false", outs(app, "/seq", "out1", "out2", "out3", "out4", "ovfl"));
    // out3 is off, so or.out is false and not.out is true.
    assertEquals("true", AppRunner.get(app, "/not.out"));
    // lin maps 60 along its line up to (100, 50), giving 30, and neg turns that into -30.
    assertEquals(-30f, AppRunner.getFloat(app, "/neg.out"));

    // 120 is limited to 100: all four on, no overflow; with the limit raised, 120 overflows
    set(app, "/m", "in4", 2);
    // m.out is now 3 * 4 * 5 * 2 = 120, which lim clips to 100, or 4 steps of 25.
    AppRunner.scan(app, 5);
    assertEquals("true true true true false", outs(app, "/seq", "out1", "out2", "out3", "out4", "ovfl"));
    // out3 is now on, so the Or is true and the Not is false.
    assertEquals("false", AppRunner.get(app, "/not.out"));
    set(app, "/lim", "highLmt", 150);
    AppRunner.scan(app, 5);
    assertEquals("4", AppRunner.get(app, "/seq.dOn"));
    // 120 lies above the 100 the sequence covers, so ovfl turns on while dOn stays 4 and no fifth
    // output turns on.
    assertEquals("true false", outs(app, "/seq", "ovfl", "out5"));
    // past the curve's last point the output stays at its y
    assertEquals(50f, AppRunner.getFloat(app, "/lin.out"));
  }

  /** Linearize: below the first point, between points, and a table whose unused points are 0. */
  @Test
  void linearizeFollowsItsRisingPoints() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"lin\" type=\"control::Linearize\"><prop name=\"x0\" val=\"10\"/><prop name=\"y0\" val=\"100\"/>"
      + "<prop name=\"x1\" val=\"20\"/><prop name=\"y1\" val=\"0\"/><prop name=\"x2\" val=\"40\"/><prop name=\"y2\" val=\"40\"/></comp>");
    // Each pair is an input and its expected output. 5 is below x0 and holds y0. 15 is halfway
    // from (10, 100) to (20, 0), giving 50. 30 is halfway from (20, 0) to (40, 40), giving 20. 90
    // is past x2 and holds 40, because the zero points after x2 are not used.
    float[][] cases = {{5, 100}, {15, 50}, {30, 20}, {40, 40}, {90, 40}};
    for (float[] c : cases)
    {
      set(app, "/lin", "in", c[0]);
      // One scan per case is enough, since lin has no links.
      AppRunner.scan(app, 1);
      assertEquals(c[1], AppRunner.getFloat(app, "/lin.out"), "in " + c[0]);
    }
  }

  /** OneShot: a rising edge (not a high input at start) starts a pulse of pulseWidth; clear ends it. */
  @Test
  void oneShotPulsesOnRisingEdges() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"os\" type=\"control::OneShot\"><prop name=\"in\" val=\"true\"/><prop name=\"pulseWidth\" val=\"0.3\"/></comp>");
    AppRunner.scan(app, 2);
    assertEquals("false", AppRunner.get(app, "/os.out"), "an input high at start is no edge");
    set(app, "/os", "in", 0);
    // A scan with in low is needed so that the next high is seen as a rising edge.
    AppRunner.scan(app, 1);
    set(app, "/os", "in", 1);
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/os.out"));
    long t0 = System.nanoTime();
    while (AppRunner.get(app, "/os.out").equals("true") && System.nanoTime() - t0 < 60_000_000_000L) AppRunner.run(app, 20);
    // 250 ms leaves room below the 0.3 s width for timing slack.
    assertTrue(System.nanoTime() - t0 >= 250_000_000L, "the pulse lasts its width");
    assertEquals("false", AppRunner.get(app, "/os.out"));

    set(app, "/os", "pulseWidth", 3600);
    set(app, "/os", "in", 0);
    // With pulseWidth at 3600, only clear can end this pulse within the test.
    AppRunner.scan(app, 1);
    set(app, "/os", "in", 1);
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/os.out"));
    Component os = app.lookupPath("/os");
    // Invoking the clear action ends the pulse, and the next scan shows out as false.
    os.invoke(os.type.findSlot(StrRef.of("clear")));
    AppRunner.scan(app, 1);
    assertEquals("false", AppRunner.get(app, "/os.out"));
  }

  static String outs(App app, String comp, String... slots)
  {
    StringBuilder b = new StringBuilder();
    // Joins the values with single spaces, in the order the slots are given.
    for (String s : slots) b.append(b.length() > 0 ? " " : "").append(AppRunner.get(app, comp + "." + s));
    return b.toString();
  }

  static void set(App app, String path, String slot, float v)
  {
    Component c = app.lookupPath(path);
    var s = c.type.findSlot(StrRef.of(slot));
    // The float is cast for bool and int slots, so 0 and 1 work for bools and 150 works for ints,
    // while a fraction such as 2.7 becomes 2.
    if (s.type == teltaria.vm.sys.KitConst.typefloat) c.setFloat(s, v);
    else if (s.type == teltaria.vm.sys.KitConst.typebool) c.setBool(s, (byte)v);
    else c.setInt(s, (int)v);
  }
}

/*
 * Builds one app of easyioLib and maths conversion blocks, fed by fixed float sources over links.
 * It scans the app and checks each output against a hand-worked value.
 */
package teltaria.vm.easyioLib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** Logic and maths blocks compute from the inputs set in the app and carried over links. */
class LogicMathsJobTest
{
  @TempDir Path dir;

  @Test
  void blocksComputeFromAppValuesAndLinks() throws Exception
  {
    // hl sees 3, 9 and -1, and lim clamps its high of 9 to 5; 16 goes through sqrt to 4 and
    // through pow with exponent 3 to 64.
    App app = AppRunner.start(dir,
      src("s1", "3.0") + src("s2", "9.0") + src("s3", "-1.0") + src("s4", "16.0") + src("s5", "-3.75")
      + "<comp name=\"hl\" type=\"easyioLib::HighLowSelect\"/>"
      + "<comp name=\"lim\" type=\"easyioLib::AnalogLimit\"><prop name=\"highLimit\" val=\"5.0\"/></comp>"
      + "<comp name=\"sq\" type=\"easyioFGMathConversion::sqrt\"/>"
      + "<comp name=\"pw\" type=\"easyioMathConversion::pow\"><prop name=\"exponent\" val=\"3.0\"/></comp>"
      + "<comp name=\"mf\" type=\"easyioFGMathConversion::modf\"/>"
      + link("/s1.out", "/hl.in1") + link("/s2.out", "/hl.in2") + link("/s3.out", "/hl.in3")
      + link("/hl.high", "/lim.in") + link("/s4.out", "/sq.in") + link("/sq.out", "/pw.base")
      + link("/s5.out", "/mf.in"));
    AppRunner.scan(app, 3);
    assertEquals(9f, AppRunner.getFloat(app, "/hl.high"));
    assertEquals(-1f, AppRunner.getFloat(app, "/hl.low"));
    assertEquals(5f, AppRunner.getFloat(app, "/lim.out"));
    assertEquals(4f, AppRunner.getFloat(app, "/sq.out"));
    assertEquals(64f, AppRunner.getFloat(app, "/pw.out"));
    // Both parts keep the sign: -3.75 splits into -3 and -0.75.
    assertEquals(-0.75f, AppRunner.getFloat(app, "/mf.fracPart"));
    assertEquals(-3f, AppRunner.getFloat(app, "/mf.intPart"));
  }

  /** A source of a float: an AnalogLimit that passes its in from -100 to 100. */
  static String src(String name, String in)
  {
    // Only lowLimit is set, at -100, so -1 and -3.75 pass through unclamped.
    return "<comp name=\"" + name + "\" type=\"easyioLib::AnalogLimit\"><prop name=\"in\" val=\"" + in
      + "\"/><prop name=\"lowLimit\" val=\"-100.0\"/></comp>";
  }

  static String link(String from, String to) { return "<link from=\"" + from + "\" to=\"" + to + "\"/>"; }
}

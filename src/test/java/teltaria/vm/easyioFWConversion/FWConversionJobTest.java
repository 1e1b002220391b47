/*
 * Links easyioFWConversion blocks into two chains and checks each output after five scans, then
 * saves the app and inspects app.xml. In the first chain, B2W feeds E2I, whose integer feeds
 * IntDecoder, L2B and S2B, and IntDecoder's out5 triggers both latches. In the second, PFSelect
 * feeds MinMaxAvg, whose average feeds NumericDelay.
 */
package teltaria.vm.easyioFWConversion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** easyioFWConversion's blocks, joined to easyioLimKit's, compute over links under their own type. */
class FWConversionJobTest
{
  @TempDir Path dir;

  @Test
  void joinedBlocksComputeOverLinks() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"bw\" type=\"easyioFWConversion::B2W\"><prop name=\"in1\" val=\"1\"/><prop name=\"in3\" val=\"true\"/></comp>"
      + "<comp name=\"e\" type=\"easyioFWConversion::E2I\"/>"
      + "<comp name=\"d\" type=\"easyioFWConversion::IntDecoder\"/>"
      + "<comp name=\"l\" type=\"easyioFWConversion::L2B\"/><comp name=\"s\" type=\"easyioFWConversion::S2B\"/>"
      + "<comp name=\"p\" type=\"easyioFWConversion::PFSelect\"><prop name=\"in1\" val=\"1\"/><prop name=\"in2\" val=\"2\"/><prop name=\"en2\" val=\"true\"/></comp>"
      + "<comp name=\"mma\" type=\"easyioFWConversion::MinMaxAvg\"><prop name=\"count\" val=\"3\"/><prop name=\"in2\" val=\"4\"/><prop name=\"in3\" val=\"9\"/></comp>"
      + "<comp name=\"nd\" type=\"easyioFWConversion::NumericDelay\"><prop name=\"updateInterval\" val=\"0\"/></comp>"
      + "<comp name=\"dl\" type=\"easyioFWConversion::DLatch\"><prop name=\"d\" val=\"true\"/></comp>"
      + "<comp name=\"fl\" type=\"easyioFWConversion::FLatch\"><prop name=\"in\" val=\"7.5\"/></comp>"
      + "<link from=\"/bw.out\" to=\"/e.fromEnum\"/><link from=\"/e.toInt\" to=\"/d.in\"/>"
      + "<link from=\"/e.toInt\" to=\"/l.in\"/><link from=\"/e.toInt\" to=\"/s.in\"/>"
      + "<link from=\"/p.out\" to=\"/mma.in1\"/><link from=\"/mma.avg\" to=\"/nd.in\"/>"
      + "<link from=\"/d.out5\" to=\"/dl.c\"/><link from=\"/d.out5\" to=\"/fl.latch\"/>");
    // Five scans carry values down the longest chain: B2W to E2I to IntDecoder to the latches.
    AppRunner.scan(app, 5);
    // With in1 and in3 set, B2W gives 5, binary 101, so IntDecoder raises out5 and L2B raises its
    // first and third outputs.
    assertEquals("5", AppRunner.get(app, "/e.toInt"));
    assertEquals("true", AppRunner.get(app, "/d.out5"));
    assertEquals("false", AppRunner.get(app, "/d.out1"));
    assertEquals("true false true", AppRunner.get(app, "/l.out1") + " " + AppRunner.get(app, "/l.out2") + " " + AppRunner.get(app, "/l.out3"));
    assertEquals("true 0 1", AppRunner.get(app, "/s.out1") + " " + AppRunner.get(app, "/s.out2") + " " + AppRunner.get(app, "/s.out3"));
    // en2 is on, so PFSelect passes in2, which is 2.
    assertEquals(2f, AppRunner.getFloat(app, "/p.out"));
    // MinMaxAvg over its 3 inputs 2, 4 and 9 gives min 2, max 9, sum 15 and avg 15 / 3 = 5.
    assertEquals("2.0 9.0 15.0 5.0", AppRunner.get(app, "/mma.min") + " " + AppRunner.get(app, "/mma.max") + " " + AppRunner.get(app, "/mma.sum") + " " + AppRunner.get(app, "/mma.avg"));
    // With updateInterval 0, the delay passes 5 through within the scans.
    assertEquals(5f, AppRunner.getFloat(app, "/nd.out"));
    assertEquals("true", AppRunner.get(app, "/dl.out"));
    assertEquals(7.5f, AppRunner.getFloat(app, "/fl.out"));

    // the saved app names each slot of a joined block once, under its own type
    app.save();
    String saved = Files.readString(dir.resolve("app.xml"));
    // Lazily captures the PFSelect component's body up to its first closing tag.
    Matcher m = Pattern.compile("type=\"easyioFWConversion::PFSelect\">(.*?)</comp>", Pattern.DOTALL).matcher(saved);
    m.find();
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus 1 is exactly
    // the number of en2 entries.
    assertEquals(1, m.group(1).split("name=\"en2\"", -1).length - 1);
  }
}

/*
 * Checks easyioLimKit's bit blocks by packing inputs into a number and then splitting or decoding
 * it again through links. It also times BSD's staggered outputs against the real clock. Pack
 * blocks set bit i-1 for each input i that is on; unpack blocks give one output per bit, and
 * IntDecoder gives one output for one number.
 */
package teltaria.vm.easyioLimKit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** easyioLimKit's bit blocks, IntDecoder and BSD compute from their inputs over links. */
class BitsJobTest
{
  @TempDir Path dir;

  @Test
  void bitsPackSplitAndDecode() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"bw\" type=\"easyioLimKit::B2W\"><prop name=\"in1\" val=\"1\"/><prop name=\"in3\" val=\"1\"/></comp>"
      + "<comp name=\"d\" type=\"easyioLimKit::IntDecoder\"/><comp name=\"w\" type=\"easyioLimKit::W2B\"/>"
      + "<comp name=\"bl\" type=\"easyioLimKit::B2L\"><prop name=\"in1\" val=\"1\"/><prop name=\"in32\" val=\"1\"/></comp>"
      + "<comp name=\"l\" type=\"easyioLimKit::L2B\"/>"
      + "<comp name=\"bs\" type=\"easyioLimKit::B2S\"><prop name=\"in16\" val=\"1\"/></comp>"
      + "<comp name=\"s\" type=\"easyioLimKit::S2B\"/>"
      + "<link from=\"/bw.out\" to=\"/d.in\"/><link from=\"/bw.out\" to=\"/w.in\"/>"
      + "<link from=\"/bl.out\" to=\"/l.in\"/><link from=\"/bs.out\" to=\"/s.in\"/>");
    AppRunner.scan(app, 3);
    // in1 and in3 set bits 0 and 2, so 1 + 4 = 5, with 2 bits on.
    assertEquals("5", AppRunner.get(app, "/bw.out"));
    assertEquals("2", AppRunner.get(app, "/bw.count"));
    // IntDecoder: the output numbered by the input, only that one
    assertEquals("0 0 0 0 1 0", bits(app, "/d", 1, 6));
    assertEquals("false", AppRunner.get(app, "/d.out16"));
    // W2B (easyioFWConversion's code under this kit's type): one output a bit
    assertEquals("1 0 1 0", bits(app, "/w", 1, 4));
    // in1 and in32 give 1 + 2^31 = 2147483649, shown unsigned.
    assertEquals("2147483649", AppRunner.get(app, "/bl.out"));
    assertEquals("1 0", bits(app, "/l", 1, 2));
    assertEquals("0 1", bits(app, "/l", 31, 32));
    // in16 alone sets the top bit of 16, read signed as -32768.
    assertEquals("-32768", AppRunner.get(app, "/bs.out"));
    assertEquals("0 1", bits(app, "/s", 15, 16));

    // a number past 16 decodes to no output
    Component bw = app.lookupPath("/bw");
    bw.setInt(bw.type.findSlot(StrRef.of("in5")), 1);
    AppRunner.scan(app, 3);
    // in5 adds 16 to the earlier 5.
    assertEquals("21", AppRunner.get(app, "/bw.out"));
    assertEquals("0 0 0 0 0 0", bits(app, "/d", 1, 6));
  }

  /** BSD: outputs follow their inputs one at a time, delay seconds apart; off is at once; restart starts over. */
  @Test
  void bsdStaggersItsOutputs() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"b\" type=\"easyioLimKit::BSD\"><prop name=\"delay\" val=\"1\"/>"
      + "<prop name=\"in1\" val=\"true\"/><prop name=\"in2\" val=\"true\"/><prop name=\"in4\" val=\"true\"/></comp>");
    long t0 = System.nanoTime();
    waitFor(app, "/b.out1");
    long t1 = System.nanoTime();
    assertEquals("false", AppRunner.get(app, "/b.out2"));
    waitFor(app, "/b.out2");
    long t2 = System.nanoTime();
    assertEquals("false", AppRunner.get(app, "/b.out4"));
    waitFor(app, "/b.out4");
    // 0.9 s rather than 1 s leaves slack for timing between scans.
    assertTrue(t1 - t0 >= 900_000_000L && t2 - t1 >= 900_000_000L, "a delay before each output");
    // in3 was never set, so out3 stays off.
    assertEquals("false", AppRunner.get(app, "/b.out3"));

    Component b = app.lookupPath("/b");
    b.setBool(b.type.findSlot(StrRef.of("in2")), (byte)0);
    AppRunner.scan(app, 1);
    // Turning in2 off drops out2 within one scan, with no delay, while the others stay on.
    assertEquals("true false true", AppRunner.get(app, "/b.out1") + " " + AppRunner.get(app, "/b.out2") + " " + AppRunner.get(app, "/b.out4"));
    b.invoke(b.type.findSlot(StrRef.of("restart")));
    AppRunner.scan(app, 1);
    // restart drops every output, and the stagger starts again from out1.
    assertEquals("false false", AppRunner.get(app, "/b.out1") + " " + AppRunner.get(app, "/b.out4"));
    waitFor(app, "/b.out1");
  }

  static void waitFor(App app, String path)
  {
    // until's result is not checked; the assert after it reports a timeout as the wrong value.
    AppRunner.until(app, 60000, () -> AppRunner.get(app, path).equals("true"));
    assertEquals("true", AppRunner.get(app, path));
  }

  static String bits(App app, String comp, int from, int to)
  {
    StringBuilder b = new StringBuilder();
    for (int i = from; i <= to; i++)
    {
      String v = AppRunner.get(app, comp + ".out" + i);
      // Bool outputs become 1 or 0, and any other value is kept as read, joined by single spaces.
      b.append(i > from ? " " : "").append(v.equals("true") ? "1" : v.equals("false") ? "0" : v);
    }
    return b.toString();
  }
}

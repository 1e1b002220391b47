/*
 * Checks time-text, scaling, bit-split, byte-swap, latch and rate-limit blocks. Inputs are written
 * into slots at run time, and scanning lets links carry the results on. S2Time and Time2S are
 * paired across kits both ways, so text written by one kit is parsed by the other.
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

/** The LimKit, FW conversion and FT control blocks compute from app values and links. */
class ConversionJobTest
{
  @TempDir Path dir;

  @Test
  void blocksComputeFromAppValuesAndLinks() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"st\" type=\"easyioLimKit::S2Time\"/>"
      + "<comp name=\"ts\" type=\"easyioFWConversion::Time2S\"/>"
      + "<comp name=\"lim\" type=\"easyioLimKit::Limit\"><prop name=\"in\" val=\"5.0\"/><prop name=\"inMax\" val=\"10.0\"/><prop name=\"outMax\" val=\"100.0\"/></comp>"
      + "<comp name=\"w\" type=\"easyioFWConversion::W2B\"><prop name=\"in\" val=\"5\"/></comp>"
      + "<comp name=\"bs\" type=\"easyioLimKit::byteSwapInt\"/>"
      + "<link from=\"/st.out\" to=\"/ts.in\"/>");
    // these blocks work when a value changes, as a link or a write at run time changes it
    set(app, "/st", "inStart", 830);
    set(app, "/st", "inStop", 1730);
    set(app, "/bs", "in", 0x01020304);
    AppRunner.scan(app, 3);
    // 830 and 1730 become four-digit HHMM text, padded with a leading 0, and Time2S parses them
    // back.
    assertEquals("0830-1730", AppRunner.get(app, "/st.out"));
    assertEquals(830, Integer.parseInt(AppRunner.get(app, "/ts.outStart")));
    assertEquals(1730, Integer.parseInt(AppRunner.get(app, "/ts.outStop")));
    // 5 on an input scale up to 10 maps to 50 on an output scale up to 100.
    assertEquals(50f, AppRunner.getFloat(app, "/lim.out"));
    // 5 is binary 101, so out1 and out3 are on and out2 is off.
    assertEquals("1", AppRunner.get(app, "/w.out1"));
    assertEquals("0", AppRunner.get(app, "/w.out2"));
    assertEquals("1", AppRunner.get(app, "/w.out3"));
    // Reversing the bytes of 0x01020304 gives 0x04030201; swapping the two bytes inside each
    // 16-bit word gives 0x02010403.
    assertEquals("0x04030201 (3210)", AppRunner.get(app, "/bs.byteSwapHex"));
    assertEquals("0x02010403 (1032)", AppRunner.get(app, "/bs.wordByteSwapHex"));
  }

  /** S2Time with no stop gives the empty text, and Time2S answers a text that is not HHMM-HHMM with 65535. */
  @Test
  void timeTextsWithoutStopOrMalformed() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"st\" type=\"easyioFWConversion::S2Time\"/><comp name=\"ts\" type=\"easyioLimKit::Time2S\"/>"
      + "<link from=\"/st.out\" to=\"/ts.in\"/>");
    set(app, "/st", "inStart", 900);
    set(app, "/st", "inStop", 1200);
    AppRunner.scan(app, 3);
    assertEquals("0900-1200", AppRunner.get(app, "/st.out"));
    assertEquals(900, Integer.parseInt(AppRunner.get(app, "/ts.outStart")));
    set(app, "/st", "inStop", 0);
    AppRunner.scan(app, 3);
    // A stop of 0 gives the empty text.
    assertEquals("", AppRunner.get(app, "/st.out"));
    // The 0xFFFF mask lets 65535 match whether the slot reads it as 65535 or as -1.
    assertEquals(65535, Integer.parseInt(AppRunner.get(app, "/ts.outStart")) & 0xFFFF);
    assertEquals(65535, Integer.parseInt(AppRunner.get(app, "/ts.outStop")) & 0xFFFF);
  }

  /** Each latch keeps its own edge: a held latch holds its value while another latch is off. */
  @Test
  void twoLatchesHoldTheirValues() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"a\" type=\"easyioLimKit::FLatch\"><prop name=\"latch\" val=\"true\"/><prop name=\"in\" val=\"5.0\"/></comp>"
      + "<comp name=\"b\" type=\"easyioLimKit::FLatch\"><prop name=\"in\" val=\"9.0\"/></comp>");
    AppRunner.scan(app, 2);
    // With latch on, a takes in 5 into out.
    assertEquals(5f, AppRunner.getFloat(app, "/a.out"));
    Component a = app.lookupPath("/a");
    a.setFloat(a.type.findSlot(StrRef.of("in")), 7f);
    AppRunner.scan(app, 2);
    // Changing in to 7 does not reach a's out; b was never latched, so its out stays 0.
    assertEquals(5f, AppRunner.getFloat(app, "/a.out"));
    assertEquals(0f, AppRunner.getFloat(app, "/b.out"));
  }

  /** An input changed while the limiter is disabled is ramped to at the set rate once it is enabled. */
  @Test
  void rateLimitRampsToInputChangedWhileDisabled() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"r\" type=\"easyioLimKit::RateLimit\"><prop name=\"disable\" val=\"1\"/><prop name=\"rateUp\" val=\"1\"/></comp>");
    Component r = app.lookupPath("/r");
    r.setFloat(r.type.findSlot(StrRef.of("in")), 10f);
    AppRunner.scan(app, 2);
    r.setInt(r.type.findSlot(StrRef.of("disable")), 0);
    AppRunner.scan(app, 1);
    // One scan after enable the output is still short of 10, so it ramps rather than jumps, then
    // reaches 10 within 3 s.
    assertTrue(AppRunner.getFloat(app, "/r.out") < 10f);
    assertTrue(AppRunner.until(app, 3000, () -> AppRunner.getFloat(app, "/r.out") == 10f));
  }

  static void set(App app, String path, String slot, int v)
  {
    Component c = app.lookupPath(path);
    // Writes an int slot found by its name.
    c.setInt(c.type.findSlot(StrRef.of(slot)), v);
  }
}

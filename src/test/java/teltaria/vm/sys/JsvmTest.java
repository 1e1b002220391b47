/*
 * Runs whole apps through AppRunner, AppFile and Jsvm. The tests cover values carried over links,
 * saving current state and loading it back, and keeping bytes and nulls across a save. They also
 * cover the run loop's restart, reboot and quit results, and the refusal of an unknown type. Most
 * tests start from a fragment that AppRunner writes as app.xml in the temporary directory, which
 * later starts and Jsvm.run load again.
 */
package teltaria.vm.sys;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.Jsvm;
import teltaria.vm.StrRef;

/** The start: an app file is loaded, linked, scanned, saved, and restarted or quit. */
class JsvmTest
{
  @TempDir Path dir;

  /**
   * s sets the latch, whose out feeds sel.InB; with Insel true, sel.Out follows InB into f.in,
   * where true reads as 1.0.
   */
  static final String CHAIN =
      "<comp name=\"latch\" type=\"easyioControl::SRLatch\"><prop name=\"s\" val=\"true\"/></comp>"
    + "<comp name=\"sel\" type=\"easyioControl::BSlect\"><prop name=\"Insel\" val=\"true\"/></comp>"
    + "<comp name=\"f\" type=\"easyioControl::FloatVal\"><prop name=\"pulsePerSec\" val=\"1\"/><prop name=\"sp\" val=\"5\"/></comp>"
    + "<link from=\"/latch.out\" to=\"/sel.InB\"/>"
    + "<link from=\"/sel.Out\" to=\"/f.in\"/>";

  @Test void valuesFlowOverLinksAndFollowInputs() throws Exception
  {
    App app = AppRunner.start(dir, CHAIN);
    AppRunner.scan(app, 3);
    assertEquals("true", AppRunner.get(app, "/latch.out"));
    assertEquals("true", AppRunner.get(app, "/sel.Out"));
    assertEquals(1.0f, AppRunner.getFloat(app, "/f.in"));
    Component latch = app.lookupPath("/latch");
    // Setting r resets the latch, so false runs down the chain and f.in becomes 0.0.
    latch.setBool(latch.type.findSlot(StrRef.of("r")), (byte)1);
    AppRunner.scan(app, 3);
    assertEquals("false", AppRunner.get(app, "/sel.Out"));
    assertEquals(0.0f, AppRunner.getFloat(app, "/f.in"));
  }

  @Test void saveWritesCurrentValuesAndReloadGivesTheSameApp() throws Exception
  {
    // The folder g with x nested inside checks that save keeps the component tree, not only
    // top-level components.
    App app = AppRunner.start(dir, CHAIN + "<comp name=\"g\" type=\"sys::Folder\"><comp name=\"x\" type=\"easyioControl::SRLatch\"/></comp>");
    AppRunner.scan(app, 2);
    app.save();
    App again = AppRunner.start(dir.resolve("app.xml"));
    // The fragment sets neither InB nor f.in, so these values are the ones the links delivered
    // before the save.
    assertEquals("true", AppRunner.get(again, "/sel.InB"));
    assertEquals(1.0f, AppRunner.getFloat(again, "/f.in"));
    assertNotNull(again.lookupPath("/g/x"));
    assertNotNull(again.lookupPath("/f").linksTo);
  }

  @Test void nullBoolsAreSavedAsNullAndLoadBack() throws Exception
  {
    // Only in9 is given; the other inputs stay null through the save and reload, so out and level
    // come from in9 alone.
    App app = AppRunner.start(dir, "<comp name=\"pr\" type=\"easyioFWPriority::PriorityBool\"><prop name=\"in9\" val=\"false\"/></comp>");
    app.save();
    App again = AppRunner.start(dir.resolve("app.xml"));
    AppRunner.scan(again, 2);
    assertEquals("false", AppRunner.get(again, "/pr.out"));
    assertEquals("@9", AppRunner.get(again, "/pr.level"));
  }

  @Test void aBufsBytesAreSavedSoTheAppLoadsThemAgain() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"ntp\" type=\"easyioFWNtp::NtpService\"/>"
      + "<comp name=\"al\" type=\"easyioFGMail::BoolAlarm\"><prop name=\"toOffnormalText\" val=\"x&#x7f;y&#x85;z \u00b0C\"/></comp>");
    Component ntp = app.lookupPath("/ntp"), al = app.lookupPath("/al");
    Buf data = (Buf)ntp.getBuf(ntp.type.findSlot(StrRef.of("returned_data")));
    // The zero byte ends the data, so the reloaded value is the four bytes before it, control
    // characters included.
    data.copyFromBytes(new byte[] { 26, 8, 10, 'x', 0 }, 0, 5); // as a reply from the time server leaves it
    ((Buf)al.getBuf(al.type.findSlot(StrRef.of("trueText")))).copyFromStr(new StrRef(new byte[] { 'a', (byte)0xff, (byte)0xe9, 'b', 0 })); // as the CPT service writes it
    app.save();
    App again = AppRunner.start(dir.resolve("app.xml"));
    assertEquals("\u001a\b\nx", AppRunner.get(again, "/ntp.returned_data"));
    assertEquals("x\u007fy\u0085z \u00b0C", AppRunner.get(again, "/al.toOffnormalText"));
    Buf t = (Buf)again.lookupPath("/al").getBuf(al.type.findSlot(StrRef.of("trueText")));
    // The two bytes above 0x7f must come back byte for byte, not re-encoded, checked over the
    // first five bytes.
    assertArrayEquals(new byte[] { 'a', (byte)0xff, (byte)0xe9, 'b', 0 }, java.util.Arrays.copyOf(t.bytes, 5));
  }

  @Test void restartRebootAndQuitEndTheLoop() throws Exception
  {
    // boot is needed here because these apps run through Jsvm.run directly, not through AppRunner.
    Jsvm.boot();
    Files.writeString(dir.resolve("app.xml"), "<app><comp name=\"r\" type=\"easyioControl::restrtApp\"><prop name=\"holdtime\" val=\"0\"/></comp>"
      + "<comp name=\"b\" type=\"easyioControl::rebootApp\"><prop name=\"holdtime\" val=\"0\"/></comp></app>");
    App app = AppFile.load(dir.resolve("app.xml"));
    Component r = app.lookupPath("/r");
    r.setBool(r.type.findSlot(StrRef.of("in")), (byte)1);
    Thread.sleep(5);
    assertEquals(App.RESTART, Jsvm.run(app));
    // The app file survives a restart, so the next load can reuse it.
    assertTrue(Files.exists(dir.resolve("app.xml")));

    app = AppFile.load(dir.resolve("app.xml"));
    Component b = app.lookupPath("/b");
    b.setBool(b.type.findSlot(StrRef.of("in")), (byte)1);
    Thread.sleep(5);
    assertEquals(App.REBOOT, Jsvm.run(app));

    app = AppFile.load(dir.resolve("app.xml"));
    // quit is requested before the loop starts, and run still ends with QUIT.
    app.quit();
    assertEquals(App.QUIT, Jsvm.run(app));
  }

  @Test void unknownTypeIsRefusedByName() throws Exception
  {
    Exception e = assertThrows(IllegalArgumentException.class,
      () -> AppRunner.start(dir, "<comp name=\"x\" type=\"noKit::Nothing\"/>"));
    assertTrue(e.getMessage().contains("noKit::Nothing"));
    // The failed start still left app.xml behind; running that file returns 1 instead of throwing.
    assertEquals(1, Jsvm.run(dir.resolve("app.xml")));
  }
}

/*
 * Starts easyioFCControl's LSeq, Loop and Psychrometric components, with Loop's out linked into
 * LSeq's in. It checks that each registers with the controller under its own block name and sends
 * its inputs, and that outputs supplied with fcAccess_n.put are copied into its slots after a few
 * scans.
 */
package teltaria.vm.easyioFCControl;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** easyioFCControl's LSeq, Loop and Psychrometric run easyioFCHVAC's code under their own type, through the controller. */
class FcControlJoinsTest
{
  @TempDir Path dir;

  @Test
  void joinedBlocksSendInputsAndTakeOutputs() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"ls\" type=\"easyioFCControl::LSeq\"><prop name=\"in\" val=\"40\"/></comp>"
      + "<comp name=\"lp\" type=\"easyioFCControl::Loop\"><prop name=\"setPoint\" val=\"21\"/></comp>"
      + "<comp name=\"ps\" type=\"easyioFCControl::Psychrometric\"><prop name=\"ambientTemp\" val=\"25\"/></comp>"
      + "<link from=\"/lp.out\" to=\"/ls.in\"/>");
    // assertSame checks the component's type object is this kit's own typeLSeq.
    assertSame(KitConst.typeLSeq, app.lookupPath("/ls").type);
    assertEquals(40f, fcAccess_n.block("LSeq", "ls").values.get("in"));
    assertEquals(21f, fcAccess_n.block("Loop", "lp").values.get("setPoint"));
    // The slot ambientTemp is sent to the controller as AmbientTemperature, so the names sent need
    // not match slot names.
    assertEquals(25f, fcAccess_n.block("Psychrometric", "ps").values.get("AmbientTemperature"));

    // the controller computes; the stand-in hands back what is put in its place
    AppRunner.scan(app, 1);
    // out goes as a 16-byte array with one byte per output: bytes 0, 2 and 15 set means out1, out3
    // and out16 read 1 and out2 reads 0.
    byte[] outs = new byte[16];
    outs[0] = 1; outs[2] = 1; outs[15] = 1;
    fcAccess_n.put("LSeq", "ls", "out", outs);
    fcAccess_n.put("LSeq", "ls", "dOn", (byte)3);
    fcAccess_n.put("Loop", "lp", "pidOutput", 62.5f);
    fcAccess_n.put("Psychrometric", "ps", "dewPoint", 13.9f);
    // Three scans, so the outputs come in and the Loop's new out can travel over the link and be
    // sent again as LSeq's in.
    AppRunner.scan(app, 3);
    assertEquals("1", AppRunner.get(app, "/ls.out1"));
    assertEquals("0", AppRunner.get(app, "/ls.out2"));
    assertEquals("1", AppRunner.get(app, "/ls.out3"));
    assertEquals("1", AppRunner.get(app, "/ls.out16"));
    assertEquals("3", AppRunner.get(app, "/ls.dOn"));
    assertEquals(62.5f, AppRunner.getFloat(app, "/lp.out"));
    assertEquals(13.9f, AppRunner.getFloat(app, "/ps.dewPoint"));
    // the loop's output, linked into the sequencer's input, went on to the controller
    assertEquals(62.5f, fcAccess_n.block("LSeq", "ls").values.get("in"));
  }
}

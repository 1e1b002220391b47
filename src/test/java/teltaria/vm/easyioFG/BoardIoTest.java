/*
 * Writes board.properties in the temp directory to set input readings (in.N analog, di.N digital),
 * starts platform and I/O components, and reads both the component slots and the values that Board
 * holds for each output channel. Outputs stay at false or 0 until the platform's startup check
 * passes, which the tests hurry by setting startupDelay to 0. Inputs are read during that hold.
 */
package teltaria.vm.easyioFG;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyio.Board;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** UI, UO and DO of the FG, FW and FT kits against the board stand-in. */
class BoardIoTest
{
  @TempDir Path dir;

  @Test
  void fgOutputsWaitForThePlatformsStartupCheckThenReadBack() throws Exception
  {
    // Channel 2 reads 3.5 on its analog input and 1 on its digital one.
    Files.writeString(dir.resolve("board.properties"), "in.2=3.5\ndi.2=1\n");
    App app = AppRunner.start(dir,
        "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"ui\" type=\"easyioFG::UI\"><prop name=\"channel\" val=\"2\"/><prop name=\"inputType\" val=\"1\"/>"
      + "<prop name=\"scaling\" val=\"4.0\"/><prop name=\"offset\" val=\"-1.0\"/></comp>"
      + "<comp name=\"uo\" type=\"easyioFG::UO\"><prop name=\"channel\" val=\"6\"/><prop name=\"outputType\" val=\"2\"/>"
      + "<prop name=\"in\" val=\"50.0\"/></comp>"
      + "<comp name=\"do\" type=\"easyioFG::DO\"><prop name=\"channel\" val=\"7\"/><prop name=\"in\" val=\"true\"/></comp>");
    // as the kit's bootstrap leaves it: outputs held until the platform's startup check passes
    EasyIOPlatform._sInit();
    AppRunner.run(app, 400);
    // 3.5 scaled by 4.0 with offset -1.0 gives 3.5 × 4 − 1 = 13.
    assertEquals(13f, AppRunner.getFloat(app, "/ui.out"));
    assertEquals("true", AppRunner.get(app, "/ui.digitalOut"));
    // While outputs are held, DO reads false and UO reads 0 even though their inputs are true and
    // 50.
    assertEquals("false", AppRunner.get(app, "/do.out"));
    assertEquals(0f, AppRunner.getFloat(app, "/uo.out"));
    // two startup delays with no table starting up; the delay is the platform's own setting
    ((EasyIOPlatform)app.lookupPath("/plat")).startupDelay = 0;
    AppRunner.scan(app, 3);
    assertEquals("true", AppRunner.get(app, "/do.out"));
    assertEquals(50f, AppRunner.getFloat(app, "/uo.out"));
    // UO channel 6 with outputType 2 holds 5.0 on the board for an in of 50.
    assertEquals(5.0, Board.out("uo.6", -1));
  }

  @Test
  void fgFourToTwentyMilliampOutputHoldsFourMilliampsBelowZeroPercent() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"uo\" type=\"easyioFG::UO\"><prop name=\"channel\" val=\"8\"/><prop name=\"outputType\" val=\"4\"/>"
      + "<prop name=\"in\" val=\"-10.0\"/></comp>");
    ((EasyIOPlatform)app.lookupPath("/plat")).startupDelay = 0;
    // The wait treats anything below 0, such as the -1 passed as Board.out's second argument, as
    // no output written yet.
    assertTrue(AppRunner.until(app, 5000, () -> Board.out("uo.8", -1) >= 0));
    // An in of -10 on outputType 4 gives 4.0 on the board and 0 in out.
    assertEquals(4.0, Board.out("uo.8", -1), 1e-6);
    assertEquals(0f, AppRunner.getFloat(app, "/uo.out"), 1e-6f);
  }

  @Test
  void fwAndFtInputsAndOutputs() throws Exception
  {
    // Analog 1 reads 2.5, analog 3 reads 4.0 and digital 4 reads 1.
    Files.writeString(dir.resolve("board.properties"), "in.1=2.5\nin.3=4.0\ndi.4=1\n");
    App app = AppRunner.start(dir,
        "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/>"
      + "<comp name=\"ui\" type=\"easyioFW::UI\"><prop name=\"channel\" val=\"1\"/><prop name=\"scaling\" val=\"2.0\"/></comp>"
      + "<comp name=\"uo\" type=\"easyioFW::UO\"><prop name=\"channel\" val=\"2\"/><prop name=\"outputType\" val=\"1\"/>"
      + "<prop name=\"in\" val=\"30.0\"/></comp>"
      + "<comp name=\"do\" type=\"easyioFW::DO\"><prop name=\"channel\" val=\"3\"/><prop name=\"in\" val=\"true\"/></comp>"
      + "<comp name=\"ai\" type=\"easyioFT::AI\"><prop name=\"scaling\" val=\"10.0\"/></comp>"
      + "<comp name=\"ao\" type=\"easyioFT::AO\"/>"
      + "<comp name=\"di\" type=\"easyioFT::DI\"/>"
      + "<comp name=\"fdo\" type=\"easyioFT::DO\"/>");
    ((teltaria.vm.easyioFW.EasyIOPlatform)app.lookupPath("/plat")).startupDelay = 0;
    // The FT components get their channels and inputs after start, through setters keyed by the FT
    // kit's slot constants rather than XML properties.
    app.lookupPath("/ai").setInt(teltaria.vm.easyioFT.KitConst.slotAI_channel, 3);
    Component ao = app.lookupPath("/ao");
    ao.setInt(teltaria.vm.easyioFT.KitConst.slotAO_channel, 1);
    ao.setFloat(teltaria.vm.easyioFT.KitConst.slotAO_in, 12f);
    app.lookupPath("/di").setInt(teltaria.vm.easyioFT.KitConst.slotDI_channel, 4);
    Component fdo = app.lookupPath("/fdo");
    fdo.setInt(teltaria.vm.easyioFT.KitConst.slotDO_channel, 5);
    fdo.setBool(teltaria.vm.easyioFT.KitConst.slotDO_in, (byte)1);
    AppRunner.run(app, 700);
    // FW UI on channel 1: 2.5 × 2.0 = 5.
    assertEquals(5f, AppRunner.getFloat(app, "/ui.out"));
    assertEquals(30f, AppRunner.getFloat(app, "/uo.out"), 0.001f);
    // An in of 30 on outputType 1 reaches the board as 3000, while out reads back 30.
    assertEquals(3000.0, Board.out("uo.2", -1), 0.1);
    assertEquals("true", AppRunner.get(app, "/do.out"));
    // FT AI on channel 3: 4.0 × 10.0 = 40.
    assertEquals(40f, AppRunner.getFloat(app, "/ai.out"));
    // AO's out reads 10, while the board holds the 12 given as its input.
    assertEquals(10f, AppRunner.getFloat(app, "/ao.out"));
    assertEquals(12.0, Board.out("ao.1", -1));
    assertEquals("true", AppRunner.get(app, "/di.out"));
    assertEquals("true", AppRunner.get(app, "/fdo.out"));
  }
}

/*
 * Wires three FT control blocks with links: the selector's Out drives the push button's in and the
 * command-failure block's feedback. The test scans, switches the selector, scans again, and checks
 * all three outputs. It then saves and counts how often the Out slot is named in app.xml.
 */
package teltaria.vm.easyioFTControl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The FT control blocks (easyioFWControl's code under the FT types) work over links. */
class FtControlJobTest
{
  @TempDir Path dir;

  @Test
  void selectDrivesPushButtonAndCommandFailure() throws Exception
  {
    // Insel is left unset, so Out starts false even though InB is true.
    App app = AppRunner.start(dir,
      "<comp name=\"sel\" type=\"easyioFTControl::BSlect\"><prop name=\"InB\" val=\"true\"/></comp>"
      + "<comp name=\"pb\" type=\"easyioFTControl::PushButton\"/>"
      + "<comp name=\"cf\" type=\"easyioFTControl::BooleanCommandFailure\"><prop name=\"enabled\" val=\"true\"/></comp>"
      + "<link from=\"/sel.Out\" to=\"/pb.in\"/><link from=\"/sel.Out\" to=\"/cf.feedback\"/>");
    AppRunner.scan(app, 3);
    assertEquals("false", AppRunner.get(app, "/sel.Out"));
    assertEquals("false", AppRunner.get(app, "/pb.out"));
    assertEquals("false", AppRunner.get(app, "/cf.out"));

    // Insel picks InB; its rising Out presses the button and makes feedback differ from command
    Component sel = app.lookupPath("/sel");
    // Insel is found by name through the type's slot table. The byte 1 sets it true.
    sel.setBool(sel.type.findSlot(StrRef.of("Insel")), (byte)1);
    AppRunner.scan(app, 4);
    assertEquals("true", AppRunner.get(app, "/sel.Out"));
    assertEquals("true", AppRunner.get(app, "/pb.out"));
    assertEquals("true", AppRunner.get(app, "/cf.out"));

    // the FT type's slots stand in its base's places: the saved app names each once
    app.save();
    String saved = Files.readString(dir.resolve("app.xml"));
    // split with limit -1 keeps trailing empty pieces, so a single occurrence gives 2 pieces and
    // each extra occurrence adds one. Link attributes read /sel.Out, not name="Out", so they are
    // not counted.
    assertEquals(2, saved.split("name=\"Out\"", -1).length);
  }
}

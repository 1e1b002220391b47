/*
 * Writes a board.properties file, starts an FT platform component on it, and checks that each key
 * appears in the matching slot or field. For example, mac goes to macAddress, version to Version,
 * and memAvailable to a long field. Calling reboot must then stop the app with the REBOOT reason.
 */
package teltaria.vm.easyioFT;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class FTPlatformTest
{
  @TempDir Path dir;

  @Test
  void platformReportsTheBoardAndRebootRestartsTheApp() throws Exception
  {
    Files.writeString(dir.resolve("board.properties"),
      "platformId=FT-test\nserialNo=S9\nmac=02:00:00:00:00:09\nhostId=H9\nversion=V2.0b20\nmemAvailable=777\n");
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFT::easyioFTPlatform\"/>");
    // The values are read after two scans of the started app.
    AppRunner.scan(app, 2);
    easyioFTPlatform p = (easyioFTPlatform)app.lookupPath("/plat");
    assertEquals("FT-test", p.platformId.toString());
    assertEquals("S9", AppRunner.get(app, "/plat.serialNo"));
    assertEquals("02:00:00:00:00:09", AppRunner.get(app, "/plat.macAddress"));
    assertEquals("H9", AppRunner.get(app, "/plat.hostId"));
    assertEquals("V2.0b20", AppRunner.get(app, "/plat.Version"));
    // memAvailable is read as a field, not through a slot path, and compared as the long 777.
    assertEquals(777L, p.memAvailable);
    p.reboot();
    assertEquals(App.REBOOT, app.stopReason);
  }
}

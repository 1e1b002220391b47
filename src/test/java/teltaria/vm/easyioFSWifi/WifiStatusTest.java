/*
 * Checks that the wifi status component takes its dongle and connection state from
 * board.properties, and that emptying the file clears both. updateStatus is called directly after
 * each file change, and the test then waits for the slots to follow.
 */
package teltaria.vm.easyioFSWifi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class WifiStatusTest
{
  @TempDir Path dir;

  @Test
  void aRemovedDongleClearsWifiConnected() throws Exception
  {
    // A wifiSsid entry on its own is enough here for wifiConnected to become true.
    Files.writeString(dir.resolve("board.properties"), "wifiSsid=office\n");
    App app = AppRunner.start(dir, "<comp name=\"wifi\" type=\"easyioFSWifi::status\"/>");
    status wifi = (status)app.lookupPath("/wifi");
    wifi.updateStatus();
    assertTrue(AppRunner.until(app, 3000, () -> AppRunner.get(app, "/wifi.wifiConnected").equals("true")));

    Files.writeString(dir.resolve("board.properties"), "");   // the dongle is taken out
    // Asks for a fresh read of the emptied file. The wait then checks the dongle flag, and the
    // assert checks that the connection flag followed it.
    wifi.updateStatus();
    assertTrue(AppRunner.until(app, 3000, () -> AppRunner.get(app, "/wifi.dongleConnected").equals("false")));
    assertEquals("false", AppRunner.get(app, "/wifi.wifiConnected"));
  }
}

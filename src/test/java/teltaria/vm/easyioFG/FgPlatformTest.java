/*
 * Checks the FG platform component and IPConfig against values read from board.properties in the
 * temp directory. It covers the platform's identity, free memory, version numbers and restart
 * action, and how IPConfig keeps the current network setting apart from a pending new one.
 */
package teltaria.vm.easyioFG;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;

class FgPlatformTest
{
  @TempDir Path dir;

  @Test
  void platformReportsTheBoardAndRestartsTheApp() throws Exception
  {
    Files.writeString(dir.resolve("board.properties"),
      "platformId=fg-test\nserialNo=SN42\nmac=00:11:22:33:44:55\nhostId=H7\nversion=V3.1b12\nmemAvailable=123456\n");
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>");
    AppRunner.scan(app, 2);
    EasyIOPlatform p = (EasyIOPlatform)app.lookupPath("/plat");
    assertEquals("fg-test", p.platformId.toString());
    assertEquals("SN42", AppRunner.get(app, "/plat.serialNo"));
    assertEquals("00:11:22:33:44:55", AppRunner.get(app, "/plat.macAddress"));
    assertEquals("V3.1b12", AppRunner.get(app, "/plat.Version"));
    assertEquals(123456L, p.memAvailable);
    // From V3.1b12 the platform takes 3 as platVersion and 12, after the b, as buildVersion; both
    // are static fields of the class.
    assertEquals(3, EasyIOPlatform.platVersion);
    assertEquals(12, EasyIOPlatform.buildVersion);
    // restart is called directly on the component rather than invoked as a slot, and leaves the
    // app stopped with RESTART.
    p.restart();
    assertEquals(App.RESTART, app.stopReason);
  }

  @Test
  void ipConfigSubmitsAPendingSetting() throws Exception
  {
    Files.writeString(dir.resolve("board.properties"), "ip=127.0.0.2\nmask=255.0.0.0\ngateway=127.0.0.1\n");
    App app = AppRunner.start(dir, "<comp name=\"ip\" type=\"easyioFG::IPConfig\"/>");
    AppRunner.scan(app, 2);
    IPConfig ip = (IPConfig)app.lookupPath("/ip");
    ip.readNowNetwork();
    assertEquals("127.0.0.2", AppRunner.get(app, "/ip.currentIpAddress"));
    assertEquals("255.0.0.0", AppRunner.get(app, "/ip.currentSubnetMask"));
    ip.newIpAddress.copyFromStr(StrRef.of("127.0.0.9"));
    ip.newSubnetMask.copyFromStr(StrRef.of("255.255.0.0"));
    // copyFromStr writes the string buffers in place, so changed is called for the mask slot to
    // report the edit before readNewNetwork.
    ip.changed(KitConst.slotIPConfig_newSubnetMask);
    ip.readNewNetwork();
    assertEquals("127.0.0.9", AppRunner.get(app, "/ip.newIpAddress"));
    assertEquals("255.255.0.0", AppRunner.get(app, "/ip.newSubnetMask"));
    assertEquals("127.0.0.2", AppRunner.get(app, "/ip.currentIpAddress"));
  }
}

/*
 * Checks the FW platform component: board.properties keys appear in its slots and fields, and
 * reboot stops the app with REBOOT. A second test pairs the platform with a MotorControl and
 * checks that an input the motor cannot read back gives an "Invalid out reading" fault. The status
 * stays 3 while that fault holds.
 */
package teltaria.vm.easyioFW;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class FWPlatformTest
{
  @TempDir Path dir;

  @Test
  void platformReportsTheBoardAndRebootRestartsTheApp() throws Exception
  {
    Files.writeString(dir.resolve("board.properties"),
      "platformId=FW-test\nserialNo=S9\nmac=02:00:00:00:00:09\nhostId=H9\nversion=V2.0b20\nmemAvailable=777\n");
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/>");
    AppRunner.scan(app, 2);
    EasyIOPlatform p = (EasyIOPlatform)app.lookupPath("/plat");
    assertEquals("FW-test", p.platformId.toString());
    assertEquals("S9", AppRunner.get(app, "/plat.serialNo"));
    assertEquals("02:00:00:00:00:09", AppRunner.get(app, "/plat.macAddress"));
    assertEquals("H9", AppRunner.get(app, "/plat.hostId"));
    assertEquals("V2.0b20", AppRunner.get(app, "/plat.Version"));
    assertEquals(777L, p.memAvailable);
    p.reboot();
    assertEquals(App.REBOOT, app.stopReason);
  }

  @Test
  void motorReadBackFaultHoldsItsStatus() throws Exception
  {
    // Only version is written, since the motor test needs the platform running but none of its
    // identity keys.
    Files.writeString(dir.resolve("board.properties"), "version=V3.0b13\n");
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"motor\" type=\"easyioFW::MotorControl\"/>");
    AppRunner.scan(app, 2);
    // 5 is no motor command: the read-back (0, stop) can't match it
    MotorControl m = (MotorControl)app.lookupPath("/motor");
    m.setFloat(KitConst.slotMotorControl_in, 5f);
    assertTrue(AppRunner.until(app, 10000, () -> AppRunner.get(app, "/motor.faultCause").equals("Invalid out reading")));
    // Five more scans show that status stays at 3 after the fault instead of clearing.
    AppRunner.scan(app, 5);
    assertEquals("3", AppRunner.get(app, "/motor.status"));
    app.stopApp();
  }
}

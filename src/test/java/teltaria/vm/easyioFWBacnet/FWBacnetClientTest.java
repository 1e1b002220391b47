/*
 * Checks easyioFWBacnet client binary value points against BacnetStack's simulated device 5000.
 * The first test reads an existing BV 3 with its name and writes 0 to it. It also checks that a
 * point on the unregistered BV 9 reports a fault cause. The second test starts the device with no
 * deviceId and gives it one while the app runs. Both tests reset the shared stack first and wait
 * on slot values, since reads arrive over scans.
 */
package teltaria.vm.easyioFWBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** Client points read their remote property from the stack, write to it, and report status. */
class FWBacnetClientTest
{
  @TempDir Path dir;

  @Test
  void clientPointReadsWritesAndReportsAMissingObject() throws Exception
  {
    BacnetStack.reset();
    BacnetStack.setRemote(5000, BacnetStack.BV, 3, 85, 1);
    BacnetStack.setRemoteText(5000, BacnetStack.BV, 3, 77, "pump");
    // The object of type 8 whose instance equals the device id carries the name that
    // dev.deviceName later shows.
    BacnetStack.setRemoteText(5000, 8, 5000, 77, "ahu");

    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
      + "<comp name=\"net\" type=\"easyioFWBacnet::BACnetClientNETwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<comp name=\"dev\" type=\"easyioFWBacnet::BACnetClientDevices\"><prop name=\"enable\" val=\"true\"/><prop name=\"deviceId\" val=\"5000\"/>"
      + "<comp name=\"bv\" type=\"easyioFWBacnet::BACnetClientBV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"3\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "<comp name=\"lost\" type=\"easyioFWBacnet::BACnetClientBV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"9\"/></comp>"
      + "</comp></comp></comp>");
    // Waits for all three: the value read, the device name, and the missing point's fault cause.
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev/bv.presentValue").equals("1") && AppRunner.get(app, "/bac/net/dev.deviceName").equals("ahu")
      && !AppRunner.get(app, "/bac/net/dev/lost.faultCause").isEmpty());
    assertEquals("1", AppRunner.get(app, "/bac/net/dev/bv.presentValue"));
    assertEquals("pump", AppRunner.get(app, "/bac/net/dev/bv.pointName"));
    assertEquals("ahu", AppRunner.get(app, "/bac/net/dev.deviceName"));

    BACnetClientBV bv = (BACnetClientBV)app.lookupPath("/bac/net/dev/bv");
    bv.writeDly -= 30000000000L;                       // past the point's 30 s start-up write delay
    // in8 set to 0 is written to remote property 85, then read back as presentValue 0.
    bv.setBool(KitConst.slotBACnetClientBV_in8, (byte)0);
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev/bv.presentValue").equals("0"));
    assertEquals(0.0, BacnetStack.getRemote(5000, BacnetStack.BV, 3, 85));
    assertEquals("0", AppRunner.get(app, "/bac/net/dev/bv.presentValue"));
    // A status of 0 goes with the write that went through.
    assertEquals("0", AppRunner.get(app, "/bac/net/dev/bv.status"));
    // The fault cause differs between the two points, so it is kept per point rather than per
    // device.
    assertNotEquals(AppRunner.get(app, "/bac/net/dev/bv.faultCause"), AppRunner.get(app, "/bac/net/dev/lost.faultCause"));
    assertEquals("specified object doesn't exist", AppRunner.get(app, "/bac/net/dev/lost.faultCause"));
    app.stopApp();
  }

  @Test
  void deviceIdSetWhileRunningEnablesTheDevice() throws Exception
  {
    BacnetStack.reset();
    BacnetStack.setRemote(5000, BacnetStack.BV, 3, 85, 1);
    BacnetStack.setRemoteText(5000, 8, 5000, 77, "ahu");

    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
      + "<comp name=\"net\" type=\"easyioFWBacnet::BACnetClientNETwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<comp name=\"dev\" type=\"easyioFWBacnet::BACnetClientDevices\"><prop name=\"enable\" val=\"true\"/>"
      + "<comp name=\"bv\" type=\"easyioFWBacnet::BACnetClientBV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"3\"/></comp>"
      + "</comp></comp></comp>");
    // With no deviceId, the device status settles at 2.
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev.status").equals("2"));
    assertEquals("2", AppRunner.get(app, "/bac/net/dev.status"));   // started with no device id

    BACnetClientDevices dev = (BACnetClientDevices)app.lookupPath("/bac/net/dev");
    // Setting deviceId through the slot while running is enough for the device to start reading:
    // the name and the point's value arrive without a restart.
    dev.setInt(KitConst.slotBACnetClientDevices_deviceId, 5000);
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev/bv.presentValue").equals("1") && AppRunner.get(app, "/bac/net/dev.deviceName").equals("ahu"));
    assertEquals("ahu", AppRunner.get(app, "/bac/net/dev.deviceName"));
    assertEquals("1", AppRunner.get(app, "/bac/net/dev/bv.presentValue"));
    app.stopApp();
  }
}

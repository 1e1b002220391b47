/*
 * Fills BacnetStack's remote table for device 5000, then starts a platform, a BACnet service and a
 * client network with one device under it. The device holds points for two objects that exist and
 * one for object 9, which does not. The test waits for the reads to arrive, writes through
 * priority inputs, and checks both the component slots and the remote table. The app is stopped in
 * finally whatever the outcome.
 */
package teltaria.vm.easyioFGBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** Client side: a network and device come up, AV and BV points read their remote object and write at their priority. */
class FGBacnetClientTest
{
  @TempDir Path dir;

  @Test
  void clientPointsReadWriteAtTheirPriorityAndReportAMissingObject() throws Exception
  {
    // BacnetStack's table is static, so reset clears what earlier tests left in it.
    BacnetStack.reset();
    // The calls take device, object type, instance, property and value, going by how the
    // assertions read them back. AV 3's property 85 holds 21.5, which presentValue shows. Property
    // 104 holds 18, which presentValue returns to once relinquished. Property 77 holds the names
    // shown as deviceName and pointName.
    BacnetStack.setRemoteText(5000, 8, 5000, 77, "ahu");
    BacnetStack.setRemote(5000, BacnetStack.AV, 3, 85, 21.5);
    BacnetStack.setRemote(5000, BacnetStack.AV, 3, 104, 18);
    BacnetStack.setRemoteText(5000, BacnetStack.AV, 3, 77, "setpoint");
    BacnetStack.setRemote(5000, BacnetStack.BV, 4, 85, 1);

    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"bac\" type=\"easyioFGBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFGBacnet::BACnetClientNETwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<comp name=\"dev\" type=\"easyioFGBacnet::BACnetClientDevices\"><prop name=\"enable\" val=\"true\"/><prop name=\"deviceId\" val=\"5000\"/>"
      + "<comp name=\"av\" type=\"easyioFGBacnet::BACnetClientAV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"3\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "<comp name=\"bv\" type=\"easyioFGBacnet::BACnetClientBV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"4\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "<comp name=\"lost\" type=\"easyioFGBacnet::BACnetClientAV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"9\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "</comp></comp>");
    try
    {
      // One wait covers all three points, since they read on their own; lost's faultCause starts
      // with "specified" only after its read has failed.
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net/dev/av.pointName").equals("setpoint")
        && AppRunner.get(app, "/net/dev/bv.presentValue").equals("1") && AppRunner.get(app, "/net/dev/lost.faultCause").startsWith("specified")));
      assertEquals("0", AppRunner.get(app, "/net.status"));
      assertEquals("0", AppRunner.get(app, "/net/dev.status"));
      assertEquals("ahu", AppRunner.get(app, "/net/dev.deviceName"));
      assertEquals(21.5f, AppRunner.getFloat(app, "/net/dev/av.presentValue"), 1e-6);
      assertEquals("setpoint", AppRunner.get(app, "/net/dev/av.pointName"));
      assertEquals("1", AppRunner.get(app, "/net/dev/bv.presentValue"));
      assertEquals("specified object doesn't exist", AppRunner.get(app, "/net/dev/lost.faultCause"));

      BACnetClientAV av = (BACnetClientAV)app.lookupPath("/net/dev/av");
      // AV's 30 and lost's 5 are written through the in8 priority input; lost's write fails and
      // its cause goes into writeFaultCause.
      av.setFloat(KitConst.slotBACnetClientAV_in8, 30f);
      ((BACnetClientAV)app.lookupPath("/net/dev/lost")).setFloat(KitConst.slotBACnetClientAV_in8, 5f);
      BACnetClientBV bv = (BACnetClientBV)app.lookupPath("/net/dev/bv");
      bv.writeDly -= 30000000000L;                       // past the point's 30 s start-up write delay
      bv.setBool(KitConst.slotBACnetClientBV_in10, (byte)0);
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/net/dev/av.presentValue") == 30f
        && AppRunner.get(app, "/net/dev/bv.presentValue").equals("0")
        && AppRunner.get(app, "/net/dev/lost.writeFaultCause").startsWith("specified")));
      assertEquals("specified object doesn't exist", AppRunner.get(app, "/net/dev/lost.writeFaultCause"));
      // The remote table holds the written values, so the writes reached the device rather than
      // only changing the local slots.
      assertEquals(30.0, BacnetStack.getRemote(5000, BacnetStack.AV, 3, 85));
      assertEquals(0.0, BacnetStack.getRemote(5000, BacnetStack.BV, 4, 85));

      av.setFloat(KitConst.slotBACnetClientAV_in8, Float.NaN);   // relinquished: back to the relinquish default
      // 18 is the value put on property 104 before start.
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/net/dev/av.presentValue") == 18f));
    }
    finally { app.stopApp(); }
  }
}

/*
 * Checks an easyioFWBacnet analog value client point against BacnetStack's simulated remote device
 * 5000. The stack is seeded with the properties of object AV 4. An app tree of service, client
 * network, device and point then reads them, writes 30, and relinquishes with NaN. After each
 * step, the remote value is checked both in the stack and in the point's presentValue.
 */
package teltaria.vm.easyioFWBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** An analog value client point reads its remote object, writes a priority and relinquishes it. */
class FWBacnetClientAVTest
{
  @TempDir Path dir;

  @Test
  void analogValuePointReadsWritesAndRelinquishes() throws Exception
  {
    // The stack keeps its remote objects in static state across tests, so it is reset first.
    BacnetStack.reset();
    // Property 85 holds the value the point reads. The value 10 at property 104 is what the object
    // reports after the NaN write. The text at property 77 becomes pointName.
    BacnetStack.setRemote(5000, BacnetStack.AV, 4, 85, 20.5);
    BacnetStack.setRemote(5000, BacnetStack.AV, 4, 104, 10);
    BacnetStack.setRemoteText(5000, BacnetStack.AV, 4, 77, "setpoint");

    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
      + "<comp name=\"net\" type=\"easyioFWBacnet::BACnetClientNETwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<comp name=\"dev\" type=\"easyioFWBacnet::BACnetClientDevices\"><prop name=\"enable\" val=\"true\"/><prop name=\"deviceId\" val=\"5000\"/>"
      + "<comp name=\"av\" type=\"easyioFWBacnet::BACnetClientAV\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"4\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "</comp></comp></comp>");
    try
    {
      // The result of until is not checked; the assertion after it reports a timeout.
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev/av.presentValue").equals("20.5"));
      assertEquals("20.5", AppRunner.get(app, "/bac/net/dev/av.presentValue"));
      assertEquals("setpoint", AppRunner.get(app, "/bac/net/dev/av.pointName"));

      BACnetClientAV av = (BACnetClientAV)app.lookupPath("/bac/net/dev/av");
      // Writing 30 into in8 is expected to reach remote property 85 and come back as presentValue
      // "30.0".
      av.setFloat(KitConst.slotBACnetClientAV_in8, 30f);
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev/av.presentValue").equals("30.0"));
      assertEquals(30.0, BacnetStack.getRemote(5000, BacnetStack.AV, 4, 85));
      assertEquals("30.0", AppRunner.get(app, "/bac/net/dev/av.presentValue"));

      av.setFloat(KitConst.slotBACnetClientAV_in8, Float.NaN);   // null: the remote object falls back to its relinquish default
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/dev/av.presentValue").equals("10.0"));
      assertEquals(10.0, BacnetStack.getRemote(5000, BacnetStack.AV, 4, 85));
      assertEquals("", AppRunner.get(app, "/bac/net/dev/av.writeFaultCause"));
    }
    finally { app.stopApp(); }
  }
}

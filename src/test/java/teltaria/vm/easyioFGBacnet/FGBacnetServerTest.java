/*
 * Starts an app with a platform, the BACnet service and a server network, then checks the static
 * BacnetStack table from both sides. Values a component holds appear in the stack's objects, and
 * values written into the table come back to the component. A second network leaves the first one
 * as the device, and a trend log keeps its settings and records. Each test calls BacnetStack.reset
 * first because the table is static and would otherwise carry objects and the device instance over
 * from an earlier test, and each stops its app in finally.
 */
package teltaria.vm.easyioFGBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

class FGBacnetServerTest
{
  @TempDir Path dir;

  @Test
  void serverValueWrittenIntoTheTableReachesTheComponent() throws Exception
  {
    BacnetStack.reset();
    App app = AppRunner.start(dir,
        "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"bac\" type=\"easyioFGBacnet::BACnetService\">"
      + "<prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFGBacnet::BACServerNetwork\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"objectId\" val=\"1234\"/>"
      + "<prop name=\"serverName\" val=\"fg-dev\"/>"
      + "<comp name=\"av\" type=\"easyioFGBacnet::BACServerAV\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"3\"/>"
      + "<prop name=\"in16\" val=\"12.5\"/></comp></comp>");
    try
    {
      // Both conditions are polled together, so the asserts below run only once the object is
      // registered and the component reports 0; until also returns on timeout, so the asserts
      // still decide the outcome.
      AppRunner.until(app, 60000, () -> BacnetStack.get(BacnetStack.AV, 3) != null && AppRunner.get(app, "/net/av.status").equals("0"));
      assertTrue(BacnetStack.running);
      assertEquals(1234, BacnetStack.deviceInstance);
      assertEquals("0", AppRunner.get(app, "/net/av.status"));
      BacnetStack.Obj o = BacnetStack.get(BacnetStack.AV, 3);
      assertNotNull(o);
      // The configured in16 of 12.5 reaches the table as the object's present value.
      assertEquals(12.5, o.presentValue, 1e-6);

      // Writes 40.0 into the table with 8 as the last argument; the component is expected to show
      // it both at out and at in8.
      BacnetStack.write(BacnetStack.AV, 3, 40.0, 8);
      AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/net/av.out") == 40.0f);
      assertEquals(40.0f, AppRunner.getFloat(app, "/net/av.out"), 1e-6);
      assertEquals(40.0f, AppRunner.getFloat(app, "/net/av.in8"), 1e-6);
    }
    finally { app.stopApp(); }
  }

  @Test
  void aSecondServerNetworkLeavesTheFirstRunning() throws Exception
  {
    BacnetStack.reset();
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"bac\" type=\"easyioFGBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFGBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"objectId\" val=\"1234\"/></comp>"
      + "<comp name=\"net2\" type=\"easyioFGBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"objectId\" val=\"99\"/></comp>");
    try
    {
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net.status").equals("0")));
      assertEquals(1234, BacnetStack.deviceInstance);
      app.remove(app.lookupPath("/net2"));
      // net2 carried objectId 99. After removing it, the loop waits up to 12 s for the first
      // network's status to leave 0, which the asserts then require not to have happened, so the
      // wait is only a window in which a wrong change would show.
      AppRunner.until(app, 12000, () -> !AppRunner.get(app, "/net.status").equals("0"));
      assertTrue(BacnetStack.running);
      // Status and objectId are joined into one string so a failure shows both, for example "0
      // 1234" while the first network still holds the device.
      assertEquals("0 1234", AppRunner.get(app, "/net.status") + " " + AppRunner.get(app, "/net.objectId"));
    }
    finally { app.stopApp(); }
  }

  @Test
  void trendLogKeepsItsEnableAndIntervalAndRecords() throws Exception
  {
    BacnetStack.reset();
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"bac\" type=\"easyioFGBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFGBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<comp name=\"tl\" type=\"easyioFGBacnet::BACServerTrendFloat\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"0\"/><prop name=\"logInterval\" val=\"60\"/></comp></comp>");
    try
    {
      long end = System.currentTimeMillis() + 30000;
      while (System.currentTimeMillis() < end && !AppRunner.get(app, "/net/tl.currentBufCount").equals("1")) AppRunner.run(app, 100);
      BACServerTrendFloat tl = (BACServerTrendFloat)app.lookupPath("/net/tl");
      // The input is set only after the first record was taken, so that record holds 0.0; with a
      // logInterval of 60 no second record follows during the test, and the list stays exactly
      // [0.0].
      tl.setFloat(KitConst.slotBACServerTrendFloat_in, 21.5f);
      assertEquals("true 0 60", AppRunner.get(app, "/net/tl.enable") + " " + AppRunner.get(app, "/net/tl.status")
        + " " + AppRunner.get(app, "/net/tl.logInterval"));
      assertEquals(java.util.List.of(0.0), BacnetStack.get(BacnetStack.TRENDLOG, 0).records);   // one record a minute
    }
    finally { app.stopApp(); }
  }
}

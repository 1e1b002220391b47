/*
 * Drives the FS BACnet extension's custom float and enumerated property points against
 * BacnetStack, whose remote table the test seeds before start and reads afterwards. Reads are
 * checked first. Then the points' write delay is wound back so that writes of in reach the remote
 * property. Waits use AppRunner.until on slot values, because polling the remote device takes an
 * unknown number of scans. The stack's table is then read to confirm that only the named property
 * changed.
 */
package teltaria.vm.easyioFSBacnetExt;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** Custom float and enumerated property points read and write the property they name. */
class FSBacnetExtTest
{
  @TempDir Path dir;

  @Test
  void propertyPointsReadAndWriteTheirProperty() throws Exception
  {
    // BacnetStack keeps its state in static fields, so it is cleared first. Without this, seeds
    // from an earlier test would still answer.
    BacnetStack.reset();
    Files.writeString(dir.resolve("board.properties"), "version=V3.0b51\n");   // an FS board
    BacnetStack.setRemoteText(5000, 8, 5000, 77, "ahu");
    BacnetStack.setRemote(5000, BacnetStack.AV, 3, 85, 21.5);
    BacnetStack.setRemote(5000, BacnetStack.AV, 3, 65, 100);    // Max_Pres_Value
    BacnetStack.setRemote(5000, BacnetStack.BV, 4, 85, 1);
    BacnetStack.setRemote(5000, BacnetStack.BV, 4, 103, 0);     // Reliability

    // The net and dev elements are left open here. The points below are nested inside dev, and the
    // closing tags at the end of the app string give them paths under /net/dev.
    String dev = "<comp name=\"bac\" type=\"easyioFGBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFGBacnet::BACnetClientNETwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<comp name=\"dev\" type=\"easyioFGBacnet::BACnetClientDevices\"><prop name=\"enable\" val=\"true\"/><prop name=\"deviceId\" val=\"5000\"/>";
    // The point named none asks for property 69 on the same object, which was never seeded, so it
    // must fault instead of reading a value.
    App app = AppRunner.start(dir, "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>" + dev
      + "<comp name=\"max\" type=\"easyioFSBacnetExt::BACnetClientCusFloatProp\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"3\"/>"
      + "<prop name=\"pointType\" val=\"2\"/><prop name=\"propID\" val=\"65\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "<comp name=\"rel\" type=\"easyioFSBacnetExt::BACnetClientCusEnumProp\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"4\"/>"
      + "<prop name=\"pointType\" val=\"5\"/><prop name=\"propID\" val=\"103\"/><prop name=\"readWrite\" val=\"1\"/></comp>"
      + "<comp name=\"none\" type=\"easyioFSBacnetExt::BACnetClientCusFloatProp\"><prop name=\"enable\" val=\"true\"/><prop name=\"objectId\" val=\"3\"/>"
      + "<prop name=\"pointType\" val=\"2\"/><prop name=\"propID\" val=\"69\"/></comp>"
      + "</comp></comp>");
    try
    {
      // The wait covers both the read and the fault, since the points poll independently and can
      // finish in either order.
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/net/dev/max.out") == 100f
        && AppRunner.get(app, "/net/dev/none.faultCause").startsWith("specified")));
      assertEquals(100f, AppRunner.getFloat(app, "/net/dev/max.out"), 1e-6);
      // rel.out shows the 0 seeded into property 103 of object 4 by the setup above.
      assertEquals("0", AppRunner.get(app, "/net/dev/rel.out"));
      assertEquals("specified property doesn't exist", AppRunner.get(app, "/net/dev/none.faultCause"));

      BACnetClientCusFloatProp max = (BACnetClientCusFloatProp)app.lookupPath("/net/dev/max");
      BACnetClientCusEnumProp rel = (BACnetClientCusEnumProp)app.lookupPath("/net/dev/rel");
      // The subtraction is 30000000000 ns, which is 30 s, so the delay counts as already elapsed
      // and the writes below go out without waiting.
      max.writeDly -= 30000000000L;                      // past the point's 30 s start-up write delay
      rel.writeDly -= 30000000000L;
      max.setFloat(KitConst.slotBACnetClientCusFloatProp_in, 80f);
      rel.setInt(KitConst.slotBACnetClientCusEnumProp_in, 7);
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/net/dev/max.out") == 80f
        && AppRunner.get(app, "/net/dev/rel.out").equals("7")));
      // The remote table holds doubles, so float 80 and enum 7 come back as 80.0 and 7.0.
      assertEquals(80.0, BacnetStack.getRemote(5000, BacnetStack.AV, 3, 65));
      assertEquals(21.5, BacnetStack.getRemote(5000, BacnetStack.AV, 3, 85));   // the present value is untouched
      assertEquals(7.0, BacnetStack.getRemote(5000, BacnetStack.BV, 4, 103));
    }
    finally { app.stopApp(); }
  }
}

/*
 * Starts an easyioFWBacnet server network with instance 1200 and name plantFW, then checks server
 * AV and BV points and float trend logs against BacnetStack's table. start resets the stack,
 * writes a board.properties file into the app directory and builds the tree. until waits and then
 * asserts, so a timeout shows as a failed comparison. Values written straight into the table must
 * reach the components' outputs, and trend logs must record into the table's records.
 */
package teltaria.vm.easyioFWBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** FW server objects and the device, and trend logs. */
class FWBacnetServerTest
{
  @TempDir Path dir;

  /** Scans until the slot reads the value (at most 30 s). */
  static void until(App app, String path, String value)
  {
    AppRunner.until(app, 30000, () -> AppRunner.get(app, path).equals(value));
    assertEquals(value, AppRunner.get(app, path));
  }

  App start(String points) throws Exception
  {
    // The table is shared across tests, so each start clears it.
    BacnetStack.reset();
    java.nio.file.Files.writeString(dir.resolve("board.properties"), "version=V3.0b13\n");  // a firmware with the object counts
    return AppRunner.start(dir, "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
      + "<comp name=\"net\" type=\"easyioFWBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"objectId\" val=\"1200\"/><prop name=\"serverName\" val=\"plantFW\"/>" + points + "</comp></comp>");
  }

  @Test
  void priorityWrittenIntoTheTableReachesTheOutput() throws Exception
  {
    App app = start("<comp name=\"av\" type=\"easyioFWBacnet::BACServerAV\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"1\"/><prop name=\"in16\" val=\"20.0\"/></comp>"
      + "<comp name=\"bv\" type=\"easyioFWBacnet::BACServerBV\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"1\"/><prop name=\"objName\" val=\"pumpRun\"/></comp>");
    until(app, "/bac/net/av.out", "20.0");             // start-up write at 5 s, read back at 10 s
    assertEquals("pumpRun", BacnetStack.get(BacnetStack.BV, 1).name);  // the BV's name and value are one object
    // write returns true when the table takes the value; the same last argument, 8, is passed for
    // both points.
    assertTrue(BacnetStack.write(BacnetStack.AV, 1, 42.5, 8));
    assertTrue(BacnetStack.write(BacnetStack.BV, 1, 1.0, 8));
    until(app, "/bac/net/av.out", "42.5");
    until(app, "/bac/net/bv.out", "1");
    // One string checks the BV's in8, in16 and objName together: 1, 2 and pumpRun.
    assertEquals("1 2 pumpRun", AppRunner.get(app, "/bac/net/bv.in8") + " " + AppRunner.get(app, "/bac/net/bv.in16")
      + " " + AppRunner.get(app, "/bac/net/bv.objName"));
    // the device keeps the instance and name it was given
    assertEquals("1200 plantFW", AppRunner.get(app, "/bac/net.objectId") + " " + AppRunner.get(app, "/bac/net.serverName"));
    // The stack's device instance matches the network's objectId.
    assertEquals(1200, BacnetStack.deviceInstance);
    app.stopApp();
  }

  @Test
  void trendLogRecordsItsPointsValues() throws Exception
  {
    App app = start("<comp name=\"tl\" type=\"easyioFWBacnet::BACServerTrendFloat\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"instanceNumber\" val=\"0\"/><prop name=\"logInterval\" val=\"0\"/></comp>"
      + "<comp name=\"tl60\" type=\"easyioFWBacnet::BACServerTrendFloat\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"instanceNumber\" val=\"1\"/><prop name=\"logInterval\" val=\"60\"/></comp>");
    // Each log holds one record, the start value 0.0, before any input.
    until(app, "/bac/net/tl.currentBufCount", "1");
    until(app, "/bac/net/tl60.currentBufCount", "1");
    BACServerTrendFloat tl = (BACServerTrendFloat)app.lookupPath("/bac/net/tl"), tl60 = (BACServerTrendFloat)app.lookupPath("/bac/net/tl60");
    // No scan runs between the two sets, yet both values are expected in the log, so each change
    // of in is recorded as it is set.
    for (float v : new float[] { 21.5f, 22.0f })
    {
      tl.setFloat(KitConst.slotBACServerTrendFloat_in, v);
      tl60.setFloat(KitConst.slotBACServerTrendFloat_in, v);
    }
    until(app, "/bac/net/tl.currentBufCount", "3");
    assertEquals(java.util.List.of(0.0, 21.5, 22.0), BacnetStack.get(BacnetStack.TRENDLOG, 0).records);   // its start value, then each change
    // With logInterval 60, the second log still holds only its start record.
    assertEquals(java.util.List.of(0.0), BacnetStack.get(BacnetStack.TRENDLOG, 1).records);   // one record a minute
    assertEquals("60", AppRunner.get(app, "/bac/net/tl60.logInterval"));
    app.stopApp();
  }
}

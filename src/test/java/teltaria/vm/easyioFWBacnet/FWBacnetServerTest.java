package teltaria.vm.easyioFWBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** Job 2 (FW server objects) and job 5 (trend logs). */
class FWBacnetServerTest
{
  @TempDir Path dir;

  App start(String points) throws Exception
  {
    BacnetStack.reset();
    java.nio.file.Files.writeString(dir.resolve("board.properties"), "version=V3.0b13\n");  // a firmware with the object counts
    return AppRunner.start(dir, "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/><comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\"><prop name=\"ipEnabled\" val=\"1\"/>"
      + "<comp name=\"net\" type=\"easyioFWBacnet::BACServerNetwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"objectId\" val=\"1200\"/>" + points + "</comp></comp>");
  }

  @Test
  void priorityWrittenIntoTheTableReachesTheOutput() throws Exception
  {
    App app = start("<comp name=\"av\" type=\"easyioFWBacnet::BACServerAV\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"1\"/><prop name=\"in16\" val=\"20.0\"/></comp>"
      + "<comp name=\"bv\" type=\"easyioFWBacnet::BACServerBV\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"instanceNumber\" val=\"1\"/><prop name=\"in16\" val=\"1\"/></comp>");
    AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/bac/net/av.out") == 20.0f && BacnetStack.get(BacnetStack.BV, 1) != null
      && BacnetStack.get(BacnetStack.BV, 1).presentValue == 1.0);   // start-up write at 5 s, read back at 10 s
    assertEquals(20.0f, AppRunner.getFloat(app, "/bac/net/av.out"));
    BacnetStack.Obj bv = BacnetStack.get(BacnetStack.BV, 1);
    assertEquals("Binary Value 1 1.0", bv.name + " " + bv.presentValue);  // the BV's name and value are one object
    assertTrue(BacnetStack.write(BacnetStack.AV, 1, 42.5, 8));
    AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/bac/net/av.out") == 42.5f);
    assertEquals(42.5f, AppRunner.getFloat(app, "/bac/net/av.out"));
    app.stopApp();
  }

  @Test
  void trendLogRecordsItsPointsValues() throws Exception
  {
    App app = start("<comp name=\"tl\" type=\"easyioFWBacnet::BACServerTrendFloat\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"instanceNumber\" val=\"0\"/><prop name=\"logInterval\" val=\"0\"/></comp>");
    AppRunner.until(app, 60000, () -> BacnetStack.get(BacnetStack.TRENDLOG, 0) != null && !BacnetStack.get(BacnetStack.TRENDLOG, 0).records.isEmpty());
    BACServerTrendFloat tl = (BACServerTrendFloat)app.lookupPath("/bac/net/tl");
    tl.setFloat(KitConst.slotBACServerTrendFloat_in, 21.5f);
    tl.setFloat(KitConst.slotBACServerTrendFloat_in, 22.0f);
    AppRunner.until(app, 60000, () -> AppRunner.get(app, "/bac/net/tl.currentBufCount").equals("3"));
    BacnetStack.Obj log = BacnetStack.get(BacnetStack.TRENDLOG, 0);
    assertEquals(java.util.List.of(0.0, 21.5, 22.0), log.records);   // its start value, then each change
    assertEquals("3", AppRunner.get(app, "/bac/net/tl.currentBufCount"));
    app.stopApp();
  }
}

/*
 * Puts two schedule objects into the static BacnetStack table before the app starts, each with one
 * weekly entry for all seven days. It then starts a server app holding an unsigned and an
 * enumerated schedule component bound to those instances, and waits for their outputs to follow
 * the table. The unsigned value 5000000000 is above the 32-bit unsigned maximum of 4294967295, so
 * out must keep it whole for the string to match.
 */
package teltaria.vm.easyioFGBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** An unsigned and an enumerated schedule set in the stack's table drive their outputs. */
class FGBacnetUnsignedEnumScheduleTest
{
  @TempDir Path dir;

  @Test
  void unsignedAndEnumeratedSchedulesDriveTheirOutputs() throws Exception
  {
    BacnetStack.reset();
    // every day from midnight: an unsigned value above 32 bits, and an enumerated state
    BacnetStack.Obj u = BacnetStack.object(BacnetStack.SCHEDULE, 64);
    u.name = "flow";
    // valueTag sets the datatype each schedule carries: 2 here for the unsigned component and 9
    // below for the enumerated one.
    u.valueTag = 2;
    BacnetStack.Obj e = BacnetStack.object(BacnetStack.SCHEDULE, 68);
    e.valueTag = 9;
    for (int d = 0; d < 7; d++)
    {
      u.weekly.get(d).add(new double[] {0, 0, 0, 0, 5000000000.0});
      e.weekly.get(d).add(new double[] {0, 0, 0, 0, 3});
    }
    Files.writeString(dir.resolve("board.properties"), "version=V3.0b51\n");
    App app = AppRunner.start(dir, FGBacnetScheduleTest.serverApp(
        "<comp name=\"u\" type=\"easyioFGBacnet::BACSvrSchUnsigned\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"64\"/></comp>"
      + "<comp name=\"e\" type=\"easyioFGBacnet::BACSvrSchEnumerated\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"68\"/></comp>"));
    try
    {
      // The wait also covers the name set in the table, since objName is asserted below along with
      // both outputs.
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net/u.out").equals("5000000000") && AppRunner.get(app, "/net/e.out").equals("3")
        && AppRunner.get(app, "/net/u.objName").equals("flow"));
      assertEquals("5000000000", AppRunner.get(app, "/net/u.out"));
      assertEquals("3", AppRunner.get(app, "/net/e.out"));
      assertEquals("flow", AppRunner.get(app, "/net/u.objName"));
      assertEquals(5000000000.0, BacnetStack.get(BacnetStack.SCHEDULE, 64).presentValue);
      assertEquals(3.0, BacnetStack.get(BacnetStack.SCHEDULE, 68).presentValue);
    }
    finally { app.stopApp(); }
  }
}

/*
 * Runs the FT BACnet service with a server network and checks both directions between the app and
 * BacnetStack. The app publishes its device instance and a multi-state object into the stack.
 * Values changed in the stack from outside come back into the app's slots. Each test resets the
 * stack's static state first and stops the app in finally, so a failed assertion still stops it.
 */
package teltaria.vm.easyioFTBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

/** The FT kit's service and a multi-state server object, through the FT firmware ids. */
class FTBacnetServerTest
{
  @TempDir Path dir;

  @Test
  void multiStateValueKeepsStepWithTheTable() throws Exception
  {
    BacnetStack.reset();
    // The in16 value of 2 is expected to become the multi-state object's present value once the
    // network is up.
    App app = AppRunner.start(dir,
        "<comp name=\"bac\" type=\"easyioFTBacnet::BACnetService\">"
      + "<prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFTBacnet::BACServerNetwork\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"objectId\" val=\"4321\"/>"
      + "<prop name=\"serverName\" val=\"ft-dev\"/>"
      + "<comp name=\"msv\" type=\"easyioFTBacnet::BACServerMSV\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"instanceNumber\" val=\"5\"/>"
      + "<prop name=\"in16\" val=\"2\"/></comp></comp>");
    try
    {
      // The result of until is not asserted here. The separate asserts below report which
      // condition failed.
      AppRunner.until(app, 60000, () -> BacnetStack.get(BacnetStack.MSV, 5) != null && AppRunner.get(app, "/net/msv.status").equals("0"));
      assertTrue(BacnetStack.running);
      assertEquals(4321, BacnetStack.deviceInstance);
      assertEquals("0", AppRunner.get(app, "/net/msv.status"));
      BacnetStack.Obj o = BacnetStack.get(BacnetStack.MSV, 5);
      assertNotNull(o);
      assertEquals(2.0, o.presentValue, 1e-6);

      // Writes 3.0 into object 5 through the stack, the way a BACnet client would, instead of
      // through the app.
      BacnetStack.write(BacnetStack.MSV, 5, 3.0, 8);
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net/msv.out").equals("3"));
      assertEquals("3", AppRunner.get(app, "/net/msv.out"));
      // The outside write lands in in8, and out follows it over the earlier in16 value.
      assertEquals("3", AppRunner.get(app, "/net/msv.in8"));
    }
    finally { app.stopApp(); }
  }

  @Test
  void deviceRenamedOnTheServerKeepsItsNewName() throws Exception
  {
    BacnetStack.reset();
    App app = AppRunner.start(dir,
        "<comp name=\"bac\" type=\"easyioFTBacnet::BACnetService\">"
      + "<prop name=\"ipEnabled\" val=\"1\"/></comp>"
      + "<comp name=\"net\" type=\"easyioFTBacnet::BACServerNetwork\">"
      + "<prop name=\"enable\" val=\"1\"/><prop name=\"objectId\" val=\"4321\"/>"
      + "<prop name=\"serverName\" val=\"ft-dev\"/></comp>");
    try
    {
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net.status").equals("0"));
      assertEquals("0", AppRunner.get(app, "/net.status"));
      // a BACnet client gives the device a new id and name
      BacnetStack.deviceInstance = 99;
      BacnetStack.deviceName = "ft-renamed";
      // The stack's device fields were changed directly. The network must take them into objectId
      // and serverName instead of pushing back its configured 4321 and ft-dev.
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/net.objectId").equals("99"));
      assertEquals("99", AppRunner.get(app, "/net.objectId"));
      assertEquals("ft-renamed", AppRunner.get(app, "/net.serverName"));
      // Checks that the app did not write its old name back into the stack.
      assertEquals("ft-renamed", BacnetStack.deviceName);
    }
    finally { app.stopApp(); }
  }
}

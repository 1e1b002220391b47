/*
 * Starts a BACnetService with IP enabled, port 47809 and an APDU_Timeout of 6000, and checks that
 * BacnetStack runs on that UDP port. Stopping the service component stops the stack.
 */
package teltaria.vm.easyioFWBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioBacnet.BacnetStack;
import teltaria.vm.sys.App;

class FWBacnetServiceTest
{
  @TempDir Path dir;

  @Test
  void serviceStartsTheStackWithItsSettings() throws Exception
  {
    BacnetStack.reset();
    App app = AppRunner.start(dir,
        "<comp name=\"plat\" type=\"easyioFW::EasyIOPlatform\"/>"
      + "<comp name=\"ip\" type=\"easyioFW::IPConfig\"/>"
      + "<comp name=\"bac\" type=\"easyioFWBacnet::BACnetService\">"
      + "<prop name=\"ipEnabled\" val=\"1\"/><prop name=\"ipPort\" val=\"47809\"/>"
      + "<prop name=\"APDU_Timeout\" val=\"6000\"/></comp>");
    AppRunner.scan(app, 3);
    assertTrue(BacnetStack.running);
    assertEquals(47809, BacnetStack.udpPort);
    assertEquals("6000", AppRunner.get(app, "/bac.APDU_Timeout"));
    // Stops only the service component, not the whole app, and the stack follows.
    app.lookupPath("/bac").stop();
    assertFalse(BacnetStack.running);
  }
}

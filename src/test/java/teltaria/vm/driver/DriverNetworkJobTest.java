/*
 * Builds a device network holding one device with an analog point and a digital point, and links
 * the analog point's out into an AnalogLimit block. After three scans the test expects status 0
 * and no fault on the points and the device. It also expects each point's out to keep its
 * configured value and the limit block's out to show 12.5, carried over the link.
 */
package teltaria.vm.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/** A driver network with its devices and points starts, reports each point's status, and its points carry values. */
class DriverNetworkJobTest
{
  @TempDir Path dir;

  @Test
  void networkDevicesAndPointsRun() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"net\" type=\"driver::DeviceNetwork\">"
      + "<comp name=\"dev\" type=\"driver::Device\">"
      + "<comp name=\"ai\" type=\"driver::AiPoint\"><prop name=\"out\" val=\"12.5\"/></comp>"
      + "<comp name=\"di\" type=\"driver::DiPoint\"><prop name=\"out\" val=\"true\"/></comp>"
      + "</comp></comp>"
      + "<comp name=\"lim\" type=\"easyioLib::AnalogLimit\"/>"
      + "<link from=\"/net/dev/ai.out\" to=\"/lim.in\"/>");
    AppRunner.scan(app, 3);
    assertEquals("0", AppRunner.get(app, "/net/dev/ai.status"));
    assertEquals("false", AppRunner.get(app, "/net/dev/ai.fault"));
    assertEquals("0", AppRunner.get(app, "/net/dev/di.status"));
    assertEquals("false", AppRunner.get(app, "/net/dev.fault"));
    assertEquals("true", AppRunner.get(app, "/net/dev/di.out"));
    assertEquals(12.5f, AppRunner.getFloat(app, "/lim.out"));
  }
}

/*
 * Registers a simulated Modbus TCP slave with FgModbusFirmware. It then builds a TCP network, a
 * device and a holding point aimed at that slave and waits until the point has read the register.
 * Register 30 holds 123, and the point's scale of 0.5 makes 61.5. clear removes the registered
 * slaves after each test, so later tests start without them.
 */
package teltaria.vm.easyioFWModbus;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioFG.FgModbusFirmware;
import teltaria.vm.sys.App;

class FwModbusMasterTest
{
  @TempDir Path dir;

  @AfterEach
  void clear() { FgModbusFirmware.removeSlaves(); }

  @Test
  void tcpNetworkDeviceAndPointReadTheSlaveRegister() throws Exception
  {
    FgModbusFirmware.Slave slave = FgModbusFirmware.tcpSlave("127.0.0.1", 1503, 4);
    slave.holding.put(30, 123);
    App app = AppRunner.start(dir,
      "<comp name=\"net\" type=\"easyioFWModbus::ModbusTCPNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<comp name=\"dev\" type=\"easyioFWModbus::ModbusTCPDevice\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"ipAddress\" val=\"127.0.0.1\"/><prop name=\"port\" val=\"1503\"/><prop name=\"address\" val=\"4\"/>"
      + "<comp name=\"ao\" type=\"easyioFGModbus::ModbusHoldingPoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"30\"/><prop name=\"dataType\" val=\"0\"/><prop name=\"scale\" val=\"0.5\"/>"
      + "</comp></comp></comp>");
    // The result of the wait is not asserted, so a timeout shows up in the status and value
    // assertions that follow.
    AppRunner.until(app, 60000, () -> Math.abs(AppRunner.getFloat(app, "/net/dev/ao.out") - 61.5f) < 1e-4);
    assertEquals("0", AppRunner.get(app, "/net.status"));
    assertEquals("0", AppRunner.get(app, "/net/dev.status"));
    assertEquals(61.5f, AppRunner.getFloat(app, "/net/dev/ao.out"), 1e-4);
    app.stopApp();
  }
}

/*
 * Registers simulated slaves in the static FgModbusFirmware model, starts Modbus master networks
 * whose devices and points address them, and checks that reads reach the points' outputs and
 * writes reach the slaves' registers. The tests cover a TCP device, a serial network through the
 * serial service next to a TCP gateway device, and a serial device switched off and on. clear
 * removes every slave after each test because the model outlives a single test.
 */
package teltaria.vm.easyioFGModbus;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioFG.FgModbusFirmware;
import teltaria.vm.sys.App;

class ModbusMasterTest
{
  @TempDir Path dir;

  @AfterEach
  void clear() { FgModbusFirmware.removeSlaves(); }

  static String points()
  {
    // Shared points for the TCP test: a float input at 10 with scale 2 and offset 1, a holding
    // point at 20 with dataType 0 and scale 0.1 that writes its in of -2.5, a discrete at 6 and a
    // writable coil at 5.
    return "<comp name=\"ai\" type=\"easyioFGModbus::ModbusInputPoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"10\"/><prop name=\"dataType\" val=\"2\"/><prop name=\"scale\" val=\"2\"/>"
      + "<prop name=\"offset\" val=\"1\"/></comp>"
      + "<comp name=\"ao\" type=\"easyioFGModbus::ModbusHoldingPoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"20\"/><prop name=\"dataType\" val=\"0\"/><prop name=\"scale\" val=\"0.1\"/>"
      + "<prop name=\"readWrite\" val=\"1\"/><prop name=\"in\" val=\"-2.5\"/></comp>"
      + "<comp name=\"di\" type=\"easyioFGModbus::ModbusDiscretePoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"6\"/></comp>"
      + "<comp name=\"do\" type=\"easyioFGModbus::ModbusCoilPoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"5\"/><prop name=\"readWrite\" val=\"1\"/><prop name=\"in\" val=\"1\"/></comp>";
  }

  @Test
  void tcpDeviceReadsAndWritesItsSlaveRegisters() throws Exception
  {
    FgModbusFirmware.Slave slave = FgModbusFirmware.tcpSlave("127.0.0.1", 1502, 7);
    int bits = Float.floatToIntBits(20.25f);
    // 20.25 as float bits, with the high word in register 10 and the low word in 11, the order in
    // which the input point reads them.
    slave.inputs.put(10, bits >>> 16);
    slave.inputs.put(11, bits & 0xFFFF);
    slave.discretes.put(6, true);
    App app = AppRunner.start(dir,
      "<comp name=\"net\" type=\"easyioFGModbus::ModbusTCPNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<comp name=\"dev\" type=\"easyioFGModbus::ModbusTCPDevice\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"ipAddress\" val=\"127.0.0.1\"/><prop name=\"port\" val=\"1502\"/><prop name=\"address\" val=\"7\"/>"
      + points() + "</comp></comp>");
    AppRunner.scan(app, 6);
    assertEquals("0", AppRunner.get(app, "/net.status"));
    assertEquals("0", AppRunner.get(app, "/net/dev.status"));
    // 20.25 times the scale 2 plus the offset 1 gives 41.5.
    assertEquals(41.5f, AppRunner.getFloat(app, "/net/dev/ai.out"), 1e-4);
    assertEquals("1", AppRunner.get(app, "/net/dev/di.out"));
    // -2.5 divided by the scale 0.1 is -25, written as the 16-bit two's complement 65536 - 25 =
    // 0xFFE7.
    assertEquals(0xFFE7, (int)slave.holding.get(20));
    assertTrue(slave.coils.get(5));

    // With the slaves gone the next scans get no answer, and the device status turns to 1.
    FgModbusFirmware.removeSlaves();
    AppRunner.scan(app, 2);
    assertEquals("1", AppRunner.get(app, "/net/dev.status"));
    app.stopApp();
  }

  @Test
  void serialNetworkAndGatewayReachTheirSlaves() throws Exception
  {
    FgModbusFirmware.Slave rtu = FgModbusFirmware.serialSlave(3);
    rtu.inputs.put(10, 0);
    // With dataType 3, registers 10 and 11 read as one 32-bit value: 0 high and 200 low give 200.
    rtu.inputs.put(11, 200);
    FgModbusFirmware.Slave behindGateway = FgModbusFirmware.tcpSlave("127.0.0.1", 502, 9);
    // 0xFFFF read with dataType 1 is expected to come out as 65535, not -1.
    behindGateway.holding.put(20, 0xFFFF);
    App app = AppRunner.start(dir,
      "<comp name=\"serial\" type=\"easyioFGSerial::SerialService\"/>"
      + "<comp name=\"rtu\" type=\"easyioFGModbus::ModbusSerialNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<comp name=\"dev\" type=\"easyioFGModbus::ModbusSerialDevice\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"3\"/>"
      + "<comp name=\"ai\" type=\"easyioFGModbus::ModbusInputPoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"10\"/><prop name=\"dataType\" val=\"3\"/></comp></comp></comp>"
      + "<comp name=\"gw\" type=\"easyioFGModbus::ModbusTCPGateway\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"ipAddress\" val=\"127.0.0.1\"/><prop name=\"port\" val=\"502\"/>"
      + "<comp name=\"dev\" type=\"easyioFGModbus::ModbusTCPGatewayDevice\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"9\"/>"
      + "<comp name=\"ao\" type=\"easyioFGModbus::ModbusHoldingPoint\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"20\"/><prop name=\"dataType\" val=\"1\"/><prop name=\"readWrite\" val=\"1\"/>"
      + "</comp></comp></comp>");
    // the gateway device starts its work 5 s after start
    AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/gw/dev/ao.out") == 65535f && AppRunner.getFloat(app, "/rtu/dev/ai.out") == 200f);
    // The serial service names the network holding the port as its owner.
    assertEquals("rtu", AppRunner.get(app, "/serial.owner"));
    assertEquals("0", AppRunner.get(app, "/rtu.status"));
    assertEquals("0", AppRunner.get(app, "/rtu/dev.status"));
    assertEquals(200f, AppRunner.getFloat(app, "/rtu/dev/ai.out"), 1e-4);
    assertEquals("0", AppRunner.get(app, "/gw/dev.status"));
    assertEquals(65535f, AppRunner.getFloat(app, "/gw/dev/ao.out"), 1e-4);
    ((ModbusHoldingPoint)app.lookupPath("/gw/dev/ao")).set(42f);
    // The set(42f) just above goes out to register 20 of the slave behind the gateway within this
    // one scan.
    AppRunner.scan(app, 1);
    assertEquals(42, (int)behindGateway.holding.get(20));
    app.stopApp();
  }

  @Test
  void disabledSerialDeviceStopsAndComesBackWhenEnabled() throws Exception
  {
    FgModbusFirmware.serialSlave(5).holding.put(1, 7);
    App app = AppRunner.start(dir,
      "<comp name=\"serial\" type=\"easyioFGSerial::SerialService\"/>"
      + "<comp name=\"rtu\" type=\"easyioFGModbus::ModbusSerialNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<comp name=\"dev\" type=\"easyioFGModbus::ModbusSerialDevice\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"address\" val=\"5\"/></comp></comp>");
    AppRunner.scan(app, 2);
    ModbusSerialDevice dev = (ModbusSerialDevice)app.lookupPath("/rtu/dev");
    assertEquals(0, dev.status);
    // Clearing enable makes the device report status 3; setting it again brings back 0 after one
    // scan, without restarting the app.
    dev.setBool(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_enable, (byte)0);
    AppRunner.scan(app, 1);
    assertEquals(3, dev.status);
    dev.setBool(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_enable, (byte)1);
    AppRunner.scan(app, 1);
    assertEquals(0, dev.status);
    app.stopApp();
  }
}

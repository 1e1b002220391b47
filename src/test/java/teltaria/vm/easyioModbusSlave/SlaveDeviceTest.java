/*
 * Drives a Modbus slave network, its devices and its points through AppRunner against the
 * simulated serial slaves in FgModbusFirmware. The tests check device registration status,
 * register traffic in both directions, and faults. Each test builds an app from an XML fragment in
 * a fresh temporary directory and scans it a few times. It then inspects the slave's coil, input
 * and holding maps and reads slot values back as strings. Simulated slaves are held in
 * FgModbusFirmware outside any one app, so they are cleared after every test.
 */
package teltaria.vm.easyioModbusSlave;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioFG.FgModbusFirmware;
import teltaria.vm.sys.App;

class SlaveDeviceTest
{
  @TempDir Path dir;

  /**
   * Slaves made by serialSlave outlive the app that used them, so without this a slave from one
   * test would still answer its address in the next.
   */
  @AfterEach
  void clear() { FgModbusFirmware.removeSlaves(); }

  @Test
  void deviceServesItsPointsFromTheRtuSlaveAndGoesDownWithoutIt() throws Exception
  {
    // A network on port 3 holds device address 4, a writable holding word at register 7 whose in
    // is 321, and an input float at register 2.
    App app = AppRunner.start(dir,
      "<comp name=\"net\" type=\"easyioModbusSlave::ModbusSlaveAsyncNetwork\"><prop name=\"port\" val=\"3\"/>"
      + "<comp name=\"dev\" type=\"easyioModbusSlave::ModbusSlaveDevice\"><prop name=\"address\" val=\"4\"/>"
      + "<comp name=\"hw\" type=\"easyioModbusSlave::ModbusPointHoldingWord\"><prop name=\"address\" val=\"7\"/>"
      + "<prop name=\"readonly\" val=\"0\"/><prop name=\"in\" val=\"321\"/></comp>"
      + "<comp name=\"ai\" type=\"easyioModbusSlave::ModbusPointInputFloat\"><prop name=\"address\" val=\"2\"/></comp>"
      + "</comp></comp>");
    ModbusSlaveAsyncNetwork net = (ModbusSlaveAsyncNetwork)app.lookupPath("/net");
    ModbusSlaveDevice dev = (ModbusSlaveDevice)app.lookupPath("/net/dev");
    // The network reports status 1 as soon as it is enabled, before any simulated slave exists.
    net.setBool(KitConst.slotModbusSlaveAsyncNetwork_enable, (byte)1);
    assertEquals("1", AppRunner.get(app, "/net.status"));
    // the device registers when it is enabled (it starts enabled)
    dev.setBool(KitConst.slotModbusSlaveDevice_enable, (byte)0);
    dev.setBool(KitConst.slotModbusSlaveDevice_enable, (byte)1);
    AppRunner.scan(app, 2);
    assertEquals("1", AppRunner.get(app, "/net/dev.status"));

    // Only now does a slave answer address 4, which turns the device status to 0 in the next
    // scans.
    FgModbusFirmware.Slave slave = FgModbusFirmware.serialSlave(4);
    // The float spans two registers, high word first: 1.5f has bits 0x3FC00000, so register 2 gets
    // 0x3FC0 and register 3 gets 0x0000, which the point at address 2 must join back into 1.5.
    int bits = Float.floatToIntBits(1.5f);
    slave.inputs.put(2, bits >>> 16);
    slave.inputs.put(3, bits & 0xFFFF);
    AppRunner.scan(app, 3);
    assertEquals("0", AppRunner.get(app, "/net/dev.status"));
    assertEquals(321, (int)slave.holding.get(7));
    assertEquals(1.5f, AppRunner.getFloat(app, "/net/dev/ai.out"), 1e-6);
    // A change made on the slave side must come back as the point's out within two scans.
    slave.holding.put(7, 55);
    AppRunner.scan(app, 2);
    assertEquals("55", AppRunner.get(app, "/net/dev/hw.out"));
    app.stopApp();
  }

  @Test
  void networkEnabledInTheAppFileOpensItsPortOnLoad() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"net\" type=\"easyioModbusSlave::ModbusSlaveAsyncNetwork\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"port\" val=\"3\"/></comp>");
    assertEquals("1", AppRunner.get(app, "/net.status"));
    app.stopApp();
  }

  @Test
  void pointsOutsideADeviceLoadWithTheirInSetAndReportAFault() throws Exception
  {
    String[] types = {"ModbusPointCoil", "ModbusPointHoldingFloat", "ModbusPointHoldingLong", "ModbusPointHoldingWord",
      "ModbusPointHoldingSignedWord", "ModbusPointCoil8", "ModbusAnalogHolding"};
    StringBuilder body = new StringBuilder();
    // Coils take a boolean in and the rest take the number 3; none sits under a device, so each
    // must still load yet report fault true, with its type name as the failure message.
    for (String t : types) body.append("<comp name=\"" + t + "\" type=\"easyioModbusSlave::" + t + "\"><prop name=\"in\" val=\""
      + (t.equals("ModbusPointCoil") ? "true" : "3") + "\"/></comp>");
    App app = AppRunner.start(dir, body.toString());
    AppRunner.scan(app, 2);
    for (String t : types) assertEquals("true", AppRunner.get(app, "/" + t + ".fault"), t);
    app.stopApp();
  }

  @Test
  void aDeviceGivenANewAddressLeavesTheOtherDevicesRegistered() throws Exception
  {
    FgModbusFirmware.serialSlave(4);
    FgModbusFirmware.serialSlave(5);
    App app = AppRunner.start(dir, "<comp name=\"net\" type=\"easyioModbusSlave::ModbusSlaveAsyncNetwork\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"port\" val=\"3\"/>"
      + "<comp name=\"a\" type=\"easyioModbusSlave::ModbusSlaveDevice\"><prop name=\"address\" val=\"4\"/></comp>"
      + "<comp name=\"b\" type=\"easyioModbusSlave::ModbusSlaveDevice\"><prop name=\"address\" val=\"5\"/></comp></comp>");
    ModbusSlaveDevice a = (ModbusSlaveDevice)app.lookupPath("/net/a"), b = (ModbusSlaveDevice)app.lookupPath("/net/b");
    AppRunner.scan(app, 2);
    assertEquals("0", AppRunner.get(app, "/net/b.status"));
    // a's old address equals b's device index, as addresses 1, 2, ... meet indexes 0, 1, ... on a bus
    a.setInt(KitConst.slotModbusSlaveDevice_address, b.devIndex);
    a.setInt(KitConst.slotModbusSlaveDevice_address, 4);
    AppRunner.scan(app, 2);
    assertEquals("0", AppRunner.get(app, "/net/a.status"));
    assertEquals("0", AppRunner.get(app, "/net/b.status"));
    app.stopApp();
  }

  @Test
  void aCoilGroupIsWrittenOnceAndThenFollowsTheDevice() throws Exception
  {
    FgModbusFirmware.Slave slave = FgModbusFirmware.serialSlave(6);
    App app = AppRunner.start(dir, "<comp name=\"net\" type=\"easyioModbusSlave::ModbusSlaveAsyncNetwork\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"port\" val=\"3\"/>"
      + "<comp name=\"dev\" type=\"easyioModbusSlave::ModbusSlaveDevice\"><prop name=\"address\" val=\"6\"/>"
      + "<comp name=\"c8\" type=\"easyioModbusSlave::ModbusPointCoil8\"><prop name=\"address\" val=\"0\"/>"
      + "<prop name=\"readonly\" val=\"false\"/><prop name=\"in\" val=\"5\"/></comp></comp></comp>");
    AppRunner.scan(app, 3);
    // An in of 5 is binary 101, so coils 0 and 2 are set; clearing coil 0 on the slave then gives
    // out 4, binary 100, instead of 5 being written again.
    assertEquals(true, slave.coils.get(0));
    assertEquals(true, slave.coils.get(2));
    slave.coils.put(0, false);
    AppRunner.scan(app, 3);
    assertEquals("4", AppRunner.get(app, "/net/dev/c8.out"));
    app.stopApp();
  }

  @Test
  void aScaledHoldingPointWritesTheRawValueItReadsBack() throws Exception
  {
    FgModbusFirmware.Slave slave = FgModbusFirmware.serialSlave(7);
    App app = AppRunner.start(dir, "<comp name=\"net\" type=\"easyioModbusSlave::ModbusSlaveAsyncNetwork\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"port\" val=\"3\"/>"
      + "<comp name=\"dev\" type=\"easyioModbusSlave::ModbusSlaveDevice\"><prop name=\"address\" val=\"7\"/>"
      + "<comp name=\"ah\" type=\"easyioModbusSlave::ModbusAnalogHolding\"><prop name=\"address\" val=\"1\"/>"
      + "<prop name=\"dataType\" val=\"2\"/><prop name=\"scale\" val=\"0.1\"/><prop name=\"readonly\" val=\"false\"/>"
      + "<prop name=\"in\" val=\"5\"/></comp></comp></comp>");
    AppRunner.scan(app, 3);
    // With scale 0.1 the in value 5 is written as raw 50, and that raw 50 read back times 0.1
    // gives out 5.
    assertEquals(50, (int)slave.holding.get(1));
    assertEquals(5f, AppRunner.getFloat(app, "/net/dev/ah.out"), 1e-5);
    app.stopApp();
  }
}

/*
 * Tests Modbus slave network components against FgMbSlaveFirmware, whose static read and write
 * methods act as the master's side of the registers. One test publishes a coil, a discrete input,
 * an input register and a holding register, and reads them back. It then writes the holding
 * register and the coil as a master would and checks the points' outputs after a scan. Two serial
 * tests check that settings written after start appear on the firmware's record for the network,
 * which is found by the network's index.
 */
package teltaria.vm.easyioFGMbSlave;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.FgMbSlaveFirmware;
import teltaria.vm.sys.App;

class ModbusSlaveTest
{
  @TempDir Path dir;

  @Test
  void slaveNetworkPublishesItsPointsAndTakesWritesFromTheMaster() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"net\" type=\"easyioFGMbSlave::ModbusSlaveTCPNetwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"useLastValueOnStart\" val=\"0\"/>"
      + "<comp name=\"coil\" type=\"easyioFGMbSlave::ModbusSvrCoilPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"10\"/><prop name=\"in\" val=\"true\"/></comp>"
      + "<comp name=\"di\" type=\"easyioFGMbSlave::ModbusSvrDiscretePoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"11\"/><prop name=\"in\" val=\"1\"/></comp>"
      + "<comp name=\"ir\" type=\"easyioFGMbSlave::ModbusSvrInputPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"20\"/><prop name=\"dataType\" val=\"2\"/><prop name=\"scale\" val=\"0.5\"/>"
      + "<prop name=\"in\" val=\"21.5\"/></comp>"
      + "<comp name=\"hr\" type=\"easyioFGMbSlave::ModbusSvrHoldingPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"30\"/><prop name=\"scale\" val=\"0.1\"/><prop name=\"readWrite\" val=\"true\"/>"
      + "<prop name=\"in\" val=\"12.5\"/></comp>"
      + "</comp>");
    // Two scans let the network start and publish its points before any reads.
    AppRunner.scan(app, 2);
    assertEquals("0", AppRunner.get(app, "/net.status"));
    assertTrue(FgMbSlaveFirmware.readCoil(10));
    assertTrue(FgMbSlaveFirmware.readDiscrete(11));
    // The input point has dataType 2 and takes registers 20 and 21. Its in value 21.5 with scale
    // 0.5 is published as 43 in float bits, with the high word at 20 and the low word at 21.
    assertEquals(Float.floatToIntBits(43f),
      (FgMbSlaveFirmware.readInput(20) << 16) | FgMbSlaveFirmware.readInput(21));
    // Holding value 12.5 with scale 0.1 is published as the register value 125.
    assertEquals(125, FgMbSlaveFirmware.readHolding(30));
    assertEquals(12.5f, AppRunner.getFloat(app, "/net/hr.out"), 1e-4);

    // A master-side write of 400 comes back through scale 0.1 as out 40.
    FgMbSlaveFirmware.writeHolding(30, 400);
    FgMbSlaveFirmware.writeCoil(10, false);
    AppRunner.scan(app, 1);
    assertEquals(40f, AppRunner.getFloat(app, "/net/hr.out"), 1e-4);
    // The coil write of false reaches the coil point's out as 0 after one scan.
    assertEquals(0, ((ModbusSvrCoilPoint)app.lookupPath("/net/coil")).out);
    app.stopApp();
  }

  @Test
  void serialSettingsChangedAfterStartReachTheFirmware() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"serial\" type=\"easyioFGSerial::SerialService\"/>"
      + "<comp name=\"net\" type=\"easyioFGMbSlave::ModbusSlaveSerialNetwork\"><prop name=\"enable\" val=\"true\"/></comp>");
    AppRunner.scan(app, 1);
    ModbusSlaveSerialNetwork net = (ModbusSlaveSerialNetwork)app.lookupPath("/net");
    // serialId and commLostInterval are written after start through setInt.
    net.setInt(net.type.findSlot(StrRef.of("serialId")), 7);
    net.setInt(net.type.findSlot(StrRef.of("commLostInterval")), 1);
    FgMbSlaveFirmware.Net fw = FgMbSlaveFirmware.networks().get(net.index);
    // No scan runs between the slot write and this check, so the write itself carried serialId to
    // the firmware.
    assertEquals(7, fw.serialId);
    // With commLostInterval 1 and no master traffic, commLostState must leave 0 within 10 s.
    assertTrue(AppRunner.until(app, 10000, () -> net.commLostState != 0));
    app.stopApp();
  }

  @Test
  void interCharDelayIsASettingThatReachesTheFirmware() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"serial\" type=\"easyioFGSerial::SerialService\"/>"
      + "<comp name=\"net\" type=\"easyioFGMbSlave::ModbusSlaveSerialNetwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"interCharDelay\" val=\"3\"/></comp>");
    AppRunner.scan(app, 1);
    ModbusSlaveSerialNetwork net = (ModbusSlaveSerialNetwork)app.lookupPath("/net");
    FgMbSlaveFirmware.Net fw = FgMbSlaveFirmware.networks().get(net.index);
    assertEquals(3, fw.interCharDelay);
    net.setInt(net.type.findSlot(StrRef.of("interCharDelay")), 5);
    // As with serialId, there is no scan between the write and the check.
    assertEquals(5, fw.interCharDelay);
    app.stopApp();
  }
}

/*
 * Builds a Modbus TCP slave network with a coil, an input register and a holding register point,
 * then checks them through the static FgMbSlaveFirmware tables that a master reads and writes. The
 * scale maps point values to registers: input 21.5 with scale 0.5 reads as 43, and holding 12.5
 * with scale 0.1 reads as 125. A register write of 400 comes back as 40. Finally the test changes
 * tcpPort on the running network and expects the firmware's network entry to follow.
 */
package teltaria.vm.easyioFWMbSlave;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioFG.FgMbSlaveFirmware;
import teltaria.vm.sys.App;

class FwModbusSlaveTcpTest
{
  @TempDir Path dir;

  @Test
  void tcpSlavePointsAreReadAndWrittenByTheMaster() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"net\" type=\"easyioFWMbSlave::ModbusSlaveTCPNetwork\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"tcpPort\" val=\"1502\"/><prop name=\"useLastValueOnStart\" val=\"0\"/>"
      + "<comp name=\"coil\" type=\"easyioFWMbSlave::ModbusSvrCoilPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"110\"/><prop name=\"in\" val=\"true\"/></comp>"
      + "<comp name=\"ir\" type=\"easyioFWMbSlave::ModbusSvrInputPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"120\"/><prop name=\"scale\" val=\"0.5\"/><prop name=\"in\" val=\"21.5\"/></comp>"
      + "<comp name=\"hr\" type=\"easyioFWMbSlave::ModbusSvrHoldingPoint\"><prop name=\"enable\" val=\"true\"/>"
      + "<prop name=\"address\" val=\"130\"/><prop name=\"scale\" val=\"0.1\"/><prop name=\"readWrite\" val=\"true\"/>"
      + "<prop name=\"in\" val=\"12.5\"/></comp>"
      + "</comp>");
    // Two scans let the network register with the firmware and the points publish their values
    // before the tables are read.
    AppRunner.scan(app, 2);
    assertEquals("0", AppRunner.get(app, "/net.status"));
    // The networks() list can hold null entries, so each entry is checked for null before its
    // fields are read.
    assertTrue(FgMbSlaveFirmware.networks().stream().anyMatch(n -> n != null && n.tcp && n.enabled && n.tcpPort == 1502));
    assertTrue(FgMbSlaveFirmware.readCoil(110));
    assertEquals(43, FgMbSlaveFirmware.readInput(120));
    assertEquals(125, FgMbSlaveFirmware.readHolding(130));

    FgMbSlaveFirmware.writeHolding(130, 400);
    FgMbSlaveFirmware.writeCoil(110, false);
    // One scan carries the master's writes into the points' out slots.
    AppRunner.scan(app, 1);
    assertEquals(40f, AppRunner.getFloat(app, "/net/hr.out"), 1e-4);
    assertEquals("false", AppRunner.get(app, "/net/coil.out"));

    // a port change goes to the running stack
    app.lookupPath("/net").setInt(KitConst.slotModbusSlaveTCPNetwork_tcpPort, 1503);
    // No scan runs between setInt and this check, so the new port reaches the firmware during the
    // set itself.
    assertTrue(FgMbSlaveFirmware.networks().stream().anyMatch(n -> n != null && n.tcp && n.tcpPort == 1503));
    app.stopApp();
  }
}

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
    assertEquals(41.5f, AppRunner.getFloat(app, "/net/dev/ai.out"), 1e-4);
    assertEquals("1", AppRunner.get(app, "/net/dev/di.out"));
    assertEquals(0xFFE7, (int)slave.holding.get(20));
    assertTrue(slave.coils.get(5));

    FgModbusFirmware.removeSlaves();
    AppRunner.scan(app, 2);
    assertEquals("1", AppRunner.get(app, "/net/dev.status"));
    app.stopApp();
  }
}

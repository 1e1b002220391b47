/*
 * Drives the serial service through the simulated FgSerialFirmware, which records the port
 * settings and open state; deviceRead drains what components sent and deviceWrite queues bytes as
 * if a device replied. The first test opens the port from SerialTest, exchanges a request and a
 * reply, then disables the owner and checks the port is released. The second checks that a Modbus
 * RTU network opens the port with its own settings and that stopApp closes it.
 */
package teltaria.vm.easyioFGSerial;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioFG.FgSerialFirmware;
import teltaria.vm.sys.App;

class SerialServiceTest
{
  @TempDir Path dir;

  @Test
  void testComponentOpensThePortSendsItsRequestAndReadsTheReply() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"serial\" type=\"easyioFGSerial::SerialService\"/>"
      + "<comp name=\"test\" type=\"easyioFGSerial::SerialTest\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"baudrate\" val=\"5\"/><prop name=\"parity\" val=\"2\"/></comp>");
    // One scan is enough for SerialTest to claim and open the port.
    AppRunner.scan(app, 1);
    SerialService svc = (SerialService)app.lookupPath("/serial");
    SerialTest t = (SerialTest)app.lookupPath("/test");
    assertEquals(1, svc.status);
    assertEquals("test", svc.owner.toString());
    // The configured baudrate 5 and parity 2 appear first and last of the four recorded settings.
    assertArrayEquals(new int[] {5, 3, 0, 2}, FgSerialFirmware.settings());
    assertEquals("0", AppRunner.get(app, "/test.status"));

    // This first read discards anything sent earlier, so the next read holds only the request.
    FgSerialFirmware.deviceRead();
    t.setRequest();
    byte[] sent = FgSerialFirmware.deviceRead();
    assertEquals(14, sent.length);
    assertEquals((byte)0xA5, sent[0]);
    assertEquals((byte)0xD6, sent[13]);

    // The queued bytes act as the device's reply, which getResponse copies into inBuf.
    FgSerialFirmware.deviceWrite(new byte[] {1, 2, 3});
    t.getResponse();
    assertEquals(3, t.inBuf.size);
    assertEquals(3, t.inBuf.bytes[2]);

    // a second owner finds the port taken
    assertEquals(0, svc.open(teltaria.vm.StrRef.of("other"), 3, 3, 0, 0));
    t.enable = 0;
    // Setting the field directly does not notify the component, so changed is called by hand to
    // make it release the port.
    t.changed(KitConst.slotSerialTest_enable);
    assertEquals(0, svc.status);
    assertFalse(FgSerialFirmware.isOpen());
    // Once the port is closed, writeBytes returns -1.
    assertEquals(-1, svc.writeBytes(new byte[] {1}, 0, 1));
    app.stopApp();
  }

  @Test
  void modbusRtuNetworkOwnsTheOpenPortWithItsSettings() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"serial\" type=\"easyioFGSerial::SerialService\"/>"
      + "<comp name=\"rtu\" type=\"easyioFGModbus::ModbusSerialNetwork\"><prop name=\"enable\" val=\"1\"/>"
      + "<prop name=\"baudrate\" val=\"6\"/><prop name=\"parity\" val=\"1\"/></comp>");
    AppRunner.scan(app, 1);
    assertEquals("rtu 1", AppRunner.get(app, "/serial.owner") + " " + AppRunner.get(app, "/serial.status"));
    assertTrue(FgSerialFirmware.isOpen());
    // The network's baudrate 6 and parity 1 appear first and last of the four settings.
    assertArrayEquals(new int[] {6, 3, 0, 1}, FgSerialFirmware.settings());
    app.stopApp();
    assertFalse(FgSerialFirmware.isOpen());
  }
}

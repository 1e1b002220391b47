/*
 * Checks Modbus point blocks against Regs_n, the register table that the master side reads and
 * writes. Each point claims its address when scanned; a second point on a taken address gets
 * status false and is not served. Master writes reach a point's out on the next scan, and point
 * values answer master reads.
 */
package teltaria.vm.easyioModbus;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class RegisterPointTest
{
  @TempDir Path dir;

  @Test
  void pointsShareTheirRegisterWithTheMasterAndAnAddressServesOnePoint() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"coil\" type=\"easyioModbus::CoilOutput\"><prop name=\"addr\" val=\"100\"/></comp>"
      + "<comp name=\"twin\" type=\"easyioModbus::CoilOutput\"><prop name=\"addr\" val=\"100\"/></comp>"
      + "<comp name=\"hr\" type=\"easyioModbus::HoldingRegFloat\"><prop name=\"addr\" val=\"200\"/></comp>"
      + "<comp name=\"di\" type=\"easyioModbus::DiscreteInput\"><prop name=\"addr\" val=\"300\"/></comp>");
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/coil.status"));
    assertEquals("false", AppRunner.get(app, "/twin.status"));

    assertTrue(Regs_n.writeCoil(100, true));
    assertTrue(Regs_n.writeHolding(200, 18.5f));
    ((DiscreteInput)app.lookupPath("/di")).setTrue();
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/coil.out"));
    assertEquals(18.5f, AppRunner.getFloat(app, "/hr.out"));
    assertTrue(Regs_n.readDiscrete(300));
    // No point holds address 101, so the write is refused.
    assertFalse(Regs_n.writeCoil(101, true));

    // a restart gives the coil its last value back
    app.stopApp();
    // Reloaded from the saved app.xml, the coil gets back its true value.
    app = AppRunner.start(dir.resolve("app.xml"));
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/coil.out"));
    app.stopApp();
  }

  @Test
  void masterWritesLongAndWordHoldingRegistersAndReadsInputRegisters() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"hl\" type=\"easyioModbus::HoldingRegLong\"><prop name=\"addr\" val=\"400\"/></comp>"
      + "<comp name=\"hw\" type=\"easyioModbus::HoldingRegWord\"><prop name=\"addr\" val=\"401\"/></comp>"
      + "<comp name=\"il\" type=\"easyioModbus::InputRegLong\"><prop name=\"addr\" val=\"400\"/></comp>"
      + "<comp name=\"iw\" type=\"easyioModbus::InputRegWord\"><prop name=\"addr\" val=\"401\"/></comp>"
      + "<comp name=\"if\" type=\"easyioModbus::InputRegFloat\"><prop name=\"addr\" val=\"402\"/>"
      + "<prop name=\"in\" val=\"21.5\"/></comp>");
    AppRunner.scan(app, 1);
    // 16777217 is 2^24 + 1, which a float cannot hold, so reading it back exactly shows the long
    // register keeps every digit.
    assertTrue(Regs_n.writeHolding(400, 16777217));
    // 65000 is past 32767, so the word register reads it unsigned.
    assertTrue(Regs_n.writeHolding(401, 65000));
    AppRunner.scan(app, 1);
    assertEquals("16777217", AppRunner.get(app, "/hl.out"));
    assertEquals("65000", AppRunner.get(app, "/hw.out"));

    // input registers follow their in, set at load or by the set action
    ((InputRegLong)app.lookupPath("/il")).set(-70000);
    ((InputRegWord)app.lookupPath("/iw")).set(40000);
    // The float point got 21.5 from its in at load; -70000 needs the long register, and 40000 fits
    // a word only when read unsigned.
    assertEquals(21.5, Regs_n.readInput(402));
    assertEquals(-70000.0, Regs_n.readInput(400));
    assertEquals(40000.0, Regs_n.readInput(401));
    // readInput answers null where no point is.
    assertNull(Regs_n.readInput(403));
    app.stopApp();
  }
}

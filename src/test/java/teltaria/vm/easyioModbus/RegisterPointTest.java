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
    assertFalse(Regs_n.writeCoil(101, true));

    // a restart gives the coil its last value back
    app.stopApp();
    app = AppRunner.start(dir.resolve("app.xml"));
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/coil.out"));
    app.stopApp();
  }
}

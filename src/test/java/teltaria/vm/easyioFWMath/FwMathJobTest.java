/*
 * Links round, sqrt, pow and frexp blocks in a chain and sets the round input to 2.2, so the value
 * travels through all four blocks on scans. Traced: round with precision 0 gives 2, sqrt gives
 * about 1.414, pow with exponent 3 gives about 2.828, and frexp splits that into a mantissa and a
 * power of two.
 */
package teltaria.vm.easyioFWMath;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The FW maths blocks compute over links through the FW natives (ids 108-129). */
class FwMathJobTest
{
  @TempDir Path dir;

  @Test
  void sqrtPowAndFrexpOverLinks() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"r\" type=\"easyioFWMath::round\"><prop name=\"precision\" val=\"0\"/></comp>"
      + "<comp name=\"sq\" type=\"easyioFWMath::sqrt\"/>"
      + "<comp name=\"p\" type=\"easyioFWMath::pow\"><prop name=\"exponent\" val=\"3.0\"/></comp>"
      + "<comp name=\"fx\" type=\"easyioFWMath::frexp\"/>"
      + "<link from=\"/r.out\" to=\"/sq.in\"/><link from=\"/sq.out\" to=\"/p.base\"/><link from=\"/p.out\" to=\"/fx.in\"/>");
    Component r = app.lookupPath("/r");
    r.setFloat(r.type.findSlot(StrRef.of("in")), 2.2f);
    // Five scans give the four linked blocks enough passes to carry the value from the first to
    // the last.
    AppRunner.scan(app, 5);
    assertEquals(2f, AppRunner.getFloat(app, "/r.out"));
    assertEquals(Math.sqrt(2), AppRunner.getFloat(app, "/sq.out"));
    float cube = AppRunner.getFloat(app, "/p.out");
    assertEquals(2.828427f, cube, 1e-5f);
    // 2.83 = 0.707 * 2^2
    assertEquals(cube / 4, AppRunner.getFloat(app, "/fx.mantissa"));
    assertEquals("2", AppRunner.get(app, "/fx.exponent"));
  }
}

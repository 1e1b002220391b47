/*
 * Checks that a PriorityFloat holding 2 on in5 and 7 on in3 outputs 7, so the lower-numbered input
 * wins. It also checks that a lastwriteFloat fed by two AnalogLimit blocks follows whichever input
 * changed last: b set to 3 gives 3, then a set to 4 gives 4. set finds a float slot by name and
 * writes it.
 */
package teltaria.vm.easyioFWPriority;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** A priority block takes its highest-priority set input; a last-write block the last value written. */
class PriorityLastWriteJobTest
{
  @TempDir Path dir;

  @Test
  void priorityAndLastWritePick() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"pr\" type=\"easyioFWPriority::PriorityFloat\"><prop name=\"in5\" val=\"2.0\"/><prop name=\"in3\" val=\"7.0\"/></comp>"
      + "<comp name=\"a\" type=\"easyioLib::AnalogLimit\"><prop name=\"in\" val=\"1.0\"/></comp>"
      + "<comp name=\"b\" type=\"easyioLib::AnalogLimit\"><prop name=\"in\" val=\"2.0\"/></comp>"
      + "<comp name=\"lw\" type=\"easyioLastWrite::lastwriteFloat\"/>"
      + "<link from=\"/a.out\" to=\"/lw.in1\"/><link from=\"/b.out\" to=\"/lw.in2\"/>");
    // Three scans let the initial values settle through the links before the first check.
    AppRunner.scan(app, 3);
    assertEquals(7f, AppRunner.getFloat(app, "/pr.out"));

    set(app, "/b", "in", 3f);
    // Two scans carry the new value through the AnalogLimit and its link into the last-write
    // block.
    AppRunner.scan(app, 2);
    assertEquals(3f, AppRunner.getFloat(app, "/lw.out"));
    set(app, "/a", "in", 4f);
    AppRunner.scan(app, 2);
    assertEquals(4f, AppRunner.getFloat(app, "/lw.out"));
  }

  static void set(App app, String path, String slot, float v)
  {
    Component c = app.lookupPath(path);
    c.setFloat(c.type.findSlot(StrRef.of(slot)), v);
  }
}

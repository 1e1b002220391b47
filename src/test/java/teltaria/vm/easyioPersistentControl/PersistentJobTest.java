/*
 * Sets the outputs of a persistent float constant on channel 3 and an int constant on channel 4,
 * then stops the app. It starts a new app from the file left in the directory and expects both
 * outputs back after one scan.
 */
package teltaria.vm.easyioPersistentControl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** Persistent values written before a restart are read back after it. */
class PersistentJobTest
{
  @TempDir Path dir;

  @Test
  void valuesSurviveRestart() throws Exception
  {
    String body = "<comp name=\"f\" type=\"easyioPersistentControl::ConstFloat\"><prop name=\"channel\" val=\"3\"/></comp>"
      + "<comp name=\"i\" type=\"easyioPersistentControl::ConstInt\"><prop name=\"channel\" val=\"4\"/></comp>";
    App app = AppRunner.start(dir, body);
    AppRunner.scan(app, 1);
    Component f = app.lookupPath("/f"), i = app.lookupPath("/i");
    f.setFloat(f.type.findSlot(StrRef.of("out")), 21.5f);
    i.setInt(i.type.findSlot(StrRef.of("out")), 42);
    app.stopApp();

    // The second app loads from the file path, not from an XML fragment, so its values can only
    // come from what the first app left behind.
    App again = AppRunner.start(dir.resolve("app.xml"));
    AppRunner.scan(again, 1);
    assertEquals(21.5f, AppRunner.getFloat(again, "/f.out"));
    assertEquals("42", AppRunner.get(again, "/i.out"));
  }
}

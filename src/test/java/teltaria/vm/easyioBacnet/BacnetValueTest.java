/*
 * Value components register with the static BacnetStack table, keyed by object type and objectId.
 * The read-only objects publish their in value to the table, and the writable objects copy values
 * written into the table onto their out. The stack is static, so it is reset before each test;
 * otherwise registrations from an earlier app would remain.
 */
package teltaria.vm.easyioBacnet;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class BacnetValueTest
{
  @TempDir Path dir;

  @BeforeEach
  void freshStack() { BacnetStack.reset(); }

  @Test
  void valueObjectsRegisterAndFollowTheTable() throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"av\" type=\"easyioBacnet::AnalogValue\"><prop name=\"in\" val=\"21.5\"/></comp>"
      + "<comp name=\"avw\" type=\"easyioBacnet::AnalogValueRW\"><prop name=\"objectId\" val=\"4\"/><prop name=\"in\" val=\"1.0\"/></comp>"
      + "<comp name=\"bvw\" type=\"easyioBacnet::BinaryValueRW\"><prop name=\"objectId\" val=\"1\"/></comp>"
      + "<comp name=\"msv\" type=\"easyioBacnet::MultiStateValueRW\"><prop name=\"objectId\" val=\"2\"/><prop name=\"in\" val=\"2\"/></comp>");
    // the read-only objects register when their objectId is set
    app.lookupPath("/av").setInt(KitConst.slotAnalogValue_objectId, 3);
    AppRunner.scan(app, 3);
    assertEquals("true", AppRunner.get(app, "/av.status"));
    assertEquals("true", AppRunner.get(app, "/msv.status"));
    assertEquals(21.5, BacnetStack.read(BacnetStack.AV, 3), 1e-6);
    // The table entry takes its name from the component's name.
    assertEquals("av", BacnetStack.get(BacnetStack.AV, 3).name);
    assertEquals(2.0, BacnetStack.read(BacnetStack.MSV, 2), 1e-6);

    // a value written into the table reaches the writable objects' outputs
    assertTrue(BacnetStack.write(BacnetStack.AV, 4, 55.0, 8));
    assertTrue(BacnetStack.write(BacnetStack.BV, 1, 1.0, 8));
    assertTrue(BacnetStack.write(BacnetStack.MSV, 2, 3.0, 8));
    // Two scans carry the values from the table onto the components' outputs.
    AppRunner.scan(app, 2);
    assertEquals(55.0f, AppRunner.getFloat(app, "/avw.out"));
    assertEquals("true", AppRunner.get(app, "/bvw.out"));
    assertEquals("3", AppRunner.get(app, "/msv.out"));
  }

  @Test
  void aTakenObjectIdFailsAndStopUnregisters() throws Exception
  {
    App app = AppRunner.start(dir,
        "<comp name=\"a\" type=\"easyioBacnet::AnalogValueRW\"><prop name=\"objectId\" val=\"7\"/></comp>"
      + "<comp name=\"b\" type=\"easyioBacnet::AnalogValueRW\"><prop name=\"objectId\" val=\"7\"/></comp>");
    AppRunner.scan(app, 1);
    assertEquals("true", AppRunner.get(app, "/a.status"));
    // b asks for the same objectId 7 that a already holds, so its registration fails and its
    // status is false.
    assertEquals("false", AppRunner.get(app, "/b.status"));
    app.lookupPath("/a").stop();
    // Stopping a removes its entry, and b never registered, so nothing is left at 7.
    assertNull(BacnetStack.get(BacnetStack.AV, 7));
  }
}

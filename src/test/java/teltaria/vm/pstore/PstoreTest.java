/*
 * Checks how PstoreFile ranges inside a PstoreService's fileSize are validated against the store's
 * end, their siblings and their parent. It also checks that seeks, reads and writes stay within a
 * file's own range.
 */
package teltaria.vm.pstore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

class PstoreTest
{
  @TempDir Path dir;

  /**
   * Builds one PstoreFile element that reserves size bytes starting at off.
   */
  static String file(String name, int off, int size)
  {
    return "<comp name=\"" + name + "\" type=\"pstore::PstoreFile\"><prop name=\"resvOffset\" val=\"" + off
      + "\"/><prop name=\"resvSize\" val=\"" + size + "\"/></comp>";
  }

  @Test
  void rangesAreCheckedAndDataStaysInItsRange() throws Exception
  {
    // In a 64-byte store, a holds 0-15 and b holds 16-31. c holds 24-39, so it shares 24-31 with
    // b, and d holds 60-67, running past 63. loose sits outside the service.
    App app = AppRunner.start(dir, "<comp name=\"store\" type=\"pstore::PstoreService\"><prop name=\"fileSize\" val=\"64\"/>"
      + file("a", 0, 16) + file("b", 16, 16) + file("c", 24, 16) + file("d", 60, 8) + "</comp>"
      + file("loose", 0, 8));
    AppRunner.scan(app, 1);
    assertEquals("0", AppRunner.get(app, "/store/a.status"));
    assertEquals("6", AppRunner.get(app, "/store/b.status"));   // b and c overlap
    assertEquals("6", AppRunner.get(app, "/store/c.status"));
    assertEquals("1", AppRunner.get(app, "/store/d.status"));   // past the store's end
    assertEquals("2", AppRunner.get(app, "/loose.status"));     // not under a PstoreService

    PstoreFile a = (PstoreFile)app.lookupPath("/store/a");
    assertEquals(1, a.claim());
    assertEquals(1, a.seek(12));
    // These four bytes fill 12 to 15, the end of a's range, so one more byte is refused and
    // seeking to 17 fails.
    a.out().writeI4(0x12345678);
    assertEquals(0, a.out().write(1));                           // the range ends at 16
    assertEquals(0, a.seek(17));
    assertEquals(1, a.seek(12));
    assertEquals(0x12345678, a.in().readS4());
    assertEquals(-1, a.in().read());
    assertEquals(0, ((PstoreFile)app.lookupPath("/store/b")).claim());
  }

  @Test
  void movingARangeRechecksItsSiblings() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"store\" type=\"pstore::PstoreService\"><prop name=\"fileSize\" val=\"64\"/>"
      + file("b", 16, 16) + file("c", 24, 16) + "</comp>");
    AppRunner.scan(app, 1);
    assertEquals("6", AppRunner.get(app, "/store/b.status"));
    PstoreFile c = (PstoreFile)app.lookupPath("/store/c");
    // Statuses are rechecked as soon as the offset changes, without a scan. At 40, c holds 40-55,
    // clear of b; at 20 it holds 20-35, inside b's 16-31 again.
    c.setInt(KitConst.slotPstoreFile_resvOffset, 40);           // no longer overlaps b
    assertEquals("0", AppRunner.get(app, "/store/b.status"));
    assertEquals("0", AppRunner.get(app, "/store/c.status"));
    c.setInt(KitConst.slotPstoreFile_resvOffset, 20);           // overlaps b again
    assertEquals("6", AppRunner.get(app, "/store/b.status"));
  }
}

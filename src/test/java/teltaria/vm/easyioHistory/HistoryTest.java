/*
 * Checks that interval history blocks write one float record on each whole minute and keep their
 * records across an app restart. The platform clock is moved through DateTimeServiceStd_n so that
 * each short run crosses exactly one minute boundary, and the files are then read back as raw
 * bytes. The clock is process-wide state, so it is reset after every test.
 */
package teltaria.vm.easyioHistory;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd_n;
import teltaria.vm.sys.App;

class HistoryTest
{
  @TempDir Path dir;

  static long realNanos() { return (System.currentTimeMillis() / 1000L - DateTime.EPOCH_SECONDS) * 1000000000L; }

  /** Moves the platform clock to 2 s before the whole minute that is n minutes on. */
  static void nearMinute(int n)
  {
    long m = 60_000_000_000L;
    // Floors now to its minute, adds n minutes, then takes 2 s off: at 10:05:30 with n = 1 the
    // clock is set to 10:05:58, so a 3.5 s run passes 10:06:00 exactly once.
    DateTimeServiceStd_n.doSetClock((realNanos() / m + n) * m - 2_000_000_000L, null);
  }

  @AfterEach
  void realClock() { DateTimeServiceStd_n.doSetClock(realNanos(), null); }

  /**
   * h keeps its records in the 64 bytes reserved at offset 0 of the pstore's 1024-byte file, while
   * his writes its own file.
   */
  static final String APP = "<comp name=\"time\" type=\"datetimeStd::DateTimeServiceStd\"/>"
    + "<comp name=\"store\" type=\"pstore::PstoreService\"><prop name=\"fileSize\" val=\"1024\"/>"
    + "<comp name=\"h\" type=\"easyioHistory::intervalFloat\"><prop name=\"resvOffset\" val=\"0\"/>"
    + "<prop name=\"resvSize\" val=\"64\"/><prop name=\"interval\" val=\"1\"/><prop name=\"cv\" val=\"21.5\"/></comp></comp>"
    + "<comp name=\"his\" type=\"easyioHistory::easyioHisIntervalFloat\"><prop name=\"interval\" val=\"1\"/><prop name=\"cv\" val=\"21.5\"/></comp>";

  @Test
  void intervalRecordsAreWrittenAndKeptAcrossARestart() throws Exception
  {
    nearMinute(1);
    App app = AppRunner.start(dir, APP);
    AppRunner.scan(app, 1);
    assertEquals("7", AppRunner.get(app, "/store/h.status"));    // a new store has no history header
    // Clearing writes a fresh header, so status reads 0 from here on.
    app.lookupPath("/store/h").invoke(KitConst.sloteasyioHist_clear);
    assertEquals("0", AppRunner.get(app, "/store/h.status"));
    // Started 2 s before a minute, this run records 21.5 on that minute.
    AppRunner.run(app, 3500);
    app.restart();
    app.stopApp();

    // Three minutes on from real time lands at least two minutes past the first run's minute, so
    // the second record has a later time.
    nearMinute(3);
    app = AppRunner.start(dir.resolve("app.xml"));
    AppRunner.scan(app, 1);
    assertEquals("0", AppRunner.get(app, "/store/h.status"));
    app.lookupPath("/store/h").setFloat(KitConst.slotintervalFloat_cv, 30f);
    app.lookupPath("/his").setFloat(KitConst.sloteasyioHisIntervalFloat_cv, 30f);
    AppRunner.run(app, 3500);
    app.stopApp();

    // The pstore file opens with an 8-byte header, a marker short at 0 and the record count at 4,
    // so its records start at offset 8.
    ByteBuffer store = ByteBuffer.wrap(Files.readAllBytes(dir.resolve("store.pstore")));
    assertEquals(0xc01d, store.getShort(0) & 0xffff);
    assertEquals(2, store.getInt(4));                             // one record on the minute before the restart, one after
    assertRecords(store, 8);
    ByteBuffer his = ByteBuffer.wrap(Files.readAllBytes(dir.resolve("his.his")));
    // his.his has no header: two records of 8 bytes make 16.
    assertEquals(16, his.capacity());
    assertRecords(his, 0);
  }

  /** Two records from off, each on a whole minute: 21.5 before the restart, 30 after. */
  static void assertRecords(ByteBuffer b, int off)
  {
    // Each 8-byte record holds an int time in seconds, then the float's bits.
    assertEquals(21.5f, Float.intBitsToFloat(b.getInt(off + 4)));
    assertEquals(30f, Float.intBitsToFloat(b.getInt(off + 12)));
    assertEquals(0, b.getInt(off) % 60);
    assertEquals(0, b.getInt(off + 8) % 60);
  }

  @Test
  void withoutATimeServiceNothingIsRecorded() throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"store\" type=\"pstore::PstoreService\">"
      + "<comp name=\"h\" type=\"easyioHistory::intervalInt\"><prop name=\"resvOffset\" val=\"0\"/><prop name=\"resvSize\" val=\"64\"/></comp></comp>");
    AppRunner.scan(app, 3);
    assertEquals("3", AppRunner.get(app, "/store/h.status"));
    app.stopApp();
  }
}

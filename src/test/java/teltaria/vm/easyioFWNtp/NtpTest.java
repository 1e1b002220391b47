/*
 * Runs a local chronyd as an NTP server and checks that both NTP service kinds pull an app clock,
 * set an hour back, to within about half a minute of the system clock. startChrony writes a
 * config, starts chronyd in the foreground and polls /proc/net/udp until it listens. The tests are
 * skipped if chronyd is missing or dies. syncedClockError shifts the clock, forces an update, runs
 * the app until lastUpdate is filled and measures the remaining error, and its finally block puts
 * the clock back on system time.
 */
package teltaria.vm.easyioFWNtp;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.datetime.DateTime;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.App;

/**
 * NTP through chrony serving this machine's clock. The NTP services send from UDP port 123 to port
 * 123, the ports the code names, so the server listens on 127.0.0.2 (this machine's loopback too),
 * not on the client's own 127.0.0.1:123; the service's hostName names it.
 */
class NtpTest
{
  /**
   * A fixed path, so on a machine without chronyd at this path the assumeTrue in startChrony skips
   * the tests rather than failing them.
   */
  static final Path CHRONYD = Path.of("/usr/sbin/chronyd");
  @TempDir Path dir;
  Process chronyd;

  @BeforeEach void startChrony() throws Exception
  {
    assumeTrue(Files.isExecutable(CHRONYD), "chronyd is not installed (Debian package chrony)");
    Path conf = dir.resolve("chrony.conf");
    Files.writeString(conf, "bindaddress 127.0.0.2\nport 123\nallow 127.0.0.0/8\nlocal stratum 8\ncmdport 0\npidfile "
      + dir.resolve("chrony.pid") + "\n");
    // -x stops chronyd from adjusting the system clock, and -d keeps it in the foreground as a
    // child that destroy can end. Its output goes to chrony.log for the skip message.
    chronyd = new ProcessBuilder(CHRONYD.toString(), "-x", "-d", "-u", "root", "-f", conf.toString())
      .redirectErrorStream(true).redirectOutput(dir.resolve("chrony.log").toFile()).start();
    // Gives up after 200 polls of 50 ms, about 10 s, or at once if chronyd exits.
    for (int i = 0; i < 200 && chronyd.isAlive() && !Files.readString(Path.of("/proc/net/udp")).contains("0200007F:007B"); i++)
      Thread.sleep(50); // up once it listens on 127.0.0.2:123
    assumeTrue(chronyd.isAlive(), "chronyd could not start: " + Files.readString(dir.resolve("chrony.log")));
  }

  /** Waits for chronyd to end: it removes its pid file on the way out, while the temp folder is deleted. */
  @AfterEach void stopChrony() throws Exception { if (chronyd != null) { chronyd.destroy(); chronyd.waitFor(10, java.util.concurrent.TimeUnit.SECONDS); } }

  /** Puts the app's clock an hour back, lets the service sync, and gives the clock's error in seconds. */
  long syncedClockError(String type) throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"ntp\" type=\"" + type + "\"><prop name=\"hostName\" val=\"127.0.0.2\"/></comp>");
    DateTimeServiceStd dt = (DateTimeServiceStd)app.lookupPath("/dt");
    // Clock values are in nanoseconds, so subtracting 3600_000_000_000 sets the clock one hour
    // back.
    long real = dt.now();
    dt.setClock(real - 3600_000_000_000L);
    try
    {
      teltaria.vm.sys.Component ntp = app.lookupPath("/ntp");
      ntp.invoke(ntp.type.findSlot(teltaria.vm.StrRef.of("forceUpdate"))); // the first sync waits an hour
      // At most 100 runs of 50 ms, about 5 s, for lastUpdate to be filled by a successful sync.
      for (int i = 0; i < 100 && AppRunner.get(app, "/ntp.lastUpdate").isEmpty(); i++) AppRunner.run(app, 50);
      assertFalse(AppRunner.get(app, "/ntp.lastUpdate").isEmpty(), () -> "fault: " + AppRunner.get(app, "/ntp.faultCause"));
      dt.setClock(dt.now()); // no shift: now() is the shifted clock
      // System time in milliseconds is turned into nanoseconds and moved to the app's epoch by
      // subtracting DateTime.EPOCH_SECONDS. The difference from dt.now() is then the clock error,
      // cut down to whole seconds.
      return Math.abs(dt.now() - System.currentTimeMillis() * 1_000_000L + DateTime.EPOCH_SECONDS * 1_000_000_000L) / 1_000_000_000L;
    }
    finally
    {
      // Runs even when an assertion fails, so later tests in the same JVM never see the hour-back
      // clock.
      dt.setClock(System.currentTimeMillis() * 1_000_000L - DateTime.EPOCH_SECONDS * 1_000_000_000L);
    }
  }

  @Test
  void fwNtpSetsTheClockFromTheServer() throws Exception
  {
    // The bound of 31 allows up to 30 s from the minute rounding, plus one second of slack.
    assertTrue(syncedClockError("easyioFWNtp::NtpService") <= 31); // the service rounds to the minute
  }

  @Test
  void fgNtpSetsTheClockFromTheServer() throws Exception
  {
    assertTrue(syncedClockError("easyioFGNtp::NtpService") <= 31);
  }
}

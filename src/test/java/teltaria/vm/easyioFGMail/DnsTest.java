package teltaria.vm.easyioFGMail;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;

/**
 * The DnsService of easyioFGMail and of easyioFT ask a DNS server (dnsmasq, answering from a hosts
 * file). Both send from UDP port 53 to port 53, the ports the code names, so the server can't
 * listen on the client's own 127.0.0.1:53: its answers would come back to itself. It listens on
 * 127.0.0.2, this machine's loopback too, set in the service's preferDns.
 */
class DnsTest
{
  static final Path DNSMASQ = Path.of("/usr/sbin/dnsmasq");
  @TempDir Path dir;
  Process dnsmasq;

  @BeforeEach void startDnsmasq() throws Exception
  {
    assumeTrue(Files.isExecutable(DNSMASQ), "dnsmasq is not installed (Debian package dnsmasq-base)");
    Path hosts = dir.resolve("hosts");
    Files.writeString(hosts, "127.0.0.1 mail.plant.test\n");
    dnsmasq = new ProcessBuilder(DNSMASQ.toString(), "--keep-in-foreground", "--no-resolv", "--no-hosts",
      "--addn-hosts=" + hosts, "--listen-address=127.0.0.2", "--bind-interfaces", "--port=53",
      "--user=root", "--pid-file=" + dir.resolve("pid"), "--log-facility=" + dir.resolve("log"))
      .redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile()).start();
    // Polls every 50 ms for up to 200 tries, about 10 s, and stops early if the process has died.
    for (int i = 0; i < 200 && dnsmasq.isAlive() && !Files.readString(Path.of("/proc/net/udp")).contains("0200007F:0035"); i++)
      Thread.sleep(50); // up once it listens on 127.0.0.2:53
    assumeTrue(dnsmasq.isAlive(), "dnsmasq could not start: " + Files.readString(dir.resolve("out")));
  }

  /** Waits for dnsmasq to end: it removes its pid file on the way out, while the temp folder is deleted. */
  @AfterEach void stopDnsmasq() throws Exception { if (dnsmasq != null) { dnsmasq.destroy(); dnsmasq.waitFor(10, java.util.concurrent.TimeUnit.SECONDS); } }

  String resolve(String type, java.util.function.Consumer<App> send) throws Exception
  {
    App app = AppRunner.start(dir, "<comp name=\"dns\" type=\"" + type + "\">"
      + "<prop name=\"preferDns\" val=\"127.0.0.2\"/><prop name=\"timeout\" val=\"3000\"/></comp>");
    AppRunner.run(app, 100);
    send.accept(app);
    for (int i = 0; i < 60 && AppRunner.get(app, "/dns.lastResult").isEmpty(); i++) AppRunner.run(app, 50);
    return AppRunner.get(app, "/dns.lastResult") + "|" + AppRunner.get(app, "/dns.faultCause");
  }

  @Test
  void fgMailDnsServiceResolvesThroughTheServer() throws Exception
  {
    // FGMail's send is expected to return 1 when it accepts the query.
    assertEquals("127.0.0.1|", resolve("easyioFGMail::DnsService",
      app -> assertEquals(1, ((DnsService)app.lookupPath("/dns")).send(StrRef.of("mail.plant.test")))));
  }

  @Test
  void ftDnsServiceResolvesThroughTheServer() throws Exception
  {
    assertEquals("127.0.0.1|", resolve("easyioFT::DnsService",
      app -> ((teltaria.vm.easyioFT.DnsService)app.lookupPath("/dns")).send(StrRef.of("mail.plant.test"))));
  }
}

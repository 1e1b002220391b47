/*
 * Runs an FT openWeather component end to end against local processes. An HTTP server on loopback
 * port 80 serves weather values taken from a properties file. dnsmasq, on a second loopback
 * address, answers the host name from a hosts file. The test is skipped unless dnsmasq is present
 * and it runs as root. dnsmasq and the web server are stopped in finally whatever happens.
 */
package teltaria.vm.easyioFTEnergy;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioEnergy.WeatherServer;
import teltaria.vm.sys.App;

/**
 * The FT openWeather finds the weather host through dnsmasq (on 127.0.0.2, as in the energy kit's
 * weather test) and sets its slots from the weather stand-in on 127.0.0.1:80.
 */
class FtOpenWeatherTest
{
  @Test
  void weatherFromTheStandIn(@TempDir Path dir) throws Exception
  {
    // assumeTrue skips the test instead of failing it when the requirement is not met.
    assumeTrue(new File("/usr/sbin/dnsmasq").canExecute(), "dnsmasq is not installed (apt package dnsmasq-base)");
    assumeTrue("root".equals(System.getProperty("user.name")), "ports 53 and 80 need root");
    Path data = dir.resolve("weather.properties");
    // visibility is given as 8000 here and checked as 8.0 below.
    Files.writeString(data, "city=Testville\nid=42\ncountry=XX\ntemperature=31.5\nmin=29\nmax=33\nhumidity=70\n"
      + "pressure=1008\nwindSpeed=3.1\nwindDirection=220\nvisibility=8000\ncondition=light rain\nconditionCode=500\n"
      + "sunrise=2024-05-02T23:05:00\nsunset=2024-05-03T11:20:00\nlastUpdate=2024-05-03T03:00:00\n");
    Path hosts = dir.resolve("hosts");
    // Maps weather.test to the loopback address that WeatherServer listens on.
    Files.writeString(hosts, "127.0.0.1 weather.test\n");
    HttpServer web = WeatherServer.start(data, new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80));
    // --no-resolv and --no-hosts keep dnsmasq from using the system resolver files, so only the
    // addn-hosts file answers. --bind-interfaces with listen-address limits it to the second
    // loopback address.
    Process dns = new ProcessBuilder("/usr/sbin/dnsmasq", "--keep-in-foreground", "--conf-file=", "--no-resolv",
        "--no-hosts", "--addn-hosts=" + hosts, "--listen-address=127.0.0.2", "--bind-interfaces",
        "--port=53", "--user=root", "--pid-file=", "--log-facility=-")
        .redirectErrorStream(true).redirectOutput(dir.resolve("dnsmasq.log").toFile()).start();
    try
    {
      // Gives dnsmasq half a second to bind its port or exit before its state is checked.
      Thread.sleep(500);
      // If dnsmasq exited, the test is skipped and its log is shown as the reason.
      assumeTrue(dns.isAlive(), "dnsmasq did not start: " + Files.readString(dir.resolve("dnsmasq.log")));
      // Both DNS slots name the dnsmasq address, so the lookup has no other server to fall back
      // on.
      App app = AppRunner.start(dir, "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
        + "<comp name=\"now\" type=\"easyioFTEnergy::openWeather\"><prop name=\"hostName\" val=\"weather.test\"/>"
        + "<prop name=\"preferDns\" val=\"127.0.0.2\"/><prop name=\"alterDns\" val=\"127.0.0.2\"/>"
        + "<prop name=\"queryBy\" val=\"1\"/><prop name=\"locationID\" val=\"Testville,XX\"/>"
        + "<prop name=\"updateInterval\" val=\"0\"/><prop name=\"responseTimeout\" val=\"1\"/>"
        + "<prop name=\"enable\" val=\"1\"/></comp>");
      // The message supplier runs only on failure, and then shows the component's status.
      assertTrue(AppRunner.until(app, 60000, () -> AppRunner.get(app, "/now.city").equals("Testville")),
        () -> "status: " + AppRunner.get(app, "/now.status"));
      // ip holds the address that dnsmasq returned for weather.test.
      assertEquals("127.0.0.1", AppRunner.get(app, "/now.ip"));
      assertEquals(31.5f, AppRunner.getFloat(app, "/now.temperature"));
      assertEquals(70.0f, AppRunner.getFloat(app, "/now.humidity"));
      assertEquals(8.0f, AppRunner.getFloat(app, "/now.visibility"));
      assertEquals("light rain", AppRunner.get(app, "/now.condition"));
      assertEquals(500, Integer.parseInt(AppRunner.get(app, "/now.conditionCode")));
      app.stopApp();
    }
    finally
    {
      // waitFor blocks until dnsmasq has exited, so port 53 is free again. stop(0) closes the web
      // server without a grace period.
      dns.destroy();
      dns.waitFor();
      web.stop(0);
    }
  }
}

/*
 * Runs the weather components in apps against local servers on port 80 and, where a host name must
 * be resolved, against a dnsmasq process. Tests that need dnsmasq or root are skipped through
 * assumeTrue rather than failed. One test serves a data file through WeatherServer and checks
 * current and forecast slots. Another serves a fixed XML reply built so that one element spans
 * byte 4096. The last checks that weatherYahoo replaces its configured ip with the resolved one
 * and reads again after the data changes.
 */
package teltaria.vm.easyioEnergy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.sys.App;

/**
 * The weather components fetch from the replacement service (port 80 on 127.0.0.1, the
 * port they connect to) and set their slots from its data file; openWeather finds the host
 * through dnsmasq answering from a hosts file.
 */
public class WeatherJobTest
{
  /**
   * dnsmasq answering from dir/hosts on a loopback address other than 127.0.0.1: the component's
   * own DNS socket holds port 53 on every address, so the answer must come from another address.
   */
  static Process dnsmasq(Path dir, String address) throws Exception
  {
    // --no-resolv and --no-hosts leave the hosts file in dir as the only source of answers. Output
    // goes to dnsmasq.log, which the skip message shows.
    Process dns = new ProcessBuilder("/usr/sbin/dnsmasq", "--keep-in-foreground", "--conf-file=", "--no-resolv",
        "--no-hosts", "--addn-hosts=" + dir.resolve("hosts"), "--listen-address=" + address, "--bind-interfaces",
        "--port=53", "--user=root", "--pid-file=", "--log-facility=-")
        .redirectErrorStream(true).redirectOutput(dir.resolve("dnsmasq.log").toFile()).start();
    // Gives dnsmasq half a second to bind or exit before its state is checked. A dead process
    // skips the test instead of failing it.
    Thread.sleep(500);
    assumeTrue(dns.isAlive(), "dnsmasq did not start: " + Files.readString(dir.resolve("dnsmasq.log")));
    return dns;
  }

  @Test
  void weatherAndForecastFromDataFile(@TempDir Path dir) throws Exception
  {
    assumeTrue(new File("/usr/sbin/dnsmasq").canExecute(), "dnsmasq is not installed (apt package dnsmasq-base)");
    assumeTrue("root".equals(System.getProperty("user.name")), "ports 53 and 80 need root");
    Path data = dir.resolve("weather.properties");
    StringBuilder f = new StringBuilder(
        "city=Testville\nid=42\ncountry=XX\ntemperature=31.5\nmin=29\nmax=33\nhumidity=70\npressure=1008\n"
      + "windSpeed=3.1\nwindGust=5\nwindDirection=220\nvisibility=10000\ncondition=scattered clouds\n"
      + "conditionCode=802\nsunrise=2024-05-02T23:05:00\nsunset=2024-05-03T11:20:00\nlastUpdate=2024-05-03T03:00:00\n"
      + "forecast.1=2024-05-02T12:00:00,30,60,0.1,2\nforecast.2=2024-05-02T18:00:00,29,65,0.1,2\n");
    // These are rows forecast.3 to forecast.14. Step i gives date 05-0(3 + i/4), hour (i%4)*6,
    // temperature 20+i, humidity 50+i, precipitation 0.(i%10) and wind i. For i=5 this is
    // forecast.8=2024-05-04T06:00:00,25,55,0.5,5, the row behind day2hum6 below.
    for (int i = 0; i < 12; i++)
      f.append("forecast.").append(i + 3).append("=2024-05-0").append(3 + i / 4).append('T')
       .append(String.format("%02d", (i % 4) * 6)).append(":00:00,").append(20 + i).append(',').append(50 + i)
       .append(",0.").append(i % 10).append(',').append(i).append('\n');
    Files.writeString(data, f);
    Files.writeString(dir.resolve("hosts"), "127.0.0.1 weather.test\n");

    HttpServer web = WeatherServer.start(data, new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80));
    Process dns = dnsmasq(dir, "127.0.0.2");
    try
    {
      // Both DNS settings name the dnsmasq address, so lookups of weather.test go there.
      String common = "<prop name=\"preferDns\" val=\"127.0.0.2\"/><prop name=\"alterDns\" val=\"127.0.0.2\"/>"
          + "<prop name=\"queryBy\" val=\"1\"/><prop name=\"locationID\" val=\"Testville,XX\"/>"
          + "<prop name=\"updateInterval\" val=\"0\"/><prop name=\"responseTimeout\" val=\"1\"/>"
          + "<prop name=\"enable\" val=\"true\"/>";
      // now reaches the server by name through DNS, while fc uses the literal address, so only now
      // depends on dnsmasq.
      App app = AppRunner.start(dir,
          "<comp name=\"now\" type=\"easyioEnergy::openWeather\"><prop name=\"hostName\" val=\"weather.test\"/>" + common + "</comp>"
        + "<comp name=\"fc\" type=\"easyioEnergy::openWeatherForecast\"><prop name=\"hostName\" val=\"127.0.0.1\"/>" + common + "</comp>");
      // Waits up to a minute for both components: the city for the current reading, and the last
      // forecast row (i=11, wind 11).
      AppRunner.until(app, 60000, () -> AppRunner.get(app, "/now.city").equals("Testville")
          && AppRunner.getFloat(app, "/fc.day3wind18") == 11.0f);

      // ip holds the address weather.test resolved to. Visibility 10000 in the file reads back as
      // 10.
      assertEquals("127.0.0.1", AppRunner.get(app, "/now.ip"));
      assertEquals("Testville", AppRunner.get(app, "/now.city"));
      assertEquals(31.5f, AppRunner.getFloat(app, "/now.temperature"));
      assertEquals(70.0f, AppRunner.getFloat(app, "/now.humidity"));
      assertEquals(10.0f, AppRunner.getFloat(app, "/now.visibility"));
      assertEquals("scattered clouds", AppRunner.get(app, "/now.condition"));
      // day1temp0 is row i=0 (05-03 00:00, temperature 20). day3temp18 and day3wind18 are row i=11
      // (05-05 18:00, temperature 31 and wind 11).
      assertEquals(20.0f, AppRunner.getFloat(app, "/fc.day1temp0"));
      assertEquals(55.0f, AppRunner.getFloat(app, "/fc.day2hum6"));
      assertEquals(31.0f, AppRunner.getFloat(app, "/fc.day3temp18"));
      assertEquals(11.0f, AppRunner.getFloat(app, "/fc.day3wind18"));
    }
    finally
    {
      // Waits for dnsmasq to exit so that port 53 is free again. stop(0) closes the web server
      // without delay.
      dns.destroy();
      dns.waitFor();
      web.stop(0);
    }
  }

  /**
   * Answers each request on 127.0.0.1:80 with a forecast reply of more than 4096 bytes (rows as
   * in the data file above) whose temperature element of day 2 at 12:00, value 26, straddles
   * byte 4096 of the reply.
   */
  static ServerSocket splitForecastServer() throws IOException
  {
    StringBuilder rows = new StringBuilder();
    // i=-2 and i=-1 give the two rows for 05-02, at 12:00 and 18:00 with temperatures 29 and 30.
    // From i=0 on the rows repeat the file's loop, so i=6 is 2024-05-04T12:00 with temperature 26.
    for (int i = -2; i < 12; i++)
    {
      String from = i < 0 ? "2024-05-02T" + (i == -2 ? "12" : "18") + ":00:00"
          : "2024-05-0" + (3 + i / 4) + "T" + String.format("%02d", (i % 4) * 6) + ":00:00";
      int temp = i < 0 ? 31 + i : 20 + i;
      rows.append("<time from=\"").append(from).append("\" to=\"").append(from).append("\">")
          .append("<precipitation probability=\"0.").append(i < 0 ? 1 : i % 10).append("\"/>")
          .append("<windSpeed mps=\"").append(i < 0 ? 2 : i).append("\"/>")
          .append("<temperature unit=\"metric\" value=\"").append(temp).append("\"/>")
          .append("<humidity value=\"").append(i < 0 ? 62 + 3 * i : 50 + i).append("\" unit=\"%\"/></time>");
    }
    String head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><weatherdata><location><name>Testville</name>"
        + "<country>XX</country><credit>";
    String tail = "</credit></location><forecast>" + rows + "</forecast></weatherdata>";
    // Content-Length holds a four-character placeholder, so the header length used for split stays
    // the same once the real length replaces it. That real length has four digits here.
    String http = "HTTP/1.1 200 OK\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-Length: 0000\r\n\r\n";
    // split is the offset in the reply that 30 characters into the temperature-26 element would
    // have without padding. Padding with 4096 - split x characters moves the start of that element
    // to byte 4066, so its first 30 characters end at byte 4095. A negative count makes repeat
    // throw.
    int split = http.length() + head.length() + tail.indexOf("<temperature unit=\"metric\" value=\"26\"") + 30;
    String body = head + "x".repeat(4096 - split) + tail;
    byte[] reply = (http.replace("0000", String.valueOf(body.length())) + body).getBytes(StandardCharsets.US_ASCII);
    // Checks the split: bytes 4066 to 4095 hold the element up to val, and byte 4096 begins
    // ue="26".
    assertEquals("<temperature unit=\"metric\" val|ue=\"26\"", new String(reply, 4066, 30) + "|" + new String(reply, 4096, 7));
    ServerSocket server = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
    Thread t = new Thread(() -> {
      // Serves until the socket is closed. After that accept throws, the exception is swallowed,
      // and the loop ends.
      while (!server.isClosed())
        try (Socket s = server.accept())
        {
          InputStream in = s.getInputStream();
          // Skips the request up to the blank line that ends its headers. m counts the matched
          // characters of CRLFCRLF. A stray CR restarts the count at 1, and anything else resets
          // it to 0. The same reply is sent whatever was asked.
          for (int c, m = 0; m < 4 && (c = in.read()) >= 0; ) m = c == "\r\n\r\n".charAt(m) ? m + 1 : c == '\r' ? 1 : 0;
          s.getOutputStream().write(reply);
        }
        catch (IOException e) { }
    });
    t.setDaemon(true);
    t.start();
    return server;
  }

  @Test
  void forecastElementAcrossTheFirst4096BytesComesThrough(@TempDir Path dir) throws Exception
  {
    assertSplitElementComesThrough(dir, "easyioEnergy::openWeatherForecast");
  }

  /** Runs an openWeatherForecast of this type against splitForecastServer: the element across byte 4096 comes through. */
  public static void assertSplitElementComesThrough(Path dir, String type) throws Exception
  {
    assumeTrue("root".equals(System.getProperty("user.name")), "port 80 needs root");
    // Closing the socket at the end of try also stops the serving thread.
    try (ServerSocket web = splitForecastServer())
    {
      App app = AppRunner.start(dir, "<comp name=\"fc\" type=\"" + type + "\">"
        + "<prop name=\"hostName\" val=\"127.0.0.1\"/><prop name=\"locationID\" val=\"Testville,XX\"/>"
        + "<prop name=\"updateInterval\" val=\"0\"/><prop name=\"responseTimeout\" val=\"1\"/>"
        + "<prop name=\"enable\" val=\"true\"/></comp>");
      // Wind 11 is in the last row, so once it is set the whole reply has been read. day2temp12 is
      // the element split at byte 4096.
      AppRunner.until(app, 60000, () -> AppRunner.getFloat(app, "/fc.day3wind18") == 11.0f);
      assertEquals(11.0f, AppRunner.getFloat(app, "/fc.day3wind18"));
      assertEquals(26.0f, AppRunner.getFloat(app, "/fc.day2temp12"));
    }
  }

  @Test
  void weatherYahooResolvesItsHostAndReadsAgainWhenTheDataChanges(@TempDir Path dir) throws Exception
  {
    assumeTrue(new File("/usr/sbin/dnsmasq").canExecute(), "dnsmasq is not installed (apt package dnsmasq-base)");
    assumeTrue("root".equals(System.getProperty("user.name")), "ports 53 and 80 need root");
    Path data = dir.resolve("weather.properties");
    String place = "city=Testville\nid=42\ncountry=XX\nhumidity=70\nvisibility=10000\ncondition=clear\nconditionCode=800\n";
    Files.writeString(data, place + "temperature=31.5\n");
    Files.writeString(dir.resolve("hosts"), "127.0.0.5 weather.test\n");
    HttpServer web = WeatherServer.start(data, new InetSocketAddress(InetAddress.getByName("127.0.0.5"), 80));
    Process dns = dnsmasq(dir, "127.0.0.6");
    try
    {
      App app = AppRunner.start(dir, "<comp name=\"wy\" type=\"easyioEnergy::weatherYahoo\"><prop name=\"hostName\" val=\"weather.test\"/>"
        + "<prop name=\"ip\" val=\"127.0.0.9\"/><prop name=\"preferDns\" val=\"127.0.0.6\"/><prop name=\"alterDns\" val=\"127.0.0.6\"/>"
        + "<prop name=\"woeid\" val=\"42\"/><prop name=\"updateInterval\" val=\"0\"/><prop name=\"responseTimeout\" val=\"1\"/>"
        + "<prop name=\"enable\" val=\"true\"/></comp>");
      // The second pass, with 25.0, succeeds only if the component fetches again after the file
      // changes. Each value gets up to a minute, run in steps of 200 ms.
      for (String t : new String[] { "31.5", "25.0" })
      {
        Files.writeString(data, place + "temperature=" + t + "\n");
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && !AppRunner.get(app, "/wy.temperature").equals(t)) AppRunner.run(app, 200);
        assertEquals(t + " 127.0.0.5", AppRunner.get(app, "/wy.temperature") + " " + AppRunner.get(app, "/wy.ip"));
      }
      app.stopApp();
    }
    finally
    {
      dns.destroy();
      dns.waitFor();
      web.stop(0);
    }
  }
}

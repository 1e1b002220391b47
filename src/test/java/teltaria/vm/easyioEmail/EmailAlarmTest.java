package teltaria.vm.easyioEmail;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** easyioEmail: a FloatAlarm mails through the kit's SmtpService to an SMTP server on 127.0.0.1 that records each line. */
class EmailAlarmTest
{
  @TempDir Path dir;
  ServerSocket server;
  final List<String> lines = new CopyOnWriteArrayList<>();

  /** Answers each command in turn: 220 greeting, 334 for the login steps, 354 for DATA, 250 otherwise. */
  void serve()
  {
    try (Socket s = server.accept())
    {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
      OutputStream out = s.getOutputStream();
      out.write("220 test\r\n".getBytes());
      boolean data = false;
      for (String l; (l = in.readLine()) != null; )
      {
        lines.add(l);
        String r = data ? (l.equals(".") ? "250 queued" : null)
          : l.startsWith("AUTH") || lines.size() == 3 ? "334 go"
          : l.startsWith("DATA") ? "354 go" : "250 ok";
        if (l.startsWith("DATA")) data = true;
        if (l.equals(".")) data = false;
        if (r != null) out.write((r + "\r\n").getBytes());
      }
    }
    catch (Exception e) { }
  }

  @AfterEach void end() throws Exception { server.close(); }

  /** Starts the server and an app with a FloatAlarm, low text "Too cold", after the services in dt. */
  App start(String dt) throws Exception
  {
    server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Thread t = new Thread(this::serve);
    t.setDaemon(true);
    t.start();
    return AppRunner.start(dir, dt
      + "<comp name=\"dns\" type=\"easyioDns::DnsService\"/>"
      + "<comp name=\"smtp\" type=\"easyioEmail::SmtpService\">"
      + "<prop name=\"hostName\" val=\"127.0.0.1\"/><prop name=\"port\" val=\"" + server.getLocalPort() + "\"/>"
      + "<prop name=\"emailPollRate\" val=\"0\"/><prop name=\"recipient\" val=\"ops@test.local\"/></comp>"
      + "<comp name=\"alarm\" type=\"easyioEmail::FloatAlarm\">"
      + "<prop name=\"offNormalHoldTime\" val=\"0\"/><prop name=\"lowLimitText\" val=\"Too cold\"/></comp>");
  }

  /** Starts the app (dt: its date-time service, or none) and drops the alarm's input to -0.5 until the low alarm's mail is in. */
  void mailLowAlarm(String dt) throws Exception
  {
    App app = start(dt);
    try
    {
      AppRunner.run(app, 100);
      Component c = app.lookupPath("/alarm");
      c.setFloat(c.type.findSlot(StrRef.of("in")), -0.5f);
      assertTrue(AppRunner.until(app, 20000, () -> lines.contains(".")), () -> "lines: " + lines);
    }
    finally { app.stopApp(); }
  }

  @Test
  void lowAlarmMailShowsANegativeValueWithOneSign() throws Exception
  {
    mailLowAlarm("<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>");
    assertTrue(lines.contains("VALUE        : -0.50"), () -> "lines: " + lines);
  }

  /** Without a date-time service the alarm is mailed with no timestamp and no Date line. */
  @Test
  void anAlarmIsMailedInAnAppWithoutADateTimeService() throws Exception
  {
    mailLowAlarm("");
    assertTrue(lines.stream().anyMatch(l -> l.contains("Too cold")), () -> "lines: " + lines);
  }
}

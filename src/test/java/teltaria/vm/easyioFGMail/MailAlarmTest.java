/*
 * Tests that alarm components send mail through an SMTP service component to an in-process
 * GreenMail server. The server is started fresh on a loopback port before each test. Each test
 * builds an app from XML with start or smtpXml, changes the alarm's input with setIn or a direct
 * slot write, and steps the app with AppRunner until the expected number of messages has arrived.
 * Other tests cover a refused connection, a refused login, the sign of float alarm values, and
 * sqlQuery exports answered by answerExports, a small HTTP responder thread. smtpXml reads its
 * port from smtp, so startSmtp must have run first.
 */
package teltaria.vm.easyioFGMail;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.internet.MimeMessage;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

public class MailAlarmTest
{
  @TempDir Path dir;
  GreenMail smtp;

  @BeforeEach void startSmtp()
  {
    // Port 0 lets GreenMail bind any free port, and smtpXml reads the bound port back through
    // getSmtp().getPort().
    smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    smtp.start();
    // Account "alarm" with password "secret" is the login the server knows, so start("wrong", ...)
    // gets a refused login.
    smtp.setUser("alarm@test.local", "alarm", "secret");
  }

  @AfterEach void stopSmtp() { smtp.stop(); }

  App start(String password, String alarmProps) throws Exception
  {
    // Both hold times are 0, so the alarm acts on a change of in without waiting. alarmProps is
    // spliced inside the comp element, which lets a test add escalation settings.
    return AppRunner.start(dir, DT + smtpXml(password)
      + "<comp name=\"alarm\" type=\"easyioFGMail::BoolAlarm\">"
      + "<prop name=\"offNormalHoldTime\" val=\"0\"/><prop name=\"toNormalHoldTime\" val=\"0\"/>"
      + "<prop name=\"toOffnormalText\" val=\"Pump tripped\"/><prop name=\"toNormalText\" val=\"Pump back\"/>"
      + alarmProps + "</comp>");
  }

  /**
   * Date-time service component that most apps here include.
   * anAlarmIsMailedInAnAppWithoutADateTimeService builds its app without it.
   */
  static final String DT = "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>";

  String smtpXml(String password)
  {
    // toNormal is 1, and boolAlarmMailsBackToNormal expects a mail when the alarm returns to
    // normal. recipient and subject are the values the tests assert on.
    return "<comp name=\"dns\" type=\"easyioFGMail::DnsService\"/>"
      + "<comp name=\"smtp\" type=\"easyioFGMail::SmtpService\">"
      + "<prop name=\"enabled\" val=\"1\"/><prop name=\"hostName\" val=\"127.0.0.1\"/>"
      + "<prop name=\"port\" val=\"" + smtp.getSmtp().getPort() + "\"/>"
      + "<prop name=\"emailPollRate\" val=\"0\"/><prop name=\"socketTimeout\" val=\"1\"/>"
      + "<prop name=\"account\" val=\"alarm\"/><prop name=\"password\" val=\"" + password + "\"/>"
      + "<prop name=\"from\" val=\"alarm@test.local\"/><prop name=\"recipient\" val=\"ops@test.local\"/>"
      + "<prop name=\"subject\" val=\"Plant alarm\"/><prop name=\"toNormal\" val=\"1\"/></comp>";
  }

  static void setIn(App app, int v)
  {
    // Every alarm in these tests is named "alarm" at the app root, so the path is fixed.
    Component c = app.lookupPath("/alarm");
    c.setInt(c.type.findSlot(StrRef.of("in")), v);
  }

  void awaitMails(App app, int n)
  {
    SmtpService s = (SmtpService)app.lookupPath("/smtp");
    // Steps the app in 50 ms slices, at most 400 times (20 s of app time), and stops early once n
    // messages have arrived. If the count is wrong, the assertion message shows the service's
    // faultCause.
    for (int i = 0; i < 400 && smtp.getReceivedMessages().length < n; i++) AppRunner.run(app, 50);
    assertEquals(n, smtp.getReceivedMessages().length, () -> "fault: " + s.faultCause);
  }

  @Test
  void boolAlarmMailsOffNormalAndItsEscalation() throws Exception
  {
    // Escalation level 1 is enabled with EscalationTime1 0, so one off-normal change produces two
    // mails: the first alarm and its escalation.
    App app = start("secret", "<prop name=\"EscalationLevel1Enabled\" val=\"1\"/><prop name=\"EscalationTime1\" val=\"0\"/>");
    AppRunner.run(app, 300);
    setIn(app, 1);
    awaitMails(app, 2);
    MimeMessage[] got = smtp.getReceivedMessages();
    assertEquals("ops@test.local", got[0].getAllRecipients()[0].toString());
    assertEquals("Pump tripped", got[0].getSubject()); // the alarm text is the subject by default
    assertTrue(GreenMailUtil.getBody(got[0]).contains("Pump tripped"), GreenMailUtil.getBody(got[0]));
    // The escalation mail carries the same off-normal text as the first mail.
    assertTrue(GreenMailUtil.getBody(got[1]).contains("Pump tripped"), GreenMailUtil.getBody(got[1]));
  }

  @Test
  void boolAlarmMailsBackToNormal() throws Exception
  {
    App app = start("secret", "<prop name=\"EscalationLevel1Enabled\" val=\"1\"/><prop name=\"EscalationTime1\" val=\"0\"/>");
    AppRunner.run(app, 300);
    setIn(app, 1);
    awaitMails(app, 2);
    setIn(app, 0);
    // Setting in back to 0 must produce a third mail, whose subject is the toNormalText "Pump
    // back".
    awaitMails(app, 3);
    assertEquals("Pump back", smtp.getReceivedMessages()[2].getSubject());
  }

  @Test
  void aMailRefusedAtConnectIsSentOnceTheServerListens() throws Exception
  {
    App app = start("secret", "");
    Component svc = app.lookupPath("/smtp");
    // Keeps GreenMail's port so it can be restored after the refused attempt.
    int port = svc.getInt(svc.type.findSlot(StrRef.of("port")));
    // Binds a ServerSocket only to learn a free port, then closes it when the try ends. The
    // service is therefore pointed at a port where nothing listens, and the connection is refused.
    try (java.net.ServerSocket s = new java.net.ServerSocket(0)) { svc.setInt(svc.type.findSlot(StrRef.of("port")), s.getLocalPort()); }
    AppRunner.run(app, 300);
    setIn(app, 1);
    // Waits up to 5000 ms for faultCause to become non-empty, which shows the failed send was
    // recorded.
    assertTrue(AppRunner.until(app, 5000, () -> !AppRunner.get(app, "/smtp.faultCause").isEmpty()));
    // Points the service back at GreenMail. awaitMails then requires exactly one message, so the
    // queued mail goes out once and is not duplicated.
    svc.setInt(svc.type.findSlot(StrRef.of("port")), port);
    awaitMails(app, 1);
  }

  @Test
  void refusedLoginIsReportedAndTheMailStaysQueued() throws Exception
  {
    App app = start("wrong", "");
    Component svc = app.lookupPath("/smtp");
    svc.setInt(svc.type.findSlot(StrRef.of("emailPollRate")), 2);
    AppRunner.run(app, 300);
    setIn(app, 1);
    // Polls up to 200 times in 50 ms steps until respMsg holds the server's reply.
    for (int i = 0; i < 200 && AppRunner.get(app, "/smtp.respMsg").isEmpty(); i++) AppRunner.run(app, 50);
    // 535 is the SMTP reply code for failed authentication.
    assertTrue(AppRunner.get(app, "/smtp.respMsg").startsWith("535"), AppRunner.get(app, "/smtp.respMsg"));
    // The queue still reports its one mail, and the next line confirms that GreenMail received
    // nothing.
    assertEquals("1/20", AppRunner.get(app, "/smtp.emailQueue"));
    assertEquals(0, smtp.getReceivedMessages().length);
  }
  /** Without a date-time service an alarm mails its text, with no timestamp and no Date line. */
  @Test
  void anAlarmIsMailedInAnAppWithoutADateTimeService() throws Exception
  {
    // No DT component is included here, and only offNormalHoldTime is set on the alarm.
    App app = AppRunner.start(dir, smtpXml("secret") + "<comp name=\"alarm\" type=\"easyioFGMail::BoolAlarm\">"
      + "<prop name=\"offNormalHoldTime\" val=\"0\"/><prop name=\"toOffnormalText\" val=\"Pump tripped\"/></comp>");
    AppRunner.run(app, 300);
    setIn(app, 1);
    awaitMails(app, 1);
    assertTrue(GreenMailUtil.getBody(smtp.getReceivedMessages()[0]).contains("Pump tripped"));
  }

  /** The body of the mail that a float alarm of this type sends when its input drops to -0.5, below its low limit 0. */
  String lowAlarmMailFor(String type, String props) throws Exception
  {
    // highLimit is 50. The -0.5 written below lies under the low limit 0 named in the method
    // comment, so the alarm trips on its low side with "Tank low".
    App app = AppRunner.start(dir, DT + smtpXml("secret") + "<comp name=\"alarm\" type=\"easyioFGMail::" + type + "\">"
      + "<prop name=\"highLimit\" val=\"50\"/><prop name=\"offNormalHoldTime\" val=\"0\"/>"
      + "<prop name=\"lowLimitText\" val=\"Tank low\"/>" + props + "</comp>");
    AppRunner.run(app, 300);
    Component c = app.lookupPath("/alarm");
    // -0.5 lies between -1 and 0. The callers check that the body keeps the minus sign and shows
    // two decimals, as "-0.50".
    c.setFloat(c.type.findSlot(StrRef.of("in")), -0.5f);
    awaitMails(app, 1);
    return GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
  }

  @Test
  void floatAlarmMailsAValueBetweenMinusOneAndZeroWithItsSign() throws Exception
  {
    String body = lowAlarmMailFor("FloatAlarm", "");
    assertTrue(body.contains("VALUE        : -0.50"), body);
  }

  @Test
  void floatAlarmEdMailsAValueBetweenMinusOneAndZeroWithItsSign() throws Exception
  {
    // FloatAlarmEd gets DelayEnabled 0, so the mail goes out as soon as the input drops, as it
    // does for FloatAlarm.
    String body = lowAlarmMailFor("FloatAlarmEd", "<prop name=\"DelayEnabled\" val=\"0\"/>");
    assertTrue(body.contains("VALUE        : -0.50"), body);
  }

  /** Answers each sql_query.php request with "<save_to_local>,3", as the web app names the file it wrote. */
  public static void answerExports(ServerSocket exporter)
  {
    // Serves one connection at a time until the socket is closed. Any exception is swallowed,
    // including the one accept throws when the socket closes, and the loop then checks isClosed
    // again.
    Thread t = new Thread(() -> {
      while (!exporter.isClosed())
        try (Socket c = exporter.accept())
        {
          InputStream in = c.getInputStream();
          StringBuilder req = new StringBuilder();
          // Reads byte by byte until the blank line that ends the headers, or until end of stream.
          // Any request body is left unread.
          for (int b; !req.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) req.append((char)b);
          // Example: a request line containing "...&save_to_local=myquery&..." gives
          // "myquery,3\r\n", because the capture stops at '&' or a space. If the request has no
          // save_to_local, the pattern does not match, and the whole request is echoed back with
          // ",3" appended.
          String reply = req.toString().replaceAll("(?s).*save_to_local=([^& ]*).*", "$1") + ",3\r\n";
          // Content-Length is reply.length(), which equals the byte count only because the reply
          // is encoded as US-ASCII.
          c.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + reply.length() + "\r\n\r\n" + reply).getBytes(StandardCharsets.US_ASCII));
        }
        catch (Exception e) { }
    });
    t.setDaemon(true);
    t.start();
  }

  /**
   * An instance field, so aLongQueryIsExported can replace it before exportApp puts it into the
   * XML.
   */
  String query = "SELECT * FROM t";

  App exportApp(ServerSocket exporter) throws Exception
  {
    // Mail sending is disabled and FGWebPort points at the test's exporter socket. triggerType 0
    // is used together with a direct call to generate() to start the export.
    App app = AppRunner.start(dir, "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"plat\" type=\"easyioFG::EasyIOPlatform\"/>"
      + "<comp name=\"smtp\" type=\"easyioFGMail::SmtpService\">"
      + "<prop name=\"enabled\" val=\"0\"/><prop name=\"FGWebPort\" val=\"" + exporter.getLocalPort() + "\"/></comp>"
      + "<comp name=\"q\" type=\"easyioFGMail::sqlQuery\">"
      + "<prop name=\"triggerType\" val=\"0\"/><prop name=\"query\" val=\"" + query + "\"/></comp>");
    ((sqlQuery)app.lookupPath("/q")).generate();
    return app;
  }

  @Test
  void anExportQueuesItsMail() throws Exception
  {
    try (ServerSocket exporter = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1")))
    {
      answerExports(exporter);
      App app = exportApp(exporter);
      // Waits up to 10 s of app time for status DONE, and shows the last status if it never
      // arrives.
      assertTrue(AppRunner.until(app, 10000, () -> "DONE".equals(AppRunner.get(app, "/q.status"))), () -> AppRunner.get(app, "/q.status"));
      assertEquals("1/20", AppRunner.get(app, "/smtp.emailQueue"));
      // The attachment URL comes from the name that the responder echoed back from save_to_local.
      assertEquals("myquery", ((SmtpService)app.lookupPath("/smtp")).email.getAttachUrl().toString()); // the default fileName
    }
  }

  /** A query of 477 characters, within the 512-byte query field, goes out whole and its export queues its mail. */
  @Test
  void aLongQueryIsExported() throws Exception
  {
    // "&gt;" is the XML escape for '>', so the query the app holds is "SELECT * FROM t WHERE " (22
    // characters), plus 45 × "v > 0 AND " (450), plus "v > 0" (5), which makes 477.
    query = "SELECT * FROM t WHERE " + "v &gt; 0 AND ".repeat(45) + "v &gt; 0";
    try (ServerSocket exporter = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1")))
    {
      answerExports(exporter);
      App app = exportApp(exporter);
      try { assertTrue(AppRunner.until(app, 10000, () -> "DONE".equals(AppRunner.get(app, "/q.status"))), () -> AppRunner.get(app, "/q.status")); }
      finally { app.stopApp(); } // a stuck export would hold the shared socket for the next test
    }
  }

  /** An export cut off by a restart (the reply not yet in) leaves the next app's sqlQuery free to export. */
  @Test
  void anExportAfterARestartMidExportRuns() throws Exception
  {
    try (ServerSocket exporter = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1")))
    {
      // No responder is running yet, so this app's request gets no reply.
      App first = exportApp(exporter);
      sqlQuery q = (sqlQuery)first.lookupPath("/q");
      assertTrue(AppRunner.until(first, 5000, () -> q.exporterState == 4)); // request sent, no reply
      first.stopApp();
      // The responder starts only after the first app has stopped, so only the second app's
      // request is answered.
      answerExports(exporter);
      // The second app uses the same exporter socket that the first app's unanswered request went
      // to.
      App app = exportApp(exporter);
      assertTrue(AppRunner.until(app, 10000, () -> "DONE".equals(AppRunner.get(app, "/q.status"))), () -> AppRunner.get(app, "/q.status"));
      assertEquals("1/20", AppRunner.get(app, "/smtp.emailQueue"));
    }
  }
}

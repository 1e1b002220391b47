/*
 * Tests the FW mail kit, whose SmtpService sends queued mail through a WebApp on FWWebPort that
 * passes it on to a GreenMail SMTP server. Each test gets a fresh GreenMail and WebApp on free
 * ports from start(), and stop() closes both afterwards. The alarm tests build an app with an
 * alarm at /alarm, push its input past a limit with setIn, and wait for a received message or a
 * fault. The sqlQuery tests point FWWebPort at a plain ServerSocket answered by
 * MailAlarmTest.answerExports and turn mail sending off, so they count queued mail through the
 * "n/20" emailQueue text.
 */
package teltaria.vm.easyioFWMail;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.easyio.WebApp;
import teltaria.vm.easyioFGMail.MailAlarmTest;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The FW kit posts its mail to the controller's web app (stand-in), which hands it to SMTP. */
class FwMailAlarmTest
{
  @TempDir Path dir;
  GreenMail smtp;
  WebApp web;

  @BeforeEach void start() throws Exception
  {
    // Port 0 lets the server take a free port; app() reads it back through getSmtp().getPort().
    smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    smtp.start();
    // The "secret" password is accepted, while refusedLoginKeepsTheMailQueued uses "wrong" to get
    // the login refused.
    smtp.setUser("alarm@test.local", "alarm", "secret");
    web = new WebApp(0);
  }

  /**
   * Both servers are stopped after every test, so each test starts with no received mail and the
   * ports are released.
   */
  @AfterEach void stop() throws Exception { smtp.stop(); web.close(); }

  App app(String password) throws Exception
  {
    // High limit 50 and low limit 10 with no hold time, so an input of 80 goes to high alarm at
    // once.
    return app(password, "FloatAlarm", "<prop name=\"highLimit\" val=\"50\"/><prop name=\"lowLimit\" val=\"10\"/>"
      + "<prop name=\"offNormalHoldTime\" val=\"0\"/><prop name=\"highLimitText\" val=\"Boiler too hot\"/>");
  }

  /**
   * This field is not static, so a test can clear it before calling app(); JUnit's default
   * per-test instance resets it for the next test.
   */
  String dt = "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>";

  /**
   * emailPollRate 0 and socketTimeout 1 keep delivery and failure quick, and the alarm comes last
   * so it sits at /alarm for setIn.
   */
  App app(String password, String alarmType, String alarmProps) throws Exception
  {
    return AppRunner.start(dir, dt
      + "<comp name=\"dns\" type=\"easyioFWMail::DnsService\"/>"
      + "<comp name=\"smtp\" type=\"easyioFWMail::SmtpService\">"
      + "<prop name=\"hostName\" val=\"127.0.0.1\"/><prop name=\"port\" val=\"" + smtp.getSmtp().getPort() + "\"/>"
      + "<prop name=\"FWWebPort\" val=\"" + web.port() + "\"/><prop name=\"emailPollRate\" val=\"0\"/>"
      + "<prop name=\"socketTimeout\" val=\"1\"/><prop name=\"account\" val=\"alarm\"/>"
      + "<prop name=\"password\" val=\"" + password + "\"/><prop name=\"from\" val=\"alarm@test.local\"/>"
      + "<prop name=\"recipient\" val=\"ops@test.local\"/><prop name=\"subject\" val=\"Plant alarm\"/></comp>"
      + "<comp name=\"alarm\" type=\"easyioFWMail::" + alarmType + "\">" + alarmProps + "</comp>");
  }

  /**
   * Works only for the component at /alarm and writes its "in" slot directly, without a link.
   */
  static void setIn(App app, float v)
  {
    Component c = app.lookupPath("/alarm");
    c.setFloat(c.type.findSlot(StrRef.of("in")), v);
  }

  @Test
  void floatAlarmOffNormalIsMailed() throws Exception
  {
    App app = app("secret");
    // Runs the app for 300 ms with in at its default, so the later change to 80 is a transition
    // out of normal.
    AppRunner.run(app, 300);
    setIn(app, 80);
    // Waits up to 20 s for delivery; on failure the message shows the SMTP service's faultCause.
    assertTrue(AppRunner.until(app, 20000, () -> smtp.getReceivedMessages().length > 0), () -> "fault: " + AppRunner.get(app, "/smtp.faultCause"));
    assertEquals("Alarm : High", AppRunner.get(app, "/alarm.Status"));
    assertEquals("ops@test.local", smtp.getReceivedMessages()[0].getAllRecipients()[0].toString());
    String body = GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
    // The body carries the high-limit text and the value with two decimals, so 80 shows as
    // "80.00".
    assertTrue(body.contains("Boiler too hot") && body.contains("80.00"), body);
    // After delivery the queue count falls back to 0 and emailSent counts the one mail.
    assertTrue(AppRunner.until(app, 5000, () -> "0/20".equals(AppRunner.get(app, "/smtp.emailQueue"))));
    assertEquals("1", AppRunner.get(app, "/smtp.emailSent"));
  }

  /** Without a date-time service an alarm mails its text, with no timestamp. */
  @Test
  void anAlarmIsMailedInAnAppWithoutADateTimeService() throws Exception
  {
    // Clearing dt before app() leaves the date-time service out of the app.
    dt = "";
    App app = app("secret");
    AppRunner.run(app, 300);
    setIn(app, 80);
    assertTrue(AppRunner.until(app, 20000, () -> smtp.getReceivedMessages().length > 0), () -> "fault: " + AppRunner.get(app, "/smtp.faultCause"));
    assertTrue(GreenMailUtil.getBody(smtp.getReceivedMessages()[0]).contains("Boiler too hot"));
  }

  /** The body of the mail that a float alarm of this type sends when its input drops to -0.5, below its low limit 0. */
  String lowAlarmMailFor(String type, String props) throws Exception
  {
    // No lowLimit is given, so the low limit of 0 applies and an input of -0.5 falls below it.
    App app = app("secret", type, "<prop name=\"highLimit\" val=\"50\"/><prop name=\"offNormalHoldTime\" val=\"0\"/>"
      + "<prop name=\"lowLimitText\" val=\"Tank low\"/>" + props);
    AppRunner.run(app, 300);
    setIn(app, -0.5f);
    assertTrue(AppRunner.until(app, 20000, () -> smtp.getReceivedMessages().length > 0), () -> "fault: " + AppRunner.get(app, "/smtp.faultCause"));
    return GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
  }

  @Test
  void floatAlarmMailsAValueBetweenMinusOneAndZeroWithItsSign() throws Exception
  {
    String body = lowAlarmMailFor("FloatAlarm", "");
    // A value between -1 and 0 must keep its minus sign, so -0.5 prints as "-0.50".
    assertTrue(body.contains("VALUE        : -0.50"), body);
  }

  @Test
  void floatAlarmEdMailsAValueBetweenMinusOneAndZeroWithItsSign() throws Exception
  {
    String body = lowAlarmMailFor("FloatAlarmEd", "<prop name=\"DelayEnabled\" val=\"0\"/>");
    assertTrue(body.contains("VALUE        : -0.50"), body);
  }

  /** Two sqlQuery exports started in the same scan each get their own reply and queue their own mail. */
  @Test
  void twoExportsAtOnceBothQueueTheirMail() throws Exception
  {
    try (ServerSocket exporter = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1")))
    {
      MailAlarmTest.answerExports(exporter);
      String query = "<prop name=\"triggerType\" val=\"0\"/><prop name=\"query\" val=\"SELECT * FROM t\"/>";
      // With sending turned off, queued mail stays queued, so emailQueue shows how many exports
      // finished.
      App app = AppRunner.start(dir,
        "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
        + "<comp name=\"smtp\" type=\"easyioFWMail::SmtpService\">"
        + "<prop name=\"enabled\" val=\"0\"/><prop name=\"FWWebPort\" val=\"" + exporter.getLocalPort() + "\"/></comp>"
        + "<comp name=\"qa\" type=\"easyioFWMail::sqlQuery\">" + query + "<prop name=\"fileName\" val=\"a.csv\"/></comp>"
        + "<comp name=\"qb\" type=\"easyioFWMail::sqlQuery\">" + query + "<prop name=\"fileName\" val=\"b.csv\"/></comp>");
      ((sqlQuery)app.lookupPath("/qa")).generate();
      ((sqlQuery)app.lookupPath("/qb")).generate();
      // Both generate() calls run before any scan, so both exports start in the same scan; 2/20
      // shows that each one queued its own mail.
      assertTrue(AppRunner.until(app, 10000, () -> "2/20".equals(AppRunner.get(app, "/smtp.emailQueue"))),
        () -> "qa: " + AppRunner.get(app, "/qa.status") + ", qb: " + AppRunner.get(app, "/qb.status"));
      SmtpService smtpService = (SmtpService)app.lookupPath("/smtp");
      // Compared as a set because the two exports can finish in either order; each queued mail
      // must carry its own file.
      assertEquals(Set.of("a.csv", "b.csv"), Set.of(smtpService.email.stack[0].attachUrl.toString(), smtpService.email.stack[1].attachUrl.toString()));
    }
  }

  /** A query of 477 characters, within the 512-byte query field, goes out whole and its export queues its mail. */
  @Test
  void aLongQueryIsExported() throws Exception
  {
    try (ServerSocket exporter = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1")))
    {
      MailAlarmTest.answerExports(exporter);
      // The escaped query is 22 characters of "SELECT * FROM t WHERE ", plus 45 times the 10 of "v
      // > 0 AND ", plus 5 of "v > 0", giving 477.
      App app = AppRunner.start(dir,
        "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
        + "<comp name=\"smtp\" type=\"easyioFWMail::SmtpService\">"
        + "<prop name=\"enabled\" val=\"0\"/><prop name=\"FWWebPort\" val=\"" + exporter.getLocalPort() + "\"/></comp>"
        + "<comp name=\"q\" type=\"easyioFWMail::sqlQuery\"><prop name=\"triggerType\" val=\"0\"/>"
        + "<prop name=\"query\" val=\"SELECT * FROM t WHERE " + "v &gt; 0 AND ".repeat(45) + "v &gt; 0\"/></comp>");
      ((sqlQuery)app.lookupPath("/q")).generate();
      assertTrue(AppRunner.until(app, 10000, () -> "1/20".equals(AppRunner.get(app, "/smtp.emailQueue"))), () -> AppRunner.get(app, "/q.status"));
    }
  }

  @Test
  void refusedLoginKeepsTheMailQueued() throws Exception
  {
    // GreenMail refuses the login for the wrong password; the web app reports this as an HTTP 500
    // in faultCause, and the mail stays queued at 1/20.
    App app = app("wrong");
    AppRunner.run(app, 300);
    setIn(app, 80);
    assertTrue(AppRunner.until(app, 20000, () -> !AppRunner.get(app, "/smtp.faultCause").isEmpty()));
    assertTrue(AppRunner.get(app, "/smtp.faultCause").startsWith("HTTP/1.1 500"), AppRunner.get(app, "/smtp.faultCause"));
    assertEquals("1/20", AppRunner.get(app, "/smtp.emailQueue"));
    assertEquals(0, smtp.getReceivedMessages().length);
  }
}

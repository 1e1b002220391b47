/*
 * Sends SmsService test messages through the simulated modem in FgSmsFirmware, whose static sent
 * list records each number and text. The first test gives one recipient two numbers separated by a
 * semicolon and expects one message per number, in order, with the subject header and a count of
 * two sent today. The second test places 300 latches before the service so that the recipient's id
 * exceeds 255, and checks that it still gets the message.
 */
package teltaria.vm.easyioFGSms;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.easyioFG.FgSmsFirmware;
import teltaria.vm.sys.App;

class SmsTest
{
  @TempDir Path dir;

  @Test
  void testMessageGoesToEachNumberThroughTheModem() throws Exception
  {
    // sent is static and shared by every test, so it is cleared before each test.
    FgSmsFirmware.sent.clear();
    App app = AppRunner.start(dir,
      "<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>"
      + "<comp name=\"sms\" type=\"easyioFGSms::SmsService\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"ipAddress\" val=\"127.0.0.1\"/>"
      + "<prop name=\"subject\" val=\"Plant\"/>"
      + "<comp name=\"ops\" type=\"easyioFGSms::SmsReceipient\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"mobileNumber\" val=\"+15550001;+15550002\"/></comp></comp>");
    AppRunner.run(app, 200);
    SmsService svc = (SmsService)app.lookupPath("/sms");
    // The invocation is made only after a 200 ms run, once the service has started.
    svc.invoke(KitConst.slotSmsService_sendTestMessage);
    // Waits up to 100 × 50 ms for both the two records and the counter, since they can update on
    // different steps.
    for (int i = 0; i < 100 && (FgSmsFirmware.sent.size() < 2 || !AppRunner.get(app, "/sms.totalSendToday").equals("2")); i++)
      AppRunner.run(app, 50);

    assertEquals(2, FgSmsFirmware.sent.size(), () -> "fault: " + AppRunner.get(app, "/sms.faultCause"));
    // The numbers are sent in the order they are listed in mobileNumber.
    assertEquals("+15550001", FgSmsFirmware.sent.get(0).number);
    assertEquals("+15550002", FgSmsFirmware.sent.get(1).number);
    String text = FgSmsFirmware.sent.get(0).text;
    // The text starts with the subject line and includes a MsgText line.
    assertTrue(text.startsWith("Subject : Plant\n") && text.contains("\nMsgText : "), text);
    assertEquals("2", AppRunner.get(app, "/sms.totalSendToday"));
  }

  @Test
  void recipientWithAnIdAbove255GetsTheMessage() throws Exception
  {
    FgSmsFirmware.sent.clear();
    StringBuilder body = new StringBuilder("<comp name=\"dt\" type=\"datetimeStd::DateTimeServiceStd\"/>");
    // These 300 components come before the service in the app, so the recipient created after them
    // gets an id above 255.
    for (int i = 0; i < 300; i++)
      body.append("<comp name=\"l").append(i).append("\" type=\"easyioControl::SRLatch\"/>");
    body.append("<comp name=\"sms\" type=\"easyioFGSms::SmsService\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"ipAddress\" val=\"127.0.0.1\"/>"
      + "<comp name=\"ops\" type=\"easyioFGSms::SmsReceipient\">"
      + "<prop name=\"enable\" val=\"true\"/><prop name=\"mobileNumber\" val=\"+15550003\"/></comp></comp>");
    App app = AppRunner.start(dir, body.toString());
    // This assertion checks the setup itself, so the test fails plainly if the id stayed small.
    assertTrue(app.lookupPath("/sms/ops").id > 255);
    // The send is invoked only after the service reports a connection.
    assertTrue(AppRunner.until(app, 5000, () -> AppRunner.get(app, "/sms.connectionStatus").equals("true")));
    app.lookupPath("/sms").invoke(KitConst.slotSmsService_sendTestMessage);
    // The result of until is ignored here; the size assertion below reports the fault cause if
    // nothing was sent.
    AppRunner.until(app, 5000, () -> FgSmsFirmware.sent.size() >= 1);

    assertEquals(1, FgSmsFirmware.sent.size(), () -> "fault: " + AppRunner.get(app, "/sms.faultCause"));
    assertEquals("+15550003", FgSmsFirmware.sent.get(0).number);
  }
}

/*
 * Holds constants for the whole package as public static fields: one Kit reference, a Type field
 * for each of six types, a Slot field for each slot of those types, and a pool of StrRef text
 * constants built by VmUtil.strConst. The strings include SMTP command words, mail header
 * prefixes, HTTP request pieces, form field names, month and day names, and status and error
 * messages. When the class is first used, Java runs the field initializers in source order and
 * then the static block, which calls initReflect and then initTests. initTests leaves tests as an
 * empty array.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so the class is used through its fields and has no per-instance state;
 * code anywhere can read them because they are public.
 */
public class KitConst
{
  public static Kit kit;

// Types
  public static Type typeBoolAlarm;
  public static Type typeDnsService;
  public static Type typeFloatAlarm;
  public static Type typeFloatAlarmEd;
  public static Type typeSmtpService;
  public static Type typeattachment;

// Slots
  public static Slot slotBoolAlarm_Status;
  public static Slot slotBoolAlarm_in;
  public static Slot slotBoolAlarm_EscalationLevel1Enabled;
  public static Slot slotBoolAlarm_EscalationTime1;
  public static Slot slotBoolAlarm_EscalationLevel2Enabled;
  public static Slot slotBoolAlarm_EscalationTime2;
  public static Slot slotBoolAlarm_EscalationLevel3Enabled;
  public static Slot slotBoolAlarm_EscalationTime3;
  public static Slot slotBoolAlarm_useAlarmTextAsSubject;
  public static Slot slotBoolAlarm_toOffnormalText;
  public static Slot slotBoolAlarm_toNormalText;
  public static Slot slotBoolAlarm_offNormalHoldTime;
  public static Slot slotBoolAlarm_toNormalHoldTime;
  /**
   * BoolAlarm carries trueText and falseText where the float alarms carry highLimit, lowLimit and
   * deadband. Its escalation and hold-time slots use the same names as the float alarms. Note the
   * lowercase n in toOffnormalText, unlike toOffNormal on SmtpService.
   */
  public static Slot slotBoolAlarm_trueText;
  public static Slot slotBoolAlarm_falseText;
  public static Slot slotBoolAlarm_alarmInhibit;
  public static Slot slotDnsService_faultCause;
  public static Slot slotDnsService_preferDns;
  public static Slot slotDnsService_alterDns;
  public static Slot slotDnsService_timeout;
  public static Slot slotDnsService_lastQuery;
  public static Slot slotDnsService_lastResult;
  public static Slot slotDnsService_retrieve;
  public static Slot slotFloatAlarm_Status;
  public static Slot slotFloatAlarm_in;
  public static Slot slotFloatAlarm_EscalationLevel1Enabled;
  public static Slot slotFloatAlarm_EscalationTime1;
  public static Slot slotFloatAlarm_EscalationLevel2Enabled;
  public static Slot slotFloatAlarm_EscalationTime2;
  public static Slot slotFloatAlarm_EscalationLevel3Enabled;
  public static Slot slotFloatAlarm_EscalationTime3;
  public static Slot slotFloatAlarm_AlarmActive;
  public static Slot slotFloatAlarm_useAlarmTextAsSubject;
  public static Slot slotFloatAlarm_highLimitText;
  public static Slot slotFloatAlarm_lowLimitText;
  public static Slot slotFloatAlarm_toNormalText;
  public static Slot slotFloatAlarm_highLimit;
  public static Slot slotFloatAlarm_lowLimit;
  public static Slot slotFloatAlarm_deadband;
  public static Slot slotFloatAlarm_offNormalHoldTime;
  public static Slot slotFloatAlarm_toNormalHoldTime;
  public static Slot slotFloatAlarm_precision;
  public static Slot slotFloatAlarm_alarmInhibit;
  /**
   * FloatAlarmEd repeats every FloatAlarm slot in the same order and inserts DelayEnabled and
   * DelayTime right after in. A change to one list usually has a matching place in the other.
   */
  public static Slot slotFloatAlarmEd_Status;
  public static Slot slotFloatAlarmEd_in;
  public static Slot slotFloatAlarmEd_DelayEnabled;
  public static Slot slotFloatAlarmEd_DelayTime;
  public static Slot slotFloatAlarmEd_EscalationLevel1Enabled;
  public static Slot slotFloatAlarmEd_EscalationTime1;
  public static Slot slotFloatAlarmEd_EscalationLevel2Enabled;
  public static Slot slotFloatAlarmEd_EscalationTime2;
  public static Slot slotFloatAlarmEd_EscalationLevel3Enabled;
  public static Slot slotFloatAlarmEd_EscalationTime3;
  public static Slot slotFloatAlarmEd_AlarmActive;
  public static Slot slotFloatAlarmEd_useAlarmTextAsSubject;
  public static Slot slotFloatAlarmEd_highLimitText;
  public static Slot slotFloatAlarmEd_lowLimitText;
  public static Slot slotFloatAlarmEd_toNormalText;
  public static Slot slotFloatAlarmEd_highLimit;
  public static Slot slotFloatAlarmEd_lowLimit;
  public static Slot slotFloatAlarmEd_deadband;
  public static Slot slotFloatAlarmEd_offNormalHoldTime;
  public static Slot slotFloatAlarmEd_toNormalHoldTime;
  public static Slot slotFloatAlarmEd_precision;
  public static Slot slotFloatAlarmEd_alarmInhibit;
  public static Slot slotSmtpService_enabled;
  public static Slot slotSmtpService_faultCause;
  public static Slot slotSmtpService_hostName;
  public static Slot slotSmtpService_hostIp;
  public static Slot slotSmtpService_port;
  public static Slot slotSmtpService_emailPollRate;
  public static Slot slotSmtpService_socketTimeout;
  public static Slot slotSmtpService_requestTimeout;
  public static Slot slotSmtpService_respMsg;
  public static Slot slotSmtpService_state;
  public static Slot slotSmtpService_toOffNormal;
  public static Slot slotSmtpService_toNormal;
  public static Slot slotSmtpService_emailSent;
  public static Slot slotSmtpService_emailDiscarded;
  public static Slot slotSmtpService_emailQueue;
  public static Slot slotSmtpService_account;
  public static Slot slotSmtpService_password;
  public static Slot slotSmtpService_from;
  public static Slot slotSmtpService_subject;
  public static Slot slotSmtpService_recipient;
  public static Slot slotSmtpService_replyTo;
  public static Slot slotSmtpService_greeting;
  public static Slot slotSmtpService_lastEmailSent;
  public static Slot slotSmtpService_secureConnection;
  public static Slot slotSmtpService_FGWebPort;
  public static Slot slotSmtpService_test;
  public static Slot slotSmtpService_resetEmailCount;
  public static Slot slotSmtpService_clearEmailQueue;
  public static Slot slotattachment_enabled;
  public static Slot slotattachment_status;
  public static Slot slotattachment_faultCause;
  public static Slot slotattachment_emailMsg;
  public static Slot slotattachment_queryParams;
  public static Slot slotattachment_triggerType;
  public static Slot slotattachment_weekStartDay;
  public static Slot slotattachment_trigger;
  public static Slot slotattachment_generate;

// Strings
  public static StrRef str7 = VmUtil.strConst("");
  public static StrRef str83 = VmUtil.strConst("V2.");
  public static StrRef str79 = VmUtil.strConst("\n");
  public static StrRef str109 = VmUtil.strConst("Attachment only working on FG+");
  public static StrRef str78 = VmUtil.strConst("\r");
  public static StrRef str63 = VmUtil.strConst("%26");
  public static StrRef str71 = VmUtil.strConst("&from_name=");
  public static StrRef str119 = VmUtil.strConst("Check Response and Request to send through SmtpService");
  public static StrRef str80 = VmUtil.strConst("535");
  public static StrRef str85 = VmUtil.strConst("AUTH LOGIN");
  /**
   * Month words come in two sets. str29 through str40 hold the three-letter forms Jan to Dec in
   * calendar order. str105 to str108 hold fuller forms for March, June, July and Sept only.
   */
  public static StrRef str108 = VmUtil.strConst("Sept");
  /**
   * This string closes an HTTP/1.1 request line and opens the Host header. A request is therefore
   * a method-and-path string such as str55 or str124, then this string, then the host, then CR LF
   * before the next header.
   */
  public static StrRef str56 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
  public static StrRef str101 = VmUtil.strConst("EasyIOFG MAILING");
  /**
   * Several constants repeat slot names declared above as plain text: alarmInhibit here, in as
   * str0, and highLimit, lowLimit and deadband as str48 to str50. Renaming a slot leaves these
   * strings unchanged unless they are edited too.
   */
  public static StrRef str1 = VmUtil.strConst("alarmInhibit");
  public static StrRef str17 = VmUtil.strConst(" ");
  public static StrRef str125 = VmUtil.strConst("zip_threshold=0&");
  public static StrRef str106 = VmUtil.strConst("June");
  public static StrRef str113 = VmUtil.strConst("CONNECT");
  public static StrRef str38 = VmUtil.strConst("Oct");
  public static StrRef str16 = VmUtil.strConst(", ");
  public static StrRef str20 = VmUtil.strConst("+");
  public static StrRef str73 = VmUtil.strConst("&content=");
  public static StrRef str123 = VmUtil.strConst("DONE");
  public static StrRef str95 = VmUtil.strConst(")");
  public static StrRef str45 = VmUtil.strConst(".");
  public static StrRef str76 = VmUtil.strConst(",");
  public static StrRef str19 = VmUtil.strConst("-");
  public static StrRef str21 = VmUtil.strConst("0");
  public static StrRef str69 = VmUtil.strConst("&smtp_pass=");
  public static StrRef str32 = VmUtil.strConst("Apr");
  public static StrRef str41 = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef str18 = VmUtil.strConst(":");
  public static StrRef str43 = VmUtil.strConst("Query timeout.");
  public static StrRef str9 = VmUtil.strConst(">");
  public static StrRef str14 = VmUtil.strConst("Reply-To:<");
  public static StrRef str115 = VmUtil.strConst("socket connection failed");
  public static StrRef str90 = VmUtil.strConst("Unable to open socket");
  public static StrRef str10 = VmUtil.strConst("From: ");
  /**
   * Day names run str22 Sun through str28 Sat in weekday order. Adding a weekday counted from
   * Sunday as 0 to 22 gives the constant's suffix, e.g. Wednesday is 3, giving str25.
   */
  public static StrRef str23 = VmUtil.strConst("Mon");
  public static StrRef str57 = VmUtil.strConst("127.0.0.1");
  public static StrRef str111 = VmUtil.strConst("No DateTimeServiceStd object found!");
  /**
   * MAIL FROM:< is written with str9's closing > around an address. The same bracket pattern
   * applies to RCPT TO:< (str13) and Reply-To:< (str14).
   */
  public static StrRef str8 = VmUtil.strConst("MAIL FROM:<");
  /**
   * smtp_server= starts the form body, and every later field name begins with &, such as
   * &smtp_port= or &subject=. The parameters therefore join by plain concatenation, e.g.
   * smtp_server=h&smtp_port=25 with no separator added in between.
   */
  public static StrRef str64 = VmUtil.strConst("smtp_server=");
  public static StrRef str46 = VmUtil.strConst("8.8.8.8");
  public static StrRef str2 = VmUtil.strConst("Normal");
  public static StrRef str104 = VmUtil.strConst("Hello, This is EasyIOFG");
  public static StrRef str40 = VmUtil.strConst("Dec");
  public static StrRef str53 = VmUtil.strConst("Error : unable to resolve mail dns server");
  public static StrRef str91 = VmUtil.strConst("Invalid IP format");
  public static StrRef str54 = VmUtil.strConst("socket connection failed.");
  public static StrRef str58 = VmUtil.strConst("Connection: Keep-Alive\r\n");
  public static StrRef str26 = VmUtil.strConst("Thu");
  /**
   * This is the HTTP/1.1 success status line, so comparing a response's first line against it
   * distinguishes an OK reply from any other status.
   */
  public static StrRef str82 = VmUtil.strConst("HTTP/1.1 200 OK");
  public static StrRef str30 = VmUtil.strConst("Feb");
  public static StrRef str28 = VmUtil.strConst("Sat");
  /**
   * %3D and %26 (str63) are the URL percent-encodings of = and &. They are needed so those
   * characters inside a field value do not split the application/x-www-form-urlencoded body given
   * by str59.
   */
  public static StrRef str62 = VmUtil.strConst("%3D");
  public static StrRef str3 = VmUtil.strConst("Alarm");
  public static StrRef str81 = VmUtil.strConst("521");
  /**
   * EHLO EasyIO, AUTH LOGIN (str85), DATA (str86) and QUIT (str87) are SMTP command words. str4
   * holds the CR LF pair that ends each SMTP command and each HTTP header line.
   */
  public static StrRef str84 = VmUtil.strConst("EHLO EasyIO");
  public static StrRef str68 = VmUtil.strConst("&smtp_user=");
  public static StrRef str107 = VmUtil.strConst("July");
  public static StrRef str88 = VmUtil.strConst("Request timeout");
  public static StrRef str35 = VmUtil.strConst("Jul");
  public static StrRef str34 = VmUtil.strConst("Jun");
  public static StrRef str52 = VmUtil.strConst("Alarm : Low");
  public static StrRef str102 = VmUtil.strConst("someone@vendor.example");
  public static StrRef str11 = VmUtil.strConst("To: ");
  public static StrRef str4 = VmUtil.strConst("\r\n");
  public static StrRef str66 = VmUtil.strConst("ssl");
  public static StrRef str89 = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static StrRef str27 = VmUtil.strConst("Fri");
  public static StrRef str6 = VmUtil.strConst("VALUE        : ");
  public static StrRef str61 = VmUtil.strConst("Content-Length: ");
  /**
   * The standard Base64 alphabet in index order: the character at index i encodes the 6-bit value
   * i. For example, 0 gives A, 26 gives a, 52 gives 0 and 63 gives /.
   */
  public static StrRef str96 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
  public static StrRef str44 = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef str93 = VmUtil.strConst("TIMESTAMP    : ");
  public static StrRef str87 = VmUtil.strConst("QUIT");
  public static StrRef str59 = VmUtil.strConst("Content-Type: application/x-www-form-urlencoded\r\n");
  public static StrRef str75 = VmUtil.strConst("&to_addr=");
  public static StrRef str117 = VmUtil.strConst("Request to data_exporter.php");
  public static StrRef str31 = VmUtil.strConst("Mar");
  public static StrRef str12 = VmUtil.strConst("Subject: ");
  public static StrRef str74 = VmUtil.strConst("&attachments=");
  public static StrRef str36 = VmUtil.strConst("Aug");
  public static StrRef str70 = VmUtil.strConst("&from_addr=");
  public static StrRef str99 = VmUtil.strConst("1234");
  public static StrRef str5 = VmUtil.strConst("MESSAGE TEXT : ");
  public static StrRef str25 = VmUtil.strConst("Wed");
  public static StrRef str67 = VmUtil.strConst("&smtp_port=");
  public static StrRef str29 = VmUtil.strConst("Jan");
  public static StrRef str65 = VmUtil.strConst("&smtp_secure=");
  public static StrRef str47 = VmUtil.strConst("8.8.4.4");
  public static StrRef str94 = VmUtil.strConst(" (UTC");
  public static StrRef str112 = VmUtil.strConst("IDLE");
  public static StrRef str48 = VmUtil.strConst("highLimit");
  public static StrRef str120 = VmUtil.strConst("Path :\n");
  public static StrRef str110 = VmUtil.strConst("No SmtpService object found!");
  public static StrRef str13 = VmUtil.strConst("RCPT TO:<");
  public static StrRef str49 = VmUtil.strConst("lowLimit");
  public static StrRef str77 = VmUtil.strConst("&to_name=");
  public static StrRef str122 = VmUtil.strConst("Wait for RETRY");
  public static StrRef str116 = VmUtil.strConst("socket connection timeout");
  public static StrRef str98 = VmUtil.strConst("sender@vendor.example");
  public static StrRef str105 = VmUtil.strConst("March");
  public static StrRef str50 = VmUtil.strConst("deadband");
  public static StrRef str114 = VmUtil.strConst("CHECK CONNECTION");
  /**
   * The path ends in ?, so the query string follows directly. str125 ends in &, so another
   * parameter can be appended without adding a separator, e.g. ?zip_threshold=0&next=1.
   */
  public static StrRef str124 = VmUtil.strConst("GET /sdcard/cpt/app/data_exporter.php?");
  public static StrRef str22 = VmUtil.strConst("Sun");
  public static StrRef str118 = VmUtil.strConst("failed to send request");
  public static StrRef str33 = VmUtil.strConst("May");
  public static StrRef str55 = VmUtil.strConst("POST /fg_utility_app/app/mail/mail_controller.php");
  public static StrRef str97 = VmUtil.strConst("mail.vendor.example");
  public static StrRef str37 = VmUtil.strConst("Sep");
  public static StrRef str100 = VmUtil.strConst("from@vendor.example");
  public static StrRef str51 = VmUtil.strConst("Alarm : High");
  public static StrRef str60 = VmUtil.strConst("Accept: */*\r\n");
  public static StrRef str39 = VmUtil.strConst("Nov");
  public static StrRef str126 = VmUtil.strConst("Here attached your file generated using data_exporter.php");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str72 = VmUtil.strConst("&subject=");
  public static StrRef str92 = VmUtil.strConst("Unable to close socket");
  public static StrRef str15 = VmUtil.strConst("Date: ");
  public static StrRef str24 = VmUtil.strConst("Tue");
  public static StrRef str86 = VmUtil.strConst("DATA");
  public static StrRef str121 = VmUtil.strConst("response timeout");
  public static StrRef str42 = VmUtil.strConst("Error::Cannot bind to the port");
  public static StrRef str103 = VmUtil.strConst("replyto@vendor.example");

  /**
   * Because this block sits after every StrRef initializer above, those constants already exist
   * when initReflect and initTests run. initReflect is called first, then initTests.
   */
  static
  {
    initReflect();
    initTests();
  }

///////////////////////////////////////////////////////////////////////////
// Reflection
///////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

///////////////////////////////////////////////////////////////////////////
// Tests
///////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // tests is declared below this block without an initializer. Giving it one would run after
    // this assignment and replace the array. The array has zero elements, so a loop over tests
    // runs no iterations.
    tests = new String[0];
  }

///////////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////////

  public static String[] tests;
}

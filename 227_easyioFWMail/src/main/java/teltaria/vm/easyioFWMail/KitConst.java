/*
 * Holds the kit's shared constants as public static fields: string values built once through
 * VmUtil.strConst when the class loads, plus Type, Slot and Kit references. Nothing in this class
 * assigns the Type, Slot or kit fields, so they read as null unless set from outside. The static
 * block at the end runs after every string initializer above it and calls initReflect, which does
 * nothing, then initTests, which leaves tests as an empty array. Callers read the fields directly;
 * no method here has to be called first.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Empty body; the static block still calls it at class load, but it changes no field, so the
   * Type, Slot and kit fields keep their null defaults.
   */
  static void initReflect() {}
  
  ////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

public static String[] tests;
  
  /**
   * Replaces the null default with a zero-length array, so a loop over tests runs no iterations
   * instead of failing on null.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

////////////////////////////////////////////////////////////////
// Strs
////////////////////////////////////////////////////////////////
  
  public static StrRef str7 = VmUtil.strConst("");
  /**
   * The numeric suffixes follow neither declaration order nor meaning. Each field is created once
   * at class load, and no initializer reads another, so the order of these lines has no effect.
   */
  public static StrRef str38 = VmUtil.strConst("Oct");
  public static StrRef str32 = VmUtil.strConst("Apr");
  public static StrRef str14 = VmUtil.strConst("Reply-To:<");
  public static StrRef str46 = VmUtil.strConst("8.8.4.4");
  public static StrRef str66 = VmUtil.strConst("&smtp_port=");
  /**
   * Line feed alone, while str78 is carriage return alone and str4 is the CRLF pair. The header
   * constants str57, str58 and str59 already end with that same CRLF pair.
   */
  public static StrRef str79 = VmUtil.strConst("\n");
  public static StrRef str65 = VmUtil.strConst("ssl");
  public static StrRef str78 = VmUtil.strConst("\r");
  public static StrRef str45 = VmUtil.strConst("8.8.8.8");
  public static StrRef str100 = VmUtil.strConst("Hello, This is EasyIOFW");
  /**
   * Full or longer month names exist only for March, June, July and Sept (str101, str102, str103,
   * str104). 'Sept' has four letters, unlike the three-letter str37 'Sep'.
   */
  public static StrRef str103 = VmUtil.strConst("July");
  public static StrRef str42 = VmUtil.strConst("Query timeout.");
  public static StrRef str17 = VmUtil.strConst(" ");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str11 = VmUtil.strConst("To: ");
  public static StrRef str77 = VmUtil.strConst("&to_name=");
  /**
   * Percent-encoded '&'. With str61, an encoded '=', it lets a value sit in a form body whose
   * fields are split on '&' and '=' without breaking that split.
   */
  public static StrRef str62 = VmUtil.strConst("%26");
  public static StrRef str91 = VmUtil.strConst(")");
  public static StrRef str97 = VmUtil.strConst("EasyIOFW MAILING");
  public static StrRef str20 = VmUtil.strConst("+");
  public static StrRef str76 = VmUtil.strConst(",");
  public static StrRef str19 = VmUtil.strConst("-");
  /**
   * Weekday abbreviations are numbered contiguously from Sunday, str22 to str28, and months from
   * January, str29 to str40. So month n (1 to 12) is str(28 + n), e.g. 4 gives str32 'Apr', and
   * weekday d (0 = Sunday) is str(22 + d).
   */
  public static StrRef str22 = VmUtil.strConst("Sun");
  public static StrRef str44 = VmUtil.strConst(".");
  public static StrRef str43 = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef str73 = VmUtil.strConst("attaachment available : ");
  public static StrRef str86 = VmUtil.strConst("Unable to open socket");
  public static StrRef str21 = VmUtil.strConst("0");
  public static StrRef str64 = VmUtil.strConst("&smtp_secure=");
  public static StrRef str81 = VmUtil.strConst("521");
  public static StrRef str25 = VmUtil.strConst("Wed");
  public static StrRef str18 = VmUtil.strConst(":");
  public static StrRef str9 = VmUtil.strConst(">");
  public static StrRef str31 = VmUtil.strConst("Mar");
  public static StrRef str37 = VmUtil.strConst("Sep");
  public static StrRef str102 = VmUtil.strConst("June");
  public static StrRef str33 = VmUtil.strConst("May");
  /**
   * SMTP command prefixes, together with str8 for MAIL FROM and str14 for Reply-To, open an
   * address in angle brackets. The closing '>' is the separate str9, so the address goes between
   * the two constants.
   */
  public static StrRef str13 = VmUtil.strConst("RCPT TO:<");
  /**
   * Form field key with no leading '&', whereas keys such as str64 and str77 each start with '&'.
   * It must come first in the body, or the body would begin with a stray separator.
   */
  public static StrRef str63 = VmUtil.strConst("smtp_server=");
  public static StrRef str101 = VmUtil.strConst("March");
  /**
   * Header name with no value and no line ending. Unlike str57, str58 and str59, which end in
   * CRLF, it needs the length and a CRLF appended after it.
   */
  public static StrRef str60 = VmUtil.strConst("Content-Length: ");
  public static StrRef str74 = VmUtil.strConst("&attachments=");
  public static StrRef str70 = VmUtil.strConst("&from_name=");
  public static StrRef str95 = VmUtil.strConst("1234");
  public static StrRef str61 = VmUtil.strConst("%3D");
  public static StrRef str80 = VmUtil.strConst("535");
  public static StrRef str8 = VmUtil.strConst("MAIL FROM:<");
  public static StrRef str72 = VmUtil.strConst("&content=");
  public static StrRef str26 = VmUtil.strConst("Thu");
  public static StrRef str35 = VmUtil.strConst("Jul");
  public static StrRef str30 = VmUtil.strConst("Feb");
  public static StrRef str34 = VmUtil.strConst("Jun");
  public static StrRef str75 = VmUtil.strConst("&to_addr=");
  public static StrRef str2 = VmUtil.strConst("Normal");
  public static StrRef str84 = VmUtil.strConst("Request timeout");
  public static StrRef str99 = VmUtil.strConst("replyto@vendor.example");
  public static StrRef str16 = VmUtil.strConst(", ");
  public static StrRef str71 = VmUtil.strConst("&subject=");
  public static StrRef str96 = VmUtil.strConst("from@vendor.example");
  public static StrRef str68 = VmUtil.strConst("&smtp_pass=");
  /**
   * Same text, including case, as the lowLimit, deadband and highLimit slot names of the float
   * alarm types; str1 likewise matches alarmInhibit.
   */
  public static StrRef str48 = VmUtil.strConst("lowLimit");
  public static StrRef str58 = VmUtil.strConst("Content-Type: application/x-www-form-urlencoded\r\n");
  public static StrRef str53 = VmUtil.strConst("socket connection failed.");
  public static StrRef str36 = VmUtil.strConst("Aug");
  /**
   * The three report labels (this one, str89 and str5) are each 15 characters including the
   * trailing ': ', so values written after them start in the same column.
   */
  public static StrRef str6 = VmUtil.strConst("VALUE        : ");
  public static StrRef str49 = VmUtil.strConst("deadband");
  public static StrRef str85 = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static StrRef str47 = VmUtil.strConst("highLimit");
  public static StrRef str4 = VmUtil.strConst("\r\n");
  public static StrRef str10 = VmUtil.strConst("From: ");
  public static StrRef str52 = VmUtil.strConst("Error : unable to resolve mail dns server");
  /**
   * A complete HTTP status line, so an exact comparison against it matches only an HTTP/1.1
   * response with code 200.
   */
  public static StrRef str82 = VmUtil.strConst("HTTP/1.1 200 OK");
  public static StrRef str98 = VmUtil.strConst("someone@vendor.example");
  public static StrRef str41 = VmUtil.strConst("Error::Unable to resolve hostname");
  public static StrRef str90 = VmUtil.strConst(" (UTC");
  public static StrRef str93 = VmUtil.strConst("mail.vendor.example");
  public static StrRef str39 = VmUtil.strConst("Nov");
  /**
   * Standard Base64 alphabet, where a character's index is its 6-bit value: 'A' is 0, 'a' is 26,
   * '0' is 52, '+' is 62 and '/' is 63.
   */
  public static StrRef str92 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
  public static StrRef str51 = VmUtil.strConst("Alarm : Low");
  public static StrRef str56 = VmUtil.strConst("127.0.0.1");
  public static StrRef str28 = VmUtil.strConst("Sat");
  public static StrRef str69 = VmUtil.strConst("&from_addr=");
  public static StrRef str88 = VmUtil.strConst("Unable to close socket");
  /**
   * Start of the request line. str55 supplies the HTTP version, the CRLF ending the request line
   * and the Host header name, so the host value follows str55 directly.
   */
  public static StrRef str54 = VmUtil.strConst("POST /sdcard/cpt/app/mail/mail_controller.php");
  public static StrRef str57 = VmUtil.strConst("Connection: Keep-Alive\r\n");
  public static StrRef str59 = VmUtil.strConst("Accept: */*\r\n");
  public static StrRef str104 = VmUtil.strConst("Sept");
  public static StrRef str67 = VmUtil.strConst("&smtp_user=");
  public static StrRef str94 = VmUtil.strConst("sender@vendor.example");
  public static StrRef str55 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
  public static StrRef str89 = VmUtil.strConst("TIMESTAMP    : ");
  public static StrRef str50 = VmUtil.strConst("Alarm : High");
  public static StrRef str15 = VmUtil.strConst("Date: ");
  public static StrRef str40 = VmUtil.strConst("Dec");
  public static StrRef str24 = VmUtil.strConst("Tue");
  public static StrRef str1 = VmUtil.strConst("alarmInhibit");
  public static StrRef str5 = VmUtil.strConst("MESSAGE TEXT : ");
  public static StrRef str12 = VmUtil.strConst("Subject: ");
  public static StrRef str23 = VmUtil.strConst("Mon");
  public static StrRef str83 = VmUtil.strConst("V1.");
  public static StrRef str29 = VmUtil.strConst("Jan");
  public static StrRef str3 = VmUtil.strConst("Alarm");
  public static StrRef str27 = VmUtil.strConst("Fri");
  public static StrRef str87 = VmUtil.strConst("Invalid IP format");

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static Type typeBoolAlarm;
  /**
   * Type references for the kit's five types. The static block sets none of them, so each stays
   * null unless assigned from outside this class.
   */
  public static Type typeFloatAlarm;
  public static Type typeFloatAlarmEd;
  public static Type typeDnsService;
  public static Type typeSmtpService;
  
////////////////////////////////////////////////////////////////
// Slot
////////////////////////////////////////////////////////////////

  public static Slot slotBoolAlarm_Status;
  /**
   * Slot references, named with their owning type as prefix. Like the Type fields they are only
   * declared here and hold null unless assigned elsewhere.
   */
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
   * BoolAlarm has trueText, falseText and toOffnormalText where the float alarm types have limit,
   * deadband and limit-text slots.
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
   * FloatAlarmEd has every FloatAlarm slot in the same order, plus DelayEnabled and DelayTime
   * right after in.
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
  public static Slot slotSmtpService_FWWebPort;
  public static Slot slotSmtpService_test;
  public static Slot slotSmtpService_resetEmailCount;
  public static Slot slotSmtpService_clearEmailQueue;
  
////////////////////////////////////////////////////////////////
// Kit
////////////////////////////////////////////////////////////////

  public static Kit kit;

  static { initReflect(); initTests(); }

}

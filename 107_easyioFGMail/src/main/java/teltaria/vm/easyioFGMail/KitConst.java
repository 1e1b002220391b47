/*
 * Holds the static constants of the easyioFGMail kit: a Kit handle, Type handles for seven
 * component types, Slot handles for each of their properties, and a pool of StrRef text constants
 * built through VmUtil.strConst. No statement in this class assigns the Kit, Type or Slot fields,
 * while every StrRef field is built as the class initializes. The text pool holds pieces of SMTP
 * commands, mail headers, HTTP request lines and URL query or form parameters, along with day and
 * month names, status words and error messages. Class initialization runs the string initializers
 * in declaration order, then the trailing static block calls initReflect and then initTests.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Only static state lives here: every field is static, so an instance holds nothing the class
 * object does not already hold.
 */
public class KitConst
{

  /**
   * Does no work; nothing in the class depends on an instance existing.
   */
  public KitConst()
  {
  }

  /**
   * Called only from the static block at the end of the class, after every string field has been
   * built; it hands the Class object for KitConst to VmUtil.initReflect.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  /**
   * Sets tests to an empty array, so code reading tests.length gets 0 rather than meeting a null;
   * the kit declares no test names.
   */
  static void initTests()
  {
    tests = new String[0];
  }

  /**
   * Like every Type and Slot field below, kit has no initializer and is never assigned in this
   * class, so it reads as null until set from outside.
   */
  public static Kit kit;
  /**
   * Seven Type fields, one for each component whose Slot group follows; each slot field name joins
   * the type name and the slot name with an underscore.
   */
  public static Type typeBoolAlarm;
  public static Type typeDnsService;
  public static Type typeFloatAlarm;
  public static Type typeFloatAlarmEd;
  public static Type typeSmtpService;
  public static Type typeattachment;
  public static Type typesqlQuery;
  /**
   * BoolAlarm has 17 slots: input and status, three pairs of escalation enable flag and time, text
   * and hold-time settings, then inhibit and recipient.
   */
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
  public static Slot slotBoolAlarm_trueText;
  public static Slot slotBoolAlarm_falseText;
  public static Slot slotBoolAlarm_alarmInhibit;
  public static Slot slotBoolAlarm_recipient;
  /**
   * DnsService has 7 slots, from the fault cause and the preferred and alternate servers through
   * timeout, last query, last result and retrieve.
   */
  public static Slot slotDnsService_faultCause;
  public static Slot slotDnsService_preferDns;
  public static Slot slotDnsService_alterDns;
  public static Slot slotDnsService_timeout;
  public static Slot slotDnsService_lastQuery;
  public static Slot slotDnsService_lastResult;
  public static Slot slotDnsService_retrieve;
  /**
   * FloatAlarm has 21 slots; next to BoolAlarm it drops the true, false and off-normal texts and
   * adds AlarmActive, high and low limit texts, the limits themselves, deadband and precision.
   */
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
  public static Slot slotFloatAlarm_recipient;
  /**
   * FloatAlarmEd has 23 slots: the 21 FloatAlarm names in the same order with DelayEnabled and
   * DelayTime inserted right after in, so from EscalationLevel1Enabled on each field sits two
   * places later than its FloatAlarm twin.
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
  public static Slot slotFloatAlarmEd_recipient;
  /**
   * SmtpService has 31 slots; recipient plus recipient2 to recipient4 give four recipient fields,
   * and test, resetEmailCount and clearEmailQueue close the group.
   */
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
  public static Slot slotSmtpService_recipient2;
  public static Slot slotSmtpService_recipient3;
  public static Slot slotSmtpService_recipient4;
  public static Slot slotSmtpService_test;
  public static Slot slotSmtpService_resetEmailCount;
  public static Slot slotSmtpService_clearEmailQueue;
  /**
   * attachment has 10 slots and sqlQuery below has 12; they share enabled, status, faultCause,
   * emailMsg, triggerType, weekStartDay, trigger, recipient and generate, while attachment has
   * queryParams where sqlQuery has query, fileName and format.
   */
  public static Slot slotattachment_enabled;
  public static Slot slotattachment_status;
  public static Slot slotattachment_faultCause;
  public static Slot slotattachment_emailMsg;
  public static Slot slotattachment_queryParams;
  public static Slot slotattachment_triggerType;
  public static Slot slotattachment_weekStartDay;
  public static Slot slotattachment_trigger;
  public static Slot slotattachment_recipient;
  public static Slot slotattachment_generate;
  public static Slot slotsqlQuery_enabled;
  public static Slot slotsqlQuery_status;
  public static Slot slotsqlQuery_faultCause;
  public static Slot slotsqlQuery_emailMsg;
  public static Slot slotsqlQuery_query;
  public static Slot slotsqlQuery_fileName;
  public static Slot slotsqlQuery_format;
  public static Slot slotsqlQuery_triggerType;
  public static Slot slotsqlQuery_weekStartDay;
  public static Slot slotsqlQuery_trigger;
  public static Slot slotsqlQuery_recipient;
  public static Slot slotsqlQuery_generate;

  /**
   * The number in each strN name does not follow declaration order (str0 is declared near the
   * end), so find a constant by its name, not by its place in the file.
   */
  public static StrRef str7 = VmUtil.strConst("");

  public static StrRef str87 = VmUtil.strConst("end of headers");

  public static StrRef str81 = VmUtil.strConst("\n");

  public static StrRef str117 = VmUtil.strConst("Attachment only working on FG+");

  public static StrRef str136 = VmUtil.strConst("No data returned fromm sql_query.php.\nQuery:\n");

  /**
   * str80 and str81 hold carriage return and line feed alone, the two characters that str4 holds
   * together as CRLF.
   */
  public static StrRef str80 = VmUtil.strConst("\r");

  /**
   * str63, str64 and str145 are three-character percent escapes in the %XX form of URL encoding.
   */
  public static StrRef str64 = VmUtil.strConst("%26");

  public static StrRef str72 = VmUtil.strConst("&from_name=");

  public static StrRef str127 = VmUtil.strConst("Check Response and Request to send through SmtpService");

  public static StrRef str88 = VmUtil.strConst("535");

  public static StrRef str93 = VmUtil.strConst("AUTH LOGIN");

  public static StrRef str116 = VmUtil.strConst("Sept");

  /**
   * Ends an HTTP request line with the version and CRLF and then opens the Host header, so a
   * method and path such as str55 go before it and the host name plus its own CRLF must follow it.
   */
  public static StrRef str57 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");

  public static StrRef str109 = VmUtil.strConst("AcmeFG MAILING");

  public static StrRef str1 = VmUtil.strConst("alarmInhibit");

  public static StrRef str17 = VmUtil.strConst(" ");

  /**
   * Query pieces carry their ampersand on the side facing a neighbour: str133 and str138 have none
   * in front, so they can open a query right after the '?' that ends str132 or str137, while
   * str139, str140 and str141 start with '&' and must follow another parameter.
   */
  public static StrRef str133 = VmUtil.strConst("zip_threshold=0&");

  public static StrRef str114 = VmUtil.strConst("June");

  public static StrRef str121 = VmUtil.strConst("CONNECT");

  public static StrRef str38 = VmUtil.strConst("Oct");

  public static StrRef str16 = VmUtil.strConst(", ");

  public static StrRef str20 = VmUtil.strConst("+");

  public static StrRef str74 = VmUtil.strConst("&content=");

  public static StrRef str131 = VmUtil.strConst("DONE");

  public static StrRef str103 = VmUtil.strConst(")");

  public static StrRef str45 = VmUtil.strConst(".");

  public static StrRef str78 = VmUtil.strConst(",");

  public static StrRef str19 = VmUtil.strConst("-");

  public static StrRef str21 = VmUtil.strConst("0");

  public static StrRef str70 = VmUtil.strConst("&smtp_pass=");

  public static StrRef str32 = VmUtil.strConst("Apr");

  public static StrRef str41 = VmUtil.strConst("Error::Unable to open socket");

  public static StrRef str18 = VmUtil.strConst(":");

  public static StrRef str43 = VmUtil.strConst("Query timeout.");

  public static StrRef str143 = VmUtil.strConst("csv");

  public static StrRef str9 = VmUtil.strConst(">");

  public static StrRef str14 = VmUtil.strConst("Reply-To:<");

  public static StrRef str123 = VmUtil.strConst("socket connection failed");

  public static StrRef str98 = VmUtil.strConst("Unable to open socket");

  public static StrRef str141 = VmUtil.strConst("&zip_threshold=0");

  public static StrRef str10 = VmUtil.strConst("From: ");

  public static StrRef str22 = VmUtil.strConst("Sun");

  /**
   * The day names str22 to str28 run Sun through Sat, and the three-letter month names str29 to
   * str40 run Jan through Dec in calendar order.
   */
  public static StrRef str23 = VmUtil.strConst("Mon");

  public static StrRef str128 = VmUtil.strConst("path : \n");

  public static StrRef str58 = VmUtil.strConst("127.0.0.1");

  public static StrRef str119 = VmUtil.strConst("No DateTimeServiceStd object found!");

  /**
   * str8, str13 and str14 end with '<' and str9 holds the matching '>', so an address goes between
   * them; like the other SMTP commands in str92 to str95, each command line needs str4 after it.
   */
  public static StrRef str8 = VmUtil.strConst("MAIL FROM:<");

  /**
   * Of the form-body parameters only smtp_server= lacks a leading '&', so it must open the body,
   * and str66 to str79, which each begin with '&', come after it.
   */
  public static StrRef str65 = VmUtil.strConst("smtp_server=");

  public static StrRef str46 = VmUtil.strConst("8.8.8.8");

  public static StrRef str2 = VmUtil.strConst("Normal");

  public static StrRef str146 = VmUtil.strConst("Here attached your file generated using sql_query.php");

  public static StrRef str112 = VmUtil.strConst("Hello, This is AcmeFG");

  public static StrRef str40 = VmUtil.strConst("Dec");

  public static StrRef str99 = VmUtil.strConst("Invalid IP format");

  public static StrRef str53 = VmUtil.strConst("Error : unable to resolve mail dns server");

  public static StrRef str137 = VmUtil.strConst("GET /sdcard/cpt/app/sql_query.php?");

  public static StrRef str54 = VmUtil.strConst("socket connection failed.");

  public static StrRef str59 = VmUtil.strConst("Connection: Keep-Alive\r\n");

  public static StrRef str26 = VmUtil.strConst("Thu");

  /**
   * str90 is a complete HTTP/1.1 status line with status 200, while str84 holds only the protocol
   * prefix every HTTP status line starts with.
   */
  public static StrRef str90 = VmUtil.strConst("HTTP/1.1 200 OK");

  public static StrRef str30 = VmUtil.strConst("Feb");

  public static StrRef str28 = VmUtil.strConst("Sat");

  public static StrRef str63 = VmUtil.strConst("%3D");

  public static StrRef str145 = VmUtil.strConst("%3B");

  /**
   * str2 and str3 are the words for the two alarm states; str51 and str52 extend "Alarm" with the
   * limit that was crossed.
   */
  public static StrRef str3 = VmUtil.strConst("Alarm");

  public static StrRef str89 = VmUtil.strConst("521");

  public static StrRef str92 = VmUtil.strConst("EHLO Acme");

  public static StrRef str69 = VmUtil.strConst("&smtp_user=");

  public static StrRef str115 = VmUtil.strConst("July");

  public static StrRef str83 = VmUtil.strConst("data : ");

  public static StrRef str138 = VmUtil.strConst("sql=");

  public static StrRef str96 = VmUtil.strConst("Request timeout");

  public static StrRef str35 = VmUtil.strConst("Jul");

  public static StrRef str34 = VmUtil.strConst("Jun");

  public static StrRef str52 = VmUtil.strConst("Alarm : Low");

  public static StrRef str110 = VmUtil.strConst("someone@vendor.example");

  public static StrRef str11 = VmUtil.strConst("To: ");

  public static StrRef str82 = VmUtil.strConst("len : ");

  public static StrRef str4 = VmUtil.strConst("\r\n");

  public static StrRef str97 = VmUtil.strConst("Error : missing easyioDns::DnsService");

  public static StrRef str67 = VmUtil.strConst("ssl");

  public static StrRef str27 = VmUtil.strConst("Fri");

  /**
   * The 64 Base64 digits in standard order: 26 upper-case letters, 26 lower-case, 10 digits, then
   * '+' and '/'. A 6-bit value indexes it directly, so 0 gives 'A', 26 gives 'a', 52 gives '0' and
   * 63 gives '/'. AUTH LOGIN in str93 is the SMTP mechanism whose credentials travel in this
   * encoding.
   */
  public static StrRef str104 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");

  /**
   * str5, str6 and str101 are each 15 characters long with the colon at index 13 ("VALUE" plus 8
   * spaces fills the first 13), so lines that start with them line up.
   */
  public static StrRef str6 = VmUtil.strConst("VALUE        : ");

  /**
   * Unlike str59, str60 and str61, which end with CRLF, this is only the header name: the body's
   * byte count and str4 must be appended, and that count has to match the body exactly or the
   * server reads too little or too much.
   */
  public static StrRef str62 = VmUtil.strConst("Content-Length: ");

  public static StrRef str139 = VmUtil.strConst("&format=");

  public static StrRef str44 = VmUtil.strConst("Error::Unable to query dns server");

  /**
   * Under HTTP/1.1 this header means the body arrives in size-prefixed chunks instead of being
   * sized by Content-Length.
   */
  public static StrRef str86 = VmUtil.strConst("Transfer-Encoding: chunked");

  public static StrRef str101 = VmUtil.strConst("TIMESTAMP    : ");

  public static StrRef str95 = VmUtil.strConst("QUIT");

  public static StrRef str60 = VmUtil.strConst("Content-Type: application/x-www-form-urlencoded\r\n");

  public static StrRef str77 = VmUtil.strConst("&to_addr=");

  public static StrRef str125 = VmUtil.strConst("Request to data_exporter.php");

  public static StrRef str31 = VmUtil.strConst("Mar");

  public static StrRef str12 = VmUtil.strConst("Subject: ");

  public static StrRef str76 = VmUtil.strConst("&attachments=");

  public static StrRef str36 = VmUtil.strConst("Aug");

  public static StrRef str75 = VmUtil.strConst("attaachment available : ");

  /**
   * str55 and str56 are POST targets for the same mail_controller.php script under two different
   * roots; str132 and str137 are GET targets ending in '?', so their parameters follow with no
   * further separator.
   */
  public static StrRef str55 = VmUtil.strConst("POST /sdcard/cpt/app/mail/mail_controller.php");

  public static StrRef str71 = VmUtil.strConst("&from_addr=");

  public static StrRef str107 = VmUtil.strConst("1234");

  public static StrRef str5 = VmUtil.strConst("MESSAGE TEXT : ");

  public static StrRef str84 = VmUtil.strConst("HTTP/");

  public static StrRef str25 = VmUtil.strConst("Wed");

  public static StrRef str68 = VmUtil.strConst("&smtp_port=");

  public static StrRef str29 = VmUtil.strConst("Jan");

  public static StrRef str66 = VmUtil.strConst("&smtp_secure=");

  public static StrRef str47 = VmUtil.strConst("8.8.4.4");

  /**
   * str102 opens a parenthesised UTC tag and str103 closes it, leaving room for an offset between
   * them.
   */
  public static StrRef str102 = VmUtil.strConst(" (UTC");

  public static StrRef str120 = VmUtil.strConst("IDLE");

  public static StrRef str147 = VmUtil.strConst("myquery");

  /**
   * str0, str1 and str48 to str50 are spelled exactly like slot names (in, alarmInhibit,
   * highLimit, lowLimit, deadband), so renaming one of those slots leaves the matching string out
   * of step.
   */
  public static StrRef str48 = VmUtil.strConst("highLimit");

  public static StrRef str118 = VmUtil.strConst("No SmtpService object found!");

  public static StrRef str13 = VmUtil.strConst("RCPT TO:<");

  public static StrRef str49 = VmUtil.strConst("lowLimit");

  public static StrRef str79 = VmUtil.strConst("&to_name=");

  public static StrRef str130 = VmUtil.strConst("Wait for RETRY");

  public static StrRef str124 = VmUtil.strConst("socket connection timeout");

  public static StrRef str106 = VmUtil.strConst("sender@vendor.example");

  public static StrRef str113 = VmUtil.strConst("March");

  public static StrRef str50 = VmUtil.strConst("deadband");

  public static StrRef str122 = VmUtil.strConst("CHECK CONNECTION");

  public static StrRef str132 = VmUtil.strConst("GET /sdcard/cpt/app/data_exporter.php?");

  public static StrRef str144 = VmUtil.strConst("json");

  public static StrRef str126 = VmUtil.strConst("failed to send request");

  public static StrRef str33 = VmUtil.strConst("May");

  public static StrRef str56 = VmUtil.strConst("POST /fg_utility_app/app/mail/mail_controller.php");

  public static StrRef str105 = VmUtil.strConst("mail.vendor.example");

  public static StrRef str37 = VmUtil.strConst("Sep");

  public static StrRef str85 = VmUtil.strConst("status : ");

  public static StrRef str108 = VmUtil.strConst("from@vendor.example");

  public static StrRef str51 = VmUtil.strConst("Alarm : High");

  public static StrRef str61 = VmUtil.strConst("Accept: */*\r\n");

  public static StrRef str39 = VmUtil.strConst("Nov");

  public static StrRef str134 = VmUtil.strConst("Here attached your file generated using data_exporter.php");

  public static StrRef str0 = VmUtil.strConst("in");

  public static StrRef str73 = VmUtil.strConst("&subject=");

  public static StrRef str135 = VmUtil.strConst("rowCount : \n");

  public static StrRef str91 = VmUtil.strConst("V1.");

  /**
   * str142, str143 and str144 are lower-case format names; str139 opens the format parameter of a
   * query string.
   */
  public static StrRef str142 = VmUtil.strConst("html");

  public static StrRef str100 = VmUtil.strConst("Unable to close socket");

  public static StrRef str140 = VmUtil.strConst("&save_to_local=");

  /**
   * str10 to str12 and str15 are mail header names ending in a space; a Date value is made of a
   * day name, comma, numbers, month name, colon-separated time and a signed offset, and str16 to
   * str21 hold those separators, the two signs and the digit 0.
   */
  public static StrRef str15 = VmUtil.strConst("Date: ");

  public static StrRef str24 = VmUtil.strConst("Tue");

  public static StrRef str94 = VmUtil.strConst("DATA");

  public static StrRef str129 = VmUtil.strConst("response timeout");

  public static StrRef str42 = VmUtil.strConst("Error::Cannot bind to the port");

  public static StrRef str111 = VmUtil.strConst("replyto@vendor.example");
  /**
   * Declared without an initializer, so its only value is the one initTests assigns during class
   * initialization.
   */
  public static String tests[];

  /**
   * Java runs static initializers in textual order and this block comes last, so every StrRef
   * above already exists when initReflect runs; moving the block above the string fields would run
   * it before they are built.
   */
  static 
  {
    initReflect();
    initTests();
  }
}

/*
 * Holds the shared constants for a VM kit of mail-related components: a handle for the kit, one
 * per component type, one per property slot of each type, and a table of interned string
 * constants. The static block fills only the string table, through VmUtil.strConst, and then calls
 * initReflect and initTests. Because Java runs that block before another class can read these
 * static fields, every StrRef is already set when first read. The Kit, Type and Slot fields get no
 * value inside this class. They are public and static so that code elsewhere can store and read
 * them. The strings cover SMTP commands and headers, HTTP request lines and form-field prefixes,
 * day and month names, and status and error texts.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so the class is used only through its name and is never instantiated.
 */
public class KitConst
{

  /**
   * The body is empty. It runs after all string constants are assigned, so anything added here can
   * already read them.
   */
  static void initReflect()
  {
  }
  /**
   * Leaves tests as a zero-length array rather than null, so a loop over it after class
   * initialization runs zero times instead of throwing.
   */
  static void initTests()
  {
    tests = new String[] {};
  }
  /**
   * Shared kit handle. This class declares it but does not assign it.
   */
  public static Kit kit;

  /**
   * One Type handle per component. Its suffix is the same prefix that the matching slot fields use
   * after "slot".
   */
  public static Type typeBoolAlarm;
  public static Type typeDnsService;
  public static Type typeFloatAlarm;
  public static Type typeFloatAlarmEd;
  public static Type typeSmtpService;
  public static Type typeattachment;
  public static Type typesqlQuery;

  /**
   * Slot fields are named slot, then the type name, an underscore, and the property name, so
   * slotBoolAlarm_in is the "in" property of BoolAlarm. Unlike the float alarms, BoolAlarm carries
   * trueText and falseText and has no highLimit, lowLimit or AlarmActive slots.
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

  /**
   * DnsService slots include two server addresses (preferDns and alterDns), a timeout, the last
   * query and its result, and a retrieve slot.
   */
  public static Slot slotDnsService_faultCause;
  public static Slot slotDnsService_preferDns;
  public static Slot slotDnsService_alterDns;
  public static Slot slotDnsService_timeout;
  public static Slot slotDnsService_lastQuery;
  public static Slot slotDnsService_lastResult;
  public static Slot slotDnsService_retrieve;

  /**
   * Some property names are also stored as strings: str0 is "in", str1 is "alarmInhibit", and
   * str48, str49 and str50 are "highLimit", "lowLimit" and "deadband".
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
  /**
   * FloatAlarmEd repeats each FloatAlarm slot name and adds DelayEnabled and DelayTime directly
   * after in, giving 22 slots against FloatAlarm's 20.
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

  /**
   * SmtpService slots group connection settings (host, port, timeouts, secureConnection), message
   * fields (from, recipient, replyTo, subject), counters and the queue, and test, reset and clear
   * slots.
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
  public static Slot slotSmtpService_test;
  public static Slot slotSmtpService_resetEmailCount;
  public static Slot slotSmtpService_clearEmailQueue;

  /**
   * attachment and sqlQuery share enabled, status, faultCause, emailMsg, triggerType,
   * weekStartDay, trigger and generate. attachment adds queryParams, and sqlQuery adds query,
   * fileName and format instead.
   */
  public static Slot slotattachment_enabled;
  public static Slot slotattachment_status;
  public static Slot slotattachment_faultCause;
  public static Slot slotattachment_emailMsg;
  public static Slot slotattachment_queryParams;
  public static Slot slotattachment_triggerType;
  public static Slot slotattachment_weekStartDay;
  public static Slot slotattachment_trigger;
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
  public static Slot slotsqlQuery_generate;
  /**
   * Set to an empty array by initTests during class initialization.
   */
  public static String[] tests;
  /**
   * The number in each str name does not follow its place in these declarations or in the static
   * block, so find a constant by its name rather than by its position.
   */
  public static StrRef str7;
  public static StrRef str81;
  public static StrRef str111;
  public static StrRef str131;
  public static StrRef str80;
  public static StrRef str64;
  public static StrRef str72;
  public static StrRef str121;
  public static StrRef str82;
  public static StrRef str87;
  public static StrRef str110;
  public static StrRef str57;
  public static StrRef str103;
  public static StrRef str1;
  public static StrRef str17;
  public static StrRef str127;
  public static StrRef str108;
  public static StrRef str115;
  public static StrRef str38;
  public static StrRef str16;
  public static StrRef str20;
  public static StrRef str74;
  public static StrRef str125;
  public static StrRef str97;
  public static StrRef str45;
  public static StrRef str78;
  public static StrRef str19;
  public static StrRef str21;
  public static StrRef str70;
  public static StrRef str32;
  public static StrRef str41;
  public static StrRef str18;
  public static StrRef str43;
  public static StrRef str138;
  public static StrRef str9;
  public static StrRef str14;
  public static StrRef str117;
  public static StrRef str92;
  public static StrRef str136;
  public static StrRef str10;
  public static StrRef str23;
  public static StrRef str122;
  public static StrRef str58;
  public static StrRef str113;
  public static StrRef str8;
  public static StrRef str65;
  public static StrRef str46;
  public static StrRef str2;
  public static StrRef str141;
  public static StrRef str106;
  public static StrRef str40;
  public static StrRef str53;
  public static StrRef str93;
  public static StrRef str132;
  public static StrRef str54;
  public static StrRef str59;
  public static StrRef str26;
  public static StrRef str84;
  public static StrRef str30;
  public static StrRef str28;
  public static StrRef str63;
  public static StrRef str140;
  public static StrRef str3;
  public static StrRef str83;
  public static StrRef str86;
  public static StrRef str69;
  public static StrRef str109;
  public static StrRef str133;
  public static StrRef str90;
  public static StrRef str35;
  public static StrRef str34;
  public static StrRef str52;
  public static StrRef str104;
  public static StrRef str11;
  public static StrRef str4;
  public static StrRef str67;
  public static StrRef str91;
  public static StrRef str27;
  public static StrRef str98;
  public static StrRef str6;
  public static StrRef str62;
  public static StrRef str134;
  public static StrRef str44;
  public static StrRef str128;
  public static StrRef str95;
  public static StrRef str89;
  public static StrRef str60;
  public static StrRef str77;
  public static StrRef str119;
  public static StrRef str31;
  public static StrRef str12;
  public static StrRef str76;
  public static StrRef str36;
  public static StrRef str75;
  public static StrRef str55;
  public static StrRef str71;
  public static StrRef str101;
  public static StrRef str5;
  public static StrRef str25;
  public static StrRef str68;
  public static StrRef str29;
  public static StrRef str66;
  public static StrRef str47;
  public static StrRef str96;
  public static StrRef str114;
  public static StrRef str142;
  public static StrRef str48;
  public static StrRef str112;
  public static StrRef str13;
  public static StrRef str49;
  public static StrRef str79;
  public static StrRef str124;
  public static StrRef str118;
  public static StrRef str100;
  public static StrRef str107;
  public static StrRef str50;
  public static StrRef str116;
  public static StrRef str126;
  public static StrRef str139;
  public static StrRef str22;
  public static StrRef str120;
  public static StrRef str33;
  public static StrRef str56;
  public static StrRef str99;
  public static StrRef str37;
  public static StrRef str102;
  public static StrRef str51;
  public static StrRef str61;
  public static StrRef str39;
  public static StrRef str129;
  public static StrRef str0;
  public static StrRef str73;
  public static StrRef str130;
  public static StrRef str85;
  public static StrRef str137;
  public static StrRef str94;
  public static StrRef str135;
  public static StrRef str15;
  public static StrRef str24;
  public static StrRef str88;
  public static StrRef str123;
  public static StrRef str42;
  public static StrRef str105;

  /**
   * String constants are assigned first, and initReflect and initTests run last. Moving those
   * calls above the assignments would let them see null StrRefs.
   */
  static
  {
    str7 = VmUtil.strConst("");
    // A lone LF (here) and a lone CR (str80) are kept apart from the CRLF pair in str4, which is
    // the line ending that both SMTP and HTTP/1.1 require.
    str81 = VmUtil.strConst("\n");

    str111 = VmUtil.strConst("Attachment only working on FG+");
    str131 = VmUtil.strConst("No data returned fromm sql_query.php.\nQuery:\n");
    str80 = VmUtil.strConst("\r");
    // Percent-escape for '&'. In form-urlencoded text a raw '&' starts a new field, so it must be
    // escaped inside a value. str63 and str140 hold the escapes for '=' and ';'.
    str64 = VmUtil.strConst("%26");
    // Form-field prefixes begin with '&' so they can be appended after an earlier field. Only
    // str65 ("smtp_server=") lacks it, making it the first field, as in "smtp_server=" + host +
    // "&smtp_port=" + port.
    str72 = VmUtil.strConst("&from_name=");
    str121 = VmUtil.strConst("Check Response and Request to send through SmtpService");
    // Three-digit strings in the form of SMTP reply codes. In SMTP, 535 is the reply to failed
    // authentication.
    str82 = VmUtil.strConst("535");
    // In SMTP AUTH LOGIN, the user name and password are then sent as Base64 lines, which is what
    // the alphabet in str98 serves.
    str87 = VmUtil.strConst("AUTH LOGIN");
    str110 = VmUtil.strConst("Sept");
    // Sits between a request target and a host name. HTTP/1.1 requires a Host header, and the
    // embedded CRLF ends the request line.
    str57 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");

    str103 = VmUtil.strConst("EasyIOFG MAILING");
    str1 = VmUtil.strConst("alarmInhibit");
    str17 = VmUtil.strConst(" ");
    // The same field appears twice: here with a trailing '&' for use at the front of a query
    // string, and in str136 with a leading '&' for use after other fields.
    str127 = VmUtil.strConst("zip_threshold=0&");
    // Long month forms (June, July, March, Sept) are separate constants from the three-letter
    // forms such as Jun, Jul, Mar and Sep.
    str108 = VmUtil.strConst("June");
    str115 = VmUtil.strConst("CONNECT");
    str38 = VmUtil.strConst("Oct");
    str16 = VmUtil.strConst(", ");
    str20 = VmUtil.strConst("+");
    str74 = VmUtil.strConst("&content=");
    str125 = VmUtil.strConst("DONE");
    str97 = VmUtil.strConst(")");
    str45 = VmUtil.strConst(".");
    str78 = VmUtil.strConst(",");
    str19 = VmUtil.strConst("-");
    str21 = VmUtil.strConst("0");
    str70 = VmUtil.strConst("&smtp_pass=");
    str32 = VmUtil.strConst("Apr");

    str41 = VmUtil.strConst("Error::Unable to open socket");
    str18 = VmUtil.strConst(":");
    str43 = VmUtil.strConst("Query timeout.");
    str138 = VmUtil.strConst("csv");
    str9 = VmUtil.strConst(">");
    str14 = VmUtil.strConst("Reply-To:<");
    str117 = VmUtil.strConst("socket connection failed");
    str92 = VmUtil.strConst("Unable to open socket");
    str136 = VmUtil.strConst("&zip_threshold=0");
    str10 = VmUtil.strConst("From: ");

    // Three-letter day names Sun through Sat, matching the abbreviations used in an SMTP "Date: "
    // header (str15).
    str23 = VmUtil.strConst("Mon");
    str122 = VmUtil.strConst("path : \n");
    str58 = VmUtil.strConst("127.0.0.1");
    str113 = VmUtil.strConst("No DateTimeServiceStd object found!");
    str8 = VmUtil.strConst("MAIL FROM:<");
    str65 = VmUtil.strConst("smtp_server=");
    str46 = VmUtil.strConst("8.8.8.8");
    str2 = VmUtil.strConst("Normal");
    str141 = VmUtil.strConst("Here attached your file generated using sql_query.php");
    str106 = VmUtil.strConst("Hello, This is EasyIOFG");
    str40 = VmUtil.strConst("Dec");
    str53 = VmUtil.strConst("Error : unable to resolve mail dns server");

    str93 = VmUtil.strConst("Invalid IP format");
    // GET request lines end in '?', so a query such as str133 ("sql=") plus the encoded SQL text,
    // then str134 with a format like str138, can be appended directly. A str57 suffix then closes
    // the request line.
    str132 = VmUtil.strConst("GET /sdcard/cpt/app/sql_query.php?");
    str54 = VmUtil.strConst("socket connection failed.");
    str59 = VmUtil.strConst("Connection: Keep-Alive\r\n");
    str26 = VmUtil.strConst("Thu");
    // Full HTTP/1.1 success status line, the form a response's first line takes when a request
    // succeeds.
    str84 = VmUtil.strConst("HTTP/1.1 200 OK");
    str30 = VmUtil.strConst("Feb");
    str28 = VmUtil.strConst("Sat");
    str63 = VmUtil.strConst("%3D");
    str140 = VmUtil.strConst("%3B");
    str3 = VmUtil.strConst("Alarm");
    str83 = VmUtil.strConst("521");
    // EHLO opens an extended SMTP session. It is needed before AUTH, whose command is in str87.
    str86 = VmUtil.strConst("EHLO EasyIO");
    str69 = VmUtil.strConst("&smtp_user=");
    str109 = VmUtil.strConst("July");
    str133 = VmUtil.strConst("sql=");
    str90 = VmUtil.strConst("Request timeout");
    str35 = VmUtil.strConst("Jul");
    str34 = VmUtil.strConst("Jun");
    str52 = VmUtil.strConst("Alarm : Low");
    str104 = VmUtil.strConst("someone@mailhost.example");
    str11 = VmUtil.strConst("To: ");
    // CRLF line terminator used by SMTP commands and HTTP headers. A bare "\n" would break both
    // protocols' line framing.
    str4 = VmUtil.strConst("\r\n");
    str67 = VmUtil.strConst("ssl");
    str91 = VmUtil.strConst("Error : missing easyioDns::DnsService");
    str27 = VmUtil.strConst("Fri");

    // Standard Base64 alphabet of 64 characters, indexed by six-bit value, so value 0 maps to 'A',
    // 26 to 'a', 52 to '0' and 63 to '/'.
    str98 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
    str6 = VmUtil.strConst("VALUE        : ");
    // Unlike str59, str60 and str61, this header prefix has no trailing CRLF, so the length value
    // and str4 must be appended after it.
    str62 = VmUtil.strConst("Content-Length: ");
    str134 = VmUtil.strConst("&format=");
    str44 = VmUtil.strConst("Error::Unable to query dns server");
    // Under this HTTP/1.1 header, the body arrives as chunks, each preceded by its size in
    // hexadecimal, instead of being sized by Content-Length.
    str128 = VmUtil.strConst("Transfer-Encoding: chunked");
    str95 = VmUtil.strConst("TIMESTAMP    : ");
    str89 = VmUtil.strConst("QUIT");
    // Declares a form-urlencoded body, the format of the '&'-prefixed field strings such as str68
    // and str77.
    str60 = VmUtil.strConst("Content-Type: application/x-www-form-urlencoded\r\n");
    str77 = VmUtil.strConst("&to_addr=");
    str119 = VmUtil.strConst("Request to data_exporter.php");
    str31 = VmUtil.strConst("Mar");
    str12 = VmUtil.strConst("Subject: ");
    str76 = VmUtil.strConst("&attachments=");
    str36 = VmUtil.strConst("Aug");
    str75 = VmUtil.strConst("attaachment available : ");
    // Two POST paths reach a mail_controller.php endpoint under different roots. The other one is
    // str56.
    str55 = VmUtil.strConst("POST /sdcard/cpt/app/mail/mail_controller.php");
    str71 = VmUtil.strConst("&from_addr=");
    str101 = VmUtil.strConst("1234");
    str5 = VmUtil.strConst("MESSAGE TEXT : ");
    str25 = VmUtil.strConst("Wed");
    str68 = VmUtil.strConst("&smtp_port=");
    str29 = VmUtil.strConst("Jan");
    str66 = VmUtil.strConst("&smtp_secure=");
    str47 = VmUtil.strConst("8.8.4.4");
    // Opens a parenthesised UTC offset. str97 holds the matching ")".
    str96 = VmUtil.strConst(" (UTC");
    str114 = VmUtil.strConst("IDLE");
    str142 = VmUtil.strConst("myquery");
    str48 = VmUtil.strConst("highLimit");
    str112 = VmUtil.strConst("No SmtpService object found!");
    str13 = VmUtil.strConst("RCPT TO:<");

    str49 = VmUtil.strConst("lowLimit");
    str79 = VmUtil.strConst("&to_name=");
    // IDLE, CHECK CONNECTION, CONNECT, Wait for RETRY and DONE (str114 to str125) read as state
    // labels, while the neighbouring strings are timeout and failure texts.
    str124 = VmUtil.strConst("Wait for RETRY");
    str118 = VmUtil.strConst("socket connection timeout");
    str100 = VmUtil.strConst("sender@mailhost.example");
    str107 = VmUtil.strConst("March");
    str50 = VmUtil.strConst("deadband");
    str116 = VmUtil.strConst("CHECK CONNECTION");
    str126 = VmUtil.strConst("GET /sdcard/cpt/app/data_exporter.php?");
    str139 = VmUtil.strConst("json");

    str22 = VmUtil.strConst("Sun");
    str120 = VmUtil.strConst("failed to send request");
    str33 = VmUtil.strConst("May");
    str56 = VmUtil.strConst("POST /fg_utility_app/app/mail/mail_controller.php");
    str99 = VmUtil.strConst("smtp.mailhost.example");
    str37 = VmUtil.strConst("Sep");
    str102 = VmUtil.strConst("from@mailhost.example");
    str51 = VmUtil.strConst("Alarm : High");
    str61 = VmUtil.strConst("Accept: */*\r\n");
    str39 = VmUtil.strConst("Nov");
    str129 = VmUtil.strConst("Here attached your file generated using data_exporter.php");
    str0 = VmUtil.strConst("in");

    str73 = VmUtil.strConst("&subject=");
    str130 = VmUtil.strConst("rowCount : \n");
    str85 = VmUtil.strConst("V1.");
    // "html", "csv" (str138) and "json" (str139) are the format words placed after "&format="
    // (str134).
    str137 = VmUtil.strConst("html");
    str94 = VmUtil.strConst("Unable to close socket");
    str135 = VmUtil.strConst("&save_to_local=");
    str15 = VmUtil.strConst("Date: ");
    str24 = VmUtil.strConst("Tue");
    str88 = VmUtil.strConst("DATA");
    str123 = VmUtil.strConst("response timeout");
    str42 = VmUtil.strConst("Error::Cannot bind to the port");
    str105 = VmUtil.strConst("replyto@mailhost.example");
    // Runs after every string constant is assigned. initTests follows and sets tests.
    initReflect();
    initTests();
  }
}

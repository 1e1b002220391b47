/*
 * Holds the kit's shared handles and constants: one Kit reference, a Type handle per component, a
 * Slot handle per component property, and string constants. The strings cover status text, mail
 * body labels, SMTP commands and headers, date parts and error messages. Kit, Type and Slot fields
 * have no initializer here, so they stay null until assigned. The static initializer runs after
 * the string constants, in textual order, and leaves tests as an empty array.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

public static Kit kit;

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////
public static Type typeBoolAlarm;
/**
 * FloatAlarmEd._iInit stores typeFloatAlarmEd as its type, and sendEmail passes typeSmtpService to
 * lookupService to find the mail service.
 */
public static Type typeDnsService;
public static Type typeFloatAlarm;
public static Type typeFloatAlarmEd;
public static Type typeSmtpService;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////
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
/**
 * This group follows FloatAlarmEd's field order from Status to deadband; fields declared after
 * deadband, such as timestarted and the level flags, have no slot here.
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
/**
 * FloatAlarmEd.sendEmail writes this slot through setBool: 1 in either alarm band, 0 in band.
 */
public static Slot slotFloatAlarmEd_AlarmActive;
public static Slot slotFloatAlarmEd_useAlarmTextAsSubject;
public static Slot slotFloatAlarmEd_highLimitText;
public static Slot slotFloatAlarmEd_lowLimitText;
public static Slot slotFloatAlarmEd_toNormalText;
public static Slot slotFloatAlarmEd_highLimit;
public static Slot slotFloatAlarmEd_lowLimit;
public static Slot slotFloatAlarmEd_deadband;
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
/**
 * FloatAlarmEd reads the SmtpService fields toOffNormal and toNormal to decide whether off-normal
 * and back-to-normal mails are built.
 */
public static Slot slotSmtpService_toOffNormal;
public static Slot slotSmtpService_toNormal;
public static Slot slotSmtpService_emailSent;
public static Slot slotSmtpService_emailDiscarded;
public static Slot slotSmtpService_emailQueue;
public static Slot slotSmtpService_account;
public static Slot slotSmtpService_password;
public static Slot slotSmtpService_subject;
public static Slot slotSmtpService_recipient;
public static Slot slotSmtpService_greeting;
public static Slot slotSmtpService_lastEmailSent;
public static Slot slotSmtpService_test;
public static Slot slotSmtpService_resetEmailCount;
public static Slot slotSmtpService_clearEmailQueue;

////////////////////////////////////////////////////////////////
// Strings
////////////////////////////////////////////////////////////////
public static StrRef empty = VmUtil.strConst("");
/**
 * Status strings are copied into the 20-byte Status buffer: this one is 11 characters,
 * alarmHighStatus 12 and normalStatus 6, so each fits.
 */
public static StrRef alarmLowStatus = VmUtil.strConst("Alarm : Low");
public static StrRef defaultRecipient = VmUtil.strConst("someone@company.example");
public static StrRef toHeader = VmUtil.strConst("To: ");
/**
 * Ends each line of the mail body FloatAlarmEd builds; cr and lf are also kept separately.
 */
public static StrRef crlf = VmUtil.strConst("\r\n");
/**
 * Error texts use two separator styles, "Error : " and "Error::", so a check for an error prefix
 * has to accept both; the msg strings carry no prefix.
 */
public static StrRef errMissingDnsService = VmUtil.strConst("Error : missing easyioDns::DnsService");
public static StrRef lf = VmUtil.strConst("\n");
/**
 * Weekday and month names use three-letter forms, with a few months also given as longer forms
 * such as Sept, March, June and July.
 */
public static StrRef dayFri = VmUtil.strConst("Fri");
/**
 * The 64 Base64 digits in value order: index 0 is A, 25 is Z, 26 is a, 52 is 0, 62 is + and 63 is
 * /.
 */
public static StrRef base64Alphabet = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
public static StrRef cr = VmUtil.strConst("\r");
/**
 * The three body labels are each padded to 15 characters so the colons line up: VALUE plus 8
 * spaces, TIMESTAMP plus 4, MESSAGE TEXT plus 1, each followed by a colon and a space.
 */
public static StrRef valueLabel = VmUtil.strConst("VALUE        : ");
/**
 * SMTP reply code 535 signals failed authentication.
 */
public static StrRef codeAuthFailed = VmUtil.strConst("535");
public static StrRef errUnableQueryDns = VmUtil.strConst("Error::Unable to query dns server");
/**
 * In SMTP, AUTH LOGIN is followed by the user name and the password, each Base64-encoded.
 */
public static StrRef authLoginCommand = VmUtil.strConst("AUTH LOGIN");
public static StrRef monthFullSept = VmUtil.strConst("Sept");
public static StrRef timestampLabel = VmUtil.strConst("TIMESTAMP    : ");
public static StrRef quitCommand = VmUtil.strConst("QUIT");
public static StrRef space = VmUtil.strConst(" ");
public static StrRef monthMar = VmUtil.strConst("Mar");
/**
 * Header prefixes end in a colon and a space, ready for the value to be appended.
 */
public static StrRef subjectHeader = VmUtil.strConst("Subject: ");
public static StrRef monthFullJune = VmUtil.strConst("June");
public static StrRef monthOct = VmUtil.strConst("Oct");
public static StrRef commaSpace = VmUtil.strConst(", ");
public static StrRef dot = VmUtil.strConst(".");
public static StrRef monthAug = VmUtil.strConst("Aug");
public static StrRef defaultPassword = VmUtil.strConst("1234");
public static StrRef messageTextLabel = VmUtil.strConst("MESSAGE TEXT : ");
public static StrRef monthApr = VmUtil.strConst("Apr");
public static StrRef dayWed = VmUtil.strConst("Wed");
public static StrRef errUnableOpenSocket = VmUtil.strConst("Error::Unable to open socket");
public static StrRef monthJan = VmUtil.strConst("Jan");
public static StrRef colon = VmUtil.strConst(":");
public static StrRef dnsSecondary = VmUtil.strConst("8.8.4.4");
public static StrRef queryTimeoutMsg = VmUtil.strConst("Query timeout.");
public static StrRef closeAngle = VmUtil.strConst(">");
public static StrRef socketTimeoutMsg = VmUtil.strConst("socket timeout.");
public static StrRef mailingTitle = VmUtil.strConst("ExampleCo Controller MAILING");
public static StrRef msgUnableOpenSocket = VmUtil.strConst("Unable to open socket");
public static StrRef fromHeader = VmUtil.strConst("From: ");
/**
 * SMTP wraps the address in angle brackets; closeAngle supplies the closing >.
 */
public static StrRef rcptToCommand = VmUtil.strConst("RCPT TO:<");
public static StrRef helloMessage = VmUtil.strConst("Hello, This is ExampleCo Controller");
public static StrRef dayMon = VmUtil.strConst("Mon");
public static StrRef defaultSender = VmUtil.strConst("sender@company.example");
public static StrRef monthFullMarch = VmUtil.strConst("March");
public static StrRef mailFromCommand = VmUtil.strConst("MAIL FROM:<");
public static StrRef normalStatus = VmUtil.strConst("Normal");
public static StrRef dnsPrimary = VmUtil.strConst("8.8.8.8");
public static StrRef daySun = VmUtil.strConst("Sun");
public static StrRef monthMay = VmUtil.strConst("May");
public static StrRef monthDec = VmUtil.strConst("Dec");
public static StrRef msgInvalidIp = VmUtil.strConst("Invalid IP format");
public static StrRef errResolveMailDns = VmUtil.strConst("Error : unable to resolve mail dns server");
public static StrRef defaultHostName = VmUtil.strConst("mail.company.example");
public static StrRef monthSep = VmUtil.strConst("Sep");
public static StrRef dayThu = VmUtil.strConst("Thu");
public static StrRef monthFeb = VmUtil.strConst("Feb");
public static StrRef alarmHighStatus = VmUtil.strConst("Alarm : High");
public static StrRef daySat = VmUtil.strConst("Sat");
public static StrRef monthNov = VmUtil.strConst("Nov");
/**
 * FloatAlarmEd.changed compares a slot's name to this constant with ==, so the match relies on
 * reference identity, not text.
 */
public static StrRef nameIn = VmUtil.strConst("in");
public static StrRef alarmWord = VmUtil.strConst("Alarm");
public static StrRef code521 = VmUtil.strConst("521");
public static StrRef ehloCommand = VmUtil.strConst("EHLO ExampleCo");
public static StrRef monthFullJuly = VmUtil.strConst("July");
public static StrRef msgUnableCloseSocket = VmUtil.strConst("Unable to close socket");
public static StrRef requestTimeoutMsg = VmUtil.strConst("Request timeout");
public static StrRef dataCommand = VmUtil.strConst("DATA");
public static StrRef dayTue = VmUtil.strConst("Tue");
public static StrRef dateHeader = VmUtil.strConst("Date: ");
public static StrRef monthJul = VmUtil.strConst("Jul");
public static StrRef monthJun = VmUtil.strConst("Jun");
public static StrRef errCannotBindPort = VmUtil.strConst("Error::Cannot bind to the port");

////////////////////////////////////////////////////////////////
// reflection
////////////////////////////////////////////////////////////////
static void initReflect()
{
}

/**
 * Set by initTests to an array of length 0.
 */
public static String[] tests;

static void initTests()
{
  int i = 0;
  // i stays 0, so the array has no entries.
  tests = new String[i];
}

/**
 * Runs once when the class is initialized, after all the field initializers above it; initReflect
 * runs before initTests.
 */
static 
{
  initReflect();
  initTests();
}

}

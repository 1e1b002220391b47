/*
 * Holds the handles this kit's components share: the kit, one Type per component, one Slot per
 * exposed property, and string constants each built once through VmUtil.strConst when the class is
 * initialized. Components read these statics instead of making their own; FloatAlarmEd uses them
 * for its type, for its slot names and for the parts of its mail text. The static block at the end
 * runs initReflect and then initTests when the class is first used.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

	public static Kit kit;
	/**
	 * Type handles, one per component; FloatAlarmEd stores typeFloatAlarmEd as its type in _iInit
	 * and finds its mail service by typeSmtpService.
	 */
	public static Type typeBoolAlarm;
	public static Type typeDnsService;
	public static Type typeFloatAlarm;
	public static Type typeFloatAlarmEd;
	public static Type typeSmtpService;
	/**
	 * Slot handles are grouped by component and, within a group, follow the order of that
	 * component's property fields. The BoolAlarm group has a single off-normal text and no limits
	 * or AlarmActive slot.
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
	public static Slot slotDnsService_faultCause;
	public static Slot slotDnsService_preferDns;
	public static Slot slotDnsService_alterDns;
	public static Slot slotDnsService_timeout;
	public static Slot slotDnsService_lastQuery;
	public static Slot slotDnsService_lastResult;
	public static Slot slotDnsService_retrieve;
	/**
	 * The FloatAlarm group has the same eighteen slots as the FloatAlarmEd group below, which adds
	 * only DelayEnabled and DelayTime.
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
	/**
	 * These twenty slots match FloatAlarmEd's fields from Status to toNormalHoldTime, in order;
	 * its timers, check flags and escalation flags have no slot.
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
	/**
	 * FloatAlarmEd reads the service's toOffNormal, toNormal and subject directly as fields, which
	 * match the slots of the same names here.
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
	public static Slot slotSmtpService_subject;
	public static Slot slotSmtpService_recipient;
	public static Slot slotSmtpService_greeting;
	public static Slot slotSmtpService_lastEmailSent;
	public static Slot slotSmtpService_test;
	public static Slot slotSmtpService_resetEmailCount;
	public static Slot slotSmtpService_clearEmailQueue;
	
	/**
	 * String constants are numbered apart from their order here; each is one shared StrRef object,
	 * so code can compare against them by reference.
	 */
	public static StrRef str5 = VmUtil.strConst("");
	/**
	 * str44, str43 and str6 are the three values FloatAlarmEd writes into Status; the longest is
	 * twelve characters, which fits its 20-byte buffer.
	 */
	public static StrRef str44 = VmUtil.strConst("Alarm : Low");
	public static StrRef str67 = VmUtil.strConst("someone@mailer.example");
	public static StrRef str10 = VmUtil.strConst("To: ");
	/**
	 * Line break that FloatAlarmEd puts between the lines of a mail body.
	 */
	public static StrRef str2 = VmUtil.strConst("\r\n");
	/**
	 * Error and fault texts are spread through the list: str36 to str39, str45, str46, str52 and
	 * str57 to str60.
	 */
	public static StrRef str57 = VmUtil.strConst("Error : missing easyioDns::DnsService");
	public static StrRef str54 = VmUtil.strConst("\n");
	/**
	 * str17 to str23 are the weekday abbreviations Sun to Sat, and str24 to str35 the month
	 * abbreviations Jan to Dec, each numbered in calendar order.
	 */
	public static StrRef str22 = VmUtil.strConst("Fri");
	/**
	 * The 64-character Base64 alphabet in standard index order: A to Z, a to z, the digits, then +
	 * and /.
	 */
	public static StrRef str62 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
	public static StrRef str53 = VmUtil.strConst("\r");
	/**
	 * str4, str3 and str61 are each fifteen characters wide, so the values printed after them line
	 * up in a mail body.
	 */
	public static StrRef str4 = VmUtil.strConst("VALUE        : ");
	public static StrRef str55 = VmUtil.strConst("535");
	public static StrRef str39 = VmUtil.strConst("Error::Unable to query dns server");
	/**
	 * str47 to str51, plus str7 and str12 closed by str8, are SMTP command texts; str9, str10,
	 * str11 and str13 are mail header prefixes.
	 */
	public static StrRef str49 = VmUtil.strConst("AUTH LOGIN");
	/**
	 * str69 to str72 are longer month spellings kept beside the three-letter ones, so September
	 * appears both as str32 and as str72.
	 */
	public static StrRef str72 = VmUtil.strConst("Sept");
	public static StrRef str61 = VmUtil.strConst("TIMESTAMP    : ");
	public static StrRef str51 = VmUtil.strConst("QUIT");
	public static StrRef str66 = VmUtil.strConst("EasyIOFG MAILING");
	public static StrRef str15 = VmUtil.strConst(" ");
	public static StrRef str26 = VmUtil.strConst("Mar");
	public static StrRef str11 = VmUtil.strConst("Subject: ");
	public static StrRef str70 = VmUtil.strConst("June");
	public static StrRef str33 = VmUtil.strConst("Oct");
	public static StrRef str14 = VmUtil.strConst(", ");
	public static StrRef str40 = VmUtil.strConst(".");
	public static StrRef str31 = VmUtil.strConst("Aug");
	public static StrRef str65 = VmUtil.strConst("1234");
	public static StrRef str3 = VmUtil.strConst("MESSAGE TEXT : ");
	public static StrRef str27 = VmUtil.strConst("Apr");
	public static StrRef str20 = VmUtil.strConst("Wed");
	public static StrRef str36 = VmUtil.strConst("Error::Unable to open socket");
	public static StrRef str48 = VmUtil.strConst("STARTTLS");
	public static StrRef str24 = VmUtil.strConst("Jan");
	public static StrRef str16 = VmUtil.strConst(":");
	public static StrRef str42 = VmUtil.strConst("8.8.4.4");
	public static StrRef str38 = VmUtil.strConst("Query timeout.");
	public static StrRef str8 = VmUtil.strConst(">");
	public static StrRef str46 = VmUtil.strConst("socket timeout.");
	public static StrRef str58 = VmUtil.strConst("Unable to open socket");
	public static StrRef str9 = VmUtil.strConst("From: ");
	public static StrRef str12 = VmUtil.strConst("RCPT TO:<");
	public static StrRef str18 = VmUtil.strConst("Mon");
	public static StrRef str64 = VmUtil.strConst("sender@mailer.example");
	public static StrRef str69 = VmUtil.strConst("March");
	public static StrRef str7 = VmUtil.strConst("MAIL FROM:<");
	public static StrRef str6 = VmUtil.strConst("Normal");
	/**
	 * str41 and str42 are dotted IPv4 address literals.
	 */
	public static StrRef str41 = VmUtil.strConst("8.8.8.8");
	public static StrRef str68 = VmUtil.strConst("Hello, This is EasyIOFG");
	public static StrRef str17 = VmUtil.strConst("Sun");
	public static StrRef str28 = VmUtil.strConst("May");
	public static StrRef str35 = VmUtil.strConst("Dec");
	public static StrRef str59 = VmUtil.strConst("Invalid IP format");
	public static StrRef str45 = VmUtil.strConst("Error : unable to resolve mail dns server");
	public static StrRef str63 = VmUtil.strConst("mail.mailer.example");
	public static StrRef str32 = VmUtil.strConst("Sep");
	public static StrRef str21 = VmUtil.strConst("Thu");
	public static StrRef str25 = VmUtil.strConst("Feb");
	public static StrRef str43 = VmUtil.strConst("Alarm : High");
	public static StrRef str23 = VmUtil.strConst("Sat");
	public static StrRef str34 = VmUtil.strConst("Nov");
	/**
	 * Name of FloatAlarmEd's input slot. Its changed method compares slot.name to this object with
	 * ==, so only a name that is this very StrRef triggers re-evaluation, not an equal string
	 * built elsewhere.
	 */
	public static StrRef str0 = VmUtil.strConst("in");
	public static StrRef str1 = VmUtil.strConst("Alarm");
	public static StrRef str56 = VmUtil.strConst("521");
	public static StrRef str47 = VmUtil.strConst("EHLO EasyIO");
	public static StrRef str71 = VmUtil.strConst("July");
	public static StrRef str60 = VmUtil.strConst("Unable to close socket");
	public static StrRef str52 = VmUtil.strConst("Request timeout");
	public static StrRef str50 = VmUtil.strConst("DATA");
	public static StrRef str19 = VmUtil.strConst("Tue");
	public static StrRef str13 = VmUtil.strConst("Date: ");
	public static StrRef str30 = VmUtil.strConst("Jul");
	public static StrRef str29 = VmUtil.strConst("Jun");
	public static StrRef str37 = VmUtil.strConst("Error::Cannot bind to the port");
	
	/**
	 * Test names; initTests makes it an empty array, so a loop over it runs zero times instead of
	 * failing on null.
	 */
	static public String[] tests;
	static {
		initReflect();
		initTests();
	}
	static void initReflect() {
	}
	static void initTests() {
		tests = new String[0];
	}
}

/*
 * Holds the easyioFGMail kit's shared constants as public static fields: string literals wrapped
 * as StrRef values, Type and Slot handles, a tests array and a Kit handle. When the class is first
 * initialized, Java runs the field initializers in textual order, so every StrRef is built by
 * VmUtil.strConst before the static block runs initReflect and then initTests. initReflect has an
 * empty body, so the Type, Slot and kit fields keep their default null unless code outside this
 * class assigns them. initTests leaves tests as an empty array rather than null.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so callers read fields as KitConst.name without creating an instance,
 * and the first such read triggers the static initialization of the whole class.
 */
public class KitConst
{

////////////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////////////

  public static StrRef str7  = VmUtil.strConst("");
  /**
   * The numeric suffixes do not follow declaration order, so look a constant up by its name rather
   * than its position; a new constant needs a suffix not already in use, since two fields with the
   * same name will not compile.
   */
  public static StrRef str38  = VmUtil.strConst("Oct");
  public static StrRef str75  = VmUtil.strConst("from@acme.example");
  public static StrRef str32  = VmUtil.strConst("Apr");
  /**
   * str48, str49 and str50 hold the same text as the highLimit, lowLimit and deadband suffixes of
   * the FloatAlarm slot fields below, but nothing ties them together, so renaming one side leaves
   * the other unchanged.
   */
  public static StrRef str49  = VmUtil.strConst("lowLimit");
  public static StrRef str14  = VmUtil.strConst("Reply-To:<");
  public static StrRef str47  = VmUtil.strConst("8.8.4.4");
  public static StrRef str79  = VmUtil.strConst("Hello, This is AcmeCtl");
  public static StrRef str54  = VmUtil.strConst("socket timeout.");
  public static StrRef str61  = VmUtil.strConst("\n");
  /**
   * Carriage return and line feed are kept here as separate one-character constants, apart from
   * the two-character pair in str4, so code that splits or joins lines can match each character on
   * its own.
   */
  public static StrRef str60  = VmUtil.strConst("\r");
  public static StrRef str46  = VmUtil.strConst("8.8.8.8");
  public static StrRef str36  = VmUtil.strConst("Aug");
  public static StrRef str6  = VmUtil.strConst("VALUE        : ");
  public static StrRef str50  = VmUtil.strConst("deadband");
  public static StrRef str64  = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static StrRef str48  = VmUtil.strConst("highLimit");
  public static StrRef str82  = VmUtil.strConst("July");
  /**
   * str4 is the two-character carriage return plus line feed sequence; it is not interchangeable
   * with str60 or str61, which each hold only one of those characters.
   */
  public static StrRef str4  = VmUtil.strConst("\r\n");
  public static StrRef str10  = VmUtil.strConst("From: ");
  public static StrRef str53  = VmUtil.strConst("Error : unable to resolve mail dns server");
  public static StrRef str43  = VmUtil.strConst("Query timeout.");
  public static StrRef str77  = VmUtil.strConst("someone@acme.example");
  public static StrRef str17  = VmUtil.strConst(" ");
  public static StrRef str56  = VmUtil.strConst("AUTH LOGIN");
  /**
   * str0 holds the same text as the in suffix of the BoolAlarm, FloatAlarm and FloatAlarmEd slot
   * fields, just as str1 does for their alarmInhibit suffix.
   */
  public static StrRef str0  = VmUtil.strConst("in");
  public static StrRef str11  = VmUtil.strConst("To: ");
  public static StrRef str70  = VmUtil.strConst(")");
  public static StrRef str69  = VmUtil.strConst(" (UTC");
  public static StrRef str20  = VmUtil.strConst("+");
  public static StrRef str19  = VmUtil.strConst("-");
  public static StrRef str22  = VmUtil.strConst("Sun");
  public static StrRef str45  = VmUtil.strConst(".");
  public static StrRef str44  = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef str65  = VmUtil.strConst("Unable to open socket");
  public static StrRef str72  = VmUtil.strConst("mail.acme.example");
  public static StrRef str21  = VmUtil.strConst("0");
  public static StrRef str39  = VmUtil.strConst("Nov");
  public static StrRef str63  = VmUtil.strConst("521");
  public static StrRef str57  = VmUtil.strConst("DATA");
  /**
   * Sixty-four characters in the standard Base64 alphabet order, A to Z, a to z, 0 to 9, then +
   * and /, so used as a lookup table a 6-bit value indexes its character directly: 0 gives A, 26
   * gives a, 63 gives /.
   */
  public static StrRef str71  = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
  public static StrRef str25  = VmUtil.strConst("Wed");
  public static StrRef str18  = VmUtil.strConst(":");
  public static StrRef str52  = VmUtil.strConst("Alarm : Low");
  public static StrRef str9  = VmUtil.strConst(">");
  public static StrRef str31  = VmUtil.strConst("Mar");
  public static StrRef str37  = VmUtil.strConst("Sep");
  public static StrRef str81  = VmUtil.strConst("June");
  public static StrRef str33  = VmUtil.strConst("May");
  public static StrRef str13  = VmUtil.strConst("RCPT TO:<");
  public static StrRef str28  = VmUtil.strConst("Sat");
  public static StrRef str41  = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef str80  = VmUtil.strConst("March");
  public static StrRef str67  = VmUtil.strConst("Unable to close socket");
  /**
   * The four-letter str83 and the three-letter str37 both exist, as do the full names in str80,
   * str81 and str82 beside their short forms, so the field chosen decides which spelling appears.
   */
  public static StrRef str83  = VmUtil.strConst("Sept");
  public static StrRef str76  = VmUtil.strConst("AcmeCtl MAILING");
  public static StrRef str74  = VmUtil.strConst("1234");
  public static StrRef str62  = VmUtil.strConst("535");
  public static StrRef str73  = VmUtil.strConst("sender@acme.example");
  public static StrRef str8  = VmUtil.strConst("MAIL FROM:<");
  public static StrRef str42  = VmUtil.strConst("Error::Cannot bind to the port");
  public static StrRef str68  = VmUtil.strConst("TIMESTAMP    : ");
  public static StrRef str51  = VmUtil.strConst("Alarm : High");
  public static StrRef str26  = VmUtil.strConst("Thu");
  public static StrRef str35  = VmUtil.strConst("Jul");
  public static StrRef str15  = VmUtil.strConst("Date: ");
  public static StrRef str30  = VmUtil.strConst("Feb");
  public static StrRef str34  = VmUtil.strConst("Jun");
  public static StrRef str40  = VmUtil.strConst("Dec");
  public static StrRef str24  = VmUtil.strConst("Tue");
  public static StrRef str1  = VmUtil.strConst("alarmInhibit");
  public static StrRef str5  = VmUtil.strConst("MESSAGE TEXT : ");
  public static StrRef str12  = VmUtil.strConst("Subject: ");
  public static StrRef str58  = VmUtil.strConst("QUIT");
  public static StrRef str2  = VmUtil.strConst("Normal");
  public static StrRef str23  = VmUtil.strConst("Mon");
  public static StrRef str55  = VmUtil.strConst("EHLO Acme");
  public static StrRef str59  = VmUtil.strConst("Request timeout");
  public static StrRef str78  = VmUtil.strConst("replyto@acme.example");
  public static StrRef str16  = VmUtil.strConst(", ");
  public static StrRef str29  = VmUtil.strConst("Jan");
  public static StrRef str3  = VmUtil.strConst("Alarm");
  public static StrRef str27  = VmUtil.strConst("Fri");
  public static StrRef str66  = VmUtil.strConst("Invalid IP format");
////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

  public static Type typeBoolAlarm;
  /**
   * Nothing in this class assigns these Type handles, so after static initialization each holds
   * null unless other code sets it; dereference one only once it is known to be set.
   */
  public static Type typeDnsService;
  public static Type typeFloatAlarm;
  public static Type typeFloatAlarmEd;
  public static Type typeSmtpService;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public static Slot slotBoolAlarm_Status;
  /**
   * Each Slot field name joins a type name, an underscore and a member name, and it follows the
   * same null rule as the Type fields above, since initReflect sets none of them.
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
  public static Slot slotSmtpService_test;
  public static Slot slotSmtpService_resetEmailCount;
  public static Slot slotSmtpService_clearEmailQueue;

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

  public static String[] tests;

////////////////////////////////////////////////////////////////
// Kit
////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * Runs once, after all the field initializers above, because Java runs static initializers in
   * textual order; moving this block above the constants would let initReflect and initTests run
   * while every StrRef field was still null.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * The body is empty, so no Type, Slot or kit field is set here and each keeps the Java default
   * of null after class initialization.
   */
  static void initReflect()
  {
  }

  /**
   * Creates a new array on each call, replacing whatever tests held before; with no entries its
   * length is 0, so a loop over tests runs no iterations but never meets a null reference.
   */
  static void initTests()
  {
    tests = new String[] { 
    };
  }

}

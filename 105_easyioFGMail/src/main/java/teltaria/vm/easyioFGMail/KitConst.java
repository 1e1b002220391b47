/*
 * Holds the kit's shared lookup table: static Slot and Type references for the alarm, DNS and SMTP
 * components, a set of string constants built through VmUtil.strConst, the kit handle and a list
 * of test names. Java runs static initializers in the order they are written, so every strConst
 * call finishes before the trailing static block calls initReflect and then initTests. No field
 * here computes anything, and the fields are public, so renaming or removing one affects every
 * reader. The Slot fields have no initializer and nothing in this class assigns them, so they stay
 * null.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.VmUtil;

/**
 * All members are static, so callers reach everything through the class name without creating an
 * instance.
 */
public class KitConst
{
  /**
   * Runs from the static block before initTests, after every string constant above exists; its
   * body is empty, so it changes no field and every Slot and Type reference keeps its null value.
   */
  static void initReflect()
  {

  }

/////////////////////////////////////////////////////////////////
// Slots
/////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Slot slotBoolAlarm_Status;
  /**
   * Slot fields are grouped by the name before the underscore, and the five groups (BoolAlarm,
   * DnsService, FloatAlarm, FloatAlarmEd, SmtpService) match the five Type fields declared after
   * this list.
   */
  public static teltaria.vm.sys.Slot slotBoolAlarm_in;
  public static teltaria.vm.sys.Slot slotBoolAlarm_EscalationLevel1Enabled;
  /**
   * Escalation settings come as three Enabled/Time pairs in level order 1, 2, 3, and the two float
   * alarm groups repeat this same pattern.
   */
  public static teltaria.vm.sys.Slot slotBoolAlarm_EscalationTime1;
  public static teltaria.vm.sys.Slot slotBoolAlarm_EscalationLevel2Enabled;
  public static teltaria.vm.sys.Slot slotBoolAlarm_EscalationTime2;
  public static teltaria.vm.sys.Slot slotBoolAlarm_EscalationLevel3Enabled;
  public static teltaria.vm.sys.Slot slotBoolAlarm_EscalationTime3;
  public static teltaria.vm.sys.Slot slotBoolAlarm_useAlarmTextAsSubject;
  public static teltaria.vm.sys.Slot slotBoolAlarm_toOffnormalText;
  public static teltaria.vm.sys.Slot slotBoolAlarm_toNormalText;
  public static teltaria.vm.sys.Slot slotBoolAlarm_offNormalHoldTime;
  public static teltaria.vm.sys.Slot slotBoolAlarm_toNormalHoldTime;
  public static teltaria.vm.sys.Slot slotBoolAlarm_trueText;
  public static teltaria.vm.sys.Slot slotBoolAlarm_falseText;
  /**
   * The DnsService group has seven slots, from faultCause through retrieve.
   */
  public static teltaria.vm.sys.Slot slotDnsService_faultCause;
  public static teltaria.vm.sys.Slot slotDnsService_preferDns;
  public static teltaria.vm.sys.Slot slotDnsService_alterDns;
  public static teltaria.vm.sys.Slot slotDnsService_timeout;
  public static teltaria.vm.sys.Slot slotDnsService_lastQuery;
  public static teltaria.vm.sys.Slot slotDnsService_lastResult;
  public static teltaria.vm.sys.Slot slotDnsService_retrieve;
  /**
   * FloatAlarm keeps BoolAlarm's Status, in and escalation slots but has no trueText or falseText;
   * instead it adds AlarmActive, high and low limit texts, highLimit, lowLimit, deadband and
   * precision, for nineteen slots in all.
   */
  public static teltaria.vm.sys.Slot slotFloatAlarm_Status;
  public static teltaria.vm.sys.Slot slotFloatAlarm_in;
  public static teltaria.vm.sys.Slot slotFloatAlarm_EscalationLevel1Enabled;
  public static teltaria.vm.sys.Slot slotFloatAlarm_EscalationTime1;
  public static teltaria.vm.sys.Slot slotFloatAlarm_EscalationLevel2Enabled;
  public static teltaria.vm.sys.Slot slotFloatAlarm_EscalationTime2;
  public static teltaria.vm.sys.Slot slotFloatAlarm_EscalationLevel3Enabled;
  public static teltaria.vm.sys.Slot slotFloatAlarm_EscalationTime3;
  public static teltaria.vm.sys.Slot slotFloatAlarm_AlarmActive;
  public static teltaria.vm.sys.Slot slotFloatAlarm_useAlarmTextAsSubject;
  public static teltaria.vm.sys.Slot slotFloatAlarm_highLimitText;
  public static teltaria.vm.sys.Slot slotFloatAlarm_lowLimitText;
  public static teltaria.vm.sys.Slot slotFloatAlarm_toNormalText;
  public static teltaria.vm.sys.Slot slotFloatAlarm_highLimit;
  public static teltaria.vm.sys.Slot slotFloatAlarm_lowLimit;
  public static teltaria.vm.sys.Slot slotFloatAlarm_deadband;
  public static teltaria.vm.sys.Slot slotFloatAlarm_offNormalHoldTime;
  public static teltaria.vm.sys.Slot slotFloatAlarm_toNormalHoldTime;
  public static teltaria.vm.sys.Slot slotFloatAlarm_precision;
  /**
   * FloatAlarmEd has the same slot names as FloatAlarm in the same order, plus DelayEnabled and
   * DelayTime placed right after in, giving twenty-one slots instead of nineteen.
   */
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_Status;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_in;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_DelayEnabled;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_DelayTime;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_EscalationLevel1Enabled;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_EscalationTime1;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_EscalationLevel2Enabled;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_EscalationTime2;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_EscalationLevel3Enabled;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_EscalationTime3;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_AlarmActive;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_useAlarmTextAsSubject;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_highLimitText;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_lowLimitText;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_toNormalText;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_highLimit;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_lowLimit;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_deadband;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_offNormalHoldTime;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_toNormalHoldTime;
  public static teltaria.vm.sys.Slot slotFloatAlarmEd_precision;
  /**
   * The SmtpService group has twenty-five slots, running from enabled through clearEmailQueue.
   */
  public static teltaria.vm.sys.Slot slotSmtpService_enabled;
  public static teltaria.vm.sys.Slot slotSmtpService_faultCause;
  public static teltaria.vm.sys.Slot slotSmtpService_hostName;
  public static teltaria.vm.sys.Slot slotSmtpService_hostIp;
  public static teltaria.vm.sys.Slot slotSmtpService_port;
  public static teltaria.vm.sys.Slot slotSmtpService_emailPollRate;
  public static teltaria.vm.sys.Slot slotSmtpService_socketTimeout;
  public static teltaria.vm.sys.Slot slotSmtpService_requestTimeout;
  public static teltaria.vm.sys.Slot slotSmtpService_respMsg;
  public static teltaria.vm.sys.Slot slotSmtpService_state;
  public static teltaria.vm.sys.Slot slotSmtpService_toOffNormal;
  public static teltaria.vm.sys.Slot slotSmtpService_toNormal;
  public static teltaria.vm.sys.Slot slotSmtpService_emailSent;
  public static teltaria.vm.sys.Slot slotSmtpService_emailDiscarded;
  public static teltaria.vm.sys.Slot slotSmtpService_emailQueue;
  public static teltaria.vm.sys.Slot slotSmtpService_account;
  public static teltaria.vm.sys.Slot slotSmtpService_password;
  public static teltaria.vm.sys.Slot slotSmtpService_subject;
  public static teltaria.vm.sys.Slot slotSmtpService_recipient;
  public static teltaria.vm.sys.Slot slotSmtpService_replyTo;
  public static teltaria.vm.sys.Slot slotSmtpService_greeting;
  public static teltaria.vm.sys.Slot slotSmtpService_lastEmailSent;
  public static teltaria.vm.sys.Slot slotSmtpService_test;
  public static teltaria.vm.sys.Slot slotSmtpService_resetEmailCount;
  public static teltaria.vm.sys.Slot slotSmtpService_clearEmailQueue;

  /**
   * Type handles are set to null explicitly, the same value the Slot fields above get by default,
   * and initReflect as shown leaves both as they are.
   */
  public static teltaria.vm.sys.Type typeBoolAlarm  = null;
  public static teltaria.vm.sys.Type typeDnsService  = null;
  public static teltaria.vm.sys.Type typeFloatAlarm  = null;
  public static teltaria.vm.sys.Type typeFloatAlarmEd  = null;
  public static teltaria.vm.sys.Type typeSmtpService  = null;

/////////////////////////////////////////////////////////////////
// Kit Constants
/////////////////////////////////////////////////////////////////

  public static teltaria.vm.StrRef str48 = VmUtil.strConst("Alarm : Low");
  public static teltaria.vm.StrRef str5 = VmUtil.strConst("");
  public static teltaria.vm.StrRef str70 = VmUtil.strConst("someone@mail.example");
  public static teltaria.vm.StrRef str10 = VmUtil.strConst("To: ");
  /**
   * str2 is the two-character CR LF pair, while str57 holds the lone CR and str54 the lone LF, so
   * a text compared with str2 matches neither single character.
   */
  public static teltaria.vm.StrRef str2 = VmUtil.strConst("\r\n");
  public static teltaria.vm.StrRef str60 = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static teltaria.vm.StrRef str54 = VmUtil.strConst("\n");
  /**
   * Day names str21 to str27 run Sun through Sat in consecutive numbers even though their
   * declarations are scattered; str21 is Sun and str27 is Sat.
   */
  public static teltaria.vm.StrRef str26 = VmUtil.strConst("Fri");
  /**
   * This is the 64-character standard Base64 alphabet, where position v gives the character for
   * the 6-bit value v: 0 is 'A', 25 is 'Z', 26 is 'a', 52 is '0', 62 is '+' and 63 is '/'.
   */
  public static teltaria.vm.StrRef str65 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
  public static teltaria.vm.StrRef str57 = VmUtil.strConst("\r");
  /**
   * Labels str4, str64 and str3 are each 15 characters long, 13 characters padded with spaces
   * before ": ", so the values that follow them line up in one column; for example "VALUE" is 5
   * letters plus 8 spaces.
   */
  public static teltaria.vm.StrRef str4 = VmUtil.strConst("VALUE        : ");
  public static teltaria.vm.StrRef str58 = VmUtil.strConst("535");
  /**
   * Error texts use two prefix styles, "Error::" in str40, str41 and str43 and "Error : " in str49
   * and str60, while str42, str50, str56 and str61 to str63 have no prefix; an exact text
   * comparison has to use the right form.
   */
  public static teltaria.vm.StrRef str43 = VmUtil.strConst("Error::Unable to query dns server");
  /**
   * The SMTP command words AUTH LOGIN, EHLO EasyIO, DATA and QUIT carry no line ending; the CR LF
   * pair is a separate constant, str2.
   */
  public static teltaria.vm.StrRef str52 = VmUtil.strConst("AUTH LOGIN");
  public static teltaria.vm.StrRef str76 = VmUtil.strConst("Sept");
  public static teltaria.vm.StrRef str64 = VmUtil.strConst("TIMESTAMP    : ");
  public static teltaria.vm.StrRef str55 = VmUtil.strConst("QUIT");
  public static teltaria.vm.StrRef str69 = VmUtil.strConst("EasyIOFG MAILING");
  public static teltaria.vm.StrRef str16 = VmUtil.strConst(" ");
  public static teltaria.vm.StrRef str30 = VmUtil.strConst("Mar");
  public static teltaria.vm.StrRef str11 = VmUtil.strConst("Subject: ");
  public static teltaria.vm.StrRef str74 = VmUtil.strConst("June");
  public static teltaria.vm.StrRef str37 = VmUtil.strConst("Oct");
  public static teltaria.vm.StrRef str19 = VmUtil.strConst("+");
  public static teltaria.vm.StrRef str15 = VmUtil.strConst(", ");
  public static teltaria.vm.StrRef str44 = VmUtil.strConst(".");
  public static teltaria.vm.StrRef str35 = VmUtil.strConst("Aug");
  public static teltaria.vm.StrRef str18 = VmUtil.strConst("-");
  public static teltaria.vm.StrRef str68 = VmUtil.strConst("1234");
  public static teltaria.vm.StrRef str20 = VmUtil.strConst("0");
  public static teltaria.vm.StrRef str3 = VmUtil.strConst("MESSAGE TEXT : ");
  public static teltaria.vm.StrRef str31 = VmUtil.strConst("Apr");
  public static teltaria.vm.StrRef str24 = VmUtil.strConst("Wed");
  public static teltaria.vm.StrRef str40 = VmUtil.strConst("Error::Unable to open socket");
  /**
   * Month abbreviations str28 to str39 run Jan through Dec in consecutive numbers; separately,
   * str73 to str76 hold the longer forms March, June, July and Sept, so str36 "Sep" and str76
   * "Sept" are different strings.
   */
  public static teltaria.vm.StrRef str28 = VmUtil.strConst("Jan");
  public static teltaria.vm.StrRef str17 = VmUtil.strConst(":");
  /**
   * str45 and str46 are dotted-quad IPv4 addresses stored as text rather than as numeric
   * addresses.
   */
  public static teltaria.vm.StrRef str46 = VmUtil.strConst("8.8.4.4");
  public static teltaria.vm.StrRef str42 = VmUtil.strConst("Query timeout.");
  /**
   * This single ">" is the closing bracket for the open-bracket prefixes str7 (MAIL FROM:<), str12
   * (RCPT TO:<) and str13 (Reply-To:<); those prefixes end in "<" with no closing bracket of their
   * own.
   */
  public static teltaria.vm.StrRef str8 = VmUtil.strConst(">");
  public static teltaria.vm.StrRef str13 = VmUtil.strConst("Reply-To:<");
  public static teltaria.vm.StrRef str50 = VmUtil.strConst("socket timeout.");
  public static teltaria.vm.StrRef str61 = VmUtil.strConst("Unable to open socket");
  public static teltaria.vm.StrRef str12 = VmUtil.strConst("RCPT TO:<");
  /**
   * The header prefixes From (str9), To (str10), Subject (str11) and Date (str14) each end with a
   * colon and one space, so a value can follow them directly.
   */
  public static teltaria.vm.StrRef str9 = VmUtil.strConst("From: ");
  public static teltaria.vm.StrRef str22 = VmUtil.strConst("Mon");
  public static teltaria.vm.StrRef str67 = VmUtil.strConst("sender@mail.example");
  public static teltaria.vm.StrRef str73 = VmUtil.strConst("March");
  public static teltaria.vm.StrRef str7 = VmUtil.strConst("MAIL FROM:<");
  public static teltaria.vm.StrRef str6 = VmUtil.strConst("Normal");
  public static teltaria.vm.StrRef str45 = VmUtil.strConst("8.8.8.8");
  public static teltaria.vm.StrRef str72 = VmUtil.strConst("Hello, This is EasyIOFG");
  public static teltaria.vm.StrRef str21 = VmUtil.strConst("Sun");
  public static teltaria.vm.StrRef str32 = VmUtil.strConst("May");
  public static teltaria.vm.StrRef str39 = VmUtil.strConst("Dec");
  public static teltaria.vm.StrRef str62 = VmUtil.strConst("Invalid IP format");
  public static teltaria.vm.StrRef str49 = VmUtil.strConst("Error : unable to resolve mail dns server");
  public static teltaria.vm.StrRef str66 = VmUtil.strConst("mail.example");
  public static teltaria.vm.StrRef str36 = VmUtil.strConst("Sep");
  public static teltaria.vm.StrRef str25 = VmUtil.strConst("Thu");
  public static teltaria.vm.StrRef str29 = VmUtil.strConst("Feb");
  public static teltaria.vm.StrRef str47 = VmUtil.strConst("Alarm : High");
  public static teltaria.vm.StrRef str27 = VmUtil.strConst("Sat");
  public static teltaria.vm.StrRef str38 = VmUtil.strConst("Nov");
  public static teltaria.vm.StrRef str0 = VmUtil.strConst("in");
  public static teltaria.vm.StrRef str1 = VmUtil.strConst("Alarm");
  public static teltaria.vm.StrRef str59 = VmUtil.strConst("521");
  public static teltaria.vm.StrRef str51 = VmUtil.strConst("EHLO EasyIO");
  public static teltaria.vm.StrRef str75 = VmUtil.strConst("July");
  public static teltaria.vm.StrRef str63 = VmUtil.strConst("Unable to close socket");
  public static teltaria.vm.StrRef str56 = VmUtil.strConst("Request timeout");
  public static teltaria.vm.StrRef str53 = VmUtil.strConst("DATA");
  public static teltaria.vm.StrRef str23 = VmUtil.strConst("Tue");
  public static teltaria.vm.StrRef str14 = VmUtil.strConst("Date: ");
  public static teltaria.vm.StrRef str34 = VmUtil.strConst("Jul");
  public static teltaria.vm.StrRef str33 = VmUtil.strConst("Jun");
  public static teltaria.vm.StrRef str41 = VmUtil.strConst("Error::Cannot bind to the port");
  public static teltaria.vm.StrRef str71 = VmUtil.strConst("replyto@mail.example");

/////////////////////////////////////////////////////////////////
// Kit Objects
/////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Kit kit = null;

/////////////////////////////////////////////////////////////////
// Testing
/////////////////////////////////////////////////////////////////

  public static String[] tests;

  static { initReflect(); initTests(); }

  /**
   * Runs second in the static block, after initReflect. It leaves tests as an array of length 0,
   * so any loop over the test names makes no passes.
   */
  static void initTests()
  {
    // Each call assigns a new array object to tests, so a reference to the old array held
    // elsewhere no longer matches the field.
    tests = new String[]
    {
    };
  }
}

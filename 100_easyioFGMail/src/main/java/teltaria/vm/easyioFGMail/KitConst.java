/*
 * Holds constants shared across a kit. Each string value is wrapped once in a StrRef by
 * VmUtil.strConst when the class loads. Static fields hold the kit, five types and their slots.
 * Java runs static initializers in textual order, so every StrRef field is already set when the
 * static block runs; that block then fills the reflection and test tables, in that order. The
 * fields are public, static and not final, so any code that reassigns one changes it for every
 * later reader.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

////////////////////////////////////////////////////////////
// StrRef
////////////////////////////////////////////////////////////

  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Paired with str44 below: the low and high texts share the "Alarm : " prefix and differ only in
   * the last word.
   */
  public static StrRef str45 = VmUtil.strConst("Alarm : Low");
  public static StrRef str68 = VmUtil.strConst("someone@mail.example");
  /**
   * Mail header prefixes; each ends in a colon and a space so a value can follow directly, unlike
   * str13, which has no space and opens an angle bracket.
   */
  public static StrRef str10 = VmUtil.strConst("To: ");
  /**
   * Two-character carriage return plus line feed; str54 and str55 below hold each of these two
   * characters alone.
   */
  public static StrRef str2 = VmUtil.strConst("\r\n");
  /**
   * Error texts use two styles: "Error : " with spaces here and in str46, and "Error::" with no
   * spaces in str37, str38 and str40.
   */
  public static StrRef str58 = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static StrRef str55 = VmUtil.strConst("\n");
  /**
   * With the other three-letter day names (str18 to str24), str18 "Sun" through str24 "Sat" run in
   * calendar order, so str18 plus an index from 0 to 6 gives that day's field by number.
   */
  public static StrRef str23 = VmUtil.strConst("Fri");
  /**
   * The 64-character Base64 alphabet in index order: 26 upper-case letters, 26 lower-case letters,
   * 10 digits, then '+' and '/', so position 0 is 'A' and position 63 is '/'.
   */
  public static StrRef str63 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
  public static StrRef str54 = VmUtil.strConst("\r");
  /**
   * The three labels are padded so each colon sits at the same column: "VALUE" plus 8 spaces,
   * "MESSAGE TEXT" plus 1 space and "TIMESTAMP" plus 4 spaces are each 13 characters before " : ".
   */
  public static StrRef str4 = VmUtil.strConst("VALUE        : ");
  public static StrRef str56 = VmUtil.strConst("535");
  public static StrRef str40 = VmUtil.strConst("Error::Unable to query dns server");
  /**
   * Command words from the SMTP standard, alongside str48, str49, str51 and str52; each holds only
   * the command, with no line ending, so str2 must be added after it.
   */
  public static StrRef str50 = VmUtil.strConst("AUTH LOGIN");
  /**
   * Two spellings of September exist: str33 "Sep" belongs to the three-letter month set from str25
   * to str36, while this four-letter form sits with the full names March, June and July (str71 to
   * str73).
   */
  public static StrRef str74 = VmUtil.strConst("Sept");
  public static StrRef str62 = VmUtil.strConst("TIMESTAMP    : ");
  public static StrRef str52 = VmUtil.strConst("QUIT");
  public static StrRef str67 = VmUtil.strConst("EasyIOFG MAILING");
  public static StrRef str16 = VmUtil.strConst(" ");
  /**
   * The three-letter months str25 "Jan" through str36 "Dec" are numbered consecutively in calendar
   * order, so str25 plus a month index from 0 to 11 gives that month's field by number.
   */
  public static StrRef str27 = VmUtil.strConst("Mar");
  public static StrRef str11 = VmUtil.strConst("Subject: ");
  public static StrRef str72 = VmUtil.strConst("June");
  public static StrRef str34 = VmUtil.strConst("Oct");
  public static StrRef str15 = VmUtil.strConst(", ");
  public static StrRef str41 = VmUtil.strConst(".");
  public static StrRef str32 = VmUtil.strConst("Aug");
  public static StrRef str66 = VmUtil.strConst("1234");
  public static StrRef str3 = VmUtil.strConst("MESSAGE TEXT : ");
  public static StrRef str28 = VmUtil.strConst("Apr");
  public static StrRef str49 = VmUtil.strConst("STARTTLS");
  public static StrRef str21 = VmUtil.strConst("Wed");
  public static StrRef str37 = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef str25 = VmUtil.strConst("Jan");
  public static StrRef str17 = VmUtil.strConst(":");
  public static StrRef str43 = VmUtil.strConst("8.8.4.4");
  public static StrRef str39 = VmUtil.strConst("Query timeout.");
  /**
   * Timeout texts differ in case: "Request timeout" is capitalized with no period, while str47 and
   * str39 end in a period.
   */
  public static StrRef str8 = VmUtil.strConst(">");
  public static StrRef str13 = VmUtil.strConst("Reply-To:<");
  public static StrRef str47 = VmUtil.strConst("socket timeout.");
  public static StrRef str59 = VmUtil.strConst("Unable to open socket");
  public static StrRef str9 = VmUtil.strConst("From: ");
  /**
   * Opens the angle bracket around an address; str8 ">" closes it, as with str7 "MAIL FROM:<" and
   * str13 "Reply-To:<".
   */
  public static StrRef str12 = VmUtil.strConst("RCPT TO:<");
  public static StrRef str19 = VmUtil.strConst("Mon");
  public static StrRef str65 = VmUtil.strConst("sender@mail.example");
  public static StrRef str71 = VmUtil.strConst("March");
  /**
   * Also padded to the same 13-character label width as str3 and str4.
   */
  public static StrRef str7 = VmUtil.strConst("MAIL FROM:<");
  public static StrRef str6 = VmUtil.strConst("Normal");
  public static StrRef str42 = VmUtil.strConst("8.8.8.8");
  public static StrRef str70 = VmUtil.strConst("Hello, This is EasyIOFG");
  public static StrRef str18 = VmUtil.strConst("Sun");
  public static StrRef str29 = VmUtil.strConst("May");
  public static StrRef str36 = VmUtil.strConst("Dec");
  public static StrRef str60 = VmUtil.strConst("Invalid IP format");
  public static StrRef str46 = VmUtil.strConst("Error : unable to resolve mail dns server");
  public static StrRef str64 = VmUtil.strConst("mail.example");
  public static StrRef str33 = VmUtil.strConst("Sep");
  public static StrRef str22 = VmUtil.strConst("Thu");
  public static StrRef str26 = VmUtil.strConst("Feb");
  public static StrRef str44 = VmUtil.strConst("Alarm : High");
  public static StrRef str24 = VmUtil.strConst("Sat");
  public static StrRef str35 = VmUtil.strConst("Nov");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str1 = VmUtil.strConst("Alarm");
  public static StrRef str57 = VmUtil.strConst("521");
  public static StrRef str48 = VmUtil.strConst("EHLO EasyIO");
  public static StrRef str73 = VmUtil.strConst("July");
  public static StrRef str61 = VmUtil.strConst("Unable to close socket");
  public static StrRef str53 = VmUtil.strConst("Request timeout");
  public static StrRef str51 = VmUtil.strConst("DATA");
  public static StrRef str20 = VmUtil.strConst("Tue");
  public static StrRef str14 = VmUtil.strConst("Date: ");
  public static StrRef str31 = VmUtil.strConst("Jul");
  public static StrRef str30 = VmUtil.strConst("Jun");
  public static StrRef str38 = VmUtil.strConst("Error::Cannot bind to the port");
  public static StrRef str69 = VmUtil.strConst("replyto@mail.example");

  /**
   * Runs once, when the class is first initialized, after every StrRef field above has been
   * assigned.
   */
  static
  {
    // The body of initReflect is empty, so this call changes no state.
    initReflect();
    // Must run for tests to hold an array, since the field has no initializer of its own.
    initTests();
  }

//////////////////////////////////////////////////////////////////////////
// Reflect
//////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

//////////////////////////////////////////////////////////////////////////
// Test
//////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // Empty, so tests has length zero and a loop over it runs no times.
    tests = new String[] {
    };
  }

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * Five types; each has its own group of slot fields below, named slot, then the type name, then
   * an underscore and the slot name.
   */
  public static Type typeBoolAlarm;
  public static Type typeDnsService;
  public static Type typeFloatAlarm;
  public static Type typeFloatAlarmEd;
  public static Type typeSmtpService;
  /**
   * BoolAlarm has 15 slots, including trueText and falseText, which the float alarm types lack.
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
  /**
   * DnsService has 7 slots, from faultCause through retrieve.
   */
  public static Slot slotDnsService_faultCause;
  public static Slot slotDnsService_preferDns;
  public static Slot slotDnsService_alterDns;
  public static Slot slotDnsService_timeout;
  public static Slot slotDnsService_lastQuery;
  public static Slot slotDnsService_lastResult;
  public static Slot slotDnsService_retrieve;
  /**
   * FloatAlarm has 19 slots; unlike BoolAlarm it carries AlarmActive, high and low limits with
   * their texts, deadband and precision.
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
  /**
   * FloatAlarmEd repeats all 19 FloatAlarm slot names and adds DelayEnabled and DelayTime, giving
   * 21.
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
  /**
   * SmtpService has 25 slots, the largest group, running from enabled through clearEmailQueue.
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
  public static Slot slotSmtpService_replyTo;
  public static Slot slotSmtpService_greeting;
  public static Slot slotSmtpService_lastEmailSent;
  public static Slot slotSmtpService_test;
  public static Slot slotSmtpService_resetEmailCount;
  public static Slot slotSmtpService_clearEmailQueue;
  /**
   * Set only by initTests, to an empty array, during static initialization.
   */
  public static String[] tests;
}

/*
 * Holds, as public static fields, the kit handle, three component types with their slots, and the
 * text constants the email kit works with, so other code reads them directly instead of looking
 * them up. Loading the class first builds the string constants in text order, then the static
 * block runs initReflect and initTests. Nothing here assigns the kit, type or slot fields itself;
 * they start null, so their values come only from VmUtil.initReflect, and they can hold values
 * only after something has touched this class and caused it to load.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Only a holder: every member is static and no instance state exists.
 */
public class KitConst
{
  /**
   * initReflect fills the kit, type and slot fields from the runtime's reflection.
   */
  public static Kit kit;
  
  /**
   * Type handles for the three component kinds whose slot groups follow; with no initializer each
   * stays null unless reflection fills it.
   */
  public static Type typeBoolAlarm;
  public static Type typeFloatAlarm;
  public static Type typeSmtpService;
  
  /**
   * BoolAlarm slots: the input and status, three paired escalation enable/time settings, and the
   * text, subject and hold-time settings.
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
   * FloatAlarm slots repeat the BoolAlarm escalation and hold-time shape, and add AlarmActive,
   * high and low limits with their texts, deadband and precision.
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
   * SmtpService slots cover connection settings, timeouts and poll rate, state and fault cause,
   * sent and discarded counters, the queue, the account and message fields, and end with test,
   * resetEmailCount and clearEmailQueue.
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
   * Each StrRef is made once by VmUtil.strConst as the class loads, in the order written here; the
   * number in a name does not follow its position, so str33 is built before str27.
   */
  public static StrRef str5 = VmUtil.strConst("");
  public static StrRef str33 = VmUtil.strConst("Oct");
  public static StrRef str27 = VmUtil.strConst("Apr");
  public static StrRef str40 = VmUtil.strConst("socket timeout.");
  /**
   * Line-break pieces: a bare newline here, a bare carriage return as str47, and the pair as str2.
   */
  public static StrRef str44 = VmUtil.strConst("\n");
  public static StrRef str47 = VmUtil.strConst("\r");
  public static StrRef str31 = VmUtil.strConst("Aug");
  /**
   * Label prefixes padded with spaces so that VALUE, MESSAGE TEXT and TIMESTAMP values start in
   * the same column.
   */
  public static StrRef str4 = VmUtil.strConst("VALUE        : ");
  public static StrRef str50 = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static StrRef str63 = VmUtil.strConst("July");
  public static StrRef str2 = VmUtil.strConst("\r\n");
  /**
   * Header prefixes From, To, Subject and Date each end in a space, so the value can be appended
   * directly.
   */
  public static StrRef str9 = VmUtil.strConst("From: ");
  public static StrRef str39 = VmUtil.strConst("Error : unable to resolve mail dns server");
  public static StrRef str59 = VmUtil.strConst("someone@vendor.example");
  public static StrRef str15 = VmUtil.strConst(" ");
  /**
   * Mail protocol command words; the MAIL FROM and RCPT TO prefixes leave the angle bracket open,
   * to be closed by the ">" constant str8.
   */
  public static StrRef str42 = VmUtil.strConst("AUTH LOGIN");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str10 = VmUtil.strConst("To: ");
  /**
   * Three-letter day names, together with the month abbreviations and the ", " and ":" pieces,
   * give what is needed to spell out a date in text.
   */
  public static StrRef str17 = VmUtil.strConst("Sun");
  public static StrRef str38 = VmUtil.strConst(".");
  public static StrRef str51 = VmUtil.strConst("Unable to open socket");
  public static StrRef str55 = VmUtil.strConst("mail.vendor.example");
  public static StrRef str34 = VmUtil.strConst("Nov");
  public static StrRef str49 = VmUtil.strConst("521");
  public static StrRef str43 = VmUtil.strConst("DATA");
  public static StrRef str20 = VmUtil.strConst("Wed");
  public static StrRef str16 = VmUtil.strConst(":");
  public static StrRef str37 = VmUtil.strConst("Alarm : Low");
  public static StrRef str8 = VmUtil.strConst(">");
  public static StrRef str26 = VmUtil.strConst("Mar");
  public static StrRef str32 = VmUtil.strConst("Sep");
  public static StrRef str62 = VmUtil.strConst("June");
  public static StrRef str28 = VmUtil.strConst("May");
  public static StrRef str12 = VmUtil.strConst("RCPT TO:<");
  public static StrRef str23 = VmUtil.strConst("Sat");
  public static StrRef str61 = VmUtil.strConst("March");
  public static StrRef str53 = VmUtil.strConst("Unable to close socket");
  public static StrRef str64 = VmUtil.strConst("Sept");
  public static StrRef str57 = VmUtil.strConst("1234");
  public static StrRef str48 = VmUtil.strConst("535");
  public static StrRef str56 = VmUtil.strConst("sender@vendor.example");
  public static StrRef str7 = VmUtil.strConst("MAIL FROM:<");
  public static StrRef str60 = VmUtil.strConst("Hello, This is EasyIO30P-SF");
  public static StrRef str54 = VmUtil.strConst("TIMESTAMP    : ");
  public static StrRef str36 = VmUtil.strConst("Alarm : High");
  public static StrRef str21 = VmUtil.strConst("Thu");
  public static StrRef str30 = VmUtil.strConst("Jul");
  public static StrRef str13 = VmUtil.strConst("Date: ");
  public static StrRef str25 = VmUtil.strConst("Feb");
  public static StrRef str29 = VmUtil.strConst("Jun");
  public static StrRef str35 = VmUtil.strConst("Dec");
  public static StrRef str58 = VmUtil.strConst("EasyIO30P-SF MAILING");
  public static StrRef str19 = VmUtil.strConst("Tue");
  public static StrRef str3 = VmUtil.strConst("MESSAGE TEXT : ");
  public static StrRef str11 = VmUtil.strConst("Subject: ");
  public static StrRef str45 = VmUtil.strConst("QUIT");
  public static StrRef str6 = VmUtil.strConst("Normal");
  public static StrRef str18 = VmUtil.strConst("Mon");
  public static StrRef str41 = VmUtil.strConst("EHLO EasyIO");
  public static StrRef str46 = VmUtil.strConst("Request timeout");
  public static StrRef str14 = VmUtil.strConst(", ");
  public static StrRef str24 = VmUtil.strConst("Jan");
  public static StrRef str1 = VmUtil.strConst("Alarm");
  public static StrRef str22 = VmUtil.strConst("Fri");
  public static StrRef str52 = VmUtil.strConst("Invalid IP format");
  
  /**
   * Left null until the static block runs initTests.
   */
  public static String[] tests;
  
  /**
   * Fills the kit, type and slot fields above from the runtime's reflection.
   */
  static void initReflect()
  {
    // Passes this class object so that reflection works on the public static fields declared
    // above.
    VmUtil.initReflect(KitConst.class);
  }
  
  static void initTests()
  {
    // A zero-length array, not null, so code that walks the tests reads a length of zero and finds
    // none.
    tests = new String[0];
  }
  
  static {
    // The static block comes last in the text, so every strConst field above already exists when
    // initReflect and then initTests run.
    initReflect();
    
    initTests();
  }
}

/*
 * Holds the kit's static handles and text constants: a Kit, three Type handles, one Slot handle
 * per component property, and StrRef literals made by VmUtil.strConst. FloatAlarm uses
 * typeSmtpService to look up the mail service and the FloatAlarm slot handles to flag AlarmActive
 * and announce Status changes. It also draws strN constants for its status texts, message labels
 * and line breaks. Java runs static initialisers in source order, so every StrRef below exists
 * before the static block calls initReflect and initTests.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so the class is only read, never instantiated, by the code that uses it.
 */
public class KitConst
{

  /////////////////////////////////////////////////////////////////////////
// allocations
/////////////////////////////////////////////////////////////////////////

  public static Kit kit;
// type [BoolAlarm]
  public static Type typeBoolAlarm ;
// type [FloatAlarm]
  public static Type typeFloatAlarm ;
// type [SmtpService]
  public static Type typeSmtpService ;
// slot [BoolAlarm.Status]
  public static Slot slotBoolAlarm_Status;
// slot [BoolAlarm.in]
  public static Slot slotBoolAlarm_in;
// slot [BoolAlarm.EscalationLevel1Enabled]
  public static Slot slotBoolAlarm_EscalationLevel1Enabled;
// slot [BoolAlarm.EscalationTime1]
  public static Slot slotBoolAlarm_EscalationTime1;
// slot [BoolAlarm.EscalationLevel2Enabled]
  public static Slot slotBoolAlarm_EscalationLevel2Enabled;
// slot [BoolAlarm.EscalationTime2]
  public static Slot slotBoolAlarm_EscalationTime2;
// slot [BoolAlarm.EscalationLevel3Enabled]
  public static Slot slotBoolAlarm_EscalationLevel3Enabled;
// slot [BoolAlarm.EscalationTime3]
  public static Slot slotBoolAlarm_EscalationTime3;
// slot [BoolAlarm.useAlarmTextAsSubject]
  public static Slot slotBoolAlarm_useAlarmTextAsSubject;
// slot [BoolAlarm.toOffnormalText]
  public static Slot slotBoolAlarm_toOffnormalText;
// slot [BoolAlarm.toNormalText]
  public static Slot slotBoolAlarm_toNormalText;
// slot [FloatAlarm.Status]
  public static Slot slotFloatAlarm_Status;
// slot [FloatAlarm.in]
  public static Slot slotFloatAlarm_in;
// slot [FloatAlarm.EscalationLevel1Enabled]
  public static Slot slotFloatAlarm_EscalationLevel1Enabled;
// slot [FloatAlarm.EscalationTime1]
  public static Slot slotFloatAlarm_EscalationTime1;
// slot [FloatAlarm.EscalationLevel2Enabled]
  public static Slot slotFloatAlarm_EscalationLevel2Enabled;
// slot [FloatAlarm.EscalationTime2]
  public static Slot slotFloatAlarm_EscalationTime2;
// slot [FloatAlarm.EscalationLevel3Enabled]
  public static Slot slotFloatAlarm_EscalationLevel3Enabled;
// slot [FloatAlarm.EscalationTime3]
  public static Slot slotFloatAlarm_EscalationTime3;
// slot [FloatAlarm.AlarmActive]
  public static Slot slotFloatAlarm_AlarmActive;
// slot [FloatAlarm.useAlarmTextAsSubject]
  public static Slot slotFloatAlarm_useAlarmTextAsSubject;
// slot [FloatAlarm.highLimitText]
  public static Slot slotFloatAlarm_highLimitText;
// slot [FloatAlarm.lowLimitText]
  public static Slot slotFloatAlarm_lowLimitText;
// slot [FloatAlarm.toNormalText]
  public static Slot slotFloatAlarm_toNormalText;
// slot [FloatAlarm.highLimit]
  public static Slot slotFloatAlarm_highLimit;
// slot [FloatAlarm.lowLimit]
  public static Slot slotFloatAlarm_lowLimit;
// slot [FloatAlarm.deadband]
  public static Slot slotFloatAlarm_deadband;
// slot [SmtpService.enabled]
  public static Slot slotSmtpService_enabled;
// slot [SmtpService.faultCause]
  public static Slot slotSmtpService_faultCause;
// slot [SmtpService.hostName]
  public static Slot slotSmtpService_hostName;
// slot [SmtpService.hostIp]
  public static Slot slotSmtpService_hostIp;
// slot [SmtpService.port]
  public static Slot slotSmtpService_port;
// slot [SmtpService.emailPollRate]
  public static Slot slotSmtpService_emailPollRate;
// slot [SmtpService.socketTimeout]
  public static Slot slotSmtpService_socketTimeout;
// slot [SmtpService.requestTimeout]
  public static Slot slotSmtpService_requestTimeout;
// slot [SmtpService.respMsg]
  public static Slot slotSmtpService_respMsg;
// slot [SmtpService.state]
  public static Slot slotSmtpService_state;
// slot [SmtpService.toOffNormal]
  public static Slot slotSmtpService_toOffNormal;
// slot [SmtpService.toNormal]
  public static Slot slotSmtpService_toNormal;
// slot [SmtpService.emailSent]
  public static Slot slotSmtpService_emailSent;
// slot [SmtpService.emailDiscarded]
  public static Slot slotSmtpService_emailDiscarded;
// slot [SmtpService.emailQueue]
  public static Slot slotSmtpService_emailQueue;
// slot [SmtpService.account]
  public static Slot slotSmtpService_account;
// slot [SmtpService.password]
  public static Slot slotSmtpService_password;
// slot [SmtpService.subject]
  public static Slot slotSmtpService_subject;
// slot [SmtpService.recipient]
  public static Slot slotSmtpService_recipient;
// slot [SmtpService.greeting]
  public static Slot slotSmtpService_greeting;
// slot [SmtpService.lastEmailSent]
  public static Slot slotSmtpService_lastEmailSent;
// slot [SmtpService.test]
  public static Slot slotSmtpService_test;
// slot [SmtpService.resetEmailCount]
  public static Slot slotSmtpService_resetEmailCount;
// slot [SmtpService.clearEmailQueue]
  public static Slot slotSmtpService_clearEmailQueue;

  /**
   * Assigned by initTests during class loading.
   */
  public static String tests[];
  /**
   * Each constant is named by a number that follows neither its declaration order nor its content,
   * and callers refer to it only as strN. Look up the literal here before changing one, because an
   * edit alters every use at once.
   */
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Status text for a value below lowLimit - deadband. FloatAlarm compares Status with it to skip
   * repeated transitions and copies it into a 20-byte Status buffer, so it must fit there.
   */
  public static StrRef str37 = VmUtil.strConst("Alarm : Low");
  public static StrRef str64 = VmUtil.strConst("someone@mailer.example");
  public static StrRef str10 = VmUtil.strConst("To: ");
  /**
   * Line break that FloatAlarm writes between the lines of a message body; it is also the line
   * ending the SMTP standard uses.
   */
  public static StrRef str2 = VmUtil.strConst("\r\n");
  public static StrRef str55 = VmUtil.strConst("Error : missing easyioDns::DnsService");
  public static StrRef str47 = VmUtil.strConst("\n");
  /**
   * Day names Sun to Sat are str17 to str23 and month names Jan to Dec are str24 to str35, each in
   * calendar order by number despite their scattered placement.
   */
  public static StrRef str22 = VmUtil.strConst("Fri");
  public static StrRef str52 = VmUtil.strConst("\r");
  /**
   * Padded so that, like the message-text and timestamp labels, it puts its colon after thirteen
   * characters, which lines the values up in the mail body.
   */
  public static StrRef str4 = VmUtil.strConst("VALUE        : ");
  public static StrRef str53 = VmUtil.strConst("535");
  /**
   * Together with str44, str46, str49 and str48, this holds standard SMTP command words. str7 and
   * str12 open the angle-bracketed address of MAIL FROM and RCPT TO, and str8 is the closing
   * bracket.
   */
  public static StrRef str45 = VmUtil.strConst("AUTH LOGIN");
  /**
   * Long month forms exist only for March, June, July and Sept (str66 to str69), beside the
   * three-letter set.
   */
  public static StrRef str69 = VmUtil.strConst("Sept");
  public static StrRef str59 = VmUtil.strConst("TIMESTAMP    : ");
  public static StrRef str49 = VmUtil.strConst("QUIT");
  public static StrRef str15 = VmUtil.strConst(" ");
  public static StrRef str26 = VmUtil.strConst("Mar");
  /**
   * Mail header prefixes (str9 From, str10 To, str11 Subject, str13 Date) each end in a colon and
   * a space, so a value can follow directly.
   */
  public static StrRef str11 = VmUtil.strConst("Subject: ");
  public static StrRef str67 = VmUtil.strConst("June");
  public static StrRef str33 = VmUtil.strConst("Oct");
  public static StrRef str14 = VmUtil.strConst(", ");
  public static StrRef str41 = VmUtil.strConst("ticks : ");
  public static StrRef str48 = VmUtil.strConst(".");
  public static StrRef str31 = VmUtil.strConst("Aug");
  public static StrRef str62 = VmUtil.strConst("1234");
  public static StrRef str3 = VmUtil.strConst("MESSAGE TEXT : ");
  public static StrRef str27 = VmUtil.strConst("Apr");
  public static StrRef str20 = VmUtil.strConst("Wed");
  public static StrRef str24 = VmUtil.strConst("Jan");
  public static StrRef str16 = VmUtil.strConst(":");
  public static StrRef str39 = VmUtil.strConst("connect response");
  public static StrRef str8 = VmUtil.strConst(">");
  public static StrRef str42 = VmUtil.strConst("socket timeout.");
  public static StrRef str63 = VmUtil.strConst("EasyIO30P-SF MAILING");
  public static StrRef str56 = VmUtil.strConst("Unable to open socket");
  public static StrRef str50 = VmUtil.strConst("operation end...");
  public static StrRef str9 = VmUtil.strConst("From: ");
  public static StrRef str12 = VmUtil.strConst("RCPT TO:<");
  public static StrRef str65 = VmUtil.strConst("Hello, This is EasyIO30P-SF");
  public static StrRef str18 = VmUtil.strConst("Mon");
  public static StrRef str61 = VmUtil.strConst("sender@mailer.example");
  public static StrRef str66 = VmUtil.strConst("March");
  public static StrRef str43 = VmUtil.strConst("operation : ");
  public static StrRef str7 = VmUtil.strConst("MAIL FROM:<");
  /**
   * Initial and in-band status: _iInit copies it into Status, and the normal branch of sendEmail
   * compares against it before resetting escalation.
   */
  public static StrRef str6 = VmUtil.strConst("Normal");
  public static StrRef str17 = VmUtil.strConst("Sun");
  public static StrRef str28 = VmUtil.strConst("May");
  public static StrRef str35 = VmUtil.strConst("Dec");
  public static StrRef str57 = VmUtil.strConst("Invalid IP format");
  public static StrRef str38 = VmUtil.strConst("Error : unable to resolve mail dns server");
  public static StrRef str60 = VmUtil.strConst("mail.mailer.example");
  public static StrRef str32 = VmUtil.strConst("Sep");
  public static StrRef str21 = VmUtil.strConst("Thu");
  public static StrRef str25 = VmUtil.strConst("Feb");
  /**
   * Status text for a value above highLimit + deadband; editing it also changes what the
   * duplicate-transition check in sendEmail matches.
   */
  public static StrRef str36 = VmUtil.strConst("Alarm : High");
  public static StrRef str23 = VmUtil.strConst("Sat");
  public static StrRef str34 = VmUtil.strConst("Nov");
  /**
   * FloatAlarm.changed tests slot.name against this object with ==, so only a slot holding this
   * same reference re-evaluates the alarm.
   */
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str1 = VmUtil.strConst("Alarm");
  public static StrRef str54 = VmUtil.strConst("521");
  public static StrRef str44 = VmUtil.strConst("EHLO EasyIO");
  public static StrRef str68 = VmUtil.strConst("July");
  public static StrRef str58 = VmUtil.strConst("Unable to close socket");
  public static StrRef str51 = VmUtil.strConst("Request timeout");
  public static StrRef str40 = VmUtil.strConst("responseTimeout : ");
  public static StrRef str19 = VmUtil.strConst("Tue");
  public static StrRef str13 = VmUtil.strConst("Date: ");
  public static StrRef str30 = VmUtil.strConst("Jul");
  public static StrRef str46 = VmUtil.strConst("DATA");
  public static StrRef str29 = VmUtil.strConst("Jun");

  static {initReflect(); initTests();}
  /**
   * Takes no arguments and has an empty body, so calling it leaves every Kit, Type and Slot field
   * as it was.
   */
  static void initReflect() {}
  static void initTests()
  {
    // An empty array, so tests has length 0 rather than being null once the class has loaded.
    tests = new String[] {};
  }
}

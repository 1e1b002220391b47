/*
 * Holds the runtime handles for one kit: a Kit reference, seven Type references, one Slot
 * reference per declared slot of those types, a test-name array and 136 StrRef string constants.
 * The static block runs once, when the JVM first initializes the class. It builds every StrRef
 * through VmUtil.strConst, then hands the class object to VmUtil.initReflect, then sets tests. No
 * statement here assigns kit, the Type fields or the Slot fields, so the reflection call is the
 * only step in this class that can give them values; until then they hold Java's default null.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every field is public static and none is final, so the values set by the static block last only
 * until some other code assigns the same field.
 */
public class KitConst
  {

////////////////////////////////////////////////////////////////
// Static Fields
////////////////////////////////////////////////////////////////

  public static Kit kit;  /* easyioFWMail */
  /**
   * One Type field per type of the kit, seven in all. The Java name is "type" followed by the type
   * name exactly as written in the trailing comment, so attachment and sqlQuery keep their
   * lowercase first letter.
   */
  public static Type typeBoolAlarm;  /* easyioFWMail::BoolAlarm */
  public static Type typeDnsService;  /* easyioFWMail::DnsService */
  public static Type typeFloatAlarm;  /* easyioFWMail::FloatAlarm */
  public static Type typeFloatAlarmEd;  /* easyioFWMail::FloatAlarmEd */
  public static Type typeSmtpService;  /* easyioFWMail::SmtpService */
  public static Type typeattachment;  /* easyioFWMail::attachment */
  public static Type typesqlQuery;  /* easyioFWMail::sqlQuery */
  /**
   * Slot field names follow the pattern slot + type name + underscore + slot name, grouped by type
   * in the same order as the Type fields. BoolAlarm has 17. Compared with the two float alarms, it
   * has trueText, falseText and a single toOffnormalText where they have high and low limit texts,
   * and it has no limits, deadband, precision or AlarmActive slot.
   */
  public static Slot slotBoolAlarm_Status;  /* easyioFWMail::BoolAlarm.Status */
  public static Slot slotBoolAlarm_in;  /* easyioFWMail::BoolAlarm.in */
  public static Slot slotBoolAlarm_EscalationLevel1Enabled;  /* easyioFWMail::BoolAlarm.EscalationLevel1Enabled */
  public static Slot slotBoolAlarm_EscalationTime1;  /* easyioFWMail::BoolAlarm.EscalationTime1 */
  public static Slot slotBoolAlarm_EscalationLevel2Enabled;  /* easyioFWMail::BoolAlarm.EscalationLevel2Enabled */
  public static Slot slotBoolAlarm_EscalationTime2;  /* easyioFWMail::BoolAlarm.EscalationTime2 */
  public static Slot slotBoolAlarm_EscalationLevel3Enabled;  /* easyioFWMail::BoolAlarm.EscalationLevel3Enabled */
  public static Slot slotBoolAlarm_EscalationTime3;  /* easyioFWMail::BoolAlarm.EscalationTime3 */
  public static Slot slotBoolAlarm_useAlarmTextAsSubject;  /* easyioFWMail::BoolAlarm.useAlarmTextAsSubject */
  public static Slot slotBoolAlarm_toOffnormalText;  /* easyioFWMail::BoolAlarm.toOffnormalText */
  public static Slot slotBoolAlarm_toNormalText;  /* easyioFWMail::BoolAlarm.toNormalText */
  public static Slot slotBoolAlarm_offNormalHoldTime;  /* easyioFWMail::BoolAlarm.offNormalHoldTime */
  public static Slot slotBoolAlarm_toNormalHoldTime;  /* easyioFWMail::BoolAlarm.toNormalHoldTime */
  public static Slot slotBoolAlarm_trueText;  /* easyioFWMail::BoolAlarm.trueText */
  public static Slot slotBoolAlarm_falseText;  /* easyioFWMail::BoolAlarm.falseText */
  public static Slot slotBoolAlarm_alarmInhibit;  /* easyioFWMail::BoolAlarm.alarmInhibit */
  public static Slot slotBoolAlarm_recipient;  /* easyioFWMail::BoolAlarm.recipient */
  /**
   * DnsService has 7 slots: two server entries, a timeout, the last query and result, a fault
   * cause and retrieve.
   */
  public static Slot slotDnsService_faultCause;  /* easyioFWMail::DnsService.faultCause */
  public static Slot slotDnsService_preferDns;  /* easyioFWMail::DnsService.preferDns */
  public static Slot slotDnsService_alterDns;  /* easyioFWMail::DnsService.alterDns */
  public static Slot slotDnsService_timeout;  /* easyioFWMail::DnsService.timeout */
  public static Slot slotDnsService_lastQuery;  /* easyioFWMail::DnsService.lastQuery */
  public static Slot slotDnsService_lastResult;  /* easyioFWMail::DnsService.lastResult */
  public static Slot slotDnsService_retrieve;  /* easyioFWMail::DnsService.retrieve */
  /**
   * FloatAlarm has 21 slots. The first eight (Status, in and three enable/time pairs) match
   * BoolAlarm's first eight in name and order.
   */
  public static Slot slotFloatAlarm_Status;  /* easyioFWMail::FloatAlarm.Status */
  public static Slot slotFloatAlarm_in;  /* easyioFWMail::FloatAlarm.in */
  public static Slot slotFloatAlarm_EscalationLevel1Enabled;  /* easyioFWMail::FloatAlarm.EscalationLevel1Enabled */
  public static Slot slotFloatAlarm_EscalationTime1;  /* easyioFWMail::FloatAlarm.EscalationTime1 */
  public static Slot slotFloatAlarm_EscalationLevel2Enabled;  /* easyioFWMail::FloatAlarm.EscalationLevel2Enabled */
  public static Slot slotFloatAlarm_EscalationTime2;  /* easyioFWMail::FloatAlarm.EscalationTime2 */
  public static Slot slotFloatAlarm_EscalationLevel3Enabled;  /* easyioFWMail::FloatAlarm.EscalationLevel3Enabled */
  public static Slot slotFloatAlarm_EscalationTime3;  /* easyioFWMail::FloatAlarm.EscalationTime3 */
  public static Slot slotFloatAlarm_AlarmActive;  /* easyioFWMail::FloatAlarm.AlarmActive */
  public static Slot slotFloatAlarm_useAlarmTextAsSubject;  /* easyioFWMail::FloatAlarm.useAlarmTextAsSubject */
  public static Slot slotFloatAlarm_highLimitText;  /* easyioFWMail::FloatAlarm.highLimitText */
  public static Slot slotFloatAlarm_lowLimitText;  /* easyioFWMail::FloatAlarm.lowLimitText */
  public static Slot slotFloatAlarm_toNormalText;  /* easyioFWMail::FloatAlarm.toNormalText */
  public static Slot slotFloatAlarm_highLimit;  /* easyioFWMail::FloatAlarm.highLimit */
  public static Slot slotFloatAlarm_lowLimit;  /* easyioFWMail::FloatAlarm.lowLimit */
  public static Slot slotFloatAlarm_deadband;  /* easyioFWMail::FloatAlarm.deadband */
  public static Slot slotFloatAlarm_offNormalHoldTime;  /* easyioFWMail::FloatAlarm.offNormalHoldTime */
  public static Slot slotFloatAlarm_toNormalHoldTime;  /* easyioFWMail::FloatAlarm.toNormalHoldTime */
  public static Slot slotFloatAlarm_precision;  /* easyioFWMail::FloatAlarm.precision */
  public static Slot slotFloatAlarm_alarmInhibit;  /* easyioFWMail::FloatAlarm.alarmInhibit */
  public static Slot slotFloatAlarm_recipient;  /* easyioFWMail::FloatAlarm.recipient */
  /**
   * FloatAlarmEd has 23 slots: the same 21 names in the same order as FloatAlarm, plus
   * DelayEnabled and DelayTime inserted between in and EscalationLevel1Enabled.
   */
  public static Slot slotFloatAlarmEd_Status;  /* easyioFWMail::FloatAlarmEd.Status */
  public static Slot slotFloatAlarmEd_in;  /* easyioFWMail::FloatAlarmEd.in */
  public static Slot slotFloatAlarmEd_DelayEnabled;  /* easyioFWMail::FloatAlarmEd.DelayEnabled */
  public static Slot slotFloatAlarmEd_DelayTime;  /* easyioFWMail::FloatAlarmEd.DelayTime */
  public static Slot slotFloatAlarmEd_EscalationLevel1Enabled;  /* easyioFWMail::FloatAlarmEd.EscalationLevel1Enabled */
  public static Slot slotFloatAlarmEd_EscalationTime1;  /* easyioFWMail::FloatAlarmEd.EscalationTime1 */
  public static Slot slotFloatAlarmEd_EscalationLevel2Enabled;  /* easyioFWMail::FloatAlarmEd.EscalationLevel2Enabled */
  public static Slot slotFloatAlarmEd_EscalationTime2;  /* easyioFWMail::FloatAlarmEd.EscalationTime2 */
  public static Slot slotFloatAlarmEd_EscalationLevel3Enabled;  /* easyioFWMail::FloatAlarmEd.EscalationLevel3Enabled */
  public static Slot slotFloatAlarmEd_EscalationTime3;  /* easyioFWMail::FloatAlarmEd.EscalationTime3 */
  public static Slot slotFloatAlarmEd_AlarmActive;  /* easyioFWMail::FloatAlarmEd.AlarmActive */
  public static Slot slotFloatAlarmEd_useAlarmTextAsSubject;  /* easyioFWMail::FloatAlarmEd.useAlarmTextAsSubject */
  public static Slot slotFloatAlarmEd_highLimitText;  /* easyioFWMail::FloatAlarmEd.highLimitText */
  public static Slot slotFloatAlarmEd_lowLimitText;  /* easyioFWMail::FloatAlarmEd.lowLimitText */
  public static Slot slotFloatAlarmEd_toNormalText;  /* easyioFWMail::FloatAlarmEd.toNormalText */
  public static Slot slotFloatAlarmEd_highLimit;  /* easyioFWMail::FloatAlarmEd.highLimit */
  public static Slot slotFloatAlarmEd_lowLimit;  /* easyioFWMail::FloatAlarmEd.lowLimit */
  public static Slot slotFloatAlarmEd_deadband;  /* easyioFWMail::FloatAlarmEd.deadband */
  public static Slot slotFloatAlarmEd_offNormalHoldTime;  /* easyioFWMail::FloatAlarmEd.offNormalHoldTime */
  public static Slot slotFloatAlarmEd_toNormalHoldTime;  /* easyioFWMail::FloatAlarmEd.toNormalHoldTime */
  public static Slot slotFloatAlarmEd_precision;  /* easyioFWMail::FloatAlarmEd.precision */
  public static Slot slotFloatAlarmEd_alarmInhibit;  /* easyioFWMail::FloatAlarmEd.alarmInhibit */
  public static Slot slotFloatAlarmEd_recipient;  /* easyioFWMail::FloatAlarmEd.recipient */
  /**
   * SmtpService has 31 slots, the largest group. recipient sits among the message fields, while
   * recipient2 to recipient4 come after FWWebPort. test, resetEmailCount and clearEmailQueue close
   * the group.
   */
  public static Slot slotSmtpService_enabled;  /* easyioFWMail::SmtpService.enabled */
  public static Slot slotSmtpService_faultCause;  /* easyioFWMail::SmtpService.faultCause */
  public static Slot slotSmtpService_hostName;  /* easyioFWMail::SmtpService.hostName */
  public static Slot slotSmtpService_hostIp;  /* easyioFWMail::SmtpService.hostIp */
  public static Slot slotSmtpService_port;  /* easyioFWMail::SmtpService.port */
  public static Slot slotSmtpService_emailPollRate;  /* easyioFWMail::SmtpService.emailPollRate */
  public static Slot slotSmtpService_socketTimeout;  /* easyioFWMail::SmtpService.socketTimeout */
  public static Slot slotSmtpService_requestTimeout;  /* easyioFWMail::SmtpService.requestTimeout */
  public static Slot slotSmtpService_respMsg;  /* easyioFWMail::SmtpService.respMsg */
  public static Slot slotSmtpService_state;  /* easyioFWMail::SmtpService.state */
  public static Slot slotSmtpService_toOffNormal;  /* easyioFWMail::SmtpService.toOffNormal */
  public static Slot slotSmtpService_toNormal;  /* easyioFWMail::SmtpService.toNormal */
  public static Slot slotSmtpService_emailSent;  /* easyioFWMail::SmtpService.emailSent */
  public static Slot slotSmtpService_emailDiscarded;  /* easyioFWMail::SmtpService.emailDiscarded */
  public static Slot slotSmtpService_emailQueue;  /* easyioFWMail::SmtpService.emailQueue */
  public static Slot slotSmtpService_account;  /* easyioFWMail::SmtpService.account */
  public static Slot slotSmtpService_password;  /* easyioFWMail::SmtpService.password */
  public static Slot slotSmtpService_from;  /* easyioFWMail::SmtpService.from */
  public static Slot slotSmtpService_subject;  /* easyioFWMail::SmtpService.subject */
  public static Slot slotSmtpService_recipient;  /* easyioFWMail::SmtpService.recipient */
  public static Slot slotSmtpService_replyTo;  /* easyioFWMail::SmtpService.replyTo */
  public static Slot slotSmtpService_greeting;  /* easyioFWMail::SmtpService.greeting */
  public static Slot slotSmtpService_lastEmailSent;  /* easyioFWMail::SmtpService.lastEmailSent */
  public static Slot slotSmtpService_secureConnection;  /* easyioFWMail::SmtpService.secureConnection */
  public static Slot slotSmtpService_FWWebPort;  /* easyioFWMail::SmtpService.FWWebPort */
  public static Slot slotSmtpService_recipient2;  /* easyioFWMail::SmtpService.recipient2 */
  public static Slot slotSmtpService_recipient3;  /* easyioFWMail::SmtpService.recipient3 */
  public static Slot slotSmtpService_recipient4;  /* easyioFWMail::SmtpService.recipient4 */
  public static Slot slotSmtpService_test;  /* easyioFWMail::SmtpService.test */
  public static Slot slotSmtpService_resetEmailCount;  /* easyioFWMail::SmtpService.resetEmailCount */
  public static Slot slotSmtpService_clearEmailQueue;  /* easyioFWMail::SmtpService.clearEmailQueue */
  /**
   * attachment has 10 slots. Nine of its names (enabled, status, faultCause, emailMsg,
   * triggerType, weekStartDay, trigger, recipient, generate) also appear in sqlQuery in the same
   * relative order; queryParams is its only other slot.
   */
  public static Slot slotattachment_enabled;  /* easyioFWMail::attachment.enabled */
  public static Slot slotattachment_status;  /* easyioFWMail::attachment.status */
  public static Slot slotattachment_faultCause;  /* easyioFWMail::attachment.faultCause */
  public static Slot slotattachment_emailMsg;  /* easyioFWMail::attachment.emailMsg */
  public static Slot slotattachment_queryParams;  /* easyioFWMail::attachment.queryParams */
  public static Slot slotattachment_triggerType;  /* easyioFWMail::attachment.triggerType */
  public static Slot slotattachment_weekStartDay;  /* easyioFWMail::attachment.weekStartDay */
  public static Slot slotattachment_trigger;  /* easyioFWMail::attachment.trigger */
  public static Slot slotattachment_recipient;  /* easyioFWMail::attachment.recipient */
  public static Slot slotattachment_generate;  /* easyioFWMail::attachment.generate */
  /**
   * sqlQuery has 12 slots: the nine names it shares with attachment plus query, fileName and
   * format in place of queryParams.
   */
  public static Slot slotsqlQuery_enabled;  /* easyioFWMail::sqlQuery.enabled */
  public static Slot slotsqlQuery_status;  /* easyioFWMail::sqlQuery.status */
  public static Slot slotsqlQuery_faultCause;  /* easyioFWMail::sqlQuery.faultCause */
  public static Slot slotsqlQuery_emailMsg;  /* easyioFWMail::sqlQuery.emailMsg */
  public static Slot slotsqlQuery_query;  /* easyioFWMail::sqlQuery.query */
  public static Slot slotsqlQuery_fileName;  /* easyioFWMail::sqlQuery.fileName */
  public static Slot slotsqlQuery_format;  /* easyioFWMail::sqlQuery.format */
  public static Slot slotsqlQuery_triggerType;  /* easyioFWMail::sqlQuery.triggerType */
  public static Slot slotsqlQuery_weekStartDay;  /* easyioFWMail::sqlQuery.weekStartDay */
  public static Slot slotsqlQuery_trigger;  /* easyioFWMail::sqlQuery.trigger */
  public static Slot slotsqlQuery_recipient;  /* easyioFWMail::sqlQuery.recipient */
  public static Slot slotsqlQuery_generate;  /* easyioFWMail::sqlQuery.generate */
  /**
   * Stays null until initTests runs, which is the last step of the static block.
   */
  public static String[] tests;
  /**
   * 136 StrRef fields whose indices run without gaps from str0 to str135, declared in no numeric
   * order. The static block assigns each one exactly once, so reading any of them before class
   * initialization completes yields null.
   */
  public static StrRef str7;
  public static StrRef str38;
  public static StrRef str105;
  public static StrRef str32;
  public static StrRef str14;
  public static StrRef str106;
  public static StrRef str131;
  public static StrRef str46;
  public static StrRef str66;
  public static StrRef str79;
  public static StrRef str65;
  public static StrRef str78;
  public static StrRef str123;
  public static StrRef str45;
  public static StrRef str119;
  public static StrRef str125;
  public static StrRef str100;
  public static StrRef str116;
  public static StrRef str126;
  public static StrRef str103;
  public static StrRef str42;
  public static StrRef str17;
  public static StrRef str0;
  public static StrRef str11;
  public static StrRef str77;
  public static StrRef str62;
  public static StrRef str91;
  public static StrRef str97;
  public static StrRef str20;
  public static StrRef str76;
  public static StrRef str19;
  public static StrRef str22;
  public static StrRef str44;
  public static StrRef str43;
  public static StrRef str73;
  public static StrRef str86;
  public static StrRef str21;
  public static StrRef str122;
  public static StrRef str64;
  public static StrRef str81;
  public static StrRef str25;
  public static StrRef str18;
  public static StrRef str128;
  public static StrRef str114;
  public static StrRef str9;
  public static StrRef str31;
  public static StrRef str37;
  public static StrRef str124;
  public static StrRef str102;
  public static StrRef str33;
  public static StrRef str13;
  public static StrRef str63;
  public static StrRef str101;
  public static StrRef str108;
  public static StrRef str60;
  public static StrRef str74;
  public static StrRef str127;
  public static StrRef str115;
  public static StrRef str129;
  public static StrRef str70;
  public static StrRef str109;
  public static StrRef str133;
  public static StrRef str95;
  public static StrRef str61;
  public static StrRef str80;
  public static StrRef str134;
  public static StrRef str8;
  public static StrRef str72;
  public static StrRef str26;
  public static StrRef str35;
  public static StrRef str30;
  public static StrRef str34;
  public static StrRef str75;
  public static StrRef str2;
  public static StrRef str135;
  public static StrRef str84;
  public static StrRef str99;
  public static StrRef str16;
  public static StrRef str120;
  public static StrRef str71;
  public static StrRef str96;
  public static StrRef str68;
  public static StrRef str48;
  public static StrRef str58;
  public static StrRef str53;
  public static StrRef str36;
  public static StrRef str6;
  public static StrRef str112;
  public static StrRef str49;
  public static StrRef str85;
  public static StrRef str130;
  public static StrRef str47;
  public static StrRef str4;
  public static StrRef str10;
  public static StrRef str52;
  public static StrRef str82;
  public static StrRef str98;
  public static StrRef str118;
  public static StrRef str41;
  public static StrRef str90;
  public static StrRef str93;
  public static StrRef str121;
  public static StrRef str39;
  public static StrRef str92;
  public static StrRef str51;
  public static StrRef str56;
  public static StrRef str28;
  public static StrRef str69;
  public static StrRef str88;
  public static StrRef str110;
  public static StrRef str54;
  public static StrRef str57;
  public static StrRef str59;
  public static StrRef str104;
  public static StrRef str67;
  public static StrRef str94;
  public static StrRef str132;
  public static StrRef str55;
  public static StrRef str89;
  public static StrRef str50;
  public static StrRef str15;
  public static StrRef str40;
  public static StrRef str24;
  public static StrRef str1;
  public static StrRef str5;
  public static StrRef str12;
  public static StrRef str111;
  public static StrRef str23;
  public static StrRef str83;
  public static StrRef str29;
  public static StrRef str107;
  public static StrRef str3;
  public static StrRef str113;
  public static StrRef str117;
  public static StrRef str27;
  public static StrRef str87;


////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  // The class object is the only argument passed. The method adds nothing else, so whatever is
  // filled in depends on the fields this class declares.
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Package-private and called once from the static block. A further call would replace tests with
   * a new array.
   */
  static void initTests()
  {
    // A zero-length array rather than null, so a loop over tests runs no iterations and reading
    // tests.length gives 0.
    tests =  new String[]{};
  }


//////////////////////////////////////////////////////////////////////////
// Static Initializer
//////////////////////////////////////////////////////////////////////////

  static
  {
    // Every StrRef assignment comes before initReflect and initTests, so both calls run with all
    // 136 string fields already set.
    str7 = VmUtil.strConst("");
    str38 = VmUtil.strConst("Oct");
    str105 = VmUtil.strConst("No SmtpService object found!");
    str32 = VmUtil.strConst("Apr");
    str14 = VmUtil.strConst("Reply-To:<");
    str106 = VmUtil.strConst("No DateTimeServiceStd object found!");
    str131 = VmUtil.strConst("csv");
    str46 = VmUtil.strConst("8.8.4.4");
    str66 = VmUtil.strConst("&smtp_port=");
    // str79 holds a lone line feed and str78 a lone carriage return, separate from str4, which
    // holds the two together.
    str79 = VmUtil.strConst("\n");
    str65 = VmUtil.strConst("ssl");
    str78 = VmUtil.strConst("\r");
    str123 = VmUtil.strConst("rowCount : \n");
    str45 = VmUtil.strConst("8.8.8.8");
    str119 = VmUtil.strConst("GET /sdcard/cpt/app/data_exporter.php?");
    str125 = VmUtil.strConst("GET /sdcard/cpt/app/sql_query.php?");
    str100 = VmUtil.strConst("Hello, This is EasyIOFW");
    str116 = VmUtil.strConst("response timeout");
    str126 = VmUtil.strConst("sql=");
    str103 = VmUtil.strConst("July");
    str42 = VmUtil.strConst("Query timeout.");
    str17 = VmUtil.strConst(" ");
    str0 = VmUtil.strConst("in");
    str11 = VmUtil.strConst("To: ");
    str77 = VmUtil.strConst("&to_name=");
    // str62, str61 and str133 are the standard URL percent-encodings of '&', '=' and ';'.
    // Substituting them lets those characters appear inside a form value without splitting it into
    // extra keys.
    str62 = VmUtil.strConst("%26");
    str91 = VmUtil.strConst(")");
    str97 = VmUtil.strConst("EasyIOFW MAILING");
    str20 = VmUtil.strConst("+");
    str76 = VmUtil.strConst(",");
    str19 = VmUtil.strConst("-");
    // The weekday abbreviations run from str22 for Sun to str28 for Sat in calendar order. Day
    // index d, with Sunday as 0, therefore maps to str(22+d): Wednesday, d=3, gives str25 "Wed".
    str22 = VmUtil.strConst("Sun");
    str44 = VmUtil.strConst(".");
    str43 = VmUtil.strConst("Error::Unable to query dns server");
    str73 = VmUtil.strConst("attaachment available : ");
    str86 = VmUtil.strConst("Unable to open socket");
    str21 = VmUtil.strConst("0");
    str122 = VmUtil.strConst("Here attached your file generated using data_exporter.php");
    str64 = VmUtil.strConst("&smtp_secure=");
    str81 = VmUtil.strConst("521");
    str25 = VmUtil.strConst("Wed");
    // str18 ":" together with str19 "-", str20 "+", str90 " (UTC" and str91 ")" can be joined into
    // an offset label. For example, str90 + str20 + "05" + str18 + "30" + str91 gives "
    // (UTC+05:30)".
    str18 = VmUtil.strConst(":");
    str128 = VmUtil.strConst("&save_to_local=");
    str114 = VmUtil.strConst("Check Response and Request to send through SmtpService");
    str9 = VmUtil.strConst(">");
    str31 = VmUtil.strConst("Mar");
    str37 = VmUtil.strConst("Sep");
    str124 = VmUtil.strConst("No data returned fromm sql_query.php.\nQuery:\n");
    str102 = VmUtil.strConst("June");
    str33 = VmUtil.strConst("May");
    // str8 and str13 end in '<', and str9 ">" closes the angle bracket. Wrapping an address gives
    // a line such as "RCPT TO:<x>", to which str4 can add the CRLF terminator.
    str13 = VmUtil.strConst("RCPT TO:<");
    // This is the only form key here without a leading '&', so it fits only as the first pair.
    // str63, str64, str66 through str72, str74, str75 and str77 chain after it, each beginning
    // with '&'.
    str63 = VmUtil.strConst("smtp_server=");
    str101 = VmUtil.strConst("March");
    str108 = VmUtil.strConst("CONNECT");
    str60 = VmUtil.strConst("Content-Length: ");
    str74 = VmUtil.strConst("&attachments=");
    str127 = VmUtil.strConst("&format=");
    str115 = VmUtil.strConst("path : \n");
    // str129 puts '&' before the pair so it can follow other pairs. str120 puts '&' after it so it
    // can come first.
    str129 = VmUtil.strConst("&zip_threshold=0");
    str70 = VmUtil.strConst("&from_name=");
    str109 = VmUtil.strConst("CHECK CONNECTION");
    str133 = VmUtil.strConst("%3B");
    str95 = VmUtil.strConst("1234");
    // str126 "sql=" likewise has no ampersand, so it can only start a query string.
    str61 = VmUtil.strConst("%3D");
    str80 = VmUtil.strConst("535");
    str134 = VmUtil.strConst("Here attached your file generated using sql_query.php");
    str8 = VmUtil.strConst("MAIL FROM:<");
    str72 = VmUtil.strConst("&content=");
    str26 = VmUtil.strConst("Thu");
    str35 = VmUtil.strConst("Jul");
    str30 = VmUtil.strConst("Feb");
    str34 = VmUtil.strConst("Jun");
    str75 = VmUtil.strConst("&to_addr=");
    str2 = VmUtil.strConst("Normal");
    str135 = VmUtil.strConst("myquery");
    str84 = VmUtil.strConst("Request timeout");
    str99 = VmUtil.strConst("replyto@vendor.example");
    str16 = VmUtil.strConst(", ");
    str120 = VmUtil.strConst("zip_threshold=0&");
    str71 = VmUtil.strConst("&subject=");
    str96 = VmUtil.strConst("from@vendor.example");
    str68 = VmUtil.strConst("&smtp_pass=");
    // str0, str1, str47, str48 and str49 equal the slot names in, alarmInhibit, highLimit,
    // lowLimit and deadband declared above, character for character.
    str48 = VmUtil.strConst("lowLimit");
    // str57, str58 and str59 each already end in CRLF, so they can be appended one after another
    // without adding str4 between them. str60 "Content-Length: " has no terminator.
    str58 = VmUtil.strConst("Content-Type: application/x-www-form-urlencoded\r\n");
    str53 = VmUtil.strConst("socket connection failed.");
    str36 = VmUtil.strConst("Aug");
    str6 = VmUtil.strConst("VALUE        : ");
    str112 = VmUtil.strConst("Request to data_exporter.php");
    str49 = VmUtil.strConst("deadband");
    str85 = VmUtil.strConst("Error : missing easyioDns::DnsService");
    str130 = VmUtil.strConst("html");
    str47 = VmUtil.strConst("highLimit");
    // str4 is the two-character CRLF sequence that ends every line in the HTTP and SMTP text these
    // strings build.
    str4 = VmUtil.strConst("\r\n");
    str10 = VmUtil.strConst("From: ");
    str52 = VmUtil.strConst("Error : unable to resolve mail dns server");
    str82 = VmUtil.strConst("HTTP/1.1 200 OK");
    str98 = VmUtil.strConst("someone@vendor.example");
    str118 = VmUtil.strConst("DONE");
    str41 = VmUtil.strConst("Error::Unable to resolve hostname");
    // str90 begins with a space, so it can be appended straight after a time value without adding
    // a separator.
    str90 = VmUtil.strConst(" (UTC");
    str93 = VmUtil.strConst("mail.vendor.example");
    str121 = VmUtil.strConst("Transfer-Encoding: chunked");
    str39 = VmUtil.strConst("Nov");
    // 64 characters in the standard Base64 order, so a character's position is its 6-bit value:
    // 'A' is 0, 'a' is 26, '0' is 52, '+' is 62 and '/' is 63. Three input bytes, 24 bits, become
    // four such characters.
    str92 = VmUtil.strConst("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
    str51 = VmUtil.strConst("Alarm : Low");
    str56 = VmUtil.strConst("127.0.0.1");
    str28 = VmUtil.strConst("Sat");
    str69 = VmUtil.strConst("&from_addr=");
    str88 = VmUtil.strConst("Unable to close socket");
    str110 = VmUtil.strConst("socket connection failed");
    // str54, str119 and str125 each hold a method and a request path. str55 supplies the version,
    // a CRLF and the start of the Host header, so appending it and then a host name completes the
    // first two header lines.
    str54 = VmUtil.strConst("POST /sdcard/cpt/app/mail/mail_controller.php");
    str57 = VmUtil.strConst("Connection: Keep-Alive\r\n");
    str59 = VmUtil.strConst("Accept: */*\r\n");
    // str101 to str104 hold only four full month names: March, June, July and Sept. They are
    // separate from the twelve three-letter abbreviations.
    str104 = VmUtil.strConst("Sept");
    str67 = VmUtil.strConst("&smtp_user=");
    str94 = VmUtil.strConst("sender@vendor.example");
    str132 = VmUtil.strConst("json");
    // str82 "HTTP/1.1 200 OK" is a complete status line without CRLF, and str121 is a complete
    // header line without CRLF.
    str55 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
    str89 = VmUtil.strConst("TIMESTAMP    : ");
    str50 = VmUtil.strConst("Alarm : High");
    str15 = VmUtil.strConst("Date: ");
    str40 = VmUtil.strConst("Dec");
    str24 = VmUtil.strConst("Tue");
    str1 = VmUtil.strConst("alarmInhibit");
    // str5, str6 and str89 are each 15 characters long, padded with spaces so that the colon falls
    // in the same column (the 14th) for all three labels.
    str5 = VmUtil.strConst("MESSAGE TEXT : ");
    str12 = VmUtil.strConst("Subject: ");
    str111 = VmUtil.strConst("socket connection timeout");
    str23 = VmUtil.strConst("Mon");
    str83 = VmUtil.strConst("V1.");
    // The month abbreviations run from str29 for Jan to str40 for Dec. Month m, counting from 1,
    // maps to str(28+m): May, m=5, gives str33 "May", and December, m=12, gives str40.
    str29 = VmUtil.strConst("Jan");
    // str107, str108, str109, str117 and str118 hold short status words that can be written to a
    // text slot as they stand.
    str107 = VmUtil.strConst("IDLE");
    str3 = VmUtil.strConst("Alarm");
    str113 = VmUtil.strConst("failed to send request");
    str117 = VmUtil.strConst("Wait for RETRY");
    str27 = VmUtil.strConst("Fri");
    str87 = VmUtil.strConst("Invalid IP format");

    // Runs only after every StrRef has been assigned. Anything VmUtil.initReflect reads from this
    // class's static fields therefore finds the strings set rather than null.
    initReflect();
    // Last step of class initialization. tests becomes non-null here and nowhere earlier in the
    // block.
    initTests();
  }

  }

/*
 * Gathers, as static fields, the kit handle, the component types, slot handles for those types,
 * and the string constants that the alarm and SMS components use for fault causes, message text
 * and setting names. The static block runs first, when the class is first initialized, so the
 * reflection step fills the type and slot fields before any str field is assigned, because Java
 * runs static initializers in textual order. Components read these fields directly: SmsReceipient
 * checks its parent against typeSmsService and passes slotSmsReceipient_faultCause to changed().
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Runs once, on first use of KitConst, before the str fields below are assigned, so anything
   * called from here still sees those fields as null.
   */
  static 
  {
    // initReflect fills the type and slot fields from the runtime's reflection.
    initReflect();
    initTests();
  }
  
  static void initReflect()
  {
    // Hands over KitConst.class rather than an instance, since every field to fill is static.
    VmUtil.initReflect(KitConst.class);
  }
  
  static void initTests()
  {
    // An empty array rather than null, so a loop over tests runs zero times instead of failing.
    tests = new String[0];
  }
  

  /**
   * Has no initializer of its own, unlike the str fields below.
   */
  public static Kit kit;
  
  public static Type typeBoolAlarm;
  
  public static Type typeFloatAlarm;
  
  public static Type typeIntAlarm;
  
  public static Type typeSmsReceipient;
  /**
   * SmsReceipient.getSmsService compares a parent's type with this one before it casts that parent
   * to SmsService.
   */
  public static Type typeSmsService;
  /**
   * Each slot handle names one property, and it is what a component passes to changed() after
   * updating that property, as SmsReceipient does for faultCause.
   */
  public static Slot slotBoolAlarm_faultCause;
  public static Slot slotBoolAlarm_status;
  public static Slot slotBoolAlarm_in;
  public static Slot slotBoolAlarm_escalationLevel1Enable;
  public static Slot slotBoolAlarm_escalationTime1;
  public static Slot slotBoolAlarm_escalationLevel2Enable;
  public static Slot slotBoolAlarm_escalationTime2;
  public static Slot slotBoolAlarm_escalationLevel3Enable;
  public static Slot slotBoolAlarm_escalationTime3;
  public static Slot slotBoolAlarm_useAlarmTextAsSubject;
  public static Slot slotBoolAlarm_toOffnormalText;
  public static Slot slotBoolAlarm_toNormalText;
  
  public static Slot slotBoolAlarm_offNormalHoldTime;
  
  public static Slot slotBoolAlarm_toNormalHoldTime;
  
  public static Slot slotBoolAlarm_trueText;
  
  public static Slot slotBoolAlarm_falseText;
  
  public static Slot slotBoolAlarm_alarmInhibit;
  
  public static Slot slotBoolAlarm_setInAlarmTrue;
  
  public static Slot slotBoolAlarm_setInAlarmFalse;
  
  /**
   * FloatAlarm has limit, deadband, limit-text and precision slots that BoolAlarm lacks, while
   * BoolAlarm has true/false texts and two setIn actions instead.
   */
  public static Slot slotFloatAlarm_faultCause;
  
  public static Slot slotFloatAlarm_status;
  
  public static Slot slotFloatAlarm_in;
  
  public static Slot slotFloatAlarm_escalationLevel1Enable;
  
  public static Slot slotFloatAlarm_escalationTime1;
  
  public static Slot slotFloatAlarm_escalationLevel2Enable;
  
  public static Slot slotFloatAlarm_escalationTime2;
  
  public static Slot slotFloatAlarm_escalationLevel3Enable;
  
  public static Slot slotFloatAlarm_escalationTime3;
  
  public static Slot slotFloatAlarm_useAlarmTextAsSubject;
  
  public static Slot slotFloatAlarm_alarmActive;
  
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
  
  public static Slot slotFloatAlarm_setIn;
  
  /**
   * IntAlarm repeats FloatAlarm's slot list, except that it has no precision slot.
   */
  public static Slot slotIntAlarm_faultCause;
  
  public static Slot slotIntAlarm_status;
  
  public static Slot slotIntAlarm_in;
  
  public static Slot slotIntAlarm_escalationLevel1Enable;
  
  public static Slot slotIntAlarm_escalationTime1;
  
  public static Slot slotIntAlarm_escalationLevel2Enable;
  
  public static Slot slotIntAlarm_escalationTime2;
  
  public static Slot slotIntAlarm_escalationLevel3Enable;
  public static Slot slotIntAlarm_escalationTime3;
  public static Slot slotIntAlarm_useAlarmTextAsSubject;
  public static Slot slotIntAlarm_alarmActive;
  public static Slot slotIntAlarm_highLimitText;
  public static Slot slotIntAlarm_lowLimitText;
  public static Slot slotIntAlarm_toNormalText;
  public static Slot slotIntAlarm_highLimit;
  public static Slot slotIntAlarm_lowLimit;
  public static Slot slotIntAlarm_deadband;
  public static Slot slotIntAlarm_offNormalHoldTime;
  public static Slot slotIntAlarm_toNormalHoldTime;
  public static Slot slotIntAlarm_alarmInhibit;
  public static Slot slotIntAlarm_setIn;
  /**
   * These four slots match SmsReceipient's faultCause, enable, owner and mobileNumber fields.
   */
  public static Slot slotSmsReceipient_faultCause;
  public static Slot slotSmsReceipient_enable;
  public static Slot slotSmsReceipient_owner;
  public static Slot slotSmsReceipient_mobileNumber;
  /**
   * Several of these slot names also appear as string constants: str19 to str24 hold enable, port,
   * ipAddress, interMessageDelay, responseTimeout and debugMode.
   */
  public static Slot slotSmsService_faultCause;
  public static Slot slotSmsService_enable;
  public static Slot slotSmsService_version;
  public static Slot slotSmsService_debugMode;
  public static Slot slotSmsService_port;
  public static Slot slotSmsService_ipAddress;
  public static Slot slotSmsService_interMessageDelay;
  public static Slot slotSmsService_responseTimeout;
  public static Slot slotSmsService_connectionStatus;
  public static Slot slotSmsService_modemError;
  public static Slot slotSmsService_signalStrength;
  public static Slot slotSmsService_totalSendToday;
  public static Slot slotSmsService_maxSendablePerDay;
  public static Slot slotSmsService_subject;
  public static Slot slotSmsService_lastSendMessageStatus;
  public static Slot slotSmsService_lastSendMessage;
  public static Slot slotSmsService_toOffNormal;
  public static Slot slotSmsService_toNormal;
  public static Slot slotSmsService_day;
  public static Slot slotSmsService_ping;
  public static Slot slotSmsService_resetNumberSendToday;
  public static Slot slotSmsService_sendTestMessage;
  /**
   * Set by initTests to a zero-length array.
   */
  public static String[] tests;
  /**
   * The numbering of the str constants does not follow declaration order, and code refers to them
   * by number; SmsReceipient uses str1, str16, str17 and str18.
   */
  public static StrRef str1 = VmUtil.strConst("");
  
  public static StrRef str20 = VmUtil.strConst("port");
  
  public static StrRef str8 = VmUtil.strConst("Value : ");
  
  public static StrRef str6 = VmUtil.strConst("Timestamp : ");
  
  public static StrRef str24 = VmUtil.strConst("debugMode");
  
  public static StrRef str13 = VmUtil.strConst("Alarm Low");
  
  public static StrRef str19 = VmUtil.strConst("enable");
  
  /**
   * Each fault-cause text starts with the component type and a colon, so a single faultCause
   * buffer also shows which kind of component raised the fault.
   */
  public static StrRef str15 = VmUtil.strConst("IntAlarm:Invalid SMS Service");
  
  public static StrRef str5 = VmUtil.strConst("\n");
  
  public static StrRef str26 = VmUtil.strConst("SmsService:Missing DateTimeServiceStd Service");
  
  /**
   * One of twelve month-name constants, numbered in calendar order from str36 (Jan) to str47
   * (Dec).
   */
  public static StrRef str38 = VmUtil.strConst("March");
  
  public static StrRef str35 = VmUtil.strConst("192.168.10.154");
  
  public static StrRef str3 = VmUtil.strConst("Normal");
  
  /**
   * Default text that SmsReceipient._iInit copies into mobileNumber.
   */
  public static StrRef str18 = VmUtil.strConst("0123456789");
  
  public static StrRef str40 = VmUtil.strConst("May");
  
  public static StrRef str47 = VmUtil.strConst("Dec");
  
  public static StrRef str44 = VmUtil.strConst("Sept");
  
  public static StrRef str7 = VmUtil.strConst("MsgText : ");
  
  public static StrRef str0 = VmUtil.strConst("BoolAlarm:Invalid SMS Service");
  
  public static StrRef str12 = VmUtil.strConst("Alarm High");
  
  public static StrRef str23 = VmUtil.strConst("responseTimeout");
  
  public static StrRef str21 = VmUtil.strConst("ipAddress");
  
  public static StrRef str14 = VmUtil.strConst("TimeStamp : ");
  
  public static StrRef str22 = VmUtil.strConst("interMessageDelay");
  
  public static StrRef str10 = VmUtil.strConst("alarmInhibit");
  
  public static StrRef str32 = VmUtil.strConst(" ");
  
  public static StrRef str28 = VmUtil.strConst("SmsService:Invalid IP");
  
  public static StrRef str37 = VmUtil.strConst("Feb");
  
  public static StrRef str30 = VmUtil.strConst("SmsService:Connection Lost");
  
  public static StrRef str41 = VmUtil.strConst("June");
  
  public static StrRef str31 = VmUtil.strConst("MsgText : Hello,This is EasyIO FG!");
  
  /**
   * Set by SmsReceipient.start when the service's register call returns -1.
   */
  public static StrRef str16 = VmUtil.strConst("SmsReceipient:Max Number Exceeded");
  
  public static StrRef str45 = VmUtil.strConst("Oct");
  
  public static StrRef str46 = VmUtil.strConst("Nov");
  
  public static StrRef str29 = VmUtil.strConst("SmsService:Invalid Port");
  
  public static StrRef str9 = VmUtil.strConst("in");
  
  public static StrRef str43 = VmUtil.strConst("Aug");
  
  public static StrRef str2 = VmUtil.strConst("Alarm");
  
  public static StrRef str25 = VmUtil.strConst("SmsService:Missing Firmware Driver");
  
  public static StrRef str33 = VmUtil.strConst("0");
  
  public static StrRef str39 = VmUtil.strConst("Apr");
  
  public static StrRef str27 = VmUtil.strConst("SmsService:Invalid Date on DateTimeServiceStd Service");
  
  public static StrRef str42 = VmUtil.strConst("July");
  
  public static StrRef str36 = VmUtil.strConst("Jan");
  
  public static StrRef str11 = VmUtil.strConst("FloatAlarm:Invalid SMS Service");
  
  public static StrRef str34 = VmUtil.strConst(":");
  
  public static StrRef str4 = VmUtil.strConst("Subject : ");
  
  /**
   * Set by SmsReceipient.execute whenever the parent lookup yields no SmsService.
   */
  public static StrRef str17 = VmUtil.strConst("SmsReceipient:Illegal Parent");
}

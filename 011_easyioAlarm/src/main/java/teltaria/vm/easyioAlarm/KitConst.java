/*
 * Holds the shared static handles for the easyioAlarm kit: one Kit reference, five Type
 * references, Slot references grouped by type prefix, an array of test names and a pool of StrRef
 * string constants. Each StrRef field is built by VmUtil.strConst while the class initializes, in
 * the order the fields are declared. After that, the static block passes the class to
 * VmUtil.initReflect and then sets the tests array. Reading any static field here first runs this
 * whole initialization. None of the Kit, Type or Slot fields is assigned anywhere in this file.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Kit handle. This class never assigns it, so its value depends on what VmUtil.initReflect does
   * with KitConst.class.
   */
  public static Kit kit;
  /**
   * One Type handle per extension type. Each Slot field below is named slot<Type>_<slot> and pairs
   * with the Type field of the same stem, for example slotFloatExt_highLimit with typeFloatExt.
   */
  public static Type typealarmExt;
  public static Type typeBoolExt;
  public static Type typeFloatCovExt;
  public static Type typeFloatExt;
  public static Type typeIntExt;
  /**
   * Nine slots under the alarmExt prefix, covering status, enable and debug plus the alarm status,
   * priority, class, tags, alarmProp and alarmDelay settings.
   */
  public static Slot slotalarmExt_status;
  public static Slot slotalarmExt_enable;
  public static Slot slotalarmExt_debug;
  public static Slot slotalarmExt_alarmStatus;
  public static Slot slotalarmExt_alarmPriority;
  public static Slot slotalarmExt_alarmClass;
  public static Slot slotalarmExt_tags;
  public static Slot slotalarmExt_alarmProp;
  public static Slot slotalarmExt_alarmDelay;
  /**
   * Seven BoolExt slots, running from the input through the alarm value, the alarm and normal
   * strings and texts, to lastAlarmState.
   */
  public static Slot slotBoolExt_in;
  public static Slot slotBoolExt_alarmValue;
  public static Slot slotBoolExt_alarmValueStr;
  public static Slot slotBoolExt_normalValueStr;
  public static Slot slotBoolExt_alarmText;
  public static Slot slotBoolExt_normalText;
  public static Slot slotBoolExt_lastAlarmState;
  /**
   * Four FloatCovExt slots: the input, a deadband, one alarm text and lastAlarmState.
   */
  public static Slot slotFloatCovExt_in;
  public static Slot slotFloatCovExt_deadband;
  public static Slot slotFloatCovExt_alarmText;
  public static Slot slotFloatCovExt_lastAlarmState;
  /**
   * Ten FloatExt slots. High and low checks each have their own enable flag, limit and alarm text,
   * and they share one deadband, units and normal text.
   */
  public static Slot slotFloatExt_in;
  public static Slot slotFloatExt_enableHigh;
  public static Slot slotFloatExt_enableLow;
  public static Slot slotFloatExt_highLimit;
  public static Slot slotFloatExt_lowLimit;
  public static Slot slotFloatExt_deadband;
  public static Slot slotFloatExt_units;
  public static Slot slotFloatExt_highAlarmText;
  public static Slot slotFloatExt_lowAlarmText;
  public static Slot slotFloatExt_normalText;
  /**
   * Six IntExt slots, including both an allStateAlarm flag and a single alarmState value, plus
   * lastAlarmState.
   */
  public static Slot slotIntExt_in;
  public static Slot slotIntExt_allStateAlarm;
  public static Slot slotIntExt_alarmState;
  public static Slot slotIntExt_alarmText;
  public static Slot slotIntExt_normalText;
  public static Slot slotIntExt_lastAlarmState;
  /**
   * Test name list. It stays null until the static block calls initTests, which leaves it as an
   * empty array with length 0.
   */
  public static String[] tests;

  /**
   * VmUtil.strConst creates each StrRef as its field initializer runs. Java runs these in
   * declaration order, before the static block, so the numeric suffixes say nothing about creation
   * order: str2 is created first and str20 second.
   */
  public static StrRef str2 = VmUtil.strConst("");
  public static StrRef str20 = VmUtil.strConst("auth_key not found or expired");
  public static StrRef str15 = VmUtil.strConst("Parent component not found");
  public static StrRef str44 = VmUtil.strConst("\r\n");
  public static StrRef str0 = VmUtil.strConst("enable");
  public static StrRef str17 = VmUtil.strConst("alarm resp : ");
  public static StrRef str26 = VmUtil.strConst("Unable to connect");
  public static StrRef str72 = VmUtil.strConst("float");
  public static StrRef str58 = VmUtil.strConst("Content-Length: ");
  public static StrRef str22 = VmUtil.strConst("Wrong Date format");
  public static StrRef str16 = VmUtil.strConst("Property specified in alarmProp not found");
  public static StrRef str38 = VmUtil.strConst("alarmValue");
  public static StrRef str50 = VmUtil.strConst("priority");
  public static StrRef str54 = VmUtil.strConst("value");
  public static StrRef str47 = VmUtil.strConst("action");
  public static StrRef str12 = VmUtil.strConst("false");
  public static StrRef str42 = VmUtil.strConst("POST /sdcard/cpt/app/alarm_controller.php");
  public static StrRef str30 = VmUtil.strConst("done response");
  public static StrRef str43 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
  public static StrRef str27 = VmUtil.strConst("send alarm");
  public static StrRef str59 = VmUtil.strConst("Content-Type: application/x-www-form-urlencoded; charset=UTF-8");
  public static StrRef str68 = VmUtil.strConst("floatCov");
  public static StrRef str46 = VmUtil.strConst("buildling parameters");
  public static StrRef str75 = VmUtil.strConst("Low limit alarm text");
  public static StrRef str55 = VmUtil.strConst("text");
  public static StrRef str5 = VmUtil.strConst(" ");
  public static StrRef str7 = VmUtil.strConst("&");
  public static StrRef str79 = VmUtil.strConst("int");
  public static StrRef str24 = VmUtil.strConst("start reqeust");
  public static StrRef str62 = VmUtil.strConst("done sending alarm");
  public static StrRef str51 = VmUtil.strConst("class");
  public static StrRef str36 = VmUtil.strConst("tcp connected to localhost");
  public static StrRef str13 = VmUtil.strConst(")");
  public static StrRef str9 = VmUtil.strConst(".");
  public static StrRef str32 = VmUtil.strConst(",");
  public static StrRef str3 = VmUtil.strConst("-");
  public static StrRef str80 = VmUtil.strConst("Int Alarm Text");
  public static StrRef str73 = VmUtil.strConst("alarm content length : ");
  public static StrRef str4 = VmUtil.strConst("0");
  public static StrRef str37 = VmUtil.strConst("destroyConnection");
  public static StrRef str76 = VmUtil.strConst("Normal level text");
  public static StrRef str6 = VmUtil.strConst(":");
  public static StrRef str49 = VmUtil.strConst("uuid");
  public static StrRef str66 = VmUtil.strConst("Normal Text");
  public static StrRef str23 = VmUtil.strConst("Data received");
  public static StrRef str21 = VmUtil.strConst("AlarmDB server ok");
  public static StrRef str8 = VmUtil.strConst("=");
  public static StrRef str10 = VmUtil.strConst(" (");
  public static StrRef str65 = VmUtil.strConst("Alarm Text");
  public static StrRef str69 = VmUtil.strConst("Float Cov Alarm Text");
  public static StrRef str81 = VmUtil.strConst("Normal level Text");
  public static StrRef str70 = VmUtil.strConst("highLimit");
  public static StrRef str40 = VmUtil.strConst("start sending alarm");
  public static StrRef str35 = VmUtil.strConst("CONN_DONE");
  public static StrRef str71 = VmUtil.strConst("lowLimit");
  public static StrRef str53 = VmUtil.strConst("state");
  public static StrRef str48 = VmUtil.strConst("add");
  public static StrRef str25 = VmUtil.strConst("127.0.0.1");
  public static StrRef str67 = VmUtil.strConst("deadband");
  public static StrRef str61 = VmUtil.strConst("sending parameters");
  public static StrRef str34 = VmUtil.strConst("CONN_CONNECT");
  public static StrRef str77 = VmUtil.strConst("alarmState");
  public static StrRef str64 = VmUtil.strConst("Normal");
  public static StrRef str18 = VmUtil.strConst("AlarmDB not found");
  public static StrRef str28 = VmUtil.strConst("failed to send alarm");
  public static StrRef str52 = VmUtil.strConst("tags");
  public static StrRef str45 = VmUtil.strConst("Connection: Keep-Alive\r\n");
  public static StrRef str57 = VmUtil.strConst("X-Requested-With: XMLHttpRequest");
  public static StrRef str19 = VmUtil.strConst("Alarm logged");
  public static StrRef str11 = VmUtil.strConst("true");
  public static StrRef str31 = VmUtil.strConst("Property type mismatch");
  public static StrRef str74 = VmUtil.strConst("High limit alarm text");
  public static StrRef str1 = VmUtil.strConst("in");
  public static StrRef str41 = VmUtil.strConst("socket status : ");
  public static StrRef str56 = VmUtil.strConst("sending headers");
  public static StrRef str63 = VmUtil.strConst("Alarm");
  public static StrRef str78 = VmUtil.strConst("allStateAlarm");
  public static StrRef str14 = VmUtil.strConst("alarmProp must not be empty");
  public static StrRef str33 = VmUtil.strConst("connect IDLE");
  public static StrRef str39 = VmUtil.strConst("bool");
  public static StrRef str60 = VmUtil.strConst("\r\n\r\n");
  public static StrRef str29 = VmUtil.strConst("response timeout");

  /**
   * Package-private and called only from the static block, so by the time it hands the class
   * object to VmUtil.initReflect, every StrRef field already holds its constant.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  /**
   * Replaces tests with a fresh empty array on every call. The static block calls it once.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

  /**
   * Runs after all the field initializers above, so both calls see the StrRef fields already set.
   * Reflection setup happens before the tests array is assigned.
   */
  static
  {
    initReflect();
    initTests();
  }
}

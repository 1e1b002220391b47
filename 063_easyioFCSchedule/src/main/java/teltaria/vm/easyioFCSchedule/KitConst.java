/*
 * Kit-wide statics: component types, slots, slot-name string constants and one Log per component,
 * all set up when the class initialises.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  public static Kit kit;

  public static Type typeDailySchedule;

  public static Type typeDailyScheduleBool;

  public static Type typeDailyScheduleFloat;

  public static Type typeDateTime;

  public static Slot slotDailySchedule_startHour1;

  public static Slot slotDailySchedule_startMinute1;

  public static Slot slotDailySchedule_stopHour1;

  public static Slot slotDailySchedule_stopMinute1;

  public static Slot slotDailySchedule_startHour2;

  public static Slot slotDailySchedule_startMinute2;

  public static Slot slotDailySchedule_stopHour2;

  public static Slot slotDailySchedule_stopMinute2;

  public static Slot slotDailyScheduleBool_out;

  public static Slot slotDailyScheduleBool_val1;

  public static Slot slotDailyScheduleBool_val2;

  public static Slot slotDailyScheduleBool_def;

  public static Slot slotDailyScheduleFloat_out;

  public static Slot slotDailyScheduleFloat_val1;

  public static Slot slotDailyScheduleFloat_val2;

  public static Slot slotDailyScheduleFloat_def;

  public static Slot slotDateTime_year;

  public static Slot slotDateTime_month;

  public static Slot slotDateTime_day;

  public static Slot slotDateTime_weekDay;

  public static Slot slotDateTime_hour;

  public static Slot slotDateTime_minute;

  public static Slot slotDateTime_second;

  /**
   * This is filled by initTests and stays null until the static block runs it.
   */
  public static String[] tests;

  /**
   * The numbering does not follow declaration order; changed checks all eleven names, so their
   * order has no effect.
   */
  public static StrRef str10 = VmUtil.strConst("def");

  public static StrRef str9 = VmUtil.strConst("val2");

  public static StrRef str8 = VmUtil.strConst("val1");

  public static StrRef str2 = VmUtil.strConst("stopHour1");

  public static StrRef str4 = VmUtil.strConst("startHour2");

  public static StrRef str5 = VmUtil.strConst("startMinute2");

  public static StrRef str7 = VmUtil.strConst("stopMinute2");

  public static StrRef str0 = VmUtil.strConst("startHour1");

  public static StrRef str1 = VmUtil.strConst("startMinute1");

  public static StrRef str3 = VmUtil.strConst("stopMinute1");

  public static StrRef str6 = VmUtil.strConst("stopHour2");

  /**
   * These alias the components' static logs and are set by the static block below.
   */
  public static Log log_DailyScheduleBool_log;
  public static Log log_DailyScheduleFloat_log;
  public static Log log_DateTime_log;

  static void initReflect()
  {
    // Runs from the static block after the string constants above are assigned, because Java runs
    // static initialisers in textual order.
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests()
  {
    // An empty array means the kit defines no tests.
    tests = new String[0];
  }

  static {
    // Each chained assignment stores one Log instance in both the component's static log and the
    // matching KitConst field, before reflection runs.
    DailyScheduleBool.log = (log_DailyScheduleBool_log = new Log());
    DailyScheduleFloat.log = (log_DailyScheduleFloat_log = new Log());
    DateTime.log = (log_DateTime_log = new Log());

    initReflect();
    initTests();
  }
}

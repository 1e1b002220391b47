/*
 * Holds the kit's type and slot handles, the slot-name string constants that the schedule
 * components compare against in changed, and one log per component class. Its static block runs
 * initReflect and then initTests when the class is first initialised.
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

	public static String[] tests;

	/**
	 * str0 to str10 follow the configuration slot order, with the start and stop times first and
	 * then val1, val2 and def, whatever their order of declaration; changed compares against them
	 * by reference.
	 */
	public static StrRef str10 = VmUtil.strConst("def");

	public static StrRef str7 = VmUtil.strConst("stopMinute2");

	public static StrRef str2 = VmUtil.strConst("stopHour1");

	public static StrRef str1 = VmUtil.strConst("startMinute1");

	public static StrRef str8 = VmUtil.strConst("val1");

	public static StrRef str9 = VmUtil.strConst("val2");

	public static StrRef str0 = VmUtil.strConst("startHour1");

	public static StrRef str4 = VmUtil.strConst("startHour2");

	public static StrRef str5 = VmUtil.strConst("startMinute2");

	public static StrRef str6 = VmUtil.strConst("stopHour2");

	public static StrRef str3 = VmUtil.strConst("stopMinute1");

	/**
	 * The chained assignment creates one Log per component class and stores that same object both
	 * in this field and in the class's static log.
	 */
	public static Log log_DailyScheduleBool_log = DailyScheduleBool.log = new Log();
	public static Log log_DailyScheduleFloat_log = DailyScheduleFloat.log = new Log();

	static
	{
		initReflect();

		initTests();
	}

	static void initReflect()
	{
	}

	static void initTests()
	{
		// Leaves tests as an empty array, so it holds no entries.
		tests = new String[] {

		};
	}
}

/*
 * Holds the runtime handles for a kit of four scheduling component types (holiday calendar,
 * numeric schedule, optimized start/stop, and on/off schedule) as public static fields, together
 * with a pool of interned string constants. The class's own code never assigns the kit, type or
 * slot fields; the one step that receives the class object is the VmUtil.initReflect call. The
 * static initializer builds every StrRef through VmUtil.strConst, then calls initReflect, then
 * initTests, so the strings are already set when initReflect runs. All fields are public, static
 * and non-final, so any code in the program can read or replace them.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Java runs the static block below on the class's first active use, such as a read of any of these
 * static fields, so code that touches KitConst already sees the strings, tests and reflection
 * setup in place.
 */
public class KitConst
{
  /**
   * Nothing in this class assigns this field, nor the Type and Slot fields below; until
   * VmUtil.initReflect or outside code sets them, reading them yields null.
   */
  public static Kit kit;
  /**
   * One handle per component type, named after it. The Slot fields that follow are grouped by
   * type, using the prefix slot<TypeName>_.
   */
  public static Type typeHolidayCalendar;
  public static Type typeNumericSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typeSchedule;
  /**
   * Holiday calendar slots: status, output source and output, current-end and next-start times, a
   * date format, sixteen numbered date entries Date1 to Date16, and nullOn and undefinedNull.
   */
  public static Slot slotHolidayCalendar_Status;
  public static Slot slotHolidayCalendar_OutSource;
  public static Slot slotHolidayCalendar_out;
  public static Slot slotHolidayCalendar_currentScheduleEnd;
  public static Slot slotHolidayCalendar_nextScheduleStart;
  public static Slot slotHolidayCalendar_DateFormat;
  public static Slot slotHolidayCalendar_Date1;
  public static Slot slotHolidayCalendar_Date2;
  public static Slot slotHolidayCalendar_Date3;
  public static Slot slotHolidayCalendar_Date4;
  public static Slot slotHolidayCalendar_Date5;
  public static Slot slotHolidayCalendar_Date6;
  public static Slot slotHolidayCalendar_Date7;
  public static Slot slotHolidayCalendar_Date8;
  public static Slot slotHolidayCalendar_Date9;
  public static Slot slotHolidayCalendar_Date10;
  public static Slot slotHolidayCalendar_Date11;
  public static Slot slotHolidayCalendar_Date12;
  public static Slot slotHolidayCalendar_Date13;
  public static Slot slotHolidayCalendar_Date14;
  public static Slot slotHolidayCalendar_Date15;
  public static Slot slotHolidayCalendar_Date16;
  public static Slot slotHolidayCalendar_nullOn;
  public static Slot slotHolidayCalendar_undefinedNull;
  /**
   * Numeric schedule slots: status, output source and output, then setpoint values, per-day
   * blocks, two holiday blocks and null-handling slots.
   */
  public static Slot slotNumericSchedule_Status;
  public static Slot slotNumericSchedule_OutSource;
  public static Slot slotNumericSchedule_out;
  /**
   * Four numbered setpoints plus a default. Each day below likewise carries four numbered start
   * points, so the set of 1 to 4 indices is the same throughout this type.
   */
  public static Slot slotNumericSchedule_setPoint1;
  public static Slot slotNumericSchedule_setPoint2;
  public static Slot slotNumericSchedule_setPoint3;
  public static Slot slotNumericSchedule_setPoint4;
  public static Slot slotNumericSchedule_setPointDefault;
  /**
   * Every weekday has a day slot followed by StartPoint1 to StartPoint4. The day prefixes are not
   * all the same length (Mon, Tues, Wed, Thur, Fri, Sat, Sun), so a slot name cannot be rebuilt
   * from a fixed-length day abbreviation.
   */
  public static Slot slotNumericSchedule_Monday;
  public static Slot slotNumericSchedule_MonStartPoint1;
  public static Slot slotNumericSchedule_MonStartPoint2;
  public static Slot slotNumericSchedule_MonStartPoint3;
  public static Slot slotNumericSchedule_MonStartPoint4;
  public static Slot slotNumericSchedule_Tuesday;
  public static Slot slotNumericSchedule_TuesStartPoint1;
  public static Slot slotNumericSchedule_TuesStartPoint2;
  public static Slot slotNumericSchedule_TuesStartPoint3;
  public static Slot slotNumericSchedule_TuesStartPoint4;
  public static Slot slotNumericSchedule_Wednesday;
  public static Slot slotNumericSchedule_WedStartPoint1;
  public static Slot slotNumericSchedule_WedStartPoint2;
  public static Slot slotNumericSchedule_WedStartPoint3;
  public static Slot slotNumericSchedule_WedStartPoint4;
  public static Slot slotNumericSchedule_Thursday;
  public static Slot slotNumericSchedule_ThurStartPoint1;
  public static Slot slotNumericSchedule_ThurStartPoint2;
  public static Slot slotNumericSchedule_ThurStartPoint3;
  public static Slot slotNumericSchedule_ThurStartPoint4;
  public static Slot slotNumericSchedule_Friday;
  public static Slot slotNumericSchedule_FriStartPoint1;
  public static Slot slotNumericSchedule_FriStartPoint2;
  public static Slot slotNumericSchedule_FriStartPoint3;
  public static Slot slotNumericSchedule_FriStartPoint4;
  public static Slot slotNumericSchedule_Saturday;
  public static Slot slotNumericSchedule_SatStartPoint1;
  public static Slot slotNumericSchedule_SatStartPoint2;
  public static Slot slotNumericSchedule_SatStartPoint3;
  public static Slot slotNumericSchedule_SatStartPoint4;
  public static Slot slotNumericSchedule_Sunday;
  public static Slot slotNumericSchedule_SunStartPoint1;
  public static Slot slotNumericSchedule_SunStartPoint2;
  public static Slot slotNumericSchedule_SunStartPoint3;
  public static Slot slotNumericSchedule_SunStartPoint4;
  /**
   * Each holiday block pairs an enable slot with a holiday slot and four start points, shortened
   * to Hol1 and Hol2 in the start-point names.
   */
  public static Slot slotNumericSchedule_Holiday1Enabled;
  public static Slot slotNumericSchedule_Holiday1;
  public static Slot slotNumericSchedule_Hol1StartPoint1;
  public static Slot slotNumericSchedule_Hol1StartPoint2;
  public static Slot slotNumericSchedule_Hol1StartPoint3;
  public static Slot slotNumericSchedule_Hol1StartPoint4;
  public static Slot slotNumericSchedule_Holiday2Enabled;
  public static Slot slotNumericSchedule_Holiday2;
  public static Slot slotNumericSchedule_Hol2StartPoint1;
  public static Slot slotNumericSchedule_Hol2StartPoint2;
  public static Slot slotNumericSchedule_Hol2StartPoint3;
  public static Slot slotNumericSchedule_Hol2StartPoint4;
  /**
   * Output used as a fallback, a min/max pair and undefinedNull. The holiday calendar and on/off
   * schedule use nullOn at this spot instead of nullMin and nullMax.
   */
  public static Slot slotNumericSchedule_fallBackOut;
  public static Slot slotNumericSchedule_nullMin;
  public static Slot slotNumericSchedule_nullMax;
  public static Slot slotNumericSchedule_undefinedNull;
  /**
   * Optimized start/stop slots: mode, daily start counting and limit, start and stop enables,
   * schedule status, next event, outside and space temperatures, command times, a message, comfort
   * limits and learned timing parameters.
   */
  public static Slot slotOptimizedStartStop_heatCoolMode;
  public static Slot slotOptimizedStartStop_parameterResetTime;
  public static Slot slotOptimizedStartStop_startDone;
  public static Slot slotOptimizedStartStop_currentStartPerDay;
  public static Slot slotOptimizedStartStop_maxStartPerDay;
  public static Slot slotOptimizedStartStop_startEnable;
  public static Slot slotOptimizedStartStop_stopEnable;
  public static Slot slotOptimizedStartStop_scheduleStatus;
  /**
   * Several times are held in two slots, one named plainly and one with a Second suffix, as here
   * and for lastStartTime, lastStopTime and calculatedCommandTime. Both slots of a pair must be
   * set together when editing such a value.
   */
  public static Slot slotOptimizedStartStop_nextEventTime;
  public static Slot slotOptimizedStartStop_nextEventSecond;
  public static Slot slotOptimizedStartStop_nextEventValue;
  public static Slot slotOptimizedStartStop_outsideTemp;
  public static Slot slotOptimizedStartStop_spaceTemp;
  public static Slot slotOptimizedStartStop_startTimeCommand;
  public static Slot slotOptimizedStartStop_stopTimeCommand;
  public static Slot slotOptimizedStartStop_message;
  public static Slot slotOptimizedStartStop_upperComfortLimit;
  public static Slot slotOptimizedStartStop_lowerComfortLimit;
  public static Slot slotOptimizedStartStop_dynamicParameterAdjust;
  public static Slot slotOptimizedStartStop_oldParameterMultiplier;
  /**
   * Earliest start and stop are each split into separate hour and minute slots, not one combined
   * time value.
   */
  public static Slot slotOptimizedStartStop_earliestStartHour;
  public static Slot slotOptimizedStartStop_earliestStartMinute;
  public static Slot slotOptimizedStartStop_earliestStopHour;
  public static Slot slotOptimizedStartStop_earliestStopMinute;
  /**
   * Four user-defined drift and run times per degree, for cooling and heating, are followed by
   * four slots of the same names without the UserDefined suffix.
   */
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCoolingUserDefined;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeatingUserDefined;
  public static Slot slotOptimizedStartStop_runtimePerDegreeCoolingUserDefined;
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeatingUserDefined;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCooling;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeating;
  public static Slot slotOptimizedStartStop_runtimePerDegreeCooling;
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeating;
  /**
   * Readings at the start of an event: the last start and stop times and the outside and space
   * temperatures at the beginning.
   */
  public static Slot slotOptimizedStartStop_lastStartTime;
  public static Slot slotOptimizedStartStop_lastStartTimeSecond;
  public static Slot slotOptimizedStartStop_lastStopTime;
  public static Slot slotOptimizedStartStop_lastStopTimeSecond;
  public static Slot slotOptimizedStartStop_outsideTempAtBeginning;
  public static Slot slotOptimizedStartStop_spaceTempAtBeginning;
  public static Slot slotOptimizedStartStop_calculatedCommandTime;
  public static Slot slotOptimizedStartStop_calculatedCommandTimeSecond;
  /**
   * Program mode and the earliest-start options and duration close the optimized start/stop group.
   */
  public static Slot slotOptimizedStartStop_programMode;
  public static Slot slotOptimizedStartStop_earliestStartOptions;
  public static Slot slotOptimizedStartStop_earliestStartDuration;
  /**
   * On/off schedule slots: status, output source and output, a next-schedule group (source, time,
   * seconds, value), two schedule slots per weekday, two holiday blocks and null handling.
   */
  public static Slot slotSchedule_Status;
  public static Slot slotSchedule_OutSource;
  public static Slot slotSchedule_out;
  public static Slot slotSchedule_nextScheduleSource;
  public static Slot slotSchedule_nextSchedule;
  public static Slot slotSchedule_nextScheduleSeconds;
  public static Slot slotSchedule_nextScheduleValue;
  /**
   * Each weekday has a day slot and exactly two schedule slots, Schedule1 and Schedule2, instead
   * of the four start points of the numeric schedule.
   */
  public static Slot slotSchedule_Monday;
  public static Slot slotSchedule_MonSchedule1;
  public static Slot slotSchedule_MonSchedule2;
  public static Slot slotSchedule_Tuesday;
  public static Slot slotSchedule_TuesSchedule1;
  public static Slot slotSchedule_TuesSchedule2;
  public static Slot slotSchedule_Wednesday;
  public static Slot slotSchedule_WedSchedule1;
  public static Slot slotSchedule_WedSchedule2;
  public static Slot slotSchedule_Thursday;
  public static Slot slotSchedule_ThurSchedule1;
  public static Slot slotSchedule_ThurSchedule2;
  public static Slot slotSchedule_Friday;
  public static Slot slotSchedule_FriSchedule1;
  public static Slot slotSchedule_FriSchedule2;
  public static Slot slotSchedule_Saturday;
  public static Slot slotSchedule_SatSchedule1;
  public static Slot slotSchedule_SatSchedule2;
  public static Slot slotSchedule_Sunday;
  public static Slot slotSchedule_SunSchedule1;
  public static Slot slotSchedule_SunSchedule2;
  /**
   * Unlike the numeric schedule, each holiday block here also has an eventOutput slot, placed
   * between the holiday slot and its two schedule slots.
   */
  public static Slot slotSchedule_Holiday1Enabled;
  public static Slot slotSchedule_Holiday1;
  public static Slot slotSchedule_eventOutput1;
  public static Slot slotSchedule_Hol1Schedule1;
  public static Slot slotSchedule_Hol1Schedule2;
  public static Slot slotSchedule_Holiday2Enabled;
  public static Slot slotSchedule_Holiday2;
  public static Slot slotSchedule_eventOutput2;
  public static Slot slotSchedule_Hol2Schedule1;
  public static Slot slotSchedule_Hol2Schedule2;
  public static Slot slotSchedule_fallBackOut;
  public static Slot slotSchedule_nullOn;
  public static Slot slotSchedule_undefinedNull;
  /**
   * String constants. The number in each name does not follow declaration or assignment order, so
   * locate a string by its assignment in the static block, not by its position in this list.
   */
  public static StrRef str6;
  public static StrRef str7;
  public static StrRef str15;
  public static StrRef str38;
  public static StrRef str32;
  public static StrRef str94;
  public static StrRef str20;
  public static StrRef str49;
  public static StrRef str77;
  public static StrRef str72;
  public static StrRef str63;
  public static StrRef str78;
  public static StrRef str99;
  public static StrRef str109;
  public static StrRef str110;
  public static StrRef str35;
  public static StrRef str103;
  public static StrRef str74;
  public static StrRef str41;
  public static StrRef str83;
  public static StrRef str25;
  public static StrRef str61;
  public static StrRef str85;
  public static StrRef str28;
  public static StrRef str66;
  public static StrRef str86;
  public static StrRef str45;
  public static StrRef str27;
  public static StrRef str21;
  public static StrRef str62;
  public static StrRef str84;
  public static StrRef str102;
  public static StrRef str12;
  public static StrRef str8;
  public static StrRef str58;
  public static StrRef str34;
  public static StrRef str57;
  public static StrRef str59;
  public static StrRef str33;
  public static StrRef str56;
  public static StrRef str55;
  public static StrRef str31;
  public static StrRef str75;
  public static StrRef str0;
  public static StrRef str81;
  public static StrRef str5;
  public static StrRef str88;
  public static StrRef str89;
  public static StrRef str18;
  public static StrRef str106;
  public static StrRef str92;
  public static StrRef str30;
  public static StrRef str97;
  public static StrRef str95;
  public static StrRef str98;
  public static StrRef str82;
  public static StrRef str24;
  public static StrRef str17;
  public static StrRef str70;
  public static StrRef str23;
  public static StrRef str14;
  public static StrRef str2;
  public static StrRef str80;
  public static StrRef str107;
  public static StrRef str67;
  public static StrRef str112;
  public static StrRef str111;
  public static StrRef str47;
  public static StrRef str50;
  public static StrRef str51;
  public static StrRef str36;
  public static StrRef str48;
  public static StrRef str71;
  public static StrRef str91;
  public static StrRef str100;
  public static StrRef str3;
  public static StrRef str104;
  public static StrRef str42;
  public static StrRef str90;
  public static StrRef str101;
  public static StrRef str11;
  public static StrRef str39;
  public static StrRef str96;
  public static StrRef str73;
  public static StrRef str69;
  public static StrRef str46;
  public static StrRef str87;
  public static StrRef str43;
  public static StrRef str53;
  public static StrRef str108;
  public static StrRef str93;
  public static StrRef str65;
  public static StrRef str16;
  public static StrRef str22;
  public static StrRef str37;
  public static StrRef str54;
  public static StrRef str105;
  public static StrRef str79;
  public static StrRef str68;
  public static StrRef str10;
  public static StrRef str40;
  public static StrRef str4;
  public static StrRef str13;
  public static StrRef str26;
  public static StrRef str52;
  public static StrRef str60;
  public static StrRef str1;
  public static StrRef str44;
  public static StrRef str29;
  public static StrRef str76;
  public static StrRef str9;
  public static StrRef str64;
  public static StrRef str19;
  /**
   * Package-private setup step. Its only work is to hand this class object to VmUtil.initReflect,
   * and the static block calls it after all strings are assigned.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}
  /**
   * Package-private setup step that fills the tests array. The static block calls it last.
   */
  static void initTests()
  {
    // A zero-length array, not null, so code that loops over tests runs zero times instead of
    // failing.
    tests = new String[0];
  }

  /**
   * Null until initTests runs; once the static block completes, it holds the empty array.
   */
  public static String[] tests;

  /**
   * The order is strings first, then initReflect, then initTests. Moving initReflect above the
   * string assignments would leave every StrRef field null while it runs.
   */
  static
  {
    // Each string literal is wrapped through VmUtil.strConst into a StrRef. Several are short
    // pieces such as zero-padding and separators used to format dates and times.
    str6 = VmUtil.strConst("00");
    str7 = VmUtil.strConst("");
    // Input-format help texts for the accepted date layouts: single dates and ranges, in day-first
    // or month-first order.
    str15 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
    // Month names. They are not all abbreviated the same way: June, July and March are spelled
    // out, and September is Sept.
    str38 = VmUtil.strConst("Oct");
    str32 = VmUtil.strConst("Apr");
    // Internal property names ending in Nanos, for holiday next-schedule and schedule-end values.
    // No Slot field above carries these names.
    str94 = VmUtil.strConst("Hol1nextScheduleNanos");
    str20 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
    str49 = VmUtil.strConst("Special event : ");
    str77 = VmUtil.strConst("lastStopTimeSecond");
    str72 = VmUtil.strConst("Saturday");
    str63 = VmUtil.strConst("Thur");
    str78 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
    str99 = VmUtil.strConst("0000");
    // Error messages end in a newline, so several can be appended into one message text and each
    // stays on its own line.
    str109 = VmUtil.strConst("'START' time out of range\n");
    str110 = VmUtil.strConst("'END' time out of range\n");
    str35 = VmUtil.strConst("July");
    str103 = VmUtil.strConst("0000-0000");
    str74 = VmUtil.strConst("nextEventSecond");
    // Status and OutSource match the suffixes of the Status and OutSource slots of three of the
    // four types.
    str41 = VmUtil.strConst("Status");
    str83 = VmUtil.strConst(" ");
    str25 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
    str61 = VmUtil.strConst("Tues");
    str85 = VmUtil.strConst(". Space temp is ");
    str28 = VmUtil.strConst("-");
    str66 = VmUtil.strConst("Sun");
    str86 = VmUtil.strConst(".");
    str45 = VmUtil.strConst("Holiday2Enabled");
    str27 = VmUtil.strConst("0");
    str21 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
    str62 = VmUtil.strConst("Wed");
    str84 = VmUtil.strConst(":");
    str102 = VmUtil.strConst("-0000");
    str12 = VmUtil.strConst(" MONTH out of range\n");
    str8 = VmUtil.strConst("**");
    // Start point suffixes. Joined to the day prefixes assigned nearby, for example Mon plus
    // StartPoint1, they spell the numeric schedule slot names declared above.
    str58 = VmUtil.strConst("StartPoint3");
    str34 = VmUtil.strConst("June");
    str57 = VmUtil.strConst("StartPoint2");
    str59 = VmUtil.strConst("StartPoint4");
    str33 = VmUtil.strConst("May");
    str56 = VmUtil.strConst("StartPoint1");
    str55 = VmUtil.strConst("time out of range\n");
    str31 = VmUtil.strConst("March");
    str75 = VmUtil.strConst("calculatedCommandTimeSecond");
    str0 = VmUtil.strConst("Buf");
    str81 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
    // Message naming the datetimeStd::DateTimeServiceStd module as missing.
    str5 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
    // Message pieces for optimized start and stop reports, including space temperature text, colon
    // and period separators.
    str88 = VmUtil.strConst("Optimized start for ");
    str89 = VmUtil.strConst(" schedule time. Space temp is ");
    str18 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
    str106 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
    str92 = VmUtil.strConst("nextScheduleSource");
    str30 = VmUtil.strConst("Feb");
    str97 = VmUtil.strConst("eventOutput1");
    str95 = VmUtil.strConst("Hol2scheduleEndNanos");
    str98 = VmUtil.strConst("eventOutput2");
    str82 = VmUtil.strConst("Optimized start analysis done at ");
    str24 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
    // Range help for dates: dd from 01 to 31, mm from 01 to 12, yy from 00 to 99. The wildcard
    // note and messages use ** as the wildcard for these fields.
    str17 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
    str70 = VmUtil.strConst("Thursday");
    str23 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
    str14 = VmUtil.strConst("INVALID Date input detected\n");
    str2 = VmUtil.strConst("DateFormat");
    str80 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
    // Help for times in HHMM-HHMM form on a 24-hour clock, HH 00 to 23 and MM 00 to 59. The note
    // at str108 says 0000-0000 means the whole day.
    str107 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
    str67 = VmUtil.strConst("Monday");
    str112 = VmUtil.strConst("Schedule2");
    str111 = VmUtil.strConst("Schedule1");
    str47 = VmUtil.strConst("Hol1");
    str50 = VmUtil.strConst("Hol2");
    str51 = VmUtil.strConst("Holiday2");
    str36 = VmUtil.strConst("Aug");
    str48 = VmUtil.strConst("Holiday1");
    str71 = VmUtil.strConst("Friday");
    str91 = VmUtil.strConst("nextSchedule");
    str100 = VmUtil.strConst("0000-");
    str3 = VmUtil.strConst("nullOn");
    str104 = VmUtil.strConst("-1");
    str42 = VmUtil.strConst("OutSource");
    str90 = VmUtil.strConst("Optimized stop for ");
    // Boundary times 2359 and 2400 sit alongside 0000-0000, 0000- and -0000, which are pieces of
    // the same HHMM-HHMM form.
    str101 = VmUtil.strConst("2359");
    str11 = VmUtil.strConst(" DAY out of range\n");
    str39 = VmUtil.strConst("Nov");
    str96 = VmUtil.strConst("Hol2nextScheduleNanos");
    str73 = VmUtil.strConst("Sunday");
    str69 = VmUtil.strConst("Wednesday");
    str46 = VmUtil.strConst("fallBackOut");
    str87 = VmUtil.strConst("Optimized stop analysis done at ");
    str43 = VmUtil.strConst("setPoint");
    str53 = VmUtil.strConst("INVALID input detected\n");
    str108 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
    str93 = VmUtil.strConst("Hol1scheduleEndNanos");
    str65 = VmUtil.strConst("Sat");
    str16 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
    str22 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
    // Help text for a single HHMM time, using the same hour and minute ranges as the range form
    // above.
    str37 = VmUtil.strConst("Sept");
    str54 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
    str105 = VmUtil.strConst("2400");
    str79 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
    str68 = VmUtil.strConst("Tuesday");
    // Pieces for error report text: an error label, out-of-range notes for day, month and year,
    // and an Ok text.
    str10 = VmUtil.strConst(" Error : ");
    str40 = VmUtil.strConst("Dec");
    str4 = VmUtil.strConst("undefinedNull");
    str13 = VmUtil.strConst(" YEAR out of range\n");
    str26 = VmUtil.strConst("never ending schedule");
    str52 = VmUtil.strConst("Week : ");
    str60 = VmUtil.strConst("Mon");
    str1 = VmUtil.strConst("Date");
    str44 = VmUtil.strConst("Holiday1Enabled");
    str29 = VmUtil.strConst("Jan");
    str76 = VmUtil.strConst("lastStartTimeSecond");
    str9 = VmUtil.strConst("Ok");
    str64 = VmUtil.strConst("Fri");
    str19 = VmUtil.strConst("INVALID Date Range detected\n");
    // Runs only after every StrRef above is assigned, so initReflect never sees a null string
    // field of this class.
    initReflect();
    // Runs last; until this returns, tests is still null.
    initTests();
  }
}

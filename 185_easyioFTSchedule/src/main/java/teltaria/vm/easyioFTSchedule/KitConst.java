/*
 * Holds the module-wide constants for four component types, all as static fields shared by every
 * caller: a Kit handle, one Type per component, one Slot per component property, a test-name array
 * and a pool of StrRef text constants. On class initialization Java first runs the StrRef field
 * initializers top to bottom, then the static block calls initReflect and then initTests. This
 * class assigns none of kit, the Type fields or the Slot fields, so within it they keep Java's
 * default null. Only tests and the StrRef fields get values here.
 */
package teltaria.vm.easyioFTSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Kit handle for this module; nothing in this class assigns it, so reads see null unless other
   * code sets it.
   */
  public static Kit kit;
  /**
   * One Type per component: HolidayCalendar, NumericSchedule, OptimizedStartStop and Schedule, in
   * that order. The Slot fields below are grouped under the same four prefixes in the same order.
   */
  public static Type typeHolidayCalendar;
  public static Type typeNumericSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typeSchedule;
  /**
   * HolidayCalendar slots: status and output first, then two schedule-boundary slots, the
   * DateFormat selector, the numbered dates and two null-handling flags. The strings str41, str42,
   * str2, str3 and str4 hold the same text as the Status, OutSource, DateFormat, nullOn and
   * undefinedNull slot names.
   */
  public static Slot slotHolidayCalendar_Status;
  public static Slot slotHolidayCalendar_OutSource;
  public static Slot slotHolidayCalendar_out;
  public static Slot slotHolidayCalendar_currentScheduleEnd;
  public static Slot slotHolidayCalendar_nextScheduleStart;
  public static Slot slotHolidayCalendar_DateFormat;
  /**
   * Sixteen numbered date slots, Date1 through Date16, with no gap in the numbering.
   */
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
   * NumericSchedule slots: four numbered set points plus setPointDefault, then each weekday's day
   * slot followed by four start points, the same count as the numbered set points. str43 and str56
   * to str59 hold the "setPoint" and "StartPoint1" to "StartPoint4" name fragments.
   */
  public static Slot slotNumericSchedule_Status;
  public static Slot slotNumericSchedule_OutSource;
  public static Slot slotNumericSchedule_out;
  public static Slot slotNumericSchedule_setPoint1;
  public static Slot slotNumericSchedule_setPoint2;
  public static Slot slotNumericSchedule_setPoint3;
  public static Slot slotNumericSchedule_setPoint4;
  public static Slot slotNumericSchedule_setPointDefault;
  public static Slot slotNumericSchedule_Monday;
  public static Slot slotNumericSchedule_MonStartPoint1;
  public static Slot slotNumericSchedule_MonStartPoint2;
  public static Slot slotNumericSchedule_MonStartPoint3;
  public static Slot slotNumericSchedule_MonStartPoint4;
  public static Slot slotNumericSchedule_Tuesday;
  /**
   * Day prefixes in slot names are Mon, Tues, Wed, Thur, Fri, Sat and Sun, the same text as str60
   * to str66; Tues and Thur are four letters, not three.
   */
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
   * Two holiday blocks follow the weekdays, each with an enabled flag, the holiday slot and four
   * start points; str44 and str45 match the enabled-flag names. The group ends with fallBackOut, a
   * nullMin and nullMax pair, and undefinedNull.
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
  public static Slot slotNumericSchedule_fallBackOut;
  public static Slot slotNumericSchedule_nullMin;
  public static Slot slotNumericSchedule_nullMax;
  public static Slot slotNumericSchedule_undefinedNull;
  /**
   * OptimizedStartStop slots: mode, daily start counters and enable flags, event and command
   * times, comfort limits, tuning parameters, learned rates and recorded start and stop history.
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
   * nextEventTime is paired with nextEventSecond, as are lastStartTime, lastStopTime and
   * calculatedCommandTime with their Second slots. str74 to str77 hold the names of those four
   * Second slots.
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
   * The earliest start and stop times are each split into separate hour and minute slots, so a
   * full time takes two slot reads.
   */
  public static Slot slotOptimizedStartStop_earliestStartHour;
  public static Slot slotOptimizedStartStop_earliestStartMinute;
  public static Slot slotOptimizedStartStop_earliestStopHour;
  public static Slot slotOptimizedStartStop_earliestStopMinute;
  /**
   * Four UserDefined drift and runtime rates, per degree for cooling and heating, come before the
   * four same-named rates without the suffix. str78 to str81 hold the UserDefined slot names.
   */
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCoolingUserDefined;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeatingUserDefined;
  public static Slot slotOptimizedStartStop_runtimePerDegreeCoolingUserDefined;
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeatingUserDefined;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCooling;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeating;
  public static Slot slotOptimizedStartStop_runtimePerDegreeCooling;
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeating;
  public static Slot slotOptimizedStartStop_lastStartTime;
  public static Slot slotOptimizedStartStop_lastStartTimeSecond;
  public static Slot slotOptimizedStartStop_lastStopTime;
  public static Slot slotOptimizedStartStop_lastStopTimeSecond;
  public static Slot slotOptimizedStartStop_outsideTempAtBeginning;
  public static Slot slotOptimizedStartStop_spaceTempAtBeginning;
  public static Slot slotOptimizedStartStop_calculatedCommandTime;
  public static Slot slotOptimizedStartStop_calculatedCommandTimeSecond;
  public static Slot slotOptimizedStartStop_programMode;
  public static Slot slotOptimizedStartStop_earliestStartOptions;
  public static Slot slotOptimizedStartStop_earliestStartDuration;
  /**
   * Schedule slots open with status, output and four nextSchedule slots. Those four are the same
   * fields the Acc_Schedule_nextSchedule, nextScheduleSeconds, nextScheduleSource and
   * nextScheduleValue accessors read. The Seconds field is a long and the Value field a
   * byte-encoded bool.
   */
  public static Slot slotSchedule_Status;
  public static Slot slotSchedule_OutSource;
  public static Slot slotSchedule_out;
  public static Slot slotSchedule_nextScheduleSource;
  public static Slot slotSchedule_nextSchedule;
  public static Slot slotSchedule_nextScheduleSeconds;
  public static Slot slotSchedule_nextScheduleValue;
  /**
   * Each weekday has a day slot plus two schedule slots, not four start points as in
   * NumericSchedule. str111 and str112 hold the "Schedule1" and "Schedule2" suffixes.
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
   * Schedule holiday blocks add an eventOutput slot between the holiday slot and its two
   * schedules. str97 and str98 hold the eventOutput1 and eventOutput2 names, and str47 and str50
   * the Hol1 and Hol2 prefixes.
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
   * Set only by initTests to a zero-length array, so after class initialization its length is 0.
   */
  public static String[] tests;
  /**
   * Java runs these initializers top to bottom during class initialization, before the static
   * block, so every StrRef exists once initReflect starts. The numeric suffixes do not follow
   * textual order, so look each constant up by name.
   */
  public static StrRef str7 = VmUtil.strConst("");
  /**
   * Two lines of message joined by an embedded newline, with a trailing newline as well; like most
   * message constants here it ends in "\n".
   */
  public static StrRef str23 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str88 = VmUtil.strConst("Optimized start for ");
  public static StrRef str49 = VmUtil.strConst("Special event : ");
  /**
   * str13, str12 and str11 form the YEAR, MONTH and DAY out-of-range set. Each begins with a space
   * and ends with a newline, matching the leading space of str10 " Error : ".
   */
  public static StrRef str13 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str110 = VmUtil.strConst("\'END\' time out of range\n");
  /**
   * States the wildcard rule for date ranges; str25 gives an example with "**" in the year field
   * of both the start and end dates.
   */
  public static StrRef str24 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str25 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  /**
   * Full weekday names are str67 Monday through str73 Sunday in calendar order; the short forms
   * are str60 to str66.
   */
  public static StrRef str70 = VmUtil.strConst("Thursday");
  public static StrRef str1 = VmUtil.strConst("Date");
  /**
   * Month names run in calendar order from str29 for January to str40 for December. Their lengths
   * differ: March, June, July and Sept are longer than the three-letter forms.
   */
  public static StrRef str37 = VmUtil.strConst("Sept");
  public static StrRef str8 = VmUtil.strConst("**");
  /**
   * str109 and str110 report the START and END halves of a time range separately. str106 covers an
   * end time not later than the start time.
   */
  public static StrRef str109 = VmUtil.strConst("\'START\' time out of range\n");
  public static StrRef str83 = VmUtil.strConst(" ");
  public static StrRef str10 = VmUtil.strConst(" Error : ");
  /**
   * Date-range entry formats: str21 is month-first and str20 day-first. The single-date forms are
   * str16 and str15, and str17 gives the allowed ranges dd 01-31, mm 01-12 and yy 00-99.
   */
  public static StrRef str21 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str14 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str34 = VmUtil.strConst("June");
  public static StrRef str38 = VmUtil.strConst("Oct");
  public static StrRef str20 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str56 = VmUtil.strConst("StartPoint1");
  public static StrRef str74 = VmUtil.strConst("nextEventSecond");
  public static StrRef str106 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str0 = VmUtil.strConst("Buf");
  public static StrRef str86 = VmUtil.strConst(".");
  public static StrRef str3 = VmUtil.strConst("nullOn");
  public static StrRef str59 = VmUtil.strConst("StartPoint4");
  public static StrRef str58 = VmUtil.strConst("StartPoint3");
  public static StrRef str28 = VmUtil.strConst("-");
  public static StrRef str57 = VmUtil.strConst("StartPoint2");
  public static StrRef str91 = VmUtil.strConst("nextSchedule");
  public static StrRef str45 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str27 = VmUtil.strConst("0");
  public static StrRef str32 = VmUtil.strConst("Apr");
  public static StrRef str94 = VmUtil.strConst("Hol1nextScheduleNanos");
  public static StrRef str68 = VmUtil.strConst("Tuesday");
  public static StrRef str76 = VmUtil.strConst("lastStartTimeSecond");
  public static StrRef str84 = VmUtil.strConst(":");
  public static StrRef str43 = VmUtil.strConst("setPoint");
  public static StrRef str15 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str12 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str90 = VmUtil.strConst("Optimized stop for ");
  public static StrRef str77 = VmUtil.strConst("lastStopTimeSecond");
  public static StrRef str60 = VmUtil.strConst("Mon");
  public static StrRef str4 = VmUtil.strConst("undefinedNull");
  public static StrRef str78 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
  public static StrRef str40 = VmUtil.strConst("Dec");
  public static StrRef str97 = VmUtil.strConst("eventOutput1");
  public static StrRef str98 = VmUtil.strConst("eventOutput2");
  public static StrRef str30 = VmUtil.strConst("Feb");
  public static StrRef str65 = VmUtil.strConst("Sat");
  public static StrRef str6 = VmUtil.strConst("00");
  /**
   * The two wildcard notes differ: str18 allows "**" in dd, mm and yy, while this one allows it
   * only in mm and yy.
   */
  public static StrRef str22 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str9 = VmUtil.strConst("Ok");
  public static StrRef str46 = VmUtil.strConst("fallBackOut");
  public static StrRef str92 = VmUtil.strConst("nextScheduleSource");
  /**
   * Per str108, this value means a full 24 hours. str100 "0000-" and str102 "-0000" are its two
   * halves, and str99 "0000" is the bare time.
   */
  public static StrRef str103 = VmUtil.strConst("0000-0000");
  /**
   * Single-time format, HHMM on a 24-hour clock with HH 00-23 and MM 00-59; str107 is the same
   * rule for an HHMM-HHMM range.
   */
  public static StrRef str54 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str17 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str35 = VmUtil.strConst("July");
  public static StrRef str19 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str108 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str53 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str61 = VmUtil.strConst("Tues");
  public static StrRef str64 = VmUtil.strConst("Fri");
  public static StrRef str95 = VmUtil.strConst("Hol2scheduleEndNanos");
  public static StrRef str96 = VmUtil.strConst("Hol2nextScheduleNanos");
  public static StrRef str89 = VmUtil.strConst(" schedule time. Space temp is ");
  /**
   * "2400" lies outside the HH 00-23 range stated in str54 and str107, while str101 "2359" is the
   * last value inside it.
   */
  public static StrRef str105 = VmUtil.strConst("2400");
  public static StrRef str67 = VmUtil.strConst("Monday");
  public static StrRef str111 = VmUtil.strConst("Schedule1");
  public static StrRef str69 = VmUtil.strConst("Wednesday");
  public static StrRef str112 = VmUtil.strConst("Schedule2");
  public static StrRef str99 = VmUtil.strConst("0000");
  public static StrRef str63 = VmUtil.strConst("Thur");
  public static StrRef str87 = VmUtil.strConst("Optimized stop analysis done at ");
  public static StrRef str36 = VmUtil.strConst("Aug");
  public static StrRef str52 = VmUtil.strConst("Week : ");
  public static StrRef str75 = VmUtil.strConst("calculatedCommandTimeSecond");
  public static StrRef str62 = VmUtil.strConst("Wed");
  public static StrRef str29 = VmUtil.strConst("Jan");
  public static StrRef str18 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str79 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
  public static StrRef str44 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str73 = VmUtil.strConst("Sunday");
  public static StrRef str101 = VmUtil.strConst("2359");
  public static StrRef str16 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  /**
   * A plain label with no trailing newline, unlike the error messages.
   */
  public static StrRef str26 = VmUtil.strConst("never ending schedule");
  public static StrRef str31 = VmUtil.strConst("March");
  public static StrRef str102 = VmUtil.strConst("-0000");
  public static StrRef str107 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str51 = VmUtil.strConst("Holiday2");
  public static StrRef str72 = VmUtil.strConst("Saturday");
  public static StrRef str48 = VmUtil.strConst("Holiday1");
  public static StrRef str66 = VmUtil.strConst("Sun");
  public static StrRef str33 = VmUtil.strConst("May");
  public static StrRef str71 = VmUtil.strConst("Friday");
  public static StrRef str93 = VmUtil.strConst("Hol1scheduleEndNanos");
  public static StrRef str11 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str39 = VmUtil.strConst("Nov");
  public static StrRef str100 = VmUtil.strConst("0000-");
  public static StrRef str55 = VmUtil.strConst("time out of range\n");
  /**
   * Message fragments for optimized start and stop: str82 and str87 say when an analysis was done,
   * and str88 and str90 name the start or stop. str85 and str89 introduce the space temperature.
   * Each ends in a space so the value that follows stays separated.
   */
  public static StrRef str82 = VmUtil.strConst("Optimized start analysis done at ");
  public static StrRef str41 = VmUtil.strConst("Status");
  public static StrRef str2 = VmUtil.strConst("DateFormat");
  public static StrRef str42 = VmUtil.strConst("OutSource");
  public static StrRef str50 = VmUtil.strConst("Hol2");
  public static StrRef str104 = VmUtil.strConst("-1");
  public static StrRef str47 = VmUtil.strConst("Hol1");
  /**
   * Names the datetimeStd::DateTimeServiceStd module and ends with a newline like the other
   * messages.
   */
  public static StrRef str5 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str81 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
  public static StrRef str80 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
  public static StrRef str85 = VmUtil.strConst(". Space temp is ");

  /**
   * Runs once, after every static field initializer above, calling initReflect before initTests.
   */
  static
  {
    initReflect();

    initTests();
  }

  /**
   * The body is empty, so no Type or Slot field is assigned during class initialization.
   */
  static void initReflect()
  {
  }

  /**
   * Replaces tests with a new empty array each time it runs; the static block runs it once.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }
}

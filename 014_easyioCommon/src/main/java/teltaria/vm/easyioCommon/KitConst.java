/*
 * Holds shared constants for the easyioCommon kit: string constants built through VmUtil.strConst,
 * one Kit field, nine Type fields, many Slot fields and a tests array. Class initialization does
 * all the work. Java runs the field initializers from top to bottom, so every str constant exists
 * before the static block runs. The block then calls initReflect, which passes this class to
 * VmUtil.initReflect, and after that initTests. No statement in this class assigns kit, the Type
 * fields or the Slot fields, so here they keep Java's null default until something else sets them.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Has only static members and no constructor of its own. Java therefore supplies a public default
 * constructor, but an instance would carry no state of its own.
 */
public class KitConst
{  
  /**
   * The str fields are named by number, and the numbers do not follow their order in the file.
   * Look a constant up by its name, not by its position. Each one is built once, during class
   * initialization, by passing a Java literal to VmUtil.strConst. None of them is final, so a
   * reassignment from any code is seen by every reader.
   */
  public static StrRef str12 = VmUtil.strConst("");
  /**
   * This one, str110, str104 and str107 end with a space, and str109 and str105 begin with a space
   * or a period. Text joined directly onto either side of them therefore stays separated without
   * extra padding.
   */
  public static StrRef str108 = VmUtil.strConst("Optimized start for ");
  /**
   * The embedded \n breaks are part of the constant itself. This one starts with a space and ends
   * with a newline, so anything appended after it begins on a fresh line.
   */
  public static StrRef str28 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str121 = VmUtil.strConst("occupied");
  public static StrRef str61 = VmUtil.strConst("Special event : ");
  /**
   * str16, str17 and str18 follow one pattern: a leading space, the field name in capitals, then
   * "out of range" and a trailing newline. The DAY, MONTH and YEAR variants can be swapped without
   * changing spacing.
   */
  public static StrRef str18 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str77 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str29 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  /**
   * str115 through str120 are label prefixes that each end in " : ", so a value appended directly
   * reads as "label : value".
   */
  public static StrRef str119 = VmUtil.strConst("kpkiConst : ");
  public static StrRef str125 = VmUtil.strConst("auxSetPoint");
  /**
   * Several constants here and below, such as auxSetPoint, integral, proportionalGain and
   * setPoint, have exactly the spelling of a Slot field suffix. For example, this one matches
   * slotSequenceLoop_auxSetPoint. That spelling equality is the only link the shown code draws
   * between them.
   */
  public static StrRef str127 = VmUtil.strConst("integral");
  public static StrRef str30 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str111 = VmUtil.strConst("proportionalGain");
  /**
   * Full weekday names run Monday-first from str89 (Monday) to str95 (Sunday). The short names
   * also run Monday-first, from str82 (Mon) to str88 (Sun). The two lists sit seven numbers apart:
   * Wednesday is str91 and Wed is str84.
   */
  public static StrRef str92 = VmUtil.strConst("Thursday");
  public static StrRef str6 = VmUtil.strConst("Date");
  public static StrRef str128 = VmUtil.strConst("differential");
  /**
   * Month names are numbered in calendar order as str33 plus the month number. Month 1 gives str34
   * "Jan", and month 9 gives str42 "Sept". The lengths are not uniform: "March", "June", "July"
   * and "Sept" are longer than three letters. Anything that slices or pads these strings cannot
   * assume a fixed width.
   */
  public static StrRef str42 = VmUtil.strConst("Sept");
  public static StrRef str144 = VmUtil.strConst("stage1State");
  /**
   * A two-character wildcard token. The format notes in str23 and str27 state which date fields it
   * may replace in each input layout.
   */
  public static StrRef str13 = VmUtil.strConst("**");
  public static StrRef str76 = VmUtil.strConst("'START' time out of range\n");
  public static StrRef str80 = VmUtil.strConst(" ");
  /**
   * str25 and str26 are the range layouts, with day-first and month-first ordering. str20 and
   * str21 are the matching single-date layouts. str22 gives the allowed numeric ranges: dd 01-31,
   * mm 01-12, yy 00-99.
   */
  public static StrRef str26 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str15 = VmUtil.strConst(" Error : ");
  public static StrRef str19 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str39 = VmUtil.strConst("June");
  public static StrRef str43 = VmUtil.strConst("Oct");
  public static StrRef str25 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str96 = VmUtil.strConst("nextEventSecond");
  public static StrRef str136 = VmUtil.strConst("effectiveOutput");
  public static StrRef str138 = VmUtil.strConst("controlType");
  /**
   * Like str28, this starts with a space and packs two lines of text, separated by \n, into one
   * constant.
   */
  public static StrRef str72 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str5 = VmUtil.strConst("Buf");
  public static StrRef str106 = VmUtil.strConst(".");
  /**
   * str8 and str9 match the suffixes of slotOSSHolidayCalendar_nullOn, slotOSSSchedule_nullOn and
   * the two matching undefinedNull slots. One string therefore spells the same name in both
   * groups.
   */
  public static StrRef str8 = VmUtil.strConst("nullOn");
  public static StrRef str33 = VmUtil.strConst("-");
  public static StrRef str46 = VmUtil.strConst("nextSchedule");
  /**
   * str32, str11 and str65 are zero strings of length one, two and four. For example, str32 joined
   * before "7" gives "07", and str65 is four zero digits, the HHMM width used in str74.
   */
  public static StrRef str32 = VmUtil.strConst("0");
  public static StrRef str55 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str37 = VmUtil.strConst("Apr");
  /**
   * The Hol1 and Hol2 names pair a schedule-end value with a next-schedule value. Both carry a
   * Nanos suffix, while names such as str96 and str98 carry a Second suffix instead.
   */
  public static StrRef str49 = VmUtil.strConst("Hol1nextScheduleNanos");
  public static StrRef str90 = VmUtil.strConst("Tuesday");
  public static StrRef str98 = VmUtil.strConst("lastStartTimeSecond");
  public static StrRef str81 = VmUtil.strConst(":");
  public static StrRef str122 = VmUtil.strConst("setPoint");
  public static StrRef str20 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str147 = VmUtil.strConst("stage4State");
  public static StrRef str110 = VmUtil.strConst("Optimized stop for ");
  public static StrRef str17 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str99 = VmUtil.strConst("lastStopTimeSecond");
  public static StrRef str126 = VmUtil.strConst("auxThrottlingRange");
  public static StrRef str82 = VmUtil.strConst("Mon");
  public static StrRef str115 = VmUtil.strConst("out : ");
  public static StrRef str9 = VmUtil.strConst("undefinedNull");
  public static StrRef str100 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
  public static StrRef str139 = VmUtil.strConst("capacity");
  public static StrRef str45 = VmUtil.strConst("Dec");
  public static StrRef str3 = VmUtil.strConst("setActiveTrigger");
  public static StrRef str1 = VmUtil.strConst("faultReset");
  public static StrRef str56 = VmUtil.strConst("eventOutput1");
  public static StrRef str57 = VmUtil.strConst("eventOutput2");
  public static StrRef str148 = VmUtil.strConst("fastStepDown");
  public static StrRef str35 = VmUtil.strConst("Feb");
  public static StrRef str114 = VmUtil.strConst("NaN found!");
  public static StrRef str87 = VmUtil.strConst("Sat");
  public static StrRef str118 = VmUtil.strConst("errSum : ");
  public static StrRef str11 = VmUtil.strConst("00");
  public static StrRef str27 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str4 = VmUtil.strConst("rstLeadLag");
  public static StrRef str142 = VmUtil.strConst("stage3Disable");
  public static StrRef str124 = VmUtil.strConst("throttlingRange");
  public static StrRef str14 = VmUtil.strConst("Ok");
  public static StrRef str58 = VmUtil.strConst("fallBackOut");
  public static StrRef str47 = VmUtil.strConst("nextScheduleSource");
  /**
   * str66 and str68 are the two halves of this value around the dash. According to str75, the
   * whole form denotes a 24-hour span.
   */
  public static StrRef str69 = VmUtil.strConst("0000-0000");
  public static StrRef str22 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str149 = VmUtil.strConst("isHeating");
  public static StrRef str40 = VmUtil.strConst("July");
  public static StrRef str24 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str75 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str130 = VmUtil.strConst("unoccupiedCoolSetPoint");
  public static StrRef str73 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str133 = VmUtil.strConst("scanTime");
  public static StrRef str83 = VmUtil.strConst("Tues");
  public static StrRef str113 = VmUtil.strConst("enable");
  public static StrRef str129 = VmUtil.strConst("unoccupiedHeatSetPoint");
  public static StrRef str86 = VmUtil.strConst("Fri");
  public static StrRef str50 = VmUtil.strConst("Hol2scheduleEndNanos");
  public static StrRef str146 = VmUtil.strConst("stage3State");
  public static StrRef str51 = VmUtil.strConst("Hol2nextScheduleNanos");
  public static StrRef str109 = VmUtil.strConst(" schedule time. Space temp is ");
  /**
   * Alongside str67 "2359" and str70 "-1", this is one of the fixed four-digit or signed time
   * values kept as text rather than as numbers.
   */
  public static StrRef str71 = VmUtil.strConst("2400");
  public static StrRef str89 = VmUtil.strConst("Monday");
  public static StrRef str132 = VmUtil.strConst("accumulatedIntegralLimitFactor");
  /**
   * str78 and str79 number the schedules from 1. The same two-slot numbering appears in the
   * Schedule1 and Schedule2 Slot names for every weekday and both holidays.
   */
  public static StrRef str78 = VmUtil.strConst("Schedule1");
  public static StrRef str91 = VmUtil.strConst("Wednesday");
  public static StrRef str79 = VmUtil.strConst("Schedule2");
  public static StrRef str65 = VmUtil.strConst("0000");
  public static StrRef str85 = VmUtil.strConst("Thur");
  public static StrRef str107 = VmUtil.strConst("Optimized stop analysis done at ");
  public static StrRef str131 = VmUtil.strConst("unoccupiedHysterisis");
  public static StrRef str41 = VmUtil.strConst("Aug");
  public static StrRef str135 = VmUtil.strConst("input");
  /**
   * Plain text with no trailing newline, unlike the error messages that end in \n.
   */
  public static StrRef str64 = VmUtil.strConst("Week : ");
  public static StrRef str116 = VmUtil.strConst("in : ");
  public static StrRef str97 = VmUtil.strConst("calculatedCommandTimeSecond");
  public static StrRef str84 = VmUtil.strConst("Wed");
  public static StrRef str34 = VmUtil.strConst("Jan");
  public static StrRef str23 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str120 = VmUtil.strConst("currentRuntime : ");
  public static StrRef str101 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
  public static StrRef str54 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str95 = VmUtil.strConst("Sunday");
  public static StrRef str141 = VmUtil.strConst("stage2Disable");
  public static StrRef str67 = VmUtil.strConst("2359");
  public static StrRef str21 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str31 = VmUtil.strConst("never ending schedule");
  public static StrRef str36 = VmUtil.strConst("March");
  public static StrRef str123 = VmUtil.strConst("deadband");
  public static StrRef str68 = VmUtil.strConst("-0000");
  /**
   * A time matching this layout is, for example, "0830-1730": HH 08 and 17 lie in 00-23, and MM 30
   * lies in 00-59. Per str72, the end time must be later than the start time.
   */
  public static StrRef str74 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  /**
   * str60 and str63 are the full holiday labels, and str59 and str62 are their short forms. The
   * short forms match the Hol1 and Hol2 prefixes of the OSSSchedule holiday slots.
   */
  public static StrRef str63 = VmUtil.strConst("Holiday2");
  public static StrRef str94 = VmUtil.strConst("Saturday");
  public static StrRef str60 = VmUtil.strConst("Holiday1");
  public static StrRef str88 = VmUtil.strConst("Sun");
  public static StrRef str38 = VmUtil.strConst("May");
  public static StrRef str93 = VmUtil.strConst("Friday");
  public static StrRef str48 = VmUtil.strConst("Hol1scheduleEndNanos");
  public static StrRef str143 = VmUtil.strConst("stage4Disable");
  public static StrRef str16 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str134 = VmUtil.strConst("rampTime");
  public static StrRef str112 = VmUtil.strConst("integralGain");
  public static StrRef str137 = VmUtil.strConst("strategy");
  public static StrRef str44 = VmUtil.strConst("Nov");
  public static StrRef str0 = VmUtil.strConst("pumpsEnable");
  public static StrRef str66 = VmUtil.strConst("0000-");
  public static StrRef str104 = VmUtil.strConst("Optimized start analysis done at ");
  public static StrRef str52 = VmUtil.strConst("Status");
  public static StrRef str117 = VmUtil.strConst("setPoint : ");
  public static StrRef str145 = VmUtil.strConst("stage2State");
  public static StrRef str7 = VmUtil.strConst("DateFormat");
  public static StrRef str53 = VmUtil.strConst("OutSource");
  public static StrRef str62 = VmUtil.strConst("Hol2");
  public static StrRef str103 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
  /**
   * Carries a trailing newline like the other multi-line messages. It is only text; nothing in
   * this class checks for any module.
   */
  public static StrRef str10 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str59 = VmUtil.strConst("Hol1");
  /**
   * A signed value held as text, distinct from the numeric -1.
   */
  public static StrRef str70 = VmUtil.strConst("-1");
  public static StrRef str140 = VmUtil.strConst("stage1Disable");
  public static StrRef str102 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
  public static StrRef str105 = VmUtil.strConst(". Space temp is ");
  public static StrRef str2 = VmUtil.strConst("rstRuntime");

  /**
   * Declared without an initializer, so it is null when the static block runs.
   */
  public static Kit     kit;
 
  /**
   * Nine Type fields, each named type plus a suffix. The suffix casing varies, and typesequencer
   * and typesingleLoop start in lower case. The Slot fields reuse the exact same suffix, so search
   * for them with matching case.
   */
  public static Type typeAnalogFilterV2;
  public static Type typeLeadLagRuntime; 
  public static Type typeOSSHolidayCalendar; 
  public static Type typeOSSSchedule; 
  public static Type typeOptimizedStartStop; 
  public static Type typePID; 
  public static Type typeSequenceLoop;
  public static Type typesequencer; 
  public static Type typesingleLoop; 
  
  /**
   * Each Slot field is named slot, then a Type suffix, then an underscore and a member name. The
   * fields are grouped in the same order as the Type fields above, and every one starts as null.
   */
  public static Slot slotAnalogFilterV2_out; 
  public static Slot slotAnalogFilterV2_in; 
  public static Slot slotAnalogFilterV2_zeroInit; 
  public static Slot slotAnalogFilterV2_tauMultipler; 
  public static Slot slotAnalogFilterV2_samplingRate; 
  public static Slot slotAnalogFilterV2_minIn; 
  public static Slot slotAnalogFilterV2_maxIn; 
  /**
   * str0, str1, str2, str3 and str4 have exactly the spelling of the pumpsEnable, faultReset,
   * rstRuntime, setActiveTrigger and rstLeadLag suffixes in this group.
   */
  public static Slot slotLeadLagRuntime_pumpsEnable; 
  public static Slot slotLeadLagRuntime_pressureDiff; 
  public static Slot slotLeadLagRuntime_faultReset; 
  public static Slot slotLeadLagRuntime_pump1Trip; 
  public static Slot slotLeadLagRuntime_pump2Trip; 
  public static Slot slotLeadLagRuntime_rstRuntime; 
  public static Slot slotLeadLagRuntime_setActiveTrigger; 
  public static Slot slotLeadLagRuntime_setActive; 
  public static Slot slotLeadLagRuntime_pump1Out; 
  public static Slot slotLeadLagRuntime_pump2Out; 
  public static Slot slotLeadLagRuntime_faultOut; 
  public static Slot slotLeadLagRuntime_rotationTime; 
  public static Slot slotLeadLagRuntime_dpsDelay; 
  public static Slot slotLeadLagRuntime_tripHoldTime; 
  public static Slot slotLeadLagRuntime_minsRun1; 
  public static Slot slotLeadLagRuntime_minsRun2; 
  public static Slot slotLeadLagRuntime_currentMins; 
  public static Slot slotLeadLagRuntime_activePump; 
  public static Slot slotLeadLagRuntime_check; 
  public static Slot slotLeadLagRuntime_numOfRetry; 
  public static Slot slotLeadLagRuntime_maxTryFailed; 
  public static Slot slotLeadLagRuntime_rstLeadLag; 
  public static Slot slotLeadLagRuntime_isOverride; 
  public static Slot slotLeadLagRuntime_resetRuntime; 
  public static Slot slotLeadLagRuntime_setActivePump; 
  public static Slot slotLeadLagRuntime_rstLeadLagRuntime; 
  /**
   * str52, str53, str7, str8 and str9 match Status, OutSource, DateFormat, nullOn and
   * undefinedNull in this group.
   */
  public static Slot slotOSSHolidayCalendar_Status; 
  public static Slot slotOSSHolidayCalendar_OutSource; 
  public static Slot slotOSSHolidayCalendar_out; 
  public static Slot slotOSSHolidayCalendar_currentScheduleEnd; 
  public static Slot slotOSSHolidayCalendar_nextScheduleStart; 
  public static Slot slotOSSHolidayCalendar_DateFormat; 
  /**
   * Sixteen numbered date slots, Date1 through Date16. There is no Date0.
   */
  public static Slot slotOSSHolidayCalendar_Date1; 
  public static Slot slotOSSHolidayCalendar_Date2; 
  public static Slot slotOSSHolidayCalendar_Date3; 
  public static Slot slotOSSHolidayCalendar_Date4; 
  public static Slot slotOSSHolidayCalendar_Date5; 
  public static Slot slotOSSHolidayCalendar_Date6; 
  public static Slot slotOSSHolidayCalendar_Date7; 
  public static Slot slotOSSHolidayCalendar_Date8; 
  public static Slot slotOSSHolidayCalendar_Date9; 
  public static Slot slotOSSHolidayCalendar_Date10; 
  public static Slot slotOSSHolidayCalendar_Date11; 
  public static Slot slotOSSHolidayCalendar_Date12; 
  public static Slot slotOSSHolidayCalendar_Date13; 
  public static Slot slotOSSHolidayCalendar_Date14; 
  public static Slot slotOSSHolidayCalendar_Date15; 
  public static Slot slotOSSHolidayCalendar_Date16; 
  public static Slot slotOSSHolidayCalendar_nullOn; 
  public static Slot slotOSSHolidayCalendar_undefinedNull; 
  /**
   * Status, OutSource, out, nullOn and undefinedNull repeat the member names of the holiday
   * calendar group, under a different prefix.
   */
  public static Slot slotOSSSchedule_Status; 
  public static Slot slotOSSSchedule_OutSource; 
  public static Slot slotOSSSchedule_out; 
  public static Slot slotOSSSchedule_nextScheduleSource; 
  public static Slot slotOSSSchedule_nextSchedule; 
  public static Slot slotOSSSchedule_nextScheduleSeconds; 
  public static Slot slotOSSSchedule_nextScheduleValue; 
  /**
   * Each weekday has a day slot plus Schedule1 and Schedule2. The schedule slots use the short
   * prefixes Mon, Tues, Wed, Thur, Fri, Sat and Sun, which are exactly the spellings of str82
   * through str88.
   */
  public static Slot slotOSSSchedule_Monday; 
  public static Slot slotOSSSchedule_MonSchedule1; 
  public static Slot slotOSSSchedule_MonSchedule2; 
  public static Slot slotOSSSchedule_Tuesday; 
  public static Slot slotOSSSchedule_TuesSchedule1; 
  public static Slot slotOSSSchedule_TuesSchedule2; 
  public static Slot slotOSSSchedule_Wednesday; 
  public static Slot slotOSSSchedule_WedSchedule1; 
  public static Slot slotOSSSchedule_WedSchedule2; 
  public static Slot slotOSSSchedule_Thursday; 
  public static Slot slotOSSSchedule_ThurSchedule1; 
  public static Slot slotOSSSchedule_ThurSchedule2; 
  public static Slot slotOSSSchedule_Friday; 
  public static Slot slotOSSSchedule_FriSchedule1; 
  public static Slot slotOSSSchedule_FriSchedule2; 
  public static Slot slotOSSSchedule_Saturday; 
  public static Slot slotOSSSchedule_SatSchedule1; 
  public static Slot slotOSSSchedule_SatSchedule2; 
  public static Slot slotOSSSchedule_Sunday; 
  public static Slot slotOSSSchedule_SunSchedule1; 
  public static Slot slotOSSSchedule_SunSchedule2; 
  /**
   * Both holiday blocks share one shape: an Enabled flag, the holiday slot, an eventOutput, and
   * two schedules prefixed Hol1 or Hol2. Its member names match str54, str60, str56, str55, str63
   * and str57.
   */
  public static Slot slotOSSSchedule_Holiday1Enabled; 
  public static Slot slotOSSSchedule_Holiday1; 
  public static Slot slotOSSSchedule_eventOutput1; 
  public static Slot slotOSSSchedule_Hol1Schedule1; 
  public static Slot slotOSSSchedule_Hol1Schedule2; 
  public static Slot slotOSSSchedule_Holiday2Enabled; 
  public static Slot slotOSSSchedule_Holiday2; 
  public static Slot slotOSSSchedule_eventOutput2; 
  public static Slot slotOSSSchedule_Hol2Schedule1; 
  public static Slot slotOSSSchedule_Hol2Schedule2; 
  public static Slot slotOSSSchedule_fallBackOut; 
  public static Slot slotOSSSchedule_nullOn; 
  public static Slot slotOSSSchedule_undefinedNull; 
  /**
   * Members here come in pairs. A time slot is often followed by a matching Second slot, such as
   * nextEventTime and nextEventSecond or lastStartTime and lastStartTimeSecond. The string
   * constants str96 through str99 spell only the Second names.
   */
  public static Slot slotOptimizedStartStop_heatCoolMode; 
  public static Slot slotOptimizedStartStop_parameterResetTime; 
  public static Slot slotOptimizedStartStop_startDone; 
  public static Slot slotOptimizedStartStop_currentStartPerDay; 
  public static Slot slotOptimizedStartStop_maxStartPerDay; 
  public static Slot slotOptimizedStartStop_startEnable; 
  public static Slot slotOptimizedStartStop_stopEnable; 
  public static Slot slotOptimizedStartStop_scheduleStatus; 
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
  public static Slot slotOptimizedStartStop_earliestStartHour; 
  public static Slot slotOptimizedStartStop_earliestStartMinute; 
  public static Slot slotOptimizedStartStop_earliestStopHour; 
  public static Slot slotOptimizedStartStop_earliestStopMinute; 
  /**
   * The four UserDefined slots pair one-to-one with the four plain drift and runtime slots that
   * follow. str100 through str103 spell only the UserDefined names.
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
   * str113, str112 and str111 spell enable, integralGain and proportionalGain as used here. enable
   * also appears in the SequenceLoop and singleLoop groups.
   */
  public static Slot slotPID_enable; 
  public static Slot slotPID_debug; 
  public static Slot slotPID_out; 
  public static Slot slotPID_in; 
  public static Slot slotPID_setPoint; 
  public static Slot slotPID_errSum; 
  public static Slot slotPID_executeFrequency; 
  public static Slot slotPID_rampTime; 
  public static Slot slotPID_directLoop; 
  public static Slot slotPID_onDisable; 
  public static Slot slotPID_maxOut; 
  public static Slot slotPID_minOut; 
  public static Slot slotPID_proportionalGain; 
  public static Slot slotPID_integralGain; 
  public static Slot slotPID_derivativeGain; 
  public static Slot slotPID_offset_bias; 
  public static Slot slotPID_resetIntegral; 
  /**
   * SequenceLoop and singleLoop share most member names, including processValue,
   * accumulatedIntegral, setPoint, deadband, scanTime and rampTime. Each of str122, str123, str133
   * and str134 therefore spells a suffix found in both groups. rampTime also appears under PID.
   */
  public static Slot slotSequenceLoop_out;
  public static Slot slotSequenceLoop_reverseOut; 
  public static Slot slotSequenceLoop_processValue; 
  public static Slot slotSequenceLoop_accumulatedIntegral; 
  public static Slot slotSequenceLoop_enable; 
  public static Slot slotSequenceLoop_occupied; 
  public static Slot slotSequenceLoop_setPoint; 
  public static Slot slotSequenceLoop_throttlingRange; 
  public static Slot slotSequenceLoop_auxSetPoint; 
  public static Slot slotSequenceLoop_auxThrottlingRange; 
  public static Slot slotSequenceLoop_deadband; 
  public static Slot slotSequenceLoop_integral; 
  public static Slot slotSequenceLoop_differential; 
  public static Slot slotSequenceLoop_accumulatedIntegralLimitFactor; 
  public static Slot slotSequenceLoop_unoccupiedHeatSetPoint; 
  public static Slot slotSequenceLoop_unoccupiedCoolSetPoint; 
  public static Slot slotSequenceLoop_unoccupiedHysterisis; 
  public static Slot slotSequenceLoop_scanTime; 
  public static Slot slotSequenceLoop_rampTime; 
  public static Slot slotSequenceLoop_resetIntegral; 
  /**
   * Stage members are numbered 1 to 4 for Disable, State, Value, runtimeReset, runtimeStage,
   * countStage, countStagePerHour and capacity. Adding a stage means adding one slot to each of
   * these sets.
   */
  public static Slot slotsequencer_input; 
  public static Slot slotsequencer_controlType; 
  public static Slot slotsequencer_strategy; 
  public static Slot slotsequencer_stage1Disable; 
  public static Slot slotsequencer_stage2Disable; 
  public static Slot slotsequencer_stage3Disable; 
  public static Slot slotsequencer_stage4Disable; 
  public static Slot slotsequencer_fastStepDown; 
  public static Slot slotsequencer_fastStepDownState; 
  public static Slot slotsequencer_firstStageDelayOn; 
  public static Slot slotsequencer_lastStageDelayOff; 
  public static Slot slotsequencer_interStageDelayOn; 
  public static Slot slotsequencer_interStageDelayOff; 
  public static Slot slotsequencer_lowPressure; 
  public static Slot slotsequencer_runtimeReset1; 
  public static Slot slotsequencer_runtimeReset2; 
  public static Slot slotsequencer_runtimeReset3; 
  public static Slot slotsequencer_runtimeReset4; 
  public static Slot slotsequencer_solenoidValve; 
  public static Slot slotsequencer_stage1State; 
  public static Slot slotsequencer_stage1Value; 
  public static Slot slotsequencer_stage2State; 
  public static Slot slotsequencer_stage2Value; 
  public static Slot slotsequencer_stage3State; 
  public static Slot slotsequencer_stage3Value; 
  public static Slot slotsequencer_stage4State; 
  public static Slot slotsequencer_stage4Value; 
  public static Slot slotsequencer_effectiveOutput; 
  public static Slot slotsequencer_remainingOutput; 
  public static Slot slotsequencer_runtimeStage1; 
  public static Slot slotsequencer_runtimeStage2; 
  public static Slot slotsequencer_runtimeStage3; 
  public static Slot slotsequencer_runtimeStage4; 
  public static Slot slotsequencer_countStage1; 
  public static Slot slotsequencer_countStage2; 
  public static Slot slotsequencer_countStage3; 
  public static Slot slotsequencer_countStage4; 
  public static Slot slotsequencer_countStage1PerHour; 
  public static Slot slotsequencer_countStage2PerHour; 
  public static Slot slotsequencer_countStage3PerHour; 
  public static Slot slotsequencer_countStage4PerHour; 
  public static Slot slotsequencer_availableCapacity; 
  public static Slot slotsequencer_capacity1; 
  public static Slot slotsequencer_capacity2; 
  public static Slot slotsequencer_capacity3; 
  public static Slot slotsequencer_capacity4; 
  public static Slot slotsequencer_loadDiff; 
  public static Slot slotsequencer_minimumOnTime; 
  public static Slot slotsequencer_minimumOffTime; 
  public static Slot slotsequencer_cyclesPerHour; 
  public static Slot slotsequencer_interStageFastStepDownDelay; 
  public static Slot slotsequencer_lastCountDayHour; 
  /**
   * Differs from the SequenceLoop group by having isHeating (spelled by str149) and no reverseOut,
   * auxSetPoint, auxThrottlingRange or differential-free variant. The remaining members mirror
   * that group.
   */
  public static Slot slotsingleLoop_out; 
  public static Slot slotsingleLoop_processValue; 
  public static Slot slotsingleLoop_accumulatedIntegral; 
  public static Slot slotsingleLoop_enable; 
  public static Slot slotsingleLoop_occupied; 
  public static Slot slotsingleLoop_isHeating; 
  public static Slot slotsingleLoop_setPoint; 
  public static Slot slotsingleLoop_deadband; 
  public static Slot slotsingleLoop_throttlingRange; 
  public static Slot slotsingleLoop_integral; 
  public static Slot slotsingleLoop_differential; 
  public static Slot slotsingleLoop_accumulatedIntegralLimitFactor; 
  public static Slot slotsingleLoop_unoccupiedHeatSetPoint; 
  public static Slot slotsingleLoop_unoccupiedCoolSetPoint; 
  public static Slot slotsingleLoop_unoccupiedHysterisis; 
  public static Slot slotsingleLoop_scanTime; 
  public static Slot slotsingleLoop_rampTime; 
  public static Slot slotsingleLoop_resetIntegral; 
  
  /**
   * Null until initTests runs during class initialization, and an empty array afterwards.
   */
  public static String[] tests;
  
  /**
   * Runs once, after every static field initializer above, because Java executes static
   * initializers in textual order.
   */
  static
  { 
    // At this point every str constant is already built, while kit, the Type fields and the Slot
    // fields still hold null.
    initReflect();
    // Runs after initReflect, so tests is assigned only once the reflection call has returned.
    initTests();
 }
  
/**
 * Package-private and called only from the static block in the shown code, so it runs once per
 * class load.
 */
static void initReflect()
{
  // Passes the class object itself, not an instance, since the class defines no instance members.
  VmUtil.initReflect(KitConst.class);
}

/**
 * Package-private and called only from the static block in the shown code.
 */
static void initTests()
{
// Builds an array with zero elements. Any loop over tests runs no iterations, and tests.length is
// 0.
tests = new String[] {
};


}
}

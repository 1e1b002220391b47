/*
 * Holds static handles for a kit of five component types (BooleanSchedule, Calendar,
 * NumericSchedule, OptimizedStartStop and OssSchSelector), plus a set of string constants such as
 * weekday and month names, slot names, and input-format and error messages. The Kit, Type and Slot
 * fields are only declared here, and no statement in this class assigns them directly; the class
 * object itself is handed to VmUtil.initReflect during static initialization. After that call, the
 * static initializer sets tests to an empty array and wraps each literal with VmUtil.strConst into
 * a public StrRef field. All of this state is static and shared, and the Java language runs that
 * setup once, when the class is first initialized.
 */
package teltaria.vm.easyioFWSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst provides constant access to the slots in a teltaria.Kit.
 */
public class KitConst
{

  /**
   * Kit handle shared by every user of this class. No statement here assigns it directly, and Java
   * starts a static reference as null, so a read before it is set elsewhere yields null.
   */
  public static Kit kit;

//////////////////////////////////////////////////////////////////////////
// Type Reflection
//////////////////////////////////////////////////////////////////////////

  public static Type typeBooleanSchedule;
  /**
   * Type handles for the five component types, one field each, including typeBooleanSchedule
   * above. Like the slot fields, they have no initializer and are not assigned by any statement in
   * this class, so they hold null until set from outside these statements.
   */
  public static Type typeCalendar;
  public static Type typeNumericSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typeOssSchSelector;

//////////////////////////////////////////////////////////////////////////
// BooleanSchedule Slot References
//////////////////////////////////////////////////////////////////////////

  public static Slot slotBooleanSchedule_Status;
  /**
   * Slot handles for BooleanSchedule, named slot<Type>_<suffix>. The first three suffixes (Status,
   * OutSource, out) recur at the top of the Calendar and NumericSchedule groups as well. The
   * nextSchedule entries come as a group of four: Source, the plain value, Seconds and Value.
   */
  public static Slot slotBooleanSchedule_OutSource;
  public static Slot slotBooleanSchedule_out;
  public static Slot slotBooleanSchedule_nextScheduleSource;
  public static Slot slotBooleanSchedule_nextSchedule;
  public static Slot slotBooleanSchedule_nextScheduleSeconds;
  public static Slot slotBooleanSchedule_nextScheduleValue;
  /**
   * From here the BooleanSchedule slots repeat one pattern per weekday, Monday through Sunday: a
   * day slot followed by two schedule slots (Schedule1 and Schedule2). The short day prefixes are
   * not a uniform length: Mon, Wed, Fri, Sat and Sun have three letters, but Tues and Thur have
   * four. Any code that builds these names must use the same prefixes.
   */
  public static Slot slotBooleanSchedule_Monday;
  public static Slot slotBooleanSchedule_MonSchedule1;
  public static Slot slotBooleanSchedule_MonSchedule2;
  public static Slot slotBooleanSchedule_Tuesday;
  public static Slot slotBooleanSchedule_TuesSchedule1;
  public static Slot slotBooleanSchedule_TuesSchedule2;
  public static Slot slotBooleanSchedule_Wednesday;
  public static Slot slotBooleanSchedule_WedSchedule1;
  public static Slot slotBooleanSchedule_WedSchedule2;
  public static Slot slotBooleanSchedule_Thursday;
  public static Slot slotBooleanSchedule_ThurSchedule1;
  public static Slot slotBooleanSchedule_ThurSchedule2;
  public static Slot slotBooleanSchedule_Friday;
  public static Slot slotBooleanSchedule_FriSchedule1;
  public static Slot slotBooleanSchedule_FriSchedule2;
  public static Slot slotBooleanSchedule_Saturday;
  public static Slot slotBooleanSchedule_SatSchedule1;
  public static Slot slotBooleanSchedule_SatSchedule2;
  public static Slot slotBooleanSchedule_Sunday;
  public static Slot slotBooleanSchedule_SunSchedule1;
  public static Slot slotBooleanSchedule_SunSchedule2;
  /**
   * Two holiday groups follow the weekday groups. Each has an Enabled flag, the holiday slot, an
   * eventOutput slot and two schedule slots, so Holiday1 pairs with eventOutput1, Hol1Schedule1
   * and Hol1Schedule2, and Holiday2 pairs with the matching 2 entries. The group ends with
   * fallBackOut, nullOn and undefinedNull.
   */
  public static Slot slotBooleanSchedule_Holiday1Enabled;
  public static Slot slotBooleanSchedule_Holiday1;
  public static Slot slotBooleanSchedule_eventOutput1;
  public static Slot slotBooleanSchedule_Hol1Schedule1;
  public static Slot slotBooleanSchedule_Hol1Schedule2;
  public static Slot slotBooleanSchedule_Holiday2Enabled;
  public static Slot slotBooleanSchedule_Holiday2;
  public static Slot slotBooleanSchedule_eventOutput2;
  public static Slot slotBooleanSchedule_Hol2Schedule1;
  public static Slot slotBooleanSchedule_Hol2Schedule2;
  public static Slot slotBooleanSchedule_fallBackOut;
  public static Slot slotBooleanSchedule_nullOn;
  public static Slot slotBooleanSchedule_undefinedNull;

//////////////////////////////////////////////////////////////////////////
// Calendar Slot References
//////////////////////////////////////////////////////////////////////////

  public static Slot slotCalendar_Status;
  /**
   * Slot handles for Calendar. After the shared Status, OutSource and out slots come the
   * currentScheduleEnd and nextScheduleStart slots, then a DateFormat slot, then the date entries.
   */
  public static Slot slotCalendar_OutSource;
  public static Slot slotCalendar_out;
  public static Slot slotCalendar_currentScheduleEnd;
  public static Slot slotCalendar_nextScheduleStart;
  public static Slot slotCalendar_DateFormat;
  /**
   * Sixteen numbered date slots, Date1 through Date16, with no gaps in the numbering, followed by
   * nullOn and undefinedNull.
   */
  public static Slot slotCalendar_Date1;
  public static Slot slotCalendar_Date2;
  public static Slot slotCalendar_Date3;
  public static Slot slotCalendar_Date4;
  public static Slot slotCalendar_Date5;
  public static Slot slotCalendar_Date6;
  public static Slot slotCalendar_Date7;
  public static Slot slotCalendar_Date8;
  public static Slot slotCalendar_Date9;
  public static Slot slotCalendar_Date10;
  public static Slot slotCalendar_Date11;
  public static Slot slotCalendar_Date12;
  public static Slot slotCalendar_Date13;
  public static Slot slotCalendar_Date14;
  public static Slot slotCalendar_Date15;
  public static Slot slotCalendar_Date16;
  public static Slot slotCalendar_nullOn;
  public static Slot slotCalendar_undefinedNull;

//////////////////////////////////////////////////////////////////////////
// NumericSchedule Slot References
//////////////////////////////////////////////////////////////////////////

  public static Slot slotNumericSchedule_Status;
  /**
   * Slot handles for NumericSchedule. They follow the same layout as BooleanSchedule (status and
   * output, weekday groups, two holiday groups, then fallback and null handling), but each day has
   * four start points instead of two schedules, and there are no nextSchedule or eventOutput
   * slots.
   */
  public static Slot slotNumericSchedule_OutSource;
  public static Slot slotNumericSchedule_out;
  /**
   * Four numbered setpoints plus setPointDefault. The numbering 1 to 4 matches the four StartPoint
   * slots in each day and holiday group.
   */
  public static Slot slotNumericSchedule_setPoint1;
  public static Slot slotNumericSchedule_setPoint2;
  public static Slot slotNumericSchedule_setPoint3;
  public static Slot slotNumericSchedule_setPoint4;
  public static Slot slotNumericSchedule_setPointDefault;
  /**
   * Each weekday group is a day slot followed by MonStartPoint1 through MonStartPoint4, and the
   * same for the other days. The day prefixes are the ones the BooleanSchedule slots use, so Tues
   * and Thur again have four letters.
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
   * The holiday groups here have only an Enabled flag, the holiday slot and four Hol<n>StartPoint
   * slots.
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
  /**
   * Where BooleanSchedule and Calendar end with a single nullOn slot, NumericSchedule has a
   * nullMin and nullMax pair before undefinedNull.
   */
  public static Slot slotNumericSchedule_nullMin;
  public static Slot slotNumericSchedule_nullMax;
  public static Slot slotNumericSchedule_undefinedNull;

//////////////////////////////////////////////////////////////////////////
// OptimizedStartStop Slot References
//////////////////////////////////////////////////////////////////////////

  public static Slot slotOptimizedStartStop_heatCoolMode;
  /**
   * Slot handles for OptimizedStartStop. These fields follow no weekday layout. They cover the
   * mode and reset settings, start counters and enables, the next event, two temperatures, the
   * start and stop commands, a message, comfort limits and the learned time factors.
   */
  public static Slot slotOptimizedStartStop_parameterResetTime;
  public static Slot slotOptimizedStartStop_startDone;
  public static Slot slotOptimizedStartStop_currentStartPerDay;
  public static Slot slotOptimizedStartStop_maxStartPerDay;
  public static Slot slotOptimizedStartStop_startEnable;
  public static Slot slotOptimizedStartStop_stopEnable;
  public static Slot slotOptimizedStartStop_scheduleStatus;
  public static Slot slotOptimizedStartStop_nextEventTime;
  /**
   * The next event is held three ways (nextEventTime, nextEventSecond and nextEventValue). The
   * string constants include "nextEventSecond", which matches the suffix of this field.
   */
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
   * The earliest start and stop times are each split into separate hour and minute slots rather
   * than one combined time slot.
   */
  public static Slot slotOptimizedStartStop_earliestStartHour;
  public static Slot slotOptimizedStartStop_earliestStartMinute;
  public static Slot slotOptimizedStartStop_earliestStopHour;
  public static Slot slotOptimizedStartStop_earliestStopMinute;
  /**
   * Each of the four drift-time and run-time factors (per degree, for cooling and heating) appears
   * twice: once with a UserDefined suffix and once without. The four UserDefined names also appear
   * as string constants.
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
   * The last start, last stop and calculated command times each come as a pair: a time slot and a
   * matching Second slot. The Second names for these three pairs also appear among the string
   * constants.
   */
  public static Slot slotOptimizedStartStop_lastStartTime;
  public static Slot slotOptimizedStartStop_lastStartTimeSecond;
  public static Slot slotOptimizedStartStop_lastStopTime;
  public static Slot slotOptimizedStartStop_lastStopTimeSecond;
  public static Slot slotOptimizedStartStop_outsideTempAtBeginning;
  public static Slot slotOptimizedStartStop_spaceTempAtBeginning;
  public static Slot slotOptimizedStartStop_calculatedCommandTime;
  public static Slot slotOptimizedStartStop_calculatedCommandTimeSecond;
  public static Slot slotOptimizedStartStop_programMode;

//////////////////////////////////////////////////////////////////////////
// OssSchSelector Slot References
//////////////////////////////////////////////////////////////////////////

  public static Slot slotOssSchSelector_outSeconds;
  /**
   * Slot handles for OssSchSelector. There are four inputs, each a Seconds and Value pair, which
   * mirror the outSeconds and outValue pair above, plus a selector slot.
   */
  public static Slot slotOssSchSelector_outValue;
  public static Slot slotOssSchSelector_in1Seconds;
  public static Slot slotOssSchSelector_in1Value;
  public static Slot slotOssSchSelector_in2Seconds;
  public static Slot slotOssSchSelector_in2Value;
  public static Slot slotOssSchSelector_in3Seconds;
  public static Slot slotOssSchSelector_in3Value;
  public static Slot slotOssSchSelector_in4Seconds;
  public static Slot slotOssSchSelector_in4Value;
  public static Slot slotOssSchSelector_selector;

  /**
   * Test list, set by initTests. After class initialization it refers to an empty array, not null,
   * so a loop over it runs zero times.
   */
  public static String[] tests;

//////////////////////////////////////////////////////////////////////////
//  REFLECT
//////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  // Passes this class's Class object to VmUtil.initReflect. When this runs, every StrRef field is
  // still null, because those fields are assigned later in the static block.
  VmUtil.initReflect(KitConst.class);
}

//////////////////////////////////////////////////////////////////////////
//  TEST
//////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // The array initializer is empty, so tests gets length zero.
    tests = new String[]
    { 
    };
  }

  /**
   * StrRef handles for the string constants, assigned one by one in the static block below. The
   * numeric suffixes are neither in declaration order nor grouped by meaning, so find a constant
   * by the literal it is assigned rather than by its number.
   */
  public static StrRef str18;
  public static StrRef str110;
  public static StrRef str87;
  public static StrRef str21;
  public static StrRef str77;
  public static StrRef str39;
  public static StrRef str88;
  public static StrRef str89;
  public static StrRef str67;
  public static StrRef str71;
  public static StrRef str53;
  public static StrRef str74;
  public static StrRef str38;
  public static StrRef str43;
  public static StrRef str33;
  public static StrRef str85;
  public static StrRef str78;
  public static StrRef str50;
  public static StrRef str98;
  public static StrRef str54;
  public static StrRef str84;
  public static StrRef str94;
  public static StrRef str34;
  public static StrRef str6;
  public static StrRef str108;
  public static StrRef str97;
  public static StrRef str10;
  public static StrRef str96;
  public static StrRef str42;
  public static StrRef str95;
  public static StrRef str0;
  public static StrRef str25;
  public static StrRef str12;
  public static StrRef str48;
  public static StrRef str3;
  public static StrRef str65;
  public static StrRef str100;
  public static StrRef str44;
  public static StrRef str91;
  public static StrRef str79;
  public static StrRef str112;
  public static StrRef str76;
  public static StrRef str101;
  public static StrRef str57;
  public static StrRef str9;
  public static StrRef str102;
  public static StrRef str56;
  public static StrRef str13;
  public static StrRef str14;
  public static StrRef str46;
  public static StrRef str62;
  public static StrRef str73;
  public static StrRef str86;
  public static StrRef str16;
  public static StrRef str15;
  public static StrRef str1;
  public static StrRef str30;
  public static StrRef str92;
  public static StrRef str81;
  public static StrRef str51;
  public static StrRef str83;
  public static StrRef str37;
  public static StrRef str35;
  public static StrRef str58;
  public static StrRef str61;
  public static StrRef str4;
  public static StrRef str5;
  public static StrRef str111;
  public static StrRef str32;
  public static StrRef str64;
  public static StrRef str40;
  public static StrRef str66;
  public static StrRef str41;
  public static StrRef str26;
  public static StrRef str60;
  public static StrRef str109;
  public static StrRef str52;
  public static StrRef str24;
  public static StrRef str99;
  public static StrRef str59;
  public static StrRef str45;
  public static StrRef str82;
  public static StrRef str103;
  public static StrRef str11;
  public static StrRef str70;
  public static StrRef str28;
  public static StrRef str80;
  public static StrRef str90;
  public static StrRef str47;
  public static StrRef str29;
  public static StrRef str36;
  public static StrRef str23;
  public static StrRef str69;
  public static StrRef str20;
  public static StrRef str63;
  public static StrRef str49;
  public static StrRef str68;
  public static StrRef str2;
  public static StrRef str75;
  public static StrRef str55;
  public static StrRef str27;
  public static StrRef str106;
  public static StrRef str93;
  public static StrRef str7;
  public static StrRef str72;
  public static StrRef str8;
  public static StrRef str22;
  public static StrRef str105;
  public static StrRef str31;
  public static StrRef str17;
  public static StrRef str19;
  public static StrRef str104;
  public static StrRef str107;

  /**
   * Runs once, when the class is first initialized. It calls initReflect, then initTests, then
   * assigns every StrRef. Code that touches these fields during that setup can see nulls, because
   * each StrRef is assigned only at its own line.
   */
  static
  {
    // This comes before the string assignments, so initReflect cannot rely on any StrRef field
    // already being set.
    initReflect();
    initTests();

    // Each literal is wrapped by VmUtil.strConst, and the result is stored in its StrRef field.
    // Changing a literal changes the text of every use of that field.
    str18 = VmUtil.strConst("");
    str110 = VmUtil.strConst("Optimized start for ");
    // The error texts are split into separate pieces: a leading-space reason such as " INVALID
    // date range", a stand-alone header such as "INVALID Date input detected", and "Input format"
    // hints. Many of them end in a newline, so they can be appended one after another as lines.
    str87 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
    str21 = VmUtil.strConst("Special event : ");
    str77 = VmUtil.strConst(" YEAR out of range\n");
    str39 = VmUtil.strConst("'END' time out of range\n");
    // The wildcard rules differ between messages. This one requires ** at both the start and end
    // date, while the notes further down allow it only for mm and yy, or for dd, mm and yy.
    str88 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
    str89 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
    // The full weekday names are stored alongside the short forms (Mon, Tues, Wed, Thur, Fri, Sat,
    // Sun). These short forms are the same prefixes the weekday slot names use.
    str67 = VmUtil.strConst("Thursday");
    str71 = VmUtil.strConst("Date");
    // The month names are not a uniform length. Sept has four letters; March, June and July are
    // stored in full, and May is three letters either way. Text that is laid out by month-name
    // width must allow for this.
    str53 = VmUtil.strConst("Sept");
    str74 = VmUtil.strConst("**");
    str38 = VmUtil.strConst("'START' time out of range\n");
    str43 = VmUtil.strConst(" ");
    str33 = VmUtil.strConst(" Error : ");
    // There are two date-range format hints, one with the month first and one with the day first.
    // The single-date hints further down come in the same two orders, which suggests the
    // DateFormat slot decides between them.
    str85 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
    str78 = VmUtil.strConst("INVALID Date input detected\n");
    str50 = VmUtil.strConst("June");
    str98 = VmUtil.strConst("nextEventSecond");
    str54 = VmUtil.strConst("Oct");
    str84 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
    // StartPoint1 through StartPoint4 and "setPoint" match the suffixes of the NumericSchedule
    // slot fields.
    str94 = VmUtil.strConst("StartPoint1");
    str34 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
    str6 = VmUtil.strConst("Buf");
    str108 = VmUtil.strConst(".");
    str97 = VmUtil.strConst("StartPoint4");
    // Several constants repeat slot-name suffixes exactly, such as nullOn, undefinedNull,
    // Holiday1Enabled, eventOutput1 and fallBackOut. If a slot is renamed, its matching literal
    // here must be renamed too, or the two will no longer agree.
    str10 = VmUtil.strConst("nullOn");
    str96 = VmUtil.strConst("StartPoint3");
    str42 = VmUtil.strConst("-");
    str95 = VmUtil.strConst("StartPoint2");
    str0 = VmUtil.strConst("nextSchedule");
    str25 = VmUtil.strConst("0");
    str12 = VmUtil.strConst("Holiday2Enabled");
    str48 = VmUtil.strConst("Apr");
    // These four literals (Hol1 and Hol2, each with nextScheduleNanos and scheduleEndNanos) match
    // none of the slot fields declared above.
    str3 = VmUtil.strConst("Hol1nextScheduleNanos");
    str65 = VmUtil.strConst("Tuesday");
    str100 = VmUtil.strConst("lastStartTimeSecond");
    str44 = VmUtil.strConst(":");
    str91 = VmUtil.strConst("setPoint");
    str79 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
    str112 = VmUtil.strConst("Optimized stop for ");
    str76 = VmUtil.strConst(" MONTH out of range\n");
    str101 = VmUtil.strConst("lastStopTimeSecond");
    str57 = VmUtil.strConst("Mon");
    str9 = VmUtil.strConst("undefinedNull");
    str102 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
    str56 = VmUtil.strConst("Dec");
    str13 = VmUtil.strConst("eventOutput1");
    str14 = VmUtil.strConst("eventOutput2");
    str46 = VmUtil.strConst("Feb");
    str62 = VmUtil.strConst("Sat");
    str73 = VmUtil.strConst("00");
    str86 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
    str16 = VmUtil.strConst("Ok");
    str15 = VmUtil.strConst("fallBackOut");
    str1 = VmUtil.strConst("nextScheduleSource");
    // The text given in the next two hints: "0000-0000" is the 24-hour form, and time frames use
    // the "HHMM-HHMM" format with HH from 00 to 23 and MM from 00 to 59. With that range, "2359"
    // is the last valid minute, while "2400" lies outside it.
    str30 = VmUtil.strConst("0000-0000");
    str92 = VmUtil.strConst("Input format : \"HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
    str81 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
    str51 = VmUtil.strConst("July");
    str83 = VmUtil.strConst("INVALID Date Range detected\n");
    str37 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
    str35 = VmUtil.strConst("INVALID input detected\n");
    str58 = VmUtil.strConst("Tues");
    str61 = VmUtil.strConst("Fri");
    str4 = VmUtil.strConst("Hol2scheduleEndNanos");
    str5 = VmUtil.strConst("Hol2nextScheduleNanos");
    str111 = VmUtil.strConst(" schedule time. Space temp is ");
    str32 = VmUtil.strConst("2400");
    str64 = VmUtil.strConst("Monday");
    str40 = VmUtil.strConst("Schedule1");
    str66 = VmUtil.strConst("Wednesday");
    str41 = VmUtil.strConst("Schedule2");
    str26 = VmUtil.strConst("0000");
    str60 = VmUtil.strConst("Thur");
    // The optimized start and stop messages are built from pieces: a prefix such as "Optimized
    // start for " or "Optimized stop analysis done at ", then the " schedule time. Space temp is "
    // or ". Space temp is " text, with "." available as an ending.
    str109 = VmUtil.strConst("Optimized stop analysis done at ");
    str52 = VmUtil.strConst("Aug");
    str24 = VmUtil.strConst("Week : ");
    str99 = VmUtil.strConst("calculatedCommandTimeSecond");
    str59 = VmUtil.strConst("Wed");
    str45 = VmUtil.strConst("Jan");
    str82 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
    str103 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
    str11 = VmUtil.strConst("Holiday1Enabled");
    str70 = VmUtil.strConst("Sunday");
    str28 = VmUtil.strConst("2359");
    str80 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
    str90 = VmUtil.strConst("never ending schedule");
    str47 = VmUtil.strConst("March");
    str29 = VmUtil.strConst("-0000");
    str36 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
    str23 = VmUtil.strConst("Holiday2");
    str69 = VmUtil.strConst("Saturday");
    str20 = VmUtil.strConst("Holiday1");
    str63 = VmUtil.strConst("Sun");
    str49 = VmUtil.strConst("May");
    str68 = VmUtil.strConst("Friday");
    str2 = VmUtil.strConst("Hol1scheduleEndNanos");
    str75 = VmUtil.strConst(" DAY out of range\n");
    str55 = VmUtil.strConst("Nov");
    str27 = VmUtil.strConst("0000-");
    str106 = VmUtil.strConst("Optimized start analysis done at ");
    str93 = VmUtil.strConst("time out of range\n");
    str7 = VmUtil.strConst("Status");
    str72 = VmUtil.strConst("DateFormat");
    str8 = VmUtil.strConst("OutSource");
    str22 = VmUtil.strConst("Hol2");
    str105 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
    str31 = VmUtil.strConst("-1");
    // This names datetimeStd::DateTimeServiceStd and ends in a newline, like the other message
    // lines.
    str17 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
    str19 = VmUtil.strConst("Hol1");
    str104 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
    str107 = VmUtil.strConst(". Space temp is ");
  }

}

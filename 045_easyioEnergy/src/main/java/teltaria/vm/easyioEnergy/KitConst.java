/*
 * Gathers the shared static handles for one kit: a Kit reference, a test-name array, one Type per
 * type (OSSHolidayCalendar, OSSSchedule, OptimizedStartStop, PID, degDays, psychrometric,
 * weatherYahoo), their Slot references, and StrRef constants built from string literals. When the
 * class is first initialized, Java runs its two static blocks in textual order: the first calls
 * initReflect and initTests, and the second wraps each literal through VmUtil.strConst into its
 * StrRef field. Nothing in this class assigns kit, the Type fields or the Slot fields, so they
 * hold null until they are set from outside. Callers should read the fields by name, because the
 * numeric suffixes carry no ordering.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so the class acts as a namespace of shared references rather than an
 * object with its own state; creating an instance would give access to nothing new.
 */
public class KitConst {


////////////////////////////////////////////////////////////////
// Initialize
////////////////////////////////////////////////////////////////

  static void initReflect() {}

  /**
   * Runs from the first static block, before the constants block, so tests already points to an
   * empty array (length 0) the first time anything can read it; a loop over tests then runs zero
   * times instead of throwing on null.
   */
  static void initTests() 
  {
    tests = new String[] { };
  }

////////////////////////////////////////////////////////////////
// Static Fields
////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * Set only by initTests in this class; it is a plain public array, so any caller can replace or
   * change it, and every reader sees the change.
   */
  public static String[] tests;

  // Types

  public static Type typeOSSHolidayCalendar;
  /**
   * One Type handle per type in the kit; each Slot field below is named as slot, type name,
   * underscore, slot name, so slotPID_setPoint belongs to typePID and slotdegDays_in to
   * typedegDays.
   */
  public static Type typeOSSSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typePID;
  public static Type typedegDays;
  public static Type typepsychrometric;
  public static Type typeweatherYahoo;

  // Slots

  public static Slot slotOSSHolidayCalendar_Status;
  /**
   * The holiday-calendar slots follow a fixed shape: status and output first, then the two
   * schedule-boundary values, then DateFormat, then sixteen date entries Date1 to Date16, and
   * finally the nullOn and undefinedNull pair that also closes the OSSSchedule group.
   */
  public static Slot slotOSSHolidayCalendar_OutSource;
  public static Slot slotOSSHolidayCalendar_out;
  public static Slot slotOSSHolidayCalendar_currentScheduleEnd;
  public static Slot slotOSSHolidayCalendar_nextScheduleStart;
  public static Slot slotOSSHolidayCalendar_DateFormat;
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
   * After the status and next-schedule slots, the OSSSchedule group repeats one pattern for each
   * day from Monday to Sunday: a slot named by the full day name, then two schedule slots whose
   * prefix is the short day form, for example Tuesday, TuesSchedule1 and TuesSchedule2.
   */
  public static Slot slotOSSSchedule_Status;
  public static Slot slotOSSSchedule_OutSource;
  public static Slot slotOSSSchedule_out;
  public static Slot slotOSSSchedule_nextScheduleSource;
  public static Slot slotOSSSchedule_nextSchedule;
  public static Slot slotOSSSchedule_nextScheduleSeconds;
  public static Slot slotOSSSchedule_nextScheduleValue;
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
   * The two holiday blocks mirror each other slot for slot, with an Enabled flag, the holiday
   * value, an event output and two schedules; a change made to one block has to be repeated in the
   * other to keep the names parallel.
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
   * The OptimizedStartStop slots cover the mode and daily start count, schedule inputs,
   * temperatures and comfort limits, the earliest start and stop times held as separate hour and
   * minute slots, then learned parameters and the record of the last run.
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
   * Each drift or runtime parameter per degree, for cooling and for heating, appears twice: once
   * with the UserDefined suffix and once without, so four user-defined slots sit beside four plain
   * ones.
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
   * Each time value here is paired with a Second variant, as nextEventTime is with
   * nextEventSecond, and the string constants str100 to str103 spell those Second names exactly.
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
  /**
   * The PID slots hold the enable and debug flags, input, output and set point, the running error
   * sum with its reset, output limits, the three gains and a bias offset; str114 and str115 spell
   * proportionalGain and integralGain, and str116 spells enable.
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
   * Cooling and heating degree days are each kept as a per-day value and as a running total, and a
   * single resetDegDaysTotal slot sits beside them with lastDay.
   */
  public static Slot slotdegDays_status;
  public static Slot slotdegDays_unit;
  public static Slot slotdegDays_baseTemp;
  public static Slot slotdegDays_in;
  public static Slot slotdegDays_minTemp;
  public static Slot slotdegDays_maxTemp;
  public static Slot slotdegDays_meanTemp;
  public static Slot slotdegDays_coolingDegDays;
  public static Slot slotdegDays_coolingDegDaysTotal;
  public static Slot slotdegDays_heatingDegDays;
  public static Slot slotdegDays_heatingDegDaysTotal;
  public static Slot slotdegDays_lastDay;
  public static Slot slotdegDays_resetDegDaysTotal;
  /**
   * Apart from calculateOn and interval, every psychrometric input and output is preceded by its
   * own Unit slot, for example inTempUnit before inTemp and outEnthalpyUnit before outEnthalpy.
   */
  public static Slot slotpsychrometric_calculateOn;
  public static Slot slotpsychrometric_interval;
  public static Slot slotpsychrometric_unitSelect;
  public static Slot slotpsychrometric_inTempUnit;
  public static Slot slotpsychrometric_inTemp;
  public static Slot slotpsychrometric_inHumidityUnit;
  public static Slot slotpsychrometric_inHumidity;
  public static Slot slotpsychrometric_outDewPointUnit;
  public static Slot slotpsychrometric_outDewPoint;
  public static Slot slotpsychrometric_outEnthalpyUnit;
  public static Slot slotpsychrometric_outEnthalpy;
  public static Slot slotpsychrometric_outSatPressUnit;
  public static Slot slotpsychrometric_outSatPress;
  public static Slot slotpsychrometric_outVaporPressUnit;
  public static Slot slotpsychrometric_outVaporPress;
  public static Slot slotpsychrometric_outWetBulbTempUnit;
  public static Slot slotpsychrometric_outWetBulbTemp;
  /**
   * The weatherYahoo slots start with connection settings (DNS servers, host name, ip, timeouts,
   * intervals) and then hold the reported values; str135 and str136 spell the preferDns and
   * alterDns slot names.
   */
  public static Slot slotweatherYahoo_status;
  public static Slot slotweatherYahoo_lastUpdate;
  public static Slot slotweatherYahoo_connectionState;
  public static Slot slotweatherYahoo_enable;
  public static Slot slotweatherYahoo_dnsFaultCause;
  public static Slot slotweatherYahoo_hostNameQueryFreq;
  public static Slot slotweatherYahoo_hostName;
  public static Slot slotweatherYahoo_preferDns;
  public static Slot slotweatherYahoo_alterDns;
  public static Slot slotweatherYahoo_ip;
  public static Slot slotweatherYahoo_woeid;
  public static Slot slotweatherYahoo_unit;
  public static Slot slotweatherYahoo_updateInterval;
  public static Slot slotweatherYahoo_retryInterval;
  public static Slot slotweatherYahoo_responseTimeout;
  public static Slot slotweatherYahoo_connectionTimeout;
  public static Slot slotweatherYahoo_location;
  public static Slot slotweatherYahoo_units;
  public static Slot slotweatherYahoo_temperature;
  public static Slot slotweatherYahoo_humidity;
  public static Slot slotweatherYahoo_visibility;
  public static Slot slotweatherYahoo_condition;
  public static Slot slotweatherYahoo_conditionCode;
  public static Slot slotweatherYahoo_SunMoon;
  public static Slot slotweatherYahoo_isDayTime;
  public static Slot slotweatherYahoo_sunriseInt;
  public static Slot slotweatherYahoo_sunsetInt;
  /**
   * The tomorrow slots repeat the shape of the current ones, with a condition text and a condition
   * code, plus a low, a high and a day of week.
   */
  public static Slot slotweatherYahoo_tomorrowDayOfWeek;
  public static Slot slotweatherYahoo_tomorrowLow;
  public static Slot slotweatherYahoo_tomorrowHigh;
  public static Slot slotweatherYahoo_tomorrowCondition;
  public static Slot slotweatherYahoo_tomorrowConditionCode;
  public static Slot slotweatherYahoo_update;
  public static Slot slotweatherYahoo_updateHostIp;

  /**
   * The numeric suffix follows neither declaration order nor assignment order, so a constant must
   * be found by its number and never by where it sits in either list.
   */
  public static StrRef str2;
  public static StrRef str16;
  public static StrRef str114;
  public static StrRef str24;
  public static StrRef str47;
  public static StrRef str41;
  public static StrRef str53;
  public static StrRef str29;
  public static StrRef str65;
  public static StrRef str148;
  public static StrRef str9;
  public static StrRef str147;
  public static StrRef str103;
  public static StrRef str98;
  public static StrRef str8;
  public static StrRef str130;
  public static StrRef str154;
  public static StrRef str69;
  public static StrRef str80;
  public static StrRef str89;
  public static StrRef str104;
  public static StrRef str116;
  public static StrRef str81;
  public static StrRef str166;
  public static StrRef str168;
  public static StrRef str136;
  public static StrRef str44;
  public static StrRef str134;
  public static StrRef str175;
  public static StrRef str73;
  public static StrRef str138;
  public static StrRef str3;
  public static StrRef str100;
  public static StrRef str56;
  public static StrRef str84;
  public static StrRef str180;
  public static StrRef str5;
  public static StrRef str164;
  public static StrRef str124;
  public static StrRef str34;
  public static StrRef str135;
  public static StrRef str153;
  public static StrRef str87;
  public static StrRef str109;
  public static StrRef str131;
  public static StrRef str165;
  public static StrRef str37;
  public static StrRef str92;
  public static StrRef str7;
  public static StrRef str6;
  public static StrRef str59;
  public static StrRef str179;
  public static StrRef str36;
  public static StrRef str167;
  public static StrRef str30;
  public static StrRef str181;
  public static StrRef str4;
  public static StrRef str88;
  public static StrRef str118;
  public static StrRef str140;
  public static StrRef str85;
  public static StrRef str159;
  public static StrRef str72;
  public static StrRef str21;
  public static StrRef str142;
  public static StrRef str17;
  public static StrRef str43;
  public static StrRef str171;
  public static StrRef str143;
  public static StrRef str42;
  public static StrRef str125;
  public static StrRef str155;
  public static StrRef str0;
  public static StrRef str40;
  public static StrRef str101;
  public static StrRef str10;
  public static StrRef str107;
  public static StrRef str15;
  public static StrRef str183;
  public static StrRef str177;
  public static StrRef str111;
  public static StrRef str160;
  public static StrRef str112;
  public static StrRef str27;
  public static StrRef str1;
  public static StrRef str76;
  public static StrRef str51;
  public static StrRef str39;
  public static StrRef str60;
  public static StrRef str120;
  public static StrRef str54;
  public static StrRef str61;
  public static StrRef str151;
  public static StrRef str139;
  public static StrRef str108;
  public static StrRef str115;
  public static StrRef str146;
  public static StrRef str33;
  public static StrRef str26;
  public static StrRef str96;
  public static StrRef str157;
  public static StrRef str32;
  public static StrRef str23;
  public static StrRef str12;
  public static StrRef str172;
  public static StrRef str187;
  public static StrRef str182;
  public static StrRef str123;
  public static StrRef str106;
  public static StrRef str158;
  public static StrRef str78;
  public static StrRef str93;
  public static StrRef str173;
  public static StrRef str83;
  public static StrRef str82;
  public static StrRef str184;
  public static StrRef str63;
  public static StrRef str66;
  public static StrRef str67;
  public static StrRef str45;
  public static StrRef str178;
  public static StrRef str64;
  public static StrRef str50;
  public static StrRef str97;
  public static StrRef str70;
  public static StrRef str149;
  public static StrRef str13;
  public static StrRef str144;
  public static StrRef str74;
  public static StrRef str128;
  public static StrRef str150;
  public static StrRef str169;
  public static StrRef str57;
  public static StrRef str152;
  public static StrRef str126;
  public static StrRef str162;
  public static StrRef str133;
  public static StrRef str137;
  public static StrRef str71;
  public static StrRef str113;
  public static StrRef str20;
  public static StrRef str48;
  public static StrRef str55;
  public static StrRef str122;
  public static StrRef str99;
  public static StrRef str95;
  public static StrRef str62;
  public static StrRef str110;
  public static StrRef str156;
  public static StrRef str132;
  public static StrRef str176;
  public static StrRef str161;
  public static StrRef str77;
  public static StrRef str79;
  public static StrRef str52;
  public static StrRef str91;
  public static StrRef str129;
  public static StrRef str25;
  public static StrRef str31;
  public static StrRef str188;
  public static StrRef str163;
  public static StrRef str141;
  public static StrRef str46;
  public static StrRef str75;
  public static StrRef str117;
  public static StrRef str105;
  public static StrRef str94;
  public static StrRef str170;
  public static StrRef str19;
  public static StrRef str174;
  public static StrRef str49;
  public static StrRef str189;
  public static StrRef str14;
  public static StrRef str22;
  public static StrRef str35;
  public static StrRef str185;
  public static StrRef str68;
  public static StrRef str86;
  public static StrRef str11;
  public static StrRef str58;
  public static StrRef str127;
  public static StrRef str121;
  public static StrRef str145;
  public static StrRef str38;
  public static StrRef str102;
  public static StrRef str119;
  public static StrRef str18;
  public static StrRef str90;
  public static StrRef str28;
  public static StrRef str186;

  /**
   * Java runs static blocks in the order they appear, so this block finishes before the constants
   * block below, and anything initReflect or initTests does runs while every StrRef field is still
   * null.
   */
  static
  {
    initReflect();
    initTests();
  }

  ////////////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////////////

  static
  {
   // Each line turns one literal into a StrRef through VmUtil.strConst; a StrRef field keeps its
   // default null until its own line in this block has run.
   str2 = VmUtil.strConst("");
   str16 = VmUtil.strConst("00");
   str114 = VmUtil.strConst("proportionalGain");
   // The four input-format messages differ in two ways: day-first or month-first order, and a
   // single date or a dash-separated START-END range; str27 allows the ** wild card in dd, mm and
   // yy, while str31 limits it to mm and yy.
   str24 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
   // The month names are not all three letters long (March has five, Sept, June and July four), so
   // any text built from them varies in width from month to month.
   str47 = VmUtil.strConst("Oct");
   str41 = VmUtil.strConst("Apr");
   // These Nanos names, like str52 and str54, match none of the Slot fields declared above, unlike
   // the status, output and holiday names such as str56, str57, str58 and str59.
   str53 = VmUtil.strConst("Hol1nextScheduleNanos");
   str29 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
   str65 = VmUtil.strConst("Special event : ");
   // str148 and str147 differ only in their last letter, c or f, matching the Celcius and
   // Farenheit labels str130 and str127; each starts with an ampersand, so it is written to follow
   // an earlier query parameter.
   str148 = VmUtil.strConst("&u=c");
   str9 = VmUtil.strConst("8.8.4.4");
   str147 = VmUtil.strConst("&u=f");
   // str101 to str107 each spell the exact name of an OptimizedStartStop slot, for example
   // lastStopTimeSecond and drifttimePerDegreeCoolingUserDefined.
   str103 = VmUtil.strConst("lastStopTimeSecond");
   // The full day names str93 to str99 are the same words as the day slot names in the OSSSchedule
   // group, such as slotOSSSchedule_Saturday.
   str98 = VmUtil.strConst("Saturday");
   str8 = VmUtil.strConst("8.8.8.8");
   str130 = VmUtil.strConst("Celcius");
   // None of the angle-bracket tag prefixes has a closing '>', so each one matches the opening of
   // a tag no matter what attributes follow it.
   str154 = VmUtil.strConst("<yweather:location");
   // The zero and dash fragments str16, str36, str69, str70, str72 and str73 are pieces of the
   // HHMM-HHMM time text; for example str70 followed by str71 spells 0000-2359, and str73 is the
   // all-day form that str79 describes.
   str69 = VmUtil.strConst("0000");
   // This message ends with a newline, like the other range and format messages, so when several
   // are joined one after another each keeps its own line.
   str80 = VmUtil.strConst("'START' time out of range\n");
   // The short day forms are the slot-name prefixes: joining str89 and str82 gives ThurSchedule1,
   // and str87 with str83 gives TuesSchedule2, so these spellings must not change unless the slot
   // names change with them.
   str89 = VmUtil.strConst("Thur");
   str104 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
   str116 = VmUtil.strConst("enable");
   str81 = VmUtil.strConst("'END' time out of range\n");
   str166 = VmUtil.strConst("distance=");
   str168 = VmUtil.strConst("humidity");
   str136 = VmUtil.strConst("alterDns");
   str44 = VmUtil.strConst("July");
   // The unit labels come in pairs: humidity as %RH, enthalpy as kJ/kg or BTU/lb, pressure as kPa
   // or psi, and temperature as Celcius or Farenheit.
   str134 = VmUtil.strConst("%RH");
   str175 = VmUtil.strConst("text");
   str73 = VmUtil.strConst("0000-0000");
   // str4, str137 and str139 each end with an opening double quote; the lone quote in str5 or the
   // quote followed by an ellipsis in str138 is the text that can close it.
   str138 = VmUtil.strConst("\"...");
   // The error texts str0, str1 and str6 begin with Error:: and no space, while str3 is a plain
   // sentence that ends with a full stop.
   str3 = VmUtil.strConst("Query timeout.");
   str100 = VmUtil.strConst("nextEventSecond");
   str56 = VmUtil.strConst("Status");
   str84 = VmUtil.strConst(" ");
   // Each forecast prefix carries a three-letter day attribute value, from Mon (str179) to Sun
   // (str185).
   str180 = VmUtil.strConst("<yweather:forecast day=\"Tue\"");
   str5 = VmUtil.strConst("\"");
   // str164 and str166 include a trailing '=', while str160 and str161 are the same words without
   // it, so each pair gives both a bare name and a name-equals form.
   str164 = VmUtil.strConst("temperature=");
   str124 = VmUtil.strConst("in");
   str34 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
   str135 = VmUtil.strConst("preferDns");
   str153 = VmUtil.strConst("Error! Please check your woeid code!");
   str87 = VmUtil.strConst("Tues");
   // The optimized start and stop messages are built from these leading and trailing fragments;
   // note the spaces they include, for instance str111 ends with a space and str112 begins with
   // one.
   str109 = VmUtil.strConst(". Space temp is ");
   str131 = VmUtil.strConst("kJ/kg");
   str165 = VmUtil.strConst(",");
   str37 = VmUtil.strConst("-");
   str92 = VmUtil.strConst("Sun");
   str7 = VmUtil.strConst(".");
   str6 = VmUtil.strConst("Error::Unable to query dns server");
   str59 = VmUtil.strConst("Holiday2Enabled");
   str179 = VmUtil.strConst("<yweather:forecast day=\"Mon\"");
   str36 = VmUtil.strConst("0");
   str167 = VmUtil.strConst("<yweather:atmosphere");
   str30 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
   str181 = VmUtil.strConst("<yweather:forecast day=\"Wed\"");
   str4 = VmUtil.strConst("Unable to parse DNS : \"");
   str88 = VmUtil.strConst("Wed");
   // These debug labels all end in a colon and a space, ready for a value to follow, for example
   // out : followed by the output value; str117 is the separate NaN notice.
   str118 = VmUtil.strConst("out : ");
   // The connection status words include Starting, Processing, Waiting for Retry, Updated and No
   // Response; str142 is the only one that ends with a newline.
   str140 = VmUtil.strConst("Starting");
   str85 = VmUtil.strConst(":");
   str159 = VmUtil.strConst("<yweather:units");
   str72 = VmUtil.strConst("-0000");
   // The DAY, MONTH and YEAR out-of-range messages each begin with a space and end with a newline,
   // so a leading label can be joined in front of them.
   str21 = VmUtil.strConst(" MONTH out of range\n");
   str142 = VmUtil.strConst("Connection timeout\n");
   str17 = VmUtil.strConst("**");
   str43 = VmUtil.strConst("June");
   str171 = VmUtil.strConst("sunrise");
   str143 = VmUtil.strConst("Waiting for Retry");
   str42 = VmUtil.strConst("May");
   // str125 and str15 report the same missing service in two different wordings, so a search for
   // one wording will not find the other.
   str125 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
   str155 = VmUtil.strConst("city");
   str0 = VmUtil.strConst("Error::Unable to open socket");
   str40 = VmUtil.strConst("March");
   str101 = VmUtil.strConst("calculatedCommandTimeSecond");
   str10 = VmUtil.strConst("Buf");
   str107 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
   str15 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
   str183 = VmUtil.strConst("<yweather:forecast day=\"Fri\"");
   str177 = VmUtil.strConst("low");
   str111 = VmUtil.strConst("Optimized start for ");
   str160 = VmUtil.strConst("temperature");
   str112 = VmUtil.strConst(" schedule time. Space temp is ");
   str27 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
   str1 = VmUtil.strConst("Error::Cannot bind to the port");
   // This message and str32 both start with a space and state the ordering rule: END must be later
   // than START for times, and END cannot be earlier than START for dates.
   str76 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
   str51 = VmUtil.strConst("nextScheduleSource");
   str39 = VmUtil.strConst("Feb");
   str60 = VmUtil.strConst("eventOutput1");
   str120 = VmUtil.strConst("setPoint : ");
   str54 = VmUtil.strConst("Hol2scheduleEndNanos");
   str61 = VmUtil.strConst("eventOutput2");
   str151 = VmUtil.strConst("No Response");
   str139 = VmUtil.strConst("Updated Host IP from DNS \"");
   str108 = VmUtil.strConst("Optimized start analysis done at ");
   str115 = VmUtil.strConst("integralGain");
   str146 = VmUtil.strConst("GET /forecastrss?w=");
   str33 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
   // The allowed ranges are dd 01-31, mm 01-12 and yy 00-99, all written as two digits.
   str26 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
   str96 = VmUtil.strConst("Thursday");
   str157 = VmUtil.strConst(", ");
   str32 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
   str23 = VmUtil.strConst("INVALID Date input detected\n");
   str12 = VmUtil.strConst("DateFormat");
   str172 = VmUtil.strConst("sunset");
   str187 = VmUtil.strConst("weather.yahooapis.com");
   str182 = VmUtil.strConst("<yweather:forecast day=\"Thu\"");
   str123 = VmUtil.strConst("currentRuntime : ");
   str106 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
   str158 = VmUtil.strConst("country");
   // Under this format a value such as 0830-1730 is a valid entry, with hours 00-23 and minutes
   // 00-59 on a 24-hour clock.
   str78 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
   str93 = VmUtil.strConst("Monday");
   str173 = VmUtil.strConst("<yweather:condition");
   // Joining str63 and str82 gives Hol1Schedule1, and str66 with str83 gives Hol2Schedule2,
   // matching the holiday schedule slot names.
   str83 = VmUtil.strConst("Schedule2");
   str82 = VmUtil.strConst("Schedule1");
   str184 = VmUtil.strConst("<yweather:forecast day=\"Sat\"");
   str63 = VmUtil.strConst("Hol1");
   str66 = VmUtil.strConst("Hol2");
   str67 = VmUtil.strConst("Holiday2");
   str45 = VmUtil.strConst("Aug");
   str178 = VmUtil.strConst("high");
   str64 = VmUtil.strConst("Holiday1");
   str50 = VmUtil.strConst("nextSchedule");
   str97 = VmUtil.strConst("Friday");
   str70 = VmUtil.strConst("0000-");
   // This text begins with a space before the protocol version and ends with two CRLF pairs; under
   // HTTP the empty line they form closes the request headers.
   str149 = VmUtil.strConst(" HTTP/1.1\r\nHost: weather.yahooapis.com\r\n\r\n");
   str13 = VmUtil.strConst("nullOn");
   str144 = VmUtil.strConst("IP address wrong");
   str74 = VmUtil.strConst("-1");
   str128 = VmUtil.strConst("BTU/lb");
   str150 = VmUtil.strConst("Updated");
   str169 = VmUtil.strConst("visibility");
   str57 = VmUtil.strConst("OutSource");
   // str152 and str153 form an error title text and its user message; str151 is the shorter No
   // Response status.
   str152 = VmUtil.strConst("<title>Yahoo! Weather - Error</title>");
   str126 = VmUtil.strConst("unitSelect");
   str162 = VmUtil.strConst("pressure");
   str133 = VmUtil.strConst("calculateOn");
   str137 = VmUtil.strConst("Query IP from DNS \"");
   // str71 holds the last valid minute of the day in HHMM form, and str75 holds 2400, which lies
   // outside the 00-23 hour range that str78 states.
   str71 = VmUtil.strConst("2359");
   str113 = VmUtil.strConst("Optimized stop for ");
   str20 = VmUtil.strConst(" DAY out of range\n");
   str48 = VmUtil.strConst("Nov");
   str55 = VmUtil.strConst("Hol2nextScheduleNanos");
   str122 = VmUtil.strConst("kpkiConst : ");
   str99 = VmUtil.strConst("Sunday");
   str95 = VmUtil.strConst("Wednesday");
   str62 = VmUtil.strConst("fallBackOut");
   str110 = VmUtil.strConst("Optimized stop analysis done at ");
   str156 = VmUtil.strConst("region");
   str132 = VmUtil.strConst("kPa");
   str176 = VmUtil.strConst("code");
   str161 = VmUtil.strConst("distance");
   str77 = VmUtil.strConst("INVALID input detected\n");
   str79 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
   str52 = VmUtil.strConst("Hol1scheduleEndNanos");
   str91 = VmUtil.strConst("Sat");
   str129 = VmUtil.strConst("psi");
   str25 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
   str31 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
   str188 = VmUtil.strConst("106.10.199.10");
   str163 = VmUtil.strConst("speed");
   str141 = VmUtil.strConst("Processing");
   str46 = VmUtil.strConst("Sept");
   str75 = VmUtil.strConst("2400");
   str117 = VmUtil.strConst("NaN found!");
   str105 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
   str94 = VmUtil.strConst("Tuesday");
   str170 = VmUtil.strConst("<yweather:astronomy");
   str19 = VmUtil.strConst(" Error : ");
   str174 = VmUtil.strConst("temp");
   str49 = VmUtil.strConst("Dec");
   str189 = VmUtil.strConst("1154781");
   str14 = VmUtil.strConst("undefinedNull");
   str22 = VmUtil.strConst(" YEAR out of range\n");
   // Unlike most messages here, this text has no newline or trailing punctuation.
   str35 = VmUtil.strConst("never ending schedule");
   str185 = VmUtil.strConst("<yweather:forecast day=\"Sun\"");
   // str68 and str65 are labels ending in a colon and a space, so a value can follow each one
   // directly.
   str68 = VmUtil.strConst("Week : ");
   str86 = VmUtil.strConst("Mon");
   str11 = VmUtil.strConst("Date");
   str58 = VmUtil.strConst("Holiday1Enabled");
   str127 = VmUtil.strConst("Farenheit");
   str121 = VmUtil.strConst("errSum : ");
   str145 = VmUtil.strConst("Unable to client.connect");
   str38 = VmUtil.strConst("Jan");
   str102 = VmUtil.strConst("lastStartTimeSecond");
   str119 = VmUtil.strConst("in : ");
   // str18 is the plain success word, while str19 starts with a space, so it reads correctly when
   // appended after a name.
   str18 = VmUtil.strConst("Ok");
   str90 = VmUtil.strConst("Fri");
   str28 = VmUtil.strConst("INVALID Date Range detected\n");
   // str171 and str172 are the sunrise and sunset names that sit next to the astronomy tag prefix
   // str170; str174 to str178 are short lower-case names with no '=' attached.
   str186 = VmUtil.strConst("pm");

  }

}

/*
 * Holds the shared constants for the easyioEnergy kit: one Kit reference, six Type handles, the
 * Slot handles of each type, and a pool of string constants. Every field is public static, so any
 * class can read it once KitConst has initialized. On class initialization the string fields are
 * built first, in declaration order, by VmUtil.strConst. The static block then runs initReflect
 * and after it initTests. Nothing in this class assigns the kit, type or slot fields, so they stay
 * null until code outside the class sets them.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{  
  /**
   * Sets tests to a zero-length array. After class initialization it is therefore non-null, and a
   * loop over it runs zero times.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

  /**
   * The body is empty, so the first call in the static block has no effect. It still runs before
   * initTests on each class initialization.
   */
  static void initReflect()
  {

  }
  
  /**
   * Kit reference shared through this class. It is null until code outside KitConst assigns it, so
   * reading it earlier yields null.
   */
  public static Kit kit;
  /**
   * Type handles, one per type in the kit. The trailing comment on each gives its kit::Type name,
   * and the field name is "type" plus that type name unchanged, including its lower-case first
   * letter.
   */
  public static Type typeOSSHolidayCalendar;    // easyioEnergy::OSSHolidayCalendar
  public static Type typeOSSSchedule;    // easyioEnergy::OSSSchedule
  public static Type typeOptimizedStartStop;    // easyioEnergy::OptimizedStartStop
  public static Type typePID;    // easyioEnergy::PID
  public static Type typedegDays;    // easyioEnergy::degDays
  public static Type typepsychrometric;    // easyioEnergy::psychrometric
  /**
   * Slot handles follow one naming rule: "slot", then the type name, an underscore and the slot
   * name, as the trailing comment repeats. Like the Type fields, none is given a value here.
   */
  public static Slot slotOSSHolidayCalendar_Status;    // OSSHolidayCalendar.Status
  public static Slot slotOSSHolidayCalendar_OutSource;    // OSSHolidayCalendar.OutSource
  public static Slot slotOSSHolidayCalendar_out;    // OSSHolidayCalendar.out
  public static Slot slotOSSHolidayCalendar_currentScheduleEnd;    // OSSHolidayCalendar.currentScheduleEnd
  public static Slot slotOSSHolidayCalendar_nextScheduleStart;    // OSSHolidayCalendar.nextScheduleStart
  public static Slot slotOSSHolidayCalendar_DateFormat;    // OSSHolidayCalendar.DateFormat
  /**
   * Sixteen date slots, Date1 through Date16, follow Status, OutSource, out, currentScheduleEnd,
   * nextScheduleStart and DateFormat.
   */
  public static Slot slotOSSHolidayCalendar_Date1;    // OSSHolidayCalendar.Date1
  public static Slot slotOSSHolidayCalendar_Date2;    // OSSHolidayCalendar.Date2
  public static Slot slotOSSHolidayCalendar_Date3;    // OSSHolidayCalendar.Date3
  public static Slot slotOSSHolidayCalendar_Date4;    // OSSHolidayCalendar.Date4
  public static Slot slotOSSHolidayCalendar_Date5;    // OSSHolidayCalendar.Date5
  public static Slot slotOSSHolidayCalendar_Date6;    // OSSHolidayCalendar.Date6
  public static Slot slotOSSHolidayCalendar_Date7;    // OSSHolidayCalendar.Date7
  public static Slot slotOSSHolidayCalendar_Date8;    // OSSHolidayCalendar.Date8
  public static Slot slotOSSHolidayCalendar_Date9;    // OSSHolidayCalendar.Date9
  public static Slot slotOSSHolidayCalendar_Date10;    // OSSHolidayCalendar.Date10
  public static Slot slotOSSHolidayCalendar_Date11;    // OSSHolidayCalendar.Date11
  public static Slot slotOSSHolidayCalendar_Date12;    // OSSHolidayCalendar.Date12
  public static Slot slotOSSHolidayCalendar_Date13;    // OSSHolidayCalendar.Date13
  public static Slot slotOSSHolidayCalendar_Date14;    // OSSHolidayCalendar.Date14
  public static Slot slotOSSHolidayCalendar_Date15;    // OSSHolidayCalendar.Date15
  public static Slot slotOSSHolidayCalendar_Date16;    // OSSHolidayCalendar.Date16
  /**
   * After the shared status and next-schedule slots come seven weekday groups, from Monday through
   * Sunday. Each group is one day slot followed by two schedule slots.
   */
  public static Slot slotOSSSchedule_Status;    // OSSSchedule.Status
  public static Slot slotOSSSchedule_OutSource;    // OSSSchedule.OutSource
  public static Slot slotOSSSchedule_out;    // OSSSchedule.out
  public static Slot slotOSSSchedule_nextScheduleSource;    // OSSSchedule.nextScheduleSource
  public static Slot slotOSSSchedule_nextSchedule;    // OSSSchedule.nextSchedule
  public static Slot slotOSSSchedule_nextScheduleSeconds;    // OSSSchedule.nextScheduleSeconds
  public static Slot slotOSSSchedule_nextScheduleValue;    // OSSSchedule.nextScheduleValue
  public static Slot slotOSSSchedule_Monday;    // OSSSchedule.Monday
  public static Slot slotOSSSchedule_MonSchedule1;    // OSSSchedule.MonSchedule1
  public static Slot slotOSSSchedule_MonSchedule2;    // OSSSchedule.MonSchedule2
  public static Slot slotOSSSchedule_Tuesday;    // OSSSchedule.Tuesday
  public static Slot slotOSSSchedule_TuesSchedule1;    // OSSSchedule.TuesSchedule1
  public static Slot slotOSSSchedule_TuesSchedule2;    // OSSSchedule.TuesSchedule2
  public static Slot slotOSSSchedule_Wednesday;    // OSSSchedule.Wednesday
  public static Slot slotOSSSchedule_WedSchedule1;    // OSSSchedule.WedSchedule1
  public static Slot slotOSSSchedule_WedSchedule2;    // OSSSchedule.WedSchedule2
  public static Slot slotOSSSchedule_Thursday;    // OSSSchedule.Thursday
  public static Slot slotOSSSchedule_ThurSchedule1;    // OSSSchedule.ThurSchedule1
  public static Slot slotOSSSchedule_ThurSchedule2;    // OSSSchedule.ThurSchedule2
  public static Slot slotOSSSchedule_Friday;    // OSSSchedule.Friday
  public static Slot slotOSSSchedule_FriSchedule1;    // OSSSchedule.FriSchedule1
  public static Slot slotOSSSchedule_FriSchedule2;    // OSSSchedule.FriSchedule2
  public static Slot slotOSSSchedule_Saturday;    // OSSSchedule.Saturday
  public static Slot slotOSSSchedule_SatSchedule1;    // OSSSchedule.SatSchedule1
  public static Slot slotOSSSchedule_SatSchedule2;    // OSSSchedule.SatSchedule2
  public static Slot slotOSSSchedule_Sunday;    // OSSSchedule.Sunday
  public static Slot slotOSSSchedule_SunSchedule1;    // OSSSchedule.SunSchedule1
  public static Slot slotOSSSchedule_SunSchedule2;    // OSSSchedule.SunSchedule2
  /**
   * Two holiday groups follow, each of five slots: an enabled flag, the holiday, an eventOutput
   * and two schedules. The Hol1/Hol2 prefixes pair with the Holiday1/Holiday2 numbering.
   */
  public static Slot slotOSSSchedule_Holiday1Enabled;    // OSSSchedule.Holiday1Enabled
  public static Slot slotOSSSchedule_Holiday1;    // OSSSchedule.Holiday1
  public static Slot slotOSSSchedule_eventOutput1;    // OSSSchedule.eventOutput1
  public static Slot slotOSSSchedule_Hol1Schedule1;    // OSSSchedule.Hol1Schedule1
  public static Slot slotOSSSchedule_Hol1Schedule2;    // OSSSchedule.Hol1Schedule2
  public static Slot slotOSSSchedule_Holiday2Enabled;    // OSSSchedule.Holiday2Enabled
  public static Slot slotOSSSchedule_Holiday2;    // OSSSchedule.Holiday2
  public static Slot slotOSSSchedule_eventOutput2;    // OSSSchedule.eventOutput2
  public static Slot slotOSSSchedule_Hol2Schedule1;    // OSSSchedule.Hol2Schedule1
  public static Slot slotOSSSchedule_Hol2Schedule2;    // OSSSchedule.Hol2Schedule2
  /**
   * Several time values have a companion ending in "Second": nextEventTime with nextEventSecond,
   * lastStartTime with lastStartTimeSecond, lastStopTime with lastStopTimeSecond, and
   * calculatedCommandTime with calculatedCommandTimeSecond.
   */
  public static Slot slotOptimizedStartStop_heatCoolMode;    // OptimizedStartStop.heatCoolMode
  public static Slot slotOptimizedStartStop_parameterResetTime;    // OptimizedStartStop.parameterResetTime
  public static Slot slotOptimizedStartStop_startDone;    // OptimizedStartStop.startDone
  public static Slot slotOptimizedStartStop_currentStartPerDay;    // OptimizedStartStop.currentStartPerDay
  public static Slot slotOptimizedStartStop_maxStartPerDay;    // OptimizedStartStop.maxStartPerDay
  public static Slot slotOptimizedStartStop_startEnable;    // OptimizedStartStop.startEnable
  public static Slot slotOptimizedStartStop_stopEnable;    // OptimizedStartStop.stopEnable
  public static Slot slotOptimizedStartStop_scheduleStatus;    // OptimizedStartStop.scheduleStatus
  public static Slot slotOptimizedStartStop_nextEventTime;    // OptimizedStartStop.nextEventTime
  public static Slot slotOptimizedStartStop_nextEventSecond;    // OptimizedStartStop.nextEventSecond
  public static Slot slotOptimizedStartStop_nextEventValue;    // OptimizedStartStop.nextEventValue
  public static Slot slotOptimizedStartStop_outsideTemp;    // OptimizedStartStop.outsideTemp
  public static Slot slotOptimizedStartStop_spaceTemp;    // OptimizedStartStop.spaceTemp
  public static Slot slotOptimizedStartStop_startTimeCommand;    // OptimizedStartStop.startTimeCommand
  public static Slot slotOptimizedStartStop_stopTimeCommand;    // OptimizedStartStop.stopTimeCommand
  public static Slot slotOptimizedStartStop_message;    // OptimizedStartStop.message
  public static Slot slotOptimizedStartStop_upperComfortLimit;    // OptimizedStartStop.upperComfortLimit
  public static Slot slotOptimizedStartStop_lowerComfortLimit;    // OptimizedStartStop.lowerComfortLimit
  public static Slot slotOptimizedStartStop_dynamicParameterAdjust;    // OptimizedStartStop.dynamicParameterAdjust
  public static Slot slotOptimizedStartStop_oldParameterMultiplier;    // OptimizedStartStop.oldParameterMultiplier
  public static Slot slotOptimizedStartStop_earliestStartHour;    // OptimizedStartStop.earliestStartHour
  public static Slot slotOptimizedStartStop_earliestStartMinute;    // OptimizedStartStop.earliestStartMinute
  public static Slot slotOptimizedStartStop_earliestStopHour;    // OptimizedStartStop.earliestStopHour
  public static Slot slotOptimizedStartStop_earliestStopMinute;    // OptimizedStartStop.earliestStopMinute
  /**
   * Four per-degree rates, drift time and runtime for cooling and heating, each appear twice: once
   * with a UserDefined suffix here, and once without it in the four slots that follow.
   */
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCoolingUserDefined;    // OptimizedStartStop.drifttimePerDegreeCoolingUserDefined
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeatingUserDefined;    // OptimizedStartStop.drifttimePerDegreeHeatingUserDefined
  public static Slot slotOptimizedStartStop_runtimePerDegreeCoolingUserDefined;    // OptimizedStartStop.runtimePerDegreeCoolingUserDefined
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeatingUserDefined;    // OptimizedStartStop.runtimePerDegreeHeatingUserDefined
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCooling;    // OptimizedStartStop.drifttimePerDegreeCooling
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeating;    // OptimizedStartStop.drifttimePerDegreeHeating
  public static Slot slotOptimizedStartStop_runtimePerDegreeCooling;    // OptimizedStartStop.runtimePerDegreeCooling
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeating;    // OptimizedStartStop.runtimePerDegreeHeating
  public static Slot slotOptimizedStartStop_lastStartTime;    // OptimizedStartStop.lastStartTime
  public static Slot slotOptimizedStartStop_lastStartTimeSecond;    // OptimizedStartStop.lastStartTimeSecond
  public static Slot slotOptimizedStartStop_lastStopTime;    // OptimizedStartStop.lastStopTime
  public static Slot slotOptimizedStartStop_lastStopTimeSecond;    // OptimizedStartStop.lastStopTimeSecond
  public static Slot slotOptimizedStartStop_outsideTempAtBeginning;    // OptimizedStartStop.outsideTempAtBeginning
  public static Slot slotOptimizedStartStop_spaceTempAtBeginning;    // OptimizedStartStop.spaceTempAtBeginning
  public static Slot slotOptimizedStartStop_calculatedCommandTime;    // OptimizedStartStop.calculatedCommandTime
  public static Slot slotOptimizedStartStop_calculatedCommandTimeSecond;    // OptimizedStartStop.calculatedCommandTimeSecond
  public static Slot slotOptimizedStartStop_programMode;    // OptimizedStartStop.programMode
  /**
   * PID slots, from enable and debug through the gains, offset_bias and resetIntegral.
   */
  public static Slot slotPID_enable;    // PID.enable
  public static Slot slotPID_debug;    // PID.debug
  public static Slot slotPID_out;    // PID.out
  public static Slot slotPID_in;    // PID.in
  public static Slot slotPID_setPoint;    // PID.setPoint
  public static Slot slotPID_errSum;    // PID.errSum
  public static Slot slotPID_executeFrequency;    // PID.executeFrequency
  public static Slot slotPID_rampTime;    // PID.rampTime
  public static Slot slotPID_directLoop;    // PID.directLoop
  public static Slot slotPID_onDisable;    // PID.onDisable
  public static Slot slotPID_maxOut;    // PID.maxOut
  public static Slot slotPID_minOut;    // PID.minOut
  public static Slot slotPID_proportionalGain;    // PID.proportionalGain
  public static Slot slotPID_integralGain;    // PID.integralGain
  public static Slot slotPID_derivativeGain;    // PID.derivativeGain
  public static Slot slotPID_offset_bias;    // PID.offset_bias
  public static Slot slotPID_resetIntegral;    // PID.resetIntegral
  /**
   * degDays slots. Daily cooling and heating values each sit beside a matching Total slot, and
   * resetDegDaysTotal is the last of the group.
   */
  public static Slot slotdegDays_status;    // degDays.status
  public static Slot slotdegDays_unit;    // degDays.unit
  public static Slot slotdegDays_baseTemp;    // degDays.baseTemp
  public static Slot slotdegDays_in;    // degDays.in
  public static Slot slotdegDays_minTemp;    // degDays.minTemp
  public static Slot slotdegDays_maxTemp;    // degDays.maxTemp
  public static Slot slotdegDays_meanTemp;    // degDays.meanTemp
  public static Slot slotdegDays_coolingDegDays;    // degDays.coolingDegDays
  public static Slot slotdegDays_coolingDegDaysTotal;    // degDays.coolingDegDaysTotal
  public static Slot slotdegDays_heatingDegDays;    // degDays.heatingDegDays
  public static Slot slotdegDays_heatingDegDaysTotal;    // degDays.heatingDegDaysTotal
  public static Slot slotdegDays_lastDay;    // degDays.lastDay
  public static Slot slotdegDays_resetDegDaysTotal;    // degDays.resetDegDaysTotal
  /**
   * Every psychrometric input and output value slot comes right after a matching Unit slot, as in
   * inTempUnit and inTemp or outDewPointUnit and outDewPoint. The first three slots, calculateOn,
   * interval and unitSelect, stand alone.
   */
  public static Slot slotpsychrometric_calculateOn;    // psychrometric.calculateOn
  public static Slot slotpsychrometric_interval;    // psychrometric.interval
  public static Slot slotpsychrometric_unitSelect;    // psychrometric.unitSelect
  public static Slot slotpsychrometric_inTempUnit;    // psychrometric.inTempUnit
  public static Slot slotpsychrometric_inTemp;    // psychrometric.inTemp
  public static Slot slotpsychrometric_inHumidityUnit;    // psychrometric.inHumidityUnit
  public static Slot slotpsychrometric_inHumidity;    // psychrometric.inHumidity
  public static Slot slotpsychrometric_outDewPointUnit;    // psychrometric.outDewPointUnit
  public static Slot slotpsychrometric_outDewPoint;    // psychrometric.outDewPoint
  public static Slot slotpsychrometric_outEnthalpyUnit;    // psychrometric.outEnthalpyUnit
  public static Slot slotpsychrometric_outEnthalpy;    // psychrometric.outEnthalpy
  public static Slot slotpsychrometric_outSatPressUnit;    // psychrometric.outSatPressUnit
  public static Slot slotpsychrometric_outSatPress;    // psychrometric.outSatPress
  public static Slot slotpsychrometric_outVaporPressUnit;    // psychrometric.outVaporPressUnit
  public static Slot slotpsychrometric_outVaporPress;    // psychrometric.outVaporPress
  public static Slot slotpsychrometric_outWetBulbTempUnit;    // psychrometric.outWetBulbTempUnit
  public static Slot slotpsychrometric_outWetBulbTemp;    // psychrometric.outWetBulbTemp

  /**
   * String constants. Each is created once, during class initialization, by VmUtil.strConst. The
   * numeric suffixes do not follow declaration order, so look up a string by its text, not by its
   * position. Several hold slot names written out as text, such as "unitSelect",
   * "proportionalGain", "nextEventSecond" and "Holiday1Enabled".
   */
  public static StrRef str119 = VmUtil.strConst("unitSelect");
  public static StrRef str5 = VmUtil.strConst("");
  public static StrRef str100 = VmUtil.strConst("Optimized start for ");
  /**
   * Date-range error messages. The leading space and the trailing newline belong to the constant,
   * so any text built from it keeps them.
   */
  public static StrRef str21 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str53 = VmUtil.strConst("Special event : ");
  public static StrRef str11 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str69 = VmUtil.strConst("'END' time out of range\n");
  /**
   * Rule text for the "**" wild card: it must appear in matching places in both the START and the
   * END date. str23 gives an example of such a range.
   */
  public static StrRef str22 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str111 = VmUtil.strConst("kpkiConst : ");
  public static StrRef str118 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str23 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str103 = VmUtil.strConst("proportionalGain");
  public static StrRef str84 = VmUtil.strConst("Thursday");
  public static StrRef str1 = VmUtil.strConst("Date");
  /**
   * Month labels differ in length: "June", "July", "March" and "Sept" are written out longer,
   * while the others have three letters.
   */
  public static StrRef str35 = VmUtil.strConst("Sept");
  public static StrRef str6 = VmUtil.strConst("**");
  public static StrRef str68 = VmUtil.strConst("'START' time out of range\n");
  public static StrRef str72 = VmUtil.strConst(" ");
  public static StrRef str8 = VmUtil.strConst(" Error : ");
  /**
   * Two input-format hints for date ranges, one month-first and one day-first (str18). Together
   * with the single-date hints str13 and str14, they cover both field orders.
   */
  public static StrRef str19 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str12 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str32 = VmUtil.strConst("June");
  public static StrRef str125 = VmUtil.strConst("kPa");
  public static StrRef str36 = VmUtil.strConst("Oct");
  public static StrRef str18 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str88 = VmUtil.strConst("nextEventSecond");
  /**
   * Error text for a time frame whose END is not later than its START. The text begins with a
   * space and ends with a newline.
   */
  public static StrRef str64 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str0 = VmUtil.strConst("Buf");
  public static StrRef str98 = VmUtil.strConst(".");
  public static StrRef str26 = VmUtil.strConst("-");
  public static StrRef str39 = VmUtil.strConst("nextSchedule");
  /**
   * Four texts for non-finite numbers: "-inf", "inf", "nan" and "-nan". Each one is a separate
   * constant.
   */
  public static StrRef str116 = VmUtil.strConst("-inf");
  public static StrRef str48 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str25 = VmUtil.strConst("0");
  public static StrRef str30 = VmUtil.strConst("Apr");
  /**
   * Names built from a Hol1 or Hol2 prefix and a suffix ending in "Nanos". No slot declared in
   * this class carries these names.
   */
  public static StrRef str42 = VmUtil.strConst("Hol1nextScheduleNanos");
  public static StrRef str82 = VmUtil.strConst("Tuesday");
  public static StrRef str73 = VmUtil.strConst(":");
  public static StrRef str90 = VmUtil.strConst("lastStartTimeSecond");
  public static StrRef str13 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str126 = VmUtil.strConst("calculateOn");
  public static StrRef str102 = VmUtil.strConst("Optimized stop for ");
  public static StrRef str10 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str91 = VmUtil.strConst("lastStopTimeSecond");
  /**
   * Short weekday labels (Mon, Tues, Wed, Thur, Fri, Sat, Sun). The full day names are separate
   * constants, str81 through str87.
   */
  public static StrRef str74 = VmUtil.strConst("Mon");
  public static StrRef str107 = VmUtil.strConst("out : ");
  public static StrRef str92 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
  public static StrRef str38 = VmUtil.strConst("Dec");
  public static StrRef str114 = VmUtil.strConst("-nan");
  public static StrRef str49 = VmUtil.strConst("eventOutput1");
  public static StrRef str50 = VmUtil.strConst("eventOutput2");
  public static StrRef str28 = VmUtil.strConst("Feb");
  public static StrRef str106 = VmUtil.strConst("NaN found!");
  public static StrRef str79 = VmUtil.strConst("Sat");
  public static StrRef str127 = VmUtil.strConst("%RH");
  public static StrRef str110 = VmUtil.strConst("errSum : ");
  public static StrRef str4 = VmUtil.strConst("00");
  /**
   * Two wild-card notes with different scope: this one names only "mm" and "yy", while str16 also
   * names "dd".
   */
  public static StrRef str20 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str7 = VmUtil.strConst("Ok");
  public static StrRef str40 = VmUtil.strConst("nextScheduleSource");
  /**
   * Per the note in str67, "0000-0000" denotes a 24-hour window. The related pieces "0000",
   * "0000-", "-0000", "2359" and "2400" are separate constants.
   */
  public static StrRef str61 = VmUtil.strConst("0000-0000");
  /**
   * Allowed ranges printed for date fields: dd 01-31, mm 01-12 and yy 00-99.
   */
  public static StrRef str15 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str33 = VmUtil.strConst("July");
  public static StrRef str17 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str67 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str65 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str75 = VmUtil.strConst("Tues");
  public static StrRef str105 = VmUtil.strConst("enable");
  public static StrRef str78 = VmUtil.strConst("Fri");
  public static StrRef str43 = VmUtil.strConst("Hol2scheduleEndNanos");
  public static StrRef str44 = VmUtil.strConst("Hol2nextScheduleNanos");
  /**
   * Fragments for the optimized start and stop messages, such as "Optimized start for ", "
   * schedule time. Space temp is " and ". Space temp is ". Each keeps its own leading or trailing
   * space.
   */
  public static StrRef str101 = VmUtil.strConst(" schedule time. Space temp is ");
  /**
   * Unit labels for pressure (psi, kPa), enthalpy (BTU/lb, kJ/kg), humidity (%RH) and temperature.
   * The two temperature names are kept spelled exactly as written.
   */
  public static StrRef str122 = VmUtil.strConst("psi");
  public static StrRef str63 = VmUtil.strConst("2400");
  public static StrRef str81 = VmUtil.strConst("Monday");
  public static StrRef str70 = VmUtil.strConst("Schedule1");
  public static StrRef str83 = VmUtil.strConst("Wednesday");
  public static StrRef str71 = VmUtil.strConst("Schedule2");
  public static StrRef str57 = VmUtil.strConst("0000");
  public static StrRef str121 = VmUtil.strConst("BTU/lb");
  public static StrRef str77 = VmUtil.strConst("Thur");
  public static StrRef str115 = VmUtil.strConst("inf");
  public static StrRef str99 = VmUtil.strConst("Optimized stop analysis done at ");
  public static StrRef str34 = VmUtil.strConst("Aug");
  public static StrRef str56 = VmUtil.strConst("Week : ");
  public static StrRef str108 = VmUtil.strConst("in : ");
  public static StrRef str89 = VmUtil.strConst("calculatedCommandTimeSecond");
  public static StrRef str76 = VmUtil.strConst("Wed");
  public static StrRef str27 = VmUtil.strConst("Jan");
  public static StrRef str16 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  /**
   * Label prefixes such as "out : ", "in : ", "setPoint : ", "errSum : ", "kpkiConst : " and
   * "currentRuntime : ". Each ends in " : " followed by a space.
   */
  public static StrRef str112 = VmUtil.strConst("currentRuntime : ");
  public static StrRef str93 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
  public static StrRef str47 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str87 = VmUtil.strConst("Sunday");
  public static StrRef str120 = VmUtil.strConst("Farenheit");
  public static StrRef str59 = VmUtil.strConst("2359");
  public static StrRef str113 = VmUtil.strConst("nan");
  public static StrRef str124 = VmUtil.strConst("kJ/kg");
  public static StrRef str14 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str24 = VmUtil.strConst("never ending schedule");
  public static StrRef str29 = VmUtil.strConst("March");
  public static StrRef str60 = VmUtil.strConst("-0000");
  /**
   * Time-of-day input format: HHMM-HHMM on a 24-hour basis, with HH from 00 to 23 and MM from 00
   * to 59.
   */
  public static StrRef str66 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str55 = VmUtil.strConst("Holiday2");
  public static StrRef str86 = VmUtil.strConst("Saturday");
  public static StrRef str52 = VmUtil.strConst("Holiday1");
  public static StrRef str80 = VmUtil.strConst("Sun");
  public static StrRef str31 = VmUtil.strConst("May");
  public static StrRef str85 = VmUtil.strConst("Friday");
  public static StrRef str41 = VmUtil.strConst("Hol1scheduleEndNanos");
  public static StrRef str9 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str104 = VmUtil.strConst("integralGain");
  public static StrRef str37 = VmUtil.strConst("Nov");
  public static StrRef str58 = VmUtil.strConst("0000-");
  public static StrRef str117 = VmUtil.strConst("in");
  public static StrRef str96 = VmUtil.strConst("Optimized start analysis done at ");
  public static StrRef str45 = VmUtil.strConst("Status");
  public static StrRef str109 = VmUtil.strConst("setPoint : ");
  public static StrRef str2 = VmUtil.strConst("DateFormat");
  public static StrRef str46 = VmUtil.strConst("OutSource");
  public static StrRef str54 = VmUtil.strConst("Hol2");
  /**
   * Two different wordings for the same missing datetimeStd::DateTimeServiceStd module. This one
   * starts with "Module missing : " and str118 starts with "Missing ". Both end with a newline.
   */
  public static StrRef str3 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str51 = VmUtil.strConst("Hol1");
  public static StrRef str62 = VmUtil.strConst("-1");
  public static StrRef str95 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
  public static StrRef str123 = VmUtil.strConst("Celcius");
  public static StrRef str94 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
  public static StrRef str97 = VmUtil.strConst(". Space temp is ");


  /**
   * Declared with no initializer, so the static block's call to initTests sets it, to an empty
   * array. Adding an initializer here would run before that block, and the block would then
   * overwrite it.
   */
  public static String[] tests;
  
  static { initReflect(); initTests(); }
}

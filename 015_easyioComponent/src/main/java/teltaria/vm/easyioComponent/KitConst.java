/*
 * Holds the kit's shared handles: one static Type per component kind, one static Slot per
 * component property, and StrRef constants that VmUtil.strConst builds from property names.
 * Components use them as keys; FanControl, for example, passes its slotFanControl fields to
 * setBool and copies typeFanControl into its type in _iInit. When the class loads, the field
 * initialisers run in source order, then the static block calls initReflect and initTests, so
 * every StrRef exists before initReflect is handed the class. The Type and Slot fields have no
 * initialiser, and nothing in this file assigns them.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

public class KitConst
{
////////////////////////////////////////////////////////////////
// Kit, Type and Slot Constants
////////////////////////////////////////////////////////////////

  public static teltaria.vm.sys.Kit kit;
  /**
   * FanControl._iInit copies typeFanControl at the moment it runs, so the component gets whatever
   * this field holds then, null included.
   */
  public static teltaria.vm.sys.Type typeDEM5;
  public static teltaria.vm.sys.Type typeDayZone;
  public static teltaria.vm.sys.Type typeDigitalStateTimer;
  public static teltaria.vm.sys.Type typeDrive;
  public static teltaria.vm.sys.Type typeFanControl;
  public static teltaria.vm.sys.Type typeHoliday;
  public static teltaria.vm.sys.Type typeMomentaryStartStop;
  public static teltaria.vm.sys.Type typeRTC;
  public static teltaria.vm.sys.Type typeSequenceLoop;
  public static teltaria.vm.sys.Type typeSingleLoop;
  public static teltaria.vm.sys.Type typeTimeZone;

  /**
   * Slot fields are named slot, then the type, an underscore and the property, grouped by type.
   * DEM5 has five outputs, out1 to out5, plus in and scanTime.
   */
  public static teltaria.vm.sys.Slot slotDEM5_out1;
  public static teltaria.vm.sys.Slot slotDEM5_out2;
  public static teltaria.vm.sys.Slot slotDEM5_out3;
  public static teltaria.vm.sys.Slot slotDEM5_out4;
  public static teltaria.vm.sys.Slot slotDEM5_out5;
  public static teltaria.vm.sys.Slot slotDEM5_in;
  public static teltaria.vm.sys.Slot slotDEM5_scanTime;

  /**
   * DayZone has four periods numbered 1 to 4, each made of a start hour and minute and a stop hour
   * and minute, plus one output.
   */
  public static teltaria.vm.sys.Slot slotDayZone_out;
  public static teltaria.vm.sys.Slot slotDayZone_startHour1;
  public static teltaria.vm.sys.Slot slotDayZone_startMin1;
  public static teltaria.vm.sys.Slot slotDayZone_stopHour1;
  public static teltaria.vm.sys.Slot slotDayZone_stopMin1;
  public static teltaria.vm.sys.Slot slotDayZone_startHour2;
  public static teltaria.vm.sys.Slot slotDayZone_startMin2;
  public static teltaria.vm.sys.Slot slotDayZone_stopHour2;
  public static teltaria.vm.sys.Slot slotDayZone_stopMin2;
  public static teltaria.vm.sys.Slot slotDayZone_startHour3;
  public static teltaria.vm.sys.Slot slotDayZone_startMin3;
  public static teltaria.vm.sys.Slot slotDayZone_stopHour3;
  public static teltaria.vm.sys.Slot slotDayZone_stopMin3;
  public static teltaria.vm.sys.Slot slotDayZone_startHour4;
  public static teltaria.vm.sys.Slot slotDayZone_startMin4;
  public static teltaria.vm.sys.Slot slotDayZone_stopHour4;
  public static teltaria.vm.sys.Slot slotDayZone_stopMin4;

  /**
   * DigitalStateTimer pairs each of its on and off timers with its own reset slot.
   */
  public static teltaria.vm.sys.Slot slotDigitalStateTimer_out;
  public static teltaria.vm.sys.Slot slotDigitalStateTimer_onTimer;
  public static teltaria.vm.sys.Slot slotDigitalStateTimer_offTimer;
  public static teltaria.vm.sys.Slot slotDigitalStateTimer_in;
  public static teltaria.vm.sys.Slot slotDigitalStateTimer_resetOnTimer;
  public static teltaria.vm.sys.Slot slotDigitalStateTimer_resetOffTimer;

  public static teltaria.vm.sys.Slot slotDrive_open;
  public static teltaria.vm.sys.Slot slotDrive_close;
  public static teltaria.vm.sys.Slot slotDrive_currentPosition;
  public static teltaria.vm.sys.Slot slotDrive_in;
  public static teltaria.vm.sys.Slot slotDrive_lowScale;
  public static teltaria.vm.sys.Slot slotDrive_highScale;
  public static teltaria.vm.sys.Slot slotDrive_hysteresis;
  public static teltaria.vm.sys.Slot slotDrive_travelTime;
  public static teltaria.vm.sys.Slot slotDrive_resetPosition;

  /**
   * These slots match the FanControl fields high through hysteresis one for one and in the same
   * order; FanOnTimer and lastEnable have no slot. execute writes its outputs through the high,
   * medium and low slots.
   */
  public static teltaria.vm.sys.Slot slotFanControl_high;
  public static teltaria.vm.sys.Slot slotFanControl_medium;
  public static teltaria.vm.sys.Slot slotFanControl_low;
  public static teltaria.vm.sys.Slot slotFanControl_enable;
  public static teltaria.vm.sys.Slot slotFanControl_setSpeed;
  public static teltaria.vm.sys.Slot slotFanControl_noOfSpeed;
  public static teltaria.vm.sys.Slot slotFanControl_minOnTime;
  public static teltaria.vm.sys.Slot slotFanControl_kickTime;
  public static teltaria.vm.sys.Slot slotFanControl_hysteresis;

  /**
   * Holiday holds eight dates, each a year, month and day triple; the same names appear again as
   * StrRef constants below.
   */
  public static teltaria.vm.sys.Slot slotHoliday_out;
  public static teltaria.vm.sys.Slot slotHoliday_year1;
  public static teltaria.vm.sys.Slot slotHoliday_month1;
  public static teltaria.vm.sys.Slot slotHoliday_day1;
  public static teltaria.vm.sys.Slot slotHoliday_year2;
  public static teltaria.vm.sys.Slot slotHoliday_month2;
  public static teltaria.vm.sys.Slot slotHoliday_day2;
  public static teltaria.vm.sys.Slot slotHoliday_year3;
  public static teltaria.vm.sys.Slot slotHoliday_month3;
  public static teltaria.vm.sys.Slot slotHoliday_day3;
  public static teltaria.vm.sys.Slot slotHoliday_year4;
  public static teltaria.vm.sys.Slot slotHoliday_month4;
  public static teltaria.vm.sys.Slot slotHoliday_day4;
  public static teltaria.vm.sys.Slot slotHoliday_year5;
  public static teltaria.vm.sys.Slot slotHoliday_month5;
  public static teltaria.vm.sys.Slot slotHoliday_day5;
  public static teltaria.vm.sys.Slot slotHoliday_year6;
  public static teltaria.vm.sys.Slot slotHoliday_month6;
  public static teltaria.vm.sys.Slot slotHoliday_day6;
  public static teltaria.vm.sys.Slot slotHoliday_year7;
  public static teltaria.vm.sys.Slot slotHoliday_month7;
  public static teltaria.vm.sys.Slot slotHoliday_day7;
  public static teltaria.vm.sys.Slot slotHoliday_year8;
  public static teltaria.vm.sys.Slot slotHoliday_month8;
  public static teltaria.vm.sys.Slot slotHoliday_day8;

  public static teltaria.vm.sys.Slot slotMomentaryStartStop_startPulse;
  public static teltaria.vm.sys.Slot slotMomentaryStartStop_stopPulse;
  public static teltaria.vm.sys.Slot slotMomentaryStartStop_in;
  public static teltaria.vm.sys.Slot slotMomentaryStartStop_startPulseDelay;
  public static teltaria.vm.sys.Slot slotMomentaryStartStop_stopPulseDelay;

  /**
   * RTC keeps date and time parts in separate slots, with setDate and setTime as slots of their
   * own.
   */
  public static teltaria.vm.sys.Slot slotRTC_year;
  public static teltaria.vm.sys.Slot slotRTC_month;
  public static teltaria.vm.sys.Slot slotRTC_day;
  public static teltaria.vm.sys.Slot slotRTC_weekday;
  public static teltaria.vm.sys.Slot slotRTC_hour;
  public static teltaria.vm.sys.Slot slotRTC_minute;
  public static teltaria.vm.sys.Slot slotRTC_second;
  public static teltaria.vm.sys.Slot slotRTC_setDate;
  public static teltaria.vm.sys.Slot slotRTC_setTime;

  /**
   * Only SequenceLoop has reverseOut and the aux set point and throttling range; its
   * accumulatedIntegralLimitFactor field is the one that
   * Acc_SequenceLoop_accumulatedIntegralLimitFactor reads and writes.
   */
  public static teltaria.vm.sys.Slot slotSequenceLoop_out;
  public static teltaria.vm.sys.Slot slotSequenceLoop_reverseOut;
  public static teltaria.vm.sys.Slot slotSequenceLoop_processValue;
  public static teltaria.vm.sys.Slot slotSequenceLoop_accumulatedIntegral;
  public static teltaria.vm.sys.Slot slotSequenceLoop_enable;
  public static teltaria.vm.sys.Slot slotSequenceLoop_occupied;
  public static teltaria.vm.sys.Slot slotSequenceLoop_setPoint;
  public static teltaria.vm.sys.Slot slotSequenceLoop_throttlingRange;
  public static teltaria.vm.sys.Slot slotSequenceLoop_auxSetPoint;
  public static teltaria.vm.sys.Slot slotSequenceLoop_auxThrottlingRange;
  public static teltaria.vm.sys.Slot slotSequenceLoop_deadband;
  public static teltaria.vm.sys.Slot slotSequenceLoop_integral;
  public static teltaria.vm.sys.Slot slotSequenceLoop_differential;
  public static teltaria.vm.sys.Slot slotSequenceLoop_accumulatedIntegralLimitFactor;
  public static teltaria.vm.sys.Slot slotSequenceLoop_unoccupiedHeatSetPoint;
  public static teltaria.vm.sys.Slot slotSequenceLoop_unoccupiedCoolSetPoint;
  public static teltaria.vm.sys.Slot slotSequenceLoop_unoccupiedHysterisis;
  public static teltaria.vm.sys.Slot slotSequenceLoop_scanTime;
  public static teltaria.vm.sys.Slot slotSequenceLoop_rampTime;
  public static teltaria.vm.sys.Slot slotSequenceLoop_resetIntegral;

  /**
   * SingleLoop shares most of the SequenceLoop names, but it has a single out, no aux slots, and
   * adds isHeating.
   */
  public static teltaria.vm.sys.Slot slotSingleLoop_out;
  public static teltaria.vm.sys.Slot slotSingleLoop_processValue;
  public static teltaria.vm.sys.Slot slotSingleLoop_accumulatedIntegral;
  public static teltaria.vm.sys.Slot slotSingleLoop_enable;
  public static teltaria.vm.sys.Slot slotSingleLoop_occupied;
  public static teltaria.vm.sys.Slot slotSingleLoop_isHeating;
  public static teltaria.vm.sys.Slot slotSingleLoop_setPoint;
  public static teltaria.vm.sys.Slot slotSingleLoop_deadband;
  public static teltaria.vm.sys.Slot slotSingleLoop_throttlingRange;
  public static teltaria.vm.sys.Slot slotSingleLoop_integral;
  public static teltaria.vm.sys.Slot slotSingleLoop_differential;
  public static teltaria.vm.sys.Slot slotSingleLoop_accumulatedIntegralLimitFactor;
  public static teltaria.vm.sys.Slot slotSingleLoop_unoccupiedHeatSetPoint;
  public static teltaria.vm.sys.Slot slotSingleLoop_unoccupiedCoolSetPoint;
  public static teltaria.vm.sys.Slot slotSingleLoop_unoccupiedHysterisis;
  public static teltaria.vm.sys.Slot slotSingleLoop_scanTime;
  public static teltaria.vm.sys.Slot slotSingleLoop_rampTime;
  public static teltaria.vm.sys.Slot slotSingleLoop_resetIntegral;

  /**
   * TimeZone has one slot per weekday and three holiday slots, each paired with a holiday DayZone
   * slot.
   */
  public static teltaria.vm.sys.Slot slotTimeZone_out;
  public static teltaria.vm.sys.Slot slotTimeZone_sunday;
  public static teltaria.vm.sys.Slot slotTimeZone_monday;
  public static teltaria.vm.sys.Slot slotTimeZone_tuesday;
  public static teltaria.vm.sys.Slot slotTimeZone_wednesday;
  public static teltaria.vm.sys.Slot slotTimeZone_thursday;
  public static teltaria.vm.sys.Slot slotTimeZone_friday;
  public static teltaria.vm.sys.Slot slotTimeZone_saturday;
  public static teltaria.vm.sys.Slot slotTimeZone_holiday1;
  public static teltaria.vm.sys.Slot slotTimeZone_holiday1DayZone;
  public static teltaria.vm.sys.Slot slotTimeZone_holiday2;
  public static teltaria.vm.sys.Slot slotTimeZone_holiday2DayZone;
  public static teltaria.vm.sys.Slot slotTimeZone_holiday3;
  public static teltaria.vm.sys.Slot slotTimeZone_holiday3DayZone;

////////////////////////////////////////////////////////////////
// StrRef Name Constants
////////////////////////////////////////////////////////////////

public static StrRef str41 = VmUtil.strConst("occupied");
/**
 * The number after str goes with the name, not with declaration order, and runs from 0 to 55
 * without gaps. Numbers 0 to 15 are the DayZone period names, four per period in the order
 * startHour, startMin, stopHour, stopMin, at 4*(period-1)+position: startHour3 is 4*2+0 = 8 and
 * stopMin4 is 4*3+3 = 15.
 */
public static StrRef str53 = VmUtil.strConst("scanTime");
/**
 * Numbers 40 to 55 are the loop names: enable 40, occupied 41, setPoint 42, deadband 43,
 * throttlingRange 44, auxSetPoint 45, auxThrottlingRange 46, integral 47, differential 48, the
 * unoccupied heat, cool and hysterisis names 49 to 51, accumulatedIntegralLimitFactor 52, scanTime
 * 53, rampTime 54 and isHeating 55.
 */
public static StrRef str40 = VmUtil.strConst("enable");
public static StrRef str49 = VmUtil.strConst("unoccupiedHeatSetPoint");
public static StrRef str45 = VmUtil.strConst("auxSetPoint");
public static StrRef str0 = VmUtil.strConst("startHour1");
public static StrRef str4 = VmUtil.strConst("startHour2");
public static StrRef str8 = VmUtil.strConst("startHour3");
public static StrRef str12 = VmUtil.strConst("startHour4");
public static StrRef str47 = VmUtil.strConst("integral");
public static StrRef str52 = VmUtil.strConst("accumulatedIntegralLimitFactor");
public static StrRef str48 = VmUtil.strConst("differential");
public static StrRef str51 = VmUtil.strConst("unoccupiedHysterisis");
/**
 * Numbers 16 to 39 are the Holiday triples in the order year, month, day, at 16+3*(n-1)+position:
 * year5 is 16+12+0 = 28 and day6 is 16+15+2 = 33.
 */
public static StrRef str24 = VmUtil.strConst("day3");
public static StrRef str29 = VmUtil.strConst("month5");
public static StrRef str21 = VmUtil.strConst("day2");
public static StrRef str26 = VmUtil.strConst("month4");
public static StrRef str18 = VmUtil.strConst("day1");
public static StrRef str35 = VmUtil.strConst("month7");
public static StrRef str32 = VmUtil.strConst("month6");
public static StrRef str17 = VmUtil.strConst("month1");
public static StrRef str23 = VmUtil.strConst("month3");
public static StrRef str20 = VmUtil.strConst("month2");
public static StrRef str1 = VmUtil.strConst("startMin1");
public static StrRef str5 = VmUtil.strConst("startMin2");
public static StrRef str9 = VmUtil.strConst("startMin3");
public static StrRef str39 = VmUtil.strConst("day8");
public static StrRef str13 = VmUtil.strConst("startMin4");
public static StrRef str36 = VmUtil.strConst("day7");
public static StrRef str33 = VmUtil.strConst("day6");
public static StrRef str38 = VmUtil.strConst("month8");
public static StrRef str42 = VmUtil.strConst("setPoint");
public static StrRef str30 = VmUtil.strConst("day5");
public static StrRef str27 = VmUtil.strConst("day4");
/**
 * auxSetPoint and auxThrottlingRange match only SequenceLoop slots, and isHeating matches only a
 * SingleLoop slot.
 */
public static StrRef str46 = VmUtil.strConst("auxThrottlingRange");
public static StrRef str43 = VmUtil.strConst("deadband");
public static StrRef str54 = VmUtil.strConst("rampTime");
public static StrRef str2 = VmUtil.strConst("stopHour1");
public static StrRef str14 = VmUtil.strConst("stopHour4");
public static StrRef str10 = VmUtil.strConst("stopHour3");
public static StrRef str6 = VmUtil.strConst("stopHour2");
public static StrRef str31 = VmUtil.strConst("year6");
public static StrRef str44 = VmUtil.strConst("throttlingRange");
public static StrRef str28 = VmUtil.strConst("year5");
public static StrRef str37 = VmUtil.strConst("year8");
public static StrRef str34 = VmUtil.strConst("year7");
public static StrRef str55 = VmUtil.strConst("isHeating");
public static StrRef str11 = VmUtil.strConst("stopMin3");
public static StrRef str7 = VmUtil.strConst("stopMin2");
public static StrRef str3 = VmUtil.strConst("stopMin1");
public static StrRef str19 = VmUtil.strConst("year2");
public static StrRef str16 = VmUtil.strConst("year1");
public static StrRef str25 = VmUtil.strConst("year4");
public static StrRef str50 = VmUtil.strConst("unoccupiedCoolSetPoint");
public static StrRef str22 = VmUtil.strConst("year3");
public static StrRef str15 = VmUtil.strConst("stopMin4");
// Holiday's slot names (from the 016 copy, where Holiday reads them)
public static StrRef year1Name = VmUtil.strConst("year1");
/**
 * Each of these repeats the text of a numbered constant, such as year1Name with str16 and day8Name
 * with str39, but each is a separate field with its own strConst call, so code that reads one
 * field never reads the other.
 */
public static StrRef month1Name = VmUtil.strConst("month1");
public static StrRef day1Name = VmUtil.strConst("day1");
public static StrRef year2Name = VmUtil.strConst("year2");
public static StrRef month2Name = VmUtil.strConst("month2");
public static StrRef day2Name = VmUtil.strConst("day2");
public static StrRef year3Name = VmUtil.strConst("year3");
public static StrRef month3Name = VmUtil.strConst("month3");
public static StrRef day3Name = VmUtil.strConst("day3");
public static StrRef year4Name = VmUtil.strConst("year4");
public static StrRef month4Name = VmUtil.strConst("month4");
public static StrRef day4Name = VmUtil.strConst("day4");
public static StrRef year5Name = VmUtil.strConst("year5");
public static StrRef month5Name = VmUtil.strConst("month5");
public static StrRef day5Name = VmUtil.strConst("day5");
public static StrRef year6Name = VmUtil.strConst("year6");
public static StrRef month6Name = VmUtil.strConst("month6");
public static StrRef day6Name = VmUtil.strConst("day6");
public static StrRef year7Name = VmUtil.strConst("year7");
public static StrRef month7Name = VmUtil.strConst("month7");
public static StrRef day7Name = VmUtil.strConst("day7");
public static StrRef year8Name = VmUtil.strConst("year8");
public static StrRef month8Name = VmUtil.strConst("month8");
public static StrRef day8Name = VmUtil.strConst("day8");

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
    // Called from the static block below, which runs after every StrRef initialiser above because
    // Java runs static initialisers in source order.
    VmUtil.initReflect(KitConst.class);
  }

////////////////////////////////////////////////////////////////
// Test
////////////////////////////////////////////////////////////////

  static { initReflect(); initTests(); }

  /**
   * Set by initTests in the static block above. The field has no initialiser, so declaring it
   * after the block does not overwrite that value.
   */
  public static String[] tests;

  /**
   * The list is empty, so after the class loads tests has length 0 rather than being null.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

}

/*
 * Central table of the kit: one Type per component class, one Slot per component property, and
 * shared name strings. Components store their Type in _iInit and pass the Slot fields to setBool
 * and setFloat to publish outputs. Holiday matches incoming slot changes against the name
 * constants by reference. The static block runs after the name initializers above it and sets
 * tests to an empty array.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * One descriptor per component class, eleven in all. Drive, Holiday and MomentaryStartStop each
   * store theirs into super.type in _iInit.
   */
  public static Type typeDEM5;
  public static Type typeDayZone;
  public static Type typeDigitalStateTimer;
  public static Type typeDrive;
  public static Type typeFanControl;
  public static Type typeHoliday;
  public static Type typeMomentaryStartStop;
  public static Type typeRTC;
  public static Type typeSequenceLoop;
  public static Type typeSingleLoop;
  public static Type typeTimeZone;
  /**
   * DEM5 slots: five numbered outputs, then in and scanTime.
   */
  public static Slot slotDEM5_out1;
  public static Slot slotDEM5_out2;
  public static Slot slotDEM5_out3;
  public static Slot slotDEM5_out4;
  public static Slot slotDEM5_out5;
  public static Slot slotDEM5_in;
  public static Slot slotDEM5_scanTime;
  /**
   * DayZone slots: out followed by four numbered windows, each made of startHour, startMin,
   * stopHour and stopMin.
   */
  public static Slot slotDayZone_out;
  public static Slot slotDayZone_startHour1;
  public static Slot slotDayZone_startMin1;
  public static Slot slotDayZone_stopHour1;
  public static Slot slotDayZone_stopMin1;
  public static Slot slotDayZone_startHour2;
  public static Slot slotDayZone_startMin2;
  public static Slot slotDayZone_stopHour2;
  public static Slot slotDayZone_stopMin2;
  public static Slot slotDayZone_startHour3;
  public static Slot slotDayZone_startMin3;
  public static Slot slotDayZone_stopHour3;
  public static Slot slotDayZone_stopMin3;
  public static Slot slotDayZone_startHour4;
  public static Slot slotDayZone_startMin4;
  public static Slot slotDayZone_stopHour4;
  public static Slot slotDayZone_stopMin4;
  /**
   * DigitalStateTimer slots: out, on and off timers, in, and a reset for each timer.
   */
  public static Slot slotDigitalStateTimer_out;
  public static Slot slotDigitalStateTimer_onTimer;
  public static Slot slotDigitalStateTimer_offTimer;
  public static Slot slotDigitalStateTimer_in;
  public static Slot slotDigitalStateTimer_resetOnTimer;
  public static Slot slotDigitalStateTimer_resetOffTimer;
  /**
   * Drive writes open, close and currentPosition from execute. The remaining Drive slots are its
   * settings and resetPosition.
   */
  public static Slot slotDrive_open;
  public static Slot slotDrive_close;
  public static Slot slotDrive_currentPosition;
  public static Slot slotDrive_in;
  public static Slot slotDrive_lowScale;
  public static Slot slotDrive_highScale;
  public static Slot slotDrive_hysteresis;
  public static Slot slotDrive_travelTime;
  public static Slot slotDrive_resetPosition;
  /**
   * FanControl slots: three speed outputs, then enable, setSpeed and the speed, timing and
   * hysteresis settings.
   */
  public static Slot slotFanControl_high;
  public static Slot slotFanControl_medium;
  public static Slot slotFanControl_low;
  public static Slot slotFanControl_enable;
  public static Slot slotFanControl_setSpeed;
  public static Slot slotFanControl_noOfSpeed;
  public static Slot slotFanControl_minOnTime;
  public static Slot slotFanControl_kickTime;
  public static Slot slotFanControl_hysteresis;
  /**
   * Holiday writes only out. The 24 date slots follow in year, month, day order for numbers 1 to
   * 8, matching the fields that Holiday.changed copies.
   */
  public static Slot slotHoliday_out;
  public static Slot slotHoliday_year1;
  public static Slot slotHoliday_month1;
  public static Slot slotHoliday_day1;
  public static Slot slotHoliday_year2;
  public static Slot slotHoliday_month2;
  public static Slot slotHoliday_day2;
  public static Slot slotHoliday_year3;
  public static Slot slotHoliday_month3;
  public static Slot slotHoliday_day3;
  public static Slot slotHoliday_year4;
  public static Slot slotHoliday_month4;
  public static Slot slotHoliday_day4;
  public static Slot slotHoliday_year5;
  public static Slot slotHoliday_month5;
  public static Slot slotHoliday_day5;
  public static Slot slotHoliday_year6;
  public static Slot slotHoliday_month6;
  public static Slot slotHoliday_day6;
  public static Slot slotHoliday_year7;
  public static Slot slotHoliday_month7;
  public static Slot slotHoliday_day7;
  public static Slot slotHoliday_year8;
  public static Slot slotHoliday_month8;
  public static Slot slotHoliday_day8;
  /**
   * MomentaryStartStop publishes startPulse and stopPulse on every timed pass. in and the two
   * delays are its inputs.
   */
  public static Slot slotMomentaryStartStop_startPulse;
  public static Slot slotMomentaryStartStop_stopPulse;
  public static Slot slotMomentaryStartStop_in;
  public static Slot slotMomentaryStartStop_startPulseDelay;
  public static Slot slotMomentaryStartStop_stopPulseDelay;
  /**
   * RTC slots: seven date and time fields plus setDate and setTime.
   */
  public static Slot slotRTC_year;
  public static Slot slotRTC_month;
  public static Slot slotRTC_day;
  public static Slot slotRTC_weekday;
  public static Slot slotRTC_hour;
  public static Slot slotRTC_minute;
  public static Slot slotRTC_second;
  public static Slot slotRTC_setDate;
  public static Slot slotRTC_setTime;
  /**
   * SequenceLoop slots: two outputs, then the process value, integral state and the loop settings.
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
  public static Slot slotSequenceLoop_unoccupiedHeatSetPoint;
  public static Slot slotSequenceLoop_unoccupiedCoolSetPoint;
  public static Slot slotSequenceLoop_unoccupiedHysterisis;
  public static Slot slotSequenceLoop_scanTime;
  public static Slot slotSequenceLoop_rampTime;
  public static Slot slotSequenceLoop_resetIntegral;
  /**
   * SingleLoop slots: one output, then the same kind of loop settings as SequenceLoop plus
   * isHeating, without the auxiliary pair.
   */
  public static Slot slotSingleLoop_out;
  public static Slot slotSingleLoop_processValue;
  public static Slot slotSingleLoop_accumulatedIntegral;
  public static Slot slotSingleLoop_enable;
  public static Slot slotSingleLoop_occupied;
  public static Slot slotSingleLoop_isHeating;
  public static Slot slotSingleLoop_setPoint;
  public static Slot slotSingleLoop_deadband;
  public static Slot slotSingleLoop_throttlingRange;
  public static Slot slotSingleLoop_integral;
  public static Slot slotSingleLoop_differential;
  public static Slot slotSingleLoop_unoccupiedHeatSetPoint;
  public static Slot slotSingleLoop_unoccupiedCoolSetPoint;
  public static Slot slotSingleLoop_unoccupiedHysterisis;
  public static Slot slotSingleLoop_scanTime;
  public static Slot slotSingleLoop_rampTime;
  public static Slot slotSingleLoop_resetIntegral;
  /**
   * TimeZone slots: out, seven weekday slots, then three holiday and day-zone pairs.
   */
  public static Slot slotTimeZone_out;
  public static Slot slotTimeZone_sunday;
  public static Slot slotTimeZone_monday;
  public static Slot slotTimeZone_tuesday;
  public static Slot slotTimeZone_wednesday;
  public static Slot slotTimeZone_thursday;
  public static Slot slotTimeZone_friday;
  public static Slot slotTimeZone_saturday;
  public static Slot slotTimeZone_holiday1;
  public static Slot slotTimeZone_holiday1DayZone;
  public static Slot slotTimeZone_holiday2;
  public static Slot slotTimeZone_holiday2DayZone;
  public static Slot slotTimeZone_holiday3;
  public static Slot slotTimeZone_holiday3DayZone;
  /**
   * initTests assigns an empty array, so there are no test names.
   */
  public static String[] tests;
  /**
   * Name constants created by VmUtil.strConst. Holiday.changed compares slot.name against them
   * with ==, so matching depends on getting this exact object, not on equal text. Their order here
   * is unrelated to slot order.
   */
  public static StrRef occupiedName = VmUtil.strConst("occupied");
  public static StrRef scanTimeName = VmUtil.strConst("scanTime");
  public static StrRef enableName = VmUtil.strConst("enable");
  public static StrRef unoccupiedHeatSetPointName = VmUtil.strConst("unoccupiedHeatSetPoint");
  public static StrRef auxSetPointName = VmUtil.strConst("auxSetPoint");
  /**
   * The start and stop hour/minute names share their spelling with the DayZone slot suffixes.
   */
  public static StrRef startHour1Name = VmUtil.strConst("startHour1");
  public static StrRef startHour2Name = VmUtil.strConst("startHour2");
  public static StrRef startHour3Name = VmUtil.strConst("startHour3");
  public static StrRef startHour4Name = VmUtil.strConst("startHour4");
  public static StrRef integralName = VmUtil.strConst("integral");
  public static StrRef differentialName = VmUtil.strConst("differential");
  public static StrRef unoccupiedHysterisisName = VmUtil.strConst("unoccupiedHysterisis");
  /**
   * The year, month and day constants for 1 to 8 are the ones Holiday.changed tests, in no
   * particular order here.
   */
  public static StrRef day3Name = VmUtil.strConst("day3");
  public static StrRef month5Name = VmUtil.strConst("month5");
  public static StrRef day2Name = VmUtil.strConst("day2");
  public static StrRef month4Name = VmUtil.strConst("month4");
  public static StrRef day1Name = VmUtil.strConst("day1");
  public static StrRef month7Name = VmUtil.strConst("month7");
  public static StrRef month6Name = VmUtil.strConst("month6");
  public static StrRef month1Name = VmUtil.strConst("month1");
  public static StrRef month3Name = VmUtil.strConst("month3");
  public static StrRef month2Name = VmUtil.strConst("month2");
  public static StrRef startMin1Name = VmUtil.strConst("startMin1");
  public static StrRef startMin2Name = VmUtil.strConst("startMin2");
  public static StrRef startMin3Name = VmUtil.strConst("startMin3");
  public static StrRef day8Name = VmUtil.strConst("day8");
  public static StrRef startMin4Name = VmUtil.strConst("startMin4");
  public static StrRef day7Name = VmUtil.strConst("day7");
  public static StrRef day6Name = VmUtil.strConst("day6");
  public static StrRef month8Name = VmUtil.strConst("month8");
  public static StrRef setPointName = VmUtil.strConst("setPoint");
  public static StrRef day5Name = VmUtil.strConst("day5");
  public static StrRef day4Name = VmUtil.strConst("day4");
  public static StrRef auxThrottlingRangeName = VmUtil.strConst("auxThrottlingRange");
  public static StrRef deadbandName = VmUtil.strConst("deadband");
  public static StrRef rampTimeName = VmUtil.strConst("rampTime");
  public static StrRef stopHour1Name = VmUtil.strConst("stopHour1");
  public static StrRef stopHour4Name = VmUtil.strConst("stopHour4");
  public static StrRef stopHour3Name = VmUtil.strConst("stopHour3");
  public static StrRef stopHour2Name = VmUtil.strConst("stopHour2");
  public static StrRef year6Name = VmUtil.strConst("year6");
  public static StrRef throttlingRangeName = VmUtil.strConst("throttlingRange");
  public static StrRef year5Name = VmUtil.strConst("year5");
  public static StrRef year8Name = VmUtil.strConst("year8");
  public static StrRef year7Name = VmUtil.strConst("year7");
  public static StrRef isHeatingName = VmUtil.strConst("isHeating");
  public static StrRef stopMin3Name = VmUtil.strConst("stopMin3");
  public static StrRef stopMin2Name = VmUtil.strConst("stopMin2");
  public static StrRef stopMin1Name = VmUtil.strConst("stopMin1");
  public static StrRef year2Name = VmUtil.strConst("year2");
  public static StrRef year1Name = VmUtil.strConst("year1");
  public static StrRef year4Name = VmUtil.strConst("year4");
  public static StrRef unoccupiedCoolSetPointName = VmUtil.strConst("unoccupiedCoolSetPoint");
  public static StrRef year3Name = VmUtil.strConst("year3");
  public static StrRef stopMin4Name = VmUtil.strConst("stopMin4");
  
  public KitConst() {}
  
  /**
   * Empty body: nothing is registered by reflection setup.
   */
  static void initReflect() {}
  
  static void initTests() { tests = new String[0]; }
  
  /**
   * Java runs static initializers in textual order, so every StrRef field above already holds its
   * constant when this block runs. initReflect is called before initTests.
   */
  static
  {
    KitConst.initReflect();
    KitConst.initTests();
  }
}

/*
 * Holds the easyioEnergy kit's shared handles and text constants as static fields of one class: a
 * Kit reference, one Type per component, one Slot per component property, and a pool of StrRef
 * string constants. Each StrRef field gets its value from VmUtil.strConst in its own initializer
 * as the class loads. The Kit, Type and Slot fields have no initializer, and nothing in this class
 * assigns them, so they stay null until something sets them. VmUtil.initReflect is the only call
 * here that is handed this class. Loading runs every field initializer first, then initReflect,
 * then initTests, in that order. Field names follow typeX and slotX_y, where X is the component
 * name and y the property name.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static and the class has no instance state, so all code in the kit sees the same
 * references. The first access to any field triggers the static initialization at the end of the
 * class, including the string constants and the initReflect call.
 */
public class KitConst
{
  /**
   * Has no initializer and is not assigned in this class, so it reads null until code outside this
   * class sets it.
   */
  public static Kit kit;
  /**
   * One Type field per component, all left null here like the kit field. The text after "type" is
   * the component name exactly as it appears in that component's slot fields, case included:
   * typeHeatIndex goes with the slotHeatIndex_ fields and typeopenWeather with the
   * slotopenWeather_ fields. There are twelve components, from HeatIndex to weatherYahoo.
   */
  public static Type typeHeatIndex;
  public static Type typeOSSHolidayCalendar;
  public static Type typeOSSSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typeOssSchSelector;
  public static Type typePID;
  public static Type typedegDays;
  public static Type typeopenWeather;
  public static Type typeopenWeatherForecast;
  public static Type typepsychrometric;
  public static Type typepulseAccumulator;
  public static Type typeweatherYahoo;
  /**
   * Four HeatIndex slots: a computed heat index temperature, its unit, and the two inputs
   * temperature and relative humidity (RH).
   */
  public static Slot slotHeatIndex_heatIndexTemp;
  public static Slot slotHeatIndex_tempUnit;
  public static Slot slotHeatIndex_temperature;
  public static Slot slotHeatIndex_RH;
  /**
   * OSSHolidayCalendar slots: status, output source and output, the end of the current schedule
   * and the start of the next, a date format setting, sixteen date entries Date1 to Date16, and
   * two null-handling flags. The same nullOn/undefinedNull pair appears on OSSSchedule, and the
   * string constants "nullOn" and "undefinedNull" spell those suffixes exactly.
   */
  public static Slot slotOSSHolidayCalendar_Status;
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
   * OSSSchedule slots: status and output, four next-schedule fields (source, time, seconds,
   * value), then one block per weekday from Monday to Sunday. Each weekday block holds a day slot
   * and two schedule slots, so the week accounts for 21 slots.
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
   * Two holiday blocks with the same shape: an enable flag, the holiday itself, an event output
   * and two schedules, ten slots in all. A fallback output and the same two null-handling flags as
   * the holiday calendar close the list.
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
   * OptimizedStartStop slots in several groups: heat/cool mode and how often its parameters reset;
   * daily start counters (done, current, maximum); start/stop enables; the schedule's status and
   * next event as a time, seconds and value; outside and space temperatures; commands and a
   * message; and the comfort band's upper and lower limits.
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
  /**
   * Each of the four per-degree rates (drift and runtime, for cooling and heating) has a
   * UserDefined twin declared just before the plain form. Both the earliest start and the earliest
   * stop are split into an hour slot and a minute slot.
   */
  public static Slot slotOptimizedStartStop_dynamicParameterAdjust;
  public static Slot slotOptimizedStartStop_oldParameterMultiplier;
  public static Slot slotOptimizedStartStop_earliestStartHour;
  public static Slot slotOptimizedStartStop_earliestStartMinute;
  public static Slot slotOptimizedStartStop_earliestStopHour;
  public static Slot slotOptimizedStartStop_earliestStopMinute;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCoolingUserDefined;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeatingUserDefined;
  public static Slot slotOptimizedStartStop_runtimePerDegreeCoolingUserDefined;
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeatingUserDefined;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeCooling;
  public static Slot slotOptimizedStartStop_drifttimePerDegreeHeating;
  public static Slot slotOptimizedStartStop_runtimePerDegreeCooling;
  public static Slot slotOptimizedStartStop_runtimePerDegreeHeating;
  /**
   * The last start time, last stop time and calculated command time each have a companion slot
   * whose name ends in "Second". The string constants "lastStartTimeSecond", "lastStopTimeSecond"
   * and "calculatedCommandTimeSecond" spell those suffixes.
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
  public static Slot slotOptimizedStartStop_earliestStartOptions;
  public static Slot slotOptimizedStartStop_earliestStartDuration;
  /**
   * OssSchSelector slots: four inputs, each a Seconds/Value pair, and one selector slot. The
   * output has the same Seconds/Value shape as each input, which matches the
   * nextScheduleSeconds/nextScheduleValue pair on OSSSchedule and the
   * nextEventSecond/nextEventValue pair on OptimizedStartStop.
   */
  public static Slot slotOssSchSelector_outSeconds;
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
   * PID slots: enable and debug flags, the loop's output, input and set point, a running error
   * sum, execution frequency and ramp time, a direction flag, behaviour on disable, output limits,
   * three gains, an offset bias and an integral reset.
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
   * degDays slots: status, unit, base temperature and input, the day's minimum, maximum and mean,
   * cooling and heating degree days, each with a running total, the last day, and a reset for the
   * totals.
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
   * openWeather slots. They open with connection handling: status, last update, state, enable, DNS
   * fault cause and query frequency, host name, preferred and alternate DNS, resolved IP, API key,
   * and the query mode with location ID. Next come unit, timing and location settings, then the
   * reported values (temperature and its range, humidity, visibility, condition and code, sun/moon
   * and day flags, sunrise and sunset, wind speed, direction, gust and pressure), and finally the
   * debug and manual update triggers.
   */
  public static Slot slotopenWeather_status;
  public static Slot slotopenWeather_lastUpdate;
  public static Slot slotopenWeather_connectionState;
  public static Slot slotopenWeather_enable;
  public static Slot slotopenWeather_dnsFaultCause;
  public static Slot slotopenWeather_hostNameQueryFreq;
  public static Slot slotopenWeather_hostName;
  public static Slot slotopenWeather_preferDns;
  public static Slot slotopenWeather_alterDns;
  public static Slot slotopenWeather_ip;
  public static Slot slotopenWeather_apiKey;
  public static Slot slotopenWeather_queryBy;
  public static Slot slotopenWeather_locationID;
  public static Slot slotopenWeather_unit;
  public static Slot slotopenWeather_updateInterval;
  public static Slot slotopenWeather_retryInterval;
  public static Slot slotopenWeather_responseTimeout;
  public static Slot slotopenWeather_connectionTimeout;
  public static Slot slotopenWeather_city;
  public static Slot slotopenWeather_countryCode;
  public static Slot slotopenWeather_units;
  public static Slot slotopenWeather_temperature;
  public static Slot slotopenWeather_min;
  public static Slot slotopenWeather_max;
  public static Slot slotopenWeather_humidity;
  public static Slot slotopenWeather_visibility;
  public static Slot slotopenWeather_condition;
  public static Slot slotopenWeather_conditionCode;
  public static Slot slotopenWeather_SunMoon;
  public static Slot slotopenWeather_isDayTime;
  public static Slot slotopenWeather_sunriseInt;
  public static Slot slotopenWeather_sunsetInt;
  public static Slot slotopenWeather_speed;
  public static Slot slotopenWeather_dir;
  public static Slot slotopenWeather_gust;
  public static Slot slotopenWeather_pressure;
  public static Slot slotopenWeather_debug;
  public static Slot slotopenWeather_update;
  public static Slot slotopenWeather_updateHostIp;
  /**
   * openWeatherForecast repeats openWeather's connection and setting slots. It then has 48
   * forecast slots: three days, times four hours (0, 6, 12, 18), times four quantities (temp, hum,
   * prec, wind). The hour suffixes match the hours in the "T00:00:00" to "T18:00:00" string
   * constants.
   */
  public static Slot slotopenWeatherForecast_status;
  public static Slot slotopenWeatherForecast_connectionState;
  public static Slot slotopenWeatherForecast_enable;
  public static Slot slotopenWeatherForecast_dnsFaultCause;
  public static Slot slotopenWeatherForecast_hostNameQueryFreq;
  public static Slot slotopenWeatherForecast_hostName;
  public static Slot slotopenWeatherForecast_preferDns;
  public static Slot slotopenWeatherForecast_alterDns;
  public static Slot slotopenWeatherForecast_ip;
  public static Slot slotopenWeatherForecast_apiKey;
  public static Slot slotopenWeatherForecast_queryBy;
  public static Slot slotopenWeatherForecast_locationID;
  public static Slot slotopenWeatherForecast_unit;
  public static Slot slotopenWeatherForecast_updateInterval;
  public static Slot slotopenWeatherForecast_retryInterval;
  public static Slot slotopenWeatherForecast_responseTimeout;
  public static Slot slotopenWeatherForecast_connectionTimeout;
  public static Slot slotopenWeatherForecast_city;
  public static Slot slotopenWeatherForecast_countryCode;
  public static Slot slotopenWeatherForecast_units;
  public static Slot slotopenWeatherForecast_day1temp0;
  public static Slot slotopenWeatherForecast_day1hum0;
  public static Slot slotopenWeatherForecast_day1prec0;
  public static Slot slotopenWeatherForecast_day1wind0;
  public static Slot slotopenWeatherForecast_day1temp6;
  public static Slot slotopenWeatherForecast_day1hum6;
  public static Slot slotopenWeatherForecast_day1prec6;
  public static Slot slotopenWeatherForecast_day1wind6;
  public static Slot slotopenWeatherForecast_day1temp12;
  public static Slot slotopenWeatherForecast_day1hum12;
  public static Slot slotopenWeatherForecast_day1prec12;
  public static Slot slotopenWeatherForecast_day1wind12;
  public static Slot slotopenWeatherForecast_day1temp18;
  public static Slot slotopenWeatherForecast_day1hum18;
  public static Slot slotopenWeatherForecast_day1prec18;
  public static Slot slotopenWeatherForecast_day1wind18;
  public static Slot slotopenWeatherForecast_day2temp0;
  public static Slot slotopenWeatherForecast_day2hum0;
  public static Slot slotopenWeatherForecast_day2prec0;
  public static Slot slotopenWeatherForecast_day2wind0;
  public static Slot slotopenWeatherForecast_day2temp6;
  public static Slot slotopenWeatherForecast_day2hum6;
  public static Slot slotopenWeatherForecast_day2prec6;
  public static Slot slotopenWeatherForecast_day2wind6;
  public static Slot slotopenWeatherForecast_day2temp12;
  public static Slot slotopenWeatherForecast_day2hum12;
  public static Slot slotopenWeatherForecast_day2prec12;
  public static Slot slotopenWeatherForecast_day2wind12;
  public static Slot slotopenWeatherForecast_day2temp18;
  public static Slot slotopenWeatherForecast_day2hum18;
  public static Slot slotopenWeatherForecast_day2prec18;
  public static Slot slotopenWeatherForecast_day2wind18;
  public static Slot slotopenWeatherForecast_day3temp0;
  public static Slot slotopenWeatherForecast_day3hum0;
  public static Slot slotopenWeatherForecast_day3prec0;
  public static Slot slotopenWeatherForecast_day3wind0;
  public static Slot slotopenWeatherForecast_day3temp6;
  public static Slot slotopenWeatherForecast_day3hum6;
  public static Slot slotopenWeatherForecast_day3prec6;
  public static Slot slotopenWeatherForecast_day3wind6;
  public static Slot slotopenWeatherForecast_day3temp12;
  public static Slot slotopenWeatherForecast_day3hum12;
  public static Slot slotopenWeatherForecast_day3prec12;
  public static Slot slotopenWeatherForecast_day3wind12;
  public static Slot slotopenWeatherForecast_day3temp18;
  public static Slot slotopenWeatherForecast_day3hum18;
  public static Slot slotopenWeatherForecast_day3prec18;
  public static Slot slotopenWeatherForecast_day3wind18;
  public static Slot slotopenWeatherForecast_lastTime;
  public static Slot slotopenWeatherForecast_debug;
  public static Slot slotopenWeatherForecast_update;
  public static Slot slotopenWeatherForecast_updateHostIp;
  /**
   * psychrometric slots: a trigger mode and interval, a unit selector, two inputs and five
   * outputs. Every input and output slot directly follows its own unit slot: dew point, enthalpy,
   * saturation pressure, vapour pressure and wet-bulb temperature each come as a Unit/value pair.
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
   * pulseAccumulator slots: an enable flag, three running totals (unit, cost, pulse count) and two
   * conversion factors. The names suggest that the total unit follows from pulse count times
   * unitPerCount, and the total cost from that times costPerUnit; nothing in this class computes
   * them.
   */
  public static Slot slotpulseAccumulator_enable;
  public static Slot slotpulseAccumulator_totalUnit;
  public static Slot slotpulseAccumulator_totalCost;
  public static Slot slotpulseAccumulator_totalPulseCount;
  public static Slot slotpulseAccumulator_unitPerCount;
  public static Slot slotpulseAccumulator_costPerUnit;
  /**
   * weatherYahoo has the same connection, DNS and timing slots as openWeather, but a single woeid
   * slot replaces the API key, query mode, location ID, city and country code. In place of min/max
   * and wind it reports tomorrow's day, low, high and condition.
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
  public static Slot slotweatherYahoo_tomorrowDayOfWeek;
  public static Slot slotweatherYahoo_tomorrowLow;
  public static Slot slotweatherYahoo_tomorrowHigh;
  public static Slot slotweatherYahoo_tomorrowCondition;
  public static Slot slotweatherYahoo_tomorrowConditionCode;
  public static Slot slotweatherYahoo_debug;
  public static Slot slotweatherYahoo_update;
  public static Slot slotweatherYahoo_updateHostIp;
  /**
   * The StrRef constants start here. Each initializer calls VmUtil.strConst once during class
   * loading. Java runs static initializers in source order, so all of them run before the static
   * block at the end of the class. The numeric suffixes only tell the fields apart and do not
   * follow declaration order. This text equals the suffix of slotpsychrometric_unitSelect.
   */
  public static StrRef str198 = VmUtil.strConst("unitSelect");
  public static StrRef str2 = VmUtil.strConst("");
  /**
   * Date range validation messages. They end in "\n" so that several can be appended one after
   * another. The leading space lets them follow a label such as a date slot name.
   */
  public static StrRef str37 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str115 = VmUtil.strConst("Optimized start for ");
  public static StrRef str70 = VmUtil.strConst("Special event : ");
  /**
   * The YEAR, MONTH and DAY range messages line up with the ranges spelled out in str31: dd 01-31,
   * mm 01-12, yy 00-99.
   */
  public static StrRef str27 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str86 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str232 = VmUtil.strConst("visibility");
  public static StrRef str38 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str131 = VmUtil.strConst("alterDns");
  public static StrRef str252 = VmUtil.strConst("1154781");
  public static StrRef str247 = VmUtil.strConst("<yweather:forecast day=\"Sat\"");
  /**
   * Two spellings of the missing-module message exist; str20 carries a "Module missing : " prefix,
   * and this one uses "Missing".
   */
  public static StrRef str129 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str140 = VmUtil.strConst("IP address wrong");
  public static StrRef str224 = VmUtil.strConst("temperature");
  public static StrRef str39 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str251 = VmUtil.strConst("106.10.199.10");
  /**
   * Tag openers like this one have no closing ">", so attribute text can follow directly; str169
   * instead ends in a space before its attributes.
   */
  public static StrRef str155 = VmUtil.strConst("<temperature");
  /**
   * Full weekday names, matching the weekday slot names on OSSSchedule. The short forms Mon, Tues,
   * Wed, Thur, Fri, Sat and Sun are separate constants, and Tues and Thur have four letters while
   * the rest have three.
   */
  public static StrRef str100 = VmUtil.strConst("Thursday");
  public static StrRef str118 = VmUtil.strConst("proportionalGain");
  /**
   * Unit labels (mps, psi, BTU/lb, kJ/kg, kPa, %RH, Farenheit, Celcius, celcius) are kept exactly
   * as written; the two Celsius constants differ only in case, so they are not interchangeable for
   * exact-match comparisons.
   */
  public static StrRef str196 = VmUtil.strConst("mps");
  public static StrRef str243 = VmUtil.strConst("<yweather:forecast day=\"Tue\"");
  public static StrRef str141 = VmUtil.strConst("Unable to client.connect");
  /**
   * Single quote character; str210 adds "..." after the quote. Either one can close the text
   * opened by str4, str133 or str134, which all end with an open quote.
   */
  public static StrRef str5 = VmUtil.strConst("\"");
  public static StrRef str8 = VmUtil.strConst(" ");
  public static StrRef str210 = VmUtil.strConst("\"...");
  public static StrRef str137 = VmUtil.strConst("Connection failed");
  /**
   * Month names mix full and short forms (Jan, Feb, March, Apr, May, June, July, Aug, Sept, Oct,
   * Nov, Dec). Each one is its own constant, so editing one spelling leaves the others unchanged.
   */
  public static StrRef str48 = VmUtil.strConst("June");
  public static StrRef str52 = VmUtil.strConst("Oct");
  public static StrRef str104 = VmUtil.strConst("nextEventSecond");
  /**
   * Together with str83 this sets the time-frame rule: each frame is HHMM-HHMM in 24-hour form
   * with HH 00-23 and MM 00-59, and the end must be later than the start. str84 makes "0000-0000"
   * the full-day exception.
   */
  public static StrRef str81 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str172 = VmUtil.strConst("number");
  public static StrRef str15 = VmUtil.strConst("Buf");
  public static StrRef str11 = VmUtil.strConst(".");
  public static StrRef str228 = VmUtil.strConst(",");
  public static StrRef str42 = VmUtil.strConst("-");
  /**
   * Start of a GET request line whose query begins right after "w=". str213 ("&u=f") and str214
   * ("&u=c") are two alternative follow-on parameters that differ only in the unit letter.
   */
  public static StrRef str212 = VmUtil.strConst("GET /forecastrss?w=");
  public static StrRef str193 = VmUtil.strConst("<precipitation");
  public static StrRef str64 = VmUtil.strConst("Holiday2Enabled");
  /**
   * Zero-padding pieces: "0" and "00" for one- and two-digit fields. "**" is the date wildcard
   * named in the date format notes.
   */
  public static StrRef str41 = VmUtil.strConst("0");
  public static StrRef str136 = VmUtil.strConst("Processing");
  public static StrRef str46 = VmUtil.strConst("Apr");
  public static StrRef str157 = VmUtil.strConst("metric");
  /**
   * Four names ending in "Nanos" for holiday schedule timing; no Slot field in this class carries
   * these names.
   */
  public static StrRef str58 = VmUtil.strConst("Hol1nextScheduleNanos");
  /**
   * Fixed error texts with an "Error::" prefix for socket open, port bind and DNS query failures.
   */
  public static StrRef str0 = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef str237 = VmUtil.strConst("temp");
  public static StrRef str89 = VmUtil.strConst(":");
  public static StrRef str240 = VmUtil.strConst("low");
  /**
   * The two single-date formats differ only in the order of day and month. str34 and str35 give
   * the same two orders for ranges, each date separated by "-".
   */
  public static StrRef str29 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str26 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str9 = VmUtil.strConst("  ");
  public static StrRef str107 = VmUtil.strConst("lastStopTimeSecond");
  public static StrRef str132 = VmUtil.strConst("debug");
  public static StrRef str90 = VmUtil.strConst("Mon");
  public static StrRef str159 = VmUtil.strConst("celcius");
  public static StrRef str122 = VmUtil.strConst("out : ");
  /**
   * The four forecast hour suffixes, six hours apart, cover a day at 0, 6, 12 and 18 hours, one
   * for each hour group in the openWeatherForecast slots.
   */
  public static StrRef str189 = VmUtil.strConst("T00:00:00");
  public static StrRef str108 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
  public static StrRef str167 = VmUtil.strConst("<pressure");
  /**
   * Connection progress texts ("Starting", "Processing", "Updated", "Done", "Waiting for Retry",
   * and the failure texts nearby) form the set of state messages for the weather components'
   * status and connectionState slots.
   */
  public static StrRef str211 = VmUtil.strConst("Waiting for Retry");
  public static StrRef str65 = VmUtil.strConst("eventOutput1");
  public static StrRef str66 = VmUtil.strConst("eventOutput2");
  public static StrRef str213 = VmUtil.strConst("&u=f");
  public static StrRef str44 = VmUtil.strConst("Feb");
  public static StrRef str163 = VmUtil.strConst("max");
  public static StrRef str146 = VmUtil.strConst("&units=metric");
  public static StrRef str180 = VmUtil.strConst("  SunSet: ");
  public static StrRef str223 = VmUtil.strConst("<yweather:units");
  public static StrRef str21 = VmUtil.strConst("00");
  public static StrRef str36 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str214 = VmUtil.strConst("&u=c");
  public static StrRef str56 = VmUtil.strConst("nextScheduleSource");
  public static StrRef str154 = VmUtil.strConst("<country");
  public static StrRef str235 = VmUtil.strConst("sunset");
  public static StrRef str49 = VmUtil.strConst("July");
  public static StrRef str151 = VmUtil.strConst("I'm :");
  public static StrRef str33 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str246 = VmUtil.strConst("<yweather:forecast day=\"Fri\"");
  public static StrRef str208 = VmUtil.strConst("unitPerCount");
  public static StrRef str147 = VmUtil.strConst("&mode=xml");
  public static StrRef str191 = VmUtil.strConst("T12:00:00");
  public static StrRef str150 = VmUtil.strConst("Updated");
  /**
   * Closes an HTTP/1.1 request. CRLF ends the request line, the Host header follows, and the final
   * empty CRLF line ends the header block, which HTTP/1.1 requires before a server will answer.
   * str149 has the same layout for the other weather host.
   */
  public static StrRef str215 = VmUtil.strConst(" HTTP/1.1\r\nHost: weather.yahooapis.com\r\n\r\n");
  public static StrRef str171 = VmUtil.strConst("<weather");
  public static StrRef str178 = VmUtil.strConst("SunRise: ");
  public static StrRef str236 = VmUtil.strConst("<yweather:condition");
  public static StrRef str60 = VmUtil.strConst("Hol2nextScheduleNanos");
  public static StrRef str201 = VmUtil.strConst("psi");
  public static StrRef str97 = VmUtil.strConst("Monday");
  /**
   * JSON keys with their quotes and colon, so a match lands right on the value that follows.
   */
  public static StrRef str175 = VmUtil.strConst("\"cod\":");
  public static StrRef str87 = VmUtil.strConst("Schedule1");
  public static StrRef str99 = VmUtil.strConst("Wednesday");
  public static StrRef str174 = VmUtil.strConst("HTTP/1.1");
  public static StrRef str88 = VmUtil.strConst("Schedule2");
  public static StrRef str134 = VmUtil.strConst("Updated Host IP from DNS \"");
  public static StrRef str238 = VmUtil.strConst("text");
  /**
   * Time literals for the schedule input: "0000" and "2359" are the lowest and highest values
   * allowed by str83's ranges, while "2400" is outside them. Joining str75 "0000-" and str74
   * "0000" gives "0000-0000", the same text as str78.
   */
  public static StrRef str74 = VmUtil.strConst("0000");
  public static StrRef str200 = VmUtil.strConst("BTU/lb");
  /**
   * Pieces of the optimized start/stop messages. A start or stop label, an event name, then "
   * schedule time. Space temp is " or ". Space temp is " and a reading can be joined in sequence.
   */
  public static StrRef str114 = VmUtil.strConst("Optimized stop analysis done at ");
  public static StrRef str239 = VmUtil.strConst("code");
  public static StrRef str50 = VmUtil.strConst("Aug");
  public static StrRef str186 = VmUtil.strConst("Debug :");
  public static StrRef str222 = VmUtil.strConst("country");
  public static StrRef str148 = VmUtil.strConst("&APPID=");
  public static StrRef str248 = VmUtil.strConst("<yweather:forecast day=\"Sun\"");
  /**
   * Debug labels end in " : " or ":" so that a value can be appended directly.
   */
  public static StrRef str73 = VmUtil.strConst("Week : ");
  public static StrRef str123 = VmUtil.strConst("in : ");
  public static StrRef str10 = VmUtil.strConst("Received :\n");
  public static StrRef str105 = VmUtil.strConst("calculatedCommandTimeSecond");
  public static StrRef str92 = VmUtil.strConst("Wed");
  public static StrRef str135 = VmUtil.strConst("Starting");
  public static StrRef str109 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
  public static StrRef str127 = VmUtil.strConst("currentRuntime : ");
  public static StrRef str63 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str199 = VmUtil.strConst("Farenheit");
  public static StrRef str76 = VmUtil.strConst("2359");
  public static StrRef str139 = VmUtil.strConst("No Response");
  public static StrRef str179 = VmUtil.strConst("set");
  public static StrRef str190 = VmUtil.strConst("T06:00:00");
  public static StrRef str152 = VmUtil.strConst("<city");
  public static StrRef str83 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str102 = VmUtil.strConst("Saturday");
  public static StrRef str96 = VmUtil.strConst("Sun");
  public static StrRef str153 = VmUtil.strConst("name");
  /**
   * These two texts equal the suffixes of the preferDns and alterDns slots found on all three
   * weather components.
   */
  public static StrRef str130 = VmUtil.strConst("preferDns");
  public static StrRef str101 = VmUtil.strConst("Friday");
  /**
   * Query selectors for the current-weather request: "id=" and "q=" each start the query after the
   * "?" in str142. Every later parameter ("&units=...", "&mode=xml", "&APPID=") starts with "&".
   */
  public static StrRef str143 = VmUtil.strConst("id=");
  public static StrRef str57 = VmUtil.strConst("Hol1scheduleEndNanos");
  public static StrRef str229 = VmUtil.strConst("distance=");
  public static StrRef str227 = VmUtil.strConst("speed");
  public static StrRef str160 = VmUtil.strConst("unitStr");
  public static StrRef str169 = VmUtil.strConst("<visibility ");
  public static StrRef str230 = VmUtil.strConst("<yweather:atmosphere");
  public static StrRef str112 = VmUtil.strConst("Optimized start analysis done at ");
  /**
   * Property-name texts that match slot suffixes exactly, case included: Status, OutSource,
   * DateFormat, fallBackOut, the eventOutput and Holiday flags. Renaming a slot without its text
   * breaks the match.
   */
  public static StrRef str61 = VmUtil.strConst("Status");
  public static StrRef str156 = VmUtil.strConst("unit");
  public static StrRef str17 = VmUtil.strConst("DateFormat");
  public static StrRef str250 = VmUtil.strConst("xml.weather.yahoo.com");
  public static StrRef str71 = VmUtil.strConst("Hol2");
  public static StrRef str68 = VmUtil.strConst("Hol1");
  public static StrRef str20 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str111 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
  public static StrRef str241 = VmUtil.strConst("high");
  public static StrRef str234 = VmUtil.strConst("sunrise");
  public static StrRef str233 = VmUtil.strConst("<yweather:astronomy");
  /**
   * PID debug labels for the output, input, set point, error sum, runtime and kpkiConst values.
   * They are formatted like the other debug labels, with a trailing " : ".
   */
  public static StrRef str126 = VmUtil.strConst("kpkiConst : ");
  public static StrRef str218 = VmUtil.strConst("<yweather:location");
  public static StrRef str182 = VmUtil.strConst("128.199.162.170");
  public static StrRef str219 = VmUtil.strConst("city");
  public static StrRef str16 = VmUtil.strConst("Date");
  public static StrRef str51 = VmUtil.strConst("Sept");
  public static StrRef str22 = VmUtil.strConst("**");
  public static StrRef str170 = VmUtil.strConst("<sun");
  public static StrRef str85 = VmUtil.strConst("'START' time out of range\n");
  public static StrRef str217 = VmUtil.strConst("Error! Please check your woeid code!");
  public static StrRef str24 = VmUtil.strConst(" Error : ");
  public static StrRef str35 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str28 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str204 = VmUtil.strConst("kPa");
  public static StrRef str34 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str221 = VmUtil.strConst(", ");
  public static StrRef str144 = VmUtil.strConst("q=");
  /**
   * Request path prefixes for current weather and forecast. Both end in "?" so a selector such as
   * "id=" or "q=" can follow without a separator.
   */
  public static StrRef str142 = VmUtil.strConst("GET /data/2.5/weather?");
  public static StrRef str18 = VmUtil.strConst("nullOn");
  public static StrRef str55 = VmUtil.strConst("nextSchedule");
  public static StrRef str231 = VmUtil.strConst("humidity");
  public static StrRef str197 = VmUtil.strConst("<name");
  public static StrRef str98 = VmUtil.strConst("Tuesday");
  public static StrRef str249 = VmUtil.strConst("pm");
  public static StrRef str106 = VmUtil.strConst("lastStartTimeSecond");
  public static StrRef str3 = VmUtil.strConst("Query timeout.");
  public static StrRef str216 = VmUtil.strConst("<title>Yahoo! Weather - Error</title>");
  public static StrRef str164 = VmUtil.strConst("<speed");
  public static StrRef str192 = VmUtil.strConst("T18:00:00");
  public static StrRef str220 = VmUtil.strConst("region");
  public static StrRef str138 = VmUtil.strConst("Connection timeout");
  public static StrRef str165 = VmUtil.strConst("<direction");
  /**
   * Texts equal to the suffixes of psychrometric's calculateOn slot and pulseAccumulator's
   * totalPulseCount, unitPerCount and costPerUnit slots.
   */
  public static StrRef str205 = VmUtil.strConst("calculateOn");
  public static StrRef str244 = VmUtil.strConst("<yweather:forecast day=\"Wed\"");
  public static StrRef str117 = VmUtil.strConst("Optimized stop for ");
  public static StrRef str176 = VmUtil.strConst("\"message\":");
  public static StrRef str225 = VmUtil.strConst("distance");
  public static StrRef str19 = VmUtil.strConst("undefinedNull");
  public static StrRef str14 = VmUtil.strConst("heatIndex");
  public static StrRef str184 = VmUtil.strConst("GET /data/2.5/forecast?");
  public static StrRef str12 = VmUtil.strConst("8.8.8.8");
  public static StrRef str194 = VmUtil.strConst("probability");
  public static StrRef str54 = VmUtil.strConst("Dec");
  public static StrRef str166 = VmUtil.strConst("<gust");
  public static StrRef str162 = VmUtil.strConst("min");
  public static StrRef str7 = VmUtil.strConst("Sent :\n");
  /**
   * A PID debug message for a not-a-number value; in Java, NaN is the only float value not equal
   * to itself.
   */
  public static StrRef str121 = VmUtil.strConst("NaN found!");
  public static StrRef str95 = VmUtil.strConst("Sat");
  public static StrRef str206 = VmUtil.strConst("%RH");
  public static StrRef str125 = VmUtil.strConst("errSum : ");
  public static StrRef str23 = VmUtil.strConst("Ok");
  public static StrRef str168 = VmUtil.strConst("<humidity");
  public static StrRef str67 = VmUtil.strConst("fallBackOut");
  public static StrRef str207 = VmUtil.strConst("totalPulseCount");
  /**
   * Full-day schedule literal; str84 says "0000-0000" means the whole 24 hours rather than an
   * empty frame.
   */
  public static StrRef str78 = VmUtil.strConst("0000-0000");
  public static StrRef str31 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str84 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str82 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str145 = VmUtil.strConst("&units=imperial");
  public static StrRef str91 = VmUtil.strConst("Tues");
  public static StrRef str120 = VmUtil.strConst("enable");
  public static StrRef str94 = VmUtil.strConst("Fri");
  public static StrRef str59 = VmUtil.strConst("Hol2scheduleEndNanos");
  public static StrRef str116 = VmUtil.strConst(" schedule time. Space temp is ");
  public static StrRef str6 = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef str80 = VmUtil.strConst("2400");
  public static StrRef str4 = VmUtil.strConst("Unable to parse DNS : \"");
  public static StrRef str161 = VmUtil.strConst("value");
  public static StrRef str173 = VmUtil.strConst("<lastupdate");
  public static StrRef str133 = VmUtil.strConst("Query IP from DNS \"");
  public static StrRef str93 = VmUtil.strConst("Thur");
  public static StrRef str242 = VmUtil.strConst("<yweather:forecast day=\"Mon\"");
  public static StrRef str149 = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");
  public static StrRef str43 = VmUtil.strConst("Jan");
  public static StrRef str13 = VmUtil.strConst("8.8.4.4");
  public static StrRef str32 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str103 = VmUtil.strConst("Sunday");
  public static StrRef str181 = VmUtil.strConst("api.openweathermap.org");
  public static StrRef str203 = VmUtil.strConst("kJ/kg");
  public static StrRef str30 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  /**
   * Message text for a schedule with no end.
   */
  public static StrRef str40 = VmUtil.strConst("never ending schedule");
  public static StrRef str187 = VmUtil.strConst("<time ");
  public static StrRef str188 = VmUtil.strConst("from");
  public static StrRef str45 = VmUtil.strConst("March");
  public static StrRef str77 = VmUtil.strConst("-0000");
  public static StrRef str245 = VmUtil.strConst("<yweather:forecast day=\"Thu\"");
  public static StrRef str72 = VmUtil.strConst("Holiday2");
  /**
   * "rise" and "set" are attribute names to look up; str178 and str180 are their display labels.
   */
  public static StrRef str177 = VmUtil.strConst("rise");
  public static StrRef str69 = VmUtil.strConst("Holiday1");
  public static StrRef str47 = VmUtil.strConst("May");
  public static StrRef str185 = VmUtil.strConst("Done");
  public static StrRef str195 = VmUtil.strConst("<windSpeed");
  public static StrRef str226 = VmUtil.strConst("pressure");
  public static StrRef str25 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str119 = VmUtil.strConst("integralGain");
  public static StrRef str53 = VmUtil.strConst("Nov");
  public static StrRef str158 = VmUtil.strConst("temperature=");
  public static StrRef str75 = VmUtil.strConst("0000-");
  public static StrRef str128 = VmUtil.strConst("in");
  public static StrRef str124 = VmUtil.strConst("setPoint : ");
  public static StrRef str62 = VmUtil.strConst("OutSource");
  public static StrRef str209 = VmUtil.strConst("costPerUnit");
  public static StrRef str79 = VmUtil.strConst("-1");
  public static StrRef str202 = VmUtil.strConst("Celcius");
  public static StrRef str110 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
  public static StrRef str183 = VmUtil.strConst("Kuala Lumpur,MY");
  public static StrRef str1 = VmUtil.strConst("Error::Cannot bind to the port");
  /**
   * Last string constant. Everything above is initialized before the static block that follows,
   * because Java runs static field initializers and static blocks in source order.
   */
  public static StrRef str113 = VmUtil.strConst(". Space temp is ");
  
  static { initReflect(); initTests(); }
  
  /**
   * Runs first in the static block, after every field initializer above, so the StrRef fields are
   * already set when it is called. The block placed above the field declarations would make this
   * call see those fields as null. It passes the class object alone and takes no other input.
   */
  static void initReflect()
  {
    // The one place in this class where the class object is handed to other code.
    VmUtil.initReflect(KitConst.class);
  }
  
  /**
   * Public and static, so any caller can read it; it is null until initTests runs during class
   * loading.
   */
  public static String[] tests;
  /**
   * Runs second in the static block, after initReflect. It always sets a zero-length array, so a
   * loop over tests does nothing, and tests.length is 0 rather than a null dereference.
   */
  static void initTests() { tests = new String[0]; }
}

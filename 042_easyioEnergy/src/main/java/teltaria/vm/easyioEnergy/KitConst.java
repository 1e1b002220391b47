/*
 * Collects the class-wide handles that one kit of block types needs: a Kit field, one Type field
 * per block type, one Slot field per block property, and a pool of StrRef text constants. Slot
 * fields are named type, underscore, property, and their groups appear in the same order as the
 * type fields. Java runs the field initializers top to bottom when the class is first loaded, so
 * every StrRef exists before the static block calls initReflect and then initTests. The kit, type
 * and slot fields have no initializer in this class, so they start as null.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//##########################################################
// KitConst - Constants
//##########################################################

public class KitConst
  {
  
// static constants
  public static Kit kit;
  /**
   * One Type handle per block type; the text after "type" is the block name that prefixes the
   * matching slot fields below, so typePID pairs with slotPID_enable through
   * slotPID_resetIntegral. Like every handle here, these are public and static but not final, so
   * any code can reassign them.
   */
  public static Type typeOSSHolidayCalendar;
  public static Type typeOSSSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typePID;
  public static Type typedegDays;
  public static Type typeopenWeather;
  public static Type typepsychrometric;
  public static Type typepulseAccumulator;
  public static Type typeweatherYahoo;
  
// slots
  public static Slot slotOSSHolidayCalendar_Status;
  /**
   * The rest of the OSSHolidayCalendar slots follow slotOSSHolidayCalendar_Status; the group runs
   * from Status to undefinedNull with no other type's slots mixed in.
   */
  public static Slot slotOSSHolidayCalendar_OutSource;
  public static Slot slotOSSHolidayCalendar_out;
  public static Slot slotOSSHolidayCalendar_currentScheduleEnd;
  public static Slot slotOSSHolidayCalendar_nextScheduleStart;
  public static Slot slotOSSHolidayCalendar_DateFormat;
  /**
   * Date1 through Date16 are sixteen numbered slots; the number lives only in the field name and
   * there is no array of them, so code that walks them has to name each field.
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
  /**
   * nullOn and undefinedNull close both the holiday calendar group and the schedule group, and the
   * same two words also appear as the text constants str17 and str18.
   */
  public static Slot slotOSSHolidayCalendar_nullOn;
  public static Slot slotOSSHolidayCalendar_undefinedNull;
  /**
   * The OSSSchedule group starts here; after the status and next-schedule slots, it gives each
   * weekday a day slot plus two schedule slots, from Monday first to Sunday last.
   */
  public static Slot slotOSSSchedule_Status;
  public static Slot slotOSSSchedule_OutSource;
  public static Slot slotOSSSchedule_out;
  public static Slot slotOSSSchedule_nextScheduleSource;
  public static Slot slotOSSSchedule_nextSchedule;
  public static Slot slotOSSSchedule_nextScheduleSeconds;
  public static Slot slotOSSSchedule_nextScheduleValue;
  /**
   * Weekday slots repeat as triplets of day, Schedule1 and Schedule2, seven triplets in all, so
   * adding a per-day property means touching seven places.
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
   * Two holiday blocks follow, each laid out as an Enabled flag, the holiday slot, an event output
   * and two schedules; Holiday1 and Holiday2 have exactly the same shape.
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
   * The OptimizedStartStop slots start here; several values come in pairs of a time slot and a
   * matching Second slot, such as lastStartTime and lastStartTimeSecond, whose Second names also
   * appear as str103 to str106.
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
   * Four UserDefined slots come before four slots with the same base names minus the suffix; the
   * names of the UserDefined four are repeated as text in str107 to str110.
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
  /**
   * PID slots, in order: enable and debug flags, out and in, setPoint, the errSum accumulator,
   * timing, output limits, the three gains, offset_bias and resetIntegral; str117, str118 and
   * str119 repeat some of these names as text.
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
   * The degDays slots hold both a per-day value and a Total value for cooling and for heating,
   * with resetDegDaysTotal last.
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
   * openWeather and weatherYahoo share the same slots from status through connectionTimeout,
   * except that openWeather has apiKey, queryBy and locationID where weatherYahoo has woeid; both
   * groups end with debug, update and updateHostIp.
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
  public static Slot slotopenWeather_humidity;
  public static Slot slotopenWeather_visibility;
  public static Slot slotopenWeather_condition;
  public static Slot slotopenWeather_conditionCode;
  public static Slot slotopenWeather_SunMoon;
  public static Slot slotopenWeather_isDayTime;
  public static Slot slotopenWeather_sunriseInt;
  public static Slot slotopenWeather_sunsetInt;
  public static Slot slotopenWeather_debug;
  public static Slot slotopenWeather_update;
  public static Slot slotopenWeather_updateHostIp;
  /**
   * The psychrometric slots mostly come in pairs, with a Unit slot placed just before the value it
   * describes, such as inTempUnit before inTemp.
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
   * pulseAccumulator has six slots: enable, three totals (totalUnit, totalCost, totalPulseCount)
   * and two per-unit factors, whose names unitPerCount and costPerUnit also appear as str188 and
   * str189.
   */
  public static Slot slotpulseAccumulator_enable;
  public static Slot slotpulseAccumulator_totalUnit;
  public static Slot slotpulseAccumulator_totalCost;
  public static Slot slotpulseAccumulator_totalPulseCount;
  public static Slot slotpulseAccumulator_unitPerCount;
  public static Slot slotpulseAccumulator_costPerUnit;
  /**
   * After the slots it shares with openWeather, weatherYahoo adds slots for tomorrow: day of week,
   * low, high, condition and its code.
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

// static string constants
  public static String[]tests;
  /**
   * StrRef constants follow; the number in each name does not follow line order, so find a
   * constant by its name. Each one is made by a single VmUtil.strConst call at class load, before
   * the static block runs.
   */
  public static StrRef str2 = VmUtil.strConst("");
  public static StrRef str9 = VmUtil.strConst("  ");
  /**
   * Zero-padding pieces: "00" here and "0000" in str73, plus "0000-", "-0000" and "0000-0000" in
   * str74, str76 and str77, which are the two halves and the whole of an all-zero HHMM-HHMM range.
   */
  public static StrRef str20 = VmUtil.strConst("00");
  public static StrRef str45 = VmUtil.strConst("Apr");
  /**
   * Date-input help; the four format lines differ only in field order and in whether they describe
   * one date or a range: str28 dd/mm/yy, str29 mm/dd/yy, str33 dd/mm/yy-dd/mm/yy, str34
   * mm/dd/yy-mm/dd/yy. The embedded quotes are escaped, so the stored text contains them.
   */
  public static StrRef str33 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str69 = VmUtil.strConst("Special event : ");
  public static StrRef str154 = VmUtil.strConst("<country");
  public static StrRef str172 = VmUtil.strConst("SunRise: ");
  public static StrRef str106 = VmUtil.strConst("lastStopTimeSecond");
  public static StrRef str101 = VmUtil.strConst("Saturday");
  public static StrRef str12 = VmUtil.strConst("8.8.8.8");
  public static StrRef str182 = VmUtil.strConst("Celcius");
  public static StrRef str73 = VmUtil.strConst("0000");
  public static StrRef str92 = VmUtil.strConst("Thur");
  public static StrRef str107 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
  /**
   * Time-frame error texts end with a newline, like the other messages that end in \n, so several
   * can be joined into one multi-line message without adding separators.
   */
  public static StrRef str85 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str208 = VmUtil.strConst("distance=");
  public static StrRef str210 = VmUtil.strConst("humidity");
  public static StrRef str130 = VmUtil.strConst("alterDns");
  public static StrRef str48 = VmUtil.strConst("July");
  public static StrRef str3 = VmUtil.strConst("Query timeout.");
  public static StrRef str8 = VmUtil.strConst(" ");
  public static StrRef str60 = VmUtil.strConst("Status");
  /**
   * A single double-quote character; str4, str132 and str134 end with an opening quote before a
   * DNS name and do not close it, while this constant and str133 both begin with one.
   */
  public static StrRef str5 = VmUtil.strConst("\"");
  public static StrRef str177 = VmUtil.strConst("Kuala Lumpur,MY");
  /**
   * Worked example of the range format, where ** marks a wildcard. Per str31, wildcards are
   * allowed in dd, mm and yy; per str35, only in mm and yy; per str37, they must appear at both
   * START and END.
   */
  public static StrRef str38 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str129 = VmUtil.strConst("preferDns");
  public static StrRef str183 = VmUtil.strConst("kJ/kg");
  public static StrRef str207 = VmUtil.strConst(",");
  public static StrRef str41 = VmUtil.strConst("-");
  public static StrRef str95 = VmUtil.strConst("Sun");
  public static StrRef str11 = VmUtil.strConst(".");
  /**
   * Query-string pieces that begin with "&" go after an earlier parameter; str143 "q=" and str142
   * "id=" have no "&" and open the query.
   */
  public static StrRef str146 = VmUtil.strConst("&mode=xml");
  /**
   * Three texts share the "Error::" prefix: str0, str1 and this one. Other failure texts, such as
   * str137, str138, str140 and str196, do not, so matching on the prefix finds only those three.
   */
  public static StrRef str6 = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef str63 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str40 = VmUtil.strConst("0");
  /**
   * Tag openers such as this one and "<city" have no closing ">", so they still match when
   * attributes follow the name; str163 "<visibility " keeps a trailing space, so it won't match a
   * longer tag name that merely starts with visibility.
   */
  public static StrRef str209 = VmUtil.strConst("<yweather:atmosphere");
  /**
   * Forecast tag openers str221 (Mon) to str227 (Sun) each include the quoted three-letter day, so
   * one search finds that day's entry; they use Tue and Thu, unlike str90 and str92.
   */
  public static StrRef str223 = VmUtil.strConst("<yweather:forecast day=\"Wed\"");
  public static StrRef str135 = VmUtil.strConst("Starting");
  public static StrRef str88 = VmUtil.strConst(":");
  /**
   * Range errors for date parts, " DAY", " MONTH" and " YEAR", begin with a space so they read
   * correctly after the offending text or after a label such as str23.
   */
  public static StrRef str25 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str229 = VmUtil.strConst("xml.weather.yahoo.com");
  public static StrRef str47 = VmUtil.strConst("June");
  public static StrRef str213 = VmUtil.strConst("sunrise");
  public static StrRef str190 = VmUtil.strConst("Waiting for Retry");
  /**
   * str128 and str19 report the same missing service in different words; both end with a newline.
   */
  public static StrRef str128 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str0 = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef str44 = VmUtil.strConst("March");
  public static StrRef str104 = VmUtil.strConst("calculatedCommandTimeSecond");
  public static StrRef str14 = VmUtil.strConst("Buf");
  public static StrRef str203 = VmUtil.strConst("temperature");
  public static StrRef str162 = VmUtil.strConst("<humidity");
  public static StrRef str55 = VmUtil.strConst("nextScheduleSource");
  /**
   * Debug labels end with " : " so a value can follow directly: str121 out, str122 in, str123
   * setPoint, str124 errSum, str125 and str126.
   */
  public static StrRef str123 = VmUtil.strConst("setPoint : ");
  public static StrRef str58 = VmUtil.strConst("Hol2scheduleEndNanos");
  public static StrRef str173 = VmUtil.strConst("set");
  public static StrRef str150 = VmUtil.strConst("No Response");
  public static StrRef str99 = VmUtil.strConst("Thursday");
  public static StrRef str36 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str157 = VmUtil.strConst("metric");
  public static StrRef str214 = VmUtil.strConst("sunset");
  public static StrRef str224 = VmUtil.strConst("<yweather:forecast day=\"Thu\"");
  public static StrRef str189 = VmUtil.strConst("costPerUnit");
  public static StrRef str126 = VmUtil.strConst("currentRuntime : ");
  public static StrRef str109 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
  public static StrRef str201 = VmUtil.strConst("country");
  /**
   * Time-frame format HHMM-HHMM; for example, "0830-1715" reads as 08:30 to 17:15. str75 "2359" is
   * the latest time within these bounds, while str79 "2400" falls outside HH = 00-23.
   */
  public static StrRef str82 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str142 = VmUtil.strConst("id=");
  /**
   * Full weekday names run from str96 Monday to str102 Sunday with consecutive numbers in weekday
   * order, as do the abbreviations from str89 Mon to str95 Sun; the abbreviations are not all
   * three letters, since Tues and Thur have four.
   */
  public static StrRef str96 = VmUtil.strConst("Monday");
  public static StrRef str215 = VmUtil.strConst("<yweather:condition");
  public static StrRef str164 = VmUtil.strConst("<sun");
  public static StrRef str67 = VmUtil.strConst("Hol1");
  public static StrRef str70 = VmUtil.strConst("Hol2");
  public static StrRef str49 = VmUtil.strConst("Aug");
  public static StrRef str54 = VmUtil.strConst("nextSchedule");
  public static StrRef str100 = VmUtil.strConst("Friday");
  public static StrRef str74 = VmUtil.strConst("0000-");
  public static StrRef str139 = VmUtil.strConst("IP address wrong");
  public static StrRef str188 = VmUtil.strConst("unitPerCount");
  public static StrRef str211 = VmUtil.strConst("visibility");
  public static StrRef str195 = VmUtil.strConst("<title>Yahoo! Weather - Error</title>");
  public static StrRef str75 = VmUtil.strConst("2359");
  /**
   * Report pieces for optimized start and stop: str111 and str113 end in "at " and str114 and
   * str116 end in "for ", each ready for a value to follow, while str112 and str115 begin with a
   * period or a space so they can come after one.
   */
  public static StrRef str116 = VmUtil.strConst("Optimized stop for ");
  public static StrRef str24 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str52 = VmUtil.strConst("Nov");
  public static StrRef str59 = VmUtil.strConst("Hol2nextScheduleNanos");
  public static StrRef str153 = VmUtil.strConst("name");
  public static StrRef str113 = VmUtil.strConst("Optimized stop analysis done at ");
  public static StrRef str199 = VmUtil.strConst("region");
  public static StrRef str144 = VmUtil.strConst("&units=imperial");
  public static StrRef str204 = VmUtil.strConst("distance");
  /**
   * "0000-0000" (str77) stands for the full 24 hours, not an empty frame, even though START equals
   * END; in every other case, str80 requires END to be later than START.
   */
  public static StrRef str83 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str56 = VmUtil.strConst("Hol1scheduleEndNanos");
  public static StrRef str181 = VmUtil.strConst("psi");
  public static StrRef str29 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str35 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str230 = VmUtil.strConst("106.10.199.10");
  public static StrRef str206 = VmUtil.strConst("speed");
  public static StrRef str136 = VmUtil.strConst("Processing");
  public static StrRef str145 = VmUtil.strConst("&units=metric");
  public static StrRef str97 = VmUtil.strConst("Tuesday");
  public static StrRef str152 = VmUtil.strConst("<city");
  public static StrRef str212 = VmUtil.strConst("<yweather:astronomy");
  public static StrRef str231 = VmUtil.strConst("1154781");
  public static StrRef str18 = VmUtil.strConst("undefinedNull");
  public static StrRef str39 = VmUtil.strConst("never ending schedule");
  public static StrRef str160 = VmUtil.strConst("unitStr");
  public static StrRef str167 = VmUtil.strConst("<lastupdate");
  public static StrRef str72 = VmUtil.strConst("Week : ");
  public static StrRef str89 = VmUtil.strConst("Mon");
  public static StrRef str62 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str179 = VmUtil.strConst("Farenheit");
  public static StrRef str124 = VmUtil.strConst("errSum : ");
  public static StrRef str140 = VmUtil.strConst("Unable to client.connect");
  public static StrRef str93 = VmUtil.strConst("Fri");
  public static StrRef str171 = VmUtil.strConst("rise");
  public static StrRef str187 = VmUtil.strConst("totalPulseCount");
  public static StrRef str117 = VmUtil.strConst("proportionalGain");
  public static StrRef str28 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str51 = VmUtil.strConst("Oct");
  public static StrRef str57 = VmUtil.strConst("Hol1nextScheduleNanos");
  public static StrRef str193 = VmUtil.strConst("&u=c");
  public static StrRef str13 = VmUtil.strConst("8.8.4.4");
  public static StrRef str192 = VmUtil.strConst("&u=f");
  /**
   * Start of a request line; str143 or str142, str144 or str145, str146 and str147 are query
   * fragments shaped to follow it, and str148 closes the line with the version and headers.
   */
  public static StrRef str141 = VmUtil.strConst("GET /data/2.5/weather?");
  public static StrRef str166 = VmUtil.strConst("number");
  public static StrRef str197 = VmUtil.strConst("<yweather:location");
  public static StrRef str84 = VmUtil.strConst("'START' time out of range\n");
  public static StrRef str119 = VmUtil.strConst("enable");
  public static StrRef str168 = VmUtil.strConst("HTTP/1.1");
  public static StrRef str186 = VmUtil.strConst("%RH");
  public static StrRef str217 = VmUtil.strConst("text");
  public static StrRef str77 = VmUtil.strConst("0000-0000");
  public static StrRef str133 = VmUtil.strConst("\"...");
  public static StrRef str103 = VmUtil.strConst("nextEventSecond");
  public static StrRef str222 = VmUtil.strConst("<yweather:forecast day=\"Tue\"");
  public static StrRef str158 = VmUtil.strConst("temperature=");
  public static StrRef str147 = VmUtil.strConst("&APPID=");
  public static StrRef str127 = VmUtil.strConst("in");
  public static StrRef str196 = VmUtil.strConst("Error! Please check your woeid code!");
  public static StrRef str90 = VmUtil.strConst("Tues");
  public static StrRef str112 = VmUtil.strConst(". Space temp is ");
  public static StrRef str163 = VmUtil.strConst("<visibility ");
  public static StrRef str221 = VmUtil.strConst("<yweather:forecast day=\"Mon\"");
  public static StrRef str176 = VmUtil.strConst("128.199.162.170");
  public static StrRef str34 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str4 = VmUtil.strConst("Unable to parse DNS : \"");
  public static StrRef str91 = VmUtil.strConst("Wed");
  public static StrRef str121 = VmUtil.strConst("out : ");
  public static StrRef str7 = VmUtil.strConst("Sent :\n");
  public static StrRef str202 = VmUtil.strConst("<yweather:units");
  public static StrRef str76 = VmUtil.strConst("-0000");
  public static StrRef str21 = VmUtil.strConst("**");
  public static StrRef str46 = VmUtil.strConst("May");
  /**
   * "\"cod\":" and str170 "\"message\":" include a JSON key's quotes and trailing colon, so a text
   * search for them matches only the key, not the same word inside a value.
   */
  public static StrRef str169 = VmUtil.strConst("\"cod\":");
  public static StrRef str198 = VmUtil.strConst("city");
  public static StrRef str159 = VmUtil.strConst("celcius");
  public static StrRef str174 = VmUtil.strConst("  SunSet: ");
  public static StrRef str170 = VmUtil.strConst("\"message\":");
  public static StrRef str110 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
  public static StrRef str19 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str225 = VmUtil.strConst("<yweather:forecast day=\"Fri\"");
  public static StrRef str219 = VmUtil.strConst("low");
  public static StrRef str114 = VmUtil.strConst("Optimized start for ");
  public static StrRef str115 = VmUtil.strConst(" schedule time. Space temp is ");
  public static StrRef str31 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str1 = VmUtil.strConst("Error::Cannot bind to the port");
  public static StrRef str175 = VmUtil.strConst("api.openweathermap.org");
  public static StrRef str80 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str43 = VmUtil.strConst("Feb");
  public static StrRef str64 = VmUtil.strConst("eventOutput1");
  public static StrRef str65 = VmUtil.strConst("eventOutput2");
  public static StrRef str134 = VmUtil.strConst("Updated Host IP from DNS \"");
  public static StrRef str111 = VmUtil.strConst("Optimized start analysis done at ");
  public static StrRef str138 = VmUtil.strConst("Connection timeout");
  public static StrRef str118 = VmUtil.strConst("integralGain");
  /**
   * Path of a second request line; "w=" is its first query parameter, and str192 "&u=f" or str193
   * "&u=c" are shaped to follow the value.
   */
  public static StrRef str191 = VmUtil.strConst("GET /forecastrss?w=");
  public static StrRef str37 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str30 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str200 = VmUtil.strConst(", ");
  public static StrRef str27 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str16 = VmUtil.strConst("DateFormat");
  public static StrRef str155 = VmUtil.strConst("<temperature");
  public static StrRef str10 = VmUtil.strConst("Received :\n");
  public static StrRef str87 = VmUtil.strConst("Schedule2");
  public static StrRef str86 = VmUtil.strConst("Schedule1");
  public static StrRef str226 = VmUtil.strConst("<yweather:forecast day=\"Sat\"");
  public static StrRef str165 = VmUtil.strConst("<weather");
  public static StrRef str71 = VmUtil.strConst("Holiday2");
  public static StrRef str151 = VmUtil.strConst("I'm :");
  public static StrRef str220 = VmUtil.strConst("high");
  public static StrRef str68 = VmUtil.strConst("Holiday1");
  /**
   * Ends a request path with a space, the HTTP/1.1 version, a Host header and an empty line; under
   * HTTP/1.1 the extra CRLF marks the end of the headers, so without it the server would keep
   * waiting for more. str148 has the same shape with another host.
   */
  public static StrRef str194 = VmUtil.strConst(" HTTP/1.1\r\nHost: weather.yahooapis.com\r\n\r\n");
  public static StrRef str17 = VmUtil.strConst("nullOn");
  public static StrRef str78 = VmUtil.strConst("-1");
  public static StrRef str149 = VmUtil.strConst("Updated");
  /**
   * Unit label texts: BTU/lb and kJ/kg, psi and kPa, plus %RH; str179 and str182 name two
   * temperature scales as spelled here, and str159 is a lowercase variant of str182.
   */
  public static StrRef str180 = VmUtil.strConst("BTU/lb");
  public static StrRef str61 = VmUtil.strConst("OutSource");
  public static StrRef str137 = VmUtil.strConst("Connection failed");
  public static StrRef str178 = VmUtil.strConst("unitSelect");
  public static StrRef str205 = VmUtil.strConst("pressure");
  public static StrRef str185 = VmUtil.strConst("calculateOn");
  public static StrRef str132 = VmUtil.strConst("Query IP from DNS \"");
  public static StrRef str156 = VmUtil.strConst("unit");
  public static StrRef str125 = VmUtil.strConst("kpkiConst : ");
  public static StrRef str102 = VmUtil.strConst("Sunday");
  public static StrRef str98 = VmUtil.strConst("Wednesday");
  public static StrRef str66 = VmUtil.strConst("fallBackOut");
  public static StrRef str184 = VmUtil.strConst("kPa");
  public static StrRef str218 = VmUtil.strConst("code");
  public static StrRef str81 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str94 = VmUtil.strConst("Sat");
  public static StrRef str50 = VmUtil.strConst("Sept");
  public static StrRef str79 = VmUtil.strConst("2400");
  public static StrRef str120 = VmUtil.strConst("NaN found!");
  public static StrRef str108 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
  public static StrRef str148 = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");
  public static StrRef str161 = VmUtil.strConst("value");
  public static StrRef str23 = VmUtil.strConst(" Error : ");
  public static StrRef str216 = VmUtil.strConst("temp");
  public static StrRef str53 = VmUtil.strConst("Dec");
  public static StrRef str131 = VmUtil.strConst("debug");
  public static StrRef str26 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str227 = VmUtil.strConst("<yweather:forecast day=\"Sun\"");
  public static StrRef str143 = VmUtil.strConst("q=");
  public static StrRef str15 = VmUtil.strConst("Date");
  /**
   * Month names from str42 Jan to str53 Dec are numbered in calendar order, one per month, but
   * their lengths differ: March, June, July and Sept are longer than three letters, so slicing
   * them to a fixed width would cut or pad some.
   */
  public static StrRef str42 = VmUtil.strConst("Jan");
  public static StrRef str105 = VmUtil.strConst("lastStartTimeSecond");
  public static StrRef str122 = VmUtil.strConst("in : ");
  public static StrRef str22 = VmUtil.strConst("Ok");
  public static StrRef str32 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str228 = VmUtil.strConst("pm");

  /**
   * Runs once, when the class is initialized, and only after every field initializer above,
   * because Java runs static initializers in textual order; moving this block above the StrRef
   * fields would let the init methods see those fields as null.
   */
  static
    {
    // initReflect runs first, then initTests; neither body below reads anything the other sets, so
    // swapping the two calls would not change any field.
    initReflect();
    initTests();
    }

  /**
   * Package-private and static; its body is empty, so the call from the static block changes no
   * field.
   */
  static void initReflect()
    {
    }

  /**
   * Builds the tests array; calling it again replaces the field with a new array rather than
   * clearing the old one.
   */
  static void initTests()
    {
    // A zero-length array, not null: after class load, tests.length is 0 and any loop over it runs
    // zero times.
    tests = new String[] { };
    }

  }

//##########################################################
// End KitConst
//##########################################################

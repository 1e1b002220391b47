/*
 * Declares the constants of one kit as static fields: a Kit handle, seven Type handles, one Slot
 * handle per property of those types, an array of unit-test strings and a large set of StrRef text
 * constants. The StrRef fields are built through VmUtil.strConst when the class loads, in
 * declaration order. The static block then calls initReflect and then initTests. In this class
 * initReflect has an empty body, so nothing here assigns the Kit, Type or Slot fields, while
 * initTests sets tests to an empty array. Other code reads these public static fields directly and
 * shares them.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Only static members are declared, so the class is used through its fields and never needs an
 * instance; class loading runs all the field initializers and the static block once before any of
 * the fields can be read.
 */
public class KitConst
{
  /**
   * Handle for the kit as a whole. This class declares it with no initializer and never assigns
   * it, so it holds null unless code outside this class sets it.
   */
  public static Kit kit;
  /**
   * Type handles follow the naming pattern "type" plus the type name exactly as written, including
   * lower-case names such as degDays and psychrometric. This class assigns none of the seven, so
   * each starts as null.
   */
  public static Type typeOSSHolidayCalendar;
  public static Type typeOSSSchedule;
  public static Type typeOptimizedStartStop;
  public static Type typePID;
  public static Type typedegDays;
  public static Type typepsychrometric;
  public static Type typeweatherYahoo;
  /**
   * Slot handles follow the pattern "slot" plus type name, an underscore, then the slot name. The
   * OSSHolidayCalendar group has status, output and format slots followed by sixteen numbered Date
   * slots, Date1 to Date16. The numbering is part of each field name, so adding or removing a date
   * entry means adding or removing a field.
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
  /**
   * The OSSSchedule group pairs each weekday slot with two schedule slots, for example Monday with
   * MonSchedule1 and MonSchedule2. The two holiday blocks each have an Enabled flag, an event
   * output and two schedule slots. The weekday abbreviations inside the names differ (Tues, Thur,
   * Wed), so the exact spelling must be copied when a name is looked up.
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
  /**
   * The OptimizedStartStop group lists both user-defined and working values for the drift-time and
   * run-time per degree, in cooling and heating variants, so eight slots cover those rates.
   * Several times come in pairs, such as lastStartTime with lastStartTimeSecond, and the Second
   * fields appear alongside their base field.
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
   * The PID group declares seventeen slot handles, from enable through resetIntegral, including
   * the gains, the output limits and errSum.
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
   * The degDays group holds daily minimum, maximum and mean temperatures next to cooling and
   * heating degree-day values and their running totals, plus a reset slot for the totals.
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
   * The psychrometric group pairs each measured or computed value with a companion Unit slot.
   * inTemp has inTempUnit and outDewPoint has outDewPointUnit, for example, so a new value here
   * would normally add two fields.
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
   * The weatherYahoo group mixes connection settings (host name, DNS servers, IP, intervals,
   * timeout) with parsed readings and a next-day forecast. The update and updateHostIp fields are
   * declared last in the group.
   */
  public static Slot slotweatherYahoo_status;
  public static Slot slotweatherYahoo_lastUpdate;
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
  public static Slot slotweatherYahoo_location;
  public static Slot slotweatherYahoo_units;
  public static Slot slotweatherYahoo_temperature;
  public static Slot slotweatherYahoo_humidity;
  public static Slot slotweatherYahoo_visibility;
  public static Slot slotweatherYahoo_condition;
  public static Slot slotweatherYahoo_SunMoon;
  public static Slot slotweatherYahoo_isDayTime;
  public static Slot slotweatherYahoo_sunriseInt;
  public static Slot slotweatherYahoo_sunsetInt;
  public static Slot slotweatherYahoo_tomorrowDayOfWeek;
  public static Slot slotweatherYahoo_tomorrowLow;
  public static Slot slotweatherYahoo_tomorrowHigh;
  public static Slot slotweatherYahoo_tomorrowCondition;
  public static Slot slotweatherYahoo_update;
  public static Slot slotweatherYahoo_updateHostIp;
  /**
   * Filled by initTests during class loading, so it is null only while the static block has not
   * yet run.
   */
  public static String[] tests;
  /**
   * The numeric suffix of each str field does not follow declaration order: str123 comes first and
   * str0 much later. Code must refer to these constants by field name, never by position in the
   * file.
   */
  public static StrRef str123 = VmUtil.strConst("unitSelect");
  public static StrRef str2 = VmUtil.strConst("");
  public static StrRef str108 = VmUtil.strConst("Optimized start for ");
  /**
   * Starts with a space and ends with a newline, like the other validation messages, so messages
   * can be concatenated after a prefix such as str17 and then stacked line by line.
   */
  public static StrRef str30 = VmUtil.strConst(" INVALID date range\nEND DATE can't be earlier than START DATE\n");
  public static StrRef str62 = VmUtil.strConst("Special event : ");
  public static StrRef str167 = VmUtil.strConst("<yweather:astronomy");
  public static StrRef str20 = VmUtil.strConst(" YEAR out of range\n");
  public static StrRef str78 = VmUtil.strConst("'END' time out of range\n");
  public static StrRef str166 = VmUtil.strConst("visibility");
  public static StrRef str133 = VmUtil.strConst("alterDns");
  /**
   * Wildcard rule text. It sits beside str25 and str29, which state different rules about which
   * date fields accept "**", so changing one of these messages may also require changing the
   * others.
   */
  public static StrRef str31 = VmUtil.strConst("Wild card(**) must compatible at both START & END date\n");
  public static StrRef str119 = VmUtil.strConst("kpkiConst : ");
  public static StrRef str185 = VmUtil.strConst("1154781");
  /**
   * One of seven forecast-tag prefixes, str175 through str181, each with a three-letter day name
   * inside escaped double quotes. A match on this text depends on the exact quoting and the
   * leading angle bracket.
   */
  public static StrRef str180 = VmUtil.strConst("<yweather:forecast day=\"Sat\"");
  public static StrRef str122 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str151 = VmUtil.strConst("<yweather:location");
  public static StrRef str141 = VmUtil.strConst("IP address wrong");
  public static StrRef str157 = VmUtil.strConst("temperature");
  public static StrRef str152 = VmUtil.strConst("city");
  public static StrRef str32 = VmUtil.strConst("Example : 01/03/**-03/03/**\n");
  public static StrRef str184 = VmUtil.strConst("106.10.199.10");
  public static StrRef str111 = VmUtil.strConst("proportionalGain");
  public static StrRef str93 = VmUtil.strConst("Thursday");
  public static StrRef str11 = VmUtil.strConst("Date");
  public static StrRef str176 = VmUtil.strConst("<yweather:forecast day=\"Tue\"");
  public static StrRef str142 = VmUtil.strConst("Unable to client.connect");
  public static StrRef str44 = VmUtil.strConst("Sept");
  public static StrRef str15 = VmUtil.strConst("**");
  public static StrRef str5 = VmUtil.strConst("\"");
  public static StrRef str77 = VmUtil.strConst("'START' time out of range\n");
  public static StrRef str150 = VmUtil.strConst("Error! Please check your woeid code!");
  public static StrRef str81 = VmUtil.strConst(" ");
  public static StrRef str135 = VmUtil.strConst("\"...");
  /**
   * Date-range input formats come in two orders, this one and str27, matching the single-date pair
   * str22 and str23, so one can be chosen by day-first or month-first layout.
   */
  public static StrRef str28 = VmUtil.strConst("Input format : \"mm/dd/yy-mm/dd/yy\"");
  public static StrRef str17 = VmUtil.strConst(" Error : ");
  public static StrRef str21 = VmUtil.strConst("INVALID Date input detected\n");
  public static StrRef str41 = VmUtil.strConst("June");
  public static StrRef str129 = VmUtil.strConst("kPa");
  public static StrRef str97 = VmUtil.strConst("nextEventSecond");
  public static StrRef str45 = VmUtil.strConst("Oct");
  public static StrRef str27 = VmUtil.strConst("Input format : \"dd/mm/yy-dd/mm/yy\"");
  public static StrRef str154 = VmUtil.strConst(", ");
  /**
   * Like str30, this message begins with a space and holds an embedded newline, so it reads as two
   * lines when shown.
   */
  public static StrRef str73 = VmUtil.strConst(" INVALID time frame\nEND TIME must be later than START TIME\n");
  public static StrRef str10 = VmUtil.strConst("Buf");
  public static StrRef str7 = VmUtil.strConst(".");
  public static StrRef str162 = VmUtil.strConst(",");
  public static StrRef str35 = VmUtil.strConst("-");
  /**
   * Opening text of a request line. Together with str146, which supplies " HTTP/1.1", a Host
   * header and the blank CRLF line, it forms a request head; str144 and str145 are the two
   * query-string suffixes that could sit between them.
   */
  public static StrRef str143 = VmUtil.strConst("GET /forecastrss?w=");
  public static StrRef str48 = VmUtil.strConst("nextSchedule");
  public static StrRef str165 = VmUtil.strConst("humidity");
  public static StrRef str34 = VmUtil.strConst("0");
  public static StrRef str57 = VmUtil.strConst("Holiday2Enabled");
  public static StrRef str138 = VmUtil.strConst("Processing");
  public static StrRef str39 = VmUtil.strConst("Apr");
  public static StrRef str0 = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef str51 = VmUtil.strConst("Hol1nextScheduleNanos");
  public static StrRef str91 = VmUtil.strConst("Tuesday");
  public static StrRef str182 = VmUtil.strConst("pm");
  public static StrRef str171 = VmUtil.strConst("temp");
  public static StrRef str99 = VmUtil.strConst("lastStartTimeSecond");
  public static StrRef str82 = VmUtil.strConst(":");
  public static StrRef str3 = VmUtil.strConst("Query timeout.");
  public static StrRef str173 = VmUtil.strConst("low");
  public static StrRef str149 = VmUtil.strConst("<title>Yahoo! Weather - Error</title>");
  /**
   * Attribute names such as city, region and country, used with the location tag in str151, are
   * stored without the "=" suffix. In contrast, str161 and str163 include "=", so the two sets
   * differ by that character.
   */
  public static StrRef str153 = VmUtil.strConst("region");
  public static StrRef str22 = VmUtil.strConst("Input format : \"dd/mm/yy\"");
  public static StrRef str130 = VmUtil.strConst("calculateOn");
  public static StrRef str177 = VmUtil.strConst("<yweather:forecast day=\"Wed\"");
  public static StrRef str110 = VmUtil.strConst("Optimized stop for ");
  public static StrRef str19 = VmUtil.strConst(" MONTH out of range\n");
  public static StrRef str100 = VmUtil.strConst("lastStopTimeSecond");
  public static StrRef str83 = VmUtil.strConst("Mon");
  public static StrRef str115 = VmUtil.strConst("out : ");
  public static StrRef str158 = VmUtil.strConst("distance");
  public static StrRef str101 = VmUtil.strConst("drifttimePerDegreeCoolingUserDefined");
  public static StrRef str8 = VmUtil.strConst("8.8.8.8");
  public static StrRef str47 = VmUtil.strConst("Dec");
  public static StrRef str58 = VmUtil.strConst("eventOutput1");
  public static StrRef str59 = VmUtil.strConst("eventOutput2");
  public static StrRef str183 = VmUtil.strConst("weather.yahooapis.com");
  public static StrRef str144 = VmUtil.strConst("&u=f");
  public static StrRef str37 = VmUtil.strConst("Feb");
  public static StrRef str114 = VmUtil.strConst("NaN found!");
  public static StrRef str88 = VmUtil.strConst("Sat");
  public static StrRef str131 = VmUtil.strConst("%RH");
  public static StrRef str118 = VmUtil.strConst("errSum : ");
  public static StrRef str156 = VmUtil.strConst("<yweather:units");
  public static StrRef str14 = VmUtil.strConst("00");
  public static StrRef str29 = VmUtil.strConst("Note: Wild card(**) supported only for \"mm\" & \"yy\"");
  public static StrRef str145 = VmUtil.strConst("&u=c");
  public static StrRef str16 = VmUtil.strConst("Ok");
  public static StrRef str49 = VmUtil.strConst("nextScheduleSource");
  /**
   * This exact text is the value that str76 describes as a full 24-hour span, so the two constants
   * must change together.
   */
  public static StrRef str70 = VmUtil.strConst("0000-0000");
  public static StrRef str169 = VmUtil.strConst("sunset");
  public static StrRef str24 = VmUtil.strConst(" (dd = 01-31, mm = 01-12, yy = 00-99)\n");
  public static StrRef str42 = VmUtil.strConst("July");
  public static StrRef str26 = VmUtil.strConst("INVALID Date Range detected\n");
  public static StrRef str179 = VmUtil.strConst("<yweather:forecast day=\"Fri\"");
  /**
   * Ends with a newline like the other schedule-input messages str73, str75, str77 and str78,
   * which lets them be joined into a multi-line help text.
   */
  public static StrRef str76 = VmUtil.strConst("Note: \"0000-0000\" is 24-hour\n");
  public static StrRef str147 = VmUtil.strConst("Updated");
  /**
   * Ends with two CRLF pairs, which is how an HTTP/1.1 request head is terminated. Dropping one
   * pair would leave the header block unfinished.
   */
  public static StrRef str146 = VmUtil.strConst(" HTTP/1.1\r\nHost: weather.yahooapis.com\r\n\r\n");
  public static StrRef str139 = VmUtil.strConst("Connection timeout\n");
  public static StrRef str74 = VmUtil.strConst("INVALID input detected\n");
  public static StrRef str84 = VmUtil.strConst("Tues");
  public static StrRef str113 = VmUtil.strConst("enable");
  public static StrRef str170 = VmUtil.strConst("<yweather:condition");
  public static StrRef str87 = VmUtil.strConst("Fri");
  public static StrRef str52 = VmUtil.strConst("Hol2scheduleEndNanos");
  public static StrRef str53 = VmUtil.strConst("Hol2nextScheduleNanos");
  public static StrRef str109 = VmUtil.strConst(" schedule time. Space temp is ");
  public static StrRef str6 = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef str126 = VmUtil.strConst("psi");
  public static StrRef str72 = VmUtil.strConst("2400");
  /**
   * Full weekday names, str90 through str96, sit next to the short forms str83 through str89.
   * Those short forms are not uniform in length ("Tues" and "Thur" have four letters), so code
   * must not slice one form to get the other.
   */
  public static StrRef str90 = VmUtil.strConst("Monday");
  public static StrRef str4 = VmUtil.strConst("Unable to parse DNS : \"");
  public static StrRef str79 = VmUtil.strConst("Schedule1");
  public static StrRef str92 = VmUtil.strConst("Wednesday");
  public static StrRef str80 = VmUtil.strConst("Schedule2");
  public static StrRef str140 = VmUtil.strConst("Retry");
  public static StrRef str134 = VmUtil.strConst("Query IP from DNS \"");
  public static StrRef str136 = VmUtil.strConst("Updated Host IP from DNS \"");
  public static StrRef str172 = VmUtil.strConst("text");
  public static StrRef str66 = VmUtil.strConst("0000");
  public static StrRef str125 = VmUtil.strConst("BTU/lb");
  public static StrRef str86 = VmUtil.strConst("Thur");
  public static StrRef str107 = VmUtil.strConst("Optimized stop analysis done at ");
  public static StrRef str175 = VmUtil.strConst("<yweather:forecast day=\"Mon\"");
  public static StrRef str43 = VmUtil.strConst("Aug");
  public static StrRef str155 = VmUtil.strConst("country");
  public static StrRef str181 = VmUtil.strConst("<yweather:forecast day=\"Sun\"");
  public static StrRef str65 = VmUtil.strConst("Week : ");
  public static StrRef str116 = VmUtil.strConst("in : ");
  public static StrRef str98 = VmUtil.strConst("calculatedCommandTimeSecond");
  public static StrRef str85 = VmUtil.strConst("Wed");
  public static StrRef str36 = VmUtil.strConst("Jan");
  public static StrRef str25 = VmUtil.strConst("Note: Wild card(**) supported for \"dd\", \"mm\" and \"yy\"");
  public static StrRef str9 = VmUtil.strConst("8.8.4.4");
  public static StrRef str137 = VmUtil.strConst("Starting");
  public static StrRef str120 = VmUtil.strConst("currentRuntime : ");
  public static StrRef str102 = VmUtil.strConst("drifttimePerDegreeHeatingUserDefined");
  public static StrRef str56 = VmUtil.strConst("Holiday1Enabled");
  public static StrRef str96 = VmUtil.strConst("Sunday");
  public static StrRef str124 = VmUtil.strConst("Farenheit");
  public static StrRef str68 = VmUtil.strConst("2359");
  public static StrRef str148 = VmUtil.strConst("No Response");
  public static StrRef str128 = VmUtil.strConst("kJ/kg");
  public static StrRef str23 = VmUtil.strConst("Input format : \"mm/dd/yy\"");
  public static StrRef str33 = VmUtil.strConst("never ending schedule");
  public static StrRef str38 = VmUtil.strConst("March");
  public static StrRef str69 = VmUtil.strConst("-0000");
  /**
   * The limits in this text, hours 00-23 and minutes 00-59, are the stated valid ranges for the
   * HHMM-HHMM schedule strings that str77 and str78 report as out of range.
   */
  public static StrRef str75 = VmUtil.strConst("Input format : \"HHMM-HHMM\" (HH = 00-23, MM = 00-59), in 24-hour basis\n");
  public static StrRef str178 = VmUtil.strConst("<yweather:forecast day=\"Thu\"");
  public static StrRef str64 = VmUtil.strConst("Holiday2");
  public static StrRef str95 = VmUtil.strConst("Saturday");
  public static StrRef str61 = VmUtil.strConst("Holiday1");
  /**
   * Month names start at str36 and the number rises by one per month up to str47, so month index n
   * (1 to 12) pairs with str(35 + n); for example March is str38 = str(35 + 3).
   */
  public static StrRef str89 = VmUtil.strConst("Sun");
  public static StrRef str40 = VmUtil.strConst("May");
  public static StrRef str132 = VmUtil.strConst("preferDns");
  public static StrRef str94 = VmUtil.strConst("Friday");
  public static StrRef str50 = VmUtil.strConst("Hol1scheduleEndNanos");
  public static StrRef str159 = VmUtil.strConst("pressure");
  public static StrRef str163 = VmUtil.strConst("distance=");
  public static StrRef str160 = VmUtil.strConst("speed");
  public static StrRef str18 = VmUtil.strConst(" DAY out of range\n");
  public static StrRef str112 = VmUtil.strConst("integralGain");
  public static StrRef str161 = VmUtil.strConst("temperature=");
  public static StrRef str46 = VmUtil.strConst("Nov");
  public static StrRef str164 = VmUtil.strConst("<yweather:atmosphere");
  public static StrRef str67 = VmUtil.strConst("0000-");
  public static StrRef str121 = VmUtil.strConst("in");
  public static StrRef str105 = VmUtil.strConst("Optimized start analysis done at ");
  public static StrRef str54 = VmUtil.strConst("Status");
  public static StrRef str117 = VmUtil.strConst("setPoint : ");
  public static StrRef str12 = VmUtil.strConst("DateFormat");
  public static StrRef str55 = VmUtil.strConst("OutSource");
  public static StrRef str63 = VmUtil.strConst("Hol2");
  public static StrRef str104 = VmUtil.strConst("runtimePerDegreeHeatingUserDefined");
  /**
   * Two different messages name the same missing service, this one and str122, with different
   * leading wording, so the two can be told apart in output.
   */
  public static StrRef str13 = VmUtil.strConst("Module missing : datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str60 = VmUtil.strConst("Hol1");
  public static StrRef str71 = VmUtil.strConst("-1");
  public static StrRef str127 = VmUtil.strConst("Celcius");
  public static StrRef str103 = VmUtil.strConst("runtimePerDegreeCoolingUserDefined");
  public static StrRef str174 = VmUtil.strConst("high");
  public static StrRef str168 = VmUtil.strConst("sunrise");
  public static StrRef str1 = VmUtil.strConst("Error::Cannot bind to the port");
  public static StrRef str106 = VmUtil.strConst(". Space temp is ");

//////////////////////////////////////////////////////////////////////////
// Type/Slot Reflection
//////////////////////////////////////////////////////////////////////////

static
{
  // Java runs static initializers in textual order, and this block comes after every str field. So
  // all StrRef constants already exist when initReflect and initTests run.
  initReflect();
  // Runs after initReflect; until it returns, tests is still null.
  initTests();
}


/**
 * Package-private and called only from the static block in this class. Its body is empty, so the
 * Kit, Type and Slot fields keep whatever value they have at this point.
 */
static void initReflect()
{
}

//////////////////////////////////////////////////////////////////////////
// Unit Test Strings
//////////////////////////////////////////////////////////////////////////

static void initTests()
{
  // The array literal has no elements, so tests has length zero and a loop over it runs no
  // iterations.
  tests = new String[]
  {
  };
}

}

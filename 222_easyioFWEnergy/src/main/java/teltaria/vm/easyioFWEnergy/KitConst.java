/*
 * Holds the string constants and reflective handles that one kit's components share, as public
 * static fields of a single class. Each StrRef is built once at class load by VmUtil.strConst from
 * a literal, while the Kit, Type and Slot fields start as null and carry no initializer of their
 * own. Class loading runs the static block first, which calls initReflect with this class and then
 * initTests. Other code reads these fields directly; nothing here is instantiated or locked, and
 * none of the fields are final, so any code can reassign them.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so the class serves only as a holder and is used without creating
 * instances.
 */
public class KitConst
{
  static { initReflect(); initTests(); }

//////////////////////////////////////////////////////////////////////////
// Constants
//////////////////////////////////////////////////////////////////////////

  public static StrRef inName = VmUtil.strConst("in");
  /**
   * The numbered StrRef fields that follow are each a single strConst result. They are kept in
   * static fields so that each literal is wrapped once at class load rather than on every use.
   */
  static public StrRef str39 = VmUtil.strConst("unit");
  static public StrRef str8 = VmUtil.strConst("inUnit");
  static public StrRef str7 = VmUtil.strConst("outUnit");
  static public StrRef str44 = VmUtil.strConst("value");
  static public StrRef str6 = VmUtil.strConst("in");
  static public StrRef str5 = VmUtil.strConst("heatIndex");
  static public StrRef str11 = VmUtil.strConst("enable");
  static public StrRef str43 = VmUtil.strConst("unitStr");
  static public StrRef str92 = VmUtil.strConst("calculateOn");
  static public StrRef str85 = VmUtil.strConst("unitSelect");
  static public StrRef str12 = VmUtil.strConst("preferDns");
  static public StrRef str13 = VmUtil.strConst("alterDns");
  static public StrRef str14 = VmUtil.strConst("debug");
  /**
   * Unit labels for pressure, enthalpy, speed and relative humidity, kept as constants so that
   * output code can attach them to values.
   */
  static public StrRef str91 = VmUtil.strConst("kPa");
  static public StrRef str9 = VmUtil.strConst("psig");
  static public StrRef str88 = VmUtil.strConst("psi");
  static public StrRef str87 = VmUtil.strConst("BTU/lb");
  static public StrRef str90 = VmUtil.strConst("kJ/kg");
  static public StrRef str83 = VmUtil.strConst("mps");
  static public StrRef str93 = VmUtil.strConst("%RH");
  static public StrRef str75 = VmUtil.strConst("from");
  /**
   * Query-string fragments, each beginning with "&" so they can follow an earlier parameter. The
   * units fragments select metric or imperial.
   */
  static public StrRef str30 = VmUtil.strConst("&mode=xml");
  static public StrRef str29 = VmUtil.strConst("&units=metric");
  static public StrRef str28 = VmUtil.strConst("&units=imperial");
  static public StrRef str41 = VmUtil.strConst("temperature=");
  static public StrRef str60 = VmUtil.strConst("rise");
  static public StrRef str64 = VmUtil.strConst("set");
  static public StrRef str45 = VmUtil.strConst("min");
  static public StrRef str46 = VmUtil.strConst("max");
  static public StrRef str55 = VmUtil.strConst("number");
  static public StrRef str36 = VmUtil.strConst("name");
  static public StrRef str3 = VmUtil.strConst("8.8.8.8");
  static public StrRef str4 = VmUtil.strConst("8.8.4.4");
  static public StrRef str69 = VmUtil.strConst("128.199.162.170");
  /**
   * JSON key fragments that include the quotes and colon, so a search for one matches only the key
   * and not the same word inside a value.
   */
  static public StrRef str58 = VmUtil.strConst("\"cod\":");
  static public StrRef str59 = VmUtil.strConst("\"message\":");
  /**
   * Status and error texts. They are plain messages with no codes attached, so code that compares
   * status must match the exact text, including the trailing period on "Query timeout.".
   */
  static public StrRef str19 = VmUtil.strConst("Processing");
  static public StrRef str72 = VmUtil.strConst("Done");
  static public StrRef str23 = VmUtil.strConst("IP address wrong");
  static public StrRef str20 = VmUtil.strConst("Connection failed");
  static public StrRef str21 = VmUtil.strConst("Connection timeout");
  static public StrRef str2 = VmUtil.strConst("Query timeout.");
  static public StrRef str1 = VmUtil.strConst("Error::Unable to resolve hostname");
  /**
   * Both DNS messages end with an opening double quote, which str17 can later close around an
   * inserted name.
   */
  static public StrRef str16 = VmUtil.strConst("Updated Host IP from DNS \"");
  static public StrRef str15 = VmUtil.strConst("Query IP from DNS \"");
  static public StrRef str18 = VmUtil.strConst("Starting");
  static public StrRef str33 = VmUtil.strConst("Updated");
  static public StrRef str22 = VmUtil.strConst("No Response");
  static public StrRef str24 = VmUtil.strConst("Unable to client.connect");
  static public StrRef str73 = VmUtil.strConst("Debug :");
  /**
   * This fragment begins with a space so it can complete a request line after a path and query. It
   * then adds the HTTP/1.1 version, a Host header, and the CRLF pair that ends the header block
   * under HTTP/1.1. Removing the final CRLF would leave the request unterminated, and the server
   * would wait for more headers.
   */
  static public StrRef str32 = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");

  /**
   * XML element prefixes are kept without a closing ">" so that a search matches tags that carry
   * attributes. For example, "<city" matches "<city id=...>".
   */
  static public StrRef str35 = VmUtil.strConst("<city");
  /**
   * Request-line starts for the forecast and current-weather paths. Each ends with "?" so that
   * parameters such as "id=" or "q=" can follow directly.
   */
  static public StrRef str71 = VmUtil.strConst("GET /data/2.5/forecast?");
  static public StrRef str25 = VmUtil.strConst("GET /data/2.5/weather?");
  static public StrRef str57 = VmUtil.strConst("HTTP/1.1");
  static public StrRef str68 = VmUtil.strConst("api.openweathermap.org");
  /**
   * Single-character separators used when assembling or splitting text. The "0" is a digit that
   * can pad a one-digit number to two places, for example 7 becomes "07".
   */
  static public StrRef str17 = VmUtil.strConst("\"");
  static public StrRef str63 = VmUtil.strConst(":");
  static public StrRef str66 = VmUtil.strConst("-");
  static public StrRef str67 = VmUtil.strConst(" ");
  static public StrRef str62 = VmUtil.strConst("0");
  static public StrRef str37 = VmUtil.strConst("<country");
  static public StrRef str56 = VmUtil.strConst("<lastupdate");
  static public StrRef str74 = VmUtil.strConst("<time ");
  static public StrRef str51 = VmUtil.strConst("<humidity");
  static public StrRef str50 = VmUtil.strConst("<pressure");
  static public StrRef str82 = VmUtil.strConst("<windSpeed");
  static public StrRef str48 = VmUtil.strConst("<direction");
  static public StrRef str80 = VmUtil.strConst("<precipitation");
  static public StrRef str54 = VmUtil.strConst("<weather");
  static public StrRef str38 = VmUtil.strConst("<temperature");
  static public StrRef str53 = VmUtil.strConst("<sun");
  static public StrRef str81 = VmUtil.strConst("probability");
  static public StrRef str84 = VmUtil.strConst("<name");
  static public StrRef str52 = VmUtil.strConst("<visibility ");
  static public StrRef str47 = VmUtil.strConst("<speed");
  static public StrRef str49 = VmUtil.strConst("<gust");
  static public StrRef str40 = VmUtil.strConst("metric");
  /**
   * Time-of-day suffixes for hours 0, 6, 12 and 18, the same four hours that appear in the
   * forecast slot field names.
   */
  static public StrRef str76 = VmUtil.strConst("T00:00:00");
  static public StrRef str77 = VmUtil.strConst("T06:00:00");
  static public StrRef str78 = VmUtil.strConst("T12:00:00");
  static public StrRef str79 = VmUtil.strConst("T18:00:00");
  /**
   * Three spellings of temperature-unit names are held as separate constants. Any comparison
   * against them is case-sensitive as written.
   */
  static public StrRef str42 = VmUtil.strConst("celcius");
  static public StrRef str89 = VmUtil.strConst("Celcius");
  static public StrRef str86 = VmUtil.strConst("Farenheit");
  static public StrRef str61 = VmUtil.strConst("SunRise: ");
  static public StrRef str65 = VmUtil.strConst("  SunSet: ");
  static public StrRef str70 = VmUtil.strConst("Kuala Lumpur,MY");
  static public StrRef str26 = VmUtil.strConst("id=");
  static public StrRef str31 = VmUtil.strConst("&APPID=");
  static public StrRef str27 = VmUtil.strConst("q=");
  /**
   * A message text that ends with a newline, so it can be printed as a complete line.
   */
  static public StrRef str10 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  /**
   * Field-name texts matching three of the pulse accumulator slot names further down.
   */
  static public StrRef str94 = VmUtil.strConst("totalPulseCount");
  static public StrRef str95 = VmUtil.strConst("unitPerCount");
  static public StrRef str96 = VmUtil.strConst("costPerUnit");
  static public StrRef str0 = VmUtil.strConst("");
  static public StrRef str34 = VmUtil.strConst("I'm :");
  /**
   * Has no initializer, so it is null until assigned elsewhere. Reading it before that assignment
   * yields null.
   */
  static public Kit kit;
  /**
   * One Type handle per component type of the kit, all null until assigned.
   */
  static public Type typeHeatIndex;
  static public Type typeR134A;
  static public Type typeR32;
  static public Type typeR410A;
  static public Type typedegDays;
  static public Type typeopenWeather;
  static public Type typeopenWeatherForecast;
  static public Type typepsychrometric;
  static public Type typepulseAccumulator;
  /**
   * Slot handles are named after the type and slot they refer to. Each one is null until assigned,
   * so code that reads a slot through these fields depends on that assignment happening first.
   */
  static public Slot slotHeatIndex_heatIndexTemp;
  static public Slot slotHeatIndex_tempUnit;
  static public Slot slotHeatIndex_temperature;
  static public Slot slotHeatIndex_RH;
  static public Slot slotR134A_out;
  static public Slot slotR134A_in;
  static public Slot slotR32_outUnit;
  static public Slot slotR32_out;
  static public Slot slotR32_inUnit;
  static public Slot slotR32_in;
  static public Slot slotR410A_outUnit;
  static public Slot slotR410A_out;
  static public Slot slotR410A_inUnit;
  static public Slot slotR410A_in;
  static public Slot slotdegDays_status;
  static public Slot slotdegDays_unit;
  static public Slot slotdegDays_baseTemp;
  static public Slot slotdegDays_in;
  static public Slot slotdegDays_minTemp;
  static public Slot slotdegDays_maxTemp;
  static public Slot slotdegDays_meanTemp;
  static public Slot slotdegDays_coolingDegDays;
  static public Slot slotdegDays_coolingDegDaysTotal;
  static public Slot slotdegDays_heatingDegDays;
  static public Slot slotdegDays_heatingDegDaysTotal;
  static public Slot slotdegDays_lastDay;
  static public Slot slotdegDays_resetDegDaysTotal;
  static public Slot slotopenWeather_status;
  static public Slot slotopenWeather_lastUpdate;
  static public Slot slotopenWeather_connectionState;
  static public Slot slotopenWeather_enable;
  static public Slot slotopenWeather_dnsFaultCause;
  static public Slot slotopenWeather_hostNameQueryFreq;
  static public Slot slotopenWeather_hostName;
  static public Slot slotopenWeather_preferDns;
  static public Slot slotopenWeather_alterDns;
  static public Slot slotopenWeather_ip;
  static public Slot slotopenWeather_apiKey;
  static public Slot slotopenWeather_queryBy;
  static public Slot slotopenWeather_locationID;
  static public Slot slotopenWeather_unit;
  static public Slot slotopenWeather_updateInterval;
  static public Slot slotopenWeather_retryInterval;
  static public Slot slotopenWeather_responseTimeout;
  static public Slot slotopenWeather_connectionTimeout;
  static public Slot slotopenWeather_city;
  static public Slot slotopenWeather_countryCode;
  static public Slot slotopenWeather_units;
  static public Slot slotopenWeather_temperature;
  static public Slot slotopenWeather_min;
  static public Slot slotopenWeather_max;
  static public Slot slotopenWeather_humidity;
  static public Slot slotopenWeather_visibility;
  static public Slot slotopenWeather_condition;
  static public Slot slotopenWeather_conditionCode;
  static public Slot slotopenWeather_SunMoon;
  static public Slot slotopenWeather_isDayTime;
  static public Slot slotopenWeather_sunriseInt;
  static public Slot slotopenWeather_sunsetInt;
  static public Slot slotopenWeather_speed;
  static public Slot slotopenWeather_dir;
  static public Slot slotopenWeather_gust;
  static public Slot slotopenWeather_pressure;
  static public Slot slotopenWeather_debug;
  static public Slot slotopenWeather_update;
  static public Slot slotopenWeather_updateHostIp;
  static public Slot slotopenWeatherForecast_status;
  static public Slot slotopenWeatherForecast_connectionState;
  static public Slot slotopenWeatherForecast_enable;
  static public Slot slotopenWeatherForecast_dnsFaultCause;
  static public Slot slotopenWeatherForecast_hostNameQueryFreq;
  static public Slot slotopenWeatherForecast_hostName;
  static public Slot slotopenWeatherForecast_preferDns;
  static public Slot slotopenWeatherForecast_alterDns;
  static public Slot slotopenWeatherForecast_ip;
  static public Slot slotopenWeatherForecast_apiKey;
  static public Slot slotopenWeatherForecast_queryBy;
  static public Slot slotopenWeatherForecast_locationID;
  static public Slot slotopenWeatherForecast_unit;
  static public Slot slotopenWeatherForecast_updateInterval;
  static public Slot slotopenWeatherForecast_retryInterval;
  static public Slot slotopenWeatherForecast_responseTimeout;
  static public Slot slotopenWeatherForecast_connectionTimeout;
  static public Slot slotopenWeatherForecast_city;
  static public Slot slotopenWeatherForecast_countryCode;
  static public Slot slotopenWeatherForecast_units;
  /**
   * The forecast slots form a grid of three days by four hours by four measures (temperature,
   * humidity, precipitation and wind). That gives 3 × 4 × 4 = 48 fields, running through
   * day3wind18.
   */
  static public Slot slotopenWeatherForecast_day1temp0;
  static public Slot slotopenWeatherForecast_day1hum0;
  static public Slot slotopenWeatherForecast_day1prec0;
  static public Slot slotopenWeatherForecast_day1wind0;
  static public Slot slotopenWeatherForecast_day1temp6;
  static public Slot slotopenWeatherForecast_day1hum6;
  static public Slot slotopenWeatherForecast_day1prec6;
  static public Slot slotopenWeatherForecast_day1wind6;
  static public Slot slotopenWeatherForecast_day1temp12;
  static public Slot slotopenWeatherForecast_day1hum12;
  static public Slot slotopenWeatherForecast_day1prec12;
  static public Slot slotopenWeatherForecast_day1wind12;
  static public Slot slotopenWeatherForecast_day1temp18;
  static public Slot slotopenWeatherForecast_day1hum18;
  static public Slot slotopenWeatherForecast_day1prec18;
  static public Slot slotopenWeatherForecast_day1wind18;
  static public Slot slotopenWeatherForecast_day2temp0;
  static public Slot slotopenWeatherForecast_day2hum0;
  static public Slot slotopenWeatherForecast_day2prec0;
  static public Slot slotopenWeatherForecast_day2wind0;
  static public Slot slotopenWeatherForecast_day2temp6;
  static public Slot slotopenWeatherForecast_day2hum6;
  static public Slot slotopenWeatherForecast_day2prec6;
  static public Slot slotopenWeatherForecast_day2wind6;
  static public Slot slotopenWeatherForecast_day2temp12;
  static public Slot slotopenWeatherForecast_day2hum12;
  static public Slot slotopenWeatherForecast_day2prec12;
  static public Slot slotopenWeatherForecast_day2wind12;
  static public Slot slotopenWeatherForecast_day2temp18;
  static public Slot slotopenWeatherForecast_day2hum18;
  static public Slot slotopenWeatherForecast_day2prec18;
  static public Slot slotopenWeatherForecast_day2wind18;
  static public Slot slotopenWeatherForecast_day3temp0;
  static public Slot slotopenWeatherForecast_day3hum0;
  static public Slot slotopenWeatherForecast_day3prec0;
  static public Slot slotopenWeatherForecast_day3wind0;
  static public Slot slotopenWeatherForecast_day3temp6;
  static public Slot slotopenWeatherForecast_day3hum6;
  static public Slot slotopenWeatherForecast_day3prec6;
  static public Slot slotopenWeatherForecast_day3wind6;
  static public Slot slotopenWeatherForecast_day3temp12;
  static public Slot slotopenWeatherForecast_day3hum12;
  static public Slot slotopenWeatherForecast_day3prec12;
  static public Slot slotopenWeatherForecast_day3wind12;
  static public Slot slotopenWeatherForecast_day3temp18;
  static public Slot slotopenWeatherForecast_day3hum18;
  static public Slot slotopenWeatherForecast_day3prec18;
  static public Slot slotopenWeatherForecast_day3wind18;
  /**
   * These come after the forecast grid and are not part of its naming scheme.
   */
  static public Slot slotopenWeatherForecast_lastTime;
  static public Slot slotopenWeatherForecast_debug;
  static public Slot slotopenWeatherForecast_update;
  static public Slot slotopenWeatherForecast_updateHostIp;
  /**
   * Psychrometric slots pair each input and output value with a separate unit slot, so a value and
   * its unit label are stored side by side.
   */
  static public Slot slotpsychrometric_calculateOn;
  static public Slot slotpsychrometric_interval;
  static public Slot slotpsychrometric_unitSelect;
  static public Slot slotpsychrometric_inTempUnit;
  static public Slot slotpsychrometric_inTemp;
  static public Slot slotpsychrometric_inHumidityUnit;
  static public Slot slotpsychrometric_inHumidity;
  static public Slot slotpsychrometric_outDewPointUnit;
  static public Slot slotpsychrometric_outDewPoint;
  static public Slot slotpsychrometric_outEnthalpyUnit;
  static public Slot slotpsychrometric_outEnthalpy;
  static public Slot slotpsychrometric_outSatPressUnit;
  static public Slot slotpsychrometric_outSatPress;
  static public Slot slotpsychrometric_outVaporPressUnit;
  static public Slot slotpsychrometric_outVaporPress;
  static public Slot slotpsychrometric_outWetBulbTempUnit;
  static public Slot slotpsychrometric_outWetBulbTemp;
  /**
   * The pulse accumulator's three configuration slots share their names with the texts in str94 to
   * str96.
   */
  static public Slot slotpulseAccumulator_enable;
  static public Slot slotpulseAccumulator_totalUnit;
  static public Slot slotpulseAccumulator_totalCost;
  static public Slot slotpulseAccumulator_totalPulseCount;
  static public Slot slotpulseAccumulator_unitPerCount;
  static public Slot slotpulseAccumulator_costPerUnit;

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////

  static void initReflect() {
  // Passes this class object to VmUtil.initReflect. Because the call is made from the static
  // block, the class is still being initialized when it runs, and the StrRef fields below have not
  // yet been assigned.
  VmUtil.initReflect(KitConst.class);
}

//////////////////////////////////////////////////////////////////////////
// Test
//////////////////////////////////////////////////////////////////////////

  static void initTests() {
    // Assigns a zero-length array instead of leaving the field null, so callers can read
    // tests.length or loop over it and simply get no iterations.
    tests = new String[0];
  }

  /**
   * Declared without an initializer, so the array assigned by initTests during the static block is
   * kept. An initializer here would replace it afterwards, because this declaration comes later in
   * the source.
   */
  static public String[] tests;

}

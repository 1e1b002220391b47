/*
 * Static handles for one VM kit: a Kit reference, eight Type handles, the Slot handles grouped by
 * type, and shared string constants. Every member is public static, so other code reads these
 * fields directly rather than looking anything up by name. Class loading runs the field
 * initializers in textual order, so every StrRef exists before the static block calls initReflect
 * and then initTests.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

///
/// KitConst
///
public class KitConst
{

  /**
   * Shared Kit handle for the kit whose types and slots are listed below.
   */
  public static Kit kit;

  /**
   * One Type field per component type, named type plus the type name as it stands.
   */
  public static Type typeHeatIndex;
  public static Type typeR134A;
  public static Type typeR32;
  public static Type typeR410A;
  public static Type typedegDays;
  public static Type typeopenWeather;
  public static Type typepsychrometric;
  public static Type typepulseAccumulator;

  /**
   * Slot fields are named slot, then the owning type name, an underscore, and the slot name, with
   * each line grouping the slots of one type from the list above.
   */
  public static Slot slotHeatIndex_heatIndexTemp, slotHeatIndex_tempUnit, slotHeatIndex_temperature, slotHeatIndex_RH;
  public static Slot slotR134A_out, slotR134A_in;
  public static Slot slotR32_outUnit, slotR32_out, slotR32_inUnit, slotR32_in;
  public static Slot slotR410A_outUnit, slotR410A_out, slotR410A_inUnit, slotR410A_in;
  public static Slot slotdegDays_status, slotdegDays_unit, slotdegDays_baseTemp, slotdegDays_in, slotdegDays_minTemp, slotdegDays_maxTemp, slotdegDays_meanTemp, slotdegDays_coolingDegDays, slotdegDays_coolingDegDaysTotal, slotdegDays_heatingDegDays, slotdegDays_heatingDegDaysTotal, slotdegDays_lastDay, slotdegDays_resetDegDaysTotal;
  /**
   * This is the largest slot group. Beside its value slots it holds connection, host-name and DNS
   * settings, timeouts and intervals, and the update and updateHostIp slots.
   */
  public static Slot slotopenWeather_status, slotopenWeather_lastUpdate, slotopenWeather_connectionState, slotopenWeather_enable, slotopenWeather_dnsFaultCause, slotopenWeather_hostNameQueryFreq, slotopenWeather_hostName, slotopenWeather_preferDns, slotopenWeather_alterDns, slotopenWeather_ip, slotopenWeather_apiKey, slotopenWeather_queryBy, slotopenWeather_locationID, slotopenWeather_unit, slotopenWeather_updateInterval, slotopenWeather_retryInterval, slotopenWeather_responseTimeout, slotopenWeather_connectionTimeout, slotopenWeather_city, slotopenWeather_countryCode, slotopenWeather_units, slotopenWeather_temperature, slotopenWeather_humidity, slotopenWeather_visibility, slotopenWeather_condition, slotopenWeather_conditionCode, slotopenWeather_SunMoon, slotopenWeather_isDayTime, slotopenWeather_sunriseInt, slotopenWeather_sunsetInt, slotopenWeather_debug, slotopenWeather_update, slotopenWeather_updateHostIp;
  public static Slot slotpsychrometric_calculateOn, slotpsychrometric_interval, slotpsychrometric_unitSelect, slotpsychrometric_inTempUnit, slotpsychrometric_inTemp, slotpsychrometric_inHumidityUnit, slotpsychrometric_inHumidity, slotpsychrometric_outDewPointUnit, slotpsychrometric_outDewPoint, slotpsychrometric_outEnthalpyUnit, slotpsychrometric_outEnthalpy, slotpsychrometric_outSatPressUnit, slotpsychrometric_outSatPress, slotpsychrometric_outVaporPressUnit, slotpsychrometric_outVaporPress, slotpsychrometric_outWetBulbTempUnit, slotpsychrometric_outWetBulbTemp;
  public static Slot slotpulseAccumulator_enable, slotpulseAccumulator_totalUnit, slotpulseAccumulator_totalCost, slotpulseAccumulator_totalPulseCount, slotpulseAccumulator_unitPerCount, slotpulseAccumulator_costPerUnit;

  /**
   * The numeric suffixes only tell the constants apart; declaration order does not follow them.
   * Each value is built once, through VmUtil.strConst, while the class initializes.
   */
  public static StrRef str0 = VmUtil.strConst("");
  /**
   * "id=" and "q=" (str26) are alternative query-parameter prefixes. They pair with the request
   * fragments str24, str27 to str30 and str31.
   */
  public static StrRef str25 = VmUtil.strConst("id=");
  /**
   * Entries starting with "<", such as "<country", "<city", "<weather" and "<sun", are opening
   * fragments of XML tags without the closing ">". They therefore match tags whose attributes
   * follow the name.
   */
  public static StrRef str37 = VmUtil.strConst("<country");
  public static StrRef str4 = VmUtil.strConst("8.8.4.4");
  public static StrRef str48 = VmUtil.strConst("<weather");
  public static StrRef str55 = VmUtil.strConst("SunRise: ");
  public static StrRef str24 = VmUtil.strConst("GET /data/2.5/weather?");
  public static StrRef str47 = VmUtil.strConst("<sun");
  public static StrRef str3 = VmUtil.strConst("8.8.8.8");
  public static StrRef str34 = VmUtil.strConst("I'm :");
  public static StrRef str49 = VmUtil.strConst("number");
  public static StrRef str69 = VmUtil.strConst("Celcius");
  /**
   * "enable", "alterDns", "preferDns", "debug", "unitPerCount", "calculateOn", "unitSelect",
   * "inUnit", "outUnit", "totalPulseCount" and "costPerUnit" equal slot names declared above. They
   * supply the slot-name text where a name rather than a Slot handle is needed.
   */
  public static StrRef str11 = VmUtil.strConst("enable");
  public static StrRef str51 = VmUtil.strConst("HTTP/1.1");
  public static StrRef str13 = VmUtil.strConst("alterDns");
  public static StrRef str73 = VmUtil.strConst("%RH");
  /**
   * Plain-text status and error messages ("Query timeout.", "Connection failed", "No Response" and
   * others) are kept here as shared constants rather than literals at each use.
   */
  public static StrRef str2 = VmUtil.strConst("Query timeout.");
  public static StrRef str22 = VmUtil.strConst("IP address wrong");
  public static StrRef str61 = VmUtil.strConst(" ");
  public static StrRef str75 = VmUtil.strConst("unitPerCount");
  public static StrRef str17 = VmUtil.strConst("\"");
  public static StrRef str41 = VmUtil.strConst("temperature=");
  public static StrRef str30 = VmUtil.strConst("&APPID=");
  public static StrRef str64 = VmUtil.strConst("Kuala Lumpur,MY");
  public static StrRef str32 = VmUtil.strConst("Updated");
  public static StrRef str67 = VmUtil.strConst("BTU/lb");
  public static StrRef str6 = VmUtil.strConst("in");
  public static StrRef str1 = VmUtil.strConst("Error::Unable to resolve hostname");
  public static StrRef str12 = VmUtil.strConst("preferDns");
  public static StrRef str20 = VmUtil.strConst("Connection failed");
  public static StrRef str8 = VmUtil.strConst("inUnit");
  public static StrRef str46 = VmUtil.strConst("<visibility ");
  public static StrRef str65 = VmUtil.strConst("unitSelect");
  public static StrRef str70 = VmUtil.strConst("kJ/kg");
  public static StrRef str72 = VmUtil.strConst("calculateOn");
  public static StrRef str60 = VmUtil.strConst("-");
  public static StrRef str15 = VmUtil.strConst("Query IP from DNS \"");
  public static StrRef str29 = VmUtil.strConst("&mode=xml");
  public static StrRef str56 = VmUtil.strConst("0");
  public static StrRef str39 = VmUtil.strConst("unit");
  public static StrRef str63 = VmUtil.strConst("203.0.113.10");
  public static StrRef str18 = VmUtil.strConst("Starting");
  public static StrRef str36 = VmUtil.strConst("name");
  public static StrRef str57 = VmUtil.strConst(":");
  public static StrRef str71 = VmUtil.strConst("kPa");
  public static StrRef str10 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  /**
   * Unit and mode query-parameter fragments: "&units=imperial", "&units=metric" (str28),
   * "&mode=xml" (str29) and "&APPID=" (str30). Each starts with "&", so it appends after an
   * earlier parameter.
   */
  public static StrRef str27 = VmUtil.strConst("&units=imperial");
  public static StrRef str52 = VmUtil.strConst("\"cod\":");
  public static StrRef str68 = VmUtil.strConst("psi");
  public static StrRef str5 = VmUtil.strConst("heatIndex");
  public static StrRef str42 = VmUtil.strConst("celcius");
  public static StrRef str19 = VmUtil.strConst("Processing");
  public static StrRef str59 = VmUtil.strConst("  SunSet: ");
  public static StrRef str53 = VmUtil.strConst("\"message\":");
  public static StrRef str9 = VmUtil.strConst("psig");
  public static StrRef str28 = VmUtil.strConst("&units=metric");
  /**
   * Request tail ending in CRLF CRLF. The blank line it ends with closes the HTTP/1.1 header block
   * after the Host header.
   */
  public static StrRef str31 = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");
  public static StrRef str35 = VmUtil.strConst("<city");
  public static StrRef str45 = VmUtil.strConst("<humidity");
  public static StrRef str62 = VmUtil.strConst("api.openweathermap.org");
  public static StrRef str44 = VmUtil.strConst("value");
  public static StrRef str14 = VmUtil.strConst("debug");
  public static StrRef str58 = VmUtil.strConst("set");
  public static StrRef str33 = VmUtil.strConst("No Response");
  public static StrRef str43 = VmUtil.strConst("unitStr");
  public static StrRef str50 = VmUtil.strConst("<lastupdate");
  public static StrRef str16 = VmUtil.strConst("Updated Host IP from DNS \"");
  public static StrRef str21 = VmUtil.strConst("Connection timeout");
  public static StrRef str26 = VmUtil.strConst("q=");
  public static StrRef str66 = VmUtil.strConst("Farenheit");
  public static StrRef str23 = VmUtil.strConst("Unable to client.connect");
  public static StrRef str40 = VmUtil.strConst("metric");
  public static StrRef str7 = VmUtil.strConst("outUnit");
  public static StrRef str38 = VmUtil.strConst("<temperature");
  public static StrRef str54 = VmUtil.strConst("rise");
  public static StrRef str74 = VmUtil.strConst("totalPulseCount");
  public static StrRef str76 = VmUtil.strConst("costPerUnit");

  /**
   * Names of test entries for the kit.
   */
  public static String[] tests;

///////////////////////////////////////////////////////////////////////////////
// Reflection
///////////////////////////////////////////////////////////////////////////////

  static
  {
    // This order is needed because initReflect and initTests may only rely on fields already set.
    // Both calls run after all StrRef initializers above them, since static initializers execute
    // top to bottom.
    initReflect();
    initTests();
  }

  static void initReflect() {}

  /**
   * Always assigns a new empty array, so tests holds zero entries and is not left null after class
   * load.
   */
  static void initTests() { tests = new String[] {}; }
}

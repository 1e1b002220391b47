/*
 * Holds the static tables this kit's components share: the kit handle, one Type per component
 * class, Slot handles for the properties they read or write, a test list and a pool of constant
 * strings. Components such as psychrometric and pulseAccumulator use these fields when they name a
 * slot in setFloat or changed, compare an incoming slot name, or copy a unit label into a buffer.
 * The static block runs initReflect and then initTests once, when the class is first loaded, so
 * the string constants and the test array exist before any component reads them.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so code reaches the tables through the class name rather than through an
 * instance.
 */
public class KitConst
{
  /**
   * Kit handle shared by the kit's components; the static block does not assign it, so it holds
   * null right after class loading.
   */
  public static Kit kit;

  /**
   * One Type per component class; each component's _iInit stores its entry into super.type, so
   * every psychrometric instance points at typepsychrometric and every pulseAccumulator instance
   * at typepulseAccumulator.
   */
  public static Type typeHeatIndex, typeR134A, typeR32, typeR410A, typedegDays, typeopenWeather, typepsychrometric, typepulseAccumulator;

//// Slots
  public static Slot slotHeatIndex_heatIndexTemp, slotHeatIndex_tempUnit, slotHeatIndex_temperature, slotHeatIndex_RH, slotR134A_out, slotR134A_in, slotR32_outUnit, slotR32_out, slotR32_inUnit, slotR32_in, slotR410A_outUnit, slotR410A_out, slotR410A_inUnit, slotR410A_in, slotdegDays_status, slotdegDays_unit, slotdegDays_baseTemp, slotdegDays_in, slotdegDays_minTemp, slotdegDays_maxTemp, slotdegDays_meanTemp, slotdegDays_coolingDegDays, slotdegDays_coolingDegDaysTotal, slotdegDays_heatingDegDays, slotdegDays_heatingDegDaysTotal, slotdegDays_lastDay, slotdegDays_resetDegDaysTotal, slotopenWeather_status, slotopenWeather_lastUpdate, slotopenWeather_connectionState, slotopenWeather_enable, slotopenWeather_dnsFaultCause, slotopenWeather_hostNameQueryFreq, slotopenWeather_hostName, slotopenWeather_preferDns, slotopenWeather_alterDns, slotopenWeather_ip, slotopenWeather_apiKey, slotopenWeather_queryBy, slotopenWeather_locationID, slotopenWeather_unit, slotopenWeather_updateInterval, slotopenWeather_retryInterval, slotopenWeather_responseTimeout, slotopenWeather_connectionTimeout, slotopenWeather_city, slotopenWeather_countryCode, slotopenWeather_units, slotopenWeather_temperature, slotopenWeather_humidity, slotopenWeather_visibility, slotopenWeather_condition, slotopenWeather_conditionCode, slotopenWeather_SunMoon, slotopenWeather_isDayTime, slotopenWeather_sunriseInt, slotopenWeather_sunsetInt, slotopenWeather_debug, slotopenWeather_update, slotopenWeather_updateHostIp, slotpsychrometric_calculateOn, slotpsychrometric_interval, slotpsychrometric_unitSelect, slotpsychrometric_inTempUnit, slotpsychrometric_inTemp, slotpsychrometric_inHumidityUnit, slotpsychrometric_inHumidity, slotpsychrometric_outDewPointUnit, slotpsychrometric_outDewPoint, slotpsychrometric_outEnthalpyUnit, slotpsychrometric_outEnthalpy, slotpsychrometric_outSatPressUnit, slotpsychrometric_outSatPress, slotpsychrometric_outVaporPressUnit, slotpsychrometric_outVaporPress, slotpsychrometric_outWetBulbTempUnit, slotpsychrometric_outWetBulbTemp, slotpulseAccumulator_enable, slotpulseAccumulator_totalUnit, slotpulseAccumulator_totalCost, slotpulseAccumulator_totalPulseCount, slotpulseAccumulator_unitPerCount, slotpulseAccumulator_costPerUnit;

//// Tests
  public static String[] tests;

    //// StrRefs
  public static StrRef str66 = VmUtil.strConst("unitSelect"), str0 = VmUtil.strConst(""), str33 = VmUtil.strConst("Updated"), str56 = VmUtil.strConst("SunRise: "), str49 = VmUtil.strConst("<weather"), str13 = VmUtil.strConst("alterDns"), str28 = VmUtil.strConst("&units=imperial"), str11 = VmUtil.strConst("enable"), str10 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n"), str23 = VmUtil.strConst("IP address wrong"), str64 = VmUtil.strConst("128.199.162.170"), str8 = VmUtil.strConst("inUnit"), str39 = VmUtil.strConst("<temperature"), str69 = VmUtil.strConst("psi"), str45 = VmUtil.strConst("value"), str53 = VmUtil.strConst("\"cod\":"), str51 = VmUtil.strConst("<lastupdate"), str52 = VmUtil.strConst("HTTP/1.1"), str24 = VmUtil.strConst("Unable to client.connect"), str15 = VmUtil.strConst("Query IP from DNS \""), str48 = VmUtil.strConst("<sun"), str17 = VmUtil.strConst("Updated Host IP from DNS \""), str18 = VmUtil.strConst("\""), str62 = VmUtil.strConst(" "), str16 = VmUtil.strConst("\"..."), str21 = VmUtil.strConst("Connection failed"), str68 = VmUtil.strConst("BTU/lb"), str72 = VmUtil.strConst("kPa"), str27 = VmUtil.strConst("q="), str50 = VmUtil.strConst("number"), str25 = VmUtil.strConst("GET /data/2.5/weather?"), str61 = VmUtil.strConst("-"), str7 = VmUtil.strConst("outUnit"), str9 = VmUtil.strConst("psig"), str31 = VmUtil.strConst("&APPID="), str1 = VmUtil.strConst("Error::Unable to resolve hostname"), str57 = VmUtil.strConst("0"), str20 = VmUtil.strConst("Processing"), str32 = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n"), str41 = VmUtil.strConst("metric"), str58 = VmUtil.strConst(":"), str4 = VmUtil.strConst("8.8.4.4"), str19 = VmUtil.strConst("Starting"), str2 = VmUtil.strConst("Query timeout."), str67 = VmUtil.strConst("Farenheit"), str63 = VmUtil.strConst("api.openweathermap.org"), str22 = VmUtil.strConst("Connection timeout"), str34 = VmUtil.strConst("No Response"), str73 = VmUtil.strConst("calculateOn"), str71 = VmUtil.strConst("kJ/kg"), str59 = VmUtil.strConst("set"), str54 = VmUtil.strConst("\"message\":"), str14 = VmUtil.strConst("debug"), str36 = VmUtil.strConst("<city"), str43 = VmUtil.strConst("celcius"), str5 = VmUtil.strConst("heatIndex"), str3 = VmUtil.strConst("8.8.8.8"), str55 = VmUtil.strConst("rise"), str37 = VmUtil.strConst("name"), str12 = VmUtil.strConst("preferDns"), str26 = VmUtil.strConst("id="), str29 = VmUtil.strConst("&units=metric"), str44 = VmUtil.strConst("unitStr"), str60 = VmUtil.strConst("  SunSet: "), str74 = VmUtil.strConst("%RH"), str42 = VmUtil.strConst("temperature="), str47 = VmUtil.strConst("<visibility "), str6 = VmUtil.strConst("in"), str40 = VmUtil.strConst("unit"), str46 = VmUtil.strConst("<humidity"), str75 = VmUtil.strConst("totalPulseCount"), str77 = VmUtil.strConst("costPerUnit"), str38 = VmUtil.strConst("<country"), str70 = VmUtil.strConst("Celcius"), str65 = VmUtil.strConst("Kuala Lumpur,MY"), str35 = VmUtil.strConst("I'm :"), str76 = VmUtil.strConst("unitPerCount"), str30 = VmUtil.strConst("&mode=xml");

  static { initReflect(); initTests(); }
  /**
   * Runs first in the static block; its body is empty, so it assigns none of the kit, type or slot
   * fields declared above.
   */
  static void initReflect()
  {
  }

  /**
   * Second step of the static block; it leaves the kit with a zero-length tests array rather than
   * null, so code that loops over tests or reads its length works without a null check.
   */
  static void initTests()
  {
    // Loops over tests run zero times and tests.length is 0.
    tests = new String[0];
  }
}

/*
 * Holds the kit's shared static handles: one Kit, one Type per component class, one Slot per
 * component property, a test-name array and string constants built with VmUtil.strConst.
 * Components refer to these fields directly rather than looking anything up. R32 passes
 * slotR32_out to setFloat, and degDays writes its min, max, mean and total slots the same way. The
 * changed() methods compare slot.name against str6, str7 and str8. Java runs static field
 * initializers and static blocks in textual order, so every string constant below is assigned
 * before initReflect and then initTests run.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Kit constants: types, slots and string constants.
 */
public class KitConst
{
  /**
   * Called from the first static block, after all field initializers in this class.
   */
  static void initReflect()
  {
  }

  /**
   * Called from the second static block, so it runs after initReflect.
   */
  static void initTests()
  {
    // A zero-length array rather than null, so code that iterates tests runs zero times instead of
    // failing.
    tests = new String[ 0 ];
  }

  /**
   * Single Kit handle for this package's components.
   */
  public static Kit kit;
  /**
   * Type handles, one per component class. Each component's _iInit stores its own handle into
   * super.type: R32 stores typeR32, R410A stores typeR410A and degDays stores typedegDays.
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
   * Slot handles are named slot<Type>_<property>. Components pass them to setFloat, setInt and
   * changed to address a property on their own instance.
   */
  public static Slot slotHeatIndex_heatIndexTemp;
  public static Slot slotHeatIndex_tempUnit;
  public static Slot slotHeatIndex_temperature;
  public static Slot slotHeatIndex_RH;
  public static Slot slotR134A_out;
  public static Slot slotR134A_in;
  /**
   * R32 slots: R32.changed writes its result through slotR32_out. The Acc_R32_* accessors reach
   * the same four fields directly on an R32 object.
   */
  public static Slot slotR32_outUnit;
  public static Slot slotR32_out;
  public static Slot slotR32_inUnit;
  public static Slot slotR32_in;
  /**
   * R410A slots: of these, R410A.changed writes only slotR410A_out.
   */
  public static Slot slotR410A_outUnit;
  public static Slot slotR410A_out;
  public static Slot slotR410A_inUnit;
  public static Slot slotR410A_in;
  /**
   * degDays slots: execute signals slotdegDays_status after each status text change and writes
   * slotdegDays_lastDay once per new date. updateCalculation writes the mean, daily and total
   * degree-day slots, then restarts min and max.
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
   * openWeather slots follow the same slot<Type>_<property> naming as the other groups.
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
   * psychrometric slots pair most outputs with a matching …Unit slot.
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
   * pulseAccumulator slots follow the same naming scheme.
   */
  public static Slot slotpulseAccumulator_enable;
  public static Slot slotpulseAccumulator_totalUnit;
  public static Slot slotpulseAccumulator_totalCost;
  public static Slot slotpulseAccumulator_totalPulseCount;
  public static Slot slotpulseAccumulator_unitPerCount;
  public static Slot slotpulseAccumulator_costPerUnit;
  /**
   * Assigned by initTests.
   */
  public static String[] tests;
  /**
   * String constants are numbered but declared out of numeric order. Code refers to them only by
   * field name, so their order among themselves does not matter; they only need to precede the
   * static blocks. The changed() methods compare slot.name with them using ==, which matches only
   * when slot.name is this same object, not merely equal text.
   */
  public static StrRef str65 = VmUtil.strConst("unitSelect");
  /**
   * degDays copies this into status in _iInit, and again in execute whenever the date-time service
   * is found.
   */
  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str32 = VmUtil.strConst("Updated");
  public static StrRef str55 = VmUtil.strConst("SunRise: ");
  public static StrRef str48 = VmUtil.strConst("<weather");
  public static StrRef str13 = VmUtil.strConst("alterDns");
  public static StrRef str27 = VmUtil.strConst("&units=imperial");
  public static StrRef str11 = VmUtil.strConst("enable");
  /**
   * degDays.execute copies this into status when the lookup of the date-time service returns null.
   * The text ends in a newline.
   */
  public static StrRef str10 = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  public static StrRef str22 = VmUtil.strConst("IP address wrong");
  public static StrRef str63 = VmUtil.strConst("203.0.113.10");
  /**
   * Compared with slot.name only in R32.changed, so only R32 recomputes when its input unit
   * changes.
   */
  public static StrRef str8 = VmUtil.strConst("inUnit");
  public static StrRef str38 = VmUtil.strConst("<temperature");
  public static StrRef str68 = VmUtil.strConst("psi");
  public static StrRef str44 = VmUtil.strConst("value");
  public static StrRef str52 = VmUtil.strConst("\"cod\":");
  public static StrRef str50 = VmUtil.strConst("<lastupdate");
  public static StrRef str51 = VmUtil.strConst("HTTP/1.1");
  public static StrRef str23 = VmUtil.strConst("Unable to client.connect");
  public static StrRef str15 = VmUtil.strConst("Query IP from DNS \"");
  public static StrRef str16 = VmUtil.strConst("Updated Host IP from DNS \"");
  public static StrRef str47 = VmUtil.strConst("<sun");
  public static StrRef str17 = VmUtil.strConst("\"");
  public static StrRef str61 = VmUtil.strConst(" ");
  public static StrRef str20 = VmUtil.strConst("Connection failed");
  public static StrRef str67 = VmUtil.strConst("BTU/lb");
  public static StrRef str71 = VmUtil.strConst("kPa");
  public static StrRef str26 = VmUtil.strConst("q=");
  public static StrRef str49 = VmUtil.strConst("number");
  public static StrRef str24 = VmUtil.strConst("GET /data/2.5/weather?");
  public static StrRef str60 = VmUtil.strConst("-");
  /**
   * Compared with slot.name in R32.changed and R410A.changed. A match on this or on str6 starts
   * the table lookup.
   */
  public static StrRef str7 = VmUtil.strConst("outUnit");
  /**
   * Copied into R410A.inUnit by R410A._iInit as its default text.
   */
  public static StrRef str9 = VmUtil.strConst("psig");
  public static StrRef str30 = VmUtil.strConst("&APPID=");
  public static StrRef str1 = VmUtil.strConst("Error::Unable to resolve hostname");
  public static StrRef str56 = VmUtil.strConst("0");
  public static StrRef str19 = VmUtil.strConst("Processing");
  public static StrRef str31 = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");
  public static StrRef str40 = VmUtil.strConst("metric");
  public static StrRef str57 = VmUtil.strConst(":");
  public static StrRef str4 = VmUtil.strConst("8.8.4.4");
  public static StrRef str18 = VmUtil.strConst("Starting");
  public static StrRef str2 = VmUtil.strConst("Query timeout.");
  public static StrRef str66 = VmUtil.strConst("Farenheit");
  public static StrRef str62 = VmUtil.strConst("api.openweathermap.org");
  public static StrRef str21 = VmUtil.strConst("Connection timeout");
  public static StrRef str33 = VmUtil.strConst("No Response");
  public static StrRef str72 = VmUtil.strConst("calculateOn");
  public static StrRef str70 = VmUtil.strConst("kJ/kg");
  public static StrRef str58 = VmUtil.strConst("set");
  public static StrRef str53 = VmUtil.strConst("\"message\":");
  public static StrRef str14 = VmUtil.strConst("debug");
  public static StrRef str35 = VmUtil.strConst("<city");
  public static StrRef str42 = VmUtil.strConst("celcius");
  public static StrRef str5 = VmUtil.strConst("heatIndex");
  public static StrRef str3 = VmUtil.strConst("8.8.8.8");
  public static StrRef str54 = VmUtil.strConst("rise");
  public static StrRef str36 = VmUtil.strConst("name");
  public static StrRef str12 = VmUtil.strConst("preferDns");
  public static StrRef str25 = VmUtil.strConst("id=");
  public static StrRef str28 = VmUtil.strConst("&units=metric");
  public static StrRef str43 = VmUtil.strConst("unitStr");
  public static StrRef str59 = VmUtil.strConst("  SunSet: ");
  public static StrRef str73 = VmUtil.strConst("%RH");
  public static StrRef str41 = VmUtil.strConst("temperature=");
  public static StrRef str46 = VmUtil.strConst("<visibility ");
  /**
   * Compared with slot.name in R32, R410A and degDays. In degDays a match updates the running min
   * and max; in R32 and R410A it starts the table lookup.
   */
  public static StrRef str6 = VmUtil.strConst("in");
  public static StrRef str39 = VmUtil.strConst("unit");
  public static StrRef str45 = VmUtil.strConst("<humidity");
  public static StrRef str74 = VmUtil.strConst("totalPulseCount");
  public static StrRef str76 = VmUtil.strConst("costPerUnit");
  public static StrRef str37 = VmUtil.strConst("<country");
  public static StrRef str69 = VmUtil.strConst("Celcius");
  public static StrRef str64 = VmUtil.strConst("Kuala Lumpur,MY");
  public static StrRef str34 = VmUtil.strConst("I'm :");
  public static StrRef str75 = VmUtil.strConst("unitPerCount");
  public static StrRef str29 = VmUtil.strConst("&mode=xml");
  static { initReflect(); }
  static { initTests(); }

}

/*
 * Gathers the kit-wide constants that the component classes share: a Type reference and Slot
 * references for each component's slots, a list of tests, and string constants built with
 * VmUtil.strConst. Components compare a changed slot's name against these StrRef objects with ==,
 * as R134A, R410A and degDays do with inName, so a name matches only when it is the very same
 * constant object. The Type and Slot fields get no value in this class and stay null until
 * assigned from outside it. A static block at the end runs initReflect and then initTests after
 * every string constant above it has been built.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
    /**
     * Has an empty body, so the static block's first call changes nothing.
     */
    static void initReflect() {
    }

    /**
     * Replaces tests with an empty array, so code that walks the test list sees zero entries
     * rather than null.
     */
    static void initTests() {
        tests = new String[] {
        };
    }

    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    public static Kit kit = null;

    /**
     *  Constants and references to types and slots
     */
    public static Type typeHeatIndex;
    /**
     * Slot handles for the heat index type declared just above; like every Type and Slot field
     * here they are only declared, so reading one before it is assigned gives null.
     */
    public static Slot slotHeatIndex_heatIndexTemp;
    public static Slot slotHeatIndex_tempUnit;
    public static Slot slotHeatIndex_temperature;
    public static Slot slotHeatIndex_RH;


    /**
     * R134A uses only slotR134A_out, which its changed method writes with the converted
     * temperature.
     */
    public static Type typeR134A;
    public static Slot slotR134A_out;
    public static Slot slotR134A_in;


    /**
     * slotR410A_out receives the interpolated temperature from R410A.changed; the unit slots share
     * their names with that class's outUnit and inUnit fields.
     */
    public static Type typeR410A;
    public static Slot slotR410A_outUnit;
    public static Slot slotR410A_out;
    public static Slot slotR410A_inUnit;
    public static Slot slotR410A_in;


    /**
     * degDays writes status, lastDay, minTemp, maxTemp, meanTemp and the four cooling and heating
     * slots through these references, so each must point at the matching slot of typedegDays.
     */
    public static Type typedegDays;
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
     * The largest slot group, covering connection settings, DNS lookup, query options and the
     * reported weather values.
     */
    public static Type typeopenWeather;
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
     * Each psychrometric input and output slot has a companion Unit slot holding its label.
     */
    public static Type typepsychrometric;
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
     * totalPulseCountName, unitPerCountName and costPerUnitName below spell the same names as
     * three of these slots.
     */
    public static Type typepulseAccumulator;
    public static Slot slotpulseAccumulator_enable;
    public static Slot slotpulseAccumulator_totalUnit;
    public static Slot slotpulseAccumulator_totalCost;
    public static Slot slotpulseAccumulator_totalPulseCount;
    public static Slot slotpulseAccumulator_unitPerCount;
    public static Slot slotpulseAccumulator_costPerUnit;


  /** Test cases */
  public static String[] tests;

  /** String constants */
  public static StrRef unitSelectName = VmUtil.strConst("unitSelect");
  /**
   * degDays copies this into its status buffer at init and whenever the date service is found,
   * clearing an earlier error message.
   */
  public static StrRef emptyStr = VmUtil.strConst("");
  public static StrRef updatedStr = VmUtil.strConst("Updated");
  public static StrRef sunRiseLabel = VmUtil.strConst("SunRise: ");
  /**
   * Tag prefixes such as this one stop before the closing bracket, so they match an element start
   * whether or not attributes follow; visibilityTag alone ends in a space.
   */
  public static StrRef weatherTag = VmUtil.strConst("<weather");
  public static StrRef alterDnsName = VmUtil.strConst("alterDns");
  public static StrRef unitsImperialParam = VmUtil.strConst("&units=imperial");
  public static StrRef enableName = VmUtil.strConst("enable");
  /**
   * Status text degDays shows when no DateTimeServiceStd service can be looked up; it ends in a
   * newline.
   */
  public static StrRef missingDateTimeMsg = VmUtil.strConst("Missing datetimeStd::DateTimeServiceStd.\n");
  public static StrRef ipAddressWrongMsg = VmUtil.strConst("IP address wrong");
  public static StrRef hostIpAddress = VmUtil.strConst("203.0.113.170");
  public static StrRef temperatureTag = VmUtil.strConst("<temperature");
  public static StrRef dnsQueryErrorMsg = VmUtil.strConst("Error::Unable to query dns server");
  public static StrRef psiUnit = VmUtil.strConst("psi");
  /**
   * Message prefixes that open a quoted value; quoteStr and quoteEllipsisStr below supply the
   * closing quote.
   */
  public static StrRef unableParseDnsMsg = VmUtil.strConst("Unable to parse DNS : \"");
  public static StrRef valueName = VmUtil.strConst("value");
  /**
   * codKey and messageKey include the surrounding quotes and the colon, so they are JSON key
   * prefixes to search for in response text.
   */
  public static StrRef codKey = VmUtil.strConst("\"cod\":");
  public static StrRef lastUpdateTag = VmUtil.strConst("<lastupdate");
  public static StrRef httpVersion = VmUtil.strConst("HTTP/1.1");
  public static StrRef connectErrorMsg = VmUtil.strConst("Unable to client.connect");
  public static StrRef queryIpMsg = VmUtil.strConst("Query IP from DNS \"");
  public static StrRef sunTag = VmUtil.strConst("<sun");
  public static StrRef updatedHostIpMsg = VmUtil.strConst("Updated Host IP from DNS \"");
  public static StrRef quoteStr = VmUtil.strConst("\"");
  public static StrRef spaceStr = VmUtil.strConst(" ");
  public static StrRef quoteEllipsisStr = VmUtil.strConst("\"...");
  public static StrRef connectionFailedMsg = VmUtil.strConst("Connection failed");
  public static StrRef btuPerLbUnit = VmUtil.strConst("BTU/lb");
  public static StrRef kPaUnit = VmUtil.strConst("kPa");
  public static StrRef qParam = VmUtil.strConst("q=");
  public static StrRef numberName = VmUtil.strConst("number");
  public static StrRef dotStr = VmUtil.strConst(".");
  /**
   * getWeatherRequest, the query parameter strings (qParam or idParam, appIdParam, the unit
   * parameters, modeXmlParam) and httpRequestTail are pieces of one HTTP GET request;
   * httpRequestTail already holds the CRLF line endings and the blank line that ends the headers.
   */
  public static StrRef getWeatherRequest = VmUtil.strConst("GET /data/2.5/weather?");
  public static StrRef dashStr = VmUtil.strConst("-");
  /**
   * Initial label copied into R410A.inUnit, naming the gauge-pressure unit of the table that class
   * interpolates over.
   */
  public static StrRef psigUnit = VmUtil.strConst("psig");
  /**
   * Compared by reference in R410A.changed, so a change to outUnit also recomputes out.
   */
  public static StrRef outUnitName = VmUtil.strConst("outUnit");
  public static StrRef appIdParam = VmUtil.strConst("&APPID=");
  public static StrRef zeroStr = VmUtil.strConst("0");
  public static StrRef processingMsg = VmUtil.strConst("Processing");
  public static StrRef httpRequestTail = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");
  public static StrRef receivedMsg = VmUtil.strConst("Received :\n");
  public static StrRef metricName = VmUtil.strConst("metric");
  public static StrRef openSocketErrorMsg = VmUtil.strConst("Error::Unable to open socket");
  public static StrRef colonStr = VmUtil.strConst(":");
  /**
   * dnsServer1 and dnsServer2 are two fixed DNS server addresses held as text.
   */
  public static StrRef dnsServer2 = VmUtil.strConst("8.8.4.4");
  public static StrRef queryTimeoutMsg = VmUtil.strConst("Query timeout.");
  public static StrRef startingMsg = VmUtil.strConst("Starting");
  public static StrRef farenheitName = VmUtil.strConst("Farenheit");
  /**
   * Host name constant; httpRequestTail repeats the same name in its Host header.
   */
  public static StrRef weatherHostName = VmUtil.strConst("api.openweathermap.org");
  public static StrRef connectionTimeoutMsg = VmUtil.strConst("Connection timeout");
  public static StrRef noResponseMsg = VmUtil.strConst("No Response");
  public static StrRef calculateOnName = VmUtil.strConst("calculateOn");
  public static StrRef kJPerKgUnit = VmUtil.strConst("kJ/kg");
  public static StrRef setName = VmUtil.strConst("set");
  public static StrRef doubleSpaceStr = VmUtil.strConst("  ");
  public static StrRef messageKey = VmUtil.strConst("\"message\":");
  public static StrRef debugName = VmUtil.strConst("debug");
  public static StrRef celciusName = VmUtil.strConst("celcius");
  public static StrRef cityTag = VmUtil.strConst("<city");
  public static StrRef heatIndexName = VmUtil.strConst("heatIndex");
  public static StrRef dnsServer1 = VmUtil.strConst("8.8.8.8");
  public static StrRef riseName = VmUtil.strConst("rise");
  public static StrRef nameName = VmUtil.strConst("name");
  public static StrRef preferDnsName = VmUtil.strConst("preferDns");
  public static StrRef idParam = VmUtil.strConst("id=");
  public static StrRef sentMsg = VmUtil.strConst("Sent :\n");
  public static StrRef unitsMetricParam = VmUtil.strConst("&units=metric");
  public static StrRef unitStrName = VmUtil.strConst("unitStr");
  public static StrRef sunSetLabel = VmUtil.strConst("  SunSet: ");
  public static StrRef percentRhUnit = VmUtil.strConst("%RH");
  public static StrRef temperatureParam = VmUtil.strConst("temperature=");
  public static StrRef visibilityTag = VmUtil.strConst("<visibility ");
  /**
   * Matched by reference in the changed methods of R134A, R410A and degDays to pick out updates of
   * the in slot.
   */
  public static StrRef inName = VmUtil.strConst("in");
  public static StrRef humidityTag = VmUtil.strConst("<humidity");
  public static StrRef unitName = VmUtil.strConst("unit");
  public static StrRef totalPulseCountName = VmUtil.strConst("totalPulseCount");
  public static StrRef costPerUnitName = VmUtil.strConst("costPerUnit");
  public static StrRef countryTag = VmUtil.strConst("<country");
  public static StrRef celciusUnitStr = VmUtil.strConst("Celcius");
  /**
   * Default query value in city,country form.
   */
  public static StrRef defaultCity = VmUtil.strConst("Kuala Lumpur,MY");
  public static StrRef imStr = VmUtil.strConst("I'm :");
  public static StrRef unitPerCountName = VmUtil.strConst("unitPerCount");
  public static StrRef bindErrorMsg = VmUtil.strConst("Error::Cannot bind to the port");
  public static StrRef modeXmlParam = VmUtil.strConst("&mode=xml");




  /**
   * Java runs static initializers in textual order, so this block comes after every constant above
   * and initReflect and initTests can use any of them.
   */
  static
  {
    initReflect();
    initTests();
  }
}

/*
 * Central table of shared handles and string constants for the kit's two components, openWeather
 * and pulseAccumulator. The kit, type and slot fields are not assigned anywhere in this document.
 * The static block passes the class to VmUtil.initReflect before initTests sets tests. Every
 * string is created once through VmUtil.strConst, so code that compares slot names with == depends
 * on receiving these exact objects.
 */
package teltaria.vm.easyioFTEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

@SuppressWarnings("all") 
public class KitConst {

    /**
     * Kit handle.
     */
    public static Kit kit;
    /**
     * Type handles; pulseAccumulator._iInit copies typepulseAccumulator into its own type field.
     */
    public static Type typeopenWeather;
    public static Type typepulseAccumulator;
    /**
     * Slot handles, one per component property, named by component and property; pulseAccumulator
     * writes its totals through slotpulseAccumulator_totalUnit and slotpulseAccumulator_totalCost.
     */
    public static Slot slotopenWeather_status;
    public static Slot slotopenWeather_lastUpdate;
    public static Slot slotopenWeather_connectionState;
    public static Slot slotopenWeather_enable;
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
    public static Slot slotpulseAccumulator_enable;
    public static Slot slotpulseAccumulator_totalUnit;
    public static Slot slotpulseAccumulator_totalCost;
    public static Slot slotpulseAccumulator_totalPulseCount;
    public static Slot slotpulseAccumulator_unitPerCount;
    public static Slot slotpulseAccumulator_costPerUnit;

    /**
     * Test list, set to an empty array by initTests.
     */
    public static String[] tests;

    /**
     * Empty string; DnsClass writes it to clear faultCause and lastResult, and prints it before
     * each octet.
     */
    public static StrRef EMPTY = VmUtil.strConst("");
    public static StrRef UPDATED = VmUtil.strConst("Updated");
    public static StrRef SUNRISE_LABEL = VmUtil.strConst("SunRise: ");
    public static StrRef TAG_WEATHER = VmUtil.strConst("<weather");
    public static StrRef ALTER_DNS = VmUtil.strConst("alterDns");
    public static StrRef UNITS_IMPERIAL = VmUtil.strConst("&units=imperial");
    public static StrRef ENABLE = VmUtil.strConst("enable");
    public static StrRef IP_ADDRESS_WRONG = VmUtil.strConst("IP address wrong");
    public static StrRef API_IP = VmUtil.strConst("128.199.162.170");
    public static StrRef TAG_TEMPERATURE = VmUtil.strConst("<temperature");
    /**
     * Error texts that DnsClass copies into faultCause when a socket cannot be opened or bound, a
     * query cannot be sent, or a reply times out.
     */
    public static StrRef ERR_QUERY_DNS = VmUtil.strConst("Error::Unable to query dns server");
    /**
     * The server text and QUOTE are appended after this to close the quotation.
     */
    public static StrRef ERR_PARSE_DNS = VmUtil.strConst("Unable to parse DNS : \"");
    public static StrRef VALUE = VmUtil.strConst("value");
    public static StrRef COD_KEY = VmUtil.strConst("\"cod\":");
    public static StrRef TAG_LASTUPDATE = VmUtil.strConst("<lastupdate");
    /**
     * Pieces of an HTTP request: a method and path, query parameters, and a tail that carries the
     * protocol version, a Host header and the blank line ending the headers.
     */
    public static StrRef HTTP_VERSION = VmUtil.strConst("HTTP/1.1");
    public static StrRef UNABLE_CONNECT = VmUtil.strConst("Unable to client.connect");
    public static StrRef QUERY_IP_FROM_DNS = VmUtil.strConst("Query IP from DNS \"");
    public static StrRef TAG_SUN = VmUtil.strConst("<sun");
    public static StrRef UPDATED_HOST_IP_FROM_DNS = VmUtil.strConst("Updated Host IP from DNS \"");
    /**
     * Closing quote appended after quoted values in messages.
     */
    public static StrRef QUOTE = VmUtil.strConst("\"");
    public static StrRef SPACE = VmUtil.strConst(" ");
    public static StrRef CONNECTION_FAILED = VmUtil.strConst("Connection failed");
    public static StrRef Q_PARAM = VmUtil.strConst("q=");
    /**
     * Strings matching slot names, such as enable, number and the pulse names below, are compared
     * by reference in Component.changed overrides.
     */
    public static StrRef NUMBER = VmUtil.strConst("number");
    public static StrRef DOT = VmUtil.strConst(".");
    public static StrRef GET_WEATHER_PATH = VmUtil.strConst("GET /data/2.5/weather?");
    public static StrRef DASH = VmUtil.strConst("-");
    public static StrRef APP_ID_PARAM = VmUtil.strConst("&APPID=");
    public static StrRef ZERO = VmUtil.strConst("0");
    public static StrRef PROCESSING = VmUtil.strConst("Processing");
    public static StrRef HTTP_REQUEST_TAIL = VmUtil.strConst(" HTTP/1.1\r\nHost: api.openweathermap.org\r\n\r\n");
    /**
     * Debug headers that DnsClass prints before each received or sent byte.
     */
    public static StrRef RECEIVED_HEADER = VmUtil.strConst("Received :\n");
    public static StrRef METRIC = VmUtil.strConst("metric");
    public static StrRef ERR_OPEN_SOCKET = VmUtil.strConst("Error::Unable to open socket");
    public static StrRef COLON = VmUtil.strConst(":");
    /**
     * Default secondary DNS server, copied into alterDns by DnsClass._iInit.
     */
    public static StrRef ALTER_DNS_DEFAULT = VmUtil.strConst("8.8.4.4");
    public static StrRef STARTING = VmUtil.strConst("Starting");
    public static StrRef ERR_QUERY_TIMEOUT = VmUtil.strConst("Query timeout.");
    public static StrRef API_HOST = VmUtil.strConst("api.openweathermap.org");
    public static StrRef CONNECTION_TIMEOUT = VmUtil.strConst("Connection timeout");
    public static StrRef NO_RESPONSE = VmUtil.strConst("No Response");
    public static StrRef SET = VmUtil.strConst("set");
    /**
     * Printed after every eighth byte of a debug dump that does not end a 16-byte line.
     */
    public static StrRef DOUBLE_SPACE = VmUtil.strConst("  ");
    public static StrRef MESSAGE_KEY = VmUtil.strConst("\"message\":");
    public static StrRef DEBUG = VmUtil.strConst("debug");
    public static StrRef TAG_CITY = VmUtil.strConst("<city");
    public static StrRef CELCIUS = VmUtil.strConst("celcius");
    /**
     * Default primary DNS server, copied into preferDns by DnsClass._iInit.
     */
    public static StrRef PREFER_DNS_DEFAULT = VmUtil.strConst("8.8.8.8");
    public static StrRef RISE = VmUtil.strConst("rise");
    public static StrRef NAME = VmUtil.strConst("name");
    public static StrRef PREFER_DNS = VmUtil.strConst("preferDns");
    public static StrRef ID_PARAM = VmUtil.strConst("id=");
    public static StrRef SENT_HEADER = VmUtil.strConst("Sent :\n");
    public static StrRef UNITS_METRIC = VmUtil.strConst("&units=metric");
    public static StrRef UNIT_STR = VmUtil.strConst("unitStr");
    public static StrRef SUNSET_LABEL = VmUtil.strConst("  SunSet: ");
    public static StrRef TEMPERATURE_PARAM = VmUtil.strConst("temperature=");
    public static StrRef TAG_VISIBILITY = VmUtil.strConst("<visibility ");
    public static StrRef UNIT = VmUtil.strConst("unit");
    public static StrRef TAG_HUMIDITY = VmUtil.strConst("<humidity");
    /**
     * Slot names that pulseAccumulator.changed matches by reference to decide when to recompute
     * its totals.
     */
    public static StrRef TOTAL_PULSE_COUNT = VmUtil.strConst("totalPulseCount");
    public static StrRef COST_PER_UNIT = VmUtil.strConst("costPerUnit");
    public static StrRef TAG_COUNTRY = VmUtil.strConst("<country");
    public static StrRef DEFAULT_LOCATION = VmUtil.strConst("Kuala Lumpur,MY");
    public static StrRef IM_LABEL = VmUtil.strConst("I'm :");
    public static StrRef UNIT_PER_COUNT = VmUtil.strConst("unitPerCount");
    public static StrRef ERR_BIND_PORT = VmUtil.strConst("Error::Cannot bind to the port");
    /**
     * Query parameter that asks for an XML response; the tag strings above that begin with '<'
     * match openings of XML elements.
     */
    public static StrRef MODE_XML = VmUtil.strConst("&mode=xml");

    static {
        // Reflection is set up before the test list is created.
        initReflect();
        initTests();
    }

    static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}

    static void initTests() {
        tests = new String[]{};
    }
}

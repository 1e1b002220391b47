/*
 * Shared static constants for the kit. They include the Kit, Type and Slot handles for emonpush
 * and two getter component types, and string constants built once with VmUtil.strConst. emonpush
 * uses those strings for its status messages, HTTP request pieces, JSON punctuation and
 * percent-escape codes. Class loading runs the field initializers in textual order and then the
 * static block, which calls initReflect and then initTests. Other classes read these fields
 * directly, so touching any of them triggers this initialization first.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Has no initializer in this class, so it holds null until something stores into it.
   */
  public static Kit kit;
  /**
   * initTests sets this to a zero-length array, so any loop over it does nothing.
   */
  public static String[] tests;
  /**
   * emonpush._iInit copies typeemonpush into its inherited type field, so each instance records
   * whatever this holds at that moment.
   */
  public static Type typeemonpush;
  public static Type typegetBool;
  public static Type typegetFloat;
  /**
   * Slot handles for each emonpush property, declared in the same order as the component's fields;
   * emonpush.println passes slotemonpush_status to changed after rewriting its status text.
   */
  public static Slot slotemonpush_hostAddress;
  public static Slot slotemonpush_port;
  public static Slot slotemonpush_apiKey;
  public static Slot slotemonpush_updateInterval;
  public static Slot slotemonpush_status;
  public static Slot slotemonpush_node;
  public static Slot slotemonpush_in1;
  public static Slot slotemonpush_alias1;
  public static Slot slotemonpush_in2;
  public static Slot slotemonpush_alias2;
  public static Slot slotemonpush_in3;
  public static Slot slotemonpush_alias3;
  public static Slot slotemonpush_in4;
  public static Slot slotemonpush_alias4;
  public static Slot slotemonpush_in5;
  public static Slot slotemonpush_alias5;
  public static Slot slotemonpush_in6;
  public static Slot slotemonpush_alias6;
  public static Slot slotemonpush_in7;
  public static Slot slotemonpush_alias7;
  public static Slot slotemonpush_in8;
  public static Slot slotemonpush_alias8;
  public static Slot slotemonpush_in9;
  public static Slot slotemonpush_alias9;
  public static Slot slotemonpush_in10;
  public static Slot slotemonpush_alias10;
  public static Slot slotemonpush_in11;
  public static Slot slotemonpush_alias11;
  public static Slot slotemonpush_in12;
  public static Slot slotemonpush_alias12;
  public static Slot slotemonpush_in13;
  public static Slot slotemonpush_alias13;
  public static Slot slotemonpush_in14;
  public static Slot slotemonpush_alias14;
  public static Slot slotemonpush_in15;
  public static Slot slotemonpush_alias15;
  public static Slot slotemonpush_in16;
  public static Slot slotemonpush_alias16;
  public static Slot slotemonpush_debug;
  public static Slot slotemonpush_enable;
  public static Slot slotemonpush_push;
  /**
   * getBool and getFloat declare the same ten slot names, so each handle here has a twin in the
   * getFloat block below.
   */
  public static Slot slotgetBool_hostAddress;
  public static Slot slotgetBool_port;
  public static Slot slotgetBool_apiKey;
  public static Slot slotgetBool_updateInterval;
  public static Slot slotgetBool_feedid;
  public static Slot slotgetBool_debug;
  public static Slot slotgetBool_out;
  public static Slot slotgetBool_status;
  public static Slot slotgetBool_enable;
  public static Slot slotgetBool_get;
  public static Slot slotgetFloat_hostAddress;
  public static Slot slotgetFloat_port;
  public static Slot slotgetFloat_apiKey;
  public static Slot slotgetFloat_updateInterval;
  public static Slot slotgetFloat_feedid;
  public static Slot slotgetFloat_debug;
  public static Slot slotgetFloat_out;
  public static Slot slotgetFloat_status;
  public static Slot slotgetFloat_enable;
  public static Slot slotgetFloat_get;
  /**
   * emonpush passes this as the third part of concat3 and as the default for alias4 through
   * alias16, which makes mode1 skip those inputs until an alias is set.
   */
  public static StrRef strEmpty = VmUtil.strConst("");
  public static StrRef strConnected = VmUtil.strConst("Connected");
  /**
   * addPoint wraps strJsonOpen, strJsonColon and strJsonClose around each escaped key and float
   * value, giving one {"key":value} object per point.
   */
  public static StrRef strJsonOpen = VmUtil.strConst("{\"");
  public static StrRef strHashKey = VmUtil.strConst("HASH_KEY_PLACEHOLDER");
  public static StrRef strJson = VmUtil.strConst("&json=");
  public static StrRef strNode = VmUtil.strConst("&node=");
  public static StrRef strPct5B = VmUtil.strConst("%5B");
  public static StrRef strPct5C = VmUtil.strConst("%5C");
  public static StrRef strPct5D = VmUtil.strConst("%5D");
  public static StrRef strPct5E = VmUtil.strConst("%5E");
  public static StrRef strHumidity = VmUtil.strConst("humidity");
  /**
   * First piece of the request line written by mode1; the API key text follows it directly, then
   * strNode, the node number and strJson.
   */
  public static StrRef strPostPrefix = VmUtil.strConst("GET /emoncms/input/post.json?apikey=");
  public static StrRef strCrlf = VmUtil.strConst("\r\n");
  public static StrRef strEnergy = VmUtil.strConst("energy");
  public static StrRef strIpAddressWrong = VmUtil.strConst("IP address wrong");
  public static StrRef strSpace = VmUtil.strConst(" ");
  public static StrRef strLocalhost = VmUtil.strConst("localhost");
  /**
   * The %xx strings from here on are the entries of emonpush.escStr; the order they are declared
   * in does not matter, because escStr fixes their pairing with escChar by array position.
   */
  public static StrRef strPct20 = VmUtil.strConst("%20");
  public static StrRef strPct21 = VmUtil.strConst("%21");
  public static StrRef strPct22 = VmUtil.strConst("%22");
  public static StrRef strPct23 = VmUtil.strConst("%23");
  public static StrRef strPct24 = VmUtil.strConst("%24");
  public static StrRef strPct25 = VmUtil.strConst("%25");
  public static StrRef strFailedToConnect = VmUtil.strConst("Failed to connect");
  public static StrRef strPct26 = VmUtil.strConst("%26");
  public static StrRef strPct27 = VmUtil.strConst("%27");
  public static StrRef strPct28 = VmUtil.strConst("%28");
  public static StrRef strComma = VmUtil.strConst(",");
  public static StrRef strPct29 = VmUtil.strConst("%29");
  public static StrRef strApiKey = VmUtil.strConst("&apikey=");
  public static StrRef strTextHtml = VmUtil.strConst("text/html");
  public static StrRef strPct2A = VmUtil.strConst("%2A");
  public static StrRef strPct2B = VmUtil.strConst("%2B");
  public static StrRef strPct2C = VmUtil.strConst("%2C");
  /**
   * Status messages such as this one are copied by emonpush.println into a 64-byte status buffer
   * and reported through the status slot.
   */
  public static StrRef strStarting = VmUtil.strConst("Starting");
  public static StrRef strPct2D = VmUtil.strConst("%2D");
  public static StrRef strPct2E = VmUtil.strConst("%2E");
  public static StrRef strPct2F = VmUtil.strConst("%2F");
  public static StrRef strRetry = VmUtil.strConst("Retry");
  public static StrRef strMode1Timeout = VmUtil.strConst("mode 1 timeout\n");
  /**
   * Ends with two CRLF pairs, and mode1 writes it last, so it also supplies the blank line that
   * closes the request header block.
   */
  public static StrRef strKeepAlive = VmUtil.strConst("Connection: Keep-Alive\r\n\r\n");
  public static StrRef strLoopback = VmUtil.strConst("127.0.0.1");
  public static StrRef strFeedGet = VmUtil.strConst("GET /emoncms/feed/value.json?id=");
  public static StrRef strLfCr = VmUtil.strConst("\n\r");
  public static StrRef strLoggingToServer = VmUtil.strConst("Logging to Server");
  public static StrRef strProcessing = VmUtil.strConst("Processing");
  public static StrRef strContentType = VmUtil.strConst("Content-Type: application/json\r\n");
  public static StrRef strPct7B = VmUtil.strConst("%7B");
  public static StrRef strPct7C = VmUtil.strConst("%7C");
  public static StrRef strPct7D = VmUtil.strConst("%7D");
  public static StrRef strPct3A = VmUtil.strConst("%3A");
  public static StrRef strPct7E = VmUtil.strConst("%7E");
  public static StrRef strPct3B = VmUtil.strConst("%3B");
  public static StrRef strPct3C = VmUtil.strConst("%3C");
  public static StrRef strPct3D = VmUtil.strConst("%3D");
  public static StrRef strDefaultHost = VmUtil.strConst("192.168.10.50");
  public static StrRef strPct3E = VmUtil.strConst("%3E");
  public static StrRef strJsonColon = VmUtil.strConst("\":");
  public static StrRef strPct3F = VmUtil.strConst("%3F");
  public static StrRef strOpenBracket = VmUtil.strConst("[");
  public static StrRef strCloseBracket = VmUtil.strConst("]");
  /**
   * Written after the JSON body, this closes the request line and opens the Host header, whose
   * value mode1 takes from hostAddress and then ends with strCrlf.
   */
  public static StrRef strHttpHost = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
  public static StrRef strDefaultApiKey = VmUtil.strConst("API_KEY_PLACEHOLDER");
  public static StrRef strDataSent = VmUtil.strConst("Data Sent: ");
  public static StrRef strPct40 = VmUtil.strConst("%40");
  public static StrRef strTemp = VmUtil.strConst("temp");
  public static StrRef strNoResponse = VmUtil.strConst("No Response");
  public static StrRef strUnableToConnect = VmUtil.strConst("Unable to client.connect");
  public static StrRef strCompleted = VmUtil.strConst("Completed");
  public static StrRef strJsonClose = VmUtil.strConst("}");

  public KitConst()
  {
  }

  /**
   * Runs after every static field initializer above, so both init methods can already rely on the
   * string constants.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    tests = new String[0];
  }
}

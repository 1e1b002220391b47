/*
 * Holds the kit-wide statics for three component types: a Kit handle, one Type per component, a
 * Slot handle for each exposed property or action, an empty test list, and the StrRef constants
 * that emonpush uses for status text, HTTP request pieces and its percent-escape table. All of it
 * is static, so the class initializer runs once. Java initializes statics in textual order, so the
 * static block runs before the StrRef initializers. emonpush reads these fields directly, for
 * example passing slotemonpush_status to changed() and building escStr from the pct constants.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  
  /**
   * One Type per component; emonpush._iInit stores typeemonpush in its inherited type field.
   */
  public static Type typeemonpush;
  public static Type typegetBool;
  public static Type typegetFloat;
  
  /**
   * Slot handles for emonpush, in the component's field order: connection settings, status, node,
   * sixteen input/alias pairs, then debug, enable and push. println() passes slotemonpush_status
   * when it reports a status change.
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
   * The getBool slots and the getFloat slots below have the same shape: server settings, a feed
   * id, debug, an output, status, enable and get.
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
   * initTests fills this with an empty array, so no test names are registered.
   */
  public static String[] tests;
  
  static { initReflect(); initTests(); }
  
  // String Constants
  public static StrRef emptyStr = VmUtil.strConst("");
  /**
   * Status texts that emonpush writes to its status buffer through println(): Starting, Logging to
   * Server, Connected, the timeout and completion notices, and the connect and IP-parse failure
   * messages.
   */
  public static StrRef connectedMsg = VmUtil.strConst("Connected");
  /**
   * JSON fragments for one point: addPoint writes this opening brace and quote, then the escaped
   * name, then quoteColon, the number text and closeBrace.
   */
  public static StrRef openJsonQuote = VmUtil.strConst("{\"");
  public static StrRef defaultToken = VmUtil.strConst("TOKEN_PLACEHOLDER");
  public static StrRef jsonParam = VmUtil.strConst("&json=");
  public static StrRef nodeParam = VmUtil.strConst("&node=");
  /**
   * Each pctXX is the %-form of the character with hex code XX. emonpush.escStr lists them in the
   * same order as the codes in escChar, so a shared index maps a character to its escape.
   */
  public static StrRef pct5B = VmUtil.strConst("%5B");
  public static StrRef pct5C = VmUtil.strConst("%5C");
  public static StrRef pct5D = VmUtil.strConst("%5D");
  public static StrRef pct5E = VmUtil.strConst("%5E");
  /**
   * humidityAlias, energyAlias and tempAlias are the defaults that _iInit gives alias3, alias1 and
   * alias2; the other aliases start empty and are skipped when a request is built.
   */
  public static StrRef humidityAlias = VmUtil.strConst("humidity");
  /**
   * Start of the request line. mode1 follows it with the API key, nodeParam and the node number,
   * jsonParam and the escaped JSON array, then httpHostHeader and the host text.
   */
  public static StrRef postRequestStart = VmUtil.strConst("GET /emoncms/input/post.json?apikey=");
  public static StrRef crlf = VmUtil.strConst("\r\n");
  public static StrRef energyAlias = VmUtil.strConst("energy");
  public static StrRef ipWrongMsg = VmUtil.strConst("IP address wrong");
  public static StrRef space = VmUtil.strConst(" ");
  public static StrRef localhostName = VmUtil.strConst("localhost");
  public static StrRef pct20 = VmUtil.strConst("%20");
  public static StrRef pct21 = VmUtil.strConst("%21");
  public static StrRef pct22 = VmUtil.strConst("%22");
  public static StrRef pct23 = VmUtil.strConst("%23");
  public static StrRef pct24 = VmUtil.strConst("%24");
  public static StrRef pct25 = VmUtil.strConst("%25");
  public static StrRef pct26 = VmUtil.strConst("%26");
  public static StrRef pct27 = VmUtil.strConst("%27");
  public static StrRef pct28 = VmUtil.strConst("%28");
  public static StrRef comma = VmUtil.strConst(",");
  public static StrRef pct29 = VmUtil.strConst("%29");
  public static StrRef apiKeyParam = VmUtil.strConst("&apikey=");
  public static StrRef textHtml = VmUtil.strConst("text/html");
  public static StrRef pct2A = VmUtil.strConst("%2A");
  public static StrRef pct2B = VmUtil.strConst("%2B");
  public static StrRef pct2C = VmUtil.strConst("%2C");
  public static StrRef startingMsg = VmUtil.strConst("Starting");
  public static StrRef pct2D = VmUtil.strConst("%2D");
  public static StrRef pct2E = VmUtil.strConst("%2E");
  public static StrRef pct2F = VmUtil.strConst("%2F");
  public static StrRef retryMsg = VmUtil.strConst("Retry");
  public static StrRef timeoutMsg = VmUtil.strConst("mode 1 timeout\n");
  /**
   * Ends the headers with a blank line (CRLF CRLF), so it must be the last piece mode1 sends.
   */
  public static StrRef keepAliveHeader = VmUtil.strConst("Connection: Keep-Alive\r\n\r\n");
  public static StrRef loopbackAddr = VmUtil.strConst("127.0.0.1");
  public static StrRef feedValueRequest = VmUtil.strConst("GET /emoncms/feed/value.json?id=");
  public static StrRef lfcr = VmUtil.strConst("\n\r");
  public static StrRef loggingMsg = VmUtil.strConst("Logging to Server");
  public static StrRef processingMsg = VmUtil.strConst("Processing");
  public static StrRef contentTypeHeader = VmUtil.strConst("Content-Type: application/json\r\n");
  public static StrRef pct7B = VmUtil.strConst("%7B");
  public static StrRef pct7C = VmUtil.strConst("%7C");
  public static StrRef pct7D = VmUtil.strConst("%7D");
  public static StrRef pct3A = VmUtil.strConst("%3A");
  public static StrRef pct7E = VmUtil.strConst("%7E");
  public static StrRef pct3B = VmUtil.strConst("%3B");
  public static StrRef pct3C = VmUtil.strConst("%3C");
  public static StrRef pct3D = VmUtil.strConst("%3D");
  /**
   * defaultHost is copied into the 16-byte hostAddress buffer in emonpush._iInit, and
   * defaultApiKey into the 50-byte apiKey buffer.
   */
  public static StrRef defaultHost = VmUtil.strConst("192.168.10.50");
  public static StrRef pct3E = VmUtil.strConst("%3E");
  public static StrRef quoteColon = VmUtil.strConst("\":");
  public static StrRef pct3F = VmUtil.strConst("%3F");
  public static StrRef openBracket = VmUtil.strConst("[");
  public static StrRef closeBracket = VmUtil.strConst("]");
  public static StrRef httpHostHeader = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
  public static StrRef defaultApiKey = VmUtil.strConst("API_KEY_PLACEHOLDER");
  public static StrRef dataSentMsg = VmUtil.strConst("Data Sent: ");
  public static StrRef pct40 = VmUtil.strConst("%40");
  public static StrRef tempAlias = VmUtil.strConst("temp");
  public static StrRef noResponseMsg = VmUtil.strConst("No Response");
  public static StrRef connectFailMsg = VmUtil.strConst("Unable to client.connect");
  public static StrRef completedMsg = VmUtil.strConst("Completed");
  public static StrRef closeBrace = VmUtil.strConst("}");

  /**
   * Called from the static block, which sits above the StrRef initializers, so during this call
   * every StrRef constant here is still null.
   */
  static void initReflect(){}
  static void initTests(){tests = new String[]{};}
}

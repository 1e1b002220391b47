/*
 * Holds one kit's shared constants as public static fields: a Kit handle, three Type handles, a
 * list of test names, string constants, and Slot handles grouped under the emonpush, getBool and
 * getFloat prefixes. Each StrRef is built by VmUtil.strConst while the class initializes, in the
 * order the fields are declared. The static block then runs initReflect before initTests. This
 * class assigns nothing after initialization, so other code reads these fields as global state
 * shared by every user of the kit.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, and nothing here creates an instance; readers use the class name
 * directly.
 */
public class KitConst
{
  /**
   * No statement in this class assigns it, so it stays null unless code outside the class sets it,
   * for example VmUtil.initReflect, which is passed KitConst.class.
   */
  public static Kit kit;

  /**
   * Starts as null and is set only by initTests, which runs from the static block, so any reader
   * after class initialization sees an array.
   */
  public static String[] tests;

  /**
   * One Type per component kind, matching the three prefixes used by the Slot groups below; like
   * kit, no statement in this class assigns them.
   */
  public static Type typeemonpush;
  public static Type typegetBool;
  public static Type typegetFloat;

  public static StrRef str2 = VmUtil.strConst("");                                  // ""
  public static StrRef str13 = VmUtil.strConst("Connected");                     // "Connected"
  public static StrRef str25 = VmUtil.strConst("{\"");                               // "{\""
  public static StrRef str10 = VmUtil.strConst("close now");                      // "close now"
  public static StrRef str75 = VmUtil.strConst("YOUR_API_KEY_1");// "YOUR_API_KEY_1"
  public static StrRef str16 = VmUtil.strConst("&json=");                        // "&json="
  public static StrRef str15 = VmUtil.strConst("&node=");                        // "&node="
  /**
   * Percent escapes, each a percent sign followed by two hex digits of a character code; for
   * example 2F in hex is 2*16+15 = 47.
   */
  public static StrRef str58 = VmUtil.strConst("%5B");                              // "%5B"
  public static StrRef str59 = VmUtil.strConst("%5C");                              // "%5C"
  public static StrRef str60 = VmUtil.strConst("%5D");                              // "%5D"
  public static StrRef str61 = VmUtil.strConst("%5E");                              // "%5E"
  public static StrRef str34 = VmUtil.strConst("humidity");                      // "humidity"
  public static StrRef str14 = VmUtil.strConst("GET /emoncms/input/post.json?apikey=");  // "GET /emoncms/input/post.json?apikey="
  public static StrRef str19 = VmUtil.strConst("\r\n");                                  // "\r\n"
  public static StrRef str32 = VmUtil.strConst("energy");                          // "energy"
  public static StrRef str11 = VmUtil.strConst("IP address wrong");            // "IP address wrong"
  public static StrRef str31 = VmUtil.strConst(" ");                                    // " "
  public static StrRef str71 = VmUtil.strConst("localhost");                    // "localhost"
  public static StrRef str35 = VmUtil.strConst("%20");                              // "%20"
  public static StrRef str36 = VmUtil.strConst("%21");                              // "%21"
  public static StrRef str37 = VmUtil.strConst("%22");                              // "%22"
  public static StrRef str38 = VmUtil.strConst("%23");                              // "%23"
  public static StrRef str39 = VmUtil.strConst("%24");                              // "%24"
  public static StrRef str40 = VmUtil.strConst("%25");                              // "%25"
  public static StrRef str5 = VmUtil.strConst("Failed to connect");          // "Failed to connect"
  public static StrRef str41 = VmUtil.strConst("%26");                              // "%26"
  public static StrRef str42 = VmUtil.strConst("%27");                              // "%27"
  public static StrRef str43 = VmUtil.strConst("%28");                              // "%28"
  public static StrRef str23 = VmUtil.strConst(",");                                    // ","
  public static StrRef str44 = VmUtil.strConst("%29");                              // "%29"
  public static StrRef str69 = VmUtil.strConst("&apikey=");                    // "&apikey="
  public static StrRef str73 = VmUtil.strConst("text/html");                     // "text/html"
  public static StrRef str45 = VmUtil.strConst("%2A");                              // "%2A"
  public static StrRef str46 = VmUtil.strConst("%2B");                              // "%2B"
  public static StrRef str0 = VmUtil.strConst("Query DNS");                         // "Query DNS"
  public static StrRef str47 = VmUtil.strConst("%2C");                              // "%2C"
  public static StrRef str3 = VmUtil.strConst("Starting");                          // "Starting"
  public static StrRef str48 = VmUtil.strConst("%2D");                              // "%2D"
  public static StrRef str49 = VmUtil.strConst("%2E");                              // "%2E"
  public static StrRef str28 = VmUtil.strConst("emoncms.org");                    // "emoncms.org"
  public static StrRef str50 = VmUtil.strConst("%2F");                              // "%2F"
  public static StrRef str67 = VmUtil.strConst("Retry");                                // "Retry"
  public static StrRef str29 = VmUtil.strConst("80.243.190.58");                    // "80.243.190.58"
  public static StrRef str6 = VmUtil.strConst("mode 1 timeout\n");              // "mode 1 timeout\n"
  /**
   * The doubled CRLF ends the header section in HTTP/1.1, so whichever header is written with it
   * is the last one; a header appended after it would be read as body.
   */
  public static StrRef str21 = VmUtil.strConst("Connection: Keep-Alive\r\n\r\n");  // "Connection: Keep-Alive\r\n\r\n"
  public static StrRef str70 = VmUtil.strConst("127.0.0.1");                       // "127.0.0.1"
  public static StrRef str68 = VmUtil.strConst("GET /emoncms/feed/value.json?id=");// "GET /emoncms/feed/value.json?id="
  public static StrRef str72 = VmUtil.strConst("\n\r");                                  // "\n\r"
  public static StrRef str1 = VmUtil.strConst("Waiting DNS Response");    // "Waiting DNS Response"
  public static StrRef str76 = VmUtil.strConst("GET /feed/value.json?id=");  // "GET /feed/value.json?id="
  public static StrRef str4 = VmUtil.strConst("Logging to Server");          // "Logging to Server"
  public static StrRef str66 = VmUtil.strConst("Processing");                      // "Processing"
  public static StrRef str20 = VmUtil.strConst("Content-Type: application/json\r\n");  // "Content-Type: application/json\r\n"
  public static StrRef str62 = VmUtil.strConst("%7B");                              // "%7B"
  public static StrRef str63 = VmUtil.strConst("%7C");                              // "%7C"
  public static StrRef str64 = VmUtil.strConst("%7D");                              // "%7D"
  public static StrRef str51 = VmUtil.strConst("%3A");                              // "%3A"
  public static StrRef str65 = VmUtil.strConst("%7E");                              // "%7E"
  public static StrRef str52 = VmUtil.strConst("%3B");                              // "%3B"
  public static StrRef str53 = VmUtil.strConst("%3C");                              // "%3C"
  public static StrRef str54 = VmUtil.strConst("%3D");                              // "%3D"
  public static StrRef str55 = VmUtil.strConst("%3E");                              // "%3E"
  public static StrRef str26 = VmUtil.strConst("\":");                             // "\":"
  public static StrRef str56 = VmUtil.strConst("%3F");                              // "%3F"
  public static StrRef str24 = VmUtil.strConst("[");                              // "["
  public static StrRef str17 = VmUtil.strConst("]");                             // "]"
  public static StrRef str18 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");      // " HTTP/1.1\r\nHost: "
  public static StrRef str30 = VmUtil.strConst("YOUR_API_KEY_2");// "YOUR_API_KEY_2"
  public static StrRef str22 = VmUtil.strConst("Data Sent: ");                    // "Data Sent: "
  public static StrRef str57 = VmUtil.strConst("%40");                              // "%40"
  public static StrRef str33 = VmUtil.strConst("temp");                              // "temp"
  public static StrRef str74 = VmUtil.strConst("No Response");                    // "No Response"
  public static StrRef str12 = VmUtil.strConst("Unable to client.connect");   // "Unable to client.connect"
  public static StrRef str9 = VmUtil.strConst("Completed");                        // "Completed"
  public static StrRef str8 = VmUtil.strConst("close for timeout now");      // "close for timeout now"
  public static StrRef str27 = VmUtil.strConst("}");                               // "}"
  public static StrRef str7 = VmUtil.strConst("mode 1 timeout (manual close x2)\n");  // "mode 1 timeout (manual close x2)\n"
  /**
   * Forty-two Slot handles for the emonpush type: seven connection and state slots, sixteen input
   * and alias pairs, then debug, enable and push; none is assigned in this class.
   */
  public static Slot slotemonpush_hostname;
  public static Slot slotemonpush_hostAddress;
  public static Slot slotemonpush_port;
  public static Slot slotemonpush_apiKey;
  public static Slot slotemonpush_updateInterval;
  public static Slot slotemonpush_status;
  public static Slot slotemonpush_node;
  /**
   * Inputs run from 1 to 16, and each inN field is followed by its aliasN partner, so code that
   * walks the inputs can pair them by number.
   */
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
  public static Slot slotgetBool_hostname;
  public static Slot slotgetBool_hostAddress;
  public static Slot slotgetBool_port;
  public static Slot slotgetBool_apiKey;
  public static Slot slotgetBool_updateInterval;
  /**
   * The getBool and getFloat groups have feedid and out where emonpush has node and the numbered
   * inputs.
   */
  public static Slot slotgetBool_feedid;
  public static Slot slotgetBool_debug;
  public static Slot slotgetBool_out;
  public static Slot slotgetBool_status;
  public static Slot slotgetBool_enable;
  public static Slot slotgetBool_get;
  public static Slot slotgetFloat_hostname;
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
   * Java runs static field initializers and static blocks in textual order, so every StrRef above
   * is already built when initReflect runs.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Passes the class object to VmUtil.initReflect, the only call in this class that gets the whole
   * class and so could reach fields that are never assigned here.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  /**
   * Runs after initReflect inside the static block, so by the time it runs the reflection setup
   * has already finished.
   */
  static void initTests()
  {
    // An empty array rather than null, so a caller that loops over tests does zero passes instead
    // of failing.
    tests = new String[]{};
  }

}

/*
 * Holds the kit's constants as public static fields: a kit handle, three type handles, one slot
 * handle per property of each type, and string constants that callers reference by name. Class
 * initialization first runs the static block, which passes this class to VmUtil.initReflect and
 * sets an empty test list. Only after that do the field initializers below it run, in textual
 * order.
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
    * This runs from the static block before any StrRef field below has been assigned, so all of
    * those fields are still null during the call.
    */
   static void initReflect() {
      VmUtil.initReflect(KitConst.class);
   }

   /**
    * Java runs static initializers in source order, so this block runs before the strConst
    * initializers; moving it below them would change what initReflect can observe.
    */
   static
   {
      initReflect();
      initTests();
   }

   /**
    * Stores an empty array rather than null, so a loop over tests sees zero entries.
    */
   static void initTests() {tests = new String[0];}

   /**
    * None of the Kit, Type or Slot fields has an initializer, and nothing in this class assigns
    * them, so they start out null.
    */
   public static Kit kit;
   public static Type typeemonpush;
   public static Type typegetBool;
   public static Type typegetFloat;
   /**
    * The emonpush type has 41 slots: six setting and status slots, then sixteen in/alias pairs
    * interleaved by index, then debug, enable and push.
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
    * getBool and getFloat declare the same ten slot names in the same order and differ only in the
    * type prefix.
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
    * Each StrRef is built once from a literal during class initialization. The numeric suffixes do
    * not follow declaration order, and no initializer reads another, so reordering these lines is
    * harmless as long as they stay below the static block.
    */
   public static StrRef str20 = VmUtil.strConst("");
   /**
    * This entry and the other entries made of a percent sign and two hex digits are URL
    * percent-encoding escapes for the space character and ASCII punctuation.
    */
   public static StrRef str46 = VmUtil.strConst("%2E");
   public static StrRef str47 = VmUtil.strConst("%2F");
   /**
    * Each header line ends with CR LF; str18 ends with two, which gives the blank line that ends
    * an HTTP request header block.
    */
   public static StrRef str17 = VmUtil.strConst(
      "Content-Type: application/json\r\n"
   );
   public static StrRef str4 = VmUtil.strConst(
      "mode 1 timeout (manual close x2)\n"
   );
   public static StrRef str16 = VmUtil.strConst("\r\n");
   public static StrRef str66 = VmUtil.strConst("&apikey=");
   public static StrRef str26 = VmUtil.strConst("192.168.10.50");
   public static StrRef str42 = VmUtil.strConst("%2A");
   public static StrRef str8 = VmUtil.strConst(
      "IP address wrong"
   );
   public static StrRef str43 = VmUtil.strConst("%2B");
   public static StrRef str68 = VmUtil.strConst("localhost");
   public static StrRef str44 = VmUtil.strConst("%2C");
   public static StrRef str45 = VmUtil.strConst("%2D");
   public static StrRef str38 = VmUtil.strConst("%26");
   public static StrRef str37 = VmUtil.strConst("%25");
   public static StrRef str40 = VmUtil.strConst("%28");
   public static StrRef str39 = VmUtil.strConst("%27");
   public static StrRef str24 = VmUtil.strConst("\":");
   public static StrRef str41 = VmUtil.strConst("%29");
   public static StrRef str32 = VmUtil.strConst("%20");
   public static StrRef str9 = VmUtil.strConst(
      "Unable to client.connect"
   );
   public static StrRef str64 = VmUtil.strConst("Retry");
   public static StrRef str15 = VmUtil.strConst(
      " HTTP/1.1\r\nHost: "
   );
   public static StrRef str13 = VmUtil.strConst("&json=");
   public static StrRef str34 = VmUtil.strConst("%22");
   public static StrRef str70 = VmUtil.strConst("text/html");
   public static StrRef str33 = VmUtil.strConst("%21");
   public static StrRef str36 = VmUtil.strConst("%24");
   public static StrRef str35 = VmUtil.strConst("%23");
   public static StrRef str56 = VmUtil.strConst("%5C");
   public static StrRef str55 = VmUtil.strConst("%5B");
   public static StrRef str28 = VmUtil.strConst(" ");
   public static StrRef str72 = VmUtil.strConst(
      "YOUR_API_KEY_1"
   );
   /**
    * Request path prefixes that read a feed value by id; str73 is the same path without the
    * leading directory, and str66 adds the key parameter after the id.
    */
   public static StrRef str65 = VmUtil.strConst(
      "GET /emoncms/feed/value.json?id="
   );
   public static StrRef str12 = VmUtil.strConst("&node=");
   public static StrRef str58 = VmUtil.strConst("%5E");
   public static StrRef str57 = VmUtil.strConst("%5D");
   public static StrRef str3 = VmUtil.strConst("mode 1 timeout\n");
   public static StrRef str74 = VmUtil.strConst("substr : ");
   public static StrRef str21 = VmUtil.strConst(",");
   public static StrRef str2 = VmUtil.strConst(
      "Failed to connect"
   );
   public static StrRef str31 = VmUtil.strConst("humidity");
   public static StrRef str63 = VmUtil.strConst("Processing");
   public static StrRef str30 = VmUtil.strConst("temp");
   /**
    * Progress and status text; str2, str8, str9 and str71 report failures, while str3, str4, str5
    * and str7 are messages about timeouts and closing.
    */
   public static StrRef str0 = VmUtil.strConst("Starting");
   public static StrRef str18 = VmUtil.strConst(
      "Connection: Keep-Alive\r\n\r\n"
   );
   /**
    * Request path prefix for posting inputs; str12 and str13 supply the node and json query
    * parameters that follow it.
    */
   public static StrRef str11 = VmUtil.strConst(
      "GET /emoncms/input/post.json?apikey="
   );
   public static StrRef str10 = VmUtil.strConst("Connected");
   public static StrRef str71 = VmUtil.strConst("No Response");
   public static StrRef str5 = VmUtil.strConst(
      "close for timeout now"
   );
   public static StrRef str67 = VmUtil.strConst("127.0.0.1");
   public static StrRef str69 = VmUtil.strConst("\n\r");
   public static StrRef str14 = VmUtil.strConst("]");
   public static StrRef str54 = VmUtil.strConst("%40");
   public static StrRef str22 = VmUtil.strConst("[");
   public static StrRef str62 = VmUtil.strConst("%7E");
   public static StrRef str27 = VmUtil.strConst(
      "YOUR_API_KEY_2"
   );
   public static StrRef str61 = VmUtil.strConst("%7D");
   public static StrRef str60 = VmUtil.strConst("%7C");
   public static StrRef str53 = VmUtil.strConst("%3F");
   public static StrRef str59 = VmUtil.strConst("%7B");
   public static StrRef str6 = VmUtil.strConst("Completed");
   public static StrRef str51 = VmUtil.strConst("%3D");
   public static StrRef str19 = VmUtil.strConst("Data Sent: ");
   public static StrRef str52 = VmUtil.strConst("%3E");
   /**
    * Together with str24, str21, str25, str22 and str14, this string supplies the punctuation for
    * JSON objects and arrays.
    */
   public static StrRef str23 = VmUtil.strConst("{\"");
   public static StrRef str49 = VmUtil.strConst("%3B");
   public static StrRef str50 = VmUtil.strConst("%3C");
   public static StrRef str48 = VmUtil.strConst("%3A");
   public static StrRef str25 = VmUtil.strConst("}");
   public static StrRef str73 = VmUtil.strConst(
      "GET /feed/value.json?id="
   );
   public static StrRef str1 = VmUtil.strConst("Logging to Server");
   public static StrRef str29 = VmUtil.strConst("energy");
   public static StrRef str7 = VmUtil.strConst("close now");
   /**
    * Filled by initTests during the static block; an initializer added here would replace that
    * array, because it would run afterwards.
    */
   public static String[] tests;
}

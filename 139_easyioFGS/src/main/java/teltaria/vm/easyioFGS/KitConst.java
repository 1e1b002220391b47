/*
 * Holds shared constants for this kit. These are Kit and Type references for emonpush, getBool and
 * getFloat, a test-name array, and string constants wrapped by VmUtil.strConst. The first use of
 * the class runs the static block, and then the field initializers below, in source order. Slot
 * fields follow a type_member naming that matches the Acc_ accessor classes, with one slot for
 * each accessor: fifteen for emonpush and ten each for getBool and getFloat.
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
    * Runs once, at class initialization, before the static field initializers that follow it in
    * the source.
    */
   static 
   {
      initReflect();
      initTests();
   }

   /**
    * These fields are public and non-final, and no statement in this class assigns the Kit, Type
    * or Slot fields, so they keep whatever other code stores in them.
    */
   public static Kit kit;
   public static Type typeemonpush;
   public static Type typegetBool;
   public static Type typegetFloat;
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
   public static Slot slotemonpush_debug;
   public static Slot slotemonpush_enable;
   public static Slot slotemonpush_push;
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
   static void initReflect() { }
   /**
    * This field has no initializer, so the array set by initTests during the earlier static block
    * is kept. Adding one here would overwrite that array, because static initializers run in
    * textual order.
    */
   public static String[] tests;
   static void initTests()
   {
      // An empty array, so a loop over tests runs zero times.
      tests = new String[0];      
   }
   /**
    * The numbered names do not follow declaration order, so look a constant up by its text, not
    * its position. Each StrRef is created once, when the class initializes.
    */
   public static StrRef str16 = VmUtil.strConst("");
   public static StrRef str6 = VmUtil.strConst("Connected");
   public static StrRef str36 = VmUtil.strConst("No Response");
   /**
    * HTTP header lines end in CR LF. str14 adds a second CR LF, which ends the header block of the
    * request.
    */
   public static StrRef str13 = VmUtil.strConst("Content-Type: application/json\r\n");
   public static StrRef str12 = VmUtil.strConst("\r\n");
   public static StrRef str31 = VmUtil.strConst("&apikey=");
   public static StrRef str22 = VmUtil.strConst("192.168.10.50");
   public static StrRef str4 = VmUtil.strConst("IP address wrong");
   public static StrRef str33 = VmUtil.strConst("localhost");
   public static StrRef str32 = VmUtil.strConst("127.0.0.1");
   public static StrRef str34 = VmUtil.strConst("\n\r");
   public static StrRef str10 = VmUtil.strConst("]");
   public static StrRef str5 = VmUtil.strConst("Unable to client.connect");
   public static StrRef str29 = VmUtil.strConst("Retry");
   /**
    * Sits between the request target and the host name, closing the request line and opening the
    * Host header.
    */
   public static StrRef str11 = VmUtil.strConst(" HTTP/1.1\r\nHost: ");
   /**
    * These query fragments begin with an ampersand so they can be appended after a URL whose first
    * parameter is already present, such as the ones ending in apikey= or id=.
    */
   public static StrRef str9 = VmUtil.strConst("&json=");
   public static StrRef str35 = VmUtil.strConst("text/html");
   public static StrRef str18 = VmUtil.strConst("[");
   public static StrRef str24 = VmUtil.strConst(" ");
   public static StrRef str37 = VmUtil.strConst("API_KEY_PLACEHOLDER_1");
   public static StrRef str30 = VmUtil.strConst("GET /emoncms/feed/value.json?id=");
   public static StrRef str8 = VmUtil.strConst("&node=");
   public static StrRef str23 = VmUtil.strConst("API_KEY_PLACEHOLDER_2");
   public static StrRef str3 = VmUtil.strConst("Completed");
   public static StrRef str2 = VmUtil.strConst("mode 1 timeout\n");
   public static StrRef str15 = VmUtil.strConst("Data Sent: ");
   /**
    * Braces, brackets, the colon and the comma are the single-character pieces used to build JSON
    * text, together with the field labels temp, humidity and energy.
    */
   public static StrRef str17 = VmUtil.strConst(",");
   public static StrRef str27 = VmUtil.strConst("humidity");
   public static StrRef str28 = VmUtil.strConst("Processing");
   public static StrRef str26 = VmUtil.strConst("temp");
   public static StrRef str20 = VmUtil.strConst(":");
   public static StrRef str0 = VmUtil.strConst("Starting");
   public static StrRef str21 = VmUtil.strConst("}");
   public static StrRef str1 = VmUtil.strConst("Logging to Server");
   public static StrRef str19 = VmUtil.strConst("{");
   /**
    * Request-line prefix that ends in a parameter name, so the key text is appended directly after
    * it.
    */
   public static StrRef str7 = VmUtil.strConst("GET /emoncms/input/post.json?apikey=");
   public static StrRef str14 = VmUtil.strConst("Connection: Keep-Alive\r\n\r\n");
   public static StrRef str25 = VmUtil.strConst("energy");
}

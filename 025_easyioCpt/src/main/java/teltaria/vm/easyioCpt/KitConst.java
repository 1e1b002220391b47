/*
 * Holds the constants for the easyioCpt kit: a kit handle, a type handle with four slot handles, a
 * list of test names and string constants. The static block runs before the string fields below
 * are set, because Java runs static initializers in the order they appear in the source. Other
 * code reads the string constants by their number, so the numbers need not follow declaration
 * order.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// Constants file for kit: easyioCpt
//

public class KitConst
{
  /**
   * Nothing in this class assigns this field, so it keeps its default of null unless code outside
   * the class sets it.
   */
  public static Kit kit;

  /**
   * The four slot fields below go with this type. Like the kit field, nothing here assigns them.
   */
  public static Type typecptService;
  public static Slot slotcptService_enabled;
  public static Slot slotcptService_status;
  public static Slot slotcptService_LastClientAddress;
  public static Slot slotcptService_port;

  /**
   * initTests sets this to an empty array. Code that loops over it therefore runs zero times
   * rather than failing on null.
   */
  public static String[] tests;

  /**
   * Empty, so running it has no effect. If code added here reads any strN field, it will see null,
   * because those fields are assigned only after the static block.
   */
  static void initReflect()
  {
  }

  /**
   * Builds a new zero-length array each time it is called.
   */
  static void initTests() { tests = new String[] {
  }; }

  static {
    // Must run before initTests if test setup comes to rely on reflection data.
    initReflect();
    initTests();
  }

  /**
   * Each constant is built once, when the class loads, and is shared by every user.
   */
  public static StrRef str4 = VmUtil.strConst("");
  /**
   * The Java source escapes these strings, so the runtime value is two backslashes here. In str55
   * through str58, the value is one backslash followed by a letter or quote.
   */
  public static StrRef str59 = VmUtil.strConst("\\\\");
  /**
   * Many constants hold quote characters as part of their text. They are ready-made JSON string
   * values or message fragments that get joined with other text.
   */
  public static StrRef str30 = VmUtil.strConst("\"slot not a property\"");
  public static StrRef str12 = VmUtil.strConst("objects");
  public static StrRef str7 = VmUtil.strConst("value:");
  public static StrRef str28 = VmUtil.strConst("' type custom component is not supported\"");
  /**
   * Unlike str44, this one has no digits after the colon, so the caller appends the code. str44 is
   * the complete fragment for result code 0.
   */
  public static StrRef str2 = VmUtil.strConst("\"resultCode\": ");
  public static StrRef str45 = VmUtil.strConst("\"data\": ");
  public static StrRef str56 = VmUtil.strConst("\\n");
  public static StrRef str37 = VmUtil.strConst("\"COMMAND '");
  public static StrRef str52 = VmUtil.strConst("Unknown");
  public static StrRef str55 = VmUtil.strConst("\\r");
  public static StrRef str26 = VmUtil.strConst("\"Invalid URL SCHEMA '");
  public static StrRef str50 = VmUtil.strConst("property");
  public static StrRef str40 = VmUtil.strConst("\"type\": \"");
  public static StrRef str46 = VmUtil.strConst("\"slots\":");
  public static StrRef str51 = VmUtil.strConst("action");
  public static StrRef str18 = VmUtil.strConst("\"path\": ");
  public static StrRef str11 = VmUtil.strConst("app");
  public static StrRef str20 = VmUtil.strConst("\"description\": ");
  public static StrRef str19 = VmUtil.strConst("\"");
  public static StrRef str23 = VmUtil.strConst("\"Can't find slot '");
  public static StrRef str49 = VmUtil.strConst("\"slotType\": \"");
  public static StrRef str14 = VmUtil.strConst("*");
  public static StrRef str22 = VmUtil.strConst("\"Can't find component object\"");
  public static StrRef str21 = VmUtil.strConst("\"Invalid Path\"");
  public static StrRef str16 = VmUtil.strConst("/");
  public static StrRef str43 = VmUtil.strConst("CPTW");
  public static StrRef str35 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
  public static StrRef str31 = VmUtil.strConst("\"slot not an action\"");
  public static StrRef str39 = VmUtil.strConst("\"path\": \"");
  public static StrRef str47 = VmUtil.strConst("\"name\": \"");
  public static StrRef str10 = VmUtil.strConst("null");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str32 = VmUtil.strConst("\"Invalid value '");
  public static StrRef str8 = VmUtil.strConst("true");
  public static StrRef str53 = VmUtil.strConst("cannot open socket");
  public static StrRef str27 = VmUtil.strConst("\"'");
  public static StrRef str44 = VmUtil.strConst("\"resultCode\": 0");
  public static StrRef str58 = VmUtil.strConst("\\\"");
  public static StrRef str25 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
  public static StrRef str34 = VmUtil.strConst(" value expected\"");
  public static StrRef str48 = VmUtil.strConst("\",");
  public static StrRef str57 = VmUtil.strConst("\\'");
  public static StrRef str6 = VmUtil.strConst("type:");
  public static StrRef str24 = VmUtil.strConst("'\"");
  public static StrRef str33 = VmUtil.strConst("', ");
  public static StrRef str17 = VmUtil.strConst("\"errorCode\": ");
  public static StrRef str13 = VmUtil.strConst("custom");
  public static StrRef str9 = VmUtil.strConst("false");
  public static StrRef str3 = VmUtil.strConst("\"errors\": ");
  public static StrRef str36 = VmUtil.strConst("\"CHECKSUM error\"");
  public static StrRef str54 = VmUtil.strConst("cannot bind to port");
  public static StrRef str41 = VmUtil.strConst("\"value\": \"");
  public static StrRef str5 = VmUtil.strConst("path:");
  public static StrRef str42 = VmUtil.strConst("\"slots\": ");
  public static StrRef str29 = VmUtil.strConst("\"Slot type mismatch ");
  public static StrRef str38 = VmUtil.strConst("' not supported\"");
  public static StrRef str1 = VmUtil.strConst("Ok");
  public static StrRef str15 = VmUtil.strConst("~");
}

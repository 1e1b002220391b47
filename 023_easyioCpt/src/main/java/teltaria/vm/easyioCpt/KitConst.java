/*
 * Builds the shared constant table for this kit: handles for the kit, the cptService type and four
 * of its slots, an empty test list, and string constants made through VmUtil.strConst. Static
 * fields are set in the order they appear, so every string constant exists before the closing
 * static block runs initReflect and then initTests. Many strings are JSON pieces, such as a key
 * with its colon and opening quote, so text can be put together by joining them. Several messages
 * come in two forms, one wrapped in double quotes and one bare.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Empty, so kit, typecptService and the cptService slot fields are not assigned by this class
   * and stay null here.
   */
  static void initReflect()
  {
  }

  /**
   * Runs from the static block and leaves tests as a zero-length array, so a loop over tests does
   * nothing.
   */
  static void initTests()
  {
    String[] arr = new String[0];
    tests = arr;
  }

  /**
   * The kit handle; it is declared here and no code in this class sets it.
   */
  public static Kit kit;

  /**
   * The cptService type handle; like the slot fields below, it stays null unless something outside
   * this class sets it.
   */
  public static Type typecptService;

  /**
   * Slot handles for the enabled, status, LastClientAddress and port slots of cptService.
   */
  public static Slot slotcptService_enabled;

  public static Slot slotcptService_status;

  public static Slot slotcptService_LastClientAddress;

  public static Slot slotcptService_port;

  /**
   * Test names for the kit; initTests sets it to an empty array.
   */
  public static String[] tests;

  public static StrRef str5 = VmUtil.strConst("");

  /**
   * The leading double quote opens a JSON string value; a closing piece such as str43 ends it with
   * a single quote and a double quote.
   */
  public static StrRef str42 = VmUtil.strConst("\"COMMAND \'");

  public static StrRef str65 = VmUtil.strConst("\"t\": \"");

  public static StrRef str62 = VmUtil.strConst(" value expected");

  public static StrRef str81 = VmUtil.strConst("\",");

  public static StrRef str85 = VmUtil.strConst("Unknown");

  public static StrRef str67 = VmUtil.strConst("\"v\": \"");

  public static StrRef str32 = VmUtil.strConst("\"\'");

  public static StrRef str80 = VmUtil.strConst("\"name\": \"");

  public static StrRef str12 = VmUtil.strConst("false");

  public static StrRef str17 = VmUtil.strConst("objects");

  public static StrRef str21 = VmUtil.strConst("**");

  public static StrRef str13 = VmUtil.strConst("0x");

  public static StrRef str24 = VmUtil.strConst("\"");

  public static StrRef str22 = VmUtil.strConst("\"errorCode\": ");

  public static StrRef str25 = VmUtil.strConst("\"description\": ");

  public static StrRef str57 = VmUtil.strConst("'");

  public static StrRef str45 = VmUtil.strConst("\"type\": \"");

  public static StrRef str15 = VmUtil.strConst("*");

  public static StrRef str37 = VmUtil.strConst("\"Invalid value '");

  public static StrRef str73 = VmUtil.strConst("Buf");

  public static StrRef str20 = VmUtil.strConst("/");

  public static StrRef str86 = VmUtil.strConst("99999999999999999999.0");

  public static StrRef str64 = VmUtil.strConst("\"p\": \"");

  /**
   * The Java literal gives two backslash characters, the escaped form of one backslash inside JSON
   * text.
   */
  public static StrRef str96 = VmUtil.strConst("\\\\");

  public static StrRef str43 = VmUtil.strConst("' not supported\"");

  public static StrRef str59 = VmUtil.strConst("slot not a property");

  public static StrRef str92 = VmUtil.strConst("0");

  /**
   * Two characters, a backslash and r; with str94 and str95 these are the escaped forms of
   * carriage return, newline and a double quote.
   */
  public static StrRef str93 = VmUtil.strConst("\\r");

  public static StrRef str69 = VmUtil.strConst("::");

  public static StrRef str94 = VmUtil.strConst("\\n");

  public static StrRef str0 = VmUtil.strConst("port");

  public static StrRef str33 = VmUtil.strConst("' type custom component is not supported\"");

  public static StrRef str54 = VmUtil.strConst("B");

  public static StrRef str8 = VmUtil.strConst("value:");

  public static StrRef str1 = VmUtil.strConst("127.0.0.1");

  public static StrRef str55 = VmUtil.strConst("S");

  public static StrRef str78 = VmUtil.strConst("\"slots\":");

  public static StrRef str88 = VmUtil.strConst("\"value\": \"null");

  public static StrRef str10 = VmUtil.strConst("null");

  public static StrRef str51 = VmUtil.strConst("f");

  public static StrRef str16 = VmUtil.strConst("app");

  public static StrRef str71 = VmUtil.strConst("\"slots\": ");

  public static StrRef str52 = VmUtil.strConst("d");

  public static StrRef str53 = VmUtil.strConst("b");

  public static StrRef str48 = VmUtil.strConst("c");

  /**
   * A whole message already wrapped in double quotes, ready to use as a JSON string value.
   */
  public static StrRef str26 = VmUtil.strConst("\"Invalid Path\"");

  public static StrRef str11 = VmUtil.strConst("true");

  public static StrRef str50 = VmUtil.strConst("l");

  public static StrRef str34 = VmUtil.strConst("\"Slot type mismatch ");

  public static StrRef str39 = VmUtil.strConst(" value expected\"");

  public static StrRef str47 = VmUtil.strConst("i");

  public static StrRef str2 = VmUtil.strConst("Ok");

  public static StrRef str49 = VmUtil.strConst("s");

  public static StrRef str63 = VmUtil.strConst("\"result\": ");

  public static StrRef str4 = VmUtil.strConst("\"errors\": ");

  public static StrRef str19 = VmUtil.strConst("~");

  public static StrRef str87 = VmUtil.strConst("-99999999999999999999.0");

  public static StrRef str68 = VmUtil.strConst("\"type\": ");

  public static StrRef str38 = VmUtil.strConst("', ");

  public static StrRef str82 = VmUtil.strConst("\"slotType\": \"");

  public static StrRef str35 = VmUtil.strConst("\"slot not a property\"");

  public static StrRef str6 = VmUtil.strConst("path:");

  public static StrRef str44 = VmUtil.strConst("\"path\": \"");

  public static StrRef str14 = VmUtil.strConst("Buf(hex)");

  public static StrRef str23 = VmUtil.strConst("\"path\": ");

  public static StrRef str84 = VmUtil.strConst("action");

  public static StrRef str29 = VmUtil.strConst("'\"");

  public static StrRef str18 = VmUtil.strConst("custom");

  public static StrRef str89 = VmUtil.strConst("cannot open socket");

  public static StrRef str56 = VmUtil.strConst("Can't find slot '");

  public static StrRef str40 = VmUtil.strConst("\"PROTOCOL version mismatch\"");

  public static StrRef str83 = VmUtil.strConst("property");

  public static StrRef str27 = VmUtil.strConst("\"Can't find component object\"");

  public static StrRef str72 = VmUtil.strConst("sys::Buf");

  public static StrRef str46 = VmUtil.strConst("\"value\": \"");

  /**
   * Bare form of str37; the two differ only by the leading double quote.
   */
  public static StrRef str61 = VmUtil.strConst("Invalid value '");

  public static StrRef str70 = VmUtil.strConst("\"childNum\": ");

  public static StrRef str36 = VmUtil.strConst("\"slot not an action\"");

  public static StrRef str75 = VmUtil.strConst("CPTW");

  public static StrRef str31 = VmUtil.strConst("\"Invalid URL SCHEMA \'");

  public static StrRef str91 = VmUtil.strConst("easyio-ft");

  public static StrRef str66 = VmUtil.strConst("\"d\": \"");

  public static StrRef str76 = VmUtil.strConst("\"resultCode\": 0");

  public static StrRef str30 = VmUtil.strConst("\"URL SCHEMA \'custom\' is temporarily not suppported\"");

  public static StrRef str3 = VmUtil.strConst("\"resultCode\": ");

  public static StrRef str60 = VmUtil.strConst("slot not an action");

  public static StrRef str79 = VmUtil.strConst("\"children\":");

  public static StrRef str41 = VmUtil.strConst("\"CHECKSUM error\"");

  public static StrRef str58 = VmUtil.strConst("Slot type mismatch ");

  public static StrRef str95 = VmUtil.strConst("\\\"");

  public static StrRef str7 = VmUtil.strConst("type:");

  public static StrRef str90 = VmUtil.strConst("cannot bind to port");

  public static StrRef str74 = VmUtil.strConst("Str");

  public static StrRef str77 = VmUtil.strConst("\"data\": ");

  public static StrRef str28 = VmUtil.strConst("\"Can't find slot '");

  public static StrRef str9 = VmUtil.strConst("nil");

  /**
   * Runs after all the field initializers above it, so both init methods see the constants already
   * built.
   */
  static
  {
    initReflect();
    initTests();
  }
}

/*
 * Holds static state shared across the component's code: a kit handle, one type with four slot
 * handles, an array named tests, and a table of string constants. Class initialization runs its
 * static blocks and field initializers in textual order, so initReflect runs first, then
 * initTests, then each strConst call. Other code reads these public fields directly. Nothing in
 * this class ever assigns kit, the type or the slots.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst{

  /**
   * Like the type and slot fields below, this has no initializer and starts null. It stays null
   * unless code outside this class assigns it.
   */
  public static Kit kit;
  public static Type typecptService;
  public static Slot slotcptService_enabled;
  public static Slot slotcptService_status;
  public static Slot slotcptService_LastClientAddress;
  public static Slot slotcptService_port;

  static {initReflect();}
  /**
   * Runs once during class loading through the static block above. The body is empty, so the kit,
   * type and slot fields keep their null defaults.
   */
  static void initReflect() {
  }

  static { initTests(); }
  /**
   * Runs from the static block before the tests declaration is reached. This is still valid
   * because the assignment targets an already-declared static field. The field has no initializer
   * of its own, so this empty array survives. Giving the declaration an initializer would
   * overwrite the array after this method returns.
   */
  static void initTests() {
    tests = new String[]{
    };
  } public static String[] tests;

//StringReferences
  public static StrRef str4 = VmUtil.strConst("");
  /**
   * The numbers in the names do not follow declaration order, so find a constant by name. Many
   * entries already carry JSON punctuation, such as a key with its colon or a message wrapped in
   * double quotes. Those can go into output text without further quoting.
   */
  public static StrRef str39 = VmUtil.strConst("', ");
  public static StrRef str58 = VmUtil.strConst("\"slotType\": \"");
  public static StrRef str36 = VmUtil.strConst("\"slot not a property\"");
  /**
   * Pairs with str44. Together they open and close one quoted message, and text placed between
   * them ends up inside the quotes.
   */
  public static StrRef str43 = VmUtil.strConst("\"COMMAND '");
  public static StrRef str61 = VmUtil.strConst("Unknown");
  public static StrRef str57 = VmUtil.strConst("\",");
  public static StrRef str33 = VmUtil.strConst("\"'");
  public static StrRef str5 = VmUtil.strConst("path:");
  public static StrRef str69 = VmUtil.strConst("cur : ");
  public static StrRef str56 = VmUtil.strConst("\"name\": \"");
  public static StrRef str13 = VmUtil.strConst("Buf(hex)");
  public static StrRef str45 = VmUtil.strConst("\"path\": \"");
  public static StrRef str60 = VmUtil.strConst("action");
  public static StrRef str24 = VmUtil.strConst("\"path\": ");
  public static StrRef str10 = VmUtil.strConst("false");
  public static StrRef str18 = VmUtil.strConst("objects");
  public static StrRef str19 = VmUtil.strConst("custom");
  public static StrRef str30 = VmUtil.strConst("'\"");
  public static StrRef str12 = VmUtil.strConst("0x");
  public static StrRef str25 = VmUtil.strConst("\"");
  public static StrRef str23 = VmUtil.strConst("\"errorCode\": ");
  public static StrRef str62 = VmUtil.strConst("cannot open socket");
  public static StrRef str26 = VmUtil.strConst("\"description\": ");
  public static StrRef str46 = VmUtil.strConst("\"type\": \"");
  public static StrRef str20 = VmUtil.strConst("*");
  public static StrRef str59 = VmUtil.strConst("property");
  public static StrRef str38 = VmUtil.strConst("\"Invalid value '");
  public static StrRef str41 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
  public static StrRef str50 = VmUtil.strConst("Buf");
  public static StrRef str22 = VmUtil.strConst("/");
  /**
   * Java unescapes this literal to two backslash characters. str65, str66 and str67 likewise hold
   * a backslash followed by r, n or a quote, not a control character.
   */
  public static StrRef str68 = VmUtil.strConst("\\\\");
  public static StrRef str28 = VmUtil.strConst("\"Can't find component object\"");
  public static StrRef str44 = VmUtil.strConst("' not supported\"");
  public static StrRef str64 = VmUtil.strConst("0");
  public static StrRef str51 = VmUtil.strConst("str");
  public static StrRef str49 = VmUtil.strConst("sys::Buf");
  public static StrRef str65 = VmUtil.strConst("\\r");
  public static StrRef str47 = VmUtil.strConst("\"value\": \"");
  public static StrRef str52 = VmUtil.strConst("CPTW");
  public static StrRef str37 = VmUtil.strConst("\"slot not an action\"");
  public static StrRef str66 = VmUtil.strConst("\\n");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str34 = VmUtil.strConst("' type custom component is not supported\"");
  public static StrRef str7 = VmUtil.strConst("value:");
  public static StrRef str32 = VmUtil.strConst("\"Invalid URL SCHEMA '");
  public static StrRef str53 = VmUtil.strConst("\"resultCode\": 0");
  public static StrRef str15 = VmUtil.strConst("after target");
  public static StrRef str31 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
  public static StrRef str55 = VmUtil.strConst("\"slots\":");
  public static StrRef str2 = VmUtil.strConst("\"resultCode\": ");
  public static StrRef str11 = VmUtil.strConst("null");
  public static StrRef str42 = VmUtil.strConst("\"CHECKSUM error\"");
  public static StrRef str17 = VmUtil.strConst("app");
  public static StrRef str48 = VmUtil.strConst("\"slots\": ");
  public static StrRef str67 = VmUtil.strConst("\\\"");
  public static StrRef str63 = VmUtil.strConst("cannot bind to port");
  public static StrRef str6 = VmUtil.strConst("type:");
  public static StrRef str27 = VmUtil.strConst("\"Invalid Path\"");
  public static StrRef str9 = VmUtil.strConst("true");
  public static StrRef str35 = VmUtil.strConst("\"Slot type mismatch ");
  public static StrRef str40 = VmUtil.strConst(" value expected\"");
  public static StrRef str16 = VmUtil.strConst("target null");
  public static StrRef str1 = VmUtil.strConst("Ok");
  public static StrRef str14 = VmUtil.strConst("get target");
  public static StrRef str21 = VmUtil.strConst("~");
  public static StrRef str3 = VmUtil.strConst("\"errors\": ");
  public static StrRef str54 = VmUtil.strConst("\"data\": ");
  public static StrRef str8 = VmUtil.strConst("nil");
  public static StrRef str29 = VmUtil.strConst("\"Can't find slot '");
}

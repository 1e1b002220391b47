/*
 * Holds the kit's reflection handles, meaning the kit, the cptService type and four of its slots,
 * plus interned string fragments used to build JSON-style replies and error texts. A static block
 * calls initReflect and then initTests the first time the class is used. Java runs static blocks
 * and field initializers in textual order, so that ordering matters here. initTests leaves tests
 * as an empty array.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

////////////////////////////////////////////////////////////////
// KitConst
////////////////////////////////////////////////////////////////

public class KitConst
{

////////////////////////////////////////////////////////////////
// Static Initialization
////////////////////////////////////////////////////////////////

  static
  {
    // The static block runs before the StrRef field initializers below it, so any code in
    // initReflect would still see every str constant as null.
    KitConst.initReflect();
    // Assigning tests here persists because the tests field has no initializer of its own; an
    // initializer would run later and overwrite this array.
    KitConst.initTests();
  }

////////////////////////////////////////////////////////////////
// Kit
////////////////////////////////////////////////////////////////

  public static Kit kit;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static Type typecptService;

////////////////////////////////////////////////////////////////
// Slot
////////////////////////////////////////////////////////////////

  public static Slot slotcptService_enabled;

  /**
   * The status slot is read-only through its accessor, which defines only getBuf.
   */
  public static Slot slotcptService_status;

  public static Slot slotcptService_LastClientAddress;

  /**
   * The port accessor defines getInt and setInt, so this slot can be both read and written.
   */
  public static Slot slotcptService_port;

////////////////////////////////////////////////////////////////
// Value
////////////////////////////////////////////////////////////////

  public static StrRef str4 = VmUtil.strConst("");

  public static StrRef str32 = VmUtil.strConst("', ");

  /**
   * Opens a quoted slotType value; the appended text still needs a closing quote, such as the one
   * in str47.
   */
  public static StrRef str48 = VmUtil.strConst("\"slotType\": \"");

  /**
   * A fully quoted JSON string that can be used as a complete description value without extra
   * quoting.
   */
  public static StrRef str29 = VmUtil.strConst("\"slot not a property\"");

  public static StrRef str36 = VmUtil.strConst("\"COMMAND '");

  public static StrRef str51 = VmUtil.strConst("Unknown");

  public static StrRef str47 = VmUtil.strConst("\",");

  public static StrRef str26 = VmUtil.strConst("\"'");

  public static StrRef str5 = VmUtil.strConst("path:");

  public static StrRef str46 = VmUtil.strConst("\"name\": \"");

  public static StrRef str38 = VmUtil.strConst("\"path\": \"");

  public static StrRef str50 = VmUtil.strConst("action");

  /**
   * Unlike str38, this gives the value no opening quote, so the caller supplies either a quoted
   * value or a raw one.
   */
  public static StrRef str17 = VmUtil.strConst("\"path\": ");

  public static StrRef str9 = VmUtil.strConst("false");

  public static StrRef str12 = VmUtil.strConst("objects");

  public static StrRef str23 = VmUtil.strConst("'\"");

  public static StrRef str15 = VmUtil.strConst("custom");

  public static StrRef str18 = VmUtil.strConst("\"");

  /**
   * A key with a trailing space and no quote, suited to a numeric code.
   */
  public static StrRef str16 = VmUtil.strConst("\"errorCode\": ");

  public static StrRef str52 = VmUtil.strConst("cannot open socket");

  public static StrRef str19 = VmUtil.strConst("\"description\": ");

  public static StrRef str39 = VmUtil.strConst("\"type\": \"");

  public static StrRef str13 = VmUtil.strConst("*");

  public static StrRef str49 = VmUtil.strConst("property");

  public static StrRef str31 = VmUtil.strConst("\"Invalid value '");

  public static StrRef str34 = VmUtil.strConst("\"PROTOCOL version mismatch\"");

  public static StrRef str14 = VmUtil.strConst("/");

  public static StrRef str21 = VmUtil.strConst("\"Can't find component object\"");

  public static StrRef str37 = VmUtil.strConst("' not supported\"");

  public static StrRef str40 = VmUtil.strConst("\"value\": \"");

  public static StrRef str30 = VmUtil.strConst("\"slot not an action\"");

  public static StrRef str42 = VmUtil.strConst("CPTW");

  public static StrRef str0 = VmUtil.strConst("port");

  public static StrRef str27 = VmUtil.strConst("' type custom component is not supported\"");

  public static StrRef str7 = VmUtil.strConst("value:");

  public static StrRef str25 = VmUtil.strConst("\"Invalid URL SCHEMA '");

  /**
   * A complete success entry with code 0; str2 is the open form that takes an explicit code.
   */
  public static StrRef str43 = VmUtil.strConst("\"resultCode\": 0");

  public static StrRef str24 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");

  public static StrRef str45 = VmUtil.strConst("\"slots\":");

  public static StrRef str2 = VmUtil.strConst("\"resultCode\": ");

  public static StrRef str10 = VmUtil.strConst("null");

  public static StrRef str35 = VmUtil.strConst("\"CHECKSUM error\"");

  public static StrRef str11 = VmUtil.strConst("app");

  public static StrRef str41 = VmUtil.strConst("\"slots\": ");

  public static StrRef str53 = VmUtil.strConst("cannot bind to port");

  public static StrRef str20 = VmUtil.strConst("\"Invalid Path\"");

  public static StrRef str6 = VmUtil.strConst("type:");

  public static StrRef str8 = VmUtil.strConst("true");

  /**
   * Leaves the quoted string open with a trailing space; later text must close the quote, as str33
   * does.
   */
  public static StrRef str28 = VmUtil.strConst("\"Slot type mismatch ");

  public static StrRef str33 = VmUtil.strConst(" value expected\"");

  public static StrRef str1 = VmUtil.strConst("Ok");

  public static StrRef str3 = VmUtil.strConst("\"errors\": ");

  public static StrRef str44 = VmUtil.strConst("\"data\": ");

  public static StrRef str22 = VmUtil.strConst("\"Can't find slot '");

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // A zero-length array, so iterating over tests finds nothing rather than hitting null.
    tests = new String[0];
  }

  public static String[] tests;

}

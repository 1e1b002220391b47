/*
 * Holds the kit's shared constants as static fields: handles for a kit, one type and four of its
 * slots, plus interned string constants. The static initializer builds every string through
 * VmUtil.strConst, then calls initReflect and initTests in that order. Many strings are pieces of
 * JSON text, such as keys with their quotes and colon or quoted error messages. Code elsewhere
 * joins these pieces into responses.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * The class is never instantiated. Every member is static and is set up once, when the class is
 * first used.
 */
public class KitConst
{
  public static Kit kit;
  /**
   * Handles to a type and to four of its slots. The empty initReflect body does not set them, so
   * any value they hold comes from assignments outside this class.
   */
  public static Type typecptService;
  public static Slot slotcptService_enabled;
  public static Slot slotcptService_status;
  public static Slot slotcptService_LastClientAddress;
  public static Slot slotcptService_port;
  /**
   * After class initialization this is a zero-length array, built by initTests.
   */
  public static String[] tests;

  // string literals shared by the kit's code, referenced by index
  public static StrRef str4;
  /**
   * Fragments carry their own JSON quotes and separators, so joining them gives valid JSON text.
   * For example, str47, then a name x, then str48 gives "name": "x",
   */
  public static StrRef str33;
  public static StrRef str49;
  public static StrRef str30;
  public static StrRef str37;
  public static StrRef str52;
  public static StrRef str48;
  public static StrRef str27;
  public static StrRef str5;
  public static StrRef str47;
  public static StrRef str39;
  public static StrRef str51;
  public static StrRef str18;
  public static StrRef str9;
  public static StrRef str12;
  public static StrRef str24;
  public static StrRef str16;
  public static StrRef str19;
  public static StrRef str17;
  public static StrRef str53;
  public static StrRef str20;
  public static StrRef str40;
  public static StrRef str13;
  public static StrRef str50;
  public static StrRef str32;
  public static StrRef str35;
  public static StrRef str15;
  public static StrRef str22;
  public static StrRef str38;
  public static StrRef str41;
  public static StrRef str31;
  public static StrRef str43;
  public static StrRef str0;
  public static StrRef str28;
  public static StrRef str7;
  public static StrRef str26;
  public static StrRef str44;
  public static StrRef str25;
  public static StrRef str46;
  public static StrRef str2;
  public static StrRef str10;
  public static StrRef str36;
  public static StrRef str11;
  public static StrRef str42;
  public static StrRef str54;
  public static StrRef str21;
  public static StrRef str6;
  public static StrRef str8;
  public static StrRef str29;
  public static StrRef str34;
  public static StrRef str1;
  public static StrRef str14;
  public static StrRef str3;
  public static StrRef str45;
  public static StrRef str23;

  /**
   * Runs once, on first access to any static member. The strings are assigned before initReflect
   * and initTests run, so both methods could already use them.
   */
  static
  {
    str4 = VmUtil.strConst("");
    str33 = VmUtil.strConst("', ");
    str49 = VmUtil.strConst("\"slotType\": \"");
    str30 = VmUtil.strConst("\"slot not a property\"");
    // str37, a command word, then str38 make one quoted JSON string. For example, with the command
    // GET they give "COMMAND 'GET' not supported".
    str37 = VmUtil.strConst("\"COMMAND '");
    str52 = VmUtil.strConst("Unknown");
    str48 = VmUtil.strConst("\",");
    str27 = VmUtil.strConst("\"'");
    str5 = VmUtil.strConst("path:");
    str47 = VmUtil.strConst("\"name\": \"");
    str39 = VmUtil.strConst("\"path\": \"");
    str51 = VmUtil.strConst("action");
    str18 = VmUtil.strConst("\"path\": ");
    str9 = VmUtil.strConst("false");
    str12 = VmUtil.strConst("objects");
    str24 = VmUtil.strConst("'\"");
    str16 = VmUtil.strConst("custom");
    str19 = VmUtil.strConst("\"");
    str17 = VmUtil.strConst("\"errorCode\": ");
    str53 = VmUtil.strConst("cannot open socket");
    str20 = VmUtil.strConst("\"description\": ");
    str40 = VmUtil.strConst("\"type\": \"");
    str13 = VmUtil.strConst("*");
    str50 = VmUtil.strConst("property");
    // Paired with str33 and str34 to build a type-mismatch message around the rejected value and
    // the expected type.
    str32 = VmUtil.strConst("\"Invalid value '");
    str35 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
    str15 = VmUtil.strConst("/");
    str22 = VmUtil.strConst("\"Can't find component object\"");
    str38 = VmUtil.strConst("' not supported\"");
    str41 = VmUtil.strConst("\"value\": \"");
    str31 = VmUtil.strConst("\"slot not an action\"");
    str43 = VmUtil.strConst("CPTW");
    str0 = VmUtil.strConst("port");
    str28 = VmUtil.strConst("' type custom component is not supported\"");
    str7 = VmUtil.strConst("value:");
    str26 = VmUtil.strConst("\"Invalid URL SCHEMA '");
    str44 = VmUtil.strConst("\"resultCode\": 0");
    str25 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
    str46 = VmUtil.strConst("\"slots\":");
    str2 = VmUtil.strConst("\"resultCode\": ");
    str10 = VmUtil.strConst("null");
    str36 = VmUtil.strConst("\"CHECKSUM error\"");
    str11 = VmUtil.strConst("app");
    str42 = VmUtil.strConst("\"slots\": ");
    str54 = VmUtil.strConst("cannot bind to port");
    str21 = VmUtil.strConst("\"Invalid Path\"");
    str6 = VmUtil.strConst("type:");
    str8 = VmUtil.strConst("true");
    str29 = VmUtil.strConst("\"Slot type mismatch ");
    str34 = VmUtil.strConst(" value expected\"");
    str1 = VmUtil.strConst("Ok");
    str14 = VmUtil.strConst("~");
    str3 = VmUtil.strConst("\"errors\": ");
    str45 = VmUtil.strConst("\"data\": ");
    str23 = VmUtil.strConst("\"Can't find slot '");

    initReflect();
    initTests();
  }

  /**
   * Has no body, so the static initializer finishes without assigning the kit, type or slot
   * fields.
   */
  static void initReflect()
  {
  }

  /**
   * Replaces tests with a new empty array on each call.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

}

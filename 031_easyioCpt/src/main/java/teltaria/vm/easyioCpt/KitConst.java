/*
 * Holds the constants that the rest of the component refers to statically: a kit handle, one type
 * with four slot handles, a pool of string constants and a test-name array. Each string field is
 * built through VmUtil.strConst as the class loads, and the static block at the end then runs
 * reflection setup followed by initTests. Java runs static field initializers and static blocks in
 * source order, so all string constants exist before initReflect is called. Many of the strings
 * are JSON keys, quoted messages or fragments meant to be joined with other text.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

////////////////////////////////////////////////////////////////
// KitConst - cptw constants for static initializers
////////////////////////////////////////////////////////////////
public class KitConst
{

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
    // Passes this class to VmUtil.initReflect; the static block calls it only after every string
    // field above has been assigned.
    VmUtil.initReflect(KitConst.class);
  }

////////////////////////////////////////////////////////////////
// Constant Data
////////////////////////////////////////////////////////////////

  public static String[] tests;        // Filled by initTests

  /**
   * Runs once, from the static block after initReflect, so tests stays null until class
   * initialization reaches that call.
   */
  static void initTests()
  {
    // The array literal is empty, so tests ends up non-null with length zero and any loop over it
    // does nothing.
    tests = new String[] {
    };
  }





////////////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////////////

  public static Kit kit;

/**
 * Unlike the string fields, these handles get no value in their declarations, and nothing in this
 * class assigns them.
 */
public static Type typecptService;

public static Slot slotcptService_enabled;
public static Slot slotcptService_status;
public static Slot slotcptService_LastClientAddress;
public static Slot slotcptService_port;
/**
 * The number in each strN name does not follow declaration order, so look a constant up by its
 * text, not by its position.
 */
public static StrRef str4 = VmUtil.strConst("");
public static StrRef str37 = VmUtil.strConst("', ");
/**
 * Keys like this one end in an opening quote, so a value appended after it needs a closing quote
 * such as str23 or str80 to follow.
 */
public static StrRef str81 = VmUtil.strConst("\"slotType\": \"");
/**
 * Several messages come in two forms: a form wrapped in double quotes, ready to be placed as a
 * JSON string, and a form with the same words unquoted. This one pairs with str58, and
 * str35/str59, str27/str55, str33/str57 and str36/str60 pair the same way.
 */
public static StrRef str34 = VmUtil.strConst("\"slot not a property\"");
public static StrRef str64 = VmUtil.strConst("\"t\": \"");
/**
 * str41 opens a quoted message and str42 closes it, so text inserted between them ends up inside a
 * single JSON string, giving COMMAND 'x' not supported.
 */
public static StrRef str41 = VmUtil.strConst("\"COMMAND '");
public static StrRef str61 = VmUtil.strConst(" value expected");
public static StrRef str84 = VmUtil.strConst("Unknown");
public static StrRef str80 = VmUtil.strConst("\",");
public static StrRef str66 = VmUtil.strConst("\"v\": \"");
public static StrRef str31 = VmUtil.strConst("\"'");
public static StrRef str5 = VmUtil.strConst("path:");
public static StrRef str79 = VmUtil.strConst("\"name\": \"");
public static StrRef str13 = VmUtil.strConst("Buf(hex)");
public static StrRef str43 = VmUtil.strConst("\"path\": \"");
public static StrRef str83 = VmUtil.strConst("action");
public static StrRef str22 = VmUtil.strConst("\"path\": ");
public static StrRef str11 = VmUtil.strConst("false");
public static StrRef str16 = VmUtil.strConst("objects");
public static StrRef str20 = VmUtil.strConst("**");
public static StrRef str17 = VmUtil.strConst("custom");
public static StrRef str28 = VmUtil.strConst("'\"");
public static StrRef str23 = VmUtil.strConst("\"");
public static StrRef str12 = VmUtil.strConst("0x");
public static StrRef str21 = VmUtil.strConst("\"errorCode\": ");
public static StrRef str85 = VmUtil.strConst("cannot open socket");
public static StrRef str24 = VmUtil.strConst("\"description\": ");
public static StrRef str56 = VmUtil.strConst("'");
public static StrRef str55 = VmUtil.strConst("Can't find slot '");
public static StrRef str44 = VmUtil.strConst("\"type\": \"");
public static StrRef str14 = VmUtil.strConst("*");
public static StrRef str82 = VmUtil.strConst("property");
public static StrRef str36 = VmUtil.strConst("\"Invalid value '");
public static StrRef str39 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
public static StrRef str72 = VmUtil.strConst("Buf");
public static StrRef str19 = VmUtil.strConst("/");
/**
 * Like str89, str90 and str91 below, this literal holds escape text rather than a control
 * character: here two backslash characters, and in the others a backslash followed by r, n or a
 * double quote.
 */
public static StrRef str92 = VmUtil.strConst("\\\\");
public static StrRef str63 = VmUtil.strConst("\"p\": \"");
public static StrRef str26 = VmUtil.strConst("\"Can't find component object\"");
public static StrRef str42 = VmUtil.strConst("' not supported\"");
public static StrRef str88 = VmUtil.strConst("0");
public static StrRef str58 = VmUtil.strConst("slot not a property");
public static StrRef str73 = VmUtil.strConst("str");
public static StrRef str71 = VmUtil.strConst("sys::Buf");
public static StrRef str89 = VmUtil.strConst("\\r");
public static StrRef str60 = VmUtil.strConst("Invalid value '");
public static StrRef str45 = VmUtil.strConst("\"value\": \"");
public static StrRef str69 = VmUtil.strConst("\"childNum\": ");
public static StrRef str68 = VmUtil.strConst("::");
public static StrRef str74 = VmUtil.strConst("CPTW");
public static StrRef str35 = VmUtil.strConst("\"slot not an action\"");
public static StrRef str90 = VmUtil.strConst("\\n");
public static StrRef str0 = VmUtil.strConst("port");
public static StrRef str32 = VmUtil.strConst("' type custom component is not supported\"");
/**
 * Case matters among the one-letter constants: str53 and str52 differ only in case, as do str54
 * and str48.
 */
public static StrRef str53 = VmUtil.strConst("B");
public static StrRef str7 = VmUtil.strConst("value:");
public static StrRef str87 = VmUtil.strConst("easyio-ft");
public static StrRef str30 = VmUtil.strConst("\"Invalid URL SCHEMA '");
public static StrRef str65 = VmUtil.strConst("\"d\": \"");
/**
 * Unlike str2, which leaves the number to be appended after it, this constant carries both the key
 * and a zero value.
 */
public static StrRef str75 = VmUtil.strConst("\"resultCode\": 0");
public static StrRef str29 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
public static StrRef str77 = VmUtil.strConst("\"slots\":");
public static StrRef str54 = VmUtil.strConst("S");
public static StrRef str2 = VmUtil.strConst("\"resultCode\": ");
public static StrRef str78 = VmUtil.strConst("\"children\":");
public static StrRef str59 = VmUtil.strConst("slot not an action");
public static StrRef str9 = VmUtil.strConst("null");
public static StrRef str40 = VmUtil.strConst("\"CHECKSUM error\"");
public static StrRef str57 = VmUtil.strConst("Slot type mismatch ");
public static StrRef str50 = VmUtil.strConst("f");
public static StrRef str70 = VmUtil.strConst("\"slots\": ");
public static StrRef str15 = VmUtil.strConst("app");
public static StrRef str51 = VmUtil.strConst("d");
public static StrRef str91 = VmUtil.strConst("\\\"");
public static StrRef str52 = VmUtil.strConst("b");
public static StrRef str47 = VmUtil.strConst("c");
public static StrRef str86 = VmUtil.strConst("cannot bind to port");
public static StrRef str6 = VmUtil.strConst("type:");
public static StrRef str25 = VmUtil.strConst("\"Invalid Path\"");
public static StrRef str10 = VmUtil.strConst("true");
public static StrRef str49 = VmUtil.strConst("l");
public static StrRef str33 = VmUtil.strConst("\"Slot type mismatch ");
public static StrRef str38 = VmUtil.strConst(" value expected\"");
public static StrRef str46 = VmUtil.strConst("i");
public static StrRef str1 = VmUtil.strConst("Ok");
public static StrRef str48 = VmUtil.strConst("s");
public static StrRef str62 = VmUtil.strConst("\"result\": ");
public static StrRef str18 = VmUtil.strConst("~");
public static StrRef str3 = VmUtil.strConst("\"errors\": ");
public static StrRef str76 = VmUtil.strConst("\"data\": ");
public static StrRef str67 = VmUtil.strConst("\"type\": ");
public static StrRef str8 = VmUtil.strConst("nil");
public static StrRef str27 = VmUtil.strConst("\"Can't find slot '");

  /**
   * Executes once on first class initialization, after every strConst call above, and runs
   * reflection setup before test-array setup.
   */
  static
  {
    initReflect();
    initTests();
  }
}

/*
 * Holds the string constants the kit's code shares, each created once through VmUtil.strConst in
 * the static initializer when the class is first used. Most are fragments of JSON responses:
 * quoted keys such as name, path, type, value, slots and children, result and error fields, and
 * quoted error messages that are meant to be joined around a value. Others are plain words, path
 * markers and escape sequences. After the strings are set, the initializer runs initReflect and
 * then initTests.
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
   * The number in each name is only an identifier, and the fields are neither declared nor
   * assigned in numeric order, so look a constant up by its name rather than by its position.
   */
  public static StrRef str4;
  public static StrRef str37;
  public static StrRef str60;
  public static StrRef str34;
  public static StrRef str41;
  public static StrRef str63;
  public static StrRef str59;
  public static StrRef str31;
  public static StrRef str5;
  public static StrRef str58;
  public static StrRef str13;
  public static StrRef str43;
  public static StrRef str62;
  public static StrRef str22;
  public static StrRef str11;
  public static StrRef str16;
  public static StrRef str20;
  public static StrRef str17;
  public static StrRef str28;
  public static StrRef str23;
  public static StrRef str12;
  public static StrRef str21;
  public static StrRef str64;
  public static StrRef str24;
  public static StrRef str44;
  public static StrRef str14;
  public static StrRef str61;
  public static StrRef str36;
  public static StrRef str39;
  public static StrRef str51;
  public static StrRef str19;
  public static StrRef str70;
  public static StrRef str26;
  public static StrRef str42;
  public static StrRef str66;
  public static StrRef str52;
  public static StrRef str50;
  public static StrRef str67;
  public static StrRef str45;
  public static StrRef str48;
  public static StrRef str47;
  public static StrRef str53;
  public static StrRef str35;
  public static StrRef str68;
  public static StrRef str0;
  public static StrRef str32;
  public static StrRef str7;
  public static StrRef str30;
  public static StrRef str54;
  public static StrRef str29;
  public static StrRef str56;
  public static StrRef str2;
  public static StrRef str57;
  public static StrRef str9;
  public static StrRef str40;
  public static StrRef str49;
  public static StrRef str15;
  public static StrRef str69;
  public static StrRef str65;
  public static StrRef str6;
  public static StrRef str25;
  public static StrRef str10;
  public static StrRef str33;
  public static StrRef str38;
  public static StrRef str1;
  public static StrRef str18;
  public static StrRef str3;
  public static StrRef str55;
  public static StrRef str8;
  public static StrRef str27;
  public static StrRef str46;

  public static Kit kit;

  public static Type typecptService;

  public static Slot slotcptService_enabled;
  public static Slot slotcptService_status;
  public static Slot slotcptService_LastClientAddress;
  public static Slot slotcptService_port;

  /**
   * Filled by initTests; as shown it becomes an empty array rather than null, so code that loops
   * over it does nothing.
   */
  public static String[] tests;

  static
  {
    str4 = VmUtil.strConst("");
    str37 = VmUtil.strConst("', ");
    // Fragments like this one open a JSON key and the quote of a string value, so the caller must
    // append the value and then a closing quote, for example str59, which also adds a comma.
    str60 = VmUtil.strConst("\"slotType\": \"");
    str34 = VmUtil.strConst("\"slot not a property\"");
    str41 = VmUtil.strConst("\"COMMAND '");
    str63 = VmUtil.strConst("Unknown");
    str59 = VmUtil.strConst("\",");
    str31 = VmUtil.strConst("\"'");
    str5 = VmUtil.strConst("path:");
    str58 = VmUtil.strConst("\"name\": \"");
    str13 = VmUtil.strConst("Buf(hex)");
    str43 = VmUtil.strConst("\"path\": \"");
    str62 = VmUtil.strConst("action");
    // Unlike str43, this form has no opening quote, so whatever is appended after it is written
    // unquoted or must bring its own quotes.
    str22 = VmUtil.strConst("\"path\": ");
    str11 = VmUtil.strConst("false");
    str16 = VmUtil.strConst("objects");
    str20 = VmUtil.strConst("**");
    str17 = VmUtil.strConst("custom");
    str28 = VmUtil.strConst("'\"");
    str23 = VmUtil.strConst("\"");
    str12 = VmUtil.strConst("0x");
    str21 = VmUtil.strConst("\"errorCode\": ");
    str64 = VmUtil.strConst("cannot open socket");
    str24 = VmUtil.strConst("\"description\": ");
    str44 = VmUtil.strConst("\"type\": \"");
    str14 = VmUtil.strConst("*");
    str61 = VmUtil.strConst("property");
    str36 = VmUtil.strConst("\"Invalid value '");
    str39 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
    str51 = VmUtil.strConst("Buf");
    str19 = VmUtil.strConst("/");
    // In Java source this literal is two backslash characters, the JSON escape for one backslash;
    // str67, str68 and str69 likewise hold a backslash followed by r, n or a quote, not the
    // control characters themselves.
    str70 = VmUtil.strConst("\\\\");
    str26 = VmUtil.strConst("\"Can't find component object\"");
    str42 = VmUtil.strConst("' not supported\"");
    str66 = VmUtil.strConst("0");
    str52 = VmUtil.strConst("str");
    str50 = VmUtil.strConst("sys::Buf");
    str67 = VmUtil.strConst("\\r");
    str45 = VmUtil.strConst("\"value\": \"");
    str48 = VmUtil.strConst("\"childNum\": ");
    str47 = VmUtil.strConst("::");
    str53 = VmUtil.strConst("CPTW");
    str35 = VmUtil.strConst("\"slot not an action\"");
    str68 = VmUtil.strConst("\\n");
    str0 = VmUtil.strConst("port");
    str32 = VmUtil.strConst("' type custom component is not supported\"");
    str7 = VmUtil.strConst("value:");
    str30 = VmUtil.strConst("\"Invalid URL SCHEMA '");
    // A complete key and value, unlike str2, which leaves the result code number to be appended.
    str54 = VmUtil.strConst("\"resultCode\": 0");
    str29 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
    str56 = VmUtil.strConst("\"slots\":");
    str2 = VmUtil.strConst("\"resultCode\": ");
    str57 = VmUtil.strConst("\"children\":");
    str9 = VmUtil.strConst("null");
    str40 = VmUtil.strConst("\"CHECKSUM error\"");
    str49 = VmUtil.strConst("\"slots\": ");
    str15 = VmUtil.strConst("app");
    str69 = VmUtil.strConst("\\\"");
    str65 = VmUtil.strConst("cannot bind to port");
    str6 = VmUtil.strConst("type:");
    str25 = VmUtil.strConst("\"Invalid Path\"");
    str10 = VmUtil.strConst("true");
    str33 = VmUtil.strConst("\"Slot type mismatch ");
    str38 = VmUtil.strConst(" value expected\"");
    str1 = VmUtil.strConst("Ok");
    str18 = VmUtil.strConst("~");
    str3 = VmUtil.strConst("\"errors\": ");
    str55 = VmUtil.strConst("\"data\": ");
    str8 = VmUtil.strConst("nil");
    str27 = VmUtil.strConst("\"Can't find slot '");
    str46 = VmUtil.strConst("\"type\": ");

    // Runs only after every string above is assigned, so code in these methods can read the
    // constants without finding null.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    // An empty list, so tests has length zero.
    tests = new String[]{
    };
  }
}

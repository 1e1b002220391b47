/*
 * Provides shared static constants: reflection handles for a service type and its slots, an empty
 * test list, and interned string pieces for building JSON-style replies and error messages. The
 * static block runs before the string fields below it are initialized, so code called from it sees
 * those fields still null.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typecptService;
  public static Slot slotcptService_enabled;
  public static Slot slotcptService_status;
  public static Slot slotcptService_LastClientAddress;
  public static Slot slotcptService_port;

  /**
   * Static initializers run in textual order, so this block finishes before tests and the string
   * constants further down are set up; tests has no initializer of its own, so the value initTests
   * stores is kept.
   */
  static 
  {
    initReflect();
    initTests();
  }

  
  static void initReflect()
  {  
  }

  static void initTests()
  {  
    // An empty array, so anything iterating the test list does nothing.
    tests = new String[0];
  }

  public static String[] tests;

  public static StrRef    str47 = VmUtil.strConst("CPTW");
  public static StrRef    str1 = VmUtil.strConst("Ok");
  /**
   * Escape sequences as written into output text: backslash, newline and carriage return, then an
   * escaped double quote.
   */
  public static StrRef    str63 = VmUtil.strConst("\\\\");
  public static StrRef    str61 = VmUtil.strConst("\\n");
  public static StrRef    str60 = VmUtil.strConst("\\r");
  public static StrRef    str62 = VmUtil.strConst("\\\"");
  public static StrRef    str21 = VmUtil.strConst("\"");
  public static StrRef    str29 = VmUtil.strConst("\"'");
  public static StrRef    str26 = VmUtil.strConst("'\"");
  public static StrRef    str52 = VmUtil.strConst("\",");
  public static StrRef    str35 = VmUtil.strConst("', ");
  public static StrRef    str18 = VmUtil.strConst("/");
  public static StrRef    str17 = VmUtil.strConst("~");
  public static StrRef    str16 = VmUtil.strConst("*");
  public static StrRef    str4 = VmUtil.strConst("");
  public static StrRef    str59 = VmUtil.strConst("0");
  public static StrRef    str13 = VmUtil.strConst("app");
  public static StrRef    str46 = VmUtil.strConst("Buf");
  public static StrRef    str12 = VmUtil.strConst("Buf(hex)");
  public static StrRef    str11 = VmUtil.strConst("0x");
  public static StrRef    str14 = VmUtil.strConst("objects");
  public static StrRef    str54 = VmUtil.strConst("property");
  public static StrRef    str55 = VmUtil.strConst("action");
  public static StrRef    str10 = VmUtil.strConst("null");
  public static StrRef    str8 = VmUtil.strConst("true");
  public static StrRef    str9 = VmUtil.strConst("false");

  /**
   * JSON member prefixes with key and colon; the ones ending in an opening quote expect a string
   * value and a closing quote to follow, and the resultCode 0 variant is the whole success member.
   */
  public static StrRef    str2 = VmUtil.strConst("\"resultCode\": ");
  public static StrRef    str48 = VmUtil.strConst("\"resultCode\": 0");
  public static StrRef    str19 = VmUtil.strConst("\"errorCode\": ");
  public static StrRef    str49 = VmUtil.strConst("\"data\": ");
  public static StrRef    str20 = VmUtil.strConst("\"path\": ");
  public static StrRef    str3 = VmUtil.strConst("\"errors\": ");
  public static StrRef    str53 = VmUtil.strConst("\"slotType\": \"");
  public static StrRef    str44 = VmUtil.strConst("\"slots\": ");
  /**
   * Same key as the line above without the space after the colon.
   */
  public static StrRef    str50 = VmUtil.strConst("\"slots\":");
  public static StrRef    str42 = VmUtil.strConst("\"type\": \"");
  public static StrRef    str41 = VmUtil.strConst("\"path\": \"");
  public static StrRef    str51 = VmUtil.strConst("\"name\": \"");
  public static StrRef    str43 = VmUtil.strConst("\"value\": \"");
  public static StrRef    str22 = VmUtil.strConst("\"description\": ");

  /**
   * Error messages already wrapped in double quotes so they can stand as JSON string values;
   * pieces that end or start mid-sentence go on either side of an inserted name or value, as this
   * one does with the closing piece on the next line.
   */
  public static StrRef    str39 = VmUtil.strConst("\"COMMAND '");
  public static StrRef    str40 = VmUtil.strConst("' not supported\"");
  public static StrRef    str28 = VmUtil.strConst("\"Invalid URL SCHEMA '");
  public static StrRef    str27 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
  public static StrRef    str30 = VmUtil.strConst("' type custom component is not supported\"");
  public static StrRef    str24 = VmUtil.strConst("\"Can't find component object\"");
  public static StrRef    str25 = VmUtil.strConst("\"Can't find slot '");
  public static StrRef    str23 = VmUtil.strConst("\"Invalid Path\"");
  public static StrRef    str31 = VmUtil.strConst("\"Slot type mismatch ");
  public static StrRef    str32 = VmUtil.strConst("\"slot not a property\"");
  public static StrRef    str33 = VmUtil.strConst("\"slot not an action\"");
  public static StrRef    str37 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
  public static StrRef    str38 = VmUtil.strConst("\"CHECKSUM error\"");
  public static StrRef    str34 = VmUtil.strConst("\"Invalid value '");
  public static StrRef    str36 = VmUtil.strConst(" value expected\"");
  public static StrRef    str45 = VmUtil.strConst("sys::Buf");

  /**
   * Field labels without quotes, written as plain key prefixes.
   */
  public static StrRef    str5 = VmUtil.strConst("path:");
  public static StrRef    str7 = VmUtil.strConst("value:");
  public static StrRef    str6 = VmUtil.strConst("type:");

  public static StrRef    str56 = VmUtil.strConst("Unknown");
  public static StrRef    str0 = VmUtil.strConst("port");
  

  public static StrRef    str15 = VmUtil.strConst("custom");
  /**
   * Plain text, unquoted, for socket open and bind failures.
   */
  public static StrRef    str57 = VmUtil.strConst("cannot open socket");
  public static StrRef    str58 = VmUtil.strConst("cannot bind to port");
  
}

/*
 * Keeps the kit's string constants and reflection handles in static fields, all set up when the
 * class is first loaded. Each StrRef is built by VmUtil.strConst as its field is initialised. Many
 * of them are JSON key or error-message fragments that are joined into response text, such as an
 * opening "\"error\": \"Can't find " that needs a closing quote later. The static block then calls
 * initReflect and then initTests, so tests is already non-null when any other class reads a field.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//////////////////////////////////////////////////////////////////////////
// Kit Const Strings
//////////////////////////////////////////////////////////////////////////

public class KitConst
{
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * These hold reflection handles for the service type and its four slots. The shown initReflect
   * assigns none of them, so each keeps Java's default of null.
   */
  public static Type typecptService;
  public static Slot slotcptService_enabled;
  public static Slot slotcptService_status;
  public static Slot slotcptService_LastClientAddress;
  public static Slot slotcptService_port;
  public static String[] tests;
  public static StrRef str2 = VmUtil.strConst("");
  public static StrRef str0 = VmUtil.strConst("port");
  /**
   * This key fragment opens a quoted value and leaves it open. After the value text, append str40,
   * which closes the quote and adds the comma that separates it from the next key.
   */
  public static StrRef str41 = VmUtil.strConst("\"slotType\": \"");
  /**
   * This error text already closes its own quotes, so it can be emitted as is, with nothing
   * appended after it.
   */
  public static StrRef str29 = VmUtil.strConst("\"error\": \"COMMAND not supported\"");
  public static StrRef str44 = VmUtil.strConst("Unknown");
  public static StrRef str40 = VmUtil.strConst("\",");
  /**
   * Error prefixes like this one open a quoted message that stays unterminated. The path or slot
   * text appended after them must be followed by str31, or the JSON string stays open.
   */
  public static StrRef str25 = VmUtil.strConst("\"error\": \"slot not a property at ");
  public static StrRef str5 = VmUtil.strConst("value:");
  public static StrRef str16 = VmUtil.strConst("\"error\": \"Can't find component object at ");
  public static StrRef str22 = VmUtil.strConst(" type custom component is not supported");
  public static StrRef str20 = VmUtil.strConst("\"error\": \"Invalid URL SCHEMA ");
  public static StrRef str24 = VmUtil.strConst("at ");
  /**
   * This gives a complete success code. str14 is the open form, where the numeric code is appended
   * after the space.
   */
  public static StrRef str36 = VmUtil.strConst("\"resultCode\": 0");
  public static StrRef str3 = VmUtil.strConst("path:");
  public static StrRef str39 = VmUtil.strConst("\"name\": \"");
  public static StrRef str38 = VmUtil.strConst("\"slots\":");
  public static StrRef str30 = VmUtil.strConst("\"path\": \"");
  public static StrRef str17 = VmUtil.strConst("\"error\": \"Can't find ");
  public static StrRef str43 = VmUtil.strConst("action");
  public static StrRef str7 = VmUtil.strConst("false");
  public static StrRef str14 = VmUtil.strConst("\"resultCode\": ");
  public static StrRef str10 = VmUtil.strConst("objects");
  public static StrRef str8 = VmUtil.strConst("null");
  public static StrRef str13 = VmUtil.strConst("custom");
  public static StrRef str21 = VmUtil.strConst("\"error\": ");
  public static StrRef str31 = VmUtil.strConst("\"");
  public static StrRef str34 = VmUtil.strConst("\"slots\": ");
  public static StrRef str9 = VmUtil.strConst("app");
  public static StrRef str45 = VmUtil.strConst("cannot open socket");
  public static StrRef str26 = VmUtil.strConst("\"error\": \"slot not an action at ");
  public static StrRef str46 = VmUtil.strConst("cannot bind to port");
  public static StrRef str32 = VmUtil.strConst("\"type\": \"");
  public static StrRef str4 = VmUtil.strConst("type:");
  public static StrRef str19 = VmUtil.strConst("\"error\": \"URL SCHEMA 'custom' is temporarily not suppported");
  public static StrRef str11 = VmUtil.strConst("*");
  public static StrRef str6 = VmUtil.strConst("true");
  public static StrRef str42 = VmUtil.strConst("property");
  public static StrRef str12 = VmUtil.strConst("/");
  public static StrRef str18 = VmUtil.strConst("slot at ");
  public static StrRef str1 = VmUtil.strConst("Ok");
  public static StrRef str23 = VmUtil.strConst("\"error\": \"Slot type mismatch ");
  public static StrRef str33 = VmUtil.strConst("\"value\": \"");
  public static StrRef str15 = VmUtil.strConst("\"error\": \"Invalid Path - ");
  public static StrRef str35 = VmUtil.strConst("CPTW");
  public static StrRef str37 = VmUtil.strConst("\"data\": ");
  public static StrRef str27 = VmUtil.strConst("\"error\": \"PROTOCOL version mismatch\"");
  public static StrRef str28 = VmUtil.strConst("\"error\": \"CHECKSUM error\"");
  
  /**
   * This block appears after every field initialiser above, so all strConst calls have finished
   * before initReflect and initTests run.
   */
  static
  {
    initReflect();
    initTests();
  }

////////////////////////////////////////////////////////////////
// Init
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

  /**
   * An empty array means code looping over tests sees zero entries instead of meeting a null.
   */
  static void initTests()
  {
    tests = new String[] {};
  }

}

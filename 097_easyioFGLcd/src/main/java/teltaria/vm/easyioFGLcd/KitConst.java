/*
 * Holds the shared handles and string constants that the Lcd line classes in this package read
 * instead of looking anything up themselves. There is a Kit handle, one Slot handle per reflected
 * property and one Type handle per component type. The line classes pass the slot handles to
 * setBool, setFloat and setInt, and copy a type handle into their type field during _iInit. The
 * static block runs initReflect and then initTests once, when the class is first loaded.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Slot slotFGLcdServerService_enabled;
  public static Slot slotFGLcdServerService_title;
  public static Slot slotFGLcdServerService_status;
  public static Slot slotFGLcdServerService_LastClientAddress;
  public static Slot slotFGLcdServerService_port;
  public static Slot slotFGLcdServerService_getTotalPage;
  public static Type typeFGLcdServerService;

  public static Slot slotline_title;
  public static Type typeline;

  /**
   * In the LcdBool group, slotLcdBool_out is the handle LcdBool passes to setBool in changed and
   * editLine, and typeLcdBool is what its _iInit stores in type.
   */
  public static Slot slotLcdBool_accessRight;
  public static Slot slotLcdBool_trueText;
  public static Slot slotLcdBool_falseText;
  public static Slot slotLcdBool_in;
  public static Slot slotLcdBool_out;
  public static Type typeLcdBool;

  /**
   * In the LcdBoolOneShot group, slotLcdBoolOneShot_out is written by changed and by execute, both
   * while a pulse is active and when it ends.
   */
  public static Slot slotLcdBoolOneShot_trueText;
  public static Slot slotLcdBoolOneShot_falseText;
  public static Slot slotLcdBoolOneShot_retriggerEnabled;
  public static Slot slotLcdBoolOneShot_triggerPeriod;
  public static Slot slotLcdBoolOneShot_triggerValue;
  public static Slot slotLcdBoolOneShot_in;
  public static Slot slotLcdBoolOneShot_out;
  public static Slot slotLcdBoolOneShot_trigger;
  public static Type typeLcdBoolOneShot;

  public static Slot slotLcdBoolOverwrite_mode;
  public static Slot slotLcdBoolOverwrite_overwriteOnValue;
  public static Slot slotLcdBoolOverwrite_overwriteOffValue;
  public static Slot slotLcdBoolOverwrite_in;
  public static Slot slotLcdBoolOverwrite_out;
  public static Type typeLcdBoolOverwrite;

  /**
   * In the LcdFloat group, slotLcdFloat_out is the handle LcdFloat passes to setFloat from both
   * changed and editLine.
   */
  public static Slot slotLcdFloat_accessRight;
  public static Slot slotLcdFloat_min;
  public static Slot slotLcdFloat_max;
  public static Slot slotLcdFloat_precision;
  public static Slot slotLcdFloat_unit;
  public static Slot slotLcdFloat_in;
  public static Slot slotLcdFloat_out;
  public static Type typeLcdFloat;

  /**
   * In the LcdFloatOneShot group, slotLcdFloatOneShot_out is written by changed and by execute, in
   * the same pattern as the LcdBoolOneShot group.
   */
  public static Slot slotLcdFloatOneShot_retriggerEnabled;
  public static Slot slotLcdFloatOneShot_triggerPeriod;
  public static Slot slotLcdFloatOneShot_triggerValue;
  public static Slot slotLcdFloatOneShot_precision;
  public static Slot slotLcdFloatOneShot_unit;
  public static Slot slotLcdFloatOneShot_in;
  public static Slot slotLcdFloatOneShot_out;
  public static Slot slotLcdFloatOneShot_trigger;
  public static Type typeLcdFloatOneShot;

  public static Slot slotLcdFloatOverwrite_mode;
  public static Slot slotLcdFloatOverwrite_overwriteOnValue;
  public static Slot slotLcdFloatOverwrite_overwriteOffValue;
  public static Slot slotLcdFloatOverwrite_in;
  public static Slot slotLcdFloatOverwrite_out;
  public static Type typeLcdFloatOverwrite;

  /**
   * In the LcdInt group, slotLcdInt_out is the handle LcdInt passes to setInt from changed and
   * editLine.
   */
  public static Slot slotLcdInt_accessRight;
  public static Slot slotLcdInt_min;
  public static Slot slotLcdInt_max;
  public static Slot slotLcdInt_unit;
  public static Slot slotLcdInt_in;
  public static Slot slotLcdInt_out;
  public static Type typeLcdInt;

  public static Slot slotTestFGLcd_status;
  public static Slot slotTestFGLcd_hostAddress;
  public static Slot slotTestFGLcd_port;
  public static Slot slotTestFGLcd_timeout;
  public static Slot slotTestFGLcd_reqPage;
  public static Slot slotTestFGLcd_reqLine;
  public static Slot slotTestFGLcd_requestWrite;
  public static Slot slotTestFGLcd_request;
  public static Type typeTestFGLcd;

  public static Slot slotpage1_title;
  public static Type typepage1;

  /**
   * Set to a zero-length array by initTests, so it has no entries.
   */
  public static String[] tests;

  /**
   * The string constants are built in declaration order, not in the order of their numeric
   * suffixes. Java runs static field initialisers and static blocks in textual order, so every
   * constant exists before the static block below runs. str11 is copied into each text buffer in
   * _iInit. str10 ("in") is the reference that the changed methods compare slot names against with
   * ==, so only a name that is this same reference matches, not merely an equal string.
   */
  public static StrRef str11 = VmUtil.strConst("");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str15 = VmUtil.strConst("Checksum failure");
  public static StrRef str18 = VmUtil.strConst("Unknown error");
  public static StrRef str32 = VmUtil.strConst("max : ");
  public static StrRef str31 = VmUtil.strConst("min : ");
  public static StrRef str7 = VmUtil.strConst("FG01");
  public static StrRef str37 = VmUtil.strConst("line");
  public static StrRef str28 = VmUtil.strConst("trueText : ");
  public static StrRef str3 = VmUtil.strConst("total page : ");
  public static StrRef str19 = VmUtil.strConst("Write Failed!");
  public static StrRef str1 = VmUtil.strConst("page number : ");
  public static StrRef str5 = VmUtil.strConst("hpage");
  public static StrRef str34 = VmUtil.strConst("sent");
  public static StrRef str12 = VmUtil.strConst("Checksum failure.");
  public static StrRef str13 = VmUtil.strConst("Server disabled");
  public static StrRef str2 = VmUtil.strConst("page");
  public static StrRef str35 = VmUtil.strConst("sending failed");
  public static StrRef str26 = VmUtil.strConst("line title : ");
  public static StrRef str30 = VmUtil.strConst("precision : ");
  public static StrRef str22 = VmUtil.strConst(" ");
  public static StrRef str27 = VmUtil.strConst("unit : ");
  public static StrRef str8 = VmUtil.strConst("cannot open socket");
  public static StrRef str14 = VmUtil.strConst("Version Mismatch");
  public static StrRef str20 = VmUtil.strConst("total pages : ");
  public static StrRef str9 = VmUtil.strConst("cannot bind to port");
  public static StrRef str16 = VmUtil.strConst("No Data");
  public static StrRef str33 = VmUtil.strConst("checksum : ");
  public static StrRef str17 = VmUtil.strConst("Command not supported");
  public static StrRef str24 = VmUtil.strConst("true");
  public static StrRef str10 = VmUtil.strConst("in");
  public static StrRef str25 = VmUtil.strConst("false/null");
  public static StrRef str29 = VmUtil.strConst("falseText : ");
  public static StrRef str4 = VmUtil.strConst("Ok");
  public static StrRef str36 = VmUtil.strConst("Error::Request timeout");
  public static StrRef str6 = VmUtil.strConst("Lcd");
  public static StrRef str21 = VmUtil.strConst("datatype : ");
  public static StrRef str23 = VmUtil.strConst("value : ");

  /**
   * Runs once, at class initialisation, after every field initialiser above it.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  /**
   * Replaces tests with a new empty array each time it is called.
   */
  static void initTests()
  {
    tests = new String[0];
  }

}

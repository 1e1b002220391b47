/*
 * Holds the kit's shared handles and constants: Type and Slot references that the Lcd components
 * use to tag themselves and to write their out slots, a pool of string constants, the test-name
 * list and the TestFGLcd log. All fields are static, so every component instance reads the same
 * objects. The static block runs once when the class is first initialized; it creates the log and
 * then calls initReflect and initTests in that order.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Has only static members; callers read them through the class name.
 */
public class KitConst
{
  /**
   * Has an empty body, but the static block still calls it, so anything added here runs once at
   * class initialization, before initTests.
   */
  static void initReflect() {}

  /**
   * Sets tests to a new zero-length array, so code that iterates it finds nothing to run rather
   * than a null reference.
   */
  static void initTests()
  {
    tests = new String[0];
  }

  public static Kit kit;
  /**
   * Type handles; each component's _iInit stores its matching one in Component.type, for example
   * LcdBool stores typeLcdBool.
   */
  public static Type typeFGLcdServerService;
  public static Type typeLcdBool;
  public static Type typeLcdBoolOneShot;
  public static Type typeLcdBoolOverwrite;
  public static Type typeLcdFloat;
  public static Type typeLcdFloatOneShot;
  public static Type typeLcdFloatOverwrite;
  public static Type typeLcdInt;
  public static Type typeTestFGLcd;
  public static Type typepage1;
  /**
   * Slot handles named Type_slot; when a component updates out, it passes its own handle, such as
   * slotLcdBool_out, to setBool, setFloat or setInt.
   */
  public static Slot slotFGLcdServerService_enabled;
  public static Slot slotFGLcdServerService_title;
  public static Slot slotFGLcdServerService_status;
  public static Slot slotFGLcdServerService_LastClientAddress;
  public static Slot slotFGLcdServerService_port;
  public static Slot slotFGLcdServerService_getTotalPage;
  public static Slot slotLcdBool_title;
  public static Slot slotLcdBool_accessRight;
  public static Slot slotLcdBool_trueText;
  public static Slot slotLcdBool_falseText;
  public static Slot slotLcdBool_in;
  public static Slot slotLcdBool_out;
  public static Slot slotLcdBoolOneShot_title;
  public static Slot slotLcdBoolOneShot_trueText;
  public static Slot slotLcdBoolOneShot_falseText;
  public static Slot slotLcdBoolOneShot_retriggerEnabled;
  public static Slot slotLcdBoolOneShot_triggerPeriod;
  public static Slot slotLcdBoolOneShot_triggerValue;
  public static Slot slotLcdBoolOneShot_in;
  public static Slot slotLcdBoolOneShot_out;
  public static Slot slotLcdBoolOneShot_trigger;
  public static Slot slotLcdBoolOverwrite_title;
  public static Slot slotLcdBoolOverwrite_mode;
  public static Slot slotLcdBoolOverwrite_overwriteOnValue;
  public static Slot slotLcdBoolOverwrite_overwriteOffValue;
  public static Slot slotLcdBoolOverwrite_in;
  public static Slot slotLcdBoolOverwrite_out;
  public static Slot slotLcdFloat_title;
  public static Slot slotLcdFloat_accessRight;
  public static Slot slotLcdFloat_min;
  public static Slot slotLcdFloat_max;
  public static Slot slotLcdFloat_precision;
  public static Slot slotLcdFloat_unit;
  public static Slot slotLcdFloat_in;
  public static Slot slotLcdFloat_out;
  public static Slot slotLcdFloatOneShot_title;
  public static Slot slotLcdFloatOneShot_retriggerEnabled;
  public static Slot slotLcdFloatOneShot_triggerPeriod;
  public static Slot slotLcdFloatOneShot_triggerValue;
  public static Slot slotLcdFloatOneShot_in;
  public static Slot slotLcdFloatOneShot_out;
  public static Slot slotLcdFloatOneShot_trigger;
  public static Slot slotLcdFloatOverwrite_title;
  public static Slot slotLcdFloatOverwrite_mode;
  public static Slot slotLcdFloatOverwrite_overwriteOnValue;
  public static Slot slotLcdFloatOverwrite_overwriteOffValue;
  public static Slot slotLcdFloatOverwrite_in;
  public static Slot slotLcdFloatOverwrite_out;
  public static Slot slotLcdInt_title;
  public static Slot slotLcdInt_accessRight;
  public static Slot slotLcdInt_min;
  public static Slot slotLcdInt_max;
  public static Slot slotLcdInt_unit;
  public static Slot slotLcdInt_in;
  public static Slot slotLcdInt_out;
  public static Slot slotTestFGLcd_status;
  public static Slot slotTestFGLcd_timeoutCounter;
  public static Slot slotTestFGLcd_enabled;
  public static Slot slotTestFGLcd_hostAddress;
  public static Slot slotTestFGLcd_port;
  public static Slot slotTestFGLcd_timeout;
  public static Slot slotTestFGLcd_reqPage;
  public static Slot slotTestFGLcd_reqLine;
  public static Slot slotTestFGLcd_resetTimeoutCounter;
  public static Slot slotTestFGLcd_requestWrite;
  public static Slot slotTestFGLcd_request;
  public static Slot slotpage1_title;
  /**
   * Filled by initTests during static initialization; empty for this kit.
   */
  public static String[] tests;
  /**
   * Each constant is built once through VmUtil.strConst. The number in a name does not follow
   * declaration order, and static initializers run in textual order, so str12 is built first.
   */
  public static StrRef str12 = VmUtil.strConst("");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str16 = VmUtil.strConst("Checksum failure");
  public static StrRef str19 = VmUtil.strConst("Unknown error");
  public static StrRef str33 = VmUtil.strConst("max : ");
  public static StrRef str32 = VmUtil.strConst("min : ");
  public static StrRef str8 = VmUtil.strConst("FG01");
  public static StrRef str38 = VmUtil.strConst("line");
  public static StrRef str29 = VmUtil.strConst("trueText : ");
  public static StrRef str6 = VmUtil.strConst("checksum");
  public static StrRef str2 = VmUtil.strConst("total page : ");
  public static StrRef str20 = VmUtil.strConst("Write Failed!");
  public static StrRef str5 = VmUtil.strConst("version");
  public static StrRef str35 = VmUtil.strConst("sent");
  public static StrRef str13 = VmUtil.strConst("Checksum failure.");
  public static StrRef str14 = VmUtil.strConst("Server disabled");
  public static StrRef str1 = VmUtil.strConst("page");
  public static StrRef str36 = VmUtil.strConst("sending failed");
  public static StrRef str27 = VmUtil.strConst("line title : ");
  public static StrRef str31 = VmUtil.strConst("precision : ");
  public static StrRef str23 = VmUtil.strConst(" ");
  public static StrRef str28 = VmUtil.strConst("unit : ");
  public static StrRef str9 = VmUtil.strConst("cannot open socket");
  public static StrRef str15 = VmUtil.strConst("Version Mismatch");
  public static StrRef str21 = VmUtil.strConst("total pages : ");
  public static StrRef str10 = VmUtil.strConst("cannot bind to port");
  public static StrRef str17 = VmUtil.strConst("No Data");
  public static StrRef str34 = VmUtil.strConst("checksum : ");
  public static StrRef str18 = VmUtil.strConst("Command not supported");
  public static StrRef str25 = VmUtil.strConst("true");
  /**
   * The components compare a changed slot's name against this object with ==, which is a reference
   * test. A slot counts as the in slot only when its name is this very StrRef, not merely the same
   * text.
   */
  public static StrRef str11 = VmUtil.strConst("in");
  public static StrRef str26 = VmUtil.strConst("false/null");
  public static StrRef str30 = VmUtil.strConst("falseText : ");
  public static StrRef str3 = VmUtil.strConst("Ok");
  public static StrRef str37 = VmUtil.strConst("Error::Request timeout");
  public static StrRef str7 = VmUtil.strConst("Lcd");
  public static StrRef str22 = VmUtil.strConst("datatype : ");
  public static StrRef str24 = VmUtil.strConst("value : ");
  public static StrRef str4 = VmUtil.strConst("disabled");
  /**
   * Once the static block has run, this points at the same Log object as TestFGLcd.log.
   */
  public static Log log_TestFGLcd_log;

  static
  {
    // One Log is created and assigned to TestFGLcd.log, and the value of that assignment is stored
    // here too, so both names refer to one object.
    log_TestFGLcd_log = (TestFGLcd.log = new Log());

    // Runs after the log exists, so code added to either init method can already use it.
    initReflect();
    initTests();
  }
}

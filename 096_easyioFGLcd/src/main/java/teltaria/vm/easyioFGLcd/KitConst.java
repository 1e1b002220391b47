/*
 * Gathers the kit's shared handles in static fields: the Kit, one Type per component class, one
 * Slot per exposed property, and text constants built with VmUtil.strConst. The line components
 * read these handles directly. Each _iInit stores its Type in the type field, each setter call
 * names its target through a Slot field, and each changed() override identifies a slot by
 * comparing its name against a string constant by reference. The static initializer runs
 * initReflect and then initTests when the class is first loaded, so tests is set before other code
 * can read it.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Has an empty body; the static initializer still calls it, and it runs before initTests.
   */
  static void initReflect()
  {
  }

  /**
   * Sets tests to an empty array, so code that walks the test list finds zero entries instead of
   * null.
   */
  static void initTests()
  {
    tests = new String[0];
  }

  public static Kit kit;
  /**
   * Type handles, one per component class. Each subclass's _iInit overwrites the type that its
   * superclass stored, so an LcdBool ends up with typeLcdBool rather than typeline.
   */
  public static Type typeFGLcdServerService;
  public static Type typeLcdBool;
  public static Type typeLcdBoolOneShot;
  public static Type typeLcdBoolOverwrite;
  public static Type typeLcdFloat;
  public static Type typeLcdFloatOneShot;
  public static Type typeLcdFloatOverwrite;
  public static Type typeLcdInt;
  public static Type typeLcdSchedule;
  public static Type typeline;
  public static Type typepage1;
  /**
   * Slot handles named slot<Type>_<property>. Each component passes only handles that carry its
   * own type name to setBool, setFloat or setInt; for instance, LcdBool writes its out through
   * slotLcdBool_out.
   */
  public static Slot slotFGLcdServerService_enabled;
  public static Slot slotFGLcdServerService_title;
  public static Slot slotFGLcdServerService_status;
  public static Slot slotFGLcdServerService_LastClientAddress;
  public static Slot slotFGLcdServerService_port;
  public static Slot slotFGLcdServerService_getTotalPage;
  public static Slot slotLcdBool_accessRight;
  public static Slot slotLcdBool_trueText;
  public static Slot slotLcdBool_falseText;
  public static Slot slotLcdBool_in;
  public static Slot slotLcdBool_out;
  public static Slot slotLcdBoolOneShot_trueText;
  public static Slot slotLcdBoolOneShot_falseText;
  public static Slot slotLcdBoolOneShot_retriggerEnabled;
  public static Slot slotLcdBoolOneShot_triggerPeriod;
  public static Slot slotLcdBoolOneShot_triggerValue;
  public static Slot slotLcdBoolOneShot_in;
  public static Slot slotLcdBoolOneShot_out;
  public static Slot slotLcdBoolOneShot_trigger;
  public static Slot slotLcdBoolOverwrite_mode;
  public static Slot slotLcdBoolOverwrite_overwriteOnValue;
  public static Slot slotLcdBoolOverwrite_overwriteOffValue;
  public static Slot slotLcdBoolOverwrite_in;
  public static Slot slotLcdBoolOverwrite_out;
  public static Slot slotLcdFloat_accessRight;
  public static Slot slotLcdFloat_min;
  public static Slot slotLcdFloat_max;
  public static Slot slotLcdFloat_precision;
  public static Slot slotLcdFloat_unit;
  public static Slot slotLcdFloat_in;
  public static Slot slotLcdFloat_out;
  public static Slot slotLcdFloatOneShot_retriggerEnabled;
  public static Slot slotLcdFloatOneShot_triggerPeriod;
  public static Slot slotLcdFloatOneShot_triggerValue;
  public static Slot slotLcdFloatOneShot_precision;
  public static Slot slotLcdFloatOneShot_unit;
  public static Slot slotLcdFloatOneShot_in;
  public static Slot slotLcdFloatOneShot_out;
  public static Slot slotLcdFloatOneShot_trigger;
  public static Slot slotLcdFloatOverwrite_mode;
  public static Slot slotLcdFloatOverwrite_overwriteOnValue;
  public static Slot slotLcdFloatOverwrite_overwriteOffValue;
  public static Slot slotLcdFloatOverwrite_in;
  public static Slot slotLcdFloatOverwrite_out;
  public static Slot slotLcdInt_accessRight;
  public static Slot slotLcdInt_min;
  public static Slot slotLcdInt_max;
  public static Slot slotLcdInt_unit;
  public static Slot slotLcdInt_in;
  public static Slot slotLcdInt_out;
  public static Slot slotLcdSchedule_trueText;
  public static Slot slotLcdSchedule_falseText;
  public static Slot slotLcdSchedule_in;
  public static Slot slotLcdSchedule_out;
  public static Slot slotline_title;
  public static Slot slotpage1_title;
  /**
   * Text constants are created once, at class load. The components compare slot names with ==
   * rather than by content, so a match needs the very same StrRef object.
   */
  public static StrRef str30 = VmUtil.strConst("");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str6 = VmUtil.strConst("FG01");
  public static StrRef str40 = VmUtil.strConst("line");
  public static StrRef str13 = VmUtil.strConst("Fri");
  public static StrRef str9 = VmUtil.strConst("Mon");
  public static StrRef str3 = VmUtil.strConst("hpage");
  public static StrRef str1 = VmUtil.strConst("page");
  public static StrRef str15 = VmUtil.strConst("Sun");
  public static StrRef str20 = VmUtil.strConst("May");
  public static StrRef str27 = VmUtil.strConst("Dec");
  public static StrRef str5 = VmUtil.strConst("LcdSchedule");
  public static StrRef str32 = VmUtil.strConst("**");
  public static StrRef str34 = VmUtil.strConst("eventOutput1");
  public static StrRef str24 = VmUtil.strConst("Sep");
  public static StrRef str35 = VmUtil.strConst("eventOutput2");
  public static StrRef str12 = VmUtil.strConst("Thu");
  public static StrRef str7 = VmUtil.strConst("cannot open socket");
  public static StrRef str17 = VmUtil.strConst("Feb");
  public static StrRef str18 = VmUtil.strConst("Mar");
  public static StrRef str8 = VmUtil.strConst("cannot bind to port");
  public static StrRef str25 = VmUtil.strConst("Oct");
  public static StrRef str14 = VmUtil.strConst("Sat");
  public static StrRef str26 = VmUtil.strConst("Nov");
  public static StrRef str38 = VmUtil.strConst("00");
  public static StrRef str33 = VmUtil.strConst("/");
  /**
   * Name matched by the changed() overrides of LcdBool, LcdBoolOneShot, LcdFloat, LcdFloatOneShot
   * and LcdInt to copy in to out.
   */
  public static StrRef str29 = VmUtil.strConst("in");
  public static StrRef str23 = VmUtil.strConst("Aug");
  public static StrRef str31 = VmUtil.strConst("-");
  public static StrRef str2 = VmUtil.strConst("Ok");
  public static StrRef str39 = VmUtil.strConst("0");
  public static StrRef str37 = VmUtil.strConst("Hol2");
  public static StrRef str36 = VmUtil.strConst("Hol1");
  public static StrRef str19 = VmUtil.strConst("Apr");
  public static StrRef str11 = VmUtil.strConst("Wed");
  public static StrRef str4 = VmUtil.strConst("Lcd");
  public static StrRef str16 = VmUtil.strConst("Jan");
  public static StrRef str10 = VmUtil.strConst("Tue");
  public static StrRef str22 = VmUtil.strConst("Jul");
  public static StrRef str21 = VmUtil.strConst("Jun");
  /**
   * Name matched by line.changed(), which calls Sys.app.save() whenever a slot with this name
   * changes.
   */
  public static StrRef str28 = VmUtil.strConst("out");
  public static String[] tests;

  static { initReflect(); initTests(); }
}

/*
 * Holds the kit-wide handles and string constants that the Lcd line components share. These are
 * Type handles, which each class stores into its type field in _iInit, and Slot handles, which are
 * passed to setBool, setInt and setFloat. The string constants are StrRef values built once with
 * VmUtil.strConst. Components compare a changed slot's name to str28 with ==, so that test depends
 * on reference identity, not on equal text. The static block runs initReflect and then initTests
 * when the class first initializes.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

public class KitConst
{

  /**
   * Java runs static blocks and static field initializers in textual order, so this block runs
   * before any strN field below is assigned. Code added to initReflect or initTests that reads a
   * strN would see null.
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
    // tests is declared without an initializer, so the array set here survives the later field
    // declarations. Giving tests an initializer would reset it after this runs.
    tests = new String[0];
  }

  public KitConst()
  {
  }

  public static teltaria.vm.sys.Kit kit;
  /**
   * One Type handle per component class; each class's _iInit assigns its own, such as typeLcdBool
   * in LcdBool.
   */
  public static teltaria.vm.sys.Type typeFGLcdServerService;
  public static teltaria.vm.sys.Type typeline;
  public static teltaria.vm.sys.Type typeLcdBool;
  public static teltaria.vm.sys.Type typeLcdBoolOneShot;
  public static teltaria.vm.sys.Type typeLcdBoolOverwrite;
  public static teltaria.vm.sys.Type typeLcdFloat;
  public static teltaria.vm.sys.Type typeLcdFloatOneShot;
  public static teltaria.vm.sys.Type typeLcdFloatOverwrite;
  public static teltaria.vm.sys.Type typeLcdInt;
  public static teltaria.vm.sys.Type typeLcdSchedule;
  public static teltaria.vm.sys.Type typepage1;
  public static teltaria.vm.sys.Type typewriteDt;
  /**
   * Slot handles named type_slot. A component passes its own output slot, for example
   * slotLcdBool_out, to setBool, setInt or setFloat instead of assigning the field directly.
   */
  public static teltaria.vm.sys.Slot slotFGLcdServerService_enabled;
  public static teltaria.vm.sys.Slot slotFGLcdServerService_title;
  public static teltaria.vm.sys.Slot slotFGLcdServerService_status;
  public static teltaria.vm.sys.Slot slotFGLcdServerService_LastClientAddress;
  public static teltaria.vm.sys.Slot slotFGLcdServerService_port;
  public static teltaria.vm.sys.Slot slotFGLcdServerService_getTotalPage;
  public static teltaria.vm.sys.Slot slotline_title;
  public static teltaria.vm.sys.Slot slotLcdBool_accessRight;
  public static teltaria.vm.sys.Slot slotLcdBool_trueText;
  public static teltaria.vm.sys.Slot slotLcdBool_falseText;
  public static teltaria.vm.sys.Slot slotLcdBool_in;
  public static teltaria.vm.sys.Slot slotLcdBool_out;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_trueText;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_falseText;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_retriggerEnabled;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_triggerPeriod;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_triggerValue;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_in;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_out;
  public static teltaria.vm.sys.Slot slotLcdBoolOneShot_trigger;
  public static teltaria.vm.sys.Slot slotLcdBoolOverwrite_mode;
  public static teltaria.vm.sys.Slot slotLcdBoolOverwrite_overwriteOnValue;
  public static teltaria.vm.sys.Slot slotLcdBoolOverwrite_overwriteOffValue;
  public static teltaria.vm.sys.Slot slotLcdBoolOverwrite_in;
  public static teltaria.vm.sys.Slot slotLcdBoolOverwrite_out;
  public static teltaria.vm.sys.Slot slotLcdFloat_accessRight;
  public static teltaria.vm.sys.Slot slotLcdFloat_min;
  public static teltaria.vm.sys.Slot slotLcdFloat_max;
  public static teltaria.vm.sys.Slot slotLcdFloat_precision;
  public static teltaria.vm.sys.Slot slotLcdFloat_unit;
  public static teltaria.vm.sys.Slot slotLcdFloat_in;
  public static teltaria.vm.sys.Slot slotLcdFloat_out;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_retriggerEnabled;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_triggerPeriod;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_triggerValue;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_precision;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_unit;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_in;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_out;
  public static teltaria.vm.sys.Slot slotLcdFloatOneShot_trigger;
  public static teltaria.vm.sys.Slot slotLcdFloatOverwrite_mode;
  public static teltaria.vm.sys.Slot slotLcdFloatOverwrite_overwriteOnValue;
  public static teltaria.vm.sys.Slot slotLcdFloatOverwrite_overwriteOffValue;
  public static teltaria.vm.sys.Slot slotLcdFloatOverwrite_in;
  public static teltaria.vm.sys.Slot slotLcdFloatOverwrite_out;
  public static teltaria.vm.sys.Slot slotLcdInt_accessRight;
  public static teltaria.vm.sys.Slot slotLcdInt_min;
  public static teltaria.vm.sys.Slot slotLcdInt_max;
  public static teltaria.vm.sys.Slot slotLcdInt_unit;
  public static teltaria.vm.sys.Slot slotLcdInt_in;
  public static teltaria.vm.sys.Slot slotLcdInt_out;
  public static teltaria.vm.sys.Slot slotLcdSchedule_trueText;
  public static teltaria.vm.sys.Slot slotLcdSchedule_falseText;
  public static teltaria.vm.sys.Slot slotLcdSchedule_in;
  public static teltaria.vm.sys.Slot slotLcdSchedule_out;
  public static teltaria.vm.sys.Slot slotpage1_title;
  public static teltaria.vm.sys.Slot slotwriteDt_year;
  public static teltaria.vm.sys.Slot slotwriteDt_month;
  public static teltaria.vm.sys.Slot slotwriteDt_day;
  public static teltaria.vm.sys.Slot slotwriteDt_hour;
  public static teltaria.vm.sys.Slot slotwriteDt_minute;
  public static teltaria.vm.sys.Slot slotwriteDt_second;
  public static String tests[];
  /**
   * str29 is the text that LcdBool and LcdBoolOneShot copy into trueText and falseText during
   * _iInit.
   */
  public static StrRef str29 = VmUtil.strConst("");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str6 = VmUtil.strConst("FG01");
  /**
   * page1.setLineName copies str39 and appends one digit to build child names; for example, x = 3
   * gives line3.
   */
  public static StrRef str39 = VmUtil.strConst("line");
  /**
   * Weekday abbreviations run from str9 (Mon) to str15 (Sun), and month abbreviations from str16
   * (Jan) to str27 (Dec). The suffixes follow calendar order even though the declarations do not;
   * for instance, Wed is str11 and Oct is str25.
   */
  public static StrRef str13 = VmUtil.strConst("Fri");
  public static StrRef str9 = VmUtil.strConst("Mon");
  public static StrRef str3 = VmUtil.strConst("hpage");
  public static StrRef str1 = VmUtil.strConst("page");
  public static StrRef str15 = VmUtil.strConst("Sun");
  public static StrRef str20 = VmUtil.strConst("May");
  public static StrRef str27 = VmUtil.strConst("Dec");
  public static StrRef str5 = VmUtil.strConst("LcdSchedule");
  public static StrRef str31 = VmUtil.strConst("**");
  public static StrRef str33 = VmUtil.strConst("eventOutput1");
  public static StrRef str24 = VmUtil.strConst("Sep");
  public static StrRef str34 = VmUtil.strConst("eventOutput2");
  public static StrRef str12 = VmUtil.strConst("Thu");
  /**
   * str7 and str8 hold error texts and str2 holds Ok. The numeric suffixes are identifiers only,
   * so look constants up by name rather than by their place in this list.
   */
  public static StrRef str7 = VmUtil.strConst("cannot open socket");
  public static StrRef str17 = VmUtil.strConst("Feb");
  public static StrRef str18 = VmUtil.strConst("Mar");
  public static StrRef str8 = VmUtil.strConst("cannot bind to port");
  public static StrRef str25 = VmUtil.strConst("Oct");
  public static StrRef str14 = VmUtil.strConst("Sat");
  public static StrRef str26 = VmUtil.strConst("Nov");
  public static StrRef str37 = VmUtil.strConst("00");
  public static StrRef str32 = VmUtil.strConst("/");
  /**
   * str28 is the name that changed() in LcdBool, LcdBoolOneShot, LcdFloat, LcdFloatOneShot and
   * LcdInt compares against by reference to detect a change of the in slot.
   */
  public static StrRef str28 = VmUtil.strConst("in");
  public static StrRef str23 = VmUtil.strConst("Aug");
  public static StrRef str30 = VmUtil.strConst("-");
  public static StrRef str2 = VmUtil.strConst("Ok");
  public static StrRef str38 = VmUtil.strConst("0");
  public static StrRef str36 = VmUtil.strConst("Hol2");
  public static StrRef str35 = VmUtil.strConst("Hol1");
  public static StrRef str19 = VmUtil.strConst("Apr");
  public static StrRef str11 = VmUtil.strConst("Wed");
  public static StrRef str4 = VmUtil.strConst("Lcd");
  public static StrRef str16 = VmUtil.strConst("Jan");
  public static StrRef str10 = VmUtil.strConst("Tue");
  public static StrRef str22 = VmUtil.strConst("Jul");
  public static StrRef str21 = VmUtil.strConst("Jun");

}

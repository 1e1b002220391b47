/*
 * Central store of static handles shared by the LCD line components: a kit reference, Type and
 * Slot handles for each component, a test list, and string constants built once through
 * VmUtil.strConst. Components read these fields instead of making their own, so every class sees
 * the same StrRef objects, which matters because slot names are compared by reference. When the
 * class loads, the static block runs first and the string fields are then assigned in the order
 * they appear.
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

//////////////////////////////////////////////////////////////////////////
// Reflection
//////////////////////////////////////////////////////////////////////////

  public static Type typeFGLcdServerService;
  /**
   * Each component's _iInit stores its own entry from this group in its type field, e.g. LcdBool
   * sets typeLcdBool and LcdDT sets typeLcdDT.
   */
  public static Type typeline;
  public static Type typeLcdBool;
  public static Type typeLcdBoolOneShot;
  public static Type typeLcdBoolOverwrite;
  public static Type typeLcdDT;
  public static Type typeLcdFloat;
  public static Type typeLcdFloatOneShot;
  public static Type typeLcdFloatOverwrite;
  public static Type typeLcdInt;
  public static Type typeLcdSchedule;
  public static Type typepage1;
  public static Type typewriteDt;

  /**
   * A slot handle names one property for the setBool, setFloat, setInt and changed calls, and its
   * prefix is the owning type: LcdBool writes its output through slotLcdBool_out, while
   * LcdFloatOverwrite switches modes through slotLcdFloatOverwrite_mode.
   */
  public static Slot slotFGLcdServerService_enabled;
  public static Slot slotFGLcdServerService_title;
  public static Slot slotFGLcdServerService_status;
  public static Slot slotFGLcdServerService_LastClientAddress;
  public static Slot slotFGLcdServerService_port;
  public static Slot slotFGLcdServerService_getTotalPage;
  public static Slot slotline_title;
  public static Slot slotLcdBool_accessRight;
  public static Slot slotLcdBool_trueText;
  public static Slot slotLcdBool_falseText;
  public static Slot slotLcdBool_in;
  public static Slot slotLcdBool_out;
  public static Slot slotLcdBool_setTrue;
  public static Slot slotLcdBool_setFalse;
  public static Slot slotLcdBool_set;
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
  public static Slot slotLcdBoolOverwrite_setAuto;
  public static Slot slotLcdBoolOverwrite_setOverwriteOn;
  public static Slot slotLcdBoolOverwrite_setOverwriteOff;
  public static Slot slotLcdBoolOverwrite_set;
  /**
   * LcdDT passes this to changed itself after it rebuilds its text buffer in place.
   */
  public static Slot slotLcdDT_out;
  public static Slot slotLcdFloat_accessRight;
  public static Slot slotLcdFloat_min;
  public static Slot slotLcdFloat_max;
  public static Slot slotLcdFloat_precision;
  public static Slot slotLcdFloat_unit;
  public static Slot slotLcdFloat_in;
  public static Slot slotLcdFloat_out;
  public static Slot slotLcdFloat_set;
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
  public static Slot slotLcdFloatOverwrite_setAuto;
  public static Slot slotLcdFloatOverwrite_setOverwriteOn;
  public static Slot slotLcdFloatOverwrite_setOverwriteOff;
  public static Slot slotLcdFloatOverwrite_set;
  public static Slot slotLcdInt_accessRight;
  public static Slot slotLcdInt_min;
  public static Slot slotLcdInt_max;
  public static Slot slotLcdInt_unit;
  public static Slot slotLcdInt_in;
  public static Slot slotLcdInt_out;
  public static Slot slotLcdInt_set;
  public static Slot slotLcdSchedule_trueText;
  public static Slot slotLcdSchedule_falseText;
  public static Slot slotLcdSchedule_in;
  public static Slot slotLcdSchedule_out;
  public static Slot slotpage1_title;
  public static Slot slotwriteDt_year;
  public static Slot slotwriteDt_month;
  public static Slot slotwriteDt_day;
  public static Slot slotwriteDt_hour;
  public static Slot slotwriteDt_minute;
  public static Slot slotwriteDt_second;

  /**
   * initTests sets this to a zero-length array rather than null, so a loop over it runs zero
   * times.
   */
  public static String[] tests;

//////////////////////////////////////////////////////////////////////////////
// Initialization
//////////////////////////////////////////////////////////////////////////////

  static
  {
    // Java runs static initializers in textual order, so this block runs before any strN field
    // below is assigned; initReflect and initTests must not read those strings, which are still
    // null at this point.
    initReflect();
    initTests();
  }

  static void initReflect() {}

  static void initTests() { tests = new String[0]; }


//////////////////////////////////////////////////////////////////////////////
// Strings
//////////////////////////////////////////////////////////////////////////////

  public static StrRef str29 = VmUtil.strConst("");
  public static StrRef str0 = VmUtil.strConst("port");
  public static StrRef str6 = VmUtil.strConst("FG01");
  public static StrRef str45 = VmUtil.strConst("line");
  public static StrRef str13 = VmUtil.strConst("Fri");
  public static StrRef str9 = VmUtil.strConst("Mon");
  /**
   * LcdDT.month uses this long form for March, and str35, str36 and str37 for June, July and
   * September; the other eight months use three-letter entries, and str18, str21, str22 and str24
   * are not in that table.
   */
  public static StrRef str34 = VmUtil.strConst("March");
  public static StrRef str3 = VmUtil.strConst("hpage");
  public static StrRef str1 = VmUtil.strConst("page");
  public static StrRef str15 = VmUtil.strConst("Sun");
  public static StrRef str20 = VmUtil.strConst("May");
  public static StrRef str27 = VmUtil.strConst("Dec");
  public static StrRef str37 = VmUtil.strConst("Sept");
  public static StrRef str5 = VmUtil.strConst("LcdSchedule");
  public static StrRef str38 = VmUtil.strConst("**");
  public static StrRef str40 = VmUtil.strConst("eventOutput1");
  public static StrRef str24 = VmUtil.strConst("Sep");
  public static StrRef str41 = VmUtil.strConst("eventOutput2");
  /**
   * Space that LcdDT.updateDT puts between the date and the time.
   */
  public static StrRef str32 = VmUtil.strConst(" ");
  public static StrRef str12 = VmUtil.strConst("Thu");
  public static StrRef str7 = VmUtil.strConst("cannot open socket");
  public static StrRef str17 = VmUtil.strConst("Feb");
  public static StrRef str18 = VmUtil.strConst("Mar");
  public static StrRef str8 = VmUtil.strConst("cannot bind to port");
  public static StrRef str35 = VmUtil.strConst("June");
  public static StrRef str25 = VmUtil.strConst("Oct");
  public static StrRef str14 = VmUtil.strConst("Sat");
  public static StrRef str26 = VmUtil.strConst("Nov");
  public static StrRef str44 = VmUtil.strConst("00");
  public static StrRef str39 = VmUtil.strConst("/");
  /**
   * LcdBool.changed and LcdFloat.changed test slot.name == str28, which is a reference comparison,
   * so the in slot is recognised only when its name is this exact StrRef object and not merely
   * equal text.
   */
  public static StrRef str28 = VmUtil.strConst("in");
  public static StrRef str23 = VmUtil.strConst("Aug");
  /**
   * Dash that LcdDT.updateDT puts between the day and the month name, and again between the month
   * name and the year.
   */
  public static StrRef str31 = VmUtil.strConst("-");
  public static StrRef str2 = VmUtil.strConst("Ok");
  /**
   * Leading zero that LcdDT.updateDT adds to a day, hour or minute below 10, so 5 is shown as 05.
   */
  public static StrRef str30 = VmUtil.strConst("0");
  public static StrRef str43 = VmUtil.strConst("Hol2");
  public static StrRef str42 = VmUtil.strConst("Hol1");
  public static StrRef str19 = VmUtil.strConst("Apr");
  public static StrRef str11 = VmUtil.strConst("Wed");
  public static StrRef str4 = VmUtil.strConst("Lcd");
  public static StrRef str36 = VmUtil.strConst("July");
  public static StrRef str16 = VmUtil.strConst("Jan");
  /**
   * Colon between the hour and the minute in the LcdDT text.
   */
  public static StrRef str33 = VmUtil.strConst(":");
  public static StrRef str10 = VmUtil.strConst("Tue");
  public static StrRef str22 = VmUtil.strConst("Jul");
  public static StrRef str21 = VmUtil.strConst("Jun");




}

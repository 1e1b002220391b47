/*
 * Holds the static constants that the LCD line classes share: a Kit handle, one Type per component
 * class, one Slot per property or action, and a set of string constants built by VmUtil.strConst.
 * The line classes use these constants in three ways. They assign the Type fields to their own
 * type field in _iInit. They pass the Slot fields to setFloat, setInt and setBool to change a
 * property through its slot. They compare or return the StrRef fields as slot names. On class
 * load, the string initializers run first in declaration order, and the static block runs after
 * them.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// Kit Constants
//
public class KitConst
{
  /**
   * Single static Kit handle for the package, reachable from any class through KitConst.kit.
   */
  public static Kit kit;

  /**
   * One Type per component class; each subclass's _iInit stores its own entry in the inherited
   * type field, e.g. LcdFloat takes typeLcdFloat and LcdFloatOvr2 takes typeLcdFloatOvr2, so a
   * subclass must use its own constant rather than a sibling's.
   */
  public static Type typeFGLcdServerService;
  public static Type typeline;
  public static Type typeLcdBool;
  public static Type typeLcdBoolOneShot;
  public static Type typeLcdBoolOverwrite;
  public static Type typeLcdDT;
  public static Type typeLcdFloat;
  public static Type typeLcdFloatOneShot;
  public static Type typeLcdFloatOverwrite;
  public static Type typeLcdFloatOvr2;
  public static Type typeLcdInt;
  public static Type typeLcdPriority;
  public static Type typeLcdPriorityBool;
  public static Type typeLcdPriorityFloat;
  public static Type typeLcdSchedule;
  public static Type typepage1;
  public static Type typewriteDt;

  /**
   * Slot handles follow the pattern slot<Type>_<member>; components hand them to setFloat, setInt
   * or setBool so a value change goes through the slot rather than a plain field write, e.g.
   * LcdFloat.set writes out via slotLcdFloat_out and LcdFloatOvr2.setAuto writes mode via
   * slotLcdFloatOvr2_mode.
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
  public static Slot slotLcdFloatOvr2_mode;
  public static Slot slotLcdFloatOvr2_overwriteValue;
  public static Slot slotLcdFloatOvr2_min;
  public static Slot slotLcdFloatOvr2_max;
  public static Slot slotLcdFloatOvr2_precision;
  public static Slot slotLcdFloatOvr2_in;
  public static Slot slotLcdFloatOvr2_out;
  public static Slot slotLcdFloatOvr2_setAuto;
  public static Slot slotLcdFloatOvr2_setOverwrite;
  public static Slot slotLcdFloatOvr2_set;
  public static Slot slotLcdInt_accessRight;
  public static Slot slotLcdInt_min;
  public static Slot slotLcdInt_max;
  public static Slot slotLcdInt_unit;
  public static Slot slotLcdInt_in;
  public static Slot slotLcdInt_out;
  public static Slot slotLcdInt_set;
  public static Slot slotLcdPriority_accessRight;
  public static Slot slotLcdPriorityBool_trueText;
  public static Slot slotLcdPriorityBool_falseText;
  public static Slot slotLcdPriorityBool_writeTo;
  public static Slot slotLcdPriorityBool_in;
  /**
   * LcdPriorityBool passes this slot to writeLinkSrc as the fallback, so when nothing is linked
   * into its in slot the written value lands on its own out.
   */
  public static Slot slotLcdPriorityBool_out;
  public static Slot slotLcdPriorityBool_setTrue;
  public static Slot slotLcdPriorityBool_setFalse;
  public static Slot slotLcdPriorityBool_set;
  public static Slot slotLcdPriorityFloat_min;
  public static Slot slotLcdPriorityFloat_max;
  public static Slot slotLcdPriorityFloat_precision;
  public static Slot slotLcdPriorityFloat_unit;
  public static Slot slotLcdPriorityFloat_writeTo;
  public static Slot slotLcdPriorityFloat_in;
  public static Slot slotLcdPriorityFloat_out;
  public static Slot slotLcdPriorityFloat_set;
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
   * Replaced by initTests during class load with a zero-length array, so tests.length is 0
   * afterwards.
   */
  public static String[] tests;
  /**
   * LcdPriorityBool._iInit copies this constant into both trueText and falseText after sizing them
   * to 12 bytes.
   */
  public static StrRef str29 = VmUtil.strConst("");
  public static StrRef str13 = VmUtil.strConst("Fri");
  public static StrRef str3  = VmUtil.strConst("hpage");
  public static StrRef str1  = VmUtil.strConst("page");
  public static StrRef str37 = VmUtil.strConst("Sept");
  public static StrRef str5  = VmUtil.strConst("LcdSchedule");
  public static StrRef str56 = VmUtil.strConst("**");
  public static StrRef str32 = VmUtil.strConst(" ");
  public static StrRef str7  = VmUtil.strConst("cannot open socket");
  public static StrRef str18 = VmUtil.strConst("Mar");
  public static StrRef str35 = VmUtil.strConst("June");
  public static StrRef str25 = VmUtil.strConst("Oct");
  public static StrRef str57 = VmUtil.strConst("/");
  public static StrRef str23 = VmUtil.strConst("Aug");
  public static StrRef str31 = VmUtil.strConst("-");
  public static StrRef str30 = VmUtil.strConst("0");
  public static StrRef str19 = VmUtil.strConst("Apr");
  public static StrRef str11 = VmUtil.strConst("Wed");
  public static StrRef str16 = VmUtil.strConst("Jan");
  public static StrRef str33 = VmUtil.strConst(":");
  public static StrRef str0  = VmUtil.strConst("port");
  /**
   * Prefix that LcdFloat.editLine prints before the accepted value, followed by the float and a
   * newline.
   */
  public static StrRef str38 = VmUtil.strConst("Value : ");
  public static StrRef str6  = VmUtil.strConst("FG01");
  public static StrRef str63 = VmUtil.strConst("line");
  public static StrRef str9  = VmUtil.strConst("Mon");
  public static StrRef str34 = VmUtil.strConst("March");
  public static StrRef str15 = VmUtil.strConst("Sun");
  public static StrRef str20 = VmUtil.strConst("May");
  public static StrRef str27 = VmUtil.strConst("Dec");
  public static StrRef str58 = VmUtil.strConst("eventOutput1");
  public static StrRef str24 = VmUtil.strConst("Sep");
  public static StrRef str40 = VmUtil.strConst("in2");
  public static StrRef str59 = VmUtil.strConst("eventOutput2");
  /**
   * Together with str40 through str54 these are in1 to in16, which getSrcStr returns for indices 1
   * to 16; the numeric suffixes of the field names do not follow declaration order, so the
   * index-to-name mapping lives only in that switch.
   */
  public static StrRef str39 = VmUtil.strConst("in1");
  public static StrRef str12 = VmUtil.strConst("Thu");
  public static StrRef str42 = VmUtil.strConst("in4");
  public static StrRef str17 = VmUtil.strConst("Feb");
  public static StrRef str41 = VmUtil.strConst("in3");
  public static StrRef str8  = VmUtil.strConst("cannot bind to port");
  public static StrRef str14 = VmUtil.strConst("Sat");
  public static StrRef str26 = VmUtil.strConst("Nov");
  public static StrRef str62 = VmUtil.strConst("00");
  /**
   * Name of the in slot. LcdFloat.changed and LcdPriorityBool.changed test slot.name against this
   * field with ==, which is a reference comparison, so a match needs the very same StrRef object,
   * not just equal text. getSrcStr returns it for index 0 and for any index outside 0 to 17.
   */
  public static StrRef str28 = VmUtil.strConst("in");
  public static StrRef str2  = VmUtil.strConst("Ok");
  public static StrRef str61 = VmUtil.strConst("Hol2");
  public static StrRef str53 = VmUtil.strConst("in15");
  public static StrRef str60 = VmUtil.strConst("Hol1");
  public static StrRef str52 = VmUtil.strConst("in14");
  public static StrRef str54 = VmUtil.strConst("in16");
  public static StrRef str4  = VmUtil.strConst("Lcd");
  public static StrRef str49 = VmUtil.strConst("in11");
  public static StrRef str36 = VmUtil.strConst("July");
  public static StrRef str47 = VmUtil.strConst("in9");
  public static StrRef str48 = VmUtil.strConst("in10");
  public static StrRef str51 = VmUtil.strConst("in13");
  public static StrRef str50 = VmUtil.strConst("in12");
  public static StrRef str22 = VmUtil.strConst("Jul");
  public static StrRef str10 = VmUtil.strConst("Tue");
  public static StrRef str43 = VmUtil.strConst("in5");
  public static StrRef str44 = VmUtil.strConst("in6");
  public static StrRef str21 = VmUtil.strConst("Jun");
  public static StrRef str45 = VmUtil.strConst("in7");
  /**
   * Returned by getSrcStr for index 17, the last explicit case before its default.
   */
  public static StrRef str55 = VmUtil.strConst("out");
  public static StrRef str46 = VmUtil.strConst("in8");

  /**
   * Runs once when the class is loaded. The StrRef fields above are declared textually earlier, so
   * their initializers have already run by the time initReflect and initTests are called here.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Called first from the static block, before initTests; its body is empty.
   */
  static void initReflect()
  {
  }

  /**
   * Called second from the static block, after initReflect.
   */
  static void initTests()
  {
    tests = new String[0];
  }
}

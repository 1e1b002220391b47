/*
 * Holds the kit's shared constants as public static fields: a Type handle for each component type
 * with the Slot handles of that type's slots, a test list, and StrRef string constants built
 * through VmUtil.strConst. Java runs the static block once, on the first use of the class. That
 * block assigns every string, then calls initReflect and then initTests, in that order. Other
 * classes in the package read the fields directly. For example, LcdPriority turns link-source
 * codes into names through str28 and str39 to str57, and page1 builds line names from str65.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Has no instance members: every field is static, and the static block is its only initialization
 * path, so the first read of any field assigns all of the strings.
 */
public class KitConst
{
  /**
   * Filled by initReflect from the runtime's reflection.
   */
  public static Kit kit;

///////////////////////////////////////////////////////////////////////////
// Reflection
///////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
    // Passes KitConst.class rather than an instance, because the class holds only static state.
    VmUtil.initReflect(KitConst.class);
  }

///////////////////////////////////////////////////////////////////////////
// Tests
///////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // A zero-length array rather than null, so a loop over tests runs no iterations instead of
    // failing.
    tests = new String[0];
  }

  /**
   * Each Type field is followed by Slot fields named slot<Type>_<slot>, and the prefix names the
   * owning type; for example, slotLcdBool_set goes with typeLcdBool. This class's own statements
   * assign none of them.
   */
  public static Type typeFGLcdServerService;
  public static Slot slotFGLcdServerService_enabled;
  public static Slot slotFGLcdServerService_title;
  public static Slot slotFGLcdServerService_status;
  public static Slot slotFGLcdServerService_LastClientAddress;
  public static Slot slotFGLcdServerService_port;
  public static Slot slotFGLcdServerService_getTotalPage;
  public static Type typeline;
  public static Slot slotline_title;
  public static Type typeLcdBool;
  public static Slot slotLcdBool_accessRight;
  public static Slot slotLcdBool_trueText;
  public static Slot slotLcdBool_falseText;
  public static Slot slotLcdBool_in;
  public static Slot slotLcdBool_out;
  public static Slot slotLcdBool_setTrue;
  public static Slot slotLcdBool_setFalse;
  public static Slot slotLcdBool_set;
  public static Type typeLcdBoolOneShot;
  public static Slot slotLcdBoolOneShot_trueText;
  public static Slot slotLcdBoolOneShot_falseText;
  public static Slot slotLcdBoolOneShot_retriggerEnabled;
  public static Slot slotLcdBoolOneShot_triggerPeriod;
  public static Slot slotLcdBoolOneShot_triggerValue;
  public static Slot slotLcdBoolOneShot_in;
  public static Slot slotLcdBoolOneShot_out;
  public static Slot slotLcdBoolOneShot_trigger;
  public static Type typeLcdBoolOverwrite;
  public static Slot slotLcdBoolOverwrite_mode;
  public static Slot slotLcdBoolOverwrite_overwriteOnValue;
  public static Slot slotLcdBoolOverwrite_overwriteOffValue;
  public static Slot slotLcdBoolOverwrite_in;
  public static Slot slotLcdBoolOverwrite_out;
  public static Slot slotLcdBoolOverwrite_setAuto;
  public static Slot slotLcdBoolOverwrite_setOverwriteOn;
  public static Slot slotLcdBoolOverwrite_setOverwriteOff;
  public static Slot slotLcdBoolOverwrite_set;
  public static Type typeLcdDT;
  public static Slot slotLcdDT_out;
  public static Type typeLcdFloat;
  public static Slot slotLcdFloat_accessRight;
  public static Slot slotLcdFloat_min;
  public static Slot slotLcdFloat_max;
  public static Slot slotLcdFloat_precision;
  public static Slot slotLcdFloat_unit;
  public static Slot slotLcdFloat_in;
  public static Slot slotLcdFloat_out;
  public static Slot slotLcdFloat_set;
  public static Type typeLcdFloatOneShot;
  public static Slot slotLcdFloatOneShot_retriggerEnabled;
  public static Slot slotLcdFloatOneShot_triggerPeriod;
  public static Slot slotLcdFloatOneShot_triggerValue;
  public static Slot slotLcdFloatOneShot_precision;
  public static Slot slotLcdFloatOneShot_unit;
  public static Slot slotLcdFloatOneShot_in;
  public static Slot slotLcdFloatOneShot_out;
  public static Slot slotLcdFloatOneShot_trigger;
  public static Type typeLcdFloatOverwrite;
  public static Slot slotLcdFloatOverwrite_mode;
  public static Slot slotLcdFloatOverwrite_overwriteOnValue;
  public static Slot slotLcdFloatOverwrite_overwriteOffValue;
  public static Slot slotLcdFloatOverwrite_in;
  public static Slot slotLcdFloatOverwrite_out;
  public static Slot slotLcdFloatOverwrite_setAuto;
  public static Slot slotLcdFloatOverwrite_setOverwriteOn;
  public static Slot slotLcdFloatOverwrite_setOverwriteOff;
  public static Slot slotLcdFloatOverwrite_set;
  public static Type typeLcdFloatOvr2;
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
  public static Type typeLcdInt;
  public static Slot slotLcdInt_accessRight;
  public static Slot slotLcdInt_min;
  public static Slot slotLcdInt_max;
  public static Slot slotLcdInt_unit;
  public static Slot slotLcdInt_in;
  public static Slot slotLcdInt_out;
  public static Slot slotLcdInt_set;
  /**
   * LcdPriority._iInit stores this Type in each instance's type field, so it is read every time
   * such a component is initialized.
   */
  public static Type typeLcdPriority;
  public static Slot slotLcdPriority_accessRight;
  public static Type typeLcdPriorityBool;
  public static Slot slotLcdPriorityBool_trueText;
  public static Slot slotLcdPriorityBool_falseText;
  public static Slot slotLcdPriorityBool_writeTo;
  public static Slot slotLcdPriorityBool_in;
  public static Slot slotLcdPriorityBool_out;
  public static Slot slotLcdPriorityBool_setTrue;
  public static Slot slotLcdPriorityBool_setFalse;
  public static Slot slotLcdPriorityBool_set;
  public static Type typeLcdPriorityFloat;
  public static Slot slotLcdPriorityFloat_min;
  public static Slot slotLcdPriorityFloat_max;
  public static Slot slotLcdPriorityFloat_precision;
  public static Slot slotLcdPriorityFloat_unit;
  public static Slot slotLcdPriorityFloat_writeTo;
  public static Slot slotLcdPriorityFloat_in;
  public static Slot slotLcdPriorityFloat_out;
  public static Slot slotLcdPriorityFloat_set;
  public static Type typeLcdSchedule;
  public static Slot slotLcdSchedule_trueText;
  public static Slot slotLcdSchedule_falseText;
  public static Slot slotLcdSchedule_in;
  public static Slot slotLcdSchedule_out;
  /**
   * page1._iInit stores typepage1 as the instance's type.
   */
  public static Type typepage1;
  public static Slot slotpage1_title;
  /**
   * typewriteDt and typeTestFGLcd are declared together, so the writeDt slots (year through
   * second) come after typeTestFGLcd rather than after their own type field.
   */
  public static Type typewriteDt;
  public static Type typeTestFGLcd;
  public static Slot slotwriteDt_year;
  public static Slot slotwriteDt_month;
  public static Slot slotwriteDt_day;
  public static Slot slotwriteDt_hour;
  public static Slot slotwriteDt_minute;
  public static Slot slotwriteDt_second;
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
  /**
   * Set only by initTests, which runs last in the static block.
   */
  public static String[] tests;
  /**
   * The index in each strN name does not follow declaration order. Callers refer to the constants
   * only by name, so renumbering one means updating every reference, such as the switch in
   * LcdPriority.getSrcStr.
   */
  public static StrRef str29;
  public static StrRef str13;
  public static StrRef str3;
  public static StrRef str1;
  public static StrRef str39;
  public static StrRef str37;
  public static StrRef str5;
  public static StrRef str58;
  public static StrRef str32;
  public static StrRef str7;
  public static StrRef str18;
  public static StrRef str35;
  public static StrRef str25;
  public static StrRef str59;
  public static StrRef str23;
  public static StrRef str31;
  public static StrRef str30;
  public static StrRef str19;
  public static StrRef str11;
  public static StrRef str16;
  public static StrRef str33;
  public static StrRef str0;
  public static StrRef str38;
  public static StrRef str6;
  public static StrRef str65;
  public static StrRef str66;
  public static StrRef str67;
  public static StrRef str68;
  public static StrRef str69;
  public static StrRef str70;
  public static StrRef str71;
  public static StrRef str72;
  public static StrRef str73;
  public static StrRef str74;
  public static StrRef str75;
  public static StrRef str76;
  public static StrRef str77;
  public static StrRef str78;
  public static StrRef str79;
  public static StrRef str80;
  public static StrRef str81;
  public static StrRef str82;
  public static StrRef str83;
  public static StrRef str84;
  public static StrRef str85;
  public static StrRef str86;
  public static StrRef str87;
  public static StrRef str88;
  public static StrRef str89;
  public static StrRef str9;
  public static StrRef str34;
  public static StrRef str15;
  public static StrRef str20;
  public static StrRef str27;
  public static StrRef str40;
  public static StrRef str60;
  public static StrRef str24;
  public static StrRef str42;
  public static StrRef str61;
  public static StrRef str41;
  public static StrRef str12;
  public static StrRef str44;
  public static StrRef str17;
  public static StrRef str43;
  public static StrRef str8;
  public static StrRef str14;
  public static StrRef str26;
  public static StrRef str64;
  public static StrRef str28;
  public static StrRef str2;
  public static StrRef str63;
  public static StrRef str55;
  public static StrRef str62;
  public static StrRef str54;
  public static StrRef str56;
  public static StrRef str4;
  public static StrRef str51;
  public static StrRef str49;
  public static StrRef str36;
  public static StrRef str50;
  public static StrRef str53;
  public static StrRef str52;
  public static StrRef str22;
  public static StrRef str10;
  public static StrRef str45;
  public static StrRef str46;
  public static StrRef str21;
  public static StrRef str47;
  public static StrRef str57;
  public static StrRef str48;

  /**
   * Runs once, when the JVM initializes KitConst. Every strConst call finishes before initReflect,
   * so reflection setup and tests run with all string fields already assigned. Adding a string
   * means declaring its field above and assigning it here.
   */
  static
  {
    str29 = VmUtil.strConst("");
    // str9 through str15 hold Mon to Sun in index order, and str16 through str27 hold Jan to Dec.
    // str34 to str37 are the longer spellings March, June, July and Sept.
    str13 = VmUtil.strConst("Fri");
    str3 = VmUtil.strConst("hpage");
    str1 = VmUtil.strConst("page");
    // LcdPriority.writeLinkSrc compares the requested slot name with str39. On a match, after the
    // literal lookup has failed, it retries with str40.
    str39 = VmUtil.strConst("relinquishDef");
    str37 = VmUtil.strConst("Sept");
    str5 = VmUtil.strConst("LcdSchedule");
    str58 = VmUtil.strConst("**");
    str32 = VmUtil.strConst(" ");
    str7 = VmUtil.strConst("cannot open socket");
    str18 = VmUtil.strConst("Mar");
    str35 = VmUtil.strConst("June");
    str25 = VmUtil.strConst("Oct");
    str59 = VmUtil.strConst("/");
    str23 = VmUtil.strConst("Aug");
    str31 = VmUtil.strConst("-");
    str30 = VmUtil.strConst("0");
    str19 = VmUtil.strConst("Apr");
    str11 = VmUtil.strConst("Wed");
    str16 = VmUtil.strConst("Jan");
    str33 = VmUtil.strConst(":");
    str0 = VmUtil.strConst("port");
    str38 = VmUtil.strConst("Value : ");
    str6 = VmUtil.strConst("FG01");
    str65 = VmUtil.strConst("line");
    // str66 and str69 differ only by a trailing period, so they are distinct constants. str65
    // through str89 form one consecutive block, starting with the line-name prefix that
    // page1.setLineName copies.
    str66 = VmUtil.strConst("Checksum failure.");
    str67 = VmUtil.strConst("Server disabled");
    str68 = VmUtil.strConst("Version Mismatch");
    str69 = VmUtil.strConst("Checksum failure");
    str70 = VmUtil.strConst("No Data");
    str71 = VmUtil.strConst("Command not supported");
    str72 = VmUtil.strConst("Unknown error");
    str73 = VmUtil.strConst("Write Failed!");
    // str74 to str86 are labels that end in a colon and a space, so a value can be appended
    // directly after them.
    str74 = VmUtil.strConst("total pages : ");
    str75 = VmUtil.strConst("datatype : ");
    str76 = VmUtil.strConst("value : ");
    str77 = VmUtil.strConst("true");
    str78 = VmUtil.strConst("false/null");
    str79 = VmUtil.strConst("line title : ");
    str80 = VmUtil.strConst("unit : ");
    str81 = VmUtil.strConst("trueText : ");
    str82 = VmUtil.strConst("falseText : ");
    str83 = VmUtil.strConst("precision : ");
    str84 = VmUtil.strConst("min : ");
    str85 = VmUtil.strConst("max : ");
    str86 = VmUtil.strConst("checksum : ");
    str87 = VmUtil.strConst("sent");
    str88 = VmUtil.strConst("sending failed");
    str89 = VmUtil.strConst("Error::Request timeout");
    str9 = VmUtil.strConst("Mon");
    str34 = VmUtil.strConst("March");
    str15 = VmUtil.strConst("Sun");
    str20 = VmUtil.strConst("May");
    str27 = VmUtil.strConst("Dec");
    // str40 is the full slot name tried when a source component has no usable slot literally named
    // relinquishDef.
    str40 = VmUtil.strConst("relinquishDefault");
    str60 = VmUtil.strConst("eventOutput1");
    str24 = VmUtil.strConst("Sep");
    str42 = VmUtil.strConst("in2");
    str61 = VmUtil.strConst("eventOutput2");
    // str28 ("in"), str41 to str56 ("in1" to "in16") and str57 ("out") line up with getSrcStr,
    // which maps a source code n in 1..16 to str(40+n). For example, 0x0a gives str50, "in10".
    str41 = VmUtil.strConst("in1");
    str12 = VmUtil.strConst("Thu");
    str44 = VmUtil.strConst("in4");
    str17 = VmUtil.strConst("Feb");
    str43 = VmUtil.strConst("in3");
    str8 = VmUtil.strConst("cannot bind to port");
    str14 = VmUtil.strConst("Sat");
    str26 = VmUtil.strConst("Nov");
    str64 = VmUtil.strConst("00");
    str28 = VmUtil.strConst("in");
    str2 = VmUtil.strConst("Ok");
    str63 = VmUtil.strConst("Hol2");
    str55 = VmUtil.strConst("in15");
    str62 = VmUtil.strConst("Hol1");
    str54 = VmUtil.strConst("in14");
    str56 = VmUtil.strConst("in16");
    str4 = VmUtil.strConst("Lcd");
    str51 = VmUtil.strConst("in11");
    str49 = VmUtil.strConst("in9");
    str36 = VmUtil.strConst("July");
    str50 = VmUtil.strConst("in10");
    str53 = VmUtil.strConst("in13");
    str52 = VmUtil.strConst("in12");
    str22 = VmUtil.strConst("Jul");
    str10 = VmUtil.strConst("Tue");
    str45 = VmUtil.strConst("in5");
    str46 = VmUtil.strConst("in6");
    str21 = VmUtil.strConst("Jun");
    str47 = VmUtil.strConst("in7");
    str57 = VmUtil.strConst("out");
    str48 = VmUtil.strConst("in8");
    // Called inside the static block, so initReflect executes while KitConst is still being
    // initialized; another thread touching KitConst waits until this block finishes.
    initReflect();
    // initTests runs last, so tests is non-null once any code can see KitConst as initialized.
    initTests();
  }
}

/*
 * Holds the statics shared by the lastwrite classes: Slot and Type handles plus StrRef name
 * constants built through VmUtil.strConst. Loading the class runs initReflect, which passes this
 * class to VmUtil.initReflect, then initTests, which sets tests to an empty array. The subclasses
 * compare slot names against str17 to str20 with ==, so those checks match only when a slot's name
 * is the very StrRef object held here.
 */
package teltaria.vm.easyioFWLastWrite;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Slot slotlastwrite_onStartDelay;
  public static Slot slotlastwriteBool_out;
  public static Slot slotlastwriteBool_in1;
  public static Slot slotlastwriteBool_srcIn1;
  public static Slot slotlastwriteBool_in2;
  public static Slot slotlastwriteBool_srcIn2;
  public static Slot slotlastwriteBool_in3;
  public static Slot slotlastwriteBool_srcIn3;
  public static Slot slotlastwriteFloat_out;
  public static Slot slotlastwriteFloat_in1;
  public static Slot slotlastwriteFloat_srcIn1;
  public static Slot slotlastwriteFloat_in2;
  public static Slot slotlastwriteFloat_srcIn2;
  public static Slot slotlastwriteFloat_in3;
  public static Slot slotlastwriteFloat_srcIn3;
  public static Slot slotlastwriteInt_out;
  public static Slot slotlastwriteInt_in1;
  public static Slot slotlastwriteInt_srcIn1;
  public static Slot slotlastwriteInt_in2;
  public static Slot slotlastwriteInt_srcIn2;
  public static Slot slotlastwriteInt_in3;
  public static Slot slotlastwriteInt_srcIn3;
  public static Type typelastwrite;
  public static Type typelastwriteBool;
  public static Type typelastwriteFloat;
  public static Type typelastwriteInt;

  /**
   * Set by initTests to an array of length zero.
   */
  public static String[] tests;

  /**
   * Java runs static blocks and static field initializers in textual order, so the str fields
   * below are still null while initReflect and initTests run.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}
  static void initTests()   { tests = new String[0]; }

  ////////////////////////////////////////////////////////////////
  // Strings
  ////////////////////////////////////////////////////////////////

    public static StrRef str2 = VmUtil.strConst("in2");

    public static StrRef str1 = VmUtil.strConst("in1");

    public static StrRef str4 = VmUtil.strConst("in4");

    public static StrRef str3 = VmUtil.strConst("in3");

    /**
     * Prefix passed to startsWith in changed: a slot counts as an input when its name begins with
     * it.
     */
    public static StrRef str0 = VmUtil.strConst("in");

    public static StrRef str19 = VmUtil.strConst("srcIn2");

    public static StrRef str15 = VmUtil.strConst("in15");

    /**
     * Compared by reference in changed to detect an edit of srcIn1; str19 and str20 serve srcIn2
     * and srcIn3.
     */
    public static StrRef str18 = VmUtil.strConst("srcIn1");

    public static StrRef str14 = VmUtil.strConst("in14");

    public static StrRef str20 = VmUtil.strConst("srcIn3");

    public static StrRef str16 = VmUtil.strConst("in16");

    public static StrRef str9 = VmUtil.strConst("in9");

    public static StrRef str11 = VmUtil.strConst("in11");

    public static StrRef str10 = VmUtil.strConst("in10");

    public static StrRef str13 = VmUtil.strConst("in13");

    public static StrRef str12 = VmUtil.strConst("in12");

    public static StrRef str5 = VmUtil.strConst("in5");

    public static StrRef str6 = VmUtil.strConst("in6");

    public static StrRef str7 = VmUtil.strConst("in7");

    /**
     * getSrcStr(17) returns this name, so srcIn value 17 targets a linked component's out slot,
     * while 0 to 16 pick in and in1 to in16.
     */
    public static StrRef str17 = VmUtil.strConst("out");

    public static StrRef str8 = VmUtil.strConst("in8");
}

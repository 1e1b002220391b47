/*
 * Holds static handles for a VM kit (the kit itself, its types and their slots), interned string
 * constants and an empty list of test names. The static initializer passes this class to
 * VmUtil.initReflect and then fills the test list, so both run on the first access to any member.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * The kit handle, like the Type and Slot fields below, is never assigned by this class's own
   * Java code; only the reflective init call touches them.
   */
  public static Kit kit;
  
  public static Type typeeasyioHist;
  public static Slot sloteasyioHist_clear;
  public static Type typecovBool;
  public static Slot slotcovBool_cv;
  public static Type typecovFloat;
  public static Slot slotcovFloat_cv;
  public static Type typecovInt;
  public static Slot slotcovInt_cv;
  public static Type typeeasyioHistInterval;
  public static Slot sloteasyioHistInterval_interval;
  public static Slot sloteasyioHistInterval_nextWrite;
  public static Slot sloteasyioHistInterval_nextRecord;
  public static Type typeintervalBool;
  public static Slot slotintervalBool_cv;
  public static Type typeintervalFloat;
  public static Slot slotintervalFloat_cv;
  public static Type typeintervalInt;
  public static Slot slotintervalInt_cv;
  public static Type typeeasyioHisInterval;
  public static Type typeeasyioHisIntervalInt;
  public static Type typeeasyioHisIntervalFloat;
  public static Type typeeasyioHisIntervalBool;
  public static Slot sloteasyioHisInterval_interval;
  public static Slot sloteasyioHisIntervalInt_cv;
  public static Slot sloteasyioHisIntervalFloat_cv;
  public static Slot sloteasyioHisIntervalBool_cv;
  
  static void initReflect()
    
  {
  VmUtil.initReflect(KitConst.class);
}
  
  /**
   * Java runs static initializers in textual order, so this block runs before the StrRef fields
   * below are set, and initReflect sees them still null.
   */
  static
  {
    initReflect();initTests();
  }
  /**
   * Each constant is built through VmUtil.strConst, and the numeric suffixes do not follow
   * declaration order, so refer to them by name rather than by position.
   */
  public static StrRef str6 = VmUtil.strConst(" ");
  public static StrRef str14 = VmUtil.strConst("Jul");
  public static StrRef str17 = VmUtil.strConst("Oct");
  public static StrRef str9 = VmUtil.strConst("Feb");
  public static StrRef str11 = VmUtil.strConst("Apr");
  public static StrRef str13 = VmUtil.strConst("Jun");
  public static StrRef str19 = VmUtil.strConst("Dec");
  public static StrRef str12 = VmUtil.strConst("May");
  public static StrRef str0 = VmUtil.strConst("resvSize");
  public static StrRef str5 = VmUtil.strConst("-");
  public static StrRef str10 = VmUtil.strConst("Mac");
  public static StrRef str4 = VmUtil.strConst("0");
  public static StrRef str15 = VmUtil.strConst("Aug");
  public static StrRef str18 = VmUtil.strConst("Nov");
  public static StrRef str2 = VmUtil.strConst("shit");
  public static StrRef str8 = VmUtil.strConst("Jan");
  public static StrRef str3 = VmUtil.strConst("time : ");
  public static StrRef str1 = VmUtil.strConst("interval");
  public static StrRef str7 = VmUtil.strConst(":");
  public static StrRef str16 = VmUtil.strConst("Sep");
  
  static void initTests()
    
  {
    // The tests field declares no initializer, so this assignment from the earlier static block is
    // not overwritten when its declaration is reached.
    tests = new String[0];
  }
  
  public static String[] tests;
}

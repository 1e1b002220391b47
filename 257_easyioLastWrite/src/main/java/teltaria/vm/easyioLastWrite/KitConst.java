/*
 * Holds the static kit, type and slot handles and the slot-name string constants that the three
 * lastwrite components compare against and pass to writeLinkSrc. Because static field initializers
 * run in textual order before the static block, all the StrRef constants exist before initReflect
 * runs.
 */
package teltaria.vm.easyioLastWrite;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typelastwriteBool;
  public static Type typelastwriteFloat;
  public static Type typelastwriteInt;
  public static Slot slotlastwriteBool_out;
  public static Slot slotlastwriteBool_in1;
  public static Slot slotlastwriteBool_in2;
  public static Slot slotlastwriteBool_in3;
  public static Slot slotlastwriteFloat_out;
  public static Slot slotlastwriteFloat_in1;
  public static Slot slotlastwriteFloat_in2;
  public static Slot slotlastwriteFloat_in3;
  public static Slot slotlastwriteInt_out;
  public static Slot slotlastwriteInt_in1;
  public static Slot slotlastwriteInt_in2;
  public static Slot slotlastwriteInt_in3;
  public static StrRef str1 = VmUtil.strConst("in2");
  public static StrRef str0 = VmUtil.strConst("in1");
  public static StrRef str2 = VmUtil.strConst("in3");
  public static StrRef str4 = VmUtil.strConst("in");
  public static StrRef str3 = VmUtil.strConst("out");
  public static String[] tests;

  /**
   * initReflect runs first and initTests second, so tests is an empty array once class loading
   * ends.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  static void initTests()
  {
    tests = new String[0];
  }
}

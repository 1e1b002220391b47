/*
 * Holds static references to this kit's types, slots, test list and string constants; loading the
 * class runs initReflect and then initTests once.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

public class KitConst
{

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
    // An empty array, so no tests are listed, but tests is non-null after the class loads.
    tests = new String[]{
      
    };
  }

  public static teltaria.vm.sys.Kit kit;
  public static teltaria.vm.sys.Type typeeasyioHisInterval;
  public static teltaria.vm.sys.Type typeeasyioHisIntervalInt;
  public static teltaria.vm.sys.Type typeeasyioHisIntervalFloat;
  public static teltaria.vm.sys.Type typeeasyioHisIntervalBool;
  public static teltaria.vm.sys.Slot sloteasyioHisInterval_interval;
  public static teltaria.vm.sys.Slot sloteasyioHisIntervalInt_cv;
  public static teltaria.vm.sys.Slot sloteasyioHisIntervalFloat_cv;
  public static teltaria.vm.sys.Slot sloteasyioHisIntervalBool_cv;
  public static String[] tests;
  /**
   * VM string constant holding the slot name "interval".
   */
  public static StrRef str0 = VmUtil.strConst("interval");
}

/*
 * Static kit and type handles for this kit, plus an empty test list.
 */
package teltaria.vm.easyioFCTempTable;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;

  public static Type typeSingleInstanceComponent;

  public static Type typeTempTable;

  public static String[] tests;

  static void initTests()
  {
    tests = new String[0];
  }

  static void initReflect()
  {
    teltaria.vm.VmUtil.initReflect(KitConst.class);
  }

  /**
   * Class loading runs the reflection setup first, then sets tests to a zero-length array.
   */
  static
  {
    initReflect();
    initTests();
  }
}

/*
 * Holds the kit, temp-table type and test names as static fields, set once on class load.
 */
package teltaria.vm.easyioFCTempTable;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Type;

public class KitConst
{
  static void initReflect()
  {
  }

  static void initTests()
  {
    // Always an empty array, so callers can iterate without a null check.
    tests = new String[]
    {
    };
  }

  static
  {
    initReflect();
    initTests();
  }

  public static Kit kit;
  public static Type typeTempTable;

  public static String[] tests;
}

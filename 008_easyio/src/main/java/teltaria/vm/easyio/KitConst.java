/*
 * Holds the kit, type and slot handles that the easyio classes use, such as the slot Benchmark
 * passes to setInt. The static block fills them through reflection on this class, then sets tests.
 */
package teltaria.vm.easyio;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

//////////////////////////////////////////////////////////////////////////
// Reflect
//////////////////////////////////////////////////////////////////////////

  static void initReflect()  
  {
    // The class object itself is passed so its static handles can be filled.
    teltaria.vm.VmUtil.initReflect(KitConst.class);
  }

  /**
   * initReflect fills these from the runtime's reflection.
   */
  public static Kit kit;
  public static Type     typeBenchmark;
  /**
   * Benchmark.execute passes this handle to setInt when publishing its count.
   */
  public static Slot     slotBenchmark_cyclePerSecond;

  public static Type     typeEasyIOPlatform;
  public static Slot     slotEasyIOPlatform_restart;

//////////////////////////////////////////////////////////////////////////
// TestMethods
//////////////////////////////////////////////////////////////////////////

  static void initTests()  
  {
    // Empty, so no test methods are listed.
    tests = new String[]
    {
    };
  }

  public static String[] tests;

  ////////////////////////////////////////////////////////////////////////////
  // Static init
  ////////////////////////////////////////////////////////////////////////////
  static
  {
    initReflect();
    initTests();
  }

}

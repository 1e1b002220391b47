/*
 * Holds the kit's shared Type and Slot handles that components use. Each component sets its type
 * from these handles in _iInit. Slots are passed to setFloat, setInt and setBool, and are compared
 * by reference in changed. The static initializer runs when the class is first used.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static  {
    // initReflect runs before initTests, so tests is assigned by the time class initialization
    // finishes.
    initReflect();
    
    initTests();
  }



  public KitConst() {}



  static void initReflect() {}



  static void initTests()
  {
    // tests is a zero-length array rather than null, so callers can loop over it without a check.
    tests = new String[0];
  }


  public static Kit kit;


  /**
   * Each type handle is assigned to the matching component's type field during _iInit.
   */
  public static Type typeAnalogFilter;


  public static Type typeBSlect;


  public static Type typeDiscTotalizer;


  public static Type typeFloatVal;


  public static Type typeSRLatch;


  public static Type typeSaveApp;


  /**
   * Slot handles identify component fields. AnalogFilter.changed matches
   * slotAnalogFilter_cycleTime by identity, so this must be the same object the framework passes
   * in.
   */
  public static Slot slotAnalogFilter_dif;


  public static Slot slotAnalogFilter_difVal;


  public static Slot slotAnalogFilter_in;


  public static Slot slotAnalogFilter_preVal;


  public static Slot slotAnalogFilter_outVal;


  public static Slot slotAnalogFilter_cycleTime;


  public static Slot slotBSlect_InA;


  public static Slot slotBSlect_InB;


  public static Slot slotBSlect_Insel;


  public static Slot slotBSlect_Out;


  public static Slot slotDiscTotalizer_durRuntime;


  public static Slot slotDiscTotalizer_durCumulatedRuntime;


  public static Slot slotDiscTotalizer_runtime;


  public static Slot slotDiscTotalizer_cumulatedRuntime;


  public static Slot slotDiscTotalizer_in;


  public static Slot slotDiscTotalizer_reset;


  /**
   * This slot names an action rather than a field; its accessor calls DiscTotalizer.resetAll.
   */
  public static Slot slotDiscTotalizer_resetAll;


  public static Slot slotFloatVal_in;


  public static Slot slotFloatVal_sp;


  public static Slot slotFloatVal_targetTime;


  public static Slot slotFloatVal_pulsePerSec;


  public static Slot slotFloatVal_open;


  public static Slot slotFloatVal_close;


  public static Slot slotSRLatch_out;


  public static Slot slotSRLatch_s;


  public static Slot slotSRLatch_r;


  public static Slot slotSaveApp_saveFrequency;

  public static String[] tests;
}

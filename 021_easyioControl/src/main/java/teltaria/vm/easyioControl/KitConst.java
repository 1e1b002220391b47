/*
 * Holds the kit's shared reflection handles: a Type for each component, a Slot for each component
 * property, and the string constants GenericTable uses to match slot names. When the class loads,
 * a static block runs initReflect and then initTests, after the field initializers above it.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * This class is intended to be populated by the compiler:  it has string
 * constants and static initialization code to build the constants and to
 * reflect on types and slots
 */
public class KitConst
{

  public static Kit kit;
  public static Type typeBSlect;
  public static Type typeAnalogFilter;
  public static Type typeDiscTotalizer;
  public static Type typeSaveApp;
  public static Type typeFloatVal;
  /**
   * GenericTable._iInit assigns this as the component's type, and findProp scans its slot list.
   */
  public static Type typeGenericTable;
  public static Type typeSRLatch;
  /**
   * GenericTable.changed writes the interpolated result through this slot.
   */
  public static Slot slotGenericTable_out;
  public static Slot slotGenericTable_in;
  public static Slot slotGenericTable_in1;
  public static Slot slotGenericTable_value1;
  public static Slot slotGenericTable_in2;
  public static Slot slotGenericTable_value2;
  public static Slot slotGenericTable_in3;
  public static Slot slotGenericTable_value3;
  public static Slot slotGenericTable_in4;
  public static Slot slotGenericTable_value4;
  public static Slot slotGenericTable_in5;
  public static Slot slotGenericTable_value5;
  public static Slot slotGenericTable_in6;
  public static Slot slotGenericTable_value6;
  public static Slot slotGenericTable_in7;
  public static Slot slotGenericTable_value7;
  public static Slot slotGenericTable_in8;
  public static Slot slotGenericTable_value8;
  public static Slot slotGenericTable_in9;
  public static Slot slotGenericTable_value9;
  public static Slot slotGenericTable_in10;
  public static Slot slotGenericTable_value10;
  public static Slot slotBSlect_Out;
  public static Slot slotBSlect_InA;
  public static Slot slotBSlect_InB;
  public static Slot slotBSlect_Insel;
  public static Slot slotDiscTotalizer_in;
  /**
   * Base name to which findProp appends an index when GenericTable reads a table output point.
   */
  public static StrRef str2 = VmUtil.strConst("value");
  public static Slot slotDiscTotalizer_runtime;
  public static Slot slotDiscTotalizer_reset;
  public static Slot slotDiscTotalizer_durRuntime;
  public static Slot slotDiscTotalizer_cumulatedRuntime;
  public static Slot slotDiscTotalizer_resetAll;
  public static Slot slotDiscTotalizer_durCumulatedRuntime;
  public static Slot slotFloatVal_open;
  public static Slot slotFloatVal_close;
  public static Slot slotFloatVal_in;
  public static Slot slotFloatVal_sp;
  public static Slot slotFloatVal_targetTime;
  public static Slot slotFloatVal_pulsePerSec;
  public static Slot slotSaveApp_saveFrequency;
  public static Slot slotSRLatch_out;
  public static Slot slotSRLatch_s;
  public static Slot slotSRLatch_r;
  public static Slot slotAnalogFilter_in;
  public static Slot slotAnalogFilter_preVal;
  public static Slot slotAnalogFilter_dif;
  public static Slot slotAnalogFilter_difVal;
  /**
   * Base name for the table input points, paired with str2 at the same index.
   */
  public static StrRef str1 = VmUtil.strConst("in");
  public static Slot slotAnalogFilter_outVal;
  public static Slot slotAnalogFilter_cycleTime;

  /**
   * GenericTable.changed compares a changed slot's name with this to skip recomputing when out
   * itself changes.
   */
  public static StrRef str0 = VmUtil.strConst("out");
  public static String[] tests;
  /**
   * Java runs static initializers in textual order, so str0, str1 and str2 are already set when
   * this block runs.
   */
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

    // An empty array keeps tests non-null while holding no entries.
    tests = new String[] {};
  }

  
}

/*
 * Holds the kit's shared handles: the Kit, one Type per component, one Slot reference per
 * property, and StrRef constants for slot names. Components read these instead of keeping their
 * own copies. GenericTable32 tags itself with typeGenericTable32 in _iInit and writes through
 * slotGenericTable32_out. PushButton, rebootApp and restrtApp compare slot names with str8 by
 * reference, so slot names must carry these same StrRef objects. The static initializer runs
 * initReflect and then initTests when the class is first loaded.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{              

/**
 * Sets tests to an empty array, so no test names are listed.
 */
static void initTests()
{
  tests = new String[] {
  };
}


static void initReflect()
{
}

  /**
   * Holds the test names filled in by initTests; it is empty here and never null after the class
   * loads.
   */
  public static String[] tests;


  public static Kit kit;
  /**
   * Type handles that each component's _iInit assigns to its type field, for example
   * typePushButton in PushButton.
   */
  public static Type typeAnalogFilter, typeBSlect, typeBooleanCommandFailure, typeDiscTotalizer, typeFloatCommandFailure, typeFloatVal, typeGenericTable, typeGenericTable32, typePushButton, typeSRLatch, typeSaveApp, typerebootApp, typerestrtApp;
  /**
   * One Slot per component property, named type_property; components pass these to setBool and
   * setFloat, as rebootApp does with slotrebootApp_lastIn.
   */
  public static Slot slotAnalogFilter_dif, slotAnalogFilter_difVal, slotAnalogFilter_in, slotAnalogFilter_preVal, slotAnalogFilter_outVal, slotAnalogFilter_cycleTime;
  public static Slot slotBSlect_InA, slotBSlect_InB, slotBSlect_Insel, slotBSlect_Out;
  public static Slot slotBooleanCommandFailure_enabled, slotBooleanCommandFailure_out, slotBooleanCommandFailure_feedback, slotBooleanCommandFailure_command, slotBooleanCommandFailure_delayCmprTime, slotBooleanCommandFailure_delayCountDown;
  public static Slot slotDiscTotalizer_durRuntime, slotDiscTotalizer_durCumulatedRuntime, slotDiscTotalizer_runtime, slotDiscTotalizer_cumulatedRuntime, slotDiscTotalizer_in, slotDiscTotalizer_reset, slotDiscTotalizer_resetAll;
  public static Slot slotFloatCommandFailure_enabled, slotFloatCommandFailure_out, slotFloatCommandFailure_feedback, slotFloatCommandFailure_command, slotFloatCommandFailure_delayCmprTime, slotFloatCommandFailure_delayCountDown, slotFloatCommandFailure_commandHighLimit, slotFloatCommandFailure_commandHighLimitVal, slotFloatCommandFailure_commandLowLimit, slotFloatCommandFailure_commandLowLimitVal;
 public static Slot slotFloatVal_in, slotFloatVal_sp, slotFloatVal_targetTime, slotFloatVal_pulsePerSec, slotFloatVal_open, slotFloatVal_close;
  public static Slot slotGenericTable_in, slotGenericTable_out, slotGenericTable_in1, slotGenericTable_value1, slotGenericTable_in2, slotGenericTable_value2, slotGenericTable_in3, slotGenericTable_value3, slotGenericTable_in4, slotGenericTable_value4, slotGenericTable_in5, slotGenericTable_value5, slotGenericTable_in6, slotGenericTable_value6, slotGenericTable_in7, slotGenericTable_value7, slotGenericTable_in8, slotGenericTable_value8, slotGenericTable_in9, slotGenericTable_value9, slotGenericTable_in10, slotGenericTable_value10;
  /**
   * Row slots for the 32-row table; GenericTable32 looks rows up by name through findProp and uses
   * only slotGenericTable32_out directly.
   */
  public static Slot slotGenericTable32_in, slotGenericTable32_out, slotGenericTable32_in1, slotGenericTable32_value1, slotGenericTable32_in2, slotGenericTable32_value2, slotGenericTable32_in3, slotGenericTable32_value3, slotGenericTable32_in4, slotGenericTable32_value4, slotGenericTable32_in5, slotGenericTable32_value5, slotGenericTable32_in6, slotGenericTable32_value6, slotGenericTable32_in7, slotGenericTable32_value7, slotGenericTable32_in8, slotGenericTable32_value8, slotGenericTable32_in9, slotGenericTable32_value9, slotGenericTable32_in10, slotGenericTable32_value10, slotGenericTable32_in11, slotGenericTable32_value11, slotGenericTable32_in12, slotGenericTable32_value12, slotGenericTable32_in13, slotGenericTable32_value13, slotGenericTable32_in14, slotGenericTable32_value14, slotGenericTable32_in15, slotGenericTable32_value15, slotGenericTable32_in16, slotGenericTable32_value16, slotGenericTable32_in17, slotGenericTable32_value17, slotGenericTable32_in18, slotGenericTable32_value18, slotGenericTable32_in19, slotGenericTable32_value19, slotGenericTable32_in20, slotGenericTable32_value20, slotGenericTable32_in21, slotGenericTable32_value21, slotGenericTable32_in22, slotGenericTable32_value22, slotGenericTable32_in23, slotGenericTable32_value23, slotGenericTable32_in24, slotGenericTable32_value24, slotGenericTable32_in25, slotGenericTable32_value25, slotGenericTable32_in26, slotGenericTable32_value26, slotGenericTable32_in27, slotGenericTable32_value27, slotGenericTable32_in28, slotGenericTable32_value28, slotGenericTable32_in29, slotGenericTable32_value29, slotGenericTable32_in30, slotGenericTable32_value30, slotGenericTable32_in31, slotGenericTable32_value31, slotGenericTable32_in32, slotGenericTable32_value32;
  public static Slot slotPushButton_out, slotPushButton_in, slotPushButton_triggerPeriod, slotPushButton_trigger;
  public static Slot slotSRLatch_out, slotSRLatch_s, slotSRLatch_r;
  public static Slot slotSaveApp_saveFrequency, slotrebootApp_in, slotrebootApp_holdtime, slotrebootApp_lastIn, slotrestrtApp_in, slotrestrtApp_holdtime, slotrestrtApp_lastIn;

  public static StrRef str5 = VmUtil.strConst("commandHighLimitVal");
  public static StrRef str0 = VmUtil.strConst("feedback");
  public static StrRef str2 = VmUtil.strConst("enabled");
  public static StrRef str3 = VmUtil.strConst("commandHighLimit");
  /**
   * Row-value prefix; with an index appended, it names value1 … value32.
   */
  public static StrRef str9 = VmUtil.strConst("value");
  public static StrRef str1 = VmUtil.strConst("command");
  public static StrRef str6 = VmUtil.strConst("commandLowLimitVal");
  /**
   * Serves both as the row-input prefix for GenericTable32 and as the name that the edge-detecting
   * components match with ==, which succeeds only if the slot's name is this exact object.
   */
  public static StrRef str8 = VmUtil.strConst("in");
  /**
   * GenericTable32.changed skips slots with this name, compared by content.
   */
  public static StrRef str7 = VmUtil.strConst("out");
  public static StrRef str4 = VmUtil.strConst("commandLowLimit");

  /**
   * Reflection setup runs before the test list is built.
   */
  static
  {
    initReflect();
    initTests();
  }
}

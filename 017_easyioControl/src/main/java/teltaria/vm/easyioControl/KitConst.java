/*
 * Holds static handles shared across this kit: one Kit reference, one Type per component class,
 * one Slot per component property, and a set of interned string constants. Components copy their
 * Type into super.type during _iInit, pass Slot handles to setBool, setFloat and setInt, and match
 * incoming slot names against the StrRef constants by reference in changed(). The static
 * initializer runs once, when the class is first touched. It interns the strings before calling
 * initReflect and then initTests, so both helpers can already read every str field.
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
   * In the shown code the class is used only through its static members, so there is one copy of
   * each handle for all component instances.
   */
  public static Kit kit;
  /**
   * Type tags. Each component's _iInit copies its matching tag into super.type, e.g. PushButton
   * uses typePushButton and calcDelta uses typecalcDelta. Names follow the component class name,
   * including a lower-case first letter where the class has one.
   */
  public static Type typeBSlect;
  public static Type typeDiscTotalizer;
  public static Type typeFloatTotalizer;
  public static Type typeFloatVal;
  public static Type typeBooleanCommandFailure;
  public static Type typeFloatCommandFailure;
  public static Type typeGenericTable;
  public static Type typeGenericTable32;
  public static Type typePushButton;
  public static Type typeSRLatch;
  public static Type typerebootApp;
  public static Type typerestrtApp;
  public static Type typeSaveApp;
  public static Type typeAnalogFilter;
  public static Type typecalcDelta;
  public static Type typeminOnOff;

  /**
   * Slot handles are named slot<Component>_<property>. Components pass them to the typed setters
   * instead of assigning the field directly, e.g. minOnOff.execute writes out through
   * slotminOnOff_out.
   */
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
  public static Slot slotDiscTotalizer_resetAll;
  public static Slot slotFloatTotalizer_totalOut;
  public static Slot slotFloatTotalizer_in;
  public static Slot slotFloatTotalizer_timebase;
  public static Slot slotFloatTotalizer_reset;
  public static Slot slotFloatVal_in;
  public static Slot slotFloatVal_sp;
  public static Slot slotFloatVal_targetTime;
  public static Slot slotFloatVal_pulsePerSec;
  public static Slot slotFloatVal_open;
  public static Slot slotFloatVal_close;
  public static Slot slotBooleanCommandFailure_enabled;
  public static Slot slotBooleanCommandFailure_out;
  public static Slot slotBooleanCommandFailure_feedback;
  public static Slot slotBooleanCommandFailure_command;
  public static Slot slotBooleanCommandFailure_delayCmprTime;
  public static Slot slotBooleanCommandFailure_delayCountDown;
  public static Slot slotFloatCommandFailure_enabled;
  public static Slot slotFloatCommandFailure_out;
  public static Slot slotFloatCommandFailure_feedback;
  public static Slot slotFloatCommandFailure_command;
  public static Slot slotFloatCommandFailure_delayCmprTime;
  public static Slot slotFloatCommandFailure_delayCountDown;
  public static Slot slotFloatCommandFailure_commandHighLimit;
  public static Slot slotFloatCommandFailure_commandHighLimitVal;
  public static Slot slotFloatCommandFailure_commandLowLimit;
  public static Slot slotFloatCommandFailure_commandLowLimitVal;
  /**
   * GenericTable has 22 slots: in, out, and ten in/value pairs numbered 1 to 10.
   */
  public static Slot slotGenericTable_in;
  public static Slot slotGenericTable_out;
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
  /**
   * GenericTable32 follows the same layout with 32 numbered pairs, 66 slots in all. A new pair
   * needs both its inN and its valueN field.
   */
  public static Slot slotGenericTable32_in;
  public static Slot slotGenericTable32_out;
  public static Slot slotGenericTable32_in1;
  public static Slot slotGenericTable32_value1;
  public static Slot slotGenericTable32_in2;
  public static Slot slotGenericTable32_value2;
  public static Slot slotGenericTable32_in3;
  public static Slot slotGenericTable32_value3;
  public static Slot slotGenericTable32_in4;
  public static Slot slotGenericTable32_value4;
  public static Slot slotGenericTable32_in5;
  public static Slot slotGenericTable32_value5;
  public static Slot slotGenericTable32_in6;
  public static Slot slotGenericTable32_value6;
  public static Slot slotGenericTable32_in7;
  public static Slot slotGenericTable32_value7;
  public static Slot slotGenericTable32_in8;
  public static Slot slotGenericTable32_value8;
  public static Slot slotGenericTable32_in9;
  public static Slot slotGenericTable32_value9;
  public static Slot slotGenericTable32_in10;
  public static Slot slotGenericTable32_value10;
  public static Slot slotGenericTable32_in11;
  public static Slot slotGenericTable32_value11;
  public static Slot slotGenericTable32_in12;
  public static Slot slotGenericTable32_value12;
  public static Slot slotGenericTable32_in13;
  public static Slot slotGenericTable32_value13;
  public static Slot slotGenericTable32_in14;
  public static Slot slotGenericTable32_value14;
  public static Slot slotGenericTable32_in15;
  public static Slot slotGenericTable32_value15;
  public static Slot slotGenericTable32_in16;
  public static Slot slotGenericTable32_value16;
  public static Slot slotGenericTable32_in17;
  public static Slot slotGenericTable32_value17;
  public static Slot slotGenericTable32_in18;
  public static Slot slotGenericTable32_value18;
  public static Slot slotGenericTable32_in19;
  public static Slot slotGenericTable32_value19;
  public static Slot slotGenericTable32_in20;
  public static Slot slotGenericTable32_value20;
  public static Slot slotGenericTable32_in21;
  public static Slot slotGenericTable32_value21;
  public static Slot slotGenericTable32_in22;
  public static Slot slotGenericTable32_value22;
  public static Slot slotGenericTable32_in23;
  public static Slot slotGenericTable32_value23;
  public static Slot slotGenericTable32_in24;
  public static Slot slotGenericTable32_value24;
  public static Slot slotGenericTable32_in25;
  public static Slot slotGenericTable32_value25;
  public static Slot slotGenericTable32_in26;
  public static Slot slotGenericTable32_value26;
  public static Slot slotGenericTable32_in27;
  public static Slot slotGenericTable32_value27;
  public static Slot slotGenericTable32_in28;
  public static Slot slotGenericTable32_value28;
  public static Slot slotGenericTable32_in29;
  public static Slot slotGenericTable32_value29;
  public static Slot slotGenericTable32_in30;
  public static Slot slotGenericTable32_value30;
  public static Slot slotGenericTable32_in31;
  public static Slot slotGenericTable32_value31;
  public static Slot slotGenericTable32_in32;
  public static Slot slotGenericTable32_value32;
  /**
   * PushButton's lastIn, triggerTimeout and triggerOn fields have no handle here, so they are
   * reached only as plain fields.
   */
  public static Slot slotPushButton_out;
  public static Slot slotPushButton_in;
  public static Slot slotPushButton_triggerPeriod;
  public static Slot slotPushButton_trigger;
  public static Slot slotSRLatch_out;
  public static Slot slotSRLatch_s;
  public static Slot slotSRLatch_r;
  public static Slot slotSaveApp_saveFrequency;
  public static Slot slotAnalogFilter_dif;
  public static Slot slotAnalogFilter_difVal;
  public static Slot slotAnalogFilter_in;
  public static Slot slotAnalogFilter_preVal;
  public static Slot slotAnalogFilter_outVal;
  public static Slot slotAnalogFilter_cycleTime;
  /**
   * execute() writes calcDelta's lastIn through this group's handle, not by direct assignment. Its
   * timer field has no handle.
   */
  public static Slot slotcalcDelta_enable;
  public static Slot slotcalcDelta_out;
  public static Slot slotcalcDelta_in;
  public static Slot slotcalcDelta_lastIn;
  public static Slot slotcalcDelta_updateInterval;
  /**
   * minOnOff's timer slot carries the seconds left, as written by execute(). The counter deadline
   * and lastIn stay plain fields.
   */
  public static Slot slotminOnOff_out;
  public static Slot slotminOnOff_in;
  public static Slot slotminOnOff_timer;
  public static Slot slotminOnOff_minOnTime;
  public static Slot slotminOnOff_minOffTime;
  public static Slot slotrebootApp_in;
  public static Slot slotrebootApp_holdtime;
  public static Slot slotrebootApp_lastIn;
  public static Slot slotrestrtApp_in;
  public static Slot slotrestrtApp_holdtime;
  public static Slot slotrestrtApp_lastIn;


  /**
   * initTests leaves this as an empty array, so code iterating it sees zero entries.
   */
  public static String[] tests;
  /**
   * These constants are compared with == against slot.name in changed(): str8 ("in") by
   * PushButton, str10 ("out") by minOnOff and str12 ("enable") by calcDelta. That test matches
   * only the identical StrRef object, not merely equal text.
   */
  public static StrRef str8;
  public static StrRef str5;
  public static StrRef str6;
  public static StrRef str7;
  public static StrRef str1;
  public static StrRef str2;
  public static StrRef str10;
  public static StrRef str0;
  public static StrRef str3;
  public static StrRef str4;
  public static StrRef str12;
  public static StrRef str9;
  public static StrRef str11;

  /**
   * Runs once, on the first access to any KitConst member, for example a component reading
   * KitConst.str8 inside changed().
   */
  static
  {
    str8 = VmUtil.strConst("in");
    str5 = VmUtil.strConst("commandHighLimitVal");
    str6 = VmUtil.strConst("commandLowLimitVal");
    str7 = VmUtil.strConst("timebase");
    str1 = VmUtil.strConst("command");
    str2 = VmUtil.strConst("enabled");
    str10 = VmUtil.strConst("out");
    str0 = VmUtil.strConst("feedback");
    str3 = VmUtil.strConst("commandHighLimit");
    str4 = VmUtil.strConst("commandLowLimit");
    str12 = VmUtil.strConst("enable");
    str9 = VmUtil.strConst("reset");
    str11 = VmUtil.strConst("value");

    // initReflect has an empty body, so of these two calls only initTests changes state.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    // A zero-length array rather than null, so callers can read tests.length without a null check.
    tests = new String[0];
  }
}

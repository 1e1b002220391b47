/*
 * Central registry for the kit: one static Type per component type, one static Slot per component
 * property, StrRef name constants and an empty tests array. Components such as GenericTable32 and
 * PWM read these to tag their type in _iInit, to write outputs through setFloat and setBool, and
 * to recognise slots by name in changed. The Kit, Type and Slot fields have no initializer in this
 * class. The static block hands the whole class to VmUtil.initReflect and then empties tests.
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
   * Kit handle; like the Type and Slot fields below, nothing in this class assigns it.
   */
  public static Kit kit;
  /**
   * Type handles, one per component class; each component stores its own in this.type during
   * _iInit, and GenericTable32.findProp walks that stored type's slot list.
   */
  public static Type typeAnalogFilter;
  public static Type typeBSlect;
  public static Type typeBooleanCommandFailure;
  public static Type typeDiscTotalizer;
  public static Type typeFloatCommandFailure;
  public static Type typeFloatTotalizer;
  public static Type typeFloatVal;
  /**
   * typeGenericTable and typeGenericTable32 are separate types; their slot groups below differ in
   * row count.
   */
  public static Type typeGenericTable;
  public static Type typeGenericTable32;
  public static Type typePWM;
  public static Type typePushButton;
  public static Type typeSRLatch;
  public static Type typeSaveApp;
  public static Type typecalcDelta;
  public static Type typeminOnOff;
  public static Type typerebootApp;
  public static Type typerestrtApp;
  public static Type typetickTockF;
  public static Type typeupDnCnt;
  /**
   * Slot handles named type_property, grouped by component in the same order as the Type list
   * above.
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
  public static Slot slotBooleanCommandFailure_enabled;
  public static Slot slotBooleanCommandFailure_out;
  public static Slot slotBooleanCommandFailure_feedback;
  public static Slot slotBooleanCommandFailure_command;
  public static Slot slotBooleanCommandFailure_delayCmprTime;
  public static Slot slotBooleanCommandFailure_delayCountDown;
  public static Slot slotDiscTotalizer_durRuntime;
  public static Slot slotDiscTotalizer_durCumulatedRuntime;
  public static Slot slotDiscTotalizer_runtime;
  public static Slot slotDiscTotalizer_cumulatedRuntime;
  public static Slot slotDiscTotalizer_in;
  public static Slot slotDiscTotalizer_reset;
  public static Slot slotDiscTotalizer_resetAll;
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
  /**
   * The GenericTable slots stop at in10 and value10, so that table has 10 rows against 32 for
   * GenericTable32.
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
   * GenericTable32 writes its result through slotGenericTable32_out but reaches the numbered rows
   * by building names with findProp, not through these fields.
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
   * PWM writes only through slotPWM_out; its other properties are recognised in changed by
   * comparing slot.name against str12, str13 and str14.
   */
  public static Slot slotPWM_enable;
  public static Slot slotPWM_out;
  public static Slot slotPWM_dutyCycle;
  public static Slot slotPWM_period;
  public static Slot slotPushButton_out;
  public static Slot slotPushButton_in;
  public static Slot slotPushButton_triggerPeriod;
  public static Slot slotPushButton_trigger;
  public static Slot slotSRLatch_out;
  public static Slot slotSRLatch_s;
  public static Slot slotSRLatch_r;
  public static Slot slotSaveApp_saveFrequency;
  public static Slot slotcalcDelta_enable;
  public static Slot slotcalcDelta_lastCaptured;
  public static Slot slotcalcDelta_finishedCapture;
  public static Slot slotcalcDelta_out;
  public static Slot slotcalcDelta_in;
  public static Slot slotcalcDelta_lastIn;
  public static Slot slotcalcDelta_captureType;
  public static Slot slotcalcDelta_updateInterval;
  public static Slot slotcalcDelta_weekStartDay;
  public static Slot slotcalcDelta_setLastIn;
  public static Slot slotcalcDelta_capture;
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
  public static Slot slottickTockF_out;
  public static Slot slottickTockF_period;
  public static Slot slottickTockF_in;
  public static Slot slotupDnCnt_out;
  public static Slot slotupDnCnt_rateUp;
  public static Slot slotupDnCnt_rateDown;
  public static Slot slotupDnCnt_max;
  public static Slot slotupDnCnt_min;
  public static Slot slotupDnCnt_resetValue;
  public static Slot slotupDnCnt_resetCount;
  public static Slot slotupDnCnt_upIn;
  public static Slot slotupDnCnt_downIn;
  /**
   * Name strings made once with VmUtil.strConst. Java runs these field initializers in textual
   * order before the static block, so every one exists when initReflect and initTests run. The
   * numeric suffixes don't follow declaration order, so look them up by name.
   */
  public static StrRef str2 = VmUtil.strConst("enabled");
  public static StrRef str18 = VmUtil.strConst(" ");
  public static StrRef str21 = VmUtil.strConst(" hour(s))");
  /**
   * PWM compares slot names with == against str12, str13 and str14, which in Java matches only
   * when slot.name is this same StrRef object, not merely equal text.
   */
  public static StrRef str12 = VmUtil.strConst("enable");
  public static StrRef str20 = VmUtil.strConst("(");
  public static StrRef str14 = VmUtil.strConst("period");
  public static StrRef str15 = VmUtil.strConst("captureType");
  /**
   * str8 and str11 are the prefixes findProp joins with a row number, giving names such as in7 and
   * value7; changing either text breaks the row lookup in GenericTable32.
   */
  public static StrRef str8 = VmUtil.strConst("in");
  public static StrRef str13 = VmUtil.strConst("dutyCycle");
  public static StrRef str16 = VmUtil.strConst("-");
  public static StrRef str4 = VmUtil.strConst("commandLowLimit");
  public static StrRef str0 = VmUtil.strConst("feedback");
  public static StrRef str5 = VmUtil.strConst("commandHighLimitVal");
  public static StrRef str22 = VmUtil.strConst(" s)");
  public static StrRef str17 = VmUtil.strConst("0");
  public static StrRef str3 = VmUtil.strConst("commandHighLimit");
  public static StrRef str1 = VmUtil.strConst("command");
  public static StrRef str11 = VmUtil.strConst("value");
  public static StrRef str19 = VmUtil.strConst(":");
  public static StrRef str9 = VmUtil.strConst("reset");
  public static StrRef str6 = VmUtil.strConst("commandLowLimitVal");
  public static StrRef str7 = VmUtil.strConst("timebase");
  /**
   * GenericTable32.changed compares against str10 with Str_n.equals, so a change to out never
   * triggers a recompute of out.
   */
  public static StrRef str10 = VmUtil.strConst("out");
  /**
   * Left as an empty array by initTests.
   */
  public static String[] tests;
  
  static { initReflect(); initTests(); }
  
  /**
   * Runs from the static block, after every StrRef field above has been created and before
   * initTests.
   */
  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }
  
  static void initTests()
  {
    tests = new String[0];
  }
}

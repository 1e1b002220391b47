/*
 * Holds the kit's shared static handles: ten Type fields, one per component name, Slot references
 * named type_member, and StrRef string constants. Components such as Drive and FanControl read
 * these when they set their type and write their outputs. The static block runs initReflect and
 * then initTests when the class is initialized. Java runs static initializers in textual order, so
 * that block finishes before the StrRef constants below it are assigned. Components reach
 * everything by direct static field access; nothing here holds per-instance state.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Has only static members and no constructor of its own, so everything is reached as
 * KitConst.name.
 */
public class KitConst
{

  /**
   * Runs once at class initialization, before the StrRef initializers further down, so a reflect
   * or test step that read those constants here would see null.
   */
  static
  {
    // Called first, so anything it sets is in place before initTests runs; its body is empty.
    initReflect();
    // Runs second and fills tests before any other code can read the class's fields.
    initTests();
  }

////////////////////////////////////////////////////////////////
// Static Types
////////////////////////////////////////////////////////////////

 public static Kit kit;
 /**
  * Drive._iInit and FanControl._iInit copy typeDrive and typeFanControl into their type field, so
  * renaming one of these means changing those assignments too.
  */
 public static Type typeAnalogFilter;
 public static Type typeDrive;
 public static Type typeFanControl;
 public static Type typeLeadLagCycles;
 public static Type typeLeadLagCycles3o1s;
 public static Type typeLeadLagRuntime;
 public static Type typePID;
 public static Type typeSequenceLoop;
 public static Type typeThermostat;
 public static Type typesingleLoop;


////////////////////////////////////////////////////////////////
// Static Slots
////////////////////////////////////////////////////////////////

 public static Slot slotAnalogFilter_out;
 /**
  * Slot handles follow the pattern slot<Type>_<member>, and components pass them to setBool and
  * setFloat to write an output by reference rather than by name.
  */
 public static Slot slotAnalogFilter_in;
 public static Slot slotAnalogFilter_zeroInit;
 public static Slot slotAnalogFilter_tauMultipler;
 public static Slot slotAnalogFilter_samplingRate;
 public static Slot slotAnalogFilter_minIn;
 public static Slot slotAnalogFilter_maxIn;
 /**
  * Drive never sets both of these to 1 in one pass: states 0 and 1 drive close only, and state 2
  * picks one or neither by comparing curPos with destPos.
  */
 public static Slot slotDrive_open;
 public static Slot slotDrive_close;
 /**
  * Receives curPos as a percentage of travelTime; for example, 12 of 30 steps gives 40.0.
  */
 public static Slot slotDrive_currentPosition;
 public static Slot slotDrive_in;
 public static Slot slotDrive_lowScale;
 public static Slot slotDrive_highScale;
 public static Slot slotDrive_hysteresis;
 public static Slot slotDrive_travelTime;
 /**
  * Drive.changed reacts to this slot by name, through resetPosStr, not through this handle.
  */
 public static Slot slotDrive_resetPos;
 public static Slot slotDrive_resetPosition;
 /**
  * FanControl writes all three on each enabled pass, with at most one of them at 1: setSpeedNo 1
  * gives low, 2 medium, 3 high and 0 none.
  */
 public static Slot slotFanControl_high;
 public static Slot slotFanControl_medium;
 public static Slot slotFanControl_low;
 /**
  * FanControl clears its three outputs on the pass where it first reads this input as 0.
  */
 public static Slot slotFanControl_enable;
 public static Slot slotFanControl_setSpeed;
 public static Slot slotFanControl_noOfSpeed;
 /**
  * FanControl treats these two shorts as unsigned whole seconds.
  */
 public static Slot slotFanControl_minOnTime;
 public static Slot slotFanControl_kickTime;
 public static Slot slotFanControl_hysteresis;
 public static Slot slotLeadLagCycles_in;
 public static Slot slotLeadLagCycles_statusFeedbackDelay;
 public static Slot slotLeadLagCycles_out1;
 public static Slot slotLeadLagCycles_out2;
 public static Slot slotLeadLagCycles_out3;
 public static Slot slotLeadLagCycles_status1;
 public static Slot slotLeadLagCycles_status2;
 public static Slot slotLeadLagCycles_status3;
 public static Slot slotLeadLagCycles_trip1;
 public static Slot slotLeadLagCycles_trip2;
 public static Slot slotLeadLagCycles_trip3;
 public static Slot slotLeadLagCycles_stage;
 public static Slot slotLeadLagCycles_rstOutput;
 public static Slot slotLeadLagCycles_resetOutput;
 public static Slot slotLeadLagCycles3o1s_in;
 public static Slot slotLeadLagCycles3o1s_numOfOut;
 public static Slot slotLeadLagCycles3o1s_statusFeedbackDelay;
 public static Slot slotLeadLagCycles3o1s_tripDelay;
 public static Slot slotLeadLagCycles3o1s_out1;
 public static Slot slotLeadLagCycles3o1s_out2;
 public static Slot slotLeadLagCycles3o1s_out3;
 public static Slot slotLeadLagCycles3o1s_status1;
 public static Slot slotLeadLagCycles3o1s_status2;
 public static Slot slotLeadLagCycles3o1s_status3;
 public static Slot slotLeadLagCycles3o1s_trip1;
 public static Slot slotLeadLagCycles3o1s_trip2;
 public static Slot slotLeadLagCycles3o1s_trip3;
 public static Slot slotLeadLagCycles3o1s_stage;
 public static Slot slotLeadLagCycles3o1s_rstOutput;
 public static Slot slotLeadLagCycles3o1s_resetOutput;
 public static Slot slotLeadLagRuntime_pumpsEnable;
 public static Slot slotLeadLagRuntime_pressureDiff;
 public static Slot slotLeadLagRuntime_faultReset;
 public static Slot slotLeadLagRuntime_pump1Trip;
 public static Slot slotLeadLagRuntime_pump2Trip;
 public static Slot slotLeadLagRuntime_rstRuntime;
 public static Slot slotLeadLagRuntime_setActiveTrigger;
 public static Slot slotLeadLagRuntime_setActive;
 public static Slot slotLeadLagRuntime_pump1Out;
 public static Slot slotLeadLagRuntime_pump2Out;
 public static Slot slotLeadLagRuntime_faultOut;
 public static Slot slotLeadLagRuntime_rotationTime;
 public static Slot slotLeadLagRuntime_dpsDelay;
 public static Slot slotLeadLagRuntime_tripHoldTime;
 public static Slot slotLeadLagRuntime_minsRun1;
 public static Slot slotLeadLagRuntime_minsRun2;
 public static Slot slotLeadLagRuntime_currentMins;
 public static Slot slotLeadLagRuntime_activePump;
 public static Slot slotLeadLagRuntime_check;
 public static Slot slotLeadLagRuntime_numOfRetry;
 public static Slot slotLeadLagRuntime_maxTryFailed;
 public static Slot slotLeadLagRuntime_rstLeadLag;
 public static Slot slotLeadLagRuntime_resetRuntime;
 public static Slot slotLeadLagRuntime_setActivePump;
 public static Slot slotLeadLagRuntime_rstLeadLagRuntime;
 public static Slot slotPID_enable;
 public static Slot slotPID_debug;
 public static Slot slotPID_out;
 public static Slot slotPID_in;
 public static Slot slotPID_setPoint;
 public static Slot slotPID_errSum;
 public static Slot slotPID_executeFrequency;
 public static Slot slotPID_rampTime;
 public static Slot slotPID_directLoop;
 public static Slot slotPID_onDisable;
 public static Slot slotPID_maxOut;
 public static Slot slotPID_minOut;
 public static Slot slotPID_proportionalGain;
 public static Slot slotPID_integralGain;
 public static Slot slotPID_derivativeGain;
 public static Slot slotPID_offset_bias;
 public static Slot slotPID_resetIntegral;
 public static Slot slotSequenceLoop_out;
 public static Slot slotSequenceLoop_reverseOut;
 public static Slot slotSequenceLoop_processValue;
 public static Slot slotSequenceLoop_accumulatedIntegral;
 public static Slot slotSequenceLoop_enable;
 public static Slot slotSequenceLoop_occupied;
 public static Slot slotSequenceLoop_setPoint;
 public static Slot slotSequenceLoop_throttlingRange;
 public static Slot slotSequenceLoop_auxSetPoint;
 public static Slot slotSequenceLoop_auxThrottlingRange;
 public static Slot slotSequenceLoop_deadband;
 public static Slot slotSequenceLoop_integral;
 public static Slot slotSequenceLoop_differential;
 public static Slot slotSequenceLoop_accumulatedIntegralLimitFactor;
 public static Slot slotSequenceLoop_unoccupiedHeatSetPoint;
 public static Slot slotSequenceLoop_unoccupiedCoolSetPoint;
 public static Slot slotSequenceLoop_unoccupiedHysterisis;
 public static Slot slotSequenceLoop_scanTime;
 public static Slot slotSequenceLoop_rampTime;
 public static Slot slotSequenceLoop_resetIntegral;
 public static Slot slotThermostat_out;
 public static Slot slotThermostat_enable;
 public static Slot slotThermostat_setPoint;
 public static Slot slotThermostat_processValue;
 public static Slot slotThermostat_cutInOffset;
 public static Slot slotThermostat_cutOutOffset;
 public static Slot slotsingleLoop_out;
 public static Slot slotsingleLoop_processValue;
 public static Slot slotsingleLoop_accumulatedIntegral;
 public static Slot slotsingleLoop_enable;
 public static Slot slotsingleLoop_occupied;
 public static Slot slotsingleLoop_isHeating;
 public static Slot slotsingleLoop_setPoint;
 public static Slot slotsingleLoop_deadband;
 public static Slot slotsingleLoop_throttlingRange;
 public static Slot slotsingleLoop_integral;
 public static Slot slotsingleLoop_differential;
 public static Slot slotsingleLoop_accumulatedIntegralLimitFactor;
 public static Slot slotsingleLoop_unoccupiedHeatSetPoint;
 public static Slot slotsingleLoop_unoccupiedCoolSetPoint;
 public static Slot slotsingleLoop_unoccupiedHysterisis;
 public static Slot slotsingleLoop_scanTime;
 public static Slot slotsingleLoop_rampTime;
 public static Slot slotsingleLoop_resetIntegral;


////////////////////////////////////////////////////////////////
// Static Strings
////////////////////////////////////////////////////////////////

  public static StrRef proportionalGainStr = VmUtil.strConst("proportionalGain");
  /**
   * These constants are built through VmUtil.strConst and assigned in textual order after the
   * static block, so they are not yet set while initReflect and initTests run.
   */
  public static StrRef pumpsEnableStr = VmUtil.strConst("pumpsEnable");
  public static StrRef auxSetPointStr = VmUtil.strConst("auxSetPoint");
  public static StrRef setPointStr = VmUtil.strConst("setPoint");
  public static StrRef unoccupiedHysterisisStr = VmUtil.strConst("unoccupiedHysterisis");
  public static StrRef scanTimeStr = VmUtil.strConst("scanTime");
  public static StrRef isHeatingStr = VmUtil.strConst("isHeating");
  public static StrRef processValueStr = VmUtil.strConst("processValue");
  public static StrRef outStr = VmUtil.strConst("out");
  public static StrRef differentialStr = VmUtil.strConst("differential");
  public static StrRef tripStr = VmUtil.strConst("trip");
  public static StrRef accumulatedIntegralLimitFactorStr = VmUtil.strConst("accumulatedIntegralLimitFactor");
  public static StrRef enableStr = VmUtil.strConst("enable");
  /**
   * A message text rather than a slot name, like the label strings that end in " : ".
   */
  public static StrRef nanFoundStr = VmUtil.strConst("NaN found!");
  public static StrRef integralStr = VmUtil.strConst("integral");
  /**
   * Drive.changed compares slot.name to this field with ==, which in Java tests reference
   * identity, so the match depends on the slot name being this same StrRef object.
   */
  public static StrRef resetPosStr = VmUtil.strConst("resetPos");
  public static StrRef deadbandStr = VmUtil.strConst("deadband");
  public static StrRef rstOutputStr = VmUtil.strConst("rstOutput");
  public static StrRef occupiedStr = VmUtil.strConst("occupied");
  public static StrRef rstRuntimeStr = VmUtil.strConst("rstRuntime");
  /**
   * Differs from setPointStr by its trailing " : ", so the two are separate constants and not
   * interchangeable.
   */
  public static StrRef setPointLabelStr = VmUtil.strConst("setPoint : ");
  public static StrRef inStr = VmUtil.strConst("in");
  public static StrRef cutOutOffsetStr = VmUtil.strConst("cutOutOffset");
  public static StrRef integralGainStr = VmUtil.strConst("integralGain");
  public static StrRef unoccupiedHeatSetPointStr = VmUtil.strConst("unoccupiedHeatSetPoint");
  public static StrRef rampTimeStr = VmUtil.strConst("rampTime");
  public static StrRef setActiveTriggerStr = VmUtil.strConst("setActiveTrigger");
  public static StrRef faultResetStr = VmUtil.strConst("faultReset");
  public static StrRef rstLeadLagStr = VmUtil.strConst("rstLeadLag");
  public static StrRef errSumLabelStr = VmUtil.strConst("errSum : ");
  public static StrRef kpkiConstLabelStr = VmUtil.strConst("kpkiConst : ");
  public static StrRef outLabelStr = VmUtil.strConst("out : ");
  public static StrRef auxThrottlingRangeStr = VmUtil.strConst("auxThrottlingRange");
  public static StrRef unoccupiedCoolSetPointStr = VmUtil.strConst("unoccupiedCoolSetPoint");
  public static StrRef cutInOffsetStr = VmUtil.strConst("cutInOffset");
  public static StrRef inLabelStr = VmUtil.strConst("in : ");
  public static StrRef throttlingRangeStr = VmUtil.strConst("throttlingRange");
  public static StrRef statusStr = VmUtil.strConst("status");
  public static StrRef currentRuntimeLabelStr = VmUtil.strConst("currentRuntime : ");


////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// TestCases
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // A zero-length array, so anything that iterates tests finds no cases and needs no null check
    // once the class is initialized.
    tests = new String[0];
  }


  /**
   * Declared without an initializer; adding one would run after the static block in textual order
   * and replace the array that initTests stored.
   */
  public static String[] tests;
}

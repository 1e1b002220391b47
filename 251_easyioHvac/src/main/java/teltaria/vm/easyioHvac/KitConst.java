/*
 * Holds the static handles that the HVAC components in this package use for their runtime type and
 * property slots, plus name string constants and an empty test list. AnalogFilterV2, for example,
 * copies typeAnalogFilterV2 into its type in _iInit and writes its output through
 * slotAnalogFilterV2_out. This class never assigns the Kit, Type or Slot fields itself; its static
 * initializer only builds the string constants through VmUtil.strConst, then calls initReflect and
 * initTests in that order.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Used only through static members; nothing here creates an instance.
 */
public class KitConst
{
  /**
   * Shared by every type below; as a static reference it stays null until something assigns it.
   */
  public static Kit kit;
  /**
   * One Type per component class, named type plus the class name as it stands, including the
   * lower-case typesequencer and typesingleLoop; a component's type is only as valid as its field
   * here when that component's _iInit runs.
   */
  public static Type typeAnalogFilter;
  public static Type typeAnalogFilterV2;
  public static Type typeDrive;
  public static Type typeFanControl;
  public static Type typeLeadLagCycles;
  public static Type typeLeadLagCycles_3o1s;
  public static Type typeLeadLagRuntime;
  public static Type typeSequenceLoop;
  public static Type typesequencer;
  public static Type typesingleLoop;
  /**
   * Slots are grouped by owning type and named slot, type, underscore, property; the AnalogFilter
   * group has just out, in and samplePerSecond.
   */
  public static Slot slotAnalogFilter_out;
  public static Slot slotAnalogFilter_in;
  public static Slot slotAnalogFilter_samplePerSecond;
  /**
   * These seven follow AnalogFilterV2's public fields out, in, zeroInit, tauMultipler,
   * samplingRate, minIn and maxIn in declaration order; params and the internal state started,
   * counter, firstValid and isInInvalid have no slot.
   */
  public static Slot slotAnalogFilterV2_out;
  public static Slot slotAnalogFilterV2_in;
  public static Slot slotAnalogFilterV2_zeroInit;
  public static Slot slotAnalogFilterV2_tauMultipler;
  public static Slot slotAnalogFilterV2_samplingRate;
  public static Slot slotAnalogFilterV2_minIn;
  public static Slot slotAnalogFilterV2_maxIn;
  /**
   * resetPos and resetPosition are two distinct slots, so code holding one does not reach the
   * other.
   */
  public static Slot slotDrive_open;
  public static Slot slotDrive_close;
  public static Slot slotDrive_currentPosition;
  public static Slot slotDrive_in;
  public static Slot slotDrive_lowScale;
  public static Slot slotDrive_highScale;
  public static Slot slotDrive_hysteresis;
  public static Slot slotDrive_travelTime;
  public static Slot slotDrive_resetPos;
  public static Slot slotDrive_resetPosition;
  public static Slot slotFanControl_high;
  public static Slot slotFanControl_medium;
  public static Slot slotFanControl_low;
  public static Slot slotFanControl_enable;
  public static Slot slotFanControl_setSpeed;
  public static Slot slotFanControl_noOfSpeed;
  public static Slot slotFanControl_minOnTime;
  public static Slot slotFanControl_kickTime;
  public static Slot slotFanControl_hysteresis;
  /**
   * out, status and trip are numbered 1 to 3 as separate Slot fields rather than an array, so
   * another stage needs a new field in each family.
   */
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
  public static Slot slotLeadLagCycles_resetOutput;
  /**
   * Repeats the LeadLagCycles slots with the same numbering and adds numOfOut and tripDelay; each
   * type still has its own Slot even for same-named properties such as in or out1.
   */
  public static Slot slotLeadLagCycles_3o1s_in;
  public static Slot slotLeadLagCycles_3o1s_numOfOut;
  public static Slot slotLeadLagCycles_3o1s_statusFeedbackDelay;
  public static Slot slotLeadLagCycles_3o1s_tripDelay;
  public static Slot slotLeadLagCycles_3o1s_out1;
  public static Slot slotLeadLagCycles_3o1s_out2;
  public static Slot slotLeadLagCycles_3o1s_out3;
  public static Slot slotLeadLagCycles_3o1s_status1;
  public static Slot slotLeadLagCycles_3o1s_status2;
  public static Slot slotLeadLagCycles_3o1s_status3;
  public static Slot slotLeadLagCycles_3o1s_trip1;
  public static Slot slotLeadLagCycles_3o1s_trip2;
  public static Slot slotLeadLagCycles_3o1s_trip3;
  public static Slot slotLeadLagCycles_3o1s_stage;
  public static Slot slotLeadLagCycles_3o1s_resetOutput;
  /**
   * check here corresponds by name to the field Acc_LeadLagRuntime_check reads and writes as an
   * int; rstRuntime and resetRuntime, like setActive and setActivePump, are separate entries.
   */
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
  public static Slot slotLeadLagRuntime_resetRuntime;
  public static Slot slotLeadLagRuntime_setActivePump;
  /**
   * SequenceLoop and singleLoop share most setting names but hold distinct Slot objects; only
   * SequenceLoop has reverseOut and the aux set point pair, while only singleLoop has isHeating.
   */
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
  /**
   * Four stages repeat across Disable, State, Value, runtimeReset, runtimeStage, countStage,
   * countStagePerHour and capacity; the stage number sits mid-name in some (stage1State) and at
   * the end in others (capacity1), so a search for one stage must cover both forms.
   */
  public static Slot slotsequencer_input;
  public static Slot slotsequencer_controlType;
  public static Slot slotsequencer_strategy;
  public static Slot slotsequencer_stage1Disable;
  public static Slot slotsequencer_stage2Disable;
  public static Slot slotsequencer_stage3Disable;
  public static Slot slotsequencer_stage4Disable;
  public static Slot slotsequencer_fastStepDown;
  public static Slot slotsequencer_fastStepDownState;
  public static Slot slotsequencer_firstStageDelayOn;
  public static Slot slotsequencer_lastStageDelayOff;
  public static Slot slotsequencer_interStageDelayOn;
  public static Slot slotsequencer_interStageDelayOff;
  public static Slot slotsequencer_lowPressure;
  public static Slot slotsequencer_runtimeReset1;
  public static Slot slotsequencer_runtimeReset2;
  public static Slot slotsequencer_runtimeReset3;
  public static Slot slotsequencer_runtimeReset4;
  public static Slot slotsequencer_solenoidValve;
  public static Slot slotsequencer_stage1State;
  public static Slot slotsequencer_stage1Value;
  public static Slot slotsequencer_stage2State;
  public static Slot slotsequencer_stage2Value;
  public static Slot slotsequencer_stage3State;
  public static Slot slotsequencer_stage3Value;
  public static Slot slotsequencer_stage4State;
  public static Slot slotsequencer_stage4Value;
  public static Slot slotsequencer_effectiveOutput;
  public static Slot slotsequencer_remainingOutput;
  public static Slot slotsequencer_runtimeStage1;
  public static Slot slotsequencer_runtimeStage2;
  public static Slot slotsequencer_runtimeStage3;
  public static Slot slotsequencer_runtimeStage4;
  public static Slot slotsequencer_countStage1;
  public static Slot slotsequencer_countStage2;
  public static Slot slotsequencer_countStage3;
  public static Slot slotsequencer_countStage4;
  public static Slot slotsequencer_countStage1PerHour;
  public static Slot slotsequencer_countStage2PerHour;
  public static Slot slotsequencer_countStage3PerHour;
  public static Slot slotsequencer_countStage4PerHour;
  public static Slot slotsequencer_availableCapacity;
  public static Slot slotsequencer_capacity1;
  public static Slot slotsequencer_capacity2;
  public static Slot slotsequencer_capacity3;
  public static Slot slotsequencer_capacity4;
  public static Slot slotsequencer_loadDiff;
  public static Slot slotsequencer_minimumOnTime;
  public static Slot slotsequencer_minimumOffTime;
  public static Slot slotsequencer_cyclesPerHour;
  public static Slot slotsequencer_interStageFastStepDownDelay;
  public static Slot slotsequencer_lastCountDayHour;
  /**
   * Here deadband comes before throttlingRange, the reverse of SequenceLoop, so code matching the
   * two groups by position would pair the wrong slots.
   */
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
  /**
   * Left as a zero-length array by initTests, so loops over it run zero times rather than meeting
   * null.
   */
  public static String[] tests;
  /**
   * The numeric suffix does not follow declaration order, and each field is assigned once in the
   * static initializer. Not every property has a constant (none for maxIn), and trip, status and
   * capacity are bare stems matching numbered slot families rather than one slot.
   */
  public static StrRef str6;
  public static StrRef str15;
  public static StrRef str12;
  public static StrRef str21;
  public static StrRef str23;
  public static StrRef str35;
  public static StrRef str39;
  public static StrRef str30;
  public static StrRef str3;
  public static StrRef str18;
  public static StrRef str29;
  public static StrRef str26;
  public static StrRef str5;
  public static StrRef str22;
  public static StrRef str0;
  public static StrRef str10;
  public static StrRef str17;
  public static StrRef str1;
  public static StrRef str37;
  public static StrRef str13;
  public static StrRef str34;
  public static StrRef str11;
  public static StrRef str8;
  public static StrRef str38;
  public static StrRef str2;
  public static StrRef str19;
  public static StrRef str24;
  public static StrRef str9;
  public static StrRef str7;
  public static StrRef str33;
  public static StrRef str25;
  public static StrRef str32;
  public static StrRef str36;
  public static StrRef str28;
  public static StrRef str31;
  public static StrRef str16;
  public static StrRef str20;
  public static StrRef str14;
  public static StrRef str27;
  public static StrRef str4;

  /**
   * Empty body, so the call from the static initializer changes no state.
   */
  static void initReflect()
  {
  }

  /**
   * Allocates an empty array instead of leaving tests null.
   */
  static void initTests()
  {
    tests = new String[0];
  }

  /**
   * Runs once on first class initialization: every strConst result is stored before initReflect
   * and initTests are called, so both see all str fields set.
   */
  static
  {
    // These assignments do not depend on each other, so their order, which ignores the numbering,
    // has no effect.
    str6 = VmUtil.strConst("pumpsEnable");
    str15 = VmUtil.strConst("auxSetPoint");
    str12 = VmUtil.strConst("setPoint");
    str21 = VmUtil.strConst("unoccupiedHysterisis");
    str23 = VmUtil.strConst("scanTime");
    str35 = VmUtil.strConst("stage2State");
    str39 = VmUtil.strConst("isHeating");
    str30 = VmUtil.strConst("stage1Disable");
    str3 = VmUtil.strConst("out");
    str18 = VmUtil.strConst("differential");
    str29 = VmUtil.strConst("capacity");
    str26 = VmUtil.strConst("effectiveOutput");
    str5 = VmUtil.strConst("trip");
    str22 = VmUtil.strConst("accumulatedIntegralLimitFactor");
    str0 = VmUtil.strConst("samplePerSecond");
    str10 = VmUtil.strConst("enable");
    str17 = VmUtil.strConst("integral");
    str1 = VmUtil.strConst("resetPos");
    str37 = VmUtil.strConst("stage4State");
    str13 = VmUtil.strConst("deadband");
    str34 = VmUtil.strConst("stage1State");
    str11 = VmUtil.strConst("occupied");
    str8 = VmUtil.strConst("rstRuntime");
    str38 = VmUtil.strConst("fastStepDown");
    str2 = VmUtil.strConst("in");
    str19 = VmUtil.strConst("unoccupiedHeatSetPoint");
    str24 = VmUtil.strConst("rampTime");
    str9 = VmUtil.strConst("setActiveTrigger");
    str7 = VmUtil.strConst("faultReset");
    str33 = VmUtil.strConst("stage4Disable");
    str25 = VmUtil.strConst("input");
    str32 = VmUtil.strConst("stage3Disable");
    str36 = VmUtil.strConst("stage3State");
    str28 = VmUtil.strConst("controlType");
    str31 = VmUtil.strConst("stage2Disable");
    str16 = VmUtil.strConst("auxThrottlingRange");
    str20 = VmUtil.strConst("unoccupiedCoolSetPoint");
    str14 = VmUtil.strConst("throttlingRange");
    str27 = VmUtil.strConst("strategy");
    str4 = VmUtil.strConst("status");

    initReflect();
    initTests();
  }
}

/*
 * Holds, as static fields, the kit handle, one Type per component type, one Slot per property of
 * each type, and a set of StrRef name constants that the kit's components read. Components refer
 * to these fields rather than looking types or slots up themselves: FanControl stamps its type
 * from typeFanControl in _iInit and drives its outputs by passing slotFanControl_high, _medium and
 * _low to setBool. Loading the class runs the static block, which fills the name constants first
 * and then calls initReflect and initTests in that order.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Only static members and a static block, so the class serves as a shared table and is never
 * instantiated by the shown code.
 */
public class KitConst
{
  public static Kit kit;
  /**
   * There are six Type handles, one per component type; the lower-case typesequencer keeps the
   * case of its component's name, and its slots use the same prefix.
   */
  public static Type typeDrive;
  public static Type typeFanControl;
  public static Type typeLeadLagCycles;
  public static Type typeLeadLagCycles_3o1s;
  public static Type typeLeadLagRuntime;
  public static Type typesequencer;
  /**
   * Slots are named slot, then the type name, an underscore and the property, so slotDrive_open is
   * the open property of the Drive type; changing a component's properties means keeping this list
   * in step.
   */
  public static Slot slotDrive_open;
  public static Slot slotDrive_close;
  public static Slot slotDrive_currentPosition;
  public static Slot slotDrive_in;
  public static Slot slotDrive_lowScale;
  public static Slot slotDrive_highScale;
  public static Slot slotDrive_hysteresis;
  public static Slot slotDrive_travelTime;
  public static Slot slotDrive_resetPosition;
  /**
   * FanControl has exactly nine slots here, matching its fields high, medium, low, enable,
   * setSpeed, noOfSpeed, minOnTime, kickTime and hysteresis; its onTimer and lastEnable fields
   * have no slot and so stay internal to its execute logic.
   */
  public static Slot slotFanControl_high;
  public static Slot slotFanControl_medium;
  public static Slot slotFanControl_low;
  public static Slot slotFanControl_enable;
  public static Slot slotFanControl_setSpeed;
  public static Slot slotFanControl_noOfSpeed;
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
  public static Slot slotLeadLagCycles_resetOutput;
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
  public static Slot slotLeadLagRuntime_pumpsEnable;
  public static Slot slotLeadLagRuntime_pressureDiff;
  public static Slot slotLeadLagRuntime_faultReset;
  public static Slot slotLeadLagRuntime_pump1Trip;
  public static Slot slotLeadLagRuntime_pump2Trip;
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
  public static Slot slotLeadLagRuntime_resetRuntime;
  public static Slot slotLeadLagRuntime_setActivePump;
  public static Slot slotsequencer_input;
  public static Slot slotsequencer_controlType;
  public static Slot slotsequencer_strategy;
  public static Slot slotsequencer_stage1Disable;
  public static Slot slotsequencer_stage2Disable;
  public static Slot slotsequencer_stage3Disable;
  public static Slot slotsequencer_stage4Disable;
  public static Slot slotsequencer_fastStepDown;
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
   * Set only by initTests; after class loading it is an empty array of length 0, not null, so code
   * iterating it runs zero times.
   */
  public static String[] tests;
  /**
   * Each StrRef holds the result of VmUtil.strConst for the text equal to its field name minus the
   * Name suffix, so fastStepDownName is built from "fastStepDown"; renaming a field and its text
   * must be done together.
   */
  public static StrRef fastStepDownName;
  public static StrRef stage2DisableName;
  public static StrRef stage4StateName;
  public static StrRef stage4DisableName;
  public static StrRef statusName;
  public static StrRef effectiveOutputName;
  public static StrRef strategyName;
  public static StrRef controlTypeName;
  public static StrRef pumpsEnableName;
  public static StrRef stage3StateName;
  public static StrRef inName;
  public static StrRef stage3DisableName;
  public static StrRef inputName;
  public static StrRef stage2StateName;
  public static StrRef stage1DisableName;
  public static StrRef capacityName;
  public static StrRef tripName;
  public static StrRef stage1StateName;
  public static StrRef outName;
  public static StrRef faultResetName;

  /**
   * Has an empty body, so the static block's call to it does no work at present.
   */
  static void initReflect()
  {
  }

  /**
   * Allocates a fresh empty array on each call; since only the static block calls it, that happens
   * once per class load.
   */
  static void initTests() {
    tests = new String[0];
  }

  static {
    // These twenty assignments run before initReflect and initTests, so both calls already see
    // every name constant filled in. Some texts equal a whole slot property, such as "in" and
    // "input", while "status", "trip", "out" and "capacity" match only the start of numbered
    // properties such as status1 or capacity1.
    fastStepDownName = VmUtil.strConst("fastStepDown");
    stage2DisableName = VmUtil.strConst("stage2Disable");
    stage4StateName = VmUtil.strConst("stage4State");
    stage4DisableName = VmUtil.strConst("stage4Disable");
    statusName = VmUtil.strConst("status");
    effectiveOutputName = VmUtil.strConst("effectiveOutput");
    strategyName = VmUtil.strConst("strategy");
    controlTypeName = VmUtil.strConst("controlType");
    pumpsEnableName = VmUtil.strConst("pumpsEnable");
    stage3StateName = VmUtil.strConst("stage3State");
    inName = VmUtil.strConst("in");
    stage3DisableName = VmUtil.strConst("stage3Disable");
    inputName = VmUtil.strConst("input");
    stage2StateName = VmUtil.strConst("stage2State");
    stage1DisableName = VmUtil.strConst("stage1Disable");
    capacityName = VmUtil.strConst("capacity");
    tripName = VmUtil.strConst("trip");
    stage1StateName = VmUtil.strConst("stage1State");
    outName = VmUtil.strConst("out");
    faultResetName = VmUtil.strConst("faultReset");

    initReflect();
    // Runs last in the static block; until it returns, tests is still null, but code outside the
    // class only sees it after class initialization has completed.
    initTests();
  }
}

/*
 * Holds the package's shared constants: Type and Slot handles for each component type, and StrRef
 * names built with VmUtil.strConst. AnalogFilter and AnalogFilterV2 store their Type into
 * Component.type in _iInit, and they write out and rawOut through the matching Slot handles.
 * AnalogFilter.changed compares a slot's name with str0. Each Slot field name joins a type suffix
 * and a field name with an underscore, and the suffix is spelled exactly as in the matching Type
 * field. The Type, Slot and kit fields have no initializer here, while the StrRef fields and tests
 * are set during class initialization.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
     /**
      * No statement in this class assigns it, so it keeps Java's default null until assigned.
      */
     public static Kit kit;
     /**
      * There is one Type handle per component type. The thirteen suffixes, including the lowercase
      * ones and LeadLagCycles_3o1s, reappear as prefixes of the slot fields below.
      * AnalogFilter._iInit and AnalogFilterV2._iInit copy typeAnalogFilter and typeAnalogFilterV2
      * into Component.type.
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
     public static Type typestaticControl;
     public static Type typetempControl;
     public static Type typeoutput;
     /**
      * These are handles for AnalogFilter's fields out, in, samplePerSecond, outPrecision and
      * rawOut; avg, samplePerSecondCount, samplingTime, samplingTimeout and params have none.
      * execute writes rawOut and out with setFloat through these handles, while _iInit assigns
      * rawOut directly.
      */
     public static Slot slotAnalogFilter_out;
     public static Slot slotAnalogFilter_in;
     public static Slot slotAnalogFilter_samplePerSecond;
     public static Slot slotAnalogFilter_outPrecision;
     public static Slot slotAnalogFilter_rawOut;
     /**
      * These are handles for the nine AnalogFilterV2 fields that are slots; started, counter,
      * firstValid, isInInvalid and params have none. execute, initFilter and invalidInit write out
      * and rawOut through slotAnalogFilterV2_out and slotAnalogFilterV2_rawOut, while _iInit
      * assigns both directly.
      */
     public static Slot slotAnalogFilterV2_out;
     public static Slot slotAnalogFilterV2_in;
     public static Slot slotAnalogFilterV2_zeroInit;
     public static Slot slotAnalogFilterV2_tauMultipler;
     public static Slot slotAnalogFilterV2_samplingRate;
     public static Slot slotAnalogFilterV2_minIn;
     public static Slot slotAnalogFilterV2_maxIn;
     public static Slot slotAnalogFilterV2_outPrecision;
     public static Slot slotAnalogFilterV2_rawOut;
     /**
      * Drive carries both a resetPos and a resetPosition handle. resetPosName and str1 hold the
      * text resetPos, the shorter of the two names.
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
     /**
      * FanControl has separate high, medium and low slots alongside the setSpeed and noOfSpeed
      * settings.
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
     /**
      * LeadLagCycles numbers its out, status and trip slots 1 to 3. The LeadLagCycles_3o1s group
      * below repeats this whole list and adds numOfOut and tripDelay.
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
     public static Slot slotLeadLagCycles_rstOutput;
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
     public static Slot slotLeadLagCycles_3o1s_rstOutput;
     public static Slot slotLeadLagCycles_3o1s_resetOutput;
     /**
      * Several LeadLagRuntime names differ only by a prefix or suffix, such as rstRuntime and
      * resetRuntime, setActive and setActivePump, and rstLeadLag and rstLeadLagRuntime, so each
      * handle must be picked by its exact full name.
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
     public static Slot slotLeadLagRuntime_numOfRetry;
     public static Slot slotLeadLagRuntime_maxTryFailed;
     public static Slot slotLeadLagRuntime_rstLeadLag;
     public static Slot slotLeadLagRuntime_isOverride;
     public static Slot slotLeadLagRuntime_resetRuntime;
     public static Slot slotLeadLagRuntime_setActivePump;
     public static Slot slotLeadLagRuntime_rstLeadLagRuntime;
     /**
      * SequenceLoop has every slot name of singleLoop except isHeating, and adds reverseOut,
      * auxSetPoint and auxThrottlingRange.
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
      * sequencer has per-stage slots for stages 1 to 4 in eight families: Disable, State, Value,
      * runtimeReset, runtimeStage, countStage, countStage…PerHour and capacity.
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
      * staticControl holds all twelve tempControl slot names plus fanSpeed, fanSpeedLimit and
      * forceStgDnDelay.
      */
     public static Slot slotstaticControl_effOut;
     public static Slot slotstaticControl_enable;
     public static Slot slotstaticControl_stageIn;
     public static Slot slotstaticControl_stageUpSp;
     public static Slot slotstaticControl_stageDnSp;
     public static Slot slotstaticControl_startupDelay;
     public static Slot slotstaticControl_pulseDelay;
     public static Slot slotstaticControl_highLimit;
     public static Slot slotstaticControl_lowLimit;
     public static Slot slotstaticControl_incrementStep;
     public static Slot slotstaticControl_presetStart;
     public static Slot slotstaticControl_presetSp;
     public static Slot slotstaticControl_fanSpeed;
     public static Slot slotstaticControl_fanSpeedLimit;
     public static Slot slotstaticControl_forceStgDnDelay;
     public static Slot slottempControl_effOut;
     public static Slot slottempControl_enable;
     public static Slot slottempControl_stageIn;
     public static Slot slottempControl_stageUpSp;
     public static Slot slottempControl_stageDnSp;
     public static Slot slottempControl_startupDelay;
     public static Slot slottempControl_pulseDelay;
     public static Slot slottempControl_highLimit;
     public static Slot slottempControl_lowLimit;
     public static Slot slottempControl_incrementStep;
     public static Slot slottempControl_presetStart;
     public static Slot slottempControl_presetSp;
     public static Slot slotoutput_out;
     public static Slot slotoutput_status;
     public static Slot slotoutput_trip;
     /**
      * initTests sets this to an empty array during class initialization, so from then on it is
      * non-null with length 0 unless reassigned.
      */
     public static String[] tests;

     /**
      * Static initializers run in textual order, so initReflect and initTests run before the strN
      * fields below are assigned, and they must not read them.
      */
  // Name Drive compares slot names with (the text of str1)
  public static StrRef resetPosName = VmUtil.strConst("resetPos");

     static
     {
          // initReflect runs before initTests, so tests is still null while initReflect runs.
          initReflect();
          initTests();
     }

     static void initReflect()
     {
  VmUtil.initReflect(KitConst.class);
}

     static void initTests()
     {
          // The list is empty, so any loop over tests runs zero times.
          String[] list = { };
          tests = list;
     }

     /**
      * The strN fields are assigned in the order written, not by number: str33 is set first and
      * str22 last.
      */
     public static StrRef str33 = VmUtil.strConst("stage2Disable");
     public static StrRef str13 = VmUtil.strConst("occupied");
     public static StrRef str39 = VmUtil.strConst("stage4State");
     public static StrRef str25 = VmUtil.strConst("scanTime");
     /**
      * Holds the same text as resetPosName. That field is declared above the static block, so
      * unlike this one it is already set when initReflect and initTests run.
      */
     public static StrRef str1 = VmUtil.strConst("resetPos");
     public static StrRef str12 = VmUtil.strConst("enable");
     public static StrRef str21 = VmUtil.strConst("unoccupiedHeatSetPoint");
     public static StrRef str17 = VmUtil.strConst("auxSetPoint");
     public static StrRef str18 = VmUtil.strConst("auxThrottlingRange");
     public static StrRef str38 = VmUtil.strConst("stage3State");
     public static StrRef str15 = VmUtil.strConst("deadband");
     public static StrRef str19 = VmUtil.strConst("integral");
     public static StrRef str20 = VmUtil.strConst("differential");
     public static StrRef str24 = VmUtil.strConst("accumulatedIntegralLimitFactor");
     /**
      * str31, str5 and str6 hold capacity, status and trip without the digits that the numbered
      * slot names (capacity1, status1, trip1 and so on) carry.
      */
     public static StrRef str31 = VmUtil.strConst("capacity");
     public static StrRef str6 = VmUtil.strConst("trip");
     public static StrRef str10 = VmUtil.strConst("setActiveTrigger");
     public static StrRef str36 = VmUtil.strConst("stage1State");
     public static StrRef str8 = VmUtil.strConst("faultReset");
     public static StrRef str40 = VmUtil.strConst("fastStepDown");
     public static StrRef str35 = VmUtil.strConst("stage4Disable");
     public static StrRef str5 = VmUtil.strConst("status");
     public static StrRef str26 = VmUtil.strConst("rampTime");
     public static StrRef str3 = VmUtil.strConst("rstOutput");
     public static StrRef str29 = VmUtil.strConst("strategy");
     public static StrRef str28 = VmUtil.strConst("effectiveOutput");
     public static StrRef str30 = VmUtil.strConst("controlType");
     public static StrRef str23 = VmUtil.strConst("unoccupiedHysterisis");
     public static StrRef str7 = VmUtil.strConst("pumpsEnable");
     /**
      * Same text as the in field name used by the AnalogFilter, AnalogFilterV2, Drive,
      * LeadLagCycles and LeadLagCycles_3o1s slots.
      */
     public static StrRef str2 = VmUtil.strConst("in");
     public static StrRef str11 = VmUtil.strConst("rstLeadLag");
     public static StrRef str34 = VmUtil.strConst("stage3Disable");
     public static StrRef str16 = VmUtil.strConst("throttlingRange");
     /**
      * Differs from str2; the sequencer slot for its input is named input, not in.
      */
     public static StrRef str27 = VmUtil.strConst("input");
     public static StrRef str37 = VmUtil.strConst("stage2State");
     public static StrRef str41 = VmUtil.strConst("isHeating");
     public static StrRef str32 = VmUtil.strConst("stage1Disable");
     /**
      * AnalogFilter.changed compares slot.name with this field using ==, which is reference
      * equality in Java. The match holds only when the slot's name is this same StrRef object, not
      * merely equal text.
      */
     public static StrRef str0 = VmUtil.strConst("samplePerSecond");
     public static StrRef str14 = VmUtil.strConst("setPoint");
     public static StrRef str9 = VmUtil.strConst("rstRuntime");
     /**
      * Same text as the out field name used by the AnalogFilter, AnalogFilterV2, SequenceLoop,
      * singleLoop and output slots.
      */
     public static StrRef str4 = VmUtil.strConst("out");
     public static StrRef str22 = VmUtil.strConst("unoccupiedCoolSetPoint");
}

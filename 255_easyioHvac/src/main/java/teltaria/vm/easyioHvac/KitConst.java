/*
 * Holds kit-wide handles as public static fields: one kit reference, one type handle per block
 * kind, one slot handle per block property, and slot-name strings built through VmUtil.strConst.
 * The type and slot fields have no initializer, so they hold null until something assigns them.
 * The string constants are created during class initialization, in declaration order. The static
 * block then calls initReflect and then initTests, which leaves tests as an empty array. Code
 * elsewhere reads these fields by name, so renaming or removing one breaks any code that refers to
 * it.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

public class KitConst {
    /**
     * Single kit reference that the type and slot handles below belong to; it is declared without
     * an initializer, so it is null until assigned.
     */
    public static teltaria.vm.sys.Kit kit;
    /**
     * Nine type handles, one per block kind. LeadLagCycles_3o1s has its own handle and its own
     * slot set, separate from LeadLagCycles. The lower-case typesequencer and typesingleLoop
     * follow the block names as written.
     */
    public static teltaria.vm.sys.Type typeAnalogFilter;
    public static teltaria.vm.sys.Type typeDrive;
    public static teltaria.vm.sys.Type typeFanControl;
    public static teltaria.vm.sys.Type typeLeadLagCycles;
    public static teltaria.vm.sys.Type typeLeadLagCycles_3o1s;
    public static teltaria.vm.sys.Type typeLeadLagRuntime;
    public static teltaria.vm.sys.Type typeSequenceLoop;
    public static teltaria.vm.sys.Type typesequencer;
    public static teltaria.vm.sys.Type typesingleLoop;
    /**
     * Slot handles are grouped by block and named slot<Block>_<property>. The groups follow the
     * order of the type handles above. AnalogFilter has three: out, in and samplePerSecond.
     */
    public static teltaria.vm.sys.Slot slotAnalogFilter_out;
    public static teltaria.vm.sys.Slot slotAnalogFilter_in;
    public static teltaria.vm.sys.Slot slotAnalogFilter_samplePerSecond;
    /**
     * Ten Drive slots, from open and close through the scaling, hysteresis and travel-time
     * settings. resetPos and resetPosition are two distinct handles, and only resetPos has a
     * matching name string below (str1).
     */
    public static teltaria.vm.sys.Slot slotDrive_open;
    public static teltaria.vm.sys.Slot slotDrive_close;
    public static teltaria.vm.sys.Slot slotDrive_currentPosition;
    public static teltaria.vm.sys.Slot slotDrive_in;
    public static teltaria.vm.sys.Slot slotDrive_lowScale;
    public static teltaria.vm.sys.Slot slotDrive_highScale;
    public static teltaria.vm.sys.Slot slotDrive_hysteresis;
    public static teltaria.vm.sys.Slot slotDrive_travelTime;
    public static teltaria.vm.sys.Slot slotDrive_resetPos;
    public static teltaria.vm.sys.Slot slotDrive_resetPosition;
    /**
     * Nine FanControl slots: the high, medium and low speed outputs, enable, the setSpeed and
     * noOfSpeed settings, and the minOnTime, kickTime and hysteresis timing and switching
     * settings.
     */
    public static teltaria.vm.sys.Slot slotFanControl_high;
    public static teltaria.vm.sys.Slot slotFanControl_medium;
    public static teltaria.vm.sys.Slot slotFanControl_low;
    public static teltaria.vm.sys.Slot slotFanControl_enable;
    public static teltaria.vm.sys.Slot slotFanControl_setSpeed;
    public static teltaria.vm.sys.Slot slotFanControl_noOfSpeed;
    public static teltaria.vm.sys.Slot slotFanControl_minOnTime;
    public static teltaria.vm.sys.Slot slotFanControl_kickTime;
    public static teltaria.vm.sys.Slot slotFanControl_hysteresis;
    /**
     * Thirteen LeadLagCycles slots: numbered triples for out, status and trip, plus in,
     * statusFeedbackDelay, stage and resetOutput.
     */
    public static teltaria.vm.sys.Slot slotLeadLagCycles_in;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_statusFeedbackDelay;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_out1;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_out2;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_out3;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_status1;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_status2;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_status3;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_trip1;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_trip2;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_trip3;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_stage;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_resetOutput;
    /**
     * Fifteen LeadLagCycles_3o1s slots: the same thirteen as LeadLagCycles plus numOfOut and
     * tripDelay. They are separate handles, so each must be kept in step with its own type and not
     * shared with the LeadLagCycles group.
     */
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_in;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_numOfOut;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_statusFeedbackDelay;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_tripDelay;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_out1;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_out2;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_out3;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_status1;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_status2;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_status3;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_trip1;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_trip2;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_trip3;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_stage;
    public static teltaria.vm.sys.Slot slotLeadLagCycles_3o1s_resetOutput;
    /**
     * Twenty LeadLagRuntime slots. rstRuntime, setActiveTrigger and setActive match the fields
     * that the Acc_LeadLagRuntime accessor classes read and write. resetRuntime and setActivePump
     * are separate handles, not aliases of those.
     */
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_pumpsEnable;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_pressureDiff;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_faultReset;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_pump1Trip;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_pump2Trip;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_rstRuntime;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_setActiveTrigger;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_setActive;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_pump1Out;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_pump2Out;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_faultOut;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_rotationTime;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_dpsDelay;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_tripHoldTime;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_minsRun1;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_minsRun2;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_currentMins;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_activePump;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_resetRuntime;
    public static teltaria.vm.sys.Slot slotLeadLagRuntime_setActivePump;
    /**
     * Twenty SequenceLoop slots. Unlike singleLoop, this group has reverseOut, auxSetPoint and
     * auxThrottlingRange and has no isHeating. The unoccupiedHysterisis spelling is kept exactly
     * as declared, because code refers to the field by that name.
     */
    public static teltaria.vm.sys.Slot slotSequenceLoop_out;
    public static teltaria.vm.sys.Slot slotSequenceLoop_reverseOut;
    public static teltaria.vm.sys.Slot slotSequenceLoop_processValue;
    public static teltaria.vm.sys.Slot slotSequenceLoop_accumulatedIntegral;
    public static teltaria.vm.sys.Slot slotSequenceLoop_enable;
    public static teltaria.vm.sys.Slot slotSequenceLoop_occupied;
    public static teltaria.vm.sys.Slot slotSequenceLoop_setPoint;
    public static teltaria.vm.sys.Slot slotSequenceLoop_throttlingRange;
    public static teltaria.vm.sys.Slot slotSequenceLoop_auxSetPoint;
    public static teltaria.vm.sys.Slot slotSequenceLoop_auxThrottlingRange;
    public static teltaria.vm.sys.Slot slotSequenceLoop_deadband;
    public static teltaria.vm.sys.Slot slotSequenceLoop_integral;
    public static teltaria.vm.sys.Slot slotSequenceLoop_differential;
    public static teltaria.vm.sys.Slot slotSequenceLoop_accumulatedIntegralLimitFactor;
    public static teltaria.vm.sys.Slot slotSequenceLoop_unoccupiedHeatSetPoint;
    public static teltaria.vm.sys.Slot slotSequenceLoop_unoccupiedCoolSetPoint;
    public static teltaria.vm.sys.Slot slotSequenceLoop_unoccupiedHysterisis;
    public static teltaria.vm.sys.Slot slotSequenceLoop_scanTime;
    public static teltaria.vm.sys.Slot slotSequenceLoop_rampTime;
    public static teltaria.vm.sys.Slot slotSequenceLoop_resetIntegral;
    /**
     * Fifty-one sequencer slots. Most come in sets of four, one per stage: disable flags, state
     * and value, runtime resets, runtimes, counts, counts per hour and capacities. These are
     * followed by delay, load, cycle-limit and count-bookkeeping settings.
     */
    public static teltaria.vm.sys.Slot slotsequencer_input;
    public static teltaria.vm.sys.Slot slotsequencer_controlType;
    public static teltaria.vm.sys.Slot slotsequencer_strategy;
    public static teltaria.vm.sys.Slot slotsequencer_stage1Disable;
    public static teltaria.vm.sys.Slot slotsequencer_stage2Disable;
    public static teltaria.vm.sys.Slot slotsequencer_stage3Disable;
    public static teltaria.vm.sys.Slot slotsequencer_stage4Disable;
    public static teltaria.vm.sys.Slot slotsequencer_fastStepDown;
    public static teltaria.vm.sys.Slot slotsequencer_firstStageDelayOn;
    public static teltaria.vm.sys.Slot slotsequencer_lastStageDelayOff;
    public static teltaria.vm.sys.Slot slotsequencer_interStageDelayOn;
    public static teltaria.vm.sys.Slot slotsequencer_interStageDelayOff;
    public static teltaria.vm.sys.Slot slotsequencer_lowPressure;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeReset1;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeReset2;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeReset3;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeReset4;
    public static teltaria.vm.sys.Slot slotsequencer_solenoidValve;
    public static teltaria.vm.sys.Slot slotsequencer_stage1State;
    public static teltaria.vm.sys.Slot slotsequencer_stage1Value;
    public static teltaria.vm.sys.Slot slotsequencer_stage2State;
    public static teltaria.vm.sys.Slot slotsequencer_stage2Value;
    public static teltaria.vm.sys.Slot slotsequencer_stage3State;
    public static teltaria.vm.sys.Slot slotsequencer_stage3Value;
    public static teltaria.vm.sys.Slot slotsequencer_stage4State;
    public static teltaria.vm.sys.Slot slotsequencer_stage4Value;
    public static teltaria.vm.sys.Slot slotsequencer_effectiveOutput;
    public static teltaria.vm.sys.Slot slotsequencer_remainingOutput;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeStage1;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeStage2;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeStage3;
    public static teltaria.vm.sys.Slot slotsequencer_runtimeStage4;
    public static teltaria.vm.sys.Slot slotsequencer_countStage1;
    public static teltaria.vm.sys.Slot slotsequencer_countStage2;
    public static teltaria.vm.sys.Slot slotsequencer_countStage3;
    public static teltaria.vm.sys.Slot slotsequencer_countStage4;
    public static teltaria.vm.sys.Slot slotsequencer_countStage1PerHour;
    public static teltaria.vm.sys.Slot slotsequencer_countStage2PerHour;
    public static teltaria.vm.sys.Slot slotsequencer_countStage3PerHour;
    public static teltaria.vm.sys.Slot slotsequencer_countStage4PerHour;
    public static teltaria.vm.sys.Slot slotsequencer_availableCapacity;
    public static teltaria.vm.sys.Slot slotsequencer_capacity1;
    public static teltaria.vm.sys.Slot slotsequencer_capacity2;
    public static teltaria.vm.sys.Slot slotsequencer_capacity3;
    public static teltaria.vm.sys.Slot slotsequencer_capacity4;
    public static teltaria.vm.sys.Slot slotsequencer_loadDiff;
    public static teltaria.vm.sys.Slot slotsequencer_minimumOnTime;
    public static teltaria.vm.sys.Slot slotsequencer_minimumOffTime;
    public static teltaria.vm.sys.Slot slotsequencer_cyclesPerHour;
    public static teltaria.vm.sys.Slot slotsequencer_interStageFastStepDownDelay;
    public static teltaria.vm.sys.Slot slotsequencer_lastCountDayHour;
    /**
     * Eighteen singleLoop slots. Among the loop groups, isHeating appears only here.
     */
    public static teltaria.vm.sys.Slot slotsingleLoop_out;
    public static teltaria.vm.sys.Slot slotsingleLoop_processValue;
    public static teltaria.vm.sys.Slot slotsingleLoop_accumulatedIntegral;
    public static teltaria.vm.sys.Slot slotsingleLoop_enable;
    public static teltaria.vm.sys.Slot slotsingleLoop_occupied;
    public static teltaria.vm.sys.Slot slotsingleLoop_isHeating;
    public static teltaria.vm.sys.Slot slotsingleLoop_setPoint;
    public static teltaria.vm.sys.Slot slotsingleLoop_deadband;
    public static teltaria.vm.sys.Slot slotsingleLoop_throttlingRange;
    public static teltaria.vm.sys.Slot slotsingleLoop_integral;
    public static teltaria.vm.sys.Slot slotsingleLoop_differential;
    public static teltaria.vm.sys.Slot slotsingleLoop_accumulatedIntegralLimitFactor;
    public static teltaria.vm.sys.Slot slotsingleLoop_unoccupiedHeatSetPoint;
    public static teltaria.vm.sys.Slot slotsingleLoop_unoccupiedCoolSetPoint;
    public static teltaria.vm.sys.Slot slotsingleLoop_unoccupiedHysterisis;
    public static teltaria.vm.sys.Slot slotsingleLoop_scanTime;
    public static teltaria.vm.sys.Slot slotsingleLoop_rampTime;
    public static teltaria.vm.sys.Slot slotsingleLoop_resetIntegral;
    /**
     * Slot-name strings built by VmUtil.strConst. The numeric suffixes do not follow declaration
     * order, and Java runs static initializers top to bottom, so str31 is created first and str20
     * last. Each name occurs once even when several blocks share it, as enable does for
     * FanControl, SequenceLoop and singleLoop. trip, status and capacity carry no stage number,
     * unlike the numbered slots above.
     */
    public static StrRef str31 = VmUtil.strConst("stage2Disable");
    public static StrRef str11 = VmUtil.strConst("occupied");
    public static StrRef str37 = VmUtil.strConst("stage4State");
    public static StrRef str23 = VmUtil.strConst("scanTime");
    public static StrRef str1 = VmUtil.strConst("resetPos");
    public static StrRef str10 = VmUtil.strConst("enable");
    public static StrRef str19 = VmUtil.strConst("unoccupiedHeatSetPoint");
    public static StrRef str15 = VmUtil.strConst("auxSetPoint");
    public static StrRef str16 = VmUtil.strConst("auxThrottlingRange");
    public static StrRef str36 = VmUtil.strConst("stage3State");
    public static StrRef str13 = VmUtil.strConst("deadband");
    public static StrRef str17 = VmUtil.strConst("integral");
    public static StrRef str18 = VmUtil.strConst("differential");
    public static StrRef str22 = VmUtil
            .strConst("accumulatedIntegralLimitFactor");
    public static StrRef str29 = VmUtil.strConst("capacity");
    public static StrRef str5 = VmUtil.strConst("trip");
    public static StrRef str9 = VmUtil.strConst("setActiveTrigger");
    public static StrRef str34 = VmUtil.strConst("stage1State");
    public static StrRef str7 = VmUtil.strConst("faultReset");
    public static StrRef str38 = VmUtil.strConst("fastStepDown");
    public static StrRef str33 = VmUtil.strConst("stage4Disable");
    public static StrRef str4 = VmUtil.strConst("status");
    public static StrRef str24 = VmUtil.strConst("rampTime");
    public static StrRef str27 = VmUtil.strConst("strategy");
    public static StrRef str26 = VmUtil.strConst("effectiveOutput");
    public static StrRef str28 = VmUtil.strConst("controlType");
    public static StrRef str21 = VmUtil.strConst("unoccupiedHysterisis");
    public static StrRef str6 = VmUtil.strConst("pumpsEnable");
    public static StrRef str2 = VmUtil.strConst("in");
    public static StrRef str32 = VmUtil.strConst("stage3Disable");
    public static StrRef str14 = VmUtil.strConst("throttlingRange");
    public static StrRef str25 = VmUtil.strConst("input");
    public static StrRef str35 = VmUtil.strConst("stage2State");
    public static StrRef str39 = VmUtil.strConst("isHeating");
    public static StrRef str30 = VmUtil.strConst("stage1Disable");
    public static StrRef str0 = VmUtil.strConst("samplePerSecond");
    public static StrRef str12 = VmUtil.strConst("setPoint");
    public static StrRef str8 = VmUtil.strConst("rstRuntime");
    public static StrRef str3 = VmUtil.strConst("out");
    public static StrRef str20 = VmUtil.strConst("unoccupiedCoolSetPoint");

    /**
     * Test names for this kit. initTests sets this to a zero-length array, so callers that loop
     * over it see no entries rather than null.
     */
    static public String[] tests;

    static {
        // Runs after every string constant above has been built, because static initializers
        // execute in textual order; initReflect runs before initTests.
        initReflect();
        initTests();
    }

    /**
     * Called once, from the static block, during class initialization. Its body is empty, so the
     * type and slot fields keep their declared null values here.
     */
    static void initReflect() {
    }

    static void initTests() {
        // A new zero-length array that replaces the null default of the tests field.
        tests = new String[0];
    }
}

/*
 * Holds the shared static handles for the easyio kit: one Kit reference, one Type per component
 * class, one Slot per component property, and interned string constants. Components such as PID
 * use these fields instead of looking slots up by name. PID passes the slotPID_* handles to
 * setFloat, and it compares a changed slot's name against str5, str6 and str7 with ==, so those
 * matches depend on object identity, not on text equality. The static initializer runs last and
 * leaves tests as an empty array.
 */
package teltaria.vm.easyioCommon;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

	/**
	 * Declared without an initializer, so it holds null until something assigns it.
	 */
	public static Kit kit;
	/**
	 * One Type per component class; PID._iInit stores typePID in its type field, so each component
	 * reports its kind through these shared objects.
	 */
	public static Type typeAnalogFilterV2;
	public static Type typeLeadLagRuntime;
	public static Type typePID;
	public static Type typeSequenceLoop;
	public static Type typesingleLoop;

	/**
	 * Slot handles are grouped by component and named component_property.
	 */
	public static Slot slotAnalogFilterV2_out;
	public static Slot slotAnalogFilterV2_in;
	public static Slot slotAnalogFilterV2_zeroInit;
	public static Slot slotAnalogFilterV2_tauMultipler;
	public static Slot slotAnalogFilterV2_samplingRate;
	public static Slot slotAnalogFilterV2_minIn;
	public static Slot slotAnalogFilterV2_maxIn;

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

	/**
	 * PID writes out and errSum through slotPID_out and slotPID_errSum with setFloat instead of
	 * assigning the fields. The other handles follow PID's property fields in declaration order.
	 * slotPID_resetIntegral shares its name with PID.resetIntegral, which is a method, not a
	 * field.
	 */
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
	 * After class initialization this refers to a zero-length array, so a loop over it runs zero
	 * times.
	 */
	public static String[] tests;

	/**
	 * Each StrRef is created by VmUtil.strConst during class initialization. The numeric suffixes
	 * do not follow declaration order, so find constants by name, not by position.
	 */
	public static StrRef str5 = VmUtil.strConst("proportionalGain");
	public static StrRef str0 = VmUtil.strConst("pumpsEnable");
	public static StrRef str19 = VmUtil.strConst("auxSetPoint");
	public static StrRef str16 = VmUtil.strConst("setPoint");
	public static StrRef str25 = VmUtil.strConst("unoccupiedHysterisis");
	public static StrRef str27 = VmUtil.strConst("scanTime");
	public static StrRef str29 = VmUtil.strConst("isHeating");
	public static StrRef str22 = VmUtil.strConst("differential");
	public static StrRef str26 = VmUtil.strConst("accumulatedIntegralLimitFactor");
	/**
	 * str5, str6 and str7 are the names PID.changed tests for: a change to proportionalGain,
	 * integralGain and enable respectively.
	 */
	public static StrRef str7 = VmUtil.strConst("enable");
	/**
	 * str8 to str14 are the labels PID.executeLoop prints in debug mode when in, setPoint, errSum
	 * or out is NaN. str9 to str14 end with ": " so that the value printed next follows its label
	 * on the same line.
	 */
	public static StrRef str8 = VmUtil.strConst("NaN found!");
	public static StrRef str21 = VmUtil.strConst("integral");
	public static StrRef str17 = VmUtil.strConst("deadband");
	public static StrRef str15 = VmUtil.strConst("occupied");
	public static StrRef str2 = VmUtil.strConst("rstRuntime");
	public static StrRef str11 = VmUtil.strConst("setPoint : ");
	public static StrRef str6 = VmUtil.strConst("integralGain");
	public static StrRef str23 = VmUtil.strConst("unoccupiedHeatSetPoint");
	public static StrRef str28 = VmUtil.strConst("rampTime");
	public static StrRef str3 = VmUtil.strConst("setActiveTrigger");
	public static StrRef str1 = VmUtil.strConst("faultReset");
	public static StrRef str4 = VmUtil.strConst("rstLeadLag");
	public static StrRef str12 = VmUtil.strConst("errSum : ");
	public static StrRef str13 = VmUtil.strConst("kpkiConst : ");
	public static StrRef str9 = VmUtil.strConst("out : ");
	public static StrRef str20 = VmUtil.strConst("auxThrottlingRange");
	public static StrRef str24 = VmUtil.strConst("unoccupiedCoolSetPoint");
	public static StrRef str10 = VmUtil.strConst("in : ");
	public static StrRef str18 = VmUtil.strConst("throttlingRange");
	public static StrRef str14 = VmUtil.strConst("currentRuntime : ");

	/**
	 * Has an empty body; the static block still calls it before initTests.
	 */
	static void initReflect() {
	}

	static void initTests() {
		tests = new String[0];
	}

	static {
		// Runs once, when the class is first initialized. Java runs static initializers in textual
		// order, so the string constants above already exist when this block runs.
		initReflect();
		initTests();
	}

}

/*
 * Holds the handles shared by the component classes: the kit, one Type per component, one Slot per
 * property or action, and StrRef string constants. The static initializer creates every string
 * constant with VmUtil.strConst, then calls initReflect and then initTests, in that order.
 * Components read these fields: each _iInit copies its Type into type, execute writes outputs by
 * passing a Slot to setFloat or setBool, and Drive.changed compares slot names against str0 by
 * identity. Reordering the initializer would let initReflect run before the strings exist.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public KitConst() {}
  
  public static Kit kit;
  /**
   * One Type per component class; AnalogFilter, Drive and FanControl each copy theirs in _iInit.
   */
  public static Type typeAnalogFilter;
  public static Type typeDrive;
  public static Type typeFanControl;
  public static Type typePID;
  public static Type typeThermostat;
  public static Type typesingleLoop;
  /**
   * Slot handles named after the component and property; components pass them to setFloat and
   * setBool rather than assigning the fields directly.
   */
  public static Slot slotAnalogFilter_out;
  public static Slot slotAnalogFilter_in;
  public static Slot slotAnalogFilter_zeroInit;
  public static Slot slotAnalogFilter_tauMultipler;
  public static Slot slotAnalogFilter_samplingRate;
  public static Slot slotAnalogFilter_minIn;
  public static Slot slotAnalogFilter_maxIn;
  public static Slot slotDrive_open;
  public static Slot slotDrive_close;
  public static Slot slotDrive_currentPosition;
  public static Slot slotDrive_in;
  public static Slot slotDrive_lowScale;
  public static Slot slotDrive_highScale;
  public static Slot slotDrive_hysteresis;
  public static Slot slotDrive_travelTime;
  public static Slot slotDrive_resetPos;
  /**
   * Action slots such as resetPosition and resetIntegral sit in the same list as value slots.
   */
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
   * PID and Thermostat slots follow the same component_property pattern as the others.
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
  public static Slot slotThermostat_out;
  public static Slot slotThermostat_enable;
  public static Slot slotThermostat_setPoint;
  public static Slot slotThermostat_processValue;
  public static Slot slotThermostat_cutInOffset;
  public static Slot slotThermostat_cutOutOffset;
  /**
   * singleLoop slots, matching the singleLoop properties that the accessor classes read and write.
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
   * String constants named only by an index and declared in no numeric order; each is set exactly
   * once in the static initializer below.
   */
  public static StrRef str15;
  public static StrRef str13;
  public static StrRef str25;
  public static StrRef str0;
  public static StrRef str9;
  public static StrRef str3;
  public static StrRef str21;
  public static StrRef str5;
  public static StrRef str17;
  public static StrRef str19;
  public static StrRef str1;
  public static StrRef str20;
  public static StrRef str24;
  public static StrRef str14;
  public static StrRef str26;
  public static StrRef str4;
  public static StrRef str2;
  public static StrRef str12;
  public static StrRef str23;
  public static StrRef str8;
  public static StrRef str18;
  public static StrRef str7;
  public static StrRef str6;
  public static StrRef str16;
  public static StrRef str10;
  public static StrRef str11;
  public static StrRef str22;
  
  /**
   * Test names; initTests sets it to an empty array, so no tests are listed.
   */
  public static String[] tests;
  
  /**
   * Hands the KitConst class object to VmUtil.initReflect; it is called only from the static
   * initializer, after every string constant exists.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}
  
  /**
   * Replaces tests with a new zero-length array each time it runs.
   */
  static void initTests()
  {
    tests = new String[0];
  }
  static {
	  // Mixes property-name strings such as occupied and scanTime with label prefixes ending in "
	  // : " and a NaN message; str0 must stay the resetPos string, since Drive.changed matches
	  // against it by identity.
	  str15 = VmUtil.strConst("occupied");
      str13 = VmUtil.strConst("cutInOffset");
      str25 = VmUtil.strConst("scanTime");
      str0 = VmUtil.strConst("resetPos");
      str9 = VmUtil.strConst("kpkiConst : ");
      str3 = VmUtil.strConst("enable");
      str21 = VmUtil.strConst("unoccupiedHeatSetPoint");
      str5 = VmUtil.strConst("out : ");
      str17 = VmUtil.strConst("deadband");
      str19 = VmUtil.strConst("integral");
      str1 = VmUtil.strConst("proportionalGain");
      str20 = VmUtil.strConst("differential");
      str24 = VmUtil.strConst("accumulatedIntegralLimitFactor");
      str14 = VmUtil.strConst("cutOutOffset");
      str26 = VmUtil.strConst("rampTime");
      str4 = VmUtil.strConst("NaN found!");
      str2 = VmUtil.strConst("integralGain");
      str12 = VmUtil.strConst("processValue");
      str23 = VmUtil.strConst("unoccupiedHysterisis");
      str8 = VmUtil.strConst("errSum : ");
      str18 = VmUtil.strConst("throttlingRange");
      str7 = VmUtil.strConst("setPoint : ");
      str6 = VmUtil.strConst("in : ");
      str16 = VmUtil.strConst("isHeating");
      str10 = VmUtil.strConst("currentRuntime : ");
      str11 = VmUtil.strConst("setPoint");
      str22 = VmUtil.strConst("unoccupiedCoolSetPoint");
	  
	  // Runs after all the strConst calls, so every StrRef field is set before initReflect sees
	  // the class.
	  initReflect();
	  initTests();
  }
}

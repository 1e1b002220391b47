/*
 * Holds the kit's shared static handles: a Kit reference, Type fields for the base component
 * classes and their numbered variants, Slot fields for component properties, interned slot-name
 * constants and one Log per base component. Class initialization runs the field initializers in
 * textual order, so every StrRef is built and every component's static log is assigned before the
 * static block calls initReflect and then initTests. Components read these fields directly. _iInit
 * picks the component's Type, refreshData writes through the Slot handles, and changed compares
 * slot names against the StrRef constants by reference.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Has no instance members; everything is static and reached as KitConst.x, so nothing here depends
 * on creating an instance.
 */
public class KitConst
{
  /**
   * Runs first from the static block; its body is empty, so it leaves every field as the
   * initializers above and below set it.
   */
  static void initReflect()
  {
  }

  public static Kit kit;
  /**
   * Type handles that a component's _iInit stores in its own type field. PulseAccum._iInit stores
   * typePulseAccum, and PulseAccum1 to PulseAccum4 call super._iInit first and then store
   * typePulseAccum1 to typePulseAccum4. Because the subclass assignment comes last, the numbered
   * type is the one the component keeps and passes as type.name to fcAccess_n.
   */
  public static Type typeSingleInstanceComponent;
  public static Type typeAnalogOutput;
  public static Type typeAO1;
  public static Type typeAO2;
  public static Type typeAO3;
  public static Type typeAO4;
  public static Type typeAnalogInput;
  public static Type typeDigitalInput;
  /**
   * Numbered variants are listed in string order rather than numeric order, so DI10 to DI12 sit
   * before DI2; each field is reached by name, so the order has no effect on lookup.
   */
  public static Type typeDI1;
  public static Type typeDI10;
  public static Type typeDI11;
  public static Type typeDI12;
  public static Type typeDI2;
  public static Type typeDI3;
  public static Type typeDI4;
  public static Type typeDI5;
  public static Type typeDI6;
  public static Type typeDI7;
  public static Type typeDI8;
  public static Type typeDI9;
  public static Type typeDigitalOutput;
  public static Type typeDO1;
  public static Type typeDO2;
  public static Type typeDO3;
  public static Type typeDO4;
  /**
   * Base pulse accumulator type. After initialization every PulseAccum1 to PulseAccum4 instance
   * holds its numbered type instead of this one.
   */
  public static Type typePulseAccum;
  public static Type typePulseAccum1;
  public static Type typePulseAccum2;
  public static Type typePulseAccum3;
  public static Type typePulseAccum4;
  public static Type typeTotaliser;
  public static Type typeTotaliser1;
  public static Type typeTotaliser2;
  public static Type typeTotaliser3;
  public static Type typeTotaliser4;
  public static Type typeTotaliser5;
  public static Type typeTotaliser6;
  public static Type typeTotaliser7;
  public static Type typeTotaliser8;
  public static Type typeUniversalInput;
  /**
   * Same string ordering as the DI group: UI10 to UI12 come before UI2.
   */
  public static Type typeUI1;
  public static Type typeUI10;
  public static Type typeUI11;
  public static Type typeUI12;
  public static Type typeUI2;
  public static Type typeUI3;
  public static Type typeUI4;
  public static Type typeUI5;
  public static Type typeUI6;
  public static Type typeUI7;
  public static Type typeUI8;
  public static Type typeUI9;
  /**
   * Slot handles, grouped by component and named slot<Component>_<property>. A component passes
   * them to typed setters; for example, PulseAccum.refreshData calls setLong with the count handle
   * and setFloat with the totalUnit and totalCost handles to publish values read from the kit.
   */
  public static Slot slotAnalogOutput_out;
  public static Slot slotAnalogOutput_rawValue;
  public static Slot slotAnalogOutput_minValue;
  public static Slot slotAnalogOutput_maxValue;
  public static Slot slotAnalogOutput_in;
  public static Slot slotAnalogOutput_reverseOutput;
  public static Slot slotAnalogOutput_outOfService;
  public static Slot slotAnalogOutput_squarerootOutput;
  public static Slot slotAnalogOutput_clampingHighEnable;
  public static Slot slotAnalogOutput_clampingLowEnable;
  public static Slot slotAnalogOutput_resetMinValue;
  public static Slot slotAnalogOutput_resetMaxValue;
  public static Slot slotAnalogOutput_clampingHigh;
  public static Slot slotAnalogOutput_clampingLow;
  public static Slot slotAnalogOutput_emergency;
  public static Slot slotAnalogOutput_manualOverride;
  public static Slot slotAnalogOutput_scaleHigh;
  public static Slot slotAnalogOutput_scaleLow;
  public static Slot slotAnalogOutput_aoType;
  /**
   * AnalogInput slot handles; the UniversalInput group below reuses every one of these property
   * names.
   */
  public static Slot slotAnalogInput_out;
  public static Slot slotAnalogInput_maxValue;
  public static Slot slotAnalogInput_minValue;
  public static Slot slotAnalogInput_rawValue;
  public static Slot slotAnalogInput_reliability;
  public static Slot slotAnalogInput_alarm;
  public static Slot slotAnalogInput_alarmType;
  public static Slot slotAnalogInput_alarmResetType;
  public static Slot slotAnalogInput_highAlarmEnable;
  public static Slot slotAnalogInput_lowAlarmEnable;
  public static Slot slotAnalogInput_outOfService;
  public static Slot slotAnalogInput_alarmReset;
  public static Slot slotAnalogInput_resetMinValue;
  public static Slot slotAnalogInput_resetMaxValue;
  public static Slot slotAnalogInput_alarmDeadband;
  public static Slot slotAnalogInput_alarmDelay;
  public static Slot slotAnalogInput_alarmHighLimit;
  public static Slot slotAnalogInput_alarmLowLimit;
  public static Slot slotAnalogInput_decimalPoint;
  public static Slot slotAnalogInput_digitalOffLevel;
  public static Slot slotAnalogInput_digitalOnLevel;
  public static Slot slotAnalogInput_offset;
  public static Slot slotAnalogInput_temperatureTable;
  public static Slot slotAnalogInput_uiType;
  public static Slot slotAnalogInput_userSetValue;
  public static Slot slotDigitalInput_out;
  public static Slot slotDigitalInput_alarm;
  public static Slot slotDigitalInput_offLatch;
  public static Slot slotDigitalInput_onLatch;
  public static Slot slotDigitalInput_offCounter;
  public static Slot slotDigitalInput_onCounter;
  public static Slot slotDigitalInput_onTimer;
  public static Slot slotDigitalInput_offTimer;
  public static Slot slotDigitalInput_outOfService;
  public static Slot slotDigitalInput_polarity;
  public static Slot slotDigitalInput_userSetState;
  public static Slot slotDigitalInput_alarmEnable;
  public static Slot slotDigitalInput_alarmMonitorState;
  public static Slot slotDigitalInput_alarmResetType;
  public static Slot slotDigitalInput_resetAlarm;
  public static Slot slotDigitalInput_resetOffCounter;
  public static Slot slotDigitalInput_resetOnCounter;
  public static Slot slotDigitalInput_resetOffTimer;
  public static Slot slotDigitalInput_resetOnTimer;
  public static Slot slotDigitalInput_clearOffLatch;
  public static Slot slotDigitalInput_clearOnLatch;
  public static Slot slotDigitalInput_alarmDelayTime;
  public static Slot slotDigitalOutput_out;
  public static Slot slotDigitalOutput_offCounter;
  public static Slot slotDigitalOutput_onCounter;
  public static Slot slotDigitalOutput_offTimer;
  public static Slot slotDigitalOutput_onTimer;
  public static Slot slotDigitalOutput_in;
  public static Slot slotDigitalOutput_emergencyOff;
  public static Slot slotDigitalOutput_emergencyOn;
  public static Slot slotDigitalOutput_manualOverrideOff;
  public static Slot slotDigitalOutput_manualOverrideOn;
  public static Slot slotDigitalOutput_outOfService;
  public static Slot slotDigitalOutput_polarity;
  public static Slot slotDigitalOutput_minOffOnStart;
  public static Slot slotDigitalOutput_resetOffCounter;
  public static Slot slotDigitalOutput_resetOnCounter;
  public static Slot slotDigitalOutput_resetOffTimer;
  public static Slot slotDigitalOutput_resetOnTimer;
  public static Slot slotDigitalOutput_interOutputDelay;
  public static Slot slotDigitalOutput_minOffTime;
  public static Slot slotDigitalOutput_minOnTime;
  /**
   * PulseAccum handles fall into two sets. count, totalUnit and totalCost are written back from
   * kit data in refreshData. enable, unitPerPulse, costPerUnit and resetCount are the properties
   * whose change makes PulseAccum.changed call writeData.
   */
  public static Slot slotPulseAccum_count;
  public static Slot slotPulseAccum_totalUnit;
  public static Slot slotPulseAccum_totalCost;
  public static Slot slotPulseAccum_enable;
  public static Slot slotPulseAccum_unitPerPulse;
  public static Slot slotPulseAccum_costPerUnit;
  public static Slot slotPulseAccum_resetCount;
  public static Slot slotTotaliser_value;
  public static Slot slotTotaliser_alarm;
  public static Slot slotTotaliser_input;
  public static Slot slotTotaliser_inputSelection;
  public static Slot slotTotaliser_timebase;
  public static Slot slotTotaliser_scaleFactor;
  public static Slot slotTotaliser_alarmValue;
  public static Slot slotTotaliser_lowCutOff;
  public static Slot slotTotaliser_enable;
  public static Slot slotTotaliser_resetValue;
  public static Slot slotTotaliser_resetAlarm;
  public static Slot slotTotaliser_alarmEnable;
  public static Slot slotTotaliser_alarmResetType;
  /**
   * UniversalInput repeats each AnalogInput property name and adds lowCutoffEnable, linearization,
   * lowCutoffValue, scaleHighValue and scaleLowValue.
   */
  public static Slot slotUniversalInput_out;
  public static Slot slotUniversalInput_maxValue;
  public static Slot slotUniversalInput_minValue;
  public static Slot slotUniversalInput_rawValue;
  public static Slot slotUniversalInput_reliability;
  public static Slot slotUniversalInput_alarm;
  public static Slot slotUniversalInput_alarmType;
  public static Slot slotUniversalInput_alarmResetType;
  public static Slot slotUniversalInput_highAlarmEnable;
  public static Slot slotUniversalInput_lowAlarmEnable;
  public static Slot slotUniversalInput_lowCutoffEnable;
  public static Slot slotUniversalInput_outOfService;
  public static Slot slotUniversalInput_linearization;
  public static Slot slotUniversalInput_alarmReset;
  public static Slot slotUniversalInput_resetMinValue;
  public static Slot slotUniversalInput_resetMaxValue;
  public static Slot slotUniversalInput_alarmDeadband;
  public static Slot slotUniversalInput_alarmDelay;
  public static Slot slotUniversalInput_alarmHighLimit;
  public static Slot slotUniversalInput_alarmLowLimit;
  public static Slot slotUniversalInput_decimalPoint;
  public static Slot slotUniversalInput_digitalOffLevel;
  public static Slot slotUniversalInput_digitalOnLevel;
  public static Slot slotUniversalInput_lowCutoffValue;
  public static Slot slotUniversalInput_offset;
  public static Slot slotUniversalInput_scaleHighValue;
  public static Slot slotUniversalInput_scaleLowValue;
  public static Slot slotUniversalInput_temperatureTable;
  public static Slot slotUniversalInput_uiType;
  public static Slot slotUniversalInput_userSetValue;
  /**
   * Name constants built once by VmUtil.strConst; the index in each field name does not follow
   * declaration order. PulseAccum.changed compares slot.name to these with ==, so a test matches
   * only when slot.name is this very StrRef object, not merely one with equal text. For PulseAccum
   * the four names checked are str50 "enable", str51 "unitPerPulse", str52 "resetCount" and str53
   * "costPerUnit".
   */
  public static StrRef str16 = VmUtil.strConst("alarmResetType");
  public static StrRef str45 = VmUtil.strConst("manualOverrideOn");
  public static StrRef str6 = VmUtil.strConst("reverseOutput");
  public static StrRef str32 = VmUtil.strConst("clearOffLatch");
  public static StrRef str2 = VmUtil.strConst("clampingLowEnable");
  public static StrRef str8 = VmUtil.strConst("aoType");
  public static StrRef str61 = VmUtil.strConst("linearization");
  public static StrRef str9 = VmUtil.strConst("clampingHigh");
  public static StrRef str50 = VmUtil.strConst("enable");
  public static StrRef str11 = VmUtil.strConst("emergency");
  public static StrRef str31 = VmUtil.strConst("alarmMonitorState");
  public static StrRef str27 = VmUtil.strConst("digitalOnLevel");
  public static StrRef str48 = VmUtil.strConst("minOffTime");
  public static StrRef str12 = VmUtil.strConst("manualOverride");
  public static StrRef str40 = VmUtil.strConst("userSetState");
  public static StrRef str23 = VmUtil.strConst("alarmDeadband");
  public static StrRef str13 = VmUtil.strConst("scaleHigh");
  public static StrRef str58 = VmUtil.strConst("alarmValue");
  public static StrRef str42 = VmUtil.strConst("emergencyOff");
  public static StrRef str1 = VmUtil.strConst("clampingHighEnable");
  public static StrRef str49 = VmUtil.strConst("minOnTime");
  public static StrRef str20 = VmUtil.strConst("uiType");
  public static StrRef str25 = VmUtil.strConst("alarmLowLimit");
  public static StrRef str29 = VmUtil.strConst("userSetValue");
  public static StrRef str47 = VmUtil.strConst("interOutputDelay");
  public static StrRef str38 = VmUtil.strConst("resetOffTimer");
  public static StrRef str24 = VmUtil.strConst("alarmHighLimit");
  public static StrRef str33 = VmUtil.strConst("clearOnLatch");
  public static StrRef str44 = VmUtil.strConst("manualOverrideOff");
  public static StrRef str52 = VmUtil.strConst("resetCount");
  public static StrRef str55 = VmUtil.strConst("inputSelection");
  public static StrRef str54 = VmUtil.strConst("input");
  public static StrRef str14 = VmUtil.strConst("scaleLow");
  public static StrRef str51 = VmUtil.strConst("unitPerPulse");
  public static StrRef str39 = VmUtil.strConst("resetOnTimer");
  public static StrRef str41 = VmUtil.strConst("alarmDelayTime");
  public static StrRef str64 = VmUtil.strConst("scaleHighValue");
  public static StrRef str63 = VmUtil.strConst("lowCutoffValue");
  public static StrRef str65 = VmUtil.strConst("scaleLowValue");
  public static StrRef str3 = VmUtil.strConst("outOfService");
  public static StrRef str5 = VmUtil.strConst("resetMaxValue");
  public static StrRef str60 = VmUtil.strConst("resetValue");
  public static StrRef str18 = VmUtil.strConst("lowAlarmEnable");
  public static StrRef str57 = VmUtil.strConst("scaleFactor");
  public static StrRef str4 = VmUtil.strConst("resetMinValue");
  public static StrRef str17 = VmUtil.strConst("highAlarmEnable");
  public static StrRef str43 = VmUtil.strConst("emergencyOn");
  public static StrRef str22 = VmUtil.strConst("temperatureTable");
  public static StrRef str34 = VmUtil.strConst("polarity");
  public static StrRef str19 = VmUtil.strConst("alarmDelay");
  public static StrRef str28 = VmUtil.strConst("offset");
  public static StrRef str56 = VmUtil.strConst("timebase");
  public static StrRef str37 = VmUtil.strConst("resetOnCounter");
  public static StrRef str21 = VmUtil.strConst("decimalPoint");
  public static StrRef str46 = VmUtil.strConst("minOffOnStart");
  public static StrRef str7 = VmUtil.strConst("squarerootOutput");
  public static StrRef str62 = VmUtil.strConst("lowCutoffEnable");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str36 = VmUtil.strConst("resetOffCounter");
  public static StrRef str15 = VmUtil.strConst("alarmReset");
  public static StrRef str26 = VmUtil.strConst("digitalOffLevel");
  public static StrRef str53 = VmUtil.strConst("costPerUnit");
  public static StrRef str30 = VmUtil.strConst("alarmEnable");
  public static StrRef str59 = VmUtil.strConst("lowCutOff");
  public static StrRef str35 = VmUtil.strConst("resetAlarm");
  public static StrRef str10 = VmUtil.strConst("clampingLow");
  /**
   * Each initializer assigns a new Log to the component class's static log field and also keeps
   * that same object here, so KitConst.log_PulseAccum_log and PulseAccum.log refer to one Log.
   * Writing a static field of another class makes Java initialize that class first, so each of the
   * seven component classes is initialized while KitConst's initializers run.
   */
  public static Log log_AnalogOutput_log = (AnalogOutput.log = new Log());
  public static Log log_AnalogInput_log = (AnalogInput.log = new Log());
  public static Log log_DigitalInput_log = (DigitalInput.log = new Log());
  public static Log log_DigitalOutput_log = (DigitalOutput.log = new Log());
  public static Log log_PulseAccum_log = (PulseAccum.log = new Log());
  public static Log log_Totaliser_log = (Totaliser.log = new Log());
  public static Log log_UniversalInput_log = (UniversalInput.log = new Log());
  /**
   * Runs after every field initializer written above it, so initReflect and initTests find the
   * StrRef constants and Log objects already built.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Stores an empty array, so code that loops over tests makes zero passes instead of
   * dereferencing null.
   */
  static void initTests()
  {
    tests = new String[]{};
  }
  /**
   * Declared after the static block but without an initializer, so the array set by initTests
   * stays. Adding an initializer here would overwrite that array, because static initializers and
   * static blocks run in textual order.
   */
  public static String[] tests;
}

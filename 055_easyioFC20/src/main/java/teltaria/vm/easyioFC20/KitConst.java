/*
 * Holds the shared handles for this kit: one Kit field, Type fields for the component types and
 * their numbered variants, Slot fields for each type's properties, slot-name string constants, and
 * a Log for each of eight component classes. Java runs the static field initializers from top to
 * bottom and then the static block, so every strNN constant and every Log already exists when
 * initReflect and initTests run. The Log initializers also store each new Log into the matching
 * component class's static log field, so initializing this class is what gives those classes a
 * logger. Component code reads these fields directly, for example to set its type in _iInit or to
 * recognise which slot changed.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {
  /**
   * Declared without an initializer, so it is null until something assigns it; nothing in this
   * class assigns it directly, and the only call that receives this class is VmUtil.initReflect in
   * the static block.
   */
  public static Kit kit;
  /**
   * Type handles follow: a base entry, then for most families a general type followed by numbered
   * variants such as AO1 to AO4. None has an initializer here, so code that reads one, as
   * PulseAccum._iInit does with typePulseAccum, sees whatever initialization left in it, or null
   * if nothing set it.
   */
  public static Type typeSingleInstanceComponent;
  public static Type typeAnalogOutput;
  public static Type typeAO1;
  public static Type typeAO2;
  public static Type typeAO3;
  public static Type typeAO4;
  public static Type typeAnalogInput;
  public static Type typeDigitalInput;
  public static Type typeDI1;
  /**
   * Variants are declared in text order, so DI10 to DI12 sit between DI1 and DI2; look these
   * fields up by name rather than by position.
   */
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
  public static Type typeHostComm;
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
   * Slot handles are named slot<Type>_<slotName> and grouped by component type; where a strNN
   * constant exists for a slot, its text is the same as the suffix, for example
   * slotPulseAccum_enable and str63.
   */
  public static Slot slotAnalogOutput_out;
  public static Slot slotAnalogOutput_rawValue;
  public static Slot slotAnalogOutput_minValue;
  public static Slot slotAnalogOutput_maxValue;
  public static Slot slotAnalogOutput_in;
  public static Slot slotAnalogOutput_emergency;
  public static Slot slotAnalogOutput_manualOverride;
  /**
   * Sixteen numbered inputs, whose names match the constants str1 to str16 one for one;
   * DigitalOutput declares the same sixteen plus fallback, which is str0.
   */
  public static Slot slotAnalogOutput_in1;
  public static Slot slotAnalogOutput_in2;
  public static Slot slotAnalogOutput_in3;
  public static Slot slotAnalogOutput_in4;
  public static Slot slotAnalogOutput_in5;
  public static Slot slotAnalogOutput_in6;
  public static Slot slotAnalogOutput_in7;
  public static Slot slotAnalogOutput_in8;
  public static Slot slotAnalogOutput_in9;
  public static Slot slotAnalogOutput_in10;
  public static Slot slotAnalogOutput_in11;
  public static Slot slotAnalogOutput_in12;
  public static Slot slotAnalogOutput_in13;
  public static Slot slotAnalogOutput_in14;
  public static Slot slotAnalogOutput_in15;
  public static Slot slotAnalogOutput_in16;
  public static Slot slotAnalogOutput_fallback;
  public static Slot slotAnalogOutput_reverseOutput;
  public static Slot slotAnalogOutput_outOfService;
  public static Slot slotAnalogOutput_squarerootOutput;
  public static Slot slotAnalogOutput_clampingHighEnable;
  public static Slot slotAnalogOutput_clampingLowEnable;
  public static Slot slotAnalogOutput_resetMinValue;
  public static Slot slotAnalogOutput_resetMaxValue;
  public static Slot slotAnalogOutput_clampingHigh;
  public static Slot slotAnalogOutput_clampingLow;
  public static Slot slotAnalogOutput_scaleHigh;
  public static Slot slotAnalogOutput_scaleLow;
  public static Slot slotAnalogOutput_aoType;
  /**
   * None of these five capitalised slots has a strNN constant below.
   */
  public static Slot slotAnalogOutput_EmergencyOverride;
  public static Slot slotAnalogOutput_EmergencyAuto;
  public static Slot slotAnalogOutput_Override;
  public static Slot slotAnalogOutput_Auto;
  public static Slot slotAnalogOutput_Set;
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
  /**
   * DigitalInput pairs its counters, timers, latches and alarm with reset or clear slots, and each
   * of those has a constant within str48 to str55.
   */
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
  /**
   * DigitalOutput adds counters, timers and their reset slots to the AnalogOutput-style inputs,
   * plus capitalised Emergency, Active, Inactive, Auto and Set slots that have no strNN constants.
   */
  public static Slot slotDigitalOutput_out;
  public static Slot slotDigitalOutput_in1;
  public static Slot slotDigitalOutput_in2;
  public static Slot slotDigitalOutput_in3;
  public static Slot slotDigitalOutput_in4;
  public static Slot slotDigitalOutput_in5;
  public static Slot slotDigitalOutput_in6;
  public static Slot slotDigitalOutput_in7;
  public static Slot slotDigitalOutput_in8;
  public static Slot slotDigitalOutput_in9;
  public static Slot slotDigitalOutput_in10;
  public static Slot slotDigitalOutput_in11;
  public static Slot slotDigitalOutput_in12;
  public static Slot slotDigitalOutput_in13;
  public static Slot slotDigitalOutput_in14;
  public static Slot slotDigitalOutput_in15;
  public static Slot slotDigitalOutput_in16;
  public static Slot slotDigitalOutput_fallback;
  public static Slot slotDigitalOutput_offCounter;
  public static Slot slotDigitalOutput_onCounter;
  public static Slot slotDigitalOutput_offTimer;
  public static Slot slotDigitalOutput_onTimer;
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
  public static Slot slotDigitalOutput_EmergencyActive;
  public static Slot slotDigitalOutput_EmergencyInactive;
  public static Slot slotDigitalOutput_EmergencyAuto;
  public static Slot slotDigitalOutput_Active;
  public static Slot slotDigitalOutput_Inactive;
  public static Slot slotDigitalOutput_Auto;
  public static Slot slotDigitalOutput_Set;
  /**
   * HostComm has two slots; only timeOut has a constant, str62.
   */
  public static Slot slotHostComm_down;
  public static Slot slotHostComm_timeOut;
  /**
   * count, totalUnit and totalCost are the values PulseAccum.refreshData sets from device data;
   * the other four are the ones whose change makes PulseAccum.changed call writeData.
   */
  public static Slot slotPulseAccum_count;
  public static Slot slotPulseAccum_totalUnit;
  public static Slot slotPulseAccum_totalCost;
  public static Slot slotPulseAccum_enable;
  public static Slot slotPulseAccum_unitPerPulse;
  public static Slot slotPulseAccum_costPerUnit;
  public static Slot slotPulseAccum_resetCount;
  /**
   * Totaliser shares some slot names with other types, so its enable and alarmEnable constants are
   * the same objects used wherever those names appear elsewhere.
   */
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
   * UniversalInput repeats every AnalogInput slot name and adds lowCutoffEnable, linearization,
   * lowCutoffValue, scaleHighValue and scaleLowValue, whose constants are str74 to str78.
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
   * Set only by initTests, which makes it an empty array, so a loop over it runs zero times
   * instead of failing on null.
   */
  public static String[] tests;
  /**
   * Slot-name constants, one per distinct name rather than one per slot, so outOfService or
   * resetMinValue serve several component types. There are 79 of them, str0 to str78 with none
   * missing, declared in no numeric or alphabetical order, so find a constant by its text.
   * PulseAccum.changed compares slot.name against these with ==, so a match depends on the very
   * object stored here by VmUtil.strConst, not on equal text.
   */
  public static StrRef str52 = VmUtil.strConst("resetOffCounter");
  public static StrRef str29 = VmUtil.strConst("scaleHigh");
  public static StrRef str65 = VmUtil.strConst("resetCount");
  public static StrRef str45 = VmUtil.strConst("userSetValue");
  public static StrRef str27 = VmUtil.strConst("emergency");
  public static StrRef str41 = VmUtil.strConst("alarmLowLimit");
  public static StrRef str21 = VmUtil.strConst("resetMaxValue");
  public static StrRef str25 = VmUtil.strConst("clampingHigh");
  public static StrRef str19 = VmUtil.strConst("outOfService");
  public static StrRef str63 = VmUtil.strConst("enable");
  public static StrRef str68 = VmUtil.strConst("inputSelection");
  public static StrRef str32 = VmUtil.strConst("alarmResetType");
  public static StrRef str50 = VmUtil.strConst("polarity");
  public static StrRef str28 = VmUtil.strConst("manualOverride");
  public static StrRef str44 = VmUtil.strConst("offset");
  public static StrRef str37 = VmUtil.strConst("decimalPoint");
  public static StrRef str57 = VmUtil.strConst("alarmDelayTime");
  public static StrRef str76 = VmUtil.strConst("lowCutoffValue");
  public static StrRef str69 = VmUtil.strConst("timebase");
  public static StrRef str51 = VmUtil.strConst("resetAlarm");
  public static StrRef str2 = VmUtil.strConst("in2");
  public static StrRef str1 = VmUtil.strConst("in1");
  public static StrRef str59 = VmUtil.strConst("interOutputDelay");
  public static StrRef str4 = VmUtil.strConst("in4");
  public static StrRef str3 = VmUtil.strConst("in3");
  public static StrRef str6 = VmUtil.strConst("in6");
  public static StrRef str18 = VmUtil.strConst("clampingLowEnable");
  public static StrRef str5 = VmUtil.strConst("in5");
  public static StrRef str67 = VmUtil.strConst("input");
  public static StrRef str8 = VmUtil.strConst("in8");
  public static StrRef str7 = VmUtil.strConst("in7");
  public static StrRef str11 = VmUtil.strConst("in11");
  public static StrRef str47 = VmUtil.strConst("alarmMonitorState");
  public static StrRef str9 = VmUtil.strConst("in9");
  public static StrRef str10 = VmUtil.strConst("in10");
  public static StrRef str13 = VmUtil.strConst("in13");
  public static StrRef str12 = VmUtil.strConst("in12");
  public static StrRef str42 = VmUtil.strConst("digitalOffLevel");
  public static StrRef str15 = VmUtil.strConst("in15");
  public static StrRef str14 = VmUtil.strConst("in14");
  public static StrRef str40 = VmUtil.strConst("alarmHighLimit");
  public static StrRef str55 = VmUtil.strConst("resetOnTimer");
  public static StrRef str54 = VmUtil.strConst("resetOffTimer");
  public static StrRef str16 = VmUtil.strConst("in16");
  public static StrRef str22 = VmUtil.strConst("reverseOutput");
  public static StrRef str0 = VmUtil.strConst("fallback");
  public static StrRef str78 = VmUtil.strConst("scaleLowValue");
  public static StrRef str20 = VmUtil.strConst("resetMinValue");
  public static StrRef str31 = VmUtil.strConst("alarmReset");
  public static StrRef str24 = VmUtil.strConst("aoType");
  public static StrRef str72 = VmUtil.strConst("lowCutOff");
  public static StrRef str48 = VmUtil.strConst("clearOffLatch");
  public static StrRef str56 = VmUtil.strConst("userSetState");
  public static StrRef str35 = VmUtil.strConst("alarmDelay");
  public static StrRef str75 = VmUtil.strConst("lowCutoffEnable");
  public static StrRef str61 = VmUtil.strConst("minOnTime");
  public static StrRef str64 = VmUtil.strConst("unitPerPulse");
  public static StrRef str26 = VmUtil.strConst("clampingLow");
  public static StrRef str17 = VmUtil.strConst("clampingHighEnable");
  public static StrRef str71 = VmUtil.strConst("alarmValue");
  public static StrRef str43 = VmUtil.strConst("digitalOnLevel");
  public static StrRef str58 = VmUtil.strConst("minOffOnStart");
  public static StrRef str60 = VmUtil.strConst("minOffTime");
  public static StrRef str74 = VmUtil.strConst("linearization");
  public static StrRef str49 = VmUtil.strConst("clearOnLatch");
  public static StrRef str23 = VmUtil.strConst("squarerootOutput");
  public static StrRef str70 = VmUtil.strConst("scaleFactor");
  public static StrRef str77 = VmUtil.strConst("scaleHighValue");
  public static StrRef str46 = VmUtil.strConst("alarmEnable");
  public static StrRef str73 = VmUtil.strConst("resetValue");
  public static StrRef str62 = VmUtil.strConst("timeOut");
  public static StrRef str33 = VmUtil.strConst("highAlarmEnable");
  public static StrRef str34 = VmUtil.strConst("lowAlarmEnable");
  public static StrRef str36 = VmUtil.strConst("uiType");
  public static StrRef str39 = VmUtil.strConst("alarmDeadband");
  public static StrRef str30 = VmUtil.strConst("scaleLow");
  public static StrRef str53 = VmUtil.strConst("resetOnCounter");
  public static StrRef str66 = VmUtil.strConst("costPerUnit");
  public static StrRef str38 = VmUtil.strConst("temperatureTable");
  /**
   * Each line creates one Log and, through the chained assignment, stores that same object in the
   * component class's static log field and in this class's field. Assignment evaluates right to
   * left, so the component's field is set first and the value of that assignment, the new Log,
   * becomes the KitConst field. This class sets those component fields only while it initializes;
   * PulseAccum._iInit reads KitConst.typePulseAccum, which triggers that initialization if it has
   * not already happened.
   */
  public static Log log_AnalogOutput_log = AnalogOutput.log = new Log();
  public static Log log_AnalogInput_log = AnalogInput.log = new Log();
  public static Log log_DigitalInput_log = DigitalInput.log = new Log();
  public static Log log_DigitalOutput_log = DigitalOutput.log = new Log();
  public static Log log_HostComm_log = HostComm.log = new Log();
  public static Log log_PulseAccum_log = PulseAccum.log = new Log();
  public static Log log_Totaliser_log = Totaliser.log = new Log();
  public static Log log_UniversalInput_log = UniversalInput.log = new Log();

  /**
   * Hands the KitConst class object to VmUtil.initReflect; because it runs from the static block
   * after all field initializers, the strNN and Log fields are already set while the kit, Type and
   * Slot fields still hold their defaults when it starts.
   */
  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }
  /**
   * Replaces tests with a fresh empty array on each call; the static block calls it once.
   */
  static void initTests() {
    tests = new String[0];
  }
  static {
    // Runs once, when the JVM first initializes KitConst, with initReflect before initTests.
    initReflect();
    initTests();
  }
}

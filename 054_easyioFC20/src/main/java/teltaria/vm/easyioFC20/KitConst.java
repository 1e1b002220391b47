/*
 * Holds the shared static lookup values for this kit's components: the kit reference, one Type per
 * component class, one Slot per named slot, interned slot-name strings, a Log for each I/O base
 * class and a test-name array. The field initializers run top to bottom when the class is first
 * initialized, and the static block at the end runs after them. The component classes read these
 * fields from their _iInit methods to set their own type. The kit, Type and Slot fields have no
 * initializer here, so their values depend on assignments made outside this file.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Called from the static block after initReflect, so tests is only set once every field
   * initializer above the block has already run.
   */
  static void initTests()
  {
    // An empty array rather than null: after class initialization tests has length zero, so a loop
    // over it runs no iterations and indexing it would be out of bounds.
    tests = new String[]
    {
    };
  }

  /**
   * Declared with no initializer in this class, so it holds whatever is assigned to it elsewhere
   * and stays null until then.
   */
  public static Kit kit;
  /**
   * Read by SingleInstanceComponent._iInit, which stores it in the component's type; whatever this
   * field holds at that moment, null included, is what the component gets.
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
  public static Type typeUniversalInput;
  /**
   * Each UIn class's _iInit stores the matching field here after super._iInit returns. Its value
   * therefore replaces any type set earlier in the superclass chain. For example, a UI3 ends up
   * with typeUI3 rather than the UniversalInput type.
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
   * Slot fields follow the pattern slot<BaseType>_<slotName>. Each group lists the slots of one
   * base type: AnalogOutput, AnalogInput, DigitalInput, DigitalOutput, then UniversalInput.
   * Several slot names repeat across groups, such as outOfService and alarmResetType, but each
   * group has its own Slot field.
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
   * Has no initializer of its own, so the assignment made in initTests during the static block is
   * not later overwritten by a field initializer.
   */
  public static String[] tests;
  /**
   * Each StrRef wraps a literal through VmUtil.strConst, and each literal equals the name part of
   * one or more Slot fields above. Only a subset of slot names has a string here; out, rawValue
   * and minValue, for example, have none. The numeric suffixes, str0 through str54, do not follow
   * declaration order. Initialization follows the textual order, so str16 is created first and
   * str10 last.
   */
  public static StrRef str16 = VmUtil.strConst("alarmResetType");
  public static StrRef str45 = VmUtil.strConst("manualOverrideOn");
  public static StrRef str6 = VmUtil.strConst("reverseOutput");
  public static StrRef str32 = VmUtil.strConst("clearOffLatch");
  public static StrRef str2 = VmUtil.strConst("clampingLowEnable");
  public static StrRef str8 = VmUtil.strConst("aoType");
  public static StrRef str50 = VmUtil.strConst("linearization");
  public static StrRef str9 = VmUtil.strConst("clampingHigh");
  public static StrRef str11 = VmUtil.strConst("emergency");
  public static StrRef str31 = VmUtil.strConst("alarmMonitorState");
  public static StrRef str27 = VmUtil.strConst("digitalOnLevel");
  public static StrRef str48 = VmUtil.strConst("minOffTime");
  public static StrRef str12 = VmUtil.strConst("manualOverride");
  public static StrRef str40 = VmUtil.strConst("userSetState");
  public static StrRef str23 = VmUtil.strConst("alarmDeadband");
  public static StrRef str13 = VmUtil.strConst("scaleHigh");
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
  public static StrRef str14 = VmUtil.strConst("scaleLow");
  public static StrRef str39 = VmUtil.strConst("resetOnTimer");
  public static StrRef str41 = VmUtil.strConst("alarmDelayTime");
  public static StrRef str53 = VmUtil.strConst("scaleHighValue");
  public static StrRef str52 = VmUtil.strConst("lowCutoffValue");
  public static StrRef str54 = VmUtil.strConst("scaleLowValue");
  public static StrRef str3 = VmUtil.strConst("outOfService");
  public static StrRef str5 = VmUtil.strConst("resetMaxValue");
  public static StrRef str18 = VmUtil.strConst("lowAlarmEnable");
  public static StrRef str4 = VmUtil.strConst("resetMinValue");
  public static StrRef str17 = VmUtil.strConst("highAlarmEnable");
  public static StrRef str43 = VmUtil.strConst("emergencyOn");
  public static StrRef str22 = VmUtil.strConst("temperatureTable");
  public static StrRef str34 = VmUtil.strConst("polarity");
  public static StrRef str19 = VmUtil.strConst("alarmDelay");
  public static StrRef str28 = VmUtil.strConst("offset");
  public static StrRef str37 = VmUtil.strConst("resetOnCounter");
  public static StrRef str21 = VmUtil.strConst("decimalPoint");
  public static StrRef str46 = VmUtil.strConst("minOffOnStart");
  public static StrRef str7 = VmUtil.strConst("squarerootOutput");
  public static StrRef str51 = VmUtil.strConst("lowCutoffEnable");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str36 = VmUtil.strConst("resetOffCounter");
  public static StrRef str15 = VmUtil.strConst("alarmReset");
  public static StrRef str26 = VmUtil.strConst("digitalOffLevel");
  public static StrRef str30 = VmUtil.strConst("alarmEnable");
  public static StrRef str35 = VmUtil.strConst("resetAlarm");
  public static StrRef str10 = VmUtil.strConst("clampingLow");
  /**
   * The chained assignment creates one Log and stores the same instance in both AnalogOutput.log
   * and this field, because an assignment expression evaluates to the assigned value. Assigning to
   * AnalogOutput's static field first initializes that class if it has not been initialized yet.
   * The four lines below do the same for their classes.
   */
  public static Log log_AnalogOutput_log = AnalogOutput.log = new Log();
  public static Log log_AnalogInput_log = AnalogInput.log = new Log();
  public static Log log_DigitalInput_log = DigitalInput.log = new Log();
  public static Log log_DigitalOutput_log = DigitalOutput.log = new Log();
  public static Log log_UniversalInput_log = UniversalInput.log = new Log();

  /**
   * Contains no statements, so calling it first in the static block changes no state; any
   * reflective setup added here would run before initTests.
   */
  static void initReflect()
  {
  }

  /**
   * Java runs static initializers in textual order, so this block runs only after every StrRef and
   * Log above has been created. Inside it initReflect runs before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }
}

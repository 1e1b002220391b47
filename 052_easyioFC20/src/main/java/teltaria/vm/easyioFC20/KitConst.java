package teltaria.vm.easyioFC20;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Holds the kit, type and slot handles and the string constants for this kit as public statics.
 * Only the strings, logs and tests get values inside this class. Every Kit, Type and Slot field
 * starts null and stays null until something outside this class assigns it. The strN suffixes are
 * not in declaration order, so look a constant up by its text, not its number.
 */
public class KitConst 
{

/**
 * This is empty, so the static block leaves kit and all Type and Slot fields null. Code that reads
 * them before they are assigned gets null. For example, PulseAccum._iInit would then store a null
 * type.
 */
static void initReflect() 
{
}

/**
 * Uses an empty array rather than null, so a loop over tests runs zero times instead of throwing
 * NullPointerException.
 */
static void initTests() { tests = new String[0]; }

////////////////////////////////////////////////////////////////
// Kit
////////////////////////////////////////////////////////////////

/**
 * Kit is the Kit that is represented by this Java class.
 */
  public static Kit kit;

////////////////////////////////////////////////////////////////
// Types
////////////////////////////////////////////////////////////////

public static Type typeSingleInstanceComponent;
/**
 * The Type fields are read at instance init. SingleInstanceComponent._iInit stores
 * typeSingleInstanceComponent, and PulseAccum._iInit then overwrites it with typePulseAccum
 * because it calls super._iInit first. A subclass that set its type before calling super._iInit
 * would be left with the base type.
 */
public static Type typeAnalogOutput;
public static Type typeAO1;
public static Type typeAO2;
public static Type typeAO3;
public static Type typeAO4;
public static Type typeAnalogInput;
public static Type typeDigitalInput;
public static Type typeDI1;
/**
 * The numbered types are declared in string order, so DI10 to DI12 follow DI1 and come before DI2,
 * and the UI types are ordered the same way. None has an initializer, so the order has no effect
 * on behaviour and new entries can go anywhere.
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
/**
 * PulseAccum passes type.name as the first argument to every fcAccess_n call it makes, so this
 * Type's name is what the native side receives for that component.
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

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

// AnalogOutput
public static Slot slotAnalogOutput_out;
/**
 * Slot handles are grouped per component type as slot<Type>_<field>. In PulseAccum the field part
 * matches the public field of the same name, for example slotPulseAccum_count and the field count.
 */
public static Slot slotAnalogOutput_rawValue;
public static Slot slotAnalogOutput_minValue;
public static Slot slotAnalogOutput_maxValue;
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
public static Slot slotAnalogOutput_EmergencyOverride;
public static Slot slotAnalogOutput_EmergencyAuto;
public static Slot slotAnalogOutput_Override;
public static Slot slotAnalogOutput_Auto;
public static Slot slotAnalogOutput_Set;

// AnalogInput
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

// DigitalInput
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

// DigitalOutput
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

// PulseAccum
public static Slot slotPulseAccum_count;
/**
 * PulseAccum.refreshData passes this handle, slotPulseAccum_count and slotPulseAccum_totalCost to
 * setLong and setFloat, and does so only when getData returns 1.
 */
public static Slot slotPulseAccum_totalUnit;
public static Slot slotPulseAccum_totalCost;
/**
 * PulseAccum.changed matches the names of enable, unitPerPulse, resetCount and costPerUnit through
 * str67 to str70. A change to any one of them sends all four field values to native through
 * writeData.
 */
public static Slot slotPulseAccum_enable;
public static Slot slotPulseAccum_unitPerPulse;
public static Slot slotPulseAccum_costPerUnit;
public static Slot slotPulseAccum_resetCount;

// Totaliser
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

// UniversalInput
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

////////////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////////////

public static String[] tests;

////////////////////////////////////////////////////////////////
// Name+type constants
////////////////////////////////////////////////////////////////

/**     Const used for "alarmResetType".         */
public static StrRef str32 = VmUtil.strConst("alarmResetType");

/**     Const used for "clearOffLatch".          */
public static StrRef str48 = VmUtil.strConst("clearOffLatch");

/**     Const used for "reverseOutput".          */
public static StrRef str22 = VmUtil.strConst("reverseOutput");

/**     Const used for ", 0},".                  */
public static StrRef str59 = VmUtil.strConst(", 0},");

/**     Const used for "clampingLowEnable".      */
public static StrRef str18 = VmUtil.strConst("clampingLowEnable");

/**     Const used for "aoType".                 */
public static StrRef str24 = VmUtil.strConst("aoType");

/**     Const used for "linearization".          */
public static StrRef str78 = VmUtil.strConst("linearization");

/**     Const used for "clampingHigh".           */
public static StrRef str25 = VmUtil.strConst("clampingHigh");

/**     Const used for "enable".                 */
public static StrRef str67 = VmUtil.strConst("enable");

/**     Const used for "emergency".              */
public static StrRef str27 = VmUtil.strConst("emergency");

/**     Const used for "alarmMonitorState".      */
public static StrRef str47 = VmUtil.strConst("alarmMonitorState");

/**     Const used for "digitalOnLevel".         */
public static StrRef str43 = VmUtil.strConst("digitalOnLevel");

/**     Const used for "minOffTime".             */
public static StrRef str65 = VmUtil.strConst("minOffTime");

/**     Const used for "manualOverride".         */
public static StrRef str28 = VmUtil.strConst("manualOverride");

/**     Const used for "userSetState".           */
public static StrRef str56 = VmUtil.strConst("userSetState");

/**     Const used for "scaleHigh".              */
public static StrRef str29 = VmUtil.strConst("scaleHigh");

/**     Const used for "alarmDeadband".          */
public static StrRef str39 = VmUtil.strConst("alarmDeadband");

/**     Const used for "alarmValue".             */
public static StrRef str75 = VmUtil.strConst("alarmValue");

/**     Const used for "clampingHighEnable".     */
public static StrRef str17 = VmUtil.strConst("clampingHighEnable");

/**     Const used for "minOnTime".              */
public static StrRef str66 = VmUtil.strConst("minOnTime");

/**     Const used for "uiType".                 */
public static StrRef str36 = VmUtil.strConst("uiType");

/**     Const used for "alarmLowLimit".          */
public static StrRef str41 = VmUtil.strConst("alarmLowLimit");

/**     Const used for "userSetValue".           */
public static StrRef str45 = VmUtil.strConst("userSetValue");

/**     Const used for "), ".                    */
public static StrRef str61 = VmUtil.strConst("), ");

/**     Const used for "interOutputDelay".       */
public static StrRef str64 = VmUtil.strConst("interOutputDelay");

/**     Const used for "resetOffTimer".          */
public static StrRef str54 = VmUtil.strConst("resetOffTimer");

/**     Const used for "},".                     */
public static StrRef str62 = VmUtil.strConst("},");

/**     Const used for "clearOnLatch".           */
public static StrRef str49 = VmUtil.strConst("clearOnLatch");

/**     Const used for "alarmHighLimit".         */
public static StrRef str40 = VmUtil.strConst("alarmHighLimit");

/**     Const used for "resetCount".             */
public static StrRef str69 = VmUtil.strConst("resetCount");

/**     Const used for "inputSelection".         */
public static StrRef str72 = VmUtil.strConst("inputSelection");

/**     Const used for "input".                  */
public static StrRef str71 = VmUtil.strConst("input");

/**     Const used for "fallback".               */
public static StrRef str0 = VmUtil.strConst("fallback");

/**     Const used for "scaleLow".               */
public static StrRef str30 = VmUtil.strConst("scaleLow");

/**     Const used for "unitPerPulse".           */
public static StrRef str68 = VmUtil.strConst("unitPerPulse");

/**     Const used for "resetOnTimer".           */
public static StrRef str55 = VmUtil.strConst("resetOnTimer");

/**     Const used for "alarmDelayTime".         */
public static StrRef str57 = VmUtil.strConst("alarmDelayTime");

/**     Const used for "scaleHighValue".         */
public static StrRef str81 = VmUtil.strConst("scaleHighValue");

/**     Const used for "lowCutoffValue".         */
public static StrRef str80 = VmUtil.strConst("lowCutoffValue");

/**     Const used for "scaleLowValue".          */
public static StrRef str82 = VmUtil.strConst("scaleLowValue");

/**     Const used for "resetMaxValue".          */
public static StrRef str21 = VmUtil.strConst("resetMaxValue");

/**     Const used for "outOfService".           */
public static StrRef str19 = VmUtil.strConst("outOfService");

/**     Const used for "resetValue".             */
public static StrRef str77 = VmUtil.strConst("resetValue");

/**     Const used for "lowAlarmEnable".         */
public static StrRef str34 = VmUtil.strConst("lowAlarmEnable");

/**     Const used for "scaleFactor".            */
public static StrRef str74 = VmUtil.strConst("scaleFactor");

/**     Const used for "resetMinValue".          */
public static StrRef str20 = VmUtil.strConst("resetMinValue");

/**     Const used for "highAlarmEnable".        */
public static StrRef str33 = VmUtil.strConst("highAlarmEnable");

/**     Const used for "temperatureTable".       */
public static StrRef str38 = VmUtil.strConst("temperatureTable");

/**     Const used for "polarity".               */
public static StrRef str50 = VmUtil.strConst("polarity");

/**     Const used for "alarmDelay".             */
public static StrRef str35 = VmUtil.strConst("alarmDelay");

/**     Const used for "offset".                 */
public static StrRef str44 = VmUtil.strConst("offset");

/**     Const used for "timebase".               */
public static StrRef str73 = VmUtil.strConst("timebase");

/**     Const used for "resetOnCounter".         */
public static StrRef str53 = VmUtil.strConst("resetOnCounter");

/**     Const used for "in2".                    */
public static StrRef str2 = VmUtil.strConst("in2");

/**     Const used for "in1".                    */
public static StrRef str1 = VmUtil.strConst("in1");

/**     Const used for "in4".                    */
public static StrRef str4 = VmUtil.strConst("in4");

/**     Const used for "in3".                    */
public static StrRef str3 = VmUtil.strConst("in3");

/**     Const used for "decimalPoint".           */
public static StrRef str37 = VmUtil.strConst("decimalPoint");

/**     Const used for "{offsetof(DODATA, ".     */
public static StrRef str60 = VmUtil.strConst("{offsetof(DODATA, ");

/**     Const used for "minOffOnStart".          */
public static StrRef str63 = VmUtil.strConst("minOffOnStart");

/**     Const used for "squarerootOutput".       */
public static StrRef str23 = VmUtil.strConst("squarerootOutput");

/**     Const used for "lowCutoffEnable".        */
public static StrRef str79 = VmUtil.strConst("lowCutoffEnable");

/**     Const used for "resetOffCounter".        */
public static StrRef str52 = VmUtil.strConst("resetOffCounter");

/**     Const used for "alarmReset".             */
public static StrRef str31 = VmUtil.strConst("alarmReset");

/**     Const used for "digitalOffLevel".        */
public static StrRef str42 = VmUtil.strConst("digitalOffLevel");

/**     Const used for "in15".                   */
public static StrRef str15 = VmUtil.strConst("in15");

/**     Const used for "costPerUnit".            */
public static StrRef str70 = VmUtil.strConst("costPerUnit");

/**     Const used for "in14".                   */
public static StrRef str14 = VmUtil.strConst("in14");

/**     Const used for "alarmEnable".            */
public static StrRef str46 = VmUtil.strConst("alarmEnable");

/**     Const used for "lowCutOff".              */
public static StrRef str76 = VmUtil.strConst("lowCutOff");

/**     Const used for "resetAlarm".             */
public static StrRef str51 = VmUtil.strConst("resetAlarm");

/**     Const used for "in16".                   */
public static StrRef str16 = VmUtil.strConst("in16");

/**     Const used for "in9".                    */
public static StrRef str9 = VmUtil.strConst("in9");

/**     Const used for "in11".                   */
public static StrRef str11 = VmUtil.strConst("in11");

/**     Const used for "in10".                   */
public static StrRef str10 = VmUtil.strConst("in10");

/**     Const used for "in13".                   */
public static StrRef str13 = VmUtil.strConst("in13");

/**     Const used for "in12".                   */
public static StrRef str12 = VmUtil.strConst("in12");

/**     Const used for "{".                      */
public static StrRef str58 = VmUtil.strConst("{");

/**     Const used for "in5".                    */
public static StrRef str5 = VmUtil.strConst("in5");

/**     Const used for "clampingLow".            */
public static StrRef str26 = VmUtil.strConst("clampingLow");

/**     Const used for "in6".                    */
public static StrRef str6 = VmUtil.strConst("in6");

/**     Const used for "in7".                    */
public static StrRef str7 = VmUtil.strConst("in7");

/**     Const used for "in8".                    */
public static StrRef str8 = VmUtil.strConst("in8");

////////////////////////////////////////////////////////////////
// Logs
////////////////////////////////////////////////////////////////

/**     Log used by {@link AnalogOutput}.      */
public static Log log_AnalogOutput_log = AnalogOutput.log = new Log();

/**     Log used by {@link AnalogInput}.       */
public static Log log_AnalogInput_log = AnalogInput.log = new Log();

/**     Log used by {@link DigitalInput}.      */
public static Log log_DigitalInput_log = DigitalInput.log = new Log();

/**     Log used by {@link DigitalOutput}.     */
public static Log log_DigitalOutput_log = DigitalOutput.log = new Log();

/**     Log used by {@link PulseAccum}.        */
public static Log log_PulseAccum_log = PulseAccum.log = new Log();

/**     Log used by {@link Totaliser}.         */
public static Log log_Totaliser_log = Totaliser.log = new Log();

/**     Log used by {@link UniversalInput}.    */
public static Log log_UniversalInput_log = UniversalInput.log = new Log();

////////////////////////////////////////////////////////////////
// KitConst
////////////////////////////////////////////////////////////////

/**
 * Static initialization of reflection data and tests.
 */
static
{
  // Static initializers run in source order, so every strConst and Log above already exists when
  // these calls run. Each Log line stores one instance in both the KitConst field and the
  // component's static log field. PulseAccum.log has no initializer of its own, so it stays null
  // until KitConst is initialized.
  initReflect();
  // Before this call tests is null, because its declaration has no initializer.
  initTests();
}


}

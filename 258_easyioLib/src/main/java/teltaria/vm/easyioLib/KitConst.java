/*
 * Holds the slot-name strings, the kit, type and slot handles and the test list used by this
 * package's components. The static initializer runs initReflect and then initTests on first class
 * load. The kit, type and slot fields have no initializer here, so they stay null unless
 * VmUtil.initReflect fills them. Components read the type handles in _iInit and the slot handles
 * when writing outputs.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst: slot name strings, types and slots of this kit.
 */
public class KitConst
{
  /**
   * Components test slot.name against these constants with ==, so a slot triggers recomputation
   * only when its name is this very reference, not merely equal text.
   */
  public static StrRef nameMin = VmUtil.strConst("min");
  public static StrRef nameIn2 = VmUtil.strConst("in2");
  public static StrRef nameIn1 = VmUtil.strConst("in1");
  public static StrRef nameMax = VmUtil.strConst("max");
  public static StrRef nameIn3 = VmUtil.strConst("in3");
  public static StrRef nameCutInOffset = VmUtil.strConst("cutInOffset");
  public static StrRef nameHighLimit = VmUtil.strConst("highLimit");
  public static StrRef nameLowLimit = VmUtil.strConst("lowLimit");
  public static StrRef nameEnable = VmUtil.strConst("enable");
  public static StrRef nameProcessValue = VmUtil.strConst("processValue");
  public static StrRef nameIn = VmUtil.strConst("in");
  public static StrRef nameCutOutOffset = VmUtil.strConst("cutOutOffset");
  public static StrRef nameSetPoint = VmUtil.strConst("setPoint");


  public static Kit kit;
  /**
   * Each component's _iInit stores its matching type handle into Component.type.
   */
  public static Type typeAnalogInvert;
  public static Type typeAnalogLimit;
  public static Type typeDigitalState;
  public static Type typeHighLowSelect;
  public static Type typeThermostat;
  
  /**
   * Components pass these handles to setFloat, setBool and setInt to write outputs, latches and
   * counters.
   */
  public static Slot slotAnalogInvert_out;
  public static Slot slotAnalogInvert_in;
  public static Slot slotAnalogInvert_min;
  public static Slot slotAnalogInvert_max;
  
  public static Slot slotAnalogLimit_out;
  public static Slot slotAnalogLimit_in;
  public static Slot slotAnalogLimit_lowLimit;
  public static Slot slotAnalogLimit_highLimit;
  
  public static Slot slotDigitalState_onLatch;
  public static Slot slotDigitalState_offLatch;
  public static Slot slotDigitalState_onCounter;
  public static Slot slotDigitalState_offCounter;
  public static Slot slotDigitalState_in;
  public static Slot slotDigitalState_resetOnLatch;
  public static Slot slotDigitalState_resetOffLatch;
  public static Slot slotDigitalState_resetOnCounter;
  public static Slot slotDigitalState_resetOffCounter;
  
  public static Slot slotHighLowSelect_high;
  public static Slot slotHighLowSelect_low;
  public static Slot slotHighLowSelect_in1;
  public static Slot slotHighLowSelect_in2;
  public static Slot slotHighLowSelect_in3;  
  
  public static Slot slotThermostat_out;
  public static Slot slotThermostat_enable;
  public static Slot slotThermostat_setPoint;
  public static Slot slotThermostat_processValue;
  public static Slot slotThermostat_cutInOffset;
  public static Slot slotThermostat_cutOutOffset;
  

//////////////////////////////////////////////////////////////////////////
// Tests
//////////////////////////////////////////////////////////////////////////

  static { initReflect(); initTests(); }

  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}
 
  static void initTests()
  {
    // Left empty, so tests has length zero after class initialization.
    tests = new String[]
    {
    };
  }

  public static String[] tests;
}

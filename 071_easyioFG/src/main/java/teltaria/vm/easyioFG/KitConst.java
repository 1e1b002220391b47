/*
 * Central registry for this kit: it holds static Type and Slot handles for each component type and
 * its properties and actions, a tests list, and shared string constants that the components use.
 * When the class loads, the static block runs initReflect and then initTests. initReflect has an
 * empty body, so nothing here assigns the kit, Type or Slot fields, and they stay null until
 * something sets them. Components such as PriorityBool and PriorityFloat pass these slots to
 * setBool and setFloat to write their own properties.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{ 
  ////////////////////////////////////////////////////////////////
  // Initialization
  ////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

  /**
   * Leaves tests as a non-null array with zero entries, so iterating it does nothing.
   */
  static void initTests()
  {
tests = new String[] {
};     
  }

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * There is one Type per component class of the kit; each instance's _iInit copies its Type into
   * its type field, for example typePriorityBool in PriorityBool._iInit.
   */
  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typePriorityBool;
  public static Type typePriorityFloat;
  public static Type typeUI;
  public static Type typeUO;

  /**
   * Slot handles are grouped by owning type and named type_slot; components write through them
   * instead of assigning fields, for example PriorityBool.EmergencyOn writes through
   * slotPriorityBool_in1.
   */
  public static Slot slotBenchmark_cyclePerSecond;

  public static Slot slotDO_channel;
  public static Slot slotDO_out;
  public static Slot slotDO_in;

  public static Slot slotEasyIOPlatform_macAddress;
  public static Slot slotEasyIOPlatform_serialNo;
  public static Slot slotEasyIOPlatform_hostId;
  public static Slot slotEasyIOPlatform_Version;
  public static Slot slotEasyIOPlatform_restart;
  public static Slot slotEasyIOPlatform_reboot;

  public static Slot slotIPConfig_status;
  public static Slot slotIPConfig_currentIpAddress;
  public static Slot slotIPConfig_currentSubnetMask;
  public static Slot slotIPConfig_currentGateway;
  public static Slot slotIPConfig_newIpAddress;
  public static Slot slotIPConfig_newSubnetMask;
  public static Slot slotIPConfig_newGateway;
  public static Slot slotIPConfig_readNewNetwork;

  /**
   * PriorityBool's Emergency actions target in1, its Override actions target in8, and Set, SetOn
   * and SetOff target fallback. As a result, in1 has the highest rank and fallback the lowest.
   */
  public static Slot slotPriorityBool_out;
  public static Slot slotPriorityBool_in1;
  public static Slot slotPriorityBool_in2;
  public static Slot slotPriorityBool_in3;
  public static Slot slotPriorityBool_in4;
  public static Slot slotPriorityBool_in5;
  public static Slot slotPriorityBool_in6;
  public static Slot slotPriorityBool_in7;
  public static Slot slotPriorityBool_in8;
  public static Slot slotPriorityBool_in9;
  public static Slot slotPriorityBool_in10;
  public static Slot slotPriorityBool_in11;
  public static Slot slotPriorityBool_in12;
  public static Slot slotPriorityBool_in13;
  public static Slot slotPriorityBool_in14;
  public static Slot slotPriorityBool_in15;
  public static Slot slotPriorityBool_in16;
  public static Slot slotPriorityBool_fallback;
  public static Slot slotPriorityBool_delayOn;
  public static Slot slotPriorityBool_delayOff;
  public static Slot slotPriorityBool_EmergencyOn;
  public static Slot slotPriorityBool_EmergencyOff;
  public static Slot slotPriorityBool_EmergencyAuto;
  public static Slot slotPriorityBool_OverrideOn;
  public static Slot slotPriorityBool_OverrideOff;
  public static Slot slotPriorityBool_OverrideAuto;
  public static Slot slotPriorityBool_SetOn;
  public static Slot slotPriorityBool_SetOff;
  public static Slot slotPriorityBool_Set;

  /**
   * The float group mirrors the boolean one, with a single delay slot and Emergency and Override
   * actions that take a value.
   */
  public static Slot slotPriorityFloat_out;
  public static Slot slotPriorityFloat_in1;
  public static Slot slotPriorityFloat_in2;
  public static Slot slotPriorityFloat_in3;
  public static Slot slotPriorityFloat_in4;
  public static Slot slotPriorityFloat_in5;
  public static Slot slotPriorityFloat_in6;
  public static Slot slotPriorityFloat_in7;
  public static Slot slotPriorityFloat_in8;
  public static Slot slotPriorityFloat_in9;
  public static Slot slotPriorityFloat_in10;
  public static Slot slotPriorityFloat_in11;
  public static Slot slotPriorityFloat_in12;
  public static Slot slotPriorityFloat_in13;
  public static Slot slotPriorityFloat_in14;
  public static Slot slotPriorityFloat_in15;
  public static Slot slotPriorityFloat_in16;
  public static Slot slotPriorityFloat_fallback;
  public static Slot slotPriorityFloat_delay;
  public static Slot slotPriorityFloat_Emergency;
  public static Slot slotPriorityFloat_EmergencyAuto;
  public static Slot slotPriorityFloat_Override;
  public static Slot slotPriorityFloat_OverrideAuto;
  public static Slot slotPriorityFloat_Set;

  public static Slot slotUI_channel;
  public static Slot slotUI_inputType;
  public static Slot slotUI_out;
  public static Slot slotUI_digitalOut;
  public static Slot slotUI_offset;
  public static Slot slotUI_reset;
  public static Slot slotUI_setOffset;

  public static Slot slotUO_channel;
  public static Slot slotUO_outputType;
  public static Slot slotUO_out;
  public static Slot slotUO_in;

  public static String[] tests;

////////////////////////////////////////////////////////////////
// Shared Strings
////////////////////////////////////////////////////////////////

public static StrRef str4 = VmUtil.strConst("Ok");
/**
 * The numeric suffixes do not follow declaration order, so refer to each constant by its text, not
 * its position.
 */
public static StrRef str1 = VmUtil.strConst("Error : New IP not valid!");
public static StrRef str0 = VmUtil.strConst("status");
public static StrRef str3 = VmUtil.strConst("Error : New Gateway not valid!");
/**
 * PriorityFloat.changed compares a slot's name with str5 by reference, so only this exact StrRef
 * object, not an equal string, skips its recompute.
 */
public static StrRef str5 = VmUtil.strConst("out");
public static StrRef str2 = VmUtil.strConst("Error : New Subnet not valid!");

////////////////////////////////////////////////////////////////
// Static Initializer
////////////////////////////////////////////////////////////////

  static
  {
    // Runs once per class load, after all static field initializers above, because Java executes
    // static initializers in textual order.
    initReflect();
    initTests();
  }
}

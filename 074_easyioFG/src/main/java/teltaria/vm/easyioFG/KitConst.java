/*
 * Holds the kit's reflection handles and shared string constants: Type and Slot references that
 * components such as PriorityBool and PriorityFloat pass to setBool and setFloat, and StrRef
 * constants they copy into their level buffers. The static initializer calls initReflect and then
 * initTests once, when the class is loaded. Java runs static field initializers in textual order
 * and the static block comes last, so every StrRef constant already exists by the time those two
 * methods run.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * initReflect as shown is empty and assigns none of the Kit, Type or Slot fields.
   */
  public static Kit kit;

  /**
   * Type handles, one per component class; EasyIOPlatform and the Priority classes store theirs in
   * the inherited type field during _iInit.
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
   * Slot handles are named component_member, and setBool, setFloat and setLong take them to
   * address that field or method of the component.
   */
  public static Slot slotBenchmark_cyclePerSecond;

  public static Slot slotDO_channel;

  public static Slot slotDO_out;

  public static Slot slotDO_in;

  public static Slot slotEasyIOPlatform_macAddress;

  public static Slot slotEasyIOPlatform_serialNo;

  public static Slot slotEasyIOPlatform_hostId;

  public static Slot slotEasyIOPlatform_Version;

  public static Slot slotEasyIOPlatform_autoSave;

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
   * PriorityBool slots include in1 to in16, which processSlot scans in order, and slots for its
   * Emergency, Override and Set methods.
   */
  public static Slot slotPriorityBool_out;

  public static Slot slotPriorityBool_ovr;

  public static Slot slotPriorityBool_level;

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
   * PriorityFloat has a single delay slot instead of separate on and off delays, and its
   * Emergency, Override and Set slots carry a float argument.
   */
  public static Slot slotPriorityFloat_out;

  public static Slot slotPriorityFloat_ovr;

  public static Slot slotPriorityFloat_level;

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

  /**
   * Test names; initTests leaves this as an empty array.
   */
  public static String[] tests;

  /**
   * Copied into a priority component's level buffer when no input is active and the fallback is
   * used.
   */
  public static StrRef emptyStr = VmUtil.strConst("");

  public static StrRef levelStr16 = VmUtil.strConst("@16");

  public static StrRef levelStr15 = VmUtil.strConst("@15");

  public static StrRef levelStr1 = VmUtil.strConst("@1");

  public static StrRef levelStr2 = VmUtil.strConst("@2");

  public static StrRef levelStr3 = VmUtil.strConst("@3");

  public static StrRef levelStr12 = VmUtil.strConst("@12");

  public static StrRef levelStr4 = VmUtil.strConst("@4");

  public static StrRef levelStr11 = VmUtil.strConst("@11");

  public static StrRef statusStr = VmUtil.strConst("status");

  public static StrRef levelStr5 = VmUtil.strConst("@5");

  public static StrRef levelStr14 = VmUtil.strConst("@14");

  public static StrRef levelStr6 = VmUtil.strConst("@6");

  public static StrRef levelStr13 = VmUtil.strConst("@13");

  public static StrRef levelStr7 = VmUtil.strConst("@7");

  public static StrRef levelStr8 = VmUtil.strConst("@8");

  public static StrRef levelStr9 = VmUtil.strConst("@9");

  public static StrRef errorNewSubnetStr = VmUtil.strConst("Error : New Subnet not valid!");

  public static StrRef errorNewIpStr = VmUtil.strConst("Error : New IP not valid!");

  public static StrRef okStr = VmUtil.strConst("Ok");

  public static StrRef levelStr10 = VmUtil.strConst("@10");

  public static StrRef errorNewGatewayStr = VmUtil.strConst("Error : New Gateway not valid!");

  /**
   * PriorityFloat.changed compares slot.name to this reference with !=, so only the identical
   * StrRef object, not merely equal text, is treated as the out slot.
   */
  public static StrRef outStr = VmUtil.strConst("out");

  static {
    // initReflect runs before initTests; both are static and run once per class load.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests() { tests = new String[0]; }
}

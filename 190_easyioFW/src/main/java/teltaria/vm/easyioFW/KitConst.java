/*
 * Holds the kit's shared constants: the Type and Slot handles that this package's components use
 * to identify themselves and to set or notify their slots, plus string constants built with
 * VmUtil.strConst. The static block runs when the class is first initialized and calls
 * initReflect, then initTests. Here initReflect does nothing and initTests leaves tests as an
 * empty array.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static  Kit kit;
  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typePressureSensor;
  public static Type typeUI;
  public static Type typeUO;
  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotDO_channel;
  public static Slot slotDO_out;
  public static Slot slotDO_in;
  public static Slot slotEasyIOPlatform_macAddress;
  public static Slot slotEasyIOPlatform_serialNo;
  public static Slot slotEasyIOPlatform_hostId;
  public static Slot slotEasyIOPlatform_Version;
  public static Slot slotEasyIOPlatform_autoSaveInterval;
  public static Slot slotEasyIOPlatform_restart;
  public static Slot slotEasyIOPlatform_reboot;
  public static Slot slotIPConfig_IpAddress;
  public static Slot slotIPConfig_SubnetMask;
  public static Slot slotPressureSensor_unitType;
  public static Slot slotPressureSensor_out;
  public static Slot slotUI_channel;
  public static Slot slotUI_inputType;
  public static Slot slotUI_out;
  public static Slot slotUI_digitalOut;
  public static Slot slotUI_pulseOut;
  public static Slot slotUI_scaling;
  public static Slot slotUI_offset;
  public static Slot slotUI_resetPulse;
  public static Slot slotUI_reset;
  public static Slot slotUI_setOffset;
  public static Slot slotUO_channel;
  public static Slot slotUO_outputType;
  public static Slot slotUO_out;
  public static Slot slotUO_in;
  public static Slot slotUO_scaling;
  public static Slot slotUO_offset;
  public static String[] tests;
  public static StrRef str0 = VmUtil.strConst("UTC Offset : ");
  /**
   * IPConfig treats an address equal to this text as a failed read and keeps retrying.
   */
  public static StrRef str1 = VmUtil.strConst("Error -30003");
  /**
   * IPConfig puts this into param1.Out before each network read.
   */
  public static StrRef str2 = VmUtil.strConst("br-lan");

  /**
   * UI.changed compares slot names to this reference with ==, so only this same object matches,
   * not an equal string.
   */
  public static StrRef str3 = VmUtil.strConst("resetPulse");

  static
  {
    initReflect();
    initTests(); }

  static void initReflect() {
  }

  static void initTests() {
    tests = new String[0];
  }
}

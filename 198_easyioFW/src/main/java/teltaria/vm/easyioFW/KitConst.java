/*
 * Holds package-wide handles for a kit: one Kit, seven Type and thirty-one Slot fields, a
 * test-name array and three string constants. When the class loads, the constants are built first,
 * then the static block calls initReflect and then initTests.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Like every Type and Slot field below, this is public, static and not final, so any code can
   * reassign it; initReflect assigns none of them, so each stays null after class load.
   */
  public static  Kit kit;
           
  public static  Type typeBenchmark; 
  public static  Type typeDO;
  public static  Type typePressureSensor;
  public static  Type typeUI;
  public static  Type typeUO;
  public static  Type typeEasyIOPlatform;
  public static  Type typeIPConfig;
           
  public static  Slot slotBenchmark_cyclePerSecond;
  public static  Slot slotDO_channel;
  public static  Slot slotDO_out;
  public static  Slot slotDO_in;
  public static  Slot slotEasyIOPlatform_macAddress;
  public static  Slot slotEasyIOPlatform_serialNo;
  public static  Slot slotEasyIOPlatform_hostId;
  public static  Slot slotEasyIOPlatform_Version;
  public static  Slot slotEasyIOPlatform_autoSaveInterval;
  public static  Slot slotEasyIOPlatform_restart;
  public static  Slot slotEasyIOPlatform_reboot;
  public static  Slot slotIPConfig_IpAddress;
  public static  Slot slotIPConfig_SubnetMask;
  public static  Slot slotPressureSensor_unitType;
  public static  Slot slotPressureSensor_out;
  public static  Slot slotUI_channel;
  public static  Slot slotUI_inputType;
  public static  Slot slotUI_out;
  public static  Slot slotUI_digitalOut;
  public static  Slot slotUI_pulseOut;
  public static  Slot slotUI_scaling;
  public static  Slot slotUI_offset;
  public static  Slot slotUI_resetPulse;
  public static  Slot slotUI_reset;
  public static  Slot slotUI_setOffset;
  public static  Slot slotUO_channel;
  public static  Slot slotUO_outputType;
  public static  Slot slotUO_out;
  public static  Slot slotUO_in;
  public static  Slot slotUO_scaling;
  public static  Slot slotUO_offset;
  
  /**
   * Null until the static block runs initTests, then a zero-length array.
   */
  public static String[] tests;
  /**
   * Field initializers run in declaration order before the static block below, so these constants
   * already exist when both init methods run.
   */
  public static StrRef str0 = VmUtil.strConst("Error -30003");
  public static StrRef str1 = VmUtil.strConst("br-lan");
  public static StrRef str2 = VmUtil.strConst("resetPulse");

  static
  {
    initReflect();
    initTests();
  }
  
  static void initReflect() {  }
  /**
   * Each call, not only the one at class load, replaces tests with a new empty array.
   */
  static void initTests()   {  tests = new String[]{  }; }
}

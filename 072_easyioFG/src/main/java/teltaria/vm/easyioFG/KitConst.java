/*
 * Holds static handles for this kit's types and slots, the status messages used by IPConfig, and a
 * test list. The static initializer calls initReflect and then initTests, which sets tests to an
 * empty array. Benchmark, EasyIOPlatform and IPConfig read these handles for their type ids and
 * slot writes.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typeBenchmark;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotEasyIOPlatform_macAddress;
  public static Slot slotEasyIOPlatform_serialNo;
  public static Slot slotEasyIOPlatform_hostId;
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
   * Ok is written by a successful verify, while str1 to str3 name the first new address that
   * failed to parse.
   */
  public static StrRef str4 = VmUtil.strConst("Ok");
  public static StrRef str1 = VmUtil.strConst("Error : New IP not valid!");
  /**
   * IPConfig.changed compares slot names against this object by reference, so the status slot is
   * skipped only when its name is this same instance.
   */
  public static StrRef str0 = VmUtil.strConst("status");
  public static StrRef str3 = VmUtil.strConst("Error : New Gateway not valid!");
  public static StrRef str2 = VmUtil.strConst("Error : New Subnet not valid!");
  public static String[] tests;

  static
  {
    KitConst.initReflect();
    KitConst.initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    KitConst.tests = new String[0];
  }

}

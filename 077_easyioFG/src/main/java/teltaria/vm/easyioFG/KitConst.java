/*
 * Holds the handles this package shares: the Kit, one Type per component class and one Slot per
 * property or action. Components pass these to setInt, setBool, setFloat, setLong and changed, and
 * assign the Types in _iInit. initReflect assigns nothing, so every handle starts as null here.
 * The string constants are the status texts IPConfig shows and the slot name it compares against.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

  public static Kit kit;
  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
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
   * IPConfig.verify shows str1, str2 or str3 for a bad IP, subnet or gateway, and str4 when all
   * three parse. str0 is matched by reference against slot names in IPConfig.changed.
   */
  public static StrRef str4 = VmUtil.strConst("Ok");
  public static StrRef str1 = VmUtil.strConst("Error : New IP not valid!");
  public static StrRef str0 = VmUtil.strConst("status");
  public static StrRef str3 = VmUtil.strConst("Error : New Gateway not valid!");
  public static StrRef str2 = VmUtil.strConst("Error : New Subnet not valid!");

  static
  {
    initReflect();
    // Static initialisation runs in text order, so the string constants above already exist when
    // this block runs.
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    // tests has no initialiser of its own, so this empty array remains and no test names are
    // listed.
    tests = new String[0];
  }

  /** Test method names array */
  public static String[]tests;
}

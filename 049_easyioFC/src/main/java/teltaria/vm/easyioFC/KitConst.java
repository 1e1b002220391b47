/*
 * Holds static type, slot and string constants for this kit, plus an empty list of tests. When the
 * class is initialized, the string constants and the shared log are created first. The static
 * block then runs initReflect and initTests, in that order.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typefcPlatformService;
  public static Type typefcService;
  public static Slot slotfcPlatformService_restart;
  public static Slot slotfcPlatformService_reboot;
  public static Slot slotfcService_availableBlocks;
  public static Slot slotfcService_availableMemory;
  public static Slot slotfcService_connected;
  public static Slot slotfcService_lastAction;
  public static Slot slotfcService_commPort;
  public static Slot slotfcService_baudRate;
  public static Slot slotfcService_parity;
  public static Slot slotfcService_stopBit;
  public static Slot slotfcService_deviceId;
  public static Slot slotfcService_connect;
  public static Slot slotfcService_disconnect;
  public static Slot slotfcService_download;
  /**
   * These are interned slot-name constants. fcService.changed compares slot names against str0 to
   * str4 by reference, so these must be the same objects that the slots carry.
   */
  public static StrRef str0 = VmUtil.strConst("commPort");
  public static StrRef str2 = VmUtil.strConst("parity");
  public static StrRef str1 = VmUtil.strConst("baudRate");
  public static StrRef str5 = VmUtil.strConst("None");
  public static StrRef str3 = VmUtil.strConst("stopBit");
  public static StrRef str4 = VmUtil.strConst("deviceId");
  /**
   * Creates one Log and also stores it in fcService.log during class initialization, so fcService
   * sees it once KitConst has loaded.
   */
  public static Log log_fcService_log = fcService.log = new Log();
  public static String[] tests;
  
  static
  {
    initReflect();
    
    initTests();
  }
  
  static void initReflect() {}
  
  static void initTests()
  {
    tests = new String[0];
  }
}

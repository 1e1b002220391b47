/*
 * Holds the kit's shared static handles: the kit, its types and slots, an empty test list, the
 * string constants the service compares slot names against, and the service log. Java runs the
 * field initializers in textual order before the static block, so the strings and the log already
 * exist when initReflect passes this class to VmUtil.initReflect and initTests then runs.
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
  public static Type typefcComponent;
  public static Type typefcPlatformService;
  public static Type typefcService;
  public static Slot slotfcPlatformService_restart;
  public static Slot slotfcPlatformService_reboot;
  public static Slot slotfcService_availableBlocks;
  public static Slot slotfcService_availableMemory;
  public static Slot slotfcService_connected;
  public static Slot slotfcService_lastAction;
  public static Slot slotfcService_year;
  public static Slot slotfcService_month;
  public static Slot slotfcService_day;
  public static Slot slotfcService_weekOfDay;
  public static Slot slotfcService_hour;
  public static Slot slotfcService_minute;
  public static Slot slotfcService_second;
  public static Slot slotfcService_commPort;
  public static Slot slotfcService_baudRate;
  public static Slot slotfcService_parity;
  public static Slot slotfcService_stopBit;
  public static Slot slotfcService_deviceId;
  public static Slot slotfcService_connect;
  public static Slot slotfcService_disconnect;
  public static Slot slotfcService_download;
  public static String[] tests;
  /**
   * fcService.changed tests slot names against these with ==, so it matches on reference identity,
   * not on text.
   */
  public static StrRef str2 = VmUtil.strConst("baudRate");
  public static StrRef str1 = VmUtil.strConst("commPort");
  public static StrRef str4 = VmUtil.strConst("stopBit");
  public static StrRef str6 = VmUtil.strConst("DevTime");
  public static StrRef str3 = VmUtil.strConst("parity");
  public static StrRef str5 = VmUtil.strConst("deviceId");
  public static StrRef str7 = VmUtil.strConst("None");
  public static StrRef str0 = VmUtil.strConst("/");
  /**
   * One Log instance is stored both here and in fcService.log.
   */
  public static Log log_fcService_log = fcService.log = new Log();

  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests() {
    tests = new String[0];
  }
  static {
    initReflect();
    initTests();
  }
}

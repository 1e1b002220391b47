/*
 * Holds the kit's shared static handles: the kit, six component types, slot handles for device,
 * network and point properties, a test-name array and constant strings such as padded text labels.
 * A static block calls initReflect and then initTests when the class is first initialized.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;

public class KitConst
{
  public static Kit kit;

  public static teltaria.vm.sys.Type typeFgDevice;

  public static teltaria.vm.sys.Type typeFgBasicDevice;

  public static teltaria.vm.sys.Type typeFgNetwork;

  public static teltaria.vm.sys.Type typeFgBasicNetwork;

  public static teltaria.vm.sys.Type typeFgPoint;

  public static teltaria.vm.sys.Type typeFgBasicPoint;

  public static Slot slotFgDevice_index;

  public static Slot slotFgDevice_status;

  public static Slot slotFgDevice_enable;

  public static Slot slotFgBasicDevice_ping;

  public static Slot slotFgNetwork_index;

  public static Slot slotFgNetwork_status;

  public static Slot slotFgNetwork_enable;

  public static Slot slotFgBasicNetwork_retryCount;

  public static Slot slotFgBasicNetwork_responseTimeout;

  public static Slot slotFgBasicNetwork_pingFrequency;

  public static Slot slotFgBasicNetwork_pollFrequency;

  public static Slot slotFgPoint_index;

  public static Slot slotFgPoint_status;

  public static Slot slotFgPoint_enable;

  public static String[] tests;

  public static StrRef str4 = VmUtil.strConst("point read    : ");

  public static StrRef str1 = VmUtil.strConst("ping    : ");

  public static StrRef str2 = VmUtil.strConst("point write   : ");

  public static StrRef str0 = VmUtil.strConst("enable");

  public static StrRef str3 = VmUtil.strConst(", ");

  public static StrRef str5 = VmUtil.strConst("timeout : ");

  /**
   * The JVM runs this block once, on first use of KitConst, so tests is already set to an array
   * before any other code can read it.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests()
  {
    // A zero-length array, so code that loops over tests does no iterations instead of failing on
    // null.
    tests = new String[0];
  }
}

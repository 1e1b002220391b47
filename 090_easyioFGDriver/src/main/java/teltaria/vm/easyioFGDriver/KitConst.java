/*
 * Gathers constants for the kit: its handle, type and slot handles for the device, network and
 * point types, a list of test names, and interned string constants. Java runs static field
 * initializers and static blocks in textual order, so every string constant exists before
 * reflection setup runs, and the tests array is set last. The type and slot fields have no
 * initializer here, so they stay null until something assigns them.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  /**
   * Called from the first static block, after all str fields have been built.
   */
  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }

  /**
   * An empty array rather than null lets callers loop over tests without a null check.
   */
  static void initTests() { tests = new String[0]; }

  public static Kit kit;

  public static Type typeFgDevice;
  public static Type typeFgBasicDevice;
  public static Type typeFgNetwork;
  public static Type typeFgBasicNetwork;
  public static Type typeFgPoint;
  public static Type typeFgBasicPoint;

  public static Slot slotFgDevice_index;
  public static Slot slotFgDevice_status;
  public static Slot slotFgDevice_faultCause;
  public static Slot slotFgDevice_enable;

  public static Slot slotFgBasicDevice_ping;

  public static Slot slotFgNetwork_index;
  public static Slot slotFgNetwork_status;
  public static Slot slotFgNetwork_faultCause;
  public static Slot slotFgNetwork_enable;

  public static Slot slotFgBasicNetwork_retryCount;
  public static Slot slotFgBasicNetwork_responseTimeout;
  public static Slot slotFgBasicNetwork_pingFrequency;
  public static Slot slotFgBasicNetwork_pollFrequency;

  public static Slot slotFgPoint_index;
  public static Slot slotFgPoint_status;
  public static Slot slotFgPoint_faultCause;
  public static Slot slotFgPoint_enable;

  public static String[] tests;

  /**
   * The numeric suffixes don't follow declaration order, so refer to these constants by field
   * name, not by position.
   */
  public static StrRef str3 = VmUtil.strConst("easyioFGModbus::ModbusDevice disabled");
  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str10 = VmUtil.strConst("point read    : ");
  public static StrRef str7 = VmUtil.strConst("ping    : ");
  public static StrRef str2 = VmUtil.strConst("easyioFGModbus::ModbusDevice fault");
  public static StrRef str8 = VmUtil.strConst("point write   : ");
  public static StrRef str6 = VmUtil.strConst("enable");
  public static StrRef str9 = VmUtil.strConst(", ");
  public static StrRef str4 = VmUtil.strConst("easyioFGModbus::ModbusDevice illegal parent");
  public static StrRef str1 = VmUtil.strConst("easyioFGModbus::ModbusDevice no response");
  public static StrRef str5 = VmUtil.strConst("easyioFGModbus::ModbusDevice failed to subscribe");
  public static StrRef str11 = VmUtil.strConst("timeout : ");
  static { initReflect(); }
  static { initTests(); }
}

/*
 * Holds the kit's Type and Slot handles and string constants as static fields, shared by Point,
 * Device, DeviceNetwork and the points for type tests and slot writes. The static initializer
 * passes KitConst.class to VmUtil.initReflect and then sets tests to an empty array. All of this
 * runs once, the first time KitConst is used.
 */
package teltaria.vm.driver;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
  * KitConst holds the kit's type and slot references,
  * test names and string constants.
  */
public class KitConst
{
  public static Kit kit;

  public static Type typePoint;
  public static Type typeAiPoint;
  public static Type typeAoPoint;
  public static Type typeDevice;
  public static Type typeDeviceNetwork;
  public static Type typeDiPoint;
  public static Type typeDoPoint;

  public static Slot slotPoint_fault;
  public static Slot slotPoint_status;
  public static Slot slotPoint_address;
  public static Slot slotAiPoint_out;
  public static Slot slotAoPoint_inMax;
  public static Slot slotAoPoint_inMin;
  public static Slot slotAoPoint_in;
  public static Slot slotDevice_fault;
  public static Slot slotDevice_status;
  public static Slot slotDevice_enable;
  public static Slot slotDeviceNetwork_pingTimeSec;
  public static Slot slotDiPoint_out;
  public static Slot slotDoPoint_in;

  public static String[] tests;

  /**
   * Device.addPoint prints str0, the point name and then str1 when app.add returns null, reporting
   * the point that could not be added.
   */
  public static StrRef str1 = VmUtil.strConst(" failed");
  public static StrRef str0 = VmUtil.strConst("   add ");

////////////////////////////////////////////////////////////////
// Reflection Init
////////////////////////////////////////////////////////////////

  static
  {
    // Static initializers run in textual order, so str0 and str1 already exist before initReflect
    // and initTests run.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests()
  {

//<tests>//
    tests = new String[0];
//</tests>//
  }

}

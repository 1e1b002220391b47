/*
 * Holds the kit's reflection handles and shared constants. The static initializer runs
 * initReflect, which lets VmUtil.initReflect fill kit and the Type and Slot fields, and then
 * initTests, so these fields are set once the class is first used. Components pass the Slot
 * handles to setInt, setFloat and changed. The string constants serve slot-name comparison, a
 * default fault text and a version check in the other classes.
 */
package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit    kit;

  /**
   * One Type per point class in the kit; BACnetClientFloatProp._iInit assigns
   * typeBACnetClientFloatProp to its type field.
   */
  public static Type typeBACnetClientBoolProp;
  public static Type typeBACnetClientCusBoolProp;
  public static Type typeBACnetClientEnumProp;
  public static Type typeBACnetClientFloatProp;

  /**
   * Slot handles are named by class and slot, in one group of ten per point type.
   */
  public static Slot slotBACnetClientBoolProp_pointType;
  public static Slot slotBACnetClientBoolProp_propType;
  public static Slot slotBACnetClientBoolProp_writeFaultCause;
  public static Slot slotBACnetClientBoolProp_out;
  public static Slot slotBACnetClientBoolProp_in;
  public static Slot slotBACnetClientBoolProp_readWrite;
  public static Slot slotBACnetClientBoolProp_writeStatus;
  public static Slot slotBACnetClientBoolProp_enableMaxWrite;
  public static Slot slotBACnetClientBoolProp_enableWriteOnUp;
  public static Slot slotBACnetClientBoolProp_enableWriteOnStart;
  public static Slot slotBACnetClientCusBoolProp_pointType;
  public static Slot slotBACnetClientCusBoolProp_propID;
  public static Slot slotBACnetClientCusBoolProp_writeFaultCause;
  public static Slot slotBACnetClientCusBoolProp_out;
  public static Slot slotBACnetClientCusBoolProp_in;
  public static Slot slotBACnetClientCusBoolProp_readWrite;
  public static Slot slotBACnetClientCusBoolProp_writeStatus;
  public static Slot slotBACnetClientCusBoolProp_enableMaxWrite;
  public static Slot slotBACnetClientCusBoolProp_enableWriteOnUp;
  public static Slot slotBACnetClientCusBoolProp_enableWriteOnStart;
  public static Slot slotBACnetClientEnumProp_pointType;
  public static Slot slotBACnetClientEnumProp_propType;
  public static Slot slotBACnetClientEnumProp_writeFaultCause;
  public static Slot slotBACnetClientEnumProp_out;
  public static Slot slotBACnetClientEnumProp_in;
  public static Slot slotBACnetClientEnumProp_readWrite;
  public static Slot slotBACnetClientEnumProp_writeStatus;
  public static Slot slotBACnetClientEnumProp_enableMaxWrite;
  public static Slot slotBACnetClientEnumProp_enableWriteOnUp;
  public static Slot slotBACnetClientEnumProp_enableWriteOnStart;
  public static Slot slotBACnetClientFloatProp_pointType;
  public static Slot slotBACnetClientFloatProp_propType;
  public static Slot slotBACnetClientFloatProp_writeFaultCause;
  public static Slot slotBACnetClientFloatProp_out;
  public static Slot slotBACnetClientFloatProp_in;
  public static Slot slotBACnetClientFloatProp_readWrite;
  public static Slot slotBACnetClientFloatProp_writeStatus;
  public static Slot slotBACnetClientFloatProp_enableMaxWrite;
  public static Slot slotBACnetClientFloatProp_enableWriteOnUp;
  public static Slot slotBACnetClientFloatProp_enableWriteOnStart;

  /**
   * Initial writeFaultCause text, copied in BACnetClientFloatProp._iInit.
   */
  public static StrRef str1 = VmUtil.strConst("");
  /**
   * Version prefix that isFirmwareSupported looks for.
   */
  public static StrRef str2 = VmUtil.strConst("V3.");
  /**
   * Slot name that BACnetClientFloatProp.changed compares with ==, so a match depends on getting
   * this same object rather than equal text.
   */
  public static StrRef str0 = VmUtil.strConst("in");

static { initReflect(); initTests(); }
  /**
   * Fills kit and the Type and Slot fields from the runtime's reflection.
   */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  static void initTests()
  {
    // No test entries are registered, so tests is an empty array after initialization.
    tests = new String[0];
  }

  public static String[] tests;

}

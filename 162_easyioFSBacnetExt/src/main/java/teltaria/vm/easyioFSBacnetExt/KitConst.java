/*
 * Holds the kit's shared handles: Type and Slot references for seven BACnet client property
 * classes, plus string constants that the property classes compare with or copy. None of the Type
 * or Slot fields is assigned anywhere in this class; the property classes read them when they set
 * type in _iInit and when they update slots. Class initialization runs in textual order, so the
 * StrRef fields are built first, and then the static block calls VmUtil.initReflect on this class
 * and sets up the empty test list.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * One Type per property class; the float and string property classes copy theirs into type
   * during _iInit.
   */
  public static Type typeBACnetClientBoolProp;
  public static Type typeBACnetClientCusBoolProp;
  public static Type typeBACnetClientCusEnumProp;
  public static Type typeBACnetClientCusFloatProp;
  public static Type typeBACnetClientEnumProp;
  public static Type typeBACnetClientFloatProp;
  public static Type typeBACnetClientStrProp;
  /**
   * Slot handles named class_slot, passed by the property classes to setInt, setFloat and changed;
   * e.g. slotBACnetClientStrProp_writeStatus is set to 0, 1 or 2 by the string property's execute.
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
  public static Slot slotBACnetClientCusEnumProp_pointType;
  public static Slot slotBACnetClientCusEnumProp_propID;
  public static Slot slotBACnetClientCusEnumProp_writeFaultCause;
  public static Slot slotBACnetClientCusEnumProp_out;
  public static Slot slotBACnetClientCusEnumProp_in;
  public static Slot slotBACnetClientCusEnumProp_readWrite;
  public static Slot slotBACnetClientCusEnumProp_writeStatus;
  public static Slot slotBACnetClientCusEnumProp_enableMaxWrite;
  public static Slot slotBACnetClientCusEnumProp_enableWriteOnUp;
  public static Slot slotBACnetClientCusEnumProp_enableWriteOnStart;
  public static Slot slotBACnetClientCusFloatProp_pointType;
  public static Slot slotBACnetClientCusFloatProp_propID;
  public static Slot slotBACnetClientCusFloatProp_writeFaultCause;
  public static Slot slotBACnetClientCusFloatProp_out;
  public static Slot slotBACnetClientCusFloatProp_in;
  public static Slot slotBACnetClientCusFloatProp_readWrite;
  public static Slot slotBACnetClientCusFloatProp_writeStatus;
  public static Slot slotBACnetClientCusFloatProp_enableMaxWrite;
  public static Slot slotBACnetClientCusFloatProp_enableWriteOnUp;
  public static Slot slotBACnetClientCusFloatProp_enableWriteOnStart;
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
  public static Slot slotBACnetClientStrProp_pointType;
  public static Slot slotBACnetClientStrProp_propType;
  public static Slot slotBACnetClientStrProp_writeFaultCause;
  public static Slot slotBACnetClientStrProp_out;
  public static Slot slotBACnetClientStrProp_in;
  public static Slot slotBACnetClientStrProp_readWrite;
  public static Slot slotBACnetClientStrProp_writeStatus;
  public static Slot slotBACnetClientStrProp_enableMaxWrite;
  public static Slot slotBACnetClientStrProp_enableWriteOnUp;
  public static Slot slotBACnetClientStrProp_enableWriteOnStart;
  /**
   * The starting text of the fault and value buffers in the property classes' _iInit.
   */
  public static StrRef emptyStr = VmUtil.strConst("");
  
  public static StrRef versionPrefix = VmUtil.strConst("V3.");
  /**
   * Copied into faultCause by the custom float property's start when the firmware check returns
   * anything but 1.
   */
  public static StrRef fsOnlyMessage = VmUtil.strConst("Object ONLY supported for FS platform");
  

  /**
   * The property classes compare slot.name to this object with ==, so the test depends on its
   * being this same object, not on the text "in".
   */
  public static StrRef inSlotName = VmUtil.strConst("in");
  /** The texts that BACnetClientCusEnumProp names by number (as KitConst@163 numbers them). */
  public static StrRef str0 = VmUtil.strConst("Object ONLY supported for FS platform");
  public static StrRef str1 = VmUtil.strConst("in");
  public static StrRef str2 = VmUtil.strConst("");
  
  static void initReflect()
  {
    // Package-private, so only this class and others in the package can call it.
    VmUtil.initReflect(KitConst.class);
  }
  
  /**
   * Runs after every field initializer above it, because Java runs static field initializers and
   * static blocks in textual order.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  /**
   * Declared after the static block and without an initializer, so the array that initTests
   * assigns is not overwritten afterwards.
   */
  public static String[] tests;
  static void initTests()
  {
    // No tests are registered; the array is empty rather than null.
    tests = new String[0];
  }
}

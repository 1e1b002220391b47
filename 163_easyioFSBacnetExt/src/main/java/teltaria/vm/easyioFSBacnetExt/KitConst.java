/*
 * Holds a kit's constants as public static fields: string references built through
 * VmUtil.strConst, Type handles for four BACnet client property types, and Slot handles for each
 * of those types. When the class initializes, the string fields are built first, then the static
 * block calls initReflect and then initTests. Other code reads these fields directly, and Java
 * runs all of this initialization before the first such read.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Has an empty body, so calling it from the static block assigns no Type or Slot field here.
   */
  static void initReflect()
  {
  }

  ////////////////////////////////////////////////////////////////
  // Strings
  ////////////////////////////////////////////////////////////////

  public static StrRef str2 = VmUtil.strConst("");
  /**
   * Each string reference is created once, when the class initializes, in the order the fields are
   * declared.
   */
  public static StrRef str3 = VmUtil.strConst("V3.");
  public static StrRef str0 = VmUtil.strConst("Object ONLY supported for FS platform");
  public static StrRef str1 = VmUtil.strConst("in");

  ////////////////////////////////////////////////////////////////
  // Types
  ////////////////////////////////////////////////////////////////
  public static Type typeBACnetClientBoolProp;
  /**
   * One Type field per property type, and each has a matching group of Slot fields below.
   */
  public static Type typeBACnetClientCusBoolProp;
  public static Type typeBACnetClientEnumProp;
  public static Type typeBACnetClientFloatProp;

  ////////////////////////////////////////////////////////////////
  // Slots
  ////////////////////////////////////////////////////////////////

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

  /**
   * This group has propID where the other three groups have propType, and the remaining nine slot
   * names match the other groups.
   */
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

  ////////////////////////////////////////////////////////////////
  // Unit Tests
  ////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // The array is empty, so tests.length is 0 and there are no test names for a caller to go
    // through.
    tests = new String[] {
    };
  }

  public static Kit kit;
  public static String[] tests;

  /**
   * Java runs static field initializers and static blocks in textual order, so this block runs
   * after every string field above has been built.
   */
  static
  {
    initReflect();
    // Runs after initReflect and leaves tests set to the empty array, not null.
    initTests();
  }
}

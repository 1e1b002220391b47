package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Holds kit-level data for easyioFWBacnetExt as static members: the Kit reference, the names of
 * the kit's tests, string constants in Str ROM, and Type and Slot metadata for seven BACnetClient
 * property types. BACnetClientBoolProp, EnumProp, FloatProp and StrProp each have a propType slot.
 * The Cus variants of Bool, Enum and Float have propID in its place. The other nine slot names are
 * the same across all seven types, so a slot field's name is its type name and slot name joined by
 * an underscore. Everything is set up once, by the static block.
 */
public class KitConst
{
////////////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////////////

  /** Reference to Kit instance */
  public static Kit kit;

  /** Names of the kit's tests */
  public static String[] tests;
  
  /**
   * The global constant "" in Str ROM
   */
  public static StrRef str1 = VmUtil.strConst("");

  /**
   * The global constant "V3." in Str ROM
   */
  public static StrRef str3 = VmUtil.strConst("V3.");

  /**
   * The global constant "in" in Str ROM
   */
  public static StrRef str0 = VmUtil.strConst("in");

  /**
   * The global constant "Object ONLY supported for FS platform" in Str ROM
   */
  public static StrRef str2 = VmUtil.strConst("Object ONLY supported for FS platform");

////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static
  {
    // Runs once, when the JVM first initializes this class. Java runs static initializers in
    // textual order, so str0 through str3 are already built by VmUtil.strConst before this block
    // starts. The Type and Slot fields below have no initializer, so nothing resets them after
    // initReflect returns. If any of them were given an initializer such as = null, it would run
    // after this block and overwrite a value assigned in initReflect.
    initReflect();
    // initTests runs after initReflect. It reads none of the reflection fields, so swapping the
    // two calls changes nothing here. Keep initReflect first if test setup ever needs the Type or
    // Slot metadata.
    initTests();
  }

  /**
   * The body is empty, so in this class the kit field and every Type and Slot field keep their
   * default null. Code that reads typeBACnetClientFloatProp or slotBACnetClientStrProp_in, for
   * example, cannot rely on this class having set them.
   */
  static void initReflect()
  {
  }

////////////////////////////////////////////////////////////////
// Init Tests
////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // This is always an empty array, never null. A loop over tests runs zero times, and
    // tests.length is 0 rather than throwing a NullPointerException. The kit declares no test
    // names.
    tests = new String[0];
  }

////////////////////////////////////////////////////////////////
// Reflection Slots
////////////////////////////////////////////////////////////////

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp type */
  public static Type typeBACnetClientBoolProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.pointType slot */
  public static Slot slotBACnetClientBoolProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.propType slot */
  public static Slot slotBACnetClientBoolProp_propType;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.writeFaultCause slot */
  public static Slot slotBACnetClientBoolProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.out slot */
  public static Slot slotBACnetClientBoolProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.in slot */
  public static Slot slotBACnetClientBoolProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.readWrite slot */
  public static Slot slotBACnetClientBoolProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.writeStatus slot */
  public static Slot slotBACnetClientBoolProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.enableMaxWrite slot */
  public static Slot slotBACnetClientBoolProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientBoolProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientBoolProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientBoolProp_enableWriteOnStart;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp type */
  public static Type typeBACnetClientCusBoolProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.pointType slot */
  public static Slot slotBACnetClientCusBoolProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.propID slot */
  public static Slot slotBACnetClientCusBoolProp_propID;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.writeFaultCause slot */
  public static Slot slotBACnetClientCusBoolProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.out slot */
  public static Slot slotBACnetClientCusBoolProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.in slot */
  public static Slot slotBACnetClientCusBoolProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.readWrite slot */
  public static Slot slotBACnetClientCusBoolProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.writeStatus slot */
  public static Slot slotBACnetClientCusBoolProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.enableMaxWrite slot */
  public static Slot slotBACnetClientCusBoolProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientCusBoolProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusBoolProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientCusBoolProp_enableWriteOnStart;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp type */
  public static Type typeBACnetClientCusEnumProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.pointType slot */
  public static Slot slotBACnetClientCusEnumProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.propID slot */
  public static Slot slotBACnetClientCusEnumProp_propID;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.writeFaultCause slot */
  public static Slot slotBACnetClientCusEnumProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.out slot */
  public static Slot slotBACnetClientCusEnumProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.in slot */
  public static Slot slotBACnetClientCusEnumProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.readWrite slot */
  public static Slot slotBACnetClientCusEnumProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.writeStatus slot */
  public static Slot slotBACnetClientCusEnumProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.enableMaxWrite slot */
  public static Slot slotBACnetClientCusEnumProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientCusEnumProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusEnumProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientCusEnumProp_enableWriteOnStart;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp type */
  public static Type typeBACnetClientCusFloatProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.pointType slot */
  public static Slot slotBACnetClientCusFloatProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.propID slot */
  public static Slot slotBACnetClientCusFloatProp_propID;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.writeFaultCause slot */
  public static Slot slotBACnetClientCusFloatProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.out slot */
  public static Slot slotBACnetClientCusFloatProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.in slot */
  public static Slot slotBACnetClientCusFloatProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.readWrite slot */
  public static Slot slotBACnetClientCusFloatProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.writeStatus slot */
  public static Slot slotBACnetClientCusFloatProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.enableMaxWrite slot */
  public static Slot slotBACnetClientCusFloatProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientCusFloatProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientCusFloatProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientCusFloatProp_enableWriteOnStart;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp type */
  public static Type typeBACnetClientEnumProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.pointType slot */
  public static Slot slotBACnetClientEnumProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.propType slot */
  public static Slot slotBACnetClientEnumProp_propType;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.writeFaultCause slot */
  public static Slot slotBACnetClientEnumProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.out slot */
  public static Slot slotBACnetClientEnumProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.in slot */
  public static Slot slotBACnetClientEnumProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.readWrite slot */
  public static Slot slotBACnetClientEnumProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.writeStatus slot */
  public static Slot slotBACnetClientEnumProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.enableMaxWrite slot */
  public static Slot slotBACnetClientEnumProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientEnumProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientEnumProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientEnumProp_enableWriteOnStart;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp type */
  public static Type typeBACnetClientFloatProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.pointType slot */
  public static Slot slotBACnetClientFloatProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.propType slot */
  public static Slot slotBACnetClientFloatProp_propType;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.writeFaultCause slot */
  public static Slot slotBACnetClientFloatProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.out slot */
  public static Slot slotBACnetClientFloatProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.in slot */
  public static Slot slotBACnetClientFloatProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.readWrite slot */
  public static Slot slotBACnetClientFloatProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.writeStatus slot */
  public static Slot slotBACnetClientFloatProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.enableMaxWrite slot */
  public static Slot slotBACnetClientFloatProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientFloatProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientFloatProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientFloatProp_enableWriteOnStart;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp type */
  public static Type typeBACnetClientStrProp;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.pointType slot */
  public static Slot slotBACnetClientStrProp_pointType;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.propType slot */
  public static Slot slotBACnetClientStrProp_propType;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.writeFaultCause slot */
  public static Slot slotBACnetClientStrProp_writeFaultCause;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.out slot */
  public static Slot slotBACnetClientStrProp_out;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.in slot */
  public static Slot slotBACnetClientStrProp_in;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.readWrite slot */
  public static Slot slotBACnetClientStrProp_readWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.writeStatus slot */
  public static Slot slotBACnetClientStrProp_writeStatus;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.enableMaxWrite slot */
  public static Slot slotBACnetClientStrProp_enableMaxWrite;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.enableWriteOnUp slot */
  public static Slot slotBACnetClientStrProp_enableWriteOnUp;

  /** Metadata for easyioFWBacnetExt.BACnetClientStrProp.enableWriteOnStart slot */
  public static Slot slotBACnetClientStrProp_enableWriteOnStart;

} // KitConst

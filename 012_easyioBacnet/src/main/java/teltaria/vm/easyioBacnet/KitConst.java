/*
 * Holds the shared handles for the multi-state, analog and binary value components: one Kit, a
 * Type for each of the six component classes, and a Slot for each of their properties and actions.
 * It also holds the name strings that the components' changed handlers compare against. The static
 * block fills the reflected handles once, on first use of the class, so component code reads them
 * as plain static fields.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst 
{
  public static Kit kit;

  public static Type typeAnalogValue;
  public static Type typeAnalogValueRW;
  public static Type typeBinaryValue;
  public static Type typeBinaryValueRW;
  public static Type typeMultiStateValue;
  public static Type typeMultiStateValueRW;

  public static Slot slotAnalogValue_in;
  public static Slot slotAnalogValue_status;
  public static Slot slotAnalogValue_cov;
  public static Slot slotAnalogValue_objectId;
  public static Slot slotAnalogValue_set;

  public static Slot slotAnalogValueRW_out;
  public static Slot slotAnalogValueRW_status;
  public static Slot slotAnalogValueRW_loadLastValue;
  public static Slot slotAnalogValueRW_cov;
  public static Slot slotAnalogValueRW_objectId;
  public static Slot slotAnalogValueRW_in;
  public static Slot slotAnalogValueRW_set;

  public static Slot slotBinaryValue_in;
  public static Slot slotBinaryValue_status;
  public static Slot slotBinaryValue_objectId;
  public static Slot slotBinaryValue_setTrue;
  public static Slot slotBinaryValue_setFalse;

  public static Slot slotBinaryValueRW_out;
  public static Slot slotBinaryValueRW_status;
  public static Slot slotBinaryValueRW_loadLastValue;
  public static Slot slotBinaryValueRW_objectId;
  public static Slot slotBinaryValueRW_in;
  public static Slot slotBinaryValueRW_setTrue;
  public static Slot slotBinaryValueRW_setFalse;

  public static Slot slotMultiStateValue_in;
  public static Slot slotMultiStateValue_status;
  public static Slot slotMultiStateValue_Options;
  public static Slot slotMultiStateValue_objectId;
  public static Slot slotMultiStateValue_set;

  public static Slot slotMultiStateValueRW_out;
  public static Slot slotMultiStateValueRW_status;
  public static Slot slotMultiStateValueRW_loadLastValue;
  public static Slot slotMultiStateValueRW_Options;
  public static Slot slotMultiStateValueRW_objectId;
  public static Slot slotMultiStateValueRW_in;
  public static Slot slotMultiStateValueRW_set;

  /**
   * The components compare slot.name with these using ==, so a match needs the same StrRef object,
   * not just equal text.
   */
  public static StrRef strObjectId = VmUtil.strConst("objectId");
  public static StrRef strCov = VmUtil.strConst("cov");
  public static StrRef strIn = VmUtil.strConst("in");
  /**
   * Numbered aliases that point at the same three objects, so str0 == strObjectId holds and either
   * name passes a reference test.
   */
  public static StrRef str0 = strObjectId;
  public static StrRef str1 = strCov;
  public static StrRef str2 = strIn;

  public static  String[] tests;

  /**
   * Java runs static initializers in textual order, so the StrRef fields above are already set
   * when this block runs.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Fills kit and the Type and Slot fields from the runtime's reflection.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  ////////////////////////////////////////////////////////////////
  // Tests
  ////////////////////////////////////////////////////////////////

  static void initTests()  
  {
    // No test names are listed; the array is empty but not null.
    tests = new String[] 
    {
    };
  }

}

/*
 * Holds the kit's Type and Slot handles as public static fields, which are passed to
 * VmUtil.initReflect at class load, and the str0 constant. The components' _iInit methods copy a
 * Type from here into super.type. Their setBool, setInt and setFloat calls pass these Slots, and
 * their changed handlers compare slot names against str0. The static initializers run in textual
 * order, so str0 is assigned before the static block calls initReflect and then initTests.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst is used to store all the constants reflected to
 * all the slots in the kit.
 */
public class KitConst
{
  /**
   * Fills the type and slot fields from the runtime's reflection.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }
  static void initTests()
  {
    // After class load this leaves tests as an array of length 0, not null.
    tests = new String[]
    { 
    };
  }

  public static Kit  kit; 
  /**
   * Each type field is copied into super.type by the matching component's _iInit, so a null here
   * would carry into that component.
   */
  public static Type typeBooleanPoint;
  public static Type typeBooleanWritable;
  public static Type typeFloatPoint;
  public static Type typeFloatWritable;
  public static Type typeLongPoint;
  public static Type typeLongWritable;
  public static Type typeWordPoint;
  public static Type typeWordWritable;
  /**
   * The components' slot writes and status updates pass these fields as their first argument.
   */
  public static Slot slotBooleanPoint_out;
  public static Slot slotBooleanPoint_status;
  public static Slot slotBooleanPoint_addr;
  public static Slot slotBooleanWritable_out;
  public static Slot slotBooleanWritable_status;
  public static Slot slotBooleanWritable_addr;
  public static Slot slotBooleanWritable_in;
  public static Slot slotBooleanWritable_setTrue;
  public static Slot slotBooleanWritable_setFalse;
  public static Slot slotFloatPoint_out;
  public static Slot slotFloatPoint_status;
  public static Slot slotFloatPoint_addr;
  public static Slot slotFloatWritable_out;
  public static Slot slotFloatWritable_status;
  public static Slot slotFloatWritable_addr;
  public static Slot slotFloatWritable_in;
  public static Slot slotFloatWritable_set;
  public static Slot slotLongPoint_out;
  public static Slot slotLongPoint_status;
  public static Slot slotLongPoint_addr;
  public static Slot slotLongWritable_out;
  public static Slot slotLongWritable_status;
  public static Slot slotLongWritable_addr;
  public static Slot slotLongWritable_in;
  public static Slot slotLongWritable_set;
  public static Slot slotWordPoint_out;
  public static Slot slotWordPoint_status;
  public static Slot slotWordPoint_addr;
  public static Slot slotWordWritable_out;
  public static Slot slotWordWritable_status;
  public static Slot slotWordWritable_addr;
  public static Slot slotWordWritable_in;
  public static Slot slotWordWritable_set;
  public static String[] tests;
  
  
  /**
   * The components' changed handlers compare slot.name to this reference with ==, so only this
   * same object matches, not an equal string built elsewhere.
   */
  public static StrRef str0 = VmUtil.strConst("addr");
  
  static { initReflect(); initTests(); }
  
} // KitConst

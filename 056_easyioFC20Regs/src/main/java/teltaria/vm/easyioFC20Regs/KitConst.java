/*
 * Holds the kit's shared type and slot handles, string constants and per-class logs. Its static
 * initialization runs in textual order: the static block first calls initReflect and initTests,
 * and only then are the string constants and logs created. None of the kit, type or slot fields is
 * assigned in this class.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typeSingleInstanceComponent;
  public static Type typeBool;
  public static Type typeBoolWr;
  public static Type typeNumericInput;
  public static Type typeFloat;
  public static Type typeNumericOutput;
  public static Type typeFloatWr;
  public static Type typeLong;
  public static Type typeLongWr;
  public static Type typeShort;
  public static Type typeShortWr;
  public static Slot slotSingleInstanceComponent_addr;
  public static Slot slotBool_in;
  public static Slot slotBoolWr_out;
  public static Slot slotBoolWr_in;
  public static Slot slotBoolWr_sets;
  public static Slot slotFloat_in;
  public static Slot slotFloatWr_out;
  public static Slot slotFloatWr_in;
  public static Slot slotFloatWr_sets;
  public static Slot slotLong_in;
  public static Slot slotLongWr_out;
  public static Slot slotLongWr_in;
  public static Slot slotLongWr_sets;
  public static Slot slotShort_in;
  public static Slot slotShortWr_out;
  public static Slot slotShortWr_in;
  public static Slot slotShortWr_sets;
  
  static
  {
    initReflect();
    initTests();
  }
  
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }
  
  static void initTests()
  {
    // tests is declared further down without an initializer, so this empty array survives that
    // later declaration.
    tests = new String[0];
  }
  
  public static StrRef slotChangedText = VmUtil.strConst("Slot Changed : ");
  public static StrRef separatorText = VmUtil.strConst(": ");
  /**
   * The changed handlers compare slot.name to this object with ==, so a separate StrRef holding
   * the same text would not match.
   */
  public static StrRef inSlotName = VmUtil.strConst("in");
  /**
   * Each chained assignment stores one new Log in the component class's static log and also in
   * this mirror field.
   */
  public static Log log_Bool_log = Bool.log = new Log();
  
  public static Log log_BoolWr_log = BoolWr.log = new Log();
  
  public static Log log_Float_log = Float.log = new Log();
  
  public static Log log_FloatWr_log = FloatWr.log = new Log();
  
  public static Log log_Long_log = Long.log = new Log();
  
  public static Log log_LongWr_log = LongWr.log = new Log();
  
  public static Log log_Short_log = Short.log = new Log();
  
  public static Log log_ShortWr_log = ShortWr.log = new Log();
  public static String[] tests;
}

/*
 * Collects the static Type and Slot handles used by ConstBool, ConstFloat and ConstInt, the kit
 * reference, a list of test names and the string constant that the three components match to
 * detect a channel change.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Type typeConstBool;
  // field slots
  public static Slot slotConstBool_out;
  public static Slot slotConstBool_channel;
  public static Slot slotConstBool_status;
  // action slots
  public static Slot slotConstBool_setTrue;
  public static Slot slotConstBool_setFalse;
  public static Type typeConstFloat;
  // field slots
  public static Slot slotConstFloat_out;
  public static Slot slotConstFloat_channel;
  public static Slot slotConstFloat_status;
  // action slots
  public static Slot slotConstFloat_set;
  public static Type typeConstInt;
  // field slots
  public static Slot slotConstInt_out;
  public static Slot slotConstInt_channel;
  public static Slot slotConstInt_status;
  // action slots
  public static Slot slotConstInt_set;
  public static Kit kit;
  public static String tests[];
  public static StrRef str0 = VmUtil.strConst("channel");
  /**
   * Runs once when the class is first initialized; initReflect has an empty body, so only tests is
   * set, to an empty array.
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
    tests = new String[]
    {
    };
  }

}

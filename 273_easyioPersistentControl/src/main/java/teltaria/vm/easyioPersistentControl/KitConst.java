package teltaria.vm.easyioPersistentControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Gathers the kit, the three component types, their slots and the "channel" and "out" name
 * constants as statics. The components and accessors read them. On class load, VmUtil.initReflect
 * receives KitConst.class and initTests then fills the test list.
 */
public class KitConst 
{
public static Kit kit;
static void initReflect() 
{
  VmUtil.initReflect(KitConst.class);
}
public static Type typeConstBool; 
public static Type typeConstFloat; 
public static Type typeConstInt; 


public static Slot slotConstBool_out;
public static Slot slotConstBool_channel;
public static Slot slotConstBool_status;
public static Slot slotConstBool_setTrue;
public static Slot slotConstBool_setFalse;
public static Slot slotConstFloat_out;
public static Slot slotConstFloat_channel;
public static Slot slotConstFloat_status;
public static Slot slotConstFloat_set;
public static Slot slotConstInt_out;
public static Slot slotConstInt_channel;
public static Slot slotConstInt_status;
public static Slot slotConstInt_set;
public static StrRef str0 = VmUtil.strConst("channel");
public static StrRef str1 = VmUtil.strConst("out");
  
  static {
    initReflect();
    initTests();
  }

  static void initTests() 
  {
    // No test classes are listed, so tests is an empty array, not null, after class load.
    tests = new String[] 
    {

    };
  }

  // This field contains the name of the fully qualified test classes.
  public static String[] tests;
}

package teltaria.vm.easyioModbus;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * The kit's constants: its types, their slots, and the slot names that changed() compares by
 * reference.
 */
public class KitConst
{
  public static StrRef str0 = VmUtil.strConst("addr");
  public static StrRef str1 = VmUtil.strConst("in");

  public static Kit kit;

  static
  {
    initReflect();
  }

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  public static Type typeCoilOutput;
  public static Type typeDiscreteInput;
  public static Type typeHoldingRegFloat;

  public static Slot slotCoilOutput_out;
  public static Slot slotCoilOutput_status;
  public static Slot slotCoilOutput_loadLastValue;
  public static Slot slotCoilOutput_addr;
  public static Slot slotCoilOutput_in;
  public static Slot slotCoilOutput_setTrue;
  public static Slot slotCoilOutput_setFalse;
  public static Slot slotDiscreteInput_status;
  public static Slot slotDiscreteInput_addr;
  public static Slot slotDiscreteInput_in;
  public static Slot slotDiscreteInput_setTrue;
  public static Slot slotDiscreteInput_setFalse;
  public static Slot slotHoldingRegFloat_out;
  public static Slot slotHoldingRegFloat_status;
  public static Slot slotHoldingRegFloat_loadLastValue;
  public static Slot slotHoldingRegFloat_addr;
  public static Slot slotHoldingRegFloat_in;
  public static Slot slotHoldingRegFloat_set;
}

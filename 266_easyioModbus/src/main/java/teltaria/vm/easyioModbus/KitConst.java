/*
 * Static handles for the Modbus kit: one Type per point class, the Slots of each type, and two
 * name constants. The static block hands the class to VmUtil.initReflect the first time KitConst
 * is initialized. The Type and Slot fields have no initializers here, so they hold null unless
 * that call or other code assigns them.
 */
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
  /**
   * These are declared above the static block, so Java assigns them before initReflect runs.
   * Moving them below the block would leave them null during that call.
   */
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

  /**
   * Eight types: coil output and discrete input for single bits, and holding and input registers,
   * each in float, long and word form.
   */
  public static Type typeCoilOutput;
  public static Type typeDiscreteInput;
  public static Type typeHoldingRegFloat;
  public static Type typeHoldingRegLong;
  public static Type typeHoldingRegWord;
  public static Type typeInputRegFloat;
  public static Type typeInputRegLong;
  public static Type typeInputRegWord;

  /**
   * The output types, the coil and the holding registers, carry out and loadLastValue.
   * DiscreteInput and the InputReg types have neither and expose only status, addr, in and their
   * setters.
   */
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
  public static Slot slotHoldingRegLong_out;
  public static Slot slotHoldingRegLong_status;
  public static Slot slotHoldingRegLong_loadLastValue;
  public static Slot slotHoldingRegLong_addr;
  public static Slot slotHoldingRegLong_in;
  public static Slot slotHoldingRegLong_set;
  public static Slot slotHoldingRegWord_out;
  public static Slot slotHoldingRegWord_status;
  public static Slot slotHoldingRegWord_loadLastValue;
  public static Slot slotHoldingRegWord_addr;
  public static Slot slotHoldingRegWord_in;
  public static Slot slotHoldingRegWord_set;
  public static Slot slotInputRegFloat_status;
  public static Slot slotInputRegFloat_addr;
  public static Slot slotInputRegFloat_in;
  public static Slot slotInputRegFloat_set;
  public static Slot slotInputRegLong_status;
  public static Slot slotInputRegLong_addr;
  public static Slot slotInputRegLong_in;
  public static Slot slotInputRegLong_set;
  public static Slot slotInputRegWord_status;
  public static Slot slotInputRegWord_addr;
  public static Slot slotInputRegWord_in;
  public static Slot slotInputRegWord_set;
}

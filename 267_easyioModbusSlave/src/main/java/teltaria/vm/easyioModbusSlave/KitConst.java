/*
 * Holds static constants shared across the kit: string constants, an empty test list, and static
 * fields for the kit, its types and its slots. ModbusPoint reads the type and slot fields when it
 * checks ancestors and writes its own status. Static initializers run in textual order, so
 * initReflect runs first, then initTests, then the strings are built.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  static
  {
    // Runs first during class initialization; initReflect's body is empty, so this step sets
    // nothing.
    initReflect();
  }

  static void initReflect()
  {
  }




  public static String[] tests;
  static
  {
    initTests();
  }

  static void initTests()
  {

    // A zero-length array rather than null, so code that loops over tests finds no entries.
    tests = new String[0];
  }

  /**
   * Each literal becomes a StrRef once, at class initialization; the six names match
   * ModbusSlaveDevice fields that have accessors.
   */
  public static StrRef str0 = VmUtil.strConst("address");
  public static StrRef str1 = VmUtil.strConst("enable");
  public static StrRef str2 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str3 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str4 = VmUtil.strConst("usePresetMultipleRegister");
  public static StrRef str5 = VmUtil.strConst("useForceMultipleCoil");

      /**
       * These fields have no initializer, so they stay null until some code assigns them;
       * ModbusPoint uses typeModbusPoint, typeModbusSlaveDevice and the slotModbusPoint fields at
       * run time.
       */
      public static Kit kit;

      /**
       * ModbusPoint._iInit copies typeModbusPoint into its type field, and getDevice tests each
       * ancestor against typeModbusSlaveDevice.
       */
      public static Type typeModbusPoint;
      public static Type typeModbusPointCoil;
      public static Type typeModbusPointDiscrete;
      public static Type typeModbusPointHoldingFloat;
      public static Type typeModbusPointHoldingLong;
      public static Type typeModbusPointHoldingWord;
      public static Type typeModbusPointInputFloat;
      public static Type typeModbusPointInputLong;
      public static Type typeModbusPointInputWord;
      public static Type typeModbusSlaveNetwork;
      public static Type typeModbusSlaveAsyncNetwork;
      public static Type typeModbusSlaveDevice;

      /**
       * Slot names follow the Acc_ accessor class names; ModbusPoint writes fault and status
       * through slotModbusPoint_fault and slotModbusPoint_status instead of assigning them
       * directly.
       */
      public static Slot slotModbusPoint_fault;
      public static Slot slotModbusPoint_status;
      public static Slot slotModbusPoint_address;
      public static Slot slotModbusPointCoil_out;
      public static Slot slotModbusPointCoil_in;
      public static Slot slotModbusPointCoil_setTrue;
      public static Slot slotModbusPointCoil_setFalse;
      public static Slot slotModbusPointDiscrete_out;
      public static Slot slotModbusPointHoldingFloat_out;
      public static Slot slotModbusPointHoldingFloat_in;
      public static Slot slotModbusPointHoldingFloat_set;
      public static Slot slotModbusPointHoldingLong_out;
      public static Slot slotModbusPointHoldingLong_in;
      public static Slot slotModbusPointHoldingLong_set;
      public static Slot slotModbusPointHoldingWord_out;
      public static Slot slotModbusPointHoldingWord_in;
      public static Slot slotModbusPointHoldingWord_set;
      public static Slot slotModbusPointInputFloat_out;
      public static Slot slotModbusPointInputLong_out;
      public static Slot slotModbusPointInputWord_out;
      public static Slot slotModbusSlaveAsyncNetwork_status;
      public static Slot slotModbusSlaveAsyncNetwork_port;
      public static Slot slotModbusSlaveAsyncNetwork_baudrate;
      public static Slot slotModbusSlaveAsyncNetwork_databit;
      public static Slot slotModbusSlaveAsyncNetwork_stopbit;
      public static Slot slotModbusSlaveAsyncNetwork_parity;
      public static Slot slotModbusSlaveAsyncNetwork_turnAround;
      public static Slot slotModbusSlaveAsyncNetwork_timeOut;
      public static Slot slotModbusSlaveAsyncNetwork_enable;
      public static Slot slotModbusSlaveDevice_fault;
      public static Slot slotModbusSlaveDevice_status;
      public static Slot slotModbusSlaveDevice_enable;
      public static Slot slotModbusSlaveDevice_address;
      public static Slot slotModbusSlaveDevice_longByteOrder3210;
      public static Slot slotModbusSlaveDevice_floatByteOrder3210;
      public static Slot slotModbusSlaveDevice_usePresetMultipleRegister;
      public static Slot slotModbusSlaveDevice_useForceMultipleCoil;
}

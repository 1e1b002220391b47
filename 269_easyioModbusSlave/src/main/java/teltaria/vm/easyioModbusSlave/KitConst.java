/*
 * Holds the kit-wide lookup table for the Modbus slave points: Type fields named after each point,
 * network and device class, Slot handles named after their properties, and StrRef constants
 * holding property names. Point classes set their type from these fields in _iInit and write slot
 * values through setFloat, setBool or setInt. They tell which property changed by comparing
 * slot.name against the str constants with ==. Java runs the str field initializers in textual
 * order before the static block, so the str constants exist by the time initReflect and initTests
 * run once at class load.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * No initializer in this class assigns the Kit, Type or Slot fields. Any value they hold comes
   * from code outside these declarations, and they are null until then.
   */
  public static Kit kit;
  public static Type typeModbusPoint;
  public static Type typeModbusAnalogHolding;
  public static Type typeModbusAnalogInput;
  public static Type typeModbusPointCoil;
  public static Type typeModbusPointCoil8;
  public static Type typeModbusPointDiscrete;
  public static Type typeModbusPointDiscrete8;
  public static Type typeModbusPointHoldingFloat;
  public static Type typeModbusPointHoldingLong;
  public static Type typeModbusPointHoldingSignedWord;
  public static Type typeModbusPointHoldingWord;
  public static Type typeModbusPointInputFloat;
  public static Type typeModbusPointInputLong;
  public static Type typeModbusPointInputSignedWord;
  public static Type typeModbusPointInputWord;
  public static Type typeModbusSlaveNetwork;
  public static Type typeModbusSlaveAsyncNetwork;
  public static Type typeModbusSlaveDevice;
  /**
   * ModbusAnalogHolding passes its in and out slots to setFloat, ModbusPointCoil passes the coil
   * slots to setBool, and ModbusPointCoil8 passes its slots to setInt.
   */
  public static Slot slotModbusPoint_fault;
  public static Slot slotModbusPoint_status;
  public static Slot slotModbusPoint_address;
  public static Slot slotModbusAnalogHolding_dataType;
  public static Slot slotModbusAnalogHolding_out;
  public static Slot slotModbusAnalogHolding_in;
  public static Slot slotModbusAnalogHolding_readonly;
  public static Slot slotModbusAnalogHolding_scale;
  public static Slot slotModbusAnalogHolding_set;
  public static Slot slotModbusAnalogInput_dataType;
  public static Slot slotModbusAnalogInput_out;
  public static Slot slotModbusAnalogInput_scale;
  public static Slot slotModbusPointCoil_out;
  public static Slot slotModbusPointCoil_in;
  public static Slot slotModbusPointCoil_readonly;
  public static Slot slotModbusPointCoil_setTrue;
  public static Slot slotModbusPointCoil_setFalse;
  public static Slot slotModbusPointCoil8_out;
  public static Slot slotModbusPointCoil8_in;
  public static Slot slotModbusPointCoil8_readonly;
  public static Slot slotModbusPointCoil8_set;
  public static Slot slotModbusPointDiscrete_out;
  public static Slot slotModbusPointDiscrete8_out;
  public static Slot slotModbusPointHoldingFloat_out;
  public static Slot slotModbusPointHoldingFloat_in;
  public static Slot slotModbusPointHoldingFloat_readonly;
  public static Slot slotModbusPointHoldingFloat_set;
  public static Slot slotModbusPointHoldingLong_out;
  public static Slot slotModbusPointHoldingLong_in;
  public static Slot slotModbusPointHoldingLong_readonly;
  public static Slot slotModbusPointHoldingLong_set;
  public static Slot slotModbusPointHoldingSignedWord_out;
  public static Slot slotModbusPointHoldingSignedWord_in;
  public static Slot slotModbusPointHoldingSignedWord_readonly;
  public static Slot slotModbusPointHoldingSignedWord_set;
  public static Slot slotModbusPointHoldingWord_out;
  public static Slot slotModbusPointHoldingWord_in;
  public static Slot slotModbusPointHoldingWord_readonly;
  public static Slot slotModbusPointHoldingWord_set;
  public static Slot slotModbusPointInputFloat_out;
  public static Slot slotModbusPointInputLong_out;
  public static Slot slotModbusPointInputSignedWord_out;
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
  public static Slot slotModbusSlaveAsyncNetwork_writeOnUp;
  public static Slot slotModbusSlaveAsyncNetwork_writeOnStart;
  public static Slot slotModbusSlaveDevice_fault;
  public static Slot slotModbusSlaveDevice_status;
  public static Slot slotModbusSlaveDevice_enable;
  public static Slot slotModbusSlaveDevice_address;
  public static Slot slotModbusSlaveDevice_longByteOrder3210;
  public static Slot slotModbusSlaveDevice_floatByteOrder3210;
  public static Slot slotModbusSlaveDevice_usePresetMultipleRegister;
  public static Slot slotModbusSlaveDevice_useForceMultipleCoil;
  public static Slot slotModbusSlaveDevice_Ping;
  /**
   * initTests sets this to a zero-length array, so it lists no tests.
   */
  public static String[] tests;
  /**
   * changed in the point classes matches slot.name against strAddress, strIn and strDataType by
   * reference equality. A slot name matches only when it is the same StrRef object; equal text
   * alone is not enough.
   */
  public static StrRef strDataType = VmUtil.strConst("dataType");
  public static StrRef strUsePresetMultipleRegister = VmUtil.strConst("usePresetMultipleRegister");
  public static StrRef strTimeOut = VmUtil.strConst("timeOut");
  public static StrRef strAddress = VmUtil.strConst("address");
  public static StrRef strEnable = VmUtil.strConst("enable");
  public static StrRef strTurnAround = VmUtil.strConst("turnAround");
  public static StrRef strFloatByteOrder3210 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef strIn = VmUtil.strConst("in");
  public static StrRef strLongByteOrder3210 = VmUtil.strConst("longByteOrder3210");
  public static StrRef strUseForceMultipleCoil = VmUtil.strConst("useForceMultipleCoil");
  /**
   * str0 to str9 repeat the texts of the named constants above; for example, str0 and strAddress
   * are both built from "address". Whether the two calls return one shared object depends on
   * VmUtil.strConst.
   */
  public static StrRef str0 = VmUtil.strConst("address");
  public static StrRef str1 = VmUtil.strConst("in");
  public static StrRef str2 = VmUtil.strConst("dataType");
  public static StrRef str3 = VmUtil.strConst("enable");
  public static StrRef str4 = VmUtil.strConst("turnAround");
  public static StrRef str5 = VmUtil.strConst("timeOut");
  public static StrRef str6 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str7 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str8 = VmUtil.strConst("usePresetMultipleRegister");
  public static StrRef str9 = VmUtil.strConst("useForceMultipleCoil");

  static { initReflect(); initTests(); }
  /**
   * Called once from the static initializer, before initTests; it hands the KitConst class object
   * to VmUtil.initReflect.
   */
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}
  /**
   * Callers that iterate tests see zero entries rather than null.
   */
  static void initTests() { tests = new String[0]; };
}

/*
 * Holds static handles for the easyioFWModbus kit: the kit itself, its component types, the slots
 * of those types, and string constants. Other classes check component types against the Type
 * fields with type.is(...) and compare slot names in their changed() handlers against the StrRef
 * constants. The string fields are built with VmUtil.strConst when the class is first initialized,
 * and the static block then runs initReflect followed by initTests.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Kit handle that the Type and Slot fields below belong to.
   */
  public static Kit kit;
  /**
   * Type handles for the kit's component types. Each class's _iInit assigns its own type from
   * here; for example, ModbusNetwork sets typeModbusNetwork. ModbusSerialDevice accepts its parent
   * only when type.is(typeModbusSerialNetwork) is nonzero.
   */
  public static Type typeModbusPoint;
  public static Type typeModbusDiscretePoint;
  public static Type typeModbusCoilPoint;
  public static Type typeModbusDevice;
  public static Type typeModbusInputBit;
  public static Type typeModbusHoldingBit;
  public static Type typeModbusInputPoint;
  public static Type typeModbusHoldingPoint;
  public static Type typeModbusNetwork;
  public static Type typeModbusSerialDevice;
  public static Type typeModbusSerialNetwork;
  /**
   * Slot handles are named after their type and slot. The bitNOut and bitNIn groups hold one field
   * per bit, numbered 0 through 15, so a bit is reached by its field name rather than by an index.
   */
  public static Slot slotModbusPoint_readException;
  public static Slot slotModbusPoint_writeException;
  public static Slot slotModbusPoint_policy;
  public static Slot slotModbusPoint_address;
  public static Slot slotModbusDiscretePoint_out;
  public static Slot slotModbusCoilPoint_readWrite;
  public static Slot slotModbusCoilPoint_in;
  public static Slot slotModbusCoilPoint_setTrue;
  public static Slot slotModbusCoilPoint_setFalse;
  public static Slot slotModbusDevice_address;
  public static Slot slotModbusDevice_longByteOrder3210;
  public static Slot slotModbusDevice_floatByteOrder3210;
  public static Slot slotModbusDevice_forceMultipleCoil;
  public static Slot slotModbusDevice_presetMultipleRegister;
  public static Slot slotModbusDevice_ping;
  public static Slot slotModbusInputBit_bit0Out;
  public static Slot slotModbusInputBit_bit1Out;
  public static Slot slotModbusInputBit_bit2Out;
  public static Slot slotModbusInputBit_bit3Out;
  public static Slot slotModbusInputBit_bit4Out;
  public static Slot slotModbusInputBit_bit5Out;
  public static Slot slotModbusInputBit_bit6Out;
  public static Slot slotModbusInputBit_bit7Out;
  public static Slot slotModbusInputBit_bit8Out;
  public static Slot slotModbusInputBit_bit9Out;
  public static Slot slotModbusInputBit_bit10Out;
  public static Slot slotModbusInputBit_bit11Out;
  public static Slot slotModbusInputBit_bit12Out;
  public static Slot slotModbusInputBit_bit13Out;
  public static Slot slotModbusInputBit_bit14Out;
  public static Slot slotModbusInputBit_bit15Out;
  public static Slot slotModbusHoldingBit_readWrite;
  public static Slot slotModbusHoldingBit_bit0In;
  public static Slot slotModbusHoldingBit_bit1In;
  public static Slot slotModbusHoldingBit_bit2In;
  public static Slot slotModbusHoldingBit_bit3In;
  public static Slot slotModbusHoldingBit_bit4In;
  public static Slot slotModbusHoldingBit_bit5In;
  public static Slot slotModbusHoldingBit_bit6In;
  public static Slot slotModbusHoldingBit_bit7In;
  public static Slot slotModbusHoldingBit_bit8In;
  public static Slot slotModbusHoldingBit_bit9In;
  public static Slot slotModbusHoldingBit_bit10In;
  public static Slot slotModbusHoldingBit_bit11In;
  public static Slot slotModbusHoldingBit_bit12In;
  public static Slot slotModbusHoldingBit_bit13In;
  public static Slot slotModbusHoldingBit_bit14In;
  public static Slot slotModbusHoldingBit_bit15In;
  public static Slot slotModbusInputPoint_dataType;
  public static Slot slotModbusInputPoint_scale;
  public static Slot slotModbusInputPoint_offset;
  public static Slot slotModbusInputPoint_out;
  public static Slot slotModbusInputPoint_outInt;
  public static Slot slotModbusHoldingPoint_readWrite;
  public static Slot slotModbusHoldingPoint_in;
  public static Slot slotModbusHoldingPoint_set;
  public static Slot slotModbusNetwork_version;
  public static Slot slotModbusNetwork_trace;
  public static Slot slotModbusNetwork_maxWriteTime;
  public static Slot slotModbusNetwork_writeOnStart;
  public static Slot slotModbusNetwork_writeOnUp;
  public static Slot slotModbusNetwork_pingFrequency;
  public static Slot slotModbusNetwork_retryCount;
  public static Slot slotModbusNetwork_fastPollInterval;
  public static Slot slotModbusNetwork_normalPollInterval;
  public static Slot slotModbusNetwork_slowPollInterval;
  public static Slot slotModbusNetwork_fastTimePerCycle;
  public static Slot slotModbusNetwork_normalTimePerCycle;
  public static Slot slotModbusNetwork_slowTimePerCycle;
  public static Slot slotModbusSerialDevice_pingAddress;
  public static Slot slotModbusSerialDevice_pingRegisterType;
  public static Slot slotModbusSerialDevice_pingDataType;
  public static Slot slotModbusSerialDevice_ping;
  public static Slot slotModbusSerialNetwork_interMessageDelay;
  public static Slot slotModbusSerialNetwork_requestTimeout;
  public static Slot slotModbusSerialNetwork_port;
  public static Slot slotModbusSerialNetwork_baudrate;
  public static Slot slotModbusSerialNetwork_databits;
  public static Slot slotModbusSerialNetwork_stopbits;
  public static Slot slotModbusSerialNetwork_parity;
  /**
   * Test names for the kit. initTests sets this to an empty array, so a loop over it runs zero
   * times instead of meeting a null.
   */
  public static String[] tests;
  /**
   * Used by ModbusNetwork._iInit to fill version, and by ModbusSerialDevice as the argument to
   * setFault when enable changes.
   */
  public static StrRef str0 = VmUtil.strConst("");
  /**
   * Message texts carrying the kit prefix, such as this start-failure text, sit among the
   * slot-name constants.
   */
  public static StrRef str14 = VmUtil.strConst("easyioFWModbus::ModbusSerialNetwork start failed");
  /**
   * Slot-name constants. The changed() handlers test slot.name == strN, which is a Java reference
   * comparison. A match therefore needs the slot's name to be this same StrRef object, and equal
   * text alone is not enough. For example, ModbusNetwork reacts to str8 (maxWriteTime), and
   * ModbusSerialDevice reacts to str4, str5 and str9 through str13.
   */
  public static StrRef str22 = VmUtil.strConst("normalPollInterval");
  public static StrRef str21 = VmUtil.strConst("fastPollInterval");
  public static StrRef str27 = VmUtil.strConst("parity");
  public static StrRef str20 = VmUtil.strConst("interMessageDelay");
  public static StrRef str11 = VmUtil.strConst("pingDataType");
  public static StrRef str17 = VmUtil.strConst("pingFrequency");
  public static StrRef str1 = VmUtil.strConst("easyioFWModbus::ModbusPoint subscribe failed");
  public static StrRef str23 = VmUtil.strConst("slowPollInterval");
  public static StrRef str28 = VmUtil.strConst("trace");
  public static StrRef str4 = VmUtil.strConst("enable");
  public static StrRef str12 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str25 = VmUtil.strConst("databits");
  public static StrRef str10 = VmUtil.strConst("pingRegisterType");
  public static StrRef str9 = VmUtil.strConst("pingAddress");
  public static StrRef str16 = VmUtil.strConst("easyioFWModbus::BACnet Client running");
  public static StrRef str19 = VmUtil.strConst("requestTimeout");
  public static StrRef str6 = VmUtil.strConst("policy");
  public static StrRef str8 = VmUtil.strConst("maxWriteTime");
  public static StrRef str5 = VmUtil.strConst("address");
  public static StrRef str24 = VmUtil.strConst("baudrate");
  public static StrRef str18 = VmUtil.strConst("retryCount");
  public static StrRef str7 = VmUtil.strConst("dataType");
  public static StrRef str3 = VmUtil.strConst("easyioFWModbus::ModbusPoint illegal parent");
  public static StrRef str26 = VmUtil.strConst("stopbits");
  public static StrRef str2 = VmUtil.strConst("easyioFWModbus::ModbusPoint illegal register address");
  public static StrRef str13 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str15 = VmUtil.strConst("easyioFWModbus::MSTP port occupied");

  /**
   * Java runs static initializers in textual order, so every string constant above already exists
   * when initReflect and initTests run.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Called from the static block, before initTests.
   */
  static void initReflect()
  {
  }

  static void initTests()
  {
    tests = new String[0];
  }
}

/*
 * Holds the kit's shared static constants: Type and Slot handles for each Modbus component type,
 * StrRef strings built with VmUtil.strConst, and an empty test list. Other classes read them by
 * name. For example, ModbusMulread checks its ancestors against typeModbusNetwork and
 * typeModbusDevice and reports through slotModbusMulread_status, and ModbusNetwork compares a
 * changed slot's name with str10. The field initializers run first because they appear before the
 * static block, and the block then calls initReflect and initTests in that order.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static, so a single copy is shared by all components of the kit.
 */
public class KitConst
{
  /**
   * Kit handle for this module, kept in the same static holder as the types and slots.
   */
  public static Kit kit;
  /**
   * One Type handle per component class. ModbusMulread and ModbusNetwork set their own type from
   * these in _iInit, and ancestor searches match with type.is against typeModbusNetwork and
   * typeModbusDevice.
   */
  public static Type typeModbusPoint;
  public static Type typeModbusDiscretePoint;
  public static Type typeModbusCoilPoint;
  public static Type typeModbusDevice;
  public static Type typeModbusInputBit;
  public static Type typeModbusHoldingBit;
  public static Type typeModbusInputPoint;
  public static Type typeModbusHoldingPoint;
  public static Type typeModbusMulread;
  public static Type typeModbusNetwork;
  public static Type typeModbusSerialDevice;
  public static Type typeModbusSerialNetwork;
  public static Type typeModbusTCPDevice;
  public static Type typeModbusTCPGateway;
  public static Type typeModbusTCPGatewayDevice;
  public static Type typeModbusTCPNetwork;
  /**
   * Slot handles are named type_slot after the component and property they address, and are passed
   * to calls such as setInt to change a property so that the change goes through the slot.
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
  /**
   * Sixteen output bit slots, bit0Out to bit15Out, one for each bit of a 16-bit input register.
   */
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
  /**
   * Sixteen input bit slots, bit0In to bit15In, matching the output set above on the
   * holding-register side.
   */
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
  /**
   * These six slots match the six ModbusMulread fields that the Acc_ModbusMulread accessor classes
   * expose. The status slot is the one that validate, setMulReadConfig and resetMulReadConfig
   * write.
   */
  public static Slot slotModbusMulread_enable;
  public static Slot slotModbusMulread_status;
  public static Slot slotModbusMulread_regType;
  public static Slot slotModbusMulread_startAddr;
  public static Slot slotModbusMulread_numOfReg;
  public static Slot slotModbusMulread_policy;
  /**
   * Configuration slots of ModbusNetwork, one per field of the same name declared in that class.
   */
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
  /**
   * The serial, TCP and gateway device types each repeat the ping slots pingAddress,
   * pingRegisterType, pingDataType and ping, so each kind of device has its own handles.
   */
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
  public static Slot slotModbusTCPDevice_pingAddress;
  public static Slot slotModbusTCPDevice_pingRegisterType;
  public static Slot slotModbusTCPDevice_pingDataType;
  public static Slot slotModbusTCPDevice_ipAddress;
  public static Slot slotModbusTCPDevice_port;
  public static Slot slotModbusTCPDevice_ping;
  public static Slot slotModbusTCPGateway_interMessageDelay;
  public static Slot slotModbusTCPGateway_requestTimeout;
  public static Slot slotModbusTCPGateway_ipAddress;
  public static Slot slotModbusTCPGateway_port;
  public static Slot slotModbusTCPGateway_ping;
  public static Slot slotModbusTCPGatewayDevice_pingAddress;
  public static Slot slotModbusTCPGatewayDevice_pingRegisterType;
  public static Slot slotModbusTCPGatewayDevice_pingDataType;
  public static Slot slotModbusTCPGatewayDevice_ping;
  public static Slot slotModbusTCPNetwork_interMessageDelay;
  public static Slot slotModbusTCPNetwork_requestTimeout;
  /**
   * initTests replaces this with a zero-length array, so no test names are listed.
   */
  public static String[] tests;
  /**
   * The number in each strN name does not follow the order of the declarations, so find a string
   * by its name rather than by its position.
   */
  public static StrRef str34 = VmUtil.strConst("port");
  /**
   * str0 is the text that ModbusNetwork._iInit copies into its version buffer.
   */
  public static StrRef str0 = VmUtil.strConst("");
  /**
   * Strings that are plain property names, such as pingAddress or baudrate, match the slot names
   * declared above.
   */
  public static StrRef str11 = VmUtil.strConst("pingAddress");
  public static StrRef str30 = VmUtil.strConst("parity");
  public static StrRef str29 = VmUtil.strConst("stopbits");
  public static StrRef str4 = VmUtil.strConst("enable");
  /**
   * Strings that begin with a kit name followed by :: and a type name are status or error messages
   * for that component.
   */
  public static StrRef str1 = VmUtil.strConst("easyioFGModbus::ModbusPoint subscribe failed");
  /**
   * ModbusNetwork.changed tests slot.name == str10 by reference, so the test matches only when the
   * slot's name is this exact StrRef object and not just an equal string.
   */
  public static StrRef str10 = VmUtil.strConst("maxWriteTime");
  public static StrRef str15 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str19 = VmUtil.strConst("easyioFGSerial::SerialService missing");
  public static StrRef str18 = VmUtil.strConst("easyioFGSerial::SerialService failed to open COMM");
  public static StrRef str21 = VmUtil.strConst("retryCount");
  public static StrRef str16 = VmUtil.strConst("easyioFGModbus::ModbusSerialNetwork start failed");
  public static StrRef str20 = VmUtil.strConst("pingFrequency");
  public static StrRef str33 = VmUtil.strConst("ipAddress");
  public static StrRef str27 = VmUtil.strConst("baudrate");
  public static StrRef str23 = VmUtil.strConst("interMessageDelay");
  public static StrRef str25 = VmUtil.strConst("normalPollInterval");
  /**
   * Text that reads like a trace message for the end of the multiple-read registration step.
   */
  public static StrRef str9 = VmUtil.strConst("done regMulRead");
  public static StrRef str3 = VmUtil.strConst("easyioFGModbus::ModbusPoint illegal parent");
  public static StrRef str37 = VmUtil.strConst("easyioFGModbus::ModbusTCPGateway illegal IP address");
  public static StrRef str31 = VmUtil.strConst("trace");
  public static StrRef str35 = VmUtil.strConst("###.###.###.###");
  public static StrRef str26 = VmUtil.strConst("slowPollInterval");
  public static StrRef str32 = VmUtil.strConst("easyioFGModbus::ModbusTCPNetwork illegal IP address");
  public static StrRef str13 = VmUtil.strConst("pingDataType");
  public static StrRef str7 = VmUtil.strConst("dataType");
  public static StrRef str17 = VmUtil.strConst("easyioFGSerial::SerialService missing ");
  public static StrRef str22 = VmUtil.strConst("requestTimeout");
  public static StrRef str36 = VmUtil.strConst("easyioFGModbus::ModbusTCPGateway start failed");
  public static StrRef str8 = VmUtil.strConst("start");
  public static StrRef str5 = VmUtil.strConst("address");
  public static StrRef str2 = VmUtil.strConst("easyioFGModbus::ModbusPoint illegal register address");
  public static StrRef str28 = VmUtil.strConst("databits");
  public static StrRef str24 = VmUtil.strConst("fastPollInterval");
  public static StrRef str12 = VmUtil.strConst("pingRegisterType");
  public static StrRef str6 = VmUtil.strConst("policy");
  public static StrRef str38 = VmUtil.strConst("easyioFGModbus::ModbusTCPNetwork failed to start");
  public static StrRef str14 = VmUtil.strConst("longByteOrder3210");

  /**
   * All StrRef initializers above have already run by the time this block executes, so the two
   * init methods can use them.
   */
  static
  {
    initReflect();
    initTests();
  }

  /**
   * Has an empty body, so it sets none of the Type or Slot fields.
   */
  static void initReflect() {}

  /**
   * Runs second in the static block.
   */
  static void initTests()
  {
    tests = new String[0];
  }
}

/*
 * Holds the constants shared across the Modbus driver code: the kit and type handles, one Slot
 * handle per property or action, a test list, and string constants used for slot-name matching and
 * fault text. Class initialization first runs the string initializers in textual order, then the
 * static block, which passes this class to VmUtil.initReflect and installs an empty test list.
 * Code such as ModbusSerialNetwork reads these fields directly. It compares Slot.name against the
 * string constants and passes Slot handles to setInt.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * Type handles, one per Modbus component class; no line in this class assigns them, and the
   * static block only passes KitConst.class to VmUtil.initReflect.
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
  public static Type typeModbusTCPDevice;
  public static Type typeModbusTCPNetwork;
  /**
   * Slot handles named Type_slot; ModbusSerialNetwork.execute, for example, passes the three
   * slotModbusNetwork_*TimePerCycle handles to setInt to publish cycle times.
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
   * Sixteen slots, bit0Out through bit15Out, listed in bit order.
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
   * Sixteen slots, bit0In through bit15In, following the readWrite slot in bit order.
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
   * The serial and TCP device kinds each carry the same four ping slots: pingAddress,
   * pingRegisterType, pingDataType and ping.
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
  /**
   * Beyond the shared ping slots, TCP devices add ipAddress and port.
   */
  public static Slot slotModbusTCPDevice_ipAddress;
  public static Slot slotModbusTCPDevice_port;
  public static Slot slotModbusTCPDevice_ping;
  /**
   * The TCP network has only two slots of its own, the same two timing values the serial network
   * also holds as fields.
   */
  public static Slot slotModbusTCPNetwork_interMessageDelay;
  public static Slot slotModbusTCPNetwork_requestTimeout;
  /**
   * Test names; initTests always sets this to an empty array, so no tests are listed.
   */
  public static String[] tests;
  /**
   * String constants; their numeric suffixes do not follow declaration order, so look each one up
   * by name. Java runs these initializers in textual order before the static block below, so all
   * are set by the time initReflect runs.
   */
  public static StrRef str33 = VmUtil.strConst("port");
  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str9 = VmUtil.strConst("pingAddress");
  public static StrRef str29 = VmUtil.strConst("parity");
  public static StrRef str28 = VmUtil.strConst("stopbits");
  /**
   * ModbusSerialNetwork.changed compares slot.name against this with ==, which matches only this
   * same StrRef object, not another one holding equal text; the same holds for the other slot-name
   * constants.
   */
  public static StrRef str4 = VmUtil.strConst("enable");
  /**
   * Fault text for setFault; ModbusSerialNetwork uses this one when MbSerial.start fails, and maps
   * enableNetwork results -1 through -4 to str15, str16, str17 and str18 in that order.
   */
  public static StrRef str14 = VmUtil.strConst("easyioFWModbus::ModbusSerialNetwork start failed");
  public static StrRef str8 = VmUtil.strConst("maxWriteTime");
  public static StrRef str13 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str18 = VmUtil.strConst("easyioFWModbus::Modbus TCP Master Running");
  public static StrRef str31 = VmUtil.strConst("easyioFWModbus::ModbusTCPNetwork illegal IP address");
  public static StrRef str20 = VmUtil.strConst("retryCount");
  public static StrRef str36 = VmUtil.strConst("easyioFWModbus::Modbus RTU Master Running");
  public static StrRef str16 = VmUtil.strConst("easyioFWModbus::BACnet Client running");
  public static StrRef str19 = VmUtil.strConst("pingFrequency");
  public static StrRef str32 = VmUtil.strConst("ipAddress");
  public static StrRef str26 = VmUtil.strConst("baudrate");
  public static StrRef str2 = VmUtil.strConst("easyioFWModbus::ModbusPoint illegal register address");
  public static StrRef str22 = VmUtil.strConst("interMessageDelay");
  public static StrRef str24 = VmUtil.strConst("normalPollInterval");
  public static StrRef str17 = VmUtil.strConst("easyioFWModbus::Modbus RTU Slave Running");
  public static StrRef str30 = VmUtil.strConst("trace");
  public static StrRef str34 = VmUtil.strConst("###.###.###.###");
  public static StrRef str25 = VmUtil.strConst("slowPollInterval");
  public static StrRef str11 = VmUtil.strConst("pingDataType");
  public static StrRef str3 = VmUtil.strConst("easyioFWModbus::ModbusPoint illegal parent");
  public static StrRef str7 = VmUtil.strConst("dataType");
  public static StrRef str15 = VmUtil.strConst("easyioFWModbus::MSTP port occupied");
  public static StrRef str21 = VmUtil.strConst("requestTimeout");
  public static StrRef str5 = VmUtil.strConst("address");
  public static StrRef str27 = VmUtil.strConst("databits");
  public static StrRef str23 = VmUtil.strConst("fastPollInterval");
  public static StrRef str10 = VmUtil.strConst("pingRegisterType");
  public static StrRef str6 = VmUtil.strConst("policy");
  public static StrRef str35 = VmUtil.strConst("easyioFWModbus::ModbusTCPNetwork failed to start");
  public static StrRef str1 = VmUtil.strConst("easyioFWModbus::ModbusPoint subscribe failed");
  public static StrRef str12 = VmUtil.strConst("longByteOrder3210");

  /**
   * Runs once when the class is first initialized, after every str field above has been assigned.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  // Hands this class to VmUtil.initReflect; the kit, type and slot fields are left to it, since
  // nothing else here assigns them.
  VmUtil.initReflect(KitConst.class);
}

  static void initTests()
  {
    // A fresh zero-length array, so any loop over tests does nothing.
    String[] noTests = new String[0];
    tests = noTests;
  }
}

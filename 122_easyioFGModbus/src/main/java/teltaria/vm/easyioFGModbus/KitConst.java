/*
 * Holds the kit-wide constants for the Modbus point, device and network components: the Kit
 * handle, one Type and many Slot handles, the list of test names, and StrRef strings used as slot
 * names and error messages. Everything is static and shared, and components read these fields
 * directly. For example, ModbusInputPoint writes outInt through slotModbusInputPoint_outInt and
 * compares a changed slot's name against str7. The static initializer runs initReflect and then
 * initTests on first use of the class, before the field initializers further down are run.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  /**
   * Java runs static blocks and static field initializers in source order, so this block runs
   * before the StrRef constants below are assigned. Code called from here sees those constants as
   * null. Any field declared later that is given an initializer would overwrite what these calls
   * set.
   */
  static
  {
    initReflect();
    initTests();
  }

//////////////////////////////////////////////////////////////////////////
// Reflection
//////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
  }

//////////////////////////////////////////////////////////////////////////
// Testing
//////////////////////////////////////////////////////////////////////////

  static void initTests()
  {
    // An empty, non-null array: callers can take its length or loop over it without a null check
    // and find zero tests. The tests field declared below has no initializer, so this value
    // survives the later field initialization pass; adding one there would replace it.
    tests = new String[0];
  }

//////////////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////////////

  public static Kit                  kit;
  /**
   * One Type per component class in the kit; ModbusInputPoint._iInit stores typeModbusInputPoint
   * as the component's type.
   */
  public static Type                 typeModbusPoint;
  public static Type                 typeModbusDiscretePoint;
  public static Type                 typeModbusCoilPoint;
  public static Type                 typeModbusDevice;
  public static Type                 typeModbusInputBit;
  public static Type                 typeModbusHoldingBit;
  public static Type                 typeModbusInputPoint;
  public static Type                 typeModbusHoldingPoint;
  public static Type                 typeModbusNetwork;
  public static Type                 typeModbusSerialDevice;
  public static Type                 typeModbusSerialNetwork;
  public static Type                 typeModbusTCPDevice;
  public static Type                 typeModbusTCPGateway;
  public static Type                 typeModbusTCPGatewayDevice;
  public static Type                 typeModbusTCPNetwork;
  /**
   * Slot handles are named by owning type, then property. ModbusInputPoint.executeRead writes
   * readException from the device's read status, and a nonzero value there skips updating the
   * output for that read.
   */
  public static Slot                 slotModbusPoint_readException;
  public static Slot                 slotModbusPoint_writeException;
  public static Slot                 slotModbusPoint_policy;
  public static Slot                 slotModbusPoint_address;
  public static Slot                 slotModbusDiscretePoint_out;
  public static Slot                 slotModbusCoilPoint_readWrite;
  public static Slot                 slotModbusCoilPoint_in;
  public static Slot                 slotModbusCoilPoint_setTrue;
  public static Slot                 slotModbusCoilPoint_setFalse;
  public static Slot                 slotModbusDevice_address;
  public static Slot                 slotModbusDevice_longByteOrder3210;
  public static Slot                 slotModbusDevice_floatByteOrder3210;
  public static Slot                 slotModbusDevice_forceMultipleCoil;
  public static Slot                 slotModbusDevice_presetMultipleRegister;
  public static Slot                 slotModbusDevice_ping;
  /**
   * Sixteen output slots, bit0Out through bit15Out; the count is fixed by these declarations.
   */
  public static Slot                 slotModbusInputBit_bit0Out;
  public static Slot                 slotModbusInputBit_bit1Out;
  public static Slot                 slotModbusInputBit_bit2Out;
  public static Slot                 slotModbusInputBit_bit3Out;
  public static Slot                 slotModbusInputBit_bit4Out;
  public static Slot                 slotModbusInputBit_bit5Out;
  public static Slot                 slotModbusInputBit_bit6Out;
  public static Slot                 slotModbusInputBit_bit7Out;
  public static Slot                 slotModbusInputBit_bit8Out;
  public static Slot                 slotModbusInputBit_bit9Out;
  public static Slot                 slotModbusInputBit_bit10Out;
  public static Slot                 slotModbusInputBit_bit11Out;
  public static Slot                 slotModbusInputBit_bit12Out;
  public static Slot                 slotModbusInputBit_bit13Out;
  public static Slot                 slotModbusInputBit_bit14Out;
  public static Slot                 slotModbusInputBit_bit15Out;
  public static Slot                 slotModbusHoldingBit_readWrite;
  /**
   * Besides readWrite, sixteen input slots bit0In through bit15In, the same count as the output
   * bits above.
   */
  public static Slot                 slotModbusHoldingBit_bit0In;
  public static Slot                 slotModbusHoldingBit_bit1In;
  public static Slot                 slotModbusHoldingBit_bit2In;
  public static Slot                 slotModbusHoldingBit_bit3In;
  public static Slot                 slotModbusHoldingBit_bit4In;
  public static Slot                 slotModbusHoldingBit_bit5In;
  public static Slot                 slotModbusHoldingBit_bit6In;
  public static Slot                 slotModbusHoldingBit_bit7In;
  public static Slot                 slotModbusHoldingBit_bit8In;
  public static Slot                 slotModbusHoldingBit_bit9In;
  public static Slot                 slotModbusHoldingBit_bit10In;
  public static Slot                 slotModbusHoldingBit_bit11In;
  public static Slot                 slotModbusHoldingBit_bit12In;
  public static Slot                 slotModbusHoldingBit_bit13In;
  public static Slot                 slotModbusHoldingBit_bit14In;
  public static Slot                 slotModbusHoldingBit_bit15In;
  /**
   * Slots of ModbusInputPoint. In updateOut, scale and offset enter as raw * scale + offset; out
   * holds the float result and outInt its int cast, which truncates toward zero, so 7.9 gives 7
   * and -7.9 gives -7.
   */
  public static Slot                 slotModbusInputPoint_dataType;
  public static Slot                 slotModbusInputPoint_scale;
  public static Slot                 slotModbusInputPoint_offset;
  public static Slot                 slotModbusInputPoint_out;
  public static Slot                 slotModbusInputPoint_outInt;
  public static Slot                 slotModbusHoldingPoint_readWrite;
  public static Slot                 slotModbusHoldingPoint_in;
  public static Slot                 slotModbusHoldingPoint_set;
  /**
   * Settings of the ModbusNetwork type, including three polling tiers (fast, normal, slow), each
   * with an interval slot and a time-per-cycle slot, plus ping frequency and retry count.
   */
  public static Slot                 slotModbusNetwork_version;
  public static Slot                 slotModbusNetwork_trace;
  public static Slot                 slotModbusNetwork_maxWriteTime;
  public static Slot                 slotModbusNetwork_writeOnStart;
  public static Slot                 slotModbusNetwork_writeOnUp;
  public static Slot                 slotModbusNetwork_pingFrequency;
  public static Slot                 slotModbusNetwork_retryCount;
  public static Slot                 slotModbusNetwork_fastPollInterval;
  public static Slot                 slotModbusNetwork_normalPollInterval;
  public static Slot                 slotModbusNetwork_slowPollInterval;
  public static Slot                 slotModbusNetwork_fastTimePerCycle;
  public static Slot                 slotModbusNetwork_normalTimePerCycle;
  public static Slot                 slotModbusNetwork_slowTimePerCycle;
  /**
   * Each device type declares its own pingAddress, pingRegisterType and pingDataType handles, so
   * code must use the handle of the concrete type it works on.
   */
  public static Slot                 slotModbusSerialDevice_pingAddress;
  public static Slot                 slotModbusSerialDevice_pingRegisterType;
  public static Slot                 slotModbusSerialDevice_pingDataType;
  public static Slot                 slotModbusSerialDevice_ping;
  /**
   * Serial line settings; the matching slot-name strings are str25 to str28, with str20 and str21
   * for timeout and delay.
   */
  public static Slot                 slotModbusSerialNetwork_interMessageDelay;
  public static Slot                 slotModbusSerialNetwork_requestTimeout;
  public static Slot                 slotModbusSerialNetwork_port;
  public static Slot                 slotModbusSerialNetwork_baudrate;
  public static Slot                 slotModbusSerialNetwork_databits;
  public static Slot                 slotModbusSerialNetwork_stopbits;
  public static Slot                 slotModbusSerialNetwork_parity;
  public static Slot                 slotModbusTCPDevice_pingAddress;
  public static Slot                 slotModbusTCPDevice_pingRegisterType;
  public static Slot                 slotModbusTCPDevice_pingDataType;
  public static Slot                 slotModbusTCPDevice_ipAddress;
  public static Slot                 slotModbusTCPDevice_port;
  public static Slot                 slotModbusTCPDevice_ping;
  public static Slot                 slotModbusTCPGateway_interMessageDelay;
  public static Slot                 slotModbusTCPGateway_requestTimeout;
  public static Slot                 slotModbusTCPGateway_ipAddress;
  public static Slot                 slotModbusTCPGateway_port;
  public static Slot                 slotModbusTCPGateway_ping;
  public static Slot                 slotModbusTCPGatewayDevice_pingAddress;
  public static Slot                 slotModbusTCPGatewayDevice_pingRegisterType;
  public static Slot                 slotModbusTCPGatewayDevice_pingDataType;
  public static Slot                 slotModbusTCPGatewayDevice_ping;
  public static Slot                 slotModbusTCPNetwork_interMessageDelay;
  public static Slot                 slotModbusTCPNetwork_requestTimeout;
  /**
   * Names of the kit's tests, set by initTests.
   */
  public static String[]             tests;

//////////////////////////////////////////////////////////////////////////
// Runtime Constants
/////////////////////////////////////////////////////////////////////////

  public static StrRef str1  = VmUtil.strConst("easyioFGModbus::ModbusPoint subscribe failed");
  /**
   * Together with str1 above, these are error messages, each starting with the kit and type that
   * reports them. Examples are the ModbusPoint messages for a failed subscribe, an illegal parent
   * or an illegal register address.
   */
  public static StrRef str3  = VmUtil.strConst("easyioFGModbus::ModbusPoint illegal parent");
  public static StrRef str2  = VmUtil.strConst("easyioFGModbus::ModbusPoint illegal register address");
  public static StrRef str17  = VmUtil.strConst("easyioFGSerial::SerialService missing");
  public static StrRef str15  = VmUtil.strConst("easyioFGSerial::SerialService missing ");
  public static StrRef str14  = VmUtil.strConst("easyioFGModbus::ModbusSerialNetwork start failed");
  public static StrRef str16  = VmUtil.strConst("easyioFGSerial::SerialService failed to open COMM");
  public static StrRef str30  = VmUtil.strConst("easyioFGModbus::ModbusTCPNetwork illegal IP address");
  public static StrRef str36  = VmUtil.strConst("easyioFGModbus::ModbusTCPNetwork failed to start");
  public static StrRef str34  = VmUtil.strConst("easyioFGModbus::ModbusTCPGateway start failed");
  public static StrRef str35  = VmUtil.strConst("easyioFGModbus::ModbusTCPGateway illegal IP address");


  /**
   * Slot-name strings. ModbusInputPoint.changed compares a slot name with str7 using ==, a
   * reference test, so these StrRef objects act as identity keys. The check only matches when the
   * slot's name is this same object, not merely equal text.
   */
  public static StrRef str0  = VmUtil.strConst("");
  public static StrRef str32  = VmUtil.strConst("port");
  public static StrRef str9  = VmUtil.strConst("pingAddress");
  public static StrRef str10  = VmUtil.strConst("pingRegisterType");
  public static StrRef str11  = VmUtil.strConst("pingDataType");
  public static StrRef str21  = VmUtil.strConst("interMessageDelay");
  public static StrRef str20  = VmUtil.strConst("requestTimeout");
  public static StrRef str31  = VmUtil.strConst("ipAddress");
  /**
   * Text pattern of four dot-separated groups of three '#' characters, grouped with the ipAddress
   * and port names.
   */
  public static StrRef str33  = VmUtil.strConst("###.###.###.###");
  public static StrRef str5  = VmUtil.strConst("address");
  public static StrRef str12  = VmUtil.strConst("longByteOrder3210");
  public static StrRef str13  = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str6  = VmUtil.strConst("policy");
  public static StrRef str4  = VmUtil.strConst("enable");
  public static StrRef str7  = VmUtil.strConst("dataType");
  public static StrRef str29  = VmUtil.strConst("trace");
  public static StrRef str8  = VmUtil.strConst("maxWriteTime");
  /**
   * Names matching the three poll interval slots of ModbusNetwork declared above.
   */
  public static StrRef str22  = VmUtil.strConst("fastPollInterval");
  public static StrRef str23  = VmUtil.strConst("normalPollInterval");
  public static StrRef str24  = VmUtil.strConst("slowPollInterval");
  public static StrRef str18  = VmUtil.strConst("pingFrequency");
  public static StrRef str19  = VmUtil.strConst("retryCount");
  public static StrRef str25  = VmUtil.strConst("baudrate");
  public static StrRef str26  = VmUtil.strConst("databits");
  public static StrRef str27  = VmUtil.strConst("stopbits");
  public static StrRef str28  = VmUtil.strConst("parity");
}

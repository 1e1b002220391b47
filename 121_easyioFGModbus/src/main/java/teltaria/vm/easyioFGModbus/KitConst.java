/*
 * Holds the shared handles for the easyioFGModbus kit: a Kit reference, one Type for each Modbus
 * class, one Slot for each exposed member, StrRef string constants and an array of test names.
 * When the class is initialized, Java first runs the StrRef field initializers in textual order
 * and then the static block. That block passes the class to VmUtil.initReflect and then sets
 * tests. This file assigns only the StrRef fields and tests. The Kit, Type and Slot fields have no
 * initializer here, so they stay null until VmUtil.initReflect, which receives this class, or some
 * other code assigns them.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{


//////////////////////////////////////////////////////////////////////////
// types
//////////////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * One Type field per Modbus class of the kit, named type followed by the class name; none of
   * them has an initializer here.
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
  public static Type typeModbusTCPGateway;
  public static Type typeModbusTCPGatewayDevice;
  public static Type typeModbusTCPNetwork;
  public static Type typeModbusMulread;

  /**
   * Slot fields are named slot, then the type, an underscore and the member. For example,
   * slotModbusNetwork_debugMode and slotModbusNetwork_maxWriteTime carry the same member names as
   * the fields read by the Acc_ModbusNetwork accessors. ModbusSerialDevice, ModbusTCPDevice and
   * ModbusTCPGatewayDevice each declare their own pingAddress, pingRegisterType and pingDataType
   * slots instead of sharing one set, so a lookup must use the slot of the exact type involved.
   */
  public static Slot slotModbusPoint_readException;
  public static Slot slotModbusPoint_writeException;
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
  public static Slot slotModbusInputBit_bit;
  public static Slot slotModbusHoldingBit_readWrite;
  public static Slot slotModbusHoldingBit_in;
  public static Slot slotModbusHoldingBit_setTrue;
  public static Slot slotModbusHoldingBit_setFalse;
  public static Slot slotModbusInputPoint_dataType;
  public static Slot slotModbusInputPoint_scale;
  public static Slot slotModbusInputPoint_offset;
  public static Slot slotModbusInputPoint_out;
  public static Slot slotModbusHoldingPoint_readWrite;
  public static Slot slotModbusHoldingPoint_in;
  public static Slot slotModbusHoldingPoint_set;
  public static Slot slotModbusNetwork_version;
  public static Slot slotModbusNetwork_debugMode;
  public static Slot slotModbusNetwork_maxWriteTime;
  public static Slot slotModbusNetwork_writeOnStart;
  public static Slot slotModbusNetwork_writeOnUp;
  public static Slot slotModbusNetwork_pingFrequency;
  public static Slot slotModbusNetwork_retryCount;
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
  public static Slot slotModbusMulread_enable;
  public static Slot slotModbusMulread_status;
  public static Slot slotModbusMulread_regType;
  public static Slot slotModbusMulread_startAddr;
  public static Slot slotModbusMulread_numOfReg;
  public static Slot slotModbusMulread_policy;
  /**
   * The string constants are built with VmUtil.strConst. The number in each name does not give its
   * position in this list: str29 comes first and str0 sits much further down. Refer to them by
   * name, never by order.
   */
  public static StrRef str29 = VmUtil.strConst( "port" );
  public static StrRef str3 = VmUtil.strConst( "" );
  public static StrRef str7 = VmUtil.strConst( "pingAddress" );
  public static StrRef str26 = VmUtil.strConst( "debugMode" );
  public static StrRef str25 = VmUtil.strConst( "parity" );
  public static StrRef str24 = VmUtil.strConst( "stopbits" );
  public static StrRef str1 = VmUtil.strConst( "enable" );
  public static StrRef str35 = VmUtil.strConst( "retyCount" );
  public static StrRef str38 = VmUtil.strConst( "easyioFGModbus::ModbusTCPNetwork start failed" );
  public static StrRef str39 = VmUtil.strConst( "start" );
  public static StrRef str40 = VmUtil.strConst( "done regMulRead" );
  public static StrRef str6 = VmUtil.strConst( "maxWriteTime" );
  public static StrRef str11 = VmUtil.strConst( "floatByteOrder3210" );
  public static StrRef str17 = VmUtil.strConst( "easyioFGSerial::SerialService missing" );
  public static StrRef str16 = VmUtil.strConst( "easyioFGSerial::SerialService failed to open COMM" );
  public static StrRef str30 = VmUtil.strConst( "easyioFGModbus::ModbusTCPDevice illegal parent" );
  public static StrRef str19 = VmUtil.strConst( "retryCount" );
  public static StrRef str14 = VmUtil.strConst( "easyioFGModbus::ModbusSerialNetwork start failed" );
  public static StrRef str37 = VmUtil.strConst( "easyioFGModbus::ModbusTCPNetwork register network failed" );
  public static StrRef str18 = VmUtil.strConst( "pingFrequency" );
  public static StrRef str28 = VmUtil.strConst( "ipAddress" );
  public static StrRef str22 = VmUtil.strConst( "baudrate" );
  public static StrRef str21 = VmUtil.strConst( "interMessageDelay" );
  public static StrRef str4 = VmUtil.strConst( "easyioFGModbus::ModbusPoint illegal parent" );
  public static StrRef str34 = VmUtil.strConst( "easyioFGModbus::ModbusTCPGateway illegal IP address" );
  public static StrRef str31 = VmUtil.strConst( "###.###.###.###" );
  public static StrRef str36 = VmUtil.strConst( "easyioFGModbus::ModbusTCPGatewayDevice illegal parent" );
  public static StrRef str0 = VmUtil.strConst( "easyioFGModbus::ModbusPoint illegal Address" );
  public static StrRef str27 = VmUtil.strConst( "easyioFGModbus::ModbusTCPNetwork illegal IP address" );
  public static StrRef str32 = VmUtil.strConst( "easyioFGModbus::ModbusTCPGateway register network failed" );
  public static StrRef str12 = VmUtil.strConst( "easyioFGModbus::ModbusSerialDevice illegal parent" );
  public static StrRef str9 = VmUtil.strConst( "pingDataType" );
  public static StrRef str5 = VmUtil.strConst( "dataType" );
  /**
   * Its text differs from str17 only by a trailing space, so the two constants hold unequal
   * strings.
   */
  public static StrRef str15 = VmUtil.strConst( "easyioFGSerial::SerialService missing " );
  public static StrRef str20 = VmUtil.strConst( "requestTimeout" );
  public static StrRef str33 = VmUtil.strConst( "easyioFGModbus::ModbusTCPGateway start failed" );
  public static StrRef str2 = VmUtil.strConst( "address" );
  public static StrRef str23 = VmUtil.strConst( "databits" );
  public static StrRef str8 = VmUtil.strConst( "pingRegisterType" );
  public static StrRef str10 = VmUtil.strConst( "longByteOrder3210" );
  public static StrRef str13 = VmUtil.strConst( "easyioFGModbus::ModbusSerialNetwork register network failed" );
  /**
   * Test names. initTests sets this to a zero-length array rather than null, so code reading it
   * after class initialization can loop over it without a null check.
   */
  public static String[] tests;

  /**
   * This block runs after every field initializer above, so initReflect already sees each StrRef
   * constant built. tests is assigned only after initReflect returns, so it is still null while
   * initReflect runs.
   */
  static 
  {
    initReflect();
    initTests();
  }

  static void initReflect() 
  {
    // Hands over the class object itself so that VmUtil can work on these static fields. It is
    // called from the static block during class initialization.
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests() 
  {
    // Each call replaces tests with a new zero-length array.
    tests = new String[0];
  }

}

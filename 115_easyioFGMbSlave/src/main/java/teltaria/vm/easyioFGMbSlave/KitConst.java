/*
 * Holds the kit's shared constants: strings built once through VmUtil.strConst, plus Type and Slot
 * handles for the kit's classes and their slots. Static initialization runs in textual order, so
 * the string fields are built first and then the static block calls initReflect and initTests. The
 * point and network classes read these fields, for example assigning a Type to this.type in _iInit
 * and passing Slot handles to setBool or setFloat.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

////////////////////////////////////////////////////////////////
//
// Teltaria kit: easyioFGMbSlave
////////////////////////////////////////////////////////////////
public class KitConst
{
//////////////////////////////////////////////////////////////////////////
// Constants
//////////////////////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("");
  /**
   * These initializers sit above the static block, so every string constant already exists when
   * initReflect is called.
   */
  public static StrRef str15 = VmUtil.strConst("debugMode");
  public static StrRef str13 = VmUtil.strConst("parity");
  public static StrRef str14 = VmUtil.strConst("serialId");
  public static StrRef str2 = VmUtil.strConst("illegal parent");
  public static StrRef str12 = VmUtil.strConst("stopbits");
  public static StrRef str6 = VmUtil.strConst("enable");
  public static StrRef str3 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveSerialNetwork register network failed");
  public static StrRef str7 = VmUtil.strConst("easyioFGSerial::SerialService missing");
  public static StrRef str9 = VmUtil.strConst("floatByteOrder3210");
  /**
   * The point classes test slot.name == str21 by reference, so a match needs the slot's name to be
   * this very StrRef object, not just the same text.
   */
  public static StrRef str21 = VmUtil.strConst("in");
  public static StrRef str5 = VmUtil.strConst("easyioFGSerial::SerialService failed to open COMM");
  public static StrRef str17 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveTCPNetwork register network failed");
  public static StrRef str18 = VmUtil.strConst("tcpPort");
  public static StrRef str20 = VmUtil.strConst("maxConnection");
  public static StrRef str1 = VmUtil.strConst("illegal address");
  /**
   * Differs from str7 only by a trailing space, so the two strings are not interchangeable.
   */
  public static StrRef str4 = VmUtil.strConst("easyioFGSerial::SerialService missing ");
  public static StrRef str19 = VmUtil.strConst("socketTimeout");
  public static StrRef str11 = VmUtil.strConst("databits");
  public static StrRef str16 = VmUtil.strConst("commLostInterval");
  public static StrRef str8 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str10 = VmUtil.strConst("baudrate");
  public static StrRef str22 = VmUtil.strConst("interCharDelay");

  public static Kit kit;

//////////////////////////////////////////////////////////////////////////
// class refs
//////////////////////////////////////////////////////////////////////////

  public static Type typeModbusSlaveNetwork;
  /**
   * Each Type handle is stored into this.type by the matching class's _iInit after super._iInit,
   * so the subclass's type replaces the one the parent set, e.g. typeModbusSvrHoldingPoint in
   * ModbusSvrHoldingPoint._iInit.
   */
  public static Type typeModbusSlavePoint;
  public static Type typeModbusSlaveSerialNetwork;
  public static Type typeModbusSlaveTCPNetwork;
  public static Type typeModbusSvrCoilPoint;
  public static Type typeModbusSvrDiscretePoint;
  public static Type typeModbusSvrHoldingPoint;
  public static Type typeModbusSvrInputPoint;
  public static Type typeModbusSvrPoint;

//////////////////////////////////////////////////////////////////////////
// static initializer
//////////////////////////////////////////////////////////////////////////

  static { initReflect(); initTests(); }

//////////////////////////////////////////////////////////////////////////
// slot refs
//////////////////////////////////////////////////////////////////////////

  public static Slot slotModbusSlaveNetwork_version;
  /**
   * Slot handles are passed to setBool or setFloat, e.g. slotModbusSvrCoilPoint_in by setTrue and
   * setFalse. These fields come after the static block and have no initializers; an initializer
   * here would run after initReflect and overwrite anything it had assigned.
   */
  public static Slot slotModbusSlaveNetwork_debugMode;
  public static Slot slotModbusSlaveNetwork_longByteOrder3210;
  public static Slot slotModbusSlaveNetwork_floatByteOrder3210;
  public static Slot slotModbusSlaveNetwork_useLastValueOnStart;
  public static Slot slotModbusSlaveNetwork_commLostState;
  public static Slot slotModbusSlaveNetwork_commLostInterval;
  public static Slot slotModbusSlavePoint_address;
  public static Slot slotModbusSlaveSerialNetwork_port;
  public static Slot slotModbusSlaveSerialNetwork_baudrate;
  public static Slot slotModbusSlaveSerialNetwork_databits;
  public static Slot slotModbusSlaveSerialNetwork_stopbits;
  public static Slot slotModbusSlaveSerialNetwork_parity;
  public static Slot slotModbusSlaveSerialNetwork_interCharDelay;
  public static Slot slotModbusSlaveSerialNetwork_serialId;
  public static Slot slotModbusSlaveTCPNetwork_tcpPort;
  public static Slot slotModbusSlaveTCPNetwork_socketTimeout;
  public static Slot slotModbusSlaveTCPNetwork_maxConnection;
  public static Slot slotModbusSlaveTCPNetwork_clientConnected;
  public static Slot slotModbusSvrCoilPoint_out;
  public static Slot slotModbusSvrCoilPoint_lastValue;
  public static Slot slotModbusSvrCoilPoint_in;
  public static Slot slotModbusSvrCoilPoint_setTrue;
  public static Slot slotModbusSvrCoilPoint_setFalse;
  public static Slot slotModbusSvrDiscretePoint_in;
  public static Slot slotModbusSvrDiscretePoint_setTrue;
  public static Slot slotModbusSvrDiscretePoint_setFalse;
  public static Slot slotModbusSvrHoldingPoint_dataType;
  public static Slot slotModbusSvrHoldingPoint_scale;
  public static Slot slotModbusSvrHoldingPoint_offset;
  public static Slot slotModbusSvrHoldingPoint_out;
  public static Slot slotModbusSvrHoldingPoint_readWrite;
  public static Slot slotModbusSvrHoldingPoint_in;
  public static Slot slotModbusSvrHoldingPoint_set;
  public static Slot slotModbusSvrInputPoint_dataType;
  public static Slot slotModbusSvrInputPoint_scale;
  public static Slot slotModbusSvrInputPoint_offset;
  public static Slot slotModbusSvrInputPoint_in;
  public static Slot slotModbusSvrInputPoint_set;
  public static Slot slotModbusSvrPoint_enable;
  public static Slot slotModbusSvrPoint_address;

//////////////////////////////////////////////////////////////////////////
// reflection
//////////////////////////////////////////////////////////////////////////

  static void initReflect()
  {
    // Passes the whole class to the VM's reflection setup; the static block calls this before
    // initTests.
    VmUtil.initReflect(KitConst.class);
  }

//////////////////////////////////////////////////////////////////////////
// test builder
//////////////////////////////////////////////////////////////////////////

  public static String[] tests;
  static void initTests()
  {
    // An empty array, so the kit registers no tests.
    tests = new String[]
    {
    };
  }

}

/*
 * Holds the kit's shared constants: StrRef strings used as slot names and fault messages, plus
 * static Kit, Type and Slot handles for the kit's point and network types. The point classes
 * compare a changed slot's name against these constants by reference, and use the Type handles
 * both to tag instances in _iInit and to recognise the owning network in getNetwork. The static
 * initializer runs initReflect, whose body is empty here, so it assigns none of the Kit, Type or
 * Slot fields. It then runs initTests, which leaves tests as an empty array.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  public KitConst() {}

  /**
   * Empty body: this method assigns none of the kit, type or slot fields.
   */
  static void initReflect() { }

  static void initTests()
  {
    // tests is a zero-length array, not null, so a loop over it runs zero times.
    tests = new String[0];
  }

  public static StrRef str6 = VmUtil.strConst("enable");
  public static StrRef str10 = VmUtil.strConst("baudrate");
  public static StrRef str13 = VmUtil.strConst("parity");
  public static StrRef str11 = VmUtil.strConst("databits");
  public static StrRef str12 = VmUtil.strConst("stopbits");
  /**
   * Point classes test slot.name against this exact object with != in changed, so the slot's
   * stored name must be this same StrRef instance; an equal string held in a different object
   * would never match.
   */
  public static StrRef str21 = VmUtil.strConst("in");
  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str18 = VmUtil.strConst("tcpPort");
  public static StrRef str19 = VmUtil.strConst("socketTimeout");
  public static StrRef str20 = VmUtil.strConst("maxConnection");
  /**
   * Fault text set by ModbusSlavePoint.generateFault when the address is valid but no
   * ModbusSlaveNetwork ancestor is found.
   */
  public static StrRef str2 = VmUtil.strConst("illegal parent");
  /**
   * Fault text set by ModbusSlavePoint whenever address still holds its -1 unset marker.
   */
  public static StrRef str1 = VmUtil.strConst("illegal address");
  public static StrRef str3 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveSerialNetwork register network failed");
  public static StrRef str17 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveTCPNetwork register network failed");
  public static StrRef str14 = VmUtil.strConst("serialId");
  public static StrRef str15 = VmUtil.strConst("debugMode");
  public static StrRef str8 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str9 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str16 = VmUtil.strConst("commLostInterval");
  public static StrRef str7 = VmUtil.strConst("easyioFGSerial::SerialService missing");
  public static StrRef str4 = VmUtil.strConst("easyioFGSerial::SerialService missing ");
  public static StrRef str5 = VmUtil.strConst("easyioFGSerial::SerialService failed to open COMM");
  public static Kit kit;
  /**
   * Checked with type.is in ModbusSlavePoint.getNetwork; a null handle here would break the
   * ancestor search.
   */
  public static Type typeModbusSlaveNetwork;
  public static Type typeModbusSlavePoint;
  public static Type typeModbusSlaveSerialNetwork;
  public static Type typeModbusSlaveTCPNetwork;
  public static Type typeModbusSvrCoilPoint;
  public static Type typeModbusSvrDiscretePoint;
  public static Type typeModbusSvrHoldingPoint;
  public static Type typeModbusSvrInputPoint;
  public static Slot slotModbusSlaveNetwork_version;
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
  public static String[] tests;

  /**
   * Runs once, when the class is first initialised; initReflect is called before initTests.
   */
  static 
  {
    initReflect();
    initTests();
  }
}

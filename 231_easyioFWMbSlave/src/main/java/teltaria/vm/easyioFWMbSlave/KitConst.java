/*
 * Holds the kit's shared constants: string references built once through VmUtil.strConst, plus
 * public static Kit, Type and Slot fields that the other classes in this package read. Examples
 * are the slot-name strings matched in ModbusSlaveSerialNetwork.changed, the fault messages set by
 * points and networks, and the commLostState slot written each cycle. When the class is first
 * initialized, the static block runs initReflect and then initTests. Nothing in this class assigns
 * the reflection fields; initReflect hands the class itself to VmUtil.initReflect.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////

  public static StrRef str0 = VmUtil.strConst("");
  public static StrRef str19 = VmUtil.strConst("maxConnection");
  /**
   * Fault message set by ModbusSlavePoint.generateFault when getNetwork finds no
   * ModbusSlaveNetwork anywhere above the point.
   */
  public static StrRef str2 = VmUtil.strConst("illegal parent");
  public static StrRef str9 = VmUtil.strConst("baudrate");
  public static StrRef str20 = VmUtil.strConst("in");
  public static StrRef str12 = VmUtil.strConst("parity");
  /**
   * Fault message set by ModbusSlavePoint when address still holds its default of -1, both in
   * start and in generateFault.
   */
  public static StrRef str1 = VmUtil.strConst("illegal address");
  public static StrRef str15 = VmUtil.strConst("commLostInterval");
  public static StrRef str17 = VmUtil.strConst("tcpPort");
  public static StrRef str11 = VmUtil.strConst("stopbits");
  public static StrRef str13 = VmUtil.strConst("serialId");
  /**
   * Slot-name constants such as this one are compared by reference (==) with Slot.name in
   * ModbusSlaveSerialNetwork.changed. A match needs the slot's name to be this very StrRef object,
   * not just an equal string.
   */
  public static StrRef str6 = VmUtil.strConst("enable");
  public static StrRef str8 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str18 = VmUtil.strConst("socketTimeout");
  public static StrRef str7 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str10 = VmUtil.strConst("databits");
  /**
   * Fault set when enableSerial returns -2; str5 below is used for -3.
   */
  public static StrRef str4 = VmUtil.strConst("easyioFWMbSlave::MSTP port occupied");
  /**
   * Fault set by ModbusSlaveSerialNetwork.start when registerSerialNetwork gives back an index of
   * -1.
   */
  public static StrRef str3 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveSerialNetwork register network failed");
  public static StrRef str14 = VmUtil.strConst("debugMode");
  public static StrRef str5 = VmUtil.strConst("easyioFWMbSlave::Modbus RTU Master Running");
  public static StrRef str16 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveTCPNetwork register network failed");

////////////////////////////////////////////////////////
// Reflection Type Declarations
////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * Each Type is either assigned to a component's type field in its _iInit or checked with is(),
   * as ModbusSlavePoint.getNetwork does.
   */
  public static Type typeModbusSlaveNetwork;
  public static Type typeModbusSlavePoint;
  public static Type typeModbusSlaveSerialNetwork;
  public static Type typeModbusSlaveTCPNetwork;
  public static Type typeModbusSvrCoilPoint;
  public static Type typeModbusSvrDiscretePoint;
  public static Type typeModbusSvrHoldingPoint;
  public static Type typeModbusSvrInputPoint;

////////////////////////////////////////////////////////
// Type Slots
////////////////////////////////////////////////////////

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

////////////////////////////////////////////////////////
// Static Initialization
////////////////////////////////////////////////////////

  // Initialize Reflection
  static
  {
    // The string constants above already exist here, because static field initializers run in
    // textual order before this block.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

////////////////////////////////////////////////////////
// Tests
////////////////////////////////////////////////////////

  static void initTests()
  {
    // Leaves tests as an empty array, so it is not null once class initialization ends.
    tests = new String[]{};
  }

  /**
   * Declared after the static block without an initializer of its own. Because of that, nothing
   * resets the array that initTests already stored.
   */
  public static String[] tests;

}

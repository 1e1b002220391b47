/*
 * Holds the kit's shared constants: type and slot handles for the Modbus slave network and point
 * components, and string constants that the network classes use as fault messages, as empty values
 * and as slot names to match in their changed handlers. The static block comes after every field
 * initializer, so all the strings already exist when initReflect and initTests run.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * Type handles, one per component class; the network classes' _iInit methods copy theirs into
   * the type field.
   */
  public static Type typeModbusSlaveNetwork;
  public static Type typeModbusSlavePoint;
  public static Type typeModbusSlaveSerialNetwork;
  public static Type typeModbusSlaveTCPNetwork;
  public static Type typeModbusSvrCoilPoint;
  public static Type typeModbusSvrDiscretePoint;
  public static Type typeModbusSvrHoldingPoint;
  public static Type typeModbusSvrInputPoint;
  /**
   * Slot handles grouped by owning type; the networks pass slotModbusSlaveNetwork_commLostState
   * and slotModbusSlaveTCPNetwork_clientConnected to setBool and setInt when they publish polled
   * native values.
   */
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
  public static Slot slotModbusSlaveSerialNetwork_interCharDelay;
  public static Slot slotModbusSlaveSerialNetwork_serialId;
  public static Slot slotModbusSlaveTCPNetwork_tcpPort;
  public static Slot slotModbusSlaveTCPNetwork_socketTimeout;
  public static Slot slotModbusSlaveTCPNetwork_maxConnection;
  public static Slot slotModbusSlaveTCPNetwork_clientConnected;
  public static Slot slotModbusSvrCoilPoint_out;
  public static Slot slotModbusSvrCoilPoint_lastValue;
  public static Slot slotModbusSvrDiscretePoint_in;
  public static Slot slotModbusSvrDiscretePoint_setTrue;
  public static Slot slotModbusSvrDiscretePoint_setFalse;
  public static Slot slotModbusSvrHoldingPoint_dataType;
  public static Slot slotModbusSvrHoldingPoint_scale;
  public static Slot slotModbusSvrHoldingPoint_offset;
  public static Slot slotModbusSvrHoldingPoint_out;
  public static Slot slotModbusSvrHoldingPoint_lastValue;
  public static Slot slotModbusSvrInputPoint_dataType;
  public static Slot slotModbusSvrInputPoint_scale;
  public static Slot slotModbusSvrInputPoint_offset;
  public static Slot slotModbusSvrInputPoint_in;
  public static Slot slotModbusSvrInputPoint_set;
  /**
   * Names of the kit's tests; initTests sets this to an empty array, so the kit declares no tests.
   */
  public static String[] tests;
  /**
   * str0 serves as the empty value: it clears the fault cause at start, clears the serial service
   * owner on release and replaces a version when the native call fails.
   */
  public static StrRef str0 = VmUtil.strConst("");
  /**
   * The changed handlers compare slot.name with these constants using ==, so a match depends on
   * the slot name being the same StrRef instance, not on equal text.
   */
  public static StrRef str16 = VmUtil.strConst("debugMode");
  public static StrRef str13 = VmUtil.strConst("parity");
  public static StrRef str15 = VmUtil.strConst("serialId");
  public static StrRef str2 = VmUtil.strConst("illegal parent");
  public static StrRef str12 = VmUtil.strConst("stopbits");
  public static StrRef str6 = VmUtil.strConst("enable");
  public static StrRef str3 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveSerialNetwork register network failed");
  public static StrRef str7 = VmUtil.strConst("easyioFGSerial::SerialService missing");
  public static StrRef str9 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str5 = VmUtil.strConst("easyioFGSerial::SerialService failed to open COMM");
  public static StrRef str18 = VmUtil.strConst("easyioFGMbSlave::ModbusSlaveTCPNetwork register network failed");
  public static StrRef str19 = VmUtil.strConst("tcpPort");
  public static StrRef str21 = VmUtil.strConst("maxConnection");
  public static StrRef str1 = VmUtil.strConst("illegal address");
  public static StrRef str4 = VmUtil.strConst("easyioFGSerial::SerialService missing ");
  public static StrRef str20 = VmUtil.strConst("socketTimeout");
  public static StrRef str11 = VmUtil.strConst("databits");
  public static StrRef str17 = VmUtil.strConst("commLostInterval");
  public static StrRef str14 = VmUtil.strConst("interCharDelay");
  public static StrRef str8 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str10 = VmUtil.strConst("baudrate");

  /**
   * Runs once, when the class is first initialized, calling initReflect before initTests.
   */
  static
  {
    initReflect();

    initTests();
  }

  /**
   * Has an empty body, so no reflection setup happens here.
   */
  static void initReflect()
  {
  }

  static void initTests()
  {
    tests = new String[0];
  }
}

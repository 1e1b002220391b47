/*
 * Holds the kit-wide Type, Slot and string constants that the component classes share. The static
 * initializer runs initReflect and then initTests when the class is first loaded. initReflect has
 * an empty body here, and initTests leaves tests as an empty array. The changed handlers compare
 * slot.name against the strN fields with ==. A match therefore depends on the slot name being the
 * very same StrRef object as the constant, not just having equal text.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static
  {
    initReflect();
    initTests();
  }
  
  static void initReflect()
  {
  }

  static void initTests()
  {
    // An empty array rather than null, so tests.length is zero.
    tests = new String[] {};
  }

  /**
   * Each component's _iInit copies its matching Type into its own type field.
   */
  public static Type typeModbusSlaveNetwork;
  public static Type typeModbusSlaveSerialNetwork;
  public static Type typeModbusSlaveTCPNetwork;
  public static Type typeModbusSvrPoint;
  public static Type typeModbusSvrCoilPoint;
  public static Type typeModbusSvrDiscretePoint;
  public static Type typeModbusSvrHoldingPoint;
  public static Type typeModbusSvrInputPoint;
  public static Kit kit;
  /**
   * These are the slot handles passed to setInt, setBool and setFloat. Each trailing comment gives
   * the slot's value type, and void marks an action.
   */
  public static Slot slotModbusSlaveNetwork_version; // buf
  public static Slot slotModbusSlaveNetwork_index; // int
  public static Slot slotModbusSlaveNetwork_status; // int
  public static Slot slotModbusSlaveNetwork_enable; // bool
  public static Slot slotModbusSlaveNetwork_longByteOrder3210; // bool
  public static Slot slotModbusSlaveNetwork_floatByteOrder3210; // bool
  public static Slot slotModbusSlaveSerialNetwork_port; // int
  public static Slot slotModbusSlaveSerialNetwork_baudrate; // int
  public static Slot slotModbusSlaveSerialNetwork_databits; // byte
  public static Slot slotModbusSlaveSerialNetwork_stopbits; // byte
  public static Slot slotModbusSlaveSerialNetwork_parity; // byte
  public static Slot slotModbusSlaveSerialNetwork_serialId; // int
  public static Slot slotModbusSlaveTCPNetwork_tcpPort; // int
  public static Slot slotModbusSvrPoint_enable; // bool
  public static Slot slotModbusSvrPoint_address; // int
  public static Slot slotModbusSvrCoilPoint_out; // bool
  public static Slot slotModbusSvrDiscretePoint_in; // bool
  public static Slot slotModbusSvrDiscretePoint_setTrue; // void
  public static Slot slotModbusSvrDiscretePoint_setFalse; // void
  public static Slot slotModbusSvrHoldingPoint_dataType; // int
  public static Slot slotModbusSvrHoldingPoint_scale; // float
  public static Slot slotModbusSvrHoldingPoint_offset; // float
  public static Slot slotModbusSvrHoldingPoint_out; // float
  public static Slot slotModbusSvrInputPoint_dataType; // int
  public static Slot slotModbusSvrInputPoint_scale; // float
  public static Slot slotModbusSvrInputPoint_offset; // float
  public static Slot slotModbusSvrInputPoint_in; // float
  public static Slot slotModbusSvrInputPoint_set; // void
  
  public static String tests[];
  public static StrRef str0 = VmUtil.strConst("");
  /**
   * These are the slot names the changed handlers test. str1 is enable, str2 and str3 are the two
   * byte-order flags, and str4 to str7 are the serial line settings. str8 is serialId, str9 is
   * tcpPort, str10 is in, and str11 is dataType.
   */
  public static StrRef str11 = VmUtil.strConst("dataType");
  public static StrRef str7 = VmUtil.strConst("parity");
  public static StrRef str8 = VmUtil.strConst("serialId");
  public static StrRef str6 = VmUtil.strConst("stopbits");
  public static StrRef str5 = VmUtil.strConst("databits");
  public static StrRef str1 = VmUtil.strConst("enable");
  public static StrRef str3 = VmUtil.strConst("floatByteOrder3210");
  public static StrRef str10 = VmUtil.strConst("in");
  public static StrRef str2 = VmUtil.strConst("longByteOrder3210");
  public static StrRef str9 = VmUtil.strConst("tcpPort");
  public static StrRef str4 = VmUtil.strConst("baudrate");
}

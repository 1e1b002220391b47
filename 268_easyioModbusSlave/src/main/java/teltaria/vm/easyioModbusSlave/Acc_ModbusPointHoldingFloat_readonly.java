/*
 * Gets and sets the readonly byte of a ModbusPointHoldingFloat as a raw byte, with no conversion
 * in either direction.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingFloat_readonly extends SlotAccessor {

  public final byte getBool(Object obj)     { return ((ModbusPointHoldingFloat) obj).readonly; }
  public final void setBool(Object obj, byte val) { ((ModbusPointHoldingFloat) obj).readonly = val; }
}

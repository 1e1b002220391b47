/*
 * Gets and sets the readonly byte of a ModbusPointHoldingLong as a raw byte, with no conversion in
 * either direction.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingLong_readonly extends SlotAccessor {

  public final byte getBool(Object obj)     { return ((ModbusPointHoldingLong) obj).readonly; }
  public final void setBool(Object obj, byte val) { ((ModbusPointHoldingLong) obj).readonly = val; }
}

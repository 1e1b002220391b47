/*
 * Gets and sets the readonly byte of a ModbusPointHoldingWord as a raw byte, with no conversion in
 * either direction.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingWord_readonly extends SlotAccessor {

  public final byte getBool(Object obj)     { return ((ModbusPointHoldingWord) obj).readonly; }
  public final void setBool(Object obj, byte val) { ((ModbusPointHoldingWord) obj).readonly = val; }
}

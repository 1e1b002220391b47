/*
 * Gets and sets the readonly byte of a ModbusAnalogHolding unchanged; execute skips writing the
 * point while it equals 1.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogHolding_readonly extends SlotAccessor {

  public final byte getBool(Object obj)     { return ((ModbusAnalogHolding) obj).readonly; }
  public final void setBool(Object obj, byte val) { ((ModbusAnalogHolding) obj).readonly = val; }
}

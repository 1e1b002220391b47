/*
 * Reads and writes a ModbusAnalogHolding's dataType byte as an int; masking with 0xFF makes a
 * stored -1 read as 255.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogHolding_dataType extends SlotAccessor {

  public final int getInt(Object obj)     { return ((ModbusAnalogHolding) obj).dataType & 0xFF; }
  public final void setInt(Object obj, int val) { ((ModbusAnalogHolding) obj).dataType = (byte)val; }
}

/*
 * Gets and sets the out float of a ModbusAnalogHolding, after casting the untyped object it is
 * handed.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogHolding_out extends SlotAccessor {

  public final float getFloat(Object obj)      { return ((ModbusAnalogHolding) obj).out; }
  public final void  setFloat(Object obj, float val) { ((ModbusAnalogHolding) obj).out = val; }

}

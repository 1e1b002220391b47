/*
 * Gets and sets the in float of a ModbusAnalogHolding, after casting the untyped object it is
 * handed.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogHolding_in extends SlotAccessor {

  public final float getFloat(Object obj)      { return ((ModbusAnalogHolding) obj).in; }
  public final void  setFloat(Object obj, float val) { ((ModbusAnalogHolding) obj).in  = val; }

}

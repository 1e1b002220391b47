/*
 * Gets and sets the scale float of a ModbusAnalogHolding, which execute multiplies into out and
 * divides out of in.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogHolding_scale extends SlotAccessor {

  public final float getFloat(Object obj)      { return ((ModbusAnalogHolding) obj).scale; }
  public final void  setFloat(Object obj, float val) { ((ModbusAnalogHolding) obj).scale  = val; }

}

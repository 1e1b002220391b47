/*
 * Gets and sets the scale float of a ModbusAnalogInput, the factor execute multiplies the raw
 * point data by.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogInput_scale extends SlotAccessor {

  public final float getFloat(Object obj)      { return ((ModbusAnalogInput) obj).scale; }
  public final void  setFloat(Object obj, float val) { ((ModbusAnalogInput) obj).scale = val; }

}

/*
 * Gets and sets the out float of a ModbusAnalogInput, which execute refreshes as point data times
 * scale.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogInput_out extends SlotAccessor {

  public final float getFloat(Object obj)      { return ((ModbusAnalogInput) obj).out; }
  public final void  setFloat(Object obj, float val) { ((ModbusAnalogInput) obj).out = val; }

}

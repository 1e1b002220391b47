/*
 * Calls set on a ModbusAnalogHolding with the float argument, which stores it into in.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusAnalogHolding_set extends SlotAccessor {

  public final void invokeFloat(Object obj, float arg) { ((ModbusAnalogHolding) obj).set(arg); }
}

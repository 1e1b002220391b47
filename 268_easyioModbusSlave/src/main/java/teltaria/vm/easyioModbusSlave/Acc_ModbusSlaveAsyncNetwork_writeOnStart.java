/*
 * Gets and sets the writeOnStart byte of a ModbusSlaveAsyncNetwork; ModbusAnalogHolding.changed
 * tests it for 0 on the first in change after start.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_writeOnStart extends SlotAccessor {

  public final byte getBool(Object obj)     { return ((ModbusSlaveAsyncNetwork) obj).writeOnStart; }
  public final void setBool(Object obj, byte val) { ((ModbusSlaveAsyncNetwork) obj).writeOnStart = val; }

}

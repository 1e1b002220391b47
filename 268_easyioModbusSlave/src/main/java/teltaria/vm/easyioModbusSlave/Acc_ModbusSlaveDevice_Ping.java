/*
 * Calls Ping on a ModbusSlaveDevice with no argument, after casting the object it is handed.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_Ping extends SlotAccessor {

  public final void invokeVoid(Object obj)     { ((ModbusSlaveDevice) obj).Ping(); }
}

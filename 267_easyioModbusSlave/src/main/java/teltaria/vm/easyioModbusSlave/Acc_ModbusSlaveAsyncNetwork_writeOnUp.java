/*
 * Gives SlotAccessor callers get and set access to a ModbusSlaveAsyncNetwork's byte-typed
 * writeOnUp flag.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

/**
 * Acc_ModbusSlaveAsyncNetwork_writeOnUp is used to access ModbusSlaveAsyncNetwork.writeOnUp.
 *
 */
public final class Acc_ModbusSlaveAsyncNetwork_writeOnUp extends SlotAccessor
{

  public final byte getBool(Object o) { return ((ModbusSlaveAsyncNetwork)o).writeOnUp; }
  /**
   * Stores the byte as given, with no range check; other object types throw ClassCastException.
   */
  public final void setBool(Object o, byte val) { ((ModbusSlaveAsyncNetwork)o).writeOnUp = val; }

}

/*
 * Gets and sets a ModbusSlaveAsyncNetwork's enable flag, cast from an untyped object, as a byte
 * bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_enable extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).enable;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSlaveAsyncNetwork)obj).enable = val;
  }
}

/*
 * Exposes a network's index to the VM slot machinery by casting the target object and reading or
 * writing the field.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_index extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveNetwork)obj).index;
  }
  public final void setInt(Object obj, int nval)
  {
    ((ModbusSlaveNetwork)obj).index = nval;
  }
}

/*
 * Exposes a network's status to the VM slot machinery by casting the target object and reading or
 * writing the field.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_status extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveNetwork)obj).status;
  }
  public final void setInt(Object obj, int nval)
  {
    ((ModbusSlaveNetwork)obj).status = nval;
  }
}

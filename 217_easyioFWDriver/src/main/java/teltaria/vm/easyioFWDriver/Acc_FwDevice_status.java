/*
 * Gets and sets an FwDevice's int status; the network code uses 0 ok, 1 down, 2 fault, 3 disabled.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwDevice_status extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((FwDevice)o).status;
  }

  public final void setInt(Object o, int x)
  {
    ((FwDevice)o).status = x;
  }
}

package teltaria.vm.easyioFGSerialDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgSerialNetwork_baudrate extends SlotAccessor
{
  /**
   * Int slot, so the value is read and written as is.
   */
  public final int getInt(Object o) { return ((FgSerialNetwork)o).baudrate; }
  public final void setInt(Object o, int v) { ((FgSerialNetwork)o).baudrate = v; }
}

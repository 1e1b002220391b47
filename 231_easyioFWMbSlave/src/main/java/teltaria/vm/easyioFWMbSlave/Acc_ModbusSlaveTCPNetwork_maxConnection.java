/*
 * Gets and sets maxConnection on a ModbusSlaveTCPNetwork as an int, with no bounds applied here.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveTCPNetwork_maxConnection extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveTCPNetwork)o).maxConnection; }
  public final void setInt(Object o, int v) { ((ModbusSlaveTCPNetwork)o).maxConnection = v; }
}

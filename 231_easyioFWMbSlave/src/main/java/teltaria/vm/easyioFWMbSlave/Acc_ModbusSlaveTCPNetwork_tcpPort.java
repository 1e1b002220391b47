/*
 * Gets and sets tcpPort on a ModbusSlaveTCPNetwork; values are not limited to any range here.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveTCPNetwork_tcpPort extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveTCPNetwork)o).tcpPort; }
  public final void setInt(Object o, int v) { ((ModbusSlaveTCPNetwork)o).tcpPort = v; }
}

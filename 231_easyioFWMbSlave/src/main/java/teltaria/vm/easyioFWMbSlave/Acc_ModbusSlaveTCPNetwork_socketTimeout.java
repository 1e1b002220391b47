/*
 * Gets and sets socketTimeout on a ModbusSlaveTCPNetwork as an int, stored exactly as given.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveTCPNetwork_socketTimeout extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveTCPNetwork)o).socketTimeout; }
  public final void setInt(Object o, int v) { ((ModbusSlaveTCPNetwork)o).socketTimeout = v; }
}

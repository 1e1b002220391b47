/*
 * Gets and sets the int clientConnected on a ModbusSlaveTCPNetwork, cast from the Object argument
 * on every call.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveTCPNetwork_clientConnected extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveTCPNetwork)o).clientConnected; }
  public final void setInt(Object o, int v) { ((ModbusSlaveTCPNetwork)o).clientConnected = v; }
}

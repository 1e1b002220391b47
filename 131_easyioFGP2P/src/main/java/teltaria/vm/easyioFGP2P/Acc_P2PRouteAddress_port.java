/*
 * Reads and writes the port integer of a P2PRouteAddress, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PRouteAddress_port extends SlotAccessor
{
  public final int getInt(Object c) { return ((P2PRouteAddress)c).port; }  
  public final void setInt(Object c, int val) { ((P2PRouteAddress)c).port = val; }

}

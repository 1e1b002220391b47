/*
 * Reads and writes the address integer of a P2PPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PPoint_address extends SlotAccessor
{
  public final int getInt(Object c) { return ((P2PPoint)c).address; }  
  public final void setInt(Object c, int val) { ((P2PPoint)c).address = val; }

}

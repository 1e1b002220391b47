/*
 * Reads and writes the status integer of a P2PPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PPoint_status extends SlotAccessor
{
  public final int getInt(Object c) { return ((P2PPoint)c).status; }  
  public final void setInt(Object c, int val) { ((P2PPoint)c).status = val; }

}

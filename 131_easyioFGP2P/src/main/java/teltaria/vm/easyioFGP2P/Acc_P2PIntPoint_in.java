/*
 * Reads and writes the in integer of a P2PIntPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_in extends SlotAccessor
{
  public final int getInt(Object c) { return ((P2PIntPoint)c).in; }  
  public final void setInt(Object c, int val) { ((P2PIntPoint)c).in = val; }

}

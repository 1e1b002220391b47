/*
 * Reads and writes the bit field of a P2PBoolPoint, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_bit extends SlotAccessor
{
  public final int getInt(Object c) { return ((P2PBoolPoint)c).bit; }  
  public final void setInt(Object c, int val) { ((P2PBoolPoint)c).bit = val; }

}

/*
 * Reads and writes the status integer of a P2PService, cast from Object.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_status extends SlotAccessor
{
  public final int getInt(Object c) { return ((P2PService)c).status; }  
  public final void setInt(Object c, int val) { ((P2PService)c).status = val; }

}

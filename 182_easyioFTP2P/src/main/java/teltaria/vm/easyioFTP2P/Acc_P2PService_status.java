/*
 * Exposes P2PService.status as an int slot, reading and writing the field directly on the object
 * cast to P2PService.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_status implements SlotAccessor for P2PService.status
 */
public final class Acc_P2PService_status extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PService)obj).status; }

  public final void setInt(Object obj, int val) { (((P2PService)obj).status) = val; }
}

/*
 * Exposes P2PService.vlanAddress as an int slot, reading and writing the field directly on the
 * object cast to P2PService.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PService_vlanAddress implements SlotAccessor for P2PService.vlanAddress
 */
public final class Acc_P2PService_vlanAddress extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PService)obj).vlanAddress; }

  public final void setInt(Object obj, int val) { (((P2PService)obj).vlanAddress) = val; }
}

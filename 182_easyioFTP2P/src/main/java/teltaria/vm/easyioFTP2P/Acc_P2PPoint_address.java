/*
 * Exposes P2PPoint.address as an int slot; P2PBoolPoint passes this field as the first argument of
 * every P2p call.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PPoint_address implements SlotAccessor for P2PPoint.address
 */
public final class Acc_P2PPoint_address extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PPoint)obj).address; }

  public final void setInt(Object obj, int val) { (((P2PPoint)obj).address) = val; }
}

/*
 * Exposes P2PRouteAddress.status as an int slot, reading and writing the field directly on the
 * object cast to P2PRouteAddress.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PRouteAddress_status implements SlotAccessor for P2PRouteAddress.status
 */
public final class Acc_P2PRouteAddress_status extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PRouteAddress)obj).status; }

  public final void setInt(Object obj, int val) { (((P2PRouteAddress)obj).status) = val; }
}

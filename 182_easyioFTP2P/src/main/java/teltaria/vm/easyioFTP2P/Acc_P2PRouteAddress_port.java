/*
 * Exposes P2PRouteAddress.port as an int slot, reading and writing the field directly with no
 * range check on the value.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PRouteAddress_port implements SlotAccessor for P2PRouteAddress.port
 */
public final class Acc_P2PRouteAddress_port extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PRouteAddress)obj).port; }

  public final void setInt(Object obj, int val) { (((P2PRouteAddress)obj).port) = val; }
}

/*
 * Exposes P2PPoint.status as an int slot, reading and writing the field directly on the object
 * cast to P2PPoint.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PPoint_status implements SlotAccessor for P2PPoint.status
 */
public final class Acc_P2PPoint_status extends SlotAccessor
{

  public final int getInt(Object obj) { return ((P2PPoint)obj).status; }

  public final void setInt(Object obj, int val) { (((P2PPoint)obj).status) = val; }
}

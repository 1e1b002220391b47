/*
 * Exposes P2PIntPoint.in as an int slot, reading and writing the field directly on the object cast
 * to P2PIntPoint.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PIntPoint_in implements SlotAccessor for P2PIntPoint.in
 */
public final class Acc_P2PIntPoint_in extends SlotAccessor
{
  public final int getInt(Object obj) { return ((P2PIntPoint)obj).in; }

  public final void setInt(Object obj, int val) { (((P2PIntPoint)obj).in) = val; }
}

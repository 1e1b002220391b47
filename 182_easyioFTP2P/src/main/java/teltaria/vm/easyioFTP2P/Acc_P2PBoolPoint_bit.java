/*
 * Exposes P2PBoolPoint.bit to the slot layer as an int, reading and writing the field directly on
 * the cast object.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PBoolPoint_bit implements SlotAccessor for P2PBoolPoint.bit
 */
public final class Acc_P2PBoolPoint_bit extends SlotAccessor
{
  public final int getInt(Object obj) { return ((P2PBoolPoint)obj).bit; }
  public final void setInt(Object obj, int val) { (((P2PBoolPoint)obj).bit) = val; }
}

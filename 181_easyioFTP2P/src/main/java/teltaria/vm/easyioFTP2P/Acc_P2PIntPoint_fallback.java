/*
 * Exposes P2PIntPoint.fallback to the VM as an int slot, reading and writing through a cast
 * target.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_fallback extends SlotAccessor
{
  public final int getInt(Object target) { return ((P2PIntPoint)target).fallback; }
  public final void setInt(Object target, int value) { ((P2PIntPoint)target).fallback = value; }
}

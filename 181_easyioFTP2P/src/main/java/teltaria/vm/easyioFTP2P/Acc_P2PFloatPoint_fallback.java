/*
 * Exposes P2PFloatPoint.fallback to the VM as an int slot, reading and writing through a cast
 * target object.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_fallback extends SlotAccessor
{
  public final int getInt(Object target) { return ((P2PFloatPoint)target).fallback; }
  public final void setInt(Object target, int value) { ((P2PFloatPoint)target).fallback = value; }
}

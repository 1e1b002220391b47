/*
 * Slot accessor that gets and sets a P2PIntPoint's defaultValue int by casting the object it is
 * given.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_defaultValue extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((P2PIntPoint)obj).defaultValue;
  }

  public final void setInt(Object obj, int val)
  {
    ((P2PIntPoint)obj).defaultValue = val;
  }
}

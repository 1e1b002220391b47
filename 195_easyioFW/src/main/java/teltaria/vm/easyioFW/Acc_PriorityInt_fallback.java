/*
 * Reads and writes the int fallback field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_fallback extends SlotAccessor
{
  public final int getInt(Object obj) {
    return ((PriorityInt)obj).fallback;
  }

  public final void setInt(Object obj, int val) {
    ((PriorityInt)obj).fallback = val;
  }
}

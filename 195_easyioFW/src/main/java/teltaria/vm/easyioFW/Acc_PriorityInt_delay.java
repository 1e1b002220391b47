/*
 * Reads and writes the long delay field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_delay extends SlotAccessor
{
  public final long getLong(Object obj) {
    return ((PriorityInt)obj).delay;
  }

  public final void setLong(Object obj, long val) {
    ((PriorityInt)obj).delay = val;
  }
}

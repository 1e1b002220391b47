/*
 * Casts the target to PriorityInt and passes the int to Set.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_Set extends SlotAccessor
{
  public final void invokeInt(Object obj, int p0) {
    ((PriorityInt)obj).Set(p0);
  }
}

/*
 * Casts the target to PriorityInt and passes the int to Emergency.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_Emergency extends SlotAccessor
{
  public final void invokeInt(Object obj, int p0) {
    ((PriorityInt)obj).Emergency(p0);
  }
}

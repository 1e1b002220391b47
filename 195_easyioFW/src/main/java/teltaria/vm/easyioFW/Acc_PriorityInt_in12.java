/*
 * Gets and sets the int in12 field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_in12 extends SlotAccessor
{
  public final int getInt(Object obj) {
    return ((PriorityInt)obj).in12;
  }

  public final void setInt(Object obj, int val) {
    ((PriorityInt)obj).in12 = val;
  }
}

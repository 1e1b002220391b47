/*
 * Gets and sets the int in7 field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_in7 extends SlotAccessor
{
  public final int getInt(Object obj) {
    return ((PriorityInt)obj).in7;
  }

  public final void setInt(Object obj, int val) {
    ((PriorityInt)obj).in7 = val;
  }
}

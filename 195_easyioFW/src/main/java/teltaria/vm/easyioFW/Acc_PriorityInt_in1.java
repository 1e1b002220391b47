/*
 * Gets and sets the int in1 field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_in1 extends SlotAccessor
{
  public final int getInt(Object obj) {
    return ((PriorityInt)obj).in1;
  }

  public final void setInt(Object obj, int val) {
    ((PriorityInt)obj).in1 = val;
  }
}

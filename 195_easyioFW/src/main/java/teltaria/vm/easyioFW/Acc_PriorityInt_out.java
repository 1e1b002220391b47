/*
 * Gets and sets the int out field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_out extends SlotAccessor
{
  public final int getInt(Object obj) {
    return ((PriorityInt)obj).out;
  }

  public final void setInt(Object obj, int val) {
    ((PriorityInt)obj).out = val;
  }
}

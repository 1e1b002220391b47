/*
 * Gets and sets the int in8 field of a PriorityInt target by casting.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_in8 extends SlotAccessor
{
  public final int getInt(Object obj) {
    return ((PriorityInt)obj).in8;
  }

  public final void setInt(Object obj, int val) {
    ((PriorityInt)obj).in8 = val;
  }
}

/*
 * Gets and sets the ovr field of a PriorityInt target as a byte-valued bool.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_ovr extends SlotAccessor
{
  public final byte getBool(Object obj) {
    return ((PriorityInt)obj).ovr;
  }

  public final void setBool(Object obj, byte val) {
    ((PriorityInt)obj).ovr = val;
  }
}

/*
 * Returns the PriorityInt level field as an Object, with no setter.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityInt_level extends SlotAccessor
{
  public final Object getBuf(Object obj) {
    return ((PriorityInt)obj).level;
  }
}

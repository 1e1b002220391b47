/*
 * Passes a float argument to set on the ConstFloat given as Object.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstFloat_set extends SlotAccessor
{
  public final void invokeFloat(Object o, float value) { ((ConstFloat)o).set(value); }

}

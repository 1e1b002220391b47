/*
 * Passes the single float argument of invokeFloat on to ConstFloat.set for the cast object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstFloat_set extends SlotAccessor
{
  public final void invokeFloat(Object obj, float val) { ((ConstFloat)obj).set(val); }
}

/*
 * Passes the single int argument of invokeInt on to ConstInt.set for the cast object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstInt_set extends SlotAccessor
{
  public final void invokeInt(Object obj, int val) { ((ConstInt)obj).set(val); }
}

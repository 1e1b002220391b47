/*
 * Passes an int argument to set on the ConstInt given as Object.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstInt_set extends SlotAccessor
{
  public final void invokeInt(Object o, int value) { ((ConstInt)o).set(value); }

}

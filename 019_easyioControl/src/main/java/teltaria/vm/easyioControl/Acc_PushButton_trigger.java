/*
 * Casts its argument to PushButton and calls its trigger() method for the VM.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_trigger extends SlotAccessor
{
  public void invokeVoid(Object x) { ((PushButton)x).trigger(); }
}

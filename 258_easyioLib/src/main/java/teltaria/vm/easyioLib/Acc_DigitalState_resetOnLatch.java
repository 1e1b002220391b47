/*
 * Calls resetOnLatch on the DigitalState given as self, clearing onLatch.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_resetOnLatch extends SlotAccessor
{
  public final void invokeVoid(Object self) { ((DigitalState)self).resetOnLatch(); }
}

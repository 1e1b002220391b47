/*
 * Calls resetOffLatch on the DigitalState given as self, clearing offLatch.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_resetOffLatch extends SlotAccessor
{
  public final void invokeVoid(Object self) { ((DigitalState)self).resetOffLatch(); }
}

/*
 * Calls resetOnCounter on the DigitalState given as self, zeroing onCounter.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_resetOnCounter extends SlotAccessor
{
  public final void invokeVoid(Object self) { ((DigitalState)self).resetOnCounter(); }
}

/*
 * Calls resetOffCounter on the DigitalState given as self, zeroing offCounter.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalState_resetOffCounter extends SlotAccessor
{
  public final void invokeVoid(Object self) { ((DigitalState)self).resetOffCounter(); }
}

/*
 * Calls resetOffTimer on a DigitalOutputStatus passed as a plain Object, taking no argument.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutputStatus_resetOffTimer extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((DigitalOutputStatus)obj).resetOffTimer(); }
}

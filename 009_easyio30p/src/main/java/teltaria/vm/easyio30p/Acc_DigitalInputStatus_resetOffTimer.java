/*
 * Calls resetOffTimer on a DigitalInputStatus passed as a plain Object, taking no argument.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputStatus_resetOffTimer extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((DigitalInputStatus)obj).resetOffTimer(); }
}

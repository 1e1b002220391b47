/*
 * Turns invokeVoid into a direct call of restart on self, which is cast to BSD first and so must
 * be one.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

////////////////////////////////////////////////////////////////
// Acc_BSD_restart
////////////////////////////////////////////////////////////////

public final class Acc_BSD_restart extends SlotAccessor
{
  public final void invokeVoid (Object self) { ((BSD)self).restart(); }
}

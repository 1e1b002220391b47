/*
 * Calls ResetAlarm on a DigitalInputAlarm passed as a plain Object.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputAlarm_ResetAlarm extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((DigitalInputAlarm)obj).ResetAlarm(); }
}

/*
 * Runs SmsService.ping on the cast component as a no-argument slot action.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_ping extends SlotAccessor {

  public final void invokeVoid(Object component)
  {
    ((SmsService)component).ping();
  }
}

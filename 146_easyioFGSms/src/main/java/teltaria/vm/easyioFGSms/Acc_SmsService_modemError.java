/*
 * Returns SmsService's modemError Buf object itself for slot reads, after casting.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_modemError extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((SmsService)component).modemError;
  }
}

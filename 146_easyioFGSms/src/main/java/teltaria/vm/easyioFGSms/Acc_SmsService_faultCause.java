/*
 * Returns SmsService's faultCause Buf object itself for slot reads, after casting.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_faultCause extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((SmsService)component).faultCause;
  }
}

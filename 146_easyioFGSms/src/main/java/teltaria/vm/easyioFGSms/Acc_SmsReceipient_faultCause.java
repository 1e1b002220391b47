/*
 * Returns SmsReceipient's faultCause Buf object itself for slot reads, after casting.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsReceipient_faultCause extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((SmsReceipient)component).faultCause;
  }
}

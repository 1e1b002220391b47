/*
 * Returns SmsReceipient's mobileNumber Buf object itself for slot reads, after casting.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsReceipient_mobileNumber extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((SmsReceipient)component).mobileNumber;
  }
}

/*
 * Returns SmsReceipient's owner Buf object itself for slot reads, after casting the component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsReceipient_owner extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((SmsReceipient)component).owner;
  }
}

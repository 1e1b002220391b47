/*
 * Returns SmsService's lastSendMessage Buf object itself for slot reads, after casting.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_lastSendMessage extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((SmsService)component).lastSendMessage;
  }
}

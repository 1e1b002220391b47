/*
 * Gets and sets SmsService's totalSendToday int field directly; a non-SmsService component throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_totalSendToday extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((SmsService)component).totalSendToday;
  }

  public final void setInt(Object component, int val)
  {
    ((SmsService)component).totalSendToday = val;
  }
}

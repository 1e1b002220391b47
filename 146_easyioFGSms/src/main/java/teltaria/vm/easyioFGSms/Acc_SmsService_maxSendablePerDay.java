/*
 * Gets and sets SmsService's maxSendablePerDay int field directly; a non-SmsService component
 * throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_maxSendablePerDay extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((SmsService)component).maxSendablePerDay;
  }

  public final void setInt(Object component, int val)
  {
    ((SmsService)component).maxSendablePerDay = val;
  }
}

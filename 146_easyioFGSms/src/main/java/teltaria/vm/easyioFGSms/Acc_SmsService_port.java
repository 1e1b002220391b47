/*
 * Gets and sets SmsService's port int field directly by casting the component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_port extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((SmsService)component).port;
  }

  public final void setInt(Object component, int val)
  {
    ((SmsService)component).port = val;
  }
}

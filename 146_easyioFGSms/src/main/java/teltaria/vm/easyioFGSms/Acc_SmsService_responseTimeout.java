/*
 * Gets and sets SmsService's responseTimeout int field directly; a non-SmsService component throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_responseTimeout extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((SmsService)component).responseTimeout;
  }

  public final void setInt(Object component, int val)
  {
    ((SmsService)component).responseTimeout = val;
  }
}

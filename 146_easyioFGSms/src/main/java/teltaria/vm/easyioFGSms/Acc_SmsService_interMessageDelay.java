/*
 * Gets and sets SmsService's interMessageDelay int field directly; a non-SmsService component
 * throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_interMessageDelay extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((SmsService)component).interMessageDelay;
  }

  public final void setInt(Object component, int val)
  {
    ((SmsService)component).interMessageDelay = val;
  }
}

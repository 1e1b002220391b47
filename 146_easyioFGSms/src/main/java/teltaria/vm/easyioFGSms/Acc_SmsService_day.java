/*
 * Gets and sets SmsService's day int field directly by casting the component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_day extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((SmsService)component).day;
  }

  public final void setInt(Object component, int val)
  {
    ((SmsService)component).day = val;
  }
}

/*
 * Gets and sets SmsService's enable flag as a raw byte by casting the component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_enable extends SlotAccessor {

  public final byte getBool(Object component)
  {
    return ((SmsService)component).enable;
  }

  public final void setBool(Object component, byte val)
  {
    ((SmsService)component).enable = val;
  }
}

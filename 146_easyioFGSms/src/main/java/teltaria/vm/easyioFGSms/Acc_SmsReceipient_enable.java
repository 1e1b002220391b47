/*
 * Gets and sets SmsReceipient's enable flag as a raw byte by casting the component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsReceipient_enable extends SlotAccessor {

  public final byte getBool(Object component)
  {
    return ((SmsReceipient)component).enable;
  }

  public final void setBool(Object component, byte val)
  {
    ((SmsReceipient)component).enable = val;
  }
}

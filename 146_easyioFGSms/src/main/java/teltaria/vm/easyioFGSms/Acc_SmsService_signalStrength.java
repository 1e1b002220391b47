/*
 * Gets and sets SmsService's signalStrength float field directly by casting the component, with no
 * range check.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_signalStrength extends SlotAccessor {

  public final float getFloat(Object component)
  {
    return ((SmsService)component).signalStrength;
  }

  public final void setFloat(Object component, float val)
  {
    ((SmsService)component).signalStrength = val;
  }
}

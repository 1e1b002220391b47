/*
 * Gets and sets SmsService's toOffNormal flag as a byte; BoolAlarm.sendSMS checks it before
 * queueing off-normal text.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_SmsService_toOffNormal extends SlotAccessor {

  public final byte getBool(Object component)
  {
    return ((SmsService)component).toOffNormal;
  }

  public final void setBool(Object component, byte val)
  {
    ((SmsService)component).toOffNormal = val;
  }
}

/*
 * Gets and sets IntAlarm's lowLimit int by casting the component and touching the field directly.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_lowLimit extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((IntAlarm)component).lowLimit;
  }

  public final void setInt(Object component, int val)
  {
    ((IntAlarm)component).lowLimit = val;
  }
}

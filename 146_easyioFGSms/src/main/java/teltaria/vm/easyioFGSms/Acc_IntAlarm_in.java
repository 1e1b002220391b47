/*
 * Reads and writes IntAlarm's int field in directly, without calling setIn; a non-IntAlarm
 * component throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_in extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((IntAlarm)component).in;
  }

  public final void setInt(Object component, int val)
  {
    ((IntAlarm)component).in = val;
  }
}

/*
 * Gets and sets the escalationLevel2Enable byte of an IntAlarm. The Object argument is cast, so
 * any other type throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_escalationLevel2Enable
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((IntAlarm)component).escalationLevel2Enable;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((IntAlarm)component).escalationLevel2Enable = value;
  }
}

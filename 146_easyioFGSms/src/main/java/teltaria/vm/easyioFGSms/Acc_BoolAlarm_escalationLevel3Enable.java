/*
 * Gets and sets the escalationLevel3Enable byte of a BoolAlarm. The Object argument is cast, so
 * any other type throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_escalationLevel3Enable
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((BoolAlarm)component).escalationLevel3Enable;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((BoolAlarm)component).escalationLevel3Enable = value;
  }
}

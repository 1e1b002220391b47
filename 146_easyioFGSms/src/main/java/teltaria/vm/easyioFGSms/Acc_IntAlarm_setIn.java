/*
 * Forwards a slot action's int argument to IntAlarm.setIn on the cast component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_setIn extends SlotAccessor {

  public final void invokeInt(Object component, int _val)
  {
    ((IntAlarm)component).setIn(_val);
  }
}

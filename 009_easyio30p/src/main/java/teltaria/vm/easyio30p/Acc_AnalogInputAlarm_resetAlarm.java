/*
 * Forwards a void action invocation to resetAlarm() on the target, which must be an
 * AnalogInputAlarm.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.resetAlarm} action
 */
public final class Acc_AnalogInputAlarm_resetAlarm extends SlotAccessor {
  public final void invokeVoid(Object o) {
    ((AnalogInputAlarm)o).resetAlarm();
  }
}

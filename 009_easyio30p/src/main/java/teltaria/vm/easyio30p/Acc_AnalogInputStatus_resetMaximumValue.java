/*
 * Forwards a void action invocation to resetMaximumValue() on the target, which must be an
 * AnalogInputStatus.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.resetMaximumValue} action
 */
public final class Acc_AnalogInputStatus_resetMaximumValue extends SlotAccessor {
  public final void invokeVoid(Object o) {
    ((AnalogInputStatus)o).resetMaximumValue();
  }
}

/*
 * Forwards a void action invocation to resetMinimumValue() on the target, which must be an
 * AnalogInputStatus.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.resetMinimumValue} action
 */
public final class Acc_AnalogInputStatus_resetMinimumValue extends SlotAccessor {
  public final void invokeVoid(Object o) {
    ((AnalogInputStatus)o).resetMinimumValue();
  }
}

/*
 * Forwards a void action invocation to resetMaximumValue() on the target, which must be an
 * AnalogOutputStatus instance.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutputStatus.resetMaximumValue} action
 */
public final class Acc_AnalogOutputStatus_resetMaximumValue extends SlotAccessor {
  public final void invokeVoid(Object o) {
    ((AnalogOutputStatus)o).resetMaximumValue();
  }
}

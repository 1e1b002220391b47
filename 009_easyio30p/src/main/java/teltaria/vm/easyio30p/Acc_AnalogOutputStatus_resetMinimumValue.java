/*
 * Forwards a void action invocation to resetMinimumValue() on the target, which must be an
 * AnalogOutputStatus instance.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutputStatus.resetMinimumValue} action
 */
public final class Acc_AnalogOutputStatus_resetMinimumValue extends SlotAccessor {
  public final void invokeVoid(Object o) {
    ((AnalogOutputStatus)o).resetMinimumValue();
  }
}

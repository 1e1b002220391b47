/*
 * Forwards a void action invocation to emergencyAuto() on the target, which must be an
 * AnalogOutput.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.emergencyAuto} action
 */
public final class Acc_AnalogOutput_emergencyAuto extends SlotAccessor {
  public final void invokeVoid(Object o) {
    ((AnalogOutput)o).emergencyAuto();
  }
}

/*
 * Forwards a float action argument unchanged to emergencyOverride(value) on the target, which must
 * be an AnalogOutput instance.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.emergencyOverride} action
 */
public final class Acc_AnalogOutput_emergencyOverride extends SlotAccessor {
  public final void invokeFloat(Object o, float value) {
    ((AnalogOutput)o).emergencyOverride(value);
  }
}

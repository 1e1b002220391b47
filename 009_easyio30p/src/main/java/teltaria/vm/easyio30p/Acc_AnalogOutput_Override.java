/*
 * Forwards a float action argument unchanged to Override(value) on the target, which must be an
 * AnalogOutput.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.Override} action
 */
public final class Acc_AnalogOutput_Override extends SlotAccessor {
  public final void invokeFloat(Object o, float value) {
    ((AnalogOutput)o).Override(value);
  }
}

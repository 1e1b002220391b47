/*
 * Gets and sets the DO out byte, which DO.execute publishes as 1 or 0.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_out extends SlotAccessor
{
 public final byte getBool(Object self) { return ((DO)self).out; }
 public final void setBool(Object self, byte val) { ((DO)self).out = val; }
}

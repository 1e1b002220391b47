/*
 * Gets and sets a DO's out byte, which DO.execute refreshes from dop_n.get.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_out extends SlotAccessor {
public final byte getBool(Object obj) { return ((DO)obj).out; }
public final void setBool(Object obj, byte val) { ((DO)obj).out = val; }
}

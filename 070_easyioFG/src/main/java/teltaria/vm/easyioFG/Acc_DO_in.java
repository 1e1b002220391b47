/*
 * Gets and sets a DO's in byte, passing the value through unchanged.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_in extends SlotAccessor {
public final byte getBool(Object obj) { return ((DO)obj).in; }
public final void setBool(Object obj, byte val) { ((DO)obj).in = val; }
}

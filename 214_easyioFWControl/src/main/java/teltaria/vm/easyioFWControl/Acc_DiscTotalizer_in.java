/*
 * Reads and writes the byte in flag of a DiscTotalizer after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_in extends SlotAccessor
{
 public final byte getBool(Object x) { return ((DiscTotalizer)x).in; }
 public final void setBool(Object x, byte v) { ((DiscTotalizer)x).in = v; }  
}

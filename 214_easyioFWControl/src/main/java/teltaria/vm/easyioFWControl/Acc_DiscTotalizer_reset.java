/*
 * Reads and writes the byte reset flag of a DiscTotalizer after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_reset extends SlotAccessor
{
 public final byte getBool(Object x) { return ((DiscTotalizer)x).reset; }
 public final void setBool(Object x, byte v) { ((DiscTotalizer)x).reset = v; }  
}

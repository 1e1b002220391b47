/*
 * Reads and writes the byte reset flag of a FloatTotalizer after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatTotalizer_reset extends SlotAccessor
{
 public final byte getBool(Object x) { return ((FloatTotalizer)x).reset; }
 public final void setBool(Object x, byte v) { ((FloatTotalizer)x).reset = v; }  
}

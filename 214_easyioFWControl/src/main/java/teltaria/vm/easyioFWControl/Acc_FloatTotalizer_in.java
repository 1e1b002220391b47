/*
 * Reads and writes the float in field of a FloatTotalizer after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatTotalizer_in extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatTotalizer)x).in; }
 public final void setFloat(Object x, float v) { ((FloatTotalizer)x).in = v; }  
}

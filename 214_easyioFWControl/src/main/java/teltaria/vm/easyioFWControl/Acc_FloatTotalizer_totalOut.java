/*
 * Exposes the float totalOut field of a FloatTotalizer through getFloat and setFloat, overwriting
 * it directly.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatTotalizer_totalOut extends SlotAccessor
{
 public final float getFloat(Object x) { return ((FloatTotalizer)x).totalOut; }
 public final void setFloat(Object x, float v) { ((FloatTotalizer)x).totalOut = v; }  
}

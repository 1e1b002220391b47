/*
 * Reads and writes the float in field of a byteSwapFloat; other argument types fail the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapFloat_in : float
 */
public final class Acc_byteSwapFloat_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((byteSwapFloat)o).in; }
  public final void setFloat(Object o, float v) { ((byteSwapFloat)o).in = v; }
}

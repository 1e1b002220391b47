/*
 * Reads and writes the float byteSwapOut field of a byteSwapFloat, casting the given object on
 * each call.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapFloat_byteSwapOut : float
 */
public final class Acc_byteSwapFloat_byteSwapOut extends SlotAccessor
{
  public final float getFloat(Object o) { return ((byteSwapFloat)o).byteSwapOut; }
  public final void setFloat(Object o, float v) { ((byteSwapFloat)o).byteSwapOut = v; }
}

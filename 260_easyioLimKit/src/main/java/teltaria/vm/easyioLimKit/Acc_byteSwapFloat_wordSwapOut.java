/*
 * Reads and writes the float wordSwapOut field of a byteSwapFloat; passing any other type fails
 * the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapFloat_wordSwapOut : float
 */
public final class Acc_byteSwapFloat_wordSwapOut extends SlotAccessor
{
  public final float getFloat(Object o) { return ((byteSwapFloat)o).wordSwapOut; }
  public final void setFloat(Object o, float v) { ((byteSwapFloat)o).wordSwapOut = v; }
}

/*
 * Reads and writes the float wordByteSwapOut field of a byteSwapFloat, casting the untyped object
 * argument on each call.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapFloat_wordByteSwapOut : float
 */
public final class Acc_byteSwapFloat_wordByteSwapOut extends SlotAccessor
{
  public final float getFloat(Object o) { return ((byteSwapFloat)o).wordByteSwapOut; }
  public final void setFloat(Object o, float v) { ((byteSwapFloat)o).wordByteSwapOut = v; }
}

/*
 * Reads and writes the int wordByteSwapOut field of a byteSwapInt, casting the untyped object
 * argument on each call.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapInt_wordByteSwapOut : int
 */
public final class Acc_byteSwapInt_wordByteSwapOut extends SlotAccessor
{
  public final int getInt(Object o) { return ((byteSwapInt)o).wordByteSwapOut; }
  public final void setInt(Object o, int v) { ((byteSwapInt)o).wordByteSwapOut = v; }
}

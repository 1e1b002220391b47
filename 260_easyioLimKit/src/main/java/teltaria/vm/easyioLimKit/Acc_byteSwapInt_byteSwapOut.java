/*
 * Reads and writes the int byteSwapOut field of a byteSwapInt, casting the untyped object on each
 * call.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapInt_byteSwapOut : int
 */
public final class Acc_byteSwapInt_byteSwapOut extends SlotAccessor
{
  public final int getInt(Object o) { return ((byteSwapInt)o).byteSwapOut; }
  public final void setInt(Object o, int v) { ((byteSwapInt)o).byteSwapOut = v; }
}

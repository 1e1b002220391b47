/*
 * Reads and writes the int wordSwapOut field of a byteSwapInt; any other argument type fails the
 * cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapInt_wordSwapOut : int
 */
public final class Acc_byteSwapInt_wordSwapOut extends SlotAccessor
{
  public final int getInt(Object o) { return ((byteSwapInt)o).wordSwapOut; }
  public final void setInt(Object o, int v) { ((byteSwapInt)o).wordSwapOut = v; }
}

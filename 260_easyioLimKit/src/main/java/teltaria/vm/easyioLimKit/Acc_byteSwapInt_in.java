/*
 * Reads and writes the int in field of a byteSwapInt; other argument types fail the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.byteSwapInt_in : int
 */
public final class Acc_byteSwapInt_in extends SlotAccessor
{
  public final int getInt(Object o) { return ((byteSwapInt)o).in; }
  public final void setInt(Object o, int v) { ((byteSwapInt)o).in = v; }
}

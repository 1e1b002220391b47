/*
 * Reads and writes the int inUnit field of an R32; a non-R32 argument fails the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.R32_inUnit : int
 */
public final class Acc_R32_inUnit extends SlotAccessor
{
  public final int getInt(Object o) { return ((R32)o).inUnit; }
  public final void setInt(Object o, int v) { ((R32)o).inUnit = v; }
}

/*
 * Reads and writes the int outUnit field of an R32; other argument types fail the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.R32_outUnit : int
 */
public final class Acc_R32_outUnit extends SlotAccessor
{
  public final int getInt(Object o) { return ((R32)o).outUnit; }
  public final void setInt(Object o, int v) { ((R32)o).outUnit = v; }
}

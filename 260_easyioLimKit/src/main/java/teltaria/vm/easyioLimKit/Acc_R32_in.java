/*
 * Reads and writes the float in field of an R32 through the SlotAccessor interface.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.R32_in : float
 */
public final class Acc_R32_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((R32)o).in; }
  public final void setFloat(Object o, float v) { ((R32)o).in = v; }
}

/*
 * Reads and writes the float out field of an R32 through the SlotAccessor interface.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

/**
 * easyioLimKit.R32_out : float
 */
public final class Acc_R32_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((R32)o).out; }
  public final void setFloat(Object o, float v) { ((R32)o).out = v; }
}

/*
 * Reads and writes the float field `in` of an R32 object cast from the given object.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for R32.in
 */
public final class Acc_R32_in extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((R32)obj).in; }
  public final void setFloat(Object obj, float val) { ((R32)obj).in = val; }
}

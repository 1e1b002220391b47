/*
 * Reads and writes the int field `outUnit` of an R32 object cast from the given object.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for R32.outUnit
 */
public final class Acc_R32_outUnit extends SlotAccessor
{
  public final int getInt(Object obj) { return ((R32)obj).outUnit; }
  public final void setInt(Object obj, int val) { ((R32)obj).outUnit = val; }
}

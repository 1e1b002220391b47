/*
 * Gets and sets the r byte of a MinMax through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMax_r extends SlotAccessor
{
  public final byte getBool(Object o) { return ((MinMax)o).r; }
  public final void setBool(Object o, byte val) { ((MinMax)o).r = val; }
}

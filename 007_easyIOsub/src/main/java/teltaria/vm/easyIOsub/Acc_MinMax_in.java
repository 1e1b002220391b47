/*
 * Gets and sets the in float of a MinMax through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMax_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((MinMax)o).in; }
  public final void setFloat(Object o, float val) { ((MinMax)o).in = val; }
}

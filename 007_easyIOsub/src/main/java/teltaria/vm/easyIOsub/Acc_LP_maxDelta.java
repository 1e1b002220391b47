/*
 * Gets and sets the maxDelta float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_maxDelta extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).maxDelta; }
  public final void setFloat(Object o, float val) { ((LP)o).maxDelta = val; }
}

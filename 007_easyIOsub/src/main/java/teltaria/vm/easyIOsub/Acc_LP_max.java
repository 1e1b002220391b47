/*
 * Gets and sets the max float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_max extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).max; }
  public final void setFloat(Object o, float val) { ((LP)o).max = val; }
}

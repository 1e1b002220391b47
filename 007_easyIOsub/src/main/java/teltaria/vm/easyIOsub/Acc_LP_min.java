/*
 * Gets and sets the min float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_min extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).min; }
  public final void setFloat(Object o, float val) { ((LP)o).min = val; }
}

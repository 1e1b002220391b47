/*
 * Gets and sets the bias float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_bias extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).bias; }
  public final void setFloat(Object o, float val) { ((LP)o).bias = val; }
}

/*
 * Gets and sets the out float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).out; }
  public final void setFloat(Object o, float val) { ((LP)o).out = val; }
}

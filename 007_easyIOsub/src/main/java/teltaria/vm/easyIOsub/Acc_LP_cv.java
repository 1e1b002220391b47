/*
 * Gets and sets the cv float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_cv extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).cv; }
  public final void setFloat(Object o, float val) { ((LP)o).cv = val; }
}

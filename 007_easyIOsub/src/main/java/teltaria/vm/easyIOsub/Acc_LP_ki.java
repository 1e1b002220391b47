/*
 * Gets and sets the ki float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_ki extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).ki; }
  public final void setFloat(Object o, float val) { ((LP)o).ki = val; }
}

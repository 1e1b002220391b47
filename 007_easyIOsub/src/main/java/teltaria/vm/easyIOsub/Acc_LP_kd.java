/*
 * Gets and sets the kd float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_kd extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).kd; }
  public final void setFloat(Object o, float val) { ((LP)o).kd = val; }
}

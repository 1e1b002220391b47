/*
 * Gets and sets the kp float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_kp extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).kp; }
  public final void setFloat(Object o, float val) { ((LP)o).kp = val; }
}

/*
 * Gets and sets the minOut float of a MinMax through the float accessor pair, casting the target.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMax_minOut extends SlotAccessor
{
  public final float getFloat(Object o) { return ((MinMax)o).minOut; }
  public final void setFloat(Object o, float val) { ((MinMax)o).minOut = val; }
}

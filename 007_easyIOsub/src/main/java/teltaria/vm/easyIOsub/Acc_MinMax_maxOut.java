/*
 * Gets and sets the maxOut float of a MinMax through the float accessor pair, casting the target.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMax_maxOut extends SlotAccessor
{
  public final float getFloat(Object o) { return ((MinMax)o).maxOut; }
  public final void setFloat(Object o, float val) { ((MinMax)o).maxOut = val; }
}

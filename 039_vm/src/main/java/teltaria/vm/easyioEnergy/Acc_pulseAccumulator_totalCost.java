/*
 * Gets and sets the float totalCost field of a pulseAccumulator object, so callers can read the
 * total or overwrite it, for example to reset it to zero.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_pulseAccumulator_totalCost extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((pulseAccumulator)obj).totalCost;
  }

  public final void setFloat(Object obj, float val)
  {
    ((pulseAccumulator)obj).totalCost = val;
  }
}

/*
 * Gets and sets the float totalUnit field of a pulseAccumulator object, so callers can read the
 * total or overwrite it directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_pulseAccumulator_totalUnit extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((pulseAccumulator)obj).totalUnit;
  }

  public final void setFloat(Object obj, float val)
  {
    ((pulseAccumulator)obj).totalUnit = val;
  }
}

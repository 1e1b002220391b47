/*
 * Gets and sets the float costPerUnit field of a pulseAccumulator object, casting the untyped
 * argument first; any float, including negatives, is stored as given.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_pulseAccumulator_costPerUnit extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((pulseAccumulator)obj).costPerUnit;
  }

  public final void setFloat(Object obj, float val)
  {
    ((pulseAccumulator)obj).costPerUnit = val;
  }
}

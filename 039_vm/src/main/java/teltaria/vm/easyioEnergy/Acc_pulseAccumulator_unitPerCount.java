/*
 * Gets and sets the float unitPerCount field of a pulseAccumulator object; the value is stored as
 * given, including zero or negative values.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_pulseAccumulator_unitPerCount extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((pulseAccumulator)obj).unitPerCount;
  }

  public final void setFloat(Object obj, float val)
  {
    ((pulseAccumulator)obj).unitPerCount = val;
  }
}

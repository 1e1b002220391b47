/*
 * Gets and sets the long totalPulseCount field of a pulseAccumulator object, so callers can read
 * the count or overwrite it directly, for example to reset it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_pulseAccumulator_totalPulseCount extends SlotAccessor
{

  public final long getLong(Object obj)
  {
    return ((pulseAccumulator)obj).totalPulseCount;
  }

  public final void setLong(Object obj, long val)
  {
    ((pulseAccumulator)obj).totalPulseCount = val;
  }
}

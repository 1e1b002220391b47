/*
 * Reads and writes the enable flag of a pulseAccumulator object as a raw byte, passing values
 * through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_pulseAccumulator_enable extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((pulseAccumulator)obj).enable;
  }

  public final void setBool(Object obj, byte val)
  {
    ((pulseAccumulator)obj).enable = val;
  }
}

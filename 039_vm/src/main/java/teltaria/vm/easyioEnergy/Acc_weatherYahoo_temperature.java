/*
 * Reads and writes the float temperature field of a weatherYahoo object passed as an untyped self
 * reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_temperature extends SlotAccessor
{
  public final float getFloat(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).temperature;
  }

  public final void setFloat(Object teltariaSelf, float val)
  {
    ((weatherYahoo)teltariaSelf).temperature = val;
  }
}

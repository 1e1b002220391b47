/*
 * Reads and writes the float visibility field of a weatherYahoo object passed as an untyped self
 * reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_visibility extends SlotAccessor
{
  public final float getFloat(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).visibility;
  }

  public final void setFloat(Object teltariaSelf, float val)
  {
    ((weatherYahoo)teltariaSelf).visibility = val;
  }
}

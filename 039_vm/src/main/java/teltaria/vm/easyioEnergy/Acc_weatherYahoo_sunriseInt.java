/*
 * Reads and writes the int sunriseInt field of a weatherYahoo object given as untyped self.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_sunriseInt extends SlotAccessor
{
  public final int getInt(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).sunriseInt;
  }

  public final void setInt(Object teltariaSelf, int val)
  {
    ((weatherYahoo)teltariaSelf).sunriseInt = val;
  }
}

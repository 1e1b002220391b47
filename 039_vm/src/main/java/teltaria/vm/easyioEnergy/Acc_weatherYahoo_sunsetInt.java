/*
 * Reads and writes the int sunsetInt field of a weatherYahoo object given as untyped self.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_sunsetInt extends SlotAccessor
{
  public final int getInt(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).sunsetInt;
  }

  public final void setInt(Object teltariaSelf, int val)
  {
    ((weatherYahoo)teltariaSelf).sunsetInt = val;
  }
}

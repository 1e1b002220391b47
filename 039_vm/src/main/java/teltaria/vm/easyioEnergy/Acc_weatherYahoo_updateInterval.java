/*
 * Reads and writes the int updateInterval field of a weatherYahoo object passed as an untyped self
 * reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_updateInterval extends SlotAccessor
{
  public final int getInt(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).updateInterval;
  }

  public final void setInt(Object teltariaSelf, int val)
  {
    ((weatherYahoo)teltariaSelf).updateInterval = val;
  }
}

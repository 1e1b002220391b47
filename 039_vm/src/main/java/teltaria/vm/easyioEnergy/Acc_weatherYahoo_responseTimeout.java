/*
 * Reads and writes the int responseTimeout field of a weatherYahoo object passed as an untyped
 * self reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_responseTimeout extends SlotAccessor
{
  public final int getInt(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).responseTimeout;
  }

  public final void setInt(Object teltariaSelf, int val)
  {
    ((weatherYahoo)teltariaSelf).responseTimeout = val;
  }
}

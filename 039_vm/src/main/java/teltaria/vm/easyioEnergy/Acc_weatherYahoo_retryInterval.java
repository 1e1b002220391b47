/*
 * Reads and writes the int retryInterval field of a weatherYahoo object passed as an untyped self
 * reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_retryInterval extends SlotAccessor
{
  public final int getInt(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).retryInterval;
  }

  public final void setInt(Object teltariaSelf, int val)
  {
    ((weatherYahoo)teltariaSelf).retryInterval = val;
  }
}

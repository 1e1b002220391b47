/*
 * Reads and writes the long hostNameQueryFreq field of a weatherYahoo object passed in as an
 * untyped self reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_hostNameQueryFreq extends SlotAccessor
{
  public final long getLong(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).hostNameQueryFreq;
  }

  public final void setLong(Object teltariaSelf, long val)
  {
    ((weatherYahoo)teltariaSelf).hostNameQueryFreq = val;
  }
}

/*
 * Returns the preferDns buffer of a weatherYahoo object; no setter is provided.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_preferDns extends SlotAccessor
{
  public final Object getBuf(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).preferDns;
  }
}

/*
 * Returns the status buffer of a weatherYahoo object; no setter is provided.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_status extends SlotAccessor
{
  public final Object getBuf(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).status;
  }
}

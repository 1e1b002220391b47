/*
 * Returns the hostName field of a weatherYahoo object as stored; this accessor only reads it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_hostName extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((weatherYahoo) obj).hostName;
  }
}

/*
 * Returns the dnsFaultCause field of a weatherYahoo argument directly; this accessor offers no way
 * to write it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_dnsFaultCause extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((weatherYahoo) obj).dnsFaultCause;
  }
}

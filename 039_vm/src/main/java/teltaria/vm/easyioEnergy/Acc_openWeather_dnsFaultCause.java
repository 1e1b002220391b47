/*
 * Returns the dnsFaultCause field of an openWeather argument directly; this accessor offers no way
 * to write it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_dnsFaultCause extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((openWeather)obj).dnsFaultCause;
  }
}

/*
 * Reads and writes the enable flag of an openWeather object as a raw byte, storing any byte value
 * the caller passes.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_enable extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((openWeather)obj).enable;
  }

  public final void setBool(Object obj, byte val)
  {
    ((openWeather)obj).enable = val;
  }
}

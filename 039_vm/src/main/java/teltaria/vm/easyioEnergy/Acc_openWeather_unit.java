/*
 * Gets and sets the unit flag of an openWeather object, which is stored as a byte and used as a
 * boolean slot.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_unit extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((openWeather)obj).unit;
  }

  public final void setBool(Object obj, byte val)
  {
    ((openWeather)obj).unit = val;
  }
}

/*
 * Gets and sets the isDayTime flag of an openWeather object as a byte, storing the caller's value
 * with no check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_isDayTime extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((openWeather)obj).isDayTime;
  }

  public final void setBool(Object obj, byte val)
  {
    ((openWeather)obj).isDayTime = val;
  }
}

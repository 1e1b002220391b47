/*
 * Gets and sets the debug flag of an openWeather object, which is held as a byte rather than a
 * boolean and passed through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_debug extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((openWeather)obj).debug;
  }

  public final void setBool(Object obj, byte val)
  {
    ((openWeather)obj).debug = val;
  }
}

/*
 * Reads and writes the int updateInterval field of an openWeather object; any int is stored
 * unchanged, including zero or negative values.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_updateInterval extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((openWeather)obj).updateInterval;
  }

  public final void setInt(Object obj, int val)
  {
    ((openWeather)obj).updateInterval = val;
  }
}

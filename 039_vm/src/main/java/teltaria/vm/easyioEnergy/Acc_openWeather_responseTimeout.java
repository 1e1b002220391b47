/*
 * Gets and sets the int responseTimeout field of an openWeather object; any int is stored as
 * given, with no bounds applied.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_responseTimeout extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((openWeather)obj).responseTimeout;
  }

  public final void setInt(Object obj, int val)
  {
    ((openWeather)obj).responseTimeout = val;
  }
}

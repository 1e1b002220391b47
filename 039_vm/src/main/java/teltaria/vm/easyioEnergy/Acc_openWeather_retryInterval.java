/*
 * Gets and sets the int retryInterval field of an openWeather object; values are stored unchanged,
 * including zero or negative ones.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_retryInterval extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((openWeather)obj).retryInterval;
  }

  public final void setInt(Object obj, int val)
  {
    ((openWeather)obj).retryInterval = val;
  }
}

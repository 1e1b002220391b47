/*
 * Gets and sets the long hostNameQueryFreq field of an openWeather object; an argument of any
 * other type makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_hostNameQueryFreq extends SlotAccessor
{

  public final long getLong(Object obj)
  {
    return ((openWeather)obj).hostNameQueryFreq;
  }

  public final void setLong(Object obj, long val)
  {
    ((openWeather)obj).hostNameQueryFreq = val;
  }
}

/*
 * Reads and writes the int queryBy field of an openWeather object, with no range check on the
 * values set.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_queryBy extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((openWeather)obj).queryBy;
  }

  public final void setInt(Object obj, int val)
  {
    ((openWeather)obj).queryBy = val;
  }
}

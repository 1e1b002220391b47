/*
 * Reads and writes the int field retryInterval of an openWeatherForecast through getInt and
 * setInt; other object types fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_retryInterval extends SlotAccessor
{
   public final int getInt(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).retryInterval; }
   public final void setInt(Object teltariaObj, int val) { ((openWeatherForecast)teltariaObj).retryInterval = val; }
}

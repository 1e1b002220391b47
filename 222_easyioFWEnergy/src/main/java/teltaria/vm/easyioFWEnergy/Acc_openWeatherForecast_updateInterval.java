/*
 * Reads and writes the int field updateInterval of an openWeatherForecast through getInt and
 * setInt; other object types fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_updateInterval extends SlotAccessor
{
   public final int getInt(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).updateInterval; }
   public final void setInt(Object teltariaObj, int val) { ((openWeatherForecast)teltariaObj).updateInterval = val; }
}

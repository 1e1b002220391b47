/*
 * Reads and writes the int field responseTimeout of an openWeatherForecast through getInt and
 * setInt; other object types fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_responseTimeout extends SlotAccessor
{
   public final int getInt(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).responseTimeout; }
   public final void setInt(Object teltariaObj, int val) { ((openWeatherForecast)teltariaObj).responseTimeout = val; }
}

/*
 * Reads and writes the int field queryBy of an openWeatherForecast through getInt and setInt, with
 * no conversion.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_queryBy extends SlotAccessor
{
   public final int getInt(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).queryBy; }
   public final void setInt(Object teltariaObj, int val) { ((openWeatherForecast)teltariaObj).queryBy = val; }
}

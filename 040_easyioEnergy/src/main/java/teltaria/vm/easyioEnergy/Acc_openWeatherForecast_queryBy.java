/*
 * Gives the slot system int get and set access to queryBy on an openWeatherForecast passed as an
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.queryBy
//
public final class Acc_openWeatherForecast_queryBy extends SlotAccessor
{
  public final int getInt(Object obj) { return ((openWeatherForecast)obj).queryBy; }

  public final void setInt(Object obj, int val) { ((openWeatherForecast)obj).queryBy = val; }
}

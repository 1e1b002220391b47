/*
 * Returns the ip field object of an openWeatherForecast itself, not a copy, read-only.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_ip extends SlotAccessor
{
   public final Object getBuf(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).ip; }
}

/*
 * Returns the preferDns field object of an openWeatherForecast itself, not a copy, offering read
 * access only.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_preferDns extends SlotAccessor
{
   public final Object getBuf(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).preferDns; }
}

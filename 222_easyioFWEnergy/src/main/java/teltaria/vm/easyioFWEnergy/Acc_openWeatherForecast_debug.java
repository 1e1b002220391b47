/*
 * Exposes the byte field debug of an openWeatherForecast through getBool and setBool, passing the
 * byte unchanged.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_debug extends SlotAccessor
{
   public final byte getBool(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).debug; }
   public final void setBool(Object teltariaObj, byte val) { ((openWeatherForecast)teltariaObj).debug = val; }
}

/*
 * Exposes the byte field enable of an openWeatherForecast through getBool and setBool, passing the
 * byte unchanged.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_enable extends SlotAccessor
{
   public final byte getBool(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).enable; }
   public final void setBool(Object teltariaObj, byte val) { ((openWeatherForecast)teltariaObj).enable = val; }
}

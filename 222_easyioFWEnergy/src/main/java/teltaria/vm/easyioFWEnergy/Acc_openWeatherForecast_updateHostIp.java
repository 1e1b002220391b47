/*
 * Calls updateHostIp() on the given object, which must be an openWeatherForecast, returning
 * nothing.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_updateHostIp extends SlotAccessor
{
   public final void invokeVoid(Object teltariaObj) { ((openWeatherForecast)teltariaObj).updateHostIp(); }
}

/*
 * Calls update() on the given object, which must be an openWeatherForecast, returning nothing.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_update extends SlotAccessor
{
   public final void invokeVoid(Object teltariaObj) { ((openWeatherForecast)teltariaObj).update(); }
}

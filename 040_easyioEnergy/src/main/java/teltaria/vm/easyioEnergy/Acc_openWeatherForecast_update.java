/*
 * Lets the slot system call update() on an openWeatherForecast given as a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.update
//
public final class Acc_openWeatherForecast_update extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((openWeatherForecast)obj).update(); }
}

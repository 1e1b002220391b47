/*
 * Lets the slot system call updateHostIp() on an openWeatherForecast given as a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.updateHostIp
//
public final class Acc_openWeatherForecast_updateHostIp extends SlotAccessor
{
  public final void invokeVoid(Object obj) { ((openWeatherForecast)obj).updateHostIp(); }
}

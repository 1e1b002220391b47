/*
 * Calls update() on the openWeather object passed as Object and returns nothing to the caller.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_update extends SlotAccessor {

  public final void invokeVoid(Object obj)
  {
    ((openWeather)obj).update();
  }
}

/*
 * Reads and writes the float field pressure of an openWeather through SlotAccessor; any other
 * object type fails the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_pressure extends SlotAccessor
{
   public final float getFloat(Object teltariaObj) { return ((openWeather)teltariaObj).pressure; }
   public final void setFloat(Object teltariaObj, float val) { ((openWeather)teltariaObj).pressure = val; }
}

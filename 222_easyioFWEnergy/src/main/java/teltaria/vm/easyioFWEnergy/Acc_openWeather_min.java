/*
 * Reads and writes the float field min of an openWeather through SlotAccessor; other object types
 * fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_min extends SlotAccessor
{
   public final float getFloat(Object teltariaObj) { return ((openWeather)teltariaObj).min; }
   public final void setFloat(Object teltariaObj, float val) { ((openWeather)teltariaObj).min = val; }
}

/*
 * Reads and writes the float field max of an openWeather through SlotAccessor; other object types
 * fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_max extends SlotAccessor
{
   public final float getFloat(Object teltariaObj) { return ((openWeather)teltariaObj).max; }
   public final void setFloat(Object teltariaObj, float val) { ((openWeather)teltariaObj).max = val; }
}

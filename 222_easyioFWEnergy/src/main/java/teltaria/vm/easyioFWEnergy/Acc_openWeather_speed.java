/*
 * Reads and writes the float field speed of an openWeather through SlotAccessor; other object
 * types fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_speed extends SlotAccessor
{
   public final float getFloat(Object teltariaObj) { return ((openWeather)teltariaObj).speed; }
   public final void setFloat(Object teltariaObj, float val) { ((openWeather)teltariaObj).speed = val; }
}

/*
 * Reads and writes the float field day3wind6 of an openWeatherForecast through SlotAccessor; any
 * other object type fails the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_day3wind6 extends SlotAccessor
{
   public final float getFloat(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).day3wind6; }
   public final void setFloat(Object teltariaObj, float val) { ((openWeatherForecast)teltariaObj).day3wind6 = val; }
}

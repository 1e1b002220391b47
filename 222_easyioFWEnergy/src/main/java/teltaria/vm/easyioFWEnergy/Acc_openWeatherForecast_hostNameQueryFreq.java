/*
 * Reads and writes the long field hostNameQueryFreq of an openWeatherForecast through getLong and
 * setLong, with no conversion; other object types fail the cast.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeatherForecast_hostNameQueryFreq extends SlotAccessor
{
   public final long getLong(Object teltariaObj) { return ((openWeatherForecast)teltariaObj).hostNameQueryFreq; }
   public final void setLong(Object teltariaObj, long val) { ((openWeatherForecast)teltariaObj).hostNameQueryFreq = val; }
}

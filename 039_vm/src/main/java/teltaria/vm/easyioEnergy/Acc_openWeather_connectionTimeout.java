/*
 * Reads and writes the int connectionTimeout field of an openWeather object cast from Object, with
 * no range check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_connectionTimeout
extends SlotAccessor
{
    public Acc_openWeather_connectionTimeout() {}
    public final int getInt(Object obj) { return ((openWeather)obj).connectionTimeout; }
    public final void setInt(Object obj, int val) { ((openWeather)obj).connectionTimeout = val; }
}

/*
 * Reads and writes the int conditionCode field of an openWeather object cast from Object, with no
 * check on the value.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_conditionCode
extends SlotAccessor
{
    public Acc_openWeather_conditionCode() {}
    public final int getInt(Object obj) { return ((openWeather)obj).conditionCode; }
    public final void setInt(Object obj, int val) { ((openWeather)obj).conditionCode = val; }
}

/*
 * Returns the condition field of an openWeather object; there is no setter.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_condition
extends SlotAccessor
{
    public Acc_openWeather_condition() {}
    public final Object getBuf(Object obj) { return ((openWeather)obj).condition; }
}

/*
 * Returns the alterDns field of an openWeather object; there is no setter.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_alterDns
extends SlotAccessor
{
    public Acc_openWeather_alterDns() {}
    public final Object getBuf(Object obj) { return ((openWeather)obj).alterDns; }
}

/*
 * Returns the city field of an openWeather object; no setter exists.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_city
extends SlotAccessor
{
    public Acc_openWeather_city() {}
    public final Object getBuf(Object obj) { return ((openWeather)obj).city; }
}

/*
 * Returns the apiKey field of an openWeather object; there is no setter.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_apiKey
extends SlotAccessor
{
    public Acc_openWeather_apiKey() {}
    public final Object getBuf(Object obj) { return ((openWeather)obj).apiKey; }
}

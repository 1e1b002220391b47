/*
 * Returns the SunMoon field of an openWeather object; there is no setter.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_SunMoon
extends SlotAccessor
{
    public Acc_openWeather_SunMoon() {}
    public final Object getBuf(Object obj) { return ((openWeather)obj).SunMoon; }
}

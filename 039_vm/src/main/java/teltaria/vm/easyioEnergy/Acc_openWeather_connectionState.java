/*
 * Gets and sets the connectionState flag of an openWeather object, held as a byte rather than a
 * boolean.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_connectionState
extends SlotAccessor
{
    public Acc_openWeather_connectionState() {}
    public final byte getBool(Object obj) { return ((openWeather)obj).connectionState; }
    public final void setBool(Object obj, byte val) { ((openWeather)obj).connectionState = val; }
}

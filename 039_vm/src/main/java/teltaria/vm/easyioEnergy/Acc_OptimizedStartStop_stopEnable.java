/*
 * Gets and sets the byte-valued stopEnable flag of an OptimizedStartStop; any other object type
 * fails the cast.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_stopEnable
extends SlotAccessor
{
    public Acc_OptimizedStartStop_stopEnable() {}
    public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).stopEnable; }
    public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).stopEnable = val; }
}

/*
 * Gets and sets the byte-valued startEnable flag of an OptimizedStartStop; any other object type
 * fails the cast.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_startEnable
extends SlotAccessor
{
    public Acc_OptimizedStartStop_startEnable() {}
    public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).startEnable; }
    public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).startEnable = val; }
}

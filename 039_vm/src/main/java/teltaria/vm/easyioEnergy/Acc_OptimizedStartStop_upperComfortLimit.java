/*
 * Gets and sets the float upperComfortLimit field of an OptimizedStartStop passed as Object, with
 * no range check on the value.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_upperComfortLimit
extends SlotAccessor
{
    public Acc_OptimizedStartStop_upperComfortLimit() {}
    public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).upperComfortLimit; }
    public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).upperComfortLimit = val; }
}

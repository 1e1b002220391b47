/*
 * Reads and writes the float field spaceTempAtBeginning of an OptimizedStartStop passed as a plain
 * Object, casting it first.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_spaceTempAtBeginning
extends SlotAccessor
{
    public Acc_OptimizedStartStop_spaceTempAtBeginning() {}
    public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).spaceTempAtBeginning; }
    public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).spaceTempAtBeginning = val; }
}

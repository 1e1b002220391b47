/*
 * Gets and sets the startDone flag of an OptimizedStartStop, held as a byte rather than a Java
 * boolean.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_startDone
extends SlotAccessor
{
    public Acc_OptimizedStartStop_startDone() {}
    public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).startDone; }
    public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).startDone = val; }
}

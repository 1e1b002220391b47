/*
 * Reads and writes the stopTimeCommand flag of an OptimizedStartStop as a raw byte, with no
 * conversion either way.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_stopTimeCommand
extends SlotAccessor
{
    public Acc_OptimizedStartStop_stopTimeCommand() {}
    public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).stopTimeCommand; }
    public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).stopTimeCommand = val; }
}

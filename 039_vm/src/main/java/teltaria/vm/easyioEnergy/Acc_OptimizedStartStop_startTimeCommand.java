/*
 * Reads and writes the startTimeCommand flag of an OptimizedStartStop as a raw byte, with no
 * conversion in either direction.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_startTimeCommand
extends SlotAccessor
{
    public Acc_OptimizedStartStop_startTimeCommand() {}
    public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).startTimeCommand; }
    public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).startTimeCommand = val; }
}

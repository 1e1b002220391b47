/*
 * Gets and sets BSD's int delay field, casting the untyped target to BSD first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_delay extends SlotAccessor
{
    public final int getInt(Object o) { return ((BSD)o).delay; }
    public final void setInt(Object o, int value) { ((BSD)o).delay = value; }
}

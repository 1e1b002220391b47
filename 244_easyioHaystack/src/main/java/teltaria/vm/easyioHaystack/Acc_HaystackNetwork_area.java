/*
 * Reads and writes a HaystackNetwork's float area field directly through the getFloat and setFloat
 * hooks.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_area extends SlotAccessor
{
    public final float getFloat(Object obj) { return(((HaystackNetwork)obj).area); }

    public final void setFloat(Object obj, float val) { ((HaystackNetwork)obj).area = val; }
}

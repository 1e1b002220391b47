/*
 * Lets the VM read and write AnalogFilter's float rawOut by assigning the field directly rather
 * than through a Slot.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogFilter_rawOut extends SlotAccessor
{
    @Override
    public final float getFloat(Object obj)
    {
        return ((AnalogFilter)obj).rawOut;
    }

    @Override
    public final void setFloat(Object obj, float val)
    {
        ((AnalogFilter)obj).rawOut = val;
    }
}

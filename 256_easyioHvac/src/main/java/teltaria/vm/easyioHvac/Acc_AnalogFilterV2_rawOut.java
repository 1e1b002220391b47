/*
 * Lets the VM read and write AnalogFilterV2's float rawOut by assigning the field directly rather
 * than through a Slot.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogFilterV2_rawOut extends SlotAccessor
{
    @Override
    public final float getFloat(Object obj)
    {
        return ((AnalogFilterV2)obj).rawOut;
    }

    @Override
    public final void setFloat(Object obj, float val)
    {
        ((AnalogFilterV2)obj).rawOut = val;
    }
}

/*
 * Gives float-slot access to Limit's inMin field; the setter stores the value as it is given.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_inMin extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).inMin; }
    public final void setFloat(Object o, float value) { ((Limit)o).inMin = value; }
}

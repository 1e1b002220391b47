/*
 * Gets and sets Limit's float outMin field through a cast of the untyped target.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_outMin extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).outMin; }
    public final void setFloat(Object o, float value) { ((Limit)o).outMin = value; }
}

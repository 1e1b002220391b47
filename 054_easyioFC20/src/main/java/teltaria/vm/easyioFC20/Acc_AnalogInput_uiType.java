/*
 * uiType is a short exposed as an int: setInt truncates to 16 bits and getInt masks with 0xffff.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_uiType extends SlotAccessor
{
    public final int getInt(Object obj) { return ((AnalogInput)obj).uiType & 0xffff; }
    public final void setInt(Object obj, int v) { ((AnalogInput)obj).uiType = (short)v; }
}

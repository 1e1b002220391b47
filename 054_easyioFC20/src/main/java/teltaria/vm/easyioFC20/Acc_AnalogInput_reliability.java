/*
 * reliability is stored as a short: setInt(70000) keeps the low 16 bits, 4464, and getInt masks
 * with 0xffff.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_reliability extends SlotAccessor
{
    public final int getInt(Object obj) { return ((AnalogInput)obj).reliability & 0xffff; }
    public final void setInt(Object obj, int v) { ((AnalogInput)obj).reliability = (short)v; }
}

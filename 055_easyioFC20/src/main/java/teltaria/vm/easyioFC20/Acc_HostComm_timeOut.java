/*
 * Slot accessor for HostComm.timeOut: reads widen the short as unsigned (stored -25536 reads
 * 40000), and writes keep only the low 16 bits.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_HostComm_timeOut extends SlotAccessor
{
    public final int getInt(Object comp)
    {
        HostComm c = (HostComm)comp;
        return c.timeOut & 0xFFFF;
    }
    public final void setInt(Object comp, int val)
    {
        HostComm c = (HostComm)comp;
    c.timeOut = (short)val;
    }
}

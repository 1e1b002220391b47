/*
 * Slot accessor that casts the component to HostComm and reads or writes its down byte directly.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_HostComm_down extends SlotAccessor
{
    public final byte getBool(Object comp)
    {
        HostComm c = (HostComm)comp;
        return c.down;
    }
    public final void setBool(Object comp, byte val)
    {
        HostComm c = (HostComm)comp;
    c.down = val;
    }
}

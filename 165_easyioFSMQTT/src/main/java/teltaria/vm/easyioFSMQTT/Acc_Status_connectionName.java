/*
 * Returns the connection-name buffer of a Status frame for slot access.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_Status_connectionName extends SlotAccessor
{
    public final Object getBuf(Object frame)
    {
        return ((Status)frame).connectionName;
    }
}

/*
 * Overrides getInt and setInt to read and write the int minOnTime of a minOnOff, casting the
 * argument first.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_minOnOff_minOnTime extends SlotAccessor 
{
    @Override
    public final int getInt(Object x) 
    {
        return ((minOnOff)x).minOnTime; 
    }

    @Override
    public final void setInt(Object x, int v) 
    { 
        ((minOnOff)x).minOnTime = v; 
    }
}

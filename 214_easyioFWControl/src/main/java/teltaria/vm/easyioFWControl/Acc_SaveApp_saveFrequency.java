/*
 * Overrides getInt and setInt to read and write a SaveApp's int saveFrequency directly, casting
 * the Object argument to SaveApp.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_SaveApp_saveFrequency extends SlotAccessor 
{

    @Override
    public final int getInt(Object x) 
    {
        return ((SaveApp)x).saveFrequency; 
    }

    @Override
    public final void setInt(Object x, int v) 
    { 
        ((SaveApp)x).saveFrequency = v; 
    }  
    
}

/*
 * Lets the runtime call restart on an EasyIOPlatform through the slot interface by casting the
 * untyped instance.
 */
package teltaria.vm.easyio;

import teltaria.vm.SlotAccessor;

/**
 * Acc_EasyIOPlatform_restart slot accessor for _EasyIOPlatform.restart
 */
public final class Acc_EasyIOPlatform_restart extends SlotAccessor
{
    
    public final void invokeVoid(Object instance)
    {
        ((EasyIOPlatform)instance).restart();
    }    
           
}

/*
 * Carries PriorityFloat's byte enable and float out and in values to and from native code.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.easyioFC.fcData;

public class PriorityFloatData extends fcData
{
    public byte enable ;
    public float out ;
    public float in ;
    public void _iInit()
    {
        super._iInit() ;
    /* 0 */
    //-- end _iInit ---
    }
}

/*
 * Carries PriorityBinary's byte out, in and enable values to and from native code.
 */
package teltaria.vm.easyioFCPriority;

import teltaria.vm.easyioFC.fcData;

public class PriorityBinaryData extends fcData
{
    public byte out ;
    public byte in ;
    public byte enable ;
    public void _iInit()
    {
        super._iInit() ;
    /* 0 */
    //-- end _iInit ---
    }
}

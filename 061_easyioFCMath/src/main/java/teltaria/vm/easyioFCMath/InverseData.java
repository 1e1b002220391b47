/*
 * Record an inverse component hands to fcAccess_n: writeData copies in into it, and getData fills
 * out.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcData;

public class InverseData extends fcData
{

    public float out;
    public float in;

    public void _iInit()
    {
        super._iInit();
    }

    public InverseData()
    {
    }
}

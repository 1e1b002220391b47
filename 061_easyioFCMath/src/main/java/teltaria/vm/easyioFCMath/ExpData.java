/*
 * Record an exp component hands to fcAccess_n: writeData copies in, and getData fills out.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcData;

public class ExpData extends fcData
{

    public float out;
    public float in;

    public void _iInit()
    {
        super._iInit();
    }

    public ExpData()
    {
    }
}

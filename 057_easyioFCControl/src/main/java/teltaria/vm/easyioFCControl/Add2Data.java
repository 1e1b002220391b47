/*
 * Holds the two inputs and the result that Add2 exchanges with fcAccess_n.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class Add2Data
        extends fcData
{
    public float out;
    public float in1;
    public float in2;

    public void _iInit()
    {
        super._iInit();
    }
}

/*
 * Holds the four byte inputs and the byte result that And4 exchanges with fcAccess_n.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class And4Data
        extends fcData
{
    public byte out;
    public byte in1;
    public byte in2;
    public byte in3;
    public byte in4;
    
    public void _iInit()
    {
        super._iInit();
    }
}

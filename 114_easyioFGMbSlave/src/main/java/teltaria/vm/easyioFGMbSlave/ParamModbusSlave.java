/*
 * Plain holder of five ints, two floats, a result int and a version string, with an empty _iInit.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;

public class ParamModbusSlave
{
    public void _iInit()
    {
    }

    public int i0;
    public int i1;
    public int i2;
    public int i3;
    public int i4;
    public float f0;
    public float f1;
    public int res;
    public StrRef version;
}

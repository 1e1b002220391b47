/*
 * Argument and result block for the native calls: i0 to i3 and buf carry the inputs, and res
 * carries the driver's result.
 */
package teltaria.vm.easyioFGSerial;

public class Param_Serial {

    public int  i0;
    public int  i1;
    public int  i2;
    public int  i3;
    public byte[]  buf;
    public int  res;

    public void _iInit()
    {
    }
}

/*
 * Argument and result buffer: f1 and f2 are inputs, f3 is the output, and I1 is an int.
 */
package teltaria.vm.easyioFGMathConversion;

public class Param_Floats_Float
{
    public float f1;
    public float f2;
    public float f3;
    public int I1;
    public void _iInit() {}
}

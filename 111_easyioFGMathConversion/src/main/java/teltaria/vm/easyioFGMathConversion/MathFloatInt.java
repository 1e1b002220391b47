/*
 * Pairs an input float x with an integer result y.
 */
package teltaria.vm.easyioFGMathConversion;

public class MathFloatInt
{
    public float x;
    public int y;
    public void _iInit() {}
}

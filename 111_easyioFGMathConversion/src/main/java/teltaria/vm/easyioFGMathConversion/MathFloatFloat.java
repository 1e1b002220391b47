/*
 * Holds an input float x and a second float result y.
 */
package teltaria.vm.easyioFGMathConversion;

public class MathFloatFloat
{
    public float x;
    public float y;
    public void _iInit() {}
}

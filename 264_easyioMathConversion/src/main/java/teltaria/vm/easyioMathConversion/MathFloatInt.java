/*
 * Pairs a float x with an int y; _iInit does nothing.
 */
package teltaria.vm.easyioMathConversion;

public class MathFloatInt
{

  public void _iInit() {}

  public float x;
  public int y;
}

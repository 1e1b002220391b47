/*
 * Pairs two float fields, x and y, with a no-op _iInit.
 */
package teltaria.vm.easyioMathConversion;

public class MathFloatFloat
{

  public void _iInit() {}

  public float x;
  public float y;
}

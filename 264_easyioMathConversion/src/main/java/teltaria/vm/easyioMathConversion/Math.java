/*
 * Declares an empty class with a no-op _iInit instance hook.
 */
package teltaria.vm.easyioMathConversion;

public class Math
{
  public void _iInit() {}
}

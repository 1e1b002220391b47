/*
 * Declares an empty class whose _iInit instance hook does nothing.
 */
package teltaria.vm.easyioMathConversion;

public class Conversion
{

  public void _iInit() {}
}

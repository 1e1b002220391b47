/*
 * Holds a single byte size field with an empty initializer.
 */
package teltaria.vm.easyioFG;

public class CallFuncOut
{
  public byte size;

  public void _iInit()
  {
  }

}

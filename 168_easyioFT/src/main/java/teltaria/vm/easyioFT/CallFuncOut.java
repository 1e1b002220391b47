/*
 * Holds a single byte size field, which _iInit leaves at its default.
 */
package teltaria.vm.easyioFT;

public class CallFuncOut
{
  public byte size;
  
  public CallFuncOut() {}
  
  public void _iInit() {}
}

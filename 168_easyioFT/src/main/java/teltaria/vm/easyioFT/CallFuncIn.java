/*
 * Holds a single byte size field, which _iInit leaves at its default.
 */
package teltaria.vm.easyioFT;

public class CallFuncIn
{
  public byte size;
  
  public CallFuncIn() {}
  
  public void _iInit() {}
}

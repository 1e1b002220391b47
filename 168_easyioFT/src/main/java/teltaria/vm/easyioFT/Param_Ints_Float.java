/*
 * Argument block for Lib_n.CallFunc: callers fill In1 and In2, then read the float Out.
 */
package teltaria.vm.easyioFT;

public class Param_Ints_Float
{
  public int In1;
  public int In2;
  public float Out;
  
  public Param_Ints_Float() {}
  
  public void _iInit() {}
}

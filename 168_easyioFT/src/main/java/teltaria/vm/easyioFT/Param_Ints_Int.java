/*
 * Argument block for Lib_n.CallFunc with two int inputs and an int Out.
 */
package teltaria.vm.easyioFT;

public class Param_Ints_Int
{
  public int In1;
  public int In2;
  public int Out;
  
  public Param_Ints_Int() {}
  
  public void _iInit() {}
}

/*
 * Two int inputs and an int result; DO sets In1 to the channel and In2 to 0 or 1.
 */
package teltaria.vm.easyioFW;

public class Param_Ints_Int
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public int In1;
  public int In2;

  public int Out;
  
  public void _iInit()
  {
  }
  
}

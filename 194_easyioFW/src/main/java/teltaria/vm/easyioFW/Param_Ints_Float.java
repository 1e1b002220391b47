/*
 * Two int inputs and a float output; DiffPressure passes one to native call 107 and reads Out.
 */
package teltaria.vm.easyioFW;

public class Param_Ints_Float
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public int In1;
  public int In2;

  public float Out;
  
  public void _iInit()
  {
  }  
  
}

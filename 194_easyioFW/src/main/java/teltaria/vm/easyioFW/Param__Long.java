/*
 * A single long output; Benchmark, DO and EasyIOPlatform read ticks or available memory from Out.
 */
package teltaria.vm.easyioFW;

public class Param__Long
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
 
  public long Out;
 
  public void _iInit()
  {
  }  
  
}

/*
 * Argument block with only an int Out field, holding a single value.
 */
package teltaria.vm.easyioFT;

public class Param__Int
{
  public int Out;
  
  public Param__Int() {}
  
  public void _iInit() {}
}

/*
 * Argument block with only a string reference Out, holding a single value.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;

public class Param__Str
{
  public StrRef Out;
  
  public Param__Str() {}
  
  public void _iInit() {}
}

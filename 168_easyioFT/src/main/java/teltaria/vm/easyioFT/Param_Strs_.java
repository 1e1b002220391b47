/*
 * Argument block with three string references, In1 to In3, and no Out field.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;

public class Param_Strs_
{
  public StrRef In1;
  public StrRef In2;
  public StrRef In3;
  
  public Param_Strs_() {}
  
  public void _iInit() {}
}

/*
 * Three string inputs with no output field; EasyIOPlatform and IPConfig each create one and
 * initialize it in _iInit.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;

public class Param_Strs_
{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
  
  public StrRef In1;
  public StrRef In2;
  public StrRef In3;
  
  public void _iInit()
  {
  }
  
}

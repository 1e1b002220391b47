/*
 * Holds one string output reference; its initializer method does nothing.
 */
package teltaria.vm.easyioFWMail;

import teltaria.vm.StrRef;

public class Param_Dns_Ip
{
  ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public StrRef Out;

  public void _iInit() {}

}

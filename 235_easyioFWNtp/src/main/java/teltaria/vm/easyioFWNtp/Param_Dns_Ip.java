/*
 * Carries the host name into, and the resolved address out of, native lookups.
 */
package teltaria.vm.easyioFWNtp;

import teltaria.vm.StrRef;

public class Param_Dns_Ip
{
  public void _iInit()
  {
  }
  
  public StrRef Out;
}

/*
 * Holds one 64-byte string, the entry type that splitVal fills when splitting paths.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class strArr
{
  public StrRef val = StrRef.make(64);

  public void _iInit()
  {
    Str_n._iInit(val, 64, Sys.context);
  }
}

/*
 * Pairs an int command code, which _iInit resets to -1, with a query string made with size 1024
 * that _iInit reinitializes through Str_n with Sys.context.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

@SuppressWarnings({"unchecked", "rawtypes"})
public class item
{
  public void _iInit() { cmd = -1; Str_n._iInit(query, 1024, Sys.context); }

  public int cmd;
  public StrRef query = StrRef.make(1024);
}

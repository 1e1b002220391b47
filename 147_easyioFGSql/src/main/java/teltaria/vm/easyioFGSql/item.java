/*
 * Holds a command code and a 2048-capacity query string; _iInit resets cmd to -1 and prepares
 * query with the same 2048 size.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class item
{
  public int cmd;
  public StrRef query = StrRef.make(2048);

  public void _iInit()
  {
    this.cmd = -1;
    Str_n._iInit(this.query, 2048, Sys.context);
  }
}

/*
 * Pairs a priority with a sync id string sized 16, both when constructed and again in _iInit.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class SCH_REF
{

  public StrRef syncId;

  public int priority;

  public SCH_REF()
  {
    syncId = StrRef.make(16);
  }

  public void _iInit()
  {
    Str_n._iInit(syncId, 16, Sys.context);
  }
}

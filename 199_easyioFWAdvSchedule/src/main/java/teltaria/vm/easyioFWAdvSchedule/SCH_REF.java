/*
 * Pairs a priority int with a syncId StrRef. syncId is created at construction with
 * StrRef.make(16), and _iInit then passes it to Str_n._iInit with the same size and the system
 * context.
 */
package teltaria.vm.easyioFWAdvSchedule;

public class SCH_REF
{

////////////////////////////////////////////////////////////////
// fields
////////////////////////////////////////////////////////////////

  public int priority;
  public teltaria.vm.StrRef syncId = teltaria.vm.StrRef.make(16);

////////////////////////////////////////////////////////////////
// inits
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    teltaria.vm.sys.Str_n._iInit(syncId, 16, teltaria.vm.sys.Sys.context);
  }

}

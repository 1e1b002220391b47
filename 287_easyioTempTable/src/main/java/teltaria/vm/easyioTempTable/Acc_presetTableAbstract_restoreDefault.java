/*
 * Calls restoreDefault on a presetTableAbstract passed as a plain Object, and any other type fails
 * the cast.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.SlotAccessor;

public final  class Acc_presetTableAbstract_restoreDefault
  extends SlotAccessor
{
  public final void invokeVoid(Object io)
  {
    ((presetTableAbstract)io).restoreDefault();
  }
}

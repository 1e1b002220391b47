/*
 * Calls resetQueue on an sqlTable through the SlotAccessor invokeVoid hook; an object that is not
 * an sqlTable throws ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

public final class Acc_sqlTable_resetQueue extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((sqlTable)obj).resetQueue();
  }
}

/*
 * Reads the lastIndex field of an sqlTable through the SlotAccessor getBuf hook; an object that is
 * not an sqlTable throws ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

public final class Acc_sqlTable_lastIndex extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((sqlTable)obj).lastIndex;
  }
  
}

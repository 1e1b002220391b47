/*
 * Reads and writes the GenericTable field in as a float slot value by casting the object it is
 * given.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_in extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_in
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_in() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).in; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).in = val; }

}

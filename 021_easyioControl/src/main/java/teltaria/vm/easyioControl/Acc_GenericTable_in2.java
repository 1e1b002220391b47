/*
 * Reads and writes the GenericTable field in2, a table input point, as a float slot value by
 * casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_in2 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_in2
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_in2() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).in2; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).in2 = val; }

}

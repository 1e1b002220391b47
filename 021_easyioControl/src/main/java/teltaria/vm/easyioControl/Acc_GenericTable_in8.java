/*
 * Reads and writes the GenericTable field in8, a table input point, as a float slot value by
 * casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_in8 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_in8
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_in8() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).in8; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).in8 = val; }

}

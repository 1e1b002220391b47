/*
 * Reads and writes the GenericTable field value8, the output paired with in8, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value8 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value8
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value8() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value8; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value8 = val; }

}

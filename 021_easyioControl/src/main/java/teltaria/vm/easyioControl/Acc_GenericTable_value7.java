/*
 * Reads and writes the GenericTable field value7, the output paired with in7, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value7 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value7
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value7() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value7; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value7 = val; }

}

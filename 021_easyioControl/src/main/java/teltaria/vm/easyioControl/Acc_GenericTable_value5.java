/*
 * Reads and writes the GenericTable field value5, the output paired with in5, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value5 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value5
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value5() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value5; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value5 = val; }

}

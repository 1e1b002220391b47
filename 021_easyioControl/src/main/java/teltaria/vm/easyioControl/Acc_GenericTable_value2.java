/*
 * Reads and writes the GenericTable field value2, the output paired with in2, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value2 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value2
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value2() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value2; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value2 = val; }

}

/*
 * Reads and writes the GenericTable field value3, the output paired with in3, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value3 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value3
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value3() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value3; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value3 = val; }

}

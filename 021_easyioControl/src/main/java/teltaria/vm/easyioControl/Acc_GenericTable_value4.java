/*
 * Reads and writes the GenericTable field value4, the output paired with in4, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value4 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value4
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value4() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value4; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value4 = val; }

}

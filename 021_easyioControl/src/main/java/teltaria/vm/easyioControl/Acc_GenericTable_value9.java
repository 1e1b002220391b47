/*
 * Reads and writes the GenericTable field value9, the output paired with in9, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value9 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value9
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value9() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value9; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value9 = val; }

}

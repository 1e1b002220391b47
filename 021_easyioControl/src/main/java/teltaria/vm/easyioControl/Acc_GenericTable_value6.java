/*
 * Reads and writes the GenericTable field value6, the output paired with in6, as a float slot
 * value by casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value6 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value6
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value6() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value6; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value6 = val; }

}

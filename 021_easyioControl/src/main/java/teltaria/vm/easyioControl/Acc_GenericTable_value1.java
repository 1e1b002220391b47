/*
 * Reads and writes the GenericTable field value1, the output for the first table point, as a float
 * slot value through a cast.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value1 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value1
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value1() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value1; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value1 = val; }

}

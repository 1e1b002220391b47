/*
 * Reads and writes the GenericTable field value10, the output for the last table point, as a float
 * slot value through a cast.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_value10 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_value10
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_value10() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).value10; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).value10 = val; }

}

/*
 * Reads and writes the GenericTable field out, the interpolated result, as a float slot value by
 * casting the object.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_out extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_out
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_out() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).out; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).out = val; }

}

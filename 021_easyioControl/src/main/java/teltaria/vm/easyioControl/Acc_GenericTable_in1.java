/*
 * Reads and writes the GenericTable field in1, the first table input point, as a float slot value
 * through a cast.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_in1 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_in1
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_in1() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).in1; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).in1 = val; }

}

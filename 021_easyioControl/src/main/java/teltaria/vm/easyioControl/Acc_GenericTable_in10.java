/*
 * Reads and writes the GenericTable field in10, the last table input point, as a float slot value
 * through a cast.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_GenericTable_in10 extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Acc_GenericTable_in10
////////////////////////////////////////////////////////////////

  public Acc_GenericTable_in10() {}

  /**
   * If obj is not a GenericTable, the cast throws ClassCastException.
   */
  public float getFloat(Object obj)           { return ((GenericTable)obj).in10; }
  public void  setFloat(Object obj, float val){ ((GenericTable)obj).in10 = val; }

}

/*
 * Reads and writes the int field nullOn of a P_Not passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Not_nullOn
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_Not)o).nullOn;
  }

  public final void setInt(Object o, int val)
  {
     ((P_Not)o).nullOn = val;
  }
}

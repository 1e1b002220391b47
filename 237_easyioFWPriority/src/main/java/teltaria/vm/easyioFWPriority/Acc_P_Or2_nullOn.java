/*
 * Reads and writes the int field nullOn of a P_Or2 passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Or2_nullOn
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_Or2)o).nullOn;
  }

  public final void setInt(Object o, int val)
  {
     ((P_Or2)o).nullOn = val;
  }
}

/*
 * Reads and writes the int field nullOn of a P_Xor passed as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_Xor_nullOn
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_Xor)o).nullOn;
  }

  public final void setInt(Object o, int val)
  {
     ((P_Xor)o).nullOn = val;
  }
}

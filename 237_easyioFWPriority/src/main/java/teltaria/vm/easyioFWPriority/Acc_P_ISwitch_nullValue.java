/*
 * Gets and sets the int field nullValue of a P_ISwitch; other argument types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_nullValue
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_ISwitch)o).nullValue;
  }

  public final void setInt(Object o, int val)
  {
     ((P_ISwitch)o).nullValue = val;
  }
}

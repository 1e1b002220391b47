/*
 * Gets and sets the int nullValue field of a P_ISwitch object; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_nullValue
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_ISwitch)o).nullValue; }
  public final void setInt(Object o, int nullValue) { ((P_ISwitch)o).nullValue = nullValue; }
}

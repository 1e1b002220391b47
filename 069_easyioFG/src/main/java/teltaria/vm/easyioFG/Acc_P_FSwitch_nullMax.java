/*
 * Gets and sets the float nullMax field of a P_FSwitch object; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_nullMax
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((P_FSwitch)o).nullMax; }
  public final void setFloat(Object o, float nullMax) { ((P_FSwitch)o).nullMax = nullMax; }
}

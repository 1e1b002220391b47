/*
 * Gets and sets the float nullMin field of a P_FSwitch object; other object types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_nullMin
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((P_FSwitch)o).nullMin; }
  public final void setFloat(Object o, float nullMin) { ((P_FSwitch)o).nullMin = nullMin; }
}

/*
 * Gets and sets the float offset field of a UI object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_offset
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((UI)o).offset; }
  public final void setFloat(Object o, float offset) { ((UI)o).offset = offset; }
}

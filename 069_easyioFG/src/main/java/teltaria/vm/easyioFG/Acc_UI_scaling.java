/*
 * Gets and sets the float scaling field of a UI object through the float accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_scaling
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((UI)o).scaling; }
  public final void setFloat(Object o, float scaling) { ((UI)o).scaling = scaling; }
}

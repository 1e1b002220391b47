/*
 * Gets and sets the float field in of an F2B object through getFloat and setFloat.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_F2B_in extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((F2B)obj).in; }
  public final void setFloat(Object obj, float val) { ((F2B)obj).in = val; }
}

/*
 * Reads and writes the float field y of a Cmpr object, the same way the accessor for x does.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Cmpr_y extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Cmpr)obj).y; }
  public final void setFloat(Object obj, float val) { ((Cmpr)obj).y = val; }
}

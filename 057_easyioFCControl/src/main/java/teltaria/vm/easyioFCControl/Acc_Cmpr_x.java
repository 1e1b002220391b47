/*
 * Reads and writes the float field x of a Cmpr object, which arrives untyped and is cast to Cmpr.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Cmpr_x extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Cmpr)obj).x; }
  public final void setFloat(Object obj, float val) { ((Cmpr)obj).x = val; }
}

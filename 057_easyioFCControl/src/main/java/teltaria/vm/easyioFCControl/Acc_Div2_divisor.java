/*
 * Gets and sets the float divisor field of a Div2 object, and the setter stores zero or any other
 * value unchecked.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Div2_divisor extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Div2)obj).divisor; }
  public final void setFloat(Object obj, float val) { ((Div2)obj).divisor = val; }
}
